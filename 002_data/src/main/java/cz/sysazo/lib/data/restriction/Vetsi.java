/*
 * One-operand restriction tagged with VETSI; its no-argument constructor leaves the code 0 and the
 * operand null.
 */
package cz.sysazo.lib.data.restriction;

import cz.sysazo.lib.xml.dom.transport.InterfaceSerializace;

import java.io.Serializable;

public class Vetsi
	extends JedenFieldRestriction
	implements InterfaceSerializace, Serializable {

	public Vetsi() {
	}

	public Vetsi(Object newHodnota) {
		super(VETSI, newHodnota);
	}

}
