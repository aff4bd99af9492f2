/*
 * Row that starts in the changed state and builds its statement with TableDB.getUPDATEVyplnenych
 * instead of the full UPDATE. All other DBRow behaviour, including the LOB checks, is inherited
 * unchanged.
 */
package cz.sysazo.lib.db.dml.transakce;

import cz.sysazo.lib.db.dml.DBTransakce;
import cz.sysazo.lib.db.dml.ExceptionDml;
import cz.sysazo.lib.db.dml.table.TableDB;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DBRowUpdateVyplnenych extends DBRow
{
  private static Log logger = LogFactory.getLog(DBRow.class);

  public DBRowUpdateVyplnenych(Object newValue, Class newValueClass, DBTransakce newAktualniTransakce)
  {
    super(newValue, newValueClass, newAktualniTransakce);
    setOpraveno();
  }
  public String getPrikaz() throws Exception
  {
    TableDB tableDB = getTable();
    // The constructor calls setOpraveno, so the error branch is reached only if the state is
    // altered afterwards.
    if(isOpraveno())
    {
      return tableDB.getUPDATEVyplnenych(getValue());
    }
    else
    {
      ExceptionDml edml = new ExceptionDml("nen\u00ed stav opraveno");
      logger.error(edml);
      throw edml;
    }
  }
}
