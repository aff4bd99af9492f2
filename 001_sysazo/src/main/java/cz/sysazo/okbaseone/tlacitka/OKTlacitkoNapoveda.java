/*
 * Help button on the common toolbar base; it sets the help icon and tooltip, and action calls
 * ActionHelp on each InterfaceActionHelp listener registered through addActionHelp.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.lib.gui.event.InterfaceActionHelp;
import cz.sysazo.okbaseone.Ikony;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Tlačítko nápověda.
 */
public class OKTlacitkoNapoveda extends OKTlacitkoToolBarOKb1
{
  public OKTlacitkoNapoveda()
  {
    jbInit();
  }
  
  private void jbInit()
  {
    setIcon(Ikony.I_NAPOVEDA);
    setToolTipText("Nápověda");
  }
    
  public synchronized void addActionHelp(InterfaceActionHelp l)
  {
    addAction(l);
  }
  
  public synchronized void removeActionHelp(InterfaceActionHelp l)
  {
    removeAction(l);
  }
  
  
  /**
   * The cast assumes registration went through addActionHelp.
   */
  public void action(EventListener l, ActionEvent e) {
    ((InterfaceActionHelp)l).ActionHelp();
  }
  
}
