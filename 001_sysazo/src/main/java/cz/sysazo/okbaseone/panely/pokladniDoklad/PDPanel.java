/*
 * Builds the Swing form for a cash document on top of DokladPanel. It adds a cash-desk combo, a
 * synthetic/analytic cash-account field and a tabbed area: a journal-rows tab always, and a
 * payments tab outside state 1. The constructor picks the cash desk, creates the child panels,
 * lays them out in jbInit and fills them in setData. Closed-period and pairing flags are set only
 * in state 2 and later steer setJenCteni, setPovinnost and getVysledek. getVysledek validates
 * everything, writes the cash account onto each row, sums the amounts and returns either an
 * ObjectAkce wrapping a Faktura or an error String, which ActionTisk turns into a print or a
 * message.
 */
package cz.sysazo.okbaseone.panely.pokladniDoklad;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.Faktura;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.lib.InterfaceZmenaListener;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;
import cz.sysazo.okbaseone.panely.DokladPanel;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKTabbedPaneOKbaseOne;
import cz.sysazo.okbaseone.panely.listenery.CPredkontaceListener;
import cz.sysazo.okbaseone.reporty.ObjektTisk;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import javax.swing.JLabel;

import org.apache.log4j.Logger;

/**
 * Registers itself as the item listener of the cash-desk combo and answers text changes,
 * pre-posting updates and print requests by delegating to the journal-rows panel or to
 * getVysledek.
 */
public class PDPanel extends DokladPanel implements ItemListener, InterfaceAkce, InterfaceZmenaListener, CPredkontaceListener, InterfaceActionTiskni
{
  private static Logger  logger = Logger.getLogger("cz.sysazo.okbaseone.panely.pokladniDoklad.PokladniDokladPanel");

  private OKComboOKbaseOne pokladnaCombo = new OKComboOKbaseOne();
  private JLabel pokladnaLabel = new JLabel();
  private JLabel ucetSALabel = new JLabel();
  private OKTextFieldPopupSAUcty ucetSAField = new OKTextFieldPopupSAUcty();
  
  /**
   * Cash-desk list shown in the combo; the constructor replaces it with
   * GlobalniData.getCPokladna(), and its first row is the fallback desk.
   */
  private TableData dataPokladna = new TableData();

  private OKTabbedPaneOKbaseOne tabbedPane = new OKTabbedPaneOKbaseOne();
  private PDPolozkyPanelSeznam polozkyPanel = new PDPolozkyPanelSeznam();
  private PDUhrazeneDokladyPanelSeznam uhrazeneDokladyPanel = new PDUhrazeneDokladyPanelSeznam();

  /**
   * Cash desk whose accounts and currency seed the form in state 1; never left with a null code
   * after the constructor, because of the fallback below.
   */
  private TableRowCPokladnaView pokladna = new TableRowCPokladnaView();
  /**
   * Set only in state 2 from the stored tax-point date; when true, date, rate, partner and cash
   * account are locked, and the stored partner is reused in getVysledek.
   */
  private boolean jeZavreneObdobi = false;
  /**
   * True when either pairing reference (PCMD or PCDAL) of the stored document is set; it makes
   * partner and rate changes ask for confirmation.
   */
  private boolean jeParovan = false;
  /**
   * The MD and DAL flags lock the cash account only on the side that holds it: MD for received
   * documents, DAL for issued ones.
   */
  private boolean jeParovanMD = false;
  private boolean jeParovanDAL = false;
  
  public PDPanel()
  {
    super();
    jbInit();
  }

  public PDPanel(OKInternalFrameOKbaseOne _frame, PokladniDoklad _data)
  {
    // The parent constructor has to run first: getStav() and the protected data field used below
    // come from it.
    super(_frame, _data);
    if(getStav() == 2)
    {
      jeZavreneObdobi = GlobalniData.isUzamceneObdobi(_data.getDoklad().getDUskut());
      jeParovan = (_data.getDoklad().getPCMD() != null || _data.getDoklad().getPCDAL() != null);
      jeParovanMD = _data.getDoklad().getPCMD() != null;
      jeParovanDAL = _data.getDoklad().getPCDAL() != null;
    }
    
    // When the stored desk has no code, the desk is derived from the cash side of the first
    // journal row: MD accounts (usm/uam) for a received document, DAL accounts (usd/uad) for an
    // issued one. If no desk matches those accounts, or there are no rows, the first desk in the
    // list is used.
    pokladna = _data.getPokladna();
    dataPokladna = GlobalniData.getCPokladna();
    pokladnaCombo = new OKComboOKbaseOne(-105, dataPokladna, true, true, false);

    if(pokladna.getKod() == null)
    {
      if(_data.getDenik().getRowCount() > 0)
      {
        TableRowCPokladna pokl = null;
        if (_data.isPrijaty())
        {
          pokl = GlobalniData.getCPokladna(_data.getPrvniDenik().getUsm(), _data.getPrvniDenik().getUam());
        }
        else
        {
          pokl = GlobalniData.getCPokladna(_data.getPrvniDenik().getUsd(), _data.getPrvniDenik().getUad());
        }
        if(pokl == null)
        {
          pokladna = (TableRowCPokladnaView)dataPokladna.getTableRow(0); 
        }
        else pokladna = new TableRowCPokladnaView(pokl);
      }
      else pokladna = (TableRowCPokladnaView)dataPokladna.getTableRow(0);
    }

    // The child panels are built here, before jbInit, because jbInit adds them to the tabbed pane;
    // the rows panel needs the resolved desk.
    polozkyPanel = new PDPolozkyPanelSeznam(_frame, this, _data, pokladna);
    uhrazeneDokladyPanel = new PDUhrazeneDokladyPanelSeznam(_frame, _data.getUhrady());

    // The boolean passed to the account field differs between received (false) and issued (true)
    // documents.
    if (data.isPrijaty()) ucetSAField = new OKTextFieldPopupSAUcty(false);
    else ucetSAField = new OKTextFieldPopupSAUcty(true);

    // Layout must come before setData so that the combo and account field already sit in the form
    // when they get their values.
    jbInit();
    setData();

    // Focus listeners are attached after setData. Leaving the issue-date field triggers
    // PDPanelKopieDataVystaveni; leaving the rate field triggers PDPanelPrepocetCastek. Both
    // receive this panel.
    getHlavickaPanel().getDatumVystaveniField().addFocusListener(new PDPanelKopieDataVystaveni(this));
    
    // kurz pro CM
    if (data.isVCiziMene()) getSoucetPanel().getKodKurzCM().setDatumU(getHlavickaPanel().getDatumVystaveniField());
    // Gives the rate component a reference back to this panel; this happens even for home-currency
    // documents, while the date link above is set only for foreign currency.
    getSoucetPanel().getKodKurzCM().setPDPanel(this);
    
    getSoucetPanel().getKurzField().getKurzField().addFocusListener(new PDPanelPrepocetCastek(this));

  }


  /**
   * Places the desk label and combo on grid row 2 and the account label and field on row 3 of the
   * "other" panel. The journal tabs go on row 5 of the main panel with weight 1,1, so they take
   * the spare space.
   */
  private void jbInit()
  {
    this.setSize(new Dimension(691, 549));
    ucetSALabel.setText("Účet pokladny synt. a anal.:");
    pokladnaLabel.setText("Pokladna:");
    
    getOstatniPanel().add(pokladnaLabel, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    getOstatniPanel().add(pokladnaCombo, new GridBagConstraints(1, 2, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    getOstatniPanel().add(ucetSAField, new GridBagConstraints(2, 3, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    getOstatniPanel().add(ucetSALabel, new GridBagConstraints(0, 3, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));

    tabbedPane.addTab("Položky", Ikony.I_POLOZKY, polozkyPanel);
    // Payments are only shown for states other than 1.
    if(getStav() != 1)
    {
      tabbedPane.addTab("Úhrady", Ikony.I_UHRAZUJICI_DOKLADY, uhrazeneDokladyPanel);
    }
    getHlavniPanel().add(tabbedPane, new GridBagConstraints(0, 5, 3, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));


    pokladnaCombo.addItemListener(this);
    
    // Cash documents use only the issue date, relabelled as the payment date; the due date,
    // tax-point date, partner bank account, VS and text fields are taken out of the inherited
    // header. getVysledek later copies the issue date into both removed dates.
    getHlavickaPanel().remove(getHlavickaPanel().getDatumSplatnostiField());
    getHlavickaPanel().remove(getHlavickaPanel().getDatumSplatnostiLabel());
    getHlavickaPanel().remove(getHlavickaPanel().getDatumUskutecneniField());
    getHlavickaPanel().remove(getHlavickaPanel().getDatumUskutecneniLabel());
    getHlavickaPanel().getDatumVystaveniField().setToolTipText("Datum platby");
    getPartnerPanel().remove(getPartnerPanel().getUcetField());
    getPartnerPanel().remove(getPartnerPanel().getUcetLabel());
    getOstatniPanel().removeVS();
    getOstatniPanel().removeText();
    
    // Outside state 1 the desk combo is removed, so the desk can be chosen only in state 1; in
    // other states the account comes from the stored journal instead.
    if(getStav() != 1)
    {
      getOstatniPanel().remove(pokladnaCombo);
      getOstatniPanel().remove(pokladnaLabel);
    }
    
  }

  /**
   * In state 1 the combo, account field and currency combo are preset from the resolved desk.
   * Otherwise the account field shows the cash-side accounts of the first journal row, or stays
   * empty when there are no rows.
   */
  private void setData()
  {
    data.getDoklad();
    TableData denik = data.getDenik();

    
    if(getStav() == 1)
    {
      pokladnaCombo.setSelectedItem(pokladna.getKod());
      ucetSAField.setSynteticky(pokladna.getUs());
      ucetSAField.setAnalyticky(pokladna.getUa());
    }
    else
    {
      if (denik.getRowCount() > 0)
      {
        if (data.isPrijaty())
        {
          ucetSAField.setSynteticky(((TableRowDenik)denik.getTableRow(0)).getUsm());
          ucetSAField.setAnalyticky(((TableRowDenik)denik.getTableRow(0)).getUam());
        }
        else
        {
          ucetSAField.setSynteticky(((TableRowDenik)denik.getTableRow(0)).getUsd());
          ucetSAField.setAnalyticky(((TableRowDenik)denik.getTableRow(0)).getUad());
        }
      }      
    }
    if(getStav() == 1) getSoucetPanel().getKodCMCombo().setSelectedItem(pokladna.getKodCM());
        
 
  }

  /**
   * Whatever the argument, series, currency combo, desk combo and payments panel are always forced
   * read-only; the cash account is also locked in state 1, where it follows the desk combo.
   */
  public void setJenCteni(boolean cti)
  {
    super.setJenCteni(cti);

    getHlavickaPanel().getRadaCombo().setJenCteni(true);
    getSoucetPanel().getKodCMCombo().setJenCteni(true);
    pokladnaCombo.setJenCteni(true);
    
    if(getStav() == 1)
    {
      ucetSAField.setJenCteni(true);
    }
    uhrazeneDokladyPanel.setJenCteni(true);
    
    // pokud upravujeme zavrene obdobi, tak je potreba zamknout nektera policka
    if(getStav() ==  2 && jeZavreneObdobi == true)
    {
      getHlavickaPanel().getDatumVystaveniField().setJenCteni(true);
      getSoucetPanel().getKurzField().setJenCteni(true);
      getPartnerPanel().getPartnerField().setJenCteni(true);
      ucetSAField.setJenCteni(true);
    }
    
    //pokud je doklad parovan na strane uctu pokladny
    if (jeParovanMD && data.isPrijaty()) ucetSAField.setJenCteni(true);
    if (jeParovanDAL && !data.isPrijaty()) ucetSAField.setJenCteni(true);
    
  }

  /**
   * The cash account is required only in state 2, and even there not for a closed period or when
   * its side is paired. Series and currency combos are never required.
   */
  public void setPovinnost(boolean p)
  {
    super.setPovinnost(p); 
    polozkyPanel.setPovinnost(p);
    
    if(getStav() != 2) ucetSAField.setPovinnost(false);
    else  ucetSAField.setPovinnost(true);
    
    getHlavickaPanel().getRadaCombo().setPovinny(false);
    getSoucetPanel().getKodCMCombo().setPovinny(false);
    
    // pokud upravujeme zavrene obdobi, tak je potreba zrusit povinnost nekterych policek
    if(getStav() ==  2 && jeZavreneObdobi == true)
    {
      getHlavickaPanel().getDatumVystaveniField().setPovinny(false);
      getSoucetPanel().getKurzField().setPovinny(false);
      ucetSAField.setPovinnost(false);
    }
    
    //pokud je doklad parovan na strane uctu pokladny
    if (jeParovanMD && data.isPrijaty()) ucetSAField.setPovinnost(false);
    if (jeParovanDAL && !data.isPrijaty()) ucetSAField.setPovinnost(false);
    
  }


  /**
   * Both getters return the raw synthetic and analytic parts from the account field, which may be
   * null when nothing is entered.
   */
  public String getUsText()
  {
     return ucetSAField.getSynteticky();
  }

  public String getUaText()
  {
    return ucetSAField.getAnalyticky();
  }

  /**
   * Selecting a cash desk copies its us/ua accounts into the account field; a selection that is
   * not a TableRowCPokladna, such as an empty entry, clears both parts.
   */
  public void itemStateChanged(ItemEvent ev)
  {
    if(ev.getSource().equals(pokladnaCombo))
    {
      if(!(pokladnaCombo.getSelectedItemOKbaseOne() instanceof TableRowCPokladna))
      {
        ucetSAField.setSynteticky("");
        ucetSAField.setAnalyticky("");
      }
      else 
      {
        ucetSAField.setSynteticky(((TableRowCPokladna)pokladnaCombo.getSelectedItemOKbaseOne()).getUs());
        ucetSAField.setAnalyticky(((TableRowCPokladna)pokladnaCombo.getSelectedItemOKbaseOne()).getUa());        
      }
      
    }
  }

  /**
   * Finishes any cell edit in the rows table so pending input lands in the row objects before they
   * are read.
   */
  public void stopEditaceTabulek()
  {
    polozkyPanel.stopEditaceTabulek();
  }
  
  // vraci ObjectAkce s vysledkem nebo String s chybovou hlaskou
  public Object getVysledek()
  {
    // The parameter value "A" switches the currency-error messages to pre-posting wording and
    // focuses column 3 instead of column 4.
    boolean predkn = "A".equals(GlobalniData.getParamUJ().getPouzitPrekn());
    // Row amounts are recalculated before any check, so the validation and sums below read
    // recalculated values.
    polozkyPanel.prepoctiCastkyDeniku();
    // Checks run in a fixed order and return at the first failure, after moving focus to the
    // offending field, so the user fixes one problem at a time.
    if(!(getHlavickaPanel().getObdobiCombo().getSelectedItemOKbaseOne() instanceof TableRowObdobi))
    {
      getHlavickaPanel().getObdobiCombo().requestFocusInWindow();
      return "Prosím zadejte účetní období"; 
    }

    if("".equals(getHlavickaPanel().getCisloField().getText()))
    { 
      getHlavickaPanel().getCisloField().requestFocusInWindow();
      return "Prosím zadejte číslo dokladu";
    }
    
    // The number must parse as an integer within -99999..99999; for example "123456" and "12a" are
    // both rejected.
    if(!OKFceOKbaseOne.isInteger(getHlavickaPanel().getCisloField().getText()) || (new Integer(getHlavickaPanel().getCisloField().getText())).intValue() > 99999 ||
       (new Integer(getHlavickaPanel().getCisloField().getText())).intValue() < -99999)
    {
      getHlavickaPanel().getCisloField().requestFocusInWindow();
      return "Špatný formát čísla dokladu (povolený rozsah -99999 - +99999)";
    }
    
    // Date checks are skipped when the stored issue date falls in a locked period; in that case
    // the stored date is kept below.
    if(!GlobalniData.isUzamceneObdobi(data.getDoklad().getDVystav()))
    {
      if("".equals(getHlavickaPanel().getDatumVystaveniField().getText()))
      {
        getHlavickaPanel().getDatumVystaveniField().requestFocusInWindow();
        return "Prosím zadejte datum vystavení dokladu";
      }

      if(!OKFceOKbaseOne.isDate(getHlavickaPanel().getDatumVystaveniField().getText()))
      { 
        getHlavickaPanel().getDatumVystaveniField().requestFocusInWindow();
        return "Špatný formát data vystavení dokladu";
      }
      
      TableRowObdobi obd = GlobalniData.getObdobiTR(getHlavickaPanel().getDatumVystaveniField().getDatum());
      if(obd == null)
      {
        getHlavickaPanel().getDatumVystaveniField().requestFocusInWindow();
        return "Datum vystavení spadá mimo všechna účetní období";    
      }
      if("Z".equals(obd.getStav()))
      {
        getHlavickaPanel().getDatumVystaveniField().requestFocusInWindow();
        return "Datum vystavení spadá do zavřeného účetního období";
      }
      
      // If the date belongs to a period other than the one chosen in the combo, saving goes on
      // only when isDotazANO_NE returns true; otherwise an error is returned.
      if(GlobalniData.getObdobi(getHlavickaPanel().getDatumVystaveniField().getDatum()) != null && 
         !GlobalniData.getObdobi(getHlavickaPanel().getDatumVystaveniField().getDatum()).equals(((TableRowObdobi)getHlavickaPanel().getObdobiCombo().getSelectedItemOKbaseOne()).getObdobi()))
      {
        if(!OKFceOKbaseOne.isDotazANO_NE(this, "Opravdu si přejete, aby datum vystavení,\n spadalo mimo období uvedené v položce Období?", "Upozornění"))
        {
          getHlavickaPanel().getDatumVystaveniField().requestFocusInWindow();
          return "Datum vystavení spadá mimo období uvedené v položce Období";
        }
      } 
    }

    if(data.isVCiziMene())
    {
      if(!(getSoucetPanel().getKodCMCombo().getSelectedItemOKbaseOne() instanceof TableRowCMena))
      {
        getSoucetPanel().getKodCMCombo().requestFocusInWindow();
        return "Prosím zadejte kód cizí měny";
      }
      if("".equals(getSoucetPanel().getKurzField().getText()))
      { 
        getSoucetPanel().getKurzField().requestFocusInWindow();
        return "Prosím zadejte kurz CM";
      }
      if(!OKFceOKbaseOne.isDouble(getSoucetPanel().getKurzField().getText()) || !OKFceOKbaseOne.isCisloXteckaY(getSoucetPanel().getKurzField().getText(), 9, 9))
      {
        getSoucetPanel().getKurzField().requestFocusInWindow();
        return "Špatný formát kurzu CM";
      } 
      // A rate that parses but is zero or negative, for example "0", is rejected here.
      if(new Double(getSoucetPanel().getKurzField().getText()).doubleValue() <= 0)
      {
        getSoucetPanel().getKurzField().requestFocusInWindow();
        return "Kurzu CM musí být větší než 0";
      }
    }

    // A new TableRowDoklad is filled from the form; only state 2 keeps the stored id.
    TableRowDoklad doklad = new TableRowDoklad();
    if(getStav() == 2) doklad.setDokladId(data.getDoklad().getDokladId());
    doklad.setTyp(data.getDoklad().getTyp());
    doklad.setRada(data.getDoklad().getRada());
    doklad.setObdobi(((TableRowObdobi)getHlavickaPanel().getObdobiCombo().getSelectedItemOKbaseOne()).getObdobi());
    doklad.setCislo(new Integer(getHlavickaPanel().getCisloField().getText()));
    // The issue date becomes the tax-point and due dates as well; a locked period keeps the stored
    // date instead of the field value.
    if(!GlobalniData.isUzamceneObdobi(data.getDoklad().getDVystav()))
    {
      doklad.setDVystav(getHlavickaPanel().getDatumVystaveniField().getDatum());
      doklad.setDUskut(doklad.getDVystav());
      doklad.setDSplat(doklad.getDVystav());
    }
    else           
    {
      doklad.setDVystav(data.getDoklad().getDVystav());
      doklad.setDUskut(doklad.getDVystav());
      doklad.setDSplat(doklad.getDVystav());
    }
    
    
    if(getPartnerPanel().getPartnerField().getOdkaz() != null)
    {
      // For a closed period the stored partner is kept whatever the field shows.
      if(jeZavreneObdobi == true) doklad.setPartnerId(data.getDoklad().getPartnerId());
      else doklad.setPartnerId(((Partner)getPartnerPanel().getPartnerField().getOdkaz()).getKmenoveUdaje().getPartnerId());
      
      // The question is asked only for a paired document in state 2 whose partner id changes,
      // including a change to or from null; for example stored 15 and new 20 triggers it.
      if(jeParovan && getStav() == 2 && ((doklad.getPartnerId() != null && data.getDoklad().getPartnerId() != null && doklad.getPartnerId().longValue() != data.getDoklad().getPartnerId().longValue()) || (doklad.getPartnerId() == null && data.getDoklad().getPartnerId() != null) || (doklad.getPartnerId() != null && data.getDoklad().getPartnerId() == null)))
      {
        if(!OKFceOKbaseOne.isDotazANO_NE(this, "Opravdu si přejete změnit partnera?\nPokud ano, vezměte prosím na vědomí, že doklad je již párován s jinými doklady.", "Upozornění"))
        {
          getPartnerPanel().getPartnerField().requestFocusInWindow();
          return "Opravdu si přejete změnit partnera?";
        }          
      }

      
      // Address and bank-account ids are the poradi values of the rows picked in the partner
      // panel, or null when none is picked.
      if(getPartnerPanel().getAdresaArea().getOdkaz() != null ) doklad.setAdresaId(((TableRowAdresa)getPartnerPanel().getAdresaArea().getOdkaz()).getPoradi());
      else doklad.setAdresaId(null);
      if(getPartnerPanel().getUcetField().getOdkaz() != null ) doklad.setBUcetId(((TableRowBUcet)getPartnerPanel().getUcetField().getOdkaz()).getPoradi());
      else doklad.setBUcetId(null);
    }    
    else
    {
      // Without a partner reference the document gets no partner, unless the period is closed, and
      // it gets no address or bank account.
      if(jeZavreneObdobi == true) doklad.setPartnerId(data.getDoklad().getPartnerId());
      else doklad.setPartnerId(null);

      if(jeParovan && getStav() == 2 && ((doklad.getPartnerId() != null && data.getDoklad().getPartnerId() != null && doklad.getPartnerId().longValue() != data.getDoklad().getPartnerId().longValue()) || (doklad.getPartnerId() == null && data.getDoklad().getPartnerId() != null) || (doklad.getPartnerId() != null && data.getDoklad().getPartnerId() == null)))
      {
        if(!OKFceOKbaseOne.isDotazANO_NE(this, "Opravdu si přejete změnit partnera?\nPokud ano, vezměte prosím na vědomí, že doklad je již párován s jinými doklady.", "Upozornění"))
        {
          getPartnerPanel().getPartnerField().requestFocusInWindow();
          return "Opravdu si přejete změnit partnera?";
        }          
      }

      
      doklad.setBUcetId(null);
      doklad.setAdresaId(null);
    }    
    // Payment, pairing, lock and link fields are copied unchanged from the stored document, so the
    // form cannot change them; the change time is the current time only in state 1.
    doklad.setDPP(data.getDoklad().getDPP());
    doklad.setPredPP(data.getDoklad().getPredPP());
    doklad.setPredPPCM(data.getDoklad().getPredPPCM());
    doklad.setZapl(data.getDoklad().getZapl());
    doklad.setZaplCM(data.getDoklad().getZaplCM());
    doklad.setPCMD(data.getDoklad().getPCMD());
    doklad.setPCDAL(data.getDoklad().getPCDAL());
    doklad.setPCVazba(data.getDoklad().getPCVazba());
    doklad.setUzamceno(data.getDoklad().getUzamceno());
    if(getStav() == 1) doklad.setCasZn(new Date()); else doklad.setCasZn(data.getDoklad().getCasZn());
    doklad.setVazba(data.getDoklad().getVazba());
    
    // Both account parts must be non-null here, because the row loop calls equals on them.
    if(null == ucetSAField.getSynteticky())
    { 
      ucetSAField.getSyntetickyField().requestFocusInWindow();
      return "Prosím zadejte syntetický účet";
    }
    if(null == ucetSAField.getAnalyticky())
    {
      ucetSAField.getAnalytickyField().requestFocusInWindow();
      return "Prosím zadejte analytický účet";
    }
    if(!GlobalniData.jePlatnyUcetSA(ucetSAField.getSynteticky(), ucetSAField.getAnalyticky()))
    {
      ucetSAField.getSyntetickyField().requestFocusInWindow();
      return "Tento účet není v účetním rozvrhu";
    }
    
    if(data.isVCiziMene())
    {
      doklad.setKodCM(((TableRowCMena)getSoucetPanel().getKodCMCombo().getSelectedItemOKbaseOne()).getKod());
      doklad.setKurz(new Double(getSoucetPanel().getKurzField().getText()));
      // For a paired document in state 2, a changed rate needs confirmation, since the message
      // warns that rate differences are recomputed.
      if(jeParovan && getStav() ==  2 && doklad.getKurz().doubleValue() != data.getDoklad().getKurz().doubleValue() && !OKFceOKbaseOne.isDotazANO_NE(this, "Opravdu si přejete změnit kurz?\nPokud ano, vezměte prosím na vědomí, že budou přepočítány kurzové rozdíly.", "Upozornění"))
      {
        getSoucetPanel().getKurzField().requestFocusInWindow();
        return "Opravdu si přejete změnit kurz?";
      }          
    }    
    else
    {
      doklad.setKodCM(null);
    }

    double suma = 0;
    double sumaCM = 0;
    
    // The Faktura built below receives this same table data, so the removals and account changes
    // made in the loop are part of the result.
    TableData polozky = polozkyPanel.oKTable.getTableData();

    // Empty rows are removed in place; i is decremented so the row that moves into slot i is not
    // skipped, and empty rows add nothing to the sums.
    for(int i = 0; i < polozky.getRowCount(); i++)
    {
      TableRowDenik radek = (TableRowDenik)polozky.getTableRow(i);
      if(radek.isPrazdny())
      {
        polozky.removeTableRow(i);
        polozkyPanel.oKTable.setTableData(polozkyPanel.oKTable.getTableData()); 
        i--;
        continue;
      }
      else
      {
        // Each remaining row is selected before its checks, so a failure leaves the user on that
        // row; editujBunku opens column 2 for the amount, 1 for the foreign amount, 0 for text,
        // and 3 or 4 for accounts.
        polozkyPanel.oKTable.setSelectedRow(i);
        
        if(radek.getCastka() == null)
        {
          polozkyPanel.editujBunku(i, 2);
          return "Prosím zadejte částku"; 
        }
        if(radek.getCastka().doubleValue() == 0)
        {
          polozkyPanel.editujBunku(i, 2);
          return "Částka nesmí být 0"; 
        }
        // The limit is ±999,999,999.99 per row, and the same limit applies to the totals after the
        // loop.
        if(radek.getCastka() > 999999999.99 ||
           radek.getCastka() < -999999999.99)
        {
          polozkyPanel.editujBunku(i, 2);
          return "Částka je mimo povolený rozsah (povolený rozsah (-999 999 999,99 - +999 999 999,99)"; 
        }

        
        if(data.isVCiziMene())
        {
          if(radek.getCastkaCM() == null)
          {
            polozkyPanel.editujBunku(i, 1);
            return "Prosím zadejte částku CM"; 
          }
          if(radek.getCastkaCM().doubleValue() == 0)
          {
            polozkyPanel.editujBunku(i, 1);
            return "Částka CM nesmí být 0"; 
          }
          if(radek.getCastkaCM() > 999999999.99 ||
             radek.getCastkaCM() < -999999999.99)
          {
            polozkyPanel.editujBunku(i, 1);
            return "Částka CM je mimo povolený rozsah (povolený rozsah (-999 999 999,99 - +999 999 999,99)"; 
          }
        }

        // The counter account sits opposite the cash side: DAL (usd/uad) for received documents
        // and MD (usm/uam) for issued ones.
        if(data.isPrijaty())
        {
          if(radek.getUsd() == null) 
          {
            polozkyPanel.editujBunku(i, 4);
            return "Prosím zadejte syntetický účet";
          }
          if(radek.getUad() == null)
          {
            polozkyPanel.editujBunku(i, 4);
            return "Prosím zadejte analytický účet";
          }
          
          if(!GlobalniData.jePlatnyUcetSA(radek.getUsd(), radek.getUad()))
          {
            polozkyPanel.editujBunku(i, 4);
            return "Tento účet není v účetním rozvrhu nebo není platný";
          }
        }
        else
        {
          if(radek.getUsm() == null)
          {
            polozkyPanel.editujBunku(i, 4);
            return "Prosím zadejte syntetický účet";
          }
          if(radek.getUam() == null)
          {
            polozkyPanel.editujBunku(i, 4);
            return "Prosím zadejte analytický účet";
          }
          if(!GlobalniData.jePlatnyUcetSA(radek.getUsm(), radek.getUam()))
          {
            polozkyPanel.editujBunku(i, 4);
            return "Tento účet není v účetním rozvrhu nebo není platný";
          }
        }
        
      }
      
      // The cash account from the form is written onto the cash side of every row; a row whose
      // previous value differed is first marked with setOpraveno.
      if(data.isPrijaty())
      { 
        if(!ucetSAField.getSynteticky().equals(radek.getUsm()) || !ucetSAField.getAnalyticky().equals(radek.getUam()))
        {
          radek.setOpraveno();
        }
        radek.setUsm(ucetSAField.getSynteticky());
        radek.setUam(ucetSAField.getAnalyticky());
      }
      else
      {
        if(!ucetSAField.getSynteticky().equals(radek.getUsd()) || !ucetSAField.getAnalyticky().equals(radek.getUad()))
        {
          radek.setOpraveno();
        }
        radek.setUsd(ucetSAField.getSynteticky());
        radek.setUad(ucetSAField.getAnalyticky());
      }
      // In home currency the foreign amount is set to 0, so the foreign sum below always adds a
      // value. In foreign currency, lzeUctovatCM checks the currency against both sides, and each
      // of its codes 10001, 10002 and 10003 returns its own message.
      if(data.isVCiziMene() == false)
      {
        radek.setCastkaCM(new Double(0));
      }
      else
      {
        int lze = GlobalniData.lzeUctovatCM(doklad.getKodCM(), radek.getUsm(), radek.getUam(), radek.getUsd(), radek.getUad());
        if(lze == 10001)
        {
          if (predkn)
          {
            polozkyPanel.editujBunku(i, 3);
            if (data.isVydany()) return "Doklad nelze zaúčtovat. Účet pokladny i účet předkontace položek na straně MD jsou v CZK";
                            else return "Doklad nelze zaúčtovat. Účet pokladny i účet předkontace položek na straně DAL jsou v CZK";
          }
          else
          {
            polozkyPanel.editujBunku(i, 4);
            return "Doklad nelze zaúčtovat. Účet pokladny i účet platby jsou v CZK";
          }
        }
        else
          if(lze == 10003)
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
          else
            if(lze == 10002)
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
      }
      
      if(radek.getText() != null && radek.getText().length() > 64)
      {
        polozkyPanel.editujBunku(i, 0);
        return "Text je příliš dlouhý, prosím zadejte nejvíce 64 znaků.";
      }
      
      // Totals run over the rows that passed all checks, after the account rewrite.
      suma = suma + radek.getCastka();
      sumaCM = sumaCM + radek.getCastkaCM();
    }
    
    // The foreign total is range-checked and stored only for foreign-currency documents; otherwise
    // it is 0.
    if (data.isVCiziMene())
    {
      if(sumaCM > 999999999.99 || sumaCM < -999999999.99)
      {
        getSoucetPanel().getCastkaCMField().requestFocusInWindow();
        return "Nelze uložit tak velkou částku CM (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
      }
      else doklad.setCastkaCM(new Double(sumaCM));
    }
    else doklad.setCastkaCM(new Double(0));
    
    if(suma > 999999999.99 || suma < -999999999.99)
    {
      getSoucetPanel().getCastkaField().requestFocusInWindow();
      return "Nelze uložit tak velkou částku (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
    }
       
    // Cash documents carry no VAT, VS or KS, use payment form "PO" and always start unpaid ("N").
    doklad.setCastka(new Double(suma));
    doklad.setKodDPH(null);
    doklad.setCastkaDPH(new Double(0));
    doklad.setVS(null);
    doklad.setKS(null);
    doklad.setFormaPlat("PO");
    // The header text is copied from the first remaining row, or null when the table is empty.
    if(polozkyPanel.oKTable.getTableData().getArray().length > 0) 
    {
      doklad.setText(((TableRowDenik)polozkyPanel.oKTable.getTableData().getArray()[0]).getText());
    }
    else
    {
      doklad.setText(null);
    }

    // An issued document never keeps a bank-account id, even when a partner account was picked.
    if(data.isVydany())
    {
      doklad.setBUcetId(null);
    }
    doklad.setHrazeno("N");
    doklad.setRada(data.getDoklad().getRada());
    doklad.setDUskut(doklad.getDVystav());
    doklad.setDSplat(doklad.getDVystav());

    Faktura vysledek = new Faktura();
    vysledek.setDoklad(doklad);
    vysledek.setDenik(polozky);
    vysledek.setPartner((Partner)getPartnerPanel().getPartnerField().getOdkaz()); 
    
    // zajištění unikátního čísla dokladu: při vytváření se číslo porovná s dalším volným číslem v řadě a případně se změní
    if(getStav() == 1)
    {
      Object ob = AplikaceGUIOKbaseOne.getServer().getMaxCisloDokladu(doklad.getRada(), doklad.getObdobi());
      // If the server does not return an Integer, the entered number is kept unchecked.
      if(ob instanceof Integer)
      {
        int noveCislo = ((Integer)ob).intValue() + 1; 
        if(noveCislo != doklad.getCislo().intValue())
        {
          OKFceOKbaseOne.getInfoOkno(this, "Dané číslo dokladu už v databázi existuje, bude změněno na unikátní.", "Upozornění");
          getHlavickaPanel().getCisloField().setText("" + noveCislo);
          return "Číslo dokladu bylo změněno na unikátní";
        }  
      }
    }
    
    // The action code depends on state: 237 for state 1 and 240 for state 2; any other state gets
    // an ObjectAkce with -1 and no data.
    if(getStav() == 1)
    {
      return new ObjectAkce(237, vysledek);
    }
    else if(getStav() == 2)
    {
      return new ObjectAkce(240, vysledek);
    }
    else return new ObjectAkce(-1);
  }

  /**
   * Only the rate field triggers recalculation; other text changes are ignored.
   */
  public void zmenaTextu(Component c)
  {
    if(c.equals(getSoucetPanel().getKurzField()))
    {
      polozkyPanel.prepoctiCastkyDeniku();
    }
  }

  /**
   * Pre-posting changes are passed straight to the rows panel.
   */
  public void updateCPredkontace(int akce, TableRowCPredkontace _data)
  {
    polozkyPanel.updateCPredkontace(akce, _data);
  }

  /**
   * State 3 prints the stored document, journal and partner directly. Other states first commit
   * cell edits and run the full validation, print the unsaved result, and send an error string as
   * action 1000 instead.
   */
  public void ActionTisk()
  {
    if(getStav() == 3)
    {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.POKLADNI_DOKLAD, ObjektTisk.DOKLAD);      
      ot.addData("doklad", data.getDoklad());
      ot.addData("denik", data.getDenik());
      ot.addData("partner", data.getPartner());
      AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(9000, ot));
    }
    else
    {
      stopEditaceTabulek();
      Object vysledek = getVysledek();
      if(vysledek instanceof ObjectAkce)
      {
        DokladDenik f = (DokladDenik)((ObjectAkce)vysledek).getObject();
        ObjektTisk ot = new ObjektTisk(ObjektTisk.POKLADNI_DOKLAD, ObjektTisk.DOKLAD);
        ot.addData("doklad", f.getDoklad());
        ot.addData("denik", f.getDenik());
        ot.addData("partner", f.getPartner());
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(9000, ot));  
      }
      else if(vysledek instanceof String)
      {
        ObjectAkce ob = new ObjectAkce(1000, vysledek);
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
      }
    }
  }

  /**
   * Amounts are recalculated only for foreign-currency documents; otherwise this does nothing.
   */
  public void prepoctiCastky()
  {
    if(data.isVCiziMene()) polozkyPanel.prepoctiCastkyDeniku();
  }

}
