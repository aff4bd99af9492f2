package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVPanelClosure4 extends FocusAdapter {
  final BVPanel panel;

  public void focusLost(FocusEvent ev) {
    panel.prepoctiPlatbu();
  }

  BVPanelClosure4(BVPanel panel) {
    this.panel = panel;
  }
}
