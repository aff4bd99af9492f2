/*
 * Shared base for the insert and update generators, which are always built for one named table.
 */
package cz.sysazo.lib.db.dataset.generators.sql;

public abstract class InsertUpdateGenerator extends AbstractSQLGenerator {

    public InsertUpdateGenerator( String sCMD, String sTableClausule, String sTableName ) {
        super( sCMD, sTableClausule, sTableName);
    }

}
