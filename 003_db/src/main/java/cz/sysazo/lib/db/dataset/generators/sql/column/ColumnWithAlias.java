/*
 * A column without a value, written as an alias, a dot and its name.
 */
package cz.sysazo.lib.db.dataset.generators.sql.column;

import cz.sysazo.lib.db.dataset.generators.sql.AbstractSQLGenerator;
import cz.sysazo.lib.db.dataset.generators.sql.table.TableAliases;
import cz.sysazo.lib.obecne.debug.Assert;

public class ColumnWithAlias extends Column {

    protected int nAliasIndex;

    public ColumnWithAlias( int nAliasIndex, String sColumn ) {
        super( sColumn );
        this.nAliasIndex = nAliasIndex;
    }


    /**
     * The alias index is looked up only here, so the table it refers to must exist at generation
     * time. Output looks like t.id.
     */
    public String getColumnName( TableAliases tables ) {
        Assert.Assert(tables.useAliases());
        return new StringBuffer(String.valueOf(tables.getAlias(nAliasIndex))).append(AbstractSQLGenerator.ALIAS_DELIMITER).append(sColumn).toString();
    }

}
