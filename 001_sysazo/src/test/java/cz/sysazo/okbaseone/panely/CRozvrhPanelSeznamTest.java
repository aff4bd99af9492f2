/*
 * Shows a 60-row chart list in a real 600x300 JFrame so that scrolling and the visible rectangle
 * can be measured. It then inserts a new account with updateCRozvrh and checks where the row
 * lands, which row is selected and that it is visible. A visible JFrame needs a display, so the
 * test cannot run on a headless JVM.
 */
package cz.sysazo.okbaseone.panely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.OKInternalFrameLFrm;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.Test;

/**
 * Účetní rozvrh - Seznam: nový účet (Nový, Kopie) přijde pod vybraný řádek a vybraný řádek zůstane vidět.
 */
public class CRozvrhPanelSeznamTest {

	@Test
	public void novyUcetPodVybranymRadkemDlouhehoSeznamu() {
		TableData data = new TableData();
		for (int i = 0; i < 60; i++) {
			// Synthetic parts 100 to 159, all with analytic 000.
			data.addTableRow(new TableRowCRozvrh(String.valueOf(100 + i), "000", "Účet", "A", "N", "P"));
		}
		CRozvrhPanelSeznamHlavni seznam = new CRozvrhPanelSeznamHlavni(new OKInternalFrameLFrm("Číselník účetního rozvrhu - Seznam", null), data);
		JFrame okno = new JFrame();
		okno.getContentPane().add(seznam);
		okno.setSize(600, 300);
		okno.setVisible(true);
		try {
			seznam.oKTable.setSelectedRow(0);
			// Row 0 is selected, and 321 lands at index 1, between 100 and 101, not in sorted
			// order and not at the end.
			seznam.updateCRozvrh(57, new TableRowCRozvrh("321", "100", "Dodavatelé test", "P", "N", "P"));
			assertEquals(61, data.getRowCount());
			assertEquals("100", ((TableRowCRozvrh) data.getTableRow(0)).getUs());
			assertEquals("321", ((TableRowCRozvrh) data.getTableRow(1)).getUs());
			assertEquals("101", ((TableRowCRozvrh) data.getTableRow(2)).getUs());
			// The selection moves to the new row.
			assertEquals(1, seznam.getVybranyRadekIndex());
			JTable tabulka = seznam.oKTable.getJTable();
			assertTrue(tabulka.getVisibleRect().contains(tabulka.getCellRect(0, 0, true)));
			assertTrue(tabulka.getVisibleRect().contains(tabulka.getCellRect(1, 0, true)));
		} finally {
			// In finally, so a failed assertion still closes the window.
			okno.dispose();
		}
	}
}
