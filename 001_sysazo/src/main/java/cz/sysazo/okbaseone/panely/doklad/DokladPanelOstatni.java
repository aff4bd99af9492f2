/*
 * Builds the titled Ostatní box with a variable-symbol field in grid row 0 and a document-text
 * field in row 1, each to the right of its label. The owning form fills and reads both fields
 * through the getters. It can drop either row with removeVS or removeText, so the same panel
 * serves documents that lack one of them. The panel keeps no document state of its own.
 */
package cz.sysazo.okbaseone.panely.doklad;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.okbaseone.panely.DokladPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Ostatní údaje dokladu: variabilní symbol a text (řádky 0 a 1, další řádky doplňují formuláře).
 */
public class DokladPanelOstatni extends OKPanel
{
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JLabel vsLabel = new JLabel();
    private OKTextField vsField = new OKTextField();
    private JLabel textLabel = new JLabel();
    private OKTextField textField = new OKTextField();

    public DokladPanelOstatni()
    {
        jbInit();
    }

    public DokladPanelOstatni(DokladPanel panel)
    {
        jbInit();
    }

    private void jbInit()
    {
        this.setLayout(gridBagLayout1);
        this.setBorder(BorderFactory.createTitledBorder(" Ostatní "));
        vsLabel.setText("Variabilní symbol:");
        vsField.setToolTipText("Variabilní symbol");
        vsField.setPreferredSize(new Dimension(120, 20));
        textLabel.setText("Text:");
        textField.setToolTipText("Text dokladu (max. 64 znaků)");
        textField.setPreferredSize(new Dimension(250, 20));

        // Labels sit in column 0 and each field spans columns 1 to 2. Only the text field has
        // weightx 1.0 with horizontal fill, so extra width goes to it while the symbol field keeps
        // its 120-pixel preferred width.
        this.add(vsLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(vsField, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(textLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(textField, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    }

    /**
     * Label and field are removed together so no orphan label is left, and GridBagLayout closes up
     * the emptied row.
     */
    public void removeText()
    {
        remove(textLabel);
        remove(textField);
    }

    public void removeVS()
    {
        remove(vsLabel);
        remove(vsField);
    }

    public OKTextField getVsField()
    {
        return vsField;
    }

    public OKTextField getTextField()
    {
        return textField;
    }
}
