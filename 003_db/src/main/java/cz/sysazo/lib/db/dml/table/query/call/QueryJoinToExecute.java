/*
 * Builds and reads a SELECT that joins a parent table to tables reached through its named
 * references. Callers register joins, and optionally a where and an order by, then take the SQL
 * from getPrikaz and call readFromQuery for each row. Both methods walk the same join list in
 * order: the parent's columns come first, then each joined table's columns in the order the joins
 * were added.
 */
package cz.sysazo.lib.db.dml.table.query.call;

import cz.sysazo.lib.db.dml.Databaze;
import cz.sysazo.lib.db.dml.ReadSafeResultSet;
import cz.sysazo.lib.db.dml.table.TableDB;
import cz.sysazo.lib.db.dml.table.TableDBOrderBy;
import cz.sysazo.lib.db.dml.table.TableDBWhere;
import cz.sysazo.lib.db.dml.table.helper.QueryHelper;
import cz.sysazo.lib.db.dml.table.helper.ReferenceHelper;
import cz.sysazo.lib.db.dml.table.reference.AbstractTableReference;
import cz.sysazo.lib.obecne.ClassHelper;
import cz.sysazo.lib.obecne.ObecneUtils;

public class QueryJoinToExecute extends AbstractQueryToExecute {

	Class classParent;
	String alias;
	TableDBWhere vlastniWhere;
	TableDBOrderBy orderBy;
	/**
	 * The order of this list fixes both the column order in the SELECT and the read order in
	 * readFromQuery.
	 */
	SeznamJoinAtribut joinAtribut = new SeznamJoinAtribut();
	
	public QueryJoinToExecute(Class classParent, String alias) {
		super();
		this.classParent = classParent;
		this.alias = alias;
	}

	public QueryJoinToExecute(Class classParent) {
		this(classParent, null);
	}
	
	public void setOrderBy(TableDBOrderBy orderBy) {
		this.orderBy = orderBy;
	}
	
	public void setWhere(TableDBWhere where) {
		this.vlastniWhere = where;
	}
	
	public Object readFromQuery(ReadSafeResultSet databaze)	throws Exception {
		// The row is counted before it is read, so a row whose reading throws is still counted.
		pocetNactenychRadku++;
		TableDB tableDB = databaze.getDatabaze().getTable(classParent);
		Object object = tableDB.readFromQuery(databaze);
		JoinAtribut[] join = joinAtribut.getJoinAtribut();
		for (int i = 0; i < join.length; i++) {
			// najdu referenci
			AbstractTableReference ref = tableDB.getReference(join[i].getJava_field());
			// načtu do ní table
			TableDB tabref = databaze.getDatabaze().getTable(ref.getClassTableDo());
			Object objRef = tabref.readFromQuery(databaze);
			// The parent object's value for the reference field goes, together with the joined row
			// just read, to ReferenceHelper.ulozValueRef.
			Object objValue = ClassHelper.getHodnotaField(object, tableDB.getClazz(), ref.getJava_field());
			ReferenceHelper.ulozValueRef(objRef, objValue);			
		}
		// Only the parent object passes through radekNacten and is returned.
		return radekNacten(object);
	}

	public String getPrikaz(Databaze databaze) throws Exception {
		// tohle je složité  musím do prvního table vložit attribut a do selectu  i do where postupně všechny table join na reference musím je spojit
		StringBuffer columns = new StringBuffer();
		StringBuffer where = new StringBuffer();
		StringBuffer from = new StringBuffer();
		// tabulky
		TableDB tbl1 = databaze.getTable(classParent);
		columns.append(tbl1.getColumns().getSloupceDoSelectu(alias));
		from.append(tbl1.getJmenoTabulky(alias));
		JoinAtribut[] join = joinAtribut.getJoinAtribut();
		for (int i = 0; i < join.length; i++) {
			// najdu referenci
			AbstractTableReference ref = tbl1.getReference(join[i].getJava_field());
			// načtu do ní table
			TableDB tbl2 = databaze.getTable(ref.getClassTableDo());
			columns.append(new StringBuffer(", ").append(tbl2.getColumns().getSloupceDoSelectu(join[i].getAlias())).toString());
			// vytvořím připojení z where
			String doWhere = QueryHelper.vytvorWhereProJoin(tbl1, alias, ref, tbl2, join[i].getAlias(), join[i].isAuther_join());
			ObecneUtils.appendStringBuffer(where, doWhere, " AND ");
			from.append(new StringBuffer(", ").append(tbl2.getJmenoTabulky(join[i].getAlias())).toString());
		}
		// nastavím ještě where
		if(vlastniWhere!=null) {
			ObecneUtils.appendStringBuffer(where, vlastniWhere.getWhere()," AND ");
		}
		
		// Example: one join and no own where gives SELECT parent columns, joined columns FROM both
		// tables WHERE the join condition; WHERE is dropped when nothing was collected, and ORDER
		// BY is dropped when none is set.
		return new StringBuffer("SELECT ")
		.append(columns.toString())
		.append(" FROM ")
		.append(from.toString())
		.append(
			where.length()>0
			?new StringBuffer(" WHERE ").append(where.toString()).toString()
			:""
		)
		.append(
			orderBy!=null
			?new StringBuffer(" ORDER BY ").append(orderBy.getOrderBy()).toString()
			:""				
		)
		.toString();
	}

	public void addJoinAttribut(String nazevAttributu, String aliasProJoin) {
		joinAtribut.add(new JoinAtribut(nazevAttributu, aliasProJoin, false));
	}

	public void addAutherJoinAttribut(String nazevAttributu, String aliasProJoin) {
		joinAtribut.add(new JoinAtribut(nazevAttributu, aliasProJoin, true));
	}

	
	
}
