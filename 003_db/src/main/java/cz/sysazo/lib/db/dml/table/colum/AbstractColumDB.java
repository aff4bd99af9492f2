/*
 * Describes one database column bound to a Java field. It keeps the column name, its
 * java.sql.Types code, a primary-key flag and a flag for mapping empty strings to null. It also
 * builds the column reference used in a SELECT list. Subclasses supply getHodnotaSQL to turn a
 * field value into SQL text, while reading the field value by reflection comes from
 * AbstractPoleDB.
 */
package cz.sysazo.lib.db.dml.table.colum;

import cz.sysazo.lib.obecne.ObecneUtils;

import java.sql.Types;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractColumDB extends AbstractPoleDB {

    private static Log logger = LogFactory.getLog(AbstractColumDB.class);

	/**
	 * typ sloupce viz. java.sql.Types
	 */
	protected int typ = 0;


	/**
	 * je to primární klíč ?
	 */
	protected boolean pk = false;

	/**
	 * muze byt empty string i v db na null?
	 */
	protected boolean nula_null = false;

	protected String nazev = "";

	public AbstractColumDB(int newColumn_type, String newNazev,
            String newJava_field, boolean newNula_null) {
		super(newJava_field);
		this.nazev = newNazev;
		this.typ = newColumn_type;
		this.nazev = newNazev;
		this.nula_null = newNula_null;
	}

	public String getNazev() {
		return nazev;
	}

	/**
	 * With an empty alias this returns the bare column name; otherwise it qualifies the name, so
	 * alias "t" and column ID give "t.ID".
	 */
	public String getSloupecDoSelectu(String alias) {
		if (ObecneUtils.isEmpty(alias)) {
			return nazev;
		} else {
			return new StringBuffer()
			.append(alias).append('.')
			.append(nazev).toString();
		}
	}

	public int getTyp() {
		return typ;
	}

	public boolean isPk() {
		return pk;
	}

	public void setPk(boolean newPk) {
		this.pk = newPk;
	}

	public boolean isNula_null() {
		return nula_null;
	}

	public boolean isClob() {
		return typ == Types.CLOB;
	}

	public boolean isBlob() {
		return typ == Types.BLOB;
	}

	/**
	 * Only the CLOB and BLOB type codes count here; LobColumDB overrides this to report true
	 * whatever typ holds.
	 */
	public boolean isLob() {
		return isClob() || isBlob();
	}



	public abstract String getHodnotaSQL(Object hodnota);

	public String toString() {
		StringBuffer result = new StringBuffer();
		ObecneUtils.appendStringBuffer(result, new StringBuffer().append("pk:").append(pk).toString(), ", ");
		ObecneUtils.appendStringBuffer(result, new StringBuffer().append("nazev:").append(nazev).toString(), ", ");
		ObecneUtils.appendStringBuffer(result, new StringBuffer().append("typ:").append(typ).toString(), ", ");
		ObecneUtils.appendStringBuffer(result, super.toString(), ", ");
		return result.toString();
	}
}
