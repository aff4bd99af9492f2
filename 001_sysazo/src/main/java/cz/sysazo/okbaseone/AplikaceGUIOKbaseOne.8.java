package cz.sysazo.okbaseone;

import cz.sysazo.lib.db.dml.transakce.ExceptionTransakce;
import cz.sysazo.lib.gui.KonfiguraceGUI;
import cz.sysazo.lib.gui.aplikace.AplikaceGUI;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ReportTableRow;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.VyhodnoceniAkci;
import cz.sysazo.okbaseone.data.Zaverka;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.panely.faktura.FakturaPanelSeznamTiskSestava;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDPanelSeznamTiskDoklad;
import cz.sysazo.okbaseone.panely.sablony.SablonyPanel;
import cz.sysazo.okbaseone.panely.sablony.SablonyPanelSeznam;
import cz.sysazo.okbaseone.panely.tisk.AmerickyDenikTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.HlavniKnihaTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.PokladniDenikTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.VyhodnoceniAkciTiskPanel;
import cz.sysazo.okbaseone.panely.zaverka.ObdobiPanel;
import cz.sysazo.okbaseone.panely.zaverka.ZaverkaPanel;
import cz.sysazo.okbaseone.panely.zaverka.ZaverkaPanelSeznam;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.server.ChybaDB;
import cz.sysazo.okbaseone.server.Server;
import cz.sysazo.okbaseone.xml.XMLReader;
import java.awt.Font;
import javax.swing.UIManager;

public class AplikaceGUIOKbaseOne extends AplikaceGUI
                                  implements Konstanty, KonstantyTextove,
                                             Ikony {

  OKFrameHlavniOkno hlavniOkno;
  private static Server server;

  private static KonfiguraceGUI konfiguraceGUI = KonfiguraceGUI.getInstance();

  final void zobrazPDSeznamTiskDokladQBE(DokladDenik params) {
    Object data = server.getDokladSeznamQBE(TypDokladu.getPokladniDoklad(), params);
    if (data instanceof TableData) {
      OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Pokladn\u00ed doklad - Seznam pro tisk dokladu (filtr)", I_TISK);
      PDPanelSeznamTiskDoklad panel = new PDPanelSeznamTiskDoklad(frame, (TableData)data);
      frame.setPanel(panel);
      showIFrame(frame);
    } else {
      chyba(data);
    }
  }

  final void tiskPokladniDenik() {
    OKInternalFrameOKbaseOne exis = hlavniOkno.getIFrameDleObsahu(PokladniDenikTiskPanel.class);
    if (exis == null) {
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "Tisk - Pokladn\u00ed den\u00edk", I_TISK);
      frame.setPanel(new PokladniDenikTiskPanel(frame));
      showIFrameModalne(frame);
    } else {
      hlavniOkno.setAktivniOkno(exis);
    }
  }

  final void tiskPokladniDenikNacti(TableRowObdobi obdobi) {
    Object data = getServer().getPokladniDenik(obdobi);
    if (data instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.POKLADNI_DENIK, ObjektTisk.SESTAVA);
      ot.addData("data", data);
      ot.addData("obdobi", obdobi);
      ot.addData("ParamUJ", GlobalniData.getParamUJ());
      tiskni(ot);
    } else {
      chyba(data);
    }
  }

  final void zobrazFakturaSeznamTiskSestava() {
    Object data = server.getDokladSeznam(TypDokladu.getFaktura());
    if (data instanceof TableData) {
      OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Faktura - Seznam pro tisk sestavy", I_TISK);
      FakturaPanelSeznamTiskSestava panel = new FakturaPanelSeznamTiskSestava(frame, (TableData)data);
      frame.setPanel(panel);
      showIFrame(frame);
    } else {
      chyba(data);
    }
  }

  final void zobrazFakturaSeznamTiskSestavaQBE(DokladDenik params) {
    Object data = server.getDokladSeznamQBE(TypDokladu.getFaktura(), params);
    if (data instanceof TableData) {
      OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Faktura - Seznam pro tisk sestavy (filtr)", I_TISK);
      FakturaPanelSeznamTiskSestava panel = new FakturaPanelSeznamTiskSestava(frame, (TableData)data);
      frame.setPanel(panel);
      showIFrame(frame);
    } else {
      chyba(data);
    }
  }

  final void tiskAmerickyDenik() {
    OKInternalFrameOKbaseOne exis = hlavniOkno.getIFrameDleObsahu(AmerickyDenikTiskPanel.class);
    if (exis == null) {
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "Tisk - Americk\u00fd den\u00edk", I_TISK);
      frame.setPanel(new AmerickyDenikTiskPanel(frame));
      showIFrameModalne(frame);
    } else {
      hlavniOkno.setAktivniOkno(exis);
    }
  }

  final void tiskAmerickyDenikNacti(String obdobi) {
    Object data = getServer().getAmerickyDenikSeznam(obdobi);
    if (data instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.AMERICKY_DENIK, ObjektTisk.SESTAVA);
      ot.addData("AmerickyDenik", data);
      ot.addData("obdobi", obdobi);
      ot.addData("ParamUJ", GlobalniData.getParamUJ());
      tiskni(ot);
    } else {
      chyba(data);
    }
  }

  final void tiskHlavniKniha() {
    OKInternalFrameOKbaseOne exis = hlavniOkno.getIFrameDleObsahu(HlavniKnihaTiskPanel.class);
    if (exis == null) {
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "Tisk - Hlavn\u00ed kniha", I_TISK);
      frame.setPanel(new HlavniKnihaTiskPanel(frame));
      showIFrameModalne(frame);
    } else {
      hlavniOkno.setAktivniOkno(exis);
    }
  }

  final void tiskHlavniKnihaNacti(TableRowObdobi obdobi) {
    Object ob = getServer().getHlavniKniha(obdobi);
    if (ob instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.HLAVNI_KNIHA, ObjektTisk.SESTAVA);
      ot.addData("data", ob);
      ot.addData("obdobi", obdobi);
      ot.addData("ParamUJ", GlobalniData.getParamUJ());
      tiskni(ot);
    } else {
      chyba(ob);
    }
  }

  final void tiskVyhodnoceniAkci() {
    OKInternalFrameOKbaseOne exis = hlavniOkno.getIFrameDleObsahu(VyhodnoceniAkciTiskPanel.class);
    if (exis == null) {
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "Tisk - Vyhodnocen\u00ed akc\u00ed", I_TISK);
      frame.setPanel(new VyhodnoceniAkciTiskPanel(frame));
      showIFrameModalne(frame);
    } else {
      hlavniOkno.setAktivniOkno(exis);
    }
  }

  final void tiskVyhodnoceniAkciNacti(VyhodnoceniAkci vyhod) {
    Object ob = getServer().getVyhodnoceniAkci(vyhod);
    if (ob instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.VYHODNOCENI_AKCI, ObjektTisk.SESTAVA);
      ot.addData("data", ob);
      ot.addData("pocatek", vyhod.getPocatek());
      ot.addData("konec", vyhod.getKonec());
      ot.addData("mena", vyhod.getKodCM());
      tiskni(ot);
    } else {
      chyba(ob);
    }
  }

  final void tiskVyhodnoceniAkciNahradniNacti(VyhodnoceniAkci vyhod) {
    Object ob = getServer().getVyhodnoceniAkci(vyhod);
    if (ob instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.VYHODNOCENI_AKCI_NAHRADNI, ObjektTisk.SESTAVA);
      ot.addData("data", ob);
      ot.addData("pocatek", vyhod.getPocatek());
      ot.addData("konec", vyhod.getKonec());
      ot.addData("mena", vyhod.getKodCM());
      tiskni(ot);
    } else {
      chyba(ob);
    }
  }

  final void tiskPohledavky() {
    String[] typy = TypDokladu.getFakturaV();
    Object ob = getServer().getDokladSeznam(typy);
    if (ob instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.POHLEDAVKY, ObjektTisk.SESTAVA);
      ot.addData("data", ob);
      tiskni(ot);
    } else {
      chyba(ob);
    }
  }

  final void tiskZavazky() {
    String[] typy = TypDokladu.getFakturaP();
    Object ob = getServer().getDokladSeznam(typy);
    if (ob instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.ZAVAZKY, ObjektTisk.SESTAVA);
      ot.addData("data", ob);
      tiskni(ot);
    } else {
      chyba(ob);
    }
  }

  final void zobrazSablonySeznam() {
    Object data = XMLReader.getSablonySeznam();
    if (data instanceof TableData) {
      OKInternalFrameLFrm frame = new OKInternalFrameLFrm("\u010c\u00edseln\u00edk tiskov\u00fdch \u0161ablon - Seznam", I_TISK);
      SablonyPanelSeznam panel = new SablonyPanelSeznam(frame, (TableData)data);
      frame.setPanel(panel);
      showIFrame(frame);
    } else {
      chyba(data);
    }
  }

  final void zobrazSablony(int stav, ReportTableRow data) {
    if (stav == 1) {
      data = new ReportTableRow();
    } else if (stav == 6) {
      data = (ReportTableRow)data.clone();
      stav = 1;
    }
    OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "\u010c\u00edseln\u00edk tiskov\u00fdch \u0161ablon - Detail", I_TISK);
    SablonyPanel panel = new SablonyPanel(frame, data);
    frame.setPanel(panel);
    switch (stav) {
      case 1:
        frame.setTitle("\u010c\u00edseln\u00edk tiskov\u00fdch \u0161ablon - Nov\u00fd");
        break;
      case 2:
        frame.setTitle("\u010c\u00edseln\u00edk tiskov\u00fdch \u0161ablon - Oprava");
        break;
    }
    showIFrame(frame);
  }

  final void sablonyNovyUloz(ReportTableRow data) {
    Object novaS = XMLReader.setSablonaNovy(data);
    if (novaS instanceof ReportTableRow) {
      posliUpdateSablony(502, data);
    }
    else { //Chyba
      chyba(novaS);
    }
  }

  final void sablonyOpravaUloz(ReportTableRow data) {
    Object ob = XMLReader.setSablonaOprav(data);
    if (ob instanceof Boolean) {
      posliUpdateSablony(505, data);
    } else { //Chyba
      chyba(ob);
    }
  }

  final void sablonyZrus(ReportTableRow data) {
    if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybran\u00fd z\u00e1znam vymazat z datab\u00e1ze?", "\u010c\u00edseln\u00edk tiskov\u00fdch \u0161ablon - Zru\u0161en\u00ed")) {
      Object ob = XMLReader.setSablonaZrus(data.getReportId(), data.getPoradi(), data.getTyp());
      if (ob instanceof Boolean) {
        posliUpdateSablony(506, data);
      } else { //Chyba
        chyba(ob);
      }
    }
  }

  final void zobrazZaverkaSeznam() {
    OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Z\u00e1v\u011brka - seznam obdob\u00ed", I_ZAVERKA);
    Object data = server.getObdobiSeznam();
    if (data instanceof TableData) {
      ZaverkaPanelSeznam panel = new ZaverkaPanelSeznam(frame, (TableData)data);
      frame.setPanel(panel);
      showIFrame(frame);
    } else {
      chyba(data);
    }
  }

  final void zobrazZaverka(int akce, TableRowObdobi vo) {
    TableRowObdobi no = GlobalniData.getObdobiNasledujici(vo);
    int stav = no == null ? 1 : 2;
    OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "P\u0159edb\u011b\u017en\u00e1 z\u00e1v\u011brka", I_ZAVERKA);
    ZaverkaPanel panel = new ZaverkaPanel(frame, vo, no, akce);
    frame.setPanel(panel);
    if (akce == 523)
      frame.setTitle("Kone\u010dn\u00e1 z\u00e1v\u011brka");
    showIFrame(frame);
  }

  final void zobrazObdobi(TableRowObdobi vo) {
    OKInternalFrameDFrm frame = new OKInternalFrameDFrm(2, "Z\u00e1v\u011brka - Oprava konce obdob\u00ed", I_ZAVERKA);
    ObdobiPanel panel = new ObdobiPanel(frame, vo);
    frame.setPanel(panel);
    showIFrame(frame);
  }

  final void zaverkaPredbezna(Zaverka data) {
    Object vysledek = server.setZaverkaPredbezna(data);
    if (vysledek instanceof Zaverka) {
      posliUpdateObdobi(2, ((Zaverka)vysledek).getVybraneObdobi());
      if (((Zaverka)vysledek).getNasledujiciObdobi().isNovy()) {
        posliUpdateObdobi(1, ((Zaverka)vysledek).getNasledujiciObdobi());
      } else {
        posliUpdateObdobi(2, ((Zaverka)vysledek).getNasledujiciObdobi());
      }
    }
    else { //Chyba
      chyba(vysledek);
    }
  }

  final void zaverkaKonecna(Zaverka data) {
    Object vysledek = server.setZaverkaKonecna(data);
    if (vysledek instanceof Zaverka) {
      posliUpdateObdobi(2, ((Zaverka)vysledek).getVybraneObdobi());
      if (((Zaverka)vysledek).getNasledujiciObdobi().isNovy()) {
        posliUpdateObdobi(1, ((Zaverka)vysledek).getNasledujiciObdobi());
      } else {
        posliUpdateObdobi(2, ((Zaverka)vysledek).getNasledujiciObdobi());
      }
    }
    else { //Chyba
      chyba(vysledek);
    }
  }

  final void obdobiOpravaKonceUloz(Zaverka data) {
    Object vysledek = server.setObdobiOpravKonec(data);
    if (vysledek instanceof Zaverka) {
      posliUpdateObdobi(2, ((Zaverka)vysledek).getVybraneObdobi());
      if (data.getNasledujiciObdobi() != null) {
        posliUpdateObdobi(2, ((Zaverka)vysledek).getNasledujiciObdobi());
      }
    }
    else { //Chyba
      chyba(vysledek);
    }
  }

  final void obdobiZrus(TableRowObdobi data) {
    if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu zru\u0161it \u00fa\u010detn\u00ed obdob\u00ed?", "Zru\u0161en\u00ed")) {
      Object vysledek = server.setObdobiZrus(data);
      if (vysledek instanceof TableRowObdobi) {
        posliUpdateObdobi(193, data);
      }else if ((vysledek instanceof ChybaDB) && (Object)((ChybaDB)vysledek).getVyjimka() instanceof ExceptionTransakce && ((ExceptionTransakce)(Object)((ChybaDB)vysledek).getVyjimka()).getSqlException().getErrorCode() == -4312) {
        OKFceOKbaseOne.getChyboveOkno(hlavniOkno, "Obdob\u00ed nelze zru\u0161it, proto\u017ee u\u017e do n\u011bj bylo \u00fa\u010dtov\u00e1no.", "\u0158adu nelze zru\u0161it");
      } else { //Chyba
        chyba(vysledek);
      }
    }
  }

  final void zaverkaOtevriObdobi(TableRowObdobi data) {
    if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Otev\u0159en\u00ed obdob\u00ed a n\u00e1sledn\u00e9 \u00fa\u010dtov\u00e1n\u00ed do tohoto obdob\u00ed\n" +
                                                   "m\u016f\u017ee ovlivnit ji\u017e vyti\u0161t\u011bn\u00e9 doklady.\n" +
                                                   "Chcete to skute\u010dn\u011b prov\u00e9st?", "Potvrzen\u00ed")) {
      data.setStav("P");
      Object vysledek = server.setObdobiOprav(data);
      if (vysledek instanceof TableRowObdobi) {
        posliUpdateObdobi(2, data);
      } else { //Chyba
        chyba(vysledek);
      }
    }
  }

  private static void instalujUI() {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception e) {
      logger.error("Chyba LookAndFeel", e);
    }
    konfiguraceGUI.initBarvy(BARVA_NEPRISTUPNY,
                             BARVA_PRISTUPNY,
                             BARVA_JEN_CTENI,
                             BARVA_POVINNY);

    UIManager.put("Viewport.background", BARVA_PANEL);
    UIManager.put("TableHeader.background", BARVA_PANEL);
    UIManager.put("CheckBox.background", BARVA_PANEL);
    UIManager.put("RadioButton.background", BARVA_PANEL);
    UIManager.put("Panel.background", BARVA_PANEL);
    UIManager.put("ScrollPane.background", BARVA_PANEL);
    UIManager.put("ToolBar.background", BARVA_PANEL);
    UIManager.put("MenuBar.background", BARVA_PANEL);
    UIManager.put("OptionPane.background", BARVA_PANEL);
    UIManager.put("MenuItem.background", BARVA_PANEL);
    UIManager.put("Menu.background", BARVA_PANEL);
    UIManager.put("CheckBoxMenuItem.background", BARVA_PANEL);

    UIManager.put("TextField.font", new Font(null, Font.PLAIN, 11));
    UIManager.put("ComboBox.font", new Font(null, Font.PLAIN, 11));
    UIManager.put("Table.font", new Font(null, Font.PLAIN, 11));
    UIManager.put("Label.font", new Font(null, Font.PLAIN, 11));
  }

}
