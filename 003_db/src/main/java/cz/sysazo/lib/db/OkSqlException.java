/*
 * Wraps an SQLException together with the command text that caused it, so that getMessage can show
 * the error, its code and the command in one message.
 */
package cz.sysazo.lib.db;

import java.sql.SQLException;

public class OkSqlException extends SQLException
{
  public static final int SQL_ERROR_DUPL_KEY = 1;
  SQLException sqlException;
  String prikaz;
  
  public OkSqlException(SQLException sqlException, String prikaz)
  {
    this.prikaz = prikaz;
    this.sqlException = sqlException;
  }
  
  public OkSqlException(SQLException sqlException)
  {
    this.sqlException = sqlException;
  }
  
  public OkSqlException(String duvod, String prikaz)
  {
    this.prikaz = prikaz;
    this.sqlException = new SQLException(duvod);
  }
  
  public SQLException getSQLException()
  {
    return this.sqlException;
  }
  
  public String getPrikaz()
  {
    return this.prikaz;
  }
  
  public String getMessage()
  {
    // When nothing is wrapped, falls back to a new SQLException holding this object's own message,
    // so the wrapped field is never dereferenced while null.
    SQLException v = getNeNullVyjimku();
    return v.getMessage() + " " + v.getErrorCode() + "\n (" + this.prikaz + ")";
  }
  
  private boolean isSqlException()
  {
    return this.sqlException != null;
  }
  
  /**
   * Compares against the value of SQL_ERROR_DUPL_KEY; returns false when no exception is wrapped.
   */
  public boolean isErrorCodeDuplKey()
  {
    if (isSqlException()) {
      return this.sqlException.getErrorCode() == 1;
    }
    return false;
  }
  
  private SQLException getNeNullVyjimku()
  {
    if (isSqlException()) {
      return this.sqlException;
    }
    return new SQLException(super.getMessage());
  }
  
  /**
   * The constant is compared first, so a null SQL state returns false instead of throwing.
   */
  public static boolean isNepodporovanaFunkceODBC(SQLException esql)
  {
    return "S1C00".equals(esql.getSQLState());
  }
}
