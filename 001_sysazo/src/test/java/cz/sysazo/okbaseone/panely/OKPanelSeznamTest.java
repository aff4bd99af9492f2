/*
 * Tests the generic list base class OKPanelSeznam through a small subclass with one column that
 * always shows "x". The subclass counts calls to pridejRadek and ActionDetail so tests can see
 * what the base class triggers. setUp gives each test two fresh rows and no selection.
 */
package cz.sysazo.okbaseone.panely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;

import org.junit.Before;
import org.junit.Test;

/**
 * Obecný seznam: vybraný řádek, editace a zrušení řádku, jen pro čtení a dvojklik.
 */
public class OKPanelSeznamTest {

	/**
	 * Implements InterfaceActionDetail so the double-click test has a detail action to reach.
	 */
	static class Seznam extends OKPanelSeznam implements InterfaceActionDetail {
		int pridano = 0;
		int detail = 0;

		Seznam() {
			pridejSloupec(new OKTableColumn(0, "Text", 100, new OKTableColumnData() {
				public Object getValueAt(TableRow tableRow) {
					return "x";
				}
			}));
		}

		/**
		 * Only counts calls, so kopieRadku can be observed without adding a row.
		 */
		public void pridejRadek() {
			pridano++;
		}

		public void ActionDetail() {
			detail++;
		}
	}

	private Seznam seznam;
	private TableRow prvni = new TableRow();
	private TableRow druhy = new TableRow();

	@Before
	public void setUp() {
		seznam = new Seznam();
		TableData data = new TableData();
		data.addTableRow(prvni);
		data.addTableRow(druhy);
		seznam.setData(data);
	}

	@Test
	public void vybranyRadek() {
		// Nothing is selected right after setData.
		assertNull(seznam.getVybranyRadek());
		assertFalse(seznam.isVybranRadek());
		seznam.oKTable.setSelectedRow(1);
		assertSame(druhy, seznam.getVybranyRadek());
		assertEquals(1, seznam.getVybranyRadekIndex());
		// Editing is allowed once a row is selected.
		assertTrue(seznam.povolOprav());
	}

	@Test
	public void editaceAZruseniRadku() {
		// Marks both the row and the table as changed.
		seznam.editaceRadku(prvni);
		assertTrue(prvni.isOpraveno());
		assertTrue(seznam.oKTable.isZmeneny());

		// bez vybraného řádku se nic neruší
		seznam.zrusRadek();
		assertEquals(2, seznam.getTableData().getRowCount());
		seznam.oKTable.setSelectedRow(0);
		// Removes the selected first row, flags it as deleted and moves the second row to index 0.
		seznam.zrusRadek();
		assertEquals(1, seznam.getTableData().getRowCount());
		assertSame(druhy, seznam.getTableData().getTableRow(0));
		assertTrue(prvni.isZruseno());
	}

	@Test
	public void jenCteniSkryjeTlacitkaRadku() {
		// Read-only makes the column non-editable and hides the container of the New button; false
		// undoes both.
		seznam.setJenCteni(true);
		assertFalse(seznam.getSloupec(0).isCellEditable(0));
		assertFalse(seznam.oKTlacitkoNovy.getParent().isVisible());
		seznam.setJenCteni(false);
		assertTrue(seznam.getSloupec(0).isCellEditable(0));
		assertTrue(seznam.oKTlacitkoNovy.getParent().isVisible());
	}

	@Test
	public void kopieADvojklik() {
		// kopieRadku goes through pridejRadek once, and doubleClick reaches the subclass's
		// ActionDetail once.
		seznam.kopieRadku();
		assertEquals(1, seznam.pridano);
		seznam.doubleClick(prvni);
		assertEquals(1, seznam.detail);
	}
}
