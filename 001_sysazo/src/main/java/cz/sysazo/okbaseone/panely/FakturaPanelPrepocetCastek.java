/*
 * Focus listener that calls panel.prepoctiCastky whenever the watched component loses focus. The
 * event object itself is never inspected.
 */
package cz.sysazo.okbaseone.panely;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

  class FakturaPanelPrepocetCastek extends FocusAdapter {
  	final FakturaPanel panel;

  	@Override
    public void focusLost(FocusEvent ev) {
  	  panel.prepoctiCastky();
    }

  	FakturaPanelPrepocetCastek(FakturaPanel panel) {
      this.panel = panel;
    }
  }
