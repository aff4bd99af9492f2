package cz.sysazo.okbaseone;

import cz.sysazo.lib.db.dml.transakce.ExceptionTransakce;
import cz.sysazo.lib.gui.aplikace.AplikaceGUI;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.CRadaFiltr;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.ReportTableRow;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaVazba;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.panely.CMenaPanel;
import cz.sysazo.okbaseone.panely.CMenaPanelSeznam;
import cz.sysazo.okbaseone.panely.CRadaPanel;
import cz.sysazo.okbaseone.panely.CRadaPanelSeznam;
import cz.sysazo.okbaseone.panely.CRozvrhPanel;
import cz.sysazo.okbaseone.panely.CRozvrhPanelSeznamHlavni;
import cz.sysazo.okbaseone.panely.ParamUJPanel;
import cz.sysazo.okbaseone.panely.faktura.FakturaPanelSeznamHlavni;
import cz.sysazo.okbaseone.panely.listenery.BUcetUJListener;
import cz.sysazo.okbaseone.panely.listenery.CMenaListener;
import cz.sysazo.okbaseone.panely.listenery.CPokladnaListener;
import cz.sysazo.okbaseone.panely.listenery.CPredkontaceListener;
import cz.sysazo.okbaseone.panely.listenery.CRadaListener;
import cz.sysazo.okbaseone.panely.listenery.CRozvrhListener;
import cz.sysazo.okbaseone.panely.listenery.CiselnikListener;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.panely.listenery.ObdobiListener;
import cz.sysazo.okbaseone.panely.listenery.ParamUJListener;
import cz.sysazo.okbaseone.panely.listenery.PartnerListener;
import cz.sysazo.okbaseone.panely.listenery.PrimyVstupListener;
import cz.sysazo.okbaseone.panely.listenery.SablonyListener;
import cz.sysazo.okbaseone.panely.listenery.UzivateleListener;
import cz.sysazo.okbaseone.server.ChybaDB;
import cz.sysazo.okbaseone.server.Server;
import java.util.ArrayList;
import java.util.Iterator;

public class AplikaceGUIOKbaseOne extends AplikaceGUI implements Konstanty, KonstantyTextove, Ikony
{



   static Class class$cz$sysazo$okbaseone$panely$ParamUJPanel;

   private static Server server;

   OKFrameHlavniOkno hlavniOkno;

   private ArrayList partnerListeners    = new ArrayList();
   private ArrayList ciselnikListeners   = new ArrayList();
   private ArrayList paramUJListeners    = new ArrayList();
   private ArrayList uzivateleListeners  = new ArrayList();
   private ArrayList obdobiListeners     = new ArrayList();
   private ArrayList dokladDenikListeners = new ArrayList();
   private ArrayList bUcetUJListeners    = new ArrayList();
   private ArrayList cRozvrhListeners     = new ArrayList();
   private ArrayList cPredkontaceListeners = new ArrayList();
   private ArrayList cMenaListeners     = new ArrayList();
   private ArrayList cPokladnaListeners = new ArrayList();
   private ArrayList cRadaListeners     = new ArrayList();
   private ArrayList primyVstupListeners  = new ArrayList();
   private ArrayList sablonyListeners  = new ArrayList();

//**********************************************************************************************************

   final void partnerNovyUloz(Partner p)
   {
      Object vysledek = server.setPartnerNovy(p);
      if (vysledek instanceof Partner) {
         posliUpdatePartner(12, ((Partner)p).getKmenoveUdaje());
      }
      else
         chyba(vysledek);
   }

//**********************************************************************************************************

   final void partnerOpravaUloz(Partner p)
   {
      Object vysl = server.setPartnerOprav(p);
      if (vysl instanceof Boolean && ((Boolean)vysl).booleanValue())
         posliUpdatePartner(14, p);
      else
         chyba(vysl);
   }

//**********************************************************************************************************

   final void ciselnikUOpravaUloz(CiselnikOKbaseOne c)
   {
      Object ob = server.setCiselnikOprav(c);
      if (ob instanceof Boolean && ((Boolean)ob).booleanValue())
         posliUpdateCiselnik(c);
      else
         chyba(ob);
   }

//**********************************************************************************************************

   private void posliUpdateCRozvrh(int akce, TableRowCRozvrh data)
   {
      Iterator iter = cRozvrhListeners.iterator();
      while (iter.hasNext()) {
         CRozvrhListener l = (CRozvrhListener)iter.next();
         l.updateCRozvrh(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdateCPredkontace(int akce, TableRowCPredkontace data)
   {
      Iterator iter = cPredkontaceListeners.iterator();
      while (iter.hasNext()) {
         CPredkontaceListener l = (CPredkontaceListener)iter.next();
         l.updateCPredkontace(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdatePartner(int akce, TableRowPartner data)
   {
      Iterator iter = partnerListeners.iterator();
      while (iter.hasNext()) {
         PartnerListener l = (PartnerListener)iter.next();
         l.updatePartner(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdatePartner(int akce, Partner data)
   {
      Iterator iter = partnerListeners.iterator();
      while (iter.hasNext()) {
         PartnerListener l = (PartnerListener)iter.next();
         l.updatePartner(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdateCMena(int akce, Mena data)
   {
      Iterator iter = cMenaListeners.iterator();
      while (iter.hasNext()) {
         CMenaListener l = (CMenaListener)iter.next();
         l.updateCMena(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdateCPokladna(int akce, TableRowCPokladnaView data)
   {
      Iterator iter = cPokladnaListeners.iterator();
      while (iter.hasNext()) {
         CPokladnaListener l = (CPokladnaListener)iter.next();
         l.updateCPokladna(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdateCRada(int akce, TableRowCRadaView data)
   {
      Iterator iter = cRadaListeners.iterator();
      while (iter.hasNext()) {
         CRadaListener l = (CRadaListener)iter.next();
         l.updateCRada(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdatePrimyVstup(int akce, TableRowPrimyVstup data)
   {
      Iterator iter = primyVstupListeners.iterator();
      while (iter.hasNext()) {
         PrimyVstupListener l = (PrimyVstupListener)iter.next();
         l.updatePrimyVstup(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdateSablony(int akce, ReportTableRow data)
   {
      Iterator iter = sablonyListeners.iterator();
      while (iter.hasNext()) {
         SablonyListener l = (SablonyListener)iter.next();
         l.updateSablona(akce, data);
      }
   }

//**********************************************************************************************************

   public void zrusListenera(Object l)
   {
      partnerListeners.remove(l);
      ciselnikListeners.remove(l);
      paramUJListeners.remove(l);
      uzivateleListeners.remove(l);
      obdobiListeners.remove(l);
      dokladDenikListeners.remove(l);
      bUcetUJListeners.remove(l);
      cRozvrhListeners.remove(l);
      cPredkontaceListeners.remove(l);
      cMenaListeners.remove(l);
      cPokladnaListeners.remove(l);
      cRadaListeners.remove(l);
      primyVstupListeners.remove(l);
      sablonyListeners.remove(l);
   }

//**********************************************************************************************************

   public void pridejListenera(Object l)
   {
      if (l instanceof PartnerListener)
         partnerListeners.add(l);
      if (l instanceof CiselnikListener)
         ciselnikListeners.add(l);
      if (l instanceof ParamUJListener)
         paramUJListeners.add(l);
      if (l instanceof UzivateleListener)
         uzivateleListeners.add(l);
      if (l instanceof ObdobiListener)
         obdobiListeners.add(l);
      if (l instanceof DokladDenikListener)
         dokladDenikListeners.add(l);
      if (l instanceof BUcetUJListener)
         bUcetUJListeners.add(l);
      if (l instanceof CRozvrhListener)
         cRozvrhListeners.add(l);
      if (l instanceof CPredkontaceListener)
         cPredkontaceListeners.add(l);
      if (l instanceof CMenaListener)
         cMenaListeners.add(l);
      if (l instanceof CPokladnaListener)
         cPokladnaListeners.add(l);
      if (l instanceof CRadaListener)
         cRadaListeners.add(l);
      if (l instanceof PrimyVstupListener)
         primyVstupListeners.add(l);
      if (l instanceof SablonyListener)
         sablonyListeners.add(l);
   }

//**********************************************************************************************************

   final void zobrazParamUJ()
   {
      OKInternalFrameOKbaseOne frame = hlavniOkno.getIFrameDleObsahu((class$cz$sysazo$okbaseone$panely$ParamUJPanel == null) ? (class$cz$sysazo$okbaseone$panely$ParamUJPanel = class$("cz.sysazo.okbaseone.panely.ParamUJPanel")) :  class$cz$sysazo$okbaseone$panely$ParamUJPanel);
      if (frame == null) {
         frame = new OKInternalFrameDFrm(2, "Parametry a konfigurace systému", I_NASTAVENI);
         Object ob = server.getTableRowParamUJ();
         if (ob instanceof TableRowParamUJ) {
            TableRowParamUJ data = (TableRowParamUJ)ob;
            ParamUJPanel panel = new ParamUJPanel(frame, data);
            frame.setPanel(panel);
            showIFrame(frame);
         }
         else
            chyba(ob);
      }
      else {
         hlavniOkno.setAktivniOkno(frame);
      }
   }

//**********************************************************************************************************

   final void zobrazCRadaSeznam()
   {
      Object ob = server.getCRadaSeznam();
      if (ob instanceof TableData) {
         OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Řady dokladů - Seznam", I_CISELNIKY);
         TableData data = (TableData)ob;
         CRadaPanelSeznam panel = new CRadaPanelSeznam(frame, data);
         frame.setPanel(panel);
         showIFrame(frame);
      }
      else
         chyba(ob);
   }

//**********************************************************************************************************

   final void zobrazCRada(int stav, TableRowCRada rada)
   {
      CRadaFiltr data = new CRadaFiltr();
      if (stav != 1) {
         Object ob = server.getCRadaData(rada.getKod());
         if (ob instanceof CRadaFiltr) {
            data = (CRadaFiltr)ob;
         }
         else {
            chyba(ob);
            return;
         }
      }
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Řady dokladů - Nový", I_CISELNIKY);
      if (stav == 2)
         frame.setTitle("Řady dokladů - Oprava");
      CRadaPanel panel = new CRadaPanel(frame, data);
      frame.setPanel(panel);
      showIFrame(frame);
   }

//**********************************************************************************************************

   final void zobrazCRozvrhSeznam()
   {
      Object ob = server.getCRozvrhSeznam();
      if (ob instanceof TableData) {
         OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Číselník účetního rozvrhu - Seznam", I_CISELNIKY);
         CRozvrhPanelSeznamHlavni panel = new CRozvrhPanelSeznamHlavni(frame, (TableData)ob);
         frame.setPanel(panel);
         showIFrame(frame);
      }
      else
         chyba(ob);
   }

//**********************************************************************************************************

   final void zobrazCRozvrh(int stav, TableRowCRozvrh tRCRozvrh)
   {
      if (stav == 1) {
         tRCRozvrh = new TableRowCRozvrh();
         if (GlobalniData.getCiselnik(23).getPolozky().getRowCount() > 0)
            tRCRozvrh.setTyp(((TableRowCKodPol)GlobalniData.getCiselnik(23).getPolozky().getTableRow(0)).getUzivKod());
         tRCRozvrh.setPodRozvah("N");
         tRCRozvrh.setPlatny("P");
      }
      else if (stav == 6) {
         // kopie existujiciho zaznamu, dale se zpracuje jako novy
         TableRowCRozvrh stary = tRCRozvrh;
         tRCRozvrh = (TableRowCRozvrh)stary.clone();
         tRCRozvrh.setPlatny("P");
         stav = 1;
      }
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Číselník účetního rozvrhu - Detail", I_CISELNIKY);
      CRozvrhPanel panel = new CRozvrhPanel(frame, tRCRozvrh);
      frame.setPanel(panel);
      switch (stav) {
         case 1: {
            frame.setTitle("Číselník účetního rozvrhu - Nový");
            break;
         }
         case 2: {
            frame.setTitle("Číselník účetního rozvrhu - Oprava");
            break;
         }
         case 4: {
            frame.setTitle("Číselník účetního rozvrhu - Hledání");
            break;
         }
      }
      showIFrame(frame);
   }

//**********************************************************************************************************

   final void cRozvrhOpravaUloz(TableRowCRozvrh cr)
   {
      Object ob = server.setCRozvrhOprav(cr);
      if (ob instanceof Boolean && ((Boolean)ob).booleanValue())
         posliUpdateCRozvrh(52, cr);
      else
         chyba(ob);
   }

//**********************************************************************************************************

   final void cRozvrhNovyUloz(TableRowCRozvrh cr)
   {
      Object novyRozvrh = server.setCRozvrhNovy(cr);
      if ((novyRozvrh instanceof TableRowCRozvrh))
         posliUpdateCRozvrh(57, cr);
      else
         chyba(novyRozvrh);
   }

//**********************************************************************************************************

   final void cRozvrhZrus(TableRowCRozvrh cr)
   {
      if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybraný záznam vymazat z databáze?", "Číselník účetního rozvrhu - Zrušení")) {
         if (!(server.existujePredkontace(cr.getUs(), cr.getUa()))) {
            Object ob = server.setCRozvrhZrus(cr.getUs(), cr.getUa());
            if (ob instanceof Boolean && ((Boolean)ob).booleanValue()) {
               posliUpdateCRozvrh(59, cr);
            }
            else if (ob instanceof ChybaDB && (Object)((ChybaDB)ob).getVyjimka() instanceof ExceptionTransakce && ((ExceptionTransakce)(Object)((ChybaDB)ob).getVyjimka()).getSqlException().getErrorCode() == -4312) {
               OKFceOKbaseOne.getChyboveOkno(hlavniOkno, "Účet nelze smazat protože už byl použit.", "Účet nelze zrušit");
            }
            else {
               chyba(ob);
            }
         }
         else
            OKFceOKbaseOne.getChyboveOkno(hlavniOkno, "Účet nelze smazat protože už byl použit v předkontaci.", "Účet nelze zrušit");
      }
   }

//**********************************************************************************************************

   final void cRadaZrus(TableRowCRadaView cr)
   {
      if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybraný záznam vymazat z databáze?", "Řady dokladů - Zrušení")) {
         Object obj = server.getCRadaData(cr.getKod());
         if (obj instanceof CRadaFiltr) {
            CRadaFiltr rada = (CRadaFiltr)obj;
            boolean lzeSmazat = true;
            Iterator iter = rada.getVazby().getIterator();
            while (iter.hasNext()) {
               TableRowCRadaVazba vazba = (TableRowCRadaVazba)iter.next();
               if (!(server.existujeJinaRadaProTypDokladu(cr.getKod(), vazba.getTypDok()))) {
                  lzeSmazat = false;
                  break;
               }
            }
            if (lzeSmazat) {
               Object ob = server.setCRadaZrus(cr.getKod());
               if (ob instanceof Boolean && ((Boolean)ob).booleanValue())
                  posliUpdateCRada(45, cr);
               else if (ob instanceof ChybaDB && (Object)((ChybaDB)ob).getVyjimka() instanceof ExceptionTransakce && ((ExceptionTransakce)(Object)((ChybaDB)ob).getVyjimka()).getSqlException().getErrorCode() == -4312) {
                  OKFceOKbaseOne.getChyboveOkno(hlavniOkno, "Řadu nelze smazat protože už byla použita.", "Řadu nelze zrušit");
               }
               else
                  chyba(ob);
            }
            else
               OKFceOKbaseOne.getChyboveOkno(hlavniOkno, "Řadu nelze smazat protože každý typ dokladu musí mít alespoň jednu řadu.", "Řadu nelze zrušit");
         }
         else
            chyba(obj);
      }
   }

//**********************************************************************************************************

   final void cRozvrhZneplatni(TableRowCRozvrh cr)
   {
      if (!("N".equals(cr.getPlatny()))) {
         Object ob = server.setCRozvrhZneplatni(cr.getUs(), cr.getUa());
         if (ob instanceof Boolean && ((Boolean)ob).booleanValue()) {
            cr.setPlatny("N");
            posliUpdateCRozvrh(52, cr);
         }
         else
            chyba(ob);
      }
   }

//**********************************************************************************************************

   final void cRozvrhObnovPlatnost(TableRowCRozvrh cr)
   {
      if (!("P".equals(cr.getPlatny()))) {
         cr.setPlatny("P");
         Object ob = server.setCRozvrhOprav(cr);
         if (ob instanceof Boolean)
            posliUpdateCRozvrh(52, cr);
         else
            chyba(ob);
      }
   }

//**********************************************************************************************************

   final void zobrazCMenaSeznam()
   {
      Object data = server.getCMenaSeznam();
      if (data instanceof TableData) {
         OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Číselník cizích měn - Seznam", I_CISELNIKY);
         CMenaPanelSeznam panel = new CMenaPanelSeznam(frame, (TableData)data);
         frame.setPanel(panel);
         showIFrame(frame);
      }
      else
         chyba(data);
   }

//**********************************************************************************************************

   final void zobrazCMena(int stav, TableRowCMena row)
   {
      Mena data = new Mena();
      if (stav != 1) {
         Object ob = server.getMenaData(row.getKod());
         if (ob instanceof Mena)
            data = (Mena)ob;
         else {
            chyba(ob);
            return;
         }
      }
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Číselník cizích měn - Detail", I_CISELNIKY);
      CMenaPanel panel = new CMenaPanel(frame, data);
      frame.setPanel(panel);
      switch (stav) {
         case 1: {
            frame.setTitle("Číselník cizích měn - Nový");
            break;
         }
         case 2: {
            frame.setTitle("Číselník cizích měn - Oprava");
            break;
         }
      }
      showIFrame(frame);
   }

//**********************************************************************************************************

   final void cMenaOpravaUloz(Mena cm)
   {
      Object ob = server.setMenaOprav(cm);
      if (ob instanceof Boolean && ((Boolean)ob).booleanValue())
         posliUpdateCMena(72, cm);
      else
         chyba(ob);
   }

//**********************************************************************************************************

   final void cMenaNovyUloz(Mena cm)
   {
      Object ob = server.setMenaNovy(cm);
      if (ob instanceof Mena)
         posliUpdateCMena(75, cm);
      else
         chyba(ob);
   }

//**********************************************************************************************************

   final void cMenaZrus(TableRowCMena cm)
   {
      if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybraný záznam vymazat z databáze?", "Číselník cizích měn - Zrušení")) {
         Object ob = server.setMenaZrus(cm.getKod());
         if (ob instanceof Boolean && ((Boolean)ob).booleanValue()) {
            Mena mena = new Mena(cm);
            posliUpdateCMena(76, mena);
         }
         else
            chyba(ob);
      }
   }

//**********************************************************************************************************

   final void zobrazFakturaSeznam()
   {
      Object data = server.getDokladSeznam(TypDokladu.getFaktura());
      if (data instanceof TableData) {
         OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Faktura - Seznam", I_FAKTURA);
         FakturaPanelSeznamHlavni panel = new FakturaPanelSeznamHlavni(frame, (TableData)data);
         frame.setPanel(panel);
         showIFrame(frame);
      }
      else
         chyba(data);
   }

//**********************************************************************************************************

   public static Server getServer()
   {
      return server;
   }

}
