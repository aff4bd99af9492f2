/*
 * Shows one payment made through a cash document, lets the user adjust it, and turns it into a new
 * document that has a single journal row. The main constructor takes a PokladniDoklad and swaps in
 * combos backed by GlobalniData lists. jbInit then lays out an "Úhrada" group and a "Hrazené
 * doklady" group, and removes the widgets the case does not need. The case is whichever of
 * isCZK_CZK, isCM_CM, isCM_CZK, isCZK_CM or isCM1_CM2 the data reports. setData fills the fields
 * with the outstanding amounts and rates. Focus listeners, the Zadat button and the
 * package-private rate methods keep the rate field in step with the amounts. getVysledek either
 * returns an error String that names the bad field, or returns the built DokladDenik wrapped in an
 * ObjectAkce.
 */
package cz.sysazo.okbaseone.panely.pokladniDoklad;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKCheckBox;
import cz.sysazo.lib.gui.tlacitka.OKButton;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.Verze;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;
import cz.sysazo.okbaseone.lib.OKTextFieldKurz;
import cz.sysazo.okbaseone.lib.OKTextFieldMena;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupPartner;
import cz.sysazo.okbaseone.lib.UplneCisloDokladuField;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import org.apache.log4j.Logger;

public class PDUhradaPanel
    extends OKPanelOKbaseOne
    implements InterfaceAkce {

  private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.pokladniDoklad.PDUhradaPanel");

  /**
   * The default instance lets the no-argument constructor run jbInit. The main constructor
   * replaces it before jbInit runs, so the case flags and isPrijaty read there come from the
   * caller's document.
   */
  private PokladniDoklad data = new PokladniDoklad();

  private OKPanel hlavniPanel = new OKPanel();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private OKPanel dataPanel = new OKPanel();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private OKPanel uhradaPanel = new OKPanel();
  private OKPanel hrazeneDokladyPanel = new OKPanel();
  /**
   * This empty label sits at (1,1) with weight 1.0 in both directions, so all spare space in
   * hlavniPanel goes to it. dataPanel, which has zero weight, therefore keeps its preferred size
   * in the top-left cell.
   */
  private JLabel vyplnujiciLabel = new JLabel();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private GridBagLayout gridBagLayout4 = new GridBagLayout();
  private JLabel datumLabel = new JLabel();
  private JLabel cisloLabel = new JLabel();
  private JLabel vydejZPokladnyLabel = new JLabel();
  private JLabel partnerLabel = new JLabel();
  private JLabel zbyvaKUhradeLabel = new JLabel();
  private OKTextFieldDatum datumField = new OKTextFieldDatum();
  /**
   * The main constructor replaces this with an instance bound to getStav(). Its series, period and
   * number parts are reached through getRadaCombo, getObdobiCombo and getCisloField.
   */
  private UplneCisloDokladuField uplneCisloField = new UplneCisloDokladuField();
  private OKTextFieldMena vydejZPokladnyField = new OKTextFieldMena();
  private OKTextFieldPopupPartner partnerField = new OKTextFieldPopupPartner();
  private OKTextFieldMena zbyvaKUhradeField = new OKTextFieldMena();
  private JLabel kodCMPDLabel = new JLabel();
  private OKComboOKbaseOne kodCMPDCombo = new OKComboOKbaseOne();
  private JLabel vydejCMZPokladnyLabel = new JLabel();
  private JLabel kurzCMPDLabel = new JLabel();
  private OKTextFieldKurz kurzCMPDField = new OKTextFieldKurz();
  private JLabel odecistZHDLabel = new JLabel();
  private OKTextFieldMena odecistZHDField = new OKTextFieldMena();
  private OKButton odecistButton = new OKButton();
  private JLabel uctovatKurzovyRozdilLabel = new JLabel();
  private OKCheckBox uctovatKurzovyRozdilCheck = new OKCheckBox();
  private JLabel kurzovyRozdilLabel = new JLabel();
  private OKTextFieldMena kurzovyRozdilField = new OKTextFieldMena();
  private JLabel odecistZHDVJejichCMLabel = new JLabel();
  private JLabel kodCMHDLabel = new JLabel();
  private JLabel zbyvaKUhradeCMLabel = new JLabel();
  private JLabel kurzCMHDLabel = new JLabel();
  private OKComboOKbaseOne kodCMHDCombo = new OKComboOKbaseOne();
  private OKTextFieldKurz kurzCMHDField = new OKTextFieldKurz();
  private OKTextFieldMena zbyvaKUhradeCMField = new OKTextFieldMena();
  /**
   * Its weightx of 1.0 in column 2 of row 9 takes up the horizontal slack in uhradaPanel, so
   * columns 0 and 1 keep their preferred widths.
   */
  private JLabel vylnujiciLabelUhrada = new JLabel();
  private JLabel typLabel = new JLabel();
  private OKComboOKbaseOne typCombo = new OKComboOKbaseOne();
  private JLabel typIkonaLabel = new JLabel();
  private JLabel pokladnaLabel = new JLabel();
  private OKComboOKbaseOne pokladnaCombo = new OKComboOKbaseOne();

  /**
   * The main constructor creates this. It is attached to odecistZHDField only while a Zadat entry
   * is open: vydejButton_actionPerformed adds it and spoctiKurzCMx_CMx removes it. It stays null
   * when the default constructor is used.
   */
  private FocusAdapter zadatOdecistFA;

  /**
   * Default constructor
   */
  public PDUhradaPanel() {
    jbInit();
  }

  /**
   * Constructor
   * @param aFrame parent frame
   * @param aData datova vazba
   */
  public PDUhradaPanel(OKInternalFrameOKbaseOne aFrame, PokladniDoklad aData) {
    super(aFrame);

    // This must be assigned before jbInit, which reads isPrijaty and the case flags from data to
    // choose label texts and which widgets to remove.
    this.data = aData;

    // The field initializers have already created these components. They are replaced here, before
    // jbInit adds them to the layout, so the panel shows the instances bound to the current state
    // and to the GlobalniData lists. Replacing them after jbInit would leave the old instances on
    // screen, and the new ones would never be shown.
    uplneCisloField = new UplneCisloDokladuField(this.getStav());
    uplneCisloField.setObdobiCombo(new OKComboOKbaseOne( -104,
        GlobalniData.getObdobi(),
        false,
        true,
        false));
    uplneCisloField.setRadaCombo(new OKComboOKbaseOne( -101,
        GlobalniData.getCRada().getRady(),
        false,
        true,
        false));

    pokladnaCombo = new OKComboOKbaseOne(-105,
                                         GlobalniData.getCPokladna(),
                                         false,
                                         true,
                                         false);

    // Both currency combos use the same GlobalniData.getCMena() list but are separate instances,
    // because a Swing component can belong to only one container at a time.
    kodCMHDCombo = new OKComboOKbaseOne( -100,
        GlobalniData.getCMena(),
        false,
        true,
        false);

    kodCMPDCombo = new OKComboOKbaseOne( -100,
        GlobalniData.getCMena(),
        false,
        true,
        false);

    // The order matters: jbInit builds and prunes the layout, then setData fills it. setData casts
    // frame to OKInternalFrameDFrm, so the frame passed in must be of that type.
    jbInit();
    setData();

    // Kept in a field rather than attached now, because the Zadat button attaches it only when the
    // user asks to edit the deduct amount.
    zadatOdecistFA = new PDUhradaPanelVypocetKurzuCMxCMx(this);

    // Only isCM1_CM2 and isCM_CM look up the rate again when the date changes. isCM_CZK also looks
    // up a rate by date, but only once, in setData.
    if (this.data.isCM1_CM2() || this.data.isCM_CM()) {
      datumField.addFocusListener(new PDUhradaPanelNalezeniKurzu(this));
    }

    // isCZK_CM and isCM_CZK derive the rate from the two amounts, so both amount fields share one
    // listener instance. isCZK_CZK and isCM1_CM2 get no amount listener here.
    if (!this.data.isCM_CM()) {
      if (this.data.isCZK_CM()) {
        FocusAdapter fa = new PDUhradaPanelVypocetKurzuCZKCM(this);

        vydejZPokladnyField.addFocusListener(fa);
        odecistZHDField.addFocusListener(fa);
      }
      else if (this.data.isCM_CZK()) {
        FocusAdapter fa = new PDUhradaPanelVypocetKurzuCMCZK(this);

        vydejZPokladnyField.addFocusListener(fa);
        odecistZHDField.addFocusListener(fa);
      }
    }
  }

  /**
   * Component initialization
   */
  private void jbInit() {
    this.setSize(new Dimension(584, 485));
    hlavniPanel.setLayout(gridBagLayout1);
    dataPanel.setLayout(gridBagLayout2);
    uhradaPanel.setBorder(BorderFactory.createTitledBorder(" Úhrada "));
    uhradaPanel.setLayout(gridBagLayout4);
    hrazeneDokladyPanel.setLayout(gridBagLayout3);
    hrazeneDokladyPanel.setBorder(BorderFactory.createTitledBorder(
        " Hrazené doklady "));
    datumLabel.setText("Datum:");
    cisloLabel.setText("Číslo dokladu:");
    vydejZPokladnyLabel.setText("Výdej z pokladny:");
    partnerLabel.setText("Partner:");
    zbyvaKUhradeLabel.setText("Zbývá k úhradě:");
    datumField.setToolTipText("Datum úhrady");
    vydejZPokladnyField.setToolTipText("Výdej z pokladny");
    partnerField.setToolTipText("Partner");
    zbyvaKUhradeField.setToolTipText("Zbývá k úhradě");
    kodCMPDLabel.setText("Kód CM:");
    kodCMPDCombo.setPreferredSize(new Dimension(100, 20));
    kodCMPDCombo.setToolTipText("Kód cizí měny");
    vydejCMZPokladnyLabel.setText("Výdej CM z pokladny:");
    kurzCMPDLabel.setText("Kurz:");
    kurzCMPDField.setToolTipText("Kurz cizí měny");
    odecistZHDLabel.setText("Odečíst z hrazených dokladů:");
    odecistZHDField.setToolTipText("Odečíst");
    odecistButton.setText("Zadat");
    odecistButton.setPreferredSize(new Dimension(60, 20));
    odecistButton.setToolTipText("Zadat");
    odecistButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        vydejButton_actionPerformed(e);
      }
    });
    uctovatKurzovyRozdilLabel.setText("Účtovat kurzový rozdíl:");
    uctovatKurzovyRozdilCheck.setToolTipText(
        "Zaškrtněte, pokud si přejete zaúčtovat kurzový rozdíl");
    kurzovyRozdilLabel.setText("Kurzový rozdíl:");
    kurzovyRozdilField.setToolTipText(
        "Kurzový rozdíl, tj. rozdíl mezi částkou v CZK hrazeného dokladu a částkou v CZK vypočtenou z částky CM, která se hradí a z nového kurzu");
    odecistZHDVJejichCMLabel.setText(
        "Odečíst z hrazených dokladů v jejich CM:");
    kodCMHDLabel.setText("Kód CM:");
    zbyvaKUhradeCMLabel.setText("Zbývá k úhradě CM:");
    kurzCMHDLabel.setText("Kurz:");
    kodCMHDCombo.setToolTipText("Kód CM");
    kurzCMHDField.setToolTipText("Kurz CM");
    kurzCMHDField.setEditovatelny(false);
    zbyvaKUhradeCMField.setToolTipText("Zbývá k úhradě CM");
    typLabel.setText("Typ dokladu:");
    typCombo.setToolTipText("Typ dokladu");
    pokladnaLabel.setText("Pokladna:");
    pokladnaCombo.setToolTipText("Kód na název pokladny");
    // For a received document the cash labels switch from "Výdej" to "Příjem" before they are
    // added. The CM label still shares the cell of its plain counterpart.
    if (this.data.isPrijaty()) {
      vydejZPokladnyLabel.setText("Příjem do pokladny:");
      vydejCMZPokladnyLabel.setText("Příjem CM do pokladny:");
      vydejZPokladnyField.setToolTipText("Příjem do pokladny");
    }

    // Rows of uhradaPanel: 0 type, 1 date, 2 cash register, 3 document number, 4 CM code, 5 rate,
    // 6 cash amount, 7 deduct amount with Zadat in column 2, 8 exchange-difference check, 9
    // exchange difference. Rows 6 and 7 each place two alternative labels in column 0. The case
    // branches at the end remove one label of each pair.
    uhradaPanel.add(datumLabel,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(cisloLabel,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(vydejZPokladnyLabel,
                    new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(datumField,
                    new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(uplneCisloField,
                    new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(vydejZPokladnyField,
                    new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(kodCMPDLabel,
                    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(kodCMPDCombo,
                    new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(vydejCMZPokladnyLabel,
                    new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(kurzCMPDLabel,
                    new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(kurzCMPDField,
                    new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(odecistZHDLabel,
                    new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(uctovatKurzovyRozdilLabel,
                    new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(uctovatKurzovyRozdilCheck,
                    new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));

    uhradaPanel.add(kurzovyRozdilLabel,
                    new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(kurzovyRozdilField,
                    new GridBagConstraints(1, 9, 2, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(odecistZHDVJejichCMLabel,
                    new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(vylnujiciLabelUhrada,
                    new GridBagConstraints(2, 9, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 0, 0));
    uhradaPanel.add(typLabel,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(typCombo,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(typIkonaLabel,
                    new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(pokladnaLabel,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    uhradaPanel.add(pokladnaCombo,
                    new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(2, 2, 0, 2), 0, 0));
    // The left inset of -1 moves the button one pixel closer to odecistZHDField.
    uhradaPanel.add(odecistButton,
                    new GridBagConstraints(2, 7, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, -1, 0, 2), 0, 0));
    uhradaPanel.add(odecistZHDField,
                    new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(2, 2, 0, 2), 0, 0));
    dataPanel.add(uhradaPanel,
                  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                         GridBagConstraints.CENTER,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(2, 2, 0, 2), 0, 0));
    // Rows of hrazeneDokladyPanel: 0 partner, 1 CM code, 2 remaining CM, 3 average rate, 4
    // remaining amount. Only partnerField has weightx 1.0, so it stretches across the group.
    hrazeneDokladyPanel.add(partnerLabel,
                            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(2, 2, 0, 2), 0,
                                                   0));
    hrazeneDokladyPanel.add(zbyvaKUhradeLabel,
                            new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(2, 2, 0, 2), 0,
                                                   0));
    hrazeneDokladyPanel.add(partnerField,
                            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.
                                                   HORIZONTAL,
                                                   new Insets(2, 2, 0, 2), 0,
                                                   0));
    hrazeneDokladyPanel.add(zbyvaKUhradeField,
                            new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(2, 2, 0, 2), 0,
                                                   0));
    hrazeneDokladyPanel.add(kodCMHDLabel,
                            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(2, 2, 0, 2), 0,
                                                   0));
    hrazeneDokladyPanel.add(zbyvaKUhradeCMLabel,
                            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(2, 2, 0, 2), 0,
                                                   0));
    hrazeneDokladyPanel.add(kurzCMHDLabel,
                            new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(2, 2, 0, 2), 0,
                                                   0));
    hrazeneDokladyPanel.add(kodCMHDCombo,
                            new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.HORIZONTAL,
                                                   new Insets(2, 2, 0, 2), 0,
                                                   0));
    hrazeneDokladyPanel.add(kurzCMHDField,
                            new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(2, 2, 0, 2), 0,
                                                   0));
    hrazeneDokladyPanel.add(zbyvaKUhradeCMField,
                            new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(2, 2, 0, 2), 0,
                                                   0));
    dataPanel.add(hrazeneDokladyPanel,
                  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                         GridBagConstraints.CENTER,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(2, 2, 0, 2), 0, 0));
    hlavniPanel.add(dataPanel,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
    hlavniPanel.add(vyplnujiciLabel,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.BOTH,
                                           new Insets(0, 0, 0, 0), 0, 0));

    this.getViewport().add(hlavniPanel, null);

    // isCZK_CZK drops every CM, rate, deduct and exchange-difference widget. isCM_CM and isCM1_CM2
    // keep the "in their CM" deduct label and the CM cash label. isCM_CZK keeps the plain deduct
    // label and the CM cash label, and drops the paid documents' CM rows. isCZK_CM keeps the "in
    // their CM" deduct label and the plain cash label, and drops the cash CM code. If none of the
    // flags is set, both labels of each pair stay.
    if (data.isCZK_CZK()) {
      this.removeKodCMPD();
      this.removeVydejCMZPokladny();
      this.removeKurzCMPD();

      this.removeOdecistZHDVse();
      this.removeUctovatKurzovyRozdil();
      this.removeKurzovyRozdil();

      this.removeKodCMHD();
      this.removeZbyvaKUhradeCM();
      this.removeKurzCMHD();

    }
    else if (data.isCM_CM()) {
      this.removeOdecistZHD();
      this.removeVydejZPokladny();
    }
    else if (data.isCM_CZK()) {
      this.removeOdecistZHDVJejichCM();
      this.removeVydejZPokladny();

      this.removeKodCMHD();
      this.removeZbyvaKUhradeCM();
      this.removeKurzCMHD();
    }
    else if (data.isCZK_CM()) {
      this.removeOdecistZHD();
      this.removeKodCMPD();
      this.removeVydejCMZPokladny();
    }
    else if (data.isCM1_CM2()) {
      this.removeOdecistZHD();
      this.removeVydejZPokladny();
    }
  }

  /**
   * Copies the document and its paid documents into the fields. It must run after jbInit, and it
   * first marks the frame as changed through a cast to OKInternalFrameDFrm. Fields that jbInit
   * removed are still filled because the class keeps references to them.
   */
  private void setData() {
    ( (OKInternalFrameDFrm) this.frame).nastavZmenu(true);

    typCombo.setSelectedItem(data.getDoklad().getTyp());
    frame.setFrameIcon(data.getIkona());
    typIkonaLabel.setIcon(data.getIkona());
    datumField.setDatum(data.getDoklad().getDVystav());
    pokladnaCombo.setSelectedItem(data.getPokladna().getKod());

    uplneCisloField.getRadaCombo().setSelectedItem(data.getDoklad().getRada());
    uplneCisloField.getObdobiCombo().setSelectedItem(data.getDoklad().
        getObdobi());
    // A null number shows as an empty field, which getVysledek then rejects as missing.
    uplneCisloField.getCisloField().setText(data.getDoklad().getCislo() == null ?
                                            "" : data.getDoklad().getCislo().
                                            toString());

    // These are the remainders of the cash document itself, total minus paid, in both currencies.
    // For example, castka 1000 with zapl 400 leaves 600.
    double vydejZPokl = data.getDoklad().getCastka() - data.getDoklad().getZapl();
    double vydejCMZPokl = data.getDoklad().getCastkaCM() -
        data.getDoklad().getZaplCM();
    // When isVCiziMene holds, the CM remainder is shown instead. In the rate-lookup cases and in
    // isCM_CZK, the code below overwrites this value again.
    if (data.isVCiziMene()) {
      vydejZPokladnyField.setText(new Double(vydejCMZPokl));
    }
    else {
      vydejZPokladnyField.setText(new Double(vydejZPokl));
    }

    partnerField.setOdkaz(data.getPartner());
    if (data.getPartner() != null && data.getPartner().getKmenoveUdaje() != null) {
      partnerField.setText(data.getPartner().getKmenoveUdaje().getNazev());
    }

    // Totals over the paid documents: the remaining CZK and CM amounts, plus a rate averaged over
    // the rows whose kurz is set, each weighted by its remaining CM. For example, a remaining CM
    // of 100 at 25 and of 300 at 26 give (2500 + 7800) / 400 = 25.75.
    TableData hd = data.getUhrady();
    double suma = 0;
    double sumaCM = 0;
    double kurz = 0;
    double sumaCMKurz = 0;

    Iterator iter = hd.getIterator();
    while (iter.hasNext()) {
      TableRowDoklad radek = (TableRowDoklad) iter.next();
      suma += radek.getCastka() - radek.getZapl();
      sumaCM += radek.getCastkaCM() - radek.getZaplCM();

      // prumerny kurz CM
      if (radek.getKurz() != null) {
        // Rows without a rate count toward sumaCM but not toward this average, so they do not pull
        // it toward zero.
        kurz += (radek.getCastkaCM() - radek.getZaplCM()) * radek.getKurz();
        sumaCMKurz += radek.getCastkaCM() - radek.getZaplCM();
      }
    }

    zbyvaKUhradeField.setText(new Double(suma));
    zbyvaKUhradeCMField.setText(new Double(sumaCM));

    // The deduct field starts with the CM sum when isVCiziMene holds without isCM_CZK, or for
    // isCZK_CM. Otherwise it starts with the CZK sum.
    if ( (data.isVCiziMene() && !data.isCM_CZK()) || data.isCZK_CM()) {
      odecistZHDField.setText(new Double(sumaCM));
    }
    else {
      odecistZHDField.setText(new Double(suma));
    }

    // If no paid document has a rate, both sums stay 0, and the double division yields NaN instead
    // of throwing.
    kurzCMHDField.setText(new Double(kurz / sumaCMKurz));
    // The paid documents' CM code is taken from the first paid document only.
    kodCMHDCombo.setSelectedItem(data.getPrvniHrazenyDoklad().getDoklad().
                                 getKodCM());

    kodCMPDCombo.setSelectedItem(data.getDoklad().getKodCM());
    // In these cases the rate valid for the cash register's CM on the document date fills the rate
    // field. The cash amount becomes the CZK remainder converted at that rate. For example, a suma
    // of 2575 at 25.75 gives 100.
    if (data.isCM1_CM2() || data.isCM_CM()
        || data.isCM_CZK()) {
      Date datum = data.getDoklad().getDVystav();
      Double plKurz = null;
      // Without a date there is no lookup and no notice: the rate is simply cleared. A rate that
      // is not found sends notice 1000, unless the unit's getPouzKurzu parameter is "D".
      if (datum != null)
        plKurz = GlobalniData.getPlatnyKurz(data.getPokladna().getKodCM(), datum);
      if (plKurz != null) {
        kurzCMPDField.setText(plKurz);
        vydejZPokladnyField.setText(new Double(suma / plKurz.doubleValue()));
      }
      else {
        kurzCMPDField.setText("");
        if (datum != null && !"D".equals(GlobalniData.getParamUJ().
                                          getPouzKurzu())) {
          AplikaceGUIOKbaseOne.getInstanceAplikace()
              .akce( (new ObjectAkce(1000,
                                     "Pevný kurz pro " +
                                     new SimpleDateFormat("dd.MM.yyyy").
                                     format(datum) + " nenalezen")));
        }
      }
    }
    else if (data.isCZK_CM()) {
      // isCZK_CM derives the rate from the two remainders instead. For example, 2600 owed on the
      // cash document against 100 remaining CM gives 26. Math.abs keeps the rate positive when the
      // amounts are negative.
      kurzCMPDField.setText(new Double( (Math.abs(vydejZPokl / sumaCM))));
    }

    // v pripade, ze je KA CM a jde se k uhrade CZK, pocitam z odecist ZHD a zad. kurzu vydej CM z pokladny
    if (data.isCM_CZK() && OKFceOKbaseOne.isDouble(odecistZHDField.getText())
        && OKFceOKbaseOne.isDouble(kurzCMPDField.getText())) {
      // In isCM_CZK this replaces the cash amount with deduct / rate. If either field is not
      // numeric, for example because no rate was found and the field was cleared, the earlier
      // value stays.
      double ode = new Double(odecistZHDField.getText()).doubleValue();
      double k = new Double(kurzCMPDField.getText()).doubleValue();
      vydejZPokladnyField.setText(new Double(ode / k));

    }
  }

  /**
   * Applies the read-only state on top of the base class. Display-only fields and combos are
   * forced read-only whatever cti is. The order matters: the case branches adjust the date, rate
   * and deduct fields, and then the block for several paid documents overrides them.
   */
  public void setJenCteni(boolean cti) {
    super.setJenCteni(cti);
    // The Zadat button starts disabled. Only isCM_CM and isCM1_CM2 enable it, and then only when a
    // single document is being paid.
    odecistButton.setPristupny(false);
    typCombo.setJenCteni(true);
    uplneCisloField.getRadaCombo().setJenCteni(true);
    pokladnaCombo.setJenCteni(true);
    // The number field follows cti only when the stored number is exactly 1. A null number or any
    // other number locks it.
    if (data.getDoklad().getCislo() != null && data.getDoklad().getCislo().
        intValue() == 1) {
      uplneCisloField.getCisloField().setJenCteni(cti);
    }
    else {
      uplneCisloField.getCisloField().setJenCteni(true);
    }
    zbyvaKUhradeField.setJenCteni(true);
    partnerField.setJenCteni(true);
    kodCMHDCombo.setJenCteni(true);
    zbyvaKUhradeCMField.setJenCteni(true);
    kurzCMHDField.setJenCteni(true);

    kodCMPDCombo.setJenCteni(true);

    // In isCZK_CZK the date cannot change when getStav() is 2 and the stored issue date lies in a
    // locked period. getVysledek then keeps the stored dates.
    if (data.isCZK_CZK()) {
      if (getStav() == 2
          && GlobalniData.isUzamceneObdobi(data.getDoklad().getDVystav())) {
        datumField.setJenCteni(true);
      }
    }
    else if (data.isCM_CM()) {
      // isCM_CM keeps the deduct field read-only until Zadat unlocks it, so each edit passes
      // through zadatOdecistFA and spoctiKurzCMx_CMx. isCM1_CM2 does the same below.
      uctovatKurzovyRozdilCheck.setJenCteni(true);
      kurzovyRozdilField.setJenCteni(true);

      odecistZHDField.setJenCteni(true);
      odecistButton.setPristupny(true);
    }
    else if (data.isCM_CZK()) {
      // Cases whose rate comes from the two amounts lock the rate field, and spoctiKurz fills it
      // instead.
      kurzCMPDField.setJenCteni(true);
      uctovatKurzovyRozdilCheck.setJenCteni(true);
      kurzovyRozdilField.setJenCteni(true);
    }
    else if (data.isCZK_CM()) {
      kurzCMPDField.setJenCteni(true);
      uctovatKurzovyRozdilCheck.setJenCteni(true);
      kurzovyRozdilField.setJenCteni(true);
    }
    else if (data.isCM1_CM2()) {
      odecistZHDField.setJenCteni(true);
      odecistButton.setPristupny(true);
      uctovatKurzovyRozdilCheck.setJenCteni(true);
      kurzovyRozdilField.setJenCteni(true);
    }
    // With more than one paid document, neither amount can be edited, not even through Zadat. This
    // block runs last, so it overrides every case above.
    if (data.maViceHrazenychDokladu()) {
      vydejZPokladnyField.setJenCteni(true);
      odecistButton.setPristupny(false);
      odecistZHDField.setJenCteni(true);
    }

  }

  /**
   * Marks fields as required, mirroring setJenCteni. The number is required only when it is
   * exactly 1. In isCZK_CZK the date is not required when getStav() is 2 and the stored date is in
   * a locked period. The empty isCM_CM and isCM1_CM2 branches keep the settings made before them.
   */
  public void setPovinnost(boolean povinny) {
    datumField.setPovinny(povinny);
    if (data.getDoklad().getCislo() != null && data.getDoklad().getCislo().
        intValue() == 1) {
      uplneCisloField.getCisloField().setPovinny(povinny);
    }
    else {
      uplneCisloField.getCisloField().setPovinny(false);
    }
    uplneCisloField.getObdobiCombo().setPovinny(povinny);
    vydejZPokladnyField.setPovinny(povinny);
    kurzCMPDField.setPovinny(povinny);

    if (data.isCZK_CZK()) {
      if (getStav() == 2
          && GlobalniData.isUzamceneObdobi(data.getDoklad().getDVystav())) {
        datumField.setPovinny(false);
      }
    }
    else if (data.isCM_CM()) {
    }
    else if (data.isCM_CZK()) {
      // Where the rate is derived, the rate field is not required, and the deduct amount is
      // required in its place. getVysledek also checks the deduct amount in these cases.
      kurzCMPDField.setPovinny(false);
      odecistZHDField.setPovinny(true);
    }
    else if (data.isCZK_CM()) {
      kurzCMPDField.setPovinny(false);
      odecistZHDField.setPovinny(true);
    }
    else if (data.isCM1_CM2()) {
    }

    // With several paid documents both amounts are locked in setJenCteni, so neither is marked as
    // required.
    if (data.maViceHrazenychDokladu()) {
      vydejZPokladnyField.setPovinny(false);
      odecistZHDField.setPovinny(false);
    }
  }

  /**
   * Removes the cash amount field together with both of its alternative labels.
   */
  public void removeVydejZPokladnyVse() {
    uhradaPanel.remove(vydejZPokladnyField);
    uhradaPanel.remove(vydejZPokladnyLabel);
    uhradaPanel.remove(vydejCMZPokladnyLabel);
  }

  /**
   * Removes only the plain label, so the CM label in the same cell (0,6) is the one shown. The
   * field itself stays.
   */
  public void removeVydejZPokladny() {
    uhradaPanel.remove(vydejZPokladnyLabel);
  }

  /**
   * Removes only the CM label, leaving the plain label in cell (0,6).
   */
  public void removeVydejCMZPokladny() {
    uhradaPanel.remove(vydejCMZPokladnyLabel);
  }

  public void removeZbyvaKUhrade() {
    hrazeneDokladyPanel.remove(zbyvaKUhradeField);
    hrazeneDokladyPanel.remove(zbyvaKUhradeLabel);
  }

  public void removeKodCMPD() {
    uhradaPanel.remove(kodCMPDCombo);
    uhradaPanel.remove(kodCMPDLabel);
  }

  public void removeKurzCMPD() {
    uhradaPanel.remove(kurzCMPDField);
    uhradaPanel.remove(kurzCMPDLabel);
  }

  /**
   * Removes the whole deduct row: the field, both alternative labels and the Zadat button.
   */
  public void removeOdecistZHDVse() {
    uhradaPanel.remove(odecistZHDField);
    uhradaPanel.remove(odecistZHDLabel);
    uhradaPanel.remove(this.odecistZHDVJejichCMLabel);
    uhradaPanel.remove(odecistButton);
  }

  /**
   * Removes only the plain deduct label, leaving the "in their CM" label in cell (0,7).
   */
  public void removeOdecistZHD() {
    uhradaPanel.remove(this.odecistZHDLabel);
  }

  public void removeUctovatKurzovyRozdil() {
    uhradaPanel.remove(uctovatKurzovyRozdilCheck);
    uhradaPanel.remove(uctovatKurzovyRozdilLabel);
  }

  public void removeKurzovyRozdil() {
    uhradaPanel.remove(kurzovyRozdilField);
    uhradaPanel.remove(kurzovyRozdilLabel);
  }

  /**
   * Removes only the "in their CM" label, leaving the plain deduct label in cell (0,7).
   */
  public void removeOdecistZHDVJejichCM() {
    uhradaPanel.remove(odecistZHDVJejichCMLabel);
  }

  public void removeKodCMHD() {
    hrazeneDokladyPanel.remove(kodCMHDCombo);
    hrazeneDokladyPanel.remove(kodCMHDLabel);
  }

  public void removeKurzCMHD() {
    hrazeneDokladyPanel.remove(kurzCMHDField);
    hrazeneDokladyPanel.remove(kurzCMHDLabel);
  }

  public void removeZbyvaKUhradeCM() {
    hrazeneDokladyPanel.remove(zbyvaKUhradeCMField);
    hrazeneDokladyPanel.remove(zbyvaKUhradeCMLabel);
  }

  /**
   * Does nothing, because this panel holds no tables whose editing would need to end.
   */
  public void stopEditaceTabulek() {
  }

  /**
   * Metoda vraci vysledek editace. Pokud vrati vysledek je chyba a je vyvolan dialog.
   * @return - vysledek editace popripade retezec s chybou, ktera nastala pri ziskavani
   * dat z komponent GUI
   */
  public Object getVysledek() {
    // The date is checked only when getStav() is 2 and the stored issue date is not in a locked
    // period. In other states the date is not checked here, and further down it is copied as
    // entered.
    if (this.getStav() == 2) {
      if (GlobalniData.isUzamceneObdobi(data.getDoklad().getDVystav()) == false) {

        // datum vystaveni musi byt zadan
        if ("".equals(datumField.getText())) {
          datumField.requestFocusInWindow();
          return "Prosím zadejte datum vystavení dokladu";
        }

        if (OKFceOKbaseOne.isDate(datumField.getText()) == false) {
          datumField.requestFocusInWindow();
          return "Špatný formát data vystavení dokladu";
        }

        // datum vystaveni nesmi spadnout do zavreneho ucetniho obdobi
        TableRowObdobi obd = GlobalniData.getObdobiTR(datumField.getDatum());
        if (obd == null) {
          datumField.requestFocusInWindow();
          return "Datum vystavení spadá mimo všechna účetní období";
        }
        else if ("Z".equals(obd.getStav())) {
          datumField.requestFocusInWindow();
          return "Datum vystavení spadá do zavřeného účetního období";
        }

        // dotaz pro datum, pokud spada do jineho obdobi: ano - pokracovat, ne - zastavit
        if (GlobalniData.getObdobi(datumField.getDatum()) != null
            && uplneCisloField.getObdobiCombo().getSelectedItemOKbaseOne() instanceof TableRowObdobi
            && GlobalniData.getObdobi(datumField.getDatum()).equals( ( (TableRowObdobi)
            uplneCisloField.getObdobiCombo().getSelectedItemOKbaseOne())
                                                                     .getObdobi()) == false) {
          // Answering yes accepts a date outside the selected period, and validation goes on.
          // Answering no refocuses the date and returns the error.
          if (OKFceOKbaseOne.isDotazANO_NE(this,
                                    "Opravdu si přejete, aby datum vystavení,\n spadalo mimo období uvedené v položce Období?",
                                    "Upozornění") == false) {
            datumField.requestFocusInWindow();
            return "Datum vystavení spadá mimo období uvedené v položce Období";
          }
        }
      }
    }

    // cislo dokladu musi byt zadano
    if ("".equals(uplneCisloField.getCisloField().getText())) {
      uplneCisloField.getCisloField().requestFocusInWindow();
      return "Prosím zadejte číslo dokladu";
    }

    // The number must parse as an integer between -99999 and 99999; 100000, for example, fails.
    // The short-circuit || means the range tests run only after isInteger passes, so new Integer
    // never receives invalid text.
    if (OKFceOKbaseOne.isInteger(uplneCisloField.getCisloField().
                                 getText()) == false
        || new Integer(uplneCisloField.getCisloField().getText()).
        intValue() > 99999
        || new Integer(uplneCisloField.getCisloField().getText()).
        intValue() < -99999) {
      uplneCisloField.getCisloField().requestFocusInWindow();
      return "Špatný formát čísla dokladu (povolený rozsah -99999 - +99999)";
    }

    // The period combo must hold a TableRowObdobi, because the result-building code below casts
    // its selection to that type.
    if (uplneCisloField.getObdobiCombo().getSelectedItemOKbaseOne() instanceof
        TableRowObdobi == false) {
      uplneCisloField.getObdobiCombo().requestFocusInWindow();
      return "Prosím zadejte účetní období";
    }

    // isCZK_CZK checks only the cash amount: it must be present, numeric, and have at most 9
    // integer and 2 decimal digits. It must also not exceed the remainder unless the user confirms
    // an overpayment. For example, a remainder of 600 and an entry of 650 triggers the question.
    if (data.isCZK_CZK()) {
      if ("".equals(vydejZPokladnyField.getText())) {
        vydejZPokladnyField.requestFocusInWindow();
        return "Prosím zadejte výdej z pokladny";
      }

      if (OKFceOKbaseOne.isDouble(vydejZPokladnyField.getText()) == false
          || OKFceOKbaseOne.isCisloXteckaY(vydejZPokladnyField.getText(),
                                           9,
                                           2) == false) {
        vydejZPokladnyField.requestFocusInWindow();
        return
            "Špatný formát výdeje z pokladny (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
      }

      if (new Double(vydejZPokladnyField.getText()).doubleValue() >
          data.getDoklad().getCastka() - data.getDoklad().getZapl()) {
        if (OKFceOKbaseOne.isDotazANO_NE(this,
                                  "Jde o přeplacení dokladu, pokračovat?",
                                  "Upozornění") == false) {
          vydejZPokladnyField.requestFocusInWindow();
          return "Jde o přeplacení dokladu";
        }
      }

    }
    else {
      // Every other case needs the cash amount first. The message mentions CM when isVCiziMene
      // holds.
      if ("".equals(vydejZPokladnyField.getText())) {
        vydejZPokladnyField.requestFocusInWindow();
        if (data.isVCiziMene()) {
          return "Prosím zadejte výdej CM z pokladny";
        }
        return "Prosím zadejte výdej z pokladny";
      }

      if (OKFceOKbaseOne.isDouble(vydejZPokladnyField.getText()) == false
          || OKFceOKbaseOne.isCisloXteckaY(vydejZPokladnyField.getText(),
                                           9,
                                           2) == false) {
        vydejZPokladnyField.requestFocusInWindow();
        if (data.isVCiziMene()) {
          return
              "Špatný formát výdeje CM z pokladny (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
        }
        return
            "Špatný formát výdeje z pokladny (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
      }

      // isCM_CZK and isCZK_CM also need the deduct amount, since getVysledek computes the rate or
      // the CM amount from it.
      if (data.isCM_CZK() || data.isCZK_CM()) { // CM->CZK nebo CZK->CM
        if ("".equals(odecistZHDField.getText())) {
          odecistZHDField.requestFocusInWindow();
          if (data.isCM_CZK()) {
            return "Prosím zadejte odečíst z hrazených dokladů";
          }
          else {
            return "Prosím zadejte odečíst z hrazených dokladů v jejich CM";
          }
        }

        if (OKFceOKbaseOne.isDouble(odecistZHDField.getText()) == false
            || OKFceOKbaseOne.isCisloXteckaY(odecistZHDField.getText(),
                                             9,
                                             2) == false) {
          odecistZHDField.requestFocusInWindow();
          if (data.isCM_CZK()) {
            return
                "Špatný formát odečíst z hrazených dokladů (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
          }
          else {
            return
                "Špatný formát odečíst z hrazených dokladů v jejich CM (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
          }
        }

        // The overpayment test compares the deduct amount with the remainder in its own currency:
        // CZK for isCM_CZK and CM for isCZK_CM.
        double uhradit = 0;
        if (data.isCM_CZK()) {
          uhradit = data.getDoklad().getCastka() - data.getDoklad().getZapl();
        }
        else {
          uhradit = data.getDoklad().getCastkaCM() -
              data.getDoklad().getZaplCM();
        }

        if (new Double(odecistZHDField.getText()).doubleValue() >
            uhradit) {
          if (OKFceOKbaseOne.isDotazANO_NE(this,
                                    "Jde o přeplacení dokladu, pokračovat?",
                                    "Upozornění") == false) {
            odecistZHDField.requestFocusInWindow();
            return "Jde o přeplacení dokladu";
          }
        }

      }
      else {
        // The remaining cases, including isCM_CM and isCM1_CM2, need a rate, which may have up to
        // 9 decimals.
        if ("".equals(kurzCMPDField.getText())) {
          kurzCMPDField.requestFocusInWindow();
          return "Prosím zadejte kurz CM";
        }

        if (OKFceOKbaseOne.isDouble(kurzCMPDField.getText()) == false
            || OKFceOKbaseOne.isCisloXteckaY(kurzCMPDField.getText(),
            9,
            9) == false) {
          kurzCMPDField.requestFocusInWindow();
          return
              "Špatný formát kurzu CM (povolený rozsah (-999 999 999,999 999 999 - +999 999 999,999 999 999)";
        }
      }
    }

    // Validation has passed, so the result document is built. Fields not set below keep what
    // setDefaults gives them, including the rate in isCZK_CZK and isCZK_CM.
    DokladDenik vysledek = new DokladDenik();
    vysledek.setDefaults();
    vysledek.getDoklad().setTyp(data.getDoklad().getTyp());

    // The series selection is cast to TableRowCRada without a check, so the combo must hold one.
    vysledek.getDoklad().setRada( ( (TableRowCRada)
                                   uplneCisloField.getRadaCombo().
                                   getSelectedItemOKbaseOne()).getKod());
    vysledek.getDoklad().setCislo(new Integer(uplneCisloField.getCisloField().
        getText()));
    vysledek.getDoklad().setObdobi( ( (TableRowObdobi)
                                     uplneCisloField.getObdobiCombo().
                                     getSelectedItemOKbaseOne()).getObdobi());

    // When getStav() is 2 and the stored date is in a locked period, all three stored dates are
    // kept. In every other case DVystav, DUskut and DSplat all become the entered date.
    if (this.getStav() == 2) {
      if (GlobalniData.isUzamceneObdobi(data.getDoklad().getDVystav()) == false) {
        vysledek.getDoklad().setDVystav(datumField.getDatum());
        vysledek.getDoklad().setDUskut(vysledek.getDoklad().getDVystav());
        vysledek.getDoklad().setDSplat(vysledek.getDoklad().getDVystav());
      }
      else {
        vysledek.getDoklad().setDVystav(data.getDoklad().getDVystav());
        vysledek.getDoklad().setDUskut(data.getDoklad().getDUskut());
        vysledek.getDoklad().setDSplat(data.getDoklad().getDSplat());
      }
    }
    else {
      vysledek.getDoklad().setDVystav(datumField.getDatum());
      vysledek.getDoklad().setDUskut(vysledek.getDoklad().getDVystav());
      vysledek.getDoklad().setDSplat(vysledek.getDoklad().getDVystav());
    }

    vysledek.getDoklad().setText("Úhrada");
    // The variable symbol is copied only when exactly one document is being paid. With several
    // paid documents it is left null.
    if (data.getUhrady().getRowCount() == 1) {
      vysledek.getDoklad().setVS(data.getPrvniHrazenyDoklad().getDoklad().getVS());
    }
    else {
      vysledek.getDoklad().setVS(null);
    }
    vysledek.getDoklad().setKS(null);
    vysledek.getDoklad().setFormaPlat("PO");
    if (data.isPrijaty()) {
      vysledek.getDoklad().setPCVazba("MD");
    }
    else {
      vysledek.getDoklad().setPCVazba("DM");
    }
    vysledek.getDoklad().setUzamceno("N");
    vysledek.getDoklad().setHrazeno("N");
    vysledek.getDoklad().setCasZn(new Date());

    TableRowDenik denik = new TableRowDenik();

    denik.setNovy();
    // Journal amounts by case: isCZK_CZK books CZK only. isCZK_CM books the cash amount as CZK and
    // the deduct amount as CM. The remaining cases book the cash amount as CM and convert it at
    // the document rate.
    if (data.isCZK_CZK()) {
      denik.setCastkaCM(new Double(0));
      denik.setCastka(new Double(vydejZPokladnyField.getText()));
    }
    else if (data.isCZK_CM()) {
      denik.setCastkaCM(new Double(odecistZHDField.getText()));
      denik.setCastka(new Double(vydejZPokladnyField.getText()));
    }
    else {
      denik.setCastkaCM(new Double(vydejZPokladnyField.getText()));
      // The rate comes from the rate field for isCM1_CM2 and isCM_CM. Otherwise, as in isCM_CZK,
      // it is the deduct CZK divided by the cash CM. For example, deducting 2600 against 100 CM
      // gives 26.
      if (data.isCM1_CM2() || data.isCM_CM()) {
        vysledek.getDoklad().setKurz(new Double(kurzCMPDField.getText()));
      }
      else {
        double k = new Double(odecistZHDField.getText()).doubleValue() /
            new Double(vydejZPokladnyField.getText()).doubleValue();
        vysledek.getDoklad().setKurz(new Double(k));
      }
      // Multiplying back keeps castka equal to castkaCM times the stored rate, even when the rate
      // was a ratio. Continuing the example, 100 * 26 gives 2600 again.
      denik.setCastka(new Double(denik.getCastkaCM().doubleValue() *
          vysledek.getDoklad().getKurz().doubleValue()));

      // The currency code comes from the cash register, not from the paid documents.
      vysledek.getDoklad().setKodCM(data.getPokladna().getKodCM());
    }
    denik.setText("Úhrada");

    // For a received document, the cash account goes to usm/uam, and the usm/uam of the first paid
    // document's first journal row goes to usd/uad. Otherwise the sides swap. Only the first paid
    // document supplies an account, even when several are being paid.
    if (data.isPrijaty()) {
      denik.setUsm(data.getPokladna().getUs()); // pokladna
      denik.setUam(data.getPokladna().getUa());
      denik.setUsd(data.getPrvniHrazenyDoklad().getPrvniDenik().getUsm()); // ucet hrazeneho dokladu
      denik.setUad(data.getPrvniHrazenyDoklad().getPrvniDenik().getUam());
    }
    else {
      denik.setUsd(data.getPokladna().getUs()); // pokladna
      denik.setUad(data.getPokladna().getUa());
      denik.setUsm(data.getPrvniHrazenyDoklad().getPrvniDenik().getUsd()); // ucet hrazeneho dokladu
      denik.setUam(data.getPrvniHrazenyDoklad().getPrvniDenik().getUad());
    }

    // The header totals copy the single journal row, so the document and its journal agree.
    vysledek.getDoklad().setCastka(denik.getCastka());
    vysledek.getDoklad().setCastkaCM(denik.getCastkaCM());

    vysledek.setDenik(new TableData());
    vysledek.getDenik().addTableRow(denik);

    // The partner comes from the payment data, but the address comes from the first paid document.
    // Both are cleared when there is no partner master record.
    if (data.getPartner() != null && data.getPartner().getKmenoveUdaje() != null) {
      vysledek.getDoklad().setPartnerId(data.getPartner().getKmenoveUdaje().
                                        getPartnerId());
      vysledek.getDoklad().setAdresaId(data.getPrvniHrazenyDoklad().
                                       getDoklad().getAdresaId());
    }
    else {
      vysledek.getDoklad().setPartnerId(null);
      vysledek.getDoklad().setAdresaId(null);
    }
    vysledek.getDoklad().setBUcetId(null);

    vysledek.setUhrady(data.getUhrady());

    // If the server returns an Integer as the highest number for this series and period, the only
    // accepted number is that value plus 1. For example, a maximum of 41 with an entry of 40 or 45
    // sets the field to 42 and returns a message, so the next call succeeds. A reply that is not
    // an Integer skips this check.
    Object ob = AplikaceGUIOKbaseOne.getServer().getMaxCisloDokladu(
        vysledek.getDoklad().getRada(),
        vysledek.getDoklad().getObdobi());
    if (ob instanceof Integer) {
      int noveCislo = ( (Integer) ob).intValue() + 1;
      if (noveCislo != vysledek.getDoklad().getCislo().intValue()) {
        OKFceOKbaseOne.getInfoOkno(this,
                            "Dané číslo dokladu už v databázi existuje, bude změněno na unikátní.",
                            "Upozornění");
        uplneCisloField.getCisloField().setText("" + noveCislo);
        return "Číslo dokladu bylo změněno na unikátní";
      }
    }

    // isCM1_CM2 passes every check and still returns Verze.E_NENI_DOSTUPNE() in place of a result.
    if (data.isCM1_CM2()) {
      return Verze.E_NENI_DOSTUPNE();
    }

    // Success is signalled by an ObjectAkce with code 237 wrapping the built document, rather than
    // by a String.
    return ( (Object) (new ObjectAkce(237,
                                      vysledek)));
  }

  /**
   * Refreshes the rate from the current content of the date field. Unlike setData, it leaves the
   * cash amount unchanged. It is package-private, so classes in this package, such as the
   * listeners attached in the constructor, can call it.
   */
  final void najdiKurz() {
    Date datum = datumField.getDatum();
    Double plKurz = null;
    if (datum != null)
      plKurz = GlobalniData.getPlatnyKurz(data.getPokladna().getKodCM(), datum);
    if (plKurz != null) {
      kurzCMPDField.setText(plKurz);
    }
    else {
      kurzCMPDField.setText("");
      // A missing rate sends notice 1000 unless getPouzKurzu is "D". With no date, the field is
      // cleared without a notice.
      if (datum != null && !"D".equals(GlobalniData.getParamUJ().getPouzKurzu())) {
        AplikaceGUIOKbaseOne.getInstanceAplikace()
            .akce( (new ObjectAkce(1000, "Pevný kurz pro " +
                                   new SimpleDateFormat("dd.MM.yyyy").
                                   format(datum) + " nenalezen")));
      }
    }

  }

  /**
   * Derives the rate from the amount fields. The value -1 means "cannot compute" and leads to a
   * cleared field; every computed rate passes through Math.abs, so it can never equal -1.
   */
  final void spoctiKurz() {
    double kurz = -1;
    if (OKFceOKbaseOne.isDouble(vydejZPokladnyField.getText()) &&
        OKFceOKbaseOne.isDouble(odecistZHDField.getText())) {
      double ode = new Double(odecistZHDField.getText()).doubleValue();
      double vyd = new Double(vydejZPokladnyField.getText()).doubleValue();
      // isCZK_CM gives CZK paid out per CM deducted, for example 2600 / 100 = 26. isCM_CZK gives
      // CZK deducted per CM paid out, the same ratio with the fields swapped.
      if (data.isCZK_CM()) {
        kurz = Math.abs(vyd / ode);
      }
      else if (data.isCM_CZK()) {
        kurz = Math.abs(ode / vyd);
      }
      else if (OKFceOKbaseOne.isDouble(kurzCMHDField.getText())) {
        double kHD = new Double(kurzCMHDField.getText()).doubleValue();
        double czk = kHD * ode;
        kurz = Math.abs(czk / vyd);
      }
    }

    if (kurz != -1) {
      kurzCMPDField.setText(new Double(kurz));
    }
    else {
      kurzCMPDField.setText("");
    }
  }

  /**
   * Starts a Zadat entry by unlocking the deduct field, attaching zadatOdecistFA to it and moving
   * focus there. spoctiKurzCMx_CMx undoes the first two steps.
   */
  private void vydejButton_actionPerformed(ActionEvent e) {
    odecistZHDField.addFocusListener(zadatOdecistFA);
    odecistZHDField.setJenCteni(false);
    odecistZHDField.requestFocusInWindow();
  }

  /**
   * Ends a Zadat entry: it detaches zadatOdecistFA, locks the deduct field again and recomputes
   * the rate from the amount just entered.
   */
  final void spoctiKurzCMx_CMx() {
    odecistZHDField.removeFocusListener(zadatOdecistFA);
    odecistZHDField.setJenCteni(true);
    spoctiKurz();
  }

}
