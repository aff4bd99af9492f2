/*
 * One-operand restriction tagged with OBSAHUJE_ZLEVA; its no-argument constructor leaves the code
 * 0 and the operand null.
 */
package cz.sysazo.lib.data.restriction;

import cz.sysazo.lib.xml.dom.transport.InterfaceSerializace;

import java.io.Serializable;

public class ObsahujeZleva
	extends JedenFieldRestriction
	implements InterfaceSerializace, Serializable {

	public ObsahujeZleva() {
	}

	public ObsahujeZleva(Object newHodnota) {
		super(OBSAHUJE_ZLEVA, newHodnota);
	}

}
