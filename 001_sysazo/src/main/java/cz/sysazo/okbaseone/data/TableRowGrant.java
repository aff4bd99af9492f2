/*
 * Adds a due date and a lock marker to a journal view row, and counts a row as filled only when
 * the inherited check passes and the due date is set.
 */
package cz.sysazo.okbaseone.data;

public class TableRowGrant extends TableRowDenikView {

	private java.util.Date dSplat = null;
	private String uzamceno = null;

	public TableRowGrant() {
		super();
	}

	public TableRowGrant(TableRowDenik d) {
		super(d);
	}

	public void setDSplat(java.util.Date d) {
		this.dSplat = d;
	}

	public java.util.Date getDSplat() {
		return this.dSplat;
	}

	public void setUzamceno(String u) {
		this.uzamceno = u;
	}

	public String getUzamceno() {
		return this.uzamceno;
	}

	/**
	 * A row whose inherited fields are all filled but that has no due date still reports false.
	 */
	public boolean isVyplneny() {
		return super.isVyplneny() && dSplat != null;
	}

}
