/*
 * Tests the posting-template panel together with a test database. @BeforeClass stores two
 * accounts, copies the server chart into GlobalniData and stores template FP1, so the panel sees
 * those accounts and an existing code. kopie() opens a new-state frame on a clone of a row, as the
 * copy action does. The first test saves FP2 from such a copy and then checks how
 * OKTextFieldPopupSAUcty.nastavVyber picks the MD or DAL account of the saved template.
 */
package cz.sysazo.okbaseone.panely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;
import cz.sysazo.okbaseone.server.DBKontroler;
import cz.sysazo.okbaseone.server.TestovaciDatabaze;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Předkontace: kopie uložená přes panel a server, výběr předkontace do účtu dokladu, odmítnuté chyby.
 */
public class CPredkontacePanelTest {

	private static DBKontroler server;

	@BeforeClass
	public static void pripoj() throws Exception {
		server = TestovaciDatabaze.pripoj("predkontace");
		server.setCRozvrhNovy(new TableRowCRozvrh("501", "100", "Spotřeba materiálu", "N", "N", "P"));
		server.setCRozvrhNovy(new TableRowCRozvrh("321", "100", "Dodavatelé", "P", "N", "P"));
		// Runs after both accounts are inserted, so the global copy of the chart contains them.
		GlobalniData.setCRozvrh((TableData) server.getCRozvrhSeznam());
		server.setCPredkontaceNovy(predkontace("FP1"));
	}

	private static TableRowCPredkontace predkontace(String kod) {
		// Gives MD account 501/100 and DAL account 321/100, as the picks asserted in the first
		// test show.
		return new TableRowCPredkontace(kod, "FP", "F-PR", "Nákup materiálu", "501", "100", "321", "100", null, null);
	}

	/** Panel jako po Kopie (stav 6 se mění na 1 s klonem řádku). */
	private static CPredkontacePanel kopie(TableRowCPredkontace data) {
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(1, "Číselník předkontací - Nový", null);
		// The panel gets a clone, so edits in the panel leave the row passed in untouched.
		CPredkontacePanel panel = new CPredkontacePanel(frame, (TableRowCPredkontace) data.clone());
		frame.setPanel(panel);
		return panel;
	}

	private static Object pole(CPredkontacePanel panel, String nazev) throws Exception {
		Field f = CPredkontacePanel.class.getDeclaredField(nazev);
		f.setAccessible(true);
		return f.get(panel);
	}

	@Test
	public void kopieSeUloziAVyberDoplniUcetMDiDAL() throws Exception {
		CPredkontacePanel panel = kopie(predkontace("FP1"));
		((OKTextField) pole(panel, "kodField")).setText("FP2");
		Object vysledek = panel.getVysledek();
		assertTrue(vysledek.toString(), vysledek instanceof ObjectAkce);
		// A template saved from a copy is expected as action 153.
		assertEquals(153, ((ObjectAkce) vysledek).getAkce());
		assertTrue(server.setCPredkontaceNovy((TableRowCPredkontace) ((ObjectAkce) vysledek).getObject()) instanceof TableRowCPredkontace);
		TableData seznam = (TableData) server.getCPredkontaceSeznam();
		// FP1 from setup and FP2 just saved; index 1 is FP2.
		assertEquals(2, seznam.getRowCount());
		TableRowCPredkontace p = (TableRowCPredkontace) seznam.getTableRow(1);
		assertEquals("FP2", p.getKod());
		assertEquals("F-PR", p.getFunkce());
		assertEquals("321", p.getUsd());

		// tlačítko předkontace u účtu dokladu: MD pole bere účet MD, DAL pole účet DAL
		OKTextFieldPopupSAUcty md = new OKTextFieldPopupSAUcty(true);
		// The constructor flag picks the side: true takes the MD account (501), false the DAL
		// account (321/100).
		OKTextFieldPopupSAUcty dal = new OKTextFieldPopupSAUcty(false);
		md.nastavVyber(p);
		dal.nastavVyber(p);
		assertEquals("501", md.getSynteticky());
		assertEquals("321", dal.getSynteticky());
		assertEquals("100", dal.getAnalyticky());
	}

	@Test
	public void odmitneDuplicitniDlouhyKodAUcetMimoRozvrh() throws Exception {
		CPredkontacePanel panel = kopie(predkontace("FP1"));
		// The copy keeps code FP1, which is already stored, so the uniqueness message comes first.
		assertEquals("Kód musí být unikátní. Předkontace s tímto kódem už existuje", panel.getVysledek());
		((OKTextField) pole(panel, "kodField")).setText("FPXXX");
		// Five-character FPXXX is rejected; only the String type is checked.
		assertTrue(panel.getVysledek() instanceof String);
		((OKTextField) pole(panel, "kodField")).setText("FP9");
		((OKTextFieldPopupSAUcty) pole(panel, "ucetDALField")).setSynteticky("999");
		assertEquals("Tento účet není v účetním rozvrhu nebo není platný", panel.getVysledek());
	}
}
