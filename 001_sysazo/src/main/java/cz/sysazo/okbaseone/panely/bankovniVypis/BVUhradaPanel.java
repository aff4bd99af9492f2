/*
 * Builds, fills and checks the form for booking one payment from a bank statement against one or
 * more paid documents, and turns the input into a new document with a single journal row. The
 * constructor reads the currency combination of the BankovniVypis (CZK_CZK, CM_CM, CZK_CM, CM_CZK
 * or CM1_CM2). That combination decides which components jbInit removes, which focus listeners are
 * attached, how setData prefills amounts and rates, and which checks getVysledek runs. The focus
 * listener classes get the panel itself and can reach the package-private final methods
 * zjistiPocetPolozek, najdiKurz, spoctiKurz and spoctiKurzCMx_CMx. Those methods recompute the
 * item count and exchange rates into the shared text fields, which getVysledek later reads back.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKCheckBox;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.gui.tlacitka.OKButton;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.Verze;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.lib.InterfaceZmenaPopupListener;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;
import cz.sysazo.okbaseone.lib.OKTextFieldKurz;
import cz.sysazo.okbaseone.lib.OKTextFieldMena;
import cz.sysazo.okbaseone.lib.OKTextFieldPopup;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupPartner;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;
import cz.sysazo.okbaseone.lib.UplneCisloDokladuFieldBD;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.panely.OKTabbedPaneOKbaseOne;
import cz.sysazo.okbaseone.panely.listenery.CiselnikListener;
import cz.sysazo.okbaseone.panely.listenery.ObdobiListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import org.apache.log4j.Logger;

/**
 * Besides the editing contract of InterfaceAkce, the panel takes callbacks from the partner popup
 * (zmenaTextuPopup), from period changes (updateObdobi) and from code list reloads
 * (updateCiselnik), so its combos stay current while the form is open.
 */
public class BVUhradaPanel extends OKPanelOKbaseOne implements InterfaceAkce,InterfaceZmenaPopupListener, ObdobiListener, CiselnikListener{

    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.bankovniVypis.BVUhradaPanel");

    /**
     * Statement model whose currency-combination flags (isCZK_CZK, isCM_CM, isCZK_CM, isCM_CZK,
     * isCM1_CM2, isPrijaty) steer layout, listeners, prefill and validation. The full constructor
     * replaces this default instance before jbInit runs, so the flags read there come from the
     * real data.
     */
    private BankovniVypis data = new BankovniVypis();
    private OKTabbedPaneOKbaseOne hlavniPanel = new OKTabbedPaneOKbaseOne();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private OKPanel dataPanel = new OKPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private OKPanel vypisPanel = new OKPanel();
    private OKPanel polozkaPanel = new OKPanel();
    private JLabel vyplnujiciLabel = new JLabel();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private GridBagLayout gridBagLayout4 = new GridBagLayout();
    private JLabel datumVypisuLabel = new JLabel();
    private JLabel cisloVypisuLabel = new JLabel();
    private JLabel partnerLabel = new JLabel();
    private JLabel platbaLabel = new JLabel();
    protected OKTextFieldDatum datumVypisuField = new OKTextFieldDatum();
    protected UplneCisloDokladuFieldBD uplneCisloVypisuField = new UplneCisloDokladuFieldBD();
    private OKTextFieldPopupPartner partnerField = new OKTextFieldPopupPartner();
    private OKTextFieldMena platbaField = new OKTextFieldMena();
    private JLabel kodCMLabel = new JLabel();
    private JLabel platbaCMLabel = new JLabel();
    private JLabel kurzCMLabel = new JLabel();
    private OKComboOKbaseOne kodCMCombo = new OKComboOKbaseOne();
    private OKTextFieldKurz kurzCMField = new OKTextFieldKurz();
    private GridBagLayout gridBagLayout5 = new GridBagLayout();
    private JLabel vylnujiciLabelVypis = new JLabel();
    private JLabel typLabel = new JLabel();
    private OKComboOKbaseOne typCombo = new OKComboOKbaseOne();
    private JLabel typIkonaLabel = new JLabel();
    private JLabel bUcetUJLabel = new JLabel();
    private OKComboOKbaseOne bUcetUJCombo = new OKComboOKbaseOne();
    private JLabel polozekVypisuLabel = new JLabel();
    private JLabel polozekVypisuCisloLabel = new JLabel();
    private JLabel datumPlatbyLabel = new JLabel();
    private OKTextFieldDatum datumPlatbyField = new OKTextFieldDatum();
    private JLabel ucetPartneraLabel = new JLabel();
    private OKTextFieldPopup ucetPartneraField = new OKTextFieldPopup();
    private JLabel vsLabel = new JLabel();
    private JLabel ksLabel = new JLabel();
    private OKComboOKbaseOne ksCombo = new OKComboOKbaseOne();
    private OKTextField vsField = new OKTextField();
    private JLabel ucetPlatbyLabel = new JLabel();
    private OKTextFieldPopupSAUcty ucetPlatbyField = new OKTextFieldPopupSAUcty();
    private TableData dataPredkontace = new TableData();
    private JLabel ucetBUSALabel = new JLabel();
    private OKTextFieldPopupSAUcty ucetBUSAField = new OKTextFieldPopupSAUcty();
    private JLabel odecistZHDLabel = new JLabel();
    private JLabel uctovatKRLabel = new JLabel();
    private JLabel krLabel = new JLabel();
    private OKCheckBox uctovatKRCheck = new OKCheckBox();
    private OKTextFieldMena odecistZHDField = new OKTextFieldMena();
    private OKTextFieldMena krField = new OKTextFieldMena();
    private OKPanel hdPanel = new OKPanel();
    private GridBagLayout gridBagLayout6 = new GridBagLayout();
    private JLabel zbyvaKUhradeCMLabel = new JLabel();
    private JLabel kurzHDLabel = new JLabel();
    private JLabel zbyvaKUhradeLabel = new JLabel();
    private JLabel kodCMHDLabel = new JLabel();
    private OKComboOKbaseOne kodCMHDCombo = new OKComboOKbaseOne();
    private OKTextFieldMena zbyvaKUhradeCMField = new OKTextFieldMena();
    private OKTextFieldMena zbyvaKUhradeField = new OKTextFieldMena();
    private OKTextFieldKurz kurzHDField = new OKTextFieldKurz();
    private JLabel odecistZHDVJejichCMLabel = new JLabel();
    private OKButton odecistZHDButton = new OKButton();
    private JLabel vyplnujiciLabelHD = new JLabel();
    private JLabel textLabel = new JLabel();
    private OKTextField textField = new OKTextField();

    /**
     * Listener that the Zadat button adds to odecistZHDField and spoctiKurzCMx_CMx removes again.
     * The button is disabled for exactly as long as the listener is attached, so it is never
     * registered twice.
     */
    private FocusAdapter zadatOdecistFA;

    /**
     * Lays out the components against the default empty BankovniVypis only; setData is not called
     * and no focus listeners are attached.
     */
    public BVUhradaPanel() {
        jbInit();
    }

    /**
     * The field instances that need constructor arguments from _data or from global code lists are
     * replaced first, then jbInit lays out those new instances, then setData fills them, and only
     * after that are the listeners attached. super(_frame) must run before getStav() and frame are
     * used in setData.
     */
    public BVUhradaPanel(OKInternalFrameOKbaseOne _frame,BankovniVypis _data) {
        super(_frame);
        data = _data;

        // Created here with getStav(), so it must be assigned before jbInit adds
        // uplneCisloVypisuField to vypisPanel; otherwise the panel would hold the instance created
        // at declaration.
        uplneCisloVypisuField = new UplneCisloDokladuFieldBD(getStav());
        uplneCisloVypisuField.setObdobiCombo(new OKComboOKbaseOne(-104,GlobalniData.getObdobi(),false,true,false));
        uplneCisloVypisuField.setRadaCombo(new OKComboOKbaseOne(-101,GlobalniData.getCRada().getRady(),false,false,false));
        bUcetUJCombo = new OKComboOKbaseOne(-106,GlobalniData.getBUctyUJ(),false,true,false);
        kodCMCombo = new OKComboOKbaseOne(-100,GlobalniData.getCMena(),false,true,false);
        kodCMHDCombo = new OKComboOKbaseOne(-100,GlobalniData.getCMena(),false,true,false);
        // The code list is built with the number 11, which is the same value updateCiselnik checks
        // when it reloads this combo.
        ksCombo = new OKComboOKbaseOne(11,GlobalniData.getCiselnik(11).getPolozky(),true,true,false);
        // The payment-account field gets a different constructor flag for received and issued
        // statements; setData and getVysledek also read its accounts from opposite journal sides
        // depending on isPrijaty.
        if (data.isPrijaty())
            ucetPlatbyField = new OKTextFieldPopupSAUcty(false);
        else
            ucetPlatbyField = new OKTextFieldPopupSAUcty(true);

        jbInit();
        setData();

        partnerField.addZmenaPopupListener(this);
        // Re-queries the item count of the statement when focus leaves the document number;
        // zjistiPocetPolozek is the package-private method that fits that purpose.
        uplneCisloVypisuField.getCisloField().addFocusListener(new BVUhradaPanelZjisteniPoctuPolozek(this));
        // Only created here; it stays detached until odecistZHDButton_actionPerformed registers
        // it.
        zadatOdecistFA = new BVUhradaPanelVypocetKurzuCMxCMx(this);
        // The payment date drives a rate lookup only where the rate is typed or looked up (CM1_CM2
        // and CM_CM). The CZK_CM and CM_CZK cases instead derive the rate from the two amounts.
        if (data.isCM1_CM2()||data.isCM_CM())
            datumPlatbyField.addFocusListener(new BVUhradaPanelNalezeniKurzu(this));
        // For CZK_CM and CM_CZK a single listener instance watches both the payment and the
        // deduction field, so editing either amount triggers the same recomputation.
        if (!data.isCM_CM())
            if (data.isCZK_CM()) {
                FocusAdapter fa = new BVUhradaPanelVypocetKurzuCZKCM(this);
                platbaField.addFocusListener(fa);
                odecistZHDField.addFocusListener(fa);
            } else if (data.isCM_CZK()) {
                FocusAdapter fa = new BVUhradaPanelVypocetKurzuCMCZK(this);
                platbaField.addFocusListener(fa);
                odecistZHDField.addFocusListener(fa);
            }
    }

    /**
     * Sets the fixed panel size, the labels and tooltips, and the GridBag placement of three
     * titled sub-panels (statement, statement item, paid documents) inside one tab. It then
     * removes the components that the currency combination of data does not use, so data must
     * already be assigned when it runs.
     */
    private void jbInit() {
        this.setSize(new Dimension(584, 639));
        bUcetUJCombo.setPreferredSize(new Dimension(250, 20));
        dataPanel.setLayout(gridBagLayout2);
        vypisPanel.setBorder(BorderFactory.createTitledBorder(" V\u00fdpis "));
        vypisPanel.setLayout(gridBagLayout4);
        polozkaPanel.setLayout(gridBagLayout3);
        polozkaPanel.setBorder(BorderFactory.createTitledBorder(" Polo\u017eka v\u00fdpisu "));
        datumVypisuLabel.setText("Datum v\u00fdpisu:");
        cisloVypisuLabel.setText("\u010c\u00edslo v\u00fdpisu:");
        partnerLabel.setText("Partner:");
        platbaLabel.setText("Platba:");
        datumVypisuField.setToolTipText("Datum v\u00fdpisu");
        partnerField.setToolTipText("Partner");
        partnerField.setPreferredSize(new Dimension(250, 20));
        platbaField.setToolTipText("Platba");
        kodCMLabel.setText("K\u00f3d CM:");
        platbaCMLabel.setText("Platba CM:");
        kurzCMLabel.setText("Kurz:");
        kodCMCombo.setToolTipText("K\u00f3d CM");
        kurzCMField.setToolTipText("Kurz CM");
        typLabel.setText("Typ dokladu:");
        typCombo.setToolTipText("Typ dokladu");
        bUcetUJLabel.setText("Bankovn\u00ed \u00fa\u010det:");
        bUcetUJCombo.setToolTipText("Bankovn\u00ed \u00fa\u010det");
        polozekVypisuLabel.setText("Polo\u017eek v\u00fdpisu:");
        polozekVypisuCisloLabel.setText("0");
        datumPlatbyLabel.setText("Datum platby:");
        datumPlatbyField.setToolTipText("Datum platby");
        ucetPartneraLabel.setText("\u00da\u010det partnera:");
        ucetPartneraField.setToolTipText("Bankovn\u00ed \u00fa\u010det partnera");
        vsLabel.setText("Variabiln\u00ed symbol:");
        ksLabel.setText("Konstantn\u00ed symbol:");
        vsField.setToolTipText("Variabiln\u00ed symbol platby");
        vsField.setPocetZnaku(16);
        ucetPlatbyLabel.setText("\u00da\u010det platby:");
        ucetPlatbyField.setToolTipText("\u00da\u010det platby");
        ucetBUSALabel.setText("\u00da\u010det B\u00da:");
        ucetBUSAField.setToolTipTextS("\u00da\u010det bankovn\u00edho \u00fa\u010dtu syntetick\u00fd");
        ucetBUSAField.setToolTipTextA("\u00da\u010det bankovn\u00edho \u00fa\u010dtu analytick\u00fd");
        odecistZHDLabel.setText("Ode\u010d\u00edst z HD:");
        uctovatKRLabel.setText("\u00da\u010dtovat kurzov\u00fd rozd\u00edl:");
        krLabel.setText("Kurzov\u00fd rozd\u00edl:");
        hdPanel.setBorder(BorderFactory.createTitledBorder(" Hrazen\u00e9 doklady "));
        hdPanel.setLayout(gridBagLayout6);
        zbyvaKUhradeCMLabel.setText("Zb\u00fdv\u00e1 k \u00fahrad\u011b CM:");
        kurzHDLabel.setText("Kurz:");
        zbyvaKUhradeLabel.setText("Zb\u00fdv\u00e1 k \u00fahrad\u011b:");
        kodCMHDLabel.setText("K\u00f3d ciz\u00ed m\u011bny:");
        odecistZHDVJejichCMLabel.setText("Ode\u010d\u00edst z HD v jejich CM:");
        odecistZHDButton.setText("Zadat");
        odecistZHDButton.setPreferredSize(new Dimension(60, 20));
        // The anonymous listener only forwards to odecistZHDButton_actionPerformed, which opens
        // the deduction field for manual entry.
        odecistZHDButton.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        odecistZHDButton_actionPerformed(e);
                    }
                });
        textLabel.setText("Text:");
        vypisPanel.add(datumVypisuLabel,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vypisPanel.add(cisloVypisuLabel,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vypisPanel.add(datumVypisuField,  new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vypisPanel.add(uplneCisloVypisuField,  new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // Empty label with weightx 1.0 that takes all spare horizontal width in vypisPanel, so the
        // fields stay packed at the left instead of centring.
        vypisPanel.add(vylnujiciLabelVypis,  new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        vypisPanel.add(typLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vypisPanel.add(typCombo,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vypisPanel.add(typIkonaLabel,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vypisPanel.add(bUcetUJLabel,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vypisPanel.add(bUcetUJCombo,  new GridBagConstraints(1, 2, 4, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        vypisPanel.add(polozekVypisuLabel,  new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vypisPanel.add(polozekVypisuCisloLabel,  new GridBagConstraints(4, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vypisPanel.add(ucetBUSALabel,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vypisPanel.add(ucetBUSAField,  new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(vypisPanel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(partnerLabel,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // platbaLabel shares cell (0,9) with platbaCMLabel added below. Every currency branch at
        // the end of jbInit removes one of the two, so exactly one caption is left next to
        // platbaField.
        polozkaPanel.add(platbaLabel,  new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(partnerField,  new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(platbaField,  new GridBagConstraints(1, 9, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(kodCMLabel,  new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(platbaCMLabel,  new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(kurzCMLabel,  new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(kodCMCombo,  new GridBagConstraints(1, 6, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(kurzCMField,  new GridBagConstraints(1, 8, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(datumPlatbyLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(datumPlatbyField,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(ucetPartneraLabel,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(ucetPartneraField,  new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(vsLabel,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(ksLabel,  new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(ksCombo,  new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(vsField,  new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(ucetPlatbyLabel,  new GridBagConstraints(0, 15, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(ucetPlatbyField,  new GridBagConstraints(1, 15, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // odecistZHDLabel shares cell (0,10) with odecistZHDVJejichCMLabel. The removal branch
        // keeps whichever caption matches the currency combination, and CZK_CZK removes both
        // together with the field and button.
        polozkaPanel.add(odecistZHDLabel,  new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(uctovatKRLabel,  new GridBagConstraints(0, 12, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(krLabel,  new GridBagConstraints(0, 13, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(uctovatKRCheck,  new GridBagConstraints(1, 12, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(odecistZHDField,  new GridBagConstraints(1, 10, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(krField,  new GridBagConstraints(1, 13, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(odecistZHDVJejichCMLabel,  new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        // The left inset of -1 pulls the Zadat button flush against odecistZHDField in the cell
        // before it.
        polozkaPanel.add(odecistZHDButton,  new GridBagConstraints(2, 10, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, -1, 0, 2), 0, 0));
        polozkaPanel.add(textLabel,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        polozkaPanel.add(textField,  new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(polozkaPanel,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        hdPanel.add(zbyvaKUhradeCMLabel,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        hdPanel.add(kurzHDLabel,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        hdPanel.add(zbyvaKUhradeLabel,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        hdPanel.add(kodCMHDLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        hdPanel.add(kodCMHDCombo,  new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        hdPanel.add(zbyvaKUhradeCMField,  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        hdPanel.add(zbyvaKUhradeField,  new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        hdPanel.add(kurzHDField,  new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        hdPanel.add(vyplnujiciLabelHD,  new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        dataPanel.add(hdPanel,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 0, 2), 0, 0));
        // Only one tab is created; its icon comes from Ikony.I_BANKOVNI_VYPIS.
        hlavniPanel.addTab("Bankovn\u00ed v\u00fdpis",Ikony.I_BANKOVNI_VYPIS,dataPanel);
        // Filler with weights 1.0/1.0 in cell (2,3) that absorbs the spare space of dataPanel, so
        // the three sub-panels stay at the top-left.
        dataPanel.add(vyplnujiciLabel,  new GridBagConstraints(2, 3, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The tabbed pane becomes the viewport content of this panel, so the fixed-size form
        // scrolls when the frame is smaller.
        this.getViewport().add(hlavniPanel, null);

//Odebrani komponent podle typu dokladu

        if (data.isCZK_CZK()) {
            removeOdecistZHDVse();
            removeKR();
            removeCM();
            removeCMHD();
        } else if (data.isCM_CM()) {
            removeOdecistZHD();
            removePlatba();
        } else if (data.isCZK_CM()) {
            removeOdecistZHD();
            removePlatbaCM();
            removeKodCM();
        } else if (data.isCM_CZK()) {
            removeOdecistZHDVJejichCM();
            removeCMHD();
            removePlatba();
        } else if (data.isCM1_CM2()) {
            removeOdecistZHD();
            removePlatba();
        }

    }


    /**
     * Copies the statement header, bank account, payment account, number, partner and symbols from
     * data into the fields. It sums what remains unpaid on the paid documents to prefill the
     * amounts, and derives or looks up the exchange rate by currency combination. It then shows
     * the current item count of the statement from the server. It needs frame to be an
     * OKInternalFrameDFrm.
     */
    private void setData() {
        ((OKInternalFrameDFrm)frame).nastavZmenu(true);
//záhlaví
        typCombo.setSelectedItem(data.getDoklad().getTyp());
        frame.setFrameIcon(data.getIkona());
        frame.setTitle(data.getTitulek(this.getStav()));
        typIkonaLabel.setIcon(data.getIkona());
//data výpisu
        datumVypisuField.setDatum(data.getDoklad().getDVystav());
//bankovní účet
        bUcetUJCombo.setSelectedItem(data.getBUcet().getBUcetUJId().toString());
        ucetBUSAField.setSynteticky(data.getBUcet().getUs());
        ucetBUSAField.setAnalyticky(data.getBUcet().getUa());
//účet platby
        if (data.isPrijaty()) {
            ucetPlatbyField.setSynteticky(data.getPrvniHrazenyDoklad().getPrvniDenik().getUsm());
            ucetPlatbyField.setAnalyticky(data.getPrvniHrazenyDoklad().getPrvniDenik().getUam());
        } else {
            ucetPlatbyField.setSynteticky(data.getPrvniHrazenyDoklad().getPrvniDenik().getUsd());
            ucetPlatbyField.setAnalyticky(data.getPrvniHrazenyDoklad().getPrvniDenik().getUad());
        }
//úplné číslo dokladu
        uplneCisloVypisuField.getRadaCombo().setSelectedItem(data.getDoklad().getRada());
        uplneCisloVypisuField.getObdobiCombo().setSelectedItem(data.getDoklad().getObdobi());
        uplneCisloVypisuField.getCisloField().setText(data.getDoklad().getCislo() == null ? "" : data.getDoklad().getCislo().toString());
//hrazené doklady
        TableData hd = data.getUhrady();
        // suma and sumaCM collect what is still unpaid over all paid documents, in CZK and in
        // foreign currency. Example: two documents 1000/400 paid and 500/0 paid give suma = 600 +
        // 500 = 1100.
        double suma = 0;
        double sumaCM = 0;
        double kurz = 0;
        Iterator iter = hd.getIterator();
        while (iter.hasNext()) {
            TableRowDoklad radek = (TableRowDoklad) iter.next();
            suma += (radek.getCastka() - radek.getZapl());
            sumaCM += (radek.getCastkaCM() - radek.getZaplCM());
            if (radek.getKurz() != null)
                kurz += (radek.getCastkaCM() * radek.getKurz());
        }
//v platbě
        if (data.isVCiziMene())
            platbaField.setText(new Double(sumaCM));
        else
            platbaField.setText(new Double(suma));
//+cizí měna
        zbyvaKUhradeCMField.setText(new Double(sumaCM));
        zbyvaKUhradeField.setText(new Double(suma));
//odečíst z HD
        if ((data.isVCiziMene()&&!data.isCM_CZK())||data.isCZK_CM())
            odecistZHDField.setText(new Double(sumaCM));
        else
            odecistZHDField.setText(new Double(suma));
//část CM
        kodCMCombo.setSelectedItem(data.getBUcet().getKodCM());
        datumPlatbyField.setDatum(data.getDoklad().getDUskut());
//část platba
        partnerField.setOdkaz(data.getPartner());
        if (data.getPartner() != null && data.getPartner().getKmenoveUdaje() != null)
            partnerField.setText(data.getPartner().getKmenoveUdaje().getNazev());
        // getBUcetDlePoradi is called three times with the same id; the text and the referenced
        // account object are set only when a matching partner account exists.
        if (data.getPartner() != null && data.getPartner().getBUcetDlePoradi(data.getDoklad().getBUcetId()) != null) {
            ucetPartneraField.setText(data.getPartner().getBUcetDlePoradi(data.getDoklad().getBUcetId()).toTextField());
            ucetPartneraField.setOdkaz(data.getPartner().getBUcetDlePoradi(data.getDoklad().getBUcetId()));
        }
        vsField.setText(data.getDoklad().getVS());
        textField.setText(data.getDoklad().getText());
        ksCombo.setSelectedItem(data.getDoklad().getKS());
        kurzCMField.setText(data.getDoklad().getKurz());
//část cizí měna HD
        kodCMHDCombo.setSelectedItem(data.getPrvniHrazenyDoklad().getDoklad().getKodCM());
        kurzHDField.setText(data.getPrvniHrazenyDoklad().getDoklad().getKurz());

        // Item count of the statement with its stored series, number and period. Any server answer
        // that is not a TableData leaves the label empty instead of showing a count.
        Object obj = AplikaceGUIOKbaseOne.getServer().getDokladSeznam(data.getDoklad().getRada(),data.getDoklad().getCislo(),data.getDoklad().getObdobi());
        if (obj instanceof TableData)
            polozekVypisuCisloLabel.setText(new StringBuffer("").append(((TableData)obj).getRowCount()).toString());
        else
            polozekVypisuCisloLabel.setText("");

        // In the cases that pay in foreign currency, the rate is looked up for the statement issue
        // date and the payment is recomputed from it. Example: suma 2500 CZK with rate 25 gives a
        // payment of 2500 / 25 = 100.
        if (data.isCM1_CM2()||data.isCM_CM()||data.isCM_CZK()) {
            Date datum = data.getDoklad().getDVystav();
            Double plKurz = null;
            if (datum != null)
                plKurz = GlobalniData.getPlatnyKurz(data.getBUcet().getKodCM(),datum);
            if (plKurz != null) {
                kurzCMField.setText(plKurz);
                platbaField.setText(new Double(suma/plKurz.doubleValue()));
            } else {
                kurzCMField.setText("");
                // When no rate is found, a message with action code 1000 reporting the missing
                // fixed rate for that date is sent to the application. This happens only if a date
                // exists and the unit parameter getPouzKurzu() is not "D"; the rate field is
                // cleared either way.
                if (datum!=null && !"D".equals(GlobalniData.getParamUJ().getPouzKurzu()))
                    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000,new StringBuffer("Pevn\u00fd kurz pro ").append(new SimpleDateFormat("dd.MM.yyyy").format(datum)).append(" nenalezen").toString()));
            }
        }else if (data.isCZK_CM()) {
            // CZK_CM derives the rate from the two open totals: suma 2500 and sumaCM 100 give
            // |2500 / 100| = 25. With sumaCM 0 the double division gives Infinity or NaN rather
            // than an exception.
            kurzCMField.setText(new Double(Math.abs(suma/sumaCM)));
        }
        // CM_CZK overwrites the payment with deduction / rate once both fields parse. Because the
        // deduction was prefilled with suma, 2500 / 25 again gives 100.
        if (data.isCM_CZK()&&OKFceOKbaseOne.isDouble(odecistZHDField.getText())&&OKFceOKbaseOne.isDouble(kurzCMField.getText())) {
            double ode = new Double(odecistZHDField.getText()).doubleValue();
            double k = new Double(kurzCMField.getText()).doubleValue();
            platbaField.setText(new Double(ode / k));
        }
    }


     /**
      * After the superclass has applied the read-only state, these header fields are forced
      * read-only with true, whatever cti is: type, series, bank account, bank account number and
      * currency code.
      */
     public void setJenCteni(boolean cti) {
        super.setJenCteni(cti);
        typCombo.setJenCteni(true);
        uplneCisloVypisuField.getRadaCombo().setJenCteni(true);
        bUcetUJCombo.setJenCteni(true);
        ucetBUSAField.setJenCteni(true);
        kodCMCombo.setJenCteni(true);

     // The exchange-difference components are locked in every foreign-currency case. The rate
     // field is locked in CZK_CM and CM_CZK because it is derived there, and the deduction field
     // is locked in CM_CM and CM1_CM2, where the Zadat button opens it.
     if (data.isCZK_CM()) {
        uctovatKRCheck.setJenCteni(true);
        krField.setJenCteni(true);
        odecistZHDButton.setPristupny(false);
        kurzCMField.setJenCteni(true);
     } else if (data.isCM_CZK()) {
        uctovatKRCheck.setJenCteni(true);
        krField.setJenCteni(true);
        kurzCMField.setJenCteni(true);
        odecistZHDButton.setPristupny(false);
     } else if (data.isCM_CM()) {
        uctovatKRCheck.setJenCteni(true);
        krField.setJenCteni(true);
        odecistZHDField.setJenCteni(true);
     } else if (data.isCM1_CM2()) {
        uctovatKRCheck.setJenCteni(true);
        krField.setJenCteni(true);
        odecistZHDField.setJenCteni(true);
     }
        //HD
     hdPanel.setJenCteni(true);

//účet platby
        ucetPlatbyField.setJenCteni(true);
        // With more than one paid document the payment cannot be edited and the deduction cannot
        // be opened.
        if (data.maViceHrazenychDokladu()) {
            platbaField.setJenCteni(true);
            odecistZHDButton.setPristupny(false);
        }
    }

     /**
      * Marks the fields that must be filled. The last check runs after the others on purpose: with
      * several paid documents it clears the required mark that platbaField received a few lines
      * earlier.
      */
     public void setPovinnost(boolean povinny) {
        datumVypisuField.setPovinny(povinny);
        uplneCisloVypisuField.getCisloField().setPovinny(povinny);
        uplneCisloVypisuField.getObdobiCombo().setPovinny(povinny);
        datumPlatbyField.setPovinny(povinny);
        platbaField.setPovinny(povinny);
        if (data.isCZK_CM())
            odecistZHDField.setPovinny(povinny);
        else if (data.isCM_CZK())
            odecistZHDField.setPovinny(povinny);
        else if (data.isCM_CM())
            kurzCMField.setPovinny(povinny);
        else if (data.isCM1_CM2())
            kurzCMField.setPovinny(povinny);
        if (data.maViceHrazenychDokladu())
            platbaField.setPovinny(false);
    }


    /**
     * Has no body; the panel holds no table editors that would need to be stopped.
     */
    public void stopEditaceTabulek() {
    }


    /**
     * Returns a String error message after moving focus to the field at fault, or the ObjectAkce
     * with code 317 that wraps the built DokladDenik. Checks stop at the first failure, in form
     * order. A confirmation dialog answered "no" also returns a message, so the caller must test
     * the result type before using it.
     */
    public Object getVysledek() {
        //Kontrola
//data
        if ("".equals(datumVypisuField.getText())) {
            datumVypisuField.requestFocusInWindow();
            return "Pros\u00edm zadejte datum v\u00fdpisu";
        } else if (!OKFceOKbaseOne.isDate(datumVypisuField.getText())) {
            datumVypisuField.requestFocusInWindow();
            return "\u0160patn\u00fd form\u00e1t data v\u00fdpisu (povolen\u00e9 form\u00e1ty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
        }
//číslo dokladu
        if ("".equals(uplneCisloVypisuField.getCisloField().getText())) {
            uplneCisloVypisuField.getCisloField().requestFocusInWindow();
            return "Pros\u00edm zadejte \u010d\u00edslo dokladu";
        } else if (!OKFceOKbaseOne.isInteger(uplneCisloVypisuField.getCisloField().getText())) {
            uplneCisloVypisuField.getCisloField().requestFocusInWindow();
            return "\u0160patn\u00fd form\u00e1t \u010d\u00edsla dokladu (povolen\u00fd rozsah -99999 - +99999)";
        }
//období
        if (!(uplneCisloVypisuField.getObdobiCombo().getSelectedItemOKbaseOne() instanceof TableRowObdobi)) {
            uplneCisloVypisuField.getObdobiCombo().requestFocusInWindow();
            return "Pros\u00edm zadejte \u00fa\u010detn\u00ed obdob\u00ed";
        }
//datum platby
        if (!GlobalniData.isUzamceneObdobi(data.getDoklad().getDUskut())) {
            if ("".equals(datumPlatbyField.getText())) {
                datumPlatbyField.requestFocusInWindow();
                return "Pros\u00edm zadejte datum platby";
            } else if (!OKFceOKbaseOne.isDate(datumPlatbyField.getText())) {
                datumPlatbyField.requestFocusInWindow();
                return "\u0160patn\u00fd form\u00e1t data platby (povolen\u00e9 form\u00e1ty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
            } else {
                // A payment date outside every period moves focus to the period combo; a period in
                // state "Z" is rejected with focus on the date.
                TableRowObdobi obd = GlobalniData.getObdobiTR(datumPlatbyField.getDatum());
                if (obd == null) {
                    uplneCisloVypisuField.getObdobiCombo().requestFocusInWindow();
                    return "Datum platby spad\u00e1 mimo v\u0161echna \u00fa\u010detn\u00ed obdob\u00ed";
                } else if ("Z".equals(obd.getStav())) {
                    datumPlatbyField.requestFocusInWindow();
                    return "Datum platby spad\u00e1 do zav\u0159en\u00e9ho \u00fa\u010detn\u00edho obdob\u00ed";
                } else {
//ptat se pri rozdilnem obdobi
                    if (GlobalniData.getObdobi(datumVypisuField.getDatum()) != null && !GlobalniData.getObdobi(datumVypisuField.getDatum()).equals(((TableRowObdobi) uplneCisloVypisuField.getObdobiCombo().getSelectedItemOKbaseOne()).getObdobi()))
                        if (!OKFceOKbaseOne.isDotazANO_NE(this,"Opravdu si p\u0159ejete, aby datum v\u00fdpisu,\n spadalo mimo obdob\u00ed uveden\u00e9 v polo\u017ece Obdob\u00ed?","Upozorn\u011bn\u00ed")) {
                            datumVypisuField.requestFocusInWindow();
                            return "Datum v\u00fdpisu spad\u00e1 mimo obdob\u00ed uveden\u00e9 v polo\u017ece Obdob\u00ed";
                        }
                    if (GlobalniData.getObdobi(datumPlatbyField.getDatum()) != null&&!GlobalniData.getObdobi(datumPlatbyField.getDatum()).equals(((TableRowObdobi) uplneCisloVypisuField.getObdobiCombo().getSelectedItemOKbaseOne()).getObdobi()))
                        if (!OKFceOKbaseOne.isDotazANO_NE(this,"Opravdu si p\u0159ejete, aby na dokladu bylo jin\u00e9 obdob\u00ed,\n ne\u017e do jak\u00e9ho bude doklad \u00fa\u010dtov\u00e1n podle datumu platby?","Upozorn\u011bn\u00ed")) {
                            uplneCisloVypisuField.getObdobiCombo().requestFocusInWindow();
                            return "Na dokladu bude zobrazeno jin\u00e9 obdob\u00ed, ne\u017e do kter\u00e9ho bude za\u00fa\u010dtov\u00e1n";
                        }

                }
            }
        }

        // Every case except CZK_CZK requires a payment that parses, fits 9 integer and 2 decimal
        // digits, and is not zero.
        if (!data.isCZK_CZK()) {
//platba CM
            if ("".equals(platbaField.getText())) {
                platbaField.requestFocusInWindow();
                return "Pros\u00edm zadejte platbu CM";
            } else if (!OKFceOKbaseOne.isDouble(platbaField.getText())||!OKFceOKbaseOne.isCisloXteckaY(platbaField.getText(),9,2)) {
                platbaField.requestFocusInWindow();
                return "\u0160patn\u00fd form\u00e1t platby CM (povolen\u00fd rozsah (-999 999 999,99 - +999 999 999,99)";
            } else if (new Double(platbaField.getText()).doubleValue() == 0) {
                platbaField.requestFocusInWindow();
                return "Platba CM nesm\u00ed b\u00fdt 0";
            }
            // The mixed cases also need a deduction amount. Overpayment is measured against the
            // open amount of data.getDoklad(): CZK (castka - zapl) for CM_CZK and foreign currency
            // (castkaCM - zaplCM) for CZK_CM. Example: castka 1000 and zapl 400 leave 600, so a
            // deduction of 700 asks before it continues.
            if (data.isCM_CZK()||data.isCZK_CM()) {
//odečíst
                if ("".equals(odecistZHDField.getText())) {
                    odecistZHDField.requestFocusInWindow();
                    if (data.isCM_CZK())
                        return "Pros\u00edm zadejte ode\u010d\u00edst z hrazen\u00fdch doklad\u016f";
                    else
                        return "Pros\u00edm zadejte ode\u010d\u00edst z hrazen\u00fdch doklad\u016f v jejich CM";
                } else if (!OKFceOKbaseOne.isDouble(odecistZHDField.getText())||!OKFceOKbaseOne.isCisloXteckaY(odecistZHDField.getText(),9,2)) {
                    odecistZHDField.requestFocusInWindow();
                    if (data.isCM_CZK())
                        return "\u0160patn\u00fd form\u00e1t ode\u010d\u00edst z hrazen\u00fdch doklad\u016f (povolen\u00fd rozsah (-999 999 999,99 - +999 999 999,99)";
                    else
                        return "\u0160patn\u00fd form\u00e1t ode\u010d\u00edst z hrazen\u00fdch doklad\u016f v jejich CM (povolen\u00fd rozsah (-999 999 999,99 - +999 999 999,99)";
                } else {
                    double uhradit = 0;
                    if (data.isCM_CZK())
                        uhradit = data.getDoklad().getCastka()-data.getDoklad().getZapl();
                    else
                        uhradit = data.getDoklad().getCastkaCM()-data.getDoklad().getZaplCM();
                    if (new Double(odecistZHDField.getText()) > uhradit) {
                        if (!OKFceOKbaseOne.isDotazANO_NE(this,"Jde o p\u0159eplacen\u00ed dokladu, pokra\u010dovat?","Upozorn\u011bn\u00ed")) {
                            odecistZHDField.requestFocusInWindow();
                            return "Jde o p\u0159eplacen\u00ed dokladu";
                        }
                    }
                }
//pouze CM
            } else {
// kurz
                if ("".equals(kurzCMField.getText())) {
                    kurzCMField.requestFocusInWindow();
                    return "Pros\u00edm zadejte kurz CM";
                } else if (!OKFceOKbaseOne.isDouble(kurzCMField.getText())||!OKFceOKbaseOne.isCisloXteckaY(kurzCMField.getText(),9,9)) {
                    kurzCMField.requestFocusInWindow();
                    return "\u0160patn\u00fd form\u00e1t kurzu CM (povolen\u00fd rozsah (-999 999 999,999 999 999 - +999 999 999,999 999 999)";
                }

            }
        } else {
//pouze CZK
//platba
            if ("".equals(platbaField.getText())) {
                platbaField.requestFocusInWindow();
                return "Pros\u00edm zadejte platbu";
            } else if (!OKFceOKbaseOne.isDouble(platbaField.getText())||!OKFceOKbaseOne.isCisloXteckaY(platbaField.getText(),9,2)) {
                platbaField.requestFocusInWindow();
                return "\u0160patn\u00fd form\u00e1t platby (povolen\u00fd rozsah (-999 999 999,99 - +999 999 999,99)";
            } else if (new Double(platbaField.getText()).doubleValue() == 0) {
                platbaField.requestFocusInWindow();
                return "Platba nesm\u00ed b\u00fdt 0";
            } else if (new Double(platbaField.getText()) > new Double(zbyvaKUhradeField.getText())) {
                if (!OKFceOKbaseOne.isDotazANO_NE(this,"Jde o p\u0159eplacen\u00ed dokladu,\npokra\u010dovat?","Upozorn\u011bn\u00ed")) {
                    platbaField.requestFocusInWindow();
                    return "Jde o p\u0159eplacen\u00ed dokladu";
                }
            }
        }
        // From here on all fields have passed their checks, so the parses below cannot meet empty
        // text for the fields that the current combination validated.
        DokladDenik vysledek = new DokladDenik();
        vysledek.setDefaults();
//typ
        vysledek.getDoklad().setTyp(data.getDoklad().getTyp());
//číslo dokladu
        vysledek.getDoklad().setRada(((TableRowCRada)uplneCisloVypisuField.getRadaCombo().getSelectedItemOKbaseOne()).getKod());
        vysledek.getDoklad().setCislo(new Integer(uplneCisloVypisuField.getCisloField().getText()));
        vysledek.getDoklad().setObdobi(((TableRowObdobi)uplneCisloVypisuField.getObdobiCombo().getSelectedItemOKbaseOne()).getObdobi());
//data
        vysledek.getDoklad().setDUskut(datumPlatbyField.getDatum());
        vysledek.getDoklad().setDVystav(datumVypisuField.getDatum());
        // The due date is always set equal to the statement date.
        vysledek.getDoklad().setDSplat(vysledek.getDoklad().getDVystav());
//kody
        vysledek.getDoklad().setKodCM(data.getBUcet().getKodCM());
//partner
        if (partnerField.getOdkaz() != null) {
            vysledek.getDoklad().setPartnerId(((Partner)partnerField.getOdkaz()).getKmenoveUdaje().getPartnerId());
            if (ucetPartneraField.getOdkaz() != null)
                vysledek.getDoklad().setBUcetId(((TableRowBUcet)ucetPartneraField.getOdkaz()).getBUcetId());
            else
                vysledek.getDoklad().setBUcetId(null);
        } else {
            vysledek.getDoklad().setPartnerId(null);
            vysledek.getDoklad().setBUcetId(null);
        }
        vysledek.getDoklad().setAdresaId(null);
        vysledek.getDoklad().setDPP(null);
        vysledek.getDoklad().setPredPP(new Double(0));
        vysledek.getDoklad().setPredPPCM(new Double(0));
        vysledek.getDoklad().setZapl(new Double(0));
        vysledek.getDoklad().setZaplCM(new Double(0));
        vysledek.getDoklad().setKodDPH(null);
        vysledek.getDoklad().setCastkaDPH(new Double(0));
        // Empty variable symbol text is stored as null, and the constant symbol becomes the user
        // code of the selected TableRowCKodPol or null.
        vysledek.getDoklad().setVS("".equals(vsField.getText())?null:vsField.getText());
        vysledek.getDoklad().setKS(ksCombo.getSelectedItemOKbaseOne() instanceof TableRowCKodPol?((TableRowCKodPol)ksCombo.getSelectedItemOKbaseOne()).getUzivKod():null);
        vysledek.getDoklad().setFormaPlat("BA");

        vysledek.getDoklad().setPCMD(null);
        vysledek.getDoklad().setPCDAL(null);
        // The link direction is "MD" for received and "DM" for issued payments, matching the
        // account sides set on the journal row below.
        if (data.isPrijaty())
            vysledek.getDoklad().setPCVazba("MD");
        else
            vysledek.getDoklad().setPCVazba("DM");

        vysledek.getDoklad().setUzamceno("N");
        vysledek.getDoklad().setHrazeno("N");
        vysledek.getDoklad().setCasZn(new Date());
        vysledek.getDoklad().setVazba(null);
//denik
        TableRowDenik denik = new TableRowDenik();
        // CZK_CZK books only CZK with no rate. CZK_CM books the deduction as the foreign amount
        // and the payment as CZK, also with no rate.
        if (data.isCZK_CZK()) {
            denik.setCastkaCM(new Double(0));
            denik.setCastka(new Double(platbaField.getText()));
            vysledek.getDoklad().setKurz(null);
        } else if (data.isCZK_CM()) {
            denik.setCastkaCM(new Double(odecistZHDField.getText()));
            denik.setCastka(new Double(platbaField.getText()));
            vysledek.getDoklad().setKurz(null);
        } else {
            // The remaining cases take the payment as the foreign amount. CM_CM and CM1_CM2 use
            // the typed rate, and CM_CZK derives the rate from deduction / payment.
            denik.setCastkaCM(new Double(platbaField.getText()));
            if (data.isCM1_CM2()||data.isCM_CM())
                vysledek.getDoklad().setKurz(new Double(kurzCMField.getText()));
            else {
                // Example for CM_CZK: deduction 2500 CZK and payment 100 give a rate of 25, with
                // no Math.abs here, unlike spoctiKurz.
                double k = new Double(odecistZHDField.getText()).doubleValue()/new Double(platbaField.getText()).doubleValue();
                vysledek.getDoklad().setKurz(new Double(k));
            }
            // CZK amount = foreign amount × rate, e.g. 100 × 25 = 2500, so the stored amount
            // equals the deduction in CM_CZK.
            denik.setCastka(new Double(denik.getCastkaCM().doubleValue()*vysledek.getDoklad().getKurz().doubleValue()));
        }
        denik.setText("".equals(textField.getText())?null:textField.getText());
//účet
        if (data.isPrijaty()) {
            denik.setUsm(data.getBUcet().getUs());
            denik.setUam(data.getBUcet().getUa());
            denik.setUsd(ucetPlatbyField.getSynteticky());
            denik.setUad(ucetPlatbyField.getAnalyticky());
        } else {
            denik.setUsm(ucetPlatbyField.getSynteticky());
            denik.setUam(ucetPlatbyField.getAnalyticky());
            denik.setUsd(data.getBUcet().getUs());
            denik.setUad(data.getBUcet().getUa());
        }

//akce
        denik.setAkce(null);
        denik.setAkcePom(null);

//řádek deníku jako nový
        denik.setNovy();
//doklad
        vysledek.getDoklad().setCastka(denik.getCastka());
        vysledek.getDoklad().setCastkaCM(denik.getCastkaCM());
        vysledek.getDoklad().setText(denik.getText());

        vysledek.setDenik(new TableData());
        vysledek.getDenik().addTableRow(denik);
        // The paid documents are handed over as they are in data, together with the new document
        // and its one-row journal.
        vysledek.setUhrady(data.getUhrady());
        // For CM1_CM2 the result built above is not returned; the value of Verze.E_NENI_DOSTUPNE()
        // is returned instead.
        if (data.isCM1_CM2())
            return Verze.E_NENI_DOSTUPNE();
        else
            return new ObjectAkce(317,vysledek);
    }


    /**
     * Only a Partner chosen in partnerField is handled, and its first bank account is put into the
     * partner account field. The parameter data hides the panel field of the same name. A partner
     * without an account leaves the previous account in place.
     */
    public void zmenaTextuPopup(Component component,Object data) {
        if (component.equals(partnerField)&&data instanceof Partner) {
            Partner partner = (Partner)data;
            if (partner.maBUcet()) {
                ucetPartneraField.setText(partner.getPrvniBUcet().toTextField());
                ucetPartneraField.setOdkaz(partner.getPrvniBUcet());
            }
        }
    }

    /**
     * Removes the bank account combo and its caption from the statement box.
     */
    private void removeBUcetUJ(){
        vypisPanel.remove(bUcetUJCombo);
        vypisPanel.remove(bUcetUJLabel);
    }

    /**
     * Removes only the currency code pair; CZK_CM uses it and keeps the rate field.
     */
    private void removeKodCM(){
        polozkaPanel.remove(kodCMCombo);
        polozkaPanel.remove(kodCMLabel);
    }

    /**
     * Removes the currency code, the rate and the CM payment caption, so platbaLabel alone names
     * the payment field.
     */
    private void removeCM(){
        polozkaPanel.remove(kodCMCombo);
        polozkaPanel.remove(kodCMLabel);
        polozkaPanel.remove(kurzCMField);
        polozkaPanel.remove(kurzCMLabel);
        polozkaPanel.remove(platbaCMLabel);
    }

    /**
     * Removes only the plain deduction caption, leaving the "in their CM" caption in the shared
     * cell.
     */
    public void removeOdecistZHD(){
        polozkaPanel.remove(odecistZHDLabel);
    }

    /**
     * Removes every deduction component, including both captions and the Zadat button.
     */
    public void removeOdecistZHDVse(){
        polozkaPanel.remove(odecistZHDButton);
        polozkaPanel.remove(odecistZHDField);
        polozkaPanel.remove(odecistZHDLabel);
        polozkaPanel.remove(odecistZHDVJejichCMLabel);
    }

    /**
     * Removes the "in their CM" caption, leaving the plain deduction caption in the shared cell.
     */
    public void removeOdecistZHDVJejichCM(){
        polozkaPanel.remove(odecistZHDVJejichCMLabel);
    }

    /**
     * Removes the exchange-difference check box, the amount field and both captions.
     */
    public void removeKR(){
        polozkaPanel.remove(krField);
        polozkaPanel.remove(krLabel);
        polozkaPanel.remove(uctovatKRCheck);
        polozkaPanel.remove(uctovatKRLabel);
    }

    /**
     * Removes the foreign-currency rows of the paid-documents box and keeps only the CZK open
     * amount.
     */
    public void removeCMHD() {
        hdPanel.remove(kodCMHDCombo);
        hdPanel.remove(kodCMHDLabel);
        hdPanel.remove(kurzHDField);
        hdPanel.remove(kurzHDLabel);
        hdPanel.remove(zbyvaKUhradeCMLabel);
        hdPanel.remove(zbyvaKUhradeCMField);
    }

    /**
     * Only stav 1 adds the period to the number field's period combo; any other state is ignored.
     */
    public void updateObdobi(int stav, TableRowObdobi ob) {
        if (stav==1)
            uplneCisloVypisuField.getObdobiCombo().addItem(ob);
    }

    /**
     * Reacts only to the code list with program id 11, the one ksCombo was built from. The current
     * selection is captured as a string before the items are replaced and then reselected by that
     * string.
     */
    public void updateCiselnik(CiselnikOKbaseOne ciselnik){
        if (ciselnik.getHlavicka().getPrgId().intValue()==11) {
            String vyber = ksCombo.getSelectedItemOKbaseOne().toString();
            ksCombo.setData(ciselnik.getPolozky());
            ksCombo.setSelectedItem(vyber);
        }
    }
    /**
     * Like the item count in setData, but with the number and period currently typed. The series
     * still comes from data, and an unselected period is sent as an empty string. A non-integer
     * number only clears the label, without calling the server.
     */
    final void zjistiPocetPolozek(){
        if (OKFceOKbaseOne.isInteger(uplneCisloVypisuField.getCisloField().getText())) {
            Integer cislo = new Integer(uplneCisloVypisuField.getCisloField().getText());
            String obdobi = uplneCisloVypisuField.getObdobiCombo().getSelectedItemOKbaseOne() instanceof TableRowObdobi?((TableRowObdobi)uplneCisloVypisuField.getObdobiCombo().getSelectedItemOKbaseOne()).getObdobi():"";
            Object obj = AplikaceGUIOKbaseOne.getServer().getDokladSeznam(data.getDoklad().getRada(),cislo,obdobi);
            if (obj instanceof TableData)
                polozekVypisuCisloLabel.setText(new StringBuffer("").append(((TableData)obj).getRowCount()).toString());
            else
                polozekVypisuCisloLabel.setText("");
        } else {
            polozekVypisuCisloLabel.setText("");
        }
    }
    /**
     * Removes the plain payment caption so platbaCMLabel in the same cell names the field.
     */
    public void removePlatba() {
        polozkaPanel.remove(platbaLabel);
    }
    /**
     * Removes the CM payment caption so platbaLabel in the same cell names the field.
     */
    public void removePlatbaCM() {
        polozkaPanel.remove(platbaCMLabel);
    }
    /**
     * Looks up the rate for the currency of the bank account on the date typed in the payment
     * field, unlike setData, which uses the stored statement date. On a miss it clears the rate
     * and reports the missing rate under the same conditions as setData.
     */
    final void najdiKurz(){
        Date datum = datumPlatbyField.getDatum();
        Double plKurz = null;
        if (datum != null)
            plKurz = GlobalniData.getPlatnyKurz(data.getBUcet().getKodCM(),datum);
        if (plKurz != null)
            kurzCMField.setText(plKurz);
        else {
            kurzCMField.setText("");
            if (datum!=null&&!"D".equals(GlobalniData.getParamUJ().getPouzKurzu()))
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000,new StringBuffer("Pevn\u00fd kurz pro ").append(new SimpleDateFormat("dd.MM.yyyy").format(datum)).append(" nenalezen").toString()));
        }
    }
    /**
     * Derives the rate from the typed amounts. Example for CZK_CM: payment 2500 CZK and deduction
     * 100 give |2500 / 100| = 25. Example for CM_CZK: deduction 2500 and payment 100 give |2500 /
     * 100| = 25. Example for the other cases: paid-document rate 25 and deduction 100 give 2500
     * CZK, and a payment of 110 gives |2500 / 110| ≈ 22.73.
     */
    final void spoctiKurz() {
        // -1 marks "not computed". Every computed value passes through Math.abs and is never
        // negative, so the sentinel cannot collide with a real result; when it stays -1 the rate
        // field is cleared.
        double kurz = -1;
        if (OKFceOKbaseOne.isDouble(platbaField.getText())&&OKFceOKbaseOne.isDouble(odecistZHDField.getText())) {
            double ode = new Double(odecistZHDField.getText()).doubleValue();
            double vyd = new Double(platbaField.getText()).doubleValue();
            if (data.isCZK_CM()) {
                kurz = Math.abs(vyd/ode);
            } else if (data.isCM_CZK()) {
                kurz = Math.abs(ode/vyd);
            } else {
                if (OKFceOKbaseOne.isDouble(kurzHDField.getText())) {
                    double kHD = new Double(kurzHDField.getText()).doubleValue();
                    double czk = kHD*ode;
                    kurz = Math.abs(czk/vyd);
                }
            }
        }
        if (kurz != -1)
            kurzCMField.setText(new Double(kurz));
        else
            kurzCMField.setText("");
    }
    /**
     * Closes manual entry of the deduction: it detaches zadatOdecistFA, re-enables the Zadat
     * button, locks the field and recomputes the rate from the entered value. Detaching first
     * keeps the listener from being added twice on the next button press.
     */
    final void spoctiKurzCMx_CMx() {
        odecistZHDField.removeFocusListener(zadatOdecistFA);
        odecistZHDButton.setPristupny(true);
        odecistZHDField.setJenCteni(true);
        spoctiKurz();
    }

    /**
     * Opens the deduction field for typing. The button is disabled while the field is open, and
     * zadatOdecistFA is attached so that leaving the field can run the recomputation;
     * spoctiKurzCMx_CMx reverses each of these steps.
     */
    private void odecistZHDButton_actionPerformed(ActionEvent e) {
        odecistZHDButton.setPristupny(false);
        odecistZHDField.addFocusListener(zadatOdecistFA);
        odecistZHDField.setJenCteni(false);
        odecistZHDField.requestFocusInWindow();
    }
}
