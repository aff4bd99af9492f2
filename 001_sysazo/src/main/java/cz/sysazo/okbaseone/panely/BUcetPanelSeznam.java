/*
 * Shows a partner's bank accounts as an editable table of TableRowBUcet rows, built on the
 * OKPanelSeznam list panel. jbInit creates eight columns, each reading and writing one row
 * property through an anonymous OKTableColumnData and reporting each accepted edit to the parent
 * through editaceRadku. When getStav() returns 4, the panel uses the generic text editors and new
 * rows get no order number. pridejRadek adds rows numbered one above the current highest order,
 * and setPovinnost marks the account-number and order columns as required or optional.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKColumnEditor;
import cz.sysazo.lib.gui.table.OKColumnRenderer;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.lib.CisloRenderer;
import cz.sysazo.okbaseone.lib.OKColumnEditorOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;

import org.apache.log4j.Logger;

public class BUcetPanelSeznam extends OKPanelSeznam {

    private static Logger logger = Logger.getLogger(BUcetPanelSeznam.class.getName());
    // Sloupce v tabulce
    static public final int S_PORADI = 0;
    /**
     * The column indexes 0 to 7 are passed to OKTableColumn and looked up again by getSloupec in
     * setPovinnost, so they must match the order of the pridejSloupec calls in jbInit.
     */
    static public final int S_PREDCISLI = 1;
    static public final int S_CISLO = 2;
    static public final int S_KODBAN = 3;
    static public final int S_NAZBAN = 4;
    static public final int S_SWIFT = 5;
    static public final int S_IBAN = 6;
    static public final int S_POZN = 7;

    /**
     * Builds the columns on a panel made by the parent's no-argument constructor, with no frame or
     * table data passed in.
     */
    public BUcetPanelSeznam() {
        jbInit();
    }

    /**
     * The parent constructor stores the frame and data first, so jbInit adds its columns to a
     * panel that is already set up.
     */
    public BUcetPanelSeznam(OKInternalFrameOKbaseOne _frame, TableData _tableData) {
        super(_frame, _tableData);
        jbInit();
    }

    /**
     * Each column follows the same steps: index, header, width and accessor, then a tooltip, then
     * an editor chosen by getStav(), then registration. The tooltip cast assumes the column's
     * header renderer is an OKMultiLineHeaderRenderer.
     */
    private void jbInit() {
        OKTableColumn sloupec;

        sloupec = new OKTableColumn(S_PORADI, "Pořadí", 45, new OKTableColumnData() {

            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcet) tableRow).getPoradi();
            }

            // An empty string clears the order to null. Integer text such as "3" is stored as
            // Integer 3. Any other text, such as "abc", leaves the row unchanged and skips
            // editaceRadku, so the row is not reported as edited.
            public void setValueAt(TableRow tableRow, Object aValue) {
                if ("".equals(aValue.toString())) {
                    ((TableRowBUcet) tableRow).setPoradi(null);
                    editaceRadku(tableRow);
                } else {
                    // The text is only parsed after isInteger accepts it, so new Integer cannot
                    // fail here on text that isInteger rejects.
                    if (OKFceOKbaseOne.isInteger(aValue.toString())) {
                        ((TableRowBUcet) tableRow).setPoradi(new Integer(aValue.toString()));
                        editaceRadku(tableRow);
                    }
                }
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Určuje pořadí v nápovědě");
        // Only the order column uses CisloRenderer; the other columns keep their default renderer
        // unless set below.
        sloupec.setCellRenderer(new CisloRenderer());
        // In any state other than 4, the order cell uses the digits-only editor. In state 4, it
        // uses the same plain text editor as the other columns.
        if (getStav() != 4) {
            sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorJenCisla());
        } else {
            sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        }
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_PREDCISLI, "Předčíslí", 50, new OKTableColumnData() {

            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcet) tableRow).getPredcisli();
            }

            public void setValueAt(TableRow tableRow, Object aValue) {
                // A blank cell is stored as null rather than "". Unlike the order column, every
                // value is accepted and editaceRadku runs in both branches.
                if ("".equals(aValue.toString())) {
                    ((TableRowBUcet) tableRow).setPredcisli(null);
                } else {
                    ((TableRowBUcet) tableRow).setPredcisli(aValue.toString());
                }
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Předčíslí čísla účtu");
        // The text columns choose between the OKbaseOne editor and the generic library editor
        // using the same state-4 test as the order column.
        if (getStav() != 4) {
            sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
        } else {
            sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        }
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_CISLO, "Číslo", 100, new OKTableColumnData() {

            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcet) tableRow).getCislo();
            }

            public void setValueAt(TableRow tableRow, Object aValue) {
                if ("".equals(aValue.toString())) {
                    ((TableRowBUcet) tableRow).setCislo(null);
                } else {
                    ((TableRowBUcet) tableRow).setCislo(aValue.toString());
                }
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Číslo účtu partnera");
        if (getStav() != 4) {
            sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
        } else {
            sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        }
        // The account number is the only text column that also gets an explicit text-field
        // renderer.
        sloupec.setCellRenderer(OKColumnRenderer.getTextFieldRenderer());
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_KODBAN, "Kód banky", 60, new OKTableColumnData() {

            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcet) tableRow).getKodBan();
            }

            public void setValueAt(TableRow tableRow, Object aValue) {
                if ("".equals(aValue.toString())) {
                    ((TableRowBUcet) tableRow).setKodBan(null);
                } else {
                    ((TableRowBUcet) tableRow).setKodBan(aValue.toString());
                }
                // Each setter ends by reporting the row through editaceRadku, so clearing a field
                // also counts as an edit.
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Kód banky");
        if (getStav() != 4) {
            sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
        } else {
            sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        }
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_NAZBAN, "Název banky", 120, new OKTableColumnData() {

            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcet) tableRow).getNazBan();
            }

            public void setValueAt(TableRow tableRow, Object aValue) {
                if ("".equals(aValue.toString())) {
                    ((TableRowBUcet) tableRow).setNazBan(null);
                } else {
                    ((TableRowBUcet) tableRow).setNazBan(aValue.toString());
                }
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Název banky");
        if (getStav() != 4) {
            sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
        } else {
            sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        }
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_SWIFT, "SWIFT", 80, new OKTableColumnData() {

            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcet) tableRow).getSwift();
            }

            public void setValueAt(TableRow tableRow, Object aValue) {
                if ("".equals(aValue.toString())) {
                    ((TableRowBUcet) tableRow).setSwift(null);
                } else {
                    ((TableRowBUcet) tableRow).setSwift(aValue.toString());
                }
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("SWIFT kód banky");
        if (getStav() != 4) {
            sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
        } else {
            sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        }
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_IBAN, "IBAN", 150, new OKTableColumnData() {

            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcet) tableRow).getIban();
            }

            public void setValueAt(TableRow tableRow, Object aValue) {
                if ("".equals(aValue.toString())) {
                    ((TableRowBUcet) tableRow).setIban(null);
                } else {
                    ((TableRowBUcet) tableRow).setIban(aValue.toString());
                }
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Mezinárodní číslo účtu");
        if (getStav() != 4) {
            sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
        } else {
            sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        }
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_POZN, "Poznámka", 100, new OKTableColumnData() {

            public Object getValueAt(TableRow tableRow) {
                return ((TableRowBUcet) tableRow).getPozn();
            }

            public void setValueAt(TableRow tableRow, Object aValue) {
                if ("".equals(aValue.toString())) {
                    ((TableRowBUcet) tableRow).setPozn(null);
                } else {
                    ((TableRowBUcet) tableRow).setPozn(aValue.toString());
                }
                editaceRadku(tableRow);
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Poznámka");
        if (getStav() != 4) {
            sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
        } else {
            sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        }
        pridejSloupec(sloupec);

    }

    @Override
    public void pridejRadek() {
        // Starting from 0 means an empty table, or one with no filled orders, gives the new row
        // order 1. For example, orders 2, null and 5 give 5 as the maximum and 6 for the new row.
        int poradi = 0;
        for (int i = 0; i < this.oKTable.getTableData().getRowCount(); i++) {
            Integer poradiRadku = ((TableRowBUcet) this.oKTable.getTableData().getTableRow(i)).getPoradi();
            // Řádky bez vyplněného pořadí se přeskakují
            if (poradiRadku != null) {
                poradi = Math.max(poradi, poradiRadku.intValue());
            }
        }
        TableRowBUcet radek = new TableRowBUcet();
        // In state 4 the new row is left without an order, even though the maximum has already
        // been computed.
        if (getStav() != 4) {
            radek.setPoradi(new Integer(poradi + 1));
        }
        // The row is handed to the table as a "new" result event rather than added to the table
        // data directly.
        this.oKTable.ActionVysledky(EventFormVysledky.EventNovy(radek));
        // The flag is reset on the row at getLastRow, so a freshly inserted row does not count as
        // edited until the user changes a cell.
        this.oKTable.getTableData().getTableRow(this.oKTable.getLastRow()).setOpraveno(false);
    }

    @Override
    public void kopieRadku() {
        // Copying does not take values from the selected row. It adds an empty row with the next
        // order number, exactly as pridejRadek does.
        pridejRadek();
    }

    public void setPovinnost(boolean povinny) {
        // Povinnost se nastavuje pro číslo účtu a pořadí
        getSloupec(S_CISLO).setColumnPovinny(povinny);
        // Only these two columns change their required flag; the bank code, name, SWIFT, IBAN and
        // note columns keep their current setting.
        getSloupec(S_PORADI).setColumnPovinny(povinny);
    }
}
