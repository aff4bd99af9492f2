/*
 * Lists documents with a lock column first, and lets the user lock or unlock either the selected
 * row or every row in the table. Each action sends an ObjectAkce with a numeric code to the
 * application's akce dispatcher. The payload is the selected row itself, not wrapped, for
 * single-row actions, and the whole table data for the all-rows actions. Unlike the bank-statement
 * list, journal change notifications update the list for every document type.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOdemknuti;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOdemknutiVsech;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionUzamceni;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionUzamceniVsech;

public class BlokaceAuditPanelSeznam extends DokladPanelSeznam implements InterfaceActionUzamceni, InterfaceActionOdemknuti,
                                                                          DokladDenikListener, InterfaceActionHledej, InterfaceActionDetail,
                                                                          InterfaceActionUzamceniVsech, InterfaceActionOdemknutiVsech{
  /**
   * Column indices, passed to their getters in jbInit with the lock column at index 0.
   */
  public static final int S_UZAMCENI=0;
  public static final int S_TYP=1;
  public static final int S_CISLO_UPLNE=2;
  public static final int S_DATUM_VYSTAVENI=3;
  public static final int S_DATUM_USKUTECNENI=4;
  public static final int S_DATUM_SPLATNOSTI=5;
  public static final int S_CASTKA=6;
  public static final int S_CASTKA_CM=7;
  public static final int S_K_UHRADE=8;
  public static final int S_K_UHRADE_CM=9;
  public static final int S_KOD_CM=10;
  public static final int S_VS=11;
  public static final int S_TEXT=12;
  public static final int S_PARTNER=13;

  public BlokaceAuditPanelSeznam(OKInternalFrameOKbaseOne frame, TableData data) {
    super(frame, data);
    jbInit();
  }

  private void jbInit() {
    pridejSloupec(getSUzamceni(S_UZAMCENI));
    pridejSloupec(getSTyp(S_TYP));
    pridejSloupec(getSCisloUplne(S_CISLO_UPLNE));
    pridejSloupec(getSDatumVystaveni(S_DATUM_VYSTAVENI));
    pridejSloupec(getSDatumUskutecneni(S_DATUM_USKUTECNENI));
    pridejSloupec(getSDatumSplatnosti(S_DATUM_SPLATNOSTI));
    pridejSloupec(getSCastka(S_CASTKA));
    pridejSloupec(getSCastkaCM(S_CASTKA_CM));
    pridejSloupec(getSKodCM(S_KOD_CM));
    pridejSloupec(getSVS(S_VS));
    pridejSloupec(getSText(S_TEXT));
    pridejSloupec(getSPartner(S_PARTNER));
  }

  /**
   * Passes the selected row as returned by getVybranyRadek, without wrapping it in another object.
   */
  public void ActionUzamceni() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(293, getVybranyRadek()));
  }

  public void ActionOdemknuti(){
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(295, getVybranyRadek()));
  }

  /**
   * Sends the complete table data, so every listed row is included, not only the selection.
   */
  public void ActionUzamceniVsech(){
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(294, getTableData()));
  }

  public void ActionOdemknutiVsech(){
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(296, getTableData()));
  }

  public void updateDokladDenik(int akce, DokladDenik _data){
    updateDokladDenik(akce, _data.getDoklad());
  }

  /**
   * Has no document-type filter: any notified change goes to the inherited view update.
   */
  public void updateDokladDenik(int akce, TableRowDoklad _data){
    updateDokladDenikView(akce, _data);
  }

  /**
   * Dispatches the search action code with no payload.
   */
  public void ActionHledej() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(291));
  }
}
