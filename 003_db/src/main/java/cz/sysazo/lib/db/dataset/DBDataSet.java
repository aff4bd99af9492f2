/*
 * Fills its single table from a JDBC result set, adding one row for each remaining record.
 */
package cz.sysazo.lib.db.dataset;

import java.sql.SQLException;

public class DBDataSet
extends          DataSet
implements       Cloneable
{

public
DBDataSet()
{ }

public boolean  createTable(java.sql.ResultSet rs)
throws SQLException
{
 table = new DBDataTable(rs.getMetaData());

 for(;rs.next(); )
  ((DBDataTable)table).addRow(rs);

 return true;
}

}
