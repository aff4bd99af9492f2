/*
 * Builds the table panel that lists direct journal entries and routes the user's edit buttons to
 * application actions. The constructor passes the frame and rows to the parent and adds ten
 * columns. Two columns are built here from TableRowPrimyVstup, the rest come from the parent, and
 * the amount column gets a fixed background. Most buttons forward the selected row under a fixed
 * action code. Changing the amount first picks a code from the row's document type. Results come
 * back through updatePrimyVstup, which adds, replaces or removes rows in oKTable.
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
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.lib.DatumRenderer;
import cz.sysazo.okbaseone.panely.listenery.PrimyVstupListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionRozdelitDenik;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZmenAkce;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZmenCastku;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZmenUcet;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;

/**
 * Implmentace {@link DenikPanelSeznam} pro obsluhu prehledoveho seznamu primych vstupu.
 *
 */

public class PrimyVstupPanelSeznam extends DenikPanelSeznam implements InterfaceActionZmenAkce, InterfaceActionZmenUcet,
        InterfaceActionZmenCastku, InterfaceActionRozdelitDenik, InterfaceActionZrusOKb1, PrimyVstupListener {

    /**
     * Column numbers passed to the getters. Here they match the order in which jbInit adds the
     * columns.
     */
    public static final int S_DATUM_VYSTAVENI = 0;
    public static final int S_UPLNE_CISLO = 1;
    public static final int S_TEXT = 2;
    public static final int S_CASTKA = 3;
    public static final int S_UCET_MD_S = 4;
    public static final int S_UCET_MD_A = 5;
    public static final int S_UCET_DAL_S = 6;
    public static final int S_UCET_DAL_A = 7;
    public static final int S_AKCE_1 = 8;
    public static final int S_AKCE_2 = 9;

     /**
     * Konstruktor predany na DenikPanelSeznam a jeho predka.
     * @param frame
     * @param _data Radky toho, co se zobrazuje - zde by meli byt TableRowPrimyVstup
     */
    public PrimyVstupPanelSeznam(OKInternalFrameOKbaseOne frame, TableData _data){
        super(frame, _data);
        jbInit();
    }

    /**
     * The amount column is taken from the parent and then given a CellPrimy property before it is
     * added, so its cells use the read-only background colour.
     */
    private void jbInit(){
        pridejSloupec(getSDatumVystaveni(S_DATUM_VYSTAVENI));
        pridejSloupec(getSCisloUplne(S_UPLNE_CISLO));
        pridejSloupec(getSText(S_TEXT));
        OKTableColumn sloupec = getSCastka(S_CASTKA);
        sloupec.setCellProperty(new CellPrimy(this));
        pridejSloupec(sloupec);
        pridejSloupec(getSUcetMDS(S_UCET_MD_S));
        pridejSloupec(getSUcetMDA(S_UCET_MD_A));
        pridejSloupec(getSUcetDALS(S_UCET_DAL_S));
        pridejSloupec(getSUcetDALA(S_UCET_DAL_A));
        pridejSloupec(getSAkce1(S_AKCE_1));
        pridejSloupec(getSAkce2(S_AKCE_2));
    } // konec jbInit


    /**
     * ActionZmenAkce, ActionZmenUcet, ActionRozdelDenik and ActionZrus all send the selected row
     * unchanged. Only the action code differs: 271, 272, 273 and 275.
     */
    public void ActionZmenAkce(){
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(271, getVybranyRadek()));
    }

    public void ActionZmenUcet(){
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(272, getVybranyRadek()));
    }

    public void ActionZmenCastku(){
        // The branches test the row's type in a fixed order, and the first one that matches wins.
        // Invoices, cash and bank documents each send their document id under their own code.
        TableRowPrimyVstup radek = (TableRowPrimyVstup) getVybranyRadek();
        //vstup z FA
        if(TableRowDoklad.isFaktura(radek.getTyp())){
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(97, radek.getDokladId()));
        }
        // vstup z pokladny
        else if (TableRowDoklad.isPokladni(radek.getTyp())){
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(239, radek.getDokladId()));
        }
        // vstup z BAnky
        else if (TableRowDoklad.isBankovni(radek.getTyp())){
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(319, radek.getDokladId()));
        }
        // vstup z Grantu, doklad se nacita znovu ze serveru
        else if (TableRowDoklad.isGrant(radek.getTyp())){
            // A grant document is read again from the server. Its result is typed only as Object,
            // so it is checked with instanceof. A DokladDenik sends its inner document with code
            // 363, and any other result shows the database error message.
            Object dd = AplikaceGUIOKbaseOne.getServer().getDokladDenik(radek.getDokladId());
            if(dd instanceof DokladDenik){
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(363, ((DokladDenik) dd).getDoklad()));
            } else {
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000,
                        "Došlo k chybě v DB - doklad nelze opravit"));
            }
        }
        // vstup z internich dokladu
        else if ("IN-X".equals(radek.getTyp())){
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(380));
        }
        else {
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000,
                    new StringBuffer("Funkce není dostupná - oprava dokladu ").append(radek.getTyp()).toString()));
        }
    }

    public void ActionRozdelDenik(){
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(273, getVybranyRadek()));
    }

    public void ActionZrus(){
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(275, getVybranyRadek()));
    }

    // vraci OKTableColumn s datumem vystaveni uctovaneho dokladu
    public OKTableColumn getSDatumVystaveni(int cislo){
        // The header text has a line break, so the header shows on two lines. The cast on the
        // header renderer assumes OKTableColumn supplies an OKMultiLineHeaderRenderer.
        OKTableColumn sloupec = new OKTableColumn(cislo, "Datum\nvystavení", 70, new OKTableColumnData() {
            public Object getValueAt(TableRow data){
                return ((TableRowPrimyVstup)data).getDVystav();
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Datum vystavení dokladu");
        sloupec.setCellRenderer(DatumRenderer.getDatumRenderer());
        return sloupec;
    } // konec getSDatum

    // vraci OKTableColumn s uplnym cislem dokladu (rada + cislo / obdobi)
    public OKTableColumn getSCisloUplne(int cislo){
        // The number is padded to five digits, so with series "A", number 42 and period "X" the
        // cell reads "A00042/X". The formatter is created again for every cell value.
        OKTableColumn sloupec = new OKTableColumn(cislo, "Číslo dokladu", 100, new OKTableColumnData() {
            public Object getValueAt(TableRow data){
                java.text.DecimalFormat formatter = new java.text.DecimalFormat("00000");
                TableRowPrimyVstup radek = (TableRowPrimyVstup) data;
                return new StringBuffer(String.valueOf(radek.getRada())).append(
                        formatter.format(radek.getCislo())).append(
                                "/").append(radek.getObdobi()).toString();
            }
        });
        ((OKMultiLineHeaderRenderer) sloupec.getHeaderRenderer()).setToolTipText("Úplné číslo dokladu");
        return sloupec;
    } // konec getSCisloUplne


    /**
     * The row array is read once, before the switch, and cases 2 and 275 search it. A row is
     * identified by its document id together with its order number. Any other akce value does
     * nothing, and so does a search with no match.
     */
    public void updatePrimyVstup(int akce, TableRowPrimyVstup _data) {
        // v tabulce vyhledam na jakem radku se pozadovana koombinace nachazi dokumentId + poradi
        // potom provedu na tomto radku nazadovanou akci
         Object[] data = oKTable.getTableData().getArray();
        switch (akce) {
            case 1:
                // Case 1 adds the incoming row as a new result. It does not look for an existing
                // row first.
                oKTable.ActionVysledky(EventFormVysledky.EventNovy(_data));
                return;
            case 2:
                for(int i=0; i < data.length; i++){
                     // The ids are compared through longValue and intValue, which compares the
                     // numbers themselves. Using == on the boxed objects would compare references
                     // instead.
                     if(((_data.getDokladId()).longValue() == ((TableRowPrimyVstup) data[i]).getDokladId().longValue()) &&
                       ((_data.getPoradi()).intValue() == ((TableRowPrimyVstup) data[i]).getPoradi().intValue()) ){
                        // The first matching row is marked as corrected, written back at the same
                        // index and then selected again, so the user stays on the row they just
                        // edited.
                        _data.setOpraveno();
                        oKTable.getTableData().setTableRow(i, _data);
                         // samotna FireTable neukaze vysledek, ze se data zmenila, muim o tom programove rict tabulce
                         oKTable.getOKTableModel().fireTableDataChanged();
                        oKTable.setSelectedRow(i);
                        return;
                     }
                }
                return;
            // Code 275 is the same code that ActionZrus sends. Here it removes the first matching
            // row from the table.
            case 275:
                for(int i=0; i < data.length; i++){
                     if(((_data.getDokladId()).longValue() == ((TableRowPrimyVstup) data[i]).getDokladId().longValue()) &&
                       ((_data.getPoradi()).intValue() == ((TableRowPrimyVstup) data[i]).getPoradi().intValue()) ){
                        oKTable.zrus(i);
                        return;
                     }
                }
                return;
        }    // konec switche
    } // konec update

    //   -----------------------------------------   VNITRNI TRIDA PRO SLOUPEC CASTKA   -----------------------------------------

    /**
      * Vnitřní třída pro slupec castku
     */
    static class CellPrimy extends AdapterCellProperty {
        final PrimyVstupPanelSeznam panel;
        CellPrimy(PrimyVstupPanelSeznam panel){
            this.panel = panel;
        }

        public java.awt.Color getBackground(ContextCellProperty context){
            return Konstanty.BARVA_JEN_CTENI;
        }
    }

}   // konec identity tridy
