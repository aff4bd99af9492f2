/*
 * Tests code-list panels together with a test database opened once for the class. Helpers build a
 * CKodHlaPanel in a frame of a given state and reach its private item list through reflection.
 * They type into the empty last row and, when getVysledek returns an ObjectAkce, send the code
 * list to the server with setCiselnikOprav. All tests share one connection but work in different
 * code lists (ids 1, 4 and 5), so the counts one test asserts are not changed by the others.
 */
package cz.sysazo.okbaseone.panely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCKodHla;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.server.DBKontroler;
import cz.sysazo.okbaseone.server.TestovaciDatabaze;

import java.lang.reflect.Field;

import javax.swing.table.AbstractTableModel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Číselníky (Akce, uživatelské, systémové): oprava s položkami přes panel a server, hledání, odmítnuté chyby.
 */
public class CKodHlaPanelTest {

	/**
	 * Shared by every test of the class; pripoj sets it before the first test runs.
	 */
	static DBKontroler server;

	@BeforeClass
	public static void pripoj() throws Exception {
		server = TestovaciDatabaze.pripoj("ciselniky");
	}

	/** Panel jako ho otevře zobrazCKodHla(prgId, 2) nebo zobrazCKodHlaQBE(typ). */
	static CKodHlaPanel panel(int stav, CiselnikOKbaseOne c) {
		// The state passed here becomes the frame mode: 2 for editing a loaded code list, 4 for
		// search.
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Číselník", null);
		CKodHlaPanel panel = new CKodHlaPanel(frame, c);
		frame.setPanel(panel);
		return panel;
	}

	static AbstractTableModel polozky(CKodHlaPanel panel) throws Exception {
		Field f = CKodHlaPanel.class.getDeclaredField("panelPolozek");
		f.setAccessible(true);
		// Goes through the private panelPolozek list to the model of its table, so tests can type
		// cells as a user would.
		return ((CKodPolPanelSeznam) f.get(panel)).oKTable.getOKTableModel();
	}

	/** Uloží do číselníku položku kód/text tak, jak ji zadá uživatel v opravě číselníku. */
	static Object pridejPolozku(int prgId, String kod, String text) throws Exception {
		CKodHlaPanel panel = panel(2, (CiselnikOKbaseOne) server.getCiselnikData(new Integer(prgId)));
		AbstractTableModel m = polozky(panel);
		int radek = m.getRowCount() - 1; // prázdný řádek, který panel přidá
		// Column 1 takes the code and column 2 the text.
		m.setValueAt(kod, radek, 1);
		m.setValueAt(text, radek, 2);
		Object vysledek = panel.getVysledek();
		// Only an accepted result is stored; a rejection String is returned as it is so callers
		// can compare the message.
		if (vysledek instanceof ObjectAkce) {
			assertEquals(33, ((ObjectAkce) vysledek).getAkce());
			assertEquals(Boolean.TRUE, server.setCiselnikOprav((CiselnikOKbaseOne) ((ObjectAkce) vysledek).getObject()));
		}
		return vysledek;
	}

	@Test
	public void akceSeOpraviAOdmitneDlouhyKod() throws Exception {
		// The 10-character code is rejected while the 7-character GRANT26 below is accepted.
		assertEquals("Kód je moc dlouhý", pridejPolozku(1, "GRANT2026X", "Grant města"));
		assertTrue(pridejPolozku(1, "GRANT26", "Grant města") instanceof ObjectAkce);
		assertTrue(pridejPolozku(1, "PROVOZ", "Hlavní činnost") instanceof ObjectAkce);
		// PROVOZ was stored two lines above, so the same code is now refused.
		assertEquals("Tento kód už existuje", pridejPolozku(1, "PROVOZ", "Znovu"));

		TableData akce = ((CiselnikOKbaseOne) server.getCiselnikData(new Integer(1))).getPolozky();
		// Exactly GRANT26 and PROVOZ were stored, and PROVOZ, added second, gets order 2.
		assertEquals(2, akce.getRowCount());
		TableRowCKodPol druha = (TableRowCKodPol) akce.getTableRow(1);
		assertEquals("PROVOZ", druha.getUzivKod());
		assertEquals(new Integer(2), druha.getPoradi());
	}

	@Test
	public void hledaniUzivatelskychASystemovychCiselniku() throws Exception {
		pridejPolozku(4, "CZ", "Česká republika");
		// The search for "Česk" finds list 4 only because the item CZ was just added to it; the
		// "Počáteční" search relies on items already in a system code list.
		assertEquals("Země", hledej("U", "Česk").getNazev());
		assertEquals("Typ dokladu", hledej("S", "Počáteční").getNazev());
	}

	/** Hledání podle textu položky; vrátí jediný nalezený číselník. */
	private static TableRowCKodHla hledej(String typ, String text) throws Exception {
		CiselnikOKbaseOne c = new CiselnikOKbaseOne();
		c.getHlavicka().setTyp(typ);
		// An empty code list with only its type set, in a state-4 frame, acts as the search
		// pattern.
		CKodHlaPanel panel = panel(4, c);
		polozky(panel).setValueAt(text, 0, 2);
		ObjectAkce akce = (ObjectAkce) panel.getVysledek();
		// Type U expects action 37 and any other type 38.
		assertEquals("U".equals(typ) ? 37 : 38, akce.getAkce());
		TableData nalezene = (TableData) server.getCKodHlaSeznamQBE(typ, (CiselnikOKbaseOne) akce.getObject());
		// The pattern must match exactly one code list, which is then returned.
		assertEquals(1, nalezene.getRowCount());
		return (TableRowCKodHla) nalezene.getTableRow(0);
	}

	/** Položka číselníku se smazaným pořadím: přidání další položky projde. */
	@Test
	public void novyRadekPoSmazanemPoradi() throws Exception {
		CKodHlaPanel panel = panel(2, (CiselnikOKbaseOne) server.getCiselnikData(new Integer(5)));
		Field f = CKodHlaPanel.class.getDeclaredField("panelPolozek");
		f.setAccessible(true);
		CKodPolPanelSeznam seznam = (CKodPolPanelSeznam) f.get(panel);
		AbstractTableModel m = seznam.oKTable.getOKTableModel();
		int radku = m.getRowCount();
		m.setValueAt("", radku - 1, 0); // uživatel smaže pořadí
		// pridejRadek must still work after the last row's order cell has been emptied, and it
		// adds exactly one row.
		seznam.pridejRadek();
		assertEquals(radku + 1, m.getRowCount());
	}
}
