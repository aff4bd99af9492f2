/*
 * Toolbar button for a new zero-value document; it sets its icon and tooltip, and action forwards
 * the press to ActionNovyNulovy on each listener registered through addActionNovyNulovy.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionNovyNulovy;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Tlačítko nový nulový doklad.
 */
public class OKTlacitkoNovyNulovy extends OKTlacitkoToolBarOKb1
{
  public OKTlacitkoNovyNulovy()
  {
    jbInit();
  }
  
  
  private void jbInit()
  {
    setIcon(Ikony.I_NOVY_NULOVY);
    setToolTipText("Nový nulový");
  }
  

  
  
  /**
   * Přidá listener akce
   */
  public synchronized void addActionNovyNulovy(InterfaceActionNovyNulovy l)
  {
    addAction(l);
  }
  
  
  /**
   * Odstraní listener akce
   */
  public synchronized void removeActionNovyNulovy(InterfaceActionNovyNulovy l)
  {
    removeAction(l);
  }
  
  
  /**
   * Only InterfaceActionNovyNulovy listeners are valid here; any other type fails the cast.
   */
  public void action(EventListener l, ActionEvent e)
  {
    ((InterfaceActionNovyNulovy)l).ActionNovyNulovy();
  }
  
}
