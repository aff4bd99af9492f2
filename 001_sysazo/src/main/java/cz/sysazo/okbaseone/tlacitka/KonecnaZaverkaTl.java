/*
 * Toolbar button for the final closing; listeners registered through addAkce are notified by
 * action, which calls ActionKonecnaZaverka on each one.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKonecnaZaverka;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Tlačítko konečná závěrka.
 */
public class KonecnaZaverkaTl extends OKTlacitkoToolBarOKb1
{
  public KonecnaZaverkaTl()
  {
    jbInit();
  }
  
  
  private void jbInit()
  {
    setIcon(Ikony.I_KONECNA_ZAVERKA);
    setToolTipText("Konečná závěrka");
  }
  
  
  /**
   * Přidá listener akce
   */
  public synchronized void addAkce(InterfaceActionKonecnaZaverka l)
  {
    addAction(l);
  }
  
  
  /**
   * Odstraní listener akce
   */
  public synchronized void removeAkce(InterfaceActionKonecnaZaverka l)
  {
    removeAction(l);
  }
  
  
  /**
   * The cast relies on every listener having been registered through addAkce; a listener of
   * another type would throw ClassCastException here.
   */
  public void action(EventListener l, ActionEvent e)
  {
    ((InterfaceActionKonecnaZaverka)l).ActionKonecnaZaverka();
  }

}
