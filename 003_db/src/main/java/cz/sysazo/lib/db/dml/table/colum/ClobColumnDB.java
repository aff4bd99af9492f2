/*
 * CLOB form of the LOB column: it supplies empty_clob() for changed values, writes the handler's
 * text through the CLOB's character stream, and loads column text back into the field's handler.
 */
package cz.sysazo.lib.db.dml.table.colum;

import cz.sysazo.lib.db.dml.ReadSafeResultSet;
import cz.sysazo.lib.db.dml.table.value.AbstractValueLongHandler;
import cz.sysazo.lib.db.dml.table.value.ClobValueHandler;

import java.io.Writer;
import java.sql.ResultSet;

import oracle.sql.CLOB;

public class ClobColumnDB extends LobColumDB {


	public ClobColumnDB(int newColumn_type, String newNazev,
            String newJava_field) {
		super(newColumn_type, newNazev, newJava_field);
	}

	public String getEmptyLob() {
		return "empty_clob( )";
	}

	public void ulozDoDB(ResultSet resultSet, AbstractValueLongHandler hodnota)
			throws Exception {
		Writer writer = null;
		try {
			// The locator is read by column name and cast to the Oracle class; the writer is
			// closed in finally whether or not the write succeeds.
			CLOB laClob = (CLOB) ( resultSet.getClob(getNazev()));
			writer = laClob.getCharacterOutputStream();
			writer.write(((ClobValueHandler) hodnota).getData());
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}

	public void nactiLob (ReadSafeResultSet query, Object parentObject) throws Exception {
		ClobValueHandler hodnota = (ClobValueHandler) getHodnota(parentObject);

		// Fills the handler the field already holds instead of replacing it, so the field must
		// hold a ClobValueHandler.
		hodnota.setData(query.getResultSet().getClobString(getNazev()));
	}
}
