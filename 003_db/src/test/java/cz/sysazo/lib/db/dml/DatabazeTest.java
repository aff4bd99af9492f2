/*
 * Writes one row of T_RADEK through a DBTransakce as new, then modified, then deleted, and reads
 * it back after each step through the same Databaze. The table is created once on the pool built
 * by ConnectionPoolTest, and a TableDB maps its columns onto the private fields of RadekTest by
 * field name, with ID as the primary key.
 */
package cz.sysazo.lib.db.dml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cz.sysazo.lib.db.ConnectionPool;
import cz.sysazo.lib.db.ConnectionPoolTest;
import cz.sysazo.lib.db.SafeDBRequest;
import cz.sysazo.lib.db.dml.table.TableDB;
import cz.sysazo.lib.db.dml.table.TableDBWhere;
import cz.sysazo.lib.db.dml.table.colum.ColumnDB;
import cz.sysazo.lib.obecne.data.TableRow;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.BeforeClass;
import org.junit.Test;

/** zapis radku pres DBTransakci podle stavu TableRow (novy, opraveno, zruseno) a zpetne cteni */
public class DatabazeTest {

    /**
     * Field names must equal the field-name arguments passed to ColumnDB in zaloz.
     */
    public static class RadekTest extends TableRow {
        private Integer id;
        private String nazev;
        private Double castka;
        private Date datum;
    }

    private static Databaze databaze;

    @BeforeClass
    public static void zaloz() throws Exception {
        ConnectionPool pool = ConnectionPoolTest.nactiPool();
        SafeDBRequest.executeDB(pool, "CREATE TABLE T_RADEK (ID NUMBER(10) PRIMARY KEY, NAZEV VARCHAR2(30), CASTKA NUMBER(12,2), DATUM DATE)");
        databaze = new Databaze();
        databaze.setConnPool(pool);
        TableDB tab = new TableDB("T_RADEK", RadekTest.class);
        tab.addColumnPK(ColumnDB.ColumnDBNumber("ID", "id"));
        tab.addColumn(ColumnDB.ColumnDBString("NAZEV", "nazev"));
        tab.addColumn(ColumnDB.ColumnDBNumber("CASTKA", "castka"));
        tab.addColumn(ColumnDB.ColumnDBTimestamp("DATUM", "datum"));
        databaze.addTableDB(tab);
    }

    /** jako DBKontroler: podle stavu radku novy / opraveny / zruseny */
    private void uloz(TableRow radek) throws Exception {
        DBTransakce transakce = databaze.vytvorDBTransakci();
        // The states are checked in this order and only the first true one is used; a row with
        // none of them set adds nothing before uloz runs.
        if (radek.isNovy()) {
            transakce.pridejNovy(radek);
        } else if (radek.isOpraveno()) {
            transakce.pridejOpraveny(radek);
        } else if (radek.isZruseno()) {
            transakce.pridejZruseny(radek);
        }
        transakce.uloz();
    }

    private RadekTest nacti(int id) throws Exception {
        // The where text is built from the int, so id 1 gives ID = 1; after the delete the test
        // expects null here when no row matches.
        return (RadekTest) databaze.readObject(RadekTest.class, new TableDBWhere("ID = " + id));
    }

    @Test
    public void vlozOpravZrus() throws Exception {
        // Month 1 is February, and the 29th exists because 2024 is a leap year; the apostrophe in
        // the name checks quoting on the insert path.
        Date datum = new GregorianCalendar(2024, 1, 29, 8, 30, 0).getTime();
        RadekTest radek = new RadekTest();
        radek.id = new Integer(1);
        radek.nazev = "\u010c\u00e1p O'Neil";
        radek.castka = new Double(1250.5);
        radek.datum = datum;
        radek.setNovy();
        uloz(radek);

        RadekTest nacteny = nacti(1);
        assertEquals("\u010c\u00e1p O'Neil", nacteny.nazev);
        assertEquals(1250.5, nacteny.castka.doubleValue(), 0.001);
        assertEquals(datum.getTime(), nacteny.datum.getTime());

        nacteny.nazev = "Sova";
        // Setting castka to null and saving the row as modified must clear the column, which the
        // assertNull below reads back.
        nacteny.castka = null;
        nacteny.setOpraveno();
        uloz(nacteny);
        nacteny = nacti(1);
        assertEquals("Sova", nacteny.nazev);
        assertNull(nacteny.castka);
        assertEquals(1, databaze.readAllObject(RadekTest.class).size());

        nacteny.setZruseno();
        uloz(nacteny);
        assertNull(nacti(1));
        assertEquals(0, databaze.readAllObject(RadekTest.class).size());
    }
}
