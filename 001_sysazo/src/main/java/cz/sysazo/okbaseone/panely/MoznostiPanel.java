/*
 * Shows the program's options in a scroll pane holding a three-tab pane, where only the first tab
 * gets content: check boxes for saving options on exit and for allowing several windows at once.
 * The constructor builds the layout, then loads the boxes from the static Nastaveni flags.
 * getVysledek later reads the boxes back into a new NastaveniData and returns it wrapped in an
 * ObjectAkce, leaving Nastaveni itself unchanged.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKCheckBox;
import cz.sysazo.okbaseone.Nastaveni;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.NastaveniData;
import cz.sysazo.okbaseone.data.ObjectAkce;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

public class MoznostiPanel extends OKPanelOKbaseOne implements InterfaceAkce
{
    private OKPanel hlavniPanel = new OKPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private OKTabbedPaneOKbaseOne oKTabbedPaneOKbaseOne1 = new OKTabbedPaneOKbaseOne();
    private OKPanel hlavniMoznostiPanel = new OKPanel();
    private OKPanel zastupciPanel = new OKPanel();
    private OKPanel historiePanel = new OKPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private OKCheckBox ukladatCheck = new OKCheckBox();
    private OKCheckBox viceOkenCheck = new OKCheckBox();
    private JLabel vyplnujiciLabel = new JLabel();

    public MoznostiPanel(OKInternalFrameDFrm _frame)
    {
        super(_frame);
        jbInit();
        setData();
    }

    private void jbInit()
    {
        hlavniPanel.setLayout(gridBagLayout1);
        hlavniMoznostiPanel.setLayout(gridBagLayout2);
        ukladatCheck.setText("Při ukončení programu uložit možnosti");
        viceOkenCheck.setText("Povolit současné zobrazení více oken");
        hlavniMoznostiPanel.add(ukladatCheck, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        hlavniMoznostiPanel.add(viceOkenCheck, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        // The empty label is the only weighted cell, so it absorbs all spare space and keeps the
        // unweighted, west-anchored check boxes packed at the top left.
        hlavniMoznostiPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 2, 1, 1, 1.0D, 1.0D
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        oKTabbedPaneOKbaseOne1.addTab("Možnosti", hlavniMoznostiPanel);
        oKTabbedPaneOKbaseOne1.addTab("Zástupci", zastupciPanel);
        oKTabbedPaneOKbaseOne1.addTab("Historie", historiePanel);
        hlavniPanel.add(oKTabbedPaneOKbaseOne1, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        // The panel is itself a scroll pane, so its content goes into the viewport rather than
        // being added directly.
        this.getViewport().add(hlavniPanel, null);
    }

    private void setData()
    {
        // Read only once, at construction; later changes to Nastaveni do not refresh the boxes.
        ukladatCheck.setSelected(Nastaveni.isUkladat);
        viceOkenCheck.setSelected(Nastaveni.isViceOken);
    }

    public void stopEditaceTabulek()
    {
    }

    public Object getVysledek()
    {
        // Built fresh on each call from the boxes' current state, so it includes any toggling done
        // since setData ran.
        NastaveniData vysledek = new NastaveniData();
        vysledek.setUkladat(ukladatCheck.isSelected());
        vysledek.setViceOken(viceOkenCheck.isSelected());
        return new ObjectAkce(1008, vysledek);
    }
}
