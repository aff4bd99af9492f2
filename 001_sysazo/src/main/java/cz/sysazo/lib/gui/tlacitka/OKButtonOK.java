/*
 * OK button that on each press calls ActionOK on every registered listener, in registration order.
 */
package cz.sysazo.lib.gui.tlacitka;

import cz.sysazo.lib.gui.event.InterfaceActionOK;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Tlačítko OK: po stisku zavolá ActionOK() všech posluchačů.
 */
public class OKButtonOK extends OKButton {

  private Vector listeners = new Vector();

  public OKButtonOK() {
    addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Size is re-read each pass, so a listener added during dispatch also runs; duplicates run
        // twice.
        for (int i = 0; i < listeners.size(); i++) {
          ((InterfaceActionOK) listeners.get(i)).ActionOK();
        }
      }
    });
  }

  public synchronized void addActionOKListener(InterfaceActionOK l) {
    listeners.add(l);
  }

}
