/*
 * Lays out the Uhrazeno tab as a grid. Row 0 holds the date of last payment and row 1 the column
 * headings Kč and CM. Three amount rows follow (prescribed, paid, remaining), each with the Kč
 * value in column 1 and the foreign-currency value in column 2, then the VAT code and the VAT
 * amount with a recompute button. The panel has no logic or listeners of its own; the owning form
 * fills and reads every field through the getters. A filler label in the bottom-right corner takes
 * spare space so the grid stays at the top left.
 */
package cz.sysazo.okbaseone.panely.doklad;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;
import cz.sysazo.okbaseone.lib.OKTextFieldMena;
import cz.sysazo.okbaseone.tlacitka.TlacitkoPrepocti;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

/**
 * Záložka "Uhrazeno" dokladu: předepsané, uhrazené a zbývající částky (v Kč i CM) a DPH.
 */
public class DokladPanelUhradyCastky extends OKPanel
{
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JLabel datumPPLabel = new JLabel();
    private OKTextFieldDatum datumPPField = new OKTextFieldDatum();
    private JLabel castkaLabel = new JLabel();
    private JLabel castkaCMLabel = new JLabel();
    private JLabel predepsanoLabel = new JLabel();
    private OKTextFieldMena predepsanoField = new OKTextFieldMena();
    private OKTextFieldMena predepsanoCMField = new OKTextFieldMena();
    private JLabel uhrazenoLabel = new JLabel();
    private OKTextFieldMena uhrazenoField = new OKTextFieldMena();
    private OKTextFieldMena uhrazenoCMField = new OKTextFieldMena();
    private JLabel zbyvaUhraditLabel = new JLabel();
    private OKTextFieldMena zbyvaUhraditField = new OKTextFieldMena();
    private OKTextFieldMena zbyvaUhraditCMField = new OKTextFieldMena();
    private JLabel kodDPHLabel = new JLabel();
    /**
     * Built from GlobalniData code list 10 in the field initializer, so that list must be
     * available before the panel is constructed.
     */
    private OKComboOKbaseOne kodDPHCombo = new OKComboOKbaseOne(10, GlobalniData.getCiselnik(10).getPolozky(), true, false, false);
    private JLabel dphLabel = new JLabel();
    private OKTextFieldMena dphField = new OKTextFieldMena();
    private TlacitkoPrepocti prepoctiDPHTlacitko = new TlacitkoPrepocti();
    /**
     * Empty label used only to absorb spare space in the layout.
     */
    private JLabel vyplnujiciLabel = new JLabel();

    public DokladPanelUhradyCastky()
    {
        jbInit();
    }

    private void jbInit()
    {
        this.setLayout(gridBagLayout1);
        datumPPLabel.setText("Datum poslední platby:");
        datumPPField.setToolTipText("Datum poslední platby");
        // These two labels head the amount columns and are the only labels not placed in column 0.
        castkaLabel.setText("Kč");
        castkaCMLabel.setText("CM");
        predepsanoLabel.setText("Předepsáno k úhradě:");
        predepsanoField.setToolTipText("Předepsáno k úhradě");
        predepsanoCMField.setToolTipText("Předepsáno k úhradě v CM");
        uhrazenoLabel.setText("Uhrazeno:");
        uhrazenoField.setToolTipText("Uhrazeno");
        uhrazenoCMField.setToolTipText("Uhrazeno v CM");
        zbyvaUhraditLabel.setText("Zbývá uhradit:");
        zbyvaUhraditField.setToolTipText("Zbývá uhradit");
        zbyvaUhraditCMField.setToolTipText("Zbývá uhradit v CM");
        kodDPHLabel.setText("Kód DPH:");
        kodDPHCombo.setToolTipText("Kód DPH");
        kodDPHCombo.setPreferredSize(new Dimension(200, 20));
        dphLabel.setText("Částka DPH:");
        dphField.setToolTipText("Částka DPH");
        prepoctiDPHTlacitko.setToolTipText("Přepočítat DPH");
        // All seven amount fields get the same 110-pixel width so the Kč and CM columns line up
        // row by row.
        predepsanoField.setPreferredSize(new Dimension(110, 20));
        predepsanoCMField.setPreferredSize(new Dimension(110, 20));
        uhrazenoField.setPreferredSize(new Dimension(110, 20));
        uhrazenoCMField.setPreferredSize(new Dimension(110, 20));
        zbyvaUhraditField.setPreferredSize(new Dimension(110, 20));
        zbyvaUhraditCMField.setPreferredSize(new Dimension(110, 20));
        dphField.setPreferredSize(new Dimension(110, 20));

        this.add(datumPPLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(datumPPField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // Centered over columns 1 and 2, the headings mark which field in each following row holds
        // Kč and which holds CM.
        this.add(castkaLabel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(castkaCMLabel, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(predepsanoLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // Each amount row follows the same pattern: label in column 0, Kč field in column 1, CM
        // field in column 2, all anchored WEST without fill.
        this.add(predepsanoField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(predepsanoCMField, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(uhrazenoLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(uhrazenoField, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(uhrazenoCMField, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(zbyvaUhraditLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(zbyvaUhraditField, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(zbyvaUhraditCMField, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // The top inset of 8 instead of 2 sets the VAT rows visually apart from the payment
        // amounts above.
        this.add(kodDPHLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 2, 0, 2), 0, 0));
        // The VAT combo spans columns 1 and 2, so its 200-pixel width fits across both amount
        // columns instead of widening the Kč column alone.
        this.add(kodDPHCombo, new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 2, 0, 2), 0, 0));
        this.add(dphLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(dphField, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // The recompute button sits in the CM column of the VAT-amount row. No listener is added
        // to it here; getPrepoctiDPHTlacitko exposes it to the owning form.
        this.add(prepoctiDPHTlacitko, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // Column 3, row 7 lies beyond every other cell, so weights of 1.0 there push all controls
        // to the top left.
        this.add(vyplnujiciLabel, new GridBagConstraints(3, 7, 1, 1, 1.0, 1.0
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * The getters return the live components, so setting or reading their text changes or reflects
     * what the tab shows.
     */
    public OKTextFieldDatum getDatumPPField()
    {
        return datumPPField;
    }

    public OKTextFieldMena getPredepsanoField()
    {
        return predepsanoField;
    }

    public OKTextFieldMena getPredepsanoCMField()
    {
        return predepsanoCMField;
    }

    public OKTextFieldMena getUhrazenoField()
    {
        return uhrazenoField;
    }

    public OKTextFieldMena getUhrazenoCMField()
    {
        return uhrazenoCMField;
    }

    public OKTextFieldMena getzbyvaUhraditField()
    {
        return zbyvaUhraditField;
    }

    public OKTextFieldMena getZbyvaUhraditCMField()
    {
        return zbyvaUhraditCMField;
    }

    public OKComboOKbaseOne getKodDPHCombo()
    {
        return kodDPHCombo;
    }

    public OKTextFieldMena getDPHField()
    {
        return dphField;
    }

    public TlacitkoPrepocti getPrepoctiDPHTlacitko()
    {
        return prepoctiDPHTlacitko;
    }
}
