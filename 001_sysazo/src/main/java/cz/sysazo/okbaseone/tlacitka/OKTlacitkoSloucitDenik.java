/*
 * Toolbar button that merges two journal items; it sets its icon and tooltip, and action calls
 * ActionSloucitDenik on each listener registered through addActionSloucitDenik.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionSloucitDenik;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Tlačítko pro sloučení dvou položek deníku.
 */
public class OKTlacitkoSloucitDenik extends OKTlacitkoToolBarOKb1
{
  public OKTlacitkoSloucitDenik()
  {
    jbInit();
  }
  
  private void jbInit()
  {
    setIcon(Ikony.I_SLOUCIT_DENIK);
    setToolTipText("Sloučit dvě položky deníku");
  }
  

  /**
   * Přidá listener akce
   */
  public synchronized void addActionSloucitDenik(InterfaceActionSloucitDenik l)
  {
    addAction(l);
  }

  
  /**
   * Odstraní listener akce
   */
  public synchronized void removeActionSloucitDenik(InterfaceActionSloucitDenik l)
  {
    removeAction(l);
  }
  
  
  /**
   * Only InterfaceActionSloucitDenik listeners pass this cast.
   */
  public void action(EventListener l, ActionEvent e)
  {
    ((InterfaceActionSloucitDenik)l).ActionSloucitDenik();
  }
  
}
