/*
 * Collects pending database operations (inserts, updates, updates of filled fields, deletes and
 * raw SQL) in an ordered list and runs them later on one pooled connection. The pridej methods
 * only enqueue, and nothing reaches the database until uloz or ulozBezCommitu is called. uloz
 * borrows a connection, hands it to ulozBezCommitu, commits only if at least one statement ran,
 * and returns the connection to the pool. ulozBezCommitu executes entries in insertion order and
 * writes LOB columns through saveClobs. On the first failure it rolls back and rethrows. uloz_
 * performs the same sequence inline in a single method.
 */
package cz.sysazo.lib.db.dml.transakce;

import cz.sysazo.lib.db.dml.Databaze;
import cz.sysazo.lib.db.dml.table.TableDB;
import cz.sysazo.lib.obecne.ObecneUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Represents DB transaction
 *
 */
public class DBTransakceImpl implements cz.sysazo.lib.db.dml.DBTransakce {

    private Log logger = LogFactory.getLog(DBTransakceImpl.class);
    /**
     * Used only in log messages and returned by getId.
     */
    private long id;
    private Databaze databaze;
    /**
     * The stack gets a reference to this transaction so that every row it creates knows its owning
     * transaction.
     */
    private Zasobnik zasobnik = new Zasobnik(this);
    private Connection connection;

    public DBTransakceImpl(Databaze newDatabaze, long newId) {
        databaze = newDatabaze;
        id = newId;
    }

    /**
     * Each pridej method only appends to the stack, so the order of calls becomes the order of
     * execution.
     */
    public void pridejNovy(Object objekt) {
        zasobnik.addNovy(objekt);
    }

    public void pridejOpraveny(Object objekt) {
        zasobnik.addOpraveny(objekt);
    }

    public void pridejOpravuVyplnenych(Object objekt) {
        zasobnik.addOpravaVyplnenych(objekt);
    }

    public void pridejZruseny(Object objekt) {
        zasobnik.addZruseny(objekt);
    }

    public void pridejSQL(String prikaz) {
        // The raw command is wrapped in PrimoSQL, which always reports a change, so it is executed
        // on every save.
        zasobnik.addObject(new PrimoSQL(prikaz));
    }

    public void uloz_() throws Exception {
        logger.info("DBTransakceImpl.uloz( ) - transakce id=" + id + " - začátek");
        // Statements are collected here so that the finally block can close all of them, even when
        // a later statement fails.
        ArrayList arrayPrestmt = new ArrayList();
        PreparedStatement prestmt;
        TableDB table = null;
        boolean aktDB = false;
        Connection conn = null;
        try {
            conn = databaze.getConnPool().getSafeConnection();
            Iterator iter = zasobnik.iterator();
            while (iter.hasNext()) {
                AbstractDBRow abstractDbRow = (AbstractDBRow) iter.next();
                // Entries that report no change are skipped and produce no statement.
                if (abstractDbRow.isZmenaDB()) {
                    logger.info("   příkaz=" + abstractDbRow.getPrikaz());
                    prestmt = conn.prepareStatement(abstractDbRow.getPrikaz());
                    arrayPrestmt.add(prestmt);
                    try {
                        prestmt.execute();
                        table = abstractDbRow.getTable();
                        if (table.isLob() && abstractDbRow.isAktualizovatLob()) {
                            saveClobs(conn, abstractDbRow);
                        }
                        aktDB = true;
                    } catch (SQLException esql) {
                        logger.error(esql);
                        // The whole connection transaction is rolled back before rethrowing, so
                        // earlier successful entries are undone too.
                        conn.rollback();
                        // The SQLException is wrapped together with the failing row, so the caller
                        // can tell which entry broke.
                        throw new ExceptionTransakce(esql, abstractDbRow);
                    } catch (Exception ex) {
                        logger.error(ex);
                        conn.rollback();
                        throw ex;
                    }
                }
            }
            // With an empty stack, or when no entry reported a change, the commit is skipped.
            if (aktDB) {
                conn.commit();
            }
        } catch (Exception ex) {
            logger.error(ex);
            throw ex;
        } finally {
            // If getSafeConnection threw, conn is null and no statement was created, so there is
            // nothing to close or free.
            if (conn != null) {
                for (int i = 0; i < arrayPrestmt.size(); i++) {
                    prestmt = (PreparedStatement) arrayPrestmt.get(i);
                    prestmt.close();
                }
                databaze.getConnPool().free(conn);
            }
        }
        logger.info("DBTransakceImpl.uloz( ) - transakce id=" + id + " - konec");
    }

    public void uloz() throws Exception {
        logger.info("DBTransakceImpl.uloz( ) - transakce id=" + id + " - začátek");
        boolean aktDB = false;
        Connection conn = null;
        try {
            conn = databaze.getConnPool().getSafeConnection();
            // Execution and rollback on failure happen inside ulozBezCommitu, and this method only
            // decides about commit and the pool.
            aktDB = ulozBezCommitu(conn);
            if (aktDB) {
                conn.commit();
            }
        } catch (Exception ex) {
            logger.error(ex);
            throw ex;
        } finally {
            if (conn != null) {
                // The connection goes back to the pool whether the save succeeded or failed.
                databaze.getConnPool().free(conn);
            }
        }
        logger.info("DBTransakceImpl.uloz( ) - transakce id=" + id + " - konec");
    }

    /**
     * The caller owns conn: this method neither commits nor frees it, and it returns true if at
     * least one entry executed. For example, with three entries where only the second reports a
     * change, one statement runs and the result is true; an empty stack gives false. A failure
     * rolls back conn, which also discards any uncommitted work the caller did earlier on it.
     */
    public boolean ulozBezCommitu(Connection conn) throws Exception {
        logger.info("DBTransakceImpl.ulozBezCommitu( ) - transakce id=" + id + " - začátek");
        ArrayList arrayPrestmt = new ArrayList();
        PreparedStatement prestmt;
        TableDB table = null;
        boolean aktDB = false;
        try {
            Iterator iter = zasobnik.iterator();
            while (iter.hasNext()) {
                AbstractDBRow abstractDbRow = (AbstractDBRow) iter.next();
                if (abstractDbRow.isZmenaDB()) {
                    logger.info("   příkaz=" + abstractDbRow.getPrikaz());
                    prestmt = conn.prepareStatement(abstractDbRow.getPrikaz());
                    arrayPrestmt.add(prestmt);
                    try {
                        prestmt.execute();
                        // The LOB step runs only after the main statement has succeeded, and only
                        // when the table has LOBs and the row asks for them to be updated.
                        table = abstractDbRow.getTable();
                        if (table.isLob() && abstractDbRow.isAktualizovatLob()) {
                            saveClobs(conn, abstractDbRow);
                        }
                        // Set after the LOB write too, so a row counts as saved only when both
                        // steps have finished.
                        aktDB = true;
                    } catch (SQLException esql) {
                        logger.error(esql);
                        conn.rollback();
                        throw new ExceptionTransakce(esql, abstractDbRow);
                    } catch (Exception ex) {
                        logger.error(ex);
                        conn.rollback();
                        throw ex;
                    }
                }
            }
            logger.info("DBTransakceImpl.ulozBezCommitu( ) - transakce id=" + id + " - konec");
        } catch (Exception ex) {
            logger.error(ex);
            throw ex;
        } finally {
            if (conn != null) {
                for (int i = 0; i < arrayPrestmt.size(); i++) {
                    prestmt = (PreparedStatement) arrayPrestmt.get(i);
                    prestmt.close();
                }
            }
        }
        return aktDB;
    }

    /**
     * Uloží obsah LOB sloupců do db
     */
    private void saveClobs(Connection conn, AbstractDBRow abstractDbRow) throws Exception {
        // Runs the row's LOB query and requires at least one result row. It then writes each
        // changed LOB value through its column's ulozDoDB using the current row of that result
        // set.
        logger.info("DBTransakceImpl.saveClobs( ) transakce id=" + id + " - začátek");
        Statement statement = null;
        ResultSet resultSet = null;
        TableDB tableDB = null;
        LobColumAHodnota[] longy = null;
        try {
            tableDB = abstractDbRow.getTable();
            statement = conn.createStatement();
            logger.info("DBTransakceImpl.saveClobs( )" + abstractDbRow.getPrikazZmenenyLob());
            resultSet = statement.executeQuery(abstractDbRow.getPrikazZmenenyLob());
            // A missing row is thrown as a plain Exception, so in the caller it takes the generic
            // branch and rolls back without the ExceptionTransakce wrapper.
            if (!resultSet.next()) {
                throw new Exception("chyba při uložení lobu, nenalezena žádná data");
            }
            // Only the first result row is written to, and each element pairs a LOB column with
            // its new value.
            longy = tableDB.getZmenenyLob(abstractDbRow.getValue());
            for (int i = 0; i < longy.length; i++) {
                longy[i].getLobColum().ulozDoDB(resultSet, longy[i].getHodnota());
            }
        } catch (SQLException esql) {
            logger.error(esql);
            throw esql;
        } catch (Exception ex) {
            logger.error(ex);
            throw ex;
        } finally {
            if (statement != null) {
                statement.close();
            }
            if (resultSet != null) {
                resultSet.close();
            }
        }
        logger.info("DBTransakceImpl.saveClobs( ) transakce id=" + id + " - konec");
    }

    public Databaze getDatabaze() {
        return databaze;
    }

    /**
     * Zásobník akcí základních sql operací
     * New, Opravený, Zrušený
     */
    public static class Zasobnik extends ArrayList {

        /**
         * Passed to every row created by the add methods.
         */
        final DBTransakceImpl transakce;

        public Zasobnik(DBTransakceImpl transakce) {
            this.transakce = transakce;
        }

        public void addNovy(Object objekt) {
            add(DBRow.NOVY(objekt, transakce));
        }

        public void addZruseny(Object objekt) {
            add(DBRow.ZRUSENY(objekt, transakce));
        }

        public void addOpraveny(Object objekt) {
            add(DBRow.OPRAVENY(objekt, transakce));
        }

        public void addOpravaVyplnenych(Object objekt) {
            // The runtime class of objekt is passed along, so a null objekt throws a
            // NullPointerException here rather than at save time.
            add(new DBRowUpdateVyplnenych(objekt, objekt.getClass(), transakce));
        }

        /**
         * The iteration in this class casts every element to AbstractDBRow, so anything added must
         * be of that type.
         */
        public void addObject(PrimoSQL primoSQL) {
            add(primoSQL);
        }
    }

    public long getId() {
        return id;
    }

    /**
     * Lists, one per line, the statements a save would execute, without touching the database. On
     * any error it logs the error and returns an empty string.
     */
    public String ukazPrikazy() {
        try {
            StringBuffer vystup = new StringBuffer();
            Iterator iter = zasobnik.iterator();
            AbstractDBRow abstractDbRow;
            while (iter.hasNext()) {
                abstractDbRow = (AbstractDBRow) iter.next();
                // Applies the same filter as the save methods, so the listing matches what would
                // actually run.
                if (abstractDbRow.isZmenaDB()) {
                    ObecneUtils.appendLineStringBuffer(vystup, abstractDbRow.getPrikaz());
                }
            }
            return vystup.toString();
        } catch (Exception ex) {
            logger.error(ex);
            return "";
        }
    }
}
