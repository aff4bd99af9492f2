/*
 * Shows code-header rows (TableRowCKodHla) in a table panel and routes its detail, edit and search
 * buttons to the application's action dispatcher. Each column factory builds an OKTableColumn
 * whose OKTableColumnData casts the row to TableRowCKodHla and reads one field. Subclasses choose
 * which columns to add and at which index. The typ string, set in the constructor, picks the
 * search action. When an edited code list arrives through updateCiselnik, the matching row is
 * replaced in place and selected again.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCKodHla;
import cz.sysazo.okbaseone.lib.CisloRenderer;
import cz.sysazo.okbaseone.panely.listenery.CiselnikListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;

import org.apache.log4j.Logger;

public class CKodHlaPanelSeznam extends OKPanelSeznam implements InterfaceActionDetail,InterfaceActionOpravOKb1,InterfaceActionHledej,CiselnikListener{

    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.CKodHlaPanelSeznam");

    /**
     * The default "S" is always overwritten by the constructor argument. Only "U", in any case,
     * counts as user-defined.
     */
    protected String typ = "S";

    public CKodHlaPanelSeznam(OKInternalFrameOKbaseOne _frame,String _typ,TableData data) {
        super(_frame, data);
        typ = _typ;
        jbInit();
    }

    private void jbInit(){
    }

    /**
     * Each getS* factory takes its column index from the caller. Every row passed to getValueAt
     * must be a TableRowCKodHla, or the cast throws ClassCastException.
     */
    public OKTableColumn getSNazev(int cislo){
        OKTableColumn sloupec = new OKTableColumn(cislo,"Název",250,new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return (((TableRowCKodHla)tableRow).getNazev());
            }
        });
        return sloupec;
    }

    public OKTableColumn getSTyp(int cislo){
        OKTableColumn sloupec = new OKTableColumn(cislo,"Typ",30,new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return (((TableRowCKodHla)tableRow).getTyp());
            }
        });
        return sloupec;
    }

    public OKTableColumn getSZnaku(int cislo){
        // The header caption contains a newline. The count cell gets a CisloRenderer instead of
        // the default renderer.
        OKTableColumn sloupec = new OKTableColumn(cislo,"Počet\nznaků kódu",70,new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return (((TableRowCKodHla)tableRow).getZnaku());
            }
        });
        sloupec.setCellRenderer(new CisloRenderer());
        return sloupec;
    }

    public OKTableColumn getSTabulka(int cislo){
        OKTableColumn sloupec = new OKTableColumn(cislo,"Tabulka",50,new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return (((TableRowCKodHla)tableRow).getTabulka());
            }
        });
        return sloupec;
    }

    public OKTableColumn getSSloupec(int cislo){
        OKTableColumn sloupec = new OKTableColumn(cislo,"Sloupec",50,new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return (((TableRowCKodHla)tableRow).getSloupec());
            }
        });
        return sloupec;
    }

    public OKTableColumn getSPozn(int cislo){
        OKTableColumn sloupec = new OKTableColumn(cislo,"Poznámka",250,new OKTableColumnData(){
            public Object getValueAt(TableRow tableRow) {
                return (((TableRowCKodHla)tableRow).getPozn());
            }
        });
        return sloupec;
    }

    public void ActionDetail() {
        // Wraps the selected row with action code 34 and hands it to the application singleton's
        // akce. ActionOprav does the same with code 32.
        ObjectAkce ob = new ObjectAkce(34,getVybranyRadek());
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
    }

    public void ActionOprav() {
        ObjectAkce ob = new ObjectAkce(32,getVybranyRadek());
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
    }

    public boolean isUzivatelsky(){
        // Calling equalsIgnoreCase on the constant means a null typ returns false instead of
        // throwing.
        return "U".equalsIgnoreCase(typ);
    }

    public void ActionHledej(){
        // A user-defined list raises action 35 and any other typ raises 36. Neither action carries
        // a row.
        if(isUzivatelsky())
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(35));
        else
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(36));
    }

    /**
     * Scans for the first row whose prgId equals the incoming header's prgId. If no row matches,
     * the table is left unchanged.
     */
    public void updateCiselnik(CiselnikOKbaseOne _data) {
        Object[] data = getTableData().getArray();
        for(int i=0;i<data.length;i++){
            if(_data.getHlavicka().getPrgId().intValue() != ((TableRowCKodHla)data[i]).getPrgId().intValue())
                continue;
            // Marks the header as edited, stores it at index i in place of the old row, fires a
            // full data change and selects the row. The break stops after one replacement even if
            // prgIds repeat.
            _data.getHlavicka().setOpraveno();
            oKTable.getTableData().setTableRow(i,_data.getHlavicka());
            oKTable.getOKTableModel().fireTableDataChanged();
            oKTable.setSelectedRow(i);
            break;
        }
    }

}
