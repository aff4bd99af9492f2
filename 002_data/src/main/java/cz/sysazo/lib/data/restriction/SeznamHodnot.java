/*
 * List restriction tagged with SEZNAM_HODNOT. It stores the given array by reference, and
 * getHodnoty returns that same array, so changes to it are shared.
 */
package cz.sysazo.lib.data.restriction;

import cz.sysazo.lib.xml.dom.transport.InterfaceSerializace;

import java.io.Serializable;

public class SeznamHodnot
	extends AbstractFieldRestriction
	implements InterfaceSerializace, Serializable {

	private Object hodnoty[];

	public SeznamHodnot() {
	}

	public SeznamHodnot(Object[] newHodnoty) {
		super(SEZNAM_HODNOT);
		hodnoty = newHodnoty;
	}

	public Object[] getHodnoty() {
		return hodnoty;
	}
}
