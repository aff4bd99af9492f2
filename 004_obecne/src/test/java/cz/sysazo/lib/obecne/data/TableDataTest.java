package cz.sysazo.lib.obecne.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Zrusene radky z databaze se pamatuji pro DELETE, nove radky se jen zahodi.
 */
public class TableDataTest
{
    @Test
    public void zrusenyRadekZDatabazeSePamatuje()
    {
        TableData data = new TableData();
        TableRow zDb = new TableRow();
        TableRow novy = new TableRow();
        novy.setNovy();
        TableRow dalsi = new TableRow();
        data.addTableRow(zDb);
        data.addTableRow(novy);
        data.addTableRow(dalsi);

        // Index 1 is removed first so that index 0 still holds zDb. The new row is dropped and is
        // not remembered for DELETE.
        data.zrusTableRow(1);
        data.zrusTableRow(0);

        assertEquals(1, data.getRowCount());
        assertSame(dalsi, data.getTableRow(0));
        Object[] zrusene = data.getArrayZrusenych();
        assertEquals(1, zrusene.length);
        assertSame(zDb, zrusene[0]);
        assertTrue(zDb.isZruseno());
        assertSame(zDb, data.getIteratorZrusenych().next());
    }

    @Test
    public void removeTableRowJenOdebere()
    {
        TableData data = new TableData();
        data.addTableRow(new TableRow());
        // Unlike zrusTableRow, removing a row does not record it as deleted.
        data.removeTableRow(0);
        assertEquals(0, data.getRowCount());
        assertEquals(0, data.getArrayZrusenych().length);
    }
}
