/*
 * Swing action that hands each firing to its toolbar's focusPredchazejici method and ignores the
 * event details.
 */
package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class FocusPredchazejiciAction extends AbstractAction {
	final JToolBarOKbaseOne toolBar;
	public void actionPerformed(ActionEvent e) {
		toolBar.focusPredchazejici();
	}
	/**
	 * The toolbar is fixed here and used on every firing.
	 */
	FocusPredchazejiciAction(JToolBarOKbaseOne toolBar) {
		this.toolBar = toolBar;
	}
}
