/*
 * Reference subclass with no behaviour of its own; its four-argument constructor records one field
 * pair, poleZ to poleDo, straight away.
 */
package cz.sysazo.lib.db.dml.table.reference;

public class ReferenceJednaKuJedne extends AbstractTableReference {

	public ReferenceJednaKuJedne(String java_field, Class classTableDo){
		super(java_field, classTableDo);
	}
	
	public ReferenceJednaKuJedne(String java_field, Class classTableDo, String poleZ, String poleDo){
		super(java_field, classTableDo);
		addVazby( new Vazba(poleZ, poleDo) );
	}
	
}
