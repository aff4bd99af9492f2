/*
 * Lists grant documents in a table and sends the panel's new, edit and detail actions to the
 * application as numbered action objects. The constructor lets the base list panel take the frame
 * and data, then adds twelve columns whose numbers are the S_ constants below. Document-journal
 * change notices arrive through two overloads. The one taking a DokladDenik unwraps its document
 * and hands it to the other, which passes only grant documents on to the shared view update.
 */
package cz.sysazo.okbaseone.panely.grant;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.panely.DokladPanelSeznam;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusVynulovanim;

/**
 * Panel se seznamem grantů
 */

public class GrantPanelSeznam extends DokladPanelSeznam implements InterfaceActionNovy, InterfaceActionOpravOKb1,
InterfaceActionDetail, DokladDenikListener, InterfaceActionZrusOKb1, InterfaceActionZrusVynulovanim {
  /**
   * <code>S_TYP</code> typ dokladu
   */
  public static final int S_TYP                 =  0;
  /**
   * <code>S_CISLO_UPLNE</code> číslo dokladu
   */
  public static final int S_CISLO_UPLNE         =  1;
  /**
   * <code>S_DATUM_VYSTAVENI</code> datum vystavení
   */
  public static final int S_DATUM_VYSTAVENI     =  2;
  /**
   * <code>S_DATUM_USKUTECNENI</code> datum uskutečnění
   */
  public static final int S_DATUM_USKUTECNENI   =  3;
  /**
   * <code>S_DATUM_SPLATNOSTI</code> datum splatnosti
   */
  public static final int S_DATUM_SPLATNOSTI    =  4;
  /**
   * <code>S_CASTKA</code> částka
   */
  public static final int S_CASTKA              =  5;
  /**
   * <code>S_CASTKA_CM</code> částka v cizí měně
   */
  public static final int S_CASTKA_CM           =  6;
  /**
   * <code>S_PRIJATO</code> částka uhrazená v CZK
   */
  public static final int S_PRIJATO             =  7;
  /**
   * <code>S_PRIJATO_CM</code> částka uhrazená v CM
   */
  public static final int S_PRIJATO_CM          =  8;
  /**
   * <code>S_KOD_CM</code> kód měny
   */
  public static final int S_KOD_CM              =  9;
  /**
   * <code>S_PARTNER</code> kód partnera
   */
  public static final int S_PARTNER             = 10;
  /**
   * <code>S_TEXT</code> text (popis dokladu)
   */
  public static final int S_TEXT                = 11;

  /**
   * The base panel must be built with the data before jbInit adds columns to it, so this call
   * order is fixed.
   */
  public GrantPanelSeznam(OKInternalFrameOKbaseOne iFrame, TableData _data) {
    super(iFrame, _data);
    jbInit();
  }

  /**
   * Columns are added in the same order as their S_ numbers, 0 through 11. The two received-amount
   * columns reuse the generic paid getters, with their header text passed in.
   */
  private void jbInit() {
    pridejSloupec( getSTyp( S_TYP ) );
    pridejSloupec( getSCisloUplne( S_CISLO_UPLNE ) );
    pridejSloupec( getSDatumVystaveni( S_DATUM_VYSTAVENI ) );
    pridejSloupec( getSDatumUskutecneni( S_DATUM_USKUTECNENI ) );
    pridejSloupec( getSDatumSplatnosti( S_DATUM_SPLATNOSTI ) );
    pridejSloupec( getSCastka( S_CASTKA ) );
    pridejSloupec( getSCastkaCM( S_CASTKA_CM ) );
    pridejSloupec( getSUhrazeno( S_PRIJATO,"Přijato" ) );
    pridejSloupec( getSUhrazenoCM( S_PRIJATO_CM, "Přijato CM" ) );
    pridejSloupec( getSKodCM( S_KOD_CM ) );
    pridejSloupec( getSPartner( S_PARTNER ) );
    pridejSloupec( getSText( S_TEXT ) );
  }
  /**
   * The new-grant action is sent without a row, unlike the edit and detail actions, which pass the
   * currently selected row.
   */
  public void ActionNovy() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce( new ObjectAkce( 361 ) );
  }
  public void ActionOprav() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce( new ObjectAkce( 363, getVybranyRadek() ) );
  }
  public void ActionDetail() {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce( new ObjectAkce( 364, getVybranyRadek() ) );
  }
  public void updateDokladDenik(int akce, DokladDenik _data) {
    updateDokladDenik(akce, _data.getDoklad());
  }
  /**
   * Documents that are not grants are ignored, so the list reacts only to changes of its own
   * document kind.
   */
  public void updateDokladDenik(int akce, TableRowDoklad _data) {
    if ( _data.isGrant() )
      updateDokladDenikView(akce, _data);
  }
	/**
	 * Editing is allowed only while a row is selected, and the edit action passes that same row.
	 */
	public boolean povolOprav() {
		return getVybranyRadek() != null;
	}
}
