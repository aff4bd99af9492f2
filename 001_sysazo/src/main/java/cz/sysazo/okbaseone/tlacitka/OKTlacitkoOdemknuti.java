/*
 * Toolbar button that unlocks a document; it shows the unlock icon and tooltip, and action calls
 * ActionOdemknuti on each listener registered through addActionOdemknuti.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOdemknuti;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Button pro odemknutí dokladu.
 */
public class OKTlacitkoOdemknuti extends OKTlacitkoToolBarOKb1
{
  public OKTlacitkoOdemknuti()
  {
    jbInit();
  }

  
  private void jbInit()
  {
    setIcon(Ikony.I_ODEMKNUTI);
    setToolTipText("Odemknutí dokladu");
  }
  

  /**
   * Přidá listener akce
   */
  public synchronized void addActionOdemknuti(InterfaceActionOdemknuti l)
  {
    addAction(l);
  }

  
  /**
   * Odstraní listener akce
   */
  public synchronized void removeActionOdemknuti(InterfaceActionOdemknuti l)
  {
    removeAction(l);
  }
  
  
  /**
   * The cast relies on every listener being an InterfaceActionOdemknuti, as addActionOdemknuti
   * ensures.
   */
  public void action(EventListener l, ActionEvent e)
  {
    ((InterfaceActionOdemknuti)l).ActionOdemknuti();
  }
  
  
}
