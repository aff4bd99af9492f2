/*
 * Shared logic for LOB columns. In SQL text a LOB value appears only as null or as an empty-LOB
 * call, while its content is passed separately through ulozDoDB and a result-set row. Loading
 * first gives the field's value handler the query's database, then reads content only when the
 * query asks for it.
 */
package cz.sysazo.lib.db.dml.table.colum;

import cz.sysazo.lib.db.dml.ReadSafeResultSet;
import cz.sysazo.lib.db.dml.table.value.AbstractValueHandler;
import cz.sysazo.lib.db.dml.table.value.AbstractValueLongHandler;

import java.sql.ResultSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class LobColumDB extends ColumnDB {
	private static Log logger = LogFactory.getLog(LobColumDB.class);

	public LobColumDB(int newColumn_type, String newNazev,
            String newJava_field) {
		super(newColumn_type, newNazev, newJava_field);
	}

	public boolean isLob() {

		return true;
	}


	public String getHodnotaSQL(Object hodnota) {
		AbstractValueLongHandler lob = (AbstractValueLongHandler) hodnota;
		// Deletion is checked before change, so a value marked both deleted and changed becomes
		// null; one marked neither is logged and rejected.
		if (lob.isVymazano()) {
			return "null";
		}
		if (lob.isZmeneno()) {
			return getEmptyLob();
		}

		IllegalArgumentException ie = new IllegalArgumentException("chyba při zjištění stavu lobu, není změněno ano vymazáno");
		logger.error(ie);
		throw ie;
	}

	public abstract String getEmptyLob();

	public abstract void ulozDoDB (ResultSet resultSet, AbstractValueLongHandler hodnota) throws Exception ;


	/**
	 * uloz hodnotu z databaze do objektu
	 * @param query
	 * @param parentObject
	 * @throws Exception
	 */
	public void nactiZDB(ReadSafeResultSet query, Object parentObject) throws Exception {

		((AbstractValueHandler) getHodnota(parentObject)).setDatabaze(query.getDatabaze());

		// Without the query's CLOB/BLOB flag only the database is set and the content is not read.
		if (query.isNacitatClobBlob()) {
			nactiLob( query, parentObject);
		}
	}

	public abstract void nactiLob (ReadSafeResultSet query, Object parentObject) throws Exception;


}
