/*
 * Shows and checks the opening balances of the first accounting period: a header with that
 * period's data, a list of balance rows and read-only MD/DAL totals. The constructor takes the row
 * data and two period rows (the first period and a helper period), builds the row list on the same
 * data, lays out the components and then fills the header and totals. getVysledek validates the
 * header (state 1 only) and every row, fills each row's debit and credit accounts, and checks that
 * MD and DAL balance. If they do, it returns an action object carrying both periods and the rows;
 * otherwise it adds a balancing row and returns a message string. The confirm and cancel handlers
 * and their enable checks depend on the inherited getStav() value and on the helper period's
 * state.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.PocatecniStavy;
import cz.sysazo.okbaseone.data.TableRowDenikPS;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;
import cz.sysazo.okbaseone.lib.OKTextFieldMena;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionPotvrdPS;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusPS;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Acts as the panel's own result source and as the receiver of the confirm and cancel actions for
 * opening balances.
 */
public class PSPanel extends OKPanelOKbaseOne  implements InterfaceAkce, InterfaceActionPotvrdPS, InterfaceActionZrusPS 
{
  /**
   * Replaced in the constructor; the new TableData instances made by these initializers are never
   * read.
   */
  private TableData data = new TableData();
  /**
   * First accounting period; the header fields are filled from it and the cancel check reads its
   * state.
   */
  private TableRowObdobi obdobiNO = new TableRowObdobi();
  /**
   * Helper period; it is passed with the confirm and cancel actions and its state decides whether
   * those actions are enabled. It may be null, which only povolPotvrdPS tests for.
   */
  private TableRowObdobi obdobiPO = new TableRowObdobi();
  private OKPanel hlavniPanel = new OKPanel();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private OKPanel masterPanel = new OKPanel();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private JLabel obdobiLabel = new JLabel();
  private JLabel pocatekLabel = new JLabel();
  private JLabel konecLabel = new JLabel();
  private JLabel poznamkaLabel = new JLabel();
  private JLabel stavLabel = new JLabel();
  private JLabel castkaCelkemMDLabel = new JLabel();
  private OKTextFieldDatum pocatekField = new OKTextFieldDatum();
  private OKTextFieldDatum konecField = new OKTextFieldDatum();
  private OKComboOKbaseOne stavCombo = new OKComboOKbaseOne();
  private OKTextField poznField = new OKTextField();
  private OKTextFieldMena castkaCelkemMDField = new OKTextFieldMena();
  private PSPolozkyPanelSeznam polozkyPanel = new PSPolozkyPanelSeznam();
  private OKTextField obdobiField = new OKTextField();
  private OKPanel oKPanel1 = new OKPanel();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private JLabel castkaCelkemDALLabel = new JLabel();
  private JLabel castkaCelkemMDDMLabel = new JLabel();
  private JLabel castkaCelkemDALCMLabel = new JLabel();
  private OKTextFieldMena castkaCelkemDALField = new OKTextFieldMena();
  private OKTextFieldMena castkaCelkemMDCMField = new OKTextFieldMena();
  private OKTextFieldMena castkaCelkemDALCMField = new OKTextFieldMena();
  private JLabel vyplnujiciLabelSoucet = new JLabel();

  public PSPanel(OKInternalFrameDFrm _frame, TableData _data, TableRowObdobi _obdobiNO, TableRowObdobi _obdobiPO)
  {
    super(_frame);
    data = _data;
    obdobiNO = _obdobiNO;
    obdobiPO = _obdobiPO;
    
    // Must be replaced before jbInit runs, because jbInit adds whatever instance the field holds
    // to the layout; the list gets the same TableData reference and this panel.
    polozkyPanel = new PSPolozkyPanelSeznam(_frame, _data,this);

    // Likewise built before jbInit so that the layout holds this combo and not the one created by
    // the field initializer; its items come from codebook 22.
    stavCombo = new OKComboOKbaseOne(22, GlobalniData.getCiselnik(22).getPolozky(), false, true, false);

    // Layout first, then setData writes the period values and totals into the components already
    // placed.
    jbInit();
    setData();
  }
  
  private void jbInit()
  {
    this.setSize(new Dimension(666, 591));
    hlavniPanel.setLayout(gridBagLayout1);
    masterPanel.setLayout(gridBagLayout2);
    masterPanel.setBorder(BorderFactory.createTitledBorder(" Období "));
    obdobiLabel.setText("Účetní období:");
    pocatekLabel.setText("Počátek účetního období:");
    konecLabel.setText("Konec účetního období:");
    poznamkaLabel.setText("Poznámka:");
    stavLabel.setText("Stav:");
    castkaCelkemMDLabel.setText("Částka celkem MD:");
    poznField.setPreferredSize(new Dimension(200, 20));
    obdobiField.setSize(new Dimension(60, 20));
    obdobiField.setPreferredSize(new Dimension(65, 20));
    oKPanel1.setBorder(BorderFactory.createTitledBorder(" Součet "));
    oKPanel1.setLayout(gridBagLayout3);
    castkaCelkemDALLabel.setText("Částka celkem DAL:");
    castkaCelkemMDDMLabel.setText("Částka celkem MD CM:");
    castkaCelkemDALCMLabel.setText("Částka celkem DAL CM:");
    masterPanel.add(obdobiLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    masterPanel.add(pocatekLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    masterPanel.add(konecLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    masterPanel.add(poznamkaLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    masterPanel.add(stavLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    masterPanel.add(pocatekField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    masterPanel.add(konecField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    masterPanel.add(stavCombo, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    masterPanel.add(poznField, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    masterPanel.add(obdobiField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    hlavniPanel.add(masterPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // The row list spans both columns and has weight 1.0 in both directions, so it takes all extra
    // space when the panel grows.
    hlavniPanel.add(polozkyPanel, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    oKPanel1.add(castkaCelkemDALLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    oKPanel1.add(castkaCelkemMDLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    oKPanel1.add(castkaCelkemMDField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    oKPanel1.add(castkaCelkemMDDMLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    oKPanel1.add(castkaCelkemDALCMLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    oKPanel1.add(castkaCelkemDALField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    oKPanel1.add(castkaCelkemMDCMField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    oKPanel1.add(castkaCelkemDALCMField, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    // An empty filler at row 10 with vertical weight 1.0 absorbs spare height, keeping the four
    // total rows at the top of the Součet box.
    oKPanel1.add(vyplnujiciLabelSoucet, new GridBagConstraints(0, 10, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
    hlavniPanel.add(oKPanel1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(5, 5, 5, 5), 0, 0));
    // All content goes into the inherited viewport.
    getViewport().add(hlavniPanel);
  }
  
  public void setPovinnost(boolean p)
  {
    // The header fields are only marked mandatory in state 1, the same state in which getVysledek
    // checks them; the row list gets the flag in every state.
    if (getStav() == 1)
    {
      obdobiField.setPovinny(p);
      pocatekField.setPovinny(p);
      konecField.setPovinny(p);
    }
    polozkyPanel.setPovinnost(p);
  }

  public void setJenCteni(boolean c)
  {
    super.setJenCteni(c);
    // In state 2 the header stays locked even when c is false, so only the rows can be edited.
    if (getStav() == 2)
    {
      masterPanel.setJenCteni(true); // v pripade editace PS umoznime edit jen v panelu pocatecni stavy
    }
    // The state combo and the four totals are always read-only, because the totals come from
    // prepoctiSoucty and the state is not read back into the result.
    stavCombo.setJenCteni(true);
    castkaCelkemMDField.setJenCteni(true);
    castkaCelkemDALField.setJenCteni(true);
    castkaCelkemMDCMField.setJenCteni(true);
    castkaCelkemDALCMField.setJenCteni(true);

    polozkyPanel.setJenCteni(c);
  }

  
  private void setData()
  {
    obdobiField.setText(obdobiNO.getObdobi());
    pocatekField.setDatum(obdobiNO.getPocatek());
    konecField.setDatum(obdobiNO.getKonec());
    // Selects the combo item by the period's stored state value.
    stavCombo.setSelectedItem(obdobiNO.getStav());
    poznField.setText(obdobiNO.getPozn());
    // Initial totals come from the data passed to the constructor.
    prepoctiSoucty(data);

  }


  /**
   * Pokud vstupni parametry neprosly kontrolou vraci Stringovou hlasku, jinak vraci objekt s vysledkem (ObjectAkce)
   */
  public Object getVysledek()
  {
    String s = null;
    // The header is only checked in state 1; in other states the header values are copied into the
    // result as they are.
    if (getStav() == 1)
    {
      if ("".equals(obdobiField.getText()))
      {
        s = "Prosím zadejte účetní období";
        obdobiField.requestFocusInWindow();
        return s;
      }
      if (obdobiField.getText().length() > 4)
      {
        s = "Účetní období je moc dlouhé (max 4 znaky)";
        obdobiField.requestFocusInWindow();
        return s;
      }
      if ("".equals(pocatekField.getText()))
      {
        s = "Prosím zadejte počátek účetního období";
        pocatekField.requestFocusInWindow();
        return s;
      }
      if (!OKFceOKbaseOne.isDate(pocatekField.getText()))
      {
        s = "Špatný formát počátku účetního období (povolené formáty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
        pocatekField.requestFocusInWindow();
        return s;
      }
      if ("".equals(konecField.getText()))
      {
        s = "Prosím zadejte konec účetního období";
        konecField.requestFocusInWindow();
        return s;
      }
      if (!OKFceOKbaseOne.isDate(konecField.getText()))
      {
        s = "Špatný formát konce účetního období (povolené formáty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
        konecField.requestFocusInWindow();
        return s;
      }
      if (poznField.getText().length() > 254)
      {
        s = "Poznámka je moc dlouhá (max 254 znaků)";
        poznField.requestFocusInWindow();
        return s;
      }      
    }
    
    // The result period is always given state "O", whatever the combo shows; an empty note becomes
    // null.
    TableRowObdobi vysledekNO = new TableRowObdobi();
    vysledekNO.setObdobi(obdobiField.getText());
    vysledekNO.setPocatek(pocatekField.getDatum());
    vysledekNO.setKonec(konecField.getDatum());
    vysledekNO.setStav("O");
    vysledekNO.setPozn("".equals(poznField.getText()) ? null : poznField.getText());

    
    TableRowObdobi vysledekPO = new TableRowObdobi();
    // The helper period is always named PO00 and runs from 01.01.1900 up to one day before the
    // first period's start.
    vysledekPO.setObdobi("PO00");
    vysledekPO.setPocatek(OKFceOKbaseOne.toDate("01.01.1900"));
    // 24*60*60*1000 is 86,400,000 ms, which still fits in an int; it is subtracted from the long
    // timestamp, so the end falls on the same time of day one day earlier. This needs a non-null
    // start date.
    vysledekPO.setKonec(new Date(pocatekField.getDatum().getTime() - 24*60*60*1000));
    vysledekPO.setStav("O");
    vysledekPO.setPozn("Najetí systému. Pomocné období");
    
    
    TableData vysledek = polozkyPanel.getTableData();
    TableRowDenikPS radek = null;
    // kontrola vstupnich hodnot
    for (int i = 0; i < vysledek.getRowCount(); i++)
    {
      // Empty rows are removed, and i is decremented so that the row which moves into position i
      // is checked next; resetting the table data refreshes the view after each removal.
      radek = (TableRowDenikPS)vysledek.getTableRow(i);
      if (radek.isPrazdny())
      {
        vysledek.removeTableRow(i);
        polozkyPanel.oKTable.setTableData(polozkyPanel.oKTable.getTableData());
        i--;
      }
      else
      {   
        // Each failed check moves editing to the offending row and column and returns the message
        // at once, so the rest of the rows stay unchecked until the next call.
        if ("".equals(radek.getStrana()))
        {
          polozkyPanel.editujBunku(i, 0);
          return "Prosím zadejte stranu účtu";
        }      

        if (!GlobalniData.jePlatnyUcetSA(radek.getUs(), radek.getUa()))
        {
          polozkyPanel.editujBunku(i, 7);
          return "Tento účet není v účetním rozvrhu";
        }
        
        // A missing amount and a zero amount are both rejected, so after this loop every remaining
        // row has a non-null amount.
        if ((radek.getCastka() == null) || (radek.getCastka().doubleValue() == 0))
        {
          polozkyPanel.editujBunku(i, 4);
          return "Prosím zadejte částku";
        }
          // With a currency code the currency amount must be non-zero; without one, a missing
          // currency amount is set to 0 so that later sums and saving never see null.
          if (radek.getKodCM() != null)
          {
            if ((radek.getCastkaCM() == null) || (radek.getCastkaCM().doubleValue() == 0))
            {
              polozkyPanel.editujBunku(i, 5);
              return "Prosím zadejte částku CM";
            }              
          }
          else
          {
            if (radek.getCastkaCM() == null)
            {
              radek.setCastkaCM(new Double(0));
            }
          }
          
          // For an MD row, the entered account goes to the debit side and the opening-balance
          // account from the accounting-unit parameters goes to the credit side; any other side
          // value is handled as DAL, with the two swapped.
          if ("MD".equals(radek.getStrana()))
          {
            radek.setUsm(radek.getUs());
            radek.setUam(radek.getUa());
            radek.setUsd(GlobalniData.getParamUJ().getUsPS());
            radek.setUad(GlobalniData.getParamUJ().getUaPS());
          }
          else
          {
            radek.setUsd(radek.getUs());
            radek.setUad(radek.getUa());
            radek.setUsm(GlobalniData.getParamUJ().getUsPS());
            radek.setUam(GlobalniData.getParamUJ().getUaPS());         
          }

          if (radek.getKodCM() != null)
          {
            // The row passes only when the check returns exactly 10000; any other result points
            // editing to column 7.
            int lze = GlobalniData.lzeUctovatCM(radek.getKodCM(), radek.getUsm(), radek.getUam(), radek.getUsd(), radek.getUad());
            if (lze != 10000)
            {
              polozkyPanel.editujBunku(i, 7);
              return "Účet musí být v příslušné cizí měně";
            }        
          }
          
      }
    }
    
     // kontrola vyrovnanosti MD a DAL
    double suma = 0;
    // MD amounts add and all others subtract, so a zero sum means the sides are balanced. Example:
    // MD 1000.10 and DAL 999.90 give 0.20.
    for (int i = 0; i < vysledek.getRowCount(); i++)
    {
      radek = (TableRowDenikPS)vysledek.getTableRow(i);
      if ("MD".equals(radek.getStrana()))
      {
        suma = suma + radek.getCastka().doubleValue();
      }
      else
      {
        suma = suma - radek.getCastka().doubleValue();
      }
    }
    // Rounds to hundredths so that double leftovers do not count as a difference. Example: 0.1 +
    // 0.2 - 0.3 gives about 5.55e-17, which times 100 rounds to 0.
    suma = Math.round(suma * 100) / 100.0; // na halere, soucet double nechava zbytky
    // This check uses only the amounts in CZK; currency amounts are not compared.
    if (suma != 0)
    {
      OKFceOKbaseOne.getInfoOkno(this, "Součet PS v CZK není 0, bude vytvořena nová položka k dorovnání", "Informace");

      TableRowDenikPS dorovnani = new TableRowDenikPS();
      
      dorovnani.setNovy();
      dorovnani.setCastka(new Double(Math.abs(suma)));
      dorovnani.setCastkaCM(new Double(0));

      dorovnani.setText("Dorovnání rozdílu");
      
      // A positive sum means MD is larger, so the balancing row goes on DAL, to the balancing
      // account from the parameters, with the opening-balance account opposite. Example: a sum of
      // 0.20 adds a DAL row of 0.20. A negative sum does the reverse, using the absolute value.
      if (suma > 0)
      {
        dorovnani.setUsd(GlobalniData.getParamUJ().getUsDPS());
        dorovnani.setUad(GlobalniData.getParamUJ().getUaDPS());
        dorovnani.setUsm(GlobalniData.getParamUJ().getUsPS());
        dorovnani.setUam(GlobalniData.getParamUJ().getUaPS());
        dorovnani.setStrana("DAL");
        // us/ua are set to the account on the chosen side, matching how the entered rows store
        // their account.
        dorovnani.setUs(dorovnani.getUsd());
        dorovnani.setUa(dorovnani.getUad());
      }
      else
      {
        dorovnani.setUsm(GlobalniData.getParamUJ().getUsDPS());
        dorovnani.setUam(GlobalniData.getParamUJ().getUaDPS());
        dorovnani.setUsd(GlobalniData.getParamUJ().getUsPS());
        dorovnani.setUad(GlobalniData.getParamUJ().getUaPS());
        dorovnani.setStrana("MD");   
        dorovnani.setUs(dorovnani.getUsm());
        dorovnani.setUa(dorovnani.getUam());
      }
      
       vysledek.addTableRow(dorovnani);

      
      // The totals and the table are refreshed with the new row, and a string is returned instead
      // of an action, so nothing is saved on this call; the user sees the added row and confirms
      // again.
      prepoctiSoucty(vysledek);
      polozkyPanel.oKTable.setTableData(vysledek);
      s = "Součet PS v CZK nebyl 0, byla vytvořena nová položka k dorovnání";
      return s;
    }
    else
    {    
      PocatecniStavy psVysledek = new PocatecniStavy();
      psVysledek.setUlozenePS(vysledek);
      psVysledek.setPomocneObdobi(vysledekPO);
      psVysledek.setPrvniObdobi(vysledekNO);
      
      // State 2 yields action 381 and state 1 yields 382; any other state skips both and ends with
      // ObjectAkce(-1).
      if (getStav() == 2)
      {
        return new ObjectAkce(381, psVysledek);
      }
      
      if (getStav() == 1)
      {
        return new ObjectAkce(382, psVysledek);
      }
    }
    
    return new ObjectAkce(-1);
    
  }  
  
  
  /**
   * Passes the request on to the row list.
   */
  public void stopEditaceTabulek()
  {
    polozkyPanel.stopEditaceTabulek();
  }  

  
  /**
   * Sends action 383 with the helper period, then 1004 with the frame, in that order.
   */
  public void ActionPotvrdPS()
  {
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(383, obdobiPO));
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1004, frame));
  }

  public void ActionZrusPS()
  {
    // The cancel handler sends 1004 with the frame first and 384 with the helper period second,
    // the reverse of the confirm order.
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1004, frame));
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(384, obdobiPO));
  }
  
  /**
   * Confirm is enabled only in state 2 and only while the helper period is missing or its state is
   * not "Z".
   */
  public boolean povolPotvrdPS()
  {
    if (getStav() == 2)
    {
      if (obdobiPO == null || !"Z".equals(obdobiPO.getStav()))
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    else
    {
      return false;
    }
  };

  /**
   * Cancel is enabled only in state 3, when the helper period has state "Z" and the first period
   * does not.
   */
  public boolean povolZrusPS()
  {
    if (getStav() == 3)
    {
      if ("Z".equals(obdobiPO.getStav()) && !"Z".equals(obdobiNO.getStav()))
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    else
    {
      return false;
    }

  };  
  
  /**
   * Adds up amounts and currency amounts separately for MD and for every other side value,
   * counting a null amount as 0. It is called with the constructor data from setData and with the
   * checked rows, including the balancing row, from getVysledek.
   */
  public void prepoctiSoucty(TableData _data)
  {
    double sumaMD = 0.0;
    double sumaMDCM = 0.0;
    double sumaDAL = 0;
    double sumaDALCM = 0;
    TableRowDenikPS radek = null;
    
    Iterator iter = _data.getIterator();
    while (iter.hasNext())
    {
      radek = (TableRowDenikPS)iter.next();
      if ("MD".equals(radek.getStrana()))
      {
        sumaMD = sumaMD + ((radek.getCastka() != null) ? radek.getCastka().doubleValue() : 0);
        sumaMDCM = sumaMDCM + ((radek.getCastkaCM() != null) ? radek.getCastkaCM().doubleValue() : 0);
      }
      else
      {
        sumaDAL = sumaDAL + ((radek.getCastka() != null) ? radek.getCastka().doubleValue() : 0);
        sumaDALCM = sumaDALCM + ((radek.getCastkaCM() != null) ? radek.getCastkaCM().doubleValue() : 0);
      } 
    }
    castkaCelkemMDField.setText(new Double(sumaMD));
    castkaCelkemMDCMField.setText(new Double(sumaMDCM));
    castkaCelkemDALField.setText(new Double(sumaDAL));
    castkaCelkemDALCMField.setText(new Double(sumaDALCM));
  }  

  
}
