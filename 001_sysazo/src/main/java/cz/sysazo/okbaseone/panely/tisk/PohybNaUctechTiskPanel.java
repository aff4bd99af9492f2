package cz.sysazo.okbaseone.panely.tisk;

import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowObdobi;

/**
 * panel pro výběr účetního období před tiskem pohybů na účtech
 */
public class PohybNaUctechTiskPanel extends ObdobiTiskPanel {

	public PohybNaUctechTiskPanel(OKInternalFrameDFrm frame) {
		super(frame);
	}

	protected ObjectAkce getVysledek(TableRowObdobi obdobi) {
		return new ObjectAkce(9008, obdobi.getObdobi());
	}
}
