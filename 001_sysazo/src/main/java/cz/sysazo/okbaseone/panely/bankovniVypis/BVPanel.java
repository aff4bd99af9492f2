/*
 * Swing editor for one bank-statement item. It loads a BankovniVypis into date, number, partner,
 * amount, CM and account fields, and turns the user's input back into a DokladDenik with one
 * document and one journal row. The constructor swaps the default components for data-bound
 * combos, lays them out in jbInit, fills them in setData and then attaches helper focus listeners,
 * each handed this panel. Which widgets stay visible depends on the panel state, on isVCiziMene
 * and on the unit's getPouzitPrekn parameter. getVysledek checks the fields and returns either an
 * error text, with focus moved to the field concerned, or an ObjectAkce carrying the result.
 */
package cz.sysazo.okbaseone.panely.bankovniVypis;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.gui.tlacitka.OKButton;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowDenik;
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
import cz.sysazo.okbaseone.panely.listenery.CPredkontaceListener;
import cz.sysazo.okbaseone.panely.listenery.CiselnikListener;
import cz.sysazo.okbaseone.panely.listenery.ObdobiListener;

import java.awt.Component;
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

/**
 * Implements the period, code-list and předkontace listener interfaces through updateObdobi,
 * updateCiselnik and updateCPredkontace, which keep the combos in step with global data. It also
 * implements the popup-change interface through zmenaTextuPopup, which the constructor registers
 * on the partner field only.
 */
public class BVPanel extends OKPanelOKbaseOne implements InterfaceAkce, InterfaceZmenaPopupListener, ObdobiListener, CiselnikListener,
                                                         CPredkontaceListener {

  /** Logger. */
  private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.bankovniVypis.BVPanel");
  /**
   * Document being edited. The two-argument constructor replaces this default instance with the
   * one passed in, and every read in setData, getVysledek and the helper methods goes through this
   * field.
   */
  private BankovniVypis data = new BankovniVypis();

  /**
   * Tab container placed into the scroll viewport; it always holds the data tab and, outside state
   * 1, also the payments tab.
   */
  private OKTabbedPaneOKbaseOne hlavniPanel = new OKTabbedPaneOKbaseOne();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private OKPanel dataPanel = new OKPanel();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private OKPanel vypisPanel = new OKPanel();
  private OKPanel polozkaPanel = new OKPanel();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private GridBagLayout gridBagLayout4 = new GridBagLayout();
  private JLabel datumVypisuLabel = new JLabel();
  private JLabel cisloVypisuLabel = new JLabel();
  private JLabel partnerLabel = new JLabel();
  private JLabel platbaLabel = new JLabel();
  protected OKTextFieldDatum datumVypisuField = new OKTextFieldDatum();
  /**
   * Replaced in the constructor by an instance built for the current state, which then receives
   * its period and series combos before jbInit adds it to the statement panel.
   */
  protected UplneCisloDokladuFieldBD uplneCisloVypisuField = new UplneCisloDokladuFieldBD();
  private OKTextFieldPopupPartner partnerField = new OKTextFieldPopupPartner();
  private OKTextFieldMena platbaField = new OKTextFieldMena();
  private JLabel kodCMLabel = new JLabel();
  private JLabel platbaCMLabel = new JLabel();
  private JLabel kurzCMLabel = new JLabel();
  private OKComboOKbaseOne kodCMCombo = new OKComboOKbaseOne();
  private OKTextFieldKurz kurzCMField = new OKTextFieldKurz();
  private OKTextFieldMena platbaCMField = new OKTextFieldMena();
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
  /**
   * Only meaningful in the CM case: setJenCteni disables it otherwise, and
   * platbaZadatButton_actionPerformed and vypoctiKurz toggle it around a direct edit of the
   * domestic amount.
   */
  private OKButton platbaZadatButton = new OKButton();
  private JLabel predkontaceLabel = new JLabel();
  private JLabel ucetPlatbyLabel = new JLabel();
  private OKComboOKbaseOne predkontaceCombo = new OKComboOKbaseOne();
  private OKTextFieldPopupSAUcty ucetPlatbyField = new OKTextFieldPopupSAUcty();
  /**
   * předkontace rows whose bank-side account equals the statement's bank account, loaded once in
   * the constructor; setData and both lookup methods search only this list.
   */
  private TableData dataPredkontace = new TableData();
  private JLabel ucetBUSALabel = new JLabel();
  private OKTextFieldPopupSAUcty ucetBUSAField = new OKTextFieldPopupSAUcty();
  private JLabel textLabel = new JLabel();
  private OKTextField textField = new OKTextField();
  private JLabel vyplnujiciLabel = new JLabel();
  /**
   * Keeps its default instance in state 1, where no payments tab is added, yet setJenCteni still
   * calls it in every state.
   */
  private BVUhrazeneDokladyPanelSeznam uhradyPanel = new BVUhrazeneDokladyPanelSeznam();
  private JLabel ikonaUzamceniLabel = new JLabel();
  /** Informace zda je uzavřené účetní období v době data vyplnění dokladu */
  private boolean jeZavreneObdobi = false;
  /**
   * Set only in state 2, when the stored document has a PCMD or PCDAL value; getVysledek then asks
   * before the partner is changed, set or cleared.
   */
  private boolean jeParovan = false;
  private JLabel akce2Label = new JLabel();
  private JLabel akce1Label = new JLabel();
  private OKComboOKbaseOne akce1Combo = new OKComboOKbaseOne();
  private OKComboOKbaseOne akce2Combo = new OKComboOKbaseOne();
  /**
   * Created in the constructor but attached to the amount field only while a direct amount entry
   * is open: the Zadat handler adds it and vypoctiKurz removes it.
   */
  private FocusAdapter zadatPlatbuFA;

  /**
   * Lays out the default components around an empty BankovniVypis; nothing is loaded by setData
   * and no listeners are attached.
   */
  public BVPanel() {
    jbInit();
  }

  /**
   * Konstruktor.
   * @param _frame
   * @param _data
   */
  public BVPanel(OKInternalFrameOKbaseOne _frame, BankovniVypis _data) {
    super(_frame);
    // The passed document replaces the default instance before anything below reads it.
    data = _data;
    // Both flags come from the stored document: the lock from its payment date, the pairing from
    // whether either PCMD or PCDAL is set.
    if (getStav() == 2) {
      // else je false
      jeZavreneObdobi = GlobalniData.isUzamceneObdobi(_data.getDoklad().getDUskut());
      jeParovan = _data.getDoklad().getPCMD() != null || _data.getDoklad().getPCDAL() != null;
    }

    // With no bank account on the statement one is derived: from the bank side of the first
    // journal row (MD for a received item, DAL otherwise), or, with no journal rows at all, the
    // first account of the global list. This must run before the předkontace lookup below, which
    // reads the account's synthetic and analytic parts.
    if (data.getBUcet() == null) {
      if (data.getDenik().getRowCount() > 0) {
        if (data.isPrijaty()) {
          data.setBUcetUJ(GlobalniData.getBUcetUJ(data.getPrvniDenik().getUsm(), data.getPrvniDenik().getUam()));
        }
        else {
          data.setBUcetUJ(GlobalniData.getBUcetUJ(data.getPrvniDenik().getUsd(), data.getPrvniDenik().getUad()));
        }
      }
      else {
        // Casting row 0 requires the global bank-account list to be non-empty.
        data.setBUcetUJ( (TableRowBUcetUJView)GlobalniData.getBUctyUJ().getTableRow(0));
      }
    }
    // Every component built from here on replaces the instance from its field initializer. jbInit,
    // called afterwards, adds whatever instances the fields hold at that moment, so these
    // assignments must come before it or the unbound defaults would be shown.
    uplneCisloVypisuField = new UplneCisloDokladuFieldBD(getStav());
    uplneCisloVypisuField.setObdobiCombo(new OKComboOKbaseOne(-104,
                                                              GlobalniData.getObdobi(), 
                                                              false,
                                                              true, 
                                                              false));
    uplneCisloVypisuField.setRadaCombo(new OKComboOKbaseOne(-101,
                                                            GlobalniData.getCRada().getRady(),
                                                            false,
                                                            true, 
                                                            false));
    bUcetUJCombo = new OKComboOKbaseOne(-106,
        GlobalniData.getBUctyUJ(),
        false,
        false, 
        false);
    kodCMCombo = new OKComboOKbaseOne(-100, 
                                      GlobalniData.getCMena(), 
                                      false, 
                                      true, 
                                      false);
    // KS codes come from code list 11 and both akce combos from list 1; updateCiselnik reloads the
    // combos when those same list ids change.
    ksCombo = new OKComboOKbaseOne(11, 
                                   GlobalniData.getCiselnik(11).getPolozky(), 
                                   true,
                                   true, 
                                   false);

    // předkontace rows are filtered by the bank account on the side where getVysledek posts it: MD
    // for a received item, DAL for an issued one. The counter side of a chosen row then supplies
    // the payment account.
    if (data.isPrijaty()) {
      dataPredkontace = GlobalniData.getCPredkontaceDleUctuMD(data.getDoklad().getTyp(),
                                                              data.getBUcet().getUs(), 
                                                              data.getBUcet().getUa());
    }
    else {
      dataPredkontace = GlobalniData.getCPredkontaceDleUctuDAL(data.getDoklad().getTyp(),
                                                               data.getBUcet().getUs(), 
                                                               data.getBUcet().getUa());
    }
    predkontaceCombo = new OKComboOKbaseOne(-103,
                                            dataPredkontace,
                                            true,
                                            true, 
                                            false);
    if (data.isPrijaty()) {
      ucetPlatbyField = new OKTextFieldPopupSAUcty(false);
    }
    else {
      ucetPlatbyField = new OKTextFieldPopupSAUcty(true);
    }
    akce1Combo = new OKComboOKbaseOne(1, 
                                      GlobalniData.getCiselnik(1).getPolozky(), 
                                      true, 
                                      true,
                                      false);
    akce2Combo = new OKComboOKbaseOne(1, 
                                      GlobalniData.getCiselnik(1).getPolozky(), 
                                      true, 
                                      true,
                                      false);

    // Only outside state 1 does the payments list get the frame and the statement's payments;
    // jbInit adds the matching tab under the same condition.
    if (getStav() != 1) {
      uhradyPanel = new BVUhrazeneDokladyPanelSeznam(_frame, _data.getUhrady());
    }
    // jbInit must run before setData, which writes into the laid-out components, and both need
    // data and the rebuilt combos already in place.
    jbInit();
    setData();

    // Kept in a field instead of being attached now, so the Zadat button can add it later and
    // vypoctiKurz can remove the same instance.
    zadatPlatbuFA = new BVPanelVypocetKurzu(this);

    // Listeners are attached only after setData has filled the fields. Leaving the number field is
    // tied to the item count, the partner popup to zmenaTextuPopup, and the payment date field to
    // the rate lookup.
    uplneCisloVypisuField.getCisloField().addFocusListener(new BVPanelZjisteniPoctuPolozek(this));
    partnerField.addZmenaPopupListener(this);
    datumPlatbyField.addFocusListener(new BVPanelNalezeniKurzu(this));
    // Recalculation from CM amount and rate is wired only for CM statements, on both of its
    // inputs, so a change to either one can trigger it.
    if (data.isVCiziMene()) {
      FocusAdapter fa = new BVPanelPrepocetPlatby(this);
      platbaCMField.addFocusListener(fa);
      kurzCMField.getKurzField().addFocusListener(fa);
    }
  }

  /**
   * Builds two titled GridBagLayout panels on the first tab, then removes what the state and
   * parameters hide. The statement panel rows hold type with icons, statement date, bank account
   * combo, bank-side account, and number with item count. The item panel rows 0 to 13 hold payment
   * date, partner, partner account, text, VS, KS, the CM fields, amount with the Zadat button,
   * předkontace, payment account and the two akce combos.
   */
  private void jbInit() {
    this.setSize(new Dimension(584, 562));
    bUcetUJCombo.setPreferredSize(new Dimension(250, 20));
    dataPanel.setLayout(gridBagLayout2);
    vypisPanel.setBorder(BorderFactory.createTitledBorder(" Výpis "));
    vypisPanel.setLayout(gridBagLayout4);
    polozkaPanel.setLayout(gridBagLayout3);
    polozkaPanel.setBorder(BorderFactory.createTitledBorder(" Položka výpisu "));
    datumVypisuLabel.setText("Datum výpisu:");
    cisloVypisuLabel.setText("Číslo výpisu:");
    partnerLabel.setText("Partner:");
    platbaLabel.setText("Platba:");
    datumVypisuField.setToolTipText("Datum výpisu");
    ikonaUzamceniLabel.setToolTipText("Uzamčení/schválení dokladu");
    akce2Label.setText("Akce 2:");
    akce1Label.setText("Akce 1:");
    partnerField.setToolTipText("Partner");
    partnerField.setPreferredSize(new Dimension(250, 20));
    platbaField.setToolTipText("Platba");
    kodCMLabel.setText("Kód CM:");
    platbaCMLabel.setText("Platba CM:");
    kurzCMLabel.setText("Kurz:");
    kodCMCombo.setToolTipText("Kód CM");
    kurzCMField.setToolTipText("Kurz CM");
    platbaCMField.setToolTipText("Platba CM");
    typLabel.setText("Typ dokladu:");
    typCombo.setToolTipText("Typ dokladu");
    bUcetUJLabel.setText("Bankovní účet:");
    bUcetUJCombo.setToolTipText("Bankovní účet");
    polozekVypisuLabel.setText("Položek výpisu:");
    polozekVypisuCisloLabel.setText("0");
    datumPlatbyLabel.setText("Datum platby:");
    datumPlatbyField.setToolTipText("Datum platby");
    ucetPartneraLabel.setText("Účet partnera:");
    ucetPartneraField.setToolTipText("Bankovní účet partnera");
    vsLabel.setText("Variabilní symbol:");
    ksLabel.setText("Konstantní symbol:");
    vsField.setToolTipText("Variabilní symbol platby");
    vsField.setPocetZnaku(16);
    platbaZadatButton.setText("Zadat");
    platbaZadatButton.setPreferredSize(new Dimension(60, 20));
    platbaZadatButton.setToolTipText("Zadat");
    platbaZadatButton.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                platbaZadatButton_actionPerformed(e);
              }
            });
    predkontaceLabel.setText("Předkontace:");
    ucetPlatbyLabel.setText("Účet platby:");
    predkontaceCombo.setToolTipText("Předkontace");
    ucetPlatbyField.setToolTipText("Účet platby");
    ucetBUSALabel.setText("Účet BÚ:");
    ucetBUSAField.setToolTipTextS("Účet bankovního účtu syntetický");
    ucetBUSAField.setToolTipTextA("Účet bankovního účtu analytický");
    textLabel.setText("Text:");
    vypisPanel.add(datumVypisuLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                                  GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    vypisPanel.add(cisloVypisuLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    vypisPanel.add(datumVypisuField, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    vypisPanel.add(uplneCisloVypisuField, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    vypisPanel.add(vylnujiciLabelVypis, new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(0, 0, 0, 0), 0, 0));
    vypisPanel.add(typLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    vypisPanel.add(typCombo, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    vypisPanel.add(typIkonaLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    vypisPanel.add(ikonaUzamceniLabel, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    vypisPanel.add(bUcetUJLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    vypisPanel.add(bUcetUJCombo, new GridBagConstraints(1, 2, 4, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    vypisPanel.add(polozekVypisuLabel, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    vypisPanel.add(polozekVypisuCisloLabel, new GridBagConstraints(4, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    vypisPanel.add(ucetBUSALabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    vypisPanel.add(ucetBUSAField, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    dataPanel.add(vypisPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(partnerLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(platbaLabel, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(partnerField, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(platbaField, new GridBagConstraints(1, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(kodCMLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                            GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0,
                                                            0));
    polozkaPanel.add(platbaCMLabel, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(kurzCMLabel, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(kodCMCombo, new GridBagConstraints(1, 6, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                            GridBagConstraints.HORIZONTAL,
                                                            new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(kurzCMField, new GridBagConstraints(1, 8, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(platbaCMField, new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(datumPlatbyLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                                  GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(datumPlatbyField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                                                  GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(ucetPartneraLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                                                  GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(ucetPartneraField, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0,
                                                                  GridBagConstraints.WEST,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(vsLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(ksLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(ksCombo, new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(vsField, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(platbaZadatButton, new GridBagConstraints(2, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(0, 0, 0, 0), 0, 0));
    polozkaPanel.add(predkontaceLabel, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(ucetPlatbyLabel, new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(predkontaceCombo, new GridBagConstraints(1, 10, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(ucetPlatbyField, new GridBagConstraints(1, 11, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(textLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(textField, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(akce2Label, new GridBagConstraints(0, 13, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(akce1Label, new GridBagConstraints(0, 12, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.NONE,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(akce1Combo, new GridBagConstraints(1, 12, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    polozkaPanel.add(akce2Combo, new GridBagConstraints(1, 13, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    dataPanel.add(polozkaPanel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                                  GridBagConstraints.HORIZONTAL,
                                                                  new Insets(2, 2, 0, 2), 0, 0));
    // Filler in column 2, row 2 takes all spare weight in both directions, keeping the two panels
    // packed at the top left when the tab grows.
    dataPanel.add(vyplnujiciLabel, new GridBagConstraints(2, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                                                  GridBagConstraints.BOTH,
                                                                  new Insets(0, 0, 0, 0), 0, 0));
    hlavniPanel.addTab("Bankovní výpis", Ikony.I_BANKOVNI_VYPIS, dataPanel);
    if (getStav() != 1) {
      hlavniPanel.addTab("Úhrady", Ikony.I_UHRAZUJICI_DOKLADY, uhradyPanel);
    }

    this.getViewport().add(hlavniPanel, null);
    // Components are added first and removed afterwards, so grid positions stay fixed and an
    // emptied row simply takes no height.
    if (getStav() == 1) {
      vypisPanel.remove(ikonaUzamceniLabel);
    }
    // Without CM the code, amount and rate fields are removed together with their labels; the
    // domestic amount and the Zadat button stay.
    if (!data.isVCiziMene()) {
      removeCM();
    }
    // The bank account combo stays only in state 1; in other states the account is fixed and shown
    // through the bank-side account field alone.
    if (getStav() != 1) {
      removeBUcetUJ();
    }

    // Exactly one of předkontace and payment account stays on the panel: 'N' keeps the payment
    // account field, any other value keeps předkontace.
    if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
      removePredkontace();
    }
    else {
      removeUcetPlatby();
    }
  }

  /**
   * Copies the document into the fields; the account part differs by state and by the předkontace
   * parameter, the rest is shared.
   */
  private void setData() {
    typCombo.setSelectedItem(data.getDoklad().getTyp());
    // Frame icon and title come from the document, the title also depending on the current state.
    frame.setFrameIcon(data.getIkona());
    frame.setTitle(data.getTitulek(getStav()));
    typIkonaLabel.setIcon(data.getIkona());
    datumVypisuField.setDatum(data.getDoklad().getDVystav());
    // In state 1 the bank account combo is selected by the account id as text, and the first row
    // of the filtered předkontace list, if there is one, is preselected.
    if (getStav() == 1) {
      bUcetUJCombo.setSelectedItem(data.getBUcet().getBUcetUJId().toString());
      ucetBUSAField.setSynteticky(data.getBUcet().getUs());
      ucetBUSAField.setAnalyticky(data.getBUcet().getUa());
      if (dataPredkontace.getRowCount() > 0) {
        predkontaceCombo.setSelectedItem( ( (TableRowCPredkontace)dataPredkontace.getTableRow(0)).getKod());
      }
    }
    else {
      TableRowBUcetUJView ucetVBance = data.getBUcet();
      ucetBUSAField.setSynteticky(ucetVBance.getUs());
      ucetBUSAField.setAnalyticky(ucetVBance.getUa());
      // With předkontace in use, the stored counter-side account of the first journal row is
      // looked up in the filtered list: the DAL side for a received item, the MD side otherwise.
      if ("A".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
        TableRowCPredkontace pred = null;
        String synt;
        String anal;
        if (data.isPrijaty()) {
          pred = getCPredkontaceDleUctuDAL(data.getPrvniDenik().getUsd(), data.getPrvniDenik().getUad());
          synt = data.getPrvniDenik().getUsd();
          anal = data.getPrvniDenik().getUad();
        }
        else {
          pred = getCPredkontaceDleUctuMD(data.getPrvniDenik().getUsm(), data.getPrvniDenik().getUam());
          synt = data.getPrvniDenik().getUsm();
          anal = data.getPrvniDenik().getUam();
        }
        // No matching row still gives the combo a code to select: a blank row whose code is
        // synthetic plus analytic, e.g. '221' and '100' give '221100'; if either part is null the
        // code stays unset.
        if (pred == null) {
          pred = new TableRowCPredkontace();
          if (synt != null && anal != null) {
            pred.setKod(new StringBuffer(String.valueOf(synt)).append(anal).toString());
          }
        }
        predkontaceCombo.setSelectedItem(pred.getKod());
      }
      else {
        // Without předkontace the first journal row's counter-side account is copied straight into
        // the payment account field: DAL parts for a received item, MD parts for an issued one.
        if (data.isPrijaty()) {
          ucetPlatbyField.setSynteticky(data.getPrvniDenik().getUsd());
          ucetPlatbyField.setAnalyticky(data.getPrvniDenik().getUad());
        }
        else {
          ucetPlatbyField.setSynteticky(data.getPrvniDenik().getUsm());
          ucetPlatbyField.setAnalyticky(data.getPrvniDenik().getUam());
        }
      }
    }

    // Zobrazení dat --------------------------------------------------------------------------------------------------
    uplneCisloVypisuField.getRadaCombo().setSelectedItem(data.getDoklad().getRada());
    uplneCisloVypisuField.getObdobiCombo().setSelectedItem(data.getDoklad().getObdobi());
    // A null number shows as an empty field rather than the text 'null'.
    uplneCisloVypisuField.getCisloField().setText((data.getDoklad().getCislo() == null) ? "" :
                                                  data.getDoklad().getCislo().toString());
    platbaField.setText(data.getDoklad().getCastka());
    platbaCMField.setText(data.getDoklad().getCastkaCM());
    // The CM code is always taken from the bank account, never from the stored document.
    kodCMCombo.setSelectedItem(data.getBUcet().getKodCM());
    datumPlatbyField.setDatum(data.getDoklad().getDUskut());
    // The partner object is kept as the field's reference; its name is shown only when both
    // partner and master data exist.
    partnerField.setOdkaz(data.getPartner());
    if (data.getPartner() != null && data.getPartner().getKmenoveUdaje() != null) {
      partnerField.setText(data.getPartner().getKmenoveUdaje().getNazev());
    }
    // The partner account is picked by the document's stored account id through getBUcetDlePoradi;
    // when that yields nothing the field stays empty.
    if (data.getPartner() != null && data.getPartner().getBUcetDlePoradi(data.getDoklad().getBUcetId()) != null) {
      ucetPartneraField.setText(data.getPartner().getBUcetDlePoradi(data.getDoklad().getBUcetId()).toTextField());
      ucetPartneraField.setOdkaz(data.getPartner().getBUcetDlePoradi(data.getDoklad().getBUcetId()));
    }
    vsField.setText(data.getDoklad().getVS());
    textField.setText(data.getDoklad().getText());
    ksCombo.setSelectedItem(data.getDoklad().getKS());
    kurzCMField.setText(data.getDoklad().getKurz());
    akce1Combo.setSelectedItem(data.getPrvniDenik().getAkce());
    akce2Combo.setSelectedItem(data.getPrvniDenik().getAkcePom());

    // zobrazení ikony uzamčení
    if ("N".equalsIgnoreCase(data.getDoklad().getUzamceno())) {
      ikonaUzamceniLabel.setIcon(Ikony.I_ODEMCENI);
    }
    else {
      ikonaUzamceniLabel.setIcon(Ikony.I_UZAMCENI);
    }
    // The item count asks the server for all documents with this series, number and period; a
    // result that is not a TableData blanks the label. zjistiPocetPolozek repeats this query later
    // with the number and period as typed.
    Object obj = AplikaceGUIOKbaseOne.getServer().getDokladSeznam(data.getDoklad().getRada(), 
                                                                  data.getDoklad().getCislo(), 
                                                                  data.getDoklad().getObdobi());
    if (obj instanceof TableData) {
      polozekVypisuCisloLabel.setText("" + ( (TableData)obj).getRowCount());
    }
    else
      polozekVypisuCisloLabel.setText("");

  }

  /**
   * The argument reaches only the superclass. Type, series, bank account, bank-side account, CM
   * code and the payments list are set read-only whatever it is, so they stay read-only in every
   * mode.
   */
  public void setJenCteni(boolean jenCteni) {
    super.setJenCteni(jenCteni);
    typCombo.setJenCteni(true);
    uplneCisloVypisuField.getRadaCombo().setJenCteni(true);
    bUcetUJCombo.setJenCteni(true);
    ucetBUSAField.setJenCteni(true);
    kodCMCombo.setJenCteni(true);
    // In the CM case the domestic amount is computed from CM amount and rate, so it is made
    // read-only; otherwise the amount is typed directly and the Zadat button is disabled.
    if (data.isVCiziMene()) {
      platbaField.setJenCteni(true);
    }
    else {
      platbaZadatButton.setEnabled(false);
    }
    uhradyPanel.setJenCteni(true);
    // In state 2 with a payment date in a locked period, the posting fields and the akce combos
    // are frozen as well and the Zadat button is switched off. The lock is checked again at call
    // time.
    if (getStav() == 2 && GlobalniData.isUzamceneObdobi(data.getDoklad().getDUskut())) {
      datumPlatbyField.setJenCteni(true);
      partnerField.setJenCteni(true);
      platbaField.setJenCteni(true);
      platbaCMField.setJenCteni(true);
      ucetPlatbyField.setJenCteni(true);
      akce1Combo.setJenCteni(true);
      akce2Combo.setJenCteni(true);
      kurzCMField.setJenCteni(true);
      platbaZadatButton.setPristupny(false);
    }
  }
  
  /**
   * Required flags follow the same split as getVysledek: CM amount and rate for CM statements,
   * domestic amount otherwise. In state 2 with a locked payment period the flags on payment date,
   * amounts, payment account and rate are cleared again afterwards.
   */
  public void setPovinnost(boolean povinny) {
    datumVypisuField.setPovinny(povinny);
    uplneCisloVypisuField.getCisloField().setPovinny(povinny);
    uplneCisloVypisuField.getObdobiCombo().setPovinny(povinny);
    datumPlatbyField.setPovinny(povinny);
    ucetPlatbyField.setPovinnost(povinny);
    if (data.isVCiziMene()) {
      platbaCMField.setPovinny(povinny);
      kurzCMField.setPovinny(povinny);
    }
    else {
      platbaField.setPovinny(povinny);
    }
    predkontaceCombo.setPovinny(povinny);

    if (getStav() == 2 && GlobalniData.isUzamceneObdobi(data.getDoklad().getDUskut())) {
      datumPlatbyField.setPovinny(false);
      platbaField.setPovinny(false);
      platbaCMField.setPovinny(false);
      ucetPlatbyField.setPovinnost(false);
      kurzCMField.setPovinny(false);
    }
  }

  public void stopEditaceTabulek() {
    // Pro panely, které mají tabulky nad kterými prob&iacute;há editace je třeba přidat metodu, která tuto editace ukončí.
  }

  /**
   * Checks the fields in a fixed order and stops at the first problem, returning its message as a
   * String after moving focus to the field concerned. When everything passes it builds a
   * DokladDenik with one journal row and returns it inside ObjectAkce 317 in state 1 or 320 in
   * state 2; any other state gets ObjectAkce -1. A 'no' in any yes/no dialog also ends it with a
   * message.
   */
  public Object getVysledek() {
    // 1. Kontrola povinných údajů ------------------------------------------------------------------------------------
    if ("".equals(datumVypisuField.getText())) {
      datumVypisuField.requestFocusInWindow();
      return "Prosím zadejte datum výpisu";
    }
    if (!OKFceOKbaseOne.isDate(datumVypisuField.getText())) {
      datumVypisuField.requestFocusInWindow();
      return "Špatný formát data výpisu (povolené formáty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
    }
    if ("".equals(uplneCisloVypisuField.getCisloField().getText())) {
      uplneCisloVypisuField.getCisloField().requestFocusInWindow();
      return "Prosím zadejte číslo dokladu";
    }
    // The later new Integer on this text relies on isInteger having accepted it here.
    if (!OKFceOKbaseOne.isInteger(uplneCisloVypisuField.getCisloField().getText())) {
      uplneCisloVypisuField.getCisloField().requestFocusInWindow();
      return "Špatný formát čísla dokladu (povolený rozsah -99999 - +99999)";
    }
    // Any selection that is not a period row, including none, fails; the casts to TableRowObdobi
    // further down depend on this check.
    if (! (uplneCisloVypisuField.getObdobiCombo().getSelectedItemOKbaseOne() instanceof
           TableRowObdobi)) {
      uplneCisloVypisuField.getObdobiCombo().requestFocusInWindow();
      return "Prosím zadejte účetní období";
    }

    // The payment-date and period checks are skipped only when the stored payment date, not the
    // one typed, lies in a locked period.
    if (!GlobalniData.isUzamceneObdobi(data.getDoklad().getDUskut())) { // uzamčené doklady se nekontrolují
      if ("".equals(datumPlatbyField.getText())) {
        datumPlatbyField.requestFocusInWindow();
        return "Prosím zadejte datum platby";
      }
      if (!OKFceOKbaseOne.isDate(datumPlatbyField.getText())) {
        datumPlatbyField.requestFocusInWindow();
        return "Špatný formát data platby (povolené formáty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
      }
      // 2. Kontroly 
      TableRowObdobi obd = GlobalniData.getObdobiTR(datumPlatbyField.getDatum());
      // The payment date must fall into a known period whose state is not 'Z'; a missing period
      // focuses the period combo, a 'Z' period the date field.
      if (obd == null) {
        uplneCisloVypisuField.getObdobiCombo().requestFocusInWindow();
        return "Datum platby spadá mimo všechna účetní období";
      }
      if ("Z".equals(obd.getStav())) {
        datumPlatbyField.requestFocusInWindow();
        return "Datum platby spadá do zavřeného účetního období";
      }

      // The dialog appears only when the statement date has a period and that period differs from
      // the selected one, because && stops at the first false operand. 'Yes' lets checking
      // continue; 'no' returns the message.
      if (GlobalniData.getObdobi(datumVypisuField.getDatum()) != null
          && ! (GlobalniData.getObdobi(datumVypisuField.getDatum()).equals(( (TableRowObdobi)
                                                                           uplneCisloVypisuField.
                                                                           getObdobiCombo().
                                                                           getSelectedItemOKbaseOne()).
                                                                           getObdobi()))
          && !OKFceOKbaseOne.isDotazANO_NE(this,
                                           "Opravdu si přejete, aby datum výpisu,\n spadalo mimo období uvedené v položce Období?",
                                           "Upozornění")) {
        datumVypisuField.requestFocusInWindow();
        return "Datum výpisu spadá mimo období uvedené v položce Období";
      }

      // Same confirmation for the payment date's period against the selected period; a refusal
      // focuses the period combo instead of the date.
      if (GlobalniData.getObdobi(datumPlatbyField.getDatum()) != null
          && ! (GlobalniData.getObdobi(datumPlatbyField.getDatum()).equals(( (TableRowObdobi)
                                                                           uplneCisloVypisuField.
                                                                           getObdobiCombo().
                                                                           getSelectedItemOKbaseOne()).
                                                                           getObdobi()))
          && !OKFceOKbaseOne.isDotazANO_NE(this,
                                           "Opravdu si přejete, aby na dokladu bylo jiné období,\n než do jakého bude doklad účtován podle datumu platby?",
                                           "Upozornění")) {
        uplneCisloVypisuField.getObdobiCombo().requestFocusInWindow();
        return "Na dokladu bude zobrazeno jiné období, než do kterého bude zaúčtován";
      }


    }
    // CM statements check the CM amount and rate, others the domestic amount; amounts allow 9
    // integer and 2 decimal digits, the rate 9 and 9.
    if (data.isVCiziMene()) {
      if ("".equals(platbaCMField.getText())) {
        platbaCMField.requestFocusInWindow();
        return "Prosím zadejte platbu CM";
      }
      if (! (OKFceOKbaseOne.isDouble(platbaCMField.getText()) &&
             OKFceOKbaseOne.isCisloXteckaY(platbaCMField.getText(), 9, 2))) {
        platbaCMField.requestFocusInWindow();
        return "Špatný formát platby CM (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
      }
      // Zero is rejected, but a negative CM amount passes.
      if (new Double(platbaCMField.getText()).doubleValue() == 0) {
        platbaCMField.requestFocusInWindow();
        return "Platba CM nesmí být 0";
      }
      if ("".equals(kurzCMField.getText())) {
        kurzCMField.requestFocusInWindow();
        return "Prosím zadejte kurz";
      }
      if (! (OKFceOKbaseOne.isDouble(kurzCMField.getText()) &&
             OKFceOKbaseOne.isCisloXteckaY(kurzCMField.getText(), 9, 9))) {
        kurzCMField.requestFocusInWindow();
        return "Špatný formát kurzu (povolený rozsah (-999 999 999,999 999 999 - +999 999 999,999 999 999)";
      }
      // The rate must be positive: this test rejects zero and negative rates alike.
      if (new Double(kurzCMField.getText()) <= 0) {
        kurzCMField.requestFocusInWindow();
        return "Kurz nesmí být nula";
      }
    }
    else {
      if ("".equals(platbaField.getText())) {
        platbaField.requestFocusInWindow();
        return "Prosím zadejte platbu";
      }
      if (! (OKFceOKbaseOne.isDouble(platbaField.getText()) &&
             OKFceOKbaseOne.isCisloXteckaY(platbaField.getText(), 9, 2))) {
        platbaField.requestFocusInWindow();
        return "Špatný formát platby (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
      }
      // As for CM, zero is rejected and a negative domestic amount passes.
      if (new Double(platbaField.getText()).doubleValue() == 0) {
        platbaField.requestFocusInWindow();
        return "Platba nesmí být 0";
      }
    }
    // synt and anal stay empty unless a předkontace is chosen; they then carry its counter-side
    // account into the journal row.
    String synt = "";
    String anal = "";
    // prekn is true only for 'A' and is read later only to pick the error message of the CM check,
    // while the branch below tests for 'N'.
    boolean prekn = "A".equals(GlobalniData.getParamUJ().getPouzitPrekn());
    // Without předkontace both parts of the payment account must be filled and valid in the chart
    // of accounts; a failure focuses the synthetic part unless only the analytic part is missing.
    if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
      if (ucetPlatbyField.getSynteticky() == null) {
        ucetPlatbyField.getSyntetickyField().requestFocusInWindow();
        return "Prosím zadejte syntetický účet";
      }
      if (ucetPlatbyField.getAnalyticky() == null) {
        ucetPlatbyField.getAnalytickyField().requestFocusInWindow();
        return "Prosím zadejte analytický účet";
      }
      if (!GlobalniData.jePlatnyUcetSA(ucetPlatbyField.getSynteticky(), ucetPlatbyField.getAnalyticky())) {
        ucetPlatbyField.getSyntetickyField().requestFocusInWindow();
        return "Tento účet není v účetním rozvrhu nebo není platný";
      }
    }
    else {
      // With předkontace the selected row supplies the counter-side account, its DAL side for a
      // received item and MD side for an issued one, and that account must be valid.
      if (! (predkontaceCombo.getSelectedItemOKbaseOne() instanceof TableRowCPredkontace)) {
        predkontaceCombo.requestFocusInWindow();
        return "Prosím zadejte předkontaci";
      }
      else {
        if (data.isPrijaty()) {
          synt = ( (TableRowCPredkontace)predkontaceCombo.getSelectedItemOKbaseOne()).getUsd();
          anal = ( (TableRowCPredkontace)predkontaceCombo.getSelectedItemOKbaseOne()).getUad();
        }
        else {
          synt = ( (TableRowCPredkontace)predkontaceCombo.getSelectedItemOKbaseOne()).getUsm();
          anal = ( (TableRowCPredkontace)predkontaceCombo.getSelectedItemOKbaseOne()).getUam();
        }
        if (!GlobalniData.jePlatnyUcetSA(synt, anal)) {
          predkontaceCombo.requestFocusInWindow();
          if (data.isPrijaty()) {
            return "Zadanou předkontaci nelze použít protože nemá vyplněn platný účet na straně DAL";
          }
          else {
            return "Zadanou předkontaci nelze použít protože nemá vyplněn platný účet na straně MD";
          }
        }
      }
    }
//-----------------------------------------------
    DokladDenik vysledek = new DokladDenik();
    // setDefaults fills the document first; the setters below then override every field this panel
    // controls.
    vysledek.setDefaults();
    // Only outside state 1 is the stored document id carried over; in state 1 it stays as
    // setDefaults left it.
    if (getStav() != 1) {
      vysledek.getDoklad().setDokladId(data.getDoklad().getDokladId());
    }
    vysledek.getDoklad().setTyp(data.getDoklad().getTyp());

    vysledek.getDoklad().setRada( ( (TableRowCRada)uplneCisloVypisuField.getRadaCombo().getSelectedItemOKbaseOne()).
                                 getKod());
    vysledek.getDoklad().setCislo(new Integer(uplneCisloVypisuField.getCisloField().getText()));
    // In state 2 a changed number applies to every item of the statement, so it needs
    // confirmation; 'no' returns the message and focuses the number.
    if (getStav() == 2
        && vysledek.getDoklad().getCislo().intValue() != data.getDoklad().getCislo().intValue()
        && !OKFceOKbaseOne.isDotazANO_NE(this, "Číslo bude změněno u všech položek výpisu,\npřejete si to provést?",
                                           "Upozornění")) {
      uplneCisloVypisuField.getCisloField().requestFocusInWindow();
      return "Číslo bude změněno u všech položek výpisu";
    }
    vysledek.getDoklad().setObdobi( ( (TableRowObdobi)uplneCisloVypisuField.getObdobiCombo().
                                     getSelectedItemOKbaseOne()).getObdobi());
    // The payment date becomes the posting date and the statement date the issue date; the due
    // date below is simply the issue date.
    vysledek.getDoklad().setDUskut(datumPlatbyField.getDatum());
    vysledek.getDoklad().setDVystav(datumVypisuField.getDatum());
    // A changed statement date in state 2 is detected by comparing millisecond values and, like
    // the number, needs confirmation. These dialogs come before the CM check below, so a later
    // rejection means they are asked again on the next attempt.
    if (getStav() == 2
        && vysledek.getDoklad().getDVystav().getTime() != data.getDoklad().getDVystav().getTime()
        && !OKFceOKbaseOne.isDotazANO_NE(this, "Datum výpisu bude změněno u všech položek výpisu,\npřejete si to provést?",
                                           "Upozornění")) {
       datumVypisuField.requestFocusInWindow();        
       return "Datum výpisu bude změněno u včech položek výpisu";
    }
    vysledek.getDoklad().setDSplat(vysledek.getDoklad().getDVystav());

    // The rate is stored only for CM statements, parsed from the rate field already checked above;
    // otherwise it is null.
    vysledek.getDoklad().setKodCM(data.getBUcet().getKodCM());
    if (data.isVCiziMene()) {
      vysledek.getDoklad().setKurz(new Double(kurzCMField.getText()));
    }
    else {
      vysledek.getDoklad().setKurz(null);
    }
    // Přes obsah okénka
    if (partnerField.getOdkaz() != null) {
      // The partner id comes from the object behind the partner field, not from its text. The
      // partner's bank account is kept only together with a partner, so clearing the partner
      // clears both ids.
      vysledek.getDoklad().setPartnerId( ( (Partner)partnerField.getOdkaz()).getKmenoveUdaje().getPartnerId());
      if (ucetPartneraField.getOdkaz() != null) {
        vysledek.getDoklad().setBUcetId( ( (TableRowBUcet)ucetPartneraField.getOdkaz()).getBUcetId());
      }
      else {
        vysledek.getDoklad().setBUcetId(null);
      }
    }
    else {
      vysledek.getDoklad().setPartnerId(null);
      vysledek.getDoklad().setBUcetId(null);
    }
    vysledek.getDoklad().setAdresaId(null); // Na výpisu není
    // For a paired document any change of partner asks first. Three cases count: both ids present
    // and different, only the old one present, or only the new one present; e.g. an old id 5 and a
    // new null hit the second case.
    if (jeParovan) {
      if ( (data.getDoklad().getPartnerId() != null && vysledek.getDoklad().getPartnerId() != null &&
            data.getDoklad().getPartnerId().longValue() != vysledek.getDoklad().getPartnerId().longValue()) ||
           (data.getDoklad().getPartnerId() != null && vysledek.getDoklad().getPartnerId() == null) ||
           (data.getDoklad().getPartnerId() == null && vysledek.getDoklad().getPartnerId() != null)) {
        if (!OKFceOKbaseOne.isDotazANO_NE(this,
                                          "Opravdu si přejete změnit partnera?\nPokud ano, vezměte prosím na vědomí, že doklad je již párován s jinými doklady.",
                                          "Upozornění")) {
          partnerField.requestFocusInWindow();
          return "Opravdu si přejete změnit partnera?";
        }
      }
    }
    //Na výpisu ne:
    vysledek.getDoklad().setDPP(null);
    // Prepayment, paid and VAT amounts are fixed at zero and the matching date and VAT code at
    // null.
    vysledek.getDoklad().setPredPP(new Double(0));
    vysledek.getDoklad().setPredPPCM(new Double(0));
    vysledek.getDoklad().setZapl(new Double(0));
    vysledek.getDoklad().setZaplCM(new Double(0));
    vysledek.getDoklad().setKodDPH(null);
    vysledek.getDoklad().setCastkaDPH(new Double(0));
    // An empty VS is stored as null; KS stores the user code of the selected row, or null when
    // nothing valid is selected.
    vysledek.getDoklad().setVS("".equals(vsField.getText()) ? null : vsField.getText());
    vysledek.getDoklad().setKS( (ksCombo.getSelectedItemOKbaseOne() instanceof TableRowCKodPol) ? 
                                ( (TableRowCKodPol)ksCombo.getSelectedItemOKbaseOne()).getUzivKod() :
                                null);
    // Cena - set až přes Deník
    // Číslo - nastaveno výše
    vysledek.getDoklad().setFormaPlat("BA");
    // Pairing links, lock state and link value are copied unchanged from the loaded document; this
    // panel never edits them.
    vysledek.getDoklad().setPCMD(data.getDoklad().getPCMD());
    vysledek.getDoklad().setPCDAL(data.getDoklad().getPCDAL());
    vysledek.getDoklad().setPCVazba(data.getDoklad().getPCVazba());
    vysledek.getDoklad().setUzamceno(data.getDoklad().getUzamceno());
    vysledek.getDoklad().setHrazeno("N"); // Na výpisu ne

    // State 1 stamps the current time; every other state keeps the stored timestamp.
    if (getStav() == 1) {
      vysledek.getDoklad().setCasZn(new Date());
    }
    else {
      vysledek.getDoklad().setCasZn(data.getDoklad().getCasZn());
    }
    vysledek.getDoklad().setVazba(data.getDoklad().getVazba());
    //  Deníkové položky
    TableRowDenik denik = new TableRowDenik();
    // In the CM case the domestic amount is recomputed as CM amount times rate instead of being
    // read from the amount field, e.g. 100 at 25.5 gives 2550; otherwise the CM amount is 0 and
    // the typed amount is used.
    if (data.isVCiziMene()) {
      denik.setCastkaCM(new Double(platbaCMField.getText()));
      denik.setCastka(new Double(denik.getCastkaCM().doubleValue() *
                               (new Double(kurzCMField.getText()).doubleValue())));
    }
    else {
      denik.setCastkaCM(new Double(0));
      denik.setCastka(new Double(platbaField.getText()));
    }
    denik.setText(("".equals(textField.getText()) ? null : textField.getText()));
    // The bank account goes on MD for a received item and on DAL otherwise. The opposite side gets
    // the payment account, or synt and anal from the chosen předkontace when the parameter is not
    // 'N'.
    if (data.isPrijaty()) {
      // Na stranu MD
      denik.setUsm(data.getBUcet().getUs());
      denik.setUam(data.getBUcet().getUa());

      if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
        denik.setUsd(ucetPlatbyField.getSynteticky());
        denik.setUad(ucetPlatbyField.getAnalyticky());
      }
      else {
        denik.setUsd(synt);
        denik.setUad(anal);
      }
    }
    else {
      if ("N".equals(GlobalniData.getParamUJ().getPouzitPrekn())) {
        denik.setUsm(ucetPlatbyField.getSynteticky());
        denik.setUam(ucetPlatbyField.getAnalyticky());
      }
      else {
        denik.setUsm(synt);
        denik.setUam(anal);
      }
      // Na stranu DAL
      denik.setUsd(data.getBUcet().getUs());
      denik.setUad(data.getBUcet().getUa());
    }

    // For an account with a CM code, lzeUctovatCM must return exactly 10000 for the row's MD and
    // DAL accounts. Any other value rejects the row, focusing předkontace or the payment account
    // depending on prekn.
    if (data.getBUcet().getKodCM() != null) {
      int lze = GlobalniData.lzeUctovatCM(data.getBUcet().getKodCM(), denik.getUsm(), denik.getUam(), 
                                          denik.getUsd(), denik.getUad());
      if (lze != 10000) {
        if (prekn) {
          predkontaceCombo.requestFocusInWindow();
          if (data.isVydany()) {
            return "Zadanou předkontaci nelze použít, protože účet na straně DAL je v jiné CM";
          }
          else {
            return "Zadanou předkontaci nelze použít, protože nemá účet na straně MD je v jiné CM";
          }
        }
        else {
          ucetPlatbyField.getSyntetickyField().requestFocusInWindow();
          return "Účet nelze použít, protože je v jiné cizí měně";
        }
      }
    }

    // Each akce stores the user code of its selected row, or null when the combo holds no valid
    // row.
    denik.setAkce( (akce1Combo.getSelectedItemOKbaseOne() instanceof TableRowCKodPol) ?
                   ( (TableRowCKodPol)akce1Combo.getSelectedItemOKbaseOne()).getUzivKod() : null);
    denik.setAkcePom( (akce2Combo.getSelectedItemOKbaseOne() instanceof TableRowCKodPol) ?
                      ( (TableRowCKodPol)akce2Combo.getSelectedItemOKbaseOne()).getUzivKod() : null);


    // The journal row counts as new in state 1 or whenever the first stored row has no order
    // number. In state 2 with an order number it is marked as edited and keeps that number.
    if ( getStav() == 1 || data.getPrvniDenik().getPoradi() == null) {
      denik.setNovy();
    } else if (getStav() == 2) {
      denik.setOpraveno();
      denik.setPoradi(data.getPrvniDenik().getPoradi());
    }
    //  Předpis na dokladu - Cena
    vysledek.getDoklad().setCastka(denik.getCastka());
    vysledek.getDoklad().setCastkaCM(denik.getCastkaCM());
    //  Předpis na dokladu - Text
    vysledek.getDoklad().setText(denik.getText());
    //  Přidání položky deníku
    vysledek.setDenik(new TableData());
    vysledek.getDenik().addTableRow(denik);
    if (getStav() == 1) {
      return new ObjectAkce(317, vysledek);
    }
    else {
      if (getStav() == 2) {
        return new ObjectAkce(320, vysledek);
      } 
    }
    return new ObjectAkce( -1);
  }

  //----------------------------------------------------------------------------------------------------------------

  public void zmenaTextuPopup(Component komponenta, Object data) {
    // Only the partner field is handled. Picking a partner that has a bank account fills the
    // partner account with the first one; a partner without accounts, or a value that is not a
    // Partner, leaves the field as it was.
    if (komponenta.equals(partnerField)) {
      if (data instanceof Partner) {
        Partner partner = (Partner)data;
        if (partner.maBUcet()) {
          ucetPartneraField.setText(partner.getPrvniBUcet().toTextField());
          ucetPartneraField.setOdkaz(partner.getPrvniBUcet());
        }
      }
    }
  }


  //----------------------------------------------------------------------------------------------------------------
  private void removeBUcetUJ() {
    // Each remove helper takes out a component together with its label, leaving its grid cells
    // empty.
    vypisPanel.remove(bUcetUJCombo);
    vypisPanel.remove(bUcetUJLabel);
  }

  private void removePredkontace() {
    polozkaPanel.remove(predkontaceCombo);
    polozkaPanel.remove(predkontaceLabel);
  }

  private void removeUcetPlatby() {
    polozkaPanel.remove(ucetPlatbyField);
    polozkaPanel.remove(ucetPlatbyLabel);
  }

  private void removeCM() {
    polozkaPanel.remove(kodCMCombo);
    polozkaPanel.remove(kodCMLabel);
    polozkaPanel.remove(kurzCMField);
    polozkaPanel.remove(kurzCMLabel);
    polozkaPanel.remove(platbaCMField);
    polozkaPanel.remove(platbaCMLabel);
  }

  public void updateObdobi(int stav, TableRowObdobi obdobi) {
    // Only notification state 1 adds the period to the number field's period combo; every other
    // state is ignored.
    if (stav == 1) {
      uplneCisloVypisuField.getObdobiCombo().addItem(obdobi);
    }
  }

  public void updateCPredkontace(int akce, TableRowCPredkontace _data) {
    // Only action 153 adds the row to the combo, whatever its bank-side account, so it may fall
    // outside the account filter used at construction.
    if (akce == 153) {
      predkontaceCombo.addItem(_data);
    }
  }


  /**
   * Aktualizuje data v komboboxech ze kterých obvykle nelze data měnit. (Kódy polí apod.)
   * @param ciselnik
   */
  public void updateCiselnik(CiselnikOKbaseOne ciselnik) {
      // Code list 11 feeds the KS combo and list 1 both akce combos; other lists are ignored. Each
      // reload saves the selected user code first and reselects it in the new data, and a
      // selection that was not a code row reselects null.
      if (ciselnik.getHlavicka().getPrgId().intValue() == 11) {
          String vyber = (ksCombo.getSelectedItemOKbaseOne() instanceof TableRowCKodPol)
                  ? ((TableRowCKodPol) ksCombo.getSelectedItemOKbaseOne()).getUzivKod() : null;
          ksCombo.setData(ciselnik.getPolozky());
          ksCombo.setSelectedItem(vyber);
      } else
          if (ciselnik.getHlavicka().getPrgId().intValue() == 1) {
              String vyber = (akce1Combo.getSelectedItemOKbaseOne() instanceof TableRowCKodPol)
                      ? ((TableRowCKodPol) akce1Combo.getSelectedItemOKbaseOne()).getUzivKod() : null;
              akce1Combo.setData(ciselnik.getPolozky());
              akce1Combo.setSelectedItem(vyber);
              vyber = (akce2Combo.getSelectedItemOKbaseOne() instanceof TableRowCKodPol)
                      ? ((TableRowCKodPol) akce2Combo.getSelectedItemOKbaseOne()).getUzivKod() : null;
              akce2Combo.setData(ciselnik.getPolozky());
              akce2Combo.setSelectedItem(vyber);
          }
  }
  
  /**
   * Metoda provede dotaz ma server a naplní pole s počtem položek.
   */
  final void zjistiPocetPolozek() {
      // Uses the number and period as typed but the series of the loaded document. A non-integer
      // number or a non-table server answer blanks the label, and with no period selected an empty
      // string is sent.
      if (OKFceOKbaseOne.isInteger(uplneCisloVypisuField.getCisloField().getText())) {
          Integer cislo = new Integer(uplneCisloVypisuField.getCisloField().getText());
          String obdobi = "";
          if (uplneCisloVypisuField.getObdobiCombo().getSelectedItemOKbaseOne() instanceof TableRowObdobi) {
              obdobi = ((TableRowObdobi) 
                  uplneCisloVypisuField.getObdobiCombo().getSelectedItemOKbaseOne()).getObdobi();
          }
          Object obj = AplikaceGUIOKbaseOne.getServer()
                  .getDokladSeznam(data.getDoklad().getRada(), cislo, obdobi);
          if (obj instanceof TableData) {
              polozekVypisuCisloLabel.setText("" + ((TableData) obj).getRowCount());
          } else {
              polozekVypisuCisloLabel.setText("");
          }
      } else {
          polozekVypisuCisloLabel.setText("");
      }
  }
 
  /**
   * Metoda, která umí najít CPredkontaci podle Syntetického a Analytického účtu ve straně MD.
   *
   * @param synt 
   *          Syntetický účet účtu Má-dal, standardně pod sebou má analytický podúčet.
   * @param anal
   *          Analytický účet účtu Má-dal.
   * @return CPredkontace
   * 
   */
  public TableRowCPredkontace getCPredkontaceDleUctuMD(String synt, String anal) {
      // Linear search over dataPredkontace returning the first row whose MD side equals both
      // parts; null when either part is null, the list is null, or no row matches.
      TableData cPredkontace = dataPredkontace;
      if (synt != null && anal != null) {
          if (cPredkontace != null) {
              Iterator iter = cPredkontace.getIterator();
              TableRowCPredkontace radek;
              while (iter.hasNext()) {
                  radek = (TableRowCPredkontace) iter.next();
                  if (synt.equals(radek.getUsm()) && anal.equals(radek.getUam())) {
                      return radek;
                  }
              }
          }
      }
      return null;
  }

  /**
   * Viz. getCPredkontaceDleUctuMD(String, String).
   * 
   * @param synt
   * @param anal
   * @return Rádek C_predkontace.
   */
  public TableRowCPredkontace getCPredkontaceDleUctuDAL(String synt, String anal) {
      // Same search against the DAL side; setData uses it for received items, whose counter-side
      // account is on DAL.
      TableData cPredkontace = dataPredkontace;
      if (synt != null && anal != null) {
          if (cPredkontace != null) {
              Iterator iter = cPredkontace.getIterator();
              TableRowCPredkontace radek;
              while (iter.hasNext()) {
                  radek = (TableRowCPredkontace) iter.next();
                  if (synt.equals(radek.getUsd()) && anal.equals(radek.getUad())) {
                      return radek;
                  }
              }
          }

      }
      return null;
  }
  /**
   * Zjistí kurz platný k datu platby.
   * Do políčka kurzCMField vloží platný kurz nebo ho prázdné nechá.
   */
  final void najdiKurz() {
      // Asks for the rate of the bank account's CM code valid on the payment date, which may be
      // null. With no rate the field is cleared, and a message action 1000 naming the date as
      // dd.MM.yyyy goes to the application unless the date is null or getPouzKurzu is 'D'.
      Date datum = datumPlatbyField.getDatum();
      Double plKurz;
      plKurz = plKurz = GlobalniData.getPlatnyKurz(data.getBUcet().getKodCM(), datum);
      if (plKurz != null) {
         kurzCMField.setText(plKurz);
      }
      else {
         kurzCMField.setText("");
         if (datum != null && !"D".equals(GlobalniData.getParamUJ().getPouzKurzu())) {
             AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
                        new ObjectAkce(1000,
                                       "Pevný kurz pro " + new SimpleDateFormat("dd.MM.yyyy").format(datum) + " nenalezen"));
         }
      }
  }
  
  /**
   * Vypočte částku platby v hlavní měně.
   */
  final void prepoctiPlatbu() {
      // Domestic amount = CM amount × rate, e.g. 200 at 24.1 gives 4820. If either field fails to
      // parse, the amount is cleared rather than left with an old value.
      if (OKFceOKbaseOne.isDouble(kurzCMField.getText()) &&
          OKFceOKbaseOne.isDouble(platbaCMField.getText()) ) {
         double k = new Double(kurzCMField.getText()).doubleValue();
         double cm = new Double(platbaCMField.getText()).doubleValue();
         platbaField.setText(new Double(cm*k));
      } else {
          platbaField.setText("");
      }
  }
  
  private void platbaZadatButton_actionPerformed(ActionEvent e) {
    // Opens the computed amount for direct entry: the button is switched off, the field made
    // editable and focused, and zadatPlatbuFA is attached to it. vypoctiKurz undoes each of these
    // steps.
    platbaZadatButton.setPristupny(false);
    platbaField.setJenCteni(false);
    platbaField.requestFocusInWindow();
    platbaField.addFocusListener(zadatPlatbuFA);
  }
  
  /**
   * Vypočte kurz.
   */
  final void vypoctiKurz() {
    // Undoes the button handler; since the button comes back on only here, a single copy of
    // zadatPlatbuFA is attached at a time. The rate is then derived as |domestic ÷ CM|, e.g. 4820
    // and 200 give 24.1, and -4820 with 200 gives 24.1 too; if either amount fails to parse the
    // rate is cleared.
    platbaField.setJenCteni(true);
    platbaZadatButton.setPristupny(true);
    platbaField.removeFocusListener(zadatPlatbuFA);
    if (OKFceOKbaseOne.isDouble(platbaField.getText()) &&
        OKFceOKbaseOne.isDouble(platbaCMField.getText())) {
       double czk = new Double(platbaField.getText()).doubleValue();
       double cm =  new Double(platbaCMField.getText()).doubleValue();
       kurzCMField.setText(new Double(Math.abs(czk/cm)));
    } else {
        kurzCMField.setText("");
    }
}
  
}
