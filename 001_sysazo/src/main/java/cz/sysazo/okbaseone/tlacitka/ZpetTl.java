/*
 * Toolbar button with the I_ZPET icon and a tooltip. InterfaceActionZpet listeners come and go via
 * addAkce and removeAkce, and action calls their ActionZpet.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZpet;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class ZpetTl extends OKTlacitkoToolBarOKb1 {
  public ZpetTl() {
    jbInit();
  }

  private void jbInit() {
    setIcon(Ikony.I_ZPET);
    setToolTipText("Zav\u0159en\u00ed formul\u00e1\u0159e");
  }

  /**
   * Synchronized on the button, as is removeAkce, before delegating to addAction.
   */
  public synchronized void addAkce(InterfaceActionZpet listener) {
    addAction(listener);
  }

  public synchronized void removeAkce(InterfaceActionZpet listener) {
    removeAction(listener);
  }

  public void action(EventListener listener, ActionEvent event) {
    ( (InterfaceActionZpet) listener).ActionZpet();
  }
}
