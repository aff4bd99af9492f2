/*
 * Wraps a single table; Clone uses Object.clone, a shallow copy, so the clone shares the table
 * reference until it is reassigned.
 */
package cz.sysazo.lib.db.dataset;

public class
DataSet
implements       Cloneable
{

protected DataTable table;

public
DataSet()
{ }

public DataSet
Clone()
throws CloneNotSupportedException
{ return (DataSet)this.clone(); }

public DataTable
getTable()
{ return table; }

}
