/*
 * Toolbar button with the I_ZRUS icon and a tooltip. addAkce and removeAkce take
 * InterfaceActionZrusOKb1 listeners, and action invokes their ActionZrus method.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class ZrusTl extends OKTlacitkoToolBarOKb1 {
  public ZrusTl() {
    jbInit();
  }

  private void jbInit() {
    setIcon(Ikony.I_ZRUS);
    setToolTipText("Zru\u0161");
  }

  public synchronized void addAkce(InterfaceActionZrusOKb1 listener) {
    addAction(listener);
  }

  public synchronized void removeAkce(InterfaceActionZrusOKb1 listener) {
    removeAction(listener);
  }

  /**
   * The cast matches the only listener type addAkce accepts.
   */
  public void action(EventListener listener, ActionEvent event) {
    ( (InterfaceActionZrusOKb1) listener).ActionZrus();
  }
}
