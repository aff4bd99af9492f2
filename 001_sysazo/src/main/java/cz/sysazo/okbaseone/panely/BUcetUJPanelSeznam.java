/*
 * Shows a company's bank accounts as an editable table and forwards new, edit, copy and delete
 * commands to the application as numbered actions. jbInit builds the columns once, in the order of
 * the S_ index constants. Each editable column writes the typed text back into the row and then
 * calls editaceRadku. Results come back through updateBUcetUJ, which inserts a new row, refreshes
 * an edited one, or removes a row found by its id.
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
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowBUcetUJ;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.lib.CisloRenderer;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.panely.listenery.BUcetUJListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;

import org.apache.log4j.Logger;

/**
 * The table rows are read both as TableRowBUcetUJ (the editable columns) and as
 * TableRowBUcetUJView (the account columns and the listener), so every row in the table data must
 * pass both casts.
 */
public class BUcetUJPanelSeznam extends OKPanelSeznam
        implements InterfaceActionNovy, InterfaceActionOpravOKb1, InterfaceActionZrusOKb1,
        InterfaceActionKopie, BUcetUJListener {
    private static Logger logger = Logger.getLogger("BUcetUJPanelSeznam");

    /**
     * Column indices, one per column, given to OKTableColumn in the same order that jbInit adds
     * the columns, so index 0 is the first column shown and 11 the last.
     */
    public static final int S_PORADI = 0;
    public static final int S_PREDCISLI = 1;
    public static final int S_CISLO = 2;
    public static final int S_KODBAN = 3;
    public static final int S_NAZBAN = 4;
    public static final int S_SWIFT = 5;
    public static final int S_IBAN = 6;
    public static final int S_US = 7;
    public static final int S_UA = 8;
    public static final int S_RADA = 9;
    public static final int S_MENA = 10;
    public static final int S_POZN = 11;

    /**
     * The no-argument form runs the same column setup as the full form, so both get an identical
     * set of columns.
     */
    public BUcetUJPanelSeznam() {
        super();
        jbInit();
    }

    public BUcetUJPanelSeznam(OKInternalFrameOKbaseOne _frame, TableData data) {
        super(_frame, data);
        jbInit();
    }

    /**
     * Adds all twelve columns. An editable column's setValueAt calls value.toString() before
     * anything else, so the edited value must be non-null.
     */
    private void jbInit() {
        // Po pořadí
        OKTableColumn sloupec = new OKTableColumn(S_PORADI, "Pořadí", 45, new OKTableColumnData() {
            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcetUJ) tableRow).getPoradi();
            }

            public void setValueAt(TableRow tableRow, Object value) {
                // An empty cell clears the order to null, and text such as "12" is stored as
                // Integer 12. Text that is not an integer, such as "abc", matches neither branch,
                // so the row is left unchanged and editaceRadku is not called.
                if ("".equals(value.toString())) {
                    ((TableRowBUcetUJ) tableRow).setPoradi(null);
                    editaceRadku(tableRow);
                } else if (OKFceOKbaseOne.isInteger(value.toString())) {
                    ((TableRowBUcetUJ) tableRow).setPoradi(new Integer(value.toString()));
                    editaceRadku(tableRow);
                }
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
                "Určuje pořadí v nápovědě");
        // CisloRenderer is set only on this column, the only one whose value is an Integer.
        sloupec.setCellRenderer(new CisloRenderer());
        pridejSloupec(sloupec);

        // Po předčíslí
        sloupec = new OKTableColumn(S_PREDCISLI, "Předčíslí", 50, new OKTableColumnData() {
            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcetUJ) tableRow).getPredcisli();
            }

            public void setValueAt(TableRow tableRow, Object value) {
                // An empty string is stored as null rather than "", so a cleared field and a
                // never-filled field hold the same value. editaceRadku runs for both branches.
                if ("".equals(value.toString())) {
                    ((TableRowBUcetUJ) tableRow).setPredcisli(null);
                } else {
                    ((TableRowBUcetUJ) tableRow).setPredcisli(value.toString());
                }
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
                "Předčíslí čísla účtu");
        pridejSloupec(sloupec);

        // Po číslo
        sloupec = new OKTableColumn(S_CISLO, "Číslo", 100, new OKTableColumnData() {
            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcetUJ) tableRow).getCislo();
            }

            public void setValueAt(TableRow tableRow, Object value) {
                if ("".equals(value.toString())) {
                    ((TableRowBUcetUJ) tableRow).setCislo(null);
                } else {
                    ((TableRowBUcetUJ) tableRow).setCislo(value.toString());
                }
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
                "Číslo účtu partnera");
        pridejSloupec(sloupec);

        // Po kodban
        sloupec = new OKTableColumn(S_KODBAN, "Kód banky", 60, new OKTableColumnData() {
            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcetUJ) tableRow).getKodBan();
            }

            public void setValueAt(TableRow tableRow, Object value) {
                if ("".equals(value.toString())) {
                    ((TableRowBUcetUJ) tableRow).setKodBan(null);
                } else {
                    ((TableRowBUcetUJ) tableRow).setKodBan(value.toString());
                }
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Kód banky");
        pridejSloupec(sloupec);

        // Po nazban
        sloupec = new OKTableColumn(S_NAZBAN, "Název banky", 200, new OKTableColumnData() {
            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcetUJ) tableRow).getNazBan();
            }

            public void setValueAt(TableRow tableRow, Object value) {
                if ("".equals(value.toString())) {
                    ((TableRowBUcetUJ) tableRow).setNazBan(null);
                } else {
                    ((TableRowBUcetUJ) tableRow).setNazBan(value.toString());
                }
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Název banky");
        pridejSloupec(sloupec);

        // Po swift
        sloupec = new OKTableColumn(S_SWIFT, "SWIFT", 80, new OKTableColumnData() {
            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcetUJ) tableRow).getSwift();
            }

            public void setValueAt(TableRow tableRow, Object value) {
                if ("".equals(value.toString())) {
                    ((TableRowBUcetUJ) tableRow).setSwift(null);
                } else {
                    ((TableRowBUcetUJ) tableRow).setSwift(value.toString());
                }
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
                "SWIFT kód banky");
        pridejSloupec(sloupec);

        // Po iban
        sloupec = new OKTableColumn(S_IBAN, "IBAN", 150, new OKTableColumnData() {
            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcetUJ) tableRow).getIban();
            }

            public void setValueAt(TableRow tableRow, Object value) {
                if ("".equals(value.toString())) {
                    ((TableRowBUcetUJ) tableRow).setIban(null);
                } else {
                    ((TableRowBUcetUJ) tableRow).setIban(value.toString());
                }
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
                "Mezinárodní číslo účtu");
        pridejSloupec(sloupec);


        // Po US - syntetický účet
        pridejSloupec(getSUS(S_US));


        // Po UA - analytický účet
        pridejSloupec(getSUA(S_UA));

        // Po rada
        sloupec = new OKTableColumn(S_RADA, "Řada\ndokladu", 50, new OKTableColumnData() {
            // The row's document series is shown as stored.
            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcetUJ) tableRow).getRada();
            }

            // Unlike the other text columns, this one has no empty-to-null step, so clearing the
            // cell stores "" in the series.
            public void setValueAt(TableRow tableRow, Object value) {
                ((TableRowBUcetUJ) tableRow).setRada(value.toString());
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
                "Řada pro číslování dokladů účtovaných na tento bankovní účet");
        pridejSloupec(sloupec);

        // Po mena
        sloupec = new OKTableColumn(S_MENA, "Měna", 100, new OKTableColumnData() {
            public Object getValueAt(TableRow tableRow) {
                return null;
            }

            public void setValueAt(TableRow tableRow, Object value) {
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
                "Kód cizí měny pro tento bankovní účet");
        pridejSloupec(sloupec);


        // Po pozn
        sloupec = new OKTableColumn(S_POZN, "Poznámka", 300, new OKTableColumnData() {
            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcetUJ) tableRow).getPozn();
            }

            public void setValueAt(TableRow tableRow, Object value) {
                if ("".equals(value.toString())) {
                    ((TableRowBUcetUJ) tableRow).setPozn(null);
                } else {
                    ((TableRowBUcetUJ) tableRow).setPozn(value.toString());
                }
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Poznámka");
        pridejSloupec(sloupec);

    } // jbInit

    // Akce
    public void ActionNovy() {
        // A new record starts from no selected row, so only the action number is passed.
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(251));
    }

    public void ActionOprav() {
        // Sends the currently selected row with the action. The same pattern is used for copy
        // (253) and delete (256), and each differs only in its number.
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(254,
                getVybranyRadek()));
    }

    public void ActionKopie() {
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(253,
                getVybranyRadek()));
    }

    public void ActionZrus() {
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(256,
                getVybranyRadek()));
    }

    // Vrací sloupec SUS
    public OKTableColumn getSUS(int cislo) {
        // Read-only column: the OKTableColumnData defines only getValueAt, and the value comes
        // from the view row's synthetic account. Taking the index as a parameter lets a caller
        // place the column at any position. Here it is S_US.
        OKTableColumn sloupec = new OKTableColumn(cislo, "Účet\nsyntetický", 65,
                new OKTableColumnData() {
            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcetUJView) tableRow).getUs();
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
                "Syntetický účet pro pokladnu");
        return sloupec;
    }

    // Vrací sloupec SUA
    public OKTableColumn getSUA(int cislo) {
        // Read-only counterpart of getSUS that shows the view row's analytic account. In this
        // panel it is placed at S_UA.
        OKTableColumn sloupec = new OKTableColumn(cislo, "Účet\nanalytický", 65,
                new OKTableColumnData() {
            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcetUJView) tableRow).getUa();
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText(
                "Analytický účet pro pokladnu");
        return sloupec;
    }

    // === Metody listeneru ===

    public void updateBUcetUJ(int akce, TableRowBUcetUJView bu) {
        // Handles the outcome of an action. 252 adds bu to the table as a new row, 255 replaces
        // its edited version, and 256 removes it by id. 256 is also the number ActionZrus sends.
        // Any other number does nothing.
        switch (akce) {
            case 252:
                oKTable.ActionVysledky(EventFormVysledky.EventNovy(bu));
                break;
            case 255:
                oKTable.ActionVysledky(EventFormVysledky.EventOprava(bu));
                break;
            case 256:
                // getBUcetUJId() is unboxed into the int parameter here, so bu must carry a
                // non-null id.
                zrusDleId(bu.getBUcetUJId());
                break;
        }
    }

    /**
     * Linear search over the table's backing array for the row whose id equals id. Only the first
     * match is removed, and the index found is passed straight to oKTable.zrus. If no row matches,
     * the loop ends and the table stays as it was.
     */
    private void zrusDleId(int id) {
        Object[] data = oKTable.getTableData().getArray();
        for(int i = 0; i < data.length; i++) {
            // Each row is cast to the view type and its id unboxed, so every row must be of that
            // type and carry a non-null id. Example: with rows whose ids are 5, 8 and 9, id 8
            // matches at i = 1.
            if (id == ((TableRowBUcetUJView)data[i]).getBUcetUJId().intValue()) {
                oKTable.zrus(i);
                // Leaving the loop right after removal keeps i from going on over an array taken
                // before the row was removed.
                break;
            }
        }
    }



}
