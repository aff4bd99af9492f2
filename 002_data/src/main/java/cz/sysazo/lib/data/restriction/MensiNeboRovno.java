/*
 * One-operand restriction tagged with MENSI_NEBO_ROVNO; its no-argument constructor leaves the
 * code 0 and the operand null.
 */
package cz.sysazo.lib.data.restriction;

import cz.sysazo.lib.xml.dom.transport.InterfaceSerializace;

import java.io.Serializable;

public class MensiNeboRovno
	extends JedenFieldRestriction
	implements InterfaceSerializace, Serializable {

	public MensiNeboRovno() {
	}

	public MensiNeboRovno(Object newHodnota) {
		super(MENSI_NEBO_ROVNO, newHodnota);
	}

}
