/*
 * Focus listener that calls prepoctiPlatbu on its BVPanel each time the watched field loses focus.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVPanelPrepocetPlatby extends FocusAdapter {
  final BVPanel panel;

  public void focusLost(FocusEvent ev) {
    panel.prepoctiPlatbu();
  }

  BVPanelPrepocetPlatby(BVPanel panel) {
    this.panel = panel;
  }
}
