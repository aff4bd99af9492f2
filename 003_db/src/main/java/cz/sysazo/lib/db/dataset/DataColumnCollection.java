/*
 * Ordered list of columns addressed by zero-based index or by name, where name lookup ignores case
 * and returns the first match.
 */
package cz.sysazo.lib.db.dataset;

import cz.sysazo.lib.obecne.debug.Assert;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class
DataColumnCollection
{
 static Class dataColumnCollectionClass;

 static Class loadClass(String a) { try { return Class.forName(a); } catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

 private static Log  logger = LogFactory.getLog(dataColumnCollectionClass==null?(dataColumnCollectionClass=loadClass("cz.sysazo.lib.db.dataset.DataColumnCollection")):dataColumnCollectionClass);

protected ArrayList collection;

public
DataColumnCollection()
{
 collection = new ArrayList();
}

public DataColumn
get(int nColumn)
{
 try {
  // An index out of range is logged and gives null instead of an exception.
  return (DataColumn)collection.get(nColumn);
 } catch(Exception e) {
  logger.fatal("Exception", e);
  return null;
 }
}

public int
getColumnIndex(String sColName)
{
 // Linear scan: with columns Id and NAME, getColumnIndex("name") returns 1, and an unknown name
 // returns -1.
 for(int nColumn=0; nColumn<size(); nColumn++)
  if(this.get(nColumn).getName().equalsIgnoreCase(sColName))
   return nColumn;

 return -1;
}

public DataColumn
get(String sColName)
{
 int nColIndex = this.getColumnIndex(sColName);
 // A -1 from the lookup means there is no such column, so null is returned.
 if(nColIndex != -1)
  return this.get(nColIndex);

 return null;
}

public void
add(DataColumn column)
{
 Assert.Assert(column != null);
 collection.add(column);
}

public void
set(int nColumn, DataColumn column)
{
 // set only replaces an existing slot; it cannot grow the list.
 Assert.Assert(nColumn>=0 && nColumn<collection.size());
 Assert.Assert(column != null);
 collection.set(nColumn ,column);
}

public int
size()
{ return collection.size(); }

}
