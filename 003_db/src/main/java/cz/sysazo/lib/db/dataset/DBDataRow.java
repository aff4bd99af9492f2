/*
 * Row whose values are copied from the result set's current record, one per column, in metadata
 * order.
 */
package cz.sysazo.lib.db.dataset;

import java.sql.SQLException;

public class
DBDataRow
extends DataRow
{

protected
DBDataRow(DataTable parentTable)
{ super(parentTable); }

protected
DBDataRow(DataTable parentTable, java.sql.ResultSet rs)
throws SQLException
{
 super(parentTable);

 for(int nColumn=1; nColumn<=rs.getMetaData().getColumnCount(); nColumn++)
  values.add(rs.getObject(nColumn));
}

}
