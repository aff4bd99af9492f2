/*
 * Reference subclass that adds nothing to the base; the four-argument constructor registers a
 * single poleZ to poleDo pair on creation.
 */
package cz.sysazo.lib.db.dml.table.reference;

public class ReferenceJednaKuVice extends AbstractTableReference {

	public ReferenceJednaKuVice(String java_field, Class classTableDo){
		super(java_field, classTableDo);
	}

	public ReferenceJednaKuVice(String java_field, Class classTableDo, String poleZ, String poleDo){
		super(java_field, classTableDo);
		addVazby( new Vazba(poleZ, poleDo) );
	}

}
