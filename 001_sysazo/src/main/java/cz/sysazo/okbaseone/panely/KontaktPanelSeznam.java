/*
 * Shows a partner's contacts as an editable table. Each row is a TableRowKontakt and each of the
 * thirteen columns reads one of its fields and writes edits back through the matching setter, then
 * reports the row to editaceRadku. Four columns (salutation, title before, title after, language)
 * use combo cells whose items come from GlobalniData.getCiselnik with ids 5 to 8; updateCiselniku
 * reloads the matching editor when a codebook changes. The inherited getStav value decides which
 * editors and renderers the columns get. pridejRadek and kopieRadku build a new row, give it the
 * next order number and hand it to oKTable.ActionVysledky.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKColumnEditor;
import cz.sysazo.lib.gui.table.OKColumnRenderer;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowKontakt;
import cz.sysazo.okbaseone.lib.CisloRenderer;
import cz.sysazo.okbaseone.lib.OKColumnEditorOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.TableCellOKComboOKbaseOne;

import org.apache.log4j.Logger;

/**
 * Uses oKTable, getStav, editaceRadku, pridejSloupec, getSloupec and getVybranyRadek, all
 * inherited from OKPanelSeznam, so its behaviour depends on state held by the parent panel.
 */
public class KontaktPanelSeznam extends OKPanelSeznam implements Konstanty{


    private static Logger logger =Logger.getLogger("cz.sysazo.okbaseone.KontaktPanelSeznam");

    /**
     * Set only by the two-argument constructor. With the no-argument constructor it stays null.
     */
    private Partner partner =null;

    /**
     * Column ids passed to OKTableColumn and later to getSloupec. jbInit adds the columns in this
     * same order, 0 through 12, so each id matches the column's position when the panel is built.
     */
    public  static final int S_PORADI = 0;
    public  static final int S_OSLOVENI = 1;
    public  static final int S_TITULPRED = 2;
    public  static final int S_JMENO = 3;
    public  static final int S_PRIJMENI = 4;
    public  static final int S_TITULZA = 5;
    public  static final int S_POHLAVI = 6;
    public  static final int S_JAZYK = 7;
    public  static final int S_POZICE = 8;
    public  static final int S_UTVAR = 9;
    public  static final int S_TELEFON = 10;
    public  static final int S_EMAIL = 11;
    public  static final int S_POZN = 12;


    /**
     * Paired renderer and editor fields per combo column. Each pair is built with the same
     * codebook id that the constructor later passes to GlobalniData.getCiselnik: 5 for salutation,
     * 6 for title before, 7 for title after, 8 for language.
     */
    private TableCellOKComboOKbaseOne osloveniRenderer;
    private TableCellOKComboOKbaseOne osloveniEditor;
    private TableCellOKComboOKbaseOne titulPredRenderer;
    private TableCellOKComboOKbaseOne titulPredEditor;
    private TableCellOKComboOKbaseOne titulZaRenderer;
    private TableCellOKComboOKbaseOne titulZaEditor;
    private TableCellOKComboOKbaseOne jazykRenderer;
    private TableCellOKComboOKbaseOne jazykEditor;




    /**
     * Creates only the combo cells. No columns are built, no items are loaded and partner stays
     * null, so a panel made this way has an empty table until something else sets it up.
     */
    public KontaktPanelSeznam()
    {
        osloveniRenderer = new TableCellOKComboOKbaseOne(5, null, true, true, false);
        osloveniEditor = new TableCellOKComboOKbaseOne(5, null, true, true, true);
        titulPredRenderer = new TableCellOKComboOKbaseOne(6, null, true, true, false);
        titulPredEditor = new TableCellOKComboOKbaseOne(6, null, true, true, true);
        titulZaRenderer = new TableCellOKComboOKbaseOne(7, null, true, true, false);
        titulZaEditor = new TableCellOKComboOKbaseOne(7, null, true, true, true);
        jazykRenderer = new TableCellOKComboOKbaseOne(8, null, true, true, false);
        jazykEditor = new TableCellOKComboOKbaseOne(8, null, true, true, false);

    }


    /**
     * The partner's contact list from getKontakty is passed to the parent as the table's rows, so
     * _partner must not be null.
     */
    public KontaktPanelSeznam(OKInternalFrameOKbaseOne _frame, Partner _partner)
    {
        super(_frame, _partner.getKontakty());
        osloveniRenderer = new TableCellOKComboOKbaseOne(5, null, true, true, false);
        osloveniEditor = new TableCellOKComboOKbaseOne(5, null, true, true, true);
        titulPredRenderer = new TableCellOKComboOKbaseOne(6, null, true, true, false);
        titulPredEditor = new TableCellOKComboOKbaseOne(6, null, true, true, true);
        titulZaRenderer = new TableCellOKComboOKbaseOne(7, null, true, true, false);
        titulZaEditor = new TableCellOKComboOKbaseOne(7, null, true, true, true);
        jazykRenderer = new TableCellOKComboOKbaseOne(8, null, true, true, false);
        jazykEditor = new TableCellOKComboOKbaseOne(8, null, true, true, false);

        partner =_partner;

        // jbInit must run after the combo fields are created. It hands these same objects to
        // setCellEditor and setCellRenderer, and if they were still null the columns would get no
        // combo cells.
        jbInit();

        // Items are loaded after jbInit. This works because the columns hold references to these
        // same editor and renderer objects, so the lists show up in the table without rebuilding
        // the columns.
        osloveniEditor.setData(GlobalniData.getCiselnik(5).getPolozky());
        titulPredEditor.setData(GlobalniData.getCiselnik(6).getPolozky());
        titulZaEditor.setData(GlobalniData.getCiselnik(7).getPolozky());
        jazykEditor.setData(GlobalniData.getCiselnik(8).getPolozky());


        osloveniRenderer.setData(GlobalniData.getCiselnik(5).getPolozky());
        titulPredRenderer.setData(GlobalniData.getCiselnik(6).getPolozky());
        titulZaRenderer.setData(GlobalniData.getCiselnik(7).getPolozky());
        jazykRenderer.setData(GlobalniData.getCiselnik(8).getPolozky());
        
    }

    /**
     * Builds all thirteen columns. Each one gets a title, a width, a data accessor, a header
     * tooltip and cell editors and renderers chosen by getStav, and is then registered through
     * pridejSloupec.
     */
    private void jbInit()
    {
        OKTableColumn sloupec;

        // Order column. It reads getPoradi for display and is the value pridejRadek and kopieRadku
        // use to number new rows.
        sloupec = new OKTableColumn(S_PORADI, "Pořadí", 45,
                                        new OKTableColumnData()
                                        {
                                            public Object getValueAt(TableRow tableRow)
                                            {
                                                return ((TableRowKontakt)tableRow).getPoradi();
                                            }

                                            public void setValueAt(TableRow tableRow, Object value)
                                            {
                                                // The edited value is turned into text first, so it
                                                // must not be null. Empty text clears the order,
                                                // text that OKFceOKbaseOne.isInteger accepts is
                                                // stored as an Integer, and anything else is ignored
                                                // without calling editaceRadku. For example "7"
                                                // stores 7, "" stores null, and "x" leaves the old
                                                // order and does not mark the row as edited.
                                                if ("".equals(value.toString()))
                                                {
                                                    ((TableRowKontakt)tableRow).setPoradi(null);
                                                    editaceRadku(tableRow);
                                                }
                                                else if (OKFceOKbaseOne.isInteger(value.toString()))
                                                {
                                                    ((TableRowKontakt)tableRow).setPoradi(new Integer(value.toString()));
                                                    editaceRadku(tableRow);
                                                }
                                            }
                                        });

        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Určuje pořadí v nápovědě");

        sloupec.setCellRenderer(new CisloRenderer());
        // When getStav is not 4 the order column uses the numeric text editor; when it is 4 it
        // falls back to the generic text field editor.
        if (getStav()!=4) sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorJenCisla());
        else sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());



        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_OSLOVENI, "Oslovení", 70,
                                        new OKTableColumnData()
                                        {
                                            public Object getValueAt(TableRow tableRow)
                                            {
                                                return ((TableRowKontakt)tableRow).getOsloveni();
                                            }

                                            public void setValueAt(TableRow tableRow, Object value)
                                            {
                                                // The combo editor returns a TableRowCKodPol, and
                                                // only its getUzivKod code is stored. A plain String
                                                // is stored unchanged, including an empty one, which
                                                // differs from the text columns where "" becomes
                                                // null. Values of any other type are dropped and the
                                                // row is not reported as edited.
                                                if (value instanceof TableRowCKodPol)
                                                {
                                                    ((TableRowKontakt)tableRow).setOsloveni(((TableRowCKodPol)value).getUzivKod());
                                                    editaceRadku(tableRow);
                                                }
                                                else if (value instanceof String)
                                                {
                                                    ((TableRowKontakt)tableRow).setOsloveni((String)value);
                                                    editaceRadku(tableRow);
                                                }

                                            }
                                        });

        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Oslovení");
        sloupec.setCellEditor(osloveniEditor);
        // The combo renderer is installed only when getStav is not 3. In that state the column
        // keeps whatever renderer OKTableColumn gives it by default, while the combo editor is set
        // either way.
        if (getStav()!=3) sloupec.setCellRenderer(osloveniRenderer);
        pridejSloupec(sloupec);
        
        
        sloupec = new OKTableColumn(S_TITULPRED, "Titul před", 80,
                                        new OKTableColumnData()
                                        {
                                            public Object getValueAt(TableRow tableRow)
                                            {
                                                return ((TableRowKontakt)tableRow).getTitulPred();
                                            }

                                            public void setValueAt(TableRow tableRow, Object value)
                                            {
                                                if (value instanceof TableRowCKodPol)
                                                {
                                                    ((TableRowKontakt)tableRow).setTitulPred(((TableRowCKodPol)value).getUzivKod());
                                                    editaceRadku(tableRow);
                                                }
                                                else if (value instanceof String)
                                                {
                                                    ((TableRowKontakt)tableRow).setTitulPred((String)value);
                                                    editaceRadku(tableRow);
                                                }

                                            }
                                        });

        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Titul před jménem");
        sloupec.setCellEditor(titulPredEditor);
        if (getStav()!=3) sloupec.setCellRenderer(titulPredRenderer);
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_JMENO, "Jméno", 100,
                                        new OKTableColumnData()
                                        {
                                            public Object getValueAt(TableRow tableRow)
                                            {
                                                return ((TableRowKontakt)tableRow).getJmeno();
                                            }

                                            public void setValueAt(TableRow tableRow, Object value)
                                            {
                                                // Same rule as the other plain text columns: empty
                                                // text is stored as null and any other value as its
                                                // toString form. editaceRadku is called every time,
                                                // even when the value did not change.
                                                if ("".equals(value.toString()))
                                                    ((TableRowKontakt)tableRow).setJmeno(null);
                                                else ((TableRowKontakt)tableRow).setJmeno(value.toString());
                                                editaceRadku(tableRow);
                                            }
                                        });


        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Jméno");
        // When getStav is not 4 the name columns use
        // OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor with argument 64; otherwise they use
        // the generic OKColumnEditor text field.
        if (getStav()!=4) sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor(64));
        else sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_PRIJMENI, "Příjmení", 150,
                                        new OKTableColumnData()
                                        {
                                            public Object getValueAt(TableRow tableRow)
                                            {
                                                return ((TableRowKontakt)tableRow).getPrijmeni();
                                            }

                                            public void setValueAt(TableRow tableRow, Object value)
                                            {
                                                if ("".equals(value.toString()))
                                                    ((TableRowKontakt)tableRow).setPrijmeni(null);
                                                else ((TableRowKontakt)tableRow).setPrijmeni(value.toString());
                                                editaceRadku(tableRow);
                                            }
                                        });

        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Příjmení");
        if (getStav()!=4) sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor(64));
        else sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        // Only the surname column sets OKColumnRenderer.getTextFieldRenderer explicitly. The other
        // plain text columns keep the column's default renderer.
        sloupec.setCellRenderer(OKColumnRenderer.getTextFieldRenderer());
        pridejSloupec(sloupec);


        // Reading and writing the title-after field is handled by
        // KontaktPanelSeznamSloupecTitulZa, which receives this panel. The cell editor and
        // renderer still come from the titulZa fields filled in the constructor.
        sloupec = new OKTableColumn(S_TITULZA, "Titul za", 60, new KontaktPanelSeznamSloupecTitulZa(this));

        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Titul za jménem");
        sloupec.setCellEditor(titulZaEditor);
        if (getStav()!=3) sloupec.setCellRenderer(titulZaRenderer);
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_POHLAVI, "Pohlaví", 65, new KontaktPanelSeznamSloupecPohlavi(this));

        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Informativní údaj");
        // Editor and renderer each come from their own getMuzZenaTableCell(true) call. As with the
        // other combo columns, the renderer is skipped when getStav is 3.
        sloupec.setCellEditor(TableCellOKComboOKbaseOne.getMuzZenaTableCell(true));
        if (getStav()!=3) sloupec.setCellRenderer(TableCellOKComboOKbaseOne.getMuzZenaTableCell(true));
        pridejSloupec(sloupec);
        
        // The language column's data access lives in KontaktPanelSeznamSloupecJazyk. Its combo
        // cells use codebook 8, whose first item pridejRadek also uses as the default language for
        // new rows.
        sloupec = new OKTableColumn(S_JAZYK, "Jazyk", 100, new KontaktPanelSeznamSloupecJazyk(this));
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Informativní údaj pro zadání komunikačního jazyka osoby");                
        sloupec.setCellEditor(jazykEditor);               
        if (getStav()!=3) sloupec.setCellRenderer(jazykRenderer);                 
        pridejSloupec(sloupec);                

        sloupec = new OKTableColumn(S_POZICE, "Pozice", 100, new KontaktPanelSeznamSloupecPozice(this));

        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Pozice, na které osoba pracuje v rámci firmy");
        // When getStav is not 4, the position, department, phone and e-mail columns call
        // getOKColumnTextFieldEditor with argument 32; otherwise they use the generic editor.
        if (getStav()!=4) sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor(32));
        else sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_UTVAR, "Útvar", 100,
                                        new OKTableColumnData()
                                        {
                                            public Object getValueAt(TableRow tableRow)
                                            {
                                                return ((TableRowKontakt)tableRow).getUtvar();
                                            }

                                            public void setValueAt(TableRow tableRow, Object value)
                                            {
                                                if ("".equals(value.toString()))
                                                    ((TableRowKontakt)tableRow).setUtvar(null);
                                                else ((TableRowKontakt)tableRow).setUtvar(value.toString());
                                                editaceRadku(tableRow);
                                            }
                                        });

        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Útvar, v němž osoba pracuje v rámci firmy");
        if (getStav()!=4) sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor(32));
        else sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());

        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_TELEFON, "Telefon/fax", 120,
                                        new OKTableColumnData()
                                        {
                                            public Object getValueAt(TableRow tableRow)
                                            {
                                                return ((TableRowKontakt)tableRow).getTelefon();
                                            }

                                            public void setValueAt(TableRow tableRow, Object value)
                                            {
                                                if ("".equals(value.toString()))
                                                    ((TableRowKontakt)tableRow).setTelefon(null);
                                                else ((TableRowKontakt)tableRow).setTelefon(value.toString());
                                                editaceRadku(tableRow);
                                            }
                                        });

        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Telefon/fax");
        if (getStav()!=4) sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor(32));
        else sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_EMAIL, "E-mail", 150,
                                        new OKTableColumnData()
                                        {
                                            public Object getValueAt(TableRow tableRow)
                                            {
                                                return ((TableRowKontakt)tableRow).getEmail();
                                            }

                                            public void setValueAt(TableRow tableRow, Object value)
                                            {
                                                if ("".equals(value.toString()))
                                                    ((TableRowKontakt)tableRow).setEmail(null);
                                                else ((TableRowKontakt)tableRow).setEmail(value.toString());
                                                editaceRadku(tableRow);
                                            }
                                        });

        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("E-mail");
        if (getStav()!=4) sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor(32));
        else sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        pridejSloupec(sloupec);

        sloupec = new OKTableColumn(S_POZN, "Poznámka", 100,
                                        new OKTableColumnData()
                                        {
                                            public Object getValueAt(TableRow tableRow)
                                            {
                                                return ((TableRowKontakt)tableRow).getPozn();
                                            }

                                            public void setValueAt(TableRow tableRow, Object value)
                                            {
                                                if ("".equals(value.toString()))
                                                    ((TableRowKontakt)tableRow).setPozn(null);
                                                else ((TableRowKontakt)tableRow).setPozn(value.toString());
                                                editaceRadku(tableRow);
                                            }
                                        });

        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Poznámka");
        // The note column passes 254 to the same editor factory when getStav is not 4, the largest
        // argument used by any column here.
        if (getStav()!=4) sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor(254));
        else sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
        pridejSloupec(sloupec);        



    }


    /**
     * Appends an empty contact. When getStav is not 4 it also gets the next free order number and
     * a default language. The largest order is found by scanning every row, so with orders 1, 3
     * and an empty one, max is 3 and the new row gets 4. An empty table gives max 0, so the new
     * row gets 1.
     */
    public void pridejRadek()
    {
        int max = 0;
        for (int i = 0; i < oKTable.getTableData().getRowCount(); i++)
        {
            // rows with a cleared order are skipped
            Integer poradi = ((TableRowKontakt)oKTable.getTableData().getTableRow(i)).getPoradi();
            if (poradi != null) max = Math.max(max, poradi.intValue());
        }

        TableRowKontakt radek = new TableRowKontakt();
        if (getStav()!=4)
        {
            radek.setPoradi(new Integer(max + 1));
            // The default language is the user code of the first item in codebook 8. If that
            // codebook has no items, the language stays unset.
            if (GlobalniData.getCiselnik(8).getPolozky().getRowCount()>0)
            {
                radek.setJazyk(((TableRowCKodPol)GlobalniData.getCiselnik(8).getPolozky().getTableRow(0)).getUzivKod());
            }
        }
        // The row is added through the table's EventNovy result event rather than straight into
        // the data. The line after it then clears the edited flag on the row at getLastRow, which
        // the code assumes is the row just added.
        oKTable.ActionVysledky(EventFormVysledky.EventNovy(radek));
        oKTable.getTableData().getTableRow(oKTable.getLastRow()).setOpraveno(false);
    }
    
    /**
     * Does nothing unless a row is selected. Otherwise it appends a copy of the selected contact
     * with a new order number and the same twelve other fields, then clears the edited flag on the
     * last row the same way pridejRadek does. It does not check getStav.
     */
    public void kopieRadku()
    {
        if(oKTable.getSelectedRow()>-1)
        {
            Integer max = null;
            if (oKTable.getTableData().getRowCount()>0)
            {
                // Unlike pridejRadek, the next order number is taken from the last row only, not
                // from a scan of all rows. If the last row has order 5 the copy gets 6, even if an
                // earlier row has 9.
                max = ((TableRowKontakt)oKTable.getTableData().getTableRow(oKTable.getTableData().getRowCount()-1)).getPoradi();
            }
            // If the table is empty or the last row's order is null, max becomes -1, so the copy
            // gets order 0.
            if (max == null) max = new Integer(-1);
            
            TableRowKontakt radek = new TableRowKontakt();
            radek.setPoradi(new Integer(max.intValue() + 1));

            // Fields are copied by reference one at a time, so any field added to TableRowKontakt
            // later must also be copied here to appear in the copy.
            TableRowKontakt vr = (TableRowKontakt)getVybranyRadek();
            radek.setOsloveni(vr.getOsloveni());
            radek.setTitulPred(vr.getTitulPred());
            radek.setJmeno(vr.getJmeno());
            radek.setPrijmeni(vr.getPrijmeni());
            radek.setTitulZa(vr.getTitulZa());
            radek.setPohlavi(vr.getPohlavi());
            radek.setJazyk(vr.getJazyk());
            radek.setPozice(vr.getPozice());
            radek.setUtvar(vr.getUtvar());
            radek.setTelefon(vr.getTelefon());
            radek.setEmail(vr.getEmail());
            radek.setPozn(vr.getPozn());
            
            oKTable.ActionVysledky(EventFormVysledky.EventNovy(radek));
            oKTable.getTableData().getTableRow(oKTable.getLastRow()).setOpraveno(false);            
        }
    }

    /**
     * Sets the same required flag on the surname and order columns. Other columns keep whatever
     * required state they already have.
     */
    public void setPovinnost(boolean povinnost)
    {
        getSloupec(S_PRIJMENI).setColumnPovinny(povinnost);
        getSloupec(S_PORADI).setColumnPovinny(povinnost);        
    }
    
    /**
     * Picks the combo to refresh from the codebook header's getPrgId: 5, 6, 7 or 8, the same ids
     * used in the constructor. Any other id is ignored. Only the editor of the matching column is
     * reloaded here.
     */
    public void updateCiselniku(CiselnikOKbaseOne c)
    {
        if (c.getHlavicka().getPrgId().intValue() == 5)
        {
            // The current selection is saved as text before the items are replaced and re-selected
            // by that text afterwards, so the editor keeps its value across the reload. The editor
            // must have a selected item, because toString is called on it.
            String vyber = osloveniEditor.getSelectedItem().toString();
            osloveniEditor.setData(c.getPolozky());
            osloveniEditor.setSelectedItem(vyber);
        }
        else if (c.getHlavicka().getPrgId().intValue() == 6)
        {
            String vyber = titulPredEditor.getSelectedItem().toString();
            titulPredEditor.setData(c.getPolozky());
            titulPredEditor.setSelectedItem(vyber);            
        }
        else if (c.getHlavicka().getPrgId().intValue() == 7)
        {
            String vyber = titulZaEditor.getSelectedItem().toString();
            titulZaEditor.setData(c.getPolozky());
            titulZaEditor.setSelectedItem(vyber);            
        }        
        else if (c.getHlavicka().getPrgId().intValue() == 8)
        {
            String vyber = jazykEditor.getSelectedItem().toString();
            jazykEditor.setData(c.getPolozky());
            jazykEditor.setSelectedItem(vyber);            
        }         
    }

}
