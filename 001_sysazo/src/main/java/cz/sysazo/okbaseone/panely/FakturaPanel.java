/*
 * Swing panel for editing a received or an issued invoice, built on DokladPanel. The constructor
 * reads the Faktura and decides from the posting date and the pairing references which fields get
 * locked. It then builds the layout in jbInit and fills the fields in setData. The unit parameter
 * getPouzitPrekn decides whether the header shows a predkontace combo or a synthetic/analytic
 * account field, and that choice sets where the opposite side of every journal item comes from.
 * getVysledek is the one path for validating and assembling: it checks the header, VAT, items and
 * payment fields in order and returns a message String at the first failure, after focusing the
 * offending component; otherwise it returns an ObjectAkce carrying a new Faktura. ActionTisk
 * reuses getVysledek to print unsaved data, and zmenaTextu and vypoctiDPH recompute item and VAT
 * amounts when the exchange rate or the VAT code changes.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.Faktura;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowDokladView;
import cz.sysazo.okbaseone.lib.InterfaceZmenaListener;
import cz.sysazo.okbaseone.lib.InterfaceZmenaPopupListener;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;
import cz.sysazo.okbaseone.panely.doklad.DokladPanelPlatebniPodminky;
import cz.sysazo.okbaseone.panely.doklad.DokladPanelUhradyCastky;
import cz.sysazo.okbaseone.panely.listenery.CPredkontaceListener;
import cz.sysazo.okbaseone.panely.listenery.CiselnikListener;
import cz.sysazo.okbaseone.reporty.ObjektTisk;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Iterator;

import javax.swing.JLabel;

import org.apache.log4j.Logger;

/**
 * Panel pro prijatou i vydanou fakturu
 * 
 */
public class FakturaPanel extends DokladPanel implements InterfaceAkce, InterfaceActionTiskni, InterfaceZmenaPopupListener, InterfaceZmenaListener, CPredkontaceListener, CiselnikListener
{
    // Logger
    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.FakturaPanel");
    // Komponenty panelu
    private OKComboOKbaseOne predkontaceCombo = new OKComboOKbaseOne();
    private JLabel predkontaceLabel = new JLabel();
    private JLabel ucetSALabel = new JLabel();
    /**
     * Default instance only; the data constructor replaces it with a FakturaPolozkyPanelSeznam
     * before jbInit puts it into the tab pane.
     */
    private DenikPanelSeznam polozkyPanel = new DenikPanelSeznam();
    private OKTextFieldPopupSAUcty ucetSAField = new OKTextFieldPopupSAUcty();
    /**
     * Predkontace rows for this document type, loaded in the constructor; setData and the
     * getPredkontaceMD/getPredkontaceDAL lookups search it.
     */
    private TableData dataPredkontace = new TableData();
    private OKTabbedPaneOKbaseOne tabbedPane = new OKTabbedPaneOKbaseOne();
    private UhrazujiciDokladyPanelSeznam uhrazujiciDokladyPanel = new UhrazujiciDokladyPanelSeznam();
    private DokladPanelUhradyCastky uhradyCastkyPanel = new DokladPanelUhradyCastky();
    private DokladPanelPlatebniPodminky platebniPodminkyPanel = new DokladPanelPlatebniPodminky();
    // Doklad je v uzamcenem obdobi
    private boolean jeZavreneObdobi = false;
    // Doklad je parovan s jinym dokladem
    private boolean jeParovan = false;

    /**
     * Konstruktor
     */
    public FakturaPanel()
    {
        // Builds the layout from the field-initialiser components; no setData call and no
        // listeners are attached here.
        jbInit();
    }

    /**
     * Konstruktor. UloZi ramec a data
     * @param _frame OKInternalFrameOKbaseOne
     * @param _data Faktura
     */
    public FakturaPanel(OKInternalFrameOKbaseOne _frame, Faktura _data)
    {
        // The parent stores the frame and the Faktura as data, so the lines below can read data as
        // well as _data.
        super(_frame, _data);

        // A closed period is judged only from the posting date of the stored document;
        // setJenCteni, setPovinnost and getVysledek all read the flag.
        jeZavreneObdobi = GlobalniData.isUzamceneObdobi(_data.getDoklad().getDUskut());
        // Paired means at least one of the two pairing references is set; the currency code and
        // the partner are then protected.
        jeParovan = _data.getDoklad().getPCMD() != null || _data.getDoklad().getPCDAL() != null;

        // Filters predkontace by the document type and the fixed key passed here; the combo below
        // is built on exactly this TableData, so the lookups in setData match what the combo
        // offers.
        dataPredkontace = GlobalniData.getCPredkontace(data.getDoklad().getTyp(), "F-PA");// Predkontace
        predkontaceCombo = new OKComboOKbaseOne(
           -103,
           dataPredkontace,
           false,
           true,
           false);

        // All components that jbInit adds (item panel, payments panel, account field, combo) must
        // exist before jbInit runs, otherwise the tabs and the grid would hold the discarded
        // default instances.
        polozkyPanel = new FakturaPolozkyPanelSeznam(_frame, this, _data);// Polozky musi byt pred jbInit()
        uhrazujiciDokladyPanel = new UhrazujiciDokladyPanelSeznam(_frame, _data.getUhrady());

        // The account field gets its boolean flag from the document direction: false for a
        // received invoice, true for an issued one.
        if (data.isPrijaty())
            ucetSAField = new OKTextFieldPopupSAUcty(false);
        else
            ucetSAField = new OKTextFieldPopupSAUcty(true);

        // Layout first, then setData, because setData writes into the components that jbInit has
        // placed and partly removed.
        jbInit();

        setData();

        // Listeners are attached only after setData has filled the fields.
        ucetSAField.addZmenaPopupListener(this);

        // Hands this panel to the currency-code component of the sum panel so that it can call
        // back into this invoice panel.
        getSoucetPanel().getKodKurzCM().setFAPanel(this);

        // Reakce na ztratu focusu pole kurzu
        getSoucetPanel().getKurzField().getKurzField().addFocusListener(new FakturaPanelPrepocetCastek(this));

        // Prepocita DPH
        uhradyCastkyPanel.getPrepoctiDPHTlacitko().addActionListener(new ActionListener()
        {
            // The recompute-VAT button on the payments tab runs vypoctiDPH, which also refreshes
            // the item amounts.
            public void actionPerformed(ActionEvent e)
            {
                vypoctiDPH();
            }
        });
    }

    /**
     * Inicializace panelu
     */
    private void jbInit()
    {

        // Fixed preferred size of the panel; the grid below places its components inside the
        // panels supplied by DokladPanel.
        this.setSize(new Dimension(691, 549));
        ucetSALabel.setText("Účet dodavatele synt. a anal.:");
        // Same label component, different text: the supplier account for received invoices and the
        // customer account for issued ones.
        if (data.isVydany())
            ucetSALabel.setText("Účet odběratele synt. a anal.:");
        predkontaceLabel.setText("Předkontace:");

        // Registered on every call of jbInit, so it is attached once per constructor.
        getOstatniPanel().getTextField().addFocusListener(new FakturaPanelDoplneniTextuPolozky(this));

        // The predkontace row (row 2) and the account row (row 3) are both added; the block at the
        // end removes one of the two pairs according to the unit parameter.
        getOstatniPanel().add(
           predkontaceLabel,
           new GridBagConstraints(
              0,
              2,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              new Insets(2, 2, 0, 2),
              0,
              0));
        // Spans two grid columns and fills horizontally, so the combo stretches next to its label.
        getOstatniPanel().add(
           predkontaceCombo,
           new GridBagConstraints(
              1,
              2,
              2,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              new Insets(2, 2, 0, 2),
              0,
              0));
        // The account field sits in column 2 anchored EAST, while its label spans columns 0–1 of
        // the same row.
        getOstatniPanel().add(
           ucetSAField,
           new GridBagConstraints(
              2,
              3,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              new Insets(2, 2, 0, 2),
              0,
              0));
        getOstatniPanel().add(
           ucetSALabel,
           new GridBagConstraints(
              0,
              3,
              2,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              new Insets(2, 2, 0, 2),
              0,
              0));
        // Tab order is items, payment terms, paid amounts, paying documents; getVysledek switches
        // to these tabs by component, not by index.
        tabbedPane.addTab("Položky", Ikony.I_POLOZKY, polozkyPanel);
        tabbedPane.addTab("Platební podmínky", Ikony.I_PLATEBNI_PODMINKY, platebniPodminkyPanel);
        tabbedPane.addTab("Uhrazeno", Ikony.I_UHRADY_CASTKY, uhradyCastkyPanel);
        tabbedPane.addTab("Úhrady", Ikony.I_UHRAZUJICI_DOKLADY, uhrazujiciDokladyPanel);
        // Row 5 across three columns with weight 1.0 in both directions, so the tab pane takes all
        // extra space of the main panel.
        getHlavniPanel().add(
           tabbedPane,
           new GridBagConstraints(
              0,
              5,
              3,
              1,
              1.0,
              1.0,
              GridBagConstraints.WEST,
              GridBagConstraints.BOTH,
              new Insets(2, 2, 2, 2),
              0,
              0));
        // "N" keeps the manual account field and drops the predkontace combo; any other value
        // keeps the combo and drops the account field, so only one of the two header inputs is
        // visible.
        if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn()))
        {
            getOstatniPanel().remove(predkontaceLabel);
            getOstatniPanel().remove(predkontaceCombo);
        }
        else
        {
            getOstatniPanel().remove(ucetSAField);
            getOstatniPanel().remove(ucetSALabel);
        }
        // Exchange-rate changes are observed only for foreign-currency documents; zmenaTextu then
        // recomputes the item amounts.
        if (data.isVCiziMene())
            getSoucetPanel().getKurzField().addZmenaListener(this);
    }

    /**
     * Nastaveni dat v panelu
     */
    private void setData()
    {
        // The original document row and journal; getVysledek later compares its own result against
        // data.getDoklad() to detect changes.
        TableRowDoklad d = data.getDoklad();
        TableData denik = data.getDenik();

        // Predkontace
        if (getStav() == 1 && dataPredkontace.getRowCount() > 0)
        {
            // In state 1 with predkontace available, the combo starts on an empty row, so the user
            // has to choose one before saving.
            predkontaceCombo.setSelectedItem(new TableRowCPredkontace());
        }
        else if (denik.getRowCount() > 0)
        {
            // The header account is read from the first journal row only: received invoices hold
            // it in getUsd/getUad, issued ones in getUsm/getUam, which is the side getVysledek
            // fills from the header.
            if (data.isPrijaty())
            { // Prijaty
                if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn()))
                {
                    // Without predkontace, the stored account of the first row goes straight into
                    // the account field.
                    ucetSAField.setSynteticky(((TableRowDenik)denik.getTableRow(0)).getUsd());
                    ucetSAField.setAnalyticky(((TableRowDenik)denik.getTableRow(0)).getUad());
                }
                else
                { // Vyuzivam-li predkontace
                    String synt = ((TableRowDenik)denik.getTableRow(0)).getUsd();
                    String anal = ((TableRowDenik)denik.getTableRow(0)).getUad();
                    // Looks for the first predkontace whose getUsd/getUad pair matches the stored
                    // account.
                    TableRowCPredkontace pred = getPredkontaceDAL(synt, anal);
                    // No matching predkontace: a blank row is created and, if both parts exist,
                    // its kod is their concatenation, for example "321" and "100" giving "321100",
                    // so the combo still shows something.
                    if (pred == null)
                    {
                        pred = new TableRowCPredkontace();
                        if (synt != null && anal != null)
                            pred.setKod(synt + anal);
                    }
                    // Selects by kod string, while state 1 above selects a row object.
                    predkontaceCombo.setSelectedItem(pred.getKod());
                }
            }
            else if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn()))
            { // Vydany - nepouziva se predkontace
                // Issued invoice without predkontace: the header account is the getUsm/getUam side
                // of the first row.
                ucetSAField.setSynteticky(((TableRowDenik)denik.getTableRow(0)).getUsm());
                ucetSAField.setAnalyticky(((TableRowDenik)denik.getTableRow(0)).getUam());
            }
            else
            { // Vyuzivam-li predkontace
                String synt = ((TableRowDenik)denik.getTableRow(0)).getUsm();
                String anal = ((TableRowDenik)denik.getTableRow(0)).getUam();
                // Mirror of the received case, matched on the getUsm/getUam side of the
                // predkontace.
                TableRowCPredkontace pred = getPredkontaceMD(synt, anal);
                if (pred == null)
                {
                    pred = new TableRowCPredkontace();
                    if (synt != null && anal != null)
                        pred.setKod(synt + anal);
                }
                predkontaceCombo.setSelectedItem(pred.getKod());
            }
        }
        // Uhradovy panel
        uhradyCastkyPanel.getPredepsanoField().setText(d.getPredPP());
        uhradyCastkyPanel.getPredepsanoCMField().setText(d.getPredPPCM());
        uhradyCastkyPanel.getUhrazenoField().setText(d.getZapl());
        uhradyCastkyPanel.getUhrazenoCMField().setText(d.getZaplCM());
        // The remaining amount is total minus paid, negated for issued invoices; for example total
        // 1000 and paid 400 gives 600, shown as -600 on an issued invoice.
        double zbyva = d.getCastka() - d.getZapl();
        double zbyvaCM = d.getCastkaCM() - d.getZaplCM();
        if (data.isVydany())
        {
            zbyva = -zbyva;
            zbyvaCM = -zbyvaCM;
        }
        uhradyCastkyPanel.getzbyvaUhraditField().setText(new Double(zbyva));
        uhradyCastkyPanel.getZbyvaUhraditCMField().setText(new Double(zbyvaCM));

        // Platebni podminky panel
        platebniPodminkyPanel.getBudeHrazenoCombo().setSelectedItem(d.getHrazeno());
        // Cleared first so the VAT code stays empty unless the unit tracks VAT or has the
        // tax-identification flag set.
        uhradyCastkyPanel.getKodDPHCombo().setSelectedItem(null);
        if ("A".equalsIgnoreCase(GlobalniData.getParamUJ().getSledujDPH())
           || "A".equalsIgnoreCase(GlobalniData.getParamUJ().getOsoIdDan()))
        {
            // The stored VAT code is an Integer, while the combo is selected by its String form,
            // so it is converted; null stays null.
            uhradyCastkyPanel.getKodDPHCombo().setSelectedItem(d.getKodDPH() == null ? null : d.getKodDPH().toString());
            uhradyCastkyPanel.getDPHField().setText(d.getCastkaDPH());
        }
        platebniPodminkyPanel.getKsCombo().setSelectedItem(d.getKS());
        platebniPodminkyPanel.getFormaPlatbyCombo().setSelectedItem(d.getFormaPlat());
    }

    /**
     * Nastaveni editacni povinnosti komponent podle stavu dat, jen ke cteni
     * @param cti boolean. Povinnost
     */
    public void setJenCteni(boolean cti)
    {
        // The parent handles the common fields; the rules below add invoice-specific locks on top.
        super.setJenCteni(cti);

        // Outside state 2 the payment fields are always locked, whatever the value of cti.
        if (getStav() != 2)
        {
            uhradyCastkyPanel.getDatumPPField().setJenCteni(true);
            uhradyCastkyPanel.getPredepsanoField().setJenCteni(true);
            uhradyCastkyPanel.getPredepsanoCMField().setJenCteni(true);
            uhradyCastkyPanel.getUhrazenoField().setJenCteni(true);
            uhradyCastkyPanel.getUhrazenoCMField().setJenCteni(true);
        }
        else
        {
            // Pole, ktera se nemohou opravovat
            if (jeZavreneObdobi)
            { // Je zavrene obdobi
                getHlavickaPanel().getDatumUskutecneniField().setJenCteni(true);
                getSoucetPanel().getKurzField().setJenCteni(true);
                getPartnerPanel().getPartnerField().setJenCteni(true);
                uhradyCastkyPanel.getKodDPHCombo().setJenCteni(true);
                uhradyCastkyPanel.getDPHField().setJenCteni(true);
                uhradyCastkyPanel.getPrepoctiDPHTlacitko().setPristupny(false);
                predkontaceCombo.setJenCteni(true);
                ucetSAField.setJenCteni(true);
            }
            // A paired document keeps its currency code fixed.
            if (jeParovan)
            { // Je navazan s jinym dokladem
                getSoucetPanel().getKodCMCombo().setJenCteni(true);
            }
        }

        // The remaining-amount fields and the paying-documents list are always read only, even
        // when cti is false, because setData computes them and nothing in this class reads them
        // back.
        uhradyCastkyPanel.getzbyvaUhraditField().setJenCteni(true);
        uhradyCastkyPanel.getZbyvaUhraditCMField().setJenCteni(true);
        uhrazujiciDokladyPanel.setJenCteni(true);
    }

    // Setry pro komponenty
    public void setPovinnost(boolean p)
    {
        // Mandatory flags follow p; in state 2 the closed-period and pairing rules then override
        // them with false.
        super.setPovinnost(p);
        predkontaceCombo.setPovinny(p);
        ucetSAField.setPovinnost(p);
        polozkyPanel.setPovinnost(p);
        uhradyCastkyPanel.getDPHField().setPovinny(p);
        platebniPodminkyPanel.getBudeHrazenoCombo().setPovinny(p);
        if (getStav() == 2)
        {
            uhradyCastkyPanel.getPredepsanoField().setPovinny(p);
            uhradyCastkyPanel.getPredepsanoCMField().setPovinny(p);
            uhradyCastkyPanel.getUhrazenoField().setPovinny(p);
            uhradyCastkyPanel.getUhrazenoCMField().setPovinny(p);
            // Fields that setJenCteni locks in a closed period are made optional here, so the
            // mandatory check cannot block them.
            if (jeZavreneObdobi)
            {
                getHlavickaPanel().getDatumUskutecneniField().setPovinny(false);
                getSoucetPanel().getKurzField().setPovinny(false);
                uhradyCastkyPanel.getDPHField().setPovinny(false);
                predkontaceCombo.setPovinny(false);
                ucetSAField.setPovinnost(false);
            }
            if (jeParovan)
                getSoucetPanel().getKodCMCombo().setPovinny(false);
        }
    }

    // Getry uctu synteticky a analyticky
    public String getUsText()
    {
        // Synthetic part of the header account; null when the field is empty, which getVysledek
        // reports as missing.
        return ucetSAField.getSynteticky();
    }

    public String getUaText()
    {
        return ucetSAField.getAnalyticky();
    }

    // Zastaveni editace tabulky
    public void stopEditaceTabulek()
    {
        // Commits any cell still being edited in the item table, so getVysledek sees the typed
        // value.
        polozkyPanel.stopEditaceTabulek();
    }

    /**
     * Validates the whole form and assembles the result: it returns a String message for the first
     * problem found, after focusing the field or table cell concerned, or an ObjectAkce with code
     * 95 (state 1), 98 (state 2) or -1 with a new Faktura. It has side effects even when it fails
     * later: it removes empty item rows, fills their opposite account side and recomputes
     * foreign-currency amounts.
     */
    public Object getVysledek()
    {
        Object superVysledek = super.getVysledek();
        // Any result from the parent other than a TableRowDoklad is passed through unchanged.
        if (!(superVysledek instanceof TableRowDoklad))
            return superVysledek; // Vysledek predka, ktery neni doklad
        TableRowDoklad doklad = (TableRowDoklad)superVysledek;
        // The 16-character limit applies only to received invoices; for issued ones the VS is
        // later overwritten with the full document number.
        if (data.isPrijaty() && getOstatniPanel().getVsField().getText().length() > 16)
        {
            getOstatniPanel().getVsField().requestFocusInWindow();
            return "Variabilní symbol je moc dlouvý. Prosím zadejte max. 16 znaků";
        }
        // Kontrola vyplneno predkontace podvojneho uctovani
        String synt = null;
        String anal = null;
        // With predkontace the selection must be a real predkontace row; text that does not
        // resolve to a TableRowCPredkontace is refused.
        if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn()))
        {
            if (!(predkontaceCombo.getSelectedItemOKbaseOne() instanceof TableRowCPredkontace))
            {
                predkontaceCombo.requestFocusInWindow();
                return "Prosím zadejte předkontaci";
            }

            // The header account for the items' opposite side comes from getUsd/getUad of the
            // predkontace for received invoices and from getUsm/getUam for issued ones; synt and
            // anal are kept for the item loop below.
            if (data.isPrijaty())
            {
                synt = ((TableRowCPredkontace)predkontaceCombo.getSelectedItemOKbaseOne()).getUsd();
                anal = ((TableRowCPredkontace)predkontaceCombo.getSelectedItemOKbaseOne()).getUad();
            }
            else
            {
                synt = ((TableRowCPredkontace)predkontaceCombo.getSelectedItemOKbaseOne()).getUsm();
                anal = ((TableRowCPredkontace)predkontaceCombo.getSelectedItemOKbaseOne()).getUam();
            }
            // The chosen account must pass jePlatnyUcetSA; the message names the side the invoice
            // direction needs.
            if (!GlobalniData.jePlatnyUcetSA(synt, anal))
            {
                predkontaceCombo.requestFocusInWindow();
                if (data.isPrijaty())
                    return "Zadanou předkontaci nelze použít protože nemá vyplněn platný účet na straně DAL";
                else
                    return "Zadanou předkontaci nelze použít protože nemá vyplněn platný účet na straně MD";
            }
        }
        else
        {
            // Manual mode: both parts must be present and pass jePlatnyUcetSA; synt and anal stay
            // null here, and the item loop then reads the account field directly.
            if (null == ucetSAField.getSynteticky())
            {
                ucetSAField.getSyntetickyField().requestFocusInWindow();
                return "Prosím zadejte syntetický účet";
            }
            if (null == ucetSAField.getAnalyticky())
            {
                ucetSAField.getAnalytickyField().requestFocusInWindow();
                return "Prosím zadejte analytický účet";
            }
            if (!GlobalniData.jePlatnyUcetSA(ucetSAField.getSynteticky(), ucetSAField.getAnalyticky()))
            {
                ucetSAField.getSyntetickyField().requestFocusInWindow();
                return "Tento účet není v účetním rozvrhu";
            }
        }
        // Kontrola DPH
        if ("A".equalsIgnoreCase(GlobalniData.getParamUJ().getSledujDPH()) && !jeZavreneObdobi)
        {
            // A VAT code that has a user code must be numeric, because vypoctiDPH and the save
            // path below parse it as an integer.
            if (((TableRowCKodPol)uhradyCastkyPanel.getKodDPHCombo().getSelectedItemOKbaseOne()).getUzivKod() != null
               && !OKFceOKbaseOne.isInteger(((TableRowCKodPol)uhradyCastkyPanel
                  .getKodDPHCombo()
                  .getSelectedItemOKbaseOne())
                  .getUzivKod()))
            {
                tabbedPane.setSelectedComponent(uhradyCastkyPanel);
                uhradyCastkyPanel.getKodDPHCombo().requestFocusInWindow();
                return "Vybraný kód DPH nelze použít, protože to není číslo";
            }
            else if ("".equals(uhradyCastkyPanel.getDPHField().getText()))
            {
                tabbedPane.setSelectedComponent(uhradyCastkyPanel);
                uhradyCastkyPanel.getDPHField().requestFocusInWindow();
                return "Prosím zadejte částku DPH";
            }
            else if (
               !OKFceOKbaseOne.isDouble(uhradyCastkyPanel.getDPHField().getText())
                  || !OKFceOKbaseOne.isCisloXteckaY(
                     uhradyCastkyPanel.getDPHField().getText(),
                     9,
                     2))
            {
                tabbedPane.setSelectedComponent(uhradyCastkyPanel);
                uhradyCastkyPanel.getDPHField().requestFocusInWindow();
                return "Špatný formát částky DPH (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
            }
            else if (
               Double.parseDouble(uhradyCastkyPanel.getDPHField().getText()) <= 0
                  || Double.parseDouble(uhradyCastkyPanel.getDPHField().getText())
                     > Math.abs(Double.parseDouble(getSoucetPanel().getCastkaField().getText())))
            {
                tabbedPane.setSelectedComponent(uhradyCastkyPanel);
                uhradyCastkyPanel.getDPHField().requestFocusInWindow();
                return "Částka DPH musí být větší než 0 a menší nebo rovna absolutní hodnotě celkové částky";
            }
        }
        // Read once for the loop; the fill step later in the loop re-reads the parameter and tests
        // for "N".
        boolean predkn = "A".equals(GlobalniData.getParamUJ().getPouzitPrekn());
        double suma = 0;
        double sumaCM = 0;
        // The loop works on the live table data of the item panel, so removing rows and setting
        // accounts here changes what the table shows.
        TableData polozky = polozkyPanel.oKTable.getTableData();
        for (int i = 0; i < polozky.getRowCount(); i++)
        {
            TableRowDenik radek = (TableRowDenik)polozky.getTableRow(i);
            if (radek.isPrazdny())
            {
                // Empty rows are dropped in place and i is stepped back, so the row that shifts
                // into this index is checked next; for example, in [A, empty, B] B moves to index
                // 1 and is visited after the decrement.
                polozky.removeTableRow(i);
                polozkyPanel.oKTable.setTableData(polozkyPanel.oKTable.getTableData()); // obnovim tabulku
                i--;
                continue;
            }
            // A missing amount focuses column 2 and a zero amount focuses column 1; every later
            // check on the row assumes a non-zero amount.
            if (radek.getCastka() == null)
            {
                polozkyPanel.editujBunku(i, 2);
                return "Prosím zadejte částku";
            }
            else if (radek.getCastka().doubleValue() == 0)
            {
                polozkyPanel.editujBunku(i, 1);
                return "Částka nesmí být 0";
            }
            // The foreign-currency amount is required and non-zero only on foreign-currency
            // documents; otherwise it is set to 0 further down.
            if (data.isVCiziMene())
            {
                if (radek.getCastkaCM() == null)
                {
                    polozkyPanel.editujBunku(i, 1);
                    return "Prosím zadejte částku CM";
                }
                else if (radek.getCastkaCM().doubleValue() == 0)
                {
                    polozkyPanel.editujBunku(i, 1);
                    return "Částka CM nesmí být 0";
                }
            }
            // On a credit note a positive amount is refused; zero was already refused above, so
            // the accepted amounts are negative.
            if (data.isDobropis() && radek.getCastka() > 0)
            {
                polozkyPanel.editujBunku(i, 2);
                return "Částka u dobropisu musí být záporná";
            }
            else if (data.isDobropis() && radek.getCastkaCM() > 0)
            {
                polozkyPanel.editujBunku(i, 1);
                return "Částka CM u dobropisu musí být záporná";
            }
            // Each item carries its own side: getUsm/getUam for received invoices and
            // getUsd/getUad for issued ones. It is checked in column 3 with predkontace and in
            // column 4 without.
            if (data.isPrijaty())
            { //Prijaty
                if (predkn)
                {
                    if ((radek.getUsm() == null))
                    {
                        polozkyPanel.editujBunku(i, 3);
                        return "Prosím zadejte předkontaci s vyplněným syntetickým účtem na straně MD";
                    }
                    else if ((radek.getUam() == null))
                    {
                        polozkyPanel.editujBunku(i, 3);
                        return "Prosím zadejte předkontaci s vyplněným analytickým účtem na straně MD";
                    }
                    else if (!GlobalniData.jePlatnyUcetSA(radek.getUsm(), radek.getUam()))
                    {
                        polozkyPanel.editujBunku(i, 3);
                        return "Prosím zadejte předkontaci s platným účtem na straně MD";
                    }
                }
                else
                {
                    if ((radek.getUsm() == null))
                    {
                        polozkyPanel.editujBunku(i, 4);
                        return "Prosím zadejte syntetický účet";
                    }
                    else if ((radek.getUam() == null))
                    {
                        polozkyPanel.editujBunku(i, 4);
                        return "Prosím zadejte analytický účet";
                    }
                    else if (!GlobalniData.jePlatnyUcetSA(radek.getUsm(), radek.getUam()))
                    {
                        polozkyPanel.editujBunku(i, 4);
                        return "Tento účet není v účetním rozvrhu nebo není platný";
                    }
                }
            }
            else
            {
                if (predkn)
                {
                    if ((radek.getUsd() == null))
                    {
                        polozkyPanel.editujBunku(i, 3);
                        return "Prosím zadejte předkontaci s vyplněným syntetickým účtem na straně DAL";
                    }
                    else if ((radek.getUad() == null))
                    {
                        polozkyPanel.editujBunku(i, 3);
                        return "Prosím zadejte předkontaci s vyplněným analytickým účtem na straně DAL";
                    }
                    else if (!GlobalniData.jePlatnyUcetSA(radek.getUsd(), radek.getUad()))
                    {
                        polozkyPanel.editujBunku(i, 3);
                        return "Prosím zadejte předkontaci s platným účtem na straně DAL";
                    }
                }
                else
                {
                    if ((radek.getUsd() == null))
                    {
                        polozkyPanel.editujBunku(i, 4);
                        return "Prosím zadejte syntetický účet";
                    }
                    else if ((radek.getUad() == null))
                    {
                        polozkyPanel.editujBunku(i, 4);
                        return "Prosím zadejte analytický účet";
                    }
                    else if (!GlobalniData.jePlatnyUcetSA(radek.getUsd(), radek.getUad()))
                    {
                        polozkyPanel.editujBunku(i, 4);
                        return "Tento účet není v účetním rozvrhu nebo není platný";
                    }
                }
            }
            // Konec kontroly predkontace
            // Naplnim druhou stranu polozky uctem z hlavicky dokladu
            if (data.isPrijaty())
            {
                if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn()))
                {
                    radek.setUsd(ucetSAField.getSynteticky());
                    radek.setUad(ucetSAField.getAnalyticky());
                }
                else
                {
                    radek.setUsd(synt);
                    radek.setUad(anal);
                }
            }
            else
            {
                if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn()))
                {
                    radek.setUsm(ucetSAField.getSynteticky());
                    radek.setUam(ucetSAField.getAnalyticky());
                }
                else
                {
                    radek.setUsm(synt);
                    radek.setUam(anal);
                }
            }
            // Kontrola textu polozky
            if ((radek.getText() != null) && (radek.getText().length() > 64))
            {
                polozkyPanel.editujBunku(i, 0);
                tabbedPane.setSelectedComponent(polozkyPanel);
                polozkyPanel.oKTable.setSelectedRow(i);
                return "Text je moc dlouhý. Zadejte prosím max. 64 znaků";
            }
            // Pokud je jine nez kc, tak zkontroluji, zda je dany ucet pouzitelny s danou menou
            if (!data.isVCiziMene())
                radek.setCastkaCM(new Double(0));
            else
            {
                // Checks the document currency against all four account parts of the finished
                // item; the rejecting results choose a message and a focus target depending on
                // direction and predkontace mode.
                int lze =
                   GlobalniData.lzeUctovatCM(
                      doklad.getKodCM(),
                      radek.getUsm(),
                      radek.getUam(),
                      radek.getUsd(),
                      radek.getUad());
                // Result 10001 focuses the item's account column; the message wording depends on
                // the invoice direction.
                if (lze == 10001)
                {
                    if (predkn)
                    {
                        polozkyPanel.editujBunku(i, 3);
                        if (data.isVydany())
                            return "Doklad nelze zaúčtovat. Účet předkontace na straně DAL i účet předkontace položek na straně MD jsou v CZK";
                        else
                            return "Doklad nelze zaúčtovat. Účet předkontace na straně MD i účet předkontace položek na straně DAL jsou v CZK";
                    }
                    else
                    {
                        polozkyPanel.editujBunku(i, 4);
                        if (data.isVydany())
                            return "Doklad nelze zaúčtovat. Účet odběratele i účet výnosů jsou v CZK";
                        if (data.isPrijaty())
                            return "Doklad nelze zaúčtovat. Účet dodavatele i účet nákladů jsou v CZK";
                    }
                }
                else if (lze == 10003)
                {
                    if (data.isVydany())
                    {
                        if (predkn)
                        {
                            predkontaceCombo.requestFocusInWindow();
                            return "Doklad nelze zaúčtovat. Účet předkontace na straně DAL je v jiné CM";
                        }
                        else
                        {
                            ucetSAField.getSyntetickyField().requestFocusInWindow();
                            return "Doklad nelze zaúčtovat. Tento účet je v jiné CM";
                        }
                    }
                    else
                    {
                        if (predkn)
                        {
                            polozkyPanel.editujBunku(i, 3);
                            return "Doklad nelze zaúčtovat. Účet předkontace na straně DAL je v jiné CM";
                        }
                        else
                        {
                            polozkyPanel.editujBunku(i, 4);
                            return "Doklad nelze zaúčtovat. Tento účet je v jiné CM";
                        }
                    }
                }
                else if (lze == 10002)
                {
                    if (data.isVydany())
                    {
                        if (predkn)
                        {
                            polozkyPanel.editujBunku(i, 3);
                            return "Doklad nelze zaúčtovat. Účet předkontace na straně MD je v jiné CM";
                        }
                        else
                        {
                            polozkyPanel.editujBunku(i, 4);
                            return "Doklad nelze zaúčtovat. Tento účet je v jiné CM";
                        }
                    }
                    else
                    {
                        if (predkn)
                        {
                            predkontaceCombo.requestFocusInWindow();
                            return "Doklad nelze zaúčtovat. Účet předkontace na straně MD je v jiné CM";
                        }
                        else
                        {
                            ucetSAField.getSyntetickyField().requestFocusInWindow();
                            return "Doklad nelze zaúčtovat. Tento účet je v jiné CM";
                        }
                    }
                }
                // The domestic amount is always recomputed as rate × foreign amount, replacing
                // what was typed; for example rate 25.5 and 100 in the currency give 2550.
                radek.setCastka(new Double(doklad.getKurz().doubleValue() * radek.getCastkaCM().doubleValue()));
            }
            // Totals are taken from the final item amounts after the recomputation.
            suma += radek.getCastka();
            sumaCM += radek.getCastkaCM();
        }
        // 9.9999999999E08 is 999 999 999.99; an out-of-range total is written into the sum field
        // and focused, so the user sees the value that caused the refusal.
        if (data.isVCiziMene() && (sumaCM > 9.9999999999E08 || sumaCM < -9.9999999999E08))
        {
            getSoucetPanel().getCastkaCMField().setText(new Double(sumaCM));
            getSoucetPanel().getCastkaCMField().requestFocusInWindow();
            return "Nelze uložit tak velkou částku CM (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
        }
        if (suma > 9.9999999999E08 || suma < -9.9999999999E08)
        {
            getSoucetPanel().getCastkaField().setText(new Double(suma));
            getSoucetPanel().getCastkaField().requestFocusInWindow();
            return "Nelze uložit tak velkou částku (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
        }
        // The header totals always come from the item sums, not from what the sum panel showed.
        doklad.setCastka(new Double(suma));
        doklad.setCastkaCM(new Double(sumaCM));
        // Kontrola uhradoveho panele
        if (getStav() == 2)
        {
            if ("".equals(uhradyCastkyPanel.getUhrazenoField().getText()))
            {
                uhradyCastkyPanel.getUhrazenoField().requestFocusInWindow();
                tabbedPane.setSelectedComponent(uhradyCastkyPanel);
                return "Prosím zadejte uhrazeno";
            }
            else if (
               !OKFceOKbaseOne.isDouble(uhradyCastkyPanel.getUhrazenoField().getText())
                  || !OKFceOKbaseOne.isCisloXteckaY(
                     uhradyCastkyPanel.getUhrazenoField().getText(),
                     9,
                     2))
            {
                uhradyCastkyPanel.getUhrazenoField().requestFocusInWindow();
                tabbedPane.setSelectedComponent(uhradyCastkyPanel);
                return "Špatný formát uhrazeno (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
            }
            if ("".equals(uhradyCastkyPanel.getUhrazenoCMField().getText()))
            {
                uhradyCastkyPanel.getUhrazenoCMField().requestFocusInWindow();
                tabbedPane.setSelectedComponent(uhradyCastkyPanel);
                return "Prosím zadejte uhrazeno CM";
            }
            else if (
               !OKFceOKbaseOne.isDouble(uhradyCastkyPanel.getUhrazenoCMField().getText())
                  || !OKFceOKbaseOne.isCisloXteckaY(
                     uhradyCastkyPanel.getUhrazenoCMField().getText(),
                     9,
                     2))
            {
                uhradyCastkyPanel.getUhrazenoCMField().requestFocusInWindow();
                tabbedPane.setSelectedComponent(uhradyCastkyPanel);
                return "Špatný formát uhrazeno CM (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
            }
            // The PP date may be left empty, but text that does not parse into a date is refused.
            if (!"".equals(uhradyCastkyPanel.getDatumPPField().getText())
               && uhradyCastkyPanel.getDatumPPField().getDatum() == null)
            {
                uhradyCastkyPanel.getDatumPPField().requestFocusInWindow();
                tabbedPane.setSelectedComponent(uhradyCastkyPanel);
                return "Špatný formát data PP";
            }
            if ("".equals(uhradyCastkyPanel.getPredepsanoField().getText()))
            {
                uhradyCastkyPanel.getPredepsanoField().requestFocusInWindow();
                tabbedPane.setSelectedComponent(uhradyCastkyPanel);
                return "Prosím zadejte předepsáno";
            }
            else if (
               !OKFceOKbaseOne.isDouble(uhradyCastkyPanel.getPredepsanoField().getText())
                  || !OKFceOKbaseOne.isCisloXteckaY(
                     uhradyCastkyPanel.getPredepsanoField().getText(),
                     9,
                     2))
            {
                uhradyCastkyPanel.getPredepsanoField().requestFocusInWindow();
                tabbedPane.setSelectedComponent(uhradyCastkyPanel);
                return "Špatný formát předepsáno (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
            }
            if ("".equals(uhradyCastkyPanel.getPredepsanoCMField().getText()))
            {
                uhradyCastkyPanel.getPredepsanoCMField().requestFocusInWindow();
                tabbedPane.setSelectedComponent(uhradyCastkyPanel);
                return "Prosím zadejte předepsáno CM";
            }
            else if (
               !OKFceOKbaseOne.isDouble(uhradyCastkyPanel.getPredepsanoCMField().getText())
                  || !OKFceOKbaseOne.isCisloXteckaY(
                     uhradyCastkyPanel.getPredepsanoCMField().getText(),
                     9,
                     2))
            {
                uhradyCastkyPanel.getPredepsanoCMField().requestFocusInWindow();
                tabbedPane.setSelectedComponent(uhradyCastkyPanel);
                return "Špatný formát předepsáno CM (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
            }
            // Values are parsed only after all five payment checks have passed, so new Double
            // cannot fail on text that isDouble refused.
            doklad.setDPP(uhradyCastkyPanel.getDatumPPField().getDatum());
            doklad.setPredPP(new Double(uhradyCastkyPanel.getPredepsanoField().getText()));
            doklad.setPredPPCM(new Double(uhradyCastkyPanel.getPredepsanoCMField().getText()));
            doklad.setZapl(new Double(uhradyCastkyPanel.getUhrazenoField().getText()));
            doklad.setZaplCM(new Double(uhradyCastkyPanel.getUhrazenoCMField().getText()));
            // Upozorneni at zkontroluje kurs při zmene kodu CM
            if ((data.getDoklad().getKodCM() != null
               && doklad.getKodCM() != null
               && !doklad.getKodCM().equals(data.getDoklad().getKodCM()))
               || (data.getDoklad().getKodCM() == null && doklad.getKodCM() != null)
               || (data.getDoklad().getKodCM() != null && doklad.getKodCM() == null))
            {
                if (!OKFceOKbaseOne.isDotazANO_NE(
                   this,
                   "Opravdu si přejete změnit kód CM?\nPokud ano, nezapomeňte zkontrolovat nebo opravit kurz.",
                   "Upozornění"))
                {
                    getSoucetPanel().getKurzField().requestFocusInWindow();
                    return "Opravdu si přejete změnit kód CM? Pokud ano, nezapomeňte zkontrolovat nebo opravit kurz";
                }
            }
        }
        // In a closed period the partner always reverts to the stored one, whatever the field
        // holds.
        if (jeZavreneObdobi)
        {
            doklad.setPartnerId(data.getDoklad().getPartnerId());
        }
        if (jeParovan)
        {
            // Upozorneni pri zmene partnera parovaneho dokladu
            if (((data.getDoklad().getPartnerId() != null
               && doklad.getPartnerId() != null
               && data.getDoklad().getPartnerId().longValue() != doklad.getPartnerId().longValue())
               || (data.getDoklad().getPartnerId() == null && doklad.getPartnerId() != null)
               || (data.getDoklad().getPartnerId() != null && doklad.getPartnerId() == null))
               && !OKFceOKbaseOne.isDotazANO_NE(
                  this,
                  "Opravdu si přejete změnit partnera?\nPokud ano, vezměte prosím na vědomí, že doklad je již párován s jinými doklady.",
                  "Upozornění"))
            {
                getPartnerPanel().getPartnerField().requestFocusInWindow();
                return "Opravdu si přejete změnit partnera?\nPokud ano, vezměte prosím na vědomí, že doklad je již párován s jinými doklady.";
            }
        }
        // Three VAT cases: tracked in an open period takes the fields, tracked in a closed period
        // keeps the stored values, untracked clears the code and sets the amount to 0.
        if ("A".equalsIgnoreCase(GlobalniData.getParamUJ().getSledujDPH()))
        {
            if (!jeZavreneObdobi)
            {
                String uzivKodDPH =
                   ((TableRowCKodPol)uhradyCastkyPanel.getKodDPHCombo().getSelectedItemOKbaseOne()).getUzivKod();
                // The user code was checked as numeric above, so new Integer gets a number here; a
                // null code stays null.
                doklad.setKodDPH(uzivKodDPH == null ? null : new Integer(uzivKodDPH));
                doklad.setCastkaDPH(new Double(uhradyCastkyPanel.getDPHField().getText()));
            }
            else
            {
                doklad.setKodDPH(data.getDoklad().getKodDPH());// Zachovam
                doklad.setCastkaDPH(data.getDoklad().getCastkaDPH());// puvodni
            }
        }
        else
        {
            doklad.setKodDPH(null);
            doklad.setCastkaDPH(new Double(0));
        }
        // Platebni podminky
        doklad.setHrazeno(
           ((TableRowCKodPol)platebniPodminkyPanel.getBudeHrazenoCombo().getSelectedItemOKbaseOne()).getUzivKod());
        doklad.setKS(
           ((TableRowCKodPol)platebniPodminkyPanel.getKsCombo().getSelectedItemOKbaseOne()).getUzivKod());
        doklad.setFormaPlat(
           ((TableRowCKodPol)platebniPodminkyPanel.getFormaPlatbyCombo().getSelectedItemOKbaseOne()).getUzivKod());
        // Textovy popis dokladu
        if ("".equals(getTextField().getText()) && polozkyPanel.oKTable.getTableData().getArray().length > 0)
        {
            doklad.setText(((TableRowDenik)polozkyPanel.oKTable.getTableData().getArray()[0]).getText());// Vezme prvni polozku z deniku
        }
        // Issued invoices use the full document number as VS and drop the bank account; received
        // ones store the typed VS or null when empty.
        if (data.isVydany())
        {
            // uzamcene pole u vydanych dokladu
            doklad.setBUcetId(null);
            doklad.setVS(doklad.getUplneCislo());
        }
        else if ("".equals(getOstatniPanel().getVsField().getText()))
        {
            doklad.setVS(null);
        }
        else
        {
            doklad.setVS(getOstatniPanel().getVsField().getText());
        }
        Faktura vysledek = new Faktura();
        vysledek.setDoklad(doklad);
        vysledek.setDenik(polozky);
        // Pro kontrolu partnera pri tisku
        vysledek.setPartner((Partner)getPartnerPanel().getPartnerField().getOdkaz());
        // In state 1 the number is compared with the server's maximum for the series and period
        // plus one; for example, with maximum 41 and the field at 40, the field becomes 42 and the
        // save stops, so the user has to confirm again. Nothing is checked when the server does
        // not return an Integer.
        if (getStav() == 1)
        {
            Object ob =
               AplikaceGUIOKbaseOne.getServer().getMaxCisloDokladu(doklad.getRada(), doklad.getObdobi());
            if (ob instanceof Integer)
            {
                int noveCislo = ((Integer)ob).intValue() + 1;
                if (noveCislo != doklad.getCislo().intValue())
                {
                    OKFceOKbaseOne.getInfoOkno(
                       this,
                       "Dané číslo dokladu už v databázi existuje, bude změněno na unikátní.",
                                       "Upozornění");
                    getHlavickaPanel().getCisloField().setText("" + noveCislo);
                    return "Číslo dokladu bylo změněno na unikátní";
                }
            }
        }
        // The action code tells the caller whether the result was built in state 1 or state 2.
        if (getStav() == 1)
            return new ObjectAkce(95, vysledek);
        else if (getStav() == 2)
            return new ObjectAkce(98, vysledek);
        else
            return new ObjectAkce(-1);
    }

    /**
     * Slouzi k prepoctu kurzu mezi cizi menou a CZK.
     * Pro dialog se zmenou kurzu.
     * @param c Component
     */
    public void zmenaTextu(Component c)
    {
        if (c.equals(getSoucetPanel().getKurzField()))
            polozkyPanel.prepoctiCastkyDeniku();
    }

    /** Po ztrate focusu doplni text dokladu do prazdneho textu polozky */
    final void textField_focusLost(FocusEvent e)
    {
        // Copies the header text into an item only when the header text is not empty and items
        // exist.
        Object[] polozky = polozkyPanel.oKTable.getTableData().getArray();
        // Pokud je zadano
        if (!"".equals(getTextField().getText()) && polozky.length > 0)
        {
            // Nejprve polozka s poradim 1 bez textu
            for (int i = 0; i < polozky.length; i++)
            {
                // The row with order 1 and no text wins; only one row is filled, and the table is
                // repainted to show it.
                if (((TableRowDenik)polozky[i]).getPoradi().intValue() == 1
                   && ((TableRowDenik)polozky[i]).getText() == null)
                {
                    ((TableRowDenik)polozky[i]).setText(getTextField().getText());
                    polozkyPanel.oKTable.repaintTable();
                    return;
                }
            }
            // Jinak prvni polozka, pokud nema text
            if (((TableRowDenik)polozky[0]).getText() == null)
            {
                ((TableRowDenik)polozky[0]).setText(getTextField().getText());
                polozkyPanel.oKTable.repaintTable();
            }
        }
    }

    /**
    * Update dat v ciselniku
    * @param akce int.
    * @param _data Data.
    */
    public void updateCPredkontace(int akce, TableRowCPredkontace _data)
    {
        // Action 153 adds the new predkontace to the header combo; every action is forwarded to
        // the item panel, which keeps its own list.
        if (akce == 153)
            predkontaceCombo.addItem(_data);
        polozkyPanel.updateCPredkontace(akce, _data);
    }

    // Pri zmene uctu v popup textboxu oznaci vsechny polozky jako opravene
    public void zmenaTextuPopup(java.awt.Component c, Object _data)
    {
        // The parent handles the change first; then a change of the header account marks every
        // item row as modified, because getVysledek copies that account into each item's opposite
        // side.
        super.zmenaTextuPopup(c, _data);
        if (c.equals(ucetSAField))
        {
            // Menic popup textboxu
            for (int i = 0; i < polozkyPanel.getTableData().getRowCount(); i++)
                polozkyPanel.getTableData().getTableRow(i).setOpraveno();
        }
    }

    // CiselnikListener
    public void updateCiselnik(CiselnikOKbaseOne c)
    {
        // Code-list updates concern only the item panel.
        polozkyPanel.updateCiselnik(c);
    }

    /** Tlaci doklad */
    public void ActionTisk()
    {
        // Received invoices are never printed; the application shows a message through action
        // 1000.
        if (data.isPrijaty())
        {
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
               new ObjectAkce(1000, "Nelze tisknout přijatou fakturu"));
            return;
        }

        // In state 3 the stored data is printed as it is; the data set carries the document,
        // journal, partner and a one-row view with the partner name, when known.
        if (getStav() == 3)
        {
            ObjektTisk ot = new ObjektTisk(ObjektTisk.FAKTURA, ObjektTisk.DOKLAD);
            ot.addData("doklad", data.getDoklad());
            ot.addData("denik", data.getDenik());
            ot.addData("partner", data.getPartner());
            TableData ses = new TableData();
            TableRowDokladView dv = new TableRowDokladView(data.getDoklad());
            if (data.getPartner() != null && data.getPartner().getKmenoveUdaje() != null)
                dv.setNazev(data.getPartner().getKmenoveUdaje().getNazev());
            ses.addTableRow(dv);
            ot.addData("data", ses);
            AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
                new ObjectAkce(9000, ot));
        }
        else
        {
            // In the other states the form is validated and assembled by getVysledek, with all its
            // side effects and confirmation dialogs, and what it produced is printed; a String
            // result is shown as an error instead.
            stopEditaceTabulek();// Ukonci rozpracovanou editaci
            Object vysledek = getVysledek();
            if (vysledek instanceof ObjectAkce)
            {
                Faktura f = (Faktura)((ObjectAkce)vysledek).getObject();
                ObjektTisk ot = new ObjektTisk(ObjektTisk.FAKTURA, ObjektTisk.DOKLAD);
                ot.addData("doklad", f.getDoklad());
                ot.addData("denik", f.getDenik());
                ot.addData("partner", f.getPartner());
                TableData ses = new TableData();
                TableRowDokladView dv = new TableRowDokladView(f.getDoklad());
                if (f.getPartner() != null && f.getPartner().getKmenoveUdaje() != null)
                    dv.setNazev(f.getPartner().getKmenoveUdaje().getNazev());
                ses.addTableRow(dv);
                ot.addData("data", ses);
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
                   new ObjectAkce(9000, ot));
            }
            else if (vysledek instanceof String)
            { // Chybova hlaska
                ObjectAkce ob = new ObjectAkce(1000, vysledek);
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
            }
        }
    }

    // Pomocne funkce pro kotroly predkontace
    /** Vraci prvni nalezenou predkontaci podle parametru */
    private TableRowCPredkontace getPredkontaceMD(String synt, String anal)
    {
        // Linear search returning the first predkontace whose getUsm/getUam equal the given pair;
        // null for a null part or no match.
        if (synt == null || anal == null)
            return null;
        TableRowCPredkontace radek;
        if (dataPredkontace != null)
        {
            Iterator iter = dataPredkontace.getIterator();
            while (iter.hasNext())
            {
                radek = (TableRowCPredkontace)iter.next();
                if (synt.equals(radek.getUsm()) && anal.equals(radek.getUam()))
                    return radek;
            }
        }
        return null;
    }

    /** Vraci prvni nalezenou predkontaci podle parametru */
    private TableRowCPredkontace getPredkontaceDAL(String synt, String anal)
    {
        // Same search on the getUsd/getUad pair.
        if (synt == null || anal == null)
            return null;
        TableRowCPredkontace radek;
        if (dataPredkontace != null)
        {
            Iterator iter = dataPredkontace.getIterator();
            while (iter.hasNext())
            {
                radek = (TableRowCPredkontace)iter.next();
                if (synt.equals(radek.getUsd()) && anal.equals(radek.getUad()))
                    return radek;
            }
        }
        return null;
    }

    /**
     *  Prepocita castky deniku, pokud je doklad v cizi mene.
     */
    public void prepoctiCastky()
    {
        // Only foreign-currency documents have item amounts derived from the rate.
        if (data.isVCiziMene())
            polozkyPanel.prepoctiCastkyDeniku();
    }

    /** Provede prepocet castek deniku a dph panele
    */
    private void vypoctiDPH()
    {
        // Amounts are refreshed first, so the sum field read below holds the current total.
        prepoctiCastky();
        polozkyPanel.prepoctiCastku();
        // VAT is computed only for a numeric VAT code and a parseable total; otherwise the field
        // is set to 0.
        if (uhradyCastkyPanel.getKodDPHCombo().getSelectedItemOKbaseOne() != null
           && OKFceOKbaseOne.isInteger(((TableRowCKodPol)uhradyCastkyPanel
              .getKodDPHCombo()
              .getSelectedItemOKbaseOne())
              .getUzivKod())
           && OKFceOKbaseOne.isDouble(getSoucetPanel().getCastkaField().getText()))
        {
            // The absolute total is used, so credit notes get a positive VAT. In foreign currency
            // VAT is total × rate / 100 (1000 at 21 gives 210); otherwise the total counts as
            // including VAT, giving total × rate / (100 + rate), so 1210 at 21 gives 210.
            double suma = Math.abs(Double.parseDouble(getSoucetPanel().getCastkaField().getText()));
            if (data.isVCiziMene())
                uhradyCastkyPanel.getDPHField().setText(
                   new Double(
                      suma
                         * Integer.parseInt(
                            ((TableRowCKodPol)uhradyCastkyPanel
                               .getKodDPHCombo()
                               .getSelectedItemOKbaseOne())
                               .getUzivKod())
                         / 100));
            else
                uhradyCastkyPanel.getDPHField().setText(
                   new Double(
                      suma
                         * Integer.parseInt(
                            ((TableRowCKodPol)uhradyCastkyPanel
                               .getKodDPHCombo()
                               .getSelectedItemOKbaseOne())
                               .getUzivKod())
                         / (100
                            + Integer.parseInt(
                               ((TableRowCKodPol)uhradyCastkyPanel
                                  .getKodDPHCombo()
                                  .getSelectedItemOKbaseOne())
                                  .getUzivKod()))));
        }
        else
            uhradyCastkyPanel.getDPHField().setText(new Double(0));
    }
}
