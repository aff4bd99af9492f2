package cz.sysazo.lib.db;

import java.sql.SQLException;

/** vyjimka pri prekroceni casoveho limitu volani do databaze (viz SafeConnection) */
public class SqlExceptionTimeout extends SQLException
{
  public SqlExceptionTimeout()
  {
    super("vypr\u0161el \u010dasov\u00fd limit vol\u00e1n\u00ed datab\u00e1ze");
  }
}
