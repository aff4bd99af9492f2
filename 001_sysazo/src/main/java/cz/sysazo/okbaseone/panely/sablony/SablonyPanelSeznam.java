/*
 * A table listing report template records, and the place that reacts to the results of their
 * detail form. jbInit adds six columns whose positions are the S_ constants, each reading one
 * property of a row cast to ReportTableRow. The toolbar actions only send an ObjectAkce code, with
 * the selected row where one is needed, to the application singleton. updateSablona then applies a
 * finished add, edit or delete back to the table.
 */
package cz.sysazo.okbaseone.panely.sablony;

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
import cz.sysazo.okbaseone.data.ReportTableRow;
import cz.sysazo.okbaseone.lib.CisloRenderer;
import cz.sysazo.okbaseone.panely.OKPanelSeznam;
import cz.sysazo.okbaseone.panely.listenery.SablonyListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;

public class SablonyPanelSeznam extends OKPanelSeznam implements InterfaceActionDetail, InterfaceActionNovy,
    InterfaceActionKopie, InterfaceActionOpravOKb1, InterfaceActionZrusOKb1, SablonyListener{

    /**
     * Column positions passed to the column builders in jbInit; each constant equals the order in
     * which its column is added.
     */
    public static final int S_REPORT_ID = 0;
    public static final int S_TYP = 1;
    public static final int S_PORADI = 2;
    public static final int S_SOUBOR = 3;
    public static final int S_POPIS = 4;
    public static final int S_POZN = 5;

    public SablonyPanelSeznam() {
        jbInit();
    }

    public SablonyPanelSeznam(OKInternalFrameOKbaseOne _frame, TableData _data){
        super(_frame, _data);
        jbInit();
    }

    private void jbInit(){
        pridejSloupec(getSReportId(S_REPORT_ID));
        pridejSloupec(getSTyp(S_TYP));
        pridejSloupec(getSPoradi(S_PORADI));
        pridejSloupec(getSSoubor(S_SOUBOR));
        pridejSloupec(getSPopis(S_POPIS));
        pridejSloupec(getSPozn(S_POZN));
    }

    //InterfaceAction...
    public void ActionDetail(){
        // Detail, copy, edit and delete send codes 507, 503, 504 and 506 with the selected row;
        // new sends 501 with no row.
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(507,getVybranyRadek()));
    }

    public void ActionNovy(){
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(501));
    }

    public void ActionKopie(){
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(503,getVybranyRadek()));
    }

    public void ActionOprav(){
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(504,getVybranyRadek()));
    }

    public void ActionZrus(){
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(506,getVybranyRadek()));
    }

    /**
     * Nastaví sloupec tabulky: inicializace
     * @param column, pořadové číslo sloupce v tabulce
     * @return OKTableColumn
     */
    public OKTableColumn getSReportId(int column){
        // The column reads its cell by casting the row to ReportTableRow, so every row in the
        // table data must be of that type or the cast fails.
        OKTableColumn sOC = new OKTableColumn(column, "Report id", 200, new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return ((ReportTableRow)tableRow).getReportId();
            }
        });
        ((OKMultiLineHeaderRenderer)sOC.getHeaderRenderer()).setToolTipText("Kód programu, ve kterém se nabízí tisková šablona");
        return sOC;
    }

    /**
     * Nastaví sloupec tabulky: inicializace
     * @param column, pořadové číslo sloupce v tabulce
     * @return OKTableColumn
     */
    public OKTableColumn getSTyp(int column){
        OKTableColumn sOC = new OKTableColumn(column, "Typ", 40, new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return ((ReportTableRow)tableRow).getTyp();
            }
        });
        ((OKMultiLineHeaderRenderer)sOC.getHeaderRenderer()).setToolTipText("Typ šablony sestava/doklad");
        return sOC;
    }

    /**
     * Nastaví sloupec tabulky: inicializace
     * @param column, pořadové číslo sloupce v tabulce
     * @return OKTableColumn
     */
    public OKTableColumn getSPoradi(int column){
        OKTableColumn sOC = new OKTableColumn(column, "Pořadí", 40, new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return ((ReportTableRow)tableRow).getPoradi();
            }
        });
        ((OKMultiLineHeaderRenderer)sOC.getHeaderRenderer()).setToolTipText("Určuje pořadí v nápovědě");
        // Order is the only column given CisloRenderer; the others use the table's default
        // renderer.
        sOC.setCellRenderer(new CisloRenderer());
        return sOC;
    }

    /**
     * Nastaví sloupec tabulky: inicializace
     * @param column, pořadové číslo sloupce v tabulce
     * @return OKTableColumn
     */
    public OKTableColumn getSSoubor(int column){
        OKTableColumn sOC = new OKTableColumn(column, "Soubor", 200, new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return ((ReportTableRow)tableRow).getSoubor();
            }
        });
        ((OKMultiLineHeaderRenderer)sOC.getHeaderRenderer()).setToolTipText("Název souboru tiskové šablony v adresáři sablony");
        return sOC;
    }

    /**
     * Nastaví sloupec tabulky: inicializace
     * @param column, pořadové číslo sloupce v tabulce
     * @return OKTableColumn
     */
    public OKTableColumn getSPopis(int column){
        OKTableColumn sOC = new OKTableColumn(column, "Popis", 300, new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return ((ReportTableRow)tableRow).getPopis();
            }
        });
        ((OKMultiLineHeaderRenderer)sOC.getHeaderRenderer()).setToolTipText("Název nebo popis tiskového výstupu pomocí této šablony");
        return sOC;
    }

    /**
     * Nastaví sloupec tabulky: inicializace
     * @param column, pořadové číslo sloupce v tabulce
     * @return OKTableColumn
     */
    public OKTableColumn getSPozn(int column){
        OKTableColumn sOC = new OKTableColumn(column, "Poznámka", 100, new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return ((ReportTableRow)tableRow).getPozn();
            }
        });
        ((OKMultiLineHeaderRenderer)sOC.getHeaderRenderer()).setToolTipText("Poznámka");
        return sOC;
    }

    //SablonyListener...
    public void updateSablona(int akce, ReportTableRow _data){
        // Snapshot of the rows taken before the switch; the search loops below walk this array and
        // use its index i for the table calls.
        Object[] data = getTableData().getArray();
        switch (akce){
            case 502:{
                // Code 502, the result of the form in state 1, adds the record through the table's
                // new-row event instead of a search.
                oKTable.ActionVysledky(EventFormVysledky.EventNovy(_data));
                break;
            }
            case 505:{
                for (int i=0;i<data.length;i++){
                    //radek se hleda podle report id, poradi a typu
                    if (_data.getReportId().equals(((ReportTableRow)data[i]).getReportId())
                        && _data.getPoradi().equals(((ReportTableRow)data[i]).getPoradi())
                        && _data.getTyp().equals(((ReportTableRow)data[i]).getTyp())){
                        // The record is marked as changed before it replaces the row; the table is
                        // then refreshed and the replaced row selected.
                        _data.setOpraveno();
                        oKTable.getTableData().setTableRow(i,_data);
                        oKTable.getOKTableModel().fireTableDataChanged();
                        oKTable.setSelectedRow(i);
                        break;
                    }
                }
                // When no row matches, nothing changes and no message is given.
                break;
            }
            // Code 506 removes the first row matching on the same three values; codes other than
            // 502, 505 and 506 are ignored.
            case 506:{
                for (int i=0;i<data.length;i++){
                    if (_data.getReportId().equals(((ReportTableRow)data[i]).getReportId())
                        && _data.getPoradi().equals(((ReportTableRow)data[i]).getPoradi())
                        && _data.getTyp().equals(((ReportTableRow)data[i]).getTyp())){
                        oKTable.zrus(i);
                        break;
                    }
                }
                break;
            }
        }
    }

}
