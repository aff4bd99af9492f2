/*
 * A valued column written with a table alias prefix, for use when the tables work with aliases.
 */
package cz.sysazo.lib.db.dataset.generators.sql.column;

import cz.sysazo.lib.db.dataset.generators.sql.AbstractSQLGenerator;
import cz.sysazo.lib.db.dataset.generators.sql.table.TableAliases;
import cz.sysazo.lib.obecne.debug.Assert;

public class ColumnValueWithAlias extends ColumnValue {

    protected int nAliasIndex;
    protected String sValue;


    public ColumnValueWithAlias( int nAliasIndex, String sColumn, Object oValue, int nConversionType ) {
        super(sColumn, oValue, nConversionType);
        this.nAliasIndex = nAliasIndex;
    }


    /**
     * Asserts that aliases are in use, then joins the alias at nAliasIndex, the delimiter and the
     * name, e.g. alias t and column name give t.name.
     */
    public String getColumnName( TableAliases tables ) {
        Assert.Assert(tables.useAliases());
        return new StringBuffer(String.valueOf(tables.getAlias(nAliasIndex))).append(AbstractSQLGenerator.ALIAS_DELIMITER).append(sColumn).toString();
    }

}
