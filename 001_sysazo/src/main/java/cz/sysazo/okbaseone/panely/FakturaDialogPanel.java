/*
 * A dialog panel that asks which kind of invoice to create and returns the choice as an action for
 * the caller to dispatch. Six mutually exclusive radio buttons and a foreign-currency checkbox are
 * read by getVysledek, which builds a type code string on a new TableRowDoklad. The nulovy flag,
 * fixed at construction, decides which of two action codes wraps that document.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKCheckBox;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowDoklad;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class FakturaDialogPanel extends OKPanelOKbaseOne implements InterfaceAkce {
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private OKPanel dataPanel = new OKPanel();
  private OKPanel hlavniPanel = new OKPanel();
  private JLabel nadpisLabel = new JLabel();
  private JRadioButton fp = new JRadioButton();
  private JRadioButton fv = new JRadioButton();
  private JRadioButton fp_z = new JRadioButton();
  private JRadioButton fv_z = new JRadioButton();
  private JRadioButton fp_d = new JRadioButton();
  private JRadioButton fv_d = new JRadioButton();
  private ButtonGroup g = new ButtonGroup();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private OKCheckBox ciziMenaCheckBox = new OKCheckBox();
  private JLabel vyplnujiLabel = new JLabel();
  
  /**
   * Set once in the constructor; it only selects between action 99 and action 94 in getVysledek.
   */
  private boolean nulovy = false;

  public FakturaDialogPanel(OKInternalFrameOKbaseOne _frame,boolean _nulovy) {
    super(_frame);
    nulovy = _nulovy;
    // The frame must be an OKInternalFrameDFrm, because it is cast here to mark the dialog as
    // changed right after the components are built.
    jbInit();
    ((OKInternalFrameDFrm)frame).nastavZmenu(true);
  }

  private void jbInit() {
    this.setSize(new Dimension(406, 325));
    hlavniPanel.setLayout(gridBagLayout3);
    dataPanel.setLayout(gridBagLayout1);
    dataPanel.setBorder(BorderFactory.createTitledBorder(""));
    nadpisLabel.setText("Jaký typ faktury chcete vytvořit?");
    fp.setText("Faktura přijatá");
    fv.setText("Faktura vydaná");
    fp_z.setText("Zálohová faktura přijatá");
    fv_z.setText("Zálohová faktura vydaná");
    fp_d.setText("Dobropis přijatý");
    fv_d.setText("Dobropis vydaný");
    ciziMenaCheckBox.setText("v cizí měně");
    // The grid rows come from gridy, not from the order of the add calls: label 0, checkbox 1, FP
    // 2, FV 3, credit notes 4–5, advance invoices 6–7.
    dataPanel.add(nadpisLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 20, 2), 0, 0));
    dataPanel.add(fp, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));
    dataPanel.add(fv, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));
    dataPanel.add(fp_z, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));
    dataPanel.add(fv_z, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));
    dataPanel.add(fp_d, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));
    dataPanel.add(fv_d, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));
    dataPanel.add(ciziMenaCheckBox, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 10, 2), 0, 0));
    hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // The empty label takes all extra space with weight 1.0 in both directions, so dataPanel stays
    // at its preferred size in the top-left cell.
    hlavniPanel.add(vyplnujiLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.getViewport().add(hlavniPanel);
    // The ButtonGroup allows at most one selection, and preselecting fp means getVysledek always
    // finds one choice selected.
    g.add(fp);
    g.add(fv);
    g.add(fp_z);
    g.add(fv_z);
    g.add(fp_d);
    g.add(fv_d);
    fp.setSelected(true);
  }

  public void stopEditaceTabulek() {
  }

  /**
   * The code is built from parts: "F", then "V" for issued or "P" for received, then "C" for
   * foreign currency or "-" for advance invoices and credit notes in home currency, then "D" for
   * credit notes or "Z" for advance invoices. Examples: fp without currency gives "FP", fv_z gives
   * "FV-Z", and fp_d with currency gives "FPCD".
   */
  public Object getVysledek() {
    TableRowDoklad doklad = new TableRowDoklad();
    doklad.setTyp("F");
    // Nastavení ident formy faktury (FP,FV)
    if (fv.isSelected() || fv_z.isSelected() || fv_d.isSelected()) {
      doklad.setTyp(doklad.getTyp()+"V");
    } else {
      doklad.setTyp(doklad.getTyp()+"P");
    }
    if (ciziMenaCheckBox.isSelected()) {
      doklad.setTyp(doklad.getTyp()+"C");
    } else if (!fv.isSelected() && !fp.isSelected()) {
      doklad.setTyp(doklad.getTyp()+"-");
    }
    if (fv_d.isSelected() || fp_d.isSelected()) {
      doklad.setTyp(doklad.getTyp()+"D");
    }
    if (fv_z.isSelected() || fp_z.isSelected()) {
      doklad.setTyp(doklad.getTyp()+"Z");
    }
    if (nulovy) {
      return new ObjectAkce(99,doklad);
    } else {
      return new ObjectAkce(94,doklad);
    }
  }
}
