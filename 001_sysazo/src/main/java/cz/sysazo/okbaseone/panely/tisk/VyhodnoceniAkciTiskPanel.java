/*
 * Collects the parameters for evaluating actions: a from and to date, an optional currency and one
 * of three report variants. The period combo is only a shortcut: choosing a period copies its
 * start and end into the date fields, which stay editable. getVysledek reads the dates, not the
 * period. After both dates pass validation it builds a VyhodnoceniAkci and returns ObjectAkce 9027
 * for nahradniButton, or 9022 with typ SOUCTOVA or DETAILNI; any failure returns a String prompt
 * instead.
 */
package cz.sysazo.okbaseone.panely.tisk;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.VyhodnoceniAkci;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * panel pro zadání rozsahu dat (období, měsíc), měny a druhu sestavy před tiskem vyhodnocení akcí
 */
public class VyhodnoceniAkciTiskPanel extends OKPanelOKbaseOne implements InterfaceAkce {
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private OKPanel dataPanel = new OKPanel();
	private OKPanel hlavniPanel = new OKPanel();
	private JLabel vyplnujiciLabel = new JLabel();
	private JLabel obdobiLabel = new JLabel();
	/**
	 * Default instance, replaced in the constructor before jbInit, like kodCMCombo below.
	 */
	private OKComboOKbaseOne obdobiCombo = new OKComboOKbaseOne();
	private JLabel pocatekLabel = new JLabel();
	private OKTextFieldDatum pocatekField = new OKTextFieldDatum();
	private JLabel konecLabel = new JLabel();
	private OKTextFieldDatum konecField = new OKTextFieldDatum();
	private JLabel kodCMLabel = new JLabel();
	private OKComboOKbaseOne kodCMCombo = new OKComboOKbaseOne();
	private JLabel typLabel = new JLabel();
	/**
	 * detailniButton starts selected and all three buttons share buttonGroup, so one is always
	 * selected and getVysledek can treat anything other than souctova or nahradni as DETAILNI.
	 */
	private JRadioButton detailniButton = new JRadioButton();
	private JRadioButton souctovaButton = new JRadioButton();
	private JRadioButton nahradniButton = new JRadioButton();
	private ButtonGroup buttonGroup = new ButtonGroup();

	/**
	 * konstruktor
	 * @param frame
	 */
	public VyhodnoceniAkciTiskPanel(OKInternalFrameDFrm frame) {
		super(frame);
		obdobiCombo = new OKComboOKbaseOne(-104, GlobalniData.getObdobi(), false, true, false);
		// A currency selection that is not a TableRowCMena later becomes a null kodCM, so this
		// combo may be left empty.
		kodCMCombo = new OKComboOKbaseOne(-100, GlobalniData.getCMena(), true, true, false);
		jbInit();
		frame.nastavZmenu(true);
	}

	private void jbInit() {
		this.setSize(new Dimension(420, 220));
		dataPanel.setLayout(gridBagLayout1);
		dataPanel.setBorder(BorderFactory.createTitledBorder(""));
		hlavniPanel.setLayout(gridBagLayout2);
		obdobiLabel.setText("Účetní období:");
		obdobiCombo.setPreferredSize(new Dimension(150, 20));
		obdobiCombo.setToolTipText("Vyplní počátek a konec podle účetního období");
		pocatekLabel.setText("Od:");
		konecLabel.setText("Do:");
		kodCMLabel.setText("Měna:");
		kodCMCombo.setPreferredSize(new Dimension(150, 20));
		kodCMCombo.setToolTipText("Prázdná měna znamená tisk v Kč");
		typLabel.setText("Sestava:");
		detailniButton.setText("Detailní");
		detailniButton.setSelected(true);
		souctovaButton.setText("Součtová");
		nahradniButton.setText("S náhradní akcí");
		buttonGroup.add(detailniButton);
		buttonGroup.add(souctovaButton);
		buttonGroup.add(nahradniButton);

		dataPanel.add(obdobiLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(obdobiCombo, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(pocatekLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(pocatekField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(konecLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(konecField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(kodCMLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(kodCMCombo, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(typLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(detailniButton, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(souctovaButton, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));
		dataPanel.add(nahradniButton, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));
		hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		this.getViewport().add(hlavniPanel);

		// výběr období vyplní počátek a konec
		obdobiCombo.addItemListener(new ItemListener() {
			// Only SELECTED is handled, because a change also fires DESELECTED for the previous
			// item; without the filter nastavDatumy would run once per event instead of once per
			// change.
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					nastavDatumy();
				}
			}
		});
		// Preselection happens after the listener is attached, so a selection change here already
		// fills the dates.
		TableRowObdobi obdobi = GlobalniData.getObdobiTR(new Date());
		if (obdobi == null) {
			obdobi = GlobalniData.getObdobiPosledni();
		}
		if (obdobi != null) {
			obdobiCombo.setSelectedItem(obdobi.getObdobi());
		}
		// This explicit call covers the case where setSelectedItem fires no SELECTED event, for
		// example when the period was already selected, so the dates match the combo on opening.
		nastavDatumy();
	}

	/**
	 * Copies getPocatek and getKonec of the selected period into the date fields. When the
	 * selection is not a TableRowObdobi the fields are left untouched, so a range typed by hand is
	 * kept.
	 */
	final void nastavDatumy() {
		if (obdobiCombo.getSelectedItemOKbaseOne() instanceof TableRowObdobi) {
			TableRowObdobi obdobi = (TableRowObdobi) obdobiCombo.getSelectedItemOKbaseOne();
			pocatekField.setDatum(obdobi.getPocatek());
			konecField.setDatum(obdobi.getKonec());
		}
	}

	/**
	 * For each date, the emptiness check precedes the format check so that an empty field gets its
	 * own prompt. The start date is checked before the end date, and focus goes to the first
	 * failing field. Only text that passed OKFceOKbaseOne.isDate reaches getDatum.
	 */
	public Object getVysledek() {
		if ("".equals(pocatekField.getText())) {
			pocatekField.requestFocusInWindow();
			return "Prosím zadejte počátek";
		}
		if (!OKFceOKbaseOne.isDate(pocatekField.getText())) {
			pocatekField.requestFocusInWindow();
			return "Špatný formát počátku (povolené formáty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
		}
		if ("".equals(konecField.getText())) {
			konecField.requestFocusInWindow();
			return "Prosím zadejte konec";
		}
		if (!OKFceOKbaseOne.isDate(konecField.getText())) {
			konecField.requestFocusInWindow();
			return "Špatný formát konce (povolené formáty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
		}
		VyhodnoceniAkci vysledek = new VyhodnoceniAkci(pocatekField.getDatum(), konecField.getDatum());
		// Any currency selection that is not a TableRowCMena, such as an empty entry, is sent as a
		// null kodCM.
		vysledek.setKodCM(kodCMCombo.getSelectedItemOKbaseOne() instanceof TableRowCMena ? ((TableRowCMena) kodCMCombo.getSelectedItemOKbaseOne()).getKod() : null);
		// nahradniButton changes the action code itself to 9027 and sets typ S_NAHRADNI_AKCI; the
		// other two variants share 9022 and differ only in typ.
		if (nahradniButton.isSelected()) {
			vysledek.setTyp(VyhodnoceniAkci.S_NAHRADNI_AKCI);
			return new ObjectAkce(9027, vysledek);
		}
		vysledek.setTyp(souctovaButton.isSelected() ? VyhodnoceniAkci.SOUCTOVA : VyhodnoceniAkci.DETAILNI);
		return new ObjectAkce(9022, vysledek);
	}

	public void stopEditaceTabulek() {
	}

	/**
	 * Only the two date fields become mandatory or optional; the period and currency combos are
	 * not affected.
	 */
	public void setPovinnost(boolean p) {
		pocatekField.setPovinny(p);
		konecField.setPovinny(p);
	}
}
