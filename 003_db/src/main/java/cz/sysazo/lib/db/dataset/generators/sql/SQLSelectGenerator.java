/*
 * Builds a SELECT statement: the command alone on the first line, then the column list, then FROM
 * and the table part, then any restrictions.
 */
package cz.sysazo.lib.db.dataset.generators.sql;

import cz.sysazo.lib.obecne.Environment;

import java.util.ArrayList;

public class SQLSelectGenerator extends AbstractSQLGenerator {
    protected static String SELECT = "SELECT";
    protected static String FROM_CLAUSULE = "FROM";

    protected ArrayList columns;


    public SQLSelectGenerator( String sTable ) {
        super(SELECT, FROM_CLAUSULE, sTable);
        this.columns = new ArrayList();
    }


    public SQLSelectGenerator() {
        super(SELECT, FROM_CLAUSULE);
        this.columns = new ArrayList();
    }


    /**
     * Leaves out the table clause that the base header appends, because FROM has to follow the
     * columns rather than the command.
     */
    protected void generateSQLHeader( StringBuffer result ) {
        result.append(sCmd);
        result.append(WORD_DELIMITER);
        result.append(Environment.sNewLine);
    }


    protected void generateSQLBody( StringBuffer result ) {
        generateColumns(result);
        result.append(Environment.sNewLine);

        // appendWord adds a leading space, so " FROM " comes before the tables.
        appendWord(result, FROM_CLAUSULE);
        result.append(WORD_DELIMITER);

        tables.generateTablesPart(result);
        result.append(Environment.sNewLine);
    }

}
