/*
 * Swing editing panel for one predkontace record: the data constructor builds combo boxes from
 * code lists 20, 21 and 1 held in GlobalniData, lays everything out with jbInit and then fills the
 * fields from the record with setData. getVysledek checks the input in a fixed order and, on the
 * first failure, moves focus to the offending field and returns a String message. Otherwise it
 * returns an ObjectAkce wrapping a new TableRowCPredkontace. getStav() steers the behaviour: state
 * 1 makes the code editable, required and checked for uniqueness, while state 2 keeps the original
 * record's code.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.KonstantyTextove;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Editační okno Předkontace
 */
public class CPredkontacePanel extends OKPanelOKbaseOne implements Konstanty, InterfaceAkce, KonstantyTextove {

    /**
     * Record being edited, replaced by the constructor argument; setData reads it, and in every
     * state other than 1 getVysledek copies its code into the result.
     */
    private TableRowCPredkontace predkontace = new TableRowCPredkontace();
    private OKPanel dataPanel = new OKPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JLabel kodLabel = new JLabel();
    private JLabel typLabel = new JLabel();
    private JLabel textLabel = new JLabel();
    private JLabel akce2Label = new JLabel();
    private JLabel funkceLabel = new JLabel();
    private JLabel ucetMDLabel = new JLabel();
    private JLabel ucetDALLabel = new JLabel();
    private JLabel akce1Label = new JLabel();
    private OKTextField kodField = new OKTextField();
    private OKTextField textField = new OKTextField();
    /**
     * Default instances of the combos and account fields serve the no-argument constructor; the
     * data constructor replaces them before layout.
     */
    private OKComboOKbaseOne typCombo = new OKComboOKbaseOne();
    private OKComboOKbaseOne funkceCombo = new OKComboOKbaseOne();
    private OKTextFieldPopupSAUcty ucetMDField = new OKTextFieldPopupSAUcty();
    private OKTextFieldPopupSAUcty ucetDALField = new OKTextFieldPopupSAUcty();
    private OKPanel hlavniPanel = new OKPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JLabel vyplnujiciLabel = new JLabel();
    private OKComboOKbaseOne akce1Combo = new OKComboOKbaseOne();
    private OKComboOKbaseOne akce2Combo = new OKComboOKbaseOne();

    /**
     * Pro brouzdání
     */
    public CPredkontacePanel() {
        // Lays out default components only: no frame goes to the superclass and no data is loaded.
        jbInit();
    }

    /**
     * Obohatit OKPanel o data a okno
     */
    public CPredkontacePanel(OKInternalFrameOKbaseOne _frame, TableRowCPredkontace _data) {
        super(_frame);
        this.predkontace = _data;

        // The combos must be replaced before jbInit, because jbInit adds whichever instances the
        // fields hold at that moment; a later replacement would never appear on screen. The first
        // argument is the code-list number, and the funkce combo differs from the others only in
        // its last flag.
        typCombo = new OKComboOKbaseOne(20, GlobalniData.getCiselnik(20).getPolozky(), true, false, true);
        funkceCombo = new OKComboOKbaseOne(21, GlobalniData.getCiselnik(21).getPolozky(), true, false, false);
        // A single TableData from code list 1 feeds both action combos, so both offer the same
        // items.
        TableData akce = GlobalniData.getCiselnik(1).getPolozky();// akce stejné
        akce1Combo = new OKComboOKbaseOne(1, akce, true, false, true);
        akce2Combo = new OKComboOKbaseOne(1, akce, true, false, true);

        // The boolean is the only difference between the MD and DAL account fields.
        ucetMDField = new OKTextFieldPopupSAUcty(true);
        ucetDALField = new OKTextFieldPopupSAUcty(false);
        
        // setData must run after jbInit because it writes into the same component instances that
        // jbInit placed.
        jbInit();
        setData();
    }

    private void jbInit() {
        // Grid rows are kod 0, text 1, funkce 2, typ 3, MD account 4, DAL account 5, action 1 at 6
        // and action 2 at 7; labels go in column 0 and editors in column 1.
        dataPanel.setLayout(gridBagLayout1);
        dataPanel.setBorder(BorderFactory.createTitledBorder(""));
        kodLabel.setText("Kód:");
        typLabel.setText("Typ dokladu:");
        textLabel.setText("Text:");
        akce2Label.setText("Akce 2:");
        funkceLabel.setText("Funkce:");
        ucetMDLabel.setText("Účet MD:");
        ucetDALLabel.setText("Účet DAL:");
        akce1Label.setText("Akce 1:");
        kodField.setToolTipText("Identifikátor předkontace, obvykle Typ dokladu a pořadí");
        textField.setPreferredSize(new Dimension(250, 20));
        textField.setToolTipText("Název, popis předkontace, poznámka");
        typCombo.setToolTipText("Typ dokladu pro omezení výběru v nápovědě při účtování pro daný typ dokladu");
        funkceCombo.setToolTipText("Typ dokladu pro omezení výběru v nápovědě při účtování pro danou funkci");
        ucetMDField.setToolTipTextS("MD syntentický účet. Lze zadat i část účtu a při účtování pak doplnit");
        ucetMDField.setToolTipTextA("MD analytický účet. Lze zadat i část účtu a při účtování pak doplnit");
        ucetDALField.setToolTipTextS("DAL syntentický účet. Lze zadat i část účtu a při účtování pak doplnit");
        ucetDALField.setToolTipTextA("DAL analytický účet. Lze zadat i část účtu a při účtování pak doplnit");
        hlavniPanel.setLayout(gridBagLayout2);
        dataPanel.add(kodLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        dataPanel.add(typLabel, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        dataPanel.add(textLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        dataPanel.add(akce2Label, new GridBagConstraints(0, 7, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        dataPanel.add(funkceLabel, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        dataPanel.add(ucetMDLabel, new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        dataPanel.add(ucetDALLabel, new GridBagConstraints(0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        dataPanel.add(akce1Label, new GridBagConstraints(0, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        // Kod, text and funkce span two columns; the other editors take one.
        dataPanel.add(kodField, new GridBagConstraints(1, 0, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        dataPanel.add(textField, new GridBagConstraints(1, 1, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        dataPanel.add(typCombo, new GridBagConstraints(1, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        dataPanel.add(funkceCombo, new GridBagConstraints(1, 2, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        dataPanel.add(ucetMDField, new GridBagConstraints(1, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        dataPanel.add(ucetDALField, new GridBagConstraints(1, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        // The two action combos use smaller insets (2) than the other rows (5).
        dataPanel.add(akce1Combo, new GridBagConstraints(1, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(akce2Combo, new GridBagConstraints(1, 7, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 3, 3, 3), 0, 0));
        // The empty label in cell (1,1) has weight 1 and fills both ways, so it takes all spare
        // space and keeps dataPanel at its preferred size in the top-left corner.
        hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The panel is shown through the viewport inherited from OKPanelOKbaseOne.
        getViewport().add(hlavniPanel, null);
    }

    /**
     * Nastaví v panelu pro všechny potomky volbu povinný/nepovinný
     */
    public void setPovinnost(boolean p) {
        // Kod is marked required only in state 1; in other states it is read-only and comes from
        // the existing record.
        if (getStav() == 1) {
            kodField.setPovinny(p);
        }
        textField.setPovinny(p);
        typCombo.setPovinny(p);

    }

    /**
     * Nastaví v panelu pro všechny potomky volbu jen pro čtení/editaci
     */
    public void setJenCteni(boolean cti) {
        // The superclass applies the flag to all children first; kod is then forced read-only in
        // every state except 1, even when cti is false.
        super.setJenCteni(cti);
        if (getStav() != 1) {
            kodField.setJenCteni(true);
        }
    }

    /**
     * Nastaví data do polí editačního okna
     */
    private void setData() {
        // With null data the fields keep their default empty values.
        if (predkontace != null) {
            kodField.setText(predkontace.getKod());
            textField.setText(predkontace.getText());
            // The combos receive the raw stored codes; the matching item, if any, is chosen by the
            // combo.
            typCombo.setSelectedItem(predkontace.getTypDok());
            funkceCombo.setSelectedItem(predkontace.getFunkce());
            // Each account field holds a synthetic and an analytic part, loaded separately from
            // the four stored columns.
            ucetMDField.setSynteticky(predkontace.getUsm());
            ucetMDField.setAnalyticky(predkontace.getUam());
            ucetDALField.setSynteticky(predkontace.getUsd());
            ucetDALField.setAnalyticky(predkontace.getUad());
            akce1Combo.setSelectedItem(predkontace.getAkce());
            akce2Combo.setSelectedItem(predkontace.getAkcePom());
        }
    }

    /**
     * Panel nemá žádné tabulky, není co ukončovat
     */
    public void stopEditaceTabulek() {
    }

    /**
     * Získá výsledek jako objekt akce předkontace nebo chybové hlášení
     */
    public Object getVysledek() {
        // Checks run in order: kod, uniqueness, text, typ, MD account, DAL account, then the two
        // actions; only the first failure is reported.
        if ("".equals(kodField.getText())) {
            kodField.requestFocusInWindow();
            return "Prosím zadejte kód";
        }
        // For example, "ABCDE" has length 5 and is rejected, while "ABCD" passes.
        if (kodField.getText().length() > 4) {
            kodField.requestFocusInWindow();
            return "Kód je moc dlouhý. Zadejte prosím nejvíce 4 znaky";
        }
        // Uniqueness is asked of the server in every state except 2, so an edited record keeps its
        // existing code without clashing with itself.
        if (getStav() != 2) {
            if (AplikaceGUIOKbaseOne.getServer().existujePredkontace(kodField.getText())) {
                kodField.requestFocusInWindow();
                return "Kód musí být unikátní. Předkontace s tímto kódem už existuje";
            }
        }
        if ("".equals(textField.getText())) {
            textField.requestFocusInWindow();
            return "Prosím zadejte text";
        }
        // Text is limited to 64 characters, so 65 characters fail here.
        if (textField.getText().length() > 64) {
            textField.requestFocusInWindow();
            return "Text je moc dlouhý. Zadejte prosím nejvíce 64 znaků";
        }
        // The selection is either a TableRowCKodPol picked from the list, whose uzivKod must not
        // be null, or another object such as typed text, which must be non-empty and at most 4
        // characters long.
        Object typ = typCombo.getSelectedItemOKbaseOne();// casto je to treba kodpol a ne String
        String typDokladu = "";
        if (typ instanceof TableRowCKodPol) {
            typDokladu = ((TableRowCKodPol) typ).getUzivKod();
            if (typDokladu == null) {
                typCombo.requestFocusInWindow();
                return "Prosím zadejte typ dokladu";
            }
        } else {
            if (typ == null || (typ != null && "".equals(typ.toString()))) {
                typCombo.requestFocusInWindow();
                return "Prosím zadejte typ dokladu";
            }
            if (typ.toString().length() > 4) {
                typCombo.requestFocusInWindow();
                return "Typ dokladu je moc dlouhý. Zadejte prosím nejvíce 4 znaky";
            }
            typDokladu = typ.toString();
        }
        String syntMD = ucetMDField.getSynteticky();
        String analMD = ucetMDField.getAnalyticky();
        String syntDAL = ucetDALField.getSynteticky();
        String analDAL = ucetDALField.getAnalyticky();
        // The MD account is optional: when both parts are null it passes. Otherwise
        // GlobalniData.jePlatnyUcetSA must accept the pair, including when only one part is filled
        // in. On failure, focus goes to the synthetic sub-field.
        if ((syntMD == null && analMD == null) || GlobalniData.jePlatnyUcetSA(syntMD, analMD)) {
            // OK nemusí být účet MD
        } else {
            ucetMDField.getSyntetickyField().requestFocusInWindow();
            return "Tento účet není v účetním rozvrhu nebo není platný";
        }
        // The same rule applies to the DAL account.
        if ((syntDAL == null && analDAL == null) || GlobalniData.jePlatnyUcetSA(syntDAL, analDAL)) {
            // OK nemusí být DAL účet
        } else {
            ucetDALField.getSyntetickyField().requestFocusInWindow();
            return "Tento účet není v účetním rozvrhu nebo není platný";
        }
        Object akce1 = akce1Combo.getSelectedItemOKbaseOne();
        Object akce2 = akce2Combo.getSelectedItemOKbaseOne();
        // Only free values (not TableRowCKodPol) are length-checked, with a limit of 8;
        // "ABCDEFGHI" (9 characters) fails.
        if (!(akce1 instanceof TableRowCKodPol)) {
            if (akce1.toString().length() > 8) {
                akce1Combo.requestFocusInWindow();
                return "Akce 1 je moc dlouhá. Zadejte prosím nejvíce 8 znaků";
            }
        }
        if (!(akce2 instanceof TableRowCKodPol)) {
            if (akce2.toString().length() > 8) {
                akce2Combo.requestFocusInWindow();
                return "Akce 2 je moc dlouhá. Zadejte prosím nejvíce 8 znaků";
            }
        }
        // Vytvářet objekt akce
        TableRowCPredkontace vysledek = new TableRowCPredkontace();
        // In state 1 the code comes from the field. Otherwise it comes from the original record,
        // so the read-only field cannot change the key.
        if (getStav() == 1) {
            vysledek.setKod(kodField.getText());
        } else {
            vysledek.setKod(predkontace.getKod());
        }
        vysledek.setTypDok(typDokladu);
        // Funkce is stored as the uzivKod of the selected code-list item.
        vysledek.setFunkce(((TableRowCKodPol) funkceCombo.getSelectedItemOKbaseOne()).getUzivKod());
        vysledek.setText(textField.getText());
        vysledek.setUsm(syntMD);
        vysledek.setUam(analMD);
        vysledek.setUsd(syntDAL);
        vysledek.setUad(analDAL);
        // A list item contributes its uzivKod, and free text its toString value.
        if (akce1 instanceof TableRowCKodPol) {
            vysledek.setAkce(((TableRowCKodPol) akce1).getUzivKod());
        } else {
            vysledek.setAkce(akce1.toString());
        }
        // An empty action is stored as null, so "" and no action are saved alike; the same applies
        // to action 2 below.
        if ("".equals(vysledek.getAkce())) {
            vysledek.setAkce(null);
        }
        if (akce2 instanceof TableRowCKodPol) {
            vysledek.setAkcePom(((TableRowCKodPol) akce2).getUzivKod());
        } else {
            vysledek.setAkcePom(akce2.toString());
        }
        if ("".equals(vysledek.getAkcePom())) {
            vysledek.setAkcePom(null);
        }
        // State 1 wraps the record with action number 153 and state 2 with 156; any other state
        // returns ObjectAkce(-1) with no record.
        if (getStav() == 1) {
            return new ObjectAkce(153, vysledek);
        } else if (getStav() == 2) {
            return new ObjectAkce(156, vysledek);
        }
        return new ObjectAkce(-1);
    }
}
