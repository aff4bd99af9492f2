/*
 * Maintains the exchange-rate list panel, a table of three columns (valid-from date, quantity,
 * rate) that jbInit builds from the three column factories, each reading and writing a
 * TableRowCKurz. An edit goes through the column's setValueAt, which parses the text, stores it on
 * the row and reports it through editaceRadku, or shows an error dialog and leaves the row as it
 * was. pridejRadek builds a new row whose defaults depend on the unit parameters and the panel
 * state, then hands it to the table as a new-row event. setJenCteni installs CellDatumPlatnostiOd
 * so that the date can be edited only on new rows.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.gui.table.column.AdapterCellProperty;
import cz.sysazo.lib.gui.table.column.ContextCellProperty;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.TableRowCKurz;
import cz.sysazo.okbaseone.lib.CisloRenderer;
import cz.sysazo.okbaseone.lib.DatumRenderer;
import cz.sysazo.okbaseone.lib.OKColumnEditorOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;

import java.awt.Color;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

/**
 * Panel pro zadavani a editaci kurzu
 */
public class CKurzPanelSeznam extends OKPanelSeznam {
	private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.CKurzPanelSeznam");
	
	
	/**
	 * Konstanta pro číslo sloupce s datumem platnosti kurzu
	 */
	public static final int S_DATUM_PLATNOSTI		= 0; 
	/**
	 * Konstanta pro číslo sloupce s množstvím
	 */
	public static final int S_MNOZSTVI				= 1; 
	/**
	 * Konstanta pro číslo sloupce s kurzem
	 */
	public static final int S_KURZ				 	= 2;

	/**
	 * Builds the columns with no frame or data; CMenaPanel uses this as the initial value of its
	 * rate panel field.
	 */
	public CKurzPanelSeznam() {
		this.jbInit();
	}

	public CKurzPanelSeznam(OKInternalFrameOKbaseOne _frame,TableData _data) {
		super(_frame,_data);
		this.jbInit();
		
	}

	private void jbInit()  {
	      
	    // Each factory receives the constant that other code later uses to find the column through
	    // getSloupec or editujBunku.
	    pridejSloupec(getSDatumPlatnosti(S_DATUM_PLATNOSTI));
	    pridejSloupec(getSMnozstvi(S_MNOZSTVI));
	    pridejSloupec(getSKurz(S_KURZ));

				
	}
	/**
	 *	Pridani noveho kurzu 
	 */
	public void pridejRadek() {
		TableRowCKurz novy = new TableRowCKurz();
		// Only outside state 4 are the date and the quantity (1) prefilled; in state 4 the row
		// reaches the table with neither set by this method.
		if (getStav() != 4) { // v tomto stavu se datum ani mnozstvi nepredvyplnuje
			
			Calendar cal = new GregorianCalendar();
			cal.setTime(new Date());
			// getPouzKurzu picks the default date: "R" gives the last day of the previous year,
			// "M" a date parsed from day 15, anything else, null included, gives today.
			if ("R".equals(GlobalniData.getParamUJ().getPouzKurzu())) {
				// Built as text and parsed by toDate: in year Y the string is "31.12." followed by
				// Y-1.
				novy.setDPlat(OKFceOKbaseOne.toDate(new StringBuffer("31.12.").append(cal.get(Calendar.YEAR)-1).toString())); // konec predchoziho roku
			} else if ("M".equals(GlobalniData.getParamUJ().getPouzKurzu())) {
				DateFormat formatter ;
			     formatter = DateFormat.getDateInstance();
			     // A parse failure is only logged at debug level, so this method then sets no date
			     // and the user must enter one.
			     try {
					novy.setDPlat(formatter.parse(new StringBuffer("15.").append(cal.get(Calendar.MONTH)).append(".").append(cal.get(Calendar.YEAR)).toString()));
				} catch (ParseException e) {
					logger.debug("Chyba pri parsovani Date ze Stringu",e);
				}
			} else {
				novy.setDPlat(new Date());
			}
			novy.setMnozstvi(new Double(1));
		}
		// The row is added through the same result event the table uses for new records;
		// getLastRow is read afterwards, so its modified flag is set to false on the row the table
		// holds last after that event.
		oKTable.ActionVysledky(EventFormVysledky.EventNovy(novy));
		oKTable.getTableData().getTableRow(oKTable.getLastRow()).setOpraveno(false);
		
	}
	/**
	 * 	Nastaveni povinnosti pro položky v panelu
	 * 
	 * @param p
	 */
	public void setPovinnost(boolean p) {
		// The same mandatory flag goes to all three columns.
		this.getSloupec(S_DATUM_PLATNOSTI).setColumnPovinny(p);
		this.getSloupec(S_MNOZSTVI).setColumnPovinny(p);
		this.getSloupec(S_KURZ).setColumnPovinny(p);
		
	}
	/**
	 * 	Nastaveni jen pro cteni; datum platnosti lze editovat jen u novych radku
	 * 
	 * @param cti - true/false
	 */
	public void setJenCteni(boolean cti) {
		super.setJenCteni(cti);
		// Runs after super.setJenCteni and regardless of cti, so the date column's editability and
		// colour follow each row's isNovy flag.
		this.getSloupec(S_DATUM_PLATNOSTI).setCellProperty(new CellDatumPlatnostiOd(this));
		
	}

	/**
	 * 		definice sloupce s datem platnosti kurzu
	 * 
	 * @param cislo sloupce v tabulce
	 * @return nove vytvoreny sloupec pro datum platnosti
	 */
	protected OKTableColumn getSDatumPlatnosti(int cislo) {
		OKTableColumn sloupec = new OKTableColumn (cislo ,"Datum\nplatnosti od",70,new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCKurz) tableRow).getDPlat();
			}

			public void setValueAt(TableRow tableRow, Object value) {
				// Null or empty text clears the date; text rejected by isDate shows an error and
				// leaves the row unchanged.
				if ((value != null) && (!"".equals(value.toString()))) {
					if (OKFceOKbaseOne.isDate(value.toString())) {
						((TableRowCKurz) tableRow).setDPlat(OKFceOKbaseOne.toDate( value.toString()));
						// After the change is reported, validate and repaint refresh the panel.
						CKurzPanelSeznam.this.editaceRadku(tableRow);
						CKurzPanelSeznam.this.validate();
						CKurzPanelSeznam.this.repaint();
					} else {
						OKFceOKbaseOne.getSpatneZadani(CKurzPanelSeznam.this.getThis(), "Špatný formát data platnosti od");
					}
				} else {
					((TableRowCKurz) tableRow).setDPlat(null);
					CKurzPanelSeznam.this.editaceRadku(tableRow);
				}
				
			}
			
		});
		
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Datum platnosti od");
		sloupec.setCellRenderer(DatumRenderer.getDatumRenderer());
		sloupec.setCellEditor( OKColumnEditorOKbaseOne.getDatumEditor() );
		
		return sloupec;
	}

	/**
	 * 		definice sloupce s mnozstvim
	 * 
	 * @param cislo sloupce v tabulce
	 * @return nove vytvoreny sloupec pro mnozstvi
	 */
	protected OKTableColumn getSMnozstvi(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo,"Množství",80,new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCKurz) tableRow).getMnozstvi();
			}

			public void setValueAt(TableRow tableRow, Object value) {
				// Empty text clears the quantity; other text must pass isDouble before it is
				// stored as a Double, and rejected text leaves the row unchanged.
				if ("".equals(value.toString())) {
					((TableRowCKurz) tableRow).setMnozstvi(null);
					CKurzPanelSeznam.this.editaceRadku(tableRow);
				} else if (OKFceOKbaseOne.isDouble(value.toString())) {
					((TableRowCKurz) tableRow).setMnozstvi(new Double(value.toString()));
					CKurzPanelSeznam.this.editaceRadku(tableRow);
				} else {
					OKFceOKbaseOne.getSpatneZadani(CKurzPanelSeznam.this.getThis(), "Špatný formát množství");
				}
				
			}
			
		});
		
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Množství");
		sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorDesetinneCislo() );
		sloupec.setCellRenderer(new CisloRenderer());

		return sloupec;
	}

	/**
	 * 		definice sloupce pro kurz 
	 * 
	 * @param cislo sloupce v tabulce
	 * @return vytvoreny sloupec pro kurz
	 */
	protected OKTableColumn getSKurz(int cislo) {
		OKTableColumn sloupec = new OKTableColumn(cislo,"Kurz",80,new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowCKurz) tableRow).getKurz();
			}

			public void setValueAt(TableRow tableRow, Object value) {
				// Same flow as the quantity column, but the rate is checked with isFloat and
				// stored as a Float.
				if ("".equals(value.toString())) {
					((TableRowCKurz) tableRow).setKurz(null);
					CKurzPanelSeznam.this.editaceRadku(tableRow);
				} else if (OKFceOKbaseOne.isFloat(value.toString())) {
					((TableRowCKurz) tableRow).setKurz(new Float(value.toString()));
					CKurzPanelSeznam.this.editaceRadku(tableRow);
				} else {
					OKFceOKbaseOne.getSpatneZadani(CKurzPanelSeznam.this.getThis(), "Špatný formát kurzu");
				}
				
			}
			
		});
		
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Kurz");
		sloupec.setCellEditor( OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorDesetinneCislo() );
		sloupec.setCellRenderer(new CisloRenderer());

		return sloupec;
	}

	/**
	 * Cell property for the date column; it looks up the row for the context's row index through
	 * the context's parent chain and judges it by isNovy.
	 */
	static class CellDatumPlatnostiOd extends AdapterCellProperty {
		final CKurzPanelSeznam panel;		

		CellDatumPlatnostiOd(CKurzPanelSeznam panel) {
			this.panel = panel;
		}

		public boolean isCellEditable(ContextCellProperty context) {
			return context.getParent().getParent().getTableRow(context.getRow()).isNovy(); 
		}

		public Color getBackground(ContextCellProperty context) {
			TableRow row = context.getParent().getParent().getTableRow(context.getRow());
			// New rows show the mandatory colour, saved rows the read-only colour.
			if(row.isNovy())
				return Konstanty.BARVA_POVINNY;
			else				
				return Konstanty.BARVA_JEN_CTENI;			
		}
	}
}
