/*
 * Abstract base for query readers that hold a JDBC statement and result set and read column values
 * by name. Subclasses supply constructSQLQuery. openQuery and closeQuery are empty here, so rs
 * stays null, and the readers below assert that it is set.
 */
package cz.sysazo.lib.db.dataset;

import cz.sysazo.lib.db.ConnectionPool;
import cz.sysazo.lib.obecne.debug.Assert;

import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class
ResultSet
{
 static Class resultSetClass;

 static Class loadClass(String a) { try { return Class.forName(a); } catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

 private static Log  logger = LogFactory.getLog(resultSetClass==null?(resultSetClass=loadClass("cz.sysazo.lib.db.dataset.ResultSet")):resultSetClass);

 protected ConnectionPool connectionPool;
 protected Statement      stmt = null;
 protected java.sql.ResultSet    rs = null;

public
ResultSet(ConnectionPool connectionPool)
{ this.connectionPool = connectionPool; }

public void
openQuery()
throws Exception
{ }

protected abstract String
constructSQLQuery();

protected Object
getColumnValue(String sColumn)
throws SQLException
{
 Assert.Assert(rs != null);
 // findColumn turns the name into the one-based JDBC column index.
 int nCol = rs.findColumn(sColumn);
 return rs.getObject(nCol);
}

protected int
getInt(String sColumn)
throws SQLException
{
 Assert.Assert(rs != null);
 int nCol = rs.findColumn(sColumn);
 // Follows JDBC rules, giving 0 for SQL NULL.
 return rs.getInt(nCol);
}

protected long  getLong(String sColumn)
throws SQLException
{
 Assert.Assert(rs != null);
 int nCol = rs.findColumn(sColumn);
 return rs.getLong(nCol);
}

/**
 * Casts the raw object, so a column value that is not a String throws ClassCastException.
 */
protected String
getString(String sColumn)
throws SQLException
{ return (String)getColumnValue(sColumn); }

/**
 * Unboxing a null value throws NullPointerException, and a value that is not a Boolean throws
 * ClassCastException.
 */
protected boolean
getBoolean(String sColumn)
throws SQLException
{ return (Boolean)getColumnValue(sColumn); }

/**
 *
 * @return true: rs.next()
 *         false: dalši data nejsou
 * @exception SQLException
 */
public boolean
fetchNextRow()
throws SQLException
{
 Assert.Assert(rs != null);
 // Advances the cursor; call it before reading the first row.
 return rs.next();
}

public void
closeQuery()
{
}

}
