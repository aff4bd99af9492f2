/*
 * Builds an editing form for a grant, subsidy or gift document: a header block plus an embedded
 * item list, loaded from a Grant and turned back into a new Grant. The two-argument constructor
 * fixes the call order: it creates the series, period and currency combos from global code lists,
 * then jbInit lays them out, setData fills them from the document, and only then is the partner
 * listener registered. getVysledek either returns an error text after moving focus to the
 * offending field, or returns the new Grant wrapped in an ObjectAkce whose code depends on the
 * panel state. The update callbacks add newly created code-list entries to the open combos or pass
 * them on to the item panel.
 */
package cz.sysazo.okbaseone.panely.grant;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.Grant;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.data.TableRowGrant;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.lib.AdresaAreaPopup;
import cz.sysazo.okbaseone.lib.InterfaceZmenaPopupListener;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;
import cz.sysazo.okbaseone.lib.OKTextFieldKurz;
import cz.sysazo.okbaseone.lib.OKTextFieldPopup;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupPartner;
import cz.sysazo.okbaseone.lib.UplneCisloDokladuField;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.panely.listenery.CMenaListener;
import cz.sysazo.okbaseone.panely.listenery.CPredkontaceListener;
import cz.sysazo.okbaseone.panely.listenery.CRadaListener;
import cz.sysazo.okbaseone.panely.listenery.CiselnikListener;
import cz.sysazo.okbaseone.panely.listenery.ObdobiListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import org.apache.log4j.Logger;

public class GrantPanel extends OKPanelOKbaseOne implements InterfaceAkce,
        InterfaceZmenaPopupListener, ObdobiListener, CMenaListener,
        CRadaListener, CiselnikListener, CPredkontaceListener {

    static private Logger logger = Logger
            .getLogger("cz.sysazo.okbaseone.grant.GrantPanel");

    /**
     * Source document. It supplies the initial field values and the type, currency flag and
     * carried-over amounts read by getVysledek. getVysledek builds a separate Grant rather than
     * writing into this one.
     */
    private Grant data = new Grant();

    private OKPanel hlavniPanel = new OKPanel();

    private GridBagLayout gridBagLayout1 = new GridBagLayout();

    private OKPanel dataPanel = new OKPanel();

    private GridBagLayout gridBagLayout2 = new GridBagLayout();

    private OKPanel masterPanel = new OKPanel();

    private GridBagLayout gridBagLayout4 = new GridBagLayout();

    private JLabel datumVystaveniLabel = new JLabel();

    private JLabel cisloLabel = new JLabel();

    private JLabel partnerLabel = new JLabel();

    private OKTextFieldDatum datumVystaveniField = new OKTextFieldDatum();

    /**
     * Composite number field holding the series combo, the period combo and the number text field.
     * The two-argument constructor replaces this default instance with one built from the panel
     * state.
     */
    private UplneCisloDokladuField uplneCisloField = new UplneCisloDokladuField();

    private OKTextFieldPopupPartner partnerField = new OKTextFieldPopupPartner();

    private JLabel typLabel = new JLabel();

    /**
     * Shown for information only: setJenCteni always makes it read-only, and getVysledek takes the
     * type from data, not from this combo.
     */
    private OKComboOKbaseOne typCombo = new OKComboOKbaseOne();

    private JLabel typIkonaLabel = new JLabel();

    private JLabel adresaLabel = new JLabel();

    private AdresaAreaPopup adresaArea = new AdresaAreaPopup();

    private JLabel datumUskutecneniLabel = new JLabel();

    private OKTextFieldDatum datumUskutecneniField = new OKTextFieldDatum();

    private JLabel kodCMLabel = new JLabel();

    /**
     * Together with kurzField, it is removed from the layout by removeCM for documents that are
     * not in a foreign currency. The objects stay alive, so setPovinnost still reaches them.
     */
    private OKComboOKbaseOne kodCMCombo = new OKComboOKbaseOne();

    private JLabel kurzLabel = new JLabel();

    private OKTextFieldKurz kurzField = new OKTextFieldKurz();

    private OKTextFieldPopup ucetField = new OKTextFieldPopup();

    private JLabel ucetLabel = new JLabel();

    private JLabel vsLabel = new JLabel();

    private OKTextField vsField = new OKTextField();

    private GrantPolozkyPanelSeznam polozkyPanel = new GrantPolozkyPanelSeznam();

    /**
     * Builds only the layout around an empty Grant. It never calls setData and never registers the
     * partner listener, so the form opens empty.
     */
    public GrantPanel() {
        super();
        jbInit();
    }

    public GrantPanel(OKInternalFrameOKbaseOne _frame, Grant _data) {
        super(_frame);

        // Must be assigned before the combos below, because the series list is chosen by this
        // document's type.
        data = _data;

        // Replaced before jbInit, so the state-aware instance is the one placed in the layout. If
        // it were created after jbInit, the default field would be shown instead.
        uplneCisloField = new UplneCisloDokladuField(this.getStav());
        uplneCisloField.setObdobiCombo(new OKComboOKbaseOne(
                -104, GlobalniData.getObdobi(), false, true,
                false));
        uplneCisloField.setRadaCombo(new OKComboOKbaseOne(-101,
                GlobalniData.getCRada(data.getMaster().getTyp()), false, true,
                false));
        // Replaces the default currency combo before jbInit adds it. The integer passed first is
        // handed to OKComboOKbaseOne unchanged.
        kodCMCombo = new OKComboOKbaseOne(-100,
                GlobalniData.getCMena(), false, true, false);

        // The item panel receives the frame, the detail rows, the master record and this panel, so
        // item editing can work against the same document.
        polozkyPanel = new GrantPolozkyPanelSeznam(_frame, _data.getDetail(),
                _data.getMaster(), this);

        jbInit();

        // Runs after jbInit because it writes into components that are already placed, and it uses
        // the inherited frame to set the window icon.
        setData();

        // Registered last, so any notification fired while setData fills partnerField cannot reach
        // zmenaTextuPopup and overwrite the loaded address and account.
        partnerField.addZmenaPopupListener(this);
    }

    /**
     * Sets the captions, then places label and field pairs on grid rows 0 to 9: type and icon,
     * number, issue date, realization date, currency code, rate, partner, address, account and
     * variable symbol. The header block sits above the item list.
     */
    private void jbInit() {

        // vlastnosti komponent
        this.setSize(new Dimension(584, 485));
        hlavniPanel.setLayout(gridBagLayout1);
        dataPanel.setLayout(gridBagLayout2);
        masterPanel.setBorder(BorderFactory
                .createTitledBorder(" Grant, dotace, dar "));
        masterPanel.setLayout(gridBagLayout4);
        datumVystaveniLabel.setText("Datum vystavení:");
        cisloLabel.setText("Číslo dokladu:");
        partnerLabel.setText("Partner:");
        datumVystaveniField
                .setToolTipText("Datum úhrady");
        partnerField.setToolTipText("Partner");
        partnerField.setPreferredSize(new Dimension(200, 20));
        typLabel.setText("Typ dokladu:");
        typCombo.setToolTipText("Typ dokladu");
        adresaLabel.setText("Adresa partnera:");
        datumUskutecneniLabel.setText("Datum uskutečnění:");
        kodCMLabel.setText("Kód CM:");
        kurzLabel.setText("Kurz:");
        ucetLabel.setText("Účet partnera:");
        vsLabel.setText("Variabilní symbol:");

        // sestavení komponent
        masterPanel.add(datumVystaveniLabel, new GridBagConstraints(0, 2, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(2, 2, 0, 2), 0, 0));
        masterPanel.add(cisloLabel, new GridBagConstraints(0, 1, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(2, 2, 0, 2), 0, 0));

        masterPanel.add(datumVystaveniField, new GridBagConstraints(1, 2, 2, 1,
                0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(2, 2, 0, 2), 0, 0));
        masterPanel.add(uplneCisloField, new GridBagConstraints(1, 1, 2, 1,
                0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(2, 2, 0, 2), 0, 0));
        masterPanel.add(typLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
                        2, 0, 2), 0, 0));
        masterPanel.add(typCombo, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
                        2, 0, 2), 0, 0));
        masterPanel.add(typIkonaLabel, new GridBagConstraints(2, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(2, 2, 0, 2), 0, 0));
        masterPanel.add(partnerLabel, new GridBagConstraints(0, 6, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(2, 2, 0, 2), 0, 0));
        masterPanel.add(partnerField, new GridBagConstraints(1, 6, 2, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 0, 2), 0, 0));
        masterPanel.add(adresaLabel, new GridBagConstraints(0, 7, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(2, 2, 0, 2), 0, 0));
        masterPanel.add(adresaArea, new GridBagConstraints(1, 7, 2, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 0, 2), 0, 0));
        masterPanel.add(datumUskutecneniLabel, new GridBagConstraints(0, 3, 1,
                1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(2, 2, 0, 2), 0, 0));
        masterPanel.add(datumUskutecneniField, new GridBagConstraints(1, 3, 2,
                1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(2, 2, 0, 2), 0, 0));
        masterPanel.add(kodCMLabel, new GridBagConstraints(0, 4, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(2, 2, 0, 2), 0, 0));
        masterPanel.add(kodCMCombo, new GridBagConstraints(1, 4, 2, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 0, 2), 0, 0));
        masterPanel.add(kurzLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
                        2, 0, 2), 0, 0));
        masterPanel.add(kurzField, new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
                        2, 0, 2), 0, 0));
        masterPanel.add(ucetField, new GridBagConstraints(1, 8, 2, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 0, 2), 0, 0));
        masterPanel.add(ucetLabel, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
                        2, 0, 2), 0, 0));
        masterPanel.add(vsLabel, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
                        2, 0, 2), 0, 0));
        masterPanel.add(vsField, new GridBagConstraints(1, 9, 2, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(2, 2, 0, 2), 0, 0));

        dataPanel.add(masterPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));

        hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));

        // Only this cell has weights of 1.0 and BOTH fill, so the item list absorbs all extra
        // space on resize while the header keeps its preferred size.
        hlavniPanel.add(polozkyPanel, new GridBagConstraints(0, 1, 2, 1, 1.0,
                1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));

        // The whole form becomes the view of the inherited viewport.
        this.getViewport().add(hlavniPanel, null);

        //pokud je doklad tuzemsky - bez CM 
        if (!data.getMaster().isVCiziMene()) {
            removeCM();
        }
    }

    /**
     * Copies the master record and partner into the fields. Only the currency code and rate depend
     * on the currency flag, matching what jbInit left in the layout.
     */
    private void setData() {
        typCombo.setSelectedItem(data.getMaster().getTyp());
        frame.setFrameIcon(data.getMaster().getIkona());
        typIkonaLabel.setIcon(data.getMaster().getIkona());
        datumVystaveniField.setDatum(data.getMaster().getDVystav());
        datumUskutecneniField.setDatum(data.getMaster().getDUskut());
        uplneCisloField.getRadaCombo().setSelectedItem(
                data.getMaster().getRada());
        uplneCisloField.getObdobiCombo().setSelectedItem(
                data.getMaster().getObdobi());
        // A missing number is shown as an empty string, which getVysledek later rejects with its
        // number prompt.
        uplneCisloField.getCisloField().setText(
                data.getMaster().getCislo() == null ? "" : data.getMaster()
                        .getCislo().toString());
        partnerField.setOdkaz(data.getPartner());
        if (data.getPartner() != null
                && data.getPartner().getKmenoveUdaje() != null) {
            partnerField.setText(data.getPartner().getKmenoveUdaje().getNazev());
        }
        // The stored address id is the address's order number within the partner; getVysledek
        // writes it back from getPoradi, so loading and saving round-trip by that order.
        TableRowAdresa adr = data.getPartner().getAdresuDlePoradi(
                data.getMaster().getAdresaId());
        adresaArea.setAdresa(adr);
        adresaArea.setOdkaz(adr);
        // Same order-number lookup for the bank account. The reference is set even when no account
        // is found, so getVysledek then leaves BUcetId unset.
        TableRowBUcet bUcet = data.getPartner().getBUcetDlePoradi(
                data.getMaster().getBUcetId());
        if (bUcet != null) {
            ucetField.setText(bUcet.toTextField());
        }
        ucetField.setOdkaz(bUcet);
        vsField.setText(data.getMaster().getVS());
        //pokud je doklad v CM
        if (data.getMaster().isVCiziMene()) {
            // The currency code is selected only when present, so the combo keeps its initial
            // selection otherwise. getVysledek then rejects any selection that is not a
            // TableRowCMena.
            if (data.getMaster().getKodCM() != null) {
                kodCMCombo.setSelectedItem(data.getMaster().getKodCM());
            }
            kurzField.setText(data.getMaster().getKurz());
        }
    }

    /**
     * The number field follows cti only when the state is 1 and the stored number equals 1;
     * otherwise it stays read-only whatever cti is. Example: state 1 with number 5 gives a
     * read-only number even when cti is false.
     */
    @Override
    public void setJenCteni(boolean cti) {
        super.setJenCteni(cti);
        typCombo.setJenCteni(true);
        if (getStav() == 1
                && data.getMaster().getCislo() != null
                && data.getMaster().getCislo() == 1) {
            uplneCisloField.getCisloField().setJenCteni(cti);
        } else {
            uplneCisloField.getCisloField().setJenCteni(true);
        }
        polozkyPanel.setJenCteni(cti);
    }

    /**
     * Applies the same state-1, number-1 rule to the number field's required flag. Currency code
     * and rate are marked as the others are, even when removed from the layout.
     */
    @Override
    public void setPovinnost(boolean p) {
        datumVystaveniField.setPovinny(p);
        datumUskutecneniField.setPovinny(p);
        kodCMCombo.setPovinny(p);
        kurzField.setPovinny(p);
        uplneCisloField.getRadaCombo().setPovinny(p);
        if (getStav() == 1
                && data.getMaster().getCislo() != null
                && data.getMaster().getCislo() == 1) {
            uplneCisloField.getCisloField().setPovinny(p);
        } else {
            uplneCisloField.getCisloField().setPovinny(false);
        }
        uplneCisloField.getObdobiCombo().setPovinny(p);
        polozkyPanel.setPovinnost(p);
    }

    @Override
    public void stopEditaceTabulek() {
        polozkyPanel.stopEditaceTabulek();
    }

    /**
     * Checks run in a fixed order and the first failure wins, returning its message with focus
     * moved to that field. Only when everything passes is a new Grant assembled and wrapped with
     * an action code.
     */
    @Override
    public Object getVysledek() {
        if ("".equals(datumVystaveniField.getText())) {
            datumVystaveniField.requestFocusInWindow();
            return "Prosím zadejte datum vystavení";
        }
        if (!OKFceOKbaseOne.isDate(datumVystaveniField.getText())) {
            datumVystaveniField.requestFocusInWindow();
            return "Špatný formát data vystavení";
        }
        if ("".equals(datumUskutecneniField.getText())) {
            datumUskutecneniField.requestFocusInWindow();
            return "Prosím zadejte datum uskutečnění";
        }
        if (!OKFceOKbaseOne.isDate(datumUskutecneniField.getText())) {
            datumUskutecneniField.requestFocusInWindow();
            return "Špatný formát data uskutečnění";
        }
        if ("".equals(uplneCisloField.getCisloField().getText())) {
            uplneCisloField.getCisloField().requestFocusInWindow();
            return "Prosím zadejte číslo dokladu";
        }
        if (!OKFceOKbaseOne.isInteger(uplneCisloField.getCisloField().getText())) {
            uplneCisloField.getCisloField().requestFocusInWindow();
            return "Špatný formát číslo dokladu";
        }
        // instanceof also rejects a null selection, so an empty combo yields the period prompt.
        if (!(uplneCisloField.getObdobiCombo().getSelectedItemOKbaseOne() instanceof TableRowObdobi)) {
            uplneCisloField.getObdobiCombo().requestFocusInWindow();
            return "Prosím zadejte účetní období";
        }
        if (!(uplneCisloField.getRadaCombo().getSelectedItemOKbaseOne() instanceof TableRowCRada)) {
            uplneCisloField.getRadaCombo().requestFocusInWindow();
            return "Prosím zadejte řadu";
        }
        //pokud je doklad s CM
        if (data.getMaster().isVCiziMene()) {
            if (!(kodCMCombo.getSelectedItemOKbaseOne() instanceof TableRowCMena)) {
                kodCMCombo.requestFocusInWindow();
                return "Prosím zadejte kód CM";
            }
            if ("".equals(kurzField.getText())) {
                kurzField.requestFocusInWindow();
                return "Prosím zadejte kurz CM";
            }
            if (!OKFceOKbaseOne.isDouble(kurzField.getText())) {
                kurzField.requestFocusInWindow();
                return "Špatný formát kurzu CM";
            }
        }
        // Builds a fresh Grant. The type comes from data, and the series and period come from the
        // combos' selected rows.
        Grant vysledek = new Grant();

        // doklad master
        vysledek.getMaster().setTyp(data.getMaster().getTyp());
        vysledek.getMaster().setRada(
                ((TableRowCRada) uplneCisloField.getRadaCombo()
                        .getSelectedItemOKbaseOne()).getKod());
        vysledek.getMaster().setCislo(
                new Integer(uplneCisloField.getCisloField().getText()));
        vysledek.getMaster().setObdobi(
                ((TableRowObdobi) uplneCisloField.getObdobiCombo()
                        .getSelectedItemOKbaseOne()).getObdobi());
        vysledek.getMaster().setDUskut(datumUskutecneniField.getDatum());
        vysledek.getMaster().setDVystav(datumVystaveniField.getDatum());
        // The payment form, paid flag and empty constant symbol are fixed for every grant. The
        // record timestamp is the moment of the call.
        vysledek.getMaster().setFormaPlat("PP");
        // The partner id is set only when the popup currently references a Partner; otherwise it
        // keeps the new Grant's default.
        if (partnerField.getOdkaz() instanceof Partner) {
            vysledek.getMaster().setPartnerId(
                    ((Partner) partnerField.getOdkaz()).getKmenoveUdaje()
                            .getPartnerId());
        }
        if (adresaArea.getOdkaz() instanceof TableRowAdresa) {
            vysledek.getMaster().setAdresaId(
                    ((TableRowAdresa) adresaArea.getOdkaz()).getPoradi());
        }
        if (ucetField.getOdkaz() instanceof TableRowBUcet) {
            vysledek.getMaster().setBUcetId(
                    ((TableRowBUcet) ucetField.getOdkaz()).getPoradi());
        }
        // An empty variable symbol is stored as null, not as an empty string.
        vysledek.getMaster().setVS(
                "".equals(vsField.getText()) ? null : vsField.getText());
        vysledek.getMaster().setKS(null);
        vysledek.getMaster().setHrazeno("A");
        vysledek.getMaster().setCasZn(new Date());
        //pokud je doklad v CM
        if (vysledek.getMaster().isVCiziMene()) {
            vysledek.getMaster().setKodCM(
                    ((TableRowCMena) kodCMCombo.getSelectedItemOKbaseOne())
                            .getKod());
            vysledek.getMaster().setKurz(new Double(kurzField.getText()));
        }
        //nastaveni master castek
        if (getStav() == 1) {
            vysledek.getMaster().setPredPP(new Double(0));
            vysledek.getMaster().setPredPPCM(new Double(0));
            vysledek.getMaster().setZapl(new Double(0));
            vysledek.getMaster().setZaplCM(new Double(0));
            vysledek.getMaster().setCastkaDPH(new Double(0));
            vysledek.getMaster().setPCVazba("-");
        } else {
            vysledek.getMaster().setPredPP(data.getMaster().getPredPP());
            vysledek.getMaster().setPredPPCM(data.getMaster().getPredPPCM());
            vysledek.getMaster().setZapl(data.getMaster().getZapl());
            vysledek.getMaster().setZaplCM(data.getMaster().getZaplCM());
            vysledek.getMaster().setCastkaDPH(data.getMaster().getCastkaDPH());
            vysledek.getMaster().setPCVazba(data.getMaster().getPCVazba());
        }

        // doklad detail
        TableData polozky = polozkyPanel.oKTable.getTableData();
        // Checked here and again after the loop, because removing empty rows can leave none.
        // Example: a single empty row passes this check, is removed in the loop, and then fails
        // the second check.
        if (polozky.getRowCount() < 1) {
            return "Grant musí mít minimálně jednu položku";
        }
        for (int i = 0; i < polozky.getRowCount(); i++) {
            TableRowGrant radek = (TableRowGrant) polozky.getTableRow(i);
            if (radek.isPrazdny()) {
                //pokud je prazdny, tak jen smazu
                polozky.removeTableRow(i);
                polozkyPanel.oKTable.setTableData(polozkyPanel.oKTable
                        .getTableData());
                i--;
                // kontrola radku
            } else {
                // Only rows not reported as filled go through the field checks. Each failure
                // selects the row and opens the cell for editing: column 1 is the due date, 3 the
                // foreign amount, 4 the amount, 5 the debit account and 6 the credit account.
                if (!radek.isVyplneny()) {
                    polozkyPanel.oKTable.setSelectedRow(i);
                    if (radek.getDSplat() == null) {
                        polozkyPanel.editujBunku(i, 1);
                        return "Prosím zadejte datum splatnosti";
                    }
                    // For foreign-currency documents the home amount is not asked for, because it
                    // is computed below from the foreign amount.
                    if (radek.getCastka() == null && !data.getMaster().isVCiziMene()) {
                        polozkyPanel.editujBunku(i, 4);
                        return "Prosím zadejte částku";
                    }
                    // pokud je doklad s CM musim nastavit castku korunovou
                    if (data.getMaster().isVCiziMene()) {
                        if (radek.getCastkaCM() == null) {
                            polozkyPanel.editujBunku(i, 3);
                            return "Prosím zadejte částku CM";
                        }
                        // Home amount equals the foreign amount times the rate, e.g. 100 at 25.5
                        // gives 2550. This runs only for rows checked here, so rows already
                        // reported as filled keep their existing amount.
                        radek.setCastka(new Double(radek.getCastkaCM()
                                .doubleValue()
                                * vysledek.getMaster().getKurz().doubleValue()));
                    }
                    if (radek.getUsm() == null) {
                        polozkyPanel.editujBunku(i, 5);
                        return "Prosím zadejte syntetický účet MD";
                    }
                    if (radek.getUam() == null) {
                        polozkyPanel.editujBunku(i, 5);
                        return "Prosím zadejte analytický účet MD";
                    }
                    // Both halves must be present before this check, which verifies that the
                    // synthetic and analytic pair exists in the global chart of accounts.
                    if (!GlobalniData.jePlatnyUcetSA(radek.getUsm(),
                            radek.getUam())) {
                        polozkyPanel.editujBunku(i, 5);
                        return "Tento účet MD není v účetním rozvrhu";
                    }
                    if (radek.getUsd() == null) {
                        polozkyPanel.editujBunku(i, 6);
                        return "Prosím zadejte syntetický účet DAL";
                    }
                    if (radek.getUad() == null) {
                        polozkyPanel.editujBunku(i, 6);
                        return "Prosím zadejte analytický účet DAL";
                    }
                    if (!GlobalniData.jePlatnyUcetSA(radek.getUsd(),
                            radek.getUad())) {
                        polozkyPanel.editujBunku(i, 6);
                        return "Tento účet DAL není v účetním rozvrhu";
                    }
                }
            }
        }
        if (polozky.getRowCount() < 1) {
            return "Grant musí mít minimálně jednu položku";
        }
        // The detail is the same TableData object the item table holds, after the empty rows were
        // removed.
        vysledek.setDetail(polozky);

        // akce
        if (getStav() == 1) {
            return new ObjectAkce(365, vysledek);
        } else
            if (getStav() == 2) {
                return new ObjectAkce(366, vysledek);
            } else {
                return new ObjectAkce(-1, vysledek);
            }
    }

    /**
     * Choosing a partner through the popup resets the address and account references to that
     * partner's first ones. The account text is rewritten only when the partner has an account.
     */
    @Override
    public void zmenaTextuPopup(Component comp, Object obj) {

        if (partnerField.equals(comp)) {
            // Assumes the payload for the partner field is a Partner.
            Partner partner = (Partner) obj;
            adresaArea.setOdkaz(partner.getPrvniAdresa());
            adresaArea.setAdresa(partner.getPrvniAdresa());
            ucetField.setOdkaz(partner.getPrvniBUcet());
            if (partner.maBUcet()) {
                ucetField.setText(partner.getPrvniBUcet().toTextField());
            }
        }
    }

    /**
     * Only action 191 is handled, by appending the period to the period combo; other codes change
     * nothing.
     */
    @Override
    public void updateObdobi(int akce, TableRowObdobi obd) {
        if (akce == 191) {
            uplneCisloField.getObdobiCombo().addItem(obd);
        }
    }

    /**
     * Returns the raw rate text without parsing it.
     */
    public String getKurzFieldValue() {
        return kurzField.getText();
    }

    /**
     * Detaches the currency code and rate components and their labels from the header. The field
     * objects remain, so setData and getVysledek can still read and write them.
     */
    public void removeCM() {
        masterPanel.remove(kodCMCombo);
        masterPanel.remove(kodCMLabel);
        masterPanel.remove(kurzField);
        masterPanel.remove(kurzLabel);
    }

    /**
     * Only action 75 adds the new currency's row to the combo; other codes are ignored.
     */
    @Override
    public void updateCMena(int akce, Mena _data) {
        if (akce == 75) {
            kodCMCombo.addItem(_data.getMena());
        }
    }

    /**
     * Only action 44 appends the new series view row to the series combo.
     */
    @Override
    public void updateCRada(int akce, TableRowCRadaView _data) {
        if (akce == 44) {
            uplneCisloField.getRadaCombo().addItem(_data);
        }
    }

    /**
     * Code-list changes are passed unchanged to the item panel.
     */
    @Override
    public void updateCiselnik(CiselnikOKbaseOne c) {
        polozkyPanel.updateCiselnik(c);
    }

    /**
     * Template changes are passed to the item panel with the same action code.
     */
    @Override
    public void updateCPredkontace(int akce, TableRowCPredkontace _data) {
        polozkyPanel.updateCPredkontace(akce, _data);
    }
}
