package cz.sysazo.lib.db.dml;

import cz.sysazo.lib.db.InterfaceResultSet;

// Cte data z result setu a naplnuje je do SelectDB
public class CtiResultSet {
	SelectDB selectDB;

	public CtiResultSet(SelectDB newSelectDB) {
		selectDB = newSelectDB;

	}

	public boolean ctiResultSet(InterfaceResultSet rs) throws Exception {
		while (rs.next()) {
			selectDB.nactenJedenRadek();
			selectDB.naplnRow(rs);
		}
		return true;
	}


}
