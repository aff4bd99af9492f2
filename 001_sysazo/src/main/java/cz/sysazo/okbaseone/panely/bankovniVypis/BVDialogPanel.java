/*
 * Shows a form where the user picks a bank account and one of four kinds of bank statement record,
 * then turns that choice into a new BankovniVypis wrapped in an ObjectAkce. The constructor fills
 * the account combo from GlobalniData, lays out the form and marks the containing frame as
 * changed, so the frame must be an OKInternalFrameDFrm or the cast fails. With nulovy set, the two
 * payment options are hidden, income is preselected, and getVysledek always returns action 327.
 * updateBUcetUJ adds an account to the combo when it is notified with action code 252.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.panely.listenery.BUcetUJListener;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class BVDialogPanel extends OKPanelOKbaseOne implements InterfaceAkce, BUcetUJListener {

  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private OKPanel dataPanel = new OKPanel();
  private OKPanel hlavniPanel = new OKPanel();
  private JLabel nadpisLabel = new JLabel();
  protected JRadioButton prijem = new JRadioButton();
  protected JRadioButton vydej = new JRadioButton();
  protected JRadioButton uhradaPrijem = new JRadioButton();
  protected JRadioButton uhradaVydej = new JRadioButton();
  private ButtonGroup g = new ButtonGroup();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private JLabel bUcetUJLabel = new JLabel();
  protected OKComboOKbaseOne bUcetUJCombo = new OKComboOKbaseOne();
  private JLabel vyplnujiciLabel = new JLabel();
  /**
   * When true, only the plain income and expense options are offered and the result always uses
   * action 327.
   */
  private boolean nulovy = false;

  /**
   *  Standartni komstruktor
   *  @param _frame obsahujici frame
   */
  public BVDialogPanel(OKInternalFrameOKbaseOne _frame, boolean _nulovy) {
    super(_frame);
    nulovy = _nulovy;
    // The combo made by the field initializer is replaced here, before jbInit, because jbInit adds
    // bUcetUJCombo to the layout and must pick up this configured instance.
    bUcetUJCombo = new OKComboOKbaseOne(-106, GlobalniData.getBUctyUJ(), false, true, false);
    bUcetUJCombo.setPreferredSize(new Dimension(250, 20));
    jbInit();
    ((OKInternalFrameDFrm) frame).nastavZmenu(true);
  }

  private void jbInit() {
    this.setSize(new Dimension(391, 258));
    hlavniPanel.setLayout(gridBagLayout3);
    dataPanel.setLayout(gridBagLayout1);
    dataPanel.setBorder(BorderFactory.createTitledBorder(""));
    nadpisLabel.setText("Jaký typ záznamu z bankovního výpisu chcete vytvořit?");
    prijem.setText("Příjem");
    vydej.setText("Výdej");
    uhradaPrijem.setText("Úhrada příjem");
    uhradaVydej.setText("Úhrada výdej");
    bUcetUJLabel.setText("Bankovní účet:");
    dataPanel.add(nadpisLabel,   new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    dataPanel.add(prijem,  new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
    dataPanel.add(vydej,  new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    dataPanel.add(uhradaPrijem,  new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    dataPanel.add(uhradaVydej,  new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    dataPanel.add(bUcetUJLabel,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 2, 0, 2), 0, 0));
    dataPanel.add(bUcetUJCombo,   new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 2, 0, 2), 0, 0));

    hlavniPanel.add(dataPanel,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // An empty label with full weight in the bottom-right cell takes up the spare space, which
    // keeps dataPanel at its preferred size in the top-left corner.
    hlavniPanel.add(vyplnujiciLabel,   new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.getViewport().add(hlavniPanel);
    g.add(prijem);
    g.add(vydej);
    g.add(uhradaPrijem);
    g.add(uhradaVydej);
    // The button group allows only one selected option, and payment of income is the default when
    // all four are shown.
    uhradaPrijem.setSelected(true);
    if (nulovy) {
      dataPanel.remove(uhradaPrijem);
      dataPanel.remove(uhradaVydej);
      // The hidden payment buttons stay in the group, so selecting prijem here clears the default
      // uhradaPrijem selection, and no removed option is left selected.
      prijem.setSelected(true);
    }
  }

  public void stopEditaceTabulek() {

  }

  public Object getVysledek() {
    BankovniVypis doklad = new BankovniVypis();
    // A new empty row is used when the combo holds no TableRowBUcetUJView, so the getKodCM check
    // below still has an object to call; the account is set on the doklad only when a real row is
    // chosen.
    TableRowBUcetUJView vybranyBUcetUJ = new TableRowBUcetUJView();
    if (bUcetUJCombo.getSelectedItemOKbaseOne() instanceof TableRowBUcetUJView) {
      vybranyBUcetUJ = (TableRowBUcetUJView) bUcetUJCombo.getSelectedItemOKbaseOne();
      doklad.setBUcetUJ(vybranyBUcetUJ);
    }
    // The type code is built as "B", then "P" for either income option or "V" otherwise, then "C"
    // if the account has a kodCM; for example, payment of expense on an account with a kodCM gives
    // "BVC".
    doklad.getDoklad().setTyp("B");
    if (prijem.isSelected() || uhradaPrijem.isSelected()) {
      doklad.getDoklad().setTyp(doklad.getDoklad().getTyp() + "P");
    } else {
      doklad.getDoklad().setTyp(doklad.getDoklad().getTyp() + "V");
    }
    if (vybranyBUcetUJ.getKodCM() != null) {
      doklad.getDoklad().setTyp(doklad.getDoklad().getTyp() + "C");
      doklad.getDoklad().setKodCM(vybranyBUcetUJ.getKodCM());
    }
    // This check comes before the option check, so a nulovy dialog returns 327 whatever option is
    // selected.
    if (nulovy) {
      return new ObjectAkce(327, doklad);
    }
    if (prijem.isSelected() || vydej.isSelected()) {  // vyber bankovniho uctu pro bezny doklad
      return new ObjectAkce(316, doklad);
    } else {  // vyber bankovniho uctu pro uhradu
      return new ObjectAkce(314, doklad);
    }
  }

  /** vola se pri zmene bankovniho uctu
   *
   * @param akce - kod akce, co se deje
   * @param _data - zmenena data
   */
  public void updateBUcetUJ(int akce, TableRowBUcetUJView _data) {
    // Only action code 252 changes the combo; any other code is ignored.
    if (akce == 252) bUcetUJCombo.addItem(_data);
  }

}
