/*
 * Marks values that supply their own database expression text via getValuDB.
 */
package cz.sysazo.lib.db.dml.table.value.helper;

public interface InterfaceTableValue
{
  public String getValuDB();
}
