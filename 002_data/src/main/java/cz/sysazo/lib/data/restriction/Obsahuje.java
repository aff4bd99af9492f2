/*
 * One-operand restriction tagged with OBSAHUJE; its no-argument constructor leaves the code 0 and
 * the operand null.
 */
package cz.sysazo.lib.data.restriction;

import cz.sysazo.lib.xml.dom.transport.InterfaceSerializace;

import java.io.Serializable;

public class Obsahuje
	extends JedenFieldRestriction
	implements InterfaceSerializace, Serializable {

	public Obsahuje() {
	}

	public Obsahuje(Object newHodnota) {
		super(OBSAHUJE, newHodnota);
	}

}
