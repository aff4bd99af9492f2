/*
 * Edits one currency record together with its exchange rates: the form fields for code, name,
 * country and note are filled from a TableRowCMena, and below them a CKurzPanelSeznam shows the
 * rate rows. getVysledek checks the fields, then walks the rate rows, and either returns a message
 * string after focusing the offending field or cell, or returns an ObjectAkce wrapping a new Mena.
 * The value of getStav decides whether the code comes from the field or from the loaded record;
 * only state 1 leaves the code editable and marks it mandatory.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.KonstantyTextove;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCKurz;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import org.apache.log4j.Logger;

public class CMenaPanel extends OKPanelOKbaseOne implements InterfaceAkce, KonstantyTextove {
	private static Logger logger = Logger.getLogger("CMenaPanel");
	/**
	 * Loaded record; outside state 1 its code, not the field text, goes into the result and into
	 * every rate row.
	 */
	private TableRowCMena cMena = new TableRowCMena();
	
	private OKPanel hlavniPanel = new OKPanel();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private OKPanel dataPanel = new OKPanel();
	private JLabel kodLabel = new JLabel();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private JLabel nazevLabel = new JLabel();
	private JLabel zemeLabel = new JLabel();
	private OKTextField kodField = new OKTextField();
	private OKTextField nazevField = new OKTextField();
	private OKTextField zemeField = new OKTextField();
	private JLabel poznLabel = new JLabel();
	private OKTextField poznField = new OKTextField();
	private CKurzPanelSeznam kurzyPanel = new CKurzPanelSeznam();
	
	public CMenaPanel() {
		this.jbInit();
	}
	
	public CMenaPanel(OKInternalFrameOKbaseOne _frame, Mena data) {
		super(_frame);
		cMena = data.getMena();
		// Must be assigned before jbInit, because jbInit adds whatever kurzyPanel holds at that
		// moment to hlavniPanel.
		kurzyPanel = new CKurzPanelSeznam(_frame,data.getKurzy());
		
		this.jbInit();
		
		// Fields are filled only after jbInit has configured them.
		this.setData();
	}
	
	private void jbInit() {
		this.setSize(new Dimension(445, 275));
	    hlavniPanel.setLayout(gridBagLayout1);
	    dataPanel.setBorder(BorderFactory.createTitledBorder(""));
	    dataPanel.setLayout(gridBagLayout2);
	    kodLabel.setText("Kód:");
	    nazevLabel.setText("Název:");
	    zemeLabel.setText("Země");
	    kodField.setPreferredSize(new Dimension(60, 20));
	    kodField.setToolTipText("Kód měny");
		// The limits 3, 16 and 32 match the length checks in getVysledek; the note field gets no
		// limit here and is checked only there, against 254.
		kodField.setPocetZnaku(3);
	    nazevField.setToolTipText("Název měny");
		nazevField.setPreferredSize(new Dimension(150, 20));
		nazevField.setPocetZnaku(16);
	    zemeField.setPreferredSize(new Dimension(300, 20));
	    zemeField.setToolTipText("Název země měny");
		zemeField.setPocetZnaku(32);
		poznLabel.setText("Poznámka:");
	    dataPanel.add(kodLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
	    dataPanel.add(nazevLabel, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
	    dataPanel.add(zemeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
	    dataPanel.add(kodField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
	    dataPanel.add(nazevField, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
	    dataPanel.add(zemeField, new GridBagConstraints(1, 1, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
	    dataPanel.add(poznLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
	    dataPanel.add(poznField, new GridBagConstraints(1, 2, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));

	    hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
	    // The rate table spans two grid columns and takes all extra space (weights 1.0, fill
	    // BOTH), while the form keeps its preferred size.
	    hlavniPanel.add(kurzyPanel, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	    this.getViewport().add(hlavniPanel,null);
	    

	}

	private void setData() {
		kodField.setText(cMena.getKod());
		nazevField.setText(cMena.getNazev());
		zemeField.setText(cMena.getZeme());
		poznField.setText(cMena.getPozn());
	}
	
	public void setJenCteni(boolean cti) {
		super.setJenCteni(cti);
		// Outside state 1 the code stays read-only even when cti is false.
		if (this.getStav() != 1) {
			kodField.setJenCteni(true);
		}
	}

	public void setPovinnost(boolean p) {
		// The code is mandatory only in state 1, the same state in which setJenCteni leaves it
		// editable.
		if (this.getStav() == 1) {
			kodField.setPovinny(p);
		}
		nazevField.setPovinny(p);
		kurzyPanel.setPovinnost(p);
	}
	
	public void stopEditaceTabulek() {
		kurzyPanel.stopEditaceTabulek();
	}
	
	
	/**
	 * Checks run in order and stop at the first failure, returning a message string and moving
	 * focus; an ObjectAkce is returned only when every check passes, so callers must tell the two
	 * result types apart.
	 */
	public Object getVysledek() {
		if ("".equals(kodField.getText())) {
			kodField.requestFocusInWindow();
			return "Prosím zadejte kód měny";
		} else if (GlobalniData.getParamUJ().getMenaUJ().equalsIgnoreCase(kodField.getText())) {
			kodField.requestFocusInWindow();
			return "Kód měny nesmí být shodný s měnou účetní jednotky";
		} else if (kodField.getText().length() > 3) {
			kodField.requestFocusInWindow();
			return "Kód měny je moc dlouhý";
		} else if ("".equals(nazevField.getText())) {
			nazevField.requestFocusInWindow();
			return "Prosím zadejte název měny";
		} else if (nazevField.getText().length() > 16) {
			nazevField.requestFocusInWindow();
			return "Název měny je moc dlouhý";
		} else if (zemeField.getText().length() > 32) {
			zemeField.requestFocusInWindow();
			return "Země měny je moc dlouhá";
		} else if (poznField.getText().length() > 254) {
			poznField.requestFocusInWindow();
			return "Poznámka je moc dlouhá";
		} else {
			TableData polozky = kurzyPanel.getTableData();
			for (int i=0; i < polozky.getRowCount(); i++) {
				TableRowCKurz radek = (TableRowCKurz) polozky.getTableRow(i);
				if (radek.isPrazdny()) {
					// Empty rows are dropped; i-- makes the next pass recheck index i, which now
					// holds the following row, e.g. with rows 0 and 1 both empty, both are removed
					// and the loop ends with no rows.
					polozky.removeTableRow(i);
					// Setting the table's own data on it again makes the table reflect the
					// removal.
					kurzyPanel.oKTable.setTableData(kurzyPanel.oKTable.getTableData());
					i--;
				} else {
					// Each kept row gets the currency code, from the field in state 1, otherwise
					// from the loaded record.
					if (this.getStav() == 1) {
						radek.setKod(kodField.getText());
					} else {
						radek.setKod(cMena.getKod());
					}
					if (radek.isVyplneny()) {
						// Quantity is checked by isCisloXteckaY with limits 9 and 9, the rate
						// below with 3 and 3; on failure that cell is opened for editing.
						if (!OKFceOKbaseOne.isCisloXteckaY(radek.getMnozstvi().toString(),9,9)) {
							kurzyPanel.editujBunku(i,CKurzPanelSeznam.S_MNOZSTVI);
							return "Množství je moc velké";
						}
						if (!OKFceOKbaseOne.isCisloXteckaY(radek.getKurz().toString(),3,3)) {
							kurzyPanel.editujBunku(i,CKurzPanelSeznam.S_KURZ);
							return "Kurz je moc velký";
						}
					} else {
						// An incomplete row is selected and the first missing value in the order
						// date, quantity, rate is opened; the generic message covers a row that
						// isVyplneny rejects although all three are set.
						kurzyPanel.oKTable.setSelectedRow(i);
						if (radek.getDPlat() == null) {
							kurzyPanel.editujBunku(i,CKurzPanelSeznam.S_DATUM_PLATNOSTI);
							return "Prosím zadejte datum platnosti od";
						} else if (radek.getMnozstvi() == null) {
							kurzyPanel.editujBunku(i,CKurzPanelSeznam.S_MNOZSTVI);
							return "Prosím zadejte množství";
						} else if (radek.getKurz() == null) {
							kurzyPanel.editujBunku(i,CKurzPanelSeznam.S_KURZ);							
							return "Prosím zadejte kurz";
						}
						return "Nejsou vyplněny všechny povinné položky.";
					}
				}	
			}
			TableRowCMena mena = new TableRowCMena();
			if (this.getStav() == 1) {
				mena.setKod(kodField.getText());
			} else {
				mena.setKod(cMena.getKod());
			}
			mena.setNazev(nazevField.getText());
			// An empty country or note is stored as null rather than as an empty string.
			if (!"".equals(zemeField.getText())) {
				mena.setZeme(zemeField.getText());
			} else {
				mena.setZeme(null);
			}
			if ("".equals(poznField.getText())) {
				mena.setPozn(null);
			} else {
				mena.setPozn(poznField.getText());
			}
			
			Mena vysledek = new Mena();
			vysledek.setMena(mena);
			// The result carries the same TableData the rate panel shows, after the empty rows
			// were removed.
			vysledek.setKurzy(polozky);
			
			// State 1 yields action 75, state 2 action 72, any other state -1 with no data.
			if (this.getStav() == 1) {
				return new ObjectAkce(75, vysledek);
			} else if (this.getStav() == 2) {
				return new ObjectAkce(72, vysledek);
			} else {
				return new ObjectAkce(-1);
			}
		}
	}
}
