/*
 * Swing editor panel for one internal document: a header with document type, full document number
 * (series, period, number), issue date and an optional foreign currency code and rate, above a
 * tabbed pane holding the editable item list and a read-only list of paying documents. The full
 * constructor builds the combos and subpanels, lays them out in jbInit and then copies the given
 * document into them in setData. getVysledek checks the header and every item, builds a new
 * InterniDoklad from the widgets and wraps it in ObjectAkce, or returns a message string naming
 * the first problem it finds. The listener methods add newly created periods, currencies and
 * series to the matching combos and pass codebook and posting changes on to the item panel.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.InterniDoklad;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.data.TableRowID;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;
import cz.sysazo.okbaseone.lib.OKTextFieldKurz;
import cz.sysazo.okbaseone.lib.UplneCisloDokladuField;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.panely.OKTabbedPaneOKbaseOne;
import cz.sysazo.okbaseone.panely.UhrazujiciDokladyPanelSeznam;
import cz.sysazo.okbaseone.panely.listenery.CMenaListener;
import cz.sysazo.okbaseone.panely.listenery.CPredkontaceListener;
import cz.sysazo.okbaseone.panely.listenery.CRadaListener;
import cz.sysazo.okbaseone.panely.listenery.CiselnikListener;
import cz.sysazo.okbaseone.panely.listenery.ObdobiListener;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import org.apache.log4j.Logger;

/**
 * Panel interního dokladu
 */

public class IDPanel extends OKPanelOKbaseOne implements InterfaceAkce, ObdobiListener, CMenaListener, CRadaListener,
		CiselnikListener, CPredkontaceListener
{
	/**
	 * The logger name is a fixed string and does not match this class's package.
	 */
	private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.interniDoklad.IDPanel");
	/**
	 * The no-argument constructor keeps this empty document, and jbInit still reads its foreign
	 * currency flag.
	 */
	private InterniDoklad data = new InterniDoklad();
	private OKPanel hlavniPanel = new OKPanel();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private OKPanel dataPanel = new OKPanel();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private OKPanel masterPanel = new OKPanel();
	private GridBagLayout gridBagLayout4 = new GridBagLayout();
	private JLabel datumVystaveniLabel = new JLabel();
	private JLabel cisloLabel = new JLabel();
	private OKTextFieldDatum datumVystaveniField = new OKTextFieldDatum();
	private UplneCisloDokladuField uplneCisloField = new UplneCisloDokladuField();
	private JLabel typLabel = new JLabel();
	private OKComboOKbaseOne typCombo = new OKComboOKbaseOne();
	private JLabel typIkonaLabel = new JLabel();
	// měna
	private JLabel kodCMLabel = new JLabel();
	private OKComboOKbaseOne kodCMCombo = new OKComboOKbaseOne();
	private JLabel kurzLabel = new JLabel();
	private OKTextFieldKurz kurzField = new OKTextFieldKurz();
	// panely
	private OKTabbedPaneOKbaseOne tabbedPane = new OKTabbedPaneOKbaseOne();
	/**
	 * Both subpanels are replaced in the full constructor before jbInit adds them to the tabs;
	 * these defaults are only used by the no-argument constructor.
	 */
	private IDPolozkyPanelSeznam polozkyPanel = new IDPolozkyPanelSeznam();
	private UhrazujiciDokladyPanelSeznam uhrazujiciDokladyPanel = new UhrazujiciDokladyPanelSeznam();

	/**
	 * Bezparametrický konstruktor
	 */
	public IDPanel()
	{
		// setData is not called here, so no document values are shown and the inherited frame is
		// not used.
		jbInit();
	}

	/**
	 * Konstruktor s danými parametry
	 * @param _frame Rámec
	 * @param _data Interní doklad
	 */
	public IDPanel(OKInternalFrameOKbaseOne _frame, InterniDoklad _data)
	{
		// super sets the inherited frame, which setData reads when it sets the frame icon.
		super(_frame);
		data = _data;
		// Each replacement widget must be created before jbInit, because jbInit adds whatever
		// instance the field holds at that moment. A widget created afterwards would never appear
		// on screen.
		uplneCisloField = new UplneCisloDokladuField(getStav());
		uplneCisloField.setObdobiCombo(new OKComboOKbaseOne(-104, GlobalniData.getObdobi(), false, true, false));
		// Only series that belong to the document's type are offered.
		uplneCisloField.setRadaCombo(new OKComboOKbaseOne(-101, GlobalniData.getCRada(data.getMaster().getTyp()), false, true, false));
		kodCMCombo = new OKComboOKbaseOne(-100, GlobalniData.getCMena(), false, true, false);
		// The item panel gets the document's detail rows, its master and this panel, so it can
		// work with the header.
		polozkyPanel = new IDPolozkyPanelSeznam(_frame, _data.getDetail(), _data.getMaster(), this);
		// The paying documents list always starts with an empty TableData here.
		uhrazujiciDokladyPanel = new UhrazujiciDokladyPanelSeznam(_frame, new TableData());
		jbInit();
		setData();
	}

	/**
	 * Inicializace
	 */
	private void jbInit()
	{
		
		// Header rows in the grid, from the top: type and its icon, number, issue date, then
		// currency code and rate in rows 4 and 5.
		this.setSize(new Dimension(584, 485));
		hlavniPanel.setLayout(gridBagLayout1);
		dataPanel.setLayout(gridBagLayout2);
		masterPanel.setBorder(BorderFactory.createTitledBorder(" Interní doklad "));
		masterPanel.setLayout(gridBagLayout4);
		datumVystaveniLabel.setText("Datum vystavení:");
		cisloLabel.setText("Číslo dokladu:");
		datumVystaveniField.setToolTipText("Datum úhrady");
		typLabel.setText("Typ dokladu:");
		typCombo.setToolTipText("Typ dokladu");
		kodCMLabel.setText("Kód CM:");
		kurzLabel.setText("Kurz:");
		masterPanel.add(datumVystaveniLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		masterPanel.add(cisloLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		masterPanel.add(datumVystaveniField, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		masterPanel.add(uplneCisloField, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		masterPanel.add(typLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		masterPanel.add(typCombo, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		masterPanel.add(typIkonaLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		masterPanel.add(kodCMLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		// Only the currency combo fills its cells horizontally; the other fields keep their
		// preferred width.
		masterPanel.add(kodCMCombo, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		masterPanel.add(kurzLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		masterPanel.add(kurzField, new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		dataPanel.add(masterPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		tabbedPane.addTab("Položky", Ikony.I_POLOZKY, polozkyPanel);
		tabbedPane.addTab("Úhrady", Ikony.I_UHRAZUJICI_DOKLADY, uhrazujiciDokladyPanel);
		// The tabbed pane spans two columns and takes all extra space, with weights 1.0 and fill
		// BOTH.
		hlavniPanel.add(tabbedPane, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
		this.getViewport().add(hlavniPanel, null);
		// All currency widgets are added first and then removed again when the document is not in
		// a foreign currency. The fields still exist, and getVysledek only checks them for foreign
		// currency documents.
		if (data.getMaster().isVCiziMene() == false) removeCM();
	}

	/**
	 * Nastavení dat
	 */
	private void setData()
	{
		// Every header widget is filled from the master record of data.
		typCombo.setSelectedItem(data.getMaster().getTyp());
		frame.setFrameIcon(data.getMaster().getIkona());
		typIkonaLabel.setIcon(data.getMaster().getIkona());
		datumVystaveniField.setDatum(data.getMaster().getDVystav());
		// číslo dokladu
		uplneCisloField.getRadaCombo().setSelectedItem(data.getMaster().getRada());
		uplneCisloField.getObdobiCombo().setSelectedItem(data.getMaster().getObdobi());
		// A null number shows as an empty field, and getVysledek then rejects it.
		uplneCisloField.getCisloField().setText(data.getMaster().getCislo() == null ? "" : data.getMaster().getCislo().toString());
		// cizí měna
		if (data.getMaster().isVCiziMene())
		{
			// A null currency code leaves the combo at its current selection and does not clear
			// it.
			if (data.getMaster().getKodCM() != null)
				kodCMCombo.setSelectedItem(data.getMaster().getKodCM());
			kurzField.setText(data.getMaster().getKurz());
		}
	}

	/**
	 * Nastaví panel do režimu jen čtení
	 * @param cti true - panel je jen pro čtení
	 */
	public void setJenCteni(boolean cti)
	{
		// The type combo and the paying documents tab stay read-only whatever cti is.
		super.setJenCteni(cti);
		typCombo.setJenCteni(true);
		// číslo dokladu je editovatelné jen ve stavu 1 a při čísle 1
		if (getStav() == 1 && data.getMaster().getCislo() != null && data.getMaster().getCislo().intValue() == 1)
			uplneCisloField.getCisloField().setJenCteni(cti);
		else
			uplneCisloField.getCisloField().setJenCteni(true);
		// Item editing follows cti directly.
		polozkyPanel.setJenCteni(cti);
		uhrazujiciDokladyPanel.setJenCteni(true);
	}

	/**
	 * Nastaví povinnost polí (true - pole je povinné)
	 * @param povinny true - pole je povinné / false - pole není povinné
	 */
	public void setPovinnost(boolean povinny)
	{
		// The type combo gets no required flag, because the user never edits it.
		datumVystaveniField.setPovinny(povinny);
		// The currency widgets are marked required even when removeCM has taken them off the
		// panel.
		kodCMCombo.setPovinny(povinny);
		kurzField.setPovinny(povinny);
		uplneCisloField.getRadaCombo().setPovinny(povinny);
		// číslo dokladu je povinné jen ve stavu 1 a při čísle 1
		if (getStav() == 1 && data.getMaster().getCislo() != null && data.getMaster().getCislo().intValue() == 1)
			uplneCisloField.getCisloField().setPovinny(povinny);
		else
			uplneCisloField.getCisloField().setPovinny(false);
		// The period combo is set after the number field, but the order has no effect here.
		uplneCisloField.getObdobiCombo().setPovinny(povinny);
		polozkyPanel.setPovinnost(povinny);
	}

	/**
	 * Ukončení editace položek
	 */
	public void stopEditaceTabulek()
	{
		// Pending cell edits in the item table are committed, so that getVysledek reads their
		// values.
		polozkyPanel.stopEditaceTabulek();
	}

	/**
	 * Vrací výsledek (ObjectAkce s InterniDoklad) nebo java.lang.String pokud se vyskytla chyba ve vstupních hodnotách při editaci
	 * @return ObjectAkce nebo java.lang.String 
	 */
	public Object getVysledek()
	{
		// Each check moves focus to the field it rejects and returns a message instead of a
		// result. Checks run in order, so only the first problem is reported.
		if ("".equals(datumVystaveniField.getText()))
		{
			datumVystaveniField.requestFocusInWindow();
			return "Prosím zadejte datum vystavení";
		}
		if (!OKFceOKbaseOne.isDate(datumVystaveniField.getText()))
		{
			datumVystaveniField.requestFocusInWindow();
			return "Špatný formát data vystavení";
		}
		if ("".equals(uplneCisloField.getCisloField().getText()))
		{
			uplneCisloField.getCisloField().requestFocusInWindow();
			return "Prosím zadejte číslo dokladu";
		}
		if (!OKFceOKbaseOne.isInteger(uplneCisloField.getCisloField().getText()))
		{
			uplneCisloField.getCisloField().requestFocusInWindow();
			return "Špatný formát číslo dokladu";
		}
		// An empty or unmatched combo selection fails the instanceof test, and so does null.
		if (uplneCisloField.getObdobiCombo().getSelectedItemOKbaseOne() instanceof TableRowObdobi == false)
		{
			uplneCisloField.getObdobiCombo().requestFocusInWindow();
			return "Prosím zadejte účetní období";			
		}
		if (uplneCisloField.getRadaCombo().getSelectedItemOKbaseOne() instanceof TableRowCRada == false)
		{
			uplneCisloField.getRadaCombo().requestFocusInWindow();
			return "Prosím zadejte řadu";			
		}
		// The currency code and rate are checked only when the original document is in a foreign
		// currency.
		if (data.getMaster().isVCiziMene())
		{
			if (kodCMCombo.getSelectedItemOKbaseOne() instanceof TableRowCMena == false)
			{
				kodCMCombo.requestFocusInWindow();
				return "Prosím zadejte kód CM";
			}
			if ("".equals(kurzField.getText()))
			{
				kurzField.requestFocusInWindow();
				return "Prosím zadejte kurz CM";
			}
			if (!OKFceOKbaseOne.isDouble(kurzField.getText()))
			{
				kurzField.requestFocusInWindow();
				return "Špatný formát kurzu CM";
			}
		}
		// The result is a new document. The type is copied from the original, and every other
		// header value is read from the widgets.
		InterniDoklad vysledek = new InterniDoklad();
		vysledek.getMaster().setTyp(data.getMaster().getTyp());
		vysledek.getMaster().setRada(((TableRowCRada)uplneCisloField.getRadaCombo().getSelectedItemOKbaseOne()).getKod());
		// The text already passed isInteger above, so this conversion runs on checked input.
		vysledek.getMaster().setCislo(new Integer(uplneCisloField.getCisloField().getText()));
		vysledek.getMaster().setObdobi(((TableRowObdobi)uplneCisloField.getObdobiCombo().getSelectedItemOKbaseOne()).getObdobi());
		vysledek.getMaster().setDVystav(datumVystaveniField.getDatum());
		// This branch tests the new master, whose only value set so far is the type.
		if (vysledek.getMaster().isVCiziMene())
		{
			vysledek.getMaster().setKodCM(((TableRowCMena)kodCMCombo.getSelectedItemOKbaseOne()).getKod());
			// The rate text already passed isDouble in the validation above.
			vysledek.getMaster().setKurz(new Double(kurzField.getText()));
		}
		// kontrola položek
		TableData polozky = polozkyPanel.oKTable.getTableData();
		// The count is checked before the loop and again after it, because the loop can remove
		// every row.
		if (polozky.getRowCount() < 1)
			return "Musíte vyplnit minimálně jednu položku";
		else
		for (int i = 0; i < polozky.getRowCount(); i++)
		{
			TableRowID radek = (TableRowID)polozky.getTableRow(i);
			// A new row that was never edited is dropped. i is decremented because the next row
			// shifts down into index i. Example: rows [A, B] with A new and untouched: A is
			// removed at i = 0, i becomes -1, the loop step makes it 0 again, and B is checked.
			if (radek.isNovy() && !radek.isOpraveno())
			{
				polozky.removeTableRow(i);
				// The table is given its own data again so that it shows the removed row.
				polozkyPanel.oKTable.setTableData(polozkyPanel.oKTable.getTableData());
				i--;
			}
			else
			if (!radek.isVyplneny())
			{
				polozkyPanel.oKTable.setSelectedRow(i);
				tabbedPane.setSelectedComponent(polozkyPanel);
				if (radek.getDoklad().getDUskut() == null)
				{
					// The second argument to editujBunku picks which cell of row i is opened for
					// the missing value.
					polozkyPanel.editujBunku(i, 100);
					return "Prosím zadejte datum uskutečnění";
				}
				if (radek.getDoklad().getDSplat() == null)
				{
					polozkyPanel.editujBunku(i, 1);
					return "Prosím zadejte datum splatnosti";
				}
				if (radek.getDenik().getCastka() == null)
				{
					polozkyPanel.editujBunku(i, 4);
					return "Prosím zadejte částku";
				}
				if (data.getMaster().isVCiziMene())
				{
					if (radek.getDoklad().getCastkaCM() == null)
					{
						polozkyPanel.editujBunku(i, 3);
						return "Prosím zadejte částku CM";
					}
					// In a foreign currency the amount is recalculated as foreign amount times
					// header rate, for example 100 at rate 25.5 gives 2550. The amount must
					// already be non-null, because the check above runs first.
					radek.getDenik().setCastka(new Double(radek.getDenik().getCastkaCM().doubleValue() * vysledek.getMaster().getKurz().doubleValue()));
				}
				// With the unit parameter set to N, both synthetic and analytic accounts must be
				// entered for MD and DAL and must be found by jePlatnyUcetSA. Otherwise only the
				// validity of the accounts taken from the posting is checked.
				if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn()))
				{
					if (radek.getDenik().getUsm() == null)
					{
						polozkyPanel.editujBunku(i, 5);
						return "Prosím zadejte syntetický účet MD";
					}
					if (radek.getDenik().getUam() == null)
					{
						polozkyPanel.editujBunku(i, 5);
						return "Prosím zadejte analytický účet MD";
					}
					if (!GlobalniData.jePlatnyUcetSA(radek.getDenik().getUsm(), radek.getDenik().getUam()))
					{
						polozkyPanel.editujBunku(i, 5);
						return "Tento účet MD není v účetním rozvrhu";						
					}
					if (radek.getDenik().getUsd() == null)
					{
						polozkyPanel.editujBunku(i, 6);
						return "Prosím zadejte syntetický účet DAL";
					}
					if (radek.getDenik().getUad() == null)
					{
						polozkyPanel.editujBunku(i, 6);
						return "Prosím zadejte analytický účet DAL";
					}
					if (!GlobalniData.jePlatnyUcetSA(radek.getDenik().getUsd(), radek.getDenik().getUad()))
					{
						polozkyPanel.editujBunku(i, 6);
						return "Tento účet DAL není v účetním rozvrhu";						
					}
				}
				else
				{
					if (!GlobalniData.jePlatnyUcetSA(radek.getDenik().getUsm(), radek.getDenik().getUam()))
					{
						polozkyPanel.editujBunku(i, 5);
						return "Tuto předkontaci nelze použít protože nemá na straně MD platný účet";						
					}
					if (!GlobalniData.jePlatnyUcetSA(radek.getDenik().getUsd(), radek.getDenik().getUad()))
					{
						polozkyPanel.editujBunku(i, 6);
						return "Tuto předkontaci nelze použít protože nemá na straně DAL platný účet";						
					}
				}
				// The prescribed and paid amounts, in local and foreign currency, are required
				// only in state 2.
				if (getStav() == 2)
				{
					if (radek.getDoklad().getPredPP() == null)
					{
						polozkyPanel.editujBunku(i, 105);
						return "Prosím zadejte předepsáno";
					}
					if (radek.getDoklad().getPredPPCM() == null)
					{
						polozkyPanel.editujBunku(i, 106);
						return "Prosím zadejte předepsáno CM";
					}
					if (radek.getDoklad().getZapl() == null)
					{
						polozkyPanel.editujBunku(i, 107);
						return "Prosím zadejte uhrazeno";
					}
					if (radek.getDoklad().getZaplCM() == null)
					{
						polozkyPanel.editujBunku(i, 108);
						return "Prosím zadejte uhrazeno CM";
					}
				}
				// The VAT amount is required on every incomplete row, whatever the state or
				// currency.
				if (radek.getDoklad().getCastkaDPH() == null)
				{
					polozkyPanel.editujBunku(i, 110);
					return "Prosím zadejte DPH";
				}
			}
		}
		if (polozky.getRowCount() < 1)
			return "Musíte vyplnit minimálně jednu položku";
		// The detail is the table's row data as checked and trimmed above, with any recalculated
		// amounts.
		vysledek.setDetail(polozky);
		if (getStav() == 1)
		{
			// State 1 returns action code 405 and state 2 returns 406. Any other state gives -1.
			return new ObjectAkce(405, vysledek);
		}
		else
		if (getStav() == 2)
		{
			return new ObjectAkce(406, vysledek);
		}
		else
			return new ObjectAkce(-1, vysledek);
	}

	/**
	 * Implementuje metodu z ObdobiListener
	 * @param akce Prováděná akce
	 * @param obd Období <i>(TableRowObdobi)</i>
	 */
	public void updateObdobi(int akce, TableRowObdobi obd)
	{
		// Only action 191 is handled; periods for any other action are ignored.
		if (akce == 191)
		{
			// vytvořit
			uplneCisloField.getObdobiCombo().addItem(obd);
		}
	}

	/**
	 * Metoda vráti hodnotu z pole kurz
	 * @return Položka kurz <i>(String)</i>
	 */
	public String getKurzFieldValue()
	{
		// The raw text is returned without validation, so it may be empty or not a number.
		return kurzField.getText();
	}

	/**
	 * Odstraní komponenty spojené s cizí měnou
	 */
	public void removeCM()
	{
		// The widgets are only taken off the master panel. Calling this twice removes nothing
		// more.
		masterPanel.remove(kodCMCombo);
		masterPanel.remove(kodCMLabel);
		masterPanel.remove(kurzField);
		masterPanel.remove(kurzLabel);
	}

	/**
	 * Implementace metody z CMenaListener
	 * @param akce Prováděná akce
	 * @param _data Data o měně CM <i>(Mena)</i>
	 */
	public void updateCMena(int akce, Mena _data)
	{
		// For action 75 only the Mena wrapper's inner value is added to the combo, not the Mena
		// itself; other actions are ignored.
		if (akce == 75)
		{
			kodCMCombo.addItem(_data.getMena());
		}
	}

	/**
	 * Implementace metody z CRadaListener
	 * @param akce Prováděná akce
	 * @param _data Data o řadě <i>(TableRowCRadaView)</i>
	 */
	public void updateCRada(int akce, TableRowCRadaView _data)
	{
		// For action 44 the whole view row is added to the series combo, whatever type it belongs
		// to; other actions are ignored.
		if (akce == 44)
		{
			uplneCisloField.getRadaCombo().addItem(_data);
		}
	}

	/**
	 * Implementace metody z CiselnikListener
	 * @param c Číselník <i>(CiselnikOKbaseOne)</i>
	 */
	public void updateCiselnik(CiselnikOKbaseOne c)
	{
		// Codebook changes matter only to the item panel, so they are passed on without change.
		polozkyPanel.updateCiselnik(c);
	}

	/**
	 * Implementace metody z CPredkontaceListener
	 * @param akce Prováděná akce
	 * @param _data Data předkontace <i>(TableRowCPredkontace)</i>
	 */
	public void updateCPredkontace(int akce, TableRowCPredkontace _data)
	{
		// Posting changes are passed to the item panel with the same action code.
		polozkyPanel.updateCPredkontace(akce, _data);
	}
}
