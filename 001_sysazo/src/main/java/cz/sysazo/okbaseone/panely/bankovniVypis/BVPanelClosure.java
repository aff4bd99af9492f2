package cz.sysazo.okbaseone.panely.bankovniVypis;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BVPanelClosure extends FocusAdapter {
  final BVPanel panel;

  public void focusLost(FocusEvent ev) {
    panel.vypoctiKurz();
  }

  BVPanelClosure(BVPanel panel) {
    this.panel = panel;
  }
}
