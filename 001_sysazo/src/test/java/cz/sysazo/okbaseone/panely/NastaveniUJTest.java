/*
 * Tests the settings panels end to end with a test database. Each test builds a panel in a frame
 * of state 1 or 2 and fills private fields through reflection. ok() checks the returned action
 * code and unwraps the object, which the test passes to the matching server setter and then reads
 * back. @BeforeClass seeds two accounts, currency EUR and the series BAN and POK, the series
 * through the panel itself, and then loads the global data so panels see what was seeded. All
 * tests share the connection, so accounts and series seeded here are visible to every test.
 */
package cz.sysazo.okbaseone.panely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.CRadaFiltr;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;
import cz.sysazo.okbaseone.server.DBKontroler;
import cz.sysazo.okbaseone.server.TestovaciDatabaze;

import java.lang.reflect.Field;

import javax.swing.JCheckBox;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Nastavení: parametry, vlastní bankovní účty, pokladny, řady dokladů a účetní rozvrh
 * přes panely (OK vrací akci) a server, jak je spojuje aplikace.
 */
public class NastaveniUJTest {

	private static DBKontroler server;

	@BeforeClass
	public static void pripoj() throws Exception {
		server = TestovaciDatabaze.pripoj("nastaveniuj");
		server.setCRozvrhNovy(new TableRowCRozvrh("211", "001", "Pokladna", "A", "N", "P"));
		server.setCRozvrhNovy(new TableRowCRozvrh("221", "002", "Devizový účet", "A", "N", "P"));
		server.setMenaNovy(new Mena(new TableRowCMena("EUR", "Euro")));
		ulozRadu("BAN", new String[] {"bpCheck", "bvCheck"});
		ulozRadu("POK", new String[] {"ppCheck", "pvCheck"});
		// Runs last so the global data includes the accounts, currency and series stored above.
		server.nactiGlobalniData();
	}

	private static Object pole(Object panel, String nazev) throws Exception {
		// Uses the runtime class so one helper serves every panel type; getDeclaredField finds
		// only fields declared on that class itself, not inherited ones.
		Field f = panel.getClass().getDeclaredField(nazev);
		f.setAccessible(true);
		return f.get(panel);
	}

	private static OKInternalFrameDFrm frame(int stav) {
		return new OKInternalFrameDFrm(stav, "test", null);
	}

	/**
	 * Fails with the panel's message when validation rejects the input; otherwise checks the
	 * action code and returns the row or filter inside.
	 */
	private static Object ok(InterfaceAkce panel, int akce) {
		Object vysledek = panel.getVysledek();
		assertTrue(vysledek.toString(), vysledek instanceof ObjectAkce);
		assertEquals(akce, ((ObjectAkce) vysledek).getAkce());
		return ((ObjectAkce) vysledek).getObject();
	}

	/** Nová řada s vazbami zaškrtnutými jako uživatel (akce 44 -> setCRadaNovy). */
	private static void ulozRadu(String kod, String[] vazby) throws Exception {
		// Frame state 1 with an empty filter, as for a new series.
		CRadaPanel panel = new CRadaPanel(frame(1), new CRadaFiltr());
		((OKTextField) pole(panel, "kodField")).setText(kod);
		for (int i = 0; i < vazby.length; i++) {
			((JCheckBox) pole(panel, vazby[i])).doClick();
		}
		// Expects action 44, then stores the series with setCRadaNovy.
		assertTrue(server.setCRadaNovy((CRadaFiltr) ok(panel, 44)) instanceof CRadaFiltr);
	}

	@Test
	public void parametrySeUlozi() throws Exception {
		// Starts from the parameters currently stored on the server.
		ParamUJPanel panel = new ParamUJPanel(frame(2), (TableRowParamUJ) server.getTableRowParamUJ());
		((OKTextField) pole(panel, "nazevField")).setText("Spolek Lípa");
		((OKTextField) pole(panel, "splatnostField")).setText("30");
		// Expects action 131, then stores through setParamUJOprav and reads the name and due days
		// back.
		assertTrue(server.setParamUJOprav((TableRowParamUJ) ok(panel, 131)) instanceof TableRowParamUJ);
		TableRowParamUJ p = (TableRowParamUJ) server.getTableRowParamUJ();
		assertEquals("Spolek Lípa", p.getNazevUJ());
		assertEquals(new Integer(30), p.getSplatnost());
	}

	@Test
	public void bankovniUcetZapiseMenuDoRozvrhuAZrusiSe() throws Exception {
		TableRowBUcetUJView novy = new TableRowBUcetUJView();
		novy.setPoradi(new Integer(10));
		novy.setRada("BAN");
		// A new account in state 1, using series BAN seeded in setup.
		BUcetUJPanel panel = new BUcetUJPanel(frame(1), novy);
		((OKTextField) pole(panel, "cisloField")).setText("987654321");
		OKTextFieldPopupSAUcty ucet = (OKTextFieldPopupSAUcty) pole(panel, "ucetSAField");
		ucet.setSynteticky("221");
		ucet.setAnalyticky("002");
		((OKComboOKbaseOne) pole(panel, "menaCombo")).setSelectedItem("EUR");
		// Expects action 252; the returned row carries the id used for the delete below.
		TableRowBUcetUJView u = (TableRowBUcetUJView) server.setBUcetUJNovy((TableRowBUcetUJView) ok(panel, 252));
		assertEquals(1, ((TableData) server.getBUcetUJSeznam()).getRowCount());
		// Account 221/002 was seeded without a currency, and after saving it carries EUR picked in
		// the combo.
		assertEquals("EUR", ((TableRowCRozvrh) server.existujeCRozvrh("221", "002")).getKodCM());
		assertTrue(server.existujeBUcetUJ("221", "002"));
		assertEquals(Boolean.TRUE, server.setBUcetUJZrus(u.getBUcetUJId()));
		assertEquals(0, ((TableData) server.getBUcetUJSeznam()).getRowCount());
	}

	@Test
	public void pokladnaNovaOpravaZruseniAOdmitnutyKod() throws Exception {
		CPokladnaPanel panel = new CPokladnaPanel(frame(1), new TableRowCPokladnaView());
		((OKTextField) pole(panel, "kodField")).setText("HP");
		OKTextFieldPopupSAUcty ucet = (OKTextFieldPopupSAUcty) pole(panel, "ucetSAField");
		ucet.setSynteticky("211");
		ucet.setAnalyticky("001");
		((OKComboOKbaseOne) pole(panel, "radaPrijemCombo")).setSelectedItem("POK");
		((OKComboOKbaseOne) pole(panel, "radaVydejCombo")).setSelectedItem("POK");
		// Expects action 213 for a new cash desk.
		TableRowCPokladnaView p = (TableRowCPokladnaView) ok(panel, 213);
		assertTrue(server.setCPokladnaNovy(p) instanceof TableRowCPokladnaView);
		// Once HP is stored, the same unchanged panel is rejected with the duplicate-code message.
		assertEquals("Pokladna s daným kódem už existuje", panel.getVysledek());

		// Edit state 2 on the saved row; action 216 is then stored with setCPokladnaOprav.
		CPokladnaPanel oprava = new CPokladnaPanel(frame(2), p);
		((OKTextField) pole(oprava, "nazevField")).setText("Hlavní pokladna");
		assertEquals(Boolean.TRUE, server.setCPokladnaOprav((TableRowCPokladnaView) ok(oprava, 216)));
		TableData seznam = (TableData) server.getCPokladnaSeznam();
		assertEquals("Hlavní pokladna", ((TableRowCPokladnaView) seznam.getTableRow(0)).getNazev());
		assertEquals(Boolean.TRUE, server.setCPokladnaZrus("HP"));
		assertEquals(0, ((TableData) server.getCPokladnaSeznam()).getRowCount());
	}

	@Test
	public void radaSVazbamiOpravaAZruseniJenKdyzTypMaJinouRadu() throws Exception {
		// B2 starts with one link (bpCheck); the edit adds bvCheck, giving 2 links.
		ulozRadu("B2", new String[] {"bpCheck"});
		CRadaPanel oprava = new CRadaPanel(frame(2), (CRadaFiltr) server.getCRadaData("B2"));
		((JCheckBox) pole(oprava, "bvCheck")).doClick();
		assertTrue(server.setCRadaOprav((CRadaFiltr) ok(oprava, 42)) instanceof CRadaFiltr);
		assertEquals(2, ((CRadaFiltr) server.getCRadaData("B2")).getVazby().getRowCount());

		// odškrtnutí jediné řady typu PP panel odmítne; B2 smazat lze, POK ne (cRadaZrus)
		CRadaPanel pok = new CRadaPanel(frame(2), (CRadaFiltr) server.getCRadaData("POK"));
		((JCheckBox) pole(pok, "ppCheck")).doClick();
		// Unchecking ppCheck on POK leaves type PP with no series, so the panel returns a message.
		assertTrue(pok.getVysledek() instanceof String);
		// BAN also links BP, so B2 is not the only series for it; nothing but POK links PP.
		assertTrue(server.existujeJinaRadaProTypDokladu("B2", "BP"));
		assertFalse(server.existujeJinaRadaProTypDokladu("POK", "PP"));
		assertEquals(Boolean.TRUE, server.setCRadaZrus("B2"));
		assertFalse(server.existujeRada("B2"));
	}

	@Test
	public void rozvrhNovyZneplatneniObnoveniVyberAZruseni() throws Exception {
		// Synthetic, analytic and name start empty and are typed into the fields below.
		CRozvrhPanel panel = new CRozvrhPanel(frame(1), new TableRowCRozvrh(null, null, null, "A", "N", "P"));
		((OKTextField) pole(panel, "syntetickyField")).setText("518");
		((OKTextField) pole(panel, "analytickyField")).setText("001");
		((OKTextField) pole(panel, "nazevField")).setText("Služby");
		// Expects action 57 for a new account; the same panel then reports the account as
		// existing.
		TableRowCRozvrh ucet = (TableRowCRozvrh) ok(panel, 57);
		assertTrue(server.setCRozvrhNovy(ucet) instanceof TableRowCRozvrh);
		assertEquals("Tento účet již v rozvrhu existuje", panel.getVysledek());

		// zneplatnění (60) a obnovení platnosti (64) jako cRozvrhZneplatni / cRozvrhObnovPlatnost
		assertEquals(Boolean.TRUE, server.setCRozvrhZneplatni("518", "001"));
		assertEquals("N", ((TableRowCRozvrh) server.existujeCRozvrh("518", "001")).getPlatny());
		// Setting the flag back to "P" and saving restores validity.
		ucet.setPlatny("P");
		assertEquals(Boolean.TRUE, server.setCRozvrhOprav(ucet));
		assertEquals("P", ((TableRowCRozvrh) server.existujeCRozvrh("518", "001")).getPlatny());

		// výběr účtu (61 -> popup 62 -> nastavVyber)
		TableData rozvrh = (TableData) server.getCRozvrhSeznam();
		// The loop has no bound check; it relies on 518/001 being in the list just read, and it
		// finds the row by joining the synthetic and analytic parts.
		int radek = 0;
		while (!"518001".equals(((TableRowCRozvrh) rozvrh.getTableRow(radek)).getUs() + ((TableRowCRozvrh) rozvrh.getTableRow(radek)).getUa())) {
			radek++;
		}
		// A selection list in frame state 7; with a row selected it returns action 62 carrying
		// that row for nastavVyber.
		CRozvrhPanelSeznamVyber vyber = new CRozvrhPanelSeznamVyber(frame(7), rozvrh);
		vyber.oKTable.setSelectedRow(radek);
		ObjectAkce popup = (ObjectAkce) vyber.getVysledek();
		assertEquals(62, popup.getAkce());
		OKTextFieldPopupSAUcty pole = new OKTextFieldPopupSAUcty();
		pole.nastavVyber(popup.getObject());
		assertEquals("518", pole.getSynteticky());

		// zrušení účtu použitého v předkontaci odmítne cRozvrhZrus
		server.setCPredkontaceNovy(new TableRowCPredkontace("P1", "PP", null, "Příjem", "211", "001", "518", "001", null, null));
		// Template P1 uses 518/001 and nothing uses 221/002; P1 is deleted before the account so
		// that the account delete succeeds.
		assertTrue(server.existujePredkontace("518", "001"));
		assertFalse(server.existujePredkontace("221", "002"));
		server.setCPredkontaceZrus("P1");
		assertEquals(Boolean.TRUE, server.setCRozvrhZrus("518", "001"));
		// A deleted account is reported as null by existujeCRozvrh.
		assertTrue(server.existujeCRozvrh("518", "001") == null);
	}
}
