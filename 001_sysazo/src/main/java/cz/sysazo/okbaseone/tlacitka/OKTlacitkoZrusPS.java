/*
 * Toolbar button carrying the I_ZRUS_PS icon and a tooltip. It accepts InterfaceActionZrusPS
 * listeners through synchronized wrappers over addAction and removeAction and forwards to their
 * ActionZrusPS method.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusPS;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class OKTlacitkoZrusPS extends OKTlacitkoToolBarOKb1 {
  public OKTlacitkoZrusPS() {
    jbInit();
  }

  private void jbInit() {
    setIcon(Ikony.I_ZRUS_PS);
    setToolTipText("Zru\u0161en\u00ed potvrzen\u00ed PS");
  }

  public synchronized void addActionZrusPS(InterfaceActionZrusPS listener) {
    addAction(listener);
  }

  public synchronized void removeActionZrusPS(InterfaceActionZrusPS listener) {
    removeAction(listener);
  }

  /**
   * The cast matches the type addActionZrusPS accepts.
   */
  public void action(EventListener listener, ActionEvent event) {
    ( (InterfaceActionZrusPS) listener).ActionZrusPS();
  }
}
