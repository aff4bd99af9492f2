/*
 * Builds the edit form for a membership fee paid through a cash register and turns it into a save
 * request. The edit constructor swaps in number, period, register and account fields before laying
 * out the form, then fills them from the given PokladniDoklad. getVysledek checks the inputs in a
 * fixed order. It then returns either an error text or an ObjectAkce carrying a DokladDenik: one
 * document plus a single journal row that debits the register's account and credits the
 * membership-fee account from the unit parameters. Listener callbacks keep the period list, the
 * DAL account and the member's address current while the form is open.
 */
package cz.sysazo.okbaseone.panely.clenskePrispevky;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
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
import cz.sysazo.okbaseone.lib.OKTextFieldPopupPartner;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;
import cz.sysazo.okbaseone.lib.UplneCisloDokladuField;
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
 * Základní panel pro zobrazení/editaci členského příspěvku<br>
 *
 */
public class CPPokladnouPanel extends OKPanelOKbaseOne implements InterfaceAkce, InterfaceZmenaPopupListener, ObdobiListener, ParamUJListener {
  private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.clenskePrispevky.CPPokladnouPanel");
  /**
   * Starts as an empty document so the designer constructor has something to hold; the edit
   * constructor replaces it with the record being edited.
   */
  private PokladniDoklad data = new PokladniDoklad();

  private OKPanel hlavniPanel = new OKPanel();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private OKPanel dataPanel = new OKPanel();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private OKPanel clenskePrispevkyPanel = new OKPanel();
  private JLabel vyplnujiciLabel = new JLabel();
  private GridBagLayout gridBagLayout4 = new GridBagLayout();
  private JLabel datumLabel = new JLabel();
  private JLabel cisloLabel = new JLabel();
  private JLabel castkaLabel = new JLabel();
  private JLabel clenLabel = new JLabel();
  private OKTextFieldDatum datumField = new OKTextFieldDatum();
  /**
   * Replaced in the edit constructor by a field built with the panel state, so both that instance
   * and its period and series combos exist before jbInit lays them out.
   */
  private UplneCisloDokladuField uplneCisloField = new UplneCisloDokladuField();
  private OKTextFieldMena castkaField = new OKTextFieldMena();
  private OKTextFieldPopupPartner clenField = new OKTextFieldPopupPartner();
  private JLabel typLabel = new JLabel();
  private OKComboOKbaseOne typCombo = new OKComboOKbaseOne();
  private JLabel typIkonaLabel = new JLabel();
  private JLabel pokladnaLabel = new JLabel();
  /**
   * Replaced in the edit constructor by a combo filled with the registers from
   * GlobalniData.getCPokladnaCZK().
   */
  private OKComboOKbaseOne pokladnaCombo = new OKComboOKbaseOne();
  private JLabel adresaLabel = new JLabel();
  private AdresaAreaPopup adresaArea = new AdresaAreaPopup();
  private JLabel ucetMDLabel = new JLabel();
  /**
   * The MD and DAL fields are rebuilt in the edit constructor with true and false respectively.
   */
  private OKTextFieldPopupSAUcty ucetMDField = new OKTextFieldPopupSAUcty();
  private OKTextFieldPopupSAUcty ucetDALField = new OKTextFieldPopupSAUcty();
  private JLabel ucetDALLabel = new JLabel();

  /**
   * Základní konstruktor pro grafického designer
   */
  public CPPokladnouPanel() {
    // Only lays out the components: no frame is passed, setData is not called and no listener is
    // registered, so the form stays empty.
    jbInit();
  }

  /**
   * Konstruktor pro editaci
   */
  public CPPokladnouPanel(OKInternalFrameOKbaseOne _frame, PokladniDoklad _data) {
    // The frame reaches the superclass first, because setData later sets the icon on it.
    super(_frame);
    data = _data;
// Chci speciální editační pole pro uplné číslo
    uplneCisloField = new UplneCisloDokladuField(getStav());
// Uplné číslo - obdobi
    uplneCisloField.setObdobiCombo(new OKComboOKbaseOne(-104,GlobalniData.getObdobi(),false,true,false));
// Uplné číslo - řada
    uplneCisloField.setRadaCombo(new OKComboOKbaseOne(-101,GlobalniData.getCRada().getRady(),false,true,false));
    pokladnaCombo = new OKComboOKbaseOne(-105, GlobalniData.getCPokladnaCZK(), false, true, false);
    ucetMDField = new OKTextFieldPopupSAUcty(true);
    ucetDALField = new OKTextFieldPopupSAUcty(false);
    // Fixed order: create components, lay them out, fill them with data, and only then register
    // this panel for member popup changes.
    jbInit();
    setData();
    // Choosing a member in the popup now calls zmenaTextuPopup, which fills the address area from
    // that partner.
    clenField.addZmenaPopupListener(this);
  }

  /**
   * Inicializace GUI komponent
   */
  private void jbInit() {
    // Grid rows inside the fee panel: 0 type with icon, 1 date, 2 register, 3 MD and DAL accounts
    // side by side, 4 full document number, 5 amount, 6 member, 7 address.
    this.setSize(new Dimension(584, 485));
    hlavniPanel.setLayout(gridBagLayout1);
    dataPanel.setLayout(gridBagLayout2);
    clenskePrispevkyPanel.setBorder(BorderFactory.createTitledBorder(" Členský příspěvek "));
    clenskePrispevkyPanel.setLayout(gridBagLayout4);
    datumLabel.setText("Datum:");
    cisloLabel.setText("Číslo dokladu:");
    castkaLabel.setText("Výdej z pokladny:");
    clenLabel.setText("Člen:");
    datumField.setToolTipText("Datum úhrady");
    clenField.setToolTipText("Partner");
    typLabel.setText("Typ dokladu:");
    typCombo.setToolTipText("Typ dokladu");
    pokladnaLabel.setText("Pokladna:");
    pokladnaCombo.setToolTipText("Kód na název pokladny");
    adresaLabel.setText("Adresa člena:");
    ucetMDLabel.setText("Účet MD:");
    ucetDALLabel.setText("Účet DAL:");
    // This second setText replaces the register-expense caption set a few lines above, so the
    // amount label reads "Částka:".
    castkaLabel.setText("Částka:");
    clenskePrispevkyPanel.add(datumLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(cisloLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(castkaLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(datumField, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(uplneCisloField, new GridBagConstraints(1, 4, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(castkaField, new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(typLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(typCombo, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(typIkonaLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(pokladnaLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(pokladnaCombo, new GridBagConstraints(1, 2, 4, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(clenLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(clenField, new GridBagConstraints(1, 6, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(adresaLabel, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(adresaArea, new GridBagConstraints(1, 7, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(ucetMDLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(ucetMDField, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(ucetDALField, new GridBagConstraints(4, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    clenskePrispevkyPanel.add(ucetDALLabel, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    dataPanel.add(clenskePrispevkyPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // The empty label sits diagonally below the data panel with weights 1.0 and takes up all spare
    // space, which keeps the form packed in the top-left corner.
    hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // Everything is shown through the panel's viewport rather than added to the panel directly.
    this.getViewport().add(hlavniPanel, null);
  }

  /**
   * Naplnění daty
   */
  private void setData() {
    // The document's own icon is shown both in the frame title and next to the type combo.
    typCombo.setSelectedItem(data.getDoklad().getTyp());
    frame.setFrameIcon(data.getIkona());
    typIkonaLabel.setIcon(data.getIkona());
    pokladnaCombo.setSelectedItem(data.getPokladna().getKod());
    datumField.setDatum(data.getDoklad().getDVystav());
    uplneCisloField.getRadaCombo().setSelectedItem(data.getDoklad().getRada());
    // A missing document number becomes an empty field, which getVysledek will reject until the
    // user types one.
    uplneCisloField.getCisloField().setText(data.getDoklad().getCislo() == null ? "" : data.getDoklad().getCislo().toString());
    uplneCisloField.getObdobiCombo().setSelectedItem(data.getDoklad().getObdobi());
    castkaField.setText(data.getDoklad().getCastka());
    clenField.setOdkaz(data.getPartner());
    // The member name is filled only when both the partner and its core data are present;
    // otherwise the field keeps only the reference.
    if (data.getPartner() != null && data.getPartner().getKmenoveUdaje() != null) {
      clenField.setText(data.getPartner().getKmenoveUdaje().getNazev());
    }
    TableData hd = data.getUhrady();
    double suma = 0;
    double sumaCM = 0;
    float kurz = 0;
    for (Iterator iter = hd.getIterator(); iter.hasNext(); ) {
      TableRowDoklad radek = (TableRowDoklad) iter.next();
      suma += radek.getCastka();
      sumaCM += radek.getCastkaCM();
      if (radek.getKurz() != null)
        kurz += (radek.getCastkaCM() * radek.getKurz().floatValue());
    }
    // The debit account always comes from the selected cash register's record. The credit account
    // always comes from the global unit parameters, not from the document.
    ucetMDField.setSynteticky(data.getPokladna().getUs());
    ucetMDField.setAnalyticky(data.getPokladna().getUa());
    ucetDALField.setSynteticky(GlobalniData.getParamUJ().getUsDClPr());
    ucetDALField.setAnalyticky(GlobalniData.getParamUJ().getUaDClPr());
  }

  /**
   * Nastaví komponenty dle požadavku jen pro čtení
   *
   * @param cti true - jen čtení, false - editace
   */
  public void setJenCteni(boolean cti) {
    // Type, series, register and both accounts are forced read-only whatever cti is. Only the
    // number field follows cti, and only when the stored number is 1.
    super.setJenCteni(cti);
    typCombo.setJenCteni(true);
    uplneCisloField.getRadaCombo().setJenCteni(true);
    if (data.getDoklad().getCislo() != null && data.getDoklad().getCislo().intValue() == 1)
      uplneCisloField.getCisloField().setJenCteni(cti);
    else
      uplneCisloField.getCisloField().setJenCteni(true);
    ucetMDField.setJenCteni(true);
    ucetDALField.setJenCteni(true);
    pokladnaCombo.setJenCteni(true);
  }

  /**
   * Nastaví komponenty dle požadavku povinnosti vstupu
   *
   * @param p true - není možné přeskočit při ukládání kontrolu povinnosti
   */
  public void setPovinnost(boolean p) {
    // Date, period and amount follow p. The number field follows p only under the same rule as
    // setJenCteni, when the stored number is 1; otherwise it is never required.
    super.setPovinnost(p);
    datumField.setPovinny(p);
    if (data.getDoklad().getCislo() != null && data.getDoklad().getCislo().intValue() == 1)
      uplneCisloField.getCisloField().setPovinny(p);
    else
      uplneCisloField.getCisloField().setPovinny(false);
    uplneCisloField.getObdobiCombo().setPovinny(p);
    castkaField.setPovinny(p);
  }

  /**
   * Nothing to finish here, because this form holds no editable tables.
   */
  public void stopEditaceTabulek() {
  }

  /**
   * Navrhne objekt servlteru s požadavkem na uložení záznamu.<br>
   * V případě že je změna správně, vrací {@link ObjectAkce} <br>
   * s potřebnými daty pro uložení. Při chybném vstupu dat vrací <br>
   * objekt s textem chybového hlášení
   *
   * @return Objekt není null
   */
  public Object getVysledek() {
    // Checks run top to bottom and stop at the first failure, focusing the bad field and returning
    // its message as a String. Callers must therefore test whether the result is an ObjectAkce.
    if ("".equals(datumField.getText())) {
      datumField.requestFocusInWindow();
      return "Prosím zadejte datum";
    }
    if (!OKFceOKbaseOne.isDate(datumField.getText())) {
      datumField.requestFocusInWindow();
      return "Špatný formát data";
    }
    if ("".equals(uplneCisloField.getCisloField().getText())) {
      uplneCisloField.getCisloField().requestFocusInWindow();
      return "Prosím zadejte číslo dokladu";
    }
    if (!OKFceOKbaseOne.isInteger(uplneCisloField.getCisloField().getText())) {
      uplneCisloField.getCisloField().requestFocusInWindow();
      return "Špatný formát číslo dokladu";
    }
    if (!(uplneCisloField.getObdobiCombo().getSelectedItemOKbaseOne() instanceof TableRowObdobi)) {
      uplneCisloField.getObdobiCombo().requestFocusInWindow();
      return "Prosím zadejte účetní období";
    }
    if (!(pokladnaCombo.getSelectedItemOKbaseOne() instanceof TableRowCPokladnaView)) {
      pokladnaCombo.requestFocusInWindow();
      return "Prosím zadejte pokladnu";
    }
    if ("".equals(castkaField.getText())) {
      castkaField.requestFocusInWindow();
      return "Prosím zadejte částku";
    }
    // The amount must parse as a double and also pass isCisloXteckaY with the limits 9 and 2.
    if (!OKFceOKbaseOne.isDouble(castkaField.getText()) || !OKFceOKbaseOne.isCisloXteckaY(castkaField.getText(), 9, 2)) {
      castkaField.requestFocusInWindow();
      return "Špatný formát částky";
    }
    // The DAL account cannot be typed here because setJenCteni locks it. An empty value means the
    // unit parameters lack the membership-fee account, hence the message pointing to the
    // configuration transaction.
    if ("".equals(ucetDALField.getSynteticky())) {
      ucetDALField.getSyntetickyField().requestFocusInWindow();
      return "Účet DAL synt. pro členské příspěvky musí být vyplněn. Zadejte ho v transakci Parametry, konfigurace";
    }
    if ("".equals(ucetDALField.getAnalyticky())) {
      ucetDALField.getAnalytickyField().requestFocusInWindow();
      return "Účet DAL anal. pro členské příspěvky musí být vyplněn. Zadejte ho v transakci Parametry, konfigurace";
    }
    DokladDenik vysledek = new DokladDenik();
    vysledek.setDefaults();
    vysledek.getDoklad().setTyp(data.getDoklad().getTyp());
    // The series code, number and period code are read from the full-number field's parts, not
    // from the loaded data.
    vysledek.getDoklad().setRada(((TableRowCRada) uplneCisloField.getRadaCombo().getSelectedItemOKbaseOne()).getKod());
    vysledek.getDoklad().setCislo(new Integer(uplneCisloField.getCisloField().getText()));
    vysledek.getDoklad().setObdobi(((TableRowObdobi) uplneCisloField.getObdobiCombo().getSelectedItemOKbaseOne()).getObdobi());
    // The single entered date serves as due date, transaction date and issue date alike.
    vysledek.getDoklad().setDSplat(datumField.getDatum());
    vysledek.getDoklad().setDUskut(datumField.getDatum());
    vysledek.getDoklad().setDVystav(datumField.getDatum());
    vysledek.getDoklad().setCastka(new Double(castkaField.getText()));
    vysledek.getDoklad().setText("Členské příspěvky");
    vysledek.getDoklad().setFormaPlat("PO");
    // Partner and address ids are set only when the popups hold objects of the expected type, so a
    // member typed as plain text without a selection is saved without a partner id.
    if (clenField.getOdkaz() instanceof Partner)
      vysledek.getDoklad().setPartnerId(((Partner) clenField.getOdkaz()).getKmenoveUdaje().getPartnerId());
    if (adresaArea.getOdkaz() instanceof TableRowAdresa)
      vysledek.getDoklad().setAdresaId(((TableRowAdresa) adresaArea.getOdkaz()).getPoradi());
    vysledek.getDoklad().setKS(null);
    // Exactly one journal row is built. It carries the full document amount and text, a zero
    // foreign-currency amount, the register account as MD and the fee account as DAL.
    TableRowDenik denik = new TableRowDenik();
    denik.setNovy();
    denik.setCastkaCM(new Double(0));
    denik.setCastka(vysledek.getDoklad().getCastka());
    denik.setText(vysledek.getDoklad().getText());
    denik.setUsm(ucetMDField.getSynteticky());
    denik.setUam(ucetMDField.getAnalyticky());
    denik.setUsd(ucetDALField.getSynteticky());
    denik.setUad(ucetDALField.getAnalyticky());
    vysledek.setDenik(new TableData());
    vysledek.getDenik().addTableRow(denik);
    // Compares the entered number with the highest number stored for the same series and period.
    // For example, if the server reports 41 and the user typed 12, noveCislo is 42. The field is
    // rewritten to 42, an info window is shown and a message is returned. A second call then sees
    // 42 equal to 42 and continues. If the server answers with anything other than an Integer,
    // this check is skipped.
    Object ob = AplikaceGUIOKbaseOne.getServer().getMaxCisloDokladu(vysledek.getDoklad().getRada(), vysledek.getDoklad().getObdobi());
    if (ob instanceof Integer) {
      int noveCislo = ((Integer) ob).intValue() + 1;
      if (noveCislo != vysledek.getDoklad().getCislo().intValue()) {
        OKFceOKbaseOne.getInfoOkno(this, "Dané číslo dokladu už v databázi existuje, bude změněno na unikátní.", "Upozornění");
        uplneCisloField.getCisloField().setText("" + noveCislo);
        return "Číslo dokladu bylo změněno na unikátní";
      }
    }
    // Reached only when every check passed and the number matches the next free one.
    return new ObjectAkce(900, vysledek);
  }

  /**
   * Pomocná metoda pro zobrazení správného objektu podle výběru popup okna
   *
   * @param comp Komponenta, která vyvolala událost
   * @param obj  Výsledný objekt
   */
  public void zmenaTextuPopup(Component comp, Object obj) {
    // Only the member field triggers an update. The event object is cast to Partner, and its first
    // address is set both as the address area's reference and as its displayed text. getVysledek
    // later reads that reference to fill the address id.
    if (clenField.equals(comp)) {
      Partner partner = (Partner) obj;
      adresaArea.setOdkaz(partner.getPrvniAdresa());
      adresaArea.setAdresa(partner.getPrvniAdresa());
    }
  }

  /**
   * Implementace {@link ObdobiListener#updateObdobi},<br>
   * přidá nové účetní období do comba pro průběžnou aktualizaci
   *
   * @param akce Typ akce nad účetními období
   * @param obd  datová struktura - účetní období
   */
  public void updateObdobi(int akce, TableRowObdobi obd) {
    // Only action code 191 adds the period to the combo; every other code is ignored, so existing
    // entries are never removed or changed here.
    if (akce == 191)
      uplneCisloField.getObdobiCombo().addItem(obd);
  }

  /**
   * Refreshes the credit account when the unit parameters change. The emptiness checks in
   * getVysledek then test the current values instead of those loaded in setData.
   */
  public void updateParamUJ(TableRowParamUJ paramUJ) {
    ucetDALField.setSynteticky(paramUJ.getUsDClPr());
    ucetDALField.setAnalyticky(paramUJ.getUaDClPr());
  }
}
