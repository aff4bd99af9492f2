/*
 * Toolbar button that opens a detail view; it sets the detail icon and tooltip, and action calls
 * ActionDetail on each listener registered through addActionDetail.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Tlačítko detail.
 */
public class OKTlacitkoDetail extends OKTlacitkoToolBarOKb1
{
  /**
   * Konstruktor třídy.
   * Provede inicializaci GUI.
   */
  public OKTlacitkoDetail()
  {
    // Runs after the base constructor, so the base border, colour and size are already in place
    // before the icon is set.
    jbInit();
  }
  
  
  /**
   * Inicializace GUI.
   */
  
  private void jbInit()
  {
    setIcon(Ikony.I_DETAIL);
    setToolTipText("Podrobně");
  }
  
  
  /**
   * Přidá listener akce
   */
  public synchronized void addActionDetail(InterfaceActionDetail l)
  {
    addAction(l);
  }
  
  
  /**
   * Odstraní listener akce
   */
  public synchronized void removeActionDetail(InterfaceActionDetail l)
  {
    removeAction(l);
  }
  
  /**
   * Each listener is cast to InterfaceActionDetail, so only listeners of that type may be
   * registered.
   */
  public void action(EventListener l, ActionEvent e)
  {
    ((InterfaceActionDetail)l).ActionDetail();
  }
  

}
