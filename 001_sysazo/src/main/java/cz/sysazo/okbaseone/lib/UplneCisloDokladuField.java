/*
 * Panel that builds a full document number on one grid row: a number-series combo, a number field,
 * a slash label and a period combo in columns 0 to 3. Callers reach the parts through the getters.
 * Either combo can be swapped for a loaded one, which takes over the old one's grid cell and
 * tooltip.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

/**
 * Úplné číslo dokladu složené z číselné řady, čísla a období (řada číslo / období).
 */
public class UplneCisloDokladuField extends OKPanel {
  private OKComboOKbaseOne radaCombo=new OKComboOKbaseOne();
  private OKTextField cisloField=new OKTextField();
  private JLabel lomitkoLabel=new JLabel("/");
  private OKComboOKbaseOne obdobiCombo=new OKComboOKbaseOne();
  private GridBagLayout gridBagLayout1=new GridBagLayout();

  public UplneCisloDokladuField() {
    jbInit();
  }

  /**
   * Konstruktor se stavem formuláře (3 - detail: číslo jen pro čtení)
   * @param stav int
   */
  public UplneCisloDokladuField(int stav) {
    // The layout is built first; only state 3 then locks the number, and any other value leaves it
    // editable.
    this();
    if (stav==3)
      cisloField.setJenCteni(true);
  }

  private void jbInit() {
    setLayout(gridBagLayout1);
    // Only the number field gets a fixed preferred size; the combos keep their own.
    cisloField.setPreferredSize(new Dimension(50, 20));
    cisloField.setToolTipText("Číslo dokladu");
    radaCombo.setToolTipText("Číselná řada dokladu");
    obdobiCombo.setToolTipText("Období dokladu");
    add(radaCombo,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 0, 0));
    add(cisloField,new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 0, 0));
    add(lomitkoLabel,new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 0, 0));
    add(obdobiCombo,new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  }

  public OKComboOKbaseOne getRadaCombo() {
    return radaCombo;
  }

  /**
   * Nahradí kombo číselných řad
   * @param combo OKComboOKbaseOne
   */
  public void setRadaCombo(OKComboOKbaseOne combo) {
    remove(radaCombo);
    // The tooltip is copied before the reference is replaced, since after the next line the old
    // combo can no longer be reached.
    combo.setToolTipText(radaCombo.getToolTipText());
    radaCombo=combo;
    // Same constraints as in jbInit, so the new combo lands in column 0 with the 2-pixel gap
    // before the number.
    add(radaCombo,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 0, 0));
    // revalidate makes the layout recompute after the swap.
    revalidate();
  }

  public OKComboOKbaseOne getObdobiCombo() {
    return obdobiCombo;
  }

  /**
   * Nahradí kombo období
   * @param combo OKComboOKbaseOne
   */
  public void setObdobiCombo(OKComboOKbaseOne combo) {
    remove(obdobiCombo);
    combo.setToolTipText(obdobiCombo.getToolTipText());
    obdobiCombo=combo;
    // Column 3 with no right inset, matching the last cell built in jbInit.
    add(obdobiCombo,new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    revalidate();
  }

  public OKTextField getCisloField() {
    return cisloField;
  }
}
