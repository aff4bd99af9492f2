/*
 * Maps row classes to table definitions and runs SELECTs through a connection pool, turning rows
 * into objects. Tables are registered once per class with addTableDB. Each read looks up the
 * definition by class, builds SELECT columns FROM table, optionally appends WHERE and ORDER BY
 * text, and hands the statement to SafeDBRequest with a ReadSafeResultSet that gathers one row or
 * all rows. setConnPool must be called before any query. The class also numbers transactions and
 * loads single LOB columns of rows already read.
 */
package cz.sysazo.lib.db.dml;

import cz.sysazo.lib.db.ConnectionPool;
import cz.sysazo.lib.db.InterfaceResultSet;
import cz.sysazo.lib.db.OkSqlException;
import cz.sysazo.lib.db.SafeDBRequest;
import cz.sysazo.lib.db.dml.table.TableDB;
import cz.sysazo.lib.db.dml.table.TableDBOrderBy;
import cz.sysazo.lib.db.dml.table.TableDBWhere;
import cz.sysazo.lib.db.dml.table.query.call.QueryJoinToExecute;
import cz.sysazo.lib.db.dml.table.query.call.QueryToExecute;
import cz.sysazo.lib.db.dml.transakce.DBTransakceImpl;
import cz.sysazo.lib.obecne.ObecneUtils;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Databaze {
	private static Log logger = LogFactory.getLog(Databaze.class);
	/**
	 * Transaction id counter, raised only inside the synchronized vytvorDBTransakci, so the first
	 * id handed out is 1.
	 */
	long cisloTranskace = 0;
	/**
	 * Keyed by the row class from getClazz, with its TableDB as value; there is at most one
	 * definition per class.
	 */
	HashMap tabulky = new HashMap();
	ConnectionPool connPool;

	public Databaze() {
		initTable();
	}

	/**
	 * Runs from the constructor, so an override runs before the field initialisers of its own
	 * subclass.
	 */
	public void initTable() {

	}

	/**
	 * Rejects a second definition for the same class, and a table for which isDefinovanyPK is true
	 * but isPK is false. Both checks throw IllegalArgumentException before anything is stored.
	 */
	public void addTableDB(TableDB newTableDB) {
		if (tabulky.containsKey(newTableDB.getClazz())) {
			throw new IllegalArgumentException("tabulka "
					+ newTableDB.getTableName() + " je již definována");
		} else {
			if (newTableDB.isDefinovanyPK() && !newTableDB.isPK()) {
				throw new IllegalArgumentException("tabulka "
						+ newTableDB.getTableName()
						+ " nemá definovaný primární klíč");

			}
			tabulky.put(newTableDB.getClazz(), newTableDB);
		}
	}

	private TableDB[] getTables() {
		TableDB[] table = new TableDB[tabulky.size()];
		table = (TableDB[]) tabulky.values().toArray(table);
		return table;
	}

	/**
	 * An unregistered class is logged and throws instead of returning null, so every read fails at
	 * once on an unknown class.
	 */
	public TableDB getTable(Class clazzTable) {
		if (!tabulky.containsKey(clazzTable)) {
			IllegalArgumentException ie = new IllegalArgumentException(
					"tabulka pro class " + clazzTable.getName() + " není definována");
			logger.error(ie);
			throw ie;
		} else {
			return (TableDB) tabulky.get(clazzTable);
		}
	}
	/**
	 * where and orderBy may each be null. With both set, the statement is the base select, then
	 * WHERE and the condition, then ORDER BY and the order text.
	 */
	public ArrayList readAllObject(Class classTable, TableDBWhere where, TableDBOrderBy orderBy) throws Exception {
		StringBuffer prikaz = new StringBuffer(vytvorSelectZaklad(classTable));
		if (where != null) {
			prikaz.append(" WHERE " + where.getWhere());
		}
		if (orderBy != null) {
			prikaz.append(" ORDER BY " + orderBy.getOrderBy());
		}
		return readAllObject(classTable, prikaz.toString());
	}

	public String sestavSelectPrikaz(Class classTable, TableDBWhere where, TableDBOrderBy orderBy)  {
		StringBuffer prikaz = new StringBuffer(vytvorSelectZaklad(classTable));
		if (where != null) {
			prikaz.append(" WHERE " + where.getWhere());
		}
		if (orderBy != null) {
			prikaz.append(" ORDER BY " + orderBy.getOrderBy());
		}
		return prikaz.toString();
	}

	public ArrayList readAllObject(Class classTable, TableDBWhere where) throws Exception {
		StringBuffer prikaz = new StringBuffer(vytvorSelectZaklad(classTable));
		if (where != null) {
			prikaz.append(" WHERE " + where.getWhere());
		}
		return readAllObject(classTable, prikaz.toString());
	}

	public ArrayList readAllObject(Class classTable) throws Exception {
		String prikaz = vytvorSelectZaklad(classTable);
		return readAllObject(classTable, prikaz);
	}
	private String vytvorSelectZaklad (Class classTable) {
		TableDB tableDB = getTable(classTable);
		// Lowercases both the column list and the table name.
		return "SELECT " + tableDB.getSloupce("").toLowerCase() + " FROM " + tableDB.getJmenoTabulky("").toLowerCase();

	}

	public ArrayList readAllObject(Class classTable, String prikaz)
			throws Exception {
		logger.info("Databaze.readAllObject( ) - začátek ( "+ classTable.toString() + " )");
		logger.info("  prikaz=" + prikaz);

		// SafeDBRequest runs the statement on a pooled connection and uses the method from
		// getMetodaReadAll, so the handler collects every row for getRadky.
		ReadSafeResultSet readSafeResultSet = new ReadSafeResultSet(new QueryToExecute(getTable(classTable)), this);
		SafeDBRequest.queryDB(connPool, prikaz, readSafeResultSet, readSafeResultSet.getMetodaReadAll());
		logger.info("Databaze.readAllObject( ) - konec");
		return readSafeResultSet.getRadky();
	}

	public Object readObjectDlePK(Class classTable, TableDBWhere where) throws Exception {
		StringBuffer prikaz = new StringBuffer(vytvorSelectZaklad(classTable));
		// where must not be null here.
		prikaz.append(" WHERE "+where.getWhere());
		return readObjectDlePK(classTable, prikaz.toString());
	}

	public Object readObjectDlePK(Class classTable, String prikaz)
			throws Exception {
		// Turns an empty result into OkSqlException carrying the statement, so this variant never
		// returns null.
		Object o = readObject(classTable, prikaz);
		if (o == null) {
			throw new OkSqlException("podmice dle PK nevyhovuje žádný záznam",
					prikaz);
		} else {
			return o;
		}
	}

	public Object readObject(Class classTable) throws Exception {
		StringBuffer prikaz = new StringBuffer(vytvorSelectZaklad(classTable));
		return readObject(classTable, prikaz.toString());
	}

	public Object readObject(Class classTable, TableDBWhere where) throws Exception {
		StringBuffer prikaz = new StringBuffer(vytvorSelectZaklad(classTable));
		          if (where != null)   {
		        	  prikaz.append(" WHERE " + where.getWhere());
		          }
		          return readObject(classTable, prikaz.toString());
	}


	public Object readObject(Class classTable, String prikaz) throws Exception {
		logger.info("Databaze.readObject( ) - začátek ( "+ classTable.toString() + " )");
		logger.info("  prikaz=" + prikaz);
		Connection conn=null;

		ReadSafeResultSet readSafeResultSet = new ReadSafeResultSet(new QueryToExecute(getTable(classTable)), this);
		// Uses the read-exist method rather than read-all, and getRadek returns the single row it
		// read.
		SafeDBRequest.queryDB(connPool, prikaz, readSafeResultSet, readSafeResultSet.getMetodaReadExist());

		logger.info("Databaze.readObject( ) - konec");
		return readSafeResultSet.getRadek();
	}

	public Object readAllObjectQuery(QueryJoinToExecute queryToExecute) throws Exception {
		String prikaz = queryToExecute.getPrikaz(this);
		logger.info("Databaze.readAllObjectQuery( ) - začátek ( "+ prikaz + " )");
		ReadSafeResultSet readSafeResultSet = new ReadSafeResultSet(queryToExecute, this);
		SafeDBRequest.queryDB(connPool, prikaz, readSafeResultSet, readSafeResultSet.getMetodaReadAll());
		logger.info("Databaze.readAllObjectQuery( ) - konec");
		return readSafeResultSet.getRadky();

	}

	public Object readObjectQueryExist(QueryJoinToExecute query) throws Exception {
		String prikaz = query.getPrikaz(this);
		logger.info("Databaze.readObjectQueryExists( ) - začátek ( "+ prikaz + " )");

		ReadSafeResultSet readSafeResultSet = new ReadSafeResultSet(query, this);
		SafeDBRequest.queryDB(connPool, prikaz, readSafeResultSet, readSafeResultSet.getMetodaReadExist());

		logger.info("Databaze.readObjectQueryExists( ) - konec");
		// Returns the row only when the query reports that a row was read; otherwise it returns
		// null, which readObjectQuery turns into OkSqlException.
		if (readSafeResultSet.queryToExecute.isNactenyRadek()) {
			return readSafeResultSet.getRadek();
		} else {
			return null;
		}
	}

	public Object readObjectQuery(QueryJoinToExecute query) throws Exception {
		Object o = readObjectQueryExist(query);
		if (o == null) {
			throw new OkSqlException("podmice nevyhovuje žádný záznam",
					query.getPrikaz(this));
		} else {
			return o;
		}
	}

	public String nactiClob(Object parentRow, String sloupecClob) throws Exception {
		try {
			NactiLob select = new NactiLob(sloupecClob, parentRow);
			select.nactiClob();
			return select.getClobData();
		} catch (Exception ie) {
			logger.error(ie);
			throw ie;
		}
	}

	public byte[] nactiBlob(Object parentRow, String sloupecClob) throws Exception {
		try {
			NactiLob select = new NactiLob(sloupecClob, parentRow);
			select.nactiBlob();
			return select.getBlobData();
		} catch (Exception ie) {
			logger.error(ie);
			throw ie;
		}
	}

	/**
	 * Selects one LOB column of parentRow's table, limited by parentRow's primary-key condition.
	 * co_nacist picks what naplnRow does with each row. nactiClob and nactiBlob set it before
	 * running the select, and naplnRow rejects its starting value of 0.
	 */
	class NactiLob extends SelectDB {
		String fieldClob;
		String sloupecClob;
		Object parentRow;
		String clobData;
		byte[] blobData;
	    private static final int NACTITA_SE_CLOB=1;
	    private static final int NACTITA_SE_BLOB=2;
	    private int co_nacist=0;
		public NactiLob(String newFieldClob, Object newParentRow) {
			fieldClob = newFieldClob;
			parentRow = newParentRow;
		}

		public void naplnRow(InterfaceResultSet resultSet) throws Exception {
			switch (co_nacist) {
			   case NACTITA_SE_CLOB:
				   clobData = resultSet.getClobString(sloupecClob);
				   break;
			   case NACTITA_SE_BLOB:
				   break;
			   default:
				   IllegalArgumentException ie = new IllegalArgumentException(
							"chyba ve funkci NactiClob.naplnRow( ) - default="+co_nacist);
			       logger.error(ie);
			       throw ie;
			}
		}

		public void nactiClob() throws Exception {
			co_nacist=NACTITA_SE_CLOB;
			provedSelect(connPool, getSelect()) ;
		}
		public void nactiBlob() throws Exception {
			co_nacist=NACTITA_SE_BLOB;
			provedSelect(connPool, getSelect()) ;
		}


		private String getSelect() throws Exception {
			TableDB tableDB = getTable(parentRow.getClass());
			// Resolves the field name to its column and stores it in sloupecClob, which naplnRow
			// reads from the result set, so getSelect must run first.
			sloupecClob = tableDB.getSloupecTBL(fieldClob).getNazev();
			return "SELECT " + sloupecClob + " FROM " + tableDB.getTableName()
					+ " WHERE " + tableDB.getWHEREPk(parentRow);

		}

		public String getClobData() {
			return clobData;
		}

		public byte[] getBlobData() {
			return blobData;
		}

	}

	/**
	 * Synchronized so concurrent callers never get the same id; ids rise by one per Databaze
	 * instance.
	 */
	public synchronized DBTransakce vytvorDBTransakci() {
		cisloTranskace++;
		logger.info("Databaze.vytvorDBTransakci( ), id =" + cisloTranskace);
		return new DBTransakceImpl(this, cisloTranskace);
	}

	public String toString() {
		TableDB[] tabs = getTables();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < tabs.length; i++) {
			ObecneUtils.appendLineStringBuffer(sb, tabs[i].toString());
		}
		return sb.toString();
	}

	public ConnectionPool getConnPool() {
		return connPool;
	}
	public void setConnPool(ConnectionPool newConnPool) {
		connPool = newConnPool;
	}

	   /**
	    * Borrows one pooled connection for the callback and returns it in finally, even when
	    * execute throws. The exception is logged and rethrown.
	    */
	   public void executeQuery(InterfaceExecuteQuery queryExecute) throws Exception {
		   logger.info("Databaze.executeQuery( ) bez connection - začátek ");
		   Connection conn = null;
		   try {
			   conn = getConnPool().getSafeConnection();
			   queryExecute.execute(conn);
		   } catch (Exception e) {
			  logger.error(e);
			  throw e;
		  } finally {
			  if (conn != null) {
	               getConnPool().free(conn);
			  }
		  }
	   }

}
