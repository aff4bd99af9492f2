package cz.sysazo.okbaseone.panely.pokladniDoklad;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 *
 * FocusListener, který zavolá metodu prepoctiCastky() po každé ztrátě fokusu
 *
 */
class PDPanelPrepocetCastek extends FocusAdapter {
	
	final PDPanel panel; 
	
	/**
	 * Recalculates on every focus loss, even when the text is unchanged.
	 */
	public void focusLost(FocusEvent ev){
		panel.prepoctiCastky();
	}
	
	/**
	 * konstruktor
	 * @param panel
	 */
	PDPanelPrepocetCastek(PDPanel panel){
		super();
		this.panel = panel;
	}
}
