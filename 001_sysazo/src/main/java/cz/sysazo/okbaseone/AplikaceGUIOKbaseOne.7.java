package cz.sysazo.okbaseone;
import cz.sysazo.lib.gui.aplikace.AplikaceGUI;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.InterniDoklad;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowDokladView;
import cz.sysazo.okbaseone.data.TableRowID;
import cz.sysazo.okbaseone.data.TableRowPlatebniPrikaz;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.panely.faktura.FakturaPanelSeznamTiskDoklad;
import cz.sysazo.okbaseone.panely.interniDoklad.IDDialogPanel;
import cz.sysazo.okbaseone.panely.interniDoklad.IDPanel;
import cz.sysazo.okbaseone.panely.interniDoklad.IDPanelSeznam;
import cz.sysazo.okbaseone.panely.platebniPrikaz.PPPanelSeznam;
import cz.sysazo.okbaseone.panely.platebniPrikaz.PPTiskDialogPanel;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDPanelSeznamTiskDoklad;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.server.Server;
import java.util.Date;
import java.util.Iterator;

public class AplikaceGUIOKbaseOne extends AplikaceGUI implements Konstanty, KonstantyTextove, Ikony {

	private static Server server;
	OKFrameHlavniOkno hlavniOkno;

	final void pokladniDokladNovyNulovy(PokladniDoklad pd){
		pd.setDefaults();
		Date dnes = new Date();
		if(pd.getDoklad().getDVystav()==null) pd.getDoklad().setDVystav(dnes);
		if(pd.getDoklad().getDUskut()==null) pd.getDoklad().setDUskut(dnes);
		if(pd.getDoklad().getDSplat()==null) pd.getDoklad().setDSplat(dnes);
		Object cislo = server.getMaxCisloDokladu(pd.getDoklad().getRada(),pd.getDoklad().getObdobi());
		if(cislo instanceof Integer){
			Integer noveCislo = new Integer(((Integer)cislo).intValue() + 1);
			pd.getDoklad().setCislo(noveCislo);
			dokladDenikNovyUloz(pd);
		}else chyba(cislo);
	}

	final void bankovniVypisNovyNulovy(BankovniVypis bv){
		bv.setDefaults();
		Date dnes = new Date();
		if(bv.getDoklad().getDVystav()==null) bv.getDoklad().setDVystav(dnes);
		if(bv.getDoklad().getDUskut()==null) bv.getDoklad().setDUskut(dnes);
		if(bv.getDoklad().getDSplat()==null) bv.getDoklad().setDSplat(dnes);
		Object cislo = server.getMaxCisloDokladu(bv.getDoklad().getRada(),bv.getDoklad().getObdobi());
		if(cislo instanceof Integer){
			Integer noveCislo = new Integer(((Integer)cislo).intValue() + 1);
			bv.getDoklad().setCislo(noveCislo);
			dokladDenikNovyUloz(bv);
		}else chyba(cislo);
	}

	final void dokladDenikZrusVynulovanim(TableRowDoklad d){
		int pripad = 0;
		if(OKFceOKbaseOne.isDotazANO_NE(hlavniOkno,"Opravdu vybraný záznam vynulovat?","Doklad - Zrušení")){
			if("A".equals(d.getUzamceno())){
				OKFceOKbaseOne.getChyboveOkno(hlavniOkno,"Doklad nelze vynulovat protože je uzamčen","Zrušení");
				return;
			}
			if(GlobalniData.isUzamceneObdobi(d.getDUskut())){
				OKFceOKbaseOne.getChyboveOkno(hlavniOkno,"Doklad nelze vynulovat protože je v uzavřeném období","Zrušení");
				return;
			}

			if(d.getPCDAL()==null && d.getPCMD()==null || !"--".equals(d.getPCVazba())){
				if((d.getPCDAL()!=null || d.getPCMD()!=null) && !"--".equals(d.getPCVazba())){
					if(!OKFceOKbaseOne.isDotazANO_NE(hlavniOkno,"Doklad je párován s jinými doklady. Zrušení tohoto dokladu vynulováním párování nezmění,\nmožná však bude nutné ručně prověřit zejména částky párovaných dokladů a provést změny.\nPřejete si pokračovat?","Zrušení")) return;
					pripad = 2;
				}
			}else{
				if(!OKFceOKbaseOne.isDotazANO_NE(hlavniOkno,"Doklad je párován s jinými doklady. Zrušení tohoto dokladu vynulováním párování nezmění,\nmožná však bude nutné ručně prověřit zejména částky párovaných dokladů a provést změny.\nPřejete si pokračovat?","Zrušení")) return;
				pripad = 1;
			}

			Object ob = server.getDokladDenik(d.getDokladId());
			if(ob instanceof DokladDenik){
				DokladDenik dd = (DokladDenik)ob;

				dd.getDoklad().setCastka(new Double(0));
				dd.getDoklad().setCastkaCM(new Double(0));
				if(pripad==2){
					dd.getDoklad().setZapl(new Double(0));
					dd.getDoklad().setZaplCM(new Double(0));
				}
				Iterator iter = dd.getDenik().getIterator();
				while(iter.hasNext()){
					TableRowDenik radek = (TableRowDenik)iter.next();
					radek.setCastka(new Double(0));
					radek.setCastkaCM(new Double(0));
					radek.setOpraveno();
				}
				dd.setDoklad(dd.getDoklad().toTableRowDoklad());
				dokladDenikOpravaUloz(dd);
			}else chyba(ob);
		}
	}

	// ID - Interní doklady
	final void zobrazIDSeznam(){
		OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Interní doklad - Seznam", Ikony.I_INTERNI_DOKLAD);
		Object data = server.getDokladSeznam(TypDokladu.getInterniDoklad());
		if(data instanceof TableData){
			IDPanelSeznam panel = new IDPanelSeznam(frame,(TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		}else chyba(data);
	}

	final void zobrazIDNovyDialog(boolean nulovy){
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,"Interní doklad - Nový", Ikony.I_INTERNI_DOKLAD);
		frame.setPanel(new IDDialogPanel(frame,nulovy));
		showIFrameModalne(frame);
	}

	final void zobrazID(int stav, TableRowDoklad radek){
		InterniDoklad iD = new InterniDoklad();
		if(stav != 1){
			Object ob = server.getInterniDokladData(radek.getRada(),radek.getCislo(),radek.getObdobi());
			if(ob instanceof InterniDoklad) iD = (InterniDoklad)ob;
			else{chyba(ob); return;}
		}
		if(stav == 1){
			Object ob = server.getMaxCisloDokladu(radek.getRada(),radek.getObdobi());
			if(ob instanceof Integer){
				Integer noveCislo = new Integer(((Integer)ob).intValue() + 1);
				radek.setCislo(noveCislo);
				iD.setMaster(radek);
			}else{chyba(ob); return;}
		}else if(stav == 6){
			Object ob = server.getMaxCisloDokladu(radek.getRada(),radek.getObdobi());
			TableRowDoklad novyMaster = (TableRowDoklad) radek.clone();
			if(ob instanceof Integer){
				iD = new InterniDoklad();
				Integer noveCislo = new Integer(((Integer)ob).intValue() + 1);
				novyMaster.setCislo(noveCislo);
				iD.setMaster(novyMaster);
				stav = 1;
			}else{chyba(ob); return;}
		}
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav,"Interní doklad", Ikony.I_INTERNI_DOKLAD);
		IDPanel panel = new IDPanel(frame,iD);
		frame.setPanel(panel);
		showIFrame(frame);
	}

	final void iDOpravaUloz(InterniDoklad iD){
		Object opraveny = server.setInterniDokladOprav(iD);
		if(opraveny instanceof InterniDoklad) posliUpdateID(901,(InterniDoklad)opraveny);
		else chyba(opraveny);
	}

	final void iDNovyUloz(InterniDoklad iD){
		Object novyID = server.setInterniDokladNovy(iD);
		if(novyID instanceof InterniDoklad) posliUpdateID(900,(InterniDoklad)novyID);
		else chyba(novyID);
	}

	private void posliUpdateID(int stav, InterniDoklad iD){
		Iterator iter = iD.getZruseneDetaily().getIterator();
		while(iter.hasNext()){
			DokladDenik dd = new DokladDenik();
			TableRowID radek = (TableRowID)iter.next();
			dd.setDoklad(radek.getDoklad());
			dd.setDenik(new TableData());
			dd.getDenik().addTableRow(radek.getDenik());
			posliUpdateDokladDenik(902,dd);
		}
		Iterator iter1 = iD.getDetail().getIterator();
		while(iter1.hasNext()){
			DokladDenik dd = new DokladDenik();
			TableRowID radek = (TableRowID)iter1.next();
			dd.setDoklad(radek.getDoklad());
			dd.setDenik(new TableData());
			dd.getDenik().addTableRow(radek.getDenik());
			if(radek.getDenik().isNovy()) posliUpdateDokladDenik(900,dd);
			else posliUpdateDokladDenik(901,dd);
		}
	}

	final void iDNovyNulovy(TableRowDoklad row){
	}

	final void zobrazIDSeznamQBE(DokladDenik params){
		Object data = server.getDokladSeznamQBE(TypDokladu.getInterniDoklad(),params);
		if(data instanceof TableData){
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Interní doklad - Seznam (filtr)",Ikony.I_INTERNI_DOKLAD);
			IDPanelSeznam panel = new IDPanelSeznam(frame,(TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		}else chyba(data);
	}

	////////////////// Platební příkaz
	final void zobrazPPSeznam(){
		OKInternalFrameOKbaseOne exFrame = hlavniOkno.getIFrameDleObsahu(PPPanelSeznam.class);
		if(exFrame==null){
			OKInternalFrameDFrm frame = new OKInternalFrameDFrm(2, "Platební příkaz - Seznam", Ikony.I_PLATEBNI_PRIKAZ);
			Object data = server.getDokladSeznam(TypDokladu.getPlatebniPrikaz());
			if(data instanceof TableData){
				TableData preTyp = new TableData();
				Iterator iter = ((TableData)data).getIterator();
				while(iter.hasNext()){
					TableRowPlatebniPrikaz radek = new TableRowPlatebniPrikaz((TableRowDokladView)iter.next());
					radek.setUhradit(new Double(radek.getCastka().doubleValue() - radek.getPredPP().doubleValue()));
					radek.setUhraditCM(new Double(radek.getCastkaCM().doubleValue() - radek.getPredPPCM().doubleValue()));
					preTyp.addTableRow(radek);
				}
				PPPanelSeznam panel = new PPPanelSeznam(frame,preTyp);
				frame.setPanel(panel);
				showIFrame(frame);
				hlavniOkno.setNapoveda(H_PLATEBNI_PRIKAZ);
			}else chyba(data);
		}else{
			hlavniOkno.setAktivniOkno(exFrame);
			hlavniOkno.setNapoveda(H_PLATEBNI_PRIKAZ);
		}
	}

	final void zobrazPPSeznamQBE(DokladDenik params){
		OKInternalFrameOKbaseOne exFrame = hlavniOkno.getIFrameDleObsahu(PPPanelSeznam.class);
		Object data = server.getDokladSeznamQBE(TypDokladu.getPlatebniPrikaz(),params);
			if(data instanceof TableData){
				TableData preTyp = new TableData();
				Iterator iter = ((TableData)data).getIterator();
				while(iter.hasNext()){
					TableRowPlatebniPrikaz radek = new TableRowPlatebniPrikaz((TableRowDokladView)iter.next());
					radek.setUhradit(new Double(radek.getCastka().doubleValue() - radek.getPredPP().doubleValue()));
					radek.setUhraditCM(new Double(radek.getCastkaCM().doubleValue() - radek.getPredPPCM().doubleValue()));
					preTyp.addTableRow(radek);
				}
				OKInternalFrameDFrm frame = new OKInternalFrameDFrm(2,"Platební příkaz - Seznam (filtr)", Ikony.I_PLATEBNI_PRIKAZ);
				PPPanelSeznam panel = new PPPanelSeznam(frame,preTyp);
				frame.setPanel(panel);
				showIFrame(frame);
				if(exFrame!=null) zrusIFrame(exFrame);
				hlavniOkno.setNapoveda(H_PLATEBNI_PRIKAZ);
			}else chyba(data);
	}

	// ostatni tisk
	final void tiskAkce(){
		Object ob = server.getCiselnikData(new Integer(1));
		if(ob instanceof CiselnikOKbaseOne){
			CiselnikOKbaseOne ciselnik = (CiselnikOKbaseOne)ob;
			ObjektTisk ot = new ObjektTisk(ObjektTisk.AKCE,ObjektTisk.SESTAVA);
			ot.addData("SeznamAkci",ciselnik.getPolozky());
			tiskni(ot);
		}else chyba(ob);
	}

	final void tiskPredkontace(){
		Object ob = server.getCPredkontaceSeznam();
		if(ob instanceof TableData){
			ObjektTisk ot = new ObjektTisk(ObjektTisk.PREDKONTACE,ObjektTisk.SESTAVA);
			ot.addData("SeznamPredkontaci",ob);
			tiskni(ot);
		}else chyba(ob);
	}

	final void tiskUcetniRozvrh(){
		Object ob = server.getCRozvrhSeznam();
		if(ob instanceof TableData){
			ObjektTisk ot = new ObjektTisk(ObjektTisk.UCETNI_ROZVRH,ObjektTisk.SESTAVA);
			ot.addData("SeznamUcetniRozvrh",ob);
			tiskni(ot);
		}else chyba(ob);
	}

	final void platebniPrikazTisk(TableData data){
		OKInternalFrameOKbaseOne exis = hlavniOkno.getIFrameDleObsahu(PPTiskDialogPanel.class);
		if(exis==null){
			Iterator iter = data.getIterator();
			while(iter.hasNext()){
				TableRowPlatebniPrikaz radek = (TableRowPlatebniPrikaz)iter.next();
				if(radek.getPartnerId()!=null && radek.getBUcetId()!=null){
					Object ob = getServer().getPartnerData(radek.getPartnerId());
					if(ob instanceof Partner){
						TableRowBUcet bUcet = ((Partner)ob).getBUcetDleBUcetId(radek.getBUcetId());
						radek.setPredcisli(bUcet.getPredcisli());
						radek.setCisloBU(bUcet.getCislo());
						radek.setKodBan(bUcet.getKodBan());
					}else{chyba(ob); return;}
				}
			}
			OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,"Platební příkaz - Tisk", Ikony.I_PLATEBNI_PRIKAZ);
			frame.setPanel(new PPTiskDialogPanel(frame,data));
			showIFrameModalne(frame);
		}else hlavniOkno.setAktivniOkno(exis);
	}

	// Faktura
	final void tiskFakturaDoklad(Long dokladId){
		Object ob = server.getDokladDenik(dokladId);
		if(ob instanceof DokladDenik){
			DokladDenik dd = (DokladDenik)ob;
			ObjektTisk ot = new ObjektTisk(ObjektTisk.FAKTURA,ObjektTisk.DOKLAD);
			ot.addData("doklad",dd.getDoklad());
			ot.addData("denik",dd.getDenik());
			ot.addData("partner",dd.getPartner());
			tiskni(ot);
		}else chyba(ob);
	}

	final void zobrazFakturaSeznamTiskDoklad(){
		Object data = server.getDokladSeznam(TypDokladu.getFaktura());
		if(data instanceof TableData){
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Faktura - Seznam pro tisk dokladu",Ikony.I_TISK);
			FakturaPanelSeznamTiskDoklad panel = new FakturaPanelSeznamTiskDoklad(frame,(TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		}else chyba(data);
	}

	final void zobrazFakturaSeznamTiskDokladQBE(DokladDenik params){
		Object data = server.getDokladSeznamQBE(TypDokladu.getFaktura(),params);
		if(data instanceof TableData){
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Faktura - Seznam pro tisk dokladu (filtr)",Ikony.I_TISK);
			FakturaPanelSeznamTiskDoklad panel = new FakturaPanelSeznamTiskDoklad(frame,(TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		}else chyba(data);
	}

	// Pokladní doklad
	final void tiskPDDoklad(Long dokladId){
		Object ob = server.getDokladDenik(dokladId);
		if(ob instanceof DokladDenik){
			DokladDenik dd = (DokladDenik)ob;
			ObjektTisk ot = new ObjektTisk(ObjektTisk.POKLADNI_DOKLAD,ObjektTisk.DOKLAD);
			ot.addData("doklad",dd.getDoklad());
			ot.addData("denik",dd.getDenik());
			ot.addData("partner",dd.getPartner());
			tiskni(ot);
		}else chyba(ob);
	}

	final void zobrazPDSeznamTiskDoklad(){
		Object data = server.getDokladSeznam(TypDokladu.getPokladniDoklad());
		if(data instanceof TableData){
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Pokladní doklad - Seznam pro tisk dokladu",Ikony.I_TISK);
			PDPanelSeznamTiskDoklad panel = new PDPanelSeznamTiskDoklad(frame,(TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		}else chyba(data);
	}
}
