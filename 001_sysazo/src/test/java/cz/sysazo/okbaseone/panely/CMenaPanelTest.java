/*
 * Tests the foreign-currency panel and its rate list together with a test database. novy() builds
 * a panel for a new, empty Mena in a state-1 frame. The first test fills the fields and one rate
 * row, saves through setMenaNovy, reads the currency back and deletes it. The second test only
 * checks rejection messages and never saves.
 */
package cz.sysazo.okbaseone.panely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCKurz;
import cz.sysazo.okbaseone.server.DBKontroler;
import cz.sysazo.okbaseone.server.TestovaciDatabaze;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cizí měna s kurzovním lístkem: nová měna s kurzem přes panel a server, zrušení, odmítnuté chyby.
 */
public class CMenaPanelTest {

	private static DBKontroler server;

	@BeforeClass
	public static void pripoj() throws Exception {
		server = TestovaciDatabaze.pripoj("meny");
	}

	/**
	 * Each call returns a fresh panel with an empty rate list, so every test starts from empty
	 * fields.
	 */
	private static CMenaPanel novy() {
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(1, "Číselník cizích měn - Nový", null);
		CMenaPanel panel = new CMenaPanel(frame, new Mena());
		frame.setPanel(panel);
		return panel;
	}

	private static Object pole(CMenaPanel panel, String nazev) throws Exception {
		Field f = CMenaPanel.class.getDeclaredField(nazev);
		f.setAccessible(true);
		return f.get(panel);
	}

	@Test
	public void novaMenaSKurzemSeUloziAZrusi() throws Exception {
		CMenaPanel panel = novy();
		((OKTextField) pole(panel, "kodField")).setText("EUR");
		((OKTextField) pole(panel, "nazevField")).setText("Euro");
		CKurzPanelSeznam kurzy = (CKurzPanelSeznam) pole(panel, "kurzyPanel");
		// The list is empty, so the new row is index 0; the rate is then set directly on the data
		// row, not through the table.
		kurzy.pridejRadek();
		((TableRowCKurz) kurzy.getTableData().getTableRow(0)).setKurz(new Float(25.3f));
		Object vysledek = panel.getVysledek();
		assertTrue(vysledek.toString(), vysledek instanceof ObjectAkce);
		// A new currency is expected to come back as action 75.
		assertEquals(75, ((ObjectAkce) vysledek).getAkce());
		assertTrue(server.setMenaNovy((Mena) ((ObjectAkce) vysledek).getObject()) instanceof Mena);

		Mena ulozena = (Mena) server.getMenaData("EUR");
		assertEquals("Euro", ulozena.getMena().getNazev());
		assertEquals(1, ulozena.getKurzy().getRowCount());
		TableRowCKurz kurz = (TableRowCKurz) ulozena.getKurzy().getTableRow(0);
		assertEquals(25.3f, kurz.getKurz().floatValue(), 0.001f);
		// The test never sets the quantity, yet it is stored as 1.0.
		assertEquals(1.0, kurz.getMnozstvi().doubleValue(), 0.0);

		assertEquals(Boolean.TRUE, server.setMenaZrus("EUR"));
		// The test expects no currency left after the delete, so this database must hold no other
		// currency.
		assertEquals(0, ((TableData) server.getCMenaSeznam()).getRowCount());
	}

	@Test
	public void odmitneMenuUcetniJednotkyANeuplnyKurz() throws Exception {
		CMenaPanel panel = novy();
		((OKTextField) pole(panel, "kodField")).setText("CZK");
		((OKTextField) pole(panel, "nazevField")).setText("Koruna");
		// The exact message text is compared, so rewording it in the panel breaks this test.
		assertEquals("Kód měny nesmí být shodný s měnou účetní jednotky", panel.getVysledek());
		((OKTextField) pole(panel, "kodField")).setText("USD");
		CKurzPanelSeznam kurzy = (CKurzPanelSeznam) pole(panel, "kurzyPanel");
		kurzy.pridejRadek();
		TableRowCKurz radek = (TableRowCKurz) kurzy.getTableData().getTableRow(0);
		radek.setKurz(new Float(21.5f));
		// The rate is filled and only the valid-from date is cleared, so the date message is the
		// one expected.
		radek.setDPlat(null);
		assertEquals("Prosím zadejte datum platnosti od", panel.getVysledek());
	}
}
