/*
 * Holds an order-by clause text given at construction and returns it unchanged.
 */
package cz.sysazo.lib.db.dml.table;

public class TableDBOrderBy {
    String orderBy;
    /**
     *
     * @param newOrderBy jednoduchý příkaz orderBy
     */
    public TableDBOrderBy(String newOrderBy) {
        orderBy = newOrderBy;
    }

    public String getOrderBy() {
        return orderBy;
    }
}
