/*
 * Focus listener that calls vypoctiKurz on its BVPanel each time the watched field loses focus.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVPanelVypocetKurzu extends FocusAdapter {
  final BVPanel panel;

  public void focusLost(FocusEvent ev) {
    panel.vypoctiKurz();
  }

  BVPanelVypocetKurzu(BVPanel panel) {
    this.panel = panel;
  }
}
