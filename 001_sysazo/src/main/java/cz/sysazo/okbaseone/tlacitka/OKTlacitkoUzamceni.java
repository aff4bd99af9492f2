/*
 * Toolbar button that locks or approves a document; it sets its icon and tooltip, and action calls
 * ActionUzamceni on each listener registered through addActionUzamceni.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionUzamceni;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Button pro uzamčení nebo schválení dokladu. 
 **/
public class OKTlacitkoUzamceni extends OKTlacitkoToolBarOKb1
{
  public OKTlacitkoUzamceni()
  {
    jbInit();
  }

  
  private void jbInit()
  {
    setIcon(Ikony.I_UZAMCENI_TL);
    setToolTipText("Uzamčení nebo schválení dokladu");
  }

  
  /**
   * Přidá listener akce
   */
  public synchronized void addActionUzamceni(InterfaceActionUzamceni l)
  {
    addAction(l);
  }

  
  /**
   * Odstraní listener akce
   */
  public synchronized void removeActionUzamceni(InterfaceActionUzamceni l)
  {
    removeAction(l);
  }
  
  
  /**
   * Each listener is cast to InterfaceActionUzamceni; anything registered in another way that is
   * not of this type throws ClassCastException.
   */
  public void action(EventListener l, ActionEvent e)
  {
    ((InterfaceActionUzamceni)l).ActionUzamceni();
  }
  
  
}
