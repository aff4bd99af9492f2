/*
 * Base for row readers that turn one result-set row into an object and count how many rows were
 * read.
 */
package cz.sysazo.lib.db.dml.table.query.call;

import cz.sysazo.lib.db.dml.ReadSafeResultSet;

public abstract class AbstractQueryToExecute {

	public abstract Object readFromQuery(ReadSafeResultSet databaze) throws Exception;
	protected long pocetNactenychRadku=0;
	/**
	 * Hook that subclasses may override to post-process each row object; by default it returns the
	 * object unchanged.
	 */
	public Object radekNacten(Object obj) throws Exception {
		return obj;
	}

	public long getPocetNactenychRadku() {
		return pocetNactenychRadku;
	}
	
	public boolean isNactenyRadek() {
		return pocetNactenychRadku > 0;	
	}
	
	
}
