/*
 * Panel listing cash documents for the print and search context. Its only handler sends the search
 * request to the application singleton as an ObjectAkce with a numeric code and no payload.
 * Detail, listener and print behaviour come through the superclass and its interfaces, not from
 * code here.
 */
package cz.sysazo.okbaseone.panely.pokladniDoklad;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.panely.PokladniDokladPanelSeznam;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;

/**
 * Třída na zobrazení pokladního deníku jako seznamu pokladních dokladů
 */
public class PDPanelSeznamTiskDoklad extends PokladniDokladPanelSeznam implements InterfaceActionDetail,
	DokladDenikListener, InterfaceActionHledej,
	InterfaceActionTiskni {

	public PDPanelSeznamTiskDoklad(OKInternalFrameOKbaseOne frame, TableData data) {
		super(frame, data);
	}

	/**
	 * The search request carries no filter data; only the action code identifies it.
	 */
	public void ActionHledej() {
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(461));
	}
	
}
