/*
 * Dialog panel that offers two radio choices and turns the current one into a new document row,
 * which is returned wrapped in action 362. The constructor builds the components and then marks
 * the owning frame as changed. It casts that frame to OKInternalFrameDFrm, so the panel needs a
 * frame of that type. getVysledek reads the selection only when it is called. The two buttons
 * differ only in the type code and in whether an exchange rate is set.
 */
package cz.sysazo.okbaseone.panely.grant;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class GrantDialogPanel
    extends OKPanelOKbaseOne
    implements InterfaceAkce
{

  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private OKPanel dataPanel = new OKPanel();

  private OKPanel hlavniPanel = new OKPanel();

  private JRadioButton czkButton = new JRadioButton();
  private JRadioButton cmButton = new JRadioButton();
  private ButtonGroup buttonGroup = new ButtonGroup();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private JLabel vyplnujiciLabel = new JLabel();

  /**
   * Konstruktor panelu
   * @param _frame OKInternalFrameOKbaseOne
   */
  public GrantDialogPanel(OKInternalFrameOKbaseOne _frame)
  {
    super(_frame);
    // The components are built before the frame is flagged as changed. The frame reference comes
    // from the superclass constructor.
    jbInit();
    ((OKInternalFrameDFrm) frame).nastavZmenu(true);
  }

  /**
   * Iniciuje GUI panelu
   */
  private void jbInit()
  {
    this.setSize(new Dimension(421, 166));
    hlavniPanel.setLayout(gridBagLayout3);
    dataPanel.setLayout(gridBagLayout1);
    dataPanel.setBorder(BorderFactory.createTitledBorder(""));
    czkButton.setText("Dotace, grant");
    // The first option starts selected. With the button group this means exactly one option is
    // always on, so the else branch in getVysledek means the foreign-currency option was chosen.
    czkButton.setSelected(true);
    cmButton.setText("Dotace, grant v cizí měně");

    dataPanel.add(czkButton,
                  new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                                         , GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(5, 2, 0, 2), 0, 0));
    dataPanel.add(cmButton,
                  new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                                         , GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(10, 2, 0, 2), 0, 0));

    hlavniPanel.add(dataPanel,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 5, 5, 5), 0, 0));
    // The empty label sits at cell (1,1) with both weights at 1.0. It absorbs all extra space,
    // which keeps the zero-weight data panel pinned in the top-left cell at its preferred size.
    hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 0, 0), 0, 0));
    // The panel is shown through a viewport, so the content is added there rather than directly to
    // this panel.
    this.getViewport().add(hlavniPanel);

    buttonGroup.add(czkButton);
    buttonGroup.add(cmButton);

  }

  /**
   * Intentionally empty: the dialog has no tables to stop editing.
   */
  public void stopEditaceTabulek() { }

  /**
   * Vrací výsledek práce s dialogem
   * @return Object
   */
  public Object getVysledek()
  {
    TableRowDoklad vysledek = new TableRowDoklad();
    // Issue and transaction dates both get the current moment, as two separate Date objects.
    vysledek.setDVystav(new Date());
    vysledek.setDUskut(new Date());
    if (czkButton.isSelected()) {
        vysledek.setTyp("IV-D");
    } else {
        vysledek.setTyp("IVCD");
        // Only the foreign-currency variant gets an exchange rate, starting at 1.
        vysledek.setKurz(new Double(1));
    }
    vysledek.setRada("IN");
    // The period is derived from today's date, not from any value chosen in the dialog.
    vysledek.setObdobi(GlobalniData.getObdobi(new Date()));
    return new ObjectAkce(362, vysledek);
  }
}
