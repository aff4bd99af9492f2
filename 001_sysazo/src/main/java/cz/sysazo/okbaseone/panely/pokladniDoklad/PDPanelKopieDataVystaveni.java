/*
 * Focus listener for the PD panel header that, each time focus leaves, copies the issue-date text
 * verbatim into the two other date fields, overwriting them.
 */
package cz.sysazo.okbaseone.panely.pokladniDoklad;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 *
 * FocusListener, který zkopíruje datum vystavení do datumu splatnosti a uskutečnění
 *
 */
class PDPanelKopieDataVystaveni extends FocusAdapter {
	
	final PDPanel panel;
	
	/**
	 * Copies raw text without parsing, so an empty or malformed issue date is copied unchanged.
	 */
	public void focusLost(FocusEvent ev){
		panel.getHlavickaPanel().getDatumUskutecneniField().setText(
			panel.getHlavickaPanel().getDatumVystaveniField().getText());
		panel.getHlavickaPanel().getDatumSplatnostiField().setText(
				panel.getHlavickaPanel().getDatumVystaveniField().getText());
	}
	
	/**
	 * konstruktor
	 * @param panel
	 */
	PDPanelKopieDataVystaveni(PDPanel panel){
		super();
		this.panel = panel;
	}
}
