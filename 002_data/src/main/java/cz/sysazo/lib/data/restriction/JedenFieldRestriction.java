/*
 * Restriction with one operand stored in hodnota, shared by the comparison and containment
 * subclasses. Each subclass passes its operation constant and value to the two-argument
 * constructor.
 */
package cz.sysazo.lib.data.restriction;

import cz.sysazo.lib.xml.dom.transport.InterfaceSerializace;

import java.io.Serializable;

public class JedenFieldRestriction
	extends AbstractFieldRestriction
	implements InterfaceSerializace, Serializable {

	/**
	 * Any object or null; the setter can replace it after construction.
	 */
	Object hodnota;

	public JedenFieldRestriction() {
	}

	public JedenFieldRestriction(int newOperace, Object newHodnota) {
		super(newOperace);
		hodnota = newHodnota;
	}

	public Object getHodnota() {
		return hodnota;
	}

	public void setHodnota(Object newHodnota) {
		hodnota = newHodnota;
	}
}
