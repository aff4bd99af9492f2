/*
 * Shows bank-statement documents in a table and turns toolbar actions into application actions.
 * The constructor adds ten columns through inherited getters. Most actions send an ObjectAkce with
 * a numeric code to the application's akce dispatcher, either with no payload or with the selected
 * row wrapped in a BankovniVypis. Adding a statement item first loads the document's journal from
 * the server to choose an account. Listener callbacks update the list only for bank documents.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowDokladView;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.server.ChybaDB;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionNovyNulovy;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionPridejPolozkuBV;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusVynulovanim;

/**
 * Implementační třída, konkrétní panel se seznamem bankovních výpisů. Implementuje akce pro přidání, opravu a detail dokladu.
 */
public class BankovniVypisPanelSeznam extends DokladPanelSeznam implements InterfaceActionNovy, InterfaceActionOpravOKb1, 
                                                                           InterfaceActionDetail, InterfaceActionPridejPolozkuBV, 
                                                                           DokladDenikListener, InterfaceActionHledej, InterfaceActionZrusOKb1,
                                                                           InterfaceActionZrusVynulovanim, InterfaceActionNovyNulovy, InterfaceActionKopie {
  /**
   * Column indices 0 to 9. Each one is passed to its column getter in jbInit, which adds the
   * columns in this same ascending order.
   */
  public static final int S_TYP=0;
  public static final int S_CISLO_UPLNE=1;
  public static final int S_DATUM_VYSTAVENI=2;
  public static final int S_DATUM_USKUTECNENI=3;
  public static final int S_CASTKA=4;
  public static final int S_CASTKA_CM=5;
  public static final int S_KOD_CM=6;
  public static final int S_VS=7;
  public static final int S_PARTNER=8;
  public static final int S_TEXT=9;


  public BankovniVypisPanelSeznam(OKInternalFrameOKbaseOne frame, TableData data) {
    super(frame, data);
    // Runs after the super constructor has finished, so the base panel and its table data are
    // already set up when the columns are added.
    jbInit();
  }
  
  /**
   * definice jednotlivých sloupců
   */
  private void jbInit(){
    pridejSloupec(getSTyp(S_TYP));
    pridejSloupec(getSCisloUplne(S_CISLO_UPLNE));
    pridejSloupec(getSDatumVystaveni(S_DATUM_VYSTAVENI));
    pridejSloupec(getSDatumUskutecneni(S_DATUM_USKUTECNENI));
    pridejSloupec(getSCastka(S_CASTKA));
    pridejSloupec(getSCastkaCM(S_CASTKA_CM));    
    pridejSloupec(getSKodCM(S_KOD_CM));
    pridejSloupec(getSVS(S_VS));
    pridejSloupec(getSPartner(S_PARTNER));
    pridejSloupec(getSText(S_TEXT));
  }

  /**
   * Needs no selected row: only the action code is dispatched.
   */
  public void ActionNovy(){
    ObjectAkce ob = new ObjectAkce(313);
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
  }

  /**
   * The selected row must be a TableRowDoklad, otherwise the cast throws ClassCastException.
   * ActionOprav, ActionDetail and ActionKopie build the same wrapper and differ only in the action
   * code.
   */
  public void ActionOprav() {
    BankovniVypis vysledek = new BankovniVypis();
    vysledek.setDoklad((TableRowDoklad)getVybranyRadek());
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(319, vysledek));
  }

  public void ActionDetail() {
    BankovniVypis vysledek = new BankovniVypis();
    vysledek.setDoklad((TableRowDoklad)getVybranyRadek());
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(315, vysledek));
  }

  /**
   * The selected row must be a TableRowDokladView, which supplies the document id and the
   * direction. The same row is cast to TableRowDoklad again below, so it must satisfy both types.
   */
  public void ActionPridejPolozkuBV(){
    TableRowDokladView radek = (TableRowDokladView)getVybranyRadek();
    Object ob = AplikaceGUIOKbaseOne.getServer().getDokladDenik(radek.getDokladId());
    // The server returns either a DokladDenik or a ChybaDB. On ChybaDB an error window is shown
    // and no action is dispatched.
    if(ob instanceof ChybaDB){
      OKFceOKbaseOne.getChyboveOkno(this, "Nepoda\u0159ilo se na\u010d\u00edst bankovn\u00ed v\u00fdpis. Polo\u017eku nelze p\u0159idat", "Chyba DB");
      return;
    }

    DokladDenik dd = (DokladDenik)ob;
    String us=null;
    String ua=null;

    // For a received document the pair comes from getUsm and getUam of the first journal entry,
    // otherwise from getUsd and getUad. GlobalniData.getBUcetUJ then turns the pair into the
    // account set on the result.
    if(radek.isPrijaty()){
      us = dd.getPrvniDenik().getUsm();
      ua = dd.getPrvniDenik().getUam();
    } else {
      us = dd.getPrvniDenik().getUsd();
      ua = dd.getPrvniDenik().getUad();
    }
    BankovniVypis vysledek = new BankovniVypis();
    vysledek.setDoklad((TableRowDoklad)getVybranyRadek());
    vysledek.setBUcetUJ(GlobalniData.getBUcetUJ(us,ua));
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(322, vysledek));
  }

  /**
   * Forwards the journal's document row to the TableRowDoklad overload, so the bank-only filter
   * lives in one place.
   */
  public void updateDokladDenik(int akce, DokladDenik _data) {
    updateDokladDenik(akce, _data.getDoklad());
  }
  
  /**
   * Aktualizuje seznam jen u bankovních dokladů.
   */
  public void updateDokladDenik(int akce, TableRowDoklad _data){ 
     // Changes to non-bank documents are ignored, so the list keeps showing bank documents only.
     if (_data.isBankovni()) updateDokladDenikView(akce, _data);
  }     
  
  /**
   * Dispatches the search action code with no payload.
   */
  public void ActionHledej() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(311));
  }

  public void ActionKopie() {
    BankovniVypis vysledek = new BankovniVypis();
    vysledek.setDoklad((TableRowDoklad)getVybranyRadek());
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(318, vysledek));
  }

  /**
   * Like ActionNovy, this dispatches only a code, with no row attached.
   */
  public void ActionNovyNulovy(){
      AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(326));
    }
}
