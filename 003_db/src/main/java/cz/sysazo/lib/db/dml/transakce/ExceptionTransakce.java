/*
 * Represents a transaction failure carrying an optional SQLException and an optional attached
 * value; depending on the constructor, either, both or neither is set.
 */
package cz.sysazo.lib.db.dml.transakce;

import cz.sysazo.lib.db.dml.ExceptionDml;

import java.sql.SQLException;

/**
 * Representing DB layer exception
 */
public class ExceptionTransakce extends ExceptionDml {

    private SQLException sqlException;

    private Object value;

    public ExceptionTransakce(SQLException sqlException, Object value) {
        this.sqlException = sqlException;
        this.value = value;
    }

    public ExceptionTransakce(SQLException sqlException) {
        this.sqlException = sqlException;
    }

    /**
     * Only this constructor passes a message text, and it leaves both fields null.
     */
    public ExceptionTransakce(String text) {
        super(text);
    }

    public ExceptionTransakce(Object value) {
        this.value = value;
    }

    public SQLException getSqlException() {
        return sqlException;
    }

    /**
     * Tells SQL-caused failures apart from text-only or value-only ones before calling
     * getSqlException.
     */
    public boolean isSqlException() {
        return sqlException != null;
    }

    public Object getValue() {
        return value;
    }
}
