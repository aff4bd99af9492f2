/*
 * Builds an UPDATE statement: a header with an empty clause, the table part, a SET list of name =
 * value pairs, then any restrictions.
 */
package cz.sysazo.lib.db.dataset.generators.sql;

import cz.sysazo.lib.db.dataset.generators.sql.column.ColumnValue;

public class SQLUpdateGenerator extends InsertUpdateGenerator {

    protected static String SET = "SET";
    protected static String UPDATE = "UPDATE";

    public SQLUpdateGenerator( String sTableName ) {
        // The empty clause makes the header "UPDATE" followed by two spaces and a newline.
        super( UPDATE, "", sTableName);
    }


    protected void generateSQLBody( StringBuffer result ) {
        tables.generateTablesPart(result);

        generateColumns(result);
    }


    /**
     * Replaces the plain name list. SET is written once before the first pair and commas before
     * later ones, e.g. " SET a = 1, b = 'x' ". Each column must be a ColumnValue.
     */
    protected void generateColumns( StringBuffer result ) {
        for( int nColumn = 0; nColumn < columns.size(); nColumn++ ) {
            if( nColumn>0 ){
                result.append(LIST_DELIMITER);
            }
            else {
                result.append(WORD_DELIMITER);
                result.append(SET);
                result.append(WORD_DELIMITER);
            }
            ColumnValue column = (ColumnValue) columns.get(nColumn);
            result.append(column.getColumnName(tables));
            result.append(" = ");
            result.append(column.getValue());
        }
        result.append(WORD_DELIMITER);
    }
}
