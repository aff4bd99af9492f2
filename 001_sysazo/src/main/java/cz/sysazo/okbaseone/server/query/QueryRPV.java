/*
 * Loads accounting journal lines joined with the chart of accounts and folds them into per-account
 * summary tables. Each loader builds an SQL command, hands this object to the database singleton,
 * and the caller then walks the rows exposed by getRadky(). The report methods first sum period
 * turnovers per synthetic account into a TableData of TableRowRPV_vysledek rows. They then call
 * nactiPocatecniStavy, which loads all earlier lines through this same object and adds opening
 * balances to the rows already present. Because every load goes through this one object, each
 * aggregation loop must finish before the next load starts. Failures are logged and returned as a
 * ChybaDB instead of a table, so callers receive Object and must check its type.
 */
package cz.sysazo.okbaseone.server.query;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.ObjektPole;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowRPV;
import cz.sysazo.okbaseone.data.TableRowRPV_vysledek;
import cz.sysazo.okbaseone.data.TableRowRozvahaOficialni;
import cz.sysazo.okbaseone.server.ChybaDB;
import cz.sysazo.okbaseone.server.DatabazeOKbaseOne;

import java.util.Date;

import org.apache.log4j.Logger;

/** Query pro nacitani ucetniho rozvrhu.
 */
public class QueryRPV extends DatabaseQuery {
	
	/**
	 * Cached Class object for TableRowRPV, null until the first constructor call fills it through
	 * classForName; later constructions reuse it.
	 */
	static Class tableRowRPVClass;
	
	/**
	 * Resolves a class by name and turns the checked ClassNotFoundException into the unchecked
	 * NoClassDefFoundError, so the call can sit inside the constructor's super(...) argument,
	 * where no try block is allowed.
	 */
	static Class classForName( String className ) {
		
		try {
			
			return Class.forName( className );
			
		} catch ( ClassNotFoundException e ) {
			
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
	
	/**
	 * Shared log4j logger; every failed load in the report methods is logged here with the same
	 * message before a ChybaDB is returned.
	 */
	private static Logger logger = Logger.getLogger( QueryRPV.class );
	
	
	public QueryRPV() {
		
		// The conditional fills the static cache on first use. The row class passed to the
		// superclass is TableRowRPV, which every loop below casts the loaded rows to.
		super( tableRowRPVClass == null ? ( tableRowRPVClass = classForName( "cz.sysazo.okbaseone.data.TableRowRPV" ) ) : tableRowRPVClass );
		
		
		// Each column is registered with the same name on both sides; the names are the column
		// names and aliases that the three SELECT statements below return.
		addSloupec( "usm", "usm" );
		addSloupec( "uam", "uam" );
		addSloupec( "usd", "usd" );
		addSloupec( "uad", "uad" );
		addSloupec( "akce", "akce" );
		addSloupec( "castka", "castka" );
		addSloupec( "nazevUctuM", "nazevUctuM" );
		addSloupec( "nazevUctuD", "nazevUctuD" );
		addSloupec( "typUctuM", "typUctuM" );
		addSloupec( "typUctuD", "typUctuD" );
		addSloupec( "platnyM", "platnyM" );
		addSloupec( "platnyD", "platnyD" );
		addSloupec( "obdobi", "obdobi" );
		addSloupec( "dUskut", "dUskut" );
	}
	
	
	/**
	 Nacte uctovaci zaznamy  z ucetniho deniku v nastaveneho obdobi
	 */
	public void nactiUctyVObdobi( TableRowObdobi obdobi ) throws Exception {
		
		
		// Joins a_denik lines twice to the chart acrozvrh: acrozvrh2 on the debit keys usm/uam
		// gives the ...M columns, and acrozvrh1 on the credit keys usd/uad gives the ...D columns.
		// a_doklad supplies obdobi and dUskut. {OJ ...} is the JDBC outer-join escape. Because
		// a_doklad is the left side of the outermost left join, a document without journal lines
		// still yields a row with null account fields. Both date bounds are inclusive and go in as
		// string form between quotes.
		String prikaz =
			 new StringBuffer( "SELECT usm, uam, usd, uad, akce, a_denik.castka," )
				 .append(
					 "acrozvrh2.typ AS typUctuM, acrozvrh1.typ AS typUctuD," )
				 .append(
					 "acrozvrh2.nazev AS nazevUctuM, acrozvrh1.nazev AS nazevUctuD," )
				 .append(
					 "acrozvrh2.platny AS platnyM, acrozvrh1.platny AS platnyD," )
				 .append( "a_doklad.obdobi, a_doklad.dUskut FROM" )
				 .append(
					 " {OJ a_doklad LEFT OUTER JOIN acrozvrh AS acrozvrh1 RIGHT OUTER JOIN a_denik LEFT OUTER JOIN acrozvrh AS acrozvrh2 ON a_denik.usm = acrozvrh2.us AND a_denik.uam = acrozvrh2.ua ON acrozvrh1.us = a_denik.usd AND acrozvrh1.ua = a_denik.uad ON a_doklad.dokladid = a_denik.dokladid}" )
				 .append( " WHERE dUskut >= '" )
				 .append( obdobi.getPocatek() )
				 .append( "' AND dUskut <= '" )
				 .append( obdobi.getKonec() )
				 .append( "'" )
				 .append( " ORDER BY dvystav" )
				 .toString();
		
		
		// The command is stored on this object before execution; the report methods read the
		// resulting rows afterwards through getRadky().
		setPrikaz( prikaz );
		
		
		// Database exceptions propagate to the caller; the report methods catch them and return a
		// ChybaDB.
		DatabazeOKbaseOne.getInstance().executeQuery( this );
	}
	// ## -------------------------------------------------
	
	
	/**
	 Nacte uctovaci zaznamy  z ucetniho deniku pro výpočet počátečních stavů
	 */
	public void nactiPS( TableRowObdobi obdobi ) throws Exception {
		
		
		// Same join as nactiUctyVObdobi, but only lines dated strictly before the period start,
		// which form the opening balances. The first day of the period is excluded here and
		// included by nactiUctyVObdobi, so no line is counted in both.
		String prikaz =
			 new StringBuffer( "SELECT usm, uam, usd, uad, akce, a_denik.castka," )
				 .append(
					 "acrozvrh2.typ AS typUctuM, acrozvrh1.typ AS typUctuD," )
				 .append(
					 "acrozvrh2.nazev AS nazevUctuM, acrozvrh1.nazev AS nazevUctuD," )
				 .append(
					 "acrozvrh2.platny AS platnyM, acrozvrh1.platny AS platnyD," )
				 .append( "a_doklad.obdobi, a_doklad.dUskut FROM" )
				 .append(
					 " {OJ a_doklad LEFT OUTER JOIN acrozvrh AS acrozvrh1 RIGHT OUTER JOIN a_denik LEFT OUTER JOIN acrozvrh AS acrozvrh2 ON a_denik.usm = acrozvrh2.us AND a_denik.uam = acrozvrh2.ua ON acrozvrh1.us = a_denik.usd AND acrozvrh1.ua = a_denik.uad ON a_doklad.dokladid = a_denik.dokladid}" )
				 .append( " WHERE dUskut < '" )
				 .append( obdobi.getPocatek() )
				 .append( "'" )
				 .append( " ORDER BY dvystav" )
				 .toString();
		
		
		setPrikaz( prikaz );
		
		
		DatabazeOKbaseOne.getInstance().executeQuery( this );
	}
	// ## -------------------------------------------------
	
	
	/**
	 Nacte uctovaci zaznamy  z ucetniho deniku pred zadanym datem
	 */
	public void nactiUctyPredDatem( Date datum	) throws Exception {
		
		
		// Same join with an arbitrary cutoff: lines strictly before datum. datum is appended
		// through StringBuffer.append(Object), that is its toString form, between quotes.
		String prikaz =
			 new StringBuffer( "SELECT usm, uam, usd, uad, akce, a_denik.castka," )
				 .append(
					 "acrozvrh2.typ AS typUctuM, acrozvrh1.typ AS typUctuD," )
				 .append(
					 "acrozvrh2.nazev AS nazevUctuM, acrozvrh1.nazev AS nazevUctuD," )
				 .append(
					 "acrozvrh2.platny AS platnyM, acrozvrh1.platny AS platnyD," )
				 .append( "a_doklad.obdobi, a_doklad.dUskut FROM" )
				 .append(
					 " {OJ a_doklad LEFT OUTER JOIN acrozvrh AS acrozvrh1 RIGHT OUTER JOIN a_denik LEFT OUTER JOIN acrozvrh AS acrozvrh2 ON a_denik.usm = acrozvrh2.us AND a_denik.uam = acrozvrh2.ua ON acrozvrh1.us = a_denik.usd AND acrozvrh1.ua = a_denik.uad ON a_doklad.dokladid = a_denik.dokladid}" )
				 .append( " WHERE dUskut <'" )
				 .append( datum )
				 .append( "'" )
				 .append( " ORDER BY dvystav" )
				 .toString();
		
		setPrikaz( prikaz );
		
		
		DatabazeOKbaseOne.getInstance().executeQuery( this );
	}
	// ## -------------------------------------------------
	
	
	/**
	 Nacte aktivni ucty.
	 */
	public Object nactiAktiva( TableRowObdobi obdobi ) {
		
		
		// Result table that starts empty and gains one row per qualifying account. Rows are keyed
		// by the synthetic account number alone; the analytic part is not part of the key.
		TableData vysledek = new TableData();
		
		
		try {
			// A failed load ends the method at once with a ChybaDB instead of a partial table.
			nactiUctyVObdobi( obdobi );
		} catch ( Exception e ) {
			logger.error( "Chyba pri nacitani uctu", e );
			return new ChybaDB( e );
		}
		
		
		// Period pass: each journal line adds its amount to the debit turnover of its usm row and
		// to the credit turnover of its usd row. Example: lines MD 211 100 and then MD 211 50 give
		// a row 211 whose obratyM goes 100, then 150.
		for ( int i = 0; i < getRadky().size(); i++ ) {
			
			TableRowRPV denikRow = ( TableRowRPV ) getRadky().get( i );
			String _usm = denikRow.getUsm();
			String _usd = denikRow.getUsd();
			
			
			// Skips lines lacking either account, such as documents without journal lines that the
			// outer join still returns.
			if ( _usm != null && _usd != null ) {
				
				String _typM = denikRow.getTypUctuM();
				String _typD = denikRow.getTypUctuD();
				Double _castka = denikRow.getCastka();
				
				boolean MD_ulozeno = false;
				boolean DAL_ulozeno = false;
				
				// Linear search of the result for both accounts. The flags record whether each
				// side found its row, so a new row is created only when none exists yet.
				for ( int ii = 0; ii < vysledek.getRowCount(); ii++ ) {
					
					TableRowRPV_vysledek radek = ( TableRowRPV_vysledek ) vysledek.getTableRow( ii );
					
					// Because of else-if, one result row takes either the debit or the credit
					// amount of a line, never both. Only a line whose analytic part is 000 sets
					// the row's name from its chart entry; the amount is added whatever the
					// analytic.
					if ( _usm.equals( radek.getUs() ) ) {
						
						// update konečného stavu
						if ( denikRow.getUam().equals( "000" ) )
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setNazevUctu( denikRow.getNazevUctuM() );
						double castka = radek.getObratyM();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyM( new Double( castka ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typM );
						
						// Once a row exists, it is updated here without rechecking type or platny.
						MD_ulozeno = true;
						
					} else if ( _usd.equals( radek.getUs() ) ) {
						
						// update konečného stavu
						if ( denikRow.getUad().equals( "000" ) )
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setNazevUctu( denikRow.getNazevUctuD() );
						double castka = radek.getObratyD();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyD( new Double( castka ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typD );
						
						DAL_ulozeno = true;
					}
				}
				
				// zde ukladani aktiv
				if ( !MD_ulozeno && ( "A".equals( _typM ) || "K".equals( _typM ) || "O".equals( _typM ) ) && "P".equals( denikRow.getPlatnyM() ) ) {
					
					// A new debit row is created only for chart type A, K or O with platnyM equal
					// to P. Lines for other accounts are ignored entirely, so this filter alone
					// decides which accounts appear in the result.
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					novyRadek.setUs( _usm ); // nastavim ucet
					
					// Při agregovaném zobrazení stavů
					if ( "000".equals( denikRow.getUam() ) )
						novyRadek.setNazevUctu( denikRow.getNazevUctuM() );
					
					// The new row carries only the debit side; obratyD keeps the row's initial
					// value until a credit line hits this account.
					novyRadek.setObratyM( _castka ); // a castku
					novyRadek.setTypUctu( _typM );
					
					vysledek.addTableRow( novyRadek );
				}
				
				if ( !DAL_ulozeno && ( "A".equals( _typD ) || "K".equals( _typD ) || "O".equals( _typD ) ) && "P".equals( denikRow.getPlatnyD() ) ) {
					
					// Mirror of the debit case for the credit account, using typUctuD and platnyD.
					// It runs even if the debit side just created a row for the same line.
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					novyRadek.setUs( _usd ); // nastavim ucet
					
					// Při agregovaném zobrazení stavů
					if ( "000".equals( denikRow.getUad() ) )
						novyRadek.setNazevUctu( denikRow.getNazevUctuD() );
					
					novyRadek.setObratyD( _castka ); // a castku
					novyRadek.setTypUctu( _typD );
					
					vysledek.addTableRow( novyRadek );
				}
			}
		}
		
		try {
			// Opening balances are added only after the period pass. nactiPocatecniStavy loads a
			// new result set through this object and writes only into rows that the pass created.
			nactiPocatecniStavy( obdobi, vysledek );
		} catch ( Exception e ) {
			logger.error( "Chyba pri nacitani uctu", e );
			return new ChybaDB( e );
		}
		
		
		return vysledek;
	}
	// ## -------------------------------------------------
	
	
	/**
	 Nacte pasivni ucty.
	 */
	public Object nactiPasiva( TableRowObdobi obdobi ) {
		
		
		// Same two-pass scheme as nactiAktiva; only the creation filter differs.
		TableData vysledek = new TableData();
		
		
		try {
			nactiUctyVObdobi( obdobi );
		} catch ( Exception e ) {
			logger.error( "Chyba pri nacitani uctu", e );
			return new ChybaDB( e );
		}
		
		
		for ( int i = 0; i < getRadky().size(); i++ ) {
			
			TableRowRPV denikRow = ( TableRowRPV ) getRadky().get( i );
			String _usm = denikRow.getUsm();
			String _usd = denikRow.getUsd();
			
			
			if ( _usm != null && _usd != null ) {
				
				String _typM = denikRow.getTypUctuM();
				String _typD = denikRow.getTypUctuD();
				Double _castka = denikRow.getCastka();
				
				boolean MD_ulozeno = false;
				boolean DAL_ulozeno = false;
				
				for ( int ii = 0; ii < vysledek.getRowCount(); ii++ ) {
					
					TableRowRPV_vysledek radek = ( TableRowRPV_vysledek ) vysledek.getTableRow( ii );
					
					if ( _usm.equals( radek.getUs() ) ) {
						
						// update konečného stavu
						if ( denikRow.getUam().equals( "000" ) )
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setNazevUctu( denikRow.getNazevUctuM() );
						double castka = radek.getObratyM();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyM( new Double( castka ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typM );
						
						MD_ulozeno = true;
						
					} else if ( _usd.equals( radek.getUs() ) ) {
						
						// update konečného stavu
						if ( denikRow.getUad().equals( "000" ) )
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setNazevUctu( denikRow.getNazevUctuD() );
						double castka = radek.getObratyD();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyD( new Double( castka ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typD );
						
						DAL_ulozeno = true;
					}
				}
				
				// zde ukladani pasiv
				if ( !MD_ulozeno && "P".equals( _typM ) && "P".equals( denikRow.getPlatnyM() ) ) {
					
					// Creation filter for this report: chart type P with platny P. Accounts of
					// other types never get a row, though existing P rows still accumulate every
					// later line.
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					novyRadek.setUs( _usm ); // nastavim ucet
					
					// Při agregovaném zobrazení stavů
					if ( "000".equals( denikRow.getUam() ) )
						novyRadek.setNazevUctu( denikRow.getNazevUctuM() );
					
					novyRadek.setObratyM( _castka ); // a castku
					novyRadek.setTypUctu( _typM );
					
					vysledek.addTableRow( novyRadek );
				}
				
				if ( !DAL_ulozeno && "P".equals( _typD ) && "P".equals( denikRow.getPlatnyD() ) ) {
					
					// Credit-side counterpart, filtered by typUctuD and platnyD.
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					novyRadek.setUs( _usd ); // nastavim ucet
					
					// Při agregovaném zobrazení stavů
					if ( "000".equals( denikRow.getUad() ) )
						novyRadek.setNazevUctu( denikRow.getNazevUctuD() );
					
					novyRadek.setObratyD( _castka ); // a castku
					novyRadek.setTypUctu( _typD );
					
					vysledek.addTableRow( novyRadek );
				}
			}
		}
		
		try {
			// For type P rows, nactiPocatecniStavy keeps the opening balance in psD: earlier
			// credit lines raise it and earlier debit lines lower it.
			nactiPocatecniStavy( obdobi, vysledek );
		} catch ( Exception e ) {
			logger.error( "Chyba pri nacitani uctu", e );
			return new ChybaDB( e );
		}
		
		
		return vysledek;
	}
	// ## -------------------------------------------------
	
	
	/**
	 Nacte nakladove ucty.
	 */
	public Object nactiNaklady( TableRowObdobi obdobi ) {
		
		
		// Cost report: the same passes with chart type N as the creation filter.
		TableData vysledek = new TableData();
		
		
		try {
			nactiUctyVObdobi( obdobi );
		} catch ( Exception e ) {
			logger.error( "Chyba pri nacitani uctu", e );
			return new ChybaDB( e );
		}
		
		
		for ( int i = 0; i < getRadky().size(); i++ ) {
			
			TableRowRPV denikRow = ( TableRowRPV ) getRadky().get( i );
			String _usm = denikRow.getUsm();
			String _usd = denikRow.getUsd();
			
			
			if ( _usm != null && _usd != null ) {
				
				String _typM = denikRow.getTypUctuM();
				String _typD = denikRow.getTypUctuD();
				Double _castka = denikRow.getCastka();
				
				boolean MD_ulozeno = false;
				boolean DAL_ulozeno = false;
				
				for ( int ii = 0; ii < vysledek.getRowCount(); ii++ ) {
					
					TableRowRPV_vysledek radek = ( TableRowRPV_vysledek ) vysledek.getTableRow( ii );
					
					if ( _usm.equals( radek.getUs() ) ) {
						
						// update konečného stavu
						if ( denikRow.getUam().equals( "000" ) )
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setNazevUctu( denikRow.getNazevUctuM() );
						double castka = radek.getObratyM();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyM( new Double( castka ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typM );
						
						MD_ulozeno = true;
						
					} else if ( _usd.equals( radek.getUs() ) ) {
						
						// update konečného stavu
						if ( denikRow.getUad().equals( "000" ) )
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setNazevUctu( denikRow.getNazevUctuD() );
						double castka = radek.getObratyD();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyD( new Double( castka ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typD );
						
						DAL_ulozeno = true;
					}
				}
				
				// zde ukladani nakladu
				if ( !MD_ulozeno && "N".equals( _typM ) && "P".equals( denikRow.getPlatnyM() ) ) {
					
					// Only N accounts with platnyM P start a row.
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					novyRadek.setUs( _usm ); // nastavim ucet
					
					// Při agregovaném zobrazení stavů
					if ( "000".equals( denikRow.getUam() ) )
						novyRadek.setNazevUctu( denikRow.getNazevUctuM() );
					
					novyRadek.setObratyM( _castka ); // a castku
					novyRadek.setTypUctu( _typM );
					
					vysledek.addTableRow( novyRadek );
				}
				
				if ( !DAL_ulozeno && "N".equals( _typD ) && "P".equals( denikRow.getPlatnyD() ) ) {
					
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					novyRadek.setUs( _usd ); // nastavim ucet
					
					// Při agregovaném zobrazení stavů
					if ( "000".equals( denikRow.getUad() ) )
						novyRadek.setNazevUctu( denikRow.getNazevUctuD() );
					
					novyRadek.setObratyD( _castka ); // a castku
					novyRadek.setTypUctu( _typD );
					
					vysledek.addTableRow( novyRadek );
				}
			}
		}
		
		try {
			// N is neither P nor V, so the opening pass keeps these balances in psM: earlier debit
			// lines raise it and credit lines lower it.
			nactiPocatecniStavy( obdobi, vysledek );
		} catch ( Exception e ) {
			logger.error( "Chyba pri nacitani uctu", e );
			return new ChybaDB( e );
		}
		
		
		return vysledek;
	}
	// ## -------------------------------------------------
	
	
	/**
	 Nacte vynosove ucty.
	 */
	public Object nactiVynosy( TableRowObdobi obdobi ) {
		
		
		// Revenue report: the same passes with chart type V as the creation filter.
		TableData vysledek = new TableData();
		
		
		try {
			nactiUctyVObdobi( obdobi );
		} catch ( Exception e ) {
			logger.error( "Chyba pri nacitani uctu", e );
			return new ChybaDB( e );
		}
		
		
		for ( int i = 0; i < getRadky().size(); i++ ) {
			
			TableRowRPV denikRow = ( TableRowRPV ) getRadky().get( i );
			String _usm = denikRow.getUsm();
			String _usd = denikRow.getUsd();
			
			
			if ( _usm != null && _usd != null ) {
				
				String _typM = denikRow.getTypUctuM();
				String _typD = denikRow.getTypUctuD();
				Double _castka = denikRow.getCastka();
				
				boolean MD_ulozeno = false;
				boolean DAL_ulozeno = false;
				
				for ( int ii = 0; ii < vysledek.getRowCount(); ii++ ) {
					
					TableRowRPV_vysledek radek = ( TableRowRPV_vysledek ) vysledek.getTableRow( ii );
					
					if ( _usm.equals( radek.getUs() ) ) {
						
						// update konečného stavu
						if ( denikRow.getUam().equals( "000" ) )
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setNazevUctu( denikRow.getNazevUctuM() );
						double castka = radek.getObratyM();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyM( new Double( castka ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typM );
						
						MD_ulozeno = true;
						
					} else if ( _usd.equals( radek.getUs() ) ) {
						
						// update konečného stavu
						if ( denikRow.getUad().equals( "000" ) )
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setNazevUctu( denikRow.getNazevUctuD() );
						double castka = radek.getObratyD();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyD( new Double( castka ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typD );
						
						DAL_ulozeno = true;
					}
				}
				
				// zde ukladani vynosu
				if ( !MD_ulozeno && "V".equals( _typM ) && "P".equals( denikRow.getPlatnyM() ) ) {
					
					// Only V accounts with platnyM P start a row.
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					novyRadek.setUs( _usm ); // nastavim ucet
					
					// Při agregovaném zobrazení stavů
					if ( "000".equals( denikRow.getUam() ) )
						novyRadek.setNazevUctu( denikRow.getNazevUctuM() );
					
					novyRadek.setObratyM( _castka ); // a castku
					novyRadek.setTypUctu( _typM );
					
					vysledek.addTableRow( novyRadek );
				}
				
				if ( !DAL_ulozeno && "V".equals( _typD ) && "P".equals( denikRow.getPlatnyD() ) ) {
					
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					novyRadek.setUs( _usd ); // nastavim ucet
					
					// Při agregovaném zobrazení stavů
					if ( "000".equals( denikRow.getUad() ) )
						novyRadek.setNazevUctu( denikRow.getNazevUctuD() );
					
					novyRadek.setObratyD( _castka ); // a castku
					novyRadek.setTypUctu( _typD );
					
					vysledek.addTableRow( novyRadek );
				}
			}
		}
		
		try {
			// Like P, type V takes the psD branch in nactiPocatecniStavy, so earlier credit lines
			// increase the opening balance.
			nactiPocatecniStavy( obdobi, vysledek );
		} catch ( Exception e ) {
			logger.error( "Chyba pri nacitani uctu", e );
			return new ChybaDB( e );
		}
		
		
		return vysledek;
	}
	// ## -------------------------------------------------
	
	
	/**
	 Nacte ucty podle predvahy
	 */
	public Object nactiPredvaha( TableRowObdobi obdobi ) {
		
		
		// Trial balance: there is no type or platny filter. Every account on either side of a
		// period line gets a row, including accounts the chart join did not find, whose type and
		// name are then null.
		TableData vysledek = new TableData();
		
		
		try {
			nactiUctyVObdobi( obdobi );
		} catch ( Exception e ) {
			logger.error( "Chyba pri nacitani uctu", e );
			return new ChybaDB( e );
		}
		
		
		for ( int i = 0; i < getRadky().size(); i++ ) {
			
			TableRowRPV denikRow = ( TableRowRPV ) getRadky().get( i );
			String _usm = denikRow.getUsm();
			String _usd = denikRow.getUsd();
			
			
			if ( _usm != null && _usd != null ) {
				
				String _typM = denikRow.getTypUctuM();
				String _typD = denikRow.getTypUctuD();
				Double _castka = denikRow.getCastka();
				
				boolean MD_ulozeno = false;
				boolean DAL_ulozeno = false;
				
				for ( int ii = 0; ii < vysledek.getRowCount(); ii++ ) {
					
					TableRowRPV_vysledek radek = ( TableRowRPV_vysledek ) vysledek.getTableRow( ii );
					
					if ( _usm.equals( radek.getUs() ) ) {
						
						// update konečného stavu
						if ( denikRow.getUam().equals( "000" ) )
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setNazevUctu( denikRow.getNazevUctuM() );
						double castka = radek.getObratyM();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyM( new Double( castka ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typM );
						
						MD_ulozeno = true;
						
					} else if ( _usd.equals( radek.getUs() ) ) {
						
						// update konečného stavu
						if ( denikRow.getUad().equals( "000" ) )
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setNazevUctu( denikRow.getNazevUctuD() );
						double castka = radek.getObratyD();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyD( new Double( castka ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typD );
						
						DAL_ulozeno = true;
					}
				}
				
				
				
				// Without a filter, the only condition is that no row for the debit account exists
				// yet.
				if ( !MD_ulozeno ) {
					
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					
					novyRadek.setUs( _usm ); // nastavim ucet
					// Při agregovaném zobrazení stavů
					if ( "000".equals( denikRow.getUam() ) )
						novyRadek.setNazevUctu( denikRow.getNazevUctuM() );
					
					novyRadek.setObratyM( _castka ); // a castku
					
					novyRadek.setTypUctu( _typM );
					
					vysledek.addTableRow( novyRadek );
				}
				
				// Same for the credit account; a null typUctuD is stored as is and later treated
				// like any type other than P or V.
				if ( !DAL_ulozeno ) {
					
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					novyRadek.setUs( _usd ); // nastavim ucet
					
					// Při agregovaném zobrazení stavů
					if ( "000".equals( denikRow.getUad() ) )
						novyRadek.setNazevUctu( denikRow.getNazevUctuD() );
					
					novyRadek.setObratyD( _castka ); // a castku
					
					novyRadek.setTypUctu( _typD );
					
					vysledek.addTableRow( novyRadek );
				}
			}
		}
		
		try {
			// Opening balances go only to rows created by the period pass. An account with earlier
			// entries but no movement in the period does not appear.
			nactiPocatecniStavy( obdobi, vysledek );
		} catch ( Exception e ) {
			logger.error( "Chyba pri nacitani uctu", e );
			return new ChybaDB( e );
		}
		
		
		return vysledek;
	}
	// ## -------------------------------------------------
	
	
	public void nactiPocatecniStavy( TableRowObdobi obdobi, TableData vysledek ) throws Exception {
		
		
		// stavající období - počáteční stav
		nactiPS( obdobi );
		
		// nactiPS has just loaded the lines dated before the start of obdobi. Each line adjusts
		// the opening balance of matching rows in vysledek. No rows are added, so accounts absent
		// from vysledek are skipped, and every matching row is updated because no found flag stops
		// the scan.
		for ( int i = 0; i < getRadky().size(); i++ ) {
			
			TableRowRPV denikRow = ( TableRowRPV ) getRadky().get( i );
			String _usm = denikRow.getUsm();
			String _usd = denikRow.getUsd();
			
			
			// Lines without both accounts contribute nothing, as in the period pass.
			if ( _usm != null && _usd != null ) {
				
				Double _castka = denikRow.getCastka();
				
				for ( int ii = 0; ii < vysledek.getRowCount(); ii++ ) {
					
					TableRowRPV_vysledek radek = ( TableRowRPV_vysledek ) vysledek.getTableRow( ii );
					
					// Debit line: the result row's type, set during the period pass, picks the
					// side. P and V keep their balance in psD, which a debit lowers; every other
					// type, null included, keeps it in psM, which a debit raises. Example: an A
					// account with earlier MD 1000 and D 300 ends with psM 700.
					if ( _usm.equals( radek.getUs() ) ) {
						
						if ( denikRow.getUam().equals( "000" ) )
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setNazevUctu( denikRow.getNazevUctuM() );
						
						String typUctu = ( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).getTypUctu();
						
						if ( "P".equals( typUctu ) || "V".equals( typUctu ) ) {
							double castka = radek.getPsD();
							castka -= _castka.doubleValue();
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setPsD( new Double( castka ) );
						} else {
							double castka = radek.getPsM();
							castka += _castka.doubleValue();
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setPsM( new Double( castka ) );
						}
						
						
					} else if ( _usd.equals( radek.getUs() ) ) {
						
						// Credit line mirrors the debit case. Example: a P account with earlier D
						// 500 and MD 200 ends with psD 300, and an A account's psM drops by each
						// earlier credit.
						if ( denikRow.getUad().equals( "000" ) )
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setNazevUctu( denikRow.getNazevUctuD() );
						
						String typUctu = ( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).getTypUctu();
						
						if ( "P".equals( typUctu ) || "V".equals( typUctu ) ) {
							double castka = radek.getPsD();
							castka += _castka.doubleValue();
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setPsD( new Double( castka ) );
						} else {
							double castka = radek.getPsM();
							castka -= _castka.doubleValue();
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setPsM( new Double( castka ) );
						}
					}
				}
			}
		}
		
	}
	// ## -------------------------------------------------
	
	
	/** Nacte ucty pro rozvahu */
	public Object nactiPocatecniStavy2( TableRowObdobi obdobi ) {
		
		
		// Earlier-turnover table with finer keys: synthetic account, analytic account and akce
		// together. It is filled only from lines before the period start. Sums go into
		// obratyM/obratyD rather than the ps fields, and no type or platny filter applies.
		TableData vysledek = new TableData();
		
		
		try {
			nactiPS( obdobi );
		} catch ( Exception e ) {
			logger.error( "Chyba pri nacitani uctu", e );
			return new ChybaDB( e );
		}
		
		
		for ( int i = 0; i < getRadky().size(); i++ ) {
			
			TableRowRPV denikRow = ( TableRowRPV ) getRadky().get( i );
			String _usm = denikRow.getUsm();
			String _uam = denikRow.getUam();
			String _usd = denikRow.getUsd();
			String _uad = denikRow.getUad();
			
			
			if ( _usm != null && _usd != null ) {
				
				String _typM = denikRow.getTypUctuM();
				String _typD = denikRow.getTypUctuD();
				// A null akce becomes the marker _null_, so equals can compare it and all lines
				// without akce share one key. The marker is also stored in the rows.
				String _akce = denikRow.getAkce();
				
				if ( _akce == null )
					_akce = "_null_";
				
				Double _castka = denikRow.getCastka();
				
				boolean MD_ulozeno = false;
				boolean DAL_ulozeno = false;
				
				for ( int ii = 0; ii < vysledek.getRowCount(); ii++ ) {
					
					TableRowRPV_vysledek radek = ( TableRowRPV_vysledek ) vysledek.getTableRow( ii );
					
					// A row matches only if all three key parts agree. Example: MD 311/100 and MD
					// 311/200 without akce form two rows, while two MD 311/100 lines without akce
					// add up in one.
					if ( _usm.equals( radek.getUs() ) && _uam.equals( radek.getUa() ) && _akce.equals( radek.getAkce() ) ) {
						
						// update konečného stavu
						double castka = radek.getObratyM();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyM( new Double( castka ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typM );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setAkce( _akce );
						
						MD_ulozeno = true;
						
					} else if ( _usd.equals( radek.getUs() ) && _uad.equals( radek.getUa() ) && _akce.equals( radek.getAkce() ) ) {
						
						// update konečného stavu
						double castka = radek.getObratyD();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyD( new Double( castka ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typD );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setAkce( _akce );
						
						DAL_ulozeno = true;
					}
				}
				
				// New rows store us, ua and akce so later lines can match them; unlike the period
				// reports, no name is set.
				if ( !MD_ulozeno ) {
					
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					novyRadek.setUs( _usm ); // nastavim ucet
					novyRadek.setUa( _uam ); // nastavim analytiku
					novyRadek.setObratyM( _castka ); // a castku
					novyRadek.setTypUctu( _typM );
					novyRadek.setAkce( _akce );
					
					vysledek.addTableRow( novyRadek );
				}
				
				if ( !DAL_ulozeno ) {
					
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					novyRadek.setUs( _usd ); // nastavim ucet
					novyRadek.setUa( _uad ); // nastavim analytiku
					novyRadek.setObratyD( _castka ); // a castku
					novyRadek.setTypUctu( _typD );
					novyRadek.setAkce( _akce );
					
					vysledek.addTableRow( novyRadek );
				}
			}
		}
		
		// No nactiPocatecniStavy call follows; the table holds only the summed earlier turnovers.
		return vysledek;
	}
	// ## -------------------------------------------------
	
	
	/** Nacte ucty pro rozvahu */
	public Object nactiPocatecniStavy3( TableRowObdobi obdobi ) {
		
		// Two loads on this object. First, every line strictly before the period end creates a
		// zero row for each account/analytic/akce key. Then every line before the period start
		// adds its amount to those rows. Example: a key first used inside the period keeps its
		// zero, while a key with MD 100 before the start shows obratyM 100.
		TableData vysledek = new TableData();
		
		
		try {
			nactiUctyPredDatem( obdobi.getKonec() );
		} catch ( Exception e ) {
			logger.error( "Chyba pri nacitani uctu", e );
			return new ChybaDB( e );
		}
		
		
		// nejprve zalozim radky vsech uctu s nulovymi castkami
		for ( int i = 0; i < getRadky().size(); i++ ) {
			
			TableRowRPV denikRow = ( TableRowRPV ) getRadky().get( i );
			String _usm = denikRow.getUsm();
			String _uam = denikRow.getUam();
			String _usd = denikRow.getUsd();
			String _uad = denikRow.getUad();
			
			
			if ( _usm != null && _usd != null ) {
				
				String _typM = denikRow.getTypUctuM();
				String _typD = denikRow.getTypUctuD();
				String _akce = denikRow.getAkce();
				
				if ( _akce == null )
					_akce = "_null_";
				
				boolean MD_ulozeno = false;
				boolean DAL_ulozeno = false;
				
				// Hitting an existing key only resets the touched side to 0 and refreshes type and
				// akce. A key used on both sides therefore ends this pass with both turnovers at
				// 0.
				for ( int ii = 0; ii < vysledek.getRowCount(); ii++ ) {
					
					TableRowRPV_vysledek radek = ( TableRowRPV_vysledek ) vysledek.getTableRow( ii );
					
					if ( _usm.equals( radek.getUs() ) && _uam.equals( radek.getUa() ) && _akce.equals( radek.getAkce() ) ) {
						
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyM( new Double( 0.0 ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typM );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setAkce( _akce );
						
						MD_ulozeno = true;
						
					} else if ( _usd.equals( radek.getUs() ) && _uad.equals( radek.getUa() ) && _akce.equals( radek.getAkce() ) ) {
						
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyD( new Double( 0.0 ) );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typD );
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setAkce( _akce );
						
						DAL_ulozeno = true;
					}
				}
				
				// A key seen for the first time gets a row with only its debit turnover set to 0.
				// The analytic and akce are stored so the second pass can find it.
				if ( !MD_ulozeno ) {
					
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					novyRadek.setUs( _usm );
					novyRadek.setUa( _uam );
					novyRadek.setObratyM( new Double( 0.0 ) );
					novyRadek.setTypUctu( _typM );
					novyRadek.setAkce( _akce );
					
					vysledek.addTableRow( novyRadek );
				}
				
				if ( !DAL_ulozeno ) {
					
					TableRowRPV_vysledek novyRadek = new TableRowRPV_vysledek();
					novyRadek.setUs( _usd );
					novyRadek.setUa( _uad );
					novyRadek.setObratyD( new Double( 0.0 ) );
					novyRadek.setTypUctu( _typD );
					novyRadek.setAkce( _akce );
					
					vysledek.addTableRow( novyRadek );
				}
			}
		}
		
		
		try {
			// getRadky() is read again after this load, so the first pass must already have
			// created every row the second pass may update.
			nactiUctyPredDatem( obdobi.getPocatek() );
		} catch ( Exception e ) {
			logger.error( "Chyba pri nacitani uctu", e );
			return new ChybaDB( e );
		}
		
		
		for ( int i = 0; i < getRadky().size(); i++ ) {
			
			TableRowRPV denikRow = ( TableRowRPV ) getRadky().get( i );
			String _usm = denikRow.getUsm();
			String _uam = denikRow.getUam();
			String _usd = denikRow.getUsd();
			String _uad = denikRow.getUad();
			
			
			if ( _usm != null && _usd != null ) {
				
				String _akce = denikRow.getAkce();
				
				if ( _akce == null )
					_akce = "_null_";
				
				Double _castka = denikRow.getCastka();
				
				// Amounts are only added to rows created in the first pass. A line whose key did
				// not occur before konec is skipped, and no rows are made here.
				for ( int ii = 0; ii < vysledek.getRowCount(); ii++ ) {
					
					TableRowRPV_vysledek radek = ( TableRowRPV_vysledek ) vysledek.getTableRow( ii );
					
					if ( _usm.equals( radek.getUs() ) && _uam.equals( radek.getUa() ) && _akce.equals( radek.getAkce() ) ) {
						
						double castka = radek.getObratyM();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyM( new Double( castka ) );
						
					} else if ( _usd.equals( radek.getUs() ) && _uad.equals( radek.getUa() ) && _akce.equals( radek.getAkce() ) ) {
						
						double castka = radek.getObratyD();
						castka += _castka.doubleValue();
						( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyD( new Double( castka ) );
					}
				}
			}
		}
		
		return vysledek;
	}
	// ## -------------------------------------------------
	
	
	/** Vraci ucty pro rozvahu v rozliseni pro rozvahu oficialni */
	public Object nactiRozvahaOficialni( TableRowObdobi obdobi ) {
		
		
		TableData vysledek = new TableData();
		
		// The template rows for the official balance sheet come from this separate query. Their
		// order defines the positions that the totals at the end read by index.
		RozvahaOficialniQuery rozvahaQuery = new RozvahaOficialniQuery();
		
		
		Object ob = rozvahaQuery.nactiRozvrh();
		
		// Any other value returned by nactiRozvrh is passed back unchanged at the end of the
		// method.
		if ( ob instanceof TableData ) {
			
			vysledek = ( TableData ) ob;
			
			try {
				nactiUctyVObdobi( obdobi );
			} catch ( Exception e ) {
				logger.error( "Chyba pri nacitani uctu", e );
				return new ChybaDB( e );
			}
			
			
			// Period pass onto the fixed template: no rows are added and there are no found flags.
			// Every template row whose us equals a line's debit account gets the amount; only rows
			// that do not match the debit account are checked against the credit account.
			for ( int i = 0; i < getRadky().size(); i++ ) {
				
				TableRowRPV denikRow = ( TableRowRPV ) getRadky().get( i );
				String _usm = denikRow.getUsm();
				
				String _usd = denikRow.getUsd();
				
				
				if ( _usm != null && _usd != null ) {
					
					String _typM = denikRow.getTypUctuM();
					String _typD = denikRow.getTypUctuD();
					Double _castka = denikRow.getCastka();
					
					for ( int ii = 0; ii < vysledek.getRowCount(); ii++ ) {
						
						TableRowRPV_vysledek radek = ( TableRowRPV_vysledek ) vysledek.getTableRow( ii );
						
						if ( _usm.equals( radek.getUs() ) ) {
							
							double castka = radek.getObratyM();
							castka += _castka.doubleValue();
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyM( new Double( castka ) );
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typM );
							
						} else if ( _usd.equals( radek.getUs() ) ) {
							
							// update konečného stavu
							double castka = radek.getObratyD();
							castka += _castka.doubleValue();
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setObratyD( new Double( castka ) );
							( ( TableRowRPV_vysledek ) vysledek.getTableRow( ii ) ).setTypUctu( _typD );
						}
					}
				}
			}
			
			
			try {
				// Opening balances are added to the same template rows, with the side chosen by
				// each row's type as set above.
				nactiPocatecniStavy( obdobi, vysledek );
			} catch ( Exception e ) {
				logger.error( "Chyba pri nacitani uctu", e );
				return new ChybaDB( e );
			}
			
			// vytvorim pomocnou tabulku s vysledkem
			TableData vysledek2 = new TableData();
			
			// Converts each template row into an opening and closing state, signed by type: the
			// debit side counts positive for A, K and O, and the credit side for every other type.
			// Example: an A row with psM 700, psD 0, obratyM 200 and obratyD 50 gives opening 700
			// and closing 700 + 150 = 850.
			for ( int i = 0; i < vysledek.getRowCount(); i++ ) {
				
				TableRowRPV_vysledek radek = ( TableRowRPV_vysledek ) vysledek.getTableRow( i );
				
				double pocStav;
				double obraty;
				
				String _typ = radek.getTypUctu();
				
				if ( "A".equals( _typ ) || "K".equals( _typ ) || "O".equals( _typ ) ) {
					
					pocStav = radek.getPsM() - radek.getPsD();
					obraty = radek.getObratyM() - radek.getObratyD();
					
				} else {
					
					pocStav = radek.getPsD() - radek.getPsM();
					obraty = radek.getObratyD() - radek.getObratyM();
				}
				
				// The second constructor argument is the closing state, opening plus net turnover;
				// the totals below read it back through getKonecnyStav.
				TableRowRozvahaOficialni novyRadek = new TableRowRozvahaOficialni( new Double( pocStav ), new Double( pocStav + obraty ) );
				
				vysledek2.addTableRow( novyRadek );
			}
			
			// Nyní provedu kontrolu součtů aktiv, pasiv a nákladů a výnosů
			
			// aktiva
			double castkaP = 0;
			// Each total adds fixed positions of vysledek2 for both states and appends the result
			// as a new row at the end. Positions follow the template order, so reordering or
			// shortening the template changes which lines are summed.
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 0 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 1 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 2 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 3 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 4 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 13 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 16 ) ).getPocatecniStav();
			
			double castkaK = 0;
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 0 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 1 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 2 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 3 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 4 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 13 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 16 ) ).getKonecnyStav();
			
			TableRowRozvahaOficialni novyRadek = new TableRowRozvahaOficialni( new Double( castkaP ), new Double( castkaK ) );
			
			vysledek2.addTableRow( novyRadek );
			
			// pasiva
			castkaP = 0;
			// Second total, over a separate set of positions; their order does not matter for a
			// sum.
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 11 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 12 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 5 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 6 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 7 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 8 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 9 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 10 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 14 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 17 ) ).getPocatecniStav();
			
			castkaK = 0;
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 11 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 12 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 5 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 6 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 7 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 8 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 9 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 10 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 14 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 17 ) ).getKonecnyStav();
			
			novyRadek = new TableRowRozvahaOficialni( new Double( castkaP ), new Double( castkaK ) );
			
			vysledek2.addTableRow( novyRadek );
			
			
			// další soucty
			
			castkaP = 0;
			// Third total, over positions 18 to 23 plus 15.
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 18 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 19 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 20 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 21 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 22 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 23 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 15 ) ).getPocatecniStav();
			
			castkaK = 0;
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 18 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 19 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 20 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 21 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 22 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 23 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 15 ) ).getKonecnyStav();
			
			novyRadek = new TableRowRozvahaOficialni( new Double( castkaP ), new Double( castkaK ) );
			
			vysledek2.addTableRow( novyRadek );
			
			
			castkaP = 0;
			// Fourth total, over positions 24 to 34.
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 24 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 25 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 26 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 27 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 28 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 29 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 30 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 31 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 32 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 33 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 34 ) ).getPocatecniStav();
			
			castkaK = 0;
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 24 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 25 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 26 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 27 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 28 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 29 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 30 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 31 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 32 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 33 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 34 ) ).getKonecnyStav();
			
			novyRadek = new TableRowRozvahaOficialni( new Double( castkaP ), new Double( castkaK ) );
			
			vysledek2.addTableRow( novyRadek );
			
			
			castkaP = 0;
			// Last total, over positions 185 to 188. vysledek2 must hold a row at each of them
			// when this runs, counting the totals appended above.
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 185 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 186 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 187 ) ).getPocatecniStav();
			castkaP += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 188 ) ).getPocatecniStav();
			
			castkaK = 0;
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 185 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 186 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 187 ) ).getKonecnyStav();
			castkaK += ( ( TableRowRozvahaOficialni ) vysledek2.getTableRow( 188 ) ).getKonecnyStav();
			
			novyRadek = new TableRowRozvahaOficialni( new Double( castkaP ), new Double( castkaK ) );
			
			// vysledek2 now holds the converted template rows followed by five totals in the order
			// built above. It is returned as an array wrapped in ObjektPole rather than as a
			// TableData.
			vysledek2.addTableRow( novyRadek );
			
			
			// zkopiruju vysledek do pole
			return new ObjektPole( vysledek2.getArray() );
		}
		
		
		// Reached only when the template load did not return a TableData.
		return ob;
	}
	// ## -------------------------------------------------
	
}
