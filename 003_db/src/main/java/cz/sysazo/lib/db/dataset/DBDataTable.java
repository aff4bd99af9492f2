/*
 * Table whose columns come from result-set metadata and whose rows are read from the result set's
 * current record; the metadata constructor must run before addRow so that value order matches
 * column order.
 */
package cz.sysazo.lib.db.dataset;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class
DBDataTable
extends DataTable
{

public
DBDataTable()
{ }

public
DBDataTable(ResultSetMetaData rsmd)
throws SQLException
{
 this();
 createColumns(rsmd);
}

 protected void  createColumns(ResultSetMetaData rsmd)
 throws SQLException
 {
  for(int nColumn=1; nColumn<=rsmd.getColumnCount(); nColumn++)
   columns.add(new DBDataColumn(rsmd, nColumn));
 }

 protected void  addRow(java.sql.ResultSet rs)
 throws SQLException
 {
  DataRow row = new DBDataRow(this, rs);
  rows.add(row);
 }

}
