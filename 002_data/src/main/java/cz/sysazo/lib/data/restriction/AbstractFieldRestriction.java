/*
 * Holds one field restriction: an operation code, plus flags for upper-case comparison and
 * negation, with no logic beyond storing them.
 */
package cz.sysazo.lib.data.restriction;

import cz.sysazo.lib.xml.dom.transport.InterfaceSerializace;

import java.io.Serializable;

public class AbstractFieldRestriction
	implements InterfaceSerializace, Serializable {

	protected final static int ROVNA_SE = 1;
	protected final static int MENSI = 2;
	protected final static int MENSI_NEBO_ROVNO = 3;
	protected final static int VETSI = 4;
	/**
	 * Codes are plain distinct ints, not ordered by meaning, since this one is 11.
	 */
	protected final static int VETSI_NEBO_ROVNO = 11;

	protected final static int OBSAHUJE = 5;
	protected final static int OBSAHUJE_ZLEVA = 6;
	protected final static int SEZNAM_HODNOT = 7;
	protected final static int ROZSAH_HODNOT = 8;

	protected final static int PRAZDNY = 9;
	protected final static int VYPLNENY = 10;

	private int operace;
	boolean na_velke;
  boolean negace;

	/**
	 * Leaves operace at 0, which matches none of the codes.
	 */
	public AbstractFieldRestriction() {
	}

	public AbstractFieldRestriction(int newOperace) {
		operace = newOperace;
	}

	public void setNa_velke(boolean newNa_velke) {
		na_velke = newNa_velke;
	}

	public boolean isNa_velke() {
		return na_velke;
	}

	public boolean isNegace() {
		return negace;
	}

	public void setNegace(boolean newNegace) {
		this.negace = newNegace;
	}

	/**
	 * Only switches negation on; clearing it needs setNegace(false).
	 */
	public void setNegace() {
		this.negace = true;;
	}
}
