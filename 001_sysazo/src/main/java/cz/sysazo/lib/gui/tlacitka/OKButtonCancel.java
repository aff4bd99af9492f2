/*
 * Cancel button that on each press calls ActionCancel on every registered listener, in
 * registration order.
 */
package cz.sysazo.lib.gui.tlacitka;

import cz.sysazo.lib.gui.event.InterfaceActionCancel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Tlačítko Storno: po stisku zavolá ActionCancel() všech posluchačů.
 */
public class OKButtonCancel extends OKButton {

  private Vector listeners = new Vector();

  public OKButtonCancel() {
    addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Size is re-read each pass, so a listener added during dispatch also runs for this press;
        // duplicates run twice.
        for (int i = 0; i < listeners.size(); i++) {
          ((InterfaceActionCancel) listeners.get(i)).ActionCancel();
        }
      }
    });
  }

  public synchronized void addActionCancelListener(InterfaceActionCancel l) {
    listeners.add(l);
  }

}
