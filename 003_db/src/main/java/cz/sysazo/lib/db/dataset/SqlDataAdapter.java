/*
 * Runs the select, insert, update, delete and single-row read statements from a command object
 * against a connection pool, filling DataSets. Insert and update first ask the SqlDataSet for the
 * row id, execute the statement, then optionally re-read the row by that id into a clone of the
 * given data set. Every operation except delete throws a generic exception when the request
 * reports failure.
 */
package cz.sysazo.lib.db.dataset;

import cz.sysazo.lib.db.ConnectionPool;
import cz.sysazo.lib.db.SafeDBRequest;

import java.util.Map;

public class
SqlDataAdapter
implements     AbstractDataAdapter
{

protected ConnectionPool connectionPool;
protected SqlDataAdapterCommands cmds = null;

public
SqlDataAdapter(ConnectionPool connectionPool, SqlDataAdapterCommands cmds)
{
 this.cmds = cmds;
 this.connectionPool = connectionPool;
}

public int
fill(DataSet ds, Map queryParamsMap)
throws Exception
{
 // The name createTable matches DBDataSet.createTable; on success the number of loaded rows is
 // returned.
 if(SafeDBRequest.queryDB(connectionPool, cmds.getSQLSelect(queryParamsMap), ds, "createTable"))
  return ds.getTable().getRows().size();

 throw new Exception("fill operace selhala");
}

public int
delete(Object oDeleteId)
throws Exception
{ return SafeDBRequest.executeDB(connectionPool, cmds.getSQLDelete(oDeleteId)); }

public DataRow
update(DataSet ds, Object oUpdateId, Map updateValuesMap, boolean bReturnDataRow)
throws Exception
{
 // The data set may give the row a new id; the update statement receives both the old and the new
 // id.
 Object oUpdatedId = ((SqlDataSet)ds).reserveUpdatedRowId(oUpdateId, updateValuesMap);
 int nRows = SafeDBRequest.executeDB(connectionPool, cmds.getSQLUpdate(oUpdateId, oUpdatedId, updateValuesMap));
 // Exactly one affected row is required; zero or several throw.
 if(nRows == 1){
  if(bReturnDataRow)
   return readRow(ds, oUpdatedId, false);
  else
   return null;
 }

 throw new Exception("update operace selhala");
}

public DataRow
insert(DataSet ds, Map insertValuesMap, boolean bReturnDataRow)
throws Exception
{
 Object oInsertId = ((SqlDataSet)ds).reserveNewRowId(insertValuesMap);
 int nRows = SafeDBRequest.executeDB(connectionPool, cmds.getSQLInsert(oInsertId, insertValuesMap));
 if(nRows == 1){
  if(bReturnDataRow)
   return readRow(ds, oInsertId, false);
  else
   return null;
 }

 throw new Exception("insert operace selhala");
}

public DataRow
readRow(DataSet ds, Object oRowId, boolean bDetailMode)
throws Exception
{
 // Reading into a clone leaves the caller's table untouched, because createTable reassigns the
 // table field on the clone only.
 DataSet dsRow = ds.Clone();
 String sSQLReadRow = bDetailMode?cmds.getSQLReadRowDetail(oRowId):cmds.getSQLReadRow(oRowId);
 if(SafeDBRequest.queryDB(connectionPool, sSQLReadRow, dsRow, "createTable")) {
  DataRowCollection drc = dsRow.getTable().getRows();
  // Zero or several rows for the id throw an exception naming the id.
  if(drc.size() != 1)
   throw new Exception("readRow nenalezla p"+'\u0159'+"esn"+'\u011b'+" jeden "+'\u0159'+'\u00e1'+"dek pro "+oRowId.toString());
  else
   return drc.get(0);
 }

 throw new Exception("readRow operace selhala");
}
}
