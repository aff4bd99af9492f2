/*
 * Swing form that shows one series (its code, name and note) and 41 checkboxes, one per document
 * type, and turns the user's edits into a result object. The constructor stores the CRadaFiltr it
 * is given, builds the two titled sub-panels in jbInit and then fills them from that data in
 * setData. getVysledek reads the fields back and checks their lengths. It compares each changed
 * checkbox with the original links, building one table of new links and one of removed links, and
 * returns either a String message or an ObjectAkce whose code depends on getStav. setPovinnost and
 * setJenCteni adjust kodField so that the code is required in state 1 and read-only in any other
 * state.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKCheckBox;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.KonstantyTextove;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.CRadaFiltr;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCRadaVazba;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 *
 *  <p>Title: Radová číselná řada </p>
 *  <p>Description: Panel editace/vkládání/info o vlastnostech číselné řady pro vybraný typ dokladu</p>
 */
public class CRadaPanel extends OKPanelOKbaseOne implements InterfaceAkce, KonstantyTextove {

    /**
     * Baseline series with its links. The constructor replaces the object made here with its
     * argument. setData fills the form from it, and getVysledek compares each edit against it
     * without ever writing to it.
     */
    private CRadaFiltr rada = new CRadaFiltr();
    /**
     * Outer grid: radaPanel at column 0 row 0, vazbyPanel at column 0 row 1, and a filler label at
     * column 1 row 2 that soaks up all spare space.
     */
    private OKPanel hlavniPanel = new OKPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Holds three label and field rows for the code, name and note, laid out with its own
     * GridBagLayout.
     */
    private OKPanel radaPanel = new OKPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JLabel kodLabel = new JLabel();
    private JLabel nazevLabel = new JLabel();
    private JLabel poznLabel = new JLabel();
    private OKTextField kodField = new OKTextField();
    private OKTextField nazevField = new OKTextField();
    private OKTextField poznField = new OKTextField();
    /**
     * Grid of the 41 link checkboxes in columns 0 to 6 and rows 0 to 6, with an empty filler label
     * at column 7 row 7.
     */
    private OKPanel vazbyPanel = new OKPanel();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    /**
     * One checkbox per document type. Each appears in four places that must stay in step: its text
     * and its grid cell in jbInit, its starting state in setData, and both its own block and the
     * all-unticked test in getVysledek.
     */
    private OKCheckBox fpCheck = new OKCheckBox();
    private OKCheckBox fpcCheck = new OKCheckBox();
    private OKCheckBox bvCheck = new OKCheckBox();
    private OKCheckBox ppcCheck = new OKCheckBox();
    private OKCheckBox in_pCheck = new OKCheckBox();
    private OKCheckBox iv_pCheck = new OKCheckBox();
    private OKCheckBox fvCheck = new OKCheckBox();
    private OKCheckBox fp_zCheck = new OKCheckBox();
    private OKCheckBox fv_zCheck = new OKCheckBox();
    private OKCheckBox fp_dCheck = new OKCheckBox();
    private OKCheckBox fvcCheck = new OKCheckBox();
    private OKCheckBox fpczCheck = new OKCheckBox();
    private OKCheckBox fvczCheck = new OKCheckBox();
    private OKCheckBox fpcdCheck = new OKCheckBox();
    private OKCheckBox bpCheck = new OKCheckBox();
    private OKCheckBox bpcCheck = new OKCheckBox();
    private OKCheckBox bvcCheck = new OKCheckBox();
    private OKCheckBox in_rCheck = new OKCheckBox();
    private OKCheckBox ip_uCheck = new OKCheckBox();
    private OKCheckBox pvcCheck = new OKCheckBox();
    private OKCheckBox pvCheck = new OKCheckBox();
    private OKCheckBox ppCheck = new OKCheckBox();
    private OKCheckBox inCheck = new OKCheckBox();
    private OKCheckBox incCheck = new OKCheckBox();
    private OKCheckBox in_sCheck = new OKCheckBox();
    private OKCheckBox in_mCheck = new OKCheckBox();
    private OKCheckBox ivcpCheck = new OKCheckBox();
    private OKCheckBox in_xCheck = new OKCheckBox();
    private OKCheckBox fvcdCheck = new OKCheckBox();
    private OKCheckBox fv_dCheck = new OKCheckBox();
    /**
     * Empty label with weights 1.0 and 1.0 in hlavniPanel. Extra width and height go to its column
     * and row, so both titled panels keep their preferred size in the top-left corner.
     */
    private JLabel vyplnujiciLabel = new JLabel();
    private OKCheckBox iv_dCheck = new OKCheckBox();
    private OKCheckBox ivcdCheck = new OKCheckBox();
    /**
     * Empty label with weightx 1.0 in column 7 of vazbyPanel. Spare width goes to that column, and
     * the seven checkbox columns stay packed to the left.
     */
    private JLabel vyplnVazbyLabel = new JLabel();
    private OKCheckBox iv_uCheck = new OKCheckBox();
    private OKCheckBox ivcuCheck = new OKCheckBox();
    private OKCheckBox ipCheck = new OKCheckBox();
    private OKCheckBox ivCheck = new OKCheckBox();
    private OKCheckBox iv_kCheck = new OKCheckBox();
    private OKCheckBox ipcuCheck = new OKCheckBox();
    private OKCheckBox ip_kCheck = new OKCheckBox();
    private OKCheckBox ipcCheck = new OKCheckBox();
    private OKCheckBox ivcCheck = new OKCheckBox();

    /**
     *  Konstruktor dialogu
     *
     *  @param _frame InternalFrame
     *  @param data Data řady včetně vazeb
     */
    public CRadaPanel(OKInternalFrameOKbaseOne _frame, CRadaFiltr data) {
        super(_frame);

        // Must happen before setData, which reads all three texts and every checkbox state from
        // rada. Otherwise the form would show the object created by the field initializer.
        this.rada = data;
        // Builds texts, borders and grid placement first; setData then only loads values into
        // components that are already in place.
        jbInit();
        setData();
    }

    /**
     *  Metoda která řídí tvorbu formuláře
     */
    private void jbInit() {

        this.setSize(new Dimension(504, 416));

        // Each panel gets its own GridBagLayout instance because a GridBagLayout keeps the
        // constraints of the components it lays out, so one instance cannot serve two containers.
        hlavniPanel.setLayout(gridBagLayout1);
        radaPanel.setLayout(gridBagLayout2);
        radaPanel.setBorder(BorderFactory.createTitledBorder(" Řada "));

        kodLabel.setText("Kód řady:");
        nazevLabel.setText("Název řady:");
        poznLabel.setText("Poznámka:");

        // Only kodField gets a preferred width (250), and its weightx of 1.0 makes column 1 of
        // radaPanel take the extra width. The name and note fields fill that column horizontally,
        // so all three fields end up the same width.
        kodField.setToolTipText("Kód řady");
        kodField.setPreferredSize(new Dimension(250, 20));
        nazevField.setToolTipText("Název řady");
        poznField.setToolTipText("Poznámka");

        vazbyPanel.setLayout(gridBagLayout3);
        vazbyPanel.setBorder(BorderFactory.createTitledBorder(" Vazby "));

        // These texts are separate literals from the type strings that getVysledek and setData
        // pass to obsahujeVazbu. Changing a label here does not change which link the box stands
        // for.
        fpCheck.setText("FP");
        fpcCheck.setText("FPC");
        bvCheck.setText("BV");
        ppcCheck.setText("PPC");
        in_pCheck.setText("IN-P");
        iv_pCheck.setText("IV-P");
        fvCheck.setText("FV");
        fp_zCheck.setText("FP-Z");
        fv_zCheck.setText("FV-Z");
        fp_dCheck.setText("FP-D");
        fvcCheck.setText("FVC");
        fpczCheck.setText("FPCZ");
        fvczCheck.setText("FVCZ");
        fpcdCheck.setText("FPCD");
        bpCheck.setText("BP");
        bpcCheck.setText("BPC");
        bvcCheck.setText("BVC");
        in_rCheck.setText("IN-R");
        ip_uCheck.setText("IP-U");
        pvcCheck.setText("PVC");
        pvCheck.setText("PV");
        ppCheck.setText("PP");
        inCheck.setText("IN");
        incCheck.setText("INC");
        in_sCheck.setText("IN-S");
        in_mCheck.setText("IN-M");
        ivcpCheck.setText("IVCP");
        in_xCheck.setText("IN-X");
        fvcdCheck.setText("FVCD");
        fv_dCheck.setText("FV-D");
        iv_dCheck.setText("IV-D");
        ivcdCheck.setText("IVCD");
        iv_uCheck.setText("IV-U");
        ivcuCheck.setText("IVCU");
        ipCheck.setText("IP");
        ivCheck.setText("IV");
        iv_kCheck.setText("IV-K");
        ipcuCheck.setText("IPCU");
        ip_kCheck.setText("IP-K");
        ipcCheck.setText("IPC");
        ivcCheck.setText("IVC");

        // Labels sit in column 0 anchored WEST with no fill; the matching fields sit in column 1
        // of the same rows 0, 1 and 2.
        radaPanel.add(kodLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        radaPanel.add(nazevLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        radaPanel.add(poznLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        radaPanel.add(kodField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        radaPanel.add(nazevField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        radaPanel.add(poznField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        // radaPanel fills row 0 of the outer grid with 3-pixel insets. Its weights are 0, so it is
        // sized by its content.
        hlavniPanel.add(radaPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 0, 0));
        // The vazbyPanel layout is set by the cells, not by the order of the add calls. Column 0
        // holds FP, FV, FP-Z, FV-Z, FP-D and FV-D in rows 0 to 5; column 1 holds the C variants;
        // columns 2 and 3 hold four B and four P types.
        vazbyPanel.add(fpCheck, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(fpcCheck, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // BV goes to column 2 row 1 even though BP, added later, takes row 0 above it; adding
        // components out of order does not shift any cell.
        vazbyPanel.add(bvCheck, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(ppcCheck, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // Column 5 holds IN-P, IV-P, IVCP, IN-M, IN-R, IV-D and IVCD in rows 0 to 6. Column 4
        // holds IN, INC, IP, IPC, IV, IVC and IN-S.
        vazbyPanel.add(in_pCheck, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(iv_pCheck, new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(fvCheck, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(fp_zCheck, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(fv_zCheck, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(fp_dCheck, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(fvcCheck, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(fpczCheck, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(fvczCheck, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(fpcdCheck, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(bpCheck, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(bpcCheck, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(bvcCheck, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(in_rCheck, new GridBagConstraints(5, 4, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // Column 6 holds IP-U, IPCU, IV-U, IVCU, IP-K, IV-K and IN-X in rows 0 to 6, so columns 4,
        // 5 and 6 are the only ones that use all seven rows.
        vazbyPanel.add(ip_uCheck, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(pvcCheck, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(pvCheck, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(ppCheck, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(inCheck, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(incCheck, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // IN-S takes row 6 of column 4, below IVC at row 5; a new type placed in column 4 needs
        // row 7 or a shift of this cell.
        vazbyPanel.add(in_sCheck, new GridBagConstraints(4, 6, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(in_mCheck, new GridBagConstraints(5, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(ivcpCheck, new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // IN-X takes the last cell, row 6, of column 6, next to IVCD at column 5 row 6.
        vazbyPanel.add(in_xCheck, new GridBagConstraints(6, 6, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(fvcdCheck, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(fv_dCheck, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(iv_dCheck, new GridBagConstraints(5, 5, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(ivcdCheck, new GridBagConstraints(5, 6, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // The filler's row and column are both beyond the last checkbox (column 6, row 6), so it
        // adds no height to the checkbox rows and only takes spare width.
        vazbyPanel.add(vyplnVazbyLabel, new GridBagConstraints(7, 7, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        vazbyPanel.add(iv_uCheck, new GridBagConstraints(6, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(ivcuCheck, new GridBagConstraints(6, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(ipCheck, new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(ivCheck, new GridBagConstraints(4, 4, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(iv_kCheck, new GridBagConstraints(6, 5, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(ipcuCheck, new GridBagConstraints(6, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(ip_kCheck, new GridBagConstraints(6, 4, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(ipcCheck, new GridBagConstraints(4, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vazbyPanel.add(ivcCheck, new GridBagConstraints(4, 5, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // vazbyPanel sits directly under radaPanel in the same column, so the wider of the two
        // sets the width of column 0.
        hlavniPanel.add(vazbyPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 0, 0));
        // Column 1 row 2 has no other component; its weights send every extra pixel here when the
        // panel grows.
        hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // hlavniPanel becomes the single view of this panel's viewport, and everything built above
        // is shown through it.
        this.getViewport().add(hlavniPanel, null);
    }

    /**
     *  Funkce pro získání dat. Navrací objekt akce nebo text chyby.
     *
     *  @return Object Objekt akce nebo text chyby
     */
    public Object getVysledek() {
        // A new result object is filled instead of rada. If validation fails, the original data is
        // unchanged, and the user can correct the form and submit again.
        CRadaFiltr vysledek = new CRadaFiltr();

        // Any return of a String from here on is an error message, and focus has already been
        // moved to the offending component. Callers tell success from failure by whether the
        // result is a String or an ObjectAkce.
        if (getStav() == 1) {
//   kód řady lze zadat jen ve stavu 1
            if ("".equals(kodField.getText())) {
                // Empty code in state 1 is refused before anything else is checked, so no other
                // message can appear while the code is blank.
                kodField.requestFocusInWindow();
                return "Prosím zadejte kód řady";
            } else if (kodField.getText().length() > 4) {
                kodField.requestFocusInWindow();
                return "Kód řady je moc dlouhý";
            }
            vysledek.getRada().setKod(kodField.getText());
        } else {
//   jinak zůstává původní kód řady
            vysledek.getRada().setKod(rada.getRada().getKod());
        }

        // Name may have at most 64 characters and the note at most 254. For example, a
        // 65-character name stops here before any checkbox is examined.
        if (nazevField.getText().length() > 64) {
            nazevField.requestFocusInWindow();
            return "Název řady je moc dlouhý";
        } else if (poznField.getText().length() > 254) {
            poznField.requestFocusInWindow();
            return "Poznámka je moc dlouhá";
        }

        // An empty field is stored as null rather than as an empty string; a non-empty field is
        // stored exactly as typed, without trimming.
        if ("".equals(nazevField.getText())) {
            vysledek.getRada().setNazev(null);
        } else {
            vysledek.getRada().setNazev(nazevField.getText());
        }
        if ("".equals(poznField.getText())) {
            vysledek.getRada().setPoznamka(null);
        } else {
            vysledek.getRada().setPoznamka(poznField.getText());
        }

        // vazbyVys collects links to add and zruseneVazbyVys links to remove. Both are local, so
        // an early return discards whatever was already collected.
        TableData vazbyVys = new TableData();
        TableData zruseneVazbyVys = new TableData();
        // In state 1 this is the newly typed code; otherwise it is the original one. Every
        // obsahujeVazbu lookup and every TableRowCRadaVazba below is keyed by it.
        String kod = vysledek.getRada().getKod();

        // Each of the 41 blocks has the same shape: a box is looked at only when its isZmeneny
        // returns true. The blocks run in a fixed order, and the first refused removal ends the
        // whole method.
        if (fpCheck.isZmeneny()) {
            if (fpCheck.isSelected()) {
// chci vazbu na FP a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "FP")) {
                    // A ticked box whose link rada already holds adds nothing, so vazbyVys only
                    // carries links missing from the original data.
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FP"));
                }
            } else {
// zrusili vazbu na FP a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "FP")) {
                    // Reached when existujeJinaRadaProTypDokladu returns false for this code and
                    // type. Focus goes to the box and the method returns at once; the server is
                    // asked only on this removal path, never for ticked boxes.
                    fpCheck.requestFocusInWindow();
                    return "Vazbu na FP nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                // Removal rows are queued without a lookup in rada, and unlike vazbyVys they are
                // not passed through setNovy below.
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FP"));
            }
        }

        // FV is handled second, right after FP. If both are unticked and neither can be removed,
        // only the FP message is shown; the FV one appears on the next submit.
        if (fvCheck.isZmeneny()) {
            if (fvCheck.isSelected()) {
// chci vazbu na FV a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "FV")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FV"));
                }
            } else {
// zrusili vazbu na FV a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "FV")) {
                    fvCheck.requestFocusInWindow();
                    return "Vazbu na FV nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FV"));
            }
        }

        // FPC sits at column 1 row 0, beside FP. Its block still comes after FV in this method,
        // which is the same order that setData uses.
        if (fpcCheck.isZmeneny()) {
            if (fpcCheck.isSelected()) {
// chci vazbu na FPC a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "FPC")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FPC"));
                }
            } else {
// zrusili vazbu na FPC a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "FPC")) {
                    fpcCheck.requestFocusInWindow();
                    return "Vazbu na FPC nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FPC"));
            }
        }

        // FVC is at column 1 row 1. A refused removal here returns the FVC message, and focus
        // lands on fvcCheck.
        if (fvcCheck.isZmeneny()) {
            if (fvcCheck.isSelected()) {
// chci vazbu na FVC a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "FVC")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FVC"));
                }
            } else {
// zrusili vazbu na FVC a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "FVC")) {
                    fvcCheck.requestFocusInWindow();
                    return "Vazbu na FVC nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FVC"));
            }
        }

        // FP-Z is the first of the dashed type codes; the same literal is passed to obsahujeVazbu,
        // existujeJinaRadaProTypDokladu and TableRowCRadaVazba.
        if (fp_zCheck.isZmeneny()) {
            if (fp_zCheck.isSelected()) {
// chci vazbu na FP-Z a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "FP-Z")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FP-Z"));
                }
            } else {
// zrusili vazbu na FP-Z a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "FP-Z")) {
                    fp_zCheck.requestFocusInWindow();
                    return "Vazbu na FP-Z nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FP-Z"));
            }
        }

        // FV-Z is at column 0 row 3, under FP-Z, and is handled immediately after it.
        if (fv_zCheck.isZmeneny()) {
            if (fv_zCheck.isSelected()) {
// chci vazbu na FV-Z a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "FV-Z")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FV-Z"));
                }
            } else {
// zrusili vazbu na FV-Z a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "FV-Z")) {
                    fv_zCheck.requestFocusInWindow();
                    return "Vazbu na FV-Z nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FV-Z"));
            }
        }

        // FPCZ is at column 1 row 2. Only the literal differs from the blocks above, so a typing
        // slip in one of its three copies would affect only this type.
        if (fpczCheck.isZmeneny()) {
            if (fpczCheck.isSelected()) {
// chci vazbu na FPCZ a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "FPCZ")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FPCZ"));
                }
            } else {
// zrusili vazbu na FPCZ a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "FPCZ")) {
                    fpczCheck.requestFocusInWindow();
                    return "Vazbu na FPCZ nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FPCZ"));
            }
        }

        // FVCZ is at column 1 row 3, directly under FPCZ in both the grid and this method.
        if (fvczCheck.isZmeneny()) {
            if (fvczCheck.isSelected()) {
// chci vazbu na FVCZ a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "FVCZ")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FVCZ"));
                }
            } else {
// zrusili vazbu na FVCZ a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "FVCZ")) {
                    fvczCheck.requestFocusInWindow();
                    return "Vazbu na FVCZ nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FVCZ"));
            }
        }

        // FP-D is at column 0 row 4. Ticking it adds a row only when rada has no FP-D link under
        // kod.
        if (fp_dCheck.isZmeneny()) {
            if (fp_dCheck.isSelected()) {
// chci vazbu na FP-D a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "FP-D")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FP-D"));
                }
            } else {
// zrusili vazbu na FP-D a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "FP-D")) {
                    fp_dCheck.requestFocusInWindow();
                    return "Vazbu na FP-D nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FP-D"));
            }
        }

        // FV-D is at column 0 row 5, the last row used in column 0.
        if (fv_dCheck.isZmeneny()) {
            if (fv_dCheck.isSelected()) {
// chci vazbu na FV-D a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "FV-D")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FV-D"));
                }
            } else {
// zrusili vazbu na FV-D a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "FV-D")) {
                    fv_dCheck.requestFocusInWindow();
                    return "Vazbu na FV-D nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FV-D"));
            }
        }

        // FPCD is at column 1 row 4. A refusal here is reported only if no earlier block returned.
        if (fpcdCheck.isZmeneny()) {
            if (fpcdCheck.isSelected()) {
// chci vazbu na FPCD a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "FPCD")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FPCD"));
                }
            } else {
// zrusili vazbu na FPCD a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "FPCD")) {
                    fpcdCheck.requestFocusInWindow();
                    return "Vazbu na FPCD nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FPCD"));
            }
        }

        // FVCD closes column 1 at row 5. It is also the last of the twelve F-prefixed blocks
        // before the B types start.
        if (fvcdCheck.isZmeneny()) {
            if (fvcdCheck.isSelected()) {
// chci vazbu na FVCD a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "FVCD")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FVCD"));
                }
            } else {
// zrusili vazbu na FVCD a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "FVCD")) {
                    fvcdCheck.requestFocusInWindow();
                    return "Vazbu na FVCD nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "FVCD"));
            }
        }

        // BP is at column 2 row 0. From here on the blocks follow the order of setData, not the
        // column order of the grid.
        if (bpCheck.isZmeneny()) {
            if (bpCheck.isSelected()) {
// chci vazbu na BP a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "BP")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "BP"));
                }
            } else {
// zrusili vazbu na BP a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "BP")) {
                    bpCheck.requestFocusInWindow();
                    return "Vazbu na BP nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "BP"));
            }
        }

        // BV is at column 2 row 1. Unticking it asks the server about BV only; other types are not
        // affected.
        if (bvCheck.isZmeneny()) {
            if (bvCheck.isSelected()) {
// chci vazbu na BV a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "BV")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "BV"));
                }
            } else {
// zrusili vazbu na BV a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "BV")) {
                    bvCheck.requestFocusInWindow();
                    return "Vazbu na BV nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "BV"));
            }
        }

        // BPC is at column 2 row 2, below BV.
        if (bpcCheck.isZmeneny()) {
            if (bpcCheck.isSelected()) {
// chci vazbu na BPC a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "BPC")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "BPC"));
                }
            } else {
// zrusili vazbu na BPC a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "BPC")) {
                    bpcCheck.requestFocusInWindow();
                    return "Vazbu na BPC nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "BPC"));
            }
        }

        // BVC is at column 2 row 3, the last row used in column 2.
        if (bvcCheck.isZmeneny()) {
            if (bvcCheck.isSelected()) {
// chci vazbu na BVC a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "BVC")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "BVC"));
                }
            } else {
// zrusili vazbu na BVC a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "BVC")) {
                    bvcCheck.requestFocusInWindow();
                    return "Vazbu na BVC nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "BVC"));
            }
        }

        // PP opens column 3 at row 0 and starts the four P-prefixed blocks.
        if (ppCheck.isZmeneny()) {
            if (ppCheck.isSelected()) {
// chci vazbu na PP a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "PP")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "PP"));
                }
            } else {
// zrusili vazbu na PP a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "PP")) {
                    ppCheck.requestFocusInWindow();
                    return "Vazbu na PP nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "PP"));
            }
        }

        // PV is at column 3 row 1, below PP.
        if (pvCheck.isZmeneny()) {
            if (pvCheck.isSelected()) {
// chci vazbu na PV a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "PV")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "PV"));
                }
            } else {
// zrusili vazbu na PV a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "PV")) {
                    pvCheck.requestFocusInWindow();
                    return "Vazbu na PV nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "PV"));
            }
        }

        // PPC is at column 3 row 2. Its field is declared near the top of the class, but that does
        // not change the order in which it is checked here.
        if (ppcCheck.isZmeneny()) {
            if (ppcCheck.isSelected()) {
// chci vazbu na PPC a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "PPC")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "PPC"));
                }
            } else {
// zrusili vazbu na PPC a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "PPC")) {
                    ppcCheck.requestFocusInWindow();
                    return "Vazbu na PPC nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "PPC"));
            }
        }

        // PVC is at column 3 row 3 and ends the P group.
        if (pvcCheck.isZmeneny()) {
            if (pvcCheck.isSelected()) {
// chci vazbu na PVC a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "PVC")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "PVC"));
                }
            } else {
// zrusili vazbu na PVC a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "PVC")) {
                    pvcCheck.requestFocusInWindow();
                    return "Vazbu na PVC nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "PVC"));
            }
        }

        // IN is at column 4 row 0, the first of the 21 blocks for the IN, IP and IV types.
        if (inCheck.isZmeneny()) {
            if (inCheck.isSelected()) {
// chci vazbu na IN a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IN")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IN"));
                }
            } else {
// zrusili vazbu na IN a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IN")) {
                    inCheck.requestFocusInWindow();
                    return "Vazbu na IN nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IN"));
            }
        }

        // INC is at column 4 row 1, below IN.
        if (incCheck.isZmeneny()) {
            if (incCheck.isSelected()) {
// chci vazbu na INC a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "INC")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "INC"));
                }
            } else {
// zrusili vazbu na INC a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "INC")) {
                    incCheck.requestFocusInWindow();
                    return "Vazbu na INC nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "INC"));
            }
        }

        // IN-S is checked third among the IN types, although its cell is the bottom of column 4
        // (row 6).
        if (in_sCheck.isZmeneny()) {
            if (in_sCheck.isSelected()) {
// chci vazbu na IN-S a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IN-S")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IN-S"));
                }
            } else {
// zrusili vazbu na IN-S a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IN-S")) {
                    in_sCheck.requestFocusInWindow();
                    return "Vazbu na IN-S nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IN-S"));
            }
        }

        // IN-P is at column 5 row 0. Its block comes after IN-S here, even though it sits higher
        // in the grid.
        if (in_pCheck.isZmeneny()) {
            if (in_pCheck.isSelected()) {
// chci vazbu na IN-P a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IN-P")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IN-P"));
                }
            } else {
// zrusili vazbu na IN-P a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IN-P")) {
                    in_pCheck.requestFocusInWindow();
                    return "Vazbu na IN-P nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IN-P"));
            }
        }

        // IN-M is at column 5 row 3.
        if (in_mCheck.isZmeneny()) {
            if (in_mCheck.isSelected()) {
// chci vazbu na IN-M a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IN-M")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IN-M"));
                }
            } else {
// zrusili vazbu na IN-M a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IN-M")) {
                    in_mCheck.requestFocusInWindow();
                    return "Vazbu na IN-M nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IN-M"));
            }
        }

        // IN-R is at column 5 row 4, directly under IN-M in both the grid and this method.
        if (in_rCheck.isZmeneny()) {
            if (in_rCheck.isSelected()) {
// chci vazbu na IN-R a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IN-R")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IN-R"));
                }
            } else {
// zrusili vazbu na IN-R a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IN-R")) {
                    in_rCheck.requestFocusInWindow();
                    return "Vazbu na IN-R nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IN-R"));
            }
        }

        // IV-P is at column 5 row 1, between IN-P and IVCP.
        if (iv_pCheck.isZmeneny()) {
            if (iv_pCheck.isSelected()) {
// chci vazbu na IV-P a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IV-P")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IV-P"));
                }
            } else {
// zrusili vazbu na IV-P a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IV-P")) {
                    iv_pCheck.requestFocusInWindow();
                    return "Vazbu na IV-P nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IV-P"));
            }
        }

        // IVCP is at column 5 row 2. A refused removal focuses ivcpCheck, which is in the middle
        // of column 5.
        if (ivcpCheck.isZmeneny()) {
            if (ivcpCheck.isSelected()) {
// chci vazbu na IVCP a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IVCP")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IVCP"));
                }
            } else {
// zrusili vazbu na IVCP a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IVCP")) {
                    ivcpCheck.requestFocusInWindow();
                    return "Vazbu na IVCP nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IVCP"));
            }
        }

        // IP-U opens column 6 at row 0.
        if (ip_uCheck.isZmeneny()) {
            if (ip_uCheck.isSelected()) {
// chci vazbu na IP-U a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IP-U")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IP-U"));
                }
            } else {
// zrusili vazbu na IP-U a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IP-U")) {
                    ip_uCheck.requestFocusInWindow();
                    return "Vazbu na IP-U nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IP-U"));
            }
        }

        // IN-X is at column 6 row 6, the bottom-right checkbox, yet it is checked before most of
        // the IV and IP types.
        if (in_xCheck.isZmeneny()) {
            if (in_xCheck.isSelected()) {
// chci vazbu na IN-X a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IN-X")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IN-X"));
                }
            } else {
// zrusili vazbu na IN-X a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IN-X")) {
                    in_xCheck.requestFocusInWindow();
                    return "Vazbu na IN-X nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IN-X"));
            }
        }

        // IV-D is at column 5 row 5.
        if (iv_dCheck.isZmeneny()) {
            if (iv_dCheck.isSelected()) {
// chci vazbu na IV-D a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IV-D")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IV-D"));
                }
            } else {
// zrusili vazbu na IV-D a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IV-D")) {
                    iv_dCheck.requestFocusInWindow();
                    return "Vazbu na IV-D nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IV-D"));
            }
        }

        // IVCD is at column 5 row 6, the bottom of column 5.
        if (ivcdCheck.isZmeneny()) {
            if (ivcdCheck.isSelected()) {
// chci vazbu na IVCD a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IVCD")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IVCD"));
                }
            } else {
// zrusili vazbu na IVCD a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IVCD")) {
                    ivcdCheck.requestFocusInWindow();
                    return "Vazbu na IVCD nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IVCD"));
            }
        }

        // IV-U is at column 6 row 2. Its block comes before IPCU, which sits above it at row 1.
        if (iv_uCheck.isZmeneny()) {
            if (iv_uCheck.isSelected()) {
// chci vazbu na IV-U a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IV-U")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IV-U"));
                }
            } else {
// zrusili vazbu na IV-U a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IV-U")) {
                    iv_uCheck.requestFocusInWindow();
                    return "Vazbu na IV-U nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IV-U"));
            }
        }

        // IPCU is at column 6 row 1.
        if (ipcuCheck.isZmeneny()) {
            if (ipcuCheck.isSelected()) {
// chci vazbu na IPCU a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IPCU")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IPCU"));
                }
            } else {
// zrusili vazbu na IPCU a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IPCU")) {
                    ipcuCheck.requestFocusInWindow();
                    return "Vazbu na IPCU nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IPCU"));
            }
        }

        // IVCU is at column 6 row 3.
        if (ivcuCheck.isZmeneny()) {
            if (ivcuCheck.isSelected()) {
// chci vazbu na IVCU a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IVCU")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IVCU"));
                }
            } else {
// zrusili vazbu na IVCU a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IVCU")) {
                    ivcuCheck.requestFocusInWindow();
                    return "Vazbu na IVCU nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IVCU"));
            }
        }

        // IP-K is at column 6 row 4.
        if (ip_kCheck.isZmeneny()) {
            if (ip_kCheck.isSelected()) {
// chci vazbu na IP-K a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IP-K")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IP-K"));
                }
            } else {
// zrusili vazbu na IP-K a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IP-K")) {
                    ip_kCheck.requestFocusInWindow();
                    return "Vazbu na IP-K nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IP-K"));
            }
        }

        // IV-K is at column 6 row 5, directly above IN-X.
        if (iv_kCheck.isZmeneny()) {
            if (iv_kCheck.isSelected()) {
// chci vazbu na IV-K a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IV-K")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IV-K"));
                }
            } else {
// zrusili vazbu na IV-K a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IV-K")) {
                    iv_kCheck.requestFocusInWindow();
                    return "Vazbu na IV-K nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IV-K"));
            }
        }

        // IP is at column 4 row 2. Together with IV, IPC and IVC it is checked last, after all the
        // suffixed variants.
        if (ipCheck.isZmeneny()) {
            if (ipCheck.isSelected()) {
// chci vazbu na IP a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IP")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IP"));
                }
            } else {
// zrusili vazbu na IP a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IP")) {
                    ipCheck.requestFocusInWindow();
                    return "Vazbu na IP nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IP"));
            }
        }

        // IV is at column 4 row 4.
        if (ivCheck.isZmeneny()) {
            if (ivCheck.isSelected()) {
// chci vazbu na IV a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IV")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IV"));
                }
            } else {
// zrusili vazbu na IV a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IV")) {
                    ivCheck.requestFocusInWindow();
                    return "Vazbu na IV nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IV"));
            }
        }

        // IPC is at column 4 row 3, between IP and IV in the grid.
        if (ipcCheck.isZmeneny()) {
            if (ipcCheck.isSelected()) {
// chci vazbu na IPC a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IPC")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IPC"));
                }
            } else {
// zrusili vazbu na IPC a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IPC")) {
                    ipcCheck.requestFocusInWindow();
                    return "Vazbu na IPC nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IPC"));
            }
        }

        // IVC is the last block. For example, if only IVC is unticked and cannot be removed, every
        // earlier block has already run and added its rows, which this return then discards.
        if (ivcCheck.isZmeneny()) {
            if (ivcCheck.isSelected()) {
// chci vazbu na IVC a ta neexistuje
                if (!rada.obsahujeVazbu(kod, "IVC")) {
                    vazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IVC"));
                }
            } else {
// zrusili vazbu na IVC a ta existovala
                if (!AplikaceGUIOKbaseOne.getServer().existujeJinaRadaProTypDokladu(kod, "IVC")) {
                    ivcCheck.requestFocusInWindow();
                    return "Vazbu na IVC nelze zrušit protože každý typ dokladu musí mít alespoň jednu řadu";
                }
                zruseneVazbyVys.addTableRow(new TableRowCRadaVazba(kod, "IVC"));
            }
        }

        // Every row queued for addition is marked with setNovy. The raw Iterator is cast to
        // TableRow, so vazbyVys must hold only TableRow instances.
        Iterator iter = vazbyVys.getIterator();
        while (iter.hasNext()) {
            ((TableRow) iter.next()).setNovy();
        }

        // Uses the current ticks of all 41 boxes, not only the changed ones. For example, a series
        // linked only to FP whose FP box is unticked passes FP's own block if another series has
        // FP, and is then stopped here.
        if (!fpCheck.isSelected() && !fvCheck.isSelected() && !fpcCheck.isSelected()
             && !fvcCheck.isSelected() && !fp_zCheck.isSelected() && !fv_zCheck
            .isSelected()
             && !fpczCheck.isSelected() && !fvczCheck.isSelected() && !fp_dCheck
            .isSelected()
             && !fv_dCheck.isSelected() && !fpcdCheck.isSelected() && !fvcdCheck
            .isSelected()
             && !bpCheck.isSelected() && !bvCheck.isSelected() && !bpcCheck
            .isSelected()
             && !bvcCheck.isSelected() && !ppCheck.isSelected() && !pvCheck
            .isSelected()
             && !ppcCheck.isSelected() && !pvcCheck.isSelected() && !inCheck
            .isSelected()
             && !incCheck.isSelected() && !in_sCheck.isSelected() && !in_pCheck
            .isSelected()
             && !in_mCheck.isSelected() && !iv_dCheck.isSelected() && !ivcdCheck
            .isSelected()
             && !in_xCheck.isSelected() && !ip_uCheck.isSelected() && !ivcpCheck
            .isSelected()
             && !iv_pCheck.isSelected() && !in_rCheck.isSelected() && !iv_uCheck
            .isSelected()
             && !ipcuCheck.isSelected() && !ivcuCheck.isSelected() && !ip_kCheck
            .isSelected()
             && !iv_kCheck.isSelected() && !ipCheck.isSelected() && !ivCheck
            .isSelected()
             && !ipcCheck.isSelected() && !ivcCheck.isSelected()) {
            // Focus goes to fpCheck, the top-left box, because no single box is at fault.
            fpCheck.requestFocusInWindow();
            return "Řada musí mít alespoň jednu vazbu";
        }

        // Both tables are attached only after every check has passed, so a returned ObjectAkce
        // always carries complete add and remove lists, either of which may be empty.
        vysledek.setVazby(vazbyVys);
        vysledek.setZruseneVazby(zruseneVazbyVys);
        // State 1 yields action code 44 and state 2 yields 42. The code in state 1 was taken from
        // kodField; in state 2 it was kept from rada.
        if (getStav() == 1) {
            return new ObjectAkce(44, vysledek);
        } else if (getStav() == 2) {
            return new ObjectAkce(42, vysledek);
        } else {
            // Any other state still runs all the checks above but returns an ObjectAkce with code
            // -1, carrying no result.
            return new ObjectAkce(-1);
        }
    }

    /**
     *  Funkce pro ukončení editace libovolné komponenty v tabulce.
     *
     */
    public void stopEditaceTabulek() {
    }

    /**
     *  Nastaví zda je formulář povinný nebo není (nastaví zda lze nebo nelze plnit povinné položky).
     *
     * @param p Booleanovská proměnná - true -> je povinný, false -> není povinný.
     */
    public void setPovinnost(boolean p) {
        // The superclass handles the general required-field settings first; the line after it then
        // marks kodField as required, so this call order is what makes the override take effect.
        super.setPovinnost(p);
        // kodField is marked required only in state 1, the only state in which getVysledek reads
        // the code from the field.
        if (getStav() == 1) {
            kodField.setPovinny(true);
        }
    }

    /**
     *  Nastaví jestli formulář pracuje v módu jen čtení.
     *
     * @param cti Pokud je true - formulář je v módu jen čtecím, pokud false - naopak.
     */
    public void setJenCteni(boolean cti) {
        // The superclass applies the read-only flag first, and then the code field is adjusted
        // after it.
        super.setJenCteni(cti);
        // In any state other than 1, kodField is forced read-only regardless of cti, because
        // getVysledek ignores the field there and keeps rada's code. In state 1 it keeps whatever
        // the superclass set.
        if (getStav() != 1) {
            kodField.setJenCteni(true);
        }
    }

    /**
     *  Metoda vyplní data řady do formuláře.
     */
    private void setData() {
        // The three texts are copied straight from rada's series. getVysledek later treats an
        // empty name or note as null.
        kodField.setText(rada.getRada().getKod());
        nazevField.setText(rada.getRada().getNazev());
        poznField.setText(rada.getRada().getPoznamka());
        // A box is ticked exactly when obsahujeVazbu finds a link of that type under the series'
        // own code. These ticks are the baseline that getVysledek compares against.
        fpCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "FP"));
        fvCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "FV"));
        fpcCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "FPC"));
        fvcCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "FVC"));
        fp_zCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "FP-Z"));
        fv_zCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "FV-Z"));
        fpczCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "FPCZ"));
        fvczCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "FVCZ"));
        fp_dCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "FP-D"));
        fv_dCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "FV-D"));
        fpcdCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "FPCD"));
        fvcdCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "FVCD"));
        // The B, P, IN, IP and IV lines follow the same order as the blocks in getVysledek, which
        // makes a missing type easy to spot when the two lists are compared.
        bpCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "BP"));
        bvCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "BV"));
        bpcCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "BPC"));
        bvcCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "BVC"));
        ppCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "PP"));
        pvCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "PV"));
        ppcCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "PPC"));
        pvcCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "PVC"));
        // IN through IN-R are read here in the same sequence as their validation blocks, not in
        // the grid's column order.
        inCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IN"));
        incCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "INC"));
        in_sCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IN-S"));
        in_pCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IN-P"));
        in_mCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IN-M"));
        in_rCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IN-R"));
        iv_pCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IV-P"));
        ivcpCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IVCP"));
        ip_uCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IP-U"));
        in_xCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IN-X"));
        iv_dCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IV-D"));
        ivcdCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IVCD"));
        iv_uCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IV-U"));
        ipcuCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IPCU"));
        ivcuCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IVCU"));
        ip_kCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IP-K"));
        iv_kCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IV-K"));
        ipCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IP"));
        ivCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IV"));
        ipcCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IPC"));
        ivcCheck.setSelected(rada.obsahujeVazbu(rada.getRada().getKod(), "IVC"));
    }
}
