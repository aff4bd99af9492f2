/*
 * Holds one private parentClass field that nothing in the class reads or sets.
 */
package cz.sysazo.lib.db.dml.table.query;

public class AbstractQuery
{
	private Class parentClass;
}
