/*
 * Focus listener that calls najdiKurz on the owning payment panel each time focus leaves the field
 * it is attached to.
 */
package cz.sysazo.okbaseone.panely.pokladniDoklad;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**  Volá metody pro vyplnění správného kurzu   */
class PDUhradaPanelNalezeniKurzu extends FocusAdapter {
  final PDUhradaPanel outer;

  public void focusLost(FocusEvent ev) {
      outer.najdiKurz();
  }

  PDUhradaPanelNalezeniKurzu(PDUhradaPanel outer) {
    this.outer = outer;
  }
}
