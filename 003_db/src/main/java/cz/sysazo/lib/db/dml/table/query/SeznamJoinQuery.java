/*
 * Wraps a private raw ArrayList that no member of the class uses.
 */
package cz.sysazo.lib.db.dml.table.query;

import java.util.ArrayList;

public class SeznamJoinQuery
{

	private ArrayList seznam = new ArrayList();
}
