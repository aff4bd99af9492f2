/*
 * Combo box holding code-list rows, optionally preceded by an empty row and followed by a text
 * entry for entering a new value. The constructor and setData fill the list in the same order: the
 * empty TableRowCKodPol, then the supplied rows, then the entry text when prgId is not -1 and the
 * combo is user-extensible. Selection events and key releases raise the zmeneny flag; addItem and
 * setSelectedItem clear it, so it stays set only after user actions. Lookups by code go through
 * najdiIndex, and ActionOprav maps prgId to an application action.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.ciselnik.OKComboBox;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowBUcetUJ;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowObdobi;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;

/**
 * Kombo s polozkami ciselniku, volitelne s prazdnou polozkou
 * a s polozkou pro zadani nove hodnoty.
 */

public class OKComboOKbaseOne extends OKComboBox
        implements ItemListener, Konstanty {

    private static Logger logger = Logger.getLogger(OKComboOKbaseOne.class);
    /**
     * Local change flag returned by isZmeneny. It is raised together with setZmeneny(true) but
     * reset on its own, so the two states can differ.
     */
    boolean zmeneny = false;
    private boolean uzivatelsky = false;
    private boolean prazdnaPolozka = false;
    /**
     * Decides what ActionOprav triggers; -1 means no action and also suppresses the new-value
     * entry.
     */
    private int prgId = -1;
    private int vybranyIndex = -1;


    public OKComboOKbaseOne() {
        jbInit();
    }


    /**
     * Vytvoreni kombinacniho menu.
     *
     * @param _prgId - identifikace programu pro zadani nove hodnoty, -1 pokud zadny
     */
    public OKComboOKbaseOne(int _prgId, TableData polozky,
                            boolean _prazdnaPolozka, boolean _uzivatelsky, boolean editovatelny) {
        super();
        prgId = _prgId;
        uzivatelsky = _uzivatelsky;
        prazdnaPolozka = _prazdnaPolozka;
        this.setEditable(editovatelny);
        jbInit();
        // jbInit has just registered the combo as its own ItemListener. It is removed while the
        // rows are added, so the selection caused by inserting the first row does not mark the
        // combo changed, and is registered again afterwards.
        this.removeItemListener(this);
        if (prazdnaPolozka) {
            addItem(new TableRowCKodPol());
        }
        if (polozky != null) {
            Iterator iter = polozky.getIterator();
            while (iter.hasNext()) {
                TableRow polozka = (TableRow) iter.next();
                addItem(polozka);
            }

        }
        // pridej posledni radu pro moznost doplnit nove hodnoty
        if ((prgId != -1) && uzivatelsky) {
            // The entry is a plain String, not a TableRow, so najdiIndex never matches it.
            addItem("-- zadat novou hodnotu --");
        }
        this.addItemListener(this); // muze na me poslouchat + moje itemStateChanged
        // addItem and removeAllItems also install a fresh instance, so this call matters chiefly
        // when no row was added at all.
        this.setUI(new OKComboOKbaseOneUI()); // assignuj nove vzhled
        if (editovatelny) {
            ((JTextComponent) (this.getEditor().getEditorComponent())).addKeyListener(
                    new KeyAdapter() {
                        // Any key release in the editor counts as a change, including navigation
                        // keys that leave the text unchanged.
                        public void keyReleased(KeyEvent ev) {
                            zmeneny = true;
                            setZmeneny(true);
                        }
                    }
            );
        }
    }

    /**
     *  nastavi nova data komba
     */
    public void setData(TableData polozky) {
        // Unlike in the constructor, the item listener stays registered here, but addItem clears
        // zmeneny after each insertion, so refilling the list does not leave zmeneny set.
        removeAllItems();
        if (prazdnaPolozka) {
            addItem(new TableRowCKodPol());
        }
        if (polozky != null) {
            Iterator iter = polozky.getIterator();
            while (iter.hasNext()) {
                TableRow polozka = (TableRow) iter.next();
                addItem(polozka);
            }

        }
        if ((prgId != -1) && uzivatelsky) {
            addItem("-- zadat novou hodnotu --");
        }


        this.setUI(new OKComboOKbaseOneUI()); // assignuj nove vzhled
    }

    /**
     * Returns the index of the first row whose code equals kod ignoring case, or -1. Each
     * supported row type supplies its code through its own getter, and rows of any other type,
     * including the new-value String, are skipped. A null kod matches only a row whose code is
     * null.
     */
    private int najdiIndex(String kod) {
        int max = this.getItemCount();
        for (int i = 0; i < max; i++) {
            if (this.getItemAt(i) instanceof TableRowCKodPol) {
                String kodVCombu = ((TableRowCKodPol) this.getItemAt(i)).getUzivKod();
                if (kod == null) {
                    if (kodVCombu == null) {
                        return i;
                    }
                }
                else if (kod.equalsIgnoreCase(kodVCombu)) {
                    return i;
                }
            } else if (this.getItemAt(i) instanceof TableRowCMena) {
                String kodVCombu = ((TableRowCMena) this.getItemAt(i)).getKod();
                if (kod == null) {
                    if (kodVCombu == null) {
                        return i;
                    }
                }
                else if (kod.equalsIgnoreCase(kodVCombu)) {
                    return i;
                }
            } else if (this.getItemAt(i) instanceof TableRowCRada) {
                String kodVCombu = ((TableRowCRada) this.getItemAt(i)).getKod();
                if (kod == null) {
                    if (kodVCombu == null) {
                        return i;
                    }
                }
                else if (kod.equalsIgnoreCase(kodVCombu)) {
                    return i;
                }
            } else if (this.getItemAt(i) instanceof TableRowCPredkontace) {
                String kodVCombu = ((TableRowCPredkontace) this.getItemAt(i)).getKod();
                if (kod == null) {
                    if (kodVCombu == null) {
                        return i;
                    }
                }
                else if (kod.equalsIgnoreCase(kodVCombu)) {
                    return i;
                }
            }
            else if (this.getItemAt(i) instanceof TableRowObdobi) {
                // Period rows are matched by getObdobi rather than by a code field.
                String kodVCombu = ((TableRowObdobi) this.getItemAt(i)).getObdobi();
                if (kod == null) {
                    if (kodVCombu == null) {
                        return i;
                    }
                }
                else if (kod.equalsIgnoreCase(kodVCombu)) {
                    return i;
                }
            } else if (this.getItemAt(i) instanceof TableRowCPokladna) {
                String kodVCombu = ((TableRowCPokladna) this.getItemAt(i)).getKod();
                if (kod == null) {
                    if (kodVCombu == null) {
                        return i;
                    }
                }
                else if (kod.equalsIgnoreCase(kodVCombu)) {
                    return i;
                }
            } else if (this.getItemAt(i) instanceof TableRowBUcetUJ) {
                // Bank account rows are matched by their id as text, so kod "12" finds the row
                // whose getBUcetUJId() is 12.
                String kodVCombu = ((TableRowBUcetUJ) this.getItemAt(i)).getBUcetUJId().toString();
                if (kod == null) {
                    if (kodVCombu == null) {
                        return i;
                    }
                }
                else if (kod.equalsIgnoreCase(kodVCombu)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Metoda setSelectedItem(String) vybere navrzenou polozku, kdyz tam neni prida ji a pak ji vybere
     * @param uzivkod
     */
    public void setSelectedItem(String uzivkod) {
        // An unknown code is first added as a placeholder row with text "?" so it can still be
        // selected; the second najdiIndex call then finds that row.
        int selIndex = najdiIndex(uzivkod);
        if (selIndex == -1) { // pokud jeste neexistuje tento uzivatelsky kod...
            TableRowCKodPol pol = new TableRowCKodPol();
            pol.setUzivKod(uzivkod);
            pol.setText("?");
            addItem(pol);

            // Each placeholder insertion on an editable combo registers one more key listener on
            // the editor, in addition to the one added by the constructor.
            if (this.isEditable()) {
                ((JTextComponent) (this.getEditor().getEditorComponent())).addKeyListener(
                        new KeyAdapter() {
                            public void keyReleased(KeyEvent ev) {
                                zmeneny = true;
                                setZmeneny(true);
                            }
                        }
                );
            }
        }

        setSelectedIndex(najdiIndex(uzivkod));

        // setSelectedIndex fires itemStateChanged, which raises zmeneny. Clearing it here keeps a
        // programmatic selection out of isZmeneny, although setZmeneny(true) has already been
        // called.
        zmeneny = false;
    }

    public void addItem(Object item) { // originalni metodu prepisu s novym UI
        super.addItem(item);
        this.setUI(new OKComboOKbaseOneUI()); // assignuj nove vzhled
        // Inserting the first row selects it and fires itemStateChanged, so the flag is cleared
        // after the superclass call.
        zmeneny = false;
    }

    public void removeAllItems() { // originalni metodu prepisu s novym UI
        super.removeAllItems();
        this.setUI(new OKComboOKbaseOneUI()); // assignuj nove vzhled
    }

    private void jbInit() {
        this.setPreferredSize(new Dimension(50, 20));
        this.addItemListener(this); // muze na me poslouchat + moje itemStateChanged
        // Ctrl+Down opens and Ctrl+Up closes the popup while focus is anywhere inside the combo,
        // including its editor.
        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ctrl DOWN"),
                "rozbalit");
        this.getActionMap().put("rozbalit", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                setPopupVisible(true); // rozbal combo
            }
        });

        this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ctrl UP"),
                "sbalit");

        this.getActionMap().put("sbalit", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                setPopupVisible(false); // sbal combo
            }
        });

    }

    public OKComboOKbaseOne getThis() {
        return this;
    }

    /**
     * Nastaveni barvy pozadi komba, prvni podkomponenta si ponecha svou barvu
     * @param barva
     */
    public void setPozadi(Color barva) {
        Color pozadi = Color.lightGray;
        // The first child's background is saved before the combo's own background changes and is
        // then restored, so only the combo itself takes the new colour; with no children the
        // lightGray default goes unused.
        if (this.getComponentCount() > 0) pozadi = this.getComponent(0).getBackground(); // zkopiruj barvu
        this.setBackground(barva);
        if (this.getComponentCount() > 0) {
            this.getComponent(0).setBackground(pozadi); // aplikuj uloz. barvu
        }
    }


    // vyvola akci aplikace podle prgId
    public void ActionOprav() {
        // A prgId of 0 or more is passed to action 32 as its argument. Each listed negative id
        // triggers a fixed action without an argument, and any other negative id, including -1,
        // does nothing.
        if (prgId > -1) {
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(32,
                    new Integer(prgId)));
        } else {
            if (prgId == -100) {
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(74));
            } else if (prgId == -101) {
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(43));
            } else if (prgId == -103) {
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(152));
            } else if (prgId == -104) {
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(190));
            }
            else if (prgId == -105) {
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(212));
            }
            else if (prgId == -106) {
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(251));
            }
        }
    }

    // kdykoliv se zmeni vyber, oznaci combo jako zmenene
    public void itemStateChanged(ItemEvent e) {
        // JComboBox fires this for both deselection and selection, so one user choice raises the
        // flag twice with the same result.
        zmeneny = true;
        this.setZmeneny(true);
    }

    public boolean isZmeneny() {
        return zmeneny;
    }

    /**
     * Calls are ignored, so the combo is left unchanged.
     */
    public void setPristupny(boolean p) {
    }

    /**
     * U editovatelneho komba vraci text editoru (String), jinak vybranou polozku.
     */
    public Object getSelectedItemOKbaseOne(){
       // For an editable combo the typed text comes back as a String even when it matches a row,
       // so callers must handle both String and row objects.
       if (this.isEditable()){
          return ((JTextComponent) (this.getEditor().getEditorComponent())).getText();
       }
       else {
          return super.getSelectedItem(); // vytahne vybrany item
       }
    }

    public static OKComboOKbaseOne getComboAnoNe(boolean prazdnaPolozka){
        TableData data = new TableData();
        data.addTableRow(new TableRowCKodPol(-1,"A",1,"Ano"));
        data.addTableRow(new TableRowCKodPol(-1,"N",2,"Ne"));
        // prgId -1 with both flags false gives a fixed, non-editable list without the new-value
        // entry.
        return new OKComboOKbaseOne(-1,data,prazdnaPolozka,false,false);
    }

    public static OKComboOKbaseOne getComboAktivniNeaktivni(boolean prazdnaPolozka){
        TableData data = new TableData();
        data.addTableRow(new TableRowCKodPol(-1,"A",1,"Aktivní"));
        data.addTableRow(new TableRowCKodPol(-1,"N",2,"Neaktivní"));
        return new OKComboOKbaseOne(-1,data,prazdnaPolozka,false,false);
    }

    public static OKComboOKbaseOne getComboMuzZena(boolean prazdnaPolozka){
        TableData data = new TableData();
        data.addTableRow(new TableRowCKodPol(-1,"M",1,"muž"));
        data.addTableRow(new TableRowCKodPol(-1,"Ž",2,"žena"));
        return new OKComboOKbaseOne(-1,data,prazdnaPolozka,false,false);
    }

    /**
     * Metoda nastavi povinnost komba, u editovatelneho komba obarvi i editor
     */
    public void setPovinny(boolean newBJePovinny) {
        // The editor component is a separate field with its own background, so it is recoloured
        // explicitly; a non-editable combo relies on the superclass alone.
        super.setPovinny(newBJePovinny);
        if (this.isEditable()) {
            ((JTextComponent) (this.getEditor().getEditorComponent()))
                    .setBackground(newBJePovinny ? Konstanty.BARVA_POVINNY : Konstanty.BARVA_PRISTUPNY);
        }
    }

    /**
     *  nastavi jen cteni a zbarvi pozadi (UI), bez UI komba combo zakaze.
     */
    public void setJenCteni(boolean cti) {
        // Read-only mode always turns editing off, but leaving read-only mode does not turn
        // editing back on.
        if (cti) { this.setEditable(false);  }
        super.setJenCteni(cti); // nastav svuj boolean
        // How read-only shows depends on the UI type. With OKComboOKbaseOneUI the combo stays
        // enabled and the UI is told it is read-only; otherwise the combo is disabled instead.
        if (this.getUI() instanceof OKComboOKbaseOneUI) {
            ((OKComboOKbaseOneUI) this.getUI()).setJenCteni(cti); // uvnitr komba me muze rozpoznat (obarvit pozadi)
            this.repaint(); // a provedu repaint
        } else {
            this.setEnabled(!cti); // pokud nema UI (jenCteni) combo vypni
        }

        // Bindings removed here are not put back when read-only is switched off later.
        if (cti){
            // zrusi inputmapu komba, aby se combo neovladalo z klavesnice
            this.getInputMap(WHEN_FOCUSED).clear();
        }
    }

}
