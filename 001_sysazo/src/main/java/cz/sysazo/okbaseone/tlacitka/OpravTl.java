/*
 * Toolbar button with the I_OPRAV icon and a tooltip. addAkce and removeAkce take
 * InterfaceActionOpravOKb1 listeners, and action calls their ActionOprav method.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class OpravTl extends OKTlacitkoToolBarOKb1 {

  public OpravTl() {
    jbInit();
  }

  private void jbInit() {
    setIcon(Ikony.I_OPRAV);
    setToolTipText("Oprava");
  }

  /**
   * Synchronized with removeAkce on the button, passing the listener on to the inherited
   * addAction.
   */
  public synchronized void addAkce(InterfaceActionOpravOKb1 listener) {
    addAction(listener);
  }

  public synchronized void removeAkce(InterfaceActionOpravOKb1 listener) {
    removeAction(listener);
  }

  public void action(EventListener listener, ActionEvent event) {
    ( (InterfaceActionOpravOKb1) listener).ActionOprav();
  }
}
