package cz.sysazo.okbaseone.panely.pokladniDoklad;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**  Volá metodu pro přepočet kurzu mezi cizími měnami   */
class PDUhradaPanelVypocetKurzuCMxCMx extends FocusAdapter {
  final PDUhradaPanel outer;

  /**
   * Runs on every focus loss. This is the only listener here that calls spoctiKurzCMx_CMx.
   */
  public void focusLost(FocusEvent ev) {
      outer.spoctiKurzCMx_CMx();
  }

  PDUhradaPanelVypocetKurzuCMxCMx(PDUhradaPanel outer) {
    this.outer = outer;
  }
}
