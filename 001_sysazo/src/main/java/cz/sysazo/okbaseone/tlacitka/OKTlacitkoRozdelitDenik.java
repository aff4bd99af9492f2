/*
 * Toolbar button that splits a journal entry into two items; it sets its icon and tooltip, and
 * action calls ActionRozdelDenik on each listener registered through addActionRozdelitDenik.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionRozdelitDenik;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Tlačítko pro rozdělení deníku na dvě položky.
 */
public class OKTlacitkoRozdelitDenik extends OKTlacitkoToolBarOKb1
{
  public OKTlacitkoRozdelitDenik()
  {
    jbInit();
  }
  
  private void jbInit()
  {
    setIcon(Ikony.I_ROZDELIT_DENIK);
    setToolTipText("Rozdělit deník na dvě položky");
  }
  

  /**
   * Přidá listener akce
   */
  public synchronized void addActionRozdelitDenik(InterfaceActionRozdelitDenik l)
  {
    addAction(l);
  }

  
  /**
   * Odstraní listener akce
   */
  public synchronized void removeActionRozdelitDenik(InterfaceActionRozdelitDenik l)
  {
    removeAction(l);
  }
  
  
  /**
   * The listener method is named ActionRozdelDenik; the cast requires registration through
   * addActionRozdelitDenik.
   */
  public void action(EventListener l, ActionEvent e)
  {
    ((InterfaceActionRozdelitDenik)l).ActionRozdelDenik();
  }
  
}
