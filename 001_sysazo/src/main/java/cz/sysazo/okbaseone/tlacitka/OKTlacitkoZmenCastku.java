/*
 * Toolbar button with the I_ZMENIT_CASTKU icon whose listeners implement
 * InterfaceActionZmenCastku. They are registered and removed by typed wrappers over the inherited
 * addAction and removeAction, and action calls their ActionZmenCastku.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZmenCastku;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class OKTlacitkoZmenCastku extends OKTlacitkoToolBarOKb1 {
  public OKTlacitkoZmenCastku() {
    jbInit();
  }

  private void jbInit() {
    setIcon(Ikony.I_ZMENIT_CASTKU);
    setToolTipText("Zm\u011bnit \u010d\u00e1stku v polo\u017ece");
  }

  /**
   * Both registration methods lock the button instance, so they run one at a time.
   */
  public synchronized void addActionZmenCastku(InterfaceActionZmenCastku listener) {
    addAction(listener);
  }

  public synchronized void removeActionZmenCastku(InterfaceActionZmenCastku listener) {
    removeAction(listener);
  }

  public void action(EventListener listener, ActionEvent event) {
    ( (InterfaceActionZmenCastku) listener).ActionZmenCastku();
  }
}
