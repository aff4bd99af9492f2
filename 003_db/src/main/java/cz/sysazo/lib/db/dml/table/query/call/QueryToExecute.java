/*
 * Reads each result-set row through a single table's own reader, counts the row, and passes the
 * object through the radekNacten hook before returning it.
 */
package cz.sysazo.lib.db.dml.table.query.call;

import cz.sysazo.lib.db.dml.ReadSafeResultSet;
import cz.sysazo.lib.db.dml.table.TableDB;

public class QueryToExecute extends AbstractQueryToExecute {

	TableDB tableDB;
	
	public QueryToExecute(TableDB tableDB) {
		super();
		this.tableDB = tableDB;
	}
	
	public TableDB getTableDB() {
		return tableDB;
	}
	
	public Object readFromQuery(ReadSafeResultSet databaze) throws Exception
	{
		pocetNactenychRadku++;
		return radekNacten(tableDB.readFromQuery(databaze));
	}

	
	
}
