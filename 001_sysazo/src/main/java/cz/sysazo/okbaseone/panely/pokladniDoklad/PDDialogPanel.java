/*
 * Lets the user pick a cash register and the kind of cash document to create, then returns a
 * partly filled PokladniDoklad with an action code. The type code is built as a string: "P", then
 * "P" for income or "V" for expense, then "C" if the register has a currency code. The nulovy flag
 * decides which options are offered and which code is returned. As a CPokladnaListener, the panel
 * also appends newly announced registers to its combo while it is open.
 */
package cz.sysazo.okbaseone.panely.pokladniDoklad;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.panely.listenery.CPokladnaListener;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * Panel který slouží jako dialog ve kterém se vybírá jaký doklad se bude přidávat
 *  
 */
public class PDDialogPanel extends OKPanelOKbaseOne implements
		InterfaceAkce, CPokladnaListener {

	private GridBagLayout gridBagLayout1 = new GridBagLayout();

	private OKPanel dataPanel = new OKPanel();

	private OKPanel hlavniPanel = new OKPanel();

	private JLabel nadpisLabel = new JLabel();

	private JRadioButton prijem = new JRadioButton();

	private JRadioButton vydej = new JRadioButton();

	private JRadioButton uhradaPrijem = new JRadioButton();

	private JRadioButton uhradaVydej = new JRadioButton();

	private ButtonGroup g = new ButtonGroup();

	private GridBagLayout gridBagLayout3 = new GridBagLayout();

	private JLabel PokladnaLabel = new JLabel();

	private OKComboOKbaseOne pokladnaCombo = new OKComboOKbaseOne();

	private JLabel vyplnujiciLabel = new JLabel();
	
	/**
	 * When true, the two payment options are removed, plain income is preselected, and getVysledek
	 * always returns action code 243.
	 */
	private boolean nulovy = false;

	/**
	 * konstruktor
	 * @param frame
	 */
	public PDDialogPanel(OKInternalFrameDFrm _frame, boolean _nulovy) {
		super(_frame);
		this.nulovy = _nulovy;
		// The combo is replaced before jbInit so that the layout adds this configured instance
		// rather than the empty one from the initializer.
		pokladnaCombo = new OKComboOKbaseOne(-105,GlobalniData.getCPokladna(),false,true,false);
		pokladnaCombo.setPreferredSize(new Dimension(200, 20));
		jbInit();
		// This must run after jbInit, which adds the payment buttons and selects uhradaPrijem.
		// removeUhrady only takes them off the panel, and they stay in the ButtonGroup, so prijem
		// has to be selected explicitly to move the selection to a visible button.
		if (nulovy) {
			removeUhrady();
			prijem.setSelected(true);
		}
		_frame.nastavZmenu(true);
	}

	/**
	 * @see cz.sysazo.okbaseone.panely.InterfaceAkce#stopEditaceTabulek()
	 */
	public void stopEditaceTabulek() {
	}

	/**
	 * @see cz.sysazo.okbaseone.panely.InterfaceAkce#getVysledek()
	 */
	public Object getVysledek() {
		// The result is a new document whose type is assembled step by step. For example, "Úhrada
		// výdej" with a register that has a currency code gives "P", then "PV", then "PVC".
		PokladniDoklad doklad = new PokladniDoklad();
		// získám vybranou pokladnu
		TableRowCPokladnaView vybranaPokladna = new TableRowCPokladnaView();
		
		// If no register row is selected, setPokladna is skipped and the fresh empty row created
		// above stays in vybranaPokladna, so the currency check below reads that empty row.
		if (pokladnaCombo.getSelectedItemOKbaseOne() instanceof TableRowCPokladnaView){
			vybranaPokladna = (TableRowCPokladnaView) pokladnaCombo.getSelectedItemOKbaseOne();
			doklad.setPokladna(vybranaPokladna);	
		}
		doklad.getDoklad().setTyp("P");
		// Plain income and payment income both add "P"; any other selection (expense or payment
		// expense) adds "V".
		if (prijem.isSelected() || uhradaPrijem.isSelected()) {
			doklad.getDoklad().setTyp(doklad.getDoklad().getTyp() + "P");
		}
		else {
			doklad.getDoklad().setTyp(doklad.getDoklad().getTyp() + "V");
		}
			// A register with a currency code adds "C" to the type and copies that code onto the
			// document.
			if (vybranaPokladna.getKodCM() != null) {
			doklad.getDoklad().setTyp(doklad.getDoklad().getTyp() + "C");
			doklad.getDoklad().setKodCM(vybranaPokladna.getKodCM());
		}
		// With nulovy set, the code is 243 whatever button is chosen. Otherwise plain income or
		// expense gives 236, and the payment variants give 234.
		if (nulovy) {
			return new ObjectAkce(243, doklad);
		}
		else {
			if (prijem.isSelected() || vydej.isSelected()) {
				return new ObjectAkce(236, doklad);
			}
			else {
				return new ObjectAkce(234,doklad);
			}
		}	
	}

	private void jbInit() {
		this.setSize(new Dimension(391, 258));
		hlavniPanel.setLayout(gridBagLayout3);
		dataPanel.setLayout(gridBagLayout1);
		dataPanel.setBorder(BorderFactory.createTitledBorder(""));
		nadpisLabel.setText("Jaký typ pokladního dokladu chcete vytvořit?");
		prijem.setText("Příjem");
		vydej.setText("Výdej");
		uhradaPrijem.setText("Úhrada příjem");
		uhradaVydej.setText("Úhrada výdej");
		PokladnaLabel.setText("Pokladna:");
		// The heading spans both columns of row 0, the register label and combo form row 1, and
		// the four radio buttons are stacked in column 1 across rows 2 to 5.
		dataPanel.add(nadpisLabel, new GridBagConstraints(0, 0, 2, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(prijem, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 0, 0, 0), 0, 0));
		dataPanel.add(vydej, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		dataPanel.add(uhradaPrijem, new GridBagConstraints(1, 4, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		dataPanel.add(uhradaVydej, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		dataPanel.add(PokladnaLabel, new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(20, 2, 0, 2), 0, 0));
		dataPanel.add(pokladnaCombo, new GridBagConstraints(1, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(20, 2, 0, 2), 0, 0));
		hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						5, 5, 5, 5), 0, 0));
		// The filler label takes all spare weight, which keeps the form compact in the top-left
		// corner.
		hlavniPanel
				.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0,
						1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		this.getViewport().add(hlavniPanel);
		// The ButtonGroup makes the four options mutually exclusive; payment income is the default
		// selection.
		g.add(prijem);
		g.add(vydej);
		g.add(uhradaPrijem);
		g.add(uhradaVydej);
		uhradaPrijem.setSelected(true);
	}

	/**
	 * Only action 213 is handled, by appending the supplied register row to the combo; every other
	 * action code is ignored.
	 */
	public void updateCPokladna(int akce, TableRowCPokladnaView _data) {
		if (akce == 213) {
			pokladnaCombo.addItem(_data);
		}
	}
	
	/**
	 * The buttons are removed from the layout only and remain members of the ButtonGroup.
	 */
	private void removeUhrady(){
		dataPanel.remove(uhradaPrijem);
		dataPanel.remove(uhradaVydej);
	}
}
