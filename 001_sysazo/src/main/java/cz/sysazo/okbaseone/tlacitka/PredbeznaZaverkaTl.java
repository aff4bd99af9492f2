/*
 * Toolbar button with the I_PREDBEZNA_ZAVERKA icon and a tooltip. addAkce and removeAkce register
 * InterfaceActionPredbeznaZaverka listeners through the inherited addAction and removeAction, and
 * action forwards to ActionPredbeznaZaverka.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionPredbeznaZaverka;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class PredbeznaZaverkaTl extends OKTlacitkoToolBarOKb1 {
  public PredbeznaZaverkaTl() {
    jbInit();
  }

  private void jbInit() {
    setIcon(Ikony.I_PREDBEZNA_ZAVERKA);
    setToolTipText("P\u0159edb\u011b\u017en\u00e1 z\u00e1v\u011brka");
  }

  public synchronized void addAkce(InterfaceActionPredbeznaZaverka listener) {
    addAction(listener);
  }

  public synchronized void removeAkce(InterfaceActionPredbeznaZaverka listener) {
    removeAction(listener);
  }

  /**
   * A listener of another type added straight through addAction would fail this cast with
   * ClassCastException.
   */
  public void action(EventListener listener, ActionEvent event) {
    ((InterfaceActionPredbeznaZaverka) listener).ActionPredbeznaZaverka();
  }
}
