package cz.sysazo.okbaseone.panely;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FakturaPanelClosure3 extends FocusAdapter {
    final FakturaPanel panel;

    @Override
    public void focusLost(FocusEvent e) {
        panel.textField_focusLost(e);
    }
    
     FakturaPanelClosure3(FakturaPanel panel) {
      this.panel = panel;
    }
  }
