package cz.sysazo.okbaseone.panely.pokladniDoklad;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**  Volá metody pro vyplnění správného kurzu   */
class PDUhradaPanelClosure2 extends FocusAdapter {
  final PDUhradaPanel outer;

  public void focusLost(FocusEvent ev) {
      outer.najdiKurz();
  }

  PDUhradaPanelClosure2(PDUhradaPanel outer) {
    this.outer = outer;
  }
}
