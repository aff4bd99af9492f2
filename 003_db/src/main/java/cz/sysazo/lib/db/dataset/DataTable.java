/*
 * Pairs a column collection with a row collection; createNewRow binds a new row to this table but
 * does not add it to rows.
 */
package cz.sysazo.lib.db.dataset;

public class
DataTable
{
 protected DataColumnCollection columns;
 protected DataRowCollection    rows;

public
DataTable()
{
 columns = new DataColumnCollection();
 rows    = new DataRowCollection();
}

public DataColumnCollection
getColumns()
{ return columns; }

public DataRowCollection
getRows()
{ return rows; }

public DataRow
createNewRow()
{
 DataRow row = new DataRow(this);
 return row;
}

}
