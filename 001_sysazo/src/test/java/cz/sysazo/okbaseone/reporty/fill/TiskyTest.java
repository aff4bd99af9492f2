/*
 * Checks each print report end to end. pripoj seeds a test database named "tisky" once per class,
 * loads global data, sets the user and points DATA_ADRESAR at "data" so the real sablony.xml is
 * used. Each test fetches data through program queries and wraps it with ot in an ObjektTisk that
 * names the report file from the template list. It then fills a JasperPrint through a fill class
 * and checks the exported PDF for expected strings. Amounts are expected with a non-breaking space
 * as the thousands separator and a decimal comma. The static fields are set once and only read by
 * the tests.
 */
package cz.sysazo.okbaseone.reporty.fill;

import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.util.ResourceBundleNative;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.TypDokladu;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.ReportTableRow;
import cz.sysazo.okbaseone.data.TableRowDokladView;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.data.TableRowPlatebniPrikaz;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.data.VyhodnoceniAkci;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.reporty.ReportFactory;
import cz.sysazo.okbaseone.reporty.TiskovaData;
import cz.sysazo.okbaseone.server.DBKontroler;
import cz.sysazo.okbaseone.server.TestovaciDatabaze;
import cz.sysazo.okbaseone.xml.XMLReader;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.ResourceBundle;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Každý tisk: data z dotazů programu nad testovací databází, fill třída naplní přeloženou šablonu
 * (název ze sablony.xml), export do PDF obsahuje očekávaný text.
 */
public class TiskyTest {
	private static DBKontroler server;
	private static ResourceBundle texty;
	private static TableRowObdobi obdobi;

	@BeforeClass
	public static void pripoj() throws Exception {
		// Seeding must come before nactiGlobalniData so GlobalniData picks up the new accounts,
		// period and bank account. The period is then looked up by ROK.
		server = TestovaciDatabaze.pripoj("tisky");
		TiskovaData.zaloz(server);
		server.nactiGlobalniData();
		GlobalniData.setUzivatel((TableRowUzivatel) server.overUzivatel("Správce"));
		GlobalniData.DATA_ADRESAR = "data";
		// Report texts are read from the bundle cz.sysazo.okbaseone.reporty.reporty using Cp1250
		// encoding.
		texty = new ResourceBundleNative("cz.sysazo.okbaseone.reporty.reporty", "Cp1250");
		obdobi = GlobalniData.getObdobi(TiskovaData.ROK);
	}

	/**
	 * Keys and data are paired by index, so data needs at least as many items as klice. The report
	 * file comes from the first template row for the id and for the kind chosen by isDoklad.
	 */
	private static ObjektTisk ot(String id, String typ, String[] klice, Object[] data) {
		ObjektTisk ot = new ObjektTisk(id, typ);
		for (int i = 0; i < klice.length; i++) {
			ot.addData(klice[i], data[i]);
		}
		TableData sablony = XMLReader.getSablony(id, ot.isDoklad() ? ObjektTisk.DOKLAD : ObjektTisk.SESTAVA);
		ot.setNazevReportu(((ReportTableRow) sablony.getTableRow(0)).getSoubor());
		return ot;
	}

	private static HashMap params() {
		HashMap p = new HashMap();
		p.put("program", "OKbase One");
		return p;
	}

	/**
	 * Pages are counted from 1. Each page's raw content stream is decoded as Cp1250 and joined, so
	 * an expected text is found only if it appears literally in a content stream. The joined
	 * content is used as the failure message and returned for further checks.
	 */
	private static String pdfObsahuje(JasperPrint tisk, String[] texty) throws Exception {
		PdfReader pdf = new PdfReader(JasperExportManager.exportReportToPdf(tisk));
		StringBuffer obsah = new StringBuffer();
		for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
			obsah.append(new String(pdf.getPageContent(i), "Cp1250"));
		}
		for (int i = 0; i < texty.length; i++) {
			assertTrue(texty[i] + " v " + obsah, obsah.indexOf(texty[i]) >= 0);
		}
		return obsah.toString();
	}

	/**
	 * Takes the first row of the document list for the type and loads the full document with its
	 * journal by id.
	 */
	private static DokladDenik doklad(String typ) {
		TableData seznam = (TableData) server.getDokladSeznam(typ);
		return (DokladDenik) server.getDokladDenik(((TableRowDokladView) seznam.getTableRow(0)).getDokladId());
	}

	@Test
	public void fakturaDokladASeznam() throws Exception {
		DokladDenik dd = doklad("FV");
		String[] k = {"doklad", "denik", "partner", "data"};
		Object[] d = {dd.getDoklad(), dd.getDenik(), dd.getPartner(), server.getDokladSeznam(TypDokladu.getFaktura())};
		// Only one FV was seeded, so its number, the partner, the town, 10 000,00 and the unit's
		// bank account 987654321/0100 must all appear.
		pdfObsahuje(FakturaFill.naplnDoklad(ot(ObjektTisk.FAKTURA, ObjektTisk.DOKLAD, k, d), texty, params()),
			new String[] {"FV00001/" + TiskovaData.ROK, "Žluťoučký kůň s.r.o.", "Třeboň", "10\u00a0000,00", "987654321/0100"});
		// The copy variant must print "KOPIE".
		pdfObsahuje(FakturaFill.naplnDokladKopie(ot(ObjektTisk.FAKTURA, ObjektTisk.DOKLAD, k, d), texty, params()), new String[] {"KOPIE"});
		// The invoice list also covers FP, so its total is 10 000 + 4 000 = 14 000.
		pdfObsahuje(FakturaFill.naplnSestava(ot(ObjektTisk.FAKTURA, ObjektTisk.SESTAVA, k, d), texty, params()),
			new String[] {"Seznam faktur", "FP00001/" + TiskovaData.ROK, "14\u00a0000,00"});
	}

	@Test
	public void pokladniDoklad() throws Exception {
		DokladDenik dd = doklad("PP");
		// The only PP document, the cash receipt of 1 500, printed with the P1 cash desk name.
		pdfObsahuje(PokladniDokladFill.naplnDoklad(ot(ObjektTisk.POKLADNI_DOKLAD, ObjektTisk.DOKLAD, new String[] {"doklad", "denik", "partner"},
			new Object[] {dd.getDoklad(), dd.getDenik(), dd.getPartner()}), texty, params()),
			new String[] {"Pokladní doklad", "Příjmový", "Hlavní pokladna", "1\u00a0500,00"});
	}

	@Test
	public void pokladniDenik() throws Exception {
		pdfObsahuje(PokladniDenikFill.napln(ot(ObjektTisk.POKLADNI_DENIK, ObjektTisk.SESTAVA, new String[] {"data", "obdobi", "ParamUJ"},
			new Object[] {server.getPokladniDenik(obdobi), obdobi, GlobalniData.getParamUJ()}), texty, params()),
			new String[] {"Pokladní kniha", "Hlavní pokladna", "Vstupné na tábor", "1\u00a0500,00"});
	}

	@Test
	public void pohledavkyAZavazky() throws Exception {
		// Receivables show only the FV amount of 10 000, and payables only the FP amount of 4 000.
		pdfObsahuje(PohledavkyFill.napln(ot(ObjektTisk.POHLEDAVKY, ObjektTisk.SESTAVA, new String[] {"data"},
			new Object[] {server.getDokladSeznam(TypDokladu.getFakturaV())}), texty, params()), new String[] {"Pohledávky", "10\u00a0000,00"});
		pdfObsahuje(ZavazkyFill.napln(ot(ObjektTisk.ZAVAZKY, ObjektTisk.SESTAVA, new String[] {"data"},
			new Object[] {server.getDokladSeznam(TypDokladu.getFakturaP())}), texty, params()), new String[] {"Závazky", "4\u00a0000,00"});
	}

	@Test
	public void ucetniAAmerickyDenik() throws Exception {
		// naplnUcetniDenik and naplnAmerickyDenik are static methods of ReportFactory that the
		// test cannot call directly, so they are made accessible and invoked with a null target.
		// The general journal total is 10 000 + 4 000 + 1 500 = 15 500.
		Method m = ReportFactory.class.getDeclaredMethod("naplnUcetniDenik", new Class[] {ObjektTisk.class, ResourceBundle.class, HashMap.class});
		m.setAccessible(true);
		pdfObsahuje((JasperPrint) m.invoke(null, new Object[] {ot(ObjektTisk.UCETNI_DENIK, ObjektTisk.SESTAVA, new String[] {"UcetniDenik", "obdobi", "ParamUJ"},
			new Object[] {server.getDenikSeznam(obdobi.getObdobi()), obdobi.getObdobi(), GlobalniData.getParamUJ()}), texty, params()}),
			new String[] {"Účetní deník", "Pořádání tábora", "15\u00a0500,00"});
		m = ReportFactory.class.getDeclaredMethod("naplnAmerickyDenik", new Class[] {ObjektTisk.class, ResourceBundle.class, HashMap.class});
		m.setAccessible(true);
		// The American journal result is the 11 500 revenue on 602 minus the 4 000 expense on 501,
		// which gives 7 500.
		pdfObsahuje((JasperPrint) m.invoke(null, new Object[] {ot(ObjektTisk.AMERICKY_DENIK, ObjektTisk.SESTAVA, new String[] {"AmerickyDenik", "obdobi", "ParamUJ"},
			new Object[] {server.getAmerickyDenikSeznam(obdobi.getObdobi()), obdobi.getObdobi(), GlobalniData.getParamUJ()}), texty, params()}),
			new String[] {"Americký deník", "1.1." + TiskovaData.ROK, "Hospodářský výsledek:", "7\u00a0500,00"});
	}

	@Test
	public void hlavniKnihaAPohybyNaUctu() throws Exception {
		// Account 602/001 carries 10 000 + 1 500 = 11 500 in the general ledger; the movements
		// report must show the FP text and account 501/001.
		pdfObsahuje(HlavniKnihaFill.napln(ot(ObjektTisk.HLAVNI_KNIHA, ObjektTisk.SESTAVA, new String[] {"data"},
			new Object[] {server.getHlavniKniha(obdobi)}), texty, params()), new String[] {"Hlavní kniha", "602/001  Tržby z prodeje služeb", "11\u00a0500,00"});
		pdfObsahuje(PohybyNaUctuFill.napln(ot(ObjektTisk.POHYBY_NA_UCTU, ObjektTisk.SESTAVA, new String[] {"data", "obdobi"},
			new Object[] {server.getPohybyNaUctu(obdobi.getObdobi()), obdobi}), texty, params()), new String[] {"Pohyby na účtech", "Nákup materiálu", "501/001"});
	}

	/** Předvaha počítá i doklad z prvního dne období (1.1.): obraty 15 500. */
	@Test
	public void predvahaVcetnePrvnihoDne() throws Exception {
		pdfObsahuje(PredvahaFill.napln(ot(ObjektTisk.PREDVAHA, ObjektTisk.SESTAVA, new String[] {"data", "obdobi"},
			new Object[] {server.getPredvahaSeznam(obdobi), obdobi.getObdobi()}), texty, params()), new String[] {"Předvaha", "211", "15\u00a0500,00"});
	}

	/** Rozvaha čte řádky podle pořadí syntetických účtů dodané osnovy: 211 je 52. řádek, pokladní příjem 1 500 je jeho konečný stav. */
	@Test
	public void rozvaha() throws Exception {
		JasperPrint tisk = RozvahaOficialniFill.napln(ot(ObjektTisk.ROZVAHA, ObjektTisk.SESTAVA, new String[] {"obdobi", "ParamUJ", "data"},
			new Object[] {obdobi.getObdobi(), GlobalniData.getParamUJ(), server.getRozvahaOficialni(obdobi)}), texty, params());
		// The slice runs from the first "(52)" to the first "(53)", so the bracketed 1 500 must
		// fall between those two markers.
		String obsah = pdfObsahuje(tisk, new String[] {"AKTIVA", "A.I. Dlouhodobý nehmotný majetek celkem", "(52)"});
		assertTrue(obsah, obsah.substring(obsah.indexOf("(52)"), obsah.indexOf("(53)")).indexOf("(1\u00a0500,00)") > 0);
	}

	/** Vyhodnocení akcí za zadaný rozsah zahrnuje první i poslední den (doklad z 1.1.). */
	@Test
	public void vyhodnoceniAkciObaDruhy() throws Exception {
		// The range is the whole period, so the 1.1. cash receipt falls on its first day. The
		// expected 11 500,00 and 7 500,00 match 10 000 + 1 500 and that sum minus the 4 000
		// purchase.
		VyhodnoceniAkci v = new VyhodnoceniAkci(obdobi.getPocatek(), obdobi.getKonec());
		String[] k = {"data", "pocatek", "konec", "mena"};
		pdfObsahuje(VyhodnoceniAkciFill.napln(ot(ObjektTisk.VYHODNOCENI_AKCI, ObjektTisk.SESTAVA, k,
			new Object[] {server.getVyhodnoceniAkci(v), v.getPocatek(), v.getKonec(), null}), texty, params()),
			new String[] {"Vyhodnocení akcí", "TABOR", "11\u00a0500,00", "7\u00a0500,00"});
		// The same VyhodnoceniAkci is changed in place, then queried again under the
		// substitute-action report id; KONCERT must show the FP amount as -4 000.
		v.setTyp(VyhodnoceniAkci.S_NAHRADNI_AKCI);
		pdfObsahuje(VyhodnoceniAkciFill.napln(ot(ObjektTisk.VYHODNOCENI_AKCI_NAHRADNI, ObjektTisk.SESTAVA, k,
			new Object[] {server.getVyhodnoceniAkci(v), v.getPocatek(), v.getKonec(), null}), texty, params()),
			new String[] {"Vyhodnocení akcí s náhradní akcí", "KONCERT", "-4\u00a0000,00"});
	}

	@Test
	public void tiskNastaveniAObdobi() throws Exception {
		// Settings prints: the chart of accounts, posting templates, action list 1 and the
		// periods, each checked for one seeded value.
		pdfObsahuje(UcetniRozvrhFill.napln(ot(ObjektTisk.UCETNI_ROZVRH, ObjektTisk.SESTAVA, new String[] {"SeznamUcetniRozvrh"},
			new Object[] {server.getCRozvrhSeznam()}), texty, params()), new String[] {"Účetní rozvrh", "Bankovní účet"});
		pdfObsahuje(PredkontaceFill.napln(ot(ObjektTisk.PREDKONTACE, ObjektTisk.SESTAVA, new String[] {"SeznamPredkontaci"},
			new Object[] {server.getCPredkontaceSeznam()}), texty, params()), new String[] {"Seznam předkontací", "Tržba vstupné"});
		pdfObsahuje(AkceFill.naplnAkce(ot(ObjektTisk.AKCE, ObjektTisk.SESTAVA, new String[] {"SeznamAkci"},
			new Object[] {((CiselnikOKbaseOne) server.getCiselnikData(new Integer(1))).getPolozky()}), texty, params()), new String[] {"Seznam akcí", "Letní tábor"});
		pdfObsahuje(ObdobiFill.napln(ot(ObjektTisk.OBDOBI, ObjektTisk.SESTAVA, new String[] {"data"},
			new Object[] {server.getObdobiSeznam()}), texty, params()), new String[] {"Účetní období", "31.12." + TiskovaData.ROK});
	}

	@Test
	public void partnerSeznamADetail() throws Exception {
		TableData seznam = (TableData) server.getPartnerSeznam();
		pdfObsahuje(PartnerFill.naplnSestava(ot(ObjektTisk.PARTNER, ObjektTisk.SESTAVA, new String[] {"PartnerSeznam"}, new Object[] {seznam}), texty, params()),
			new String[] {"Seznam partnerů", "Žluťoučký kůň s.r.o."});
		// The detail is loaded by the id of the first partner in the list, the only one seeded.
		Partner p = (Partner) server.getPartnerData(((TableRowPartner) seznam.getTableRow(0)).getPartnerId());
		pdfObsahuje(PartnerFill.naplnDoklad(ot(ObjektTisk.PARTNER, ObjektTisk.DOKLAD, new String[] {"partnerKmen", "adresySeznam", "kontaktySeznam", "bUctySeznam"},
			new Object[] {p.getKmenoveUdaje(), p.getAdresy(), p.getKontakty(), p.getBUcty()}), texty, params()),
			new String[] {"Detail partnera", "Jiří Šťastný", "Dlouhá 5", "Česká spořitelna"});
	}

	@Test
	public void platebniPrikaz() throws Exception {
		// The first document the payment-order filter returns must be the 4 000 FP invoice. Its
		// full amount is set as the amount to pay.
		TableData doklady = (TableData) server.getDokladSeznam(TypDokladu.getPlatebniPrikaz());
		TableData prikazy = new TableData();
		TableRowPlatebniPrikaz radek = new TableRowPlatebniPrikaz((TableRowDokladView) doklady.getTableRow(0));
		radek.setUhradit(radek.getCastka());
		prikazy.addTableRow(radek);
		// The payer account is the first bank account in GlobalniData, the one seeded by
		// TiskovaData. The due date is the period end and the issue date the period start.
		pdfObsahuje(PlatebniPrikazFill.napln(ot(ObjektTisk.PLATEBNI_PRIKAZ, ObjektTisk.SESTAVA,
			new String[] {"bUcetUJ", "datumSplatnosti", "datumVystaveni", "pozn", "prikazy"},
			new Object[] {GlobalniData.getBUctyUJ().getTableRow(0), obdobi.getKonec(), obdobi.getPocatek(), "Úhrada dodávky", prikazy}), texty, params()),
			new String[] {"Příkaz k úhradě", "Úhrada dodávky", "FP00001/" + TiskovaData.ROK, "4\u00a0000,00"});
	}
}
