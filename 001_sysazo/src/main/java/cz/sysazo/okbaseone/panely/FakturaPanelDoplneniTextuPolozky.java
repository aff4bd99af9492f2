/*
 * Focus listener that passes each focus-lost event unchanged to panel.textField_focusLost.
 * Focus-gained events keep FocusAdapter's empty default.
 */
package cz.sysazo.okbaseone.panely;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FakturaPanelDoplneniTextuPolozky extends FocusAdapter {
    final FakturaPanel panel;

    @Override
    public void focusLost(FocusEvent e) {
        panel.textField_focusLost(e);
    }
    
     FakturaPanelDoplneniTextuPolozky(FakturaPanel panel) {
      this.panel = panel;
    }
  }
