/*
 * Operand-less restriction that carries only the VYPLNENY code and the inherited flags.
 */
package cz.sysazo.lib.data.restriction;

import cz.sysazo.lib.xml.dom.transport.InterfaceSerializace;

import java.io.Serializable;

public class Vyplneny
	extends AbstractFieldRestriction
	implements InterfaceSerializace, Serializable {

	public Vyplneny() {
		super(VYPLNENY);
	}
}
