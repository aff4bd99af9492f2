/*
 * Base for print panels that need exactly one accounting period, chosen in a single combo filled
 * from GlobalniData.getObdobi(). On opening, the combo preselects the period that contains today,
 * or else the last period. getVysledek returns a String prompt while no valid period is selected.
 * Otherwise it passes the selected TableRowObdobi to the subclass's getVysledek(TableRowObdobi),
 * which chooses the action code and payload; the subclasses shown use 9008, 9010 and 9020.
 */
package cz.sysazo.okbaseone.panely.tisk;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * společný panel pro výběr účetního období před tiskem sestavy za období;
 * potomek určí akci, kterou se vybrané období pošle k tisku
 */
public abstract class ObdobiTiskPanel extends OKPanelOKbaseOne implements InterfaceAkce {
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private JLabel obdobiLabel = new JLabel();
	private OKComboOKbaseOne obdobiCombo = new OKComboOKbaseOne();
	private OKPanel dataPanel = new OKPanel();
	private OKPanel hlavniPanel = new OKPanel();
	private JLabel vyplnujiciLabel = new JLabel();

	/**
	 * konstruktor
	 * @param frame
	 */
	public ObdobiTiskPanel(OKInternalFrameDFrm frame) {
		super(frame);
		// The combo is replaced before jbInit so that the laid-out combo is the one holding the
		// periods; nastavZmenu(true) on the frame is called only after layout and preselection.
		obdobiCombo = new OKComboOKbaseOne(-104, GlobalniData.getObdobi(), false, true, false);
		jbInit();
		frame.nastavZmenu(true);
	}

	private void jbInit() {
		this.setSize(new Dimension(400, 120));
		dataPanel.setLayout(gridBagLayout1);
		dataPanel.setBorder(BorderFactory.createTitledBorder(""));
		hlavniPanel.setLayout(gridBagLayout2);
		obdobiLabel.setText("Účetní období:");
		obdobiCombo.setPreferredSize(new Dimension(150, 20));
		dataPanel.add(obdobiLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(obdobiCombo, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		this.getViewport().add(hlavniPanel);

		// předvybere období s dnešním dnem, jinak poslední období
		TableRowObdobi obdobi = GlobalniData.getObdobiTR(new Date());
		// If getObdobiTR returns null the last period is tried. If that is null too, nothing is
		// preselected and getVysledek will prompt for a period.
		if (obdobi == null) {
			obdobi = GlobalniData.getObdobiPosledni();
		}
		if (obdobi != null) {
			// The selection is made by the period's getObdobi() value, not by the row object.
			obdobiCombo.setSelectedItem(obdobi.getObdobi());
		}
	}

	public Object getVysledek() {
		if (!(obdobiCombo.getSelectedItemOKbaseOne() instanceof TableRowObdobi)) {
			obdobiCombo.requestFocusInWindow();
			return "Prosím zadejte účetní období";
		}
		// The instanceof check above guarantees the cast, so subclasses always receive a non-null
		// TableRowObdobi.
		return getVysledek((TableRowObdobi) obdobiCombo.getSelectedItemOKbaseOne());
	}

	/**
	 * akce tisku pro vybrané období
	 */
	protected abstract ObjectAkce getVysledek(TableRowObdobi obdobi);

	public void stopEditaceTabulek() {
	}

	/**
	 * Only the period combo is affected.
	 */
	public void setPovinnost(boolean p) {
		obdobiCombo.setPovinny(p);
	}
}
