package cz.sysazo.lib.gui.tlacitka;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventListener;
import java.util.Vector;

/**
 * Tlačítko nástrojové lišty: po stisku zavolá action(l, e) pro každého
 * přidaného posluchače; potomci v action() volají metodu svého rozhraní.
 */
public class OKTlacitkoToolBar extends OKButton {

  private Vector actionListeners = new Vector();

  public OKTlacitkoToolBar() {
    addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Object[] posluchaci = actionListeners.toArray();
        for (int i = 0; i < posluchaci.length; i++) {
          action((EventListener) posluchaci[i], e);
        }
      }
    });
  }

  public synchronized void addAction(EventListener l) {
    actionListeners.add(l);
  }

  public synchronized void removeAction(EventListener l) {
    actionListeners.remove(l);
  }

  /**
   * Provede akci pro jednoho posluchače; potomci přepisují.
   * @param l posluchač
   * @param e událost stisku
   */
  public void action(EventListener l, ActionEvent e) {
  }

}
