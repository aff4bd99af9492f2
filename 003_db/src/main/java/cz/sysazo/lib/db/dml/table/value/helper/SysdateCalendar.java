/*
 * A calendar whose database form is the SYSDATE expression rather than its own date fields.
 */
package cz.sysazo.lib.db.dml.table.value.helper;

import java.util.GregorianCalendar;

public class SysdateCalendar	extends GregorianCalendar implements InterfaceTableValue
{
  public String getValuDB()
  {
    return "SYSDATE";
  }
}
