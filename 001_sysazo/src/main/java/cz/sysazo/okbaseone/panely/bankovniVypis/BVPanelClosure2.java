package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVPanelClosure2 extends FocusAdapter {
  final BVPanel panel;

  public void focusLost(FocusEvent ev) {
    panel.zjistiPocetPolozek();
  }

  BVPanelClosure2(BVPanel panel) {
    this.panel = panel;
  }
}
