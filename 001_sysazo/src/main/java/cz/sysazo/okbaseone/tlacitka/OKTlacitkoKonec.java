/*
 * Close button that extends OKTlacitkoToolBar directly, so it sets only an icon and gets none of
 * the size, hover border or Enter binding of OKTlacitkoToolBarOKb1. action calls ActionClose on
 * registered listeners.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.lib.gui.event.InterfaceActionClose;
import cz.sysazo.lib.gui.tlacitka.OKTlacitkoToolBar;
import cz.sysazo.okbaseone.Ikony;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Tlačítko konec.
 */
public class OKTlacitkoKonec extends OKTlacitkoToolBar
{
  public OKTlacitkoKonec()
  {
    jbInit();
  }
  
  private void jbInit()
  {
    setIcon(Ikony.I_KONEC);
  }
  
  public synchronized void addActionClose(InterfaceActionClose l)
  {
    addAction(l);
  }
  
  public synchronized void removeActionClose(InterfaceActionClose l)
  {
    removeAction(l);
  }
  

  /**
   * The cast expects listeners added through addActionClose.
   */
  public void action(EventListener l, ActionEvent e) {
    ((InterfaceActionClose)l).ActionClose();
  }
  
}
