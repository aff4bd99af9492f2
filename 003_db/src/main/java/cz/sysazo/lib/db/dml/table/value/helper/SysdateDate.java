/*
 * A date whose database form is the SYSDATE expression, not its own time.
 */
package cz.sysazo.lib.db.dml.table.value.helper;

import java.util.Date;

public class SysdateDate	extends Date implements InterfaceTableValue
{

  public String getValuDB()
  {
    return "SYSDATE";
  }
}
