/*
 * Toolbar button with the I_ZMENIT_UCET icon and a tooltip, set by jbInit from the constructor.
 * InterfaceActionZmenUcet listeners are kept through the inherited addAction and removeAction.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZmenUcet;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class OKTlacitkoZmenUcet extends OKTlacitkoToolBarOKb1 {
  public OKTlacitkoZmenUcet() {
    jbInit();
  }

  private void jbInit() {
    setIcon(Ikony.I_ZMENIT_UCET);
    setToolTipText("Zm\u011bnit \u00fa\u010det syntetick\u00fd a analytick\u00fd");
  }

  public synchronized void addActionZmenUcet(InterfaceActionZmenUcet listener) {
    addAction(listener);
  }

  public synchronized void removeActionZmenUcet(InterfaceActionZmenUcet listener) {
    removeAction(listener);
  }

  /**
   * Invokes ActionZmenUcet; a listener of any other type would make the cast throw
   * ClassCastException.
   */
  public void action(EventListener listener, ActionEvent event) {
    ( (InterfaceActionZmenUcet) listener).ActionZmenUcet();
  }
}
