/*
 * Supplies action 9020 for the period chosen in the inherited combo and, unlike its sibling
 * panels, passes the whole TableRowObdobi rather than only getObdobi().
 */
package cz.sysazo.okbaseone.panely.tisk;

import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowObdobi;

/**
 * panel pro výběr účetního období před tiskem předvahy
 */
public class PredvahaTiskPanel extends ObdobiTiskPanel {

	public PredvahaTiskPanel(OKInternalFrameDFrm frame) {
		super(frame);
	}

	protected ObjectAkce getVysledek(TableRowObdobi obdobi) {
		return new ObjectAkce(9020, obdobi);
	}
}
