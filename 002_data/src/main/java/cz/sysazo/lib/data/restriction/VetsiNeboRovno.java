/*
 * One-operand restriction tagged with VETSI_NEBO_ROVNO; its no-argument constructor leaves the
 * code 0 and the operand null.
 */
package cz.sysazo.lib.data.restriction;

import cz.sysazo.lib.xml.dom.transport.InterfaceSerializace;

import java.io.Serializable;

public class VetsiNeboRovno
	extends JedenFieldRestriction
	implements InterfaceSerializace, Serializable {

	public VetsiNeboRovno() {
	}

	public VetsiNeboRovno(Object newHodnota) {
		super(VETSI_NEBO_ROVNO, newHodnota);
	}

}
