/*
 * Builds one SQL condition fragment: the column name resolved through the table aliases, followed
 * by an operator and value chosen by the condition type. generateBody writes both parts into the
 * caller's buffer, and getCondition formats the value.
 */
package cz.sysazo.lib.db.dataset.generators.sql.restriction;

import cz.sysazo.lib.db.dataset.generators.sql.column.Column;
import cz.sysazo.lib.db.dataset.generators.sql.table.TableAliases;
import cz.sysazo.lib.obecne.debug.Assert;

public class SimpleRestriction extends Restriction {
	/**
	 * Condition types select the formatting in getCondition; DIRECT appends the value's text
	 * unchanged, so that text must carry its own operator, e.g. " IS NULL".
	 */
	public final static int DIRECT = -1;
	public final static int NUMBER_EQUAL = 0;
	public final static int NUMBER_NOT_EQUAL = 1;
	public final static int TEXT_EQUAL = 10;
	public final static int TEXT_LIKE = 11;
	protected Column column;
	protected Object oCondition;
	protected int nConditionType;

	public SimpleRestriction(int nOperator, Column column, Object oCondition, int nConditionType) {
		super(nOperator);
		this.column = column;
		this.oCondition = oCondition;
		this.nConditionType = nConditionType;
	}

	public SimpleRestriction(Column column, Object oCondition, int nConditionType) {
		// Passes DIRECT (-1) as the operator value handed to Restriction.
		this(DIRECT, column, oCondition, nConditionType);
	}

	protected void generateBody(StringBuffer sb, TableAliases tableAliases) {
		sb.append(column.getColumnName(tableAliases));
		sb.append(getCondition());
	}

    protected String getCondition() {
        switch (nConditionType) {
        case DIRECT:
            return oCondition.toString();
        case NUMBER_EQUAL:
            return new StringBuffer(" = ").append(oCondition.toString()).toString();
        case NUMBER_NOT_EQUAL:
            return new StringBuffer(" <> ").append(oCondition.toString()).toString();
        case TEXT_EQUAL:
            // Single quotes are doubled before quoting, so O'Neil becomes = 'O''Neil'.
            return new StringBuffer(" = '").append(oCondition.toString().replaceAll("'", "''")).append("'").toString();
        case TEXT_LIKE:
            return new StringBuffer(" LIKE '").append(oCondition.toString().replaceAll("'", "''")).append("'").toString();
        default:
            // An unknown type fails the assertion and yields null.
            Assert.Assert(false);
            return null;
        }
    }
}
