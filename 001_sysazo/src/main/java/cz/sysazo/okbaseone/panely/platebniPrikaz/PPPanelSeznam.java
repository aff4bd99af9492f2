/*
 * Shows the documents that can be picked for a payment order, in a table with a checkbox column,
 * two editable to-pay columns (base and CM) and read-only descriptive columns. Rows arrive through
 * updateDokladDenik: it drops document types not listed by TypDokladu.getPlatebniPrikaz(),
 * prefills the to-pay amounts as amount minus getPredPP (and the CM pair), then inserts, replaces
 * or removes the row by document id. ActionTisk gathers the checked rows through getOznacene and
 * forwards them as action 423, or sends a message as action 1000 when a checked row lacks an
 * amount or nothing is checked. Every action leaves through
 * AplikaceGUIOKbaseOne.getInstanceAplikace().akce, and the accessors cast rows to
 * TableRowPlatebniPrikaz, TableRowDokladView or TableRowDoklad.
 */
package cz.sysazo.okbaseone.panely.platebniPrikaz;

import cz.sysazo.lib.gui.event.EventFormVysledky;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.gui.table.column.AdapterCellProperty;
import cz.sysazo.lib.gui.table.column.ContextCellProperty;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.TypDokladu;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowDokladView;
import cz.sysazo.okbaseone.data.TableRowPlatebniPrikaz;
import cz.sysazo.okbaseone.lib.MenaRenderer;
import cz.sysazo.okbaseone.lib.OKColumnEditorOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.TableCellOKCheckBox;
import cz.sysazo.okbaseone.panely.DokladPanelSeznam;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.Iterator;

/**
 * Panel seznamu dokladu pro platebni prikaz
 */
public class PPPanelSeznam extends DokladPanelSeznam
  implements InterfaceActionHledej, InterfaceActionTiskni, InterfaceActionDetail, DokladDenikListener
{
    /**
     * Pro detekci spravneho sloupce
     */
    public static final int S_VYBRANY = 0;
    /**
     * These numbers are passed both to the column factories in jbInit and to getSloupec and
     * editujBunku, so a column's constant must stay the same in all those places; jbInit adds
     * S_TEXT before S_PARTNER.
     */
    public static final int S_TYP = 1;
    public static final int S_CISLO_UPLNE = 2;
    public static final int S_DATUM_VYSTAVENI = 3;
    public static final int S_DATUM_SPLATNOSTI = 4;
    public static final int S_CASTKA = 5;
    public static final int S_UHRADIT = 6;
    public static final int S_CASTKA_CM = 7;
    public static final int S_UHRADIT_CM = 8;
    public static final int S_KOD_CM = 9;
    public static final int S_PARTNER = 10;
    public static final int S_TEXT = 11;
    
    
    
    /**
     * Builds the columns without a frame, so no frame buttons are removed.
     */
    public PPPanelSeznam()
    {
        super();
        jbInit();
    }


    /**
     * Konstruktor
     * @param _frame OKInternalFrameDFrm, ktery je parentem tohoto panelu
     * @param _data TableData
     */
    public PPPanelSeznam(OKInternalFrameDFrm _frame,TableData _data)
    {
        // _frame is dereferenced here, so it must not be null; its buttons are removed before the
        // columns are added.
        super(_frame, _data);
        _frame.removeTlacitka();
        jbInit();
    }


    /**
     * Pridani sloupcu
     */
    private void jbInit()
    {
        setPreferredSize(new Dimension(100, 300));
        pridejSloupec(getSVybrany(S_VYBRANY));
        pridejSloupec(getSTyp(S_TYP));

        pridejSloupec(getSCisloUplne(S_CISLO_UPLNE));
        pridejSloupec(getSDatumVystaveni(S_DATUM_VYSTAVENI));
        pridejSloupec(getSDatumSplatnosti(S_DATUM_SPLATNOSTI));
        pridejSloupec(getSCastka(S_CASTKA));
        pridejSloupec(getSUhradit(S_UHRADIT));
        pridejSloupec(getSCastkaCM(S_CASTKA_CM));
        pridejSloupec(getSUhraditCM(S_UHRADIT_CM));
        pridejSloupec(getSKodCM(S_KOD_CM));
        pridejSloupec(getSText(S_TEXT));
        pridejSloupec(getSPartner(S_PARTNER));

    }


    /**
     * Slopec vybrany
     * @param cislo int
     * @return OKTableColumn
     */
    protected OKTableColumn getSVybrany(int cislo)
    {
        // The checkbox column stores its state as a String through setVybrany, so the editor's
        // value must be a String or the cast fails; headerClick sets "A" on every row and the
        // header popup sets "N" on every row.
        OKTableColumn sloupec = new OKTableColumn(cislo, "X", 25,
                new OKTableColumnData()
        {
            public Object getValueAt(TableRow tableRow)
            {
                return (((TableRowDokladView)tableRow).getVybrany());
            }


            public void setValueAt(TableRow tableRow, Object value)
            {
                ((TableRowDokladView)tableRow).setVybrany((String)value);
            }
        })
        {
            /**
             * Vybere vsechny moznosti
             */
            public void headerClick()
            {
                // Walks every row of getTableData, and each row must be a TableRowDokladView.
                Iterator iter = getTableData().getIterator();
                while (iter.hasNext())
                {
                    ((TableRowDokladView)iter.next()).setVybrany("A");
                }
            }


            /**
             * Zrusi vyber vsech moznosti
             */
            public void headerShowPopupMenu(int x, int y, MouseEvent e)
            {
                Iterator iter = getTableData().getIterator();
                while (iter.hasNext())
                {
                    ((TableRowDokladView)iter.next()).setVybrany("N");
                }
            }
        };
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText(
                "Pokud si přejete vybrat doklad k úhradě, zaškrtněte");
        // Separate TableCellOKCheckBox instances serve as renderer and editor.
        sloupec.setCellRenderer(new TableCellOKCheckBox());
        sloupec.setCellEditor(new TableCellOKCheckBox());
        return sloupec;
    }


    /**
     * Vraci TableData
     * @return Object TableData nebo String - chybova hlaseni
     */
    public Object getOznacene()
    {
        // Editing is stopped first so that the rows are read only after any open cell edit has
        // ended.
        stopEditaceTabulek();
        TableData vysledek = new TableData();
        TableRowPlatebniPrikaz radek;
        for (int i = 0; i < getTableData().getRowCount(); i++)
        {
            // Every row is cast to TableRowPlatebniPrikaz, the type updateDokladDenik builds, so a
            // row of another type makes the cast fail.
            radek = (TableRowPlatebniPrikaz)getTableData().getTableRow(i);
            if (radek.isVybrany())
            {
                // The first checked row that lacks either amount ends the scan: that row is
                // selected, the missing cell is opened (Uhradit is checked before Uhradit CM), and
                // a message String is returned instead of the data. Example: rows 0 and 2 are
                // checked and row 2 has Uhradit 500 but Uhradit CM null, so the row 2 Uhradit CM
                // cell opens and the rows already collected are discarded.
                if ((radek.getUhradit() == null) || (radek.getUhraditCM() == null))
                {
                    oKTable.setSelectedRow(i);
                    if (radek.getUhradit() == null)
                    {
                        editujBunku(i, S_UHRADIT);
                        return "Prosím zadejte částku k úhradě";
                    }
                    else
                    {
                        editujBunku(i, S_UHRADIT_CM);
                        return "Prosím zadejte částku k úhradě CM";
                    }
                }
                vysledek.addTableRow(radek);
            }
        }
        // When no row is checked this is an empty TableData, which ActionTisk tells apart from the
        // String case by its row count.
        return vysledek;
    }


    /**
     * Nastavi povinnost jednotlivym sloupcum
     * @param p boolean
     */
    public void setPovinnost(boolean p)
    {
        // Both to-pay columns are always made required or optional together.
        getSloupec(S_UHRADIT).setColumnPovinny(p);
        getSloupec(S_UHRADIT_CM).setColumnPovinny(p);
    }


    /**
     * Nastavi pouze urcite sloupce jako editovatelne
     * @param c boolean
     */
    public void setJenCteni(boolean c)
    {
        // super runs first so the settings below override it; the nine descriptive columns become
        // read-only whatever c is, which leaves only the checkbox and the two to-pay columns as
        // super.setJenCteni set them.
        super.setJenCteni(c);

        getSloupec(S_TYP).setColumnEditable(false);
        getSloupec(S_TYP).setColumnJenCteni(true);
        getSloupec(S_DATUM_SPLATNOSTI).setColumnEditable(false);
        getSloupec(S_DATUM_SPLATNOSTI).setColumnJenCteni(true);
        getSloupec(S_DATUM_VYSTAVENI).setColumnEditable(false);
        getSloupec(S_DATUM_VYSTAVENI).setColumnJenCteni(true);
        getSloupec(S_CASTKA).setColumnEditable(false);
        getSloupec(S_CASTKA).setColumnJenCteni(true);
        getSloupec(S_CASTKA_CM).setColumnEditable(false);
        getSloupec(S_CASTKA_CM).setColumnJenCteni(true);
        getSloupec(S_KOD_CM).setColumnEditable(false);
        getSloupec(S_KOD_CM).setColumnJenCteni(true);
        getSloupec(S_TEXT).setColumnEditable(false);
        getSloupec(S_TEXT).setColumnJenCteni(true);
        getSloupec(S_CISLO_UPLNE).setColumnEditable(false);
        getSloupec(S_CISLO_UPLNE).setColumnJenCteni(true);
        getSloupec(S_PARTNER).setColumnEditable(false);
        getSloupec(S_PARTNER).setColumnJenCteni(true);

        // New, copy and cancel buttons are hidden in both modes.
        oKTlacitkoNovy.setVisible(false);
        oKTlacitkoKopie.setVisible(false);
        oKTlacitkoZrus.setVisible(false);
    }


    /**
     * Otevre vyber seznamu pro hledani dokladu
     */
    public void ActionHledej()
    {
        // Sends action 421 with no data attached.
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(421));
    }


    /**
     * Pokusi se vybrat doklady a odeslat je ke zpracovani
     */
    public void ActionTisk()
    {
        // Three outcomes: a String message from getOznacene goes out as action 1000, an empty
        // result goes out as action 1000 with a fixed message, and a non-empty TableData goes out
        // as action 423.
        Object ob = this.getOznacene();
        if (!(ob instanceof TableData))
        {
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000, ob));
        }
        else if (((TableData)ob).getRowCount() == 0)
        {
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000, "Vyberte alespoň jeden doklad"));
        }
        else
        {
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(423, ob));
        }
    }


    /**
     * Otevre detil dokladu
     */
    public void ActionDetail()
    {
        // The selected row is cast to TableRowDoklad, and its type is tested in the order invoice,
        // cash, bank, grant, so the first match decides the action.
        TableRowDoklad radek = (TableRowDoklad)getVybranyRadek();
        if (radek.isFaktura())
        {
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(93, radek));
        }
        else if (radek.isPokladni())
        {
            // Cash documents are wrapped in a new PokladniDoklad before they are sent as action
            // 235.
            PokladniDoklad pd = new PokladniDoklad();
            pd.setDoklad(radek);
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(235, pd));
        }
        else if (radek.isBankovni())
        {
            // Bank documents are wrapped in a new BankovniVypis before they are sent as action
            // 315.
            BankovniVypis bv = new BankovniVypis();
            bv.setDoklad(radek);
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(315, bv));
        }
        
        else if (radek.isGrant())
        {
            // For a grant the full DokladDenik is loaded from the server by document id; the
            // server returns an Object, and only a DokladDenik result leads to action 364 with its
            // getDoklad part.
            Object dd=AplikaceGUIOKbaseOne.getServer().getDokladDenik(radek.getDokladId());
            if (dd instanceof DokladDenik)
            {
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(364, ((DokladDenik)dd).getDoklad()));
            }
            else
            {
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000,"Došlo k chybě v DB - doklad nelze zobrazit"));
            }
            
        }
        else
        {
             // Any other type produces action 1000 with a message that names the document type.
             AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000,"Funkce není dostupná - detail dokladu "+radek.getTyp()));
        }
    }


    /**
     * sloupec Uhradit
     * @param cislo int pořadí sloupce
     * @return OKTableColumn
     */
    protected OKTableColumn getSUhradit(int cislo)
    {
        // The base-currency to-pay column: an empty or null entry clears the amount, a number up
        // to getCastka is accepted directly, and a larger number is stored only if the user
        // confirms. Example: for castka 1000, an entry of 1200 asks the question and "No" keeps
        // the old value. Text that isDouble rejects only shows a message. Each accepted change
        // calls editaceRadku.
        OKTableColumn sloupec = new OKTableColumn(cislo, "Uhradit", 100,
                new OKTableColumnData()
        {
            public Object getValueAt(TableRow tableRow)
            {
                return (((TableRowPlatebniPrikaz)tableRow).getUhradit());
            }


            public void setValueAt(TableRow tableRow, Object value)
            {
                if ((value == null) || ("".equals(value)))
                {
                    ((TableRowPlatebniPrikaz)tableRow).setUhradit(null);
                    editaceRadku(tableRow);
                }
                else if (OKFceOKbaseOne.isDouble(value.toString()))
                {
                    if (new Double(value.toString()) <= ((TableRowPlatebniPrikaz)tableRow).getCastka() ||
                            OKFceOKbaseOne.isDotazANO_NE(getThis(), "Přejete si opravdu uhradit více, než je částka dokladu?", "Upozornění"))
                    {
                        ((TableRowPlatebniPrikaz)tableRow).setUhradit(new Double(value.toString()));
                        editaceRadku(tableRow);
                    }
                }
                else
                {
                    OKFceOKbaseOne.getSpatneZadani(getThis(),"Částka musí být číslo nebo jste zadali moc velké číslo");
                }
            }
        });
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Uhradit");
        // Values use the currency renderer and editor, and CellUhradit sets the background colour.
        sloupec.setCellRenderer(new MenaRenderer());
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
        sloupec.setCellProperty(new CellUhradit(this));
        return sloupec;
    }


    /**
     * Picks the to-pay cell background from the row, which it fetches through the context's parent
     * chain by row index: BARVA_DOBROPIS for a document where isDobropis is true or with a
     * negative castka, otherwise BARVA_POVINNY. A null castka counts as not negative; castka -250
     * gives BARVA_DOBROPIS. Both to-pay columns use this class, and both are judged by getCastka,
     * not the CM amount.
     */
    static class CellUhradit extends AdapterCellProperty
    {
        final PPPanelSeznam panel;


        CellUhradit(PPPanelSeznam panel)
        {
            this.panel = panel;
        }


        public Color getBackground(ContextCellProperty context)
        {
            TableRowDoklad row = (TableRowDoklad)context.getParent().getParent().getTableRow(context.getRow());
            if (!row.isDobropis() && (row.getCastka() == null || !(row.getCastka() < 0)))
            {
                return Konstanty.BARVA_POVINNY;
            }
            else
            {
                return Konstanty.BARVA_DOBROPIS;
            }
        }
    }


    /**
     * sloupec UhraditCM
     * @param cislo int pořadí sloupce
     * @return OKTableColumn
     */
    protected OKTableColumn getSUhraditCM(int cislo)
    {
        // Works the same as the Uhradit column, but on the CM fields, so the confirmation
        // threshold is getCastkaCM.
        OKTableColumn sloupec = new OKTableColumn(cislo, "Uhradit CM", 100,
                new OKTableColumnData()
        {
            public Object getValueAt(TableRow tableRow)
            {
                return (((TableRowPlatebniPrikaz)tableRow).getUhraditCM());
            }


            public void setValueAt(TableRow tableRow, Object value)
            {
                if ((value == null) || ("".equals(value)))
                {
                    ((TableRowPlatebniPrikaz)tableRow).setUhraditCM(null);
                    editaceRadku(tableRow);
                }
                else if (OKFceOKbaseOne.isDouble(value.toString()))
                {
                    if (new Double(value.toString()) <= ((TableRowPlatebniPrikaz)tableRow).getCastkaCM() ||
                            OKFceOKbaseOne.isDotazANO_NE(getThis(), "Přejete si opravdu uhradit více, než je částka dokladu?", "Upozornění"))
                    {
                        ((TableRowPlatebniPrikaz)tableRow).setUhraditCM(new Double(value.toString()));
                        editaceRadku(tableRow);
                    }
                }
                else
                {
                    OKFceOKbaseOne.getSpatneZadani(getThis(),"Částka musí být číslo nebo jste zadali moc velké číslo");
                }
            }
        });
        ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Uhradit CM");
        sloupec.setCellRenderer(new MenaRenderer());
        sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
        sloupec.setCellProperty(new CellUhradit(this));
        return sloupec;
    }


    public void updateDokladDenik(int akce, DokladDenik data)
    {
          // Unwraps the DokladDenik to its TableRowDoklad and passes it to the overload below.
          updateDokladDenik(akce, data.getDoklad());
    }


    public void updateDokladDenik(int akce, TableRowDoklad data)
    {
        //Kontrola zda vezme jen povolene doklady
        String[] typy = TypDokladu.getPlatebniPrikaz();
        boolean jeOK = false;
        for (int i = 0; i < typy.length; i++)
        {
            if (typy[i].equals(data.getTyp()))
            {
                jeOK = true;
                break;
            }
        }
        // Rows of any other type are ignored silently, whatever the action code.
        if (!jeOK) return;

        // Wraps the row twice and prefills the to-pay amounts with what remains; for example
        // castka 1000 and getPredPP 300 give Uhradit 700. For a 901 update this new row replaces
        // the old one, so to-pay values typed earlier for that document are replaced by the new
        // result.
        TableRowPlatebniPrikaz radek = new TableRowPlatebniPrikaz(new TableRowDokladView(data));
        radek.setUhradit(new Double(radek.getCastka().doubleValue() - radek.getPredPP().doubleValue()));
        radek.setUhraditCM(new Double(radek.getCastkaCM().doubleValue() - radek.getPredPPCM().doubleValue()));
        updateDokladDenikView(akce, radek);
    }


    /**
     * Aktualizuje tabulku dokladu
     * @param Akce int akce (900 vlozeni, 901 oprava, 902 zruseni)
     * @param data TableRowPlatebniPrikaz data
     */
    public void updateDokladDenikView(int Akce, TableRowPlatebniPrikaz data)
    {
        // The partner name is set only when the server returns a Partner; any other result leaves
        // the name unchanged.
        Object ob = AplikaceGUIOKbaseOne.getServer().getPartnerData(data.getPartnerId());
        Partner p = null;
        if (ob instanceof Partner)
        {
            p = (Partner)ob;
        }
        if (p != null)
        {
            data.setNazev(p.getKmenoveUdaje().getNazev());
        }
        // The row array is read before the switch and is used only to find the matching document
        // id.
        Object[] rowCiselnik = oKTable.getTableData().getArray();
        switch (Akce)
        {
            case 900:
            {
                // Action 900 passes the row to the table as a new result without checking for
                // duplicates, so the same document sent twice shows twice.
                oKTable.ActionVysledky(EventFormVysledky.EventNovy(data));
            }
            break;
            case 901:
            {
                // Action 901 replaces only the first row whose document id matches, marks it with
                // setOpraveno, refreshes the model and selects it; if nothing matches, nothing
                // changes.
                for (int i = 0; i < rowCiselnik.length; i++)
                {
                    if (data.getDokladId().longValue() == ((TableRowDoklad)rowCiselnik[i]).getDokladId().longValue())
                    {
                        data.setOpraveno();
                        oKTable.getTableData().setTableRow(i, data);
                        oKTable.getOKTableModel().fireTableDataChanged();
                        oKTable.setSelectedRow(i);
                        break;
                    }
                }
            }
            break;
            case 902:
            {
                // Action 902 removes only the first row whose document id matches; any code other
                // than 900, 901 or 902 leaves the table unchanged.
                for (int i = 0; i < rowCiselnik.length; i++)
                {
                    if (data.getDokladId().longValue() == ((TableRowDoklad)rowCiselnik[i]).getDokladId().longValue())
                    {
                        oKTable.zrus(i);
                        break;
                    }
                }
            }
            break;
        }
    }
}
