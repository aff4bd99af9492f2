package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.ObjectAkcePopup;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.lib.CisloRenderer;
import cz.sysazo.okbaseone.panely.listenery.PartnerListener;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;

import java.awt.Dimension;

import org.apache.log4j.Logger;

/**
 * Seznam partnerů, společný základ pro hlavní panel a výběr partnera
 * 
 */
public class PartnerPanelSeznam extends OKPanelSeznam implements InterfaceActionNovy,
    InterfaceActionOpravOKb1, InterfaceActionDetail, InterfaceActionZrusOKb1, 
    InterfaceActionHledej, InterfaceActionTiskni, PartnerListener, InterfaceActionKopie,
    InterfaceAkce{ 
  
  private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.PartnerPanelSeznam");
  
 
  /** Vytvoří panel s tabulkou a tlačítky
   * @param _frame rodičovský frame
   * @param data data tabulky
   */
  public PartnerPanelSeznam(OKInternalFrameOKbaseOne _frame, TableData data){  
    super(_frame,data);
    jbInit();
  }


  private void jbInit(){

    setPreferredSize(new Dimension(600,300));
  }

  /**
   * Vrátí sloupec NAZEV
   * @param cislo číslo sloupce s NAZEV
   * @return sloupec S_NAZEV
   */
  public OKTableColumn getSNazev(int cislo){
    OKTableColumn sloupec = new OKTableColumn(cislo,"Název",200,new OKTableColumnData(){
          public Object getValueAt(TableRow tableRow) {
            return ((TableRowPartner) tableRow).getNazev();
          }} 
    );
    ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Název partnera");
    return sloupec;
  }
  

  /**
   * Vrátí sloupec TYP
   * @param cislo číslo sloupce TYP
   * @return sloupec S_TYP
   */
  public OKTableColumn getSTyp(int cislo){
    OKTableColumn sloupec = new OKTableColumn(cislo,"Typ\npartnera",50,
        new OKTableColumnData(){
          public Object getValueAt(TableRow tableRow) {
            return ((TableRowPartner) tableRow).getTyp();
          }}
    );
    ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Typ partnera");
    return sloupec;
  }

  
  /**
   * Vrátí sloupec AKTIVITA
   * @param cislo číslo sloupce AKTIVITA
   * @return sloupec AKTIVITA
   */
  public OKTableColumn getSAktivita(int cislo){
    OKTableColumn sloupec = new OKTableColumn(cislo,"Aktivita",50,
        new OKTableColumnData(){
          public Object getValueAt(TableRow tableRow) {
            return ((TableRowPartner) tableRow).getAktivita();
          }}
    );
    ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Aktivita partnera. "+
        "Neaktivní se neobjeví v nápovědě");
    return sloupec;
  }
  
  /**
   * Vrátí sloupec FORMA
   * @param cislo číslo sloupce FORMA
   * @return sloupec S_FORMA
   */
  public OKTableColumn getSForma(int cislo){
    OKTableColumn sloupec = new OKTableColumn(cislo,"Právní\nforma",50,
          new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
              return ((TableRowPartner) tableRow).getForma();
            }}
      );
    ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Právní forma");
      return sloupec;
  }
  

  /**
   * Vrátí sloupec IC
   * @param cislo číslo sloupce IC
   * @return sloupec IC
   */
  public OKTableColumn getSIC(int cislo){
    OKTableColumn sloupec = new OKTableColumn(cislo,"IČ",100,
        new OKTableColumnData(){
          public Object getValueAt(TableRow tableRow) {
            return ((TableRowPartner) tableRow).getIc();
          }}
    );
    ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Identifikační číslo firmy");
    return sloupec;
  }  


  /**
   * Vrátí sloupec PLATCE DPH
   * @param cislo číslo sloupce PLATCE DPH
   * @return sloupec PLATCE DPH
   */
  public OKTableColumn getSPlatce(int cislo){
    OKTableColumn sloupec = new OKTableColumn(cislo,"Plátce\nDPH",40,
        new OKTableColumnData(){
          public Object getValueAt(TableRow tableRow) {
            return ((TableRowPartner) tableRow).getPlatceDph();
          }}
    );
    ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Označení, zda je partner registrován jako plátce DPH či nikoli");
    return sloupec;
  }  

  /**
   * Vrátí sloupec DIC
   * @param cislo číslo sloupce DIC
   * @return sloupec DIC
   */
  public OKTableColumn getSDIC(int cislo){
    OKTableColumn sloupec = new OKTableColumn(cislo,"DIČ",100,
        new OKTableColumnData(){
          public Object getValueAt(TableRow tableRow) {
            return ((TableRowPartner) tableRow).getDic();
          }}
    );
    ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("DIČ, pokud je partner registrován jako plátce DPH");
    return sloupec;
  }
  
  /**
   * Vrátí sloupec KOD_ZEME
   * @param cislo číslo sloupce KOD_ZEME
   * @return sloupec KOD_ZEME
   */
  public OKTableColumn getSZeme(int cislo){
    OKTableColumn sloupec = new OKTableColumn(cislo,"Kód země",100,
        new OKTableColumnData(){
          public Object getValueAt(TableRow tableRow) {
            return ((TableRowPartner) tableRow).getZeme();
          }}
    );
    ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Země partnera");
    return sloupec;
  }  
  

  /**
   * Vrátí sloupec TELEFON
   * @param cislo číslo sloupce TELEFON
   * @return sloupec S_TELEFON
   */
  public OKTableColumn getSTelefon(int cislo){
    OKTableColumn sloupec = new OKTableColumn(cislo,"Telefon",120,
        new OKTableColumnData(){
          public Object getValueAt(TableRow tableRow) {
            return ((TableRowPartner) tableRow).getTelefon();
          }}
    );
    ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Hlavní telefon");
    return sloupec;
  }  

  /**
   * Vrátí sloupec EMAIL
   * @param cislo číslo sloupce EMAIL
   * @return sloupec S_EMAIL
   */
  public OKTableColumn getSEmail(int cislo){
    OKTableColumn sloupec = new OKTableColumn(cislo,"E-mail",150,
        new OKTableColumnData(){
          public Object getValueAt(TableRow tableRow) {
            return ((TableRowPartner) tableRow).getEmail();
          }}
    );
    ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Hlavní e-mail");
    return sloupec;
  }  

  /**
   * Vrátí sloupec WEB
   * @param cislo číslo sloupce WEB
   * @return sloupec S_WEB
   */
  public OKTableColumn getSWeb(int cislo){
    OKTableColumn sloupec = new OKTableColumn(cislo,"www adresa",120,
        new OKTableColumnData(){
          public Object getValueAt(TableRow tableRow) {
            return ((TableRowPartner) tableRow).getWeb();
          }}
    );
    ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("www adresa partnera");
    return sloupec;
  }  

  /**
   * Vrátí sloupec SPL_POHL
   * @param cislo číslo sloupce SPL_POHL
   * @return sloupec S_SPL_POHL
   */
  public OKTableColumn getSSplPohl(int cislo){
    OKTableColumn sloupec = new OKTableColumn(cislo,"Splatnost\npohledávek",65,
        new OKTableColumnData(){
          public Object getValueAt(TableRow tableRow) {
            return ((TableRowPartner) tableRow).getSplPohl();
          }}
    );
    sloupec.setCellRenderer(new CisloRenderer());
    ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Splatnost pohledávek za partnerem ve dnech");
    return sloupec;
  }  
  
  /**
   * Vrátí sloupec POZN
   * @param cislo číslo sloupce POZN
   * @return sloupec S_POZN
   */
  public OKTableColumn getSPozn(int cislo){
    OKTableColumn sloupec = new OKTableColumn(cislo,"Poznámka",150,
        new OKTableColumnData(){
          public Object getValueAt(TableRow tableRow) {
            return ((TableRowPartner) tableRow).getPozn();
          }}
    );
    ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Poznámka");
    return sloupec;
  }  
  
  /**
   * Definuje požadavek na provedení akce NOVÝ
   */
  public void ActionNovy() {
    ObjectAkce ob = new ObjectAkce(11,null);
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
  }
  
  /**
   * Definuje požadavek na provedení akce OPRAV
   */
  public void ActionOprav() {
    ObjectAkce ob = new ObjectAkce(13,getVybranyRadek());
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
  }

  /** implementace Actionu InterfaceActionDetail */
  public void ActionDetail() {
    ObjectAkce ob = new ObjectAkce(15,getVybranyRadek());
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
  }
  
  /**
   * Otevře formulář HLEDEJ
   */
  public void ActionHledej() {
    ObjectAkce ob = new ObjectAkce(16,null);
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
  }
  
  /**
   * Definuje požadavek na provedení akce ZRUS
   */
  public void ActionZrus() {
    ObjectAkce ob = new ObjectAkce(18,getVybranyRadek());
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
  }
  
  /**
   * Definuje požadavek na provedení akce KOPIE
   */
  public void ActionKopie() {
    ObjectAkce ob = new ObjectAkce(19,getVybranyRadek());
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);

  }
  
  /**
   * Definuje požadavek na provedení akce TISKNI
   */
  public void ActionTisk() {
    ObjektTisk ot = new ObjektTisk(ObjektTisk.PARTNER,ObjektTisk.SESTAVA);
    ot.addData("PartnerSeznam",oKTable.getTableData());
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(9000,ot));    
  }

  public void setVybranyRadek(Long partnerId) {
    int pocet = oKTable.getRowCount();
    for (int i = 0; i < pocet; i++) {
      TableRowPartner p = (TableRowPartner) oKTable.getTableData().getTableRow(i);
      if (partnerId ==  p.getPartnerId()){
        oKTable.setSelectedRow(i);
        return;
      }
    }    
  }
  
  public void setVybranyRadek(String nazev) {
    if (nazev== null) return;
    int pocet = oKTable.getRowCount();
    for (int i = 0; i < pocet; i++) {
      TableRowPartner p = (TableRowPartner) oKTable.getTableData().getTableRow(i);
      if (nazev.equals(p.getNazev())){
        oKTable.setSelectedRow(i);
        return;
      }
    }    
  }
 
  
  
  /** Událost vyvolaná formulářem držícím instanci Partnera.
   *  @param akce identifikace akce
   *  @param p doménový objekt Partnera
   */
  public void updatePartner(int akce, Partner p) {
    updatePartner(akce,p.getKmenoveUdaje());
  }
  
  /** Událost vyvolaná formulářem držícím instanci Partnera.<br> 
   *  Promítne novou, opravenou nebo zrušenou kartu do tabulky
   *  @param akce identifikace akce
   *  @param p karta partnera
   */
  public void updatePartner(int akce, TableRowPartner p) {
    switch (akce){
      case 12:
        oKTable.ActionVysledky(EventFormVysledky.EventNovy(p));
        break;
      case 14:
        oKTable.ActionVysledky(EventFormVysledky.EventOprava(p));
        break;
      case 18:
        zrusPartnerDleId(p.getPartnerId());
        break;
      default:
        break;
    }
  }
  
  /**
   * V datech provede výmaz řádku s daným partnerId
   * @param partnerId
   */
  private void zrusPartnerDleId(Long partnerId){
    Object[] data = oKTable.getTableData().getArray();
    for (int i = 0; i < data.length; i++){
      if (partnerId == ((TableRowPartner) data[i]).getPartnerId()){
        oKTable.zrus(i);
        break;
      }
    }    
  }
  
  /**
   * Implementace metody SPI, tento seznam nemá co zastavovat
   * @see OKPanelSeznam#stopEditaceTabulek()
   */
  public void stopEditaceTabulek(){
  }
  
  /**
   * Zjistí výsledek na základě stavu seznamu, je-li stav 7 vrátí
   * popup akci s vybraným řádkem. Jinak akci -1<br>
   * Implementace SPI
   * @see cz.sysazo.okbaseone.panely.InterfaceAkce#getVysledek()
   */
  public Object getVysledek() {
    if (getStav() == 7){
      return new ObjectAkcePopup(21,getVybranyRadek());
    }
    return new ObjectAkce(-1);
  }
  
}
