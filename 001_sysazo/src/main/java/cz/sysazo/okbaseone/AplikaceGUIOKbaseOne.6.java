package cz.sysazo.okbaseone;
import cz.sysazo.lib.gui.aplikace.AplikaceGUI;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.Faktura;
import cz.sysazo.okbaseone.data.Grant;
import cz.sysazo.okbaseone.data.NastaveniData;
import cz.sysazo.okbaseone.data.PocatecniStavy;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.RozdelitDenik;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowGrant;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.panely.ClenskePrispevkyPanelSeznam;
import cz.sysazo.okbaseone.panely.PSPanel;
import cz.sysazo.okbaseone.panely.clenskePrispevky.CPBankouPanel;
import cz.sysazo.okbaseone.panely.clenskePrispevky.CPDialogPanel;
import cz.sysazo.okbaseone.panely.clenskePrispevky.CPPokladnouPanel;
import cz.sysazo.okbaseone.panely.doklad.DDQBEPanel;
import cz.sysazo.okbaseone.panely.faktura.FakturaPanelSeznamHlavni;
import cz.sysazo.okbaseone.panely.grant.GrantDialogPanel;
import cz.sysazo.okbaseone.panely.grant.GrantPanel;
import cz.sysazo.okbaseone.panely.grant.GrantPanelSeznam;
import cz.sysazo.okbaseone.panely.tisk.PredvahaTiskPanel;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.server.Server;
import java.util.Date;
import java.util.Iterator;

public class AplikaceGUIOKbaseOne extends AplikaceGUI
	implements Konstanty, KonstantyTextove, Ikony {

	private static Server server;
	OKFrameHlavniOkno hlavniOkno;

	final void tiskPredvaha() {
		OKInternalFrameOKbaseOne
			exis = hlavniOkno.getIFrameDleObsahu(PredvahaTiskPanel.class);
		if (exis == null) {
			OKInternalFrameDFrm
				frame = new OKInternalFrameDFrm(
					8, "Tisk - Předvaha", Ikony.I_TISK);

			frame.setPanel(new PredvahaTiskPanel(frame));
			showIFrameModalne(frame);
		} else {
			hlavniOkno.setAktivniOkno(exis);
		}
	}

	final void tiskPredvahaNacti(TableRowObdobi obdobi) {
		ObjektTisk
			ot = new ObjektTisk(ObjektTisk.PREDVAHA, ObjektTisk.SESTAVA);
		ot.addData("obdobi", obdobi.getObdobi());
		ot.addData("ParamUJ", GlobalniData.getParamUJ());
		ot.addData("data", getServer().getPredvahaSeznam(obdobi));
		tiskni(ot);
	}

	final void zobrazCPSeznam() {
		OKInternalFrameLFrm
			frame = new OKInternalFrameLFrm(
				"Členské příspěvky - Seznam", Ikony.I_CLENSKE_PRISPEVKY);
		Object
			data = server.getDokladSeznam(
				TypDokladu.getClenskePrispevky(),
				GlobalniData.getParamUJ().getUsDClPr(),
				GlobalniData.getParamUJ().getUaDClPr());

		if (data instanceof TableData) {
			ClenskePrispevkyPanelSeznam panel =
				new ClenskePrispevkyPanelSeznam(frame, (TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		} else {
			chyba(data);
		}
	}

	final void zobrazCPNovyDialog() {
		if (GlobalniData.getCPokladnaCZK().getRowCount() <= 0
			&& GlobalniData.getBUctyUJCZK().getRowCount() <= 0) {
			OKFceOKbaseOne.getChyboveOkno(
				hlavniOkno, "Nemáte zadánu žádnou pokladnu ani bankovní účet v CZK.\n" +
				"Zadejte je v Nastavení - Pokladny, nebo, Nastavení - Bankovní účty",
				"Chybí pokladna nebo bankovní účet");
		} else {
			OKInternalFrameDFrm
				frame = new OKInternalFrameDFrm(
					8, "Členské příspěvky - Nový", Ikony.I_CLENSKE_PRISPEVKY);

			frame.setPanel(new CPDialogPanel(frame));
			showIFrameModalne(frame);
		}
	}

	final void zobrazCPNovyPokladnou(PokladniDoklad pd) {
		pd.setDefaults();

		Object ob =
			server.getMaxCisloDokladu(
				pd.getDoklad().getRada(), pd.getDoklad().getObdobi());
		if (ob instanceof Integer) {
			Integer noveCislo =
				new Integer(((Integer)ob).intValue() + 1);
			pd.getDoklad().setCislo(noveCislo);

			OKInternalFrameDFrm
				frame = new OKInternalFrameDFrm(
					1, "Členské příspěvky", Ikony.I_CLENSKE_PRISPEVKY);
			CPPokladnouPanel
				panel = new CPPokladnouPanel(frame, pd);

			frame.setPanel(panel);
			showIFrame(frame);
		} else {
			chyba(ob);
		}
	}

	final void zobrazCPNovyBankou(BankovniVypis bv) {
		bv.setDefaults();

		Object ob =
			server.getMaxCisloDokladu(
				bv.getDoklad().getRada(), bv.getDoklad().getObdobi());
		if (ob instanceof Integer) {
			bv.getDoklad().setCislo((Integer)ob);

			OKInternalFrameDFrm
				frame = new OKInternalFrameDFrm(
					1, "Členské příspěvky", Ikony.I_CLENSKE_PRISPEVKY);
			CPBankouPanel
				panel = new CPBankouPanel(frame, bv);

			frame.setPanel(panel);
			showIFrame(frame);
		} else {
			chyba(ob);
		}
	}

	final void dokladDenikZrusPosledni(TableRowDoklad d) {
		if (OKFceOKbaseOne.isDotazANO_NE(
			hlavniOkno, "Opravdu vybraný záznam vymazat z databáze?",
			"Doklad - Zrušení")) {

			// kontroly
			if ("A".equals(d.getUzamceno())) {
				OKFceOKbaseOne.getChyboveOkno(
					hlavniOkno, "Doklad nelze zrušit protože je uzamčen",
					"Zrušení");
			} else if (GlobalniData.isUzamceneObdobi(d.getDUskut())) {
				OKFceOKbaseOne.getChyboveOkno(
					hlavniOkno,
					"Doklad nelze zrušit protože je v uzavřeném období",
					"Zrušení");
			} else {

				// kontrola, jestli je zadavane cislo posledni v rade
				Object
					max = server.getMaxCisloDokladu(
						d.getRada(), d.getObdobi());
				if (max instanceof Integer) {

					if (((Integer)max).intValue() == d.getCislo().intValue()) {
						// cislo je posledni v rade
						dokladDenikZrusBezKontroly(d);
					} else {
						// neni posledni v rade, musim overit jestli nekde
						// v denniku neexistuje vice dokladu se stejnym cislem
						if (server.existujeViceDokladu(
							d.getRada(), d.getCislo(), d.getObdobi())) {
							// jeste je nekde evidovano, co vypada jako doklad
							dokladDenikZrusBezKontroly(d);
						} else {
							// doklad nelze zrusit
							OKFceOKbaseOne.getChyboveOkno(
								hlavniOkno,
								"Doklad nelze zrušit protože není poslední v řadě",
								"Zrušení");
						}
					}
				} else {
					chyba(max);
				}
			}
		}
	}

	private void dokladDenikZrusBezKontroly(TableRowDoklad d) {
		if ((d.getPCDAL() == null && d.getPCMD() == null)
			|| OKFceOKbaseOne.isDotazANO_NE(
				hlavniOkno, "Doklad je párován s jinými doklady.\nZrušením tohoto dokladu se zruší i jeho párování.\nPřejete si pokračovat?",
				"Zrušení")) {
			// ok pokracuj, dojde i ke zruseni parovani
			Object
				ob = server.setDokladDenikZrus(d.getDokladId());
			if (ob instanceof Boolean && ((Boolean)ob).booleanValue()) {
				// vse je ok
				posliUpdateDokladDenik(902, d);
			} else {
				chyba(ob);
			}
		}
	}

	final void dokladUzamcen() {
		OKFceOKbaseOne.getChyboveOkno(
			hlavniOkno, "Doklad nelze opravovat protože je uzamčen",
			"Oprava");
	}

	final void zobrazGrantSeznam() {
		OKInternalFrameLFrm
			frame = new OKInternalFrameLFrm(
				"Granty, dotace, dary - Seznam", Ikony.I_GRANT);
		Object
			data = server.getDokladSeznam(TypDokladu.getGrant());

		if (data instanceof TableData) {
			// je ok
			GrantPanelSeznam
				panel = new GrantPanelSeznam(frame, (TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		} else {
			chyba(data);
		}
	}

	final void zobrazGrantNovyDialog() {
		OKInternalFrameDFrm
			frame = new OKInternalFrameDFrm(
				8, "Granty, dotace, dary - Nový", Ikony.I_GRANT);

		frame.setPanel(new GrantDialogPanel(frame));
		showIFrameModalne(frame);
	}

	final void zobrazGrant(int stav, TableRowDoklad radek) {
		Grant grant = new Grant();

		if (stav != 1) {
			// existujici grant, nactu ho ze serveru
			Object
				ob = server.getGrantData(
					radek.getRada(), radek.getCislo(), radek.getObdobi());

			if (ob instanceof Grant) {
				grant = (Grant)ob;
			} else {
				chyba(ob);
				return;
			}
		}

		// master radek
		if (stav == 1) {
			Object
				ob = server.getMaxCisloDokladu(
					radek.getRada(), radek.getObdobi());
			if (ob instanceof Integer) {
				// ok
				Integer
					noveCislo = new Integer(((Integer)ob).intValue() + 1);
				radek.setCislo(noveCislo);
				grant.setMaster(radek);
			} else {
				chyba(ob);
				return;
			}
		} else if (stav == 6) {
			// kopie: novy grant s novym cislem, dale jako novy zaznam
			Object
				ob = server.getMaxCisloDokladu(
					radek.getRada(), radek.getObdobi());
			if (ob instanceof Integer) {
				// ok
				grant = new Grant();
				Integer
					noveCislo = new Integer(((Integer)ob).intValue() + 1);
				radek.setCislo(noveCislo);
				grant.setMaster(radek);
				stav = 1;
			} else {
				chyba(ob);
				return;
			}
		}

		OKInternalFrameDFrm
			frame = new OKInternalFrameDFrm(
				stav, "Granty, dotace, dary", Ikony.I_GRANT);
		GrantPanel
			panel = new GrantPanel(frame, grant);

		frame.setPanel(panel);
		showIFrame(frame);
	}

	final void grantOpravaUloz(Grant grant) {
		Object
			opravenyGrant = server.setGrantOprav(grant);

		if (opravenyGrant instanceof Grant) {
			posliUpdateGrant(2, (Grant)opravenyGrant);
		} else {
			chyba(opravenyGrant);
		}
	}

	final void grantNovyUloz(Grant grant) {
		Object
			novyG = server.setGrantNovy(grant);

		if (novyG instanceof Grant) {
			posliUpdateGrant(1, (Grant)novyG);
		} else {
			chyba(novyG);
		}
	}

	private void posliUpdateGrant(int stav, Grant g) {
		DokladDenik
			dd = new DokladDenik();
		dd.setDoklad(g.getMaster());

		Iterator
			iter = g.getZruseneDetaily().getIterator();
		while (iter.hasNext()) {
			TableRowDenik
				radek = (TableRowDenik)iter.next();
			dd.getDoklad().setDokladId(radek.getDokladId());
			dd.setDenik(new TableData());
			dd.getDenik().addTableRow(radek);
			posliUpdateDokladDenik(902, dd);
		}

		Iterator
			iter1 = g.getDetail().getIterator();
		while (iter1.hasNext()) {
			TableRowGrant
				radek = (TableRowGrant)iter1.next();
			dd.getDoklad().setDokladId(radek.getDokladId());
			dd.getDoklad().setCastka(radek.getCastka());
			dd.getDoklad().setCastkaCM(radek.getCastkaCM());
			dd.getDoklad().setDSplat(radek.getDSplat());
			dd.setDenik(new TableData());
			dd.getDenik().addTableRow(radek);
			if (radek.isNovy()) {
				posliUpdateDokladDenik(900, dd);
			} else {
				posliUpdateDokladDenik(901, dd);
			}
		}
	}

	final void zobrazPS() {
		// overim jestli neni zamceno prvni, nebo pomocne obdobi
		Object
			seznamObdobi = server.getObdobiSeznam();
		if (seznamObdobi instanceof TableData) {
			TableRowObdobi
				obdobiPO, obdobiNO;
			OKInternalFrameDFrm
				frame;

			if (((TableData)seznamObdobi).getRowCount() >= 2) {
				// je dostatek obdob
				// ze serveru nactu data denniku pro pomocne obdobi
				Object
					data = server.getPS();
				if (data instanceof TableData) {
					// ok
					obdobiPO = (TableRowObdobi)((TableData)seznamObdobi).getTableRow(0);
					obdobiNO = (TableRowObdobi)((TableData)seznamObdobi).getTableRow(1);

					frame = new OKInternalFrameDFrm(
						2,
						"Počáteční stavy účtů", Ikony.I_PS);
					if ("Z".equals(obdobiPO.getStav())) {
						frame = new OKInternalFrameDFrm(
							3,
							"Počáteční stavy účtů", Ikony.I_PS);
					}
					PSPanel
						panel = new PSPanel(
							frame, (TableData)data, obdobiNO, obdobiPO);

					frame.setPanel(panel);
				} else {
					chyba(data);
					return;
				}
			} else {
				// novy uzivatel, zatim neni zadne obdobi
				frame = new OKInternalFrameDFrm(
					1, "Počáteční stavy účtů", Ikony.I_PS);

				// obdobi bez jmena
				obdobiPO = new TableRowObdobi();
				obdobiNO = new TableRowObdobi();

				// nove obdobi dostane stav "O" a poznamku
				obdobiNO.setStav("O");
				obdobiNO.setPozn("Najetí systému. První účetní období.");

				PSPanel
					panel = new PSPanel(
						frame, new TableData(),	obdobiNO, obdobiPO);

				frame.setPanel(panel);
			}

			OKInternalFrameOKbaseOne
				existujici = hlavniOkno.getIFrameDleObsahu(PSPanel.class);

			if (existujici == null) {
				showIFrame(frame);
			} else {
				hlavniOkno.setAktivniOkno(existujici);
			}
		} else {
			// chyba
			chyba(seznamObdobi);
		}
	}

	final void pSOpravaUloz(PocatecniStavy data) {
		Object
			vysledek = server.setPSOprava(data);

		if (vysledek instanceof PocatecniStavy) {
			// je ok

			// detaily k akcim
			Iterator
				iter = ((PocatecniStavy)vysledek).getZrusenePolozky().getIterator();
			while (iter.hasNext()) {
				TableRowDenik
					radek = (TableRowDenik)iter.next();
				DokladDenik
					jedenPS = new DokladDenik();
				jedenPS.getDoklad().setDokladId(radek.getDokladId());
				if (jedenPS instanceof DokladDenik) {
					posliUpdateDokladDenik(902, jedenPS);
				}
			}

			Iterator
				iter1 = ((PocatecniStavy)vysledek).getOpravenePolozky().getIterator();
			while (iter1.hasNext()) {
				TableRowDenik
					radek = (TableRowDenik)iter1.next();
				Object
					jedenPS = server.getDokladDenik(radek.getDokladId());
				if (jedenPS instanceof DokladDenik) {
					posliUpdateDokladDenik(901, (DokladDenik)jedenPS);
				}
			}

			Iterator
				iter2 = ((PocatecniStavy)vysledek).getNovePolozky().getIterator();
			while (iter2.hasNext()) {
				TableRowDenik
					radek = (TableRowDenik)iter2.next();
				Object
					jedenPS = server.getDokladDenik(radek.getDokladId());
				if (jedenPS instanceof DokladDenik) {
					posliUpdateDokladDenik(900, (DokladDenik)jedenPS);
				}
			}
		} else {
			chyba(vysledek);
		}
	}

	final void pSNovyUloz(PocatecniStavy data) {
		Object
			vysledek = server.setPSNovy(data);

		if (vysledek instanceof PocatecniStavy) {
			// je ok

			// detaily k akcim
			Iterator
				iter = ((PocatecniStavy)vysledek).getNovePolozky().getIterator();
			while (iter.hasNext()) {
				TableRowDenik
					radek = (TableRowDenik)iter.next();
				Object
					jedenPS = server.getDokladDenik(radek.getDokladId());
				if (jedenPS instanceof DokladDenik) {
					posliUpdateDokladDenik(900, (DokladDenik)jedenPS);
				}
			}

			// update seznamu obdobi
			posliUpdateObdobi(1, ((PocatecniStavy)vysledek).getPomocneObdobi());
			posliUpdateObdobi(1, ((PocatecniStavy)vysledek).getPrvniObdobi());
		} else {
			chyba(vysledek);
		}
	}

	final void primyVstupRozdelitDenikUloz(RozdelitDenik ob) {
		Object
			novaP = server.setDenikNovy(ob.getNovaPolozka());
		if (novaP instanceof TableRowPrimyVstup) {
			// zapis ok, pokracuj

			Object
				staraP = server.setDenikOprav(ob.getStaraPolozka());
			if (staraP instanceof Boolean && ((Boolean)staraP).booleanValue()) {
				// vse proslo podle planu
				// posilam klientum hlaseni o zavedeni nove polozky a zmene puvodni
				posliUpdatePrimyVstup(2, ob.getStaraPolozka());
				posliUpdatePrimyVstup(1, ob.getNovaPolozka());
			} else {
				chyba(staraP);
			}
		} else {
			chyba(novaP);
		}
	}

	private TableRowPrimyVstup najdiPVDleId(TableData data, Long id) {
		// prehleda TableData a hleda radek se zadanym id dokladu
		Iterator iter = data.getIterator();
		while (iter.hasNext()) {
			TableRowPrimyVstup
				radek = (TableRowPrimyVstup)iter.next();
			if (id.longValue() == radek.getDokladId().longValue()) {
				return radek;
			}
		}
		return null;
	}

	final void nastaveniUloz(NastaveniData data) {
		Nastaveni.isUkladat = data.isUkladat();
		Nastaveni.isViceOken = data.isViceOken();
		hlavniOkno.povolitViceOken(data.isViceOken());
	}

	final void zobrazDokladDenikQBE(int transakce) {
		OKInternalFrameDFrm
			frame = new OKInternalFrameDFrm(
				4, "Doklad - Hledání", Ikony.I_DOKLADY);
		DokladDenik
			data = new DokladDenik();
		DDQBEPanel
			panel = new DDQBEPanel(frame, data, transakce);

		frame.setPanel(panel);
		showIFrame(frame);
	}

	final void zobrazFakturaSeznamQBE(DokladDenik params) {
		Object
			data = server.getDokladSeznamQBE(TypDokladu.getFaktura(), params);

		if (data instanceof TableData) {
			// je ok
			OKInternalFrameLFrm
				frame = new OKInternalFrameLFrm(
					"Faktura - Seznam (filtr)", Ikony.I_FAKTURA);
			FakturaPanelSeznamHlavni
				panel = new FakturaPanelSeznamHlavni(frame, (TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		} else {
			chyba(data);
		}
	}

	final void fakturaNovyNulovy(TableRowDoklad row) {
		Faktura faktura = new Faktura();
		faktura.setDoklad(row);
		faktura.setDefaults();
		Date dnes = new Date();
		if (faktura.getDoklad().getDVystav() == null) {
			faktura.getDoklad().setDVystav(dnes);
		}
		if (faktura.getDoklad().getDUskut() == null) {
			faktura.getDoklad().setDUskut(dnes);
		}
		if (faktura.getDoklad().getDSplat() == null) {
			faktura.getDoklad().setDSplat(dnes);
		}

		Object
			cislo = server.getMaxCisloDokladu(
				row.getRada(), row.getObdobi());
		if (cislo instanceof Integer) {
			// je ok
			Integer
				noveCislo =
					new Integer(
						((Integer)cislo).intValue() + 1);
			faktura.getDoklad().setCislo(noveCislo);

			dokladDenikNovyUloz(faktura);
		} else {
			chyba(cislo);
		}
	}
}
