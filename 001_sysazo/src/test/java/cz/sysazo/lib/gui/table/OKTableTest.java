/*
 * JUnit tests for how OKTable records added, replaced, deleted and edited rows in its TableData
 * and sets its changed flag. Each test starts from one saved row with text "a" in a single text
 * column.
 */
package cz.sysazo.lib.gui.table;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * OKTable drží nové, opravené a zrušené řádky v TableData a příznak změny.
 */
public class OKTableTest {

  /**
   * Minimal row type whose only data is the text the test column reads and writes.
   */
  static class Radek extends TableRow {
    String text;

    Radek(String text) {
      this.text = text;
    }
  }

  private OKTable tabulka;

  private TableData data;

  private Radek ulozeny;

  @Before
  public void setUp() {
    tabulka = new OKTable();
    tabulka.pridejSloupec(new OKTableColumn(0, "Text", 100, new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) {
        return ((Radek) tableRow).text;
      }

      public void setValueAt(TableRow tableRow, Object value) {
        ((Radek) tableRow).text = (String) value;
      }
    }));
    data = new TableData();
    ulozeny = new Radek("a");
    data.addTableRow(ulozeny);
    tabulka.setTableData(data);
  }

  @Test
  public void testNovyRadekPridanDoDatAOznacen() {
    Radek novy = new Radek("b");
    tabulka.ActionVysledky(EventFormVysledky.EventNovy(novy));
    assertEquals(2, data.getRowCount());
    assertSame(novy, data.getTableRow(tabulka.getLastRow()));
    assertTrue(novy.isNovy());
    assertEquals(1, tabulka.getSelectedRow());
    assertTrue(tabulka.isZmeneny());
  }

  @Test
  public void testOpravaNahradiVybranyRadek() {
    tabulka.setSelectedRow(0);
    Radek opraveny = new Radek("c");
    tabulka.ActionVysledky(EventFormVysledky.EventOprava(opraveny));
    assertEquals(1, data.getRowCount());
    assertSame(opraveny, data.getTableRow(0));
    assertTrue(opraveny.isOpraveno());
    assertTrue(tabulka.isZmeneny());
  }

  @Test
  public void testZrusUlozenyRadekJdeMeziZrusene() {
    tabulka.zrus(0);
    assertEquals(0, data.getRowCount());
    assertEquals(0, tabulka.getRowCount());
    assertEquals(1, data.getArrayZrusenych().length);
    assertTrue(ulozeny.isZruseno());
    assertTrue(tabulka.isZmeneny());
  }

  @Test
  public void testZrusNovyRadekNejdeMeziZrusene() {
    tabulka.ActionVysledky(EventFormVysledky.EventNovy(new Radek("b")));
    tabulka.zrus(1);
    assertEquals(1, data.getRowCount());
    assertEquals(0, data.getArrayZrusenych().length);
  }

  @Test
  public void testZmenaHodnotyBunkyOznaciTabulku() {
    tabulka.getOKTableModel().setValueAt("a", 0, 0);
    assertFalse(tabulka.isZmeneny());
    tabulka.getOKTableModel().setValueAt("x", 0, 0);
    assertEquals("x", ulozeny.text);
    assertTrue(tabulka.isZmeneny());
    tabulka.setZmeneny(false);
    assertFalse(tabulka.isZmeneny());
  }
}
