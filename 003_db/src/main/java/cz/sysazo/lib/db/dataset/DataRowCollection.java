/*
 * Ordered list of a table's rows, addressed by zero-based index.
 */
package cz.sysazo.lib.db.dataset;

import cz.sysazo.lib.obecne.debug.Assert;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class
DataRowCollection
{
 static Class dataRowCollectionClass;

 static Class loadClass(String a) { try { return Class.forName(a); } catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

 private static Log  logger = LogFactory.getLog(dataRowCollectionClass==null?(dataRowCollectionClass=loadClass("cz.sysazo.lib.db.dataset.DataRowCollection")):dataRowCollectionClass);

protected ArrayList collection;

public
DataRowCollection()
{
 collection = new ArrayList();
}

public DataRow
get(int nRow)
{
 try {
  // An index out of range logs the exception and returns null.
  return (DataRow)collection.get(nRow);
 } catch(Exception e) {
  logger.fatal("Exception", e);
  return null;
 }
}

public void
add(DataRow row)
{
 Assert.Assert(row != null);
 collection.add(row);
}

public void
insert(int nRow, DataRow row)
{
 Assert.Assert(row != null);
 // Shifts the row at nRow and every later row up by one; nRow equal to size appends.
 collection.add(nRow, row);
}

public void
remove(int nRow)
{ collection.remove(nRow); }

public void
set(int nRow, DataRow row)
{
 // Only existing positions can be replaced.
 Assert.Assert(nRow>=0 && nRow<collection.size());
 Assert.Assert(row != null);
 collection.set(nRow ,row);
}

public int
size()
{ return collection.size(); }

}
