/*
 * Saves, reads, edits and searches accounting documents through a DBKontroler on a test database,
 * in the same shape the program's forms produce. Class setup opens a period, creates accounts and
 * document series linked to document types, then loads them into GlobalniData. novy builds a
 * one-line document numbered as the series maximum plus one, and uloz saves it and reads it back,
 * so tests check stored state. All tests share one database: FVT and PVZ are each used by a single
 * test because their numbers are asserted directly, while shared series are checked only through
 * ids or relative numbers.
 */
package cz.sysazo.okbaseone.server;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.TimeZone;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.TypDokladu;
import cz.sysazo.okbaseone.data.CRadaFiltr;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.Faktura;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaVazba;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDenikView;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci;
import cz.sysazo.okbaseone.data.UcetSA;
import cz.sysazo.okbaseone.data.VyhodnoceniAkci;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.panely.FakturaPanel;
import cz.sysazo.okbaseone.panely.doklad.DDQBEPanel;
import cz.sysazo.okbaseone.panely.doklad.DDQBEPolozkyPanelSeznam;
import cz.sysazo.okbaseone.panely.doklad.DokladPanelUhradyCastky;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Doklady (faktura, pokladni doklad, bankovni vypis) tak, jak je uklada a cte program pres DBKontroler. */
public class DokladyTest {
	/**
	 * Static because every test uses the same connection and data created once in pripoj().
	 */
	private static DBKontroler server;

	@BeforeClass
	public static void pripoj() throws Exception {
		server = TestovaciDatabaze.pripoj("doklady");
		TableRowObdobi obdobi = new TableRowObdobi();
		// The deprecated Date constructor counts years from 1900 and months from 0, so these two
		// dates span the whole calendar year of the period.
		obdobi.setObdobi("2026");
		obdobi.setPocatek(new Date(126, 0, 1));
		obdobi.setKonec(new Date(126, 11, 31));
		obdobi.setStav("O");
		// On success setObdobiNovy returns the period row; any other result fails here before the
		// rest of the setup runs.
		assertTrue(server.setObdobiNovy(obdobi) instanceof TableRowObdobi);
		String[] ucty = {"211", "221", "311", "321", "518", "602"};
		for (int i = 0; i < ucty.length; i++) {
			// Each account is created with the sub-account "100", so the six-digit codes in the
			// tests, such as "311100", split into an account and a sub-account that exist.
			server.setCRozvrhNovy(new TableRowCRozvrh(ucty[i], "100", "Účet " + ucty[i], "A", "N", "P"));
		}
		server.setCRozvrhNovy(new TableRowCRozvrh("501", "100", "Spotřeba materiálu", "N", "N", "P"));
		// Each pair links a series code to a document type; BUT appears twice, first with BP and
		// then with BV.
		String[][] rady = {{"FVT", "FV"}, {"FVU", "FV"}, {"PPU", "PP"}, {"PVZ", "PV"}, {"BUT", "BP"}, {"BUT", "BV"},
				{"PVH", "PV"}, {"PPH", "PP"}, {"PVK", "PV"}, {"FPB", "FP"}, {"BUB", "BV"}, {"FVH", "FV"}};
		for (int i = 0; i < rady.length; i++) {
			CRadaFiltr rada = new CRadaFiltr();
			rada.setRada(new TableRowCRadaView(new TableRowCRada(rady[i][0])));
			TableData vazby = new TableData();
			vazby.addTableRow(new TableRowCRadaVazba(rady[i][0], rady[i][1]));
			vazby.getTableRow(0).setNovy();
			rada.setVazby(vazby);
			// Index 5 is the second BUT entry. The series already exists, so it is edited and the
			// BV link, marked as new, is added to it.
			if (i == 5) server.setCRadaOprav(rada); else server.setCRadaNovy(rada);
		}
		server.nactiGlobalniData(); // rozvrh a řady do GlobalniData jako po startu programu
	}

	/** Novy doklad jako ho sklada formular: cislo = MAX(cislo) rady + 1, jedna polozka deniku. */
	private static DokladDenik novy(String typ, String rada, double castka, String md, String dal) {
		// The maximum for an empty series is Integer 0 (see zruseniDokladuSmazeDokladIDenik), so
		// the first document in a series gets number 1.
		int cislo = ((Integer) server.getMaxCisloDokladu(rada, "2026")).intValue() + 1;
		TableRowDoklad d = new TableRowDoklad();
		d.setObdobi("2026"); d.setTyp(typ); d.setRada(rada); d.setCislo(new Integer(cislo));
		d.setDVystav(new Date(126, 11, 10)); d.setDUskut(d.getDVystav()); d.setDSplat(d.getDVystav());
		d.setCastka(new Double(castka)); d.setCastkaCM(new Double(0)); d.setZapl(new Double(0)); d.setZaplCM(new Double(0));
		d.setPCVazba("--"); d.setUzamceno("N"); d.setHrazeno("N");
		// Account codes are split after the third character, so "518100" becomes "518" and "100";
		// a code shorter than three characters throws. The text is type plus number, e.g. "PV1".
		TableRowDenik r = new TableRowDenik(null, null, new Double(castka), new Double(0), typ + cislo,
				md.substring(0, 3), md.substring(3), dal.substring(0, 3), dal.substring(3), null, null);
		// The row is marked new so that saving inserts it.
		r.setNovy();
		TableData denik = new TableData();
		denik.addTableRow(r);
		DokladDenik dd = new DokladDenik();
		dd.setDoklad(d);
		dd.setDenik(denik);
		// The payments table starts empty; tests add the documents being paid to it.
		dd.setUhrady(new TableData());
		return dd;
	}

	private static DokladDenik uloz(DokladDenik dd) {
		// Any result other than a DokladDenik is printed in the failure message. Reloading by dd's
		// id requires the save to have written the new id into dd's document row.
		Object o = server.setDokladDenikNovy(dd);
		assertTrue(String.valueOf(o), o instanceof DokladDenik);
		return nacti(dd.getDoklad().getDokladId());
	}

	private static DokladDenik nacti(Long id) {
		return (DokladDenik) server.getDokladDenik(id);
	}

	@Test
	public void fakturaCislujeRadouUctujeAOpravuje() {
		// FVT is used only here, so the numbers are 1 and 2.
		DokladDenik fv1 = uloz(novy("FV", "FVT", 5000, "311100", "602100"));
		DokladDenik fv2 = uloz(novy("FV", "FVT", 300, "311100", "602100"));
		assertEquals(new Integer(1), fv1.getDoklad().getCislo());
		assertEquals(new Integer(2), fv2.getDoklad().getCislo());
		TableRowDenik r = (TableRowDenik) fv1.getDenik().getTableRow(0);
		assertEquals("311", r.getUsm()); assertEquals("602", r.getUsd());
		assertEquals(5000, r.getCastka().doubleValue(), 0);

		fv1.getDoklad().setCastka(new Double(6000));
		r.setCastka(new Double(6000));
		// The edited line is flagged, as the form does, before the edit is sent; the reloaded line
		// must show 6000.
		r.setOpraveno();
		assertEquals(Boolean.TRUE, server.setDokladDenikOprav(fv1));
		DokladDenik znovu = nacti(fv1.getDoklad().getDokladId());
		assertEquals(6000, ((TableRowDenik) znovu.getDenik().getTableRow(0)).getCastka().doubleValue(), 0);
	}

	@Test
	public void pokladniDokladUhradouZapiseZaplaceniAVazbu() {
		DokladDenik fv = uloz(novy("FV", "FVU", 1000, "311100", "602100"));
		DokladDenik pp = novy("PP", "PPU", 1000, "211100", "311100");
		// Putting the invoice row into the receipt's payments makes the save pay it: the invoice
		// gets zapl 1000, and both its PCMD and the receipt's PCDAL hold the receipt's id.
		pp.getUhrady().addTableRow(fv.getDoklad());
		DokladDenik ulozeny = uloz(pp);

		TableRowDoklad faktura = nacti(fv.getDoklad().getDokladId()).getDoklad();
		assertEquals(1000, faktura.getZapl().doubleValue(), 0);
		assertEquals(ulozeny.getDoklad().getDokladId(), faktura.getPCMD());
		assertEquals(faktura.getPCMD(), ulozeny.getDoklad().getPCDAL());
	}

	@Test
	public void bankovniVypisPrecislujeVsechnyPolozkyVypisu() {
		DokladDenik bp = uloz(novy("BP", "BUT", 700, "221100", "311100"));
		DokladDenik bv = novy("BV", "BUT", 200, "518100", "221100");
		// Giving the expense the number of the receipt, instead of max+1, makes the two documents
		// items of one bank statement.
		bv.getDoklad().setCislo(bp.getDoklad().getCislo()); // pridana polozka tehoz vypisu
		bv = uloz(bv);

		bv.getDoklad().setCislo(new Integer(5));
		// Renumbering one item of the statement must carry the new number to the other item, whose
		// stored number is checked.
		assertEquals(Boolean.TRUE, server.setDokladDenikOprav(bv));
		assertEquals(new Integer(5), nacti(bp.getDoklad().getDokladId()).getDoklad().getCislo());
	}

	/** Oprava první položky výpisu: přečísluje i položku za ní. */
	@Test
	public void opravaPrvniPolozkyVypisuPrecislujeDalsi() {
		DokladDenik bp = uloz(novy("BP", "BUT", 700, "221100", "311100"));
		DokladDenik bv = novy("BV", "BUT", 200, "518100", "221100");
		bv.getDoklad().setCislo(bp.getDoklad().getCislo());
		bv = uloz(bv);

		// The reverse direction: editing the first item must renumber the item added after it.
		bp.getDoklad().setCislo(new Integer(7));
		assertEquals(Boolean.TRUE, server.setDokladDenikOprav(bp));
		assertEquals(new Integer(7), nacti(bv.getDoklad().getDokladId()).getDoklad().getCislo());
	}

	@Test
	public void zruseniDokladuSmazeDokladIDenik() {
		DokladDenik pv = uloz(novy("PV", "PVZ", 150, "518100", "211100"));
		assertNotNull(server.setDokladDenikZrus(pv.getDoklad().getDokladId()));
		// PVZ held only this document, so after deletion the series maximum is back to 0.
		assertEquals(new Integer(0), server.getMaxCisloDokladu("PVZ", "2026"));
	}

	/** Hledání pokladních dokladů podle účtu MD v řádku kritérií: sloupec MD píše do usm, ne do usd. */
	@Test
	public void hledaniPodleUctuMDPolozky() {
		DokladDenik pv = uloz(novy("PV", "PVH", 90, "518100", "211100"));
		DokladDenik pp = uloz(novy("PP", "PPH", 40, "211100", "602100"));
		// Criteria panel with one empty view row, as the search form shows. A value typed into the
		// MD column must land in usm and leave usd null.
		DDQBEPolozkyPanelSeznam kriteria = new DDQBEPolozkyPanelSeznam();
		TableData radky = new TableData();
		radky.addTableRow(new TableRowDenikView());
		kriteria.setData(radky);
		kriteria.oKTable.getJTable().setValueAt(new UcetSA("518", ""), 0, 3); // sloupec Účet MD
		TableRowDenik r = (TableRowDenik) radky.getTableRow(0);
		assertEquals("518", r.getUsm());
		assertNull(r.getUsd());

		DokladDenik hledej = new DokladDenik();
		hledej.setDoklad(new TableRowDoklad());
		hledej.setDenik(radky);
		TableData nalezene = (TableData) server.getDokladSeznamQBE(TypDokladu.getPokladniDoklad(), hledej);
		String ids = "";
		// Each id is padded with spaces on both sides, so searching for " 12 " cannot match inside
		// " 123 ".
		for (int i = 0; i < nalezene.getRowCount(); i++) ids += " " + ((TableRowDoklad) nalezene.getTableRow(i)).getDokladId() + " ";
		assertTrue(ids, ids.indexOf(" " + pv.getDoklad().getDokladId() + " ") >= 0);
		// The receipt has 211 on the MD side, so a search for MD account 518 must leave it out.
		assertTrue(ids, ids.indexOf(" " + pp.getDoklad().getDokladId() + " ") < 0);
	}

	/** Hledání podle data splatnosti: datum je podmínkou dotazu. */
	@Test
	public void hledaniPodleDataSplatnosti() {
		DokladDenik pozdejsi = novy("PV", "PVH", 30, "518100", "211100");
		pozdejsi.getDoklad().setDSplat(new Date(126, 11, 20));
		pozdejsi = uloz(pozdejsi);
		// This document keeps its due date equal to its issue date, so only the first one matches.
		uloz(novy("PV", "PVH", 20, "518100", "211100"));
		DokladDenik hledej = new DokladDenik();
		hledej.setDoklad(new TableRowDoklad());
		hledej.getDoklad().setDSplat(new Date(126, 11, 20));
		hledej.setDenik(new TableData());
		hledej.getDenik().addTableRow(new TableRowDenikView()); // prázdný řádek kritérií položek jako ve formuláři
		TableData nalezene = (TableData) server.getDokladSeznamQBE(TypDokladu.getPokladniDoklad(), hledej);
		assertEquals(1, nalezene.getRowCount());
		assertEquals(pozdejsi.getDoklad().getDokladId(), ((TableRowDoklad) nalezene.getTableRow(0)).getDokladId());
	}

	/** Faktura - Hledání podle partnera s bankovním účtem: formulář hledání nepřidá účet partnera, vydané faktury (bez účtu) se najdou. */
	@Test
	public void hledaniFakturyPodlePartneraNajdeVydane() {
		DokladDenik fv = novy("FV", "FVH", 250, "311100", "602100");
		// Only this invoice carries partner id 77, so exactly one result is expected.
		fv.getDoklad().setPartnerId(new Long(77));
		fv = uloz(fv);
		Partner alfa = new Partner();
		alfa.getKmenoveUdaje().setPartnerId(new Long(77));
		alfa.getBUcty().addTableRow(new TableRowBUcet(new Long(77), new Integer(1), new Integer(1), "123456/0100"));

		// Frame and panel are built as for the document search form, and choosing a partner fills
		// its criteria.
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(4, "Doklad - Hledání", Ikony.I_DOKLADY);
		DDQBEPanel panel = new DDQBEPanel(frame, new DokladDenik(), 2);
		frame.setPanel(panel);
		panel.getPartnerPanel().getPartnerField().nastavVyber(alfa);
		// getVysledek returns an ObjectAkce wrapping the criteria document that the form would
		// send to the server.
		DokladDenik hledej = (DokladDenik) ((ObjectAkce) panel.getVysledek()).getObject();
		TableData nalezene = (TableData) server.getDokladSeznamQBE(TypDokladu.getFaktura(), hledej);
		assertEquals(1, nalezene.getRowCount());
		assertEquals(fv.getDoklad().getDokladId(), ((TableRowDoklad) nalezene.getTableRow(0)).getDokladId());
	}

	/** Kopie pokladního dokladu: řádky deníku označené jako nové zůstanou nové i v položkách formuláře a uloží se. */
	@Test
	public void kopiePokladnihoDokladuUloziPolozky() {
		DokladDenik pv = uloz(novy("PV", "PVK", 120, "518100", "211100"));
		DokladDenik kopie = nacti(pv.getDoklad().getDokladId());
		// The copy of the only PVK document gets number 2. Its line is marked new and wrapped in a
		// view row, as the item list does, so the save inserts a second document and leaves the
		// original with one line.
		kopie.getDoklad().setCislo(new Integer(2));
		TableData polozky = new TableData();
		TableRowDenik puvodni = (TableRowDenik) kopie.getDenik().getTableRow(0);
		puvodni.setNovy(); // jako zobrazPokladniDoklad(6, ...)
		polozky.addTableRow(new TableRowDenikView(puvodni)); // jako PDPolozkyPanelSeznam
		kopie.setDenik(polozky);
		kopie = uloz(kopie);
		assertEquals(1, kopie.getDenik().getRowCount());
		assertEquals(120, ((TableRowDenik) kopie.getDenik().getTableRow(0)).getCastka().doubleValue(), 0);
		assertEquals(1, nacti(pv.getDoklad().getDokladId()).getDenik().getRowCount());
	}

	/** Výdej z banky hradící přijatou fakturu: zaplaceno a vazba PCDAL; zamčení dokladu (Blokace) a vynulování. */
	@Test
	public void bankovniUhradaFakturyPrijateZamceniAVynulovani() {
		// Unlike the cash receipt case, a bank expense paying a received invoice is linked through
		// the invoice's PCDAL, which must hold the bank document's id.
		DokladDenik fp = uloz(novy("FP", "FPB", 800, "518100", "321100"));
		DokladDenik bv = novy("BV", "BUB", 800, "321100", "221100");
		bv.getUhrady().addTableRow(fp.getDoklad());
		bv = uloz(bv);
		TableRowDoklad faktura = nacti(fp.getDoklad().getDokladId()).getDoklad();
		assertEquals(800, faktura.getZapl().doubleValue(), 0);
		assertEquals(bv.getDoklad().getDokladId(), faktura.getPCDAL());

		// After a successful lock, the stored flag uzamceno reads "A".
		assertEquals(Boolean.TRUE, server.setDokladUzamkni(fp.getDoklad().getDokladId()));
		assertEquals("A", nacti(fp.getDoklad().getDokladId()).getDoklad().getUzamceno());

		// Zruš vynulováním (904): částky dokladu i řádků deníku na nulu
		DokladDenik nulovy = nacti(bv.getDoklad().getDokladId());
		// Both the document amount and its only line are set to zero, and the line is flagged as
		// edited.
		nulovy.getDoklad().setCastka(new Double(0));
		TableRowDenik r = (TableRowDenik) nulovy.getDenik().getTableRow(0);
		r.setCastka(new Double(0));
		r.setOpraveno();
		// The loaded document row is converted with toTableRowDoklad before the edit is sent.
		nulovy.setDoklad(nulovy.getDoklad().toTableRowDoklad());
		assertEquals(Boolean.TRUE, server.setDokladDenikOprav(nulovy));
		DokladDenik znovu = nacti(bv.getDoklad().getDokladId());
		assertEquals(0, znovu.getDoklad().getCastka().doubleValue(), 0);
		assertEquals(0, ((TableRowDenik) znovu.getDenik().getTableRow(0)).getCastka().doubleValue(), 0);
	}

	private static void akce(String typ, String rada, int den, double castka, String md, String dal, String akce, String akcePom) {
		DokladDenik dd = novy(typ, rada, castka, md, dal);
		// Date of the transaction is day den of month index 10, inside the range used by
		// vyhodnoceni. The action codes go on the document's only line.
		dd.getDoklad().setDUskut(new Date(126, 10, den));
		((TableRowDenik) dd.getDenik().getTableRow(0)).setAkce(akce);
		((TableRowDenik) dd.getDenik().getTableRow(0)).setAkcePom(akcePom);
		uloz(dd);
	}

	/** Řádky vyhodnocení akcí za listopad, jejichž akce začíná předponou: "akce/akce2=náklady;". */
	private static String vyhodnoceni(int typ, String predpona) {
		// Evaluates month index 10 from day 1 to day 30.
		VyhodnoceniAkci v = new VyhodnoceniAkci(new Date(126, 10, 1), new Date(126, 10, 30));
		v.setTyp(typ);
		Object o = server.getVyhodnoceniAkci(v);
		assertTrue(String.valueOf(o), o instanceof TableData);
		String s = "";
		for (int i = 0; i < ((TableData) o).getRowCount(); i++) {
			TableRowVyhodnoceniAkci r = (TableRowVyhodnoceniAkci) ((TableData) o).getTableRow(i);
			// A null akce2 prints as "null". Rows are kept only when akce starts with the prefix,
			// so "SB" would also pick up separate rows named SB1 or SB2.
			if (r.getAkce().startsWith(predpona)) s += r.getAkce() + "/" + r.getAkce2() + "=" + r.getNaklady() + ";";
		}
		return s;
	}

	/** Vyhodnocení s náhradní akcí: první pohyb páru je vratka nákladů (náklad na straně Dal), pak nákup; náklady = 300 - 100. */
	@Test
	public void vyhodnoceniSNahradniAkciZapocteVratkuNaZacatku() {
		// Days 2 and 3 put the return before the purchase; the expected cost is 300 - 100 = 200.0.
		akce("PP", "PPH", 2, 100, "211100", "501100", "VRAT", "NAHR");
		akce("PV", "PVH", 3, 300, "501100", "211100", "VRAT", "NAHR");
		assertEquals("VRAT/NAHR=200.0;", vyhodnoceni(VyhodnoceniAkci.S_NAHRADNI_AKCI, "VRAT"));
	}

	/** Součtové vyhodnocení: akce SB1 a SB2, pak pohyby na jejich společnou akci SB -> jeden řádek SB s 100 + 200 + 50 + 10. */
	@Test
	public void souctoveVyhodnoceniSloucPodakce() {
		akce("PV", "PVH", 5, 100, "501100", "211100", "SB1", null);
		akce("PV", "PVH", 6, 200, "501100", "211100", "SB2", null);
		akce("PV", "PVH", 7, 50, "501100", "211100", "SB", null);
		akce("PV", "PVH", 8, 10, "501100", "211100", "SB", null);
		// A single row with cost 360.0 shows that SB1 and SB2 were merged into SB instead of being
		// listed separately.
		assertEquals("SB/null=360.0;", vyhodnoceni(VyhodnoceniAkci.SOUCTOVA, "SB"));
	}

	/** Faktura při sledování DPH: oprava ukáže uložený kód DPH a bez kódu DPH se uloží (kód zůstane prázdný). */
	@Test
	public void fakturaSDPHUkazeKodDPHAUloziSeBezKodu() throws Exception {
		// VAT tracking is a global setting, so the finally block switches it back to "N" for the
		// other tests.
		GlobalniData.getParamUJ().setSledujDPH("A");
		try {
			DokladDenik dd = novy("FV", "FVU", 1210, "311100", "602100");
			dd.getDoklad().setKodDPH(new Integer(21));
			dd.getDoklad().setCastkaDPH(new Double(210));
			dd.getDoklad().setPredPP(new Double(0)); dd.getDoklad().setPredPPCM(new Double(0));
			FakturaPanel panel = new FakturaPanel(new OKInternalFrameDFrm(2, "Faktura", null), new Faktura(uloz(dd)));
			// The private field is read by reflection to reach the VAT code combo, which must show
			// the stored code 21.
			Field f = FakturaPanel.class.getDeclaredField("uhradyCastkyPanel");
			f.setAccessible(true);
			OKComboOKbaseOne kod = ((DokladPanelUhradyCastky) f.get(panel)).getKodDPHCombo();
			assertEquals("21", ((TableRowCKodPol) kod.getSelectedItemOKbaseOne()).getUzivKod());

			kod.setSelectedIndex(0); // prázdná položka = bez kódu DPH
			// Any result other than an ObjectAkce means the form refused the input; it is printed
			// in the message.
			Object v = panel.getVysledek();
			assertTrue(String.valueOf(v), v instanceof ObjectAkce);
		} finally {
			GlobalniData.getParamUJ().setSledujDPH("N");
		}
	}

	/** Nová faktura: splatnost v kalendářních dnech i přes konec letního času; smazání jiného dokladu otevřený formulář ustojí. */
	@Test
	public void novaFakturaSplatnostASmazaniJinehoDokladu() {
		TimeZone puvodni = TimeZone.getDefault();
		// The default time zone is JVM-wide, so it is set for the daylight saving case and put
		// back in finally.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Prague"));
		try {
			TableRowDoklad row = new TableRowDoklad();
			row.setTyp("FV"); row.setRada("FVU"); row.setObdobi("2026");
			Faktura nova = new Faktura();
			nova.setDoklad(row);
			nova.setDefaults();
			FakturaPanel panel = new FakturaPanel(new OKInternalFrameDFrm(1, "Faktura", null), nova);
			panel.getHlavickaPanel().getDatumVystaveniField().setText("20.10.2026");
			// Calling the focus-lost handler with a null event makes the form recalculate the due
			// date as if the user had left the field.
			panel.datumVystaveniField_focusLost(null);
			// The expected text lies exactly 14 calendar days after the issue date, even though
			// the clock change falls between them.
			assertEquals("03.11.2026", panel.getHlavickaPanel().getDatumSplatnostiField().getText());
			// Notifies the open form about another document that was just saved; the test passes
			// if this does not throw.
			panel.updateDokladDenik(902, uloz(novy("FV", "FVU", 100, "311100", "602100")).getDoklad());
		} finally {
			TimeZone.setDefault(puvodni);
		}
	}
}
