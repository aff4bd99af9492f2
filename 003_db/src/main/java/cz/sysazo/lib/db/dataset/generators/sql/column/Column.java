/*
 * A column name with no table alias, lowercased when built and written as is.
 */
package cz.sysazo.lib.db.dataset.generators.sql.column;

import cz.sysazo.lib.db.dataset.generators.sql.table.TableAliases;
import cz.sysazo.lib.obecne.debug.Assert;

public class Column {
    protected String sColumn;

    
    public Column( String sColumn ) {
        this.sColumn = sColumn.toLowerCase();
    }


    public String getColumn() {
        return sColumn;
    }


    /**
     * Asserts that the tables do not use aliases, since this name carries no alias prefix.
     */
    public String getColumnName( TableAliases tables ) {
        Assert.Assert(!tables.useAliases());
        return sColumn;
    }

}
