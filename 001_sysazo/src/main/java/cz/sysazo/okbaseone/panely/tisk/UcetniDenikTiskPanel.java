/*
 * Supplies action 9010 for the inherited period selection and passes only the period's getObdobi()
 * value, the same payload shape PohybNaUctechTiskPanel sends with 9008.
 */
package cz.sysazo.okbaseone.panely.tisk;

import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowObdobi;

/**
 * panel pro výběr účetního období před tiskem účetního deníku
 */
public class UcetniDenikTiskPanel extends ObdobiTiskPanel {

	public UcetniDenikTiskPanel(OKInternalFrameDFrm frame) {
		super(frame);
	}

	protected ObjectAkce getVysledek(TableRowObdobi obdobi) {
		return new ObjectAkce(9010, obdobi.getObdobi());
	}
}
