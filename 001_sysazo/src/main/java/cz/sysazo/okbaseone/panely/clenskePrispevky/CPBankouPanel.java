/*
 * Shows one bank statement record in an editable form and turns the user's input into an
 * accounting document with a single journal row. The constructor swaps in combos and account
 * fields built from GlobalniData, then jbInit lays out every component and setData copies the
 * BankovniVypis into them. When the member popup changes, zmenaTextuPopup fills the address and
 * the member's bank account. getVysledek checks the inputs in a fixed order: the first failure
 * returns a message String, and success returns an ObjectAkce wrapping the new DokladDenik. The
 * period and ParamUJ callbacks keep the period combo and the DAL account up to date while the form
 * is open.
 */
package cz.sysazo.okbaseone.panely.clenskePrispevky;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowBUcetUJ;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.lib.AdresaAreaPopup;
import cz.sysazo.okbaseone.lib.InterfaceZmenaPopupListener;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;
import cz.sysazo.okbaseone.lib.OKTextFieldMena;
import cz.sysazo.okbaseone.lib.OKTextFieldPopup;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupPartner;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;
import cz.sysazo.okbaseone.lib.UplneCisloDokladuFieldBD;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.panely.listenery.ObdobiListener;
import cz.sysazo.okbaseone.panely.listenery.ParamUJListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import org.apache.log4j.Logger;

/**
 * Listens to changes in its own member popup, and through its period and ParamUJ callbacks it also
 * follows changes to periods and unit parameters.
 */
public class CPBankouPanel extends OKPanelOKbaseOne implements InterfaceAkce, InterfaceZmenaPopupListener, ObdobiListener, ParamUJListener {
  // Loger
  private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.clenskePrispevky.CPBankouPanel");
  // Docasna data
  private BankovniVypis data = new BankovniVypis();
  // GUI komponenty
  private OKPanel hlavniPanel = new OKPanel();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private OKPanel dataPanel = new OKPanel();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private OKPanel clenskePrispevkyPanel = new OKPanel();
  private JLabel vyplnujiciLabel = new JLabel();
  private GridBagLayout gridBagLayout4 = new GridBagLayout();
  private JLabel datumVypisuLabel = new JLabel();
  private JLabel cisloLabel = new JLabel();
  private JLabel castkaLabel = new JLabel();
  private JLabel clenLabel = new JLabel();
  private OKTextFieldDatum datumVypisuField = new OKTextFieldDatum();
  private UplneCisloDokladuFieldBD uplneCisloField = new UplneCisloDokladuFieldBD();
  private OKTextFieldMena castkaField = new OKTextFieldMena();
  /**
   * Picking a partner here fires zmenaTextuPopup, which fills adresaArea and ucetClenaField.
   */
  private OKTextFieldPopupPartner clenField = new OKTextFieldPopupPartner();
  private JLabel typLabel = new JLabel();
  private OKComboOKbaseOne typCombo = new OKComboOKbaseOne();
  private JLabel typIkonaLabel = new JLabel();
  private JLabel bUcetUJLabel = new JLabel();
  private OKComboOKbaseOne bUcetUJCombo = new OKComboOKbaseOne();
  private JLabel adresaLabel = new JLabel();
  /**
   * Filled only by zmenaTextuPopup; getVysledek reads its referenced object to get the address id.
   */
  private AdresaAreaPopup adresaArea = new AdresaAreaPopup();
  private JLabel ucetMDLabel = new JLabel();
  private OKTextFieldPopupSAUcty ucetMDField = new OKTextFieldPopupSAUcty();
  private OKTextFieldPopupSAUcty ucetDALField = new OKTextFieldPopupSAUcty();
  private JLabel ucetDALLabel = new JLabel();
  private JLabel ucetClenaLabel = new JLabel();
  /**
   * Filled only by zmenaTextuPopup with the partner's first bank account; getVysledek takes the
   * account id from its referenced object.
   */
  private OKTextFieldPopup ucetClenaField = new OKTextFieldPopup();
  private JLabel datumUhradyLabel = new JLabel();
  private OKTextFieldDatum datumUhradyField = new OKTextFieldDatum();

  /**
   * Konstruktor
   */
  public CPBankouPanel() {
    // Without a frame or statement, setData is skipped, so the fields stay empty and data stays a
    // fresh BankovniVypis.
    super();
    jbInit();
  }

  /**
   * Konstruktor
   */
  public CPBankouPanel(OKInternalFrameOKbaseOne frame, BankovniVypis vypis) {
    super(frame);
    data = vypis;

    // Dynamicka inicializace komponent
    uplneCisloField = new UplneCisloDokladuFieldBD(getStav());
    uplneCisloField.setObdobiCombo(new OKComboOKbaseOne(-104, GlobalniData.getObdobi(), false, true, false));
    uplneCisloField.setRadaCombo(new OKComboOKbaseOne(-101, GlobalniData.getCRada().getRady(), false, true, false));
    // The combo lists the unit's bank accounts from GlobalniData, and setData later selects one by
    // the string form of its id.
    bUcetUJCombo = new OKComboOKbaseOne(-106, GlobalniData.getBUctyUJCZK(), false, true, false);
    // The true and false flags create the MD and DAL variants of the account field.
    ucetMDField = new OKTextFieldPopupSAUcty(true);
    ucetDALField = new OKTextFieldPopupSAUcty(false);

    jbInit();
    // Needs frame and data to be set already, since setData writes the frame icon and reads the
    // statement.
    setData();
    // Registered after setData, so the initial partner set there does not reach zmenaTextuPopup,
    // and address and member account start empty.
    clenField.addZmenaPopupListener(this);
  }

  /**
   * Inicializace obsahu.
   */
  private void jbInit() {
    // Builds the component tree: the titled member panel sits inside dataPanel, and dataPanel sits
    // inside hlavniPanel, which goes into the viewport.
    this.setSize(new Dimension(584, 485));
    hlavniPanel.setLayout(gridBagLayout1);
    dataPanel.setLayout(gridBagLayout2);
    clenskePrispevkyPanel.setBorder(BorderFactory.createTitledBorder(" Členský příspěvek "));
    clenskePrispevkyPanel.setLayout(gridBagLayout4);
    datumVypisuLabel.setText("Datum výpisu:");
    cisloLabel.setText("Číslo dokladu:");
    castkaLabel.setText("Výdej z pokladny:");
    clenLabel.setText("Člen:");
    datumVypisuField.setToolTipText("Datum výpisu");
    clenField.setToolTipText("Partner");
    typLabel.setText("Typ dokladu:");
    typCombo.setToolTipText("Typ dokladu");
    bUcetUJLabel.setText("Bankovní účet:");
    bUcetUJCombo.setToolTipText("Kód na název pokladny");
    adresaLabel.setText("Adresa člena:");
    ucetMDLabel.setText("Účet MD:");
    ucetDALLabel.setText("Účet DAL:");
    ucetClenaLabel.setText("Účet člena:");
    datumUhradyLabel.setText("Datum úhrady:");
    datumUhradyField.setToolTipText("Datum úhrady");
    castkaLabel.setText("Částka:");

    // Rows in the titled panel run top to bottom: type 0, statement date 1, payment date 2, bank
    // account 3, MD and DAL 4, number 5, amount 6, member 7, member account 8, address 9.
    clenskePrispevkyPanel.add(datumVypisuLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(cisloLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(castkaLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(datumVypisuField, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(uplneCisloField, new GridBagConstraints(1, 5, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(castkaField, new GridBagConstraints(1, 6, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(typLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(typCombo, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(typIkonaLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(bUcetUJLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(bUcetUJCombo, new GridBagConstraints(1, 3, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(clenLabel, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(clenField, new GridBagConstraints(1, 7, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(adresaLabel, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(adresaArea, new GridBagConstraints(1, 9, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(ucetMDLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(ucetMDField, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    // DAL sits in column 4 with its label in column 3, so it shares row 4 with the MD field in
    // columns 1 to 2.
    clenskePrispevkyPanel.add(ucetDALField, new GridBagConstraints(4, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(ucetDALLabel, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(ucetClenaLabel, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(ucetClenaField, new GridBagConstraints(1, 8, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(datumUhradyLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(datumUhradyField, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    dataPanel.add(clenskePrispevkyPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // The filler label takes all extra width and height (weights 1.0, fill BOTH) in the cell
    // diagonal to dataPanel, which pushes the form to the top left.
    hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    getViewport().add(hlavniPanel, null);
  }

  /**
   * Vlozi data do komponent.
   */
  private void setData() {
    // The same icon from the statement goes on the frame and on the label beside the type combo.
    typCombo.setSelectedItem(data.getDoklad().getTyp());
    frame.setFrameIcon(data.getIkona());
    typIkonaLabel.setIcon(data.getIkona());
    // The combo is matched by the string form of the bank account id, so that id must not be null
    // here.
    bUcetUJCombo.setSelectedItem(data.getBUcet().getBUcetUJId().toString());
    datumVypisuField.setDatum(data.getDoklad().getDVystav());
    datumUhradyField.setDatum(data.getDoklad().getDUskut());
    uplneCisloField.getRadaCombo().setSelectedItem(data.getDoklad().getRada());
    uplneCisloField.getObdobiCombo().setSelectedItem(data.getDoklad().getObdobi());
    // A missing document number shows as an empty field rather than the text "null".
    uplneCisloField.getCisloField().setText((data.getDoklad().getCislo() == null) ? "" : data.getDoklad().getCislo().toString());
    castkaField.setText(data.getDoklad().getCastka());
    // The partner is stored as the popup's reference, while the visible text is set only when both
    // the partner and its master data exist.
    clenField.setOdkaz(data.getPartner());
    if ((data.getPartner() != null) && (data.getPartner().getKmenoveUdaje() != null)) clenField.setText(data.getPartner().getKmenoveUdaje().getNazev());

    // vypocet castky
    TableData hd = data.getUhrady();
    Iterator iter;
    double suma = 0.0;
    double sumaCM = 0.;
    float kurz = 0.f;
    iter = hd.getIterator();
    while (iter.hasNext()) {
      TableRowDoklad radek = (TableRowDoklad) iter.next();
      suma += radek.getCastka();
      sumaCM += radek.getCastkaCM();
      if (radek.getKurz() != null) kurz += radek.getCastkaCM() * radek.getKurz().floatValue();
    }
    // The MD account comes from the statement's bank account, while the DAL account comes from the
    // global unit parameters; updateParamUJ later rewrites the DAL account.
    ucetMDField.setSynteticky(data.getBUcet().getUs());
    ucetMDField.setAnalyticky(data.getBUcet().getUa());
    ucetDALField.setSynteticky(GlobalniData.getParamUJ().getUsDClPr());
    ucetDALField.setAnalyticky(GlobalniData.getParamUJ().getUaDClPr());
  }

  /**
   * Metoda nastavuje zda je pole jen pro cteni nebo ne.
   *
   * @param cti true pro cteni, jinak false
   */
  @Override
  public void setJenCteni(boolean cti) {
    // These calls come after super, so type, series, both accounts and the bank account stay
    // read-only even when cti is false.
    super.setJenCteni(cti);
    typCombo.setJenCteni(true);
    uplneCisloField.getRadaCombo().setJenCteni(true);
    ucetMDField.setJenCteni(true);
    ucetDALField.setJenCteni(true);
    bUcetUJCombo.setJenCteni(true);
  }

  /**
   * Metoda nastavuje, zda pole jsou nebo nejsou povinna.
   *
   * @param p true pro povinnost, jinak false
   */
  @Override
  public void setPovinnost(boolean p) {
    super.setPovinnost(p);
    // Marks as required exactly the inputs whose emptiness getVysledek rejects.
    datumVypisuField.setPovinny(p);
    datumUhradyField.setPovinny(p);
    uplneCisloField.getCisloField().setPovinny(p);
    uplneCisloField.getObdobiCombo().setPovinny(p);
    castkaField.setPovinny(p);
  }

  /**
   * Ukonci editaci bunek v tabulce.
   */
  @Override
  public void stopEditaceTabulek() {
  }

  /**
   * Metoda vraci vysledek prace panelu.
   *
   * @return vysledek
   */
  @Override
  public Object getVysledek() {
    // Each check focuses the faulty field and returns its message, so the caller gets a String on
    // the first failure and later checks do not run.
    if ("".equals(datumVypisuField.getText())) {
      datumVypisuField.requestFocusInWindow();
      return "Prosím zadejte datum výpisu";
    }
    if (!OKFceOKbaseOne.isDate(datumVypisuField.getText())) {
      datumVypisuField.requestFocusInWindow();
      return "Špatný formát data výpisu";
    }
    if ("".equals(datumUhradyField.getText())) {
      datumUhradyField.requestFocusInWindow();
      return "Prosím zadejte datum úhrady";
    }
    if (!OKFceOKbaseOne.isDate(datumUhradyField.getText())) {
      datumUhradyField.requestFocusInWindow();
      return "Špatný formát data úhrady";
    }
    if ("".equals(uplneCisloField.getCisloField().getText())) {
      uplneCisloField.getCisloField().requestFocusInWindow();
      return "Prosím zadejte číslo dokladu";
    }
    // Passing isInteger here is what lets the Integer built for the document number be constructed
    // without a parse failure.
    if (!OKFceOKbaseOne.isInteger(uplneCisloField.getCisloField().getText())) {
      uplneCisloField.getCisloField().requestFocusInWindow();
      return "Špatný formát číslo dokladu";
    }
    // The combo may hold something that is not a period row, so the instanceof test is what
    // ensures the cast used further down succeeds.
    if (!(uplneCisloField.getObdobiCombo().getSelectedItemOKbaseOne() instanceof TableRowObdobi)) {
      uplneCisloField.getObdobiCombo().requestFocusInWindow();
      return "Prosím zadejte účetní období";
    }
    if (!(bUcetUJCombo.getSelectedItemOKbaseOne() instanceof TableRowBUcetUJ)) {
      bUcetUJCombo.requestFocusInWindow();
      return "Prosím zadejte bankovní účet";
    }
    if ("".equals(castkaField.getText())) {
      castkaField.requestFocusInWindow();
      return "Prosím zadejte částku";
    }
    // The amount must parse as a double and also pass isCisloXteckaY with the limits 9 and 2; the
    // Double built for the document relies on this.
    if (!(OKFceOKbaseOne.isDouble(castkaField.getText()) && OKFceOKbaseOne.isCisloXteckaY(castkaField.getText(), 9, 2))) {
      castkaField.requestFocusInWindow();
      return "Špatný formát částky";
    }
    // The DAL account comes from the unit parameters, not from the user, so the message points to
    // the parameters transaction.
    if ("".equals(ucetDALField.getSynteticky())) {
      ucetDALField.getSyntetickyField().requestFocusInWindow();
      return "Účet DAL synt. pro členské příspěvky musí být vyplněn. Zadejte ho v transakci Parametry, konfigurace";
    }
    if ("".equals(ucetDALField.getAnalyticky())) {
      ucetDALField.getAnalytickyField().requestFocusInWindow();
      return "Účet DAL anal. pro členské příspěvky musí být vyplněn. Zadejte ho v transakci Parametry, konfigurace";
    }

    // sestaveni dokladu
    DokladDenik vysledek = new DokladDenik();
    // Starts from defaults so that fields not set below, such as optional partner, address or
    // account ids, keep their default values.
    vysledek.setDefaults();
    vysledek.getDoklad().setTyp(data.getDoklad().getTyp());
    vysledek.getDoklad().setRada(((TableRowCRada) uplneCisloField.getRadaCombo().getSelectedItemOKbaseOne()).getKod());
    vysledek.getDoklad().setCislo(new Integer(uplneCisloField.getCisloField().getText()));
    vysledek.getDoklad().setObdobi(((TableRowObdobi) uplneCisloField.getObdobiCombo().getSelectedItemOKbaseOne()).getObdobi());
    // The statement date serves as both due date and issue date, while the payment date becomes
    // the realisation date.
    vysledek.getDoklad().setDSplat(datumVypisuField.getDatum());
    vysledek.getDoklad().setDUskut(datumUhradyField.getDatum());
    vysledek.getDoklad().setDVystav(datumVypisuField.getDatum());
    vysledek.getDoklad().setCastka(new Double(castkaField.getText()));
    vysledek.getDoklad().setText("Členské příspěvky");
    // Payment form "BA" is fixed for this panel.
    vysledek.getDoklad().setFormaPlat("BA");  // bankou
    // Each optional id is set only when the popup holds an object of the expected type; otherwise
    // the value from setDefaults stays.
    if (clenField.getOdkaz() instanceof Partner) vysledek.getDoklad().setPartnerId(((Partner) clenField.getOdkaz()).getKmenoveUdaje().getPartnerId());
    if (adresaArea.getOdkaz() instanceof TableRowAdresa) vysledek.getDoklad().setAdresaId(((TableRowAdresa) adresaArea.getOdkaz()).getPoradi());
    if (ucetClenaField.getOdkaz() instanceof TableRowBUcet) vysledek.getDoklad().setBUcetId(((TableRowBUcet) ucetClenaField.getOdkaz()).getPoradi());
    vysledek.getDoklad().setKS(null);
    // zapis do denniku
    TableRowDenik denik = new TableRowDenik();
    // Marks the journal row as new; its amount and text copy the document's, and its
    // foreign-currency amount is fixed at zero.
    denik.setNovy();
    denik.setCastkaCM(new Double(0.));
    denik.setCastka(vysledek.getDoklad().getCastka());
    denik.setText(vysledek.getDoklad().getText());
    // Debit uses the statement's bank account, and credit uses the unit parameter account checked
    // above.
    denik.setUsm(ucetMDField.getSynteticky());
    denik.setUam(ucetMDField.getAnalyticky());
    denik.setUsd(ucetDALField.getSynteticky());
    denik.setUad(ucetDALField.getAnalyticky());
    // A fresh TableData makes sure the result carries exactly this one journal row.
    vysledek.setDenik(new TableData());
    vysledek.getDenik().addTableRow(denik);
    // Vraceni vysledku
    return new ObjectAkce(900, vysledek);
  }

  // METODY InterfaceZmenaPopupListener

  @Override
  public void zmenaTextuPopup(Component comp, Object obj) {
    // Reacts only to the member popup; obj must then be a non-null Partner, because it is cast and
    // dereferenced.
    if (clenField.equals(comp)) {
      Partner partner = (Partner) obj;
      // The partner's first address fills both the reference that getVysledek reads and the text
      // that is shown.
      adresaArea.setOdkaz(partner.getPrvniAdresa());
      adresaArea.setAdresa(partner.getPrvniAdresa());
      ucetClenaField.setOdkaz(partner.getPrvniBUcet());
      // The account text is cleared when the partner has no bank account, so a previous member's
      // account does not stay visible.
      if (partner.maBUcet()) ucetClenaField.setText(partner.getPrvniBUcet().toTextField());
      else ucetClenaField.setText("");
    }
  }

  // METODY ObdobiListener

  @Override
  public void updateObdobi(int akce, TableRowObdobi obd) {
    // Only action code 191 adds the given period to the period combo; every other action is
    // ignored.
    if (191 == akce) uplneCisloField.getObdobiCombo().addItem(obd);
  }

  // METODY ParamUJListener
  @Override
  public void updateParamUJ(TableRowParamUJ paramUJ) {
    // Refreshes the DAL account so that the check and the journal row in getVysledek use the
    // current unit parameters.
    ucetDALField.setSynteticky(paramUJ.getUsDClPr());
    ucetDALField.setAnalyticky(paramUJ.getUaDClPr());
  }
}
