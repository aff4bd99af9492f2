/*
 * Dialog panel where the user picks how a payment is made: through a PokladniDoklad tied to an
 * entry from pokladnaCombo, or through a BankovniVypis tied to an entry from ucetCombo. The
 * constructor fills both combos from GlobalniData, builds the layout and flags the owning frame as
 * changed. The radio buttons keep only the chosen combo enabled. getVysledek turns the current
 * choice into a new document wrapped in an ObjectAkce. The listener callbacks append rows reported
 * later to the matching combo.
 */
package cz.sysazo.okbaseone.panely.clenskePrispevky;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.panely.listenery.BUcetUJListener;
import cz.sysazo.okbaseone.panely.listenery.CPokladnaListener;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * Implements the two listener interfaces so the combos can receive rows created while the dialog
 * is open.
 */
public class CPDialogPanel extends OKPanelOKbaseOne implements InterfaceAkce, CPokladnaListener, BUcetUJListener {

	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private OKPanel dataPanel = new OKPanel();
	private OKPanel hlavniPanel = new OKPanel();
	private JRadioButton pokladnouButton = new JRadioButton();
	private JRadioButton bankouButton = new JRadioButton();
	private ButtonGroup g = new ButtonGroup();
	private GridBagLayout gridBagLayout3 = new GridBagLayout();
	private OKComboOKbaseOne pokladnaCombo = new OKComboOKbaseOne();
	private OKComboOKbaseOne ucetCombo = new OKComboOKbaseOne();
	private JLabel vyplnujiciLabel = new JLabel();

	public CPDialogPanel(OKInternalFrameOKbaseOne _frame) {
		super(_frame);
		// Replaces the empty combos from the field initializers; this must happen before jbInit,
		// which adds these instances to the layout.
		pokladnaCombo = new OKComboOKbaseOne(-105, GlobalniData.getCPokladnaCZK(), false, true, false);
		ucetCombo = new OKComboOKbaseOne(-106, GlobalniData.getBUctyUJCZK(), false, true, false);
		jbInit();
		((OKInternalFrameDFrm) frame).nastavZmenu(true);
	}

	private void jbInit() {
		this.setSize(new Dimension(425, 186));
		hlavniPanel.setLayout(gridBagLayout3);
		dataPanel.setLayout(gridBagLayout1);
		dataPanel.setBorder(BorderFactory.createTitledBorder(""));
		pokladnouButton.setText("Pokladnou:");
		pokladnouButton.setSelected(true);
		// Starts disabled to match the preselected pokladnouButton, so only one combo is active
		// from the start.
		ucetCombo.setEnabled(false);
		bankouButton.setText("Bankou:");
		pokladnaCombo.setPreferredSize(new Dimension(200, 20));
		dataPanel.add(pokladnouButton, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 2, 0, 2), 0, 0));
		dataPanel.add(bankouButton, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 2, 0, 2), 0, 0));
		dataPanel.add(pokladnaCombo, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(ucetCombo, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 2, 0, 2), 0, 0));
		hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		// The filler label takes all spare weight in both directions, which keeps dataPanel at its
		// preferred size in the top-left cell.
		hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		this.getViewport().add(hlavniPanel);
		// Grouping makes the radio buttons mutually exclusive, so getVysledek's two branches cover
		// every state.
		g.add(pokladnouButton);
		g.add(bankouButton);
		// aktivni je vzdy jen combo zvoleneho zpusobu platby
		pokladnouButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ev) {
				pokladnaCombo.setEnabled(true);
				ucetCombo.setEnabled(false);
			}
		}
		);
		bankouButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ev) {
				pokladnaCombo.setEnabled(false);
				ucetCombo.setEnabled(true);
			}
		}
		);
	}

	/**
	 * Empty because this dialog has no tables to stop editing.
	 */
	public void stopEditaceTabulek() {
	}

	/*
	 * Vraci data z dialogu
	 */
	public Object getVysledek() {

		if (pokladnouButton.isSelected()) {
			PokladniDoklad pd = new PokladniDoklad();
			pd.getDoklad().setTyp("PP");
			// The instanceof test also rejects a null selection; the document is then returned
			// with its type set but no pokladna and no rada.
			if (pokladnaCombo.getSelectedItemOKbaseOne() instanceof TableRowCPokladnaView) {
				TableRowCPokladnaView pokladna = (TableRowCPokladnaView) pokladnaCombo.getSelectedItemOKbaseOne();
				pd.setPokladna(pokladna);
				// The rada comes from the selected pokladna via getRadaPrijem.
				pd.getDoklad().setRada(pokladna.getRadaPrijem());
			}
			return new ObjectAkce(342, pd);
		} else {
			BankovniVypis bv = new BankovniVypis();
			bv.getDoklad().setTyp("BP");
			// As above, with no usable selection the BankovniVypis is returned without a bank
			// account.
			if (ucetCombo.getSelectedItemOKbaseOne() instanceof TableRowBUcetUJView) {
				bv.setBUcetUJ((TableRowBUcetUJView) ucetCombo.getSelectedItemOKbaseOne());
			}
			return new ObjectAkce(343, bv);
		}
	}

	public void updateBUcetUJ(int akce, TableRowBUcetUJView _data) {
		// Only action code 252 adds a row; other codes are ignored, and duplicates are not
		// checked.
		if (akce == 252) {
			ucetCombo.addItem(_data);
		}
	}

	public void updateCPokladna(int akce, TableRowCPokladnaView _data) {
		// Adds a row only for action 213 and only when getKodCM is null; _data must be non-null
		// because getKodCM is called on it.
		if (akce == 213 && _data.getKodCM() == null) {
			pokladnaCombo.addItem(_data);
		}
	}
}
