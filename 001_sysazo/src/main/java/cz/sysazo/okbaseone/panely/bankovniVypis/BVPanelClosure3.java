package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVPanelClosure3 extends FocusAdapter {
  final BVPanel panel;

  public void focusLost(FocusEvent ev) {
    panel.najdiKurz();
    panel.prepoctiPlatbu();
  }

  BVPanelClosure3(BVPanel panel) {
    this.panel = panel;
  }
}
