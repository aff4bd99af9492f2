/*
 * Seeds a database for the print tests, using only DBKontroler methods. Every server result passes
 * through over, which throws on null or ChybaDB, so a failed step stops seeding at once. The order
 * of steps matters: accounts, the current-year period and the document series come first; the
 * partner is saved next so its id can be put on the invoices; then actions, a posting template, a
 * cash desk and a bank account; and finally three documents whose amounts the print tests expect.
 */
package cz.sysazo.okbaseone.reporty;

import cz.sysazo.okbaseone.data.CRadaFiltr;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowBUcetUJ;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaVazba;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowKontakt;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.server.DBKontroler;

import java.util.Calendar;
import java.util.Date;

/**
 * Pro testy tisků: založí metodami serveru účty, letošní období, partnera, akce, předkontaci, pokladnu,
 * bankovní účet a tři doklady (faktura vydaná, přijatá, pokladní příjem).
 */
public class TiskovaData {
	/**
	 * The current year is taken when the class loads. Every date is built as "d.m." + ROK, so the
	 * data always falls in this year's period.
	 */
	public static final String ROK = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

	public static void zaloz(DBKontroler server) {
		// Each row gives a synthetic account, its name and a type letter; all accounts are created
		// with analytic account 001.
		String[][] ucty = {{"211", "Pokladna", "A"}, {"221", "Bankovní účet", "A"}, {"311", "Odběratelé", "A"},
			{"321", "Dodavatelé", "P"}, {"501", "Spotřeba materiálu", "N"}, {"602", "Tržby z prodeje služeb", "V"}};
		for (int i = 0; i < ucty.length; i++) {
			over(server.setCRozvrhNovy(new TableRowCRozvrh(ucty[i][0], "001", ucty[i][1], ucty[i][2], "N", "P")));
		}
		over(server.setObdobiNovy(new TableRowObdobi(ROK, datum("1.1."), datum("31.12."), "O")));
		// Each series is linked to a code equal to its own name.
		String[] rady = {"FV", "FP", "PP", "PV", "BV"};
		for (int i = 0; i < rady.length; i++) {
			CRadaFiltr rada = new CRadaFiltr();
			rada.setRada(new TableRowCRadaView(new TableRowCRada(rady[i], "Řada " + rady[i], null)));
			rada.getVazby().addTableRow(novy(new TableRowCRadaVazba(rady[i], rady[i])));
			over(server.setCRadaNovy(rada));
		}

		Partner p = new Partner(new TableRowPartner("Žluťoučký kůň s.r.o.", "O", "A", "SRO", "A", "CZ"));
		p.getKmenoveUdaje().setIc("12345678");
		// Rows added to the partner's lists are marked new through novy before the partner is
		// saved.
		p.getAdresy().addTableRow(novy(new TableRowAdresa(null, null, new Integer(1), "Dlouhá 5", "Třeboň", "Česko", null, null)));
		TableRowKontakt k = new TableRowKontakt();
		k.setJmeno("Jiří");
		k.setPrijmeni("Šťastný");
		p.getKontakty().addTableRow(novy(k));
		p.getBUcty().addTableRow(novy(new TableRowBUcet(null, null, new Integer(1), null, "123456789", "0800", "Česká spořitelna", null, null, null)));
		// The partner id is read from the Partner the server returns, not from p.
		Long partnerId = ((Partner) over(server.setPartnerNovy(p))).getKmenoveUdaje().getPartnerId();

		// Action list 1 is read from the server, extended with TABOR and KONCERT, and written back
		// with setCiselnikOprav.
		CiselnikOKbaseOne akce = (CiselnikOKbaseOne) over(server.getCiselnikData(new Integer(1)));
		akce.getPolozky().addTableRow(novy(new TableRowCKodPol(1, "TABOR", 1, "Letní tábor")));
		akce.getPolozky().addTableRow(novy(new TableRowCKodPol(1, "KONCERT", 2, "Koncert")));
		over(server.setCiselnikOprav(akce));
		// Posting template TRZ on series PP posts 211/001 against 602/001 with action TABOR.
		over(server.setCPredkontaceNovy(new TableRowCPredkontace("TRZ", "PP", null, "Tržba vstupné", "211", "001", "602", "001", "TABOR", null)));
		over(server.setCPokladnaNovy(new TableRowCPokladnaView(new TableRowCPokladna("P1", "Hlavní pokladna", "211", "001", "PP", "PV"))));
		over(server.setBUcetUJNovy(new TableRowBUcetUJView(new TableRowBUcetUJ(null, new Integer(1), null, "987654321", "0100", "Komerční banka", null, null, "221", "001", null, "BV"))));

		// FV 10 000 (311 against 602, TABOR), FP 4 000 (501 against 321, KONCERT with TABOR as
		// akcePom) and PP 1 500 on 1.1. (211 against 602, no partner). Totals the tests rely on:
		// 602 gets 11 500 and all entries sum to 15 500.
		doklad(server, "FV", partnerId, "15.3.", 10000, "Pořádání tábora", "311", "602", "TABOR", null);
		doklad(server, "FP", partnerId, "20.4.", 4000, "Nákup materiálu", "501", "321", "KONCERT", "TABOR");
		doklad(server, "PP", null, "1.1.", 1500, "Vstupné na tábor", "211", "602", "TABOR", null);
	}

	/**
	 * Builds one document dated d for its issue and the two other date fields, with amount castka
	 * and zeros in the other amount fields. The number is typ + "0001", e.g. "FV0001". A single
	 * journal row posts the whole amount from md to dal, both on analytic account 001.
	 */
	private static void doklad(DBKontroler server, String typ, Long partnerId, String den, double castka, String text,
			String md, String dal, String akce, String akcePom) {
		Date d = datum(den);
		Double c = new Double(castka);
		Double nula = new Double(0);
		TableRowDoklad doklad = new TableRowDoklad(null, ROK, typ, typ, new Integer(1), d, d, d, c, nula, null, null,
			partnerId, partnerId == null ? null : new Integer(1), null, null, nula, nula, nula, nula, null, nula,
			typ + "0001", null, "PP", null, null, "--", text, "N", "N", new Date(), null);
		DokladDenik dd = new DokladDenik();
		dd.setDoklad(doklad);
		dd.getDenik().addTableRow(novy(new TableRowDenik(null, null, c, nula, text, md, "001", dal, "001", akce, akcePom)));
		over(server.setDokladDenikNovy(dd));
	}

	private static Date datum(String den) {
		return OKFceOKbaseOne.toDate(den + ROK);
	}

	/**
	 * Marks the row new and returns the same row, so it can be passed straight to addTableRow.
	 */
	private static cz.sysazo.lib.obecne.data.TableRow novy(cz.sysazo.lib.obecne.data.TableRow r) {
		r.setNovy();
		return r;
	}

	/**
	 * Both null and a ChybaDB result count as failure; the message includes the result.
	 */
	private static Object over(Object vysledek) {
		if (vysledek == null || vysledek instanceof cz.sysazo.okbaseone.server.ChybaDB) {
			throw new IllegalStateException("Založení dat selhalo: " + vysledek);
		}
		return vysledek;
	}
}
