/*
 * Collects child conditions in insertion order and renders them as one parenthesised block, so
 * groups nested inside groups build bracketed AND/OR expressions. Each child writes its own
 * operator prefix; the group itself adds only the brackets and a new line after each child.
 */
package cz.sysazo.lib.db.dataset.generators.sql.restriction;

import cz.sysazo.lib.db.dataset.generators.sql.table.TableAliases;
import cz.sysazo.lib.obecne.Environment;

import java.util.ArrayList;

public class RestrictionGroup extends Restriction {
	protected ArrayList restrictions = new ArrayList();

	public RestrictionGroup(int nOperator) {
		super(nOperator);
	}

	public RestrictionGroup() {
		this(NONE);
	}

	public void add(Restriction[] arRestrictions) {
		for (int nRestriction = 0; nRestriction < arRestrictions.length; nRestriction++) {
			restrictions.add(arRestrictions[nRestriction]);
		}
	}

	public void add(Restriction restriction) {
		restrictions.add(restriction);
	}

	protected void generateBody(StringBuffer sb, TableAliases tableAliases) {
		// An empty group writes no parentheses and no body.
		if (restrictions.size() > 0) {
			sb.append("(");
			for (int nRestriction = 0; nRestriction < restrictions.size(); nRestriction++) {
				Restriction restriction = (Restriction) restrictions
						.get(nRestriction);
				restriction.generate(sb, tableAliases);
				sb.append(Environment.sNewLine);
			}
			sb.append(")");
		}
	}

}
