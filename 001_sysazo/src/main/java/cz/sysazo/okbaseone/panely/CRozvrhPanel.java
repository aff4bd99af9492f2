/*
 * Form for viewing and editing one account, built from a TableRowCRozvrh. The data constructor
 * first asks the server whether a journal exists for the account's synthetic and analytic numbers.
 * That flag then locks the off-balance choice. setData copies the row into the fields, and
 * getVysledek validates them. It returns either an error String or an ObjectAkce with a new row:
 * code 57 when stav is 1, code 52 when stav is 2. setJenCteni and setPovinnost set which fields
 * are read-only or required, depending on stav and the journal flag.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class CRozvrhPanel extends OKPanelOKbaseOne implements Konstanty, InterfaceAkce {
	
	/**
	 * Original row; getVysledek takes the account numbers and, when a journal exists, the
	 * off-balance value from here instead of the fields, and compares the currency against it.
	 */
	private TableRowCRozvrh cRozvrh = new TableRowCRozvrh();
	
	private OKPanel hlavniPanel = new OKPanel();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private JLabel ucetLabel = new JLabel();
	private JLabel nazevLabel = new JLabel();
	private JLabel typLabel = new JLabel();
	private JLabel podrozvahovyLabel = new JLabel();
	private JLabel kodCMLabel = new JLabel();
	private JLabel platnyLabel = new JLabel();
	private JLabel vyplnujiciLabel = new JLabel();
	
	private OKTextField syntetickyField = new OKTextField();
	private OKTextField analytickyField = new OKTextField();
	
	private OKTextField nazevField = new OKTextField();
	/**
	 * The data constructor replaces typCombo and kodCMCombo before jbInit; the no-arg constructor
	 * keeps these empty instances.
	 */
	private OKComboOKbaseOne typCombo = new OKComboOKbaseOne();
	private OKComboOKbaseOne podrozvahovyCombo = OKComboOKbaseOne.getComboAnoNe(false);
	private OKComboOKbaseOne kodCMCombo = new OKComboOKbaseOne();
	private OKTextField platnyField = new OKTextField();
	private OKPanel dataPanel = new OKPanel();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	
	/**
	 * Set only in the data constructor; when true, the off-balance combo is read-only and not
	 * required, and its stored value is kept.
	 */
	private boolean existujeDenik = false;
	
	public CRozvrhPanel()
	{
		jbInit();
	}

	public CRozvrhPanel(OKInternalFrameOKbaseOne _frame, TableRowCRozvrh data)
	{
		super(_frame);
		
		existujeDenik = AplikaceGUIOKbaseOne.getServer().existujeDenik(data.getUs(), data.getUa());
		
		cRozvrh = data;
		// The combos must be replaced before jbInit, because jbInit adds the instances current at
		// that moment to dataPanel; replacing them later would leave the old ones on screen.
		typCombo = new OKComboOKbaseOne(23, GlobalniData.getCiselnik(23).getPolozky(), false, false, false);
		kodCMCombo = new OKComboOKbaseOne(-100, GlobalniData.getCMena(), true, true, false);
		
		jbInit();
		// Runs after the combos are filled, so setSelectedItem can match the row's type,
		// off-balance value and currency.
		setData();
	}
	
	private void jbInit()
	{
		this.setSize(new Dimension(551, 201));
		hlavniPanel.setLayout(gridBagLayout1);
		ucetLabel.setText("Účet syntetický a analytický:");
		nazevLabel.setText("Název:");
		typLabel.setText("Typ účtu:");
		podrozvahovyLabel.setText("Podrozvahový účet:");
		kodCMLabel.setText("Kód cizí měny:");
		platnyLabel.setText("Platný účet:");
		syntetickyField.setPreferredSize(new Dimension(30, 20));
		syntetickyField.setToolTipText("Číslo syntetického účtu");
		analytickyField.setPreferredSize(new Dimension(30, 20));
		analytickyField.setToolTipText("Číslo analytického účtu");
		nazevField.setPreferredSize(new Dimension(350, 20));
		nazevField.setToolTipText("Název účtu");
		typCombo.setToolTipText("Typ účtu");
		typCombo.setPreferredSize(new Dimension(200, 20));
		podrozvahovyCombo.setToolTipText("Označení podrozvahového účtu");
		podrozvahovyCombo.setPreferredSize(new Dimension(100, 20));
		kodCMCombo.setToolTipText("Cizí měna pro účet v cizí měně");
		platnyField.setPreferredSize(new Dimension(50, 20));
		platnyField.setToolTipText("Označení neplatného účtu");
		dataPanel.setLayout(gridBagLayout2);
		dataPanel.setBorder(BorderFactory.createTitledBorder(""));
		
		// Labels fill column 0, rows 0 to 5; inputs start in column 1, with the two account fields
		// side by side in row 0 and the name spanning three columns.
		dataPanel.add(ucetLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		
		dataPanel.add(nazevLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
	
		dataPanel.add(typLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
	
		dataPanel.add(podrozvahovyLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
	
		dataPanel.add(kodCMLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
	
		dataPanel.add(platnyLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
	
	
		dataPanel.add(syntetickyField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 0), 0, 0));
	
		dataPanel.add(analytickyField, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 0, 2), 0, 0));
	
	
		
		dataPanel.add(nazevField, new GridBagConstraints(1, 1, 3, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
	
	
		dataPanel.add(typCombo, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
	
	
		dataPanel.add(podrozvahovyCombo, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
	
		
		dataPanel.add(kodCMCombo, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
	
	
		dataPanel.add(platnyField, new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 0), 0, 0));
	
	
	
		
		
		
		
		hlavniPanel.add(dataPanel,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		
		// An empty label in a far cell with weight 1.0 absorbs the spare space, so dataPanel stays
		// at the top-left instead of being centred.
		hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(9, 9, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		
		this.getViewport().add(hlavniPanel, null);
	}
	
	private void setData()
	{
		nazevField.setText(cRozvrh.getNazev());
		syntetickyField.setText(cRozvrh.getUs());
		analytickyField.setText(cRozvrh.getUa());
		typCombo.setSelectedItem(cRozvrh.getTyp());
		podrozvahovyCombo.setSelectedItem(cRozvrh.getPodRozvah());
		kodCMCombo.setSelectedItem(cRozvrh.getKodCM());
		platnyField.setText(cRozvrh.getPlatny());	
	}
	
	@Override
	public void stopEditaceTabulek() {
	}
	/**
	 * When stav is 4, no checks run. Otherwise each failed check focuses the offending field and
	 * returns its message. In stav 1 the account numbers must be non-empty, all digits and at most
	 * 3 characters; for example, "1234" passes the digit test but fails on length.
	 */
	@Override
	public Object getVysledek() {
		if(getStav() != 4)
		{
			if(this.getStav() == 1)
			{
				if("".equals(syntetickyField.getText()))
				{
					syntetickyField.requestFocusInWindow();
					return "Prosím zadejte syntetického účtu";
				}
				
				if(!OKFceOKbaseOne.isInteger(syntetickyField.getText()))
				{
					syntetickyField.requestFocusInWindow();
					return "Syntetický účet může obsahovat jen číslice";
				}
				
				if(syntetickyField.getText().length() > 3)
				{
					syntetickyField.requestFocusInWindow();
					return "Syntetický účet je moc dlouhý. Zadejte prosím nejvíce 3 číslice";
				}
				
				if("".equals(analytickyField.getText()))
				{
					analytickyField.requestFocusInWindow();
					return "Prosím zadejte analytický účet";
				}
				
				if(!OKFceOKbaseOne.isInteger(analytickyField.getText()))
				{
					analytickyField.requestFocusInWindow();
					return "Analytický účet může obsahovat jen číslice";
				}
				
				if(analytickyField.getText().length() > 3)
				{
					analytickyField.requestFocusInWindow();
					return "Analytický účet je moc dlouhý. Zadejte prosím nejvíce 3 číslice";
				}
				
				//- je zadán v pořádku existuje účet?
				Object ob = AplikaceGUIOKbaseOne.getServer().existujeCRozvrh(syntetickyField.getText(), analytickyField.getText());

				if(ob instanceof TableRowCRozvrh)
				{
					syntetickyField.requestFocusInWindow();			
					if("N".equals(((TableRowCRozvrh)ob).getPlatny()))
						return "Tento účet již v rozvrhu existuje. Je označen jako neplatný";
					return "Tento účet již v rozvrhu existuje";
				}
			}
			
			// The name is checked in every stav except 4: it must be non-empty and at most 128
			// characters.
			if("".equals(nazevField.getText()))
			{
				nazevField.requestFocusInWindow();
				return "Prosím zadejte název";
			}	
			
			if(nazevField.getText().length() > 128)
			{
				nazevField.requestFocusInWindow();
				return "Název je moc dlouhý. Zadejte prosím nejvíce 128 znaků";
			}	
		}
		
		TableRowCRozvrh cr = new TableRowCRozvrh();
	
		cr.setNazev(nazevField.getText());
		
		// Account numbers come from the fields only in stav 1, since setJenCteni makes those
		// fields read-only in any other stav.
		if(getStav() == 1)
		{
			cr.setUs(syntetickyField.getText());
			cr.setUa(analytickyField.getText());
		}
		else
		{
			cr.setUs(cRozvrh.getUs());
			cr.setUa(cRozvrh.getUa());
		}
		
		
		// The selected type is cast to TableRowCKodPol, and only its user code is stored.
		cr.setTyp(((TableRowCKodPol)typCombo.getSelectedItemOKbaseOne()).getUzivKod());
		
		if(existujeDenik)
			cr.setPodRozvah(cRozvrh.getPodRozvah());
		else
			cr.setPodRozvah(((TableRowCKodPol)podrozvahovyCombo.getSelectedItemOKbaseOne()).getUzivKod());
		
		// The currency is null when the selected item is not a TableRowCMena.
		cr.setKodCM(kodCMCombo.getSelectedItemOKbaseOne() instanceof TableRowCMena ? ((TableRowCMena)kodCMCombo.getSelectedItemOKbaseOne()).getKod() : null);

		
		// In stav 2, any currency change asks for confirmation: stored A to selected B, stored A
		// to none, or none to A. Declining focuses the combo and returns the question as an error
		// String.
		if(getStav() == 2 && ((cr.getKodCM() != null && !cr.getKodCM().equals(cRozvrh.getKodCM())) || (cr.getKodCM() == null && cRozvrh.getKodCM() != null)) )
		{
			
			if(!OKFceOKbaseOne.isDotazANO_NE(this, "Na tento účet již bylo účtováno v jiné cizí měně,\npřejete si skutečně provést změnu?", "Upozornění"))
			{
				kodCMCombo.requestFocusInWindow();
				return "Na tento účet již bylo účtováno v jiné cizí měně, přejete si skutečně provést změnu?";
			}
		}
		
		cr.setPlatny(platnyField.getText());
		
		// Any stav other than 1 or 2, for example 4, falls through to the unknown-error String.
		if(getStav() == 1)
			return new ObjectAkce(57, cr);
		else if(getStav() == 2)
			return new ObjectAkce(52, cr);
		
		return "Došlo k neznámé chybě";
	}
	
	public void setJenCteni(boolean cti)
	{
		super.setJenCteni(cti);
		
		// The validity field is read-only even when cti is false, so it can never be edited here.
		platnyField.setJenCteni(true);
		
		// Account numbers can be edited only while stav is 1; passing false does not unlock them
		// in any other stav.
		if(this.getStav() != 1)
		{
			syntetickyField.setJenCteni(true);
			analytickyField.setJenCteni(true);
		}
		
		if(existujeDenik)
			podrozvahovyCombo.setJenCteni(true);
	}

	/**
	 * Required marks follow the same rules as setJenCteni: the account fields only in stav 1, and
	 * the off-balance combo only when no journal exists; the currency and validity fields are
	 * never marked.
	 */
	public void setPovinnost(boolean p)
	{
		if(this.getStav() == 1)
		{
			syntetickyField.setPovinny(p);
			analytickyField.setPovinny(p);
		}
		nazevField.setPovinny(p);
		typCombo.setPovinny(p);
		
		if(!existujeDenik)
			podrozvahovyCombo.setPovinny(p);
	}

}
