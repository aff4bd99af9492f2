/*
 * Lists documents with a checkbox column so the user can mark the ones to pay and read them back
 * with getOznacene. Clicking the checkbox header marks every row ("A"), and the header popup
 * unmarks every row ("N"). All other columns are read-only. The new, copy and cancel buttons are
 * hidden, so the rows can only be marked, not edited.
 */
package cz.sysazo.okbaseone.panely.pokladniDoklad;

import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.TableRowDokladView;
import cz.sysazo.okbaseone.lib.TableCellOKCheckBox;
import cz.sysazo.okbaseone.panely.DokladPanelSeznam;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.Iterator;

/**
 * Vlastní DokladPanelSeznam s výběrem dokladů k úhradě
 *
 */
public class PDDokladyKUhradePanelSeznam extends DokladPanelSeznam {
	
	/**
	 * These are column numbers passed to the column factories in jbInit, and jbInit adds the
	 * columns in this same order.
	 */
	public static final int S_VYBRANY = 0;
	public static final int S_PARTNER = 1;
	public static final int S_VS = 2;
	public static final int S_K_UHRADE = 3;
	public static final int S_K_UHRADE_CM = 4;
	public static final int S_CASTKA = 5;
	public static final int S_CASTKA_CM = 6;
	public static final int S_TYP = 7;
	public static final int S_CISLO_UPLNE = 8;
	public static final int S_DATUM_USKUTECNENI = 9;
	public static final int S_TEXT = 10;
	
	/**
	 * Only this no-argument constructor also calls setStav after building the columns.
	 */
	public PDDokladyKUhradePanelSeznam(){
		jbInit();
		setStav();
	}
	
	public PDDokladyKUhradePanelSeznam(OKInternalFrameOKbaseOne _frame, TableData _data){
		super(_frame, _data);
		jbInit();
	}
	
	private void jbInit(){
		setPreferredSize(new Dimension(100,300));
		
		OKTableColumn sloupec = getSVybrany(S_VYBRANY);
		// The selection column is the only editable one.
		sloupec.setColumnEditable(true);
		pridejSloupec(sloupec);
		
		sloupec = getSPartner(S_PARTNER);
		sloupec.setColumnJenCteni(true);
		pridejSloupec(sloupec);
		
		sloupec = getSVS(S_VS);
		sloupec.setColumnJenCteni(true);
		pridejSloupec(sloupec);
		
		sloupec = getSKUhrade(S_K_UHRADE);
		sloupec.setColumnJenCteni(true);
		pridejSloupec(sloupec);
		
		sloupec = getSKUhradeCM(S_K_UHRADE_CM);
		sloupec.setColumnJenCteni(true);
		pridejSloupec(sloupec);
		
		sloupec = getSCastka(S_CASTKA);
		sloupec.setColumnJenCteni(true);
		pridejSloupec(sloupec);
		
		sloupec = getSCastkaCM(S_CASTKA_CM);
		sloupec.setColumnJenCteni(true);
		pridejSloupec(sloupec);
		
		sloupec = getSTyp(S_TYP);
		sloupec.setColumnJenCteni(true);
		pridejSloupec(sloupec);
		
		sloupec = getSCisloUplne(S_CISLO_UPLNE);
		sloupec.setColumnJenCteni(true);
		pridejSloupec(sloupec);
		
		sloupec = getSDatumUskutecneni(S_DATUM_USKUTECNENI);
		sloupec.setColumnJenCteni(true);
		pridejSloupec(sloupec);
		
		sloupec = getSText(S_TEXT);
		sloupec.setColumnJenCteni(true);
		pridejSloupec(sloupec);
		
		oKTlacitkoNovy.setVisible(false);
		oKTlacitkoKopie.setVisible(false);
		oKTlacitkoZrus.setVisible(false);
		
		// With this JTable setting, a keystroke that starts editing also moves focus into the
		// editor component, so the checkbox editor receives the key directly.
		oKTable.getJTable().setSurrendersFocusOnKeystroke(true);
	}
	
	public OKTableColumn getSVybrany(int cislo){
		// The column is titled "X" and is 25 pixels wide. Its data accessor reads the row's
		// selection flag and writes it back, casting the edited value to String.
		OKTableColumn sloupec = new OKTableColumn(cislo,"X",25,
				new OKTableColumnData() {
					public Object getValueAt(TableRow tableRow){
						return ((TableRowDokladView)tableRow).getVybrany();
					}
					public void setValueAt(TableRow tableRow, Object value){
						((TableRowDokladView)tableRow).setVybrany((String) value);
					}
				}
		){
			// kliknutí na hlavičku označí všechny doklady
			public void headerClick(){
				// Every row object in the table data is marked "A" directly.
				Iterator iter = PDDokladyKUhradePanelSeznam.this.getTableData().getIterator();
				while (iter.hasNext()){
					((TableRowDokladView)iter.next()).setVybrany("A");
				}
			}
			// popup menu na hlavičce zruší označení všech dokladů
			public void headerShowPopupMenu(int x, int y,MouseEvent e){
				// Every row object is set back to "N".
				Iterator iter = PDDokladyKUhradePanelSeznam.this.getTableData().getIterator();
				while (iter.hasNext()){
					((TableRowDokladView)iter.next()).setVybrany("N");
				}
			}
		};
		((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).
		setToolTipText("Pokud si p\u0159ejete vybrat doklad k \u00fahrad\u011b, za\u0161krtn\u011bte");
		// Separate TableCellOKCheckBox instances serve as the renderer and the editor.
		sloupec.setCellRenderer(new TableCellOKCheckBox());
		sloupec.setCellEditor(new TableCellOKCheckBox());
		return sloupec;
	}
	
	/**
	 * @return vrátí všechny označené položky
	 */
	public TableData getOznacene(){
		// A new TableData is filled, in iteration order, with each row whose isVybrany is true; if
		// nothing is marked, the result is empty rather than null.
		TableData vysledek = new TableData();
		TableRowDokladView radek;
		Iterator iter = getTableData().getIterator();
		while (iter.hasNext()){
			radek = (TableRowDokladView) iter.next();
			if (radek.isVybrany()){
				vysledek.addTableRow(radek);
			}
		}
		return vysledek;
	}
}
