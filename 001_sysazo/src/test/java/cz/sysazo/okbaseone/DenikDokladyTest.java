/*
 * End-to-end GUI tests for journal-based documents, run against one test database that start()
 * fills once: an accounting period, a chart of accounts, document series with their type bindings,
 * a bank account and a cash desk. The main window is then shown. Tests either save documents
 * directly through the server with uloz(), or trigger application actions and then pick up the
 * internal frame that opens by its title using panel(). They read private panel fields by
 * reflection through pole(). The database, application and window are static and shared, so
 * documents saved in one test remain visible to every later test.
 */
package cz.sysazo.okbaseone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.CRadaFiltr;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.Grant;
import cz.sysazo.okbaseone.data.InterniDoklad;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.RozdelitDenik;
import cz.sysazo.okbaseone.data.TableRowBUcetUJ;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaVazba;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDenikView;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowGrant;
import cz.sysazo.okbaseone.data.TableRowID;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.data.UcetVHlavniKnize;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.UplneCisloDokladuField;
import cz.sysazo.okbaseone.panely.OKPanelSeznam;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVPanel;
import cz.sysazo.okbaseone.panely.grant.GrantPanel;
import cz.sysazo.okbaseone.panely.interniDoklad.IDPanel;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDPanel;
import cz.sysazo.okbaseone.panely.primyVstup.PVRozdelitDenikPanel;
import cz.sysazo.okbaseone.server.DBKontroler;
import cz.sysazo.okbaseone.server.TestovaciDatabaze;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Interní doklady, granty, členské příspěvky, platební příkaz, blokace a přímý vstup do deníku
 * od seznamu z nabídky přes uložení až po deník.
 */
public class DenikDokladyTest {

	/**
	 * Database controller shared by every test and helper; it is assigned once in start() and
	 * never replaced.
	 */
	private static DBKontroler server;
	private static AplikaceGUIOKbaseOne aplikace;
	private static OKFrameHlavniOkno okno;
	/**
	 * The one day used as the issue, taxable and due date of every document built here; it falls
	 * inside the period created in start().
	 */
	private static final Date DEN = new Date(126, 5, 15);

	@BeforeClass
	public static void start() throws Exception {
		// Every server call below depends on this connection, so it has to come first.
		server = TestovaciDatabaze.pripoj("denikDoklady");
		// The period is created open ("O"); blokaceAPrimyVstupDoDeniku later switches it to "Z"
		// and back to "O".
		server.setObdobiNovy(new TableRowObdobi("2026", new Date(126, 0, 1), new Date(126, 11, 31), "O"));
		String[] ucty = {"211100", "221100", "321100", "346100", "395100", "501100", "518100", "684000", "691100", "378100", "379100"};
		for (int i = 0; i < ucty.length; i++) {
			server.setCRozvrhNovy(new TableRowCRozvrh(ucty[i].substring(0, 3), ucty[i].substring(3), "Účet", "A", "N", "P"));
		}
		// Pairs of a series code and the document type bound to it, so {"PX", "PV"} lets uloz()
		// save type PV documents in series PX.
		String[][] rady = {{"ID", "IN"}, {"DT", "IV-D"}, {"PP", "PP"}, {"BA", "BP"}, {"FP", "FP"}, {"PX", "PV"}};
		for (int i = 0; i < rady.length; i++) {
			CRadaFiltr rada = new CRadaFiltr();
			rada.setRada(new TableRowCRadaView(new TableRowCRada(rady[i][0])));
			TableData vazby = new TableData();
			vazby.addTableRow(new TableRowCRadaVazba(rady[i][0], rady[i][1]));
			vazby.getTableRow(0).setNovy();
			rada.setVazby(vazby);
			server.setCRadaNovy(rada);
		}
		// The bank account is tied to series "BA", which the bank statement documents in the tests
		// use.
		server.setBUcetUJNovy(new TableRowBUcetUJView(new TableRowBUcetUJ(null, new Integer(1), null, "123456789", "0100",
				"Komerční banka", null, null, "221", "100", null, "BA")));
		// Cash desk "HP" is tied to series PP and PX, the series used for the cash receipts and
		// expenses saved by uloz().
		server.setCPokladnaNovy(new TableRowCPokladnaView(new TableRowCPokladna("HP", "Hlavní pokladna", "211", "100", "PP", "PX")));
		// Reloads GlobalniData after the inserts above; later tests reload in the same way after
		// they change the period or add a series.
		server.nactiGlobalniData();
		// The current user has to be set before the window is built.
		GlobalniData.setUzivatel((TableRowUzivatel) server.overUzivatel("Správce"));
		String[] soubory = {"nastaveni.xml", "kalendar.xml", "tipy.xml", "sablony.xml"};
		for (int i = 0; i < soubory.length; i++) {
			// Overwrites the settings, calendar, tips and templates files in the application data
			// directory, so the window always starts from the copies in "data".
			Files.copy(new File("data", soubory[i]).toPath(), new File(GlobalniData.DATA_ADRESAR, soubory[i]).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		aplikace = new AplikaceGUIOKbaseOne();
		okno = new OKFrameHlavniOkno();
		// panel() searches okno.desktop, so actions run through aplikace must open their frames in
		// this window.
		aplikace.hlavniOkno = okno;
		okno.setVisible(true);
	}

	@AfterClass
	public static void konec() {
		okno.dispose();
	}

	/**
	 * Builds a document header with all three dates set to DEN, every amount set to zero, not
	 * locked and not paid; callers overwrite the amount afterwards when they need one.
	 */
	private static TableRowDoklad doklad(String typ, String rada, int cislo) {
		TableRowDoklad d = new TableRowDoklad();
		d.setObdobi("2026"); d.setTyp(typ); d.setRada(rada); d.setCislo(new Integer(cislo));
		d.setDVystav(DEN); d.setDUskut(DEN); d.setDSplat(DEN);
		d.setCastka(new Double(0)); d.setCastkaCM(new Double(0)); d.setZapl(new Double(0)); d.setZaplCM(new Double(0));
		d.setPredPP(new Double(0)); d.setPredPPCM(new Double(0));
		d.setPCVazba("--"); d.setUzamceno("N"); d.setHrazeno("N");
		return d;
	}

	/**
	 * The second amount is always zero; both accounts are split into their first three characters
	 * and the rest.
	 */
	private static TableRowDenik denik(double castka, String text, String md, String dal) {
		return new TableRowDenik(null, null, new Double(castka), new Double(0), text,
				md.substring(0, 3), md.substring(3), dal.substring(0, 3), dal.substring(3), null, null);
	}

	/** Jednoduchý doklad s jednou položkou deníku, uložený jako ho ukládá formulář. */
	private static TableRowDoklad uloz(String typ, String rada, double castka, String md, String dal) {
		// The number is one above the current maximum in the series for the period, so if the
		// highest is 3, the new document gets 4.
		DokladDenik dd = new DokladDenik();
		dd.setDoklad(doklad(typ, rada, ((Integer) server.getMaxCisloDokladu(rada, "2026")).intValue() + 1));
		dd.getDoklad().setCastka(new Double(castka));
		dd.setDenik(new TableData());
		dd.getDenik().addTableRow(denik(castka, typ, md, dal));
		dd.getDenik().getTableRow(0).setNovy();
		dd.setUhrady(new TableData());
		// The assertion catches a save that returns anything other than a DokladDenik.
		assertTrue(server.setDokladDenikNovy(dd) instanceof DokladDenik);
		return dd.getDoklad();
	}

	/**
	 * Each internal document line carries its own header, with number 0, and a journal row from
	 * 518100 to 395100.
	 */
	private static TableRowID polozkaID(double castka, String text) {
		TableRowID r = new TableRowID();
		r.setDoklad(doklad("IN", "ID", 0));
		r.getDoklad().setCastka(new Double(castka));
		r.setDenik(new TableRowDenikView(denik(castka, text, "518100", "395100")));
		r.setNovy();
		return r;
	}

	private static TableRowGrant polozkaGrantu(double castka, String text) {
		// A grant line posts from 346100 to 691100, is due on DEN and is unlocked.
		TableRowGrant r = new TableRowGrant(denik(castka, text, "346100", "691100"));
		r.setDSplat(DEN);
		r.setUzamceno("N");
		r.setNovy();
		return r;
	}

	/** Počká na okno s daným titulkem, zavře ho a vrátí jeho panel. */
	private static Object panel(String titulek) throws Exception {
		// Polls 100 times at 100 ms, which is about ten seconds, and returns null on timeout. The
		// matched frame is disposed so that a later lookup cannot find a stale frame with the same
		// title.
		for (int i = 0; i < 100; i++) {
			JInternalFrame[] f = okno.desktop.getAllFrames();
			for (int j = 0; j < f.length; j++) {
				if (titulek.equals(f[j].getTitle())) {
					Object p = ((OKInternalFrameOKbaseOne) f[j]).getZobrazenyPanel();
					f[j].dispose();
					return p;
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	/** Spustí akci jako strom nabídky a vrátí panel seznamu, který otevře. */
	private static OKPanelSeznam seznam(int akce, String titulek) throws Exception {
		aplikace.akce(new ObjectAkce(akce));
		// Throws ClassCastException if the frame with this title shows a panel that is not a list.
		return (OKPanelSeznam) panel(titulek);
	}

	/** Počká na zprávu programu (JOptionPane), zavře ji a vrátí její text. */
	private static Object zprava() throws Exception {
		// Uses the same polling as panel(). Only a showing JDialog whose first content component
		// is a JOptionPane counts; it is hidden, not disposed.
		for (int i = 0; i < 100; i++) {
			Window[] w = Window.getWindows();
			for (int j = 0; j < w.length; j++) {
				if (w[j].isShowing() && w[j] instanceof JDialog) {
					Component c = ((JDialog) w[j]).getContentPane().getComponent(0);
					if (c instanceof JOptionPane) {
						w[j].setVisible(false);
						return ((JOptionPane) c).getMessage();
					}
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	private static Object pole(Object o, String nazev) throws Exception {
		// getDeclaredField only sees fields declared on the exact runtime class, so a field
		// inherited from a superclass throws NoSuchFieldException.
		Field f = o.getClass().getDeclaredField(nazev);
		f.setAccessible(true);
		return f.get(o);
	}

	private static TableRowPrimyVstup radekDeniku(Long dokladId) {
		// Scans the whole journal list and returns the first row of the document, or null. After a
		// split, this is the first of that document's rows.
		TableData d = (TableData) server.getDenikSeznam();
		for (int i = 0; i < d.getRowCount(); i++) {
			TableRowPrimyVstup r = (TableRowPrimyVstup) d.getTableRow(i);
			if (dokladId.equals(r.getDokladId())) return r;
		}
		return null;
	}

	@Test
	public void interniDokladNovyOpravaKopieAHledani() throws Exception {
		InterniDoklad id = new InterniDoklad();
		id.setMaster(doklad("IN", "ID", 1));
		// A panel with no lines returns its error text from getVysledek; a panel that passes the
		// check returns an ObjectAkce, as other tests here assert.
		assertEquals("Musíte vyplnit minimálně jednu položku",
				new IDPanel(new OKInternalFrameDFrm(1, "Interní doklad", null), id).getVysledek());
		id.getDetail().addTableRow(polozkaID(1500, "Přeúčtování"));
		id.getDetail().addTableRow(polozkaID(700, "Materiál"));
		aplikace.iDNovyUloz(id);

		InterniDoklad ulozeny = (InterniDoklad) server.getInterniDokladData("ID", new Integer(1), "2026");
		assertEquals(2, ulozeny.getDetail().getRowCount());
		TableRowID prvni = (TableRowID) ulozeny.getDetail().getTableRow(0);
		prvni.getDenik().setCastka(new Double(1600));
		prvni.getDenik().setOpraveno();
		ulozeny.getDetail().addTableRow(polozkaID(300, "Doplněk"));
		aplikace.iDOpravaUloz(ulozeny);
		// The internal document list is expected to show three rows for this one document,
		// matching its three lines after the edit.
		assertEquals(3, seznam(400, "Interní doklad - Seznam").getTableData().getRowCount());
		InterniDoklad opraveny = (InterniDoklad) server.getInterniDokladData("ID", new Integer(1), "2026");
		assertEquals(1600, ((TableRowID) opraveny.getDetail().getTableRow(0)).getDenik().getCastka().doubleValue(), 0);

		// Action 409 with the saved header opens a copy whose number is the next free one, 2, and
		// whose list of lines starts empty.
		aplikace.akce(new ObjectAkce(409, opraveny.getMaster()));
		IDPanel kopie = (IDPanel) panel("Interní doklad");
		assertEquals("2", ((UplneCisloDokladuField) pole(kopie, "uplneCisloField")).getCisloField().getText());
		assertEquals(0, ((OKPanelSeznam) pole(kopie, "polozkyPanel")).getTableData().getRowCount());

		DokladDenik hledej = new DokladDenik();
		hledej.setDoklad(new TableRowDoklad());
		hledej.setDenik(new TableData());
		hledej.getDenik().addTableRow(new TableRowDenik());
		((TableRowDenik) hledej.getDenik().getTableRow(0)).setText("Materiál");
		assertEquals(1, ((TableData) server.getDokladSeznamQBE(TypDokladu.getInterniDoklad(), hledej)).getRowCount());
	}

	/** Interní doklad jen s nevyplněným novým řádkem: řádek se vypustí a doklad bez položek se neuloží. */
	@Test
	public void interniDokladJenSNevyplnenymRadkemSeNeulozi() throws Exception {
		InterniDoklad id = new InterniDoklad();
		id.setMaster(doklad("IN", "ID", 1));
		id.getDetail().addTableRow(polozkaID(100, "Nevyplněno"));
		assertEquals("Musíte vyplnit minimálně jednu položku",
				new IDPanel(new OKInternalFrameDFrm(1, "Interní doklad", null), id).getVysledek());
	}

	/** Oprava pokladního dokladu s prázdným řádkem položek: prázdný řádek se vypustí a doklad projde kontrolou. */
	@Test
	public void pokladniDokladSPrazdnymRadkemProjdeKontrolou() throws Exception {
		TableRowDoklad pv = uloz("PV", "PX", 120, "518100", "211100");
		aplikace.zobrazPokladniDoklad(2, pv.getDokladId());
		// zobrazPokladniDoklad with 2 opens the expense document for editing; the title is what
		// panel() waits for.
		PDPanel oprava = (PDPanel) panel("Pokladní doklad výdajový - Oprava");
		((OKPanelSeznam) pole(oprava, "polozkyPanel")).getTableData().addTableRow(new TableRowDenikView());
		assertTrue(oprava.getVysledek() instanceof ObjectAkce);
	}

	/** Hlavní kniha: zápis s MD i DAL na týž účet dá jeden řádek účtu, obrat na obou stranách. */
	@Test
	public void hlavniKnihaZapisNaTyzUcet() throws Exception {
		// The second and third documents post to the same account on both sides, which must still
		// give a single ledger row per account, for 379 and for 378.
		uloz("PV", "PX", 100, "518100", "379100");
		uloz("PV", "PX", 40, "379100", "379100");
		uloz("PV", "PX", 30, "378100", "378100");
		TableData kniha = (TableData) server.getHlavniKniha(GlobalniData.getObdobi("2026"));
		int radky379 = 0;
		int radky378 = 0;
		for (int i = 0; i < kniha.getRowCount(); i++) {
			UcetVHlavniKnize u = (UcetVHlavniKnize) kniha.getTableRow(i);
			// getUs() is compared with the three-character part, so 379 and 379100 count as the
			// same account.
			if ("379".equals(u.getUcet().getUs())) radky379++;
			if ("378".equals(u.getUcet().getUs())) radky378++;
		}
		assertEquals(1, radky379);
		assertEquals(1, radky378);
	}

	@Test
	public void grantNovyOpravaAKazdaPolozkaSvymDokladem() throws Exception {
		Grant g = new Grant();
		g.setMaster(doklad("IV-D", "IN", 1)); // dialog nabízí řadu IN
		assertEquals("Prosím zadejte řadu",
				new GrantPanel(new OKInternalFrameDFrm(1, "Granty, dotace, dary", null), g).getVysledek());
		// DT is the series bound to type IV-D in start(), so the master becomes valid once it is
		// set.
		g.getMaster().setRada("DT");
		g.getDetail().addTableRow(polozkaGrantu(50000, "Dotace města"));
		g.getDetail().addTableRow(polozkaGrantu(20000, "Dotace kraje"));
		assertTrue(server.setGrantNovy(g) instanceof Grant);

		// Action 363 receives a header with series DT and number 1 and opens that grant for
		// editing.
		aplikace.akce(new ObjectAkce(363, doklad("IV-D", "DT", 1)));
		GrantPanel oprava = (GrantPanel) panel("Granty, dotace, dary");
		assertEquals(2, ((OKPanelSeznam) pole(oprava, "polozkyPanel")).getTableData().getRowCount());
		Grant ulozeny = (Grant) pole(oprava, "data");
		TableRowGrant mesto = (TableRowGrant) ulozeny.getDetail().getTableRow(0);
		// The first line drops from 50000 to 45000.
		mesto.setCastka(new Double(mesto.getCastka().doubleValue() - 5000));
		mesto.setOpraveno();
		aplikace.grantOpravaUloz(ulozeny);

		// Each grant line was saved as its own document, so the list shows two rows. Each row's
		// amount must equal the amount of its journal row, and the sum is 45000 + 20000 = 65000.
		TableData doklady = seznam(360, "Granty, dotace, dary - Seznam").getTableData();
		assertEquals(2, doklady.getRowCount());
		double soucet = 0;
		for (int i = 0; i < doklady.getRowCount(); i++) {
			TableRowDoklad d = (TableRowDoklad) doklady.getTableRow(i);
			soucet += d.getCastka().doubleValue();
			TableRowPrimyVstup r = radekDeniku(d.getDokladId());
			assertEquals(d.getCastka().doubleValue(), r.getCastka().doubleValue(), 0);
		}
		assertEquals(65000, soucet, 0);
	}

	@Test
	public void clenskePrispevkyPokladnouABankouAOpravaFormularem() throws Exception {
		// Two documents credit 684000, one through the cash desk and one through the bank; the
		// third credits 691100 and is expected to stay out of the member fee list.
		uloz("PP", "PP", 500, "211100", "684000");
		uloz("BP", "BA", 600, "221100", "684000");
		uloz("PP", "PP", 100, "211100", "691100");
		OKPanelSeznam prispevky = seznam(340, "Členské příspěvky - Seznam");
		assertEquals(2, prispevky.getTableData().getRowCount());
		for (int i = 0; i < 2; i++) {
			prispevky.oKTable.setSelectedRow(i);
			// The edit frame awaited depends on the row: cash documents open the cash receipt
			// form, the others the bank statement form.
			boolean pokladni = ((TableRowDoklad) prispevky.getVybranyRadek()).isPokladni();
			((cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1) prispevky).ActionOprav();
			assertNotNull(panel(pokladni ? "Pokladní doklad příjmový - Oprava" : "Bankovní výpis, příjem - Oprava"));
		}
	}

	@Test
	public void platebniPrikazNabidneFakturuKUhradeAHledaPodleVS() throws Exception {
		TableRowDoklad fp = uloz("FP", "FP", 12000, "518100", "321100");
		// A saved received invoice has to appear in the payment order list, which is checked by
		// document id.
		TableData k = seznam(420, "Platební příkaz - Seznam").getTableData();
		boolean nalezen = false;
		for (int i = 0; i < k.getRowCount(); i++) {
			nalezen |= fp.getDokladId().equals(((TableRowDoklad) k.getTableRow(i)).getDokladId());
		}
		assertTrue(nalezen);
		DokladDenik hledej = new DokladDenik();
		hledej.setDoklad(new TableRowDoklad());
		hledej.getDoklad().setTyp("FP");
		hledej.setDenik(new TableData());
		hledej.getDenik().addTableRow(new TableRowDenik());
		// Action 422 takes a template with only the type "FP" and one empty journal row, and opens
		// the filtered list, which is expected to hold one row.
		aplikace.akce(new ObjectAkce(422, hledej));
		assertEquals(1, ((OKPanelSeznam) panel("Platební příkaz - Seznam (filtr)")).getTableData().getRowCount());
	}

	@Test
	public void blokaceAPrimyVstupDoDeniku() throws Exception {
		TableRowDoklad in = uloz("PV", "PX", 1000, "518100", "211100");
		TableRowPrimyVstup r = radekDeniku(in.getDokladId());
		r.setAkce("A1");
		r.setUsm("501");
		// The changed action code and account are saved before the split, and the original row
		// keeps both.
		aplikace.primyVstupZmenitAkceUloz(r);
		PVRozdelitDenikPanel rozdel = new PVRozdelitDenikPanel(new OKInternalFrameDFrm(2, "Rozdělit", null), r);
		((OKTextField) pole(rozdel, "castkaNovaField")).setText("400");
		aplikace.primyVstupRozdelitDenikUloz((RozdelitDenik) ((ObjectAkce) rozdel.getVysledek()).getObject());
		TableData denik = (TableData) server.getDenikSeznam(in.getDokladId());
		assertEquals(2, denik.getRowCount());
		TableRowDenik puvodni = (TableRowDenik) denik.getTableRow(0);
		assertEquals("501", puvodni.getUsm());
		assertEquals("A1", puvodni.getAkce());
		assertEquals(600, puvodni.getCastka().doubleValue(), 0);
		assertEquals(400, ((TableRowDenik) denik.getTableRow(1)).getCastka().doubleValue(), 0);

		OKPanelSeznam blokace = seznam(290, "Blokace / audit - Seznam");
		for (int i = 0; i < blokace.getTableData().getRowCount(); i++) {
			// Only the test's own document is locked, found among all rows of the lock list by its
			// id.
			if (in.getDokladId().equals(((TableRowDoklad) blokace.getTableData().getTableRow(i)).getDokladId())) {
				aplikace.blokaceAuditUzamceni((TableRowDoklad) blokace.getTableData().getTableRow(i));
			}
		}
		// The journal row is re-read after locking, so the edit action sees the document's current
		// state.
		aplikace.akce(new ObjectAkce(271, radekDeniku(in.getDokladId())));
		assertEquals("Záznam nelze upravovat protože příslušný doklad je uzamčen.", zprava());
		// Unlocking every row in the list also unlocks the test's document, so its journal row
		// reports "N".
		aplikace.blokaceAuditOdemknutiVsech(blokace.getTableData());
		assertEquals("N", radekDeniku(in.getDokladId()).getUzamceno());

		TableRowObdobi rok = GlobalniData.getObdobi("2026");
		rok.setStav("Z");
		// The period state is saved and global data reloaded before the action, so the check reads
		// the closed state; the same steps reopen the period afterwards.
		server.setObdobiOprav(rok);
		server.nactiGlobalniData();
		aplikace.akce(new ObjectAkce(271, radekDeniku(in.getDokladId())));
		assertEquals("Záznam nelze upravovat protože příslušný doklad je v uzavřeném období.", zprava());
		rok.setStav("O");
		server.setObdobiOprav(rok);
		server.nactiGlobalniData();
		aplikace.akce(new ObjectAkce(271, radekDeniku(in.getDokladId())));
		assertNotNull(panel("Přímý vstup do deníku - Změna akcí"));
	}

	/** Grant v cizí měně se zadanou jen částkou CM: částka v Kč se dopočte kurzem. */
	@Test
	public void grantVCiziMeneDopocitaCastkuKurzem() throws Exception {
		// Registers the currency and a DC series bound to IVCD, then reloads global data so the
		// grant panel can resolve both.
		assertTrue(server.setMenaNovy(new Mena(new TableRowCMena("EUR", "Euro"))) instanceof Mena);
		CRadaFiltr rada = new CRadaFiltr();
		rada.setRada(new TableRowCRadaView(new TableRowCRada("DC")));
		rada.setVazby(new TableData());
		rada.getVazby().addTableRow(new TableRowCRadaVazba("DC", "IVCD"));
		rada.getVazby().getTableRow(0).setNovy();
		server.setCRadaNovy(rada);
		server.nactiGlobalniData();

		Grant g = new Grant();
		g.setMaster(doklad("IVCD", "DC", 1));
		g.getMaster().setKodCM("EUR");
		g.getMaster().setKurz(new Double(25));
		GrantPanel panel = new GrantPanel(new OKInternalFrameDFrm(1, "Granty, dotace, dary", null), g);
		OKPanelSeznam polozky = (OKPanelSeznam) pole(panel, "polozkyPanel");
		// A row added through the panel is filled in the way a form row would be; only the amount
		// in the foreign currency is set.
		polozky.pridejRadek();
		TableRowGrant r = (TableRowGrant) polozky.getTableData().getTableRow(polozky.getTableData().getRowCount() - 1);
		r.setCastka(null); // zadána jen částka v cizí měně
		r.setCastkaCM(new Double(100));
		r.setUsm("346"); r.setUam("100"); r.setUsd("691"); r.setUad("100");
		Object v = panel.getVysledek();
		assertTrue(String.valueOf(v), v instanceof ObjectAkce);
		TableRowGrant ulozeny = (TableRowGrant) ((Grant) ((ObjectAkce) v).getObject()).getDetail().getTableRow(0);
		// 100 in EUR at rate 25 gives 100 × 25 = 2500.
		assertEquals(2500, ulozeny.getCastka().doubleValue(), 0);
	}

	/** Bankovní výpis s akcí "-- zadat novou hodnotu --" (vybranou klávesnicí) se uloží bez akce. */
	@Test(timeout = 30000)
	public void bankovniVypisSAkciZadatNovouHodnotuSeUlozi() throws Exception {
		// If any step blocks, the 30-second timeout ends the test with a failure.
		TableRowDoklad bp = uloz("BP", "BA", 300, "221100", "684000");
		// Action 319 with the document id opens the bank statement for editing.
		aplikace.akce(new ObjectAkce(319, bp.getDokladId()));
		BVPanel bv = (BVPanel) panel("Bankovní výpis, příjem - Oprava");
		OKComboOKbaseOne akce = (OKComboOKbaseOne) pole(bv, "akce1Combo");
		// Selecting the last item of the combo stands for choosing "-- zadat novou hodnotu --"
		// with the keyboard.
		akce.setSelectedIndex(akce.getItemCount() - 1); // šipkou dolů na "-- zadat novou hodnotu --"
		Object v = bv.getVysledek();
		assertTrue(String.valueOf(v), v instanceof ObjectAkce);
	}
}
