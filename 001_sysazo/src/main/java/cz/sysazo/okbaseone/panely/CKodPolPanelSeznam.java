/*
 * Edits the item rows (TableRowCKodPol) of one CiselnikOKbaseOne in a four-column table. Each
 * column's setValueAt checks the entered text, writes it back to the row and then calls
 * editaceRadku. Rows that fail a check get an error message and are left unchanged. The header
 * type ("U" or "S"), the header prgId and the panel state from getStav() decide three things:
 * whether a blank row is appended, which columns are mandatory and whether the code column can be
 * edited.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKColumnRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.gui.table.column.AdapterCellProperty;
import cz.sysazo.lib.gui.table.column.ContextCellProperty;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.lib.CisloRenderer;
import cz.sysazo.okbaseone.lib.OKColumnEditorOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;

import java.awt.Color;

import org.apache.log4j.Logger;

public class CKodPolPanelSeznam extends OKPanelSeznam implements Konstanty{

    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.CKodPolPanelSeznam");

    /**
     * Column indexes, used both when the columns are built and when getSloupec looks them up
     * later.
     */
    public final static int S_PORADI   = 0;
    public final static int S_KOD      = 1;
    public final static int S_TEXT     = 2;
    public final static int S_POZN     = 3;

    CiselnikOKbaseOne ciselnik = null;

    public CKodPolPanelSeznam(OKInternalFrameOKbaseOne _frame,CiselnikOKbaseOne _ciselnik){
        super(_frame,_ciselnik.getPolozky());
        ciselnik = _ciselnik;
        // This appends a blank row, which is then marked unchanged so that it is not counted as
        // unsaved work. The table is also told that no row is set, and the selection is cleared.
        pridejRadek();
        oKTable.setZmeneny(false);
        oKTable.fireRadekNenastaven();
        oKTable.getJTable().getSelectionModel().clearSelection();
        jbInit();
    }

    private void jbInit(){
        OKTableColumn sloupec = new OKTableColumn(S_PORADI,"Pořadí",50,new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return (((TableRowCKodPol)tableRow).getPoradi());
            }
            public void setValueAt(TableRow tableRow,Object value){
                // Empty input stores null. Input such as "12" becomes Integer 12. Input such as
                // "1a" only shows the error, and editaceRadku is not called.
                if("".equals(value.toString())){
                    ((TableRowCKodPol)tableRow).setPoradi(null);
                    editaceRadku(tableRow);
                }else if(OKFceOKbaseOne.isInteger(value.toString())){
                    ((TableRowCKodPol)tableRow).setPoradi(new Integer(value.toString()));
                    editaceRadku(tableRow);
                }else{
                    OKFceOKbaseOne.getSpatneZadani(getThis(),"Pořadí musí být číslo");
                }
            }
        });
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorJenCisla());
        sloupec.setCellRenderer(new CisloRenderer());
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_KOD,"Kód",70,new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return (((TableRowCKodPol)tableRow).getUzivKod());
            }
            public void setValueAt(TableRow tableRow,Object value){
                // Empty input stores null. In state 4, and for any header whose prgId is not 10,
                // any text is accepted as it stands. Otherwise only text that passes isDouble is
                // accepted, so "21" is stored and "abc" is rejected.
                if("".equals(value.toString())){
                    ((TableRowCKodPol)tableRow).setUzivKod(null);
                    editaceRadku(tableRow);
                }else if(getStav() != 4 && ciselnik.getHlavicka().getPrgId().intValue() == 10) {
                    // ciselnik DPH prijima jen ciselne kody
                    if(OKFceOKbaseOne.isDouble(value.toString())){
                        ((TableRowCKodPol)tableRow).setUzivKod(value.toString());
                        editaceRadku(tableRow);
                    }else{
                        OKFceOKbaseOne.getSpatneZadani(null,"Kód u DPH musí být číslo");
                    }
                }else{
                    ((TableRowCKodPol)tableRow).setUzivKod(value.toString());
                    editaceRadku(tableRow);
                }
            }
        });
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
        sloupec.setCellRenderer(OKColumnRenderer.getTextFieldRenderer());
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_TEXT,"Text",350,new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return (((TableRowCKodPol)tableRow).getText());
            }
            public void setValueAt(TableRow tableRow,Object value){
                // Blank text is stored as null rather than as an empty string, and the same
                // applies to the note column.
                if("".equals(value.toString()))
                    ((TableRowCKodPol)tableRow).setText(null);
                else
                    ((TableRowCKodPol)tableRow).setText(value.toString());
                editaceRadku(tableRow);
            }
        });
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
        sloupec.setCellRenderer(OKColumnRenderer.getTextFieldRenderer());
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_POZN,"Poznámka",215,new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return (((TableRowCKodPol)tableRow).getPozn());
            }
            public void setValueAt(TableRow tableRow,Object value){
                if("".equals(value.toString()))
                    ((TableRowCKodPol)tableRow).setPozn(null);
                else
                    ((TableRowCKodPol)tableRow).setPozn(value.toString());
                editaceRadku(tableRow);
            }
        });
        // Only an editor is set here, so this column keeps whatever renderer OKTableColumn uses by
        // default.
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor());
        pridejSloupec(sloupec);
    }

    public void pridejRadek(){
        // ciselnik is assigned only after super(...) returns, so any call made before that does
        // nothing. A row is added only for header type "U" or in state 4, and never in state 3.
        if(ciselnik == null || !("U".equalsIgnoreCase(ciselnik.getHlavicka().getTyp())|| getStav() == 4))
            return;
        if(getStav() == 3)
            return;

        // Takes the highest non-null poradi. For rows 1, 3 and null, max is 3, so the new row gets
        // 4. In state 4 the new row's poradi stays null.
        int max = 0;
        for(int i=0;i<oKTable.getTableData().getRowCount();i++)
            if(((TableRowCKodPol)oKTable.getTableData().getTableRow(i)).getPoradi() != null)
                max = Math.max(max, ((TableRowCKodPol)oKTable.getTableData().getTableRow(i)).getPoradi().intValue());

        TableRowCKodPol novy = new TableRowCKodPol();
        if(getStav() != 4)
            novy.setPoradi(new Integer(max+1));
        oKTable.ActionVysledky(EventFormVysledky.EventNovy(novy));
        // Assumes the inserted row is the last one. It is reset to not edited so that a row which
        // is still empty counts as unmodified.
        oKTable.getTableData().getTableRow(oKTable.getLastRow()).setOpraveno(false);
    }

    /**
     * Poradi and text follow the flag for every header, while the code column follows it only for
     * header type "U".
     */
    public void setPovinnost(boolean povinnost){
        getSloupec(S_PORADI).setColumnPovinny(povinnost);
        getSloupec(S_TEXT).setColumnPovinny(povinnost);
        if("U".equalsIgnoreCase(ciselnik.getHlavicka().getTyp()))
            getSloupec(S_KOD).setColumnPovinny(povinnost);
    }
    /**
     * For type "S" the code column is made read-only even when cti is false, and the new, copy and
     * cancel buttons are hidden. Otherwise CellUzivKod decides, row by row, whether the code can
     * be edited.
     */
    public void setJenCteni(boolean cti){
        super.setJenCteni(cti);
        if("S".equalsIgnoreCase(ciselnik.getHlavicka().getTyp())){
            getSloupec(S_KOD).setColumnJenCteni(true);
            getSloupec(S_KOD).setCellEditor(OKColumnEditorOKbaseOne.getEditorJenCteni());
            oKTlacitkoNovy.setVisible(false);
            oKTlacitkoKopie.setVisible(false);
            oKTlacitkoZrus.setVisible(false);
        }else
            getSloupec(S_KOD).setCellProperty(new CellUzivKod(this));
    }

    /**
     * The code can be edited only on rows that are still new. New rows are painted in the
     * mandatory colour and existing rows in the read-only colour.
     */
    static class CellUzivKod extends AdapterCellProperty{
        final CKodPolPanelSeznam panel;
        CellUzivKod(CKodPolPanelSeznam panel){
            this.panel = panel;
        }
        public boolean isCellEditable(ContextCellProperty context){
            return context.getParent().getParent().getTableRow(context.getRow()).isNovy();
        }
        public Color getBackground(ContextCellProperty context){
            TableRow row = context.getParent().getParent().getTableRow(context.getRow());
            if(row.isNovy())
                return BARVA_POVINNY;
            return BARVA_JEN_CTENI;
        }
    }
}
