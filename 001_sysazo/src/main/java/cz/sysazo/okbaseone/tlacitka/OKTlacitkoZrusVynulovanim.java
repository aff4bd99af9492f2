/*
 * Toolbar button with the I_ZRUS_VYNULOVANIM icon; jbInit, run once from the constructor, also
 * sets its tooltip. Listeners of InterfaceActionZrusVynulovanim are added and removed via the
 * inherited addAction and removeAction, and action calls their ActionZrusVynulovanim.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusVynulovanim;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class OKTlacitkoZrusVynulovanim extends OKTlacitkoToolBarOKb1 {
  public OKTlacitkoZrusVynulovanim() {
    jbInit();
  }

  private void jbInit() {
    setIcon(Ikony.I_ZRUS_VYNULOVANIM);
    setToolTipText("Zru\u0161en\u00ed dokladu vynulov\u00e1n\u00edm");
  }

  public synchronized void addActionZrusVynulovanim(InterfaceActionZrusVynulovanim listener) {
    addAction(listener);
  }

  /**
   * Locks the same monitor as the add method.
   */
  public synchronized void removeActionZrusVynulovanim(InterfaceActionZrusVynulovanim listener) {
    removeAction(listener);
  }

  public void action(EventListener listener, ActionEvent event) {
    ( (InterfaceActionZrusVynulovanim) listener).ActionZrusVynulovanim();
  }
}
