package cz.sysazo.okbaseone.panely.pokladniDoklad;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**  Volá metodu pro výpočet kurzu   */
class PDUhradaPanelClosure4 extends FocusAdapter {
  final PDUhradaPanel outer;

  public void focusLost(FocusEvent ev) {
      outer.spoctiKurz();
  }

  PDUhradaPanelClosure4(PDUhradaPanel outer) {
    this.outer = outer;
  }
}
