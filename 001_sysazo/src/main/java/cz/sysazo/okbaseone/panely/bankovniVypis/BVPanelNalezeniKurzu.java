/*
 * Focus listener: each time the watched field loses focus, it calls panel.najdiKurz and then
 * panel.prepoctiPlatbu, in that order.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVPanelNalezeniKurzu extends FocusAdapter {
  final BVPanel panel;

  public void focusLost(FocusEvent ev) {
    panel.najdiKurz();
    panel.prepoctiPlatbu();
  }

  BVPanelNalezeniKurzu(BVPanel panel) {
    this.panel = panel;
  }
}
