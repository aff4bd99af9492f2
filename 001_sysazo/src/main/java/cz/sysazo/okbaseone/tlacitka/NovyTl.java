/*
 * Toolbar button for creating a new record, with its own icon and tooltip; action forwards the
 * press to each InterfaceActionNovy listener registered through addActionNovy.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.okbaseone.Ikony;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Tlačítko přidání záznamu.
 */
public class NovyTl extends OKTlacitkoToolBarOKb1
{
  public NovyTl()
  {
    jbInit();
  }
  
  private void jbInit()
  {
    setIcon(Ikony.I_NOVY);
    setToolTipText("Nový");
  }
  
  
  /**
   * Přidá listener akce
   */
  public synchronized void addActionNovy(InterfaceActionNovy l)
  {
    addAction(l);
  }
  
  
  /**
   * Odstraní listener akce
   */
  public synchronized void removeActionNovy(InterfaceActionNovy l)
  {
    removeAction(l);
  }

  
  
  /**
   * The cast assumes the listener came in through addActionNovy; any other listener type fails
   * with ClassCastException.
   */
  public void action(EventListener l, ActionEvent e)
  {
    ((InterfaceActionNovy)l).ActionNovy();
  }
  
}
