/*
 * Small toolbar button with the I_PREPOCTI icon and a preferred size of 20 by 20 pixels; it adds
 * no listener wiring of its own.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.lib.gui.tlacitka.OKTlacitkoToolBar;
import cz.sysazo.okbaseone.Ikony;

import java.awt.Dimension;

/**
 * TlacitkoPrepocti </P>
 * Male tlacitko s ikonou prepoctu.
 */
public class TlacitkoPrepocti
    extends OKTlacitkoToolBar {

  public TlacitkoPrepocti() {
    jbInit();
  }

  private void jbInit() {
    setPreferredSize(new Dimension(20, 20));
    setIcon(Ikony.I_PREPOCTI);
  }
}
