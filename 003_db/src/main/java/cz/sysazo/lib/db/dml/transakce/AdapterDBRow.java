/*
 * Base for rows that supply only a statement and a change flag. It reports no large-object work
 * and a null table, and returns itself as the value.
 */
package cz.sysazo.lib.db.dml.transakce;

import cz.sysazo.lib.db.dml.table.TableDB;

public abstract class AdapterDBRow extends AbstractDBRow
{
  public abstract String getPrikaz() throws Exception;
  public abstract boolean isZmenaDB() throws Exception;

  @Override
  public Object getValue()
  {
    return this;
  }
  @Override
  public boolean isZmenaLob() throws Exception
  {
    return false;
  }
  public boolean isAktualizovatLob() throws Exception
  {
	  return false;
  }
  public String getPrikazZmenenyLob() throws Exception
  {
    return null;
  }
  /**
   * Adapter rows have no TableDB, so callers must not dereference this result.
   */
  public TableDB getTable()
  {
    return null;
  }
}
