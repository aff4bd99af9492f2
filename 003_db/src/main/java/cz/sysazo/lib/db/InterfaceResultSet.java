/*
 * Adds column-name getters to JDBC ResultSet that return a Timestamp with a Calendar argument, a
 * Calendar, a byte array and a String.
 */
package cz.sysazo.lib.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;

public interface InterfaceResultSet
  extends ResultSet
{
  /**
   * This signature matches the inherited ResultSet method, so one implementation satisfies both
   * declarations.
   */
  public abstract Timestamp getTimestamp(String columnName, Calendar calendar)
    throws SQLException;
  
  public abstract Calendar getCalendar(String columnName)
    throws SQLException;
  
  public abstract byte[] getBlobBajty(String columnName)
    throws SQLException;
  
  public abstract String getClobString(String columnName)
    throws SQLException;
}
