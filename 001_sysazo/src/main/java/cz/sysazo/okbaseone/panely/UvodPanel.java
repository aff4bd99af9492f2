/*
 * Background panel of the workspace. It shows the accounting unit's name, the logged-in user, the
 * accounting-info and calendar subpanels, and a tip of the day. The constructor lays out the grid,
 * shows the unit name from GlobalniData and sets the tip read by XMLReader. The user line stays
 * empty until setUzivatel is called, which also makes the info panel recount. setUJ can be called
 * again to refresh the name.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.xml.XMLReader;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextArea;

/**
 * Úvodní panel na pozadí pracovní plochy: účetní jednotka, přihlášený uživatel,
 * účetní informace, kalendář akcí a tip dne.
 */
public class UvodPanel extends OKPanel {

  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private JLabel znakLabel = new JLabel();
  private JLabel nazevUJLabel = new JLabel();
  private JLabel uzivatelLabel = new JLabel();
  private JLabel logoLabel = new JLabel();
  private JLabel systemLabel = new JLabel();
  private JLabel zarovkaLabel = new JLabel();
  private JTextArea tipArea = new JTextArea();
  private UvodUcetniInfoPanel ucetniInfoPanel = new UvodUcetniInfoPanel();
  private UvodKalendarPanel kalendarPanel = new UvodKalendarPanel();

  public UvodPanel() {
    jbInit();
    setUJ(GlobalniData.getParamUJ());
    tipArea.setText(XMLReader.getDnesniTip());
  }

  private void jbInit() {
    this.setLayout(gridBagLayout1);
    znakLabel.setIcon(Ikony.I_ZNAK_UJ);
    nazevUJLabel.setFont(new Font("Dialog", 1, 18));
    uzivatelLabel.setFont(new Font("Dialog", 0, 12));
    logoLabel.setIcon(Ikony.I_OK_BASE_ONE_SVISLE);
    systemLabel.setIcon(Ikony.I_OK_SYSTEM);
    zarovkaLabel.setIcon(Ikony.I_ZAROVKA_VELKA);
    zarovkaLabel.setToolTipText("Tip dne");
    // The tip area is read-only, unfocusable and transparent, so on the background it looks like a
    // wrapped label.
    tipArea.setEditable(false);
    tipArea.setFocusable(false);
    tipArea.setOpaque(false);
    tipArea.setLineWrap(true);
    tipArea.setWrapStyleWord(true);
    tipArea.setFont(new Font("Dialog", 2, 12));

    // The logo spans rows 0 to 4 in column 0; all other parts fill columns 1 to 3.
    this.add(logoLabel, new GridBagConstraints(0, 0, 1, 5, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 20), 0, 0));
    this.add(znakLabel, new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 10), 0, 0));
    this.add(nazevUJLabel, new GridBagConstraints(2, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 10), 0, 0));
    this.add(uzivatelLabel, new GridBagConstraints(2, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 10), 0, 0));
    this.add(ucetniInfoPanel, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 0, 0, 20), 0, 0));
    this.add(kalendarPanel, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(30, 0, 0, 10), 0, 0));
    this.add(zarovkaLabel, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 0, 0, 10), 0, 0));
    this.add(tipArea, new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(30, 0, 0, 10), 0, 0));
    // The system logo is the only component with vertical weight, so it takes the spare height,
    // sits in the bottom-right corner and keeps everything else at the top.
    this.add(systemLabel, new GridBagConstraints(3, 4, 1, 1, 0.0, 1.0
            ,GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(10, 0, 10, 10), 0, 0));
  }

  /**
   * Zobrazí přihlášeného uživatele a načte jeho účetní informace
   */
  public void setUzivatel() {
    // The name is read directly from the user in GlobalniData, so a user must be set there before
    // this call.
    uzivatelLabel.setText("Přihlášený uživatel: " + GlobalniData.getUzivatel().getJmeno());
    // doklad bez typu přepočte jen závazky a pohledávky
    ucetniInfoPanel.updateDokladDenik(0, new TableRowDoklad());
  }

  /**
   * Zobrazí název účetní jednotky
   * @param paramUJ parametry účetní jednotky
   */
  public void setUJ(TableRowParamUJ paramUJ) {
    // Only the name is shown; the other values of the row are not used here.
    nazevUJLabel.setText(paramUJ.getNazevUJ());
  }

  /**
   * @return panel účetních informací (posluchač změn dokladů, pokladen a bankovních účtů)
   */
  public UvodUcetniInfoPanel getUcetniInfoPanel() {
    return ucetniInfoPanel;
  }
}
