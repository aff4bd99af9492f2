/*
 * Editable table of the entry lines of one cash document. The constructor loads the posting
 * templates (předkontace) for the document type and the cash desk's account. It turns the journal
 * rows into view rows and then builds the columns. Whether the document is received (isPrijaty)
 * picks which account side the lines edit: DAL for received, MD for issued. The locked-period and
 * pairing flags, fixed at construction, are read later by setJenCteni and setPovinnost to lock
 * columns or drop mandatory marks.
 */
package cz.sysazo.okbaseone.panely.pokladniDoklad;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDenikView;
import cz.sysazo.okbaseone.lib.OKColumnEditorOKbaseOne;
import cz.sysazo.okbaseone.panely.DenikPanelSeznam;
import cz.sysazo.okbaseone.panely.DokladPanel;

import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Seznam položek pokladního dokladu (deníku)
 */
public class PDPolozkyPanelSeznam extends DenikPanelSeznam {
	
	private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.PokladniDokladPolozkyPanelSeznam");

	/** Číslo pomocného sloupce textu dokladu - index */
	public static final int S_TEXT = 0;
	/** Číslo sloupce částky v cizí měně - index */
	public static final int S_CASTKA_CM = 1;
	/** Číslo sloupce částky - index */
	public static final int S_CASTKA = 2;
	/** Číslo pomocného sloupce Předkontace - index */
	public static final int S_PREDKONTACE = 3;
	/** Číslo pomocného sloupce "účet" - index */
	public static final int S_UCET = 4;
	/** Číslo sloupce 1. akce - index */
	public static final int S_AKCE_1 = 5;
	/** Číslo sloupce 2. akce - index */
	public static final int S_AKCE_2 = 6;
	
	/** Pokladna, podle jejíhož účtu se vybírají předkontace */
	private TableRowCPokladna pokladna = new TableRowCPokladna();

	/** zda je doklad v uzamčeném období */
	private boolean jeZavreneObdobi = false;
	/** zda je doklad spárován */
	private boolean jeParovan = false;
	/** zda je doklad spárován na MD straně */
	private boolean jeParovanMD = false;
	/** zda je doklad spárován na DAL straně */
	private boolean jeParovanDAL = false;

	/**
	 * Builds only the columns over whatever data the superclass constructor left; no templates or
	 * cash desk are loaded, and the flags stay false.
	 */
	public PDPolozkyPanelSeznam() {
		super();
		jbInit();
	}

	/**
	 * The order matters: the flags and dataPredkontace are set first. jbInit runs after setData,
	 * because the column set depends on data. The template editor and renderer are fed last.
	 */
	public PDPolozkyPanelSeznam(OKInternalFrameOKbaseOne _frame, DokladPanel _hlava, DokladDenik _data, TableRowCPokladna _pokladna) {
		super(_frame, _hlava, _data);
		pokladna = _pokladna;
		// Locked-period and pairing states come from the document header once; later changes to
		// the header do not update them.
		jeZavreneObdobi = GlobalniData.isUzamceneObdobi(_data.getDoklad().getDUskut());
		jeParovan = _data.getDoklad().getPCMD() != null || _data.getDoklad().getPCDAL() != null;
		jeParovanMD = _data.getDoklad().getPCMD() != null;
		jeParovanDAL = _data.getDoklad().getPCDAL() != null;
		
		// nastavení dat předkontací podle typu dokladu a účtu pokladny
		if (data.isPrijaty()) {
			// For a received document the cash desk account is the MD side, so templates are
			// matched on their MD account. For an issued one they are matched on DAL.
			dataPredkontace = GlobalniData.getCPredkontaceDleUctuMD(data.getDoklad().getTyp(),pokladna.getUs(), pokladna.getUa());
		} else {
			dataPredkontace = GlobalniData.getCPredkontaceDleUctuDAL(data.getDoklad().getTyp(),pokladna.getUs(), pokladna.getUa());
		}

		// nastavení dat
		if (data.getDenik().getRowCount() > 0) {
			
			// Only non-empty rows are copied. If every row is empty, the table gets an empty data
			// set. If there are no rows at all, setData is not called here.
			TableData dataView = new TableData();
			// předělání TableRowDenik na TableRowDenikView
			for (int i = 0; i < data.getDenik().getArray().length; i++) {
				TableRowDenikView trv = new TableRowDenikView((TableRowDenik) data.getDenik().getArray()[i]);
				if (!trv.isPrazdny()) {
					dataView.addTableRow(trv);
				}
			}
			setData(dataView);
		}

		// jediný řádek prázdný
		if ((data.getDenik().getRowCount() == 1) && 
				(((TableRowDenik) data.getDenik().getTableRow(0)).isPrazdny())) {
			// A lone empty journal row means a document with no real lines, so the table is shown
			// empty.
			setData(new TableData());
		}

		hlava = _hlava;

		jbInit();
		
		predkontaceEditor.setData(dataPredkontace);
		predkontaceRenderer.setData(dataPredkontace);
	}

	/**
	 * Osazení sloupců
	 */
	private void jbInit() 
	{
		// Column order follows the calls: text, then the foreign-currency amount (only for
		// foreign-currency documents), then amount. Next comes either the template or the account
		// column, then the two action columns. The S_ constants identify the columns for later
		// getSloupec lookups.
		pridejSloupec(getSText(S_TEXT));
		
		if (data.isVCiziMene()) {
			pridejSloupec(getSCastkaCM(S_CASTKA_CM));
		} 
		
		pridejSloupec(getSCastka(S_CASTKA));
		
		// When the unit parameter getPouzitPrekn is "A", lines are posted by choosing a template.
		// Otherwise the counter account is entered directly, and that column is the S_UCET one.
		if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
			pridejSloupec(getSPredkontace(S_PREDKONTACE));
		} else {
			if (data.isPrijaty()) {
				// Received documents edit the DAL account, issued ones the MD account, matching
				// the side used in getSPredkontace.
				pridejSloupec(getSUcetDAL(S_UCET,"Účet platby\nsynt. a analytický","Účet platby\nsyntetický a analytický"));
			} else {
				pridejSloupec(getSUcetMD(S_UCET,"Účet platby\nsynt. a analytický","Účet platby\nsyntetický a analytický"));
			}
		}
		
		pridejSloupec(getSAkce1(S_AKCE_1));
		pridejSloupec(getSAkce2(S_AKCE_2));
	}

	/**
	 * Přidá nový řádek s dalším pořadím a účty a akcemi podle první předkontace
	 */
	public void pridejRadek()
	{
		// The new line's order number is one above the highest existing one, for example rows 1,
		// 3, 2 give 4 and an empty table gives 1. Each row must be a TableRowDenik with a non-null
		// poradi.
		int max = 0;
		for (int i = 0; i < oKTable.getTableData().getRowCount(); i++) {
			max = Math.max(max,((TableRowDenik) oKTable.getTableData().getTableRow(i)).getPoradi().intValue()); 
		}
		TableRowDenikView radek = new TableRowDenikView();
		radek.setPoradi(new Integer(max+1));
		radek.setCastka(new Double(0));
		radek.setCastkaCM(new Double(0));
		
		// The first loaded template supplies the default accounts and actions, filling only the
		// side the document edits. Without templates the line keeps just order and zero amounts.
		if ((data!=null) && (dataPredkontace.getRowCount() > 0)) {

			// vlastní naplnění konta a akce podle první předkontace
			TableRowCPredkontace pred = (TableRowCPredkontace) dataPredkontace.getTableRow(0);
			radek.setPredkontace(pred.getKod());
			
			if (radek.getPredkontace() != null) {
				if (data.isPrijaty()) {
					radek.setUsd(pred.getUsd());
					radek.setUad(pred.getUad());
				} else {
					radek.setUsm(pred.getUsm());
					radek.setUam(pred.getUam());
				}
				radek.setAkce(pred.getAkce());
				radek.setAkcePom(pred.getAkcePom());
			} else {
				if (data.isPrijaty()) {
					radek.setUsd(null);
					radek.setUad(null);
				} else {
					radek.setUsm(null);
					radek.setUam(null);
				}
				radek.setAkce(null);
				radek.setAkcePom(null);
			}
		
		}
		
		// The row is added through the table's own new-result event, so the table's normal add
		// handling applies.
		oKTable.ActionVysledky(EventFormVysledky.EventNovy(radek));
		
		// označí v datech jako nový
		oKTable.getTableData().getTableRow(oKTable.getLastRow()).setOpraveno(false);		
	}

	/**
	 * Runs the superclass setting first and then adds locks that apply even when editing is
	 * allowed.
	 */
	public void setJenCteni(boolean cti) {
		
		super.setJenCteni(cti);

		// In foreign-currency documents the home-currency amount column is always read-only.
		if (data.isVCiziMene()) {
			getSloupec(S_CASTKA).setColumnJenCteni(true);
			getSloupec(S_CASTKA).setCellEditor(OKColumnEditorOKbaseOne.getEditorJenCteni());
		}

		// In a locked period the amounts, both action columns and the template or account column
		// are all locked, whichever of the two exists.
		if (jeZavreneObdobi) {
			getSloupec(S_CASTKA).setColumnJenCteni(true);
			getSloupec(S_CASTKA).setCellEditor(OKColumnEditorOKbaseOne.getEditorJenCteni());
			if (data.isVCiziMene()) {
				getSloupec(S_CASTKA_CM).setColumnJenCteni(true);
				getSloupec(S_CASTKA_CM).setCellEditor(OKColumnEditorOKbaseOne.getEditorJenCteni());
			} 

			getSloupec(S_AKCE_1).setColumnJenCteni(true);
			getSloupec(S_AKCE_1).setColumnEditable(false);
			getSloupec(S_AKCE_2).setColumnJenCteni(true);
			getSloupec(S_AKCE_2).setColumnEditable(false);

			if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
				getSloupec(S_PREDKONTACE).setColumnJenCteni(true);
				getSloupec(S_PREDKONTACE).setColumnEditable(false);
			} else {
				getSloupec(S_UCET).setColumnJenCteni(true);
				getSloupec(S_UCET).setColumnEditable(false);				
			}			
		} 
		
		// A received document paired on the DAL side cannot change the DAL account it edits, so
		// that column is locked.
		if (jeParovanDAL && data.isPrijaty()) {
			if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
				getSloupec(S_PREDKONTACE).setColumnJenCteni(true);
				getSloupec(S_PREDKONTACE).setColumnEditable(false);
			} else {
				getSloupec(S_UCET).setColumnJenCteni(true);
				getSloupec(S_UCET).setColumnEditable(false);				
			}			
		}

		// The same rule for issued documents paired on the MD side.
		if (jeParovanMD && !data.isPrijaty()) {
			if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
				getSloupec(S_PREDKONTACE).setColumnJenCteni(true);
				getSloupec(S_PREDKONTACE).setColumnEditable(false);
			} else {
				getSloupec(S_UCET).setColumnJenCteni(true);
				getSloupec(S_UCET).setColumnEditable(false);				
			}			
		}
	}

	/**
	 * Mandatory marks are set only outside a locked period. The amount that is required is the
	 * foreign-currency one for foreign-currency documents, otherwise the home one.
	 */
	public void setPovinnost(boolean p)
	{
		if (!jeZavreneObdobi) {
			if (!data.isVCiziMene()) {
				getSloupec(S_CASTKA).setColumnPovinny(p);
			} else {
				getSloupec(S_CASTKA_CM).setColumnPovinny(p);
			} 

			if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
				getSloupec(S_PREDKONTACE).setColumnPovinny(p);
			} else {
				getSloupec(S_UCET).setColumnPovinny(p);
			}			


		}
		
		// Pairing on the edited side removes the mandatory mark from the account or template
		// column, even after it was set above.
		if (jeParovanDAL && data.isPrijaty()) {
			if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
				getSloupec(S_PREDKONTACE).setColumnPovinny(false);
			} else {
				getSloupec(S_UCET).setColumnPovinny(false);
			}			
		}

		if (jeParovanMD && !data.isPrijaty()) {
			if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
				getSloupec(S_PREDKONTACE).setColumnPovinny(false);
			} else {
				getSloupec(S_UCET).setColumnPovinny(false);
			}			
		}
		
	}

	/**
	 * The column shows the template that matches the row's accounts on the edited side. If none
	 * matches, it shows the two accounts joined, for example "211" and "100" give "211100". If
	 * either account is null, the value is null.
	 */
	protected OKTableColumn getSPredkontace(int cislo) 
	{
		OKTableColumn sloupec = new OKTableColumn(cislo,"Předkontace",150,new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				if (data.isPrijaty()) {
					String usd = ((TableRowDenik) tableRow).getUsd();
					String uad = ((TableRowDenik) tableRow).getUad();
					TableRowCPredkontace pr = getCPredkontaceDleUctuDAL(usd,uad);
					if (pr == null) {
						pr = new TableRowCPredkontace();
						if ((usd!=null) && (uad!=null)) {
							pr.setKod(usd+uad);
						}
					}
					return pr.getKod();					
				} else {
					String usm = ((TableRowDenik) tableRow).getUsm();
					String uam = ((TableRowDenik) tableRow).getUam();
					TableRowCPredkontace pr = getCPredkontaceDleUctuMD(usm,uam);
					if (pr == null) {
						pr = new TableRowCPredkontace();
						if ((usm!=null) && (uam!=null)) {
							pr.setKod(usm+uam);
						}
					}					
					return pr.getKod();
				}
			}
			// Choosing a template copies its accounts for the edited side, both actions and its
			// code into the row. Any other value clears them all. The cast to TableRowDenikView
			// holds for rows built here and in pridejRadek.
			public void setValueAt(TableRow tableRow, Object value) {
				if (value instanceof TableRowCPredkontace) {
					TableRowCPredkontace pred = (TableRowCPredkontace) value;
					
					if (data.isPrijaty()) {
						((TableRowDenik) tableRow).setUsd(pred.getUsd());
						((TableRowDenik) tableRow).setUad(pred.getUad());
					} else {
						((TableRowDenik) tableRow).setUsm(pred.getUsm());
						((TableRowDenik) tableRow).setUam(pred.getUam());
					}
					((TableRowDenik) tableRow).setAkce(pred.getAkce());
					((TableRowDenik) tableRow).setAkcePom(pred.getAkcePom());
					((TableRowDenikView) tableRow).setPredkontace(pred.getKod());
				} else {
					if (data.isPrijaty()) {
						((TableRowDenik) tableRow).setUsd(null);
						((TableRowDenik) tableRow).setUad(null);
					} else {
						((TableRowDenik) tableRow).setUsm(null);
						((TableRowDenik) tableRow).setUam(null);
					}
					((TableRowDenik) tableRow).setAkce(null);
					((TableRowDenik) tableRow).setAkcePom(null);
					((TableRowDenikView) tableRow).setPredkontace(null);
				}
				// Called after every change so the row is handled as edited.
				editaceRadku(tableRow);
			}
		});
		((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Předkontace rozúčtování položek");	
		// These are the shared editor and renderer that the constructor fills with
		// dataPredkontace.
		sloupec.setCellRenderer(predkontaceRenderer);
		sloupec.setCellEditor(predkontaceEditor);
		return sloupec;
	}	

	/**
	 * Metoda získá předkontaci podle zadaných účtů 
	 * @param synt synt účtu
	 * @param anal anal účtu
	 */
	public TableRowCPredkontace getCPredkontaceDleUctuMD(String synt, String anal)
	{
		// účty jsou zadané
		
		TableData cPredkontace = dataPredkontace;

		// Linear search returning the first template whose MD synthetic and analytic accounts both
		// equal the arguments. It returns null when either argument is null, there is no template
		// data, or nothing matches.
		if ((synt != null) && (anal != null)) {
			// zeptám se v datech
			if (cPredkontace != null) {
		        Iterator iter = cPredkontace.getIterator();
		        while (iter.hasNext()) {
		            TableRowCPredkontace radek = (TableRowCPredkontace) iter.next();
		            if (synt.equals(radek.getUsm()) && anal.equals(radek.getUam())) {
		            	return radek;
		            }
		        }
			} 
			return null;
		} 

		return null;
		
	}

	/**
	 * Metoda získá předkontaci podle zadaných účtů 
	 * @param synt synt účtu
	 * @param anal anal účtu
	 */
	public TableRowCPredkontace getCPredkontaceDleUctuDAL(String synt, String anal)
	{
		// účty jsou zadané
		
		TableData cPredkontace = dataPredkontace;

		// Same search as getCPredkontaceDleUctuMD, but compared against the DAL accounts usd and
		// uad.
		if ((synt != null) && (anal != null)) {
			// zeptám se v datech
			if (cPredkontace != null) {
		        Iterator iter = cPredkontace.getIterator();
		        while (iter.hasNext()) {
		            TableRowCPredkontace radek = (TableRowCPredkontace) iter.next();
		            if (synt.equals(radek.getUsd()) && anal.equals(radek.getUad())) {
		            	return radek;
		            }
		        }
			} 
			return null;
		} 

		return null;
		
	}

}
