/*
 * Shows users in a table whose five columns each read one field of a TableRowUzivatel. The toolbar
 * action methods send ObjectAkce codes to the application singleton, and edit, copy and delete
 * pass the selected row. updateUzivatele applies changes back to the table: code 172 adds a row,
 * 175 updates one and 176 removes one by login name. povolZrus allows deletion only when a row is
 * selected and its login is not "Správce".
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.lib.TableCellOKCheckBox;
import cz.sysazo.okbaseone.panely.listenery.UzivateleListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;

public class UzivatelePanelSeznam extends OKPanelSeznam implements Konstanty, InterfaceActionNovy, InterfaceActionOpravOKb1, 
		InterfaceActionKopie, InterfaceActionZrusOKb1, UzivateleListener {
	/**
	 * Column indexes given to each OKTableColumn; they match the order in which jbInit adds the
	 * columns.
	 */
	public static final int S_NAZEV = 0;
	public static final int S_JMENO = 1;
	public static final int S_UCETNI = 2;
	public static final int S_SPRAVCE = 3;
	public static final int S_POZN = 4;

	public UzivatelePanelSeznam() {
		jbInit();
	}

	public UzivatelePanelSeznam(OKInternalFrameOKbaseOne _frame, TableData _data) {
		super(_frame, _data);
		jbInit();
	}
        
        /**
         * Each column is given an index, a header, a width in pixels and an accessor that casts
         * the row to TableRowUzivatel.
         */
        private void jbInit() {
		OKTableColumn sloupec;

                // 0 nazev - Přihlašovací jméno
		sloupec = new OKTableColumn(S_NAZEV, "P\u0159ihla\u0161ovac\u00ed jm\u00e9no", 150, new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowUzivatel) tableRow).getNazev();
			}
		});
                ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("P\u0159ihla\u0161ovac\u00ed jm\u00e9no nebo zkratka u\u017eivatele");
                pridejSloupec(sloupec);
                
                // 1 jmeno - Jméno
		sloupec = new OKTableColumn(S_JMENO, "Jm\u00e9no", 200, new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowUzivatel) tableRow).getJmeno();
			}
		});
                ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Cel\u00e9 jm\u00e9no u\u017eivatele");
                pridejSloupec(sloupec);

                // 2 ucetni - Účetní
		sloupec = new OKTableColumn(S_UCETNI, "\u00da\u010detn\u00ed", 40, new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				// The rights columns yield "A" or "N", and TableCellOKCheckBox draws these as
				// check boxes.
				return ((TableRowUzivatel) tableRow).isUcetni() ? "A" : "N";
			}
		});
                ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Pr\u00e1va \u00fa\u010detn\u00edho");
                sloupec.setCellRenderer(new TableCellOKCheckBox());
                pridejSloupec(sloupec);

                // 3 spravce - Správce
		sloupec = new OKTableColumn(S_SPRAVCE, "Spr\u00e1vce", 50, new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowUzivatel) tableRow).isSpravce() ? "A" : "N";
			}
		});
                ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Pr\u00e1va spr\u00e1vce");
                sloupec.setCellRenderer(new TableCellOKCheckBox());
                pridejSloupec(sloupec);

                // 4 pozn - Poznámka
		sloupec = new OKTableColumn(S_POZN, "Pozn\u00e1mka", 200, new OKTableColumnData() {
			public Object getValueAt(TableRow tableRow) {
				return ((TableRowUzivatel) tableRow).getPozn();
			}
		});
                ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Pozn\u00e1mka, kancel\u00e1\u0159, telefon, apod.");
                pridejSloupec(sloupec);
        }

        /**
         * A new user needs no row, so code 171 is sent without data.
         */
        public void ActionNovy() {
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(171));
        }

        public void ActionOprav() {
                // getVybranyRadek() is passed as is, so nothing is checked here when no row is
                // selected.
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(174, getVybranyRadek()));
        }

        public void ActionKopie() {
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(173, getVybranyRadek()));
        }

        public void ActionZrus() {
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(176, getVybranyRadek()));
        }

	/**
	 * Codes 172 and 175 are forwarded to the table as new-row and edited-row results. Code 176 is
	 * handled after the switch, by login name.
	 */
	public void updateUzivatele(int akce, TableRowUzivatel uzivatel) {
                switch (akce) {
                	case 172:
                		oKTable.ActionVysledky(EventFormVysledky.EventNovy(uzivatel));
                		break;
                	case 175:
        		oKTable.ActionVysledky(EventFormVysledky.EventOprava(uzivatel));
        		break;
                }
                if(akce == 176)
                	zrusUzivateleDleNazvu(uzivatel.getNazev());
        }
        
        /**
         * Scans the rows in order, removes only the first row whose login equals nazev and then
         * stops. When nothing matches, the table is left unchanged. The cast expects every row to
         * be a TableRowUzivatel.
         */
        private void zrusUzivateleDleNazvu(String nazev){
        	if(nazev == null)
        		return;
        	Object[] data = oKTable.getTableData().getArray();
                for (int i = 0; i < data.length; i++)
                        if (nazev.equals(((TableRowUzivatel) data[i]).getNazev())) {
                        	oKTable.zrus(i);
                                break;
                        }
        }
        
        //****************************************************************************************
        //uživatele Správce nelze zrušit
        public boolean povolZrus(){
    	// With no selection deletion is refused. Otherwise it is allowed for every login except
    	// exactly "Správce".
    	TableRowUzivatel radek = (TableRowUzivatel)getVybranyRadek();
    	if(radek == null)
    		return false;
    	return (!"Spr\u00e1vce".equals(radek.getNazev()));
    }
}
