/*
 * Contract for a row queued in a transaction. A row yields the SQL statement to run and whether it
 * changes the database. It also answers separate questions about its large-object columns and
 * gives the statement that selects changed ones.
 */
package cz.sysazo.lib.db.dml.transakce;

import cz.sysazo.lib.db.dml.table.TableDB;
import cz.sysazo.lib.obecne.data.TableRow;

public abstract class AbstractDBRow extends TableRow
{
  public abstract String getPrikaz() throws Exception;
  public abstract String getPrikazZmenenyLob() throws Exception;
  public abstract boolean isZmenaDB() throws Exception;
  public abstract boolean isZmenaLob() throws Exception;
  public abstract boolean isAktualizovatLob() throws Exception;
  public abstract TableDB getTable();
  public abstract Object getValue();

}
