/*
 * Confirm button with the confirmation icon, held at a fixed 43 by 43 pixels.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.lib.gui.tlacitka.OKButtonOK;
import cz.sysazo.okbaseone.Ikony;

import java.awt.Dimension;

/**
 * Button potvrzení. 
 */
public class OKButtonOKb1 extends OKButtonOK
{
  public OKButtonOKb1()
  {
    setIcon(Ikony.I_POTVRZENI);
    
    // The same size for all three bounds keeps the button square in any layout.
    Dimension velikost = new Dimension(43,43);
    
    setPreferredSize(velikost);
    setMinimumSize(velikost);
    setMaximumSize(velikost);
  }
}
