/*
 * Reuses the paying-documents list for documents settled by a bank statement. Both constructors
 * only pass through to the parent, so the columns and behaviour come from it.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.panely.UhrazujiciDokladyPanelSeznam;

/**
 * Doklady uhrazené bankovním výpisem (záložka Úhrady); sloupce jako UhrazujiciDokladyPanelSeznam.
 */
public class BVUhrazeneDokladyPanelSeznam extends UhrazujiciDokladyPanelSeznam {

	public BVUhrazeneDokladyPanelSeznam(){
	}

	public BVUhrazeneDokladyPanelSeznam(OKInternalFrameOKbaseOne _frame, TableData _uhrady){
		super(_frame, _uhrady);
	}
}
