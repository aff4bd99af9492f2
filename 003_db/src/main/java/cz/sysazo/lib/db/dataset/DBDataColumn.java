/*
 * Builds table columns whose Java type is derived from JDBC result-set metadata, mapping SQL types
 * to the String, Integer or Date classes. Each Class object is looked up by name once and then
 * cached in a static field that every instance shares.
 */
package cz.sysazo.lib.db.dataset;

import cz.sysazo.lib.obecne.debug.Assert;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class
DBDataColumn
extends DataColumn
{
 static Class integerClass, stringClass, dateClass, dbDataColumnClass;

 /**
  * Resolves a class by name and turns a missing class into NoClassDefFoundError, so callers need
  * no checked exception.
  */
 static Class loadClass(String a) { try { return Class.forName(a); } catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

 private static Log  logger = LogFactory.getLog(dbDataColumnClass==null?(dbDataColumnClass=loadClass("cz.sysazo.lib.db.dataset.DBDataColumn")):dbDataColumnClass);

public
DBDataColumn(String sName, Class type)
{ super(sName,type); }

public
DBDataColumn(ResultSetMetaData rsmd, int nColumn)
throws SQLException
{
 // The type is passed as null and filled in by the switch below; an SQL type not listed is logged
 // and leaves it null.
 super(rsmd.getColumnName(nColumn), null);
 int nSqlType = rsmd.getColumnType(nColumn);

 switch(nSqlType) {
 case Types.VARCHAR:
 case Types.CHAR:
  type = stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass;
  break;
 case Types.INTEGER:
 // NUMERIC maps to Integer too, so a decimal column also gets the Integer class.
 case Types.NUMERIC:
  type = integerClass==null?(integerClass=loadClass("java.lang.Integer")):integerClass;
  break;
 case Types.DATE:
 case Types.TIME:
 case Types.TIMESTAMP:
  type = dateClass==null?(dateClass=loadClass("java.util.Date")):dateClass;
  break;
 default:
  logger.fatal("Nepodporovaný typ parametru "+nSqlType+"(sloupec "+nColumn+")");
  Assert.Assert(false, "Nepodporovaný typ parametru");
  break;
 }
}

}
