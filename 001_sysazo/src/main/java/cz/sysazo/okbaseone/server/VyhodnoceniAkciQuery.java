/*
 * Builds action-evaluation reports from journal entries. A caller picks the report through nacti,
 * which runs one of four SQL selects over a date range, optionally limited to one kodCM, through
 * the shared database instance. The fetched rows land in this query's own row list (getRadky) and
 * are then folded one at a time into a new TableData of TableRowVyhodnoceniAkci rows. Each amount
 * is booked as revenue or cost from the account-chart type ("V" or "N") of its debit account
 * (usm/uam) and its credit account (usd/uad). Loading and folding share the row list, so each
 * report method reloads it before it folds.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci;
import cz.sysazo.okbaseone.data.VyhodnoceniAkci;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Each selected journal row is mapped to TableRowPrimyVstup through the column pairs registered in
 * the constructor.
 */
public class VyhodnoceniAkciQuery extends DatabaseQuery
{
	private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.server.query.VyhodnoceniAkciQuery");
	
	public VyhodnoceniAkciQuery()
	{
		// The row class given here must match the cast done in every report loop below.
		super(cz.sysazo.okbaseone.data.TableRowPrimyVstup.class);
		// Each column is registered under the same name on both sides; a column dropped here would
		// not reach the TableRowPrimyVstup rows, even though the SELECT lists still return it.
		this.addSloupec("dokladId", "dokladId");
		this.addSloupec("poradi", "poradi");
		this.addSloupec("castka", "castka");
		this.addSloupec("castkaCM", "castkaCM");
		this.addSloupec("text", "text");
		this.addSloupec("usm", "usm");
		this.addSloupec("uam", "uam");
		this.addSloupec("usd", "usd");
		this.addSloupec("uad", "uad");
		this.addSloupec("akce", "akce");
		this.addSloupec("akcePom", "akcePom");
		this.addSloupec("obdobi", "obdobi");
		this.addSloupec("typ","typ");
		this.addSloupec("rada","rada");
		this.addSloupec("cislo","cislo");
		this.addSloupec("dVystav","dVystav");
		this.addSloupec("dUskut","dUskut");
		this.addSloupec("uzamceno","uzamceno");
		this.addSloupec("kodCM","kodCM");
	}
	
	/**
	 * Loads every journal line with a non-null akce whose dUskut lies in the inclusive range
	 * dataOd..dataDo, ordered by dUskut.
	 */
	private void nactiAkci(Date dataOd, Date dataDo)
		throws Exception
	{
		// The { OJ ... } form is the ODBC outer-join escape, so journal lines are kept even
		// without a matching a_doklad row. Dates are formatted as yyyy-MM-dd literals, so any time
		// of day in dataOd or dataDo is dropped.
		String prikaz = "SELECT a_denik.dokladId,poradi,a_denik.castka,a_denik.castkaCM,a_denik.text,usm,uam,usd,uad,akce,akcePom,a_doklad.obdobi,typ,rada,cislo,dvystav,duskut,uzamceno, kodCM FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE dUskut >= '"
			+ new SimpleDateFormat("yyyy-MM-dd").format(dataOd) + "' AND dUskut <= '" 
			+ new SimpleDateFormat("yyyy-MM-dd").format(dataDo) + "'"
			+ " AND akce IS NOT NULL"
			+ " ORDER BY duskut";
			
		this.setPrikaz(prikaz);
		// executeQuery fills this object's row list, which the report methods read straight after.
		DatabazeOKbaseOne.getInstance().executeQuery(this);
	}

	private void nactiAkciCM(Date dataOd, Date dataDo, String kodCM)
		throws Exception
	{
		// Single quotes in kodCM are doubled so the value stays inside its SQL string literal; a
		// null kodCM would throw here, but callers only pass it when it is non-null.
		String prikaz = "SELECT a_denik.dokladId,poradi,a_denik.castka,a_denik.castkaCM,a_denik.text,usm,uam,usd,uad,akce,akcePom,a_doklad.obdobi,typ,rada,cislo,dvystav,duskut,uzamceno,kodCM FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE dUskut >= '"
			+ new SimpleDateFormat("yyyy-MM-dd").format(dataOd) + "' AND dUskut <= '" 
			+ new SimpleDateFormat("yyyy-MM-dd").format(dataDo) + "'"
			+ " AND akce IS NOT NULL AND kodCM = '" + kodCM.replace("'", "''") + "'"
			+ " ORDER BY duskut";
			
		this.setPrikaz(prikaz);
		DatabazeOKbaseOne.getInstance().executeQuery(this);
	}
	
	/**
	 * Same as nactiAkci, but also requires akcePom, which the combined two-action report keys on.
	 */
	private void nactiAkci2(Date dataOd, Date dataDo)
		throws Exception
	{
		String prikaz = "SELECT a_denik.dokladId,poradi,a_denik.castka,a_denik.castkaCM,a_denik.text,usm,uam,usd,uad,akce,akcePom,a_doklad.obdobi,typ,rada,cislo,dvystav,duskut,uzamceno, kodCM FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE dUskut >= '"
			+ new SimpleDateFormat("yyyy-MM-dd").format(dataOd) + "' AND dUskut <= '" 
			+ new SimpleDateFormat("yyyy-MM-dd").format(dataDo) + "'"
			+ " AND akce IS NOT NULL AND akcePom IS NOT NULL"
			+ " ORDER BY duskut";
			
		this.setPrikaz(prikaz);
		DatabazeOKbaseOne.getInstance().executeQuery(this);
	}

	/**
	 * Combines both filters: akce and akcePom must be present and kodCM must match.
	 */
	private void nactiAkci2CM(Date dataOd, Date dataDo, String kodCM)
		throws Exception
	{
		String prikaz = "SELECT a_denik.dokladId,poradi,a_denik.castka,a_denik.castkaCM,a_denik.text,usm,uam,usd,uad,akce,akcePom,a_doklad.obdobi,typ,rada,cislo,dvystav,duskut,uzamceno,kodCM FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE dUskut >= '"
			+ new SimpleDateFormat("yyyy-MM-dd").format(dataOd) + "' AND dUskut <= '" 
			+ new SimpleDateFormat("yyyy-MM-dd").format(dataDo) + "'"
			+ " AND akce IS NOT NULL AND akcePom IS NOT NULL AND kodCM = '" + kodCM.replace("'", "''") + "'"
			+ " ORDER BY duskut";
			
		this.setPrikaz(prikaz);
		DatabazeOKbaseOne.getInstance().executeQuery(this);
	}
	
	public Object nacti(VyhodnoceniAkci vyhod)
	{
		// typ 0 selects the detailed report, 1 the summary, and any other value the combined
		// akce/akcePom report.
		if (0 == vyhod.getTyp())
		{
			return nactiDetailni(vyhod);
		}
		else if (1 == vyhod.getTyp())
		{
			return nactiSouctova(vyhod);
		}
		else
		{
			return nactiSNahradni(vyhod);
		}
	}
	
	/**
	 * Returns either the filled TableData or a ChybaDB when loading fails, so callers must check
	 * the returned type.
	 */
	public Object nactiDetailni(VyhodnoceniAkci vyhod)
	{
		TableData vysledek = new TableData();
		try
		{
			// nacti data - pokud je zaskrtnuta CM, pouzij kodCM
			if (vyhod.getKodCM() == null)
			{
				nactiAkci(vyhod.getPocatek(), vyhod.getKonec());
			}
			else
			{
				nactiAkciCM(vyhod.getPocatek(), vyhod.getKonec(), vyhod.getKodCM());
			}
		}
		catch (Exception e)
		{
			logger.error("Chyba pri zjistovani vyhodnoceni akci", e);
			// A database failure is logged and handed back as a value rather than thrown.
			return new ChybaDB(e);
		}
		
		// Rows come back sorted by dUskut, so result rows appear in the order each action is first
		// met with non-zero movement.
		for (int i = 0; i < this.getRadky().size(); i++)
		{
			cz.sysazo.okbaseone.data.TableRowPrimyVstup denik = 
				(cz.sysazo.okbaseone.data.TableRowPrimyVstup)this.getRadky().get(i);
			this.pridejRadek(vysledek, denik, vyhod);
		}
		return vysledek;
	}

	/**
	 * Loads the same rows as the detailed report and differs only in how rows are merged by action
	 * prefix.
	 */
	public Object nactiSouctova(VyhodnoceniAkci vyhod)
	{
		TableData vysledek = new TableData();
		try
		{
			// nacti data - pokud je zaskrtnuta CM, pouzij kodCM
			if (vyhod.getKodCM() == null)
			{
				nactiAkci(vyhod.getPocatek(), vyhod.getKonec());
			}
			else
			{
				nactiAkciCM(vyhod.getPocatek(), vyhod.getKonec(), vyhod.getKodCM());
			}
		}
		catch (Exception e)
		{
			logger.error("Chyba pri zjistovani vyhodnoceni akci", e);
			return new ChybaDB(e);
		}
		
		for (int i = 0; i < this.getRadky().size(); i++)
		{
			cz.sysazo.okbaseone.data.TableRowPrimyVstup denik = 
				(cz.sysazo.okbaseone.data.TableRowPrimyVstup)this.getRadky().get(i);
			this.pridejRadekSouctovy(vysledek, denik, vyhod);
		}
		return vysledek;
	}
	
	/**
	 * Uses the stricter loaders, so only lines carrying both action numbers reach pridejRadek2.
	 */
	public Object nactiSNahradni(VyhodnoceniAkci vyhod)
	{
		TableData vysledek = new TableData();
		try
		{
			// nacti data - pokud je zaskrtnuta CM, pouzij kodCM
			if (vyhod.getKodCM() == null)
			{
				nactiAkci2(vyhod.getPocatek(), vyhod.getKonec());
			}
			else
			{
				nactiAkci2CM(vyhod.getPocatek(), vyhod.getKonec(), vyhod.getKodCM());
			}
		}
		catch (Exception e)
		{
			logger.error("Chyba pri zjistovani vyhodnoceni akci", e);
			return new ChybaDB(e);
		}
		
		for (int i = 0; i < this.getRadky().size(); i++)
		{
			cz.sysazo.okbaseone.data.TableRowPrimyVstup denik = 
				(cz.sysazo.okbaseone.data.TableRowPrimyVstup)this.getRadky().get(i);
			this.pridejRadek2(vysledek, denik, vyhod);
		}
		return vysledek;
	}
	
	//<editor-fold defaultstate="collapsed" desc="Kombinovani akci 1 a 2">
	private void pridejRadek2(TableData vysledek, TableRowPrimyVstup denik, VyhodnoceniAkci vyhod)
	{
		// preskoc, pokud nejsou zadana 2 cisla akci
		if ((denik.getAkce() == null) || (denik.getAkcePom() == null)) return;
		
		// pro jednodussi zpracovani  rozvrhu
		TableRowCRozvrh ucetMD = GlobalniData.getCRozvrh(denik.getUsm(), denik.getUam());
		// Looks up the chart entries for the debit and credit accounts; only their type decides
		// the booking.
		TableRowCRozvrh ucetD = GlobalniData.getCRozvrh(denik.getUsd(), denik.getUad());
		Double castka = denik.getCastka();
		// With a kodCM set, the castkaCM amount is summed instead of castka.
		if (vyhod.getKodCM() != null)
		{
			castka = denik.getCastkaCM();
		}
		
		// pokud el. akce existuje, pricti tam; jinak vloz novou
		Iterator iter = vysledek.getIterator();
		// Linear search for a row with the same akce and akce2 pair; the cost grows with the
		// number of rows already built.
		while (iter.hasNext())
		{
			cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci existujici =
				(cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci)iter.next();
			
			// pokud najde, uprav a dej preč
			if ((existujici.getAkce() != null) && (existujici.getAkce2() != null))
			{
				// Only costs are tracked here: debit on an "N" account adds, credit on an "N"
				// account subtracts. For example, 500 debited to an "N" account and credited to a
				// non-"N" account gives +500.
				if (existujici.getAkce().equals(denik.getAkce()) && existujici.getAkce2().equals(denik.getAkcePom()))
				{
					// MD prictu; D odectu; jine ignoruji
					if ("N".equals(ucetMD.getTyp()))
					{
						existujici.prictiNaklady(castka);
					}
					if ("N".equals(ucetD.getTyp()))
					{
						existujici.odectiNaklady(castka);
					}
					// Once an entry is booked into an existing row, no new row is created.
					return;
				}
			}
		}
		
		// jinak vytvor novou akci
		cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci jednaAkce =
			new cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci(denik.getAkce(), 
			"", new Double(0.0), new Double(0.0), denik.getAkcePom(), "");
		
		// MD prictu; D odectu; jine ignoruji
		if ("N".equals(ucetMD.getTyp()))
		{
			jednaAkce.prictiNaklady(castka);
		}
		if ("N".equals(ucetD.getTyp()))
		{
			jednaAkce.odectiNaklady(castka);
		}
		
		// pridej jen radky s nenulovymi naklady
		if (jednaAkce.getNaklady()!=null && jednaAkce.getNaklady() != 0)
		{
			// A new pair is kept only when its net cost is non-zero; an entry with "N" on both
			// sides nets 0 and is dropped.
			vysledek.addTableRow(jednaAkce);
		}
	}
	//</editor-fold>
	
	//<editor-fold defaultstate="collapsed" desc="Detailni">
	private void pridejRadek(TableData vysledek, TableRowPrimyVstup denik, VyhodnoceniAkci vyhod)
	{
		// preskoc, pokud neni zadano cislo akce
		if (denik.getAkce() == null) return;
		
		// pro jednodussi zpracovani  rozvrhu
		TableRowCRozvrh ucetMD = GlobalniData.getCRozvrh(denik.getUsm(), denik.getUam());
		// Debit and credit chart entries decide whether the amount counts as revenue, cost, or
		// both.
		TableRowCRozvrh ucetD = GlobalniData.getCRozvrh(denik.getUsd(), denik.getUad());
		// castkaCM replaces castka when the report is limited to one kodCM.
		Double castka = denik.getCastka();
		if (vyhod.getKodCM() != null)
		{
			castka = denik.getCastkaCM();
		}
		
		// pokud el. akce existuje, pricti tam; jinak vloz novou
		Iterator iter = vysledek.getIterator();
		// Matches on akce alone; akcePom is copied into new rows but not compared.
		while (iter.hasNext())
		{
			cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci existujici =
				(cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci)iter.next();
			
			// pokud najde, uprav a dej preč
			if ((existujici.getAkce() != null))
			{
				if (existujici.getAkce().equals(denik.getAkce()))
				{
					// podle rozvrhu zaloc do vynosy/naklady
					if ("V".equals(ucetD.getTyp()))
					{
						// Credit to a "V" account adds revenue, debit subtracts it; debit to an
						// "N" account adds cost, credit subtracts it. For example, 1000 debited to
						// "N" and credited to "V" gives cost +1000 and revenue +1000.
						existujici.prictiVynosy(castka);
					}
					if ("V".equals(ucetMD.getTyp()))
					{
						existujici.odectiVynosy(castka);
					}
					if ("N".equals(ucetMD.getTyp()))
					{
						existujici.prictiNaklady(castka);
					}
					if ("N".equals(ucetD.getTyp()))
					{
						existujici.odectiNaklady(castka);
					}
					return;
				}
			}
		}
		
		// jinak vytvor novou akci
		cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci jednaAkce =
			new cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci(denik.getAkce(), 
			"", new Double(0.0), new Double(0.0), denik.getAkcePom(), "");
		
		// podle rozvrhu zaloc do vynosy/naklady
		if ("V".equals(ucetD.getTyp()))
		{
			jednaAkce.prictiVynosy(castka);
		}
		if ("V".equals(ucetMD.getTyp()))
		{
				jednaAkce.odectiVynosy(castka);
		}
		if ("N".equals(ucetMD.getTyp()))
		{
			jednaAkce.prictiNaklady(castka);
		}
		if ("N".equals(ucetD.getTyp()))
		{
			jednaAkce.odectiNaklady(castka);
		}
		
		// pridej jen radky s pohybem
		if (jednaAkce.maPohyb())
		{
			// maPohyb decides whether the new action row is kept.
			vysledek.addTableRow(jednaAkce);
		}
	}
	//</editor-fold>
	
	//<editor-fold defaultstate="collapsed" desc="Souctova">
	private void pridejRadekSouctovy(TableData vysledek, TableRowPrimyVstup denik, VyhodnoceniAkci vyhod)
	{
		// preskoc, pokud neni zadano cislo akce
		if (denik.getAkce() == null) return;
		
		// pro jednodussi zpracovani  rozvrhu
		TableRowCRozvrh ucetMD = GlobalniData.getCRozvrh(denik.getUsm(), denik.getUam());
		// The booking rules match the detailed report; only the merging afterwards differs.
		TableRowCRozvrh ucetD = GlobalniData.getCRozvrh(denik.getUsd(), denik.getUad());
		Double castka = denik.getCastka();
		if (vyhod.getKodCM() != null)
		{
			castka = denik.getCastkaCM();
		}
		
		// pokud el. akce existuje, pricti tam; jinak vloz novou
		Iterator iter = vysledek.getIterator();
		// An exact akce match, which may be a row already shortened by earlier merges, takes the
		// amount directly.
		while (iter.hasNext())
		{
			cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci existujici =
				(cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci)iter.next();
			
			// pokud najde, uprav a dej preč
			if ((existujici.getAkce() != null))
			{
				if (existujici.getAkce().equals(denik.getAkce()))
				{
					// podle rozvrhu zaloc do vynosy/naklady
					if ("V".equals(ucetD.getTyp()))
					{
						existujici.prictiVynosy(castka);
					}
					if ("V".equals(ucetMD.getTyp()))
					{
						existujici.odectiVynosy(castka);
					}
					if ("N".equals(ucetMD.getTyp()))
					{
						existujici.prictiNaklady(castka);
					}
					if ("N".equals(ucetD.getTyp()))
					{
						existujici.odectiNaklady(castka);
					}
					return;
				}
			}
		}
		
		// jinak vytvor novou akci
		cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci jednaAkce =
			new cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci(denik.getAkce(), 
			"", new Double(0.0), new Double(0.0), denik.getAkcePom(), "");
		
		// podle rozvrhu zaloc do vynosy/naklady
		if ("V".equals(ucetD.getTyp()))
		{
			jednaAkce.prictiVynosy(castka);
		}
		if ("V".equals(ucetMD.getTyp()))
		{
				jednaAkce.odectiVynosy(castka);
		}
		if ("N".equals(ucetMD.getTyp()))
		{
			jednaAkce.prictiNaklady(castka);
		}
		if ("N".equals(ucetD.getTyp()))
		{
			jednaAkce.odectiNaklady(castka);
		}
		
		// pridej jen radky s pohybem
		if (jednaAkce.maPohyb())
		{
			// projdi celou tabulku a hledej radky, jejichz cislo akce je predponou noveho nebo naopak
			boolean nalezeno = false;
			// cil holds the first longer row that is renamed to the new, shorter action, so later
			// rows with that prefix are merged into it.
			cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci cil = null;
			// Merging keeps rows whose action numbers are not prefixes of one another. For
			// example, rows 1234 (cost 100) and 1256 (cost 50) plus a new 12 (cost 10) become one
			// row 12 with cost 160.
			Iterator iter2 = vysledek.getIterator();
			while (iter2.hasNext())
			{
				// nacist radek
				cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci radek2 =
					(cz.sysazo.okbaseone.data.TableRowVyhodnoceniAkci)iter2.next();
				// akce radku2 je predponou nove akce - pricti do radku2
				if ((radek2.getAkce().length() <= jednaAkce.getAkce().length()) && 
					radek2.getAkce().equals(jednaAkce.getAkce().substring(0, radek2.getAkce().length())))
				{
					// Here an existing shorter action is a prefix of the new one, so the new
					// entry's net cost and revenue roll up into it.
					radek2.prictiNaklady(jednaAkce.getNaklady());
					radek2.prictiVynosy(jednaAkce.getVynosy());
					nalezeno = true;
				}
				// nova akce je predponou akce radku2 - pricti do radku2 a zkrat jeho akci na novou
				else if ((radek2.getAkce().length() > jednaAkce.getAkce().length()) && 
					jednaAkce.getAkce().equals(radek2.getAkce().substring(0, jednaAkce.getAkce().length())))
				{
					if (cil == null)
					{
						radek2.prictiNaklady(jednaAkce.getNaklady());
						radek2.prictiVynosy(jednaAkce.getVynosy());
						// The longer row takes the new, shorter action number and now stands for
						// the whole prefix group.
						radek2.setAkce(jednaAkce.getAkce());
						cil = radek2;
					}
					else
					{
						// dalsi radek se stejnou predponou - sluc do prvniho
						cil.prictiNaklady(radek2.getNaklady());
						cil.prictiVynosy(radek2.getVynosy());
						// The iterator's remove is used so the table can be changed safely during
						// the walk.
						iter2.remove();
					}
					nalezeno = true;
				}
			}
			// pokud nebyla zapoctena do zadneho radku, pridej ji jako novy radek
			if (! nalezeno)
			{
				// If no row shares a prefix with the new action, it becomes a row of its own.
				vysledek.addTableRow(jednaAkce);
			}
		}
	}
	//</editor-fold>
}
