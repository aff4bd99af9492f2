package cz.sysazo.okbaseone;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.CRadaFiltr;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.Grant;
import cz.sysazo.okbaseone.data.InterniDoklad;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.NastaveniData;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.PocatecniStavy;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.ReportTableRow;
import cz.sysazo.okbaseone.data.RozdelitDenik;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCKodHla;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.data.VyhodnoceniAkci;
import cz.sysazo.okbaseone.data.Zaverka;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldPopup;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.reporty.ReportFactory;

/**
 * Provádění akcí v rámci aplikace.
 */
class AplikaceGUIOKbaseOneProvedeniAkce implements Runnable {

	/**
	 * Numeric action code chosen by the caller. The switch in run dispatches on it; a code with no
	 * case does nothing except toggle the busy flag.
	 */
	final int akce;
	/**
	 * Payload for the action. Each case casts it to the type its target method takes, so the
	 * caller must pair each code with the matching payload type. Cases that ignore it accept null.
	 */
	final Object ob;
	/**
	 * Application whose methods and main window every action works through, including the busy
	 * flag, so it must not be null.
	 */
	final AplikaceGUIOKbaseOne aplikace;

	/**
	 * Akce (navázaná na menu, hlavní tlačítka) s předaným objektem, prováděná nad
	 * hlavní aplikací.
	 */
	AplikaceGUIOKbaseOneProvedeniAkce(final int akce, final Object ob, final AplikaceGUIOKbaseOne aplikace) {
		this.akce = akce;
		this.ob = ob;
		this.aplikace = aplikace;

	}

	/**
	 * Runs one action. Any Throwable, including a ClassCastException from a payload of the wrong
	 * type, is caught and logged at the end, so nothing reaches whoever runs this Runnable.
	 */
	@Override
	public void run() {
		try {
			// Code 1004, which closes an internal frame, never touches the busy flag. The reset
			// after the switch uses the same test so that set and reset stay paired for every
			// other code.
			if (akce != 1004) {
				aplikace.hlavniOkno.setPracuji(true);
			}

			// Several codes share a target method (95 and 900, 98 and 901, 383 and 523, 384 and
			// 525), so changing one of those methods affects every code that reaches it.
			switch (akce) {
			case 1000: // Chybová hláška
				aplikace.chyba(ob);
				break;
			case 1001: // Konec programu
				// konec runs inside the try, so the busy flag is still reset after it returns.
				aplikace.konec();
				break;
			case 1002: // Zapnutí/Vypnutí Nápovědy
				// The payload must be a Boolean meaning show or hide; 1003 and 1006 use the same
				// convention.
				aplikace.hlavniOkno.showNapoveda((Boolean) ob);
				break;
			case 1003: // Zapnutí/Vypnutí stromu
				aplikace.hlavniOkno.showStrom((Boolean) ob);
				break;
			case 1004: // Zrušit interní okno
				aplikace.zrusIFrame((OKInternalFrameOKbaseOne) ob);
				break;
			case 1005: // Zobrazit úvodní okno programu
				aplikace.zobrazUvod();
				break;
			case 1006: // Zapnutí/Vypnutí oblíbených
				aplikace.hlavniOkno.showOblibene((Boolean) ob);
				break;
			case 1007: // Zobrazení výpisu, že daná funkce není dostupná v demo
				// verzi
				OKFceOKbaseOne.getInfoOkno(aplikace.hlavniOkno, "Tato funkce není v demoverzi programu dostupná",
						"Demoverze programu");
				break;
			case 1008: // Uložení nastavení programu
				aplikace.nastaveniUloz((NastaveniData) ob);
				break;


			case 3000: // Volba uzlu
				aplikace.hlavniOkno.volbaUzel();
				break;

			// ---------------------------- Tisky ------------------------------
			case 9000: // Tisk pomocí reportu zadaného přes objekt
				aplikace.tiskni((ObjektTisk) ob);
				break;
			case 9001: // Tisk výpisu z daného ObjektTisk
				// Takes the same ObjectTisk payload as 9000 but prints straight through
				// ReportFactory instead of through the application.
				ReportFactory.tiskni((ObjektTisk) ob);
				break;
			case 9004: // Dialog o výběru akcí na výpis v tisku
				aplikace.tiskAkce();
				break;
			case 9005: // Tisk předkontace
				aplikace.tiskPredkontace();
				break;
			case 9006: // Dialog o výběru UR na výpis v tisku
				aplikace.tiskUcetniRozvrh();
				break;
			case 9007: // Dialog o výběru období na výpis v tisku
				aplikace.tiskPohybyNaUctu();
				break;
			case 9008: // Tisk pohybů na účtu za období
				// Here the period arrives as a String, as in 9010 and 9016, whereas 9014, 9018,
				// 9020, 9024 and 9029 expect a TableRowObdobi.
				aplikace.tiskPohybyNaUctuNacti((String) ob);
				break;
			case 9009: // Dialog o výběru období na výpis v tisku - účetní
				// deník
				aplikace.tiskUcetniDenik();
				break;
			case 9010: // Tisk účetního deníku za období
				aplikace.tiskUcetniDenikNacti((String) ob);
				break;
			case 9011: // Tisk zadaného dokladu na základě akce faktura
				// The Long payload identifies the document to print, for both 9011 and 9012.
				aplikace.tiskFakturaDoklad((Long) ob);
				break;
			case 9012: // Tisk zadaného dokladu na základě akce pokladna
				aplikace.tiskPDDoklad((Long) ob);
				break;
			case 9013: // Dialog o výběru období na výpis v tisku -
				// pokladn_denik
				aplikace.tiskPokladniDenik();
				break;
			case 9014: // Tisk pokladního deníku za období
				aplikace.tiskPokladniDenikNacti((TableRowObdobi) ob);
				break;
			case 9015: // Dialog o výběru období na výpis v tisku - analyticky
				// denik
				aplikace.tiskAmerickyDenik();
				break;
			case 9016: // Tisk účetního deníku (analytika) za období
				aplikace.tiskAmerickyDenikNacti((String) ob);
				break;
			case 9017: // Dialog hlavní kniha (obdobi)
				aplikace.tiskHlavniKniha();
				break;
			case 9018: // Tisk hlavní knihy za období
				aplikace.tiskHlavniKnihaNacti((TableRowObdobi) ob);
				break;
			case 9019: // Dialog předvaha (obdobi)
				aplikace.tiskPredvaha();
				break;
			case 9020: // Tisk předvahy za období
				aplikace.tiskPredvahaNacti((TableRowObdobi) ob);
				break;
			case 9021: // Dialog vyhodnocení akcí (obdobi/měsíc)
				aplikace.tiskVyhodnoceniAkci();
				break;
			case 9022: // Tisk vyhodnocení akcí za období/měsíc
				aplikace.tiskVyhodnoceniAkciNacti((VyhodnoceniAkci) ob);
				break;
			case 9023: // Dialog rozvaha (obdobi)
				aplikace.tiskRozvaha();
				break;
			case 9024: // Tisk rozvaha za období
				aplikace.tiskRozvahaNacti((TableRowObdobi) ob);
				break;
			case 9025: // Dialog pohledávky (obdobi)
				aplikace.tiskPohledavky();
				break;
			case 9026: // Dialog závazky (obdobi)
				aplikace.tiskZavazky();
				break;
			case 9027: // Tisk vyhodnocení akcí za období/měsíc (náhradní
				// report)
				aplikace.tiskVyhodnoceniAkciNahradniNacti((VyhodnoceniAkci) ob);
				break;
			case 9028: // Dialog výsledovka (období)
				aplikace.tiskVysledovka();
				break;
			case 9029: // Tisk výsledovky za období
				aplikace.tiskVysledovkaNacti((TableRowObdobi) ob);
				break;

			// ------------------------ Partneři --------------------------------
			case 10: // Partner - Seznam
				aplikace.zobrazPartnerSeznam();
				break;
			case 11: // Partner - Přidat partnera - formulář
				// The first argument of the zobraz form methods is the form mode. Per the case
				// labels throughout this switch, 1 is add, 2 change, 3 delete, 4 QBE and 6
				// display. Add and QBE pass null because no row is selected.
				aplikace.zobrazPartner(1, null);
				break;
			case 12: // Partner - Přidat partnera - uložit
				aplikace.partnerNovyUloz((Partner) ob);
				break;
			case 13: // Partner - Změnit partnera - formulář
				aplikace.zobrazPartner(2, (TableRowPartner) ob);
				break;
			case 14: // Partner - Změnit partnera - uložit
				aplikace.partnerOpravaUloz((Partner) ob);
				break;
			case 15: // Partner - Vymazat partnera - formulář
				aplikace.zobrazPartner(3, (TableRowPartner) ob);
				break;
			case 16: // Partner - QBE - formulář
				aplikace.zobrazPartner(4, null);
				break;
			case 17: // Partner - QBE
				aplikace.zobrazPartnerSeznamQBE((Partner) ob);
				break;
			case 18: // Partner - Vymazat partnera - vymazat
				aplikace.partnerZrus((TableRowPartner) ob);
				break;
			case 19: // Partner - Zobrazit partnera
				aplikace.zobrazPartner(6, (TableRowPartner) ob);
				break;
			case 20: // Partner - Seznam - výběr partnera
				// The payload is the OKTextFieldPopup that the selection list is opened for.
				aplikace.zobrazPartnerVyber((OKTextFieldPopup) ob);
				break;

			// ------------------------ Číselník logických operací --------------
			case 30: // Číselník logických operací - seznam
				// "U" selects the logical-operations list and "S" the automatically inserted one,
				// the same pair used by 35/36 and 37/38.
				aplikace.zobrazCKodHlaSeznam("U");
				break;
			case 31: // Číselník automaticky vložených operací - seznam
				aplikace.zobrazCKodHlaSeznam("S");
				break;
			case 32: // Číselník operací - změnit - formulář
				// Accepts either a table row, whose program id is used, or a bare Integer id. Any
				// other payload, null included, makes this case do nothing.
				if (ob instanceof TableRowCKodHla) {
					aplikace.zobrazCKodHla(((TableRowCKodHla) ob).getPrgId(), 2);
				} else if (ob instanceof Integer) {
					aplikace.zobrazCKodHla((Integer) ob, 2);
				}
				break;
			case 33: // Číselník logických operací - uložit
				aplikace.ciselnikUOpravaUloz((CiselnikOKbaseOne) ob);
				break;
			case 34: // Číselník operací - smazat - formulář
				// Same payload rules as 32, but opens the form in delete mode.
				if (ob instanceof TableRowCKodHla) {
					aplikace.zobrazCKodHla(((TableRowCKodHla) ob).getPrgId(), 3);
				} else if (ob instanceof Integer) {
					aplikace.zobrazCKodHla((Integer) ob, 3);
				}

				break;
			case 35: // Číselník logických operací - QBE - formulář
				aplikace.zobrazCKodHlaQBE("U");
				break;
			case 36: // Číselník automaticky vložených operací - QBE - formulář
				aplikace.zobrazCKodHlaQBE("S");
				break;
			case 37: // Číselník logických operací - QBE
				aplikace.zobrazCKodHlaSeznamQBE("U", (CiselnikOKbaseOne) ob);
				break;
			case 38: // Číselník automaticky vložených operací - QBE
				aplikace.zobrazCKodHlaSeznamQBE("S", (CiselnikOKbaseOne) ob);
				break;

			// ------------------------ Číselné řady
			case 40: // Číselné řady - seznam
				aplikace.zobrazCRadaSeznam();
				break;
			case 41: // Číselné řady - změnit - formulář
				aplikace.zobrazCRada(2, (TableRowCRada) ob);
				break;
			case 42: // Číselné řady - uložit
				aplikace.cRadaOpravaUloz((CRadaFiltr) ob);
				break;
			case 43: // Číselné řady - přidat - formulář
				aplikace.zobrazCRada(1, null);
				break;
			case 44: // Číselné řady - přidat - uložit
				aplikace.cRadaNovyUloz((CRadaFiltr) ob);
				break;
			case 45: // Číselné řady - vymazat
				aplikace.cRadaZrus((TableRowCRadaView) ob);
				break;

			// ------------------------ Rozvrh
			case 50: // Rozvrh - seznam
				aplikace.zobrazCRozvrhSeznam();
				break;
			case 51: // Rozvrh - změnit - formulář
				aplikace.zobrazCRozvrh(2, (TableRowCRozvrh) ob);
				break;
			case 52: // Rozvrh - uložit (změna)
				aplikace.cRozvrhOpravaUloz((TableRowCRozvrh) ob);
				break;
			case 55: // Rozvrh - vymazat - formulář
				aplikace.zobrazCRozvrh(3, (TableRowCRozvrh) ob);
				break;
			case 56: // Rozvrh - přidat - formulář
				aplikace.zobrazCRozvrh(1, null);
				break;
			case 57: // Rozvrh - přidat - uložit
				aplikace.cRozvrhNovyUloz((TableRowCRozvrh) ob);
				break;
			case 58: // Rozvrh - zobrazit - formulář
				aplikace.zobrazCRozvrh(6, (TableRowCRozvrh) ob);
				break;
			case 59: // Rozvrh - vymazat
				aplikace.cRozvrhZrus((TableRowCRozvrh) ob);
				break;
			case 60: // Rozvrh - zneplatnit
				aplikace.cRozvrhZneplatni((TableRowCRozvrh) ob);
				break;
			case 61: // Rozvrh - výběr - formulář
				// The action code itself is passed on, so the called method receives which of 61
				// and 63 was used.
				aplikace.zobrazCRozvrhVyber(61, (OKTextFieldPopup) ob);
				break;
			case 63: // Rozvrh - výběr - formulář
				aplikace.zobrazCRozvrhVyber(63, (OKTextFieldPopup) ob);
				break;
			case 64: // Rozvrh - obnovit platnost
				aplikace.cRozvrhObnovPlatnost((TableRowCRozvrh) ob);
				break;

			// ------------------------ Měna
			case 70: // Měna - seznam
				aplikace.zobrazCMenaSeznam();
				break;
			case 71: // Měna - změnit - formulář
				aplikace.zobrazCMena(2, (TableRowCMena) ob);
				break;
			case 72: // Měna - uložit
				aplikace.cMenaOpravaUloz((Mena) ob);
				break;
			case 73: // Měna - vymazat - formulář
				aplikace.zobrazCMena(3, (TableRowCMena) ob);
				break;
			case 74: // Měna - přidat - formulář
				aplikace.zobrazCMena(1, null);
				break;
			case 75: // Měna - přidat - uložit
				aplikace.cMenaNovyUloz((Mena) ob);
				break;
			case 76: // Měna - vymazat
				aplikace.cMenaZrus((TableRowCMena) ob);
				break;

			// ------------------------ Faktura - seznam
			case 90: // Faktura - seznam
				aplikace.zobrazFakturaSeznam();
				break;
			case 91: // Faktura - QBE - formulář
				// The number picks which document list the shared QBE form serves: 0 year choice
				// (407), 1 documents (906), 2 invoices, 3 payment orders (421), 5 invoice document
				// print (441), 6 cash document print (461), 7 invoice summary print (481), 8 cash
				// documents (231), 9 bank statements (311), 10 locks (291).
				aplikace.zobrazDokladDenikQBE(2);
				break;
			case 92: // Faktura - QBE - seznam
				aplikace.zobrazFakturaSeznamQBE((DokladDenik) ob);
				break;
			case 93: // Faktura - vymazat - formulář
				aplikace.zobrazFaktura(3, (TableRowDoklad) ob);
				break;
			case 94: // Faktura - přidat - formulář
				aplikace.zobrazFaktura(1, (TableRowDoklad) ob);
				break;
			case 95: // Faktura - přidat - uložit
				// Same save method as code 900; likewise 98 calls the same method as 901.
				aplikace.dokladDenikNovyUloz((DokladDenik) ob);
				break;
			case 96: // Faktura - zobrazit - formulář
				aplikace.zobrazFaktura(6, (TableRowDoklad) ob);
				break;
			case 97: // Faktura - změnit - formulář
				// The payload is passed uncast, unlike the other modes. The form method therefore
				// takes an Object, and this code accepts whatever types that method handles.
				aplikace.zobrazFaktura(2, ob);
				break;
			case 98: // Faktura - uložit - změna
				aplikace.dokladDenikOpravaUloz((DokladDenik) ob);
				break;
			case 99: // Faktura - vynulovat - formulář
				aplikace.fakturaNovyNulovy((TableRowDoklad) ob);
				break;
			case 105: // Faktura - nový - dialog
				// false starts an ordinary new invoice; true, used by 106, starts one following a
				// corrective document. The cash (233/242), bank statement (313/326) and internal
				// document (401/410) dialogs use the same false/true split.
				aplikace.zobrazFakturaDialog(false);
				break;
			case 106: // Faktura - nový po opravnem
				aplikace.zobrazFakturaDialog(true);
				break;

			// ------------------------ Parametry účetní jednotky
			case 130: // Účetní jednotka
				aplikace.zobrazParamUJ();
				break;
			case 131: // Změna
				aplikace.paramUJOpravaUloz((TableRowParamUJ) ob);
				break;

			// ------------------------ Předkontace - seznam
			case 150: // Předkontace - seznam
				aplikace.zobrazCPredkontaceSeznam();
				break;
			case 151: // Předkontace - vymazat formulář
				aplikace.zobrazCPredkontace(3, (TableRowCPredkontace) ob);
				break;
			case 152: // Předkontace - přidat formulář
				aplikace.zobrazCPredkontace(1, null);
				break;
			case 153: // Předkontace - přidat uložit
				aplikace.cPredkontaceNovyUloz((TableRowCPredkontace) ob);
				break;
			case 154: // Předkontace - zobrazit formulář
				aplikace.zobrazCPredkontace(6, (TableRowCPredkontace) ob);
				break;
			case 155: // Předkontace - změnit formulář
				aplikace.zobrazCPredkontace(2, (TableRowCPredkontace) ob);
				break;
			case 156: // Předkontace - změnit uložit
				aplikace.cPredkontaceOpravaUloz((TableRowCPredkontace) ob);
				break;
			case 157: // Předkontace - vymazat
				aplikace.cPredkontaceZrus((TableRowCPredkontace) ob);
				break;
			case 158: // Předkontace - výběr - formulář
				aplikace.zobrazCPredkontaceVyber((OKTextFieldPopup) ob);
				break;

			// ------------------------ Uživatel - seznam
			case 170: // Uživatel - seznam
				aplikace.zobrazUzivateleSeznam();
				break;
			case 171: // Uživatel - přidat - formulář
				aplikace.zobrazUzivatele(1, null);
				break;
			case 172: // Uživatel - přidat - uložit
				aplikace.uzivateleNovyUloz((TableRowUzivatel) ob);
				break;
			case 173: // Uživatel - zobrazit - formulář
				aplikace.zobrazUzivatele(6, (TableRowUzivatel) ob);
				break;
			case 174: // Uživatel - změnit - formulář
				aplikace.zobrazUzivatele(2, (TableRowUzivatel) ob);
				break;
			case 175: // Uživatel - změnit- uložit
				aplikace.uzivateleOpravaUloz((TableRowUzivatel) ob);
				break;
			case 176: // Uživatel - vymazat
				aplikace.uzivateleZrus((TableRowUzivatel) ob);
				break;

			// ------------------------ Období
			case 190: // Změna období
				aplikace.zobrazObdobiNovy();
				break;
			case 191: // Změna období - uložit
				aplikace.obdobiNovyUloz((TableRowObdobi) ob);
				break;

			// ------------------------ Číselník pokladen - seznam
			case 210: // Pokladna - seznam
				aplikace.zobrazCPokladnaSeznam();
				break;
			case 211: // Pokladna - vymazat - formulář
				aplikace.zobrazCPokladna(3, (TableRowCPokladnaView) ob);
				break;
			case 212: // Pokladna - přidat - formulář
				aplikace.zobrazCPokladna(1, null);
				break;
			case 213: // Pokladna - přidat - uložit
				aplikace.cPokladnaNovyUloz((TableRowCPokladnaView) ob);
				break;
			case 214: // Pokladna - zobrazit - formulář
				aplikace.zobrazCPokladna(6, (TableRowCPokladnaView) ob);
				break;
			case 215: // Pokladna - změnit - formulář
				aplikace.zobrazCPokladna(2, (TableRowCPokladnaView) ob);
				break;
			case 216: // Pokladna - změnit - uložit
				aplikace.cPokladnaOpravaUloz((TableRowCPokladnaView) ob);
				break;
			case 217: // Pokladna - vymazat
				aplikace.cPokladnaZrus((TableRowCPokladnaView) ob);
				break;

			// ------------------------ Pokladní doklad - seznam
			case 230: // Pokladní doklad - seznam
				aplikace.zobrazPokladniDokladSeznam();
				break;
			case 231: // Pokladní doklad - QBE - formulář
				aplikace.zobrazDokladDenikQBE(8);
				break;
			case 232: // Pokladní doklad - QBE - seznam
				aplikace.zobrazPokladniDokladSeznamQBE((DokladDenik) ob);
				break;
			case 233: // Pokladní doklad - nový - dialog
				aplikace.zobrazPokladniDokladDialog(false);
				break;
			case 234: // Pokladní doklad - úhrada faktury - dialog
				aplikace.zobrazPokladniDokladUhradaDialog((PokladniDoklad) ob);
				break;
			case 235: // Pokladní doklad - vymazat - formulář
				aplikace.zobrazPokladniDoklad(3, (PokladniDoklad) ob);
				break;
			case 236: // Pokladní doklad - přidat - formulář
				aplikace.zobrazPokladniDoklad(1, (PokladniDoklad) ob);
				break;
			case 237: // Pokladní doklad - přidat - uložit
				aplikace.pokladniDokladNovyUloz((DokladDenik) ob);
				break;
			case 238: // Pokladní doklad - zobrazit - formulář
				aplikace.zobrazPokladniDoklad(6, (PokladniDoklad) ob);
				break;
			case 239: // Pokladní doklad - změnit - formulář
				// Payload passed uncast, as in case 97.
				aplikace.zobrazPokladniDoklad(2, ob);
				break;
			case 240: // Pokladní doklad - změnit - uložit
				aplikace.pokladniDokladOpravaUloz((DokladDenik) ob);
				break;
			case 241: // Pokladní doklad - nový - úhrada faktury
				aplikace.zobrazPokladniDokladUhradaNovy((PokladniDoklad) ob);
				break;
			case 242: // Pokladní doklad - po opravném dokumentu
				aplikace.zobrazPokladniDokladDialog(true);
				break;
			case 243: // Pokladní doklad - vynulovat
				aplikace.pokladniDokladNovyNulovy((PokladniDoklad) ob);
				break;



			// -------------------------- Bankovní účet - seznam -------------------------
			case 250: // Bankovní účet - seznam
				aplikace.zobrazBUcetUJSeznam();
				break;
			case 251: // Bankovní účet - přidat - formulář
				aplikace.zobrazBUcetUJ(1, null);
				break;
			case 252: // Bankovní účet - přidat - uložit
				aplikace.bUcetUJNovyUloz((TableRowBUcetUJView) ob);
				break;
			case 253: // Bankovní účet - zobrazit - formulář
				aplikace.zobrazBUcetUJ(6, (TableRowBUcetUJView) ob);
				break;
			case 254: // Bankovní účet - změnit - formulář
				aplikace.zobrazBUcetUJ(2, (TableRowBUcetUJView) ob);
				break;
			case 255: // Bankovní účet - změnit - uložit
				aplikace.bUcetUJOpravaUloz((TableRowBUcetUJView) ob);
				break;
			case 256: // Bankovní účet - vymazat
				aplikace.bUcetUJZrus((TableRowBUcetUJView) ob);
				break;

			// Přímý vstup
			case 270: // Přímý vstup - seznam
				aplikace.zobrazPrimyVstupSeznam();
				break;
			case 271: // Přímý vstup - změnit akce - dialog
				aplikace.zobrazPrimyVstupZmenitAkce((TableRowPrimyVstup) ob);
				break;
			case 272: // Přímý vstup - změnit účet - dialog
				aplikace.zobrazPrimyVstupZmenitUcetSA((TableRowPrimyVstup) ob);
				break;
			case 273: // Přímý vstup - rozdělit deník - dialog
				aplikace.zobrazPrimyVstupRozdelitDenik((TableRowPrimyVstup) ob);
				break;
			case 275: // Přímý vstup - zrušit položku
				aplikace.primyVstupZrusitPolozku((TableRowPrimyVstup) ob);
				break;
			case 276: // Přímý vstup - změna akce - uložení
				aplikace.primyVstupZmenitAkceUloz((TableRowPrimyVstup) ob);
				break;
			case 277: // Přímý vstup - změna účtu
				aplikace.primyVstupZmenitUcetSAUloz((TableRowPrimyVstup) ob);
				break;
			case 278: // Přímý vstup - rozdělit deník - uložit
				aplikace.primyVstupRozdelitDenikUloz((RozdelitDenik) ob);
				break;

			// ----------------------------- Blokace - seznam -----------------------------
			case 290: // Blokace - seznam
				aplikace.zobrazBlokaceAuditSeznam();
				break;
			case 291: // Blokace - QBE - formulář
				aplikace.zobrazDokladDenikQBE(10);
				break;
			case 293: // Blokace - uzamčení dokladu
				aplikace.blokaceAuditUzamceni((TableRowDoklad) ob);
				break;
			case 294: // Blokace - uzamčení všech dokladů
				// Bulk lock takes the whole TableData rather than one row; 296 unlocks the same
				// way.
				aplikace.blokaceAuditUzamceniVsech((TableData) ob);

				break;
			case 295: // Blokace - odemknutí dokladu
				aplikace.blokaceAuditOdemknuti((TableRowDoklad) ob);
				break;
			case 296: // Blokace - odemknutí všech dokladů
				aplikace.blokaceAuditOdemknutiVsech((TableData) ob);
				break;
			case 297: // Blokace - QBE - seznam
				aplikace.zobrazBlokaceAuditSeznamQBE((DokladDenik) ob);
				break;

			// ------------------------- Bankovní výpis - seznam ---------------------------------
			case 310: // Bankovní výpis - seznam
				aplikace.zobrazBankovniVypisSeznam();
				break;
			case 311: // Bankovní výpis - QBE - formulář
				aplikace.zobrazDokladDenikQBE(9);
				break;
			case 312: // Bankovní výpis - QBE - seznam
				aplikace.zobrazBankovniVypisSeznamQBE((DokladDenik) ob);
				break;
			case 313: // Bankovní výpis - nový - dialog
				aplikace.zobrazBankovniVypisDialog(false);
				break;
			case 314: // Bankovní výpis - úhrada faktury - dialog
				aplikace.zobrazBankovniVypisUhradaDialog((BankovniVypis) ob);
				break;
			case 315: // Bankovní výpis - vymazat - formulář
				aplikace.zobrazBankovniVypis(3, (BankovniVypis) ob);
				break;
			case 316: // Bankovní výpis - přidat - formulář
				aplikace.zobrazBankovniVypis(1, (BankovniVypis) ob);
				break;
			case 317: // Bankovní výpis - přidat - uložit
				aplikace.bankovniVypisNovyUloz((DokladDenik) ob);
				break;
			case 318: // Bankovní výpis - zobrazit - formulář
				// Payload passed uncast for both display and change, as in case 97.
				aplikace.zobrazBankovniVypis(6, ob);
				break;
			case 319: // Bankovní výpis - změnit - formulář
				aplikace.zobrazBankovniVypis(2, ob);
				break;
			case 320: // Bankovní výpis - změnit - uložit
				aplikace.bankovniVypisOpravaUloz((DokladDenik) ob);
				break;
			case 321: // Bankovní výpis - nový - úhrada faktury
				aplikace.zobrazBankovniVypisUhradaNovy((BankovniVypis) ob);
				break;
			case 322: // Bankovní výpis - přidat další položky
				// (dialog)
				aplikace.zobrazBankovniVypisPridejPolozkuDialog((BankovniVypis) ob);
				break;
			case 323: // Bankovní výpis - přidat další položky
				aplikace.zobrazBankovniVypisPridejPolozku((BankovniVypis) ob);
				break;
			case 324: // Bankovní výpis - úhrada - přidat další položku
				// (dialog)
				aplikace.zobrazBankovniVypisUhradaPridejPolozkuDialog((BankovniVypis) ob);
				break;
			case 325: // Bankovní výpis - úhrada - přidat další položku
				aplikace.zobrazBankovniVypisUhradaPridejPolozku((BankovniVypis) ob);
				break;
			case 326: // Bankovní výpis - po opravném dokumentu
				aplikace.zobrazBankovniVypisDialog(true);
				break;
			case 327: // Bankovní výpis - vynulovat

				aplikace.bankovniVypisNovyNulovy((BankovniVypis) ob);
				break;

			// -------------- Č. pohyby - seznam --------------
			case 340: // Č. pohyby - seznam
				aplikace.zobrazCPSeznam();
				break;
			case 341: // Č. pohyby - nový - dialog
				aplikace.zobrazCPNovyDialog();
				break;
			case 342: // Č. pohyby - nový - pokladna
				aplikace.zobrazCPNovyPokladnou((PokladniDoklad) ob);
				break;
			case 343: // Č. pohyby - nový - bankovní výpis
				aplikace.zobrazCPNovyBankou((BankovniVypis) ob);
				break;

			// -------------- Grantové doklady - seznam --------------
			case 360: // Grant - seznam
				aplikace.zobrazGrantSeznam();
				break;
			case 361: // Grant - nový - dialog
				aplikace.zobrazGrantNovyDialog();
				break;
			case 362: // Grant - přidat - formulář
				aplikace.zobrazGrant(1, (TableRowDoklad) ob);
				break;
			case 363: // Grant - změnit - formulář
				aplikace.zobrazGrant(2, (TableRowDoklad) ob);
				break;
			case 364: // Grant - vymazat - formulář
				aplikace.zobrazGrant(3, (TableRowDoklad) ob);
				break;
			case 365: // Grant - nový - uložit
				aplikace.grantNovyUloz((Grant) ob);
				break;
			case 366: // Grant - změnit - uložit
				aplikace.grantOpravaUloz((Grant) ob);
				break;

			// -------------- Počáteční stavy -----------------------------
			case 380: // Počáteční stavy
				aplikace.zobrazPS();
				break;
			case 381: // Změna
				aplikace.pSOpravaUloz((PocatecniStavy) ob);
				break;
			case 382: // Nový
				aplikace.pSNovyUloz((PocatecniStavy) ob);
				break;
			case 383: // Konec období
				// Reuses form code 523, so 383 and 523 open the same form; 384 likewise calls the
				// same method as 525.
				aplikace.zobrazZaverka(523, (TableRowObdobi) ob);
				break;
			case 384: // Otevřít nové období
				aplikace.zaverkaOtevriObdobi((TableRowObdobi) ob);
				break;

			// -------------- Interní doklady - seznam --------------
			case 400: // Interní doklad - seznam
				aplikace.zobrazIDSeznam();
				break;
			case 401: // Interní doklad - nový - dialog
				aplikace.zobrazIDNovyDialog(false);
				break;
			case 402: // Interní doklad - přidat - formulář
				aplikace.zobrazID(1, (TableRowDoklad) ob);
				break;
			case 403: // Interní doklad - změnit - formulář
				aplikace.zobrazID(2, (TableRowDoklad) ob);
				break;
			case 404: // Interní doklad - vymazat - formulář
				aplikace.zobrazID(3, (TableRowDoklad) ob);
				break;
			case 405: // Interní doklad - nový - uložit
				aplikace.iDNovyUloz((InterniDoklad) ob);
				break;
			case 406: // Interní doklad - změnit - uložit
				aplikace.iDOpravaUloz((InterniDoklad) ob);
				break;
			case 407: // Seznam - výběr roku
				aplikace.zobrazDokladDenikQBE(0);
				break;
			case 408: // Interní doklad - QBE - seznam
				aplikace.zobrazIDSeznamQBE((DokladDenik) ob);
				break;
			case 409: // Interní doklad - zobrazit - formulář
				aplikace.zobrazID(6, (TableRowDoklad) ob);
				break;
			case 410: // Interní doklad - nový - po opravném
				aplikace.zobrazIDNovyDialog(true);
				break;
			case 411: // Interní doklad - vynulovat - formulář
				aplikace.iDNovyNulovy((TableRowDoklad) ob);
				break;


			// -------------- Platební příkaz - seznam --------------



			case 420: // Platební příkaz - seznam
				aplikace.zobrazPPSeznam();
				break;


			case 421:
				aplikace.zobrazDokladDenikQBE(3);
				break;


			case 422:
				aplikace.zobrazPPSeznamQBE((DokladDenik) ob);
				break;
			case 423:
				aplikace.platebniPrikazTisk((TableData) ob);
				break;

			// -------------- Tisk dokladů faktury - seznam --------------
			case 440: // Tisk dokladů faktury - seznam
				aplikace.zobrazFakturaSeznamTiskDoklad();
				break;


			case 441:
				aplikace.zobrazDokladDenikQBE(5);
				break;


			case 442:
				aplikace.zobrazFakturaSeznamTiskDokladQBE((DokladDenik) ob);
				break;


			// -------------- Pokladní doklad - seznam --------------
			case 460:
				aplikace.zobrazPDSeznamTiskDoklad();
				break;
			case 461: // výběr roku

				aplikace.zobrazDokladDenikQBE(6);
				break;
			case 462:
				aplikace.zobrazPDSeznamTiskDokladQBE((DokladDenik) ob);
				break;


			// -------------- Tisk sestavy faktur - seznam --------------
			case 480:
				aplikace.zobrazFakturaSeznamTiskSestava();
				break;
			case 481:
				aplikace.zobrazDokladDenikQBE(7);
				break;
			case 482:
				aplikace.zobrazFakturaSeznamTiskSestavaQBE((DokladDenik) ob);
				break;

			// ------------------ Šablony - seznam --------------------
			case 500: // Šablony - seznam
				aplikace.zobrazSablonySeznam();
				break;
			case 501: // Šablony - přidat - formulář
				aplikace.zobrazSablony(1, null);
				break;
			case 502: // Šablony - přidat - uložit
				aplikace.sablonyNovyUloz((ReportTableRow) ob);
				break;
			case 503: // Šablony - zobrazit - formulář
				aplikace.zobrazSablony(6, (ReportTableRow) ob);
				break;
			case 504: // Šablony - změnit - formulář
				aplikace.zobrazSablony(2, (ReportTableRow) ob);
				break;
			case 505: // Šablony - změnit - uložit
				aplikace.sablonyOpravaUloz((ReportTableRow) ob);
				break;
			case 506: // Šablony - vymazat
				aplikace.sablonyZrus((ReportTableRow) ob);
				break;
			case 507: // Šablony - vymazat - formulář
				aplikace.zobrazSablony(3, (ReportTableRow) ob);
				break;


			// ---------------------------- Závěrka - seznam -----------

			case 520: // Závěrka - seznam
				aplikace.zobrazZaverkaSeznam();
				break;
			case 521: // Závěrka- nový formulář
				// The action code is passed as the form selector: 521 here, and 523 for end of
				// period (cases 383 and 523).
				aplikace.zobrazZaverka(521, (TableRowObdobi) ob);
				break;
			case 522: // Závěrka - předběžná
				aplikace.zaverkaPredbezna((Zaverka) ob);
				break;
			case 523: // Konec období - formulář
				aplikace.zobrazZaverka(523, (TableRowObdobi) ob);
				break;
			case 524: // Závěrka - konečná
				aplikace.zaverkaKonecna((Zaverka) ob);
				break;
			case 525: // Otevřít nové období
				aplikace.zaverkaOtevriObdobi((TableRowObdobi) ob);
				break;
			case 526: // Zobrazit období
				aplikace.zobrazObdobi((TableRowObdobi) ob);
				break;
			case 527: // Uložit změnu období
				aplikace.obdobiOpravaKonceUloz((Zaverka) ob);
				break;
			case 529: // Zrušit období
				aplikace.obdobiZrus((TableRowObdobi) ob);
				break;

			// ---------------------- Deník
			case 900: // Doklad - nový - uložit
				aplikace.dokladDenikNovyUloz((DokladDenik) ob);
				break;
			case 901: // Doklad - změnit - uložit
				aplikace.dokladDenikOpravaUloz((DokladDenik) ob);
				break;
			case 902: // Doklad - vymazat
				aplikace.dokladDenikZrusPosledni((TableRowDoklad) ob);
				break;
			case 903: // Doklad je uzamčen
				aplikace.dokladUzamcen();
				break;
			case 904: // Doklad - vynulovat
				aplikace.dokladDenikZrusVynulovanim((TableRowDoklad) ob);
				break;
			case 905: // Doklady- seznam
				aplikace.zobrazDokladySeznam();
				break;
			case 906: // Doklady - QBE - formulář
				aplikace.zobrazDokladDenikQBE(1);
				break;
			case 907: // Doklady - QBE - seznam
				aplikace.zobrazDokladySeznamQBE((DokladDenik) ob);
				break;

			} // switch

			// Paired with the set before the switch. If a case throws, control jumps to the catch
			// and this reset does not run.
			if (akce != 1004) {
				aplikace.hlavniOkno.setPracuji(false);
			}

		} catch (Throwable e) {
			AplikaceGUIOKbaseOne.logger.error("Chyba v GUI kontroleru", e);
		}
	}
}
