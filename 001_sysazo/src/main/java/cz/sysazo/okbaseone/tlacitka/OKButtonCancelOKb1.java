/*
 * Cancel button with the cancel icon, held at a fixed 43 by 43 pixels.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.lib.gui.tlacitka.OKButtonCancel;
import cz.sysazo.okbaseone.Ikony;

import java.awt.Dimension;

/**
 * Button přerušení. 
 */
public class OKButtonCancelOKb1 extends OKButtonCancel
{
  public OKButtonCancelOKb1()
  {
    setIcon(Ikony.I_CANCEL);
    
    // Preferred, minimum and maximum get the same size so layout managers neither stretch nor
    // shrink the button.
    Dimension velikost = new Dimension(43,43);
    
    setPreferredSize(velikost);
    setMinimumSize(velikost);
    setMaximumSize(velikost);
  }
}
