/*
 * Drives the opening-balance, new-period and closing panels through their getVysledek results and
 * passes the returned objects to a DBKontroler on a test database, the way the application chains
 * them. The class setup runs once and builds the data every test relies on: five accounts, a
 * document series entered through CRadaPanel, and a first balanced opening-balance entry that
 * creates the auxiliary period PO00 and period 2026. All tests share that server and the
 * GlobalniData it reloads, and several of them change period states or stored balances in it. The
 * helpers read private panel fields by reflection, check a result's action code and unwrap its
 * object, parse dates and append opening-balance rows.
 */
package cz.sysazo.okbaseone.panely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.db.dml.transakce.ExceptionTransakce;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameLFrm;
import cz.sysazo.okbaseone.data.CRadaFiltr;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.PocatecniStavy;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowDenikPS;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.Zaverka;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;
import cz.sysazo.okbaseone.panely.zaverka.ObdobiPanel;
import cz.sysazo.okbaseone.panely.zaverka.ZaverkaPanel;
import cz.sysazo.okbaseone.panely.zaverka.ZaverkaPanelSeznam;
import cz.sysazo.okbaseone.server.ChybaDB;
import cz.sysazo.okbaseone.server.DBKontroler;
import cz.sysazo.okbaseone.server.ErrorCodes;
import cz.sysazo.okbaseone.server.TestovaciDatabaze;

import java.lang.reflect.Field;

import javax.swing.JCheckBox;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Počáteční stavy na nové databázi, nové účetní období a závěrka (stavy O / P / Z)
 * přes panely (OK vrací akci) a server, jak je spojuje aplikace.
 */
public class ObdobiPSTest {

	/**
	 * Connection opened once in pripoj and used by every test in the class, so changes one test
	 * makes to the database are visible to the others.
	 */
	private static DBKontroler server;

	@BeforeClass
	public static void pripoj() throws Exception {
		server = TestovaciDatabaze.pripoj("obdobips");
		// Each account is created with analytic 000, the analytic the radek helper always uses for
		// the rows it adds.
		String[] ucty = {"211", "221", "701", "901", "931"};
		for (int i = 0; i < ucty.length; i++) {
			server.setCRozvrhNovy(new TableRowCRozvrh(ucty[i], "000", "Účet " + ucty[i], "A", "N", "P"));
		}
		// The series panel is opened in state 1 with code PS and the in_x check box clicked; the
		// test expects action 44 and a CRadaFiltr back from the server.
		CRadaPanel rada = new CRadaPanel(frame(1), new CRadaFiltr());
		((OKTextField) pole(rada, "kodField")).setText("PS");
		((JCheckBox) pole(rada, "in_xCheck")).doClick();
		assertTrue(server.setCRadaNovy((CRadaFiltr) ok(rada, 44)) instanceof CRadaFiltr);
		// The reload makes GlobalniData pick up the new accounts and series before the
		// opening-balance panel below is built.
		server.nactiGlobalniData();

		// nový uživatel: první zadání PS založí PO00 a první období (zobrazPS bez období)
		TableRowObdobi no = new TableRowObdobi();
		// A period row in state O and an empty row set stand for a user with no periods yet; until
		// the period fields are filled, getVysledek returns the prompt String instead of an
		// ObjectAkce.
		no.setStav("O");
		PSPanel ps = new PSPanel(frame(1), new TableData(), no, new TableRowObdobi());
		assertEquals("Prosím zadejte účetní období", ps.getVysledek());
		((OKTextField) pole(ps, "obdobiField")).setText("2026");
		((OKTextFieldDatum) pole(ps, "pocatekField")).setDatum(d("1.1.2026"));
		((OKTextFieldDatum) pole(ps, "konecField")).setDatum(d("31.12.2026"));
		// Two rows of 5000 on opposite sides (MD 211, DAL 901) make the entry balanced.
		PSPolozkyPanelSeznam polozky = (PSPolozkyPanelSeznam) pole(ps, "polozkyPanel");
		radek(polozky, "MD", "211", 5000);
		radek(polozky, "DAL", "901", 5000);
		// The panel must return action 382; if the server returns anything other than
		// PocatecniStavy, such as a ChybaDB, its text becomes the assertion message.
		Object v = server.setPSNovy((PocatecniStavy) ok(ps, 382));
		assertTrue(String.valueOf(v), v instanceof PocatecniStavy);
		// The second reload makes PO00 and 2026 visible through the obdobi helper in the tests.
		server.nactiGlobalniData();
	}

	/**
	 * getDeclaredField searches only the runtime class itself, so a field declared in a superclass
	 * of the panel makes this throw NoSuchFieldException.
	 */
	private static Object pole(Object panel, String nazev) throws Exception {
		Field f = panel.getClass().getDeclaredField(nazev);
		f.setAccessible(true);
		return f.get(panel);
	}

	/**
	 * The stav passed in is the state the panel is opened in; the frame gets the title test and
	 * null as its last argument.
	 */
	private static OKInternalFrameDFrm frame(int stav) {
		return new OKInternalFrameDFrm(stav, "test", null);
	}

	/**
	 * The cast to ObjectAkce is evaluated before assertEquals runs, so a String validation message
	 * fails here with ClassCastException rather than with an assertion message.
	 */
	private static Object ok(InterfaceAkce panel, int akce) {
		Object v = panel.getVysledek();
		assertEquals(String.valueOf(v), akce, ((ObjectAkce) v).getAkce());
		return ((ObjectAkce) v).getObject();
	}

	/**
	 * Dates are given as day.month.year text, for example 31.12.2026.
	 */
	private static java.util.Date d(String text) {
		return OKFceOKbaseOne.toDate(text);
	}

	/**
	 * The row is read back as the last row of the table data, so this relies on pridejRadek
	 * appending at the end; the analytic is fixed at 000 and the text is PS followed by the
	 * account.
	 */
	private static void radek(PSPolozkyPanelSeznam polozky, String strana, String us, double castka) {
		polozky.pridejRadek();
		TableRowDenikPS r = (TableRowDenikPS) polozky.getTableData().getTableRow(polozky.getTableData().getRowCount() - 1);
		r.setStrana(strana);
		r.setUs(us);
		r.setUa("000");
		r.setCastka(new Double(castka));
		r.setText("PS " + us);
	}

	/**
	 * Reads GlobalniData rather than the server, so a period created or changed on the server
	 * shows up here only after nactiGlobalniData.
	 */
	private static TableRowObdobi obdobi(String kod) {
		return GlobalniData.getObdobi(kod);
	}

	@Test
	public void pocatecniStavyJsouDokladyINXVPomocnemObdobi() throws Exception {
		// PO00 ends 31.12.2025, the day before the 1.1.2026 start given to 2026 in setup, and is
		// still open (O).
		TableRowObdobi po = obdobi("PO00");
		assertEquals(d("31.12.2025"), po.getKonec());
		assertEquals("O", po.getStav());
		// These are the two rows saved in setup; the DAL row reports 701 as its usm even though it
		// was entered on 901.
		TableData data = (TableData) server.getPS();
		assertEquals(2, data.getRowCount());
		TableRowDenikPS r = (TableRowDenikPS) data.getTableRow(1);
		assertEquals("DAL", r.getStrana());
		assertEquals("701", r.getUsm());
		assertEquals("PO00", ((DokladDenik) server.getDokladDenik(r.getDokladId())).getDoklad().getObdobi());

		// oprava PS (zobrazPS ve stavu 2), pak potvrzení (523 -> 524) a zrušení potvrzení (384)
		PSPanel ps = new PSPanel(frame(2), data, obdobi("2026"), po);
		assertTrue(ps.povolPotvrdPS());
		// Both sides get 6000, so the entry stays balanced; setOpraveno marks each row as changed.
		for (int i = 0; i < 2; i++) {
			((TableRowDenikPS) data.getTableRow(i)).setCastka(new Double(6000));
			data.getTableRow(i).setOpraveno();
		}
		assertTrue(server.setPSOprava((PocatecniStavy) ok(ps, 381)) instanceof PocatecniStavy);
		// Only row 0 is checked, and its amount must now be 6000 instead of 5000.
		assertEquals(6000, ((TableRowDenikPS) ((TableData) server.getPS()).getTableRow(0)).getCastka().doubleValue(), 0);

		// The closing panel over PO00 and the period after it is opened with 523 and must return
		// 524.
		ZaverkaPanel potvrzeni = new ZaverkaPanel(frame(2), po, GlobalniData.getObdobiNasledujici(po), 523);
		assertTrue(server.setZaverkaKonecna((Zaverka) ok(potvrzeni, 524)) instanceof Zaverka);
		server.nactiGlobalniData();
		// After confirmation a state 3 panel must no longer offer confirming the balances but must
		// offer cancelling the confirmation.
		PSPanel uzavrene = new PSPanel(frame(3), (TableData) server.getPS(), obdobi("2026"), obdobi("PO00"));
		assertFalse(uzavrene.povolPotvrdPS());
		assertTrue(uzavrene.povolZrusPS());
		// Cancelling the confirmation is done by setting PO00 back to P and saving the period,
		// which leaves PO00 in state P for the rest of the class.
		TableRowObdobi zruseni = obdobi("PO00");
		zruseni.setStav("P");
		assertTrue(server.setObdobiOprav(zruseni) instanceof TableRowObdobi);
	}

	/** Počáteční stav v cizí měně: kurz dokladu je podíl částek i s desetinami. */
	@Test
	public void pocatecniStavVCiziMeneMaKurzSDesetinami() throws Exception {
		// The new row is added to the rows already stored, so the save below resends those as
		// well.
		TableData data = (TableData) server.getPS();
		TableRowDenikPS eur = new TableRowDenikPS();
		eur.setNovy();
		eur.setStrana("MD");
		eur.setUsm("211");
		eur.setUam("000");
		// The opposite side is the opening-balance account taken from the parameters of the
		// accounting unit.
		eur.setUsd(GlobalniData.getParamUJ().getUsPS());
		eur.setUad(GlobalniData.getParamUJ().getUaPS());
		// 2550.5 in book currency against 100 EUR gives a rate of 2550.5 / 100 = 25.505.
		eur.setCastka(new Double(2550.5));
		eur.setCastkaCM(new Double(100));
		eur.setKodCM("EUR");
		eur.setText("PS EUR");
		data.addTableRow(eur);
		PocatecniStavy ps = new PocatecniStavy();
		ps.setUlozenePS(data);
		ps.setPomocneObdobi(obdobi("PO00"));
		// Saved straight through the server without a panel.
		assertTrue(server.setPSOprava(ps) instanceof PocatecniStavy);
		// The document is read before it is cancelled, so the assertion runs on the fetched object
		// and the extra document is removed even if the assertion fails.
		DokladDenik dd = (DokladDenik) server.getDokladDenik(eur.getDokladId());
		server.setDokladDenikZrus(eur.getDokladId());
		assertEquals(25.505, dd.getDoklad().getKurz().doubleValue(), 0.000001);
	}

	@Test
	public void noveObdobiNavazujeNaPosledni() throws Exception {
		// With 2026 as the last period, the panel proposes 1.1.2027 to 31.12.2027.
		NoveObdobiPanel panel = new NoveObdobiPanel(frame(1));
		assertEquals(d("1.1.2027"), ((OKTextFieldDatum) pole(panel, "pocatekField")).getDatum());
		assertEquals(d("31.12.2027"), ((OKTextFieldDatum) pole(panel, "konecField")).getDatum());
		((OKTextField) pole(panel, "obdobiField")).setText("");
		assertEquals("Prosím zadejte kód účetního období", panel.getVysledek());
		((OKTextField) pole(panel, "obdobiField")).setText("2027");
		TableRowObdobi nove = (TableRowObdobi) ok(panel, 191);
		assertTrue(server.setObdobiNovy(nove) instanceof TableRowObdobi);
		// období založené v této relaci (jak ho program předá GlobalniData) jde do dotazů sestav
		GlobalniData.getInstance().updateObdobi(1, nove);
		// The trial balance query for the new period must not return a ChybaDB.
		assertFalse(server.getPredvahaSeznam(nove) instanceof ChybaDB);
		server.nactiGlobalniData();
		assertEquals("O", obdobi("2027").getStav());

		// závěrka 2027 založí 2028, oprava konce 2027 posune počátek 2028, nepoužité 2028 jde zrušit
		ZaverkaPanel zaverka = new ZaverkaPanel(frame(1), obdobi("2027"), null, 521);
		assertTrue(server.setZaverkaPredbezna((Zaverka) ok(zaverka, 522)) instanceof Zaverka);
		server.nactiGlobalniData();
		assertEquals("P", obdobi("2027").getStav());
		assertEquals(d("1.1.2028"), obdobi("2028").getPocatek());
		// Moving the end of 2027 to 31.1.2028 (state 2, action 527) must move the start of 2028 to
		// the next day, 1.2.2028.
		ObdobiPanel konec = new ObdobiPanel(frame(2), obdobi("2027"));
		((OKTextFieldDatum) pole(konec, "konecField")).setDatum(d("31.1.2028"));
		assertTrue(server.setObdobiOpravKonec((Zaverka) ok(konec, 527)) instanceof Zaverka);
		server.nactiGlobalniData();
		assertEquals(d("1.2.2028"), obdobi("2028").getPocatek());
		// 2028 holds no documents, so cancelling it must return the period row.
		assertTrue(server.setObdobiZrus(obdobi("2028")) instanceof TableRowObdobi);
	}

	@Test
	public void uzavreneAPouziteObdobiOdmitaZmeny() throws Exception {
		TableRowObdobi o2026 = obdobi("2026");
		// A copy of 2026 with state Z, marked as changed so that setObdobiOprav saves it.
		TableRowObdobi uzavrene = new TableRowObdobi(o2026.getObdobi(), o2026.getPocatek(), o2026.getKonec(), "Z", o2026.getPozn());
		uzavrene.setOpraveno();
		assertTrue(server.setObdobiOprav(uzavrene) instanceof TableRowObdobi);
		server.nactiGlobalniData();
		// Both the first and the last day of the period count as locked.
		assertTrue(GlobalniData.isUzamceneObdobi(d("1.1.2026")));
		assertTrue(GlobalniData.isUzamceneObdobi(d("31.12.2026")));
		TableData seznam = (TableData) server.getObdobiSeznam();
		ZaverkaPanelSeznam panel = new ZaverkaPanelSeznam(new OKInternalFrameLFrm("test", null), seznam);
		// Selects the 2026 row in the list; if no row has that code, nothing gets selected.
		for (int i = 0; i < seznam.getRowCount(); i++) {
			if ("2026".equals(((TableRowObdobi) seznam.getTableRow(i)).getObdobi())) {
				panel.oKTable.setSelectedRow(i);
			}
		}
		// For a closed period neither closing may be offered, but reopening must be.
		assertFalse(panel.povolPredbeznaZaverka());
		assertFalse(panel.povolKonecnaZaverka());
		assertTrue(panel.povolOtevreniObdobi());
		uzavrene.setStav("P"); // otevření období (525)
		assertTrue(server.setObdobiOprav(uzavrene) instanceof TableRowObdobi);
		server.nactiGlobalniData();

		// období s doklady (PO00 s doklady PS) nejde zrušit: chyba cizího klíče, na kterou reaguje obdobiZrus
		Object v = server.setObdobiZrus(obdobi("PO00"));
		// The casts require a ChybaDB whose vyjimka is an ExceptionTransakce; any other result
		// throws ClassCastException.
		assertEquals(ErrorCodes.FOREIGN_KEY_INTEGRITY_CONSTRAINT_VIOLATION,
				((ExceptionTransakce) ((ChybaDB) v).getVyjimka()).getSqlException().getErrorCode());
	}

	/** Vyrovnané PS s haléři (0,10 + 0,20 = 0,30): žádné dorovnání, panel vrátí uložení. */
	@Test(timeout = 30000)
	public void vyrovnanePSSHaleriSeNedorovnavaji() throws Exception {
		// A state 2 panel over an empty row set, so only the three rows below are entered.
		PSPanel ps = new PSPanel(frame(2), new TableData(), obdobi("2026"), obdobi("PO00"));
		PSPolozkyPanelSeznam polozky = (PSPolozkyPanelSeznam) pole(ps, "polozkyPanel");
		// In double arithmetic 0.1 + 0.2 is 0.30000000000000004, not 0.3; the test expects the
		// panel to treat the rows as balanced anyway and to add no balancing row, so exactly three
		// rows come back with action 381.
		radek(polozky, "MD", "211", 0.1);
		radek(polozky, "MD", "221", 0.2);
		radek(polozky, "DAL", "901", 0.3);
		assertEquals(3, ((PocatecniStavy) ok(ps, 381)).getUlozenePS().getRowCount());
	}
}
