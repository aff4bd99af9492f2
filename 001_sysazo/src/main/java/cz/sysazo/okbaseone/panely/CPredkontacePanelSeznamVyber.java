/*
 * Selection list of predkontace. It adds all ten parent columns in a fixed order, returns the
 * chosen row as its result and confirms the choice through the enclosing frame on double-click.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.ObjectAkcePopup;

/**
* Seznam predkontaci pro vyber.
*/
public class CPredkontacePanelSeznamVyber
  extends CPredkontacePanelSeznam
  implements InterfaceAkce {
  /**
   * Column indices 0 to 9, passed as cislo to the parent's column getters in this same order.
   */
  public static final int S_KOD = 0;
  public static final int S_TYP = 1;
  public static final int S_FUNKCE = 2;
  public static final int S_TEXT = 3;
  public static final int S_USM = 4;
  public static final int S_UAM = 5;
  public static final int S_USD = 6;
  public static final int S_UAD = 7;
  public static final int S_AKCE_1 = 8;
  public static final int S_AKCE_2 = 9;

  public CPredkontacePanelSeznamVyber() {
    jbInit();
  }

  public CPredkontacePanelSeznamVyber(OKInternalFrameOKbaseOne _frame,
                                   TableData _data) {
    super(_frame,_data);
    jbInit();
  }

  /**
   * This private jbInit does not replace the parent's. The parent constructor runs its own first,
   * and then this one adds the columns.
   */
  private void jbInit() {
    pridejSloupec(getSKod(S_KOD));
    pridejSloupec(getSTyp(S_TYP));
    pridejSloupec(getSFunkce(S_FUNKCE));
    pridejSloupec(getSText(S_TEXT));
    pridejSloupec(getSUsm(S_USM));
    pridejSloupec(getSUam(S_UAM));
    pridejSloupec(getSUsd(S_USD));
    pridejSloupec(getSUad(S_UAD));
    pridejSloupec(getSAkce1(S_AKCE_1));
    pridejSloupec(getSAkce2(S_AKCE_2));
  }

  /**
   * Nic nedela.
   */
  public void stopEditaceTabulek() {
  }

  /**
   * Returns the selected row wrapped with code 159 only when getStav is 7; in every other state
   * the result is an ObjectAkce with -1.
   */
  public Object getVysledek() {
    if (getStav()==7) {
      return new ObjectAkcePopup(159,getVybranyRadek());
    }
    return new ObjectAkce(-1);
  }

  /**
   * The enclosing frame must be an OKInternalFrameDFrm, or the cast throws; the clicked row
   * argument is not used.
   */
  public void doubleClick(TableRow tr) {
    ((OKInternalFrameDFrm)frame).ActionOK();
  }

}
