/*
 * Toolbar button with the I_OBNOV_PLATNOST icon and a tooltip. Unlike the OKTlacitko buttons, its
 * listener methods are named addAkce and removeAkce; they take InterfaceActionObnovPlatnost and
 * delegate to addAction and removeAction.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionObnovPlatnost;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class ObnovPlatnostTl extends OKTlacitkoToolBarOKb1 {
  public ObnovPlatnostTl() {
    jbInit();
  }

  private void jbInit() {
    setIcon(Ikony.I_OBNOV_PLATNOST);
    setToolTipText("Obnoven\u00ed platnosti");
  }

  public synchronized void addAkce(InterfaceActionObnovPlatnost listener) {
    addAction(listener);
  }

  public synchronized void removeAkce(InterfaceActionObnovPlatnost listener) {
    removeAction(listener);
  }

  /**
   * Forwards to ActionObnovPlatnost after casting to the registered type.
   */
  public void action(EventListener listener, ActionEvent event) {
    ( (InterfaceActionObnovPlatnost) listener).ActionObnovPlatnost();
  }
}
