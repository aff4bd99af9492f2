/*
 * Operand-less restriction that carries only the PRAZDNY code and the inherited flags.
 */
package cz.sysazo.lib.data.restriction;

import cz.sysazo.lib.xml.dom.transport.InterfaceSerializace;

import java.io.Serializable;

public class Prazdny
	extends AbstractFieldRestriction
	implements InterfaceSerializace, Serializable {

	public Prazdny() {
		super(PRAZDNY);
	}
}
