/*
 * Renders the top-level WHERE clause. It overrides generate, so its children follow the keyword
 * directly, with no operator prefix, brackets or new lines of its own.
 */
package cz.sysazo.lib.db.dataset.generators.sql.restriction;

import cz.sysazo.lib.db.dataset.generators.sql.AbstractSQLGenerator;
import cz.sysazo.lib.db.dataset.generators.sql.table.TableAliases;

public class Restrictions extends RestrictionGroup {
	protected static String WHERE  = "WHERE";

	public Restrictions() {
		super(RestrictionGroup.NONE);
	}

	public void generate(StringBuffer sb, TableAliases tableAliases) {
		// With no conditions nothing is written, not even WHERE.
		if (restrictions.size() > 0) {
			sb.append(WHERE);
			sb.append(AbstractSQLGenerator.WORD_DELIMITER);
			for (int nRestriction = 0; nRestriction < restrictions.size(); nRestriction++) {
				Restriction restriction = (Restriction) restrictions
						.get(nRestriction);
				restriction.generate(sb, tableAliases);
			}
		}
	}

}
