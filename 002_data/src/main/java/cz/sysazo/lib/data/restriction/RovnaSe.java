/*
 * One-operand restriction tagged with ROVNA_SE; its no-argument constructor leaves the code 0 and
 * the operand null.
 */
package cz.sysazo.lib.data.restriction;

import cz.sysazo.lib.xml.dom.transport.InterfaceSerializace;

import java.io.Serializable;

public class RovnaSe
	extends JedenFieldRestriction
	implements InterfaceSerializace, Serializable {

	public RovnaSe() {
	}

	public RovnaSe(Object newHodnota) {
		super(ROVNA_SE, newHodnota);
	}

}
