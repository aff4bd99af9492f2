/*
 * Toolbar button that adds a bank statement item; listeners are added through
 * addActionPridatPolozkuBV and removed through removeActionPridejPolozku, and action calls
 * ActionPridejPolozkuBV on each one.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionPridejPolozkuBV;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public class OKTlacitkoPridejPolozkuBV extends OKTlacitkoToolBarOKb1
{
  public OKTlacitkoPridejPolozkuBV()
  {
    jbInit();
  }
  
  private void jbInit()
  {
    setIcon(Ikony.I_PRIDEJ_POLOZKU_BV);
    setToolTipText("Přidat položku bankovního výpisu");
  }
  
  
  /**
   * Přidá listener akce
   */
  public synchronized void addActionPridatPolozkuBV(InterfaceActionPridejPolozkuBV l)
  {
    addAction(l);
  }
  
  
  /**
   * Odstraní listener akce
   */
  public synchronized void removeActionPridejPolozku(InterfaceActionPridejPolozkuBV l)
  {
    removeAction(l);
  }
  
  
  /**
   * Every registered listener must be an InterfaceActionPridejPolozkuBV or the cast throws
   * ClassCastException.
   */
  public void action(EventListener l, ActionEvent e)
  {
    ((InterfaceActionPridejPolozkuBV)l).ActionPridejPolozkuBV();
  }
  
}
