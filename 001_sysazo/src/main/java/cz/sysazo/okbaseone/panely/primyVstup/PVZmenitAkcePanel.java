/*
 * Shows one direct-input journal entry so the user can change its two action codes. The document
 * number, text and amount are only displayed, while two combos filled from the same
 * GlobalniData.getCiselnik(1) items hold the choices. The constructor stores the row, builds the
 * combos, lays them out in jbInit and then fills every control in setData. getVysledek returns
 * either a String prompt for a missing combo choice or ObjectAkce 276 carrying a clone of the row
 * with both new codes.
 */
package cz.sysazo.okbaseone.panely.primyVstup;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldMena;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Přímý vstup do deníku - změna akcí jedné položky deníku (vrací akci 276).
 */
public class PVZmenitAkcePanel extends OKPanelOKbaseOne implements InterfaceAkce
{
    /**
     * Row as passed to the constructor; it is only read here, because getVysledek writes the new
     * codes into a clone.
     */
    private TableRowPrimyVstup data = new TableRowPrimyVstup();
    private OKPanel hlavniPanel = new OKPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private OKPanel dataPanel = new OKPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JLabel dokladLabel = new JLabel();
    private OKTextField dokladField = new OKTextField();
    private JLabel textLabel = new JLabel();
    private OKTextField textField = new OKTextField();
    private JLabel castkaLabel = new JLabel();
    private OKTextFieldMena castkaField = new OKTextFieldMena();
    private JLabel akce1Label = new JLabel();
    /**
     * Both combos are default instances at first and are replaced in the constructor by combos
     * that hold the code-list items.
     */
    private OKComboOKbaseOne akce1Combo = new OKComboOKbaseOne();
    private JLabel akce2Label = new JLabel();
    private OKComboOKbaseOne akce2Combo = new OKComboOKbaseOne();
    /**
     * Empty filler in cell (1,1) with weights 1.0 that absorbs spare space, so dataPanel keeps its
     * preferred size in the top-left cell.
     */
    private JLabel vyplnujiciLabel = new JLabel();

    public PVZmenitAkcePanel(OKInternalFrameDFrm _frame, TableRowPrimyVstup _radek)
    {
        super(_frame);
        data = _radek;
        // The replacement must happen before jbInit, otherwise the layout would add the discarded
        // default combos and the visible ones would have no items.
        akce1Combo = new OKComboOKbaseOne(1, GlobalniData.getCiselnik(1).getPolozky(), true, true, false);
        akce2Combo = new OKComboOKbaseOne(1, GlobalniData.getCiselnik(1).getPolozky(), true, true, false);
        jbInit();
        // Runs after jbInit so the values land in the combos that are actually laid out.
        setData();
    }

    private void jbInit()
    {
        hlavniPanel.setLayout(gridBagLayout1);
        dataPanel.setLayout(gridBagLayout2);
        dataPanel.setBorder(BorderFactory.createTitledBorder(" Položka deníku "));
        dokladLabel.setText("Číslo dokladu:");
        textLabel.setText("Text:");
        castkaLabel.setText("Částka:");
        akce1Label.setText("Akce 1:");
        akce2Label.setText("Akce 2:");
        dokladField.setPreferredSize(new Dimension(120, 20));
        textField.setPreferredSize(new Dimension(250, 20));
        akce1Combo.setPreferredSize(new Dimension(250, 20));
        akce2Combo.setPreferredSize(new Dimension(250, 20));
        akce1Combo.setToolTipText("Akce 1");
        akce2Combo.setToolTipText("Akce 2");
        // Two-column grid: labels in column 0, controls in column 1, one row per value, all
        // anchored WEST without stretching; only the last row gets a bottom inset of 2.
        dataPanel.add(dokladLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(dokladField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(textLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(textField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(castkaLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(castkaField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(akce1Label, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(akce1Combo, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(akce2Label, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(akce2Combo, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.getViewport().add(hlavniPanel, null);
    }

    private void setData()
    {
        // Builds the document label from rada, then cislo padded to five digits, a slash and
        // obdobi; rada P, cislo 42 and obdobi 5 give P00042/5, and a cislo of 123456 keeps all six
        // digits.
        dokladField.setText(new StringBuffer(String.valueOf(data.getRada())).append(
                new DecimalFormat("00000").format(data.getCislo())).append("/").append(data.getObdobi()).toString());
        textField.setText(data.getText());
        castkaField.setText(data.getCastka());
        // getAkce goes to the first combo and getAkcePom to the second, the same pairing that
        // getVysledek writes back.
        akce1Combo.setSelectedItem(data.getAkce());
        akce2Combo.setSelectedItem(data.getAkcePom());
    }

    public void stopEditaceTabulek()
    {
    }

    /**
     * akce1Combo is checked before akce2Combo, so when both are empty only the first prompt is
     * returned and focus moves to the first combo. The test is by type, so any selection that is
     * not a TableRowCKodPol, an empty entry for example, counts as missing.
     */
    public Object getVysledek()
    {
        if(!(akce1Combo.getSelectedItemOKbaseOne() instanceof TableRowCKodPol))
        {
            akce1Combo.requestFocusInWindow();
            return "Prosím vyberte akci 1";
        }
        if(!(akce2Combo.getSelectedItemOKbaseOne() instanceof TableRowCKodPol))
        {
            akce2Combo.requestFocusInWindow();
            return "Prosím vyberte akci 2";
        }
        // The setters act on the clone, not on data, and each combo contributes its item's
        // getUzivKod.
        TableRowPrimyVstup vysledek = (TableRowPrimyVstup) data.clone();
        vysledek.setAkce(((TableRowCKodPol) akce1Combo.getSelectedItemOKbaseOne()).getUzivKod());
        vysledek.setAkcePom(((TableRowCKodPol) akce2Combo.getSelectedItemOKbaseOne()).getUzivKod());
        return new ObjectAkce(276, vysledek);
    }

    /**
     * The three display fields get setJenCteni(true) whatever cti is; only the superclass receives
     * the argument itself.
     */
    public void setJenCteni(boolean cti)
    {
        super.setJenCteni(cti);
        dokladField.setJenCteni(true);
        textField.setJenCteni(true);
        castkaField.setJenCteni(true);
    }
}
