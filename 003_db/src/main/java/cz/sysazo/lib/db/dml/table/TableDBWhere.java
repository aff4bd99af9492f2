/*
 * Holds a where-condition text; the empty default is always replaced by the constructor argument,
 * null included.
 */
package cz.sysazo.lib.db.dml.table;

public class TableDBWhere {
    String where = "";

    /**
     *
     * @param newWhere podmínka where
     */
    public TableDBWhere(String newWhere) {
        where = newWhere;
    }

    public String getWhere() {
        return where;
    }

}
