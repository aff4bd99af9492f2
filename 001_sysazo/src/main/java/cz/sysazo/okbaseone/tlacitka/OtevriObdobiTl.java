/*
 * Toolbar button with the I_OTEVRENI_OBDOBI icon and a tooltip, set once by jbInit from the
 * constructor. Listeners implement InterfaceActionOtevreniZavObdobi and are registered by addAkce
 * and removeAkce over the inherited addAction and removeAction; action calls their
 * ActionOtevriObdobi.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOtevreniZavObdobi;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class OtevriObdobiTl extends OKTlacitkoToolBarOKb1 {
  public OtevriObdobiTl() {
    jbInit();
  }

  private void jbInit() {
    setIcon(Ikony.I_OTEVRENI_OBDOBI);
    setToolTipText("Otev\u0159en\u00ed zav\u0159en\u00e9ho \u00fa\u010detn\u00edho obdob\u00ed");
  }

  public synchronized void addAkce(InterfaceActionOtevreniZavObdobi
                                   listener) {
    addAction(listener);
  }

  public synchronized void removeAkce(InterfaceActionOtevreniZavObdobi
                                      listener) {
    removeAction(listener);
  }

  /**
   * The cast holds because addAkce only accepts that interface.
   */
  public void action(EventListener listener, ActionEvent event) {
    ( (InterfaceActionOtevreniZavObdobi) listener).ActionOtevriObdobi();
  }
}
