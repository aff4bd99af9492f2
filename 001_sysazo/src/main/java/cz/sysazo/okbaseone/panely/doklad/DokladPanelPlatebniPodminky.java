/*
 * Lays out the Platební podmínky tab as three label and combo rows: payment form and constant
 * symbol from code lists 12 and 11, and a yes/no combo for whether the document will be paid. An
 * invisible filler label in the far corner takes all spare space, keeping the rows packed at the
 * top left. The owning form reads the combos through the getters and may swap the yes/no combo for
 * its own via setBudeHrazenoCombo.
 */
package cz.sysazo.okbaseone.panely.doklad;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

/**
 * Záložka "Platební podmínky" dokladu: forma platby, konstantní symbol a zda bude doklad hrazen.
 */
public class DokladPanelPlatebniPodminky extends OKPanel
{
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JLabel formaPlatbyLabel = new JLabel();
    /**
     * The combos are built in field initializers from GlobalniData, so those code lists must be
     * available before the panel is constructed.
     */
    private OKComboOKbaseOne formaPlatbyCombo = new OKComboOKbaseOne(12, GlobalniData.getCiselnik(12).getPolozky(), true, false, false);
    private JLabel ksLabel = new JLabel();
    private OKComboOKbaseOne ksCombo = new OKComboOKbaseOne(11, GlobalniData.getCiselnik(11).getPolozky(), true, false, false);
    private JLabel budeHrazenoLabel = new JLabel();
    private OKComboOKbaseOne budeHrazenoCombo = OKComboOKbaseOne.getComboAnoNe(false);
    private JLabel vyplnujiciLabel = new JLabel();

    public DokladPanelPlatebniPodminky()
    {
        jbInit();
    }

    private void jbInit()
    {
        this.setLayout(gridBagLayout1);
        formaPlatbyLabel.setText("Forma platby:");
        formaPlatbyCombo.setToolTipText("Forma platby");
        formaPlatbyCombo.setPreferredSize(new Dimension(200, 20));
        ksLabel.setText("Konstantní symbol:");
        ksCombo.setToolTipText("Konstantní symbol");
        ksCombo.setPreferredSize(new Dimension(200, 20));
        budeHrazenoLabel.setText("Bude hrazeno:");

        this.add(formaPlatbyLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(formaPlatbyCombo, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(ksLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(ksCombo, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(budeHrazenoLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        pridejBudeHrazenoCombo();
        // Placed at column 2, row 3 with weights 1.0 and fill BOTH, the filler absorbs all extra
        // width and height.
        this.add(vyplnujiciLabel, new GridBagConstraints(2, 3, 1, 1, 1.0, 1.0
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Shared by jbInit and setBudeHrazenoCombo, so every combo placed in this slot gets the same
     * tooltip, the 80-pixel width and cell (1, 2).
     */
    private void pridejBudeHrazenoCombo()
    {
        budeHrazenoCombo.setToolTipText("Bude doklad hrazen");
        budeHrazenoCombo.setPreferredSize(new Dimension(80, 20));
        this.add(budeHrazenoCombo, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    }

    public OKComboOKbaseOne getFormaPlatbyCombo()
    {
        return formaPlatbyCombo;
    }

    public OKComboOKbaseOne getKsCombo()
    {
        return ksCombo;
    }

    public OKComboOKbaseOne getBudeHrazenoCombo()
    {
        return budeHrazenoCombo;
    }

    //vymeni combo "bude hrazeno" na jeho miste v panelu
    public void setBudeHrazenoCombo(OKComboOKbaseOne combo)
    {
        // The old combo is removed while the field still refers to it, then the field is
        // reassigned and revalidate lays out the new combo in the freed cell. The passed combo's
        // tooltip and preferred size are overwritten.
        remove(budeHrazenoCombo);
        budeHrazenoCombo = combo;
        pridejBudeHrazenoCombo();
        revalidate();
    }
}
