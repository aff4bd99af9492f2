/*
 * Row of a table that holds values by column position and resolves name lookups through the parent
 * table's columns. The parent is required because every name lookup goes through it.
 */
package cz.sysazo.lib.db.dataset;

import cz.sysazo.lib.obecne.debug.Assert;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class
DataRow
{
 static Class dataRowClass;

 static Class loadClass(String a) { try { return Class.forName(a); } catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

 private static Log  logger = LogFactory.getLog(dataRowClass==null?(dataRowClass=loadClass("cz.sysazo.lib.db.dataset.DataRow")):dataRowClass);

 /**
  * State codes for a row; each new row starts as UNCHANGED.
  */
 public final static int UNCHANGED=0, INSERTED=1, DELETED=2, CHANGED=3;

 protected ArrayList values;
 protected int nState;
 protected DataTable parentTable;

protected
DataRow(DataTable parentTable)
{
 values = new ArrayList();
 nState = UNCHANGED;
 this.parentTable = parentTable;
 Assert.Assert(parentTable != null);
}

public Object
getValue(int nColumn)
{ return values.get(nColumn); }

public Object
getValue(String sColName)
{
 DataColumnCollection columns = parentTable.getColumns();
 int nColIndex = columns.getColumnIndex(sColName);
 // Values must be stored in column order for the index found by name to be valid.
 if(nColIndex != -1)
  return values.get(nColIndex);

 // An unknown name is logged and yields null, which looks the same as a stored null.
 logger.fatal("Sloupec '"+sColName+"' nebyl nalezen");
 return null;
}

public Object
getValue(DataColumn column)
{ return this.getValue(column.getName()); }

}
