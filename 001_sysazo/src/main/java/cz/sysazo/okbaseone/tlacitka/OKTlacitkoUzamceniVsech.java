/*
 * Toolbar button for one document action: the constructor sets its icon and tooltip, and listeners
 * of InterfaceActionUzamceniVsech are added and removed through typed wrappers over the inherited
 * addAction and removeAction. action forwards to a listener's ActionUzamceniVsech method.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionUzamceniVsech;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class OKTlacitkoUzamceniVsech extends OKTlacitkoToolBarOKb1 {

  public OKTlacitkoUzamceniVsech() {
    jbInit();
  }

  private void jbInit() {
    setIcon(Ikony.I_UZAMCENI_VSECH);
    setToolTipText("Uzam\u010den\u00ed nebo schv\u00e1len\u00ed v\u0161ech vybran\u00fdch doklad\u016f");
  }

  /**
   * Synchronized on the button, like the remove method, so the two cannot run at the same time on
   * one instance.
   */
  public synchronized void addActionUzamceniVsech(InterfaceActionUzamceniVsech listener) {
    addAction(listener);
  }

  public synchronized void removeActionUzamceniVsech(InterfaceActionUzamceniVsech listener) {
    removeAction(listener);
  }

  /**
   * Casts to InterfaceActionUzamceniVsech, the only type the typed add method accepts.
   */
  public void action(EventListener listener, ActionEvent event) {
    ( (InterfaceActionUzamceniVsech) listener).ActionUzamceniVsech();
  }

}
