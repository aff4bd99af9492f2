/*
 * Toolbar button for searching; it shows the search icon and tooltip, and action passes the press
 * to ActionHledej on each listener registered through addActionHledej.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Tlačítko výhledání.
 */
public class OKTlacitkoHledej extends OKTlacitkoToolBarOKb1
{
  public OKTlacitkoHledej()
  {
    jbInit();
  }
  
  private void jbInit()
  {
    setIcon(Ikony.I_HLEDEJ);
    setToolTipText("Vyhledání");
  }
  
  
  /**
   * Přidá listener akce
   */
  public synchronized void addActionHledej(InterfaceActionHledej l)
  {
    addAction(l);
  }
  
  
  /**
   * Odstraní listener akce
   */
  public synchronized void removeActionHledej(InterfaceActionHledej l)
  {
    removeAction(l);
  }
  

  /**
   * The cast to InterfaceActionHledej requires registration through addActionHledej; other
   * listeners cause ClassCastException.
   */
  public void action(EventListener l, ActionEvent e)
  {
    ((InterfaceActionHledej)l).ActionHledej();
  }
  
}
