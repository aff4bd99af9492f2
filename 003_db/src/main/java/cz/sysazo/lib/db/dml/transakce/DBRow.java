/*
 * Transaction row that pairs an object with its class and the current DBTransakce, and turns the
 * row's state into SQL. The NOVY, OPRAVENY and ZRUSENY factories set the state inherited from
 * TableRow. getPrikaz then asks for INSERT, UPDATE or DELETE text from the TableDB that the
 * transaction's Databaze maps to the class. The large-object checks consult that same table and
 * return false early when it has no LOB columns.
 */
package cz.sysazo.lib.db.dml.transakce;

import cz.sysazo.lib.db.dml.DBTransakce;
import cz.sysazo.lib.db.dml.ExceptionDml;
import cz.sysazo.lib.db.dml.table.TableDB;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DBRow extends AbstractDBRow
{
  private static Log logger = LogFactory.getLog(DBRow.class);
  Object value;
  Class valueClass;
  DBTransakce aktualniTransakce;
  /**
   * newValue must be non-null, since its runtime class selects the table.
   */
  public static DBRow NOVY(Object newValue, DBTransakce newAktualniTransakce)
  {
    DBRow dbRow = new DBRow(newValue, newValue.getClass(), newAktualniTransakce);
    dbRow.setNovy();
    return dbRow;
  }
  public static DBRow OPRAVENY(Object newValue, DBTransakce newAktualniTransakce)
  {
    DBRow dbRow = new DBRow(newValue, newValue.getClass(), newAktualniTransakce);
    dbRow.setOpraveno();
    return dbRow;
  }
  public static DBRow ZRUSENY(Object newValue, DBTransakce newAktualniTransakce)
  {
    DBRow dbRow = new DBRow(newValue, newValue.getClass(), newAktualniTransakce);
    dbRow.setZruseno();
    return dbRow;
  }
  /**
   * Sets no state. Rows built directly must get one before getPrikaz is called, or it throws.
   */
  public DBRow(Object newValue,
               Class newValueClass, 
               DBTransakce newAktualniTransakce)
  {
    value = newValue;
    valueClass = newValueClass;
    aktualniTransakce = newAktualniTransakce;
  }
  public Object getValue()
  {
    return value;
  }
  public Class getValueClass()
  {
    return valueClass;
  }
  public String getPrikaz() throws Exception
  {
    // The table is looked up on every call, so aktualniTransakce and its Databaze must be set.
    TableDB tableDB = getTable();
    if(isNovy())
    {
      return tableDB.getINSERT(getValue());
    }
    else if(isOpraveno())
    {
      return tableDB.getUPDATE(getValue());
    }
    else if(isZruseno())
    {
      return tableDB.getDELETE(getValue());
    }
    else
    {
      // No recognised state: the exception is logged and thrown instead of a null statement being
      // returned.
      ExceptionDml edml = new ExceptionDml("nen\u00ed stav aktualizace");
      logger.error(edml);
      throw edml;
    }
  }

  public boolean isZmenaDB() throws Exception
  {
    return isZmenaDoDB();
  }
  public boolean isZmenaLob() throws Exception
  {
    TableDB tableDB = getTable();
    // For tables without LOB columns, the per-value check is skipped.
    if(! tableDB.isLob())
    {
      return false;
    }
    return tableDB.isZmenenyLob(getValue());
  }
  public boolean isAktualizovatLob() throws Exception
  {
	TableDB tableDB = getTable();
	if(! tableDB.isLob())
	{
	 return false;
	}
  return tableDB.isAktualizovatLob(getValue());
  }
  public TableDB getTable()
  {
    // Resolved through the transaction's Databaze on each call; the class recorded at
    // construction, not the value's current class, is the key.
    return aktualniTransakce.getDatabaze().getTable(getValueClass());
  }
  public String getPrikazZmenenyLob() throws Exception
  {
    // Only inserted or updated rows have LOB contents to select; deleted or stateless rows throw
    // ExceptionDml.
    if(!(isNovy()  || isOpraveno()))
    {
      ExceptionDml edml = new ExceptionDml("nen\u00ed nov\u00fd ani opraveno");
      logger.error(edml);
      throw edml;
    }
    return getTable().getSelectZmenenyLob(getValue());
  }
}
