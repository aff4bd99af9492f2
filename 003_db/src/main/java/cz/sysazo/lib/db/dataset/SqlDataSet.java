/*
 * Keeps an in-memory table in step with database changes made through an SqlDataAdapter that
 * receives this dataset itself. Each change goes to the adapter first, then fires onDBChange,
 * then, if asked, patches the local rows. Delete removes the matching row, update swaps it in
 * place and insert appends. Subclasses decide how rows match ids and how new ids are reserved.
 */
package cz.sysazo.lib.db.dataset;

import cz.sysazo.lib.db.ConnectionPool;

import java.security.Principal;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class
SqlDataSet
extends DataSet
implements SqlDataAdapterCommands,
           Cloneable
{
 static Class sqlDataSetClass;

 /**
  * Converts the checked lookup failure into an error, so the static logger initializer needs no
  * try block.
  */
 static Class loadClass(String a) { try { return Class.forName(a); } catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

 private static Log  logger = LogFactory.getLog(sqlDataSetClass==null?(sqlDataSetClass=loadClass("cz.sysazo.lib.db.dataset.SqlDataSet")):sqlDataSetClass);

 protected static final int CHANGE_TYPE_INSERT = 0,
                            CHANGE_TYPE_DELETE = 1,
                            CHANGE_TYPE_UPDATE = 2;
 protected SqlDataAdapter adapter;
 protected Principal      principal;

public
SqlDataSet(ConnectionPool connectionPool, Principal principal)	{ this.principal = principal; adapter = new SqlDataAdapter(connectionPool, this); }

public int
fill(Map queryParamsMap)
{
 // Errors are logged, not thrown; -1 tells the caller the fill failed.
 try {
  return adapter.fill(this, queryParamsMap);
 }catch(Exception e) {
  logger.fatal("Exception", e);
  return -1;
 }
}

public int
findRow(Object oRowId)
{
 DataRowCollection rows = table.getRows();

 // The first row findRowPrim accepts wins, so duplicate ids resolve to the lowest index.
 for(int nRow=0; nRow<rows.size(); nRow++)
  if(findRowPrim(oRowId, rows.get(nRow)))
   return nRow;

 return -1;
}

abstract protected boolean  findRowPrim(Object oRowId, DataRow row);

public boolean
delete(Object oDeleteId, boolean bUpdataDataSet)
{
 try {
  adapter.delete(oDeleteId);
  onDBChange(CHANGE_TYPE_DELETE);

  if(bUpdataDataSet) {
   int nDeletedRowIndex = findRow(oDeleteId);

   // The database delete has already succeeded here, so false can also mean the row was only
   // missing locally.
   if(nDeletedRowIndex == -1)
    return false;   // radek nenalezen

   table.rows.remove(nDeletedRowIndex);
  }

  return true;
 }catch(Exception e) {
  logger.fatal("Exception", e);
  return false;
 }
}

public DataRow
readRow(Object oRowId, boolean bDetailMode)
throws Exception
{ return adapter.readRow(this, oRowId, bDetailMode); }

public void
update(Object oUpdateId, Map updateValuesMap, boolean bUpdataDataSet)
throws Exception
{
 DataRow row = adapter.update(this, oUpdateId, updateValuesMap, bUpdataDataSet);
 // This runs before the null check below, so the hook fires even when update then throws.
 onDBChange(CHANGE_TYPE_UPDATE);

 if(bUpdataDataSet) {
  if(row == null)
   throw new Exception(getClass().getName()+".update vr"+'\u00e1'+"tila null");

  DataRowCollection rows = table.getRows();
  // For example, a row found at index 3 is removed and the new row goes back in at 3, keeping
  // order; if it is not found, -1 makes addRow append.
  int nIndex = findRow(oUpdateId);
  if(nIndex != -1)
   rows.remove(nIndex);
  else
   logger.warn(getClass().getName()+".update "+'\u0159'+'\u00e1'+"dek nebyl nalezen v datasetu");

  addRow(row, nIndex);
 }
}

public void
insert(Map insertValuesMap, boolean bUpdataDataSet)
throws Exception
{
 DataRow row = adapter.insert(this, insertValuesMap, bUpdataDataSet);
 onDBChange(CHANGE_TYPE_INSERT);

 if(bUpdataDataSet) {
  if(row == null)
   throw new Exception(getClass().getName()+".insert vr"+'\u00e1'+"tila null");

  addRow(row, -1);
 }
}

protected void
addRow(DataRow row, int nRowIndex)
{
 // -1 means append; any other index puts the row at that position.
 if(nRowIndex == -1)
  table.getRows().add(row);
 else
  table.getRows().insert(nRowIndex, row);
}

abstract public Object reserveNewRowId(Map paramsMap);

/**
 * Does nothing here; subclasses can react to each change type.
 */
protected void
onDBChange(int nDBChangeType)
{}

public Object
reserveUpdatedRowId(Object oUpdateId, Map paramsMap)
{ return oUpdateId; }

/**
 * Detail reads fall back to the plain read-row SQL unless overridden.
 */
public String
getSQLReadRowDetail(Object oRowId)
{ return getSQLReadRow(oRowId); }

public Object
getRowValue(DataRow row, String sFieldName)
{ return row.getValue(sFieldName); }

}
