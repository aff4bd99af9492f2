/*
 * Two-bound restriction tagged with ROZSAH_HODNOT. Both bounds are stored as given, with no check
 * of their order, their type or null, and only getters are offered. The no-argument constructor
 * leaves the code 0 and both bounds null.
 */
package cz.sysazo.lib.data.restriction;

import cz.sysazo.lib.xml.dom.transport.InterfaceSerializace;

import java.io.Serializable;

public class RozsahHodnot
	extends AbstractFieldRestriction
	implements InterfaceSerializace, Serializable {

	Object hodnota_od;
	Object hodnota_do;

	public RozsahHodnot() {
	}

	public RozsahHodnot(Object newHodnotaOd, Object newHodnotaDo) {
		super(ROZSAH_HODNOT);
		hodnota_od = newHodnotaOd;
		hodnota_do = newHodnotaDo;
	}

	public Object getHodnota_do() {
		return hodnota_do;
	}

	public Object getHodnota_od() {
		return hodnota_od;
	}
}
