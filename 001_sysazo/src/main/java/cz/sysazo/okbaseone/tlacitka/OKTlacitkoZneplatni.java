/*
 * Toolbar button with the I_ZNEPLATNI icon and a tooltip whose action casts the listener it
 * receives to InterfaceActionZneplatni and calls ActionZneplatni.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZneplatni;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class OKTlacitkoZneplatni extends OKTlacitkoToolBarOKb1 {
  public OKTlacitkoZneplatni() {
    jbInit();
  }

  private void jbInit() {
    setIcon(Ikony.I_ZNEPLATNI);
    setToolTipText("Zneplatn\u011bn\u00ed");
  }

  /**
   * Typed wrapper, so only InterfaceActionZneplatni listeners reach addAction through this method.
   */
  public synchronized void addActionZneplatni(InterfaceActionZneplatni listener) {
    addAction(listener);
  }

  public synchronized void removeActionZneplatni(InterfaceActionZneplatni listener) {
    removeAction(listener);
  }

  public void action(EventListener listener, ActionEvent event) {
    ( (InterfaceActionZneplatni) listener).ActionZneplatni();
  }
}
