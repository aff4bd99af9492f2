/*
 * Adapts the Windows combo box look to use its own popup, keeps painting going when the inherited
 * code throws, and can switch the combo to a read-only state. Entering read-only detaches the
 * arrow button, keyboard actions and the key and mouse listeners. Leaving it re-attaches them only
 * if the combo was read-only before.
 */
package cz.sysazo.okbaseone.lib;

import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.plaf.basic.ComboPopup;

import org.apache.log4j.Logger;

/** Nova vyzdobena verze ComboBoxu
 */
public class OKComboOKbaseOneUI extends WindowsComboBoxUI {

	/**
	 * Vlastni popup u comba
	 */
	protected OKComboOKbaseOnePopup popup;

	/**
	 * true - combo je jen pro cteni (posluchace a klavesy jsou odebrane)
	 */
	private boolean jenCteni;

	/** Instance logovaciho systemu Log4J pro OKComboOKbaseOneUI*/
	private static Logger logger = Logger.getLogger("OKComboOKbaseOneUI");

	protected ComboPopup createPopup() {
		// The popup is kept in a field so that getPopup returns the same instance the combo uses.
		popup = new OKComboOKbaseOnePopup(comboBox);
		popup.getAccessibleContext().setAccessibleParent(comboBox);
		return popup;
	}
	
	protected Dimension getDisplaySize() {
		// Creates an empty list when none exists yet, so the inherited size code has a list to
		// work with.
		if (listBox == null) {
			listBox = new JList();
		}
		return super.getDisplaySize();
	}
		
	public void paintCurrentValue(Graphics g,Rectangle bounds,boolean hasFocus) {
		if (listBox == null) {
			listBox = new JList();
		}
		// Any exception from the inherited painting is logged at debug level and the value is
		// simply not drawn.
		try {
			super.paintCurrentValue(g,bounds,hasFocus);	
		} catch (Exception e) {
			logger.debug("Chyba v metode OKComboOKbaseOneUI.paintCurrentValue - zjistit proc! " + e.getMessage());
		}		
	}
	
	public void paint(Graphics g,JComponent c) {
		try {
			super.paint(g,c);
		} catch (Exception e) {
			logger.debug("Chyba v metode OKComboOKbaseOneUI.paint - zjistit proc! " + e.getMessage());
		}      
	}
	
	/** Nastavi combo na jen cteni
	 * @param cti true pokud ma jen cist
	 */
	public void setJenCteni(boolean cti) {
		// Removal runs on every read-only call. Removing a listener that is not registered does
		// nothing in AWT, so repeated calls are harmless.
		if (cti) {
			unconfigureArrowButton();
			uninstallKeyboardActions();
			if (keyListener != null) {
				comboBox.removeKeyListener(keyListener);
			}
			if (popupMouseListener != null) {
				comboBox.removeMouseListener(popupMouseListener);
			}
			if (popupMouseMotionListener != null) {
				comboBox.removeMouseMotionListener(popupMouseMotionListener);
			}
			if (popupKeyListener != null) {
				comboBox.removeKeyListener(popupKeyListener);
			}
		} else if (jenCteni) {
			// Re-adding happens only when leaving a previous read-only state, so listeners are
			// never registered twice.
			configureArrowButton();
			installKeyboardActions();
			comboBox.addKeyListener(keyListener);
			comboBox.addMouseListener(popupMouseListener);
			comboBox.addMouseMotionListener(popupMouseMotionListener);
			comboBox.addKeyListener(popupKeyListener);
		}
		// The flag is stored after the branch so that the branch sees the previous state.
		jenCteni = cti;
		arrowButton.setEnabled(!cti);
	}

	public OKComboOKbaseOnePopup getPopup() {
		return popup;
	}
}
