/*
 * Focus listener that calls zjistiPocetPolozek on its BVPanel each time the watched field loses
 * focus.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVPanelZjisteniPoctuPolozek extends FocusAdapter {
  final BVPanel panel;

  public void focusLost(FocusEvent ev) {
    panel.zjistiPocetPolozek();
  }

  BVPanelZjisteniPoctuPolozek(BVPanel panel) {
    this.panel = panel;
  }
}
