/*
 * Renders one SQL condition, prefixed by the word that joins it to the previous condition.
 * generate writes the operator text first and then lets the subclass write its body. For example,
 * an AND condition comes out as delimiter, AND, delimiter, body, while NONE adds no prefix at all.
 */
package cz.sysazo.lib.db.dataset.generators.sql.restriction;

import cz.sysazo.lib.db.dataset.generators.sql.AbstractSQLGenerator;
import cz.sysazo.lib.db.dataset.generators.sql.table.TableAliases;
import cz.sysazo.lib.obecne.debug.Assert;

public abstract class Restriction {
	public final static int NONE = -1;
	public final static int AND = 0;
	public final static int OR = 1;
	protected int nOperator;

	public Restriction(int nOperator) {
		this.nOperator = nOperator;
	}

	public void generate(StringBuffer sb, TableAliases tableAliases) {
		sb.append(getOperatorText());
		generateBody(sb, tableAliases);
	}

    protected String getOperatorText() {
        // Only NONE, AND and OR are handled here; any other code given to the constructor trips
        // the assertion.
        switch (nOperator) {
        case NONE:
            return "";
        case AND:
            return new StringBuffer(String.valueOf(AbstractSQLGenerator.WORD_DELIMITER)).append("AND").append(AbstractSQLGenerator.WORD_DELIMITER).toString();
        case OR:
            return new StringBuffer(String.valueOf(AbstractSQLGenerator.WORD_DELIMITER)).append("OR").append(AbstractSQLGenerator.WORD_DELIMITER).toString();
        default:
            Assert.Assert(false);
            return null;
        }
    }

	protected  abstract void generateBody(StringBuffer sb, TableAliases tableAliases);
	public int getOperator() { return nOperator; }
}
