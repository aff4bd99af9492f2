/*
 * Header block of a document form. It holds a type combo with two icon labels, the full document
 * number field (series, number and period), and the issue, transaction and due date fields. The
 * owning DokladPanel builds it with a state value, and the constructor fills the combos from
 * GlobalniData, limiting the series list to the document's type. For states 1 and 2, focus loss on
 * the issue date is forwarded back to the panel. The panel then reaches the controls through the
 * getters, can swap the type combo and can hide the issue or transaction date rows.
 */
package cz.sysazo.okbaseone.panely.doklad;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;
import cz.sysazo.okbaseone.lib.UplneCisloDokladuField;
import cz.sysazo.okbaseone.panely.DokladPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Hlavička dokladu: typ, úplné číslo (řada, číslo, období) a data dokladu.
 */
public class DokladPanelHlavicka extends OKPanel
{
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JLabel typLabel = new JLabel();
    private OKComboOKbaseOne typCombo = new OKComboOKbaseOne();
    private JLabel ikonaTypLabel = new JLabel();
    private JLabel ikonaUzamceniLabel = new JLabel();
    private JLabel cisloLabel = new JLabel();
    private UplneCisloDokladuField uplneCisloField = new UplneCisloDokladuField();
    private JLabel datumVystaveniLabel = new JLabel();
    private OKTextFieldDatum datumVystaveniField = new OKTextFieldDatum();
    private JLabel datumUskutecneniLabel = new JLabel();
    private OKTextFieldDatum datumUskutecneniField = new OKTextFieldDatum();
    private JLabel datumSplatnostiLabel = new JLabel();
    private OKTextFieldDatum datumSplatnostiField = new OKTextFieldDatum();

    /**
     * Lays out the default empty controls; no combo lists are loaded and no listener is attached.
     */
    public DokladPanelHlavicka()
    {
        jbInit();
    }

    public DokladPanelHlavicka(final DokladPanel panel, int stav)
    {
        // The document type is read first because the series combo lists only the series of that
        // type.
        String typ = panel.getData().getDoklad().getTyp();
        // The type combo is filled with the items of GlobalniData codebook 20.
        typCombo = new OKComboOKbaseOne(20, GlobalniData.getCiselnik(20).getPolozky(), false, false, false);
        uplneCisloField = new UplneCisloDokladuField(stav);
        // The period and series combos are stored in the number field, and the header's
        // getObdobiCombo and getRadaCombo read them back from there.
        uplneCisloField.setObdobiCombo(new OKComboOKbaseOne(-104, GlobalniData.getObdobi(), false, true, false));
        uplneCisloField.setRadaCombo(new OKComboOKbaseOne(-101, GlobalniData.getCRada(typ), false, true, false));
        // jbInit runs after the fields are replaced, so the new combo and number field are the
        // ones added to the layout.
        jbInit();
        // pri zadavani doplni datum uskutecneni a splatnost podle data vystaveni
        if ( stav == 1 || stav == 2 )
        {
            datumVystaveniField.addFocusListener(new FocusAdapter()
            {
                public void focusLost(FocusEvent e)
                {
                    // The header itself changes no dates; only the panel's handler acts on the
                    // event.
                    panel.datumVystaveniField_focusLost(e);
                }
            });
        }
    }

    private void jbInit()
    {
        this.setLayout(gridBagLayout1);
        this.setBorder(BorderFactory.createTitledBorder(" Doklad "));
        typLabel.setText("Typ dokladu:");
        typCombo.setToolTipText("Typ dokladu");
        ikonaUzamceniLabel.setToolTipText("Uzamčení/schválení dokladu");
        cisloLabel.setText("Číslo dokladu:");
        datumVystaveniLabel.setText("Datum vystavení:");
        datumVystaveniField.setToolTipText("Datum vystavení");
        datumUskutecneniLabel.setText("Datum uskutečnění:");
        datumUskutecneniField.setToolTipText("Datum uskutečnění účetního případu");
        datumSplatnostiLabel.setText("Datum splatnosti:");
        datumSplatnostiField.setToolTipText("Datum splatnosti");

        // Labels sit in column 0 and controls from column 1 on. The locking icon in column 3 has
        // the only horizontal weight and is anchored to the east edge.
        this.add(typLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(typCombo, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        this.add(ikonaTypLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(ikonaUzamceniLabel, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
              ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(cisloLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // The number and date fields span columns 1 to 3 and do not stretch.
        this.add(uplneCisloField, new GridBagConstraints(1, 1, 3, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(datumVystaveniLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(datumVystaveniField, new GridBagConstraints(1, 2, 3, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(datumUskutecneniLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(datumUskutecneniField, new GridBagConstraints(1, 3, 3, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // The last row has a bottom inset of 2 so the fields do not touch the titled border.
        this.add(datumSplatnostiLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        this.add(datumSplatnostiField, new GridBagConstraints(1, 4, 3, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    }

    public void removeDatumVystaveni()
    {
        // Removes the row from the layout only; the field object stays, and its getter still
        // returns it.
        remove(datumVystaveniLabel);
        remove(datumVystaveniField);
    }

    public void removeDatumUskutecneni()
    {
        // As with the issue date, the field remains reachable through its getter after removal.
        remove(datumUskutecneniLabel);
        remove(datumUskutecneniField);
    }

    public OKComboOKbaseOne getTypCombo()
    {
        return typCombo;
    }

    //vymeni combo typu dokladu na jeho miste v panelu
    public void setTypCombo(OKComboOKbaseOne combo)
    {
        // The replacement goes into cell (1,0) with the same constraints as in jbInit, and
        // revalidate recomputes the layout so it shows at once; from then on getTypCombo returns
        // the new combo.
        remove(typCombo);
        typCombo = combo;
        typCombo.setToolTipText("Typ dokladu");
        this.add(typCombo, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        revalidate();
    }

    public UplneCisloDokladuField getUplneCisloField()
    {
        return uplneCisloField;
    }

    public OKComboOKbaseOne getRadaCombo()
    {
        // Delegates to the number field, so it returns the combo set there by the constructor.
        return uplneCisloField.getRadaCombo();
    }

    public OKComboOKbaseOne getObdobiCombo()
    {
        return uplneCisloField.getObdobiCombo();
    }

    public OKTextField getCisloField()
    {
        return uplneCisloField.getCisloField();
    }

    public OKTextFieldDatum getDatumVystaveniField()
    {
        return datumVystaveniField;
    }

    public OKTextFieldDatum getDatumUskutecneniField()
    {
        return datumUskutecneniField;
    }

    public OKTextFieldDatum getDatumSplatnostiField()
    {
        return datumSplatnostiField;
    }

    public JLabel getDatumUskutecneniLabel()
    {
        return datumUskutecneniLabel;
    }

    public JLabel getDatumSplatnostiLabel()
    {
        return datumSplatnostiLabel;
    }

    public JLabel getIkonaTypLabel()
    {
        // The icon labels get no icon in this class; callers set their icons through these
        // getters.
        return ikonaTypLabel;
    }

    public JLabel getIkonaUzamceniLabel()
    {
        return ikonaUzamceniLabel;
    }
}
