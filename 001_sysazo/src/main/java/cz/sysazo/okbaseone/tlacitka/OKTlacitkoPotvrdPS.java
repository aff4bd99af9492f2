/*
 * Toolbar button for the final confirmation of PS entry; it sets its icon and tooltip, and action
 * calls ActionPotvrdPS on each listener registered through addActionPotvrdPS.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionPotvrdPS;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Tlačítko pro potvrzení vstupu PS.
 */
public class OKTlacitkoPotvrdPS extends OKTlacitkoToolBarOKb1
{
  public OKTlacitkoPotvrdPS()
  {
    jbInit();
  }
  
  private void jbInit()
  {
    setIcon(Ikony.I_POTVRD_PS);
    setToolTipText("Definitivní potvrzení PS");
  }
  
  
  /**
   * Přidá listener akce
   */
  public synchronized void addActionPotvrdPS(InterfaceActionPotvrdPS l)
  {
    addAction(l);
  }
  
  
  /**
   * Odstraní listener akce
   */
  public synchronized void removeActionPotvrdPS(InterfaceActionPotvrdPS l)
  {
    removeAction(l);
  }

  
  
  /**
   * The cast requires listeners added through addActionPotvrdPS.
   */
  public void action(EventListener l, ActionEvent e)
  {
    ((InterfaceActionPotvrdPS)l).ActionPotvrdPS();
  }
  
  
}
