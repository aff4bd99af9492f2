/*
 * One-operand restriction tagged with MENSI; its no-argument constructor leaves the code 0 and the
 * operand null.
 */
package cz.sysazo.lib.data.restriction;

import cz.sysazo.lib.xml.dom.transport.InterfaceSerializace;

import java.io.Serializable;

public class Mensi
	extends JedenFieldRestriction
	implements InterfaceSerializace, Serializable {

	public Mensi() {
	}

	public Mensi(Object newHodnota) {
		super(MENSI, newHodnota);
	}

}
