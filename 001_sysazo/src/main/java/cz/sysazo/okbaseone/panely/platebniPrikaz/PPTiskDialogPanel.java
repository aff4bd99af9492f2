/*
 * Collects the bank account, due date and note needed to print payment orders, and packages them
 * for the print run. The constructor receives the payment-order rows to print, builds the account
 * combo from the global account list, lays out the form and sets the due date to today.
 * getVysledek validates the form in order: account, then date present, then date format. On the
 * first failure it focuses that field and returns a Czech error message as a String. Otherwise it
 * returns an ObjectAkce with code 9000 that wraps an ObjektTisk, so the caller must tell the
 * String result from the ObjectAkce result.
 */
package cz.sysazo.okbaseone.panely.platebniPrikaz;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowBUcetUJ;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.reporty.ObjektTisk;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 *
 * panel pro pořízení tisku platebních příkazů
 *
 */
public class PPTiskDialogPanel extends OKPanelOKbaseOne implements InterfaceAkce {
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private JLabel bUcetUJLabel = new JLabel();
	private OKComboOKbaseOne bUcetUJCombo = new OKComboOKbaseOne();
	private JLabel datumSplatnostiLabel = new JLabel();
	private OKPanel dataPanel = new OKPanel();
	private OKPanel hlavniPanel = new OKPanel();
	private JLabel vyplnujiciLabel = new JLabel();
	private TableData data = new TableData();
	private OKTextFieldDatum datumSplatnostiField = new OKTextFieldDatum();
	private OKTextField poznField = new OKTextField();
	private JLabel poznLabel = new JLabel();
	

	/**
	 * konstruktor
	 * @param frame
	 */
	public PPTiskDialogPanel(OKInternalFrameDFrm frame, TableData data) {
		super(frame);
		// The passed rows replace the empty TableData from the field initializer and are later
		// handed unchanged to the print object under the key "prikazy".
		this.data = data;
		// The combo must be replaced before jbInit, because jbInit adds whichever instance the
		// field holds at that moment; swapping it afterwards would leave the empty initializer
		// combo on screen.
		bUcetUJCombo = new OKComboOKbaseOne(-106,GlobalniData.getBUctyUJ(),false,true,false);
		jbInit();
		frame.nastavZmenu(true);
	}  
	
	private void jbInit() {
		this.setSize(new Dimension(479, 197));
		dataPanel.setLayout(gridBagLayout1);
		dataPanel.setBorder(BorderFactory.createTitledBorder(""));
		hlavniPanel.setLayout(gridBagLayout2);
		poznField.setToolTipText("null");
		poznLabel.setText("Pozn\u00e1mka:");
		bUcetUJLabel.setText("Bankovn\u00ed \u00fa\u010det:");
		bUcetUJCombo.setPreferredSize(new Dimension(250, 20));
		datumSplatnostiLabel.setText("Datum splatnosti:");
		// dataPanel is a two-column grid with labels in column 0 and inputs in column 1: row 0
		// holds the account, row 1 the due date and row 2 the note.
		dataPanel.add(bUcetUJLabel,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(bUcetUJCombo,     new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(datumSplatnostiLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(datumSplatnostiField,
				new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
						, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(2, 2, 0, 2), 0, 0));
				// dataPanel sits at cell (0,0) with zero weight, and the filler label at (1,1)
				// takes all the extra space (weights 1.0, 1.0), so the form stays at its preferred
				// size in the top-left corner.
				hlavniPanel.add(
				dataPanel,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(5, 5, 5, 5), 0, 0));
		hlavniPanel.add(
				vyplnujiciLabel,
				new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		// GridBagLayout places components by their constraints, not by the order they are added,
		// so the note still lands in row 2 even though it is added after dataPanel was placed into
		// hlavniPanel.
		dataPanel.add(poznField,      new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(poznLabel,    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		
		this.getViewport().add(hlavniPanel);
		
		// The due date defaults to the day the dialog opens.
		datumSplatnostiField.setDatum(new Date());

	}


	public Object getVysledek() {
		// instanceof also fails when nothing is selected (null) or when the selected item is not
		// an account row, so both cases produce the same message.
		if (!(bUcetUJCombo.getSelectedItemOKbaseOne() instanceof TableRowBUcetUJ)) {
			bUcetUJCombo.requestFocusInWindow();
			return "Mus\u00edte vybrat bankovn\u00ed \u00fa\u010det";
		} 
		// The empty check runs before the format check so that a blank field gets the more
		// specific prompt rather than the format error.
		if ("".equals(datumSplatnostiField.getText())){
			datumSplatnostiField.requestFocusInWindow();
			return "Pros\u00edm zadejte datum splatnosti";
		}
		
		if (!OKFceOKbaseOne.isDate(datumSplatnostiField.getText())) {
			datumSplatnostiField.requestFocusInWindow();
            return "\u0160patn\u00fd form\u00e1t data splatnosti";
        }
		
		ObjektTisk ot = new ObjektTisk(
				ObjektTisk.PLATEBNI_PRIKAZ,ObjektTisk.SESTAVA);
		ot.addData("bUcetUJ", (TableRowBUcetUJ) bUcetUJCombo
				.getSelectedItemOKbaseOne());
		ot.addData("datumSplatnosti", OKFceOKbaseOne.toDate(datumSplatnostiField.getText()));
		// The issue date is the moment the dialog is confirmed, not the moment it was opened, so
		// it can differ from the default due date.
		ot.addData("datumVystaveni", new java.util.Date());
		ot.addData("pozn", poznField.getText());
		ot.addData("prikazy", data);
		// The result is only built after all three checks pass, so the cast of the combo item
		// above cannot fail.
		return new ObjectAkce(9000, ot);
	}


	public void stopEditaceTabulek() {
	}


	/**
	 * Only the account combo and the due date are marked as required; the note stays optional.
	 */
	public void setPovinnost(boolean p) {
		bUcetUJCombo.setPovinny(p);
        datumSplatnostiField.setPovinny(p);
	}
}
