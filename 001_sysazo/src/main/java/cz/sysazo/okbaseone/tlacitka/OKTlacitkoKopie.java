/*
 * Toolbar button for copying; it sets the copy icon and tooltip, and action calls ActionKopie on
 * each listener registered through addActionKopie.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Tlačítko kopie.
 */
public class OKTlacitkoKopie extends OKTlacitkoToolBarOKb1
{
  public OKTlacitkoKopie()
  {
    jbInit();
  }
  
  private void jbInit()
  {
    setIcon(Ikony.I_KOPIE);
    setToolTipText("Kopie");
  }
  
  
  /**
   * Přidá listener akce
   */
  public synchronized void addActionKopie(InterfaceActionKopie l)
  {
    addAction(l);
  }
  
  
  /**
   * Odstraní listener akce
   */
  public synchronized void removeActionKopie(InterfaceActionKopie l)
  {
    removeAction(l);
  }

  
  
  /**
   * Listeners must be InterfaceActionKopie, otherwise the cast throws ClassCastException.
   */
  public void action(EventListener l, ActionEvent e)
  {
    ((InterfaceActionKopie)l).ActionKopie();
  }
  
}
