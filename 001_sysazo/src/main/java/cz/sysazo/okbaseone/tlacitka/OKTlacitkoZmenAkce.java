/*
 * Toolbar button that sets the I_ZMENIT_AKCE icon and a tooltip at construction. It hands each
 * listener it is given to InterfaceActionZmenAkce.ActionZmenAkce, and typed add and remove methods
 * wrap the inherited addAction and removeAction.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZmenAkce;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class OKTlacitkoZmenAkce extends OKTlacitkoToolBarOKb1 {
  public OKTlacitkoZmenAkce() {
    jbInit();
  }

  private void jbInit() {
    setIcon(Ikony.I_ZMENIT_AKCE);
    setToolTipText("Zm\u011bnit akce");
  }

  public synchronized void addActionZmenAkce(InterfaceActionZmenAkce listener) {
    addAction(listener);
  }

  public synchronized void removeActionZmenAkce(InterfaceActionZmenAkce listener) {
    removeAction(listener);
  }

  /**
   * The cast relies on registration going through addActionZmenAkce.
   */
  public void action(EventListener listener, ActionEvent event) {
    ( (InterfaceActionZmenAkce) listener).ActionZmenAkce();
  }
}
