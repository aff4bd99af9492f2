/*
 * Plain row holding a month text and two nullable Double amounts, md and dal, each set and read
 * only through its accessors.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

public class TableRowHlavniKniha extends TableRow {

	private String mesic = null;
	/**
	 * Boxed, so an amount that was never set reads as null, not zero, and callers must check it
	 * before arithmetic.
	 */
	private Double md = null;
	private Double dal = null;

	public void setMesic(String m) {
		this.mesic = m;
	}

	public String getMesic() {
		return this.mesic;
	}

	public void setMd(Double _md) {
		this.md = _md;
	}

	public Double getMd() {
		return this.md;
	}

	public void setDal(Double _dal) {
		this.dal = _dal;
	}

	public Double getDal() {
		return this.dal;
	}

}
