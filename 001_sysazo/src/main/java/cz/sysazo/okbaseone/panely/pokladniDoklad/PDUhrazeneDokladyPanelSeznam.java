/*
 * Extends UhrazujiciDokladyPanelSeznam without changes. The two-argument constructor passes the
 * frame and payment table data straight to the superclass, and the no-argument one uses the
 * superclass default.
 */
package cz.sysazo.okbaseone.panely.pokladniDoklad;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.panely.UhrazujiciDokladyPanelSeznam;

/**
 * Doklady uhrazené pokladním dokladem (záložka Úhrady); sloupce jako UhrazujiciDokladyPanelSeznam.
 */
public class PDUhrazeneDokladyPanelSeznam extends UhrazujiciDokladyPanelSeznam {

	public PDUhrazeneDokladyPanelSeznam(){
	}

	public PDUhrazeneDokladyPanelSeznam(OKInternalFrameOKbaseOne _frame, TableData _uhrady){
		super(_frame, _uhrady);
	}
}
