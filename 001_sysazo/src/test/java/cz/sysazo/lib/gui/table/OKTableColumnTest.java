/*
 * JUnit tests on a one-column, one-row OKTable showing how the column's read-only, editable and
 * required settings and a per-row CellProperty decide whether cell (0,0) can be edited.
 */
package cz.sysazo.lib.gui.table;

import cz.sysazo.lib.gui.table.column.AdapterCellProperty;
import cz.sysazo.lib.gui.table.column.ContextCellProperty;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Stav sloupce (povinný, jen pro čtení, editovatelný, CellProperty) rozhoduje o editaci buněk.
 */
public class OKTableColumnTest {

  private OKTable tabulka;

  private OKTableColumn sloupec;

  private TableRow radek;

  @Before
  public void setUp() {
    tabulka = new OKTable();
    sloupec = new OKTableColumn(0, "Kód\npoložky", 50, new OKTableColumnData() {
      public Object getValueAt(TableRow tableRow) {
        return "k";
      }
    });
    tabulka.pridejSloupec(sloupec);
    TableData data = new TableData();
    radek = new TableRow();
    data.addTableRow(radek);
    tabulka.setTableData(data);
  }

  /**
   * Asks the underlying JTable, so the result combines every rule the table and column apply.
   */
  private boolean editovatelna() {
    return tabulka.getJTable().isCellEditable(0, 0);
  }

  @Test
  public void testHlavickaJeVicerakovyRenderer() {
    assertTrue(sloupec.getHeaderRenderer() instanceof OKMultiLineHeaderRenderer);
  }

  @Test
  public void testJenCteniZakazeEditaci() {
    assertTrue(editovatelna());
    sloupec.setColumnJenCteni(true);
    assertFalse(editovatelna());
  }

  @Test
  public void testTabulkaJenCteniAVyslovneEditovatelnySloupec() {
    tabulka.setJenCteni(true);
    assertTrue(sloupec.isColumnJenCteni());
    assertFalse(editovatelna());
    sloupec.setColumnEditable(true);
    assertFalse(sloupec.isColumnJenCteni());
    assertTrue(editovatelna());
  }

  @Test
  public void testNeeditovatelnySloupecJeJenProCteni() {
    sloupec.setColumnEditable(false);
    assertTrue(sloupec.isColumnJenCteni());
    assertFalse(editovatelna());
  }

  @Test
  public void testPovinnySloupecJenProCteniNeniPovinny() {
    sloupec.setColumnPovinny(true);
    assertTrue(sloupec.isColumnPovinny());
    sloupec.setColumnJenCteni(true);
    assertFalse(sloupec.isColumnPovinny());
  }

  @Test
  public void testCellPropertyRozhodujeORadku() {
    sloupec.setCellProperty(new AdapterCellProperty() {
      public boolean isCellEditable(ContextCellProperty context) {
        return context.getParent().getParent().getTableRow(context.getRow()).isNovy();
      }
    });
    assertFalse(editovatelna());
    radek.setNovy();
    assertTrue(editovatelna());
  }
}
