/*
 * Holds a column's name and Java type; only the name has a getter.
 */
package cz.sysazo.lib.db.dataset;

public class
DataColumn
{
 protected String  sName;
 protected Class   type;

public
DataColumn(String sName, Class type)
{
 this.sName = sName;
 this.type = type;
}

public String
getName()
{ return sName; }
}
