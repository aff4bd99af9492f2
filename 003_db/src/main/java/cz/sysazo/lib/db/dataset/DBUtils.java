/*
 * Reserves a numeric id by reading the next value of a named database sequence through the
 * connection pool.
 */
package cz.sysazo.lib.db.dataset;

import cz.sysazo.lib.db.ConnectionPool;
import cz.sysazo.lib.db.SafeDBRequest;

import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class
DBUtils
{
 static Class dbUtilsClass;

 static Class loadClass(String a) { try { return Class.forName(a); } catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

 private static Log  logger = LogFactory.getLog(dbUtilsClass==null?(dbUtilsClass=loadClass("cz.sysazo.lib.db.dataset.DBUtils")):dbUtilsClass);

public static long
reserveId(ConnectionPool connectionPool, String sSequenceName)
{
 try {
  Sequence dbSequence = new Sequence();
  // The id is returned only when queryDB reports true; the name process matches Sequence.process.
  if(SafeDBRequest.queryDB(connectionPool,  "SELECT "+sSequenceName+".NEXTVAL from dual", dbSequence, "process"))
   return dbSequence.nNextId;
 } catch(Exception e) {
  logger.fatal("Exception", e);
 }

 // Any exception, or a false result from queryDB, yields -1.
 return -1;
}

public static class
Sequence
{
 protected long nNextId;

 public boolean process(java.sql.ResultSet rs)
 throws SQLException
 {
  if(rs.next()) {
   nNextId = rs.getLong(1);
   // Succeeds only when exactly one row came back; a second row makes it false even though nNextId
   // is already set.
   return !rs.next();
  }
  return false;
 }
}

}
