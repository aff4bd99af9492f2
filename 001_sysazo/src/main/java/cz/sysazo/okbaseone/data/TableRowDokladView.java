/*
 * Extends a document row with two display-only values, a selection marker and a name, which the
 * parent constructor never receives. The copy constructor passes the values returned by another
 * row's getters to the parent constructor, so the new row starts with that row's document values
 * and with a null marker and name.
 */
package cz.sysazo.okbaseone.data;

public class TableRowDokladView extends TableRowDoklad {

	private String vybrany = null;
	private String nazev = null;

	public TableRowDokladView() {
		super();
	}

	public TableRowDokladView(TableRowDoklad d) {
		super(
		d.getDokladId(),
		d.getObdobi(),
		d.getTyp(),
		d.getRada(),
		d.getCislo(),
		d.getDVystav(),
		d.getDUskut(),
		d.getDSplat(),

		d.getCastka(),
		d.getCastkaCM(),
		d.getKodCM(),
		d.getKurz(),

		d.getPartnerId(),
		d.getAdresaId(),
		d.getBUcetId(),

		d.getDPP(),
		d.getPredPP(),
		d.getPredPPCM(),
		d.getZapl(),
		d.getZaplCM(),

		d.getKodDPH(),
		d.getCastkaDPH(),

		d.getVS(),
		d.getKS(),
		d.getFormaPlat(),
		d.getPCMD(),
		d.getPCDAL(),
		d.getPCVazba(),
		d.getText(),

		d.getUzamceno(),
		d.getHrazeno(),
		d.getCasZn(),
		d.getVazba()
		);
	}

	public void setVybrany(String v) {
		this.vybrany = v;
	}

	public String getVybrany() {
		return this.vybrany;
	}

	/**
	 * Selected only when the marker is exactly "A"; null, lowercase or any other text counts as
	 * unselected, and calling equals on the literal needs no null check.
	 */
	public boolean isVybrany() {
		return "A".equals(vybrany);
	}

	public void setNazev(String n) {
		this.nazev = n;
	}

	public String getNazev() {
		return this.nazev;
	}

}
