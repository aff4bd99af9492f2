/*
 * Toolbar button that unlocks all selected locked documents at once; it sets its icon and tooltip,
 * and action calls ActionOdemknutiVsech on each listener registered through
 * addActionOdemknutiVsech.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOdemknutiVsech;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Button pro odemknutí všech uzamčených dokladů.
 */
public class OKTlacitkoOdemknutiVsech extends OKTlacitkoToolBarOKb1
{
  public OKTlacitkoOdemknutiVsech()
  {
    jbInit();
  }

  
  private void jbInit()
  {
    setIcon(Ikony.I_ODEMKNUTI_VSECH);
    setToolTipText("Odemknutí všech vybraných dokladů");
  }
  

  /**
   * Přidá listener akce
   */
  public synchronized void addActionOdemknutiVsech(InterfaceActionOdemknutiVsech l)
  {
    addAction(l);
  }

  
  /**
   * Odstraní listener akce
   */
  public synchronized void removeActionOdemknutiVsech(InterfaceActionOdemknutiVsech l)
  {
    removeAction(l);
  }
  
  
  /**
   * Listeners must implement InterfaceActionOdemknutiVsech; any other type causes
   * ClassCastException.
   */
  public void action(EventListener l, ActionEvent e)
  {
    ((InterfaceActionOdemknutiVsech)l).ActionOdemknutiVsech();
  }
  
  
}
