/*
 * Focus listener that calls spoctiKurz on the owning payment panel on every focus loss, the same
 * call PDUhradaPanelVypocetKurzuCZKCM makes.
 */
package cz.sysazo.okbaseone.panely.pokladniDoklad;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**  Volá metodu pro výpočet kurzu   */
class PDUhradaPanelVypocetKurzuCMCZK extends FocusAdapter {
  final PDUhradaPanel outer;

  public void focusLost(FocusEvent ev) {
      outer.spoctiKurz();
  }

  PDUhradaPanelVypocetKurzuCMCZK(PDUhradaPanel outer) {
    this.outer = outer;
  }
}
