/*
 * Builds and drives a Swing form for one business partner. The top area holds text fields and
 * code-list combos for the partner's header data, and tabs below hold the contacts, bank accounts
 * and addresses. The constructor chooses the combo configuration by getStav(), lays out the
 * components in jbInit and then copies the header row into the fields in setData. getVysledek
 * either returns the first validation message as a String or builds a new Partner from the fields
 * and tables, wrapped in an ObjectAkce whose code depends on the state. The print, new and cancel
 * handlers and the update callbacks pass ObjectAkce values to the application's akce dispatcher,
 * and all of them share the partner field.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextArea;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowKontakt;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.panely.listenery.CiselnikListener;
import cz.sysazo.okbaseone.panely.listenery.PartnerListener;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * Acts as the partner editor and also as the listener that receives code-list and partner changes,
 * so it can refresh its own combos and fields when the data changes elsewhere.
 */
public class PartnerPanel
	extends OKPanelOKbaseOne
	implements InterfaceAkce, InterfaceActionTiskni, CiselnikListener, InterfaceActionNovy, InterfaceActionZrusOKb1, PartnerListener, Konstanty {
	private static Logger logger = Logger.getLogger("OKPanelPartner");

	/**
	 * oKPanel is the root: oKPanel1 sits at NORTH and the tab pane fills CENTER. oKPanelKmen1 is
	 * the left grid with the text fields and oKPanelKmen2 is the right grid with the combos and
	 * the due-days field.
	 */
	private OKPanel oKPanel = new OKPanel();
	private OKPanel oKPanel1 = new OKPanel();
	private OKPanel oKPanelKmen1 = new OKPanel();
	private OKPanel oKPanelKmen2 = new OKPanel();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private JLabel jLabelNazev = new JLabel();
	private JLabel jLabelIc = new JLabel();
	private JLabel jLabelTelefon = new JLabel();
	private JLabel jLabelEmail = new JLabel();
	private JLabel jLabelWeb = new JLabel();
	private JLabel jLabelTyp = new JLabel();
	private JLabel jLabelForma = new JLabel();
	private JLabel jLabelAktivita = new JLabel();
	private OKTextField oKTextFieldNazev = new OKTextField();
	private OKTextField oKTextFieldIc = new OKTextField();
	private OKTextField oKTextFieldDic = new OKTextField();
	private OKTextField oKTextFieldTelefon = new OKTextField();
	private OKTextField oKTextFieldEmail = new OKTextField();
	private OKTextField oKTextFieldWeb = new OKTextField();
	/**
	 * The constructor replaces all five of these combo instances before jbInit runs, so only the
	 * constructor's instances are ever laid out or read.
	 */
	private OKComboOKbaseOne ciselnikTyp = new OKComboOKbaseOne();
	private OKComboOKbaseOne ciselnikForma = new OKComboOKbaseOne();
	private OKComboOKbaseOne ciselnikAktivita = new OKComboOKbaseOne();
	private OKComboOKbaseOne ciselnikPlatceDPH = new OKComboOKbaseOne();
	private OKComboOKbaseOne ciselnikZeme = new OKComboOKbaseOne();
	private OKTabbedPaneOKbaseOne tabbedPanel = new OKTabbedPaneOKbaseOne();
	/**
	 * The three tab sub-panels are created in jbInit and stay null until then. setPovinnost,
	 * getVysledek and the update callbacks all dereference them.
	 */
	private AdresaPanelSeznam panelAdresy;
	private KontaktPanelSeznam panelKontakty;
	private BUcetPanelSeznam panelBUcty;
	private JLabel jLabelSplPohl = new JLabel();
	/**
	 * Holds the number of days receivables are due. getVysledek requires an integer no greater
	 * than 999.
	 */
	private OKTextField splPohlField = new OKTextField();
	private BorderLayout borderLayout1 = new BorderLayout();
	// aktuální partner (rozpracovaný)
	private Partner partner = null;
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private GridBagLayout gridBagLayout3 = new GridBagLayout();
	private OKTextArea oKTextAreaPozn = new OKTextArea();
	private JLabel jLabelPlatce = new JLabel();
	private boolean chyba = false;
	private JLabel jLabelDic = new JLabel();
	private JLabel jLabelZeme = new JLabel();

	/**
	 * The order matters. The partner is stored before jbInit because the sub-panels are built from
	 * it, the combos are created before jbInit so the configured instances get added to the grid,
	 * and setData runs last so the fields it fills already exist.
	 */
	public PartnerPanel(OKInternalFrameDFrm _frame, Partner p) {
		super(_frame);
		partner = p;

		// The two branches differ only in the boolean arguments passed for type, form, activity
		// and VAT payer. The country combo is built the same way in both.
		if (getStav() == 4) {
			ciselnikTyp = new OKComboOKbaseOne(2, GlobalniData.getCiselnik(2).getPolozky(), true, true, false);
			ciselnikForma = new OKComboOKbaseOne(3, GlobalniData.getCiselnik(3).getPolozky(), true, true, false);
			ciselnikAktivita = OKComboOKbaseOne.getComboAktivniNeaktivni(true);
			ciselnikPlatceDPH = OKComboOKbaseOne.getComboAnoNe(true);
			ciselnikZeme = new OKComboOKbaseOne(4, GlobalniData.getCiselnik(4).getPolozky(), true, true, false);
		}
		else {
			ciselnikTyp = new OKComboOKbaseOne(2, GlobalniData.getCiselnik(2).getPolozky(), false, true, false);
			ciselnikForma = new OKComboOKbaseOne(3, GlobalniData.getCiselnik(3).getPolozky(), false, true, false);
			ciselnikAktivita = OKComboOKbaseOne.getComboAktivniNeaktivni(false);
			ciselnikPlatceDPH = OKComboOKbaseOne.getComboAnoNe(false);
			ciselnikZeme = new OKComboOKbaseOne(4, GlobalniData.getCiselnik(4).getPolozky(), true, true, false);
		}
		jbInit();
		setData();
		// In state 4 the frame is marked as changed right after opening, even though setData
		// copied nothing in that state.
		if (getStav() == 4) {
			_frame.nastavZmenu(true);
		}
	}

	/**
	 * Builds the layout once. In oKPanelKmen1, column 1 holds the labels and column 2 the fields,
	 * in rows 1 to 6: name, IČ, DIČ, phone, e-mail, web. In oKPanelKmen2, column 0 holds the
	 * labels and column 1 the inputs, in rows 0 to 5: form, type, activity, VAT payer, country,
	 * due days.
	 */
	private void jbInit() {
		this.setSize(new Dimension(576, 474));
		oKPanel.setLayout(borderLayout1);
		oKPanelKmen1.setLayout(gridBagLayout2);
		oKPanelKmen1.setBorder(new EtchedBorder());
		oKPanelKmen2.setLayout(gridBagLayout3);
		oKPanelKmen2.setBorder(new EtchedBorder());
		jLabelNazev.setText("Název:");
		jLabelIc.setText("IČ:");
		jLabelTelefon.setText("Telefon:");
		jLabelEmail.setText("E-mail:");
		jLabelWeb.setText("www adresa:");
		jLabelTyp.setText("Typ partnera:");
		jLabelForma.setText("Právní forma:");
		jLabelAktivita.setText("Aktivita:");
		jLabelSplPohl.setText("Splatnost pohledávek:");
		oKTextFieldEmail.setToolTipText("Hlavní e-mail");
		oKTextFieldIc.setToolTipText("Identifikační číslo firmy");
		oKTextFieldNazev.setToolTipText("Název partnera");
		splPohlField.setToolTipText("Splatnost pohledávek za partnerem ve dnech");
		oKTextFieldTelefon.setToolTipText("Hlavní telefon");
		oKTextFieldWeb.setToolTipText("Pole pro zadání www adresy partnera");
		ciselnikAktivita.setToolTipText("Aktivita partnera. Neaktivní se neobjeví v nápovědě");
	  ciselnikForma.setToolTipText("Právní forma");
	  ciselnikPlatceDPH.setToolTipText("Označení, zda je partner registrován jako plátce DPH či nikoli");
		ciselnikTyp.setToolTipText("Typ partnera");
		splPohlField.setPsat(3);
		// Only the name field gets weightx 1.0 in column 2, so it takes the extra width and the
		// other fields in that column stretch to match.
		oKPanelKmen1.add(oKTextFieldNazev, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen1.add(jLabelNazev, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen1.add(jLabelIc, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen1.add(jLabelTelefon, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen1.add(jLabelEmail, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen1.add(jLabelWeb, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen2.add(jLabelTyp, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen2.add(jLabelForma, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen2.add(jLabelAktivita, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen1.add(oKTextFieldIc, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen1.add(oKTextFieldDic, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen1.add(oKTextFieldTelefon, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen1.add(oKTextFieldEmail, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen1.add(oKTextFieldWeb, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
	  oKPanelKmen1.add(jLabelDic, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));

		oKPanelKmen2.add(ciselnikTyp, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen2.add(ciselnikForma, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen2.add(ciselnikAktivita, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen2.add(ciselnikZeme, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));

		oKPanelKmen2.add(jLabelSplPohl, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen2.add(splPohlField, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));

		oKPanelKmen2.add(ciselnikPlatceDPH, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
		oKPanelKmen2.add(jLabelPlatce, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));

		oKPanelKmen2.add(jLabelZeme, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));

		// The contacts tab receives the whole partner, while the bank-account and address tabs
		// receive only their lists. Tabs are added in the order contact, bank account, address.
		panelKontakty = new KontaktPanelSeznam(frame, partner);
		tabbedPanel.addTab("Kontakt", Ikony.I_KONTAKTY, panelKontakty, "Kontaktní osoby partnera");
		panelBUcty = new BUcetPanelSeznam(frame, partner.getBUcty());
		tabbedPanel.addTab("Bankovní účet", Ikony.I_B_UCTY, panelBUcty, "Bankovní účty partnera");
		panelAdresy = new AdresaPanelSeznam(frame, partner.getAdresy());
		ciselnikZeme.setPreferredSize(new Dimension(150, 20));
		ciselnikForma.setPreferredSize(new Dimension(150, 20));
		oKTextFieldNazev.setPreferredSize(new Dimension(200, 20));
		tabbedPanel.addTab("Adresa", Ikony.I_ADRESY, panelAdresy, "Adresy partnera");

		oKTextAreaPozn.setToolTipText("Poznámka");
		ciselnikZeme.setToolTipText("Země partnera");
		jLabelZeme.setText("Kód země:");
		oKTextFieldDic.setToolTipText("DIČ, pokud je partner registrován jako plátce DPH");
		jLabelDic.setToolTipText("DIČ, pokud je partner registrován jako plátce DPH");
		jLabelDic.setText("DIČ:");
		splPohlField.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelPlatce.setText("Plátce DPH:");
		oKTextAreaPozn.setBorder(new TitledBorder(new EtchedBorder(), "  Poznámka  "));
		oKPanel1.setLayout(gridBagLayout1);

		// The left grid takes all the horizontal slack and the right grid only stretches
		// vertically. The note area spans both columns, gets all the vertical weight and gets 40
		// extra pixels of internal height.
		oKPanel1.add(oKPanelKmen1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
			GridBagConstraints.BOTH, new Insets(5, 5, 5, 5),
				0, 0));
		oKPanel1.add(oKPanelKmen2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL, new Insets(5, 0, 5, 5),
				0, 0));
		oKPanel1.add(oKTextAreaPozn, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 2, 5, 2),
				0, 40));
		oKPanel.add(oKPanel1, BorderLayout.NORTH);
		oKPanel.add(tabbedPanel, BorderLayout.CENTER);
		// The assembled root panel is placed into the viewport inherited from the base panel.
		getViewport().add(oKPanel);
	}

	/**
	 * Marks as required the name, type, activity, form, VAT payer and due-days inputs, then passes
	 * the flag to the three tabs. IČ, DIČ, phone, e-mail, web, country and the note are not
	 * included. This must be called after jbInit has created the tabs.
	 */
	public void setPovinnost(boolean povinnost) {
		oKTextFieldNazev.setPovinny(povinnost);
		ciselnikTyp.setPovinny(povinnost);
		ciselnikAktivita.setPovinny(povinnost);
		ciselnikForma.setPovinny(povinnost);
	  ciselnikPlatceDPH.setPovinny(povinnost);
		splPohlField.setPovinny(povinnost);
		panelAdresy.setPovinnost(povinnost);
		panelKontakty.setPovinnost(povinnost);
		panelBUcty.setPovinnost(povinnost);
	}

	/**
	 * In state 4 nothing is copied, so the fields keep whatever text and selection they already
	 * have. Otherwise each field takes the header value. A null due-days value leaves
	 * splPohlField's previous text in place, which matters when updatePartner calls this again.
	 */
	private void setData() {
		TableRowPartner kmen = partner.getKmenoveUdaje();
		if (getStav() != 4) {
			oKTextFieldNazev.setText(kmen.getNazev());
			oKTextFieldIc.setText(kmen.getIc());
			oKTextFieldDic.setText(kmen.getDic());
			oKTextFieldTelefon.setText(kmen.getTelefon());
			oKTextFieldEmail.setText(kmen.getEmail());
			oKTextFieldWeb.setText(kmen.getWeb());
			if (kmen.getSplPohl() != null) {
				splPohlField.setText(kmen.getSplPohl().toString());
			}
			oKTextAreaPozn.setText(kmen.getPozn());
			ciselnikTyp.setSelectedItem(kmen.getTyp());
			ciselnikForma.setSelectedItem(kmen.getForma());
			ciselnikAktivita.setSelectedItem(kmen.getAktivita());
		  ciselnikPlatceDPH.setSelectedItem(kmen.getPlatceDph());
			ciselnikZeme.setSelectedItem(kmen.getZeme());
		}
	}

	/**
	 * Returns either a String message or an ObjectAkce. Checks run in a fixed order and the first
	 * failure moves focus to the offending input and returns its message. In state 4 all checks
	 * are skipped. The checks have side effects: empty table rows are deleted, a declined DIČ
	 * change is reverted, and dialogs may be shown.
	 */
	public Object getVysledek() {
		if (getStav() != 4) {
			// The name is required and may have at most 64 characters; for example, a 65-character
			// name returns the "too long" message.
			if ("".equals(oKTextFieldNazev.getText())) {
				oKTextFieldNazev.requestFocusInWindow();
				return "Prosím zadejte název partnera";
			}
			else if (oKTextFieldNazev.getText().length() > 64) {
				oKTextFieldNazev.requestFocusInWindow();
				return "Název partnera je moc dlouhý";
			}
			// Each required combo must have a TableRowCKodPol selected with a non-null user code.
			// If anything else is selected, the "please enter" message is returned, and a code
			// longer than 3 characters is rejected as too long. Activity gets the presence check
			// only.
			if (!(ciselnikForma.getSelectedItemOKbaseOne() instanceof TableRowCKodPol) ||
					((TableRowCKodPol)ciselnikForma.getSelectedItemOKbaseOne()).getUzivKod() == null) {
				ciselnikForma.requestFocusInWindow();
				return "Prosím zadejte právní formu";
			}
			else if (((TableRowCKodPol)ciselnikForma.getSelectedItemOKbaseOne()).getUzivKod().length() > 3) {
				ciselnikForma.requestFocusInWindow();
				return "Právní forma je moc dlouhá";
			}
			if (!(ciselnikTyp.getSelectedItemOKbaseOne() instanceof TableRowCKodPol) ||
					((TableRowCKodPol)ciselnikTyp.getSelectedItemOKbaseOne()).getUzivKod() == null) {
				ciselnikTyp.requestFocusInWindow();
				return "Prosím zadejte typ partnera";
			}
			else if (((TableRowCKodPol)ciselnikTyp.getSelectedItemOKbaseOne()).getUzivKod().length() > 3) {
				ciselnikTyp.requestFocusInWindow();
				return "Typ partnera je moc dlouhý";
			}
			if (!(ciselnikAktivita.getSelectedItemOKbaseOne() instanceof TableRowCKodPol) ||
					((TableRowCKodPol)ciselnikAktivita.getSelectedItemOKbaseOne()).getUzivKod() == null) {
				ciselnikAktivita.requestFocusInWindow();
				return "Prosím zadejte aktivitu";
			}
			// kontrola existence IC při vkládání nového partnera
			if (oKTextFieldIc.getText().length() > 16) {
				oKTextFieldIc.requestFocusInWindow();
				return "IČ je moc dlouhé";
			}
			else if ((getStav() == 1 ||
							(getStav() == 2 && oKTextFieldIc.isZmeneny())) &&
							!"".equals(oKTextFieldIc.getText()) &&
							AplikaceGUIOKbaseOne.getServer().existujeIC(oKTextFieldIc.getText()) &&
							!OKFceOKbaseOne.isDotazANO_NE("Stejné IČ již existuje, přejete si ho přesto zadat?", "Upozornění")) {
				oKTextFieldIc.requestFocusInWindow();
				return "Stejné IČ již existuje";
			}
			// DIČ is optional and may have at most 16 characters. In state 2, a DIČ marked as
			// changed needs confirmation. If the user declines, the stored DIČ is restored, the
			// changed flag is cleared so the question is not asked again, and the returned message
			// stops the save.
			if (!(ciselnikPlatceDPH.getSelectedItemOKbaseOne() instanceof TableRowCKodPol) ||
					((TableRowCKodPol)ciselnikPlatceDPH.getSelectedItemOKbaseOne()).getUzivKod() == null) {
				ciselnikPlatceDPH.requestFocusInWindow();
				return "Prosím zadejte plátce DPH";
			}
			else if (oKTextFieldDic.getText().length() > 16) {
				oKTextFieldDic.requestFocusInWindow();
				return "DIČ je moc dlouhé";
			}
			else if (getStav() == 2 && oKTextFieldDic.isZmeneny()) {
				if (!OKFceOKbaseOne.isDotazANO_NE("Změna DIČ znamená změnu na všech dokladech s tímto partnerem.\n" +
						"Pokud nejde o opravu chyby, ale o skutečnou změnu, doporučujeme založit jiného partnera.\n" +
						"Přejete si pokračovat?", "Upozornění")) {
					oKTextFieldDic.setText(partner.getKmenoveUdaje().getDic());
					oKTextFieldDic.setZmeneny(false);
					oKTextFieldDic.requestFocusInWindow();
					return "DIČ bylo změněno na původní";
				}
			}
			// Country is optional, so only a code that is present is length-checked, with a
			// maximum of 3 characters.
			if (ciselnikZeme.getSelectedItemOKbaseOne() instanceof TableRowCKodPol &&
					((TableRowCKodPol)ciselnikZeme.getSelectedItemOKbaseOne()).getUzivKod() != null &&
					((TableRowCKodPol)ciselnikZeme.getSelectedItemOKbaseOne()).getUzivKod().length() > 3) {
				ciselnikZeme.requestFocusInWindow();
				return "Kód země je moc dlouhý";
			}
			// Phone, e-mail and web each allow at most 32 characters.
			if (oKTextFieldTelefon.getText().length() > 32) {
				oKTextFieldTelefon.requestFocusInWindow();
				return "Telefon je moc dlouhý";
			}
			if (oKTextFieldEmail.getText().length() > 32) {
				oKTextFieldEmail.requestFocusInWindow();
				return "Email je moc dlouhý";
			}
			if (oKTextFieldWeb.getText().length() > 32) {
				oKTextFieldWeb.requestFocusInWindow();
				return "www adresa je moc dlouhá";
			}
			// Due days are required, must pass isInteger and must not exceed 999. For example,
			// "abc" gives the format message and "1000" gives the too-large message. The Integer
			// parse runs only after isInteger has accepted the text.
			if ("".equals(splPohlField.getText())) {
				splPohlField.requestFocusInWindow();
				return "Prosím zadejte splatnost pohledávek";
			}
			else if (!OKFceOKbaseOne.isInteger(splPohlField.getText())) {
				splPohlField.requestFocusInWindow();
				return "Špatný formát splatnosti pohledávek";
			}
			else if ((new Integer(splPohlField.getText())).intValue() > 999) {
				splPohlField.requestFocusInWindow();
				return "Splatnosti pohledávek je moc velká";
			}
			// The note allows at most 254 characters.
			if (oKTextAreaPozn.getText().length() > 254) {
				oKTextAreaPozn.requestFocusInWindow();
				return "Poznámka je moc dlouhá";
			}
			// odebrání prázdných kontaktů
			TableData td = panelKontakty.oKTable.getTableData();
			for (int i = 0; i < td.getRowCount(); i++) {
				TableRowKontakt trK = (TableRowKontakt)td.getTableRow(i);
				if (trK.isPrazdny()) {
					td.removeTableRow(i);
					panelKontakty.oKTable.setTableData(panelKontakty.oKTable.getTableData());
					i--;
				}
				else {
					// For an incomplete contact the contacts tab is shown and a cell editor opens.
					// Surname is checked first, in column 4, and then order, in column 0. Any
					// other gap gets the generic message without opening a cell.
					if (!trK.isVyplneny()) {
						tabbedPanel.setSelectedComponent(panelKontakty);
						if (trK.getPrijmeni() == null) {
							panelKontakty.editujBunku(i, 4);
							return "Musíte vyplnit příjmení u kontaktu.";
						}
						else if (trK.getPoradi() == null) {
							panelKontakty.editujBunku(i, 0);
							return "Musíte vyplnit pořadí u kontaktu.";
						}
						return "Nejsou vyplněny všechny povinné položky v záložce kontaktů.";
					}
					else if (trK.getPoradi() != null && trK.getPoradi().intValue() > 999) {
						tabbedPanel.setSelectedComponent(panelKontakty);
						panelKontakty.editujBunku(i, 0);
						return "Pořadí je moc velké";
					}
					else if (trK.getOsloveni() != null && trK.getOsloveni().length() > 16) {
						tabbedPanel.setSelectedComponent(panelKontakty);
						panelKontakty.editujBunku(i, 1);
						return "Oslovení je moc dlouhé";
					}
					else if (trK.getTitulPred() != null && trK.getTitulPred().length() > 16) {
						tabbedPanel.setSelectedComponent(panelKontakty);
						panelKontakty.editujBunku(i, 2);
						return "Titul před je moc dlouhý";
					}
					else if (trK.getJmeno() != null && trK.getJmeno().length() > 64) {
						tabbedPanel.setSelectedComponent(panelKontakty);
						panelKontakty.editujBunku(i, 3);
						return "Jméno je moc dlouhé";
					}
					else if (trK.getPrijmeni() != null && trK.getPrijmeni().length() > 64) {
						tabbedPanel.setSelectedComponent(panelKontakty);
						panelKontakty.editujBunku(i, 4);
						return "Příjmení je moc dlouhé";
					}
					else if (trK.getTitulZa() != null && trK.getTitulZa().length() > 16) {
						tabbedPanel.setSelectedComponent(panelKontakty);
						panelKontakty.editujBunku(i, 5);
						return "Titul za je moc dlouhý";
					}
					else if (trK.getJazyk() != null && trK.getJazyk().length() > 2) {
						tabbedPanel.setSelectedComponent(panelKontakty);
						panelKontakty.editujBunku(i, 7);
						return "Jazyk komunikace je moc dlouhý";
					}
					else if (trK.getPozice() != null && trK.getPozice().length() > 32) {
						tabbedPanel.setSelectedComponent(panelKontakty);
						panelKontakty.editujBunku(i, 8);
						return "Pozice je moc dlouhá";
					}
					else if (trK.getUtvar() != null && trK.getUtvar().length() > 32) {
						tabbedPanel.setSelectedComponent(panelKontakty);
						panelKontakty.editujBunku(i, 9);
						return "Útvar je moc dlouhý";
					}
					else if (trK.getTelefon() != null && trK.getTelefon().length() > 32) {
						tabbedPanel.setSelectedComponent(panelKontakty);
						panelKontakty.editujBunku(i, 10);
						return "Telefon kontaktu je moc dlouhý";
					}
					else if (trK.getEmail() != null && trK.getEmail().length() > 32) {
						tabbedPanel.setSelectedComponent(panelKontakty);
						panelKontakty.editujBunku(i, 11);
						return "Email kontaktu je moc dlouhý";
					}
					else if (trK.getPozn() != null && trK.getPozn().length() > 254) {
						tabbedPanel.setSelectedComponent(panelKontakty);
						panelKontakty.editujBunku(i, 12);
						return "Poznámka kontaktu je moc dlouhá";
					}
				}
			}
			// kontrola bankovních účtů
			td = panelBUcty.oKTable.getTableData();
			for (int i = 0; i < td.getRowCount(); i++) {
				TableRowBUcet trB = (TableRowBUcet)td.getTableRow(i);
				if (trB.isPrazdny()) {
					td.removeTableRow(i);
					panelBUcty.oKTable.setTableData(panelBUcty.oKTable.getTableData());
					i--;
				}
				else {
					if (!trB.isVyplneny()) {
						tabbedPanel.setSelectedComponent(panelBUcty);
						if (trB.getCislo() == null) {
							panelBUcty.editujBunku(i, 2);
							return "Musíte vyplnit číslo účtu.";
						}
						else if (trB.getPoradi() == null) {
							panelBUcty.editujBunku(i, 0);
							return "Musíte vyplnit pořadí u bankovního účtu.";
						}
						return "Nejsou vyplněny všechny povinné položky v záložce účtů.";
					}
					else if (trB.getPoradi() != null && trB.getPoradi().intValue() > 999) {
						tabbedPanel.setSelectedComponent(panelBUcty);
						panelBUcty.editujBunku(i, 0);
						return "Pořadí je moc velké";
					}
					else if (trB.getPredcisli() != null && trB.getPredcisli().length() > 32) {
						tabbedPanel.setSelectedComponent(panelBUcty);
						panelBUcty.editujBunku(i, 1);
						return "Předčíslí čísla účtu je moc dlouhé";
					}
					else if (trB.getCislo() != null && trB.getCislo().length() > 32) {
						tabbedPanel.setSelectedComponent(panelBUcty);
						panelBUcty.editujBunku(i, 2);
						return "Číslo účtu je moc dlouhé";
					}
					else if (trB.getKodBan() != null && trB.getKodBan().length() > 16) {
						tabbedPanel.setSelectedComponent(panelBUcty);
						panelBUcty.editujBunku(i, 3);
						return "Kód banky je moc dlouhý";
					}
					else if (trB.getNazBan() != null && trB.getNazBan().length() > 64) {
						tabbedPanel.setSelectedComponent(panelBUcty);
						panelBUcty.editujBunku(i, 4);
						return "Název banky je moc dlouhý";
					}
				 	else if (trB.getSwift() != null && trB.getSwift().length() > 16) {
						tabbedPanel.setSelectedComponent(panelBUcty);
						panelBUcty.editujBunku(i, 5);
						return "SWIFT kód banky je moc dlouhý";
					}
					else if (trB.getIban() != null && trB.getIban().length() > 32) {
						tabbedPanel.setSelectedComponent(panelBUcty);
						panelBUcty.editujBunku(i, 6);
						return "Mezinárodní číslo účtu je moc dlouhé";
					}
					else if (trB.getPozn() != null && trB.getPozn().length() > 254) {
						tabbedPanel.setSelectedComponent(panelBUcty);
						panelBUcty.editujBunku(i, 7);
						return "Poznámka bankovního účtu je moc dlouhá";
					}
				}
			}
			// Addresses use the same pattern. For an incomplete row, the row is also selected in
			// the table before the tab switches, and a missing order opens column 0.
			td = panelAdresy.oKTable.getTableData();
			for (int i = 0; i < td.getRowCount(); i++) {
				TableRowAdresa trA = (TableRowAdresa)td.getTableRow(i);
				if (trA.isPrazdny()) {
					td.removeTableRow(i);
					panelAdresy.oKTable.setTableData(panelAdresy.oKTable.getTableData());
					i--;
				}
				else {
					if (!trA.isVyplneny()) {
						panelAdresy.oKTable.setSelectedRow(i);
						tabbedPanel.setSelectedComponent(panelAdresy);
						if (trA.getPoradi() == null) {
							panelAdresy.editujBunku(i, 0);
							return "Musíte vyplnit pořadí u adresy.";
						}
						return "Nejsou vyplněny všechny povinné položky z záložce adres.";
					}
					else if (trA.getPoradi() != null && trA.getPoradi().intValue() > 999) {
						tabbedPanel.setSelectedComponent(panelAdresy);
						panelAdresy.editujBunku(i, 0);
						return "Pořadí je moc velké";
					}
					else if (trA.getR1Ulice() != null && trA.getR1Ulice().length() > 64) {
						tabbedPanel.setSelectedComponent(panelAdresy);
						panelAdresy.editujBunku(i, 1);
						return "První řádek adresy je moc dlouhý";
					}
					else if (trA.getR2Mesto() != null && trA.getR2Mesto().length() > 64) {
						tabbedPanel.setSelectedComponent(panelAdresy);
						panelAdresy.editujBunku(i, 2);
						return "Druhý řádek adresy je moc dlouhý";
					}
					else if (trA.getR3Stat1() != null && trA.getR3Stat1().length() > 64) {
						tabbedPanel.setSelectedComponent(panelAdresy);
						panelAdresy.editujBunku(i, 3);
						return "Třetí řádek adresy je moc dlouhý";
					}
					else if (trA.getR4Stat2() != null && trA.getR4Stat2().length() > 64) {
						tabbedPanel.setSelectedComponent(panelAdresy);
						panelAdresy.editujBunku(i, 4);
						return "Čtvrtý řádek adresy je moc dlouhý";
					}
					else if (trA.getPozn() != null && trA.getPozn().length() > 254) {
						tabbedPanel.setSelectedComponent(panelAdresy);
						panelAdresy.editujBunku(i, 5);
						return "Poznámka adresy je moc dlouhá";
					}
				}
			}
		}
		// This is reached after all checks pass, or directly in state 4. Optional text fields turn
		// an empty string into null, so the new row stores null rather than "". The name is copied
		// exactly as typed.
		TableRowPartner kmenoveUdaje;
		// hodnoty polí (atributů)
		String _nazev = oKTextFieldNazev.getText();
		// These four combos are read with getSelectedItem and cast straight to TableRowCKodPol.
		// Only the country uses the instanceof test, which yields null when no code row is
		// selected.
		String _typ = ((TableRowCKodPol)ciselnikTyp.getSelectedItem()).getUzivKod();
		String _aktivita = ((TableRowCKodPol)ciselnikAktivita.getSelectedItem()).getUzivKod();
		String _forma = ((TableRowCKodPol)ciselnikForma.getSelectedItem()).getUzivKod();
	  String _platceDph = ((TableRowCKodPol)ciselnikPlatceDPH.getSelectedItem()).getUzivKod();
		String _ic = oKTextFieldIc.getText();
		String _dic = oKTextFieldDic.getText();
		String _zeme = ciselnikZeme.getSelectedItemOKbaseOne() instanceof TableRowCKodPol ? ((TableRowCKodPol)ciselnikZeme.getSelectedItemOKbaseOne()).getUzivKod() : null;
		if ("".equals(_zeme)) {
			_zeme = null;
		}
		if (_ic.equals("")) {
			_ic = null;
		}
	  if (_dic.equals("")) {
		 _dic = null;
	  }
		String _telefon = oKTextFieldTelefon.getText();
		if (_telefon.equals("")) {
			_telefon = null;
		}
		String _email = oKTextFieldEmail.getText();
		if (_email.equals("")) {
			_email = null;
		}
		String _web = oKTextFieldWeb.getText();
		if (_web.equals("")) {
			_web = null;
		}
		String _splPohlStr = splPohlField.getText();
		// An empty due-days text becomes null. Any other text is parsed as an Integer.
		Integer _splPohl = "".equals(_splPohlStr) ? null : new Integer(_splPohlStr);
		String _pozn = oKTextAreaPozn.getText();
		if (_pozn.equals("")) {
			_pozn = null;
		}
		// Only state 2 carries over the existing partner id into the new row. Every other state
		// builds the row with a null id.
		if (getStav() == 2) {
			kmenoveUdaje = new TableRowPartner(partner.getKmenoveUdaje().getPartnerId(), _nazev, _typ, _aktivita, _forma, _ic, _platceDph, _dic, _zeme, _telefon, _email, _web, _splPohl, _pozn);
		}
		else {
			kmenoveUdaje = new TableRowPartner(null, _nazev, _typ, _aktivita, _forma, _ic, _platceDph, _dic, _zeme, _telefon, _email, _web, _splPohl, _pozn);
		}
		// The new Partner takes the current TableData of each of the three tab tables, after the
		// validation loops above have removed their empty rows.
		Partner _partner = new Partner(kmenoveUdaje);
		_partner.setAdresy(panelAdresy.oKTable.getTableData());
		_partner.setKontakty(panelKontakty.oKTable.getTableData());
		_partner.setBUcty(panelBUcty.oKTable.getTableData());

		// The action code depends on the state: 1 gives 12, 2 gives 14, 4 gives 17. Any other
		// state, such as 3, gets an ObjectAkce carrying only -1.
		if (getStav() == 1) {
			return new ObjectAkce(12, _partner);
		}
		else if (getStav() == 2) {
			return new ObjectAkce(14, _partner);
		}
		else if (getStav() == 4) {
			return new ObjectAkce(17, _partner);
		}
		return new ObjectAkce(-1);
	}

	/**
	 * ActionTisk calls this before getVysledek so that the table checks run after editing in all
	 * three tabs has been stopped.
	 */
	public void stopEditaceTabulek() {
		 panelKontakty.stopEditaceTabulek();
		panelBUcty.stopEditaceTabulek();
		 panelAdresy.stopEditaceTabulek();
	}

	/**
	 * Code list 2 feeds the type combo and 3 the form combo, as in the constructor. All other
	 * lists go to the contacts tab. The current choice is saved as its toString text and selected
	 * again after the items are reloaded.
	 */
	public void updateCiselnik(CiselnikOKbaseOne c) {
		if (c.getHlavicka().getPrgId().intValue() == 2) {
			String vyber = ciselnikTyp.getSelectedItem().toString();
			ciselnikTyp.setData(c.getPolozky());
			ciselnikTyp.setSelectedItem(vyber);
		}
		else if (c.getHlavicka().getPrgId().intValue() == 3) {
			String vyber = ciselnikForma.getSelectedItem().toString();
			ciselnikForma.setData(c.getPolozky());
			ciselnikForma.setSelectedItem(vyber);
		}
		else {
			panelKontakty.updateCiselniku(c);
		}
	}

	/**
	 * In state 3 the stored partner is printed directly. In other states the form is validated
	 * first and the freshly built, unsaved Partner is printed, while a validation message is sent
	 * instead as action 1000. Both print paths fill the same four data keys and dispatch action
	 * 9000.
	 */
	public void ActionTisk() {
		if (getStav() == 3) {
			ObjektTisk ot = new ObjektTisk(ObjektTisk.PARTNER, ObjektTisk.DOKLAD);
			ot.addData("partnerKmen", partner.getKmenoveUdaje());
			ot.addData("adresySeznam", partner.getAdresy());
			ot.addData("kontaktySeznam", partner.getKontakty());
			ot.addData("bUctySeznam", partner.getBUcty());
			AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(9000, ot));
		}
		else {
			stopEditaceTabulek();
			Object vysledek = getVysledek();
			if (vysledek instanceof ObjectAkce) {
				Partner p = (Partner)((ObjectAkce)vysledek).getObject();
				ObjektTisk ot = new ObjektTisk(ObjektTisk.PARTNER, ObjektTisk.DOKLAD);
				ot.addData("partnerKmen", p.getKmenoveUdaje());
				ot.addData("adresySeznam", p.getAdresy());
				ot.addData("kontaktySeznam", p.getKontakty());
				ot.addData("bUctySeznam", p.getBUcty());
				AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(9000, ot));
			}
			else if (vysledek instanceof String) {
				AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000, vysledek));
			}
		}
	}

	/**
	 * Dispatches action 11 with a null payload.
	 */
	public void ActionNovy() {
		ObjectAkce ob = new ObjectAkce(11, null);
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
	}

	/**
	 * Dispatches action 18 with the current partner's header row.
	 */
	public void ActionZrus() {
		ObjectAkce ob = new ObjectAkce(18, partner.getKmenoveUdaje());
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
	}

	public boolean povolZrus() {
		return true;
	}

	/**
	 * Acts only when the incoming partner id equals the displayed one. Both ids must be non-null
	 * because longValue is called on them. Action 14 replaces the partner and reloads the fields
	 * and all three tabs. Action 18 goes to the header-row overload, so fireSetNezmeneny then runs
	 * twice.
	 */
	public void updatePartner(int akce, Partner p) {
		if (p.getKmenoveUdaje().getPartnerId().longValue() == partner.getKmenoveUdaje().getPartnerId().longValue()) {
			switch (akce) {
				case 14 :
					partner = p;
					setData();
					panelAdresy.setData(p.getAdresy());
					panelKontakty.setData(p.getKontakty());
					panelBUcty.setData(p.getBUcty());
					break;
				case 18 :
					updatePartner(akce, p.getKmenoveUdaje());
					break;
				default :
					break;
			}
			fireSetNezmeneny();
		}
	}

	/**
	 * For a matching id, action 18 dispatches action 1004 with this panel's frame. Any matching
	 * id, whatever the action, ends by calling fireSetNezmeneny.
	 */
	public void updatePartner(int akce, TableRowPartner p) {
		if (p.getPartnerId().longValue() == partner.getKmenoveUdaje().getPartnerId().longValue()) {
			switch (akce) {
				case 18 :
					ObjectAkce ob = new ObjectAkce(1004, this.frame);
					AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
					break;
				default :
					break;
			}
			fireSetNezmeneny();
		}
	}
}
