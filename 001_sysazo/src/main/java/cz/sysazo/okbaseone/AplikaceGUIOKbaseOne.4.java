package cz.sysazo.okbaseone;
import cz.sysazo.lib.gui.aplikace.AplikaceGUI;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.panely.BUcetUJPanel;
import cz.sysazo.okbaseone.panely.BUcetUJPanelSeznam;
import cz.sysazo.okbaseone.panely.BlokaceAuditPanelSeznam;
import cz.sysazo.okbaseone.panely.CPokladnaPanel;
import cz.sysazo.okbaseone.panely.DokladPrimyPanelSeznam;
import cz.sysazo.okbaseone.panely.PrimyVstupPanelSeznam;
import cz.sysazo.okbaseone.panely.listenery.BUcetUJListener;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDDialogPanel;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDPanel;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDPanelSeznamHlavni;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDUhradaDialogPanel;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDUhradaPanel;
import cz.sysazo.okbaseone.panely.primyVstup.PVRozdelitDenikPanel;
import cz.sysazo.okbaseone.panely.primyVstup.PVZmenitAkcePanel;
import cz.sysazo.okbaseone.panely.primyVstup.PVZmenitUcetSAPanel;
import cz.sysazo.okbaseone.server.Server;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Hlavní třída aplikace GUI.
*/
public class AplikaceGUIOKbaseOne extends AplikaceGUI implements Konstanty, KonstantyTextove, Ikony
{

	private static Server server;

	OKFrameHlavniOkno hlavniOkno;

	private ArrayList bUcetUJListeners = new ArrayList();

	final void zobrazCPokladna(int stav, TableRowCPokladnaView radek)
	{
		if (stav == 1)
		{
			radek = new TableRowCPokladnaView();
			if (GlobalniData.getCRada('P', 0).getRowCount() > 0)
			{
				radek.setRadaPrijem(((TableRowCRada) GlobalniData.getCRada('P', 0).getTableRow(0)).getKod());
			}
			radek.setRadaVydej(radek.getRadaPrijem());
		}
		else if (stav == 6)
		{
			TableRowCPokladnaView stary = radek;
			radek = (TableRowCPokladnaView) radek.clone();
			stav = 1;
		}
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "\u010c\u00edseln\u00edk pokladen - Detail", Ikony.I_CISELNIKY);
		CPokladnaPanel panel = new CPokladnaPanel(frame, radek);
		frame.setPanel(panel);
		switch (stav)
		{
			case 1 :
				frame.setTitle("\u010c\u00edseln\u00edk pokladen - Nov\u00fd");
				break;
			case 2 :
				frame.setTitle("\u010c\u00edseln\u00edk pokladen - Oprava");
				break;
		}
		showIFrame(frame);
	}

	final void cPokladnaNovyUloz(TableRowCPokladnaView radek)
	{
		Object novaP = server.setCPokladnaNovy(radek);
		if (novaP instanceof TableRowCPokladnaView)
		{
			posliUpdateCPokladna(213, (TableRowCPokladnaView) novaP);
		}
		else
		{
			chyba(novaP);
		}
	}

	final void cPokladnaOpravaUloz(TableRowCPokladnaView radek)
	{
		Object ob = server.setCPokladnaOprav(radek);
		if (ob instanceof Boolean && (Boolean) ob)
		{
			posliUpdateCPokladna(216, radek);
		}
		else
		{
			chyba(ob);
		}
	}

	final void cPokladnaZrus(TableRowCPokladnaView radek)
	{
		if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybran\u00fd z\u00e1znam vymazat z datab\u00e1ze?",
				"\u010c\u00edseln\u00edk pokladen - Zru\u0161en\u00ed"))
		{
			Object ob = server.setCPokladnaZrus(radek.getKod());
			if (ob instanceof Boolean && (Boolean) ob)
			{
				posliUpdateCPokladna(217, radek);
			}
			else
			{
				chyba(ob);
			}
		}
	}

	final void zobrazPokladniDokladSeznam()
	{
		OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Pokladn\u00ed doklad - Seznam", I_POKLADNI_DOKLAD);
		Object data = server.getDokladSeznam(TypDokladu.getPokladniDoklad());
		if (data instanceof TableData)
		{
			PDPanelSeznamHlavni panel = new PDPanelSeznamHlavni(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazPokladniDokladSeznamQBE(DokladDenik params)
	{
		Object data = server.getDokladSeznamQBE(TypDokladu.getPokladniDoklad(), params);
		if (data instanceof TableData)
		{
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Pokladn\u00ed doklad - Seznam (filtr)", I_POKLADNI_DOKLAD);
			PDPanelSeznamHlavni panel = new PDPanelSeznamHlavni(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazPokladniDokladDialog(boolean nulovy)
	{
		if (GlobalniData.getCPokladna().getRowCount() > 0)
		{
			OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "Pokladn\u00ed doklad - Nov\u00fd", I_POKLADNI_DOKLAD);
			frame.setPanel(new PDDialogPanel(frame, nulovy));
			showIFrameModalne(frame);
		}
		else
		{
			OKFceOKbaseOne.getChyboveOkno(hlavniOkno,
					"Nem\u00e1te zad\u00e1nu \u017e\u00e1dnou pokladnu. Zadejte ji v Nastaven\u00ed - Pokladny, ",
					"Chyb\u00ed pokladna");
		}
	}

	// stav - režim okna (1 nový, 6 duplikace, jinak zobrazení existujícího)
	// ob - PokladniDoklad nebo dokladId
	final void zobrazPokladniDoklad(int stav, Object ob)
	{
		PokladniDoklad pd = new PokladniDoklad();
		if (ob instanceof PokladniDoklad)
		{
			pd = (PokladniDoklad) ob;
			if (stav != 1)
			{
				// načtu doklad znovu ze serveru
				Object obj = server.getDokladDenik(pd.getDoklad().getDokladId());
				if (obj instanceof DokladDenik)
				{
					pd = new PokladniDoklad((DokladDenik) obj);
				}
				else
				{
					chyba(obj);
					return;
				}
			}
		}
		else if (ob instanceof Long)
		{
			Object obj = server.getDokladDenik((Long) ob);
			if (obj instanceof DokladDenik)
			{
				pd = new PokladniDoklad((DokladDenik) obj);
			}
			else
			{
				chyba(obj);
				return;
			}
		}
		if (stav == 1)
		{
			// přidání nového dokladu
			pd.setDefaults();
			if (pd.isPrijaty())
			{
				pd.getDoklad().setRada(pd.getPokladna().getRadaPrijem());
			}
			else
			{
				pd.getDoklad().setRada(pd.getPokladna().getRadaVydej());
			}
			// zjistím nejvyšší číslo dokladu
			Object cislo = server.getMaxCisloDokladu(pd.getDoklad().getRada(), pd.getDoklad().getObdobi());
			if (cislo instanceof Integer)
			{
				Integer noveCislo = new Integer(((Integer) cislo).intValue() + 1);
				pd.getDoklad().setCislo(noveCislo);
			}
			else
			{
				chyba(cislo);
			}
		}
		else if (stav == 6)
		{
			// duplikace dokladu
			pd.setDefaults();
			if (pd.isPrijaty())
			{
				pd.getDoklad().setRada(pd.getPokladna().getRadaPrijem());
			}
			else
			{
				pd.getDoklad().setRada(pd.getPokladna().getRadaVydej());
			}
			// zjistím nejvyšší číslo dokladu
			Object cislo = server.getMaxCisloDokladu(pd.getDoklad().getRada(), pd.getDoklad().getObdobi());
			if (cislo instanceof Integer)
			{
				Integer noveCislo = new Integer(((Integer) cislo).intValue() + 1);
				pd.getDoklad().setCislo(noveCislo);
				stav = 1;
			}
			else
			{
				chyba(cislo);
			}
		}
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Pokladn\u00ed doklad", Ikony.I_POKLADNI_DOKLAD);
		PDPanel panel = new PDPanel(frame, pd);
		frame.setPanel(panel);
		showIFrame(frame);
	}

	// vytvoření nového dokladu s daty z patřičného dokladu a z dokladů k úhradě
	final void zobrazPokladniDokladUhradaNovy(PokladniDoklad pd)
	{
		// nastav řadu dokladu
		if (pd.isPrijaty())
		{
			pd.getDoklad().setRada(pd.getPokladna().getRadaPrijem());
		}
		else
		{
			pd.getDoklad().setRada(pd.getPokladna().getRadaVydej());
		}
		pd.getDoklad().setDVystav(new Date());
		pd.getDoklad().setObdobi(GlobalniData.getObdobi(pd.getDoklad().getDVystav()));

		Object ob = server.getMaxCisloDokladu(pd.getDoklad().getRada(), pd.getDoklad().getObdobi());
		if (ob instanceof Integer)
		{
			OKInternalFrameDFrm frame = new OKInternalFrameDFrm(1, pd.getTitulek(1), Ikony.I_POKLADNI_DOKLAD);

			Integer noveCislo = new Integer(((Integer) ob).intValue() + 1);
			pd.getDoklad().setCislo(noveCislo);

			// vypočti dohromady
			double suma = 0;
			double suma2 = 0; // cizí měna
			Iterator iter = pd.getUhrady().getIterator();
			while (iter.hasNext())
			{
				TableRowDoklad radek = (TableRowDoklad) iter.next();
				suma += (radek.getCastka() - radek.getZapl());
				suma2 += (radek.getCastkaCM() - radek.getZaplCM());
			}
			pd.getDoklad().setCastka(new Double(suma));
			pd.getDoklad().setCastkaCM(new Double(suma2));
			pd.getDoklad().setZapl(new Double(0));
			pd.getDoklad().setZaplCM(new Double(0));

			// doplním hrazené doklady
			Iterator iter1 = pd.getUhrady().getIterator();
			while (iter1.hasNext())
			{
				Object hd = server.getDokladDenik(((TableRowDoklad) iter1.next()).getDokladId());
				if (hd instanceof DokladDenik)
				{
					pd.addHrazenyDoklad((DokladDenik) hd);
				}
				else
				{
					chyba(hd);
					return;
				}
			}

			PDUhradaPanel panel = new PDUhradaPanel(frame, pd);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(ob);
		}
	}

	final void pokladniDokladOpravaUloz(DokladDenik pd)
	{
		Object ob = server.setDokladDenikOprav(pd);
		if (ob instanceof Boolean && (Boolean) ob)
		{
			posliUpdateDokladDenik(901, pd);
		}
		else
		{
			chyba(ob);
		}
	}

	final void pokladniDokladNovyUloz(DokladDenik pd)
	{
		Object novyPD = server.setDokladDenikNovy(pd);
		if (novyPD instanceof DokladDenik)
		{
			posliUpdateDokladDenik(900, (DokladDenik) novyPD);
		}
		else
		{
			chyba(novyPD);
		}
	}

	final void zobrazPokladniDokladUhradaDialog(PokladniDoklad pd)
	{
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(4, pd.getTitulek(1) + " (" + "Doklady k \u00fahrad\u011b" + ")", Ikony.I_POKLADNI_DOKLAD);
		PDUhradaDialogPanel panel = new PDUhradaDialogPanel(frame, pd);
		frame.setPanel(panel);
		showIFrame(frame);
	}

	final void zobrazBUcetUJSeznam()
	{
		OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Vlastn\u00ed bankovn\u00ed \u00fa\u010dty - Seznam", I_BUCTY_UJ);
		Object data = server.getBUcetUJSeznam();
		if (data instanceof TableData)
		{
			BUcetUJPanelSeznam panel = new BUcetUJPanelSeznam(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazBUcetUJ(int stav, TableRowBUcetUJView bUcet)
	{
		if (stav == 1)
		{
			Object ob = server.getMaxPoradiBUcetUJ();
			if (ob instanceof Integer)
			{
				bUcet = new TableRowBUcetUJView();
				bUcet.setPoradi(new Integer(((Integer) ob).intValue() + 10));
				if (GlobalniData.getCRada('B', 0).getRowCount() > 0)
				{
					bUcet.setRada(((TableRowCRada) GlobalniData.getCRada('B', 0).getTableRow(0)).getKod());
				}
			}
			else
			{
				chyba(ob);
			}
		}
		else if (stav == 6)
		{
			Object ob = server.getMaxPoradiBUcetUJ();
			if (ob instanceof Integer)
			{
				TableRowBUcetUJView stary = bUcet;
				bUcet = (TableRowBUcetUJView) stary.clone();
				bUcet.setBUcetUJId(null);
				bUcet.setPoradi(new Integer(((Integer) ob).intValue() + 10));
				stav = 1;
			}
			else
			{
				chyba(ob);
			}
		}
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Vlastn\u00ed bankovn\u00ed \u00fa\u010dty", Ikony.I_BUCTY_UJ);
		BUcetUJPanel panel = new BUcetUJPanel(frame, bUcet);
		frame.setPanel(panel);
		switch (stav)
		{
			case 1 :
				frame.setTitle("Vlastn\u00ed bankovn\u00ed \u00fa\u010dty - Nov\u00fd");
				break;
			case 2 :
				frame.setTitle("Vlastn\u00ed bankovn\u00ed \u00fa\u010dty - Oprava");
				break;
		}
		showIFrame(frame);
	}

	final void bUcetUJNovyUloz(TableRowBUcetUJView bUcet)
	{
		Object vysledek = server.setBUcetUJNovy(bUcet);
		if (vysledek instanceof TableRowBUcetUJView)
		{
			posliUpdateBUcetUJ(252, (TableRowBUcetUJView) vysledek);
		}
		else
		{
			chyba(vysledek);
		}
	}

	final void bUcetUJOpravaUloz(TableRowBUcetUJView bUcet)
	{
		Object ob = server.setBUcetUJOprav(bUcet);
		if (ob instanceof Boolean && (Boolean) ob)
		{
			posliUpdateBUcetUJ(255, bUcet);
		}
		else
		{
			chyba(ob);
		}
	}

	final void bUcetUJZrus(TableRowBUcetUJView bUcet)
	{
		if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybran\u00fd z\u00e1znam vymazat z datab\u00e1ze?",
				"Vlastn\u00ed bankovn\u00ed \u00fa\u010dty - Zru\u0161en\u00ed"))
		{
			Object ob = server.setBUcetUJZrus(bUcet.getBUcetUJId());
			if (ob instanceof Boolean && (Boolean) ob)
			{
				posliUpdateBUcetUJ(256, bUcet);
			}
			else
			{
				chyba(ob);
			}
		}
	}

	private void posliUpdateBUcetUJ(int akce, TableRowBUcetUJView data)
	{
		Iterator iter = bUcetUJListeners.iterator();
		while (iter.hasNext())
		{
			BUcetUJListener l = (BUcetUJListener) iter.next();
			l.updateBUcetUJ(akce, data);
		}
	}

	final void zobrazDokladySeznam()
	{
		Object data = server.getDokladSeznam(TypDokladu.getDoklady());
		if (data instanceof TableData)
		{
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Doklad - Seznam", I_DOKLADY);
			DokladPrimyPanelSeznam panel = new DokladPrimyPanelSeznam(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazDokladySeznamQBE(DokladDenik params)
	{
		Object data = server.getDokladSeznamQBE(TypDokladu.getDoklady(), params);
		if (data instanceof TableData)
		{
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Doklad - Seznam (filtr)", I_DOKLADY);
			DokladPrimyPanelSeznam panel = new DokladPrimyPanelSeznam(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazPrimyVstupSeznam()
	{
		OKInternalFrameLFrm frame = new OKInternalFrameLFrm("P\u0159\u00edm\u00fd vstup do den\u00edku - Seznam", I_PRIMY_VSTUP);
		Object data = server.getDenikSeznam();
		if (data instanceof TableData)
		{
			PrimyVstupPanelSeznam panel = new PrimyVstupPanelSeznam(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazPrimyVstupZmenitAkce(TableRowPrimyVstup radek)
	{
		if ("A".equals(radek.getUzamceno()))
		{
			OKFceOKbaseOne.getChyboveOkno(hlavniOkno,
					"Z\u00e1znam nelze upravovat proto\u017ee p\u0159\u00edslu\u0161n\u00fd doklad je uzam\u010den.",
					"Chyba");
		}
		else if ("Z".equals(GlobalniData.getObdobi(radek.getObdobi()).getStav()))
		{
			OKFceOKbaseOne.getChyboveOkno(hlavniOkno,
					"Z\u00e1znam nelze upravovat proto\u017ee p\u0159\u00edslu\u0161n\u00fd doklad je v uzav\u0159en\u00e9m obdob\u00ed.",
					"Chyba");
		}
		else
		{
			OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "P\u0159\u00edm\u00fd vstup do den\u00edku - Zm\u011bna akc\u00ed", Ikony.I_PRIMY_VSTUP);
			PVZmenitAkcePanel panel = new PVZmenitAkcePanel(frame, radek);
			frame.setPanel(panel);
			showIFrame(frame);
		}
	}

	final void zobrazPrimyVstupZmenitUcetSA(TableRowPrimyVstup radek)
	{
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(2, "P\u0159\u00edm\u00fd vstup do den\u00edku - Zm\u011bna \u00fa\u010dt\u016f", Ikony.I_PRIMY_VSTUP);
		PVZmenitUcetSAPanel panel = new PVZmenitUcetSAPanel(frame, radek);
		frame.setPanel(panel);
		showIFrame(frame);
	}

	final void zobrazPrimyVstupRozdelitDenik(TableRowPrimyVstup radek)
	{
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(2, "P\u0159\u00edm\u00fd vstup do den\u00edku - Rozd\u011blit den\u00edk", Ikony.I_PRIMY_VSTUP);
		PVRozdelitDenikPanel panel = new PVRozdelitDenikPanel(frame, radek);
		frame.setPanel(panel);
		showIFrame(frame);
	}

	final void primyVstupZrusitPolozku(TableRowPrimyVstup radek)
	{
		if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybran\u00fd z\u00e1znam vymazat z datab\u00e1ze?",
				"P\u0159\u00edm\u00fd vstup do den\u00edku - Zru\u0161en\u00ed"))
		{
			hlavniOkno.setChyba("Funkce nen\u00ed dostupn\u00e1");
		}
	}

	final void zobrazBlokaceAuditSeznam()
	{
		Object data = server.getDokladSeznam(TypDokladu.getBlokace());
		if (data instanceof TableData)
		{
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Blokace / audit - Seznam", I_BLOKACE_AUDIT);
			BlokaceAuditPanelSeznam panel = new BlokaceAuditPanelSeznam(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazBlokaceAuditSeznamQBE(DokladDenik params)
	{
		Object data = server.getDokladSeznamQBE(TypDokladu.getBlokace(), params);
		if (data instanceof TableData)
		{
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Blokace / audit - Seznam (filtr)", I_BLOKACE_AUDIT);
			BlokaceAuditPanelSeznam panel = new BlokaceAuditPanelSeznam(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void blokaceAuditUzamceni(TableRowDoklad dok)
	{
		if ("A".equals(dok.getUzamceno()))
		{
			return;
		}
		Object ob = server.setDokladUzamkni(dok.getDokladId());
		if (ob instanceof Boolean && (Boolean) ob)
		{
			dok.setUzamceno("A");
			posliUpdateDokladDenik(901, dok);
		}
		else
		{
			chyba(ob);
		}
	}

}
