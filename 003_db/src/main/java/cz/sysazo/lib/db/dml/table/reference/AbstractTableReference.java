/*
 * Describes a field that refers to rows of another table: the target class plus a list of field
 * pairs (Vazba) linking the two tables. During loading, nactiZDB gives the field's value the
 * database taken from the result set; that value must be an AbstractValueHandler, or the cast
 * throws ClassCastException. toString prints the base field, the target class and every pair.
 */
package cz.sysazo.lib.db.dml.table.reference;

import cz.sysazo.lib.db.dml.ReadSafeResultSet;
import cz.sysazo.lib.db.dml.table.colum.AbstractPoleDB;
import cz.sysazo.lib.db.dml.table.value.AbstractValueHandler;
import cz.sysazo.lib.obecne.ObecneUtils;

public abstract class AbstractTableReference extends AbstractPoleDB {

	Class classTableDo;
	
	VazbyReference vazby = new VazbyReference();
	
	public AbstractTableReference(String java_field, Class classTableDo){
		super(java_field);
		this.classTableDo=classTableDo;
	}

    public Class getClassTableDo() {
        return classTableDo;
    }

    public void setClassTableDo(Class newclassTableDo) {
        classTableDo = newclassTableDo;
    }


	public VazbyReference getVazby() {
		return vazby;
	}
	
	public void addVazby(Vazba newVazba) {
		vazby.addVazba(newVazba);
	}
	
	/**
	 * Shorthand that wraps the two field names in a new Vazba; pairs keep the order in which they
	 * were added.
	 */
	public void addVazba( String poleZ, String poleDo) {
		vazby.addVazba(new Vazba(poleZ, poleDo) );		
	}

	/**
	 * nastavím databázi do hodnoty
	 */
	public void nactiZDB(ReadSafeResultSet databaze, Object obj) throws Exception {
		// nastavím databázi do valueHandleru
		((AbstractValueHandler) this.getHodnota(obj)).setDatabaze(databaze.getDatabaze());
	}

	
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		ObecneUtils.appendLineStringBuffer(strBuffer, super.toString());
		ObecneUtils.appendLineStringBuffer(strBuffer, new StringBuffer("classTableDo=").append(classTableDo.getName()).toString());
		ObecneUtils.appendLineStringBuffer(strBuffer, "-- vazby --");
		ObecneUtils.appendLineStringBuffer(strBuffer, vazby.toString() );
		return strBuffer.toString();
	}
}
