/*
 * Print button on the common toolbar base; it sets the print icon and tooltip, and action calls
 * ActionTisk on each InterfaceActionTiskni listener registered through addActionTisk.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.okbaseone.Ikony;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Tlačítko tisk.
 */
public class OKTlacitkoTisk extends OKTlacitkoToolBarOKb1
{
	public OKTlacitkoTisk() {
		jbInit();
	}
	
	
	private void jbInit() {
    setIcon(Ikony.I_TISK_TOOL);
    setToolTipText("Tisk");
	}
	
	
	public synchronized void addActionTisk(InterfaceActionTiskni l) {
		addAction(l);
	}
	

	public synchronized void removeActionTisk(InterfaceActionTiskni l) {
		removeAction(l);
	}
	
  /**
   * The cast expects listeners added through addActionTisk.
   */
  public void action(EventListener l, ActionEvent e) {
    ((InterfaceActionTiskni)l).ActionTisk();
  }

	
}
