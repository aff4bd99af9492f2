/*
 * BLOB form of the LOB column: it names the empty_blob() call put into SQL for a changed value,
 * and streams the handler's bytes into the BLOB read from a result-set row.
 */
package cz.sysazo.lib.db.dml.table.colum;

import cz.sysazo.lib.db.dml.ReadSafeResultSet;
import cz.sysazo.lib.db.dml.table.value.AbstractValueLongHandler;
import cz.sysazo.lib.db.dml.table.value.BlobValueHandler;

import java.io.OutputStream;
import java.sql.ResultSet;

import oracle.sql.BLOB;

public class BlobColumDB extends LobColumDB {


	public BlobColumDB(int newColumn_type, String newNazev,
            String newJava_field) {
		super(newColumn_type, newNazev, newJava_field);
	}

	public String getEmptyLob() {
		return "empty_blob( )";
	}

	public void ulozDoDB(ResultSet resultSet, AbstractValueLongHandler hodnota)
			throws Exception {
		OutputStream outstream = null;
		try {

			// The column is read by name and cast to the Oracle driver class to get its binary
			// stream; the finally block closes the stream even if write fails.
			BLOB laBlob = (BLOB) ( resultSet.getBlob(getNazev()));
			outstream = laBlob.getBinaryOutputStream();
			outstream.write(((BlobValueHandler) hodnota).getData());
		} finally {
			if (outstream != null) {
				outstream.close();
			}
		}
	}

	public void nactiLob (ReadSafeResultSet query, Object parentObject) throws Exception {
		BlobValueHandler hodnota = (BlobValueHandler) getHodnota(parentObject);
	}


}
