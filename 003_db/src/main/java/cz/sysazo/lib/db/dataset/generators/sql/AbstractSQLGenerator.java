/*
 * Builds the text of one SQL statement from a command word, a table clause, registered tables,
 * columns and restrictions. generate() appends a header, a body supplied by the subclass and a
 * restriction footer to one buffer. The add methods only record items. Column names and alias
 * indexes are resolved against the tables only when generate() runs, so any table an index refers
 * to must be added before generating. Each call rebuilds the whole text from the current state.
 */
package cz.sysazo.lib.db.dataset.generators.sql;

import cz.sysazo.lib.db.dataset.generators.sql.column.Column;
import cz.sysazo.lib.db.dataset.generators.sql.column.ColumnValue;
import cz.sysazo.lib.db.dataset.generators.sql.column.ColumnValueWithAlias;
import cz.sysazo.lib.db.dataset.generators.sql.column.ColumnWithAlias;
import cz.sysazo.lib.db.dataset.generators.sql.column.Columns;
import cz.sysazo.lib.db.dataset.generators.sql.restriction.Restriction;
import cz.sysazo.lib.db.dataset.generators.sql.restriction.Restrictions;
import cz.sysazo.lib.db.dataset.generators.sql.table.TableAliases;
import cz.sysazo.lib.obecne.Environment;

public abstract class AbstractSQLGenerator {

    /**
     * Read at generation time by every generator and by the aliased column classes, so changing
     * them alters all later output.
     */
    public static String ALIAS_DELIMITER = ".";
    public static String WORD_DELIMITER = " ";
    public static String LIST_DELIMITER = ", ";

    protected String sCmd;
    protected String sTableClausule;

    protected TableAliases tables;
    protected Columns columns;
    protected Restrictions restrictions;


    /**
     * Single-table form: the table is named up front, and the column list accepts whole Column
     * arrays.
     */
    public AbstractSQLGenerator( String sCmd, String sTableClausule, String sTableName ) {
        this.sCmd = sCmd;
        this.sTableClausule = sTableClausule;
        this.tables = new TableAliases(sTableName);
        this.columns = new Columns(false);
        this.restrictions = new Restrictions();
    }


    /**
     * Form with no initial table: tables come from addTable, and the column list built here
     * asserts against addColumns(Column[]).
     */
    public AbstractSQLGenerator( String sCmd, String sTableClausule ) {
        this.sCmd = sCmd;
        this.sTableClausule = sTableClausule;
        this.tables = new TableAliases();
        this.columns = new Columns(true);
        this.restrictions = new Restrictions();
    }


    /**
     * The footer appends the restrictions, so it must run last for them to follow the table and
     * column text.
     */
    public String generate() {
        StringBuffer     result = new StringBuffer();

        generateSQLHeader(result);

        generateSQLBody(result);

        generateSQLFooter(result);

        return result.toString();
    }


    /**
     * Writes the command, a space, the table clause, a trailing space and a newline, e.g. "INSERT
     * INTO " and then a newline.
     */
    protected void generateSQLHeader( StringBuffer result ) {
        result.append(sCmd);
        appendWord(result, sTableClausule);
        result.append(WORD_DELIMITER);
        result.append(Environment.sNewLine);
    }

    abstract protected void generateSQLBody( StringBuffer result );

    protected void generateSQLFooter( StringBuffer result ) {
        restrictions.generate(result, tables);
    }

    /**
     * The returned int comes straight from TableAliases.add; the alias-taking methods below take
     * an index that getAlias looks up when generating.
     */
    public int addTable( String sTable ) {
        return tables.add(sTable);
    }


    public int addTable( String sTable, String sAlias ) {
        return tables.add(sTable, sAlias);
    }


    /**
     * The delimiter goes before the word, so callers get a leading space rather than a trailing
     * one.
     */
    protected void appendWord( StringBuffer result, String sWord ) {
        result.append(WORD_DELIMITER);
        result.append(sWord);
    }


    protected void appendListItem( StringBuffer result, String sListItem ) {
        result.append(LIST_DELIMITER);
        result.append(sListItem);
    }


    public void addColumns( Column[] arColumns ) {
        columns.add(arColumns);
    }


    public void addColumn( Column column ) {
        columns.add(column);
    }


    /**
     * Each name becomes a plain Column with no alias or value; Column lowercases it.
     */
    public void addColumns( String[] arColumns ) {
        for( int nColumn = 0; nColumn < arColumns.length; nColumn++) {
            columns.add(new Column(arColumns[nColumn]));
        }
    }


    /**
     * All names share one alias index, so each prints as that table's alias, a dot and the name.
     */
    public void addColumns( int nAliasIndex, String[] arColumns ) {
        for( int nColumn = 0; nColumn < arColumns.length; nColumn++) {
            columns.add(new ColumnWithAlias(nAliasIndex, arColumns[nColumn]));
        }
    }


    /**
     * TEXT values are written in single quotes with inner quotes doubled; STRING values are
     * written unchanged.
     */
    public void addColumnText( int nAliasIndex, String sColumn, String sText ) {
        columns.add(new ColumnValueWithAlias(nAliasIndex, sColumn, sText, ColumnValue.TEXT));
    }


    public void addColumnNonQuotedText( int nAliasIndex, String sColumn, String sText ) {
        columns.add(new ColumnValueWithAlias(nAliasIndex, sColumn, sText, ColumnValue.STRING));
    }


    /**
     * The number is boxed and written with STRING conversion, so 42 appears unquoted as 42.
     */
    public void addColumnValue( int nAliasIndex, String sColumn, int nValue ) {
        columns.add(new ColumnValueWithAlias(nAliasIndex, sColumn, new Integer(nValue), ColumnValue.STRING));
    }


    public void addColumnValue( int nAliasIndex, String sColumn, long nValue ) {
        columns.add(new ColumnValueWithAlias(nAliasIndex, sColumn, new Long(nValue), ColumnValue.STRING));
    }


    /**
     * Writes a literal ? as the value, a JDBC placeholder to be bound when the statement runs.
     */
    public void addBindValue( int nAliasIndex, String sColumn ) {
        columns.add(new ColumnValueWithAlias(nAliasIndex, sColumn, "?", ColumnValue.STRING));
    }


    public void addColumnText( String sColumn, String sText ) {
        columns.add(new ColumnValue(sColumn, sText, ColumnValue.TEXT));
    }


    public void addColumnNonQuotedText( String sColumn, String sText ) {
        columns.add(new ColumnValue(sColumn, sText, ColumnValue.STRING));
    }


    public void addColumnValue( String sColumn, int nValue ) {
        columns.add(new ColumnValue(sColumn, new Integer(nValue), ColumnValue.STRING));
    }


    public void addBindValue( String sColumn ) {
        columns.add(new ColumnValue(sColumn, "?", ColumnValue.STRING));
    }


    public void addColumnValue( String sColumn, long nValue ) {
        columns.add(new ColumnValue(sColumn, new Long(nValue), ColumnValue.STRING));
    }


    /**
     * Names come out comma-separated in the order they were added, each resolved against the
     * tables, e.g. "a, b". An empty list writes nothing.
     */
    protected void generateColumns( StringBuffer result ) {
        for( int nColumn = 0; nColumn < columns.size(); nColumn++ ) {
            if( nColumn>0 ) {
                result.append(LIST_DELIMITER);
            }

            Column     column = columns.get(nColumn);
            result.append(column.getColumnName(tables));
        }
    }


    public void addRestriction( Restriction restriction ) {
        restrictions.add(restriction);
    }

    public void addRestrictions( Restriction[] arRestrictions ) {
        restrictions.add(arRestrictions);
    }

}
