/*
 * Builds an INSERT statement. After the header come the table part, the column list in parentheses
 * and a VALUES list in the same column order, then any restrictions.
 */
package cz.sysazo.lib.db.dataset.generators.sql;

import cz.sysazo.lib.db.dataset.generators.sql.column.ColumnValue;
import cz.sysazo.lib.obecne.Environment;

public class SQLInsertGenerator extends InsertUpdateGenerator {

    protected static String INSERT = "INSERT";
    protected static String INSERT_CLAUSULE = "INTO";
    protected static String VALUES = "VALUES";


    public SQLInsertGenerator( String sTableName ) {
        super( INSERT, INSERT_CLAUSULE, sTableName);
    }


    /**
     * For columns a and b with values 1 and 'x', this writes the table line, then "(a, b)", then
     * "VALUES( 1, 'x')".
     */
    protected void generateSQLBody( StringBuffer result ) {
        tables.generateTablesPart(result);
        result.append(Environment.sNewLine);

        generateColumns(result);
        result.append(Environment.sNewLine);

        generateValues(result);
    }


    protected void generateColumns( StringBuffer result ) {
        result.append("(");
        super.generateColumns(result);
        result.append(")");
    }


    /**
     * Each column is cast to ColumnValue, so only the value-adding methods fit here; a plain
     * Column fails the cast. The first value gets a leading space instead of a comma.
     */
    protected void generateValues( StringBuffer result ) {
        result.append(VALUES);
        result.append("(");
        for( int nColumn = 0; nColumn < columns.size(); nColumn++ ) {
            if( nColumn>0 ){
                result.append(LIST_DELIMITER);
            }
            else {
                result.append(WORD_DELIMITER);
            }

            ColumnValue value = (ColumnValue) columns.get(nColumn);
            result.append(value.getValue());
        }
        result.append(")");
    }

}
