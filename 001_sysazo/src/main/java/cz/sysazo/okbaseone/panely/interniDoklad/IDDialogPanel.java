/*
 * A Swing panel where the user picks the kind of new internal document (general, paid or
 * collected) and whether it is in a foreign currency. It then builds a pre-filled TableRowDoklad
 * from that choice and from global parameters. The constructor lays out the controls and calls
 * nastavZmenu(true) on the owning frame. getVysledek reads the selected button and checkbox and
 * derives the type code, series, dates, period, currency and zeroed amounts. It wraps the row in
 * an ObjectAkce whose code depends on the nulovy flag given to the constructor.
 */
package cz.sysazo.okbaseone.panely.interniDoklad;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKCheckBox;
import cz.sysazo.lib.gui.child.OKRadioButton;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import org.apache.log4j.Logger;

public class IDDialogPanel extends OKPanelOKbaseOne  implements InterfaceAkce {
  // Logger
    private static Logger                logger                   = Logger.getLogger("cz.sysazo.okbaseone.panely.interniDoklad.IDDialogPanel");
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private OKPanel dataPanel = new OKPanel();
    private OKPanel hlavniPanel = new OKPanel();
    private JRadioButton inButton = new JRadioButton();
    private JRadioButton ipButton = new JRadioButton();
  private ButtonGroup g = new ButtonGroup();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private JLabel vyplnujiciLabel = new JLabel();
  private OKRadioButton ivButton = new OKRadioButton();
  private OKCheckBox cmCheck = new OKCheckBox();

  /**
   * Chooses whether getVysledek returns action code 411 or 402.
   */
  private boolean nulovy = false;

  /**
   * The frame must be an OKInternalFrameDFrm, because the constructor casts it before calling
   * nastavZmenu.
   */
  public IDDialogPanel(OKInternalFrameOKbaseOne _frame, boolean _nulovy) {
    super(_frame);
    nulovy = _nulovy;
    jbInit();
    ((OKInternalFrameDFrm)frame).nastavZmenu(true);
  }

  private void jbInit() {
    this.setSize(new Dimension(421, 166));
    hlavniPanel.setLayout(gridBagLayout3);
    dataPanel.setLayout(gridBagLayout1);
    dataPanel.setBorder(BorderFactory.createTitledBorder(""));
    inButton.setText("Interní doklad obecný");
    // Starting with one button selected means the group always has a selection, so getVysledek
    // always sets a type.
    inButton.setSelected(true);
    ipButton.setText("Interní doklad placený");
    ivButton.setText("Interní doklad inkasovaný");
    cmCheck.setText("v cizí měně");
    dataPanel.add(inButton,    new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 2, 0, 2), 0, 0));
    dataPanel.add(ipButton,    new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    dataPanel.add(ivButton,    new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    // The currency checkbox sits in row 0, column 1, above the radio buttons.
    dataPanel.add(cmCheck,    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 0, 2), 0, 0));
    hlavniPanel.add(dataPanel,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // The filler label takes all extra weight, so dataPanel keeps its preferred size in the
    // top-left cell.
    hlavniPanel.add(vyplnujiciLabel,   new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
      ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.getViewport().add(hlavniPanel);
    // Grouping makes the three document kinds mutually exclusive.
    g.add(inButton);
    g.add(ipButton);
    g.add(ivButton);
  }


  public void stopEditaceTabulek() {
  }


  public Object getVysledek() {
    TableRowDoklad vysledek = new TableRowDoklad();
    if (this.inButton.isSelected()){
      vysledek.setTyp("IN");
    }else if (this.ipButton.isSelected()){
      vysledek.setTyp("IP");
    }else if (this.ivButton.isSelected()){
        vysledek.setTyp("IV");
    }
    if (this.cmCheck.isSelected()){
      // Appending "C" marks foreign currency, so a paid document in foreign currency becomes
      // "IPC". The combined code keys the series lookup below.
      vysledek.setTyp(vysledek.getTyp()+"C");
    }
    // Uses the code from row 0 of the series table for this type.
    vysledek.setRada(((TableRowCRada)GlobalniData.getCRada(vysledek.getTyp()).getTableRow(0)).getKod());
    Date dnesni = new Date();
    // If PrDVysD is "3", the issue date is today. If it is "2", the issue date is today except in
    // January to March (Calendar.MONTH 0–2), when it is 31 December of the previous year. Any
    // other value leaves the issue date null, so no due date is set.
    if ("3".equals(GlobalniData.getParamUJ().getPrDVysD())){
      vysledek.setDVystav(dnesni);
    }else if ("2".equals(GlobalniData.getParamUJ().getPrDVysD())){
      if (Calendar.getInstance().get(Calendar.MONTH)<3){
        Date predpln = new Date();
        DateFormat formatter = DateFormat.getDateInstance();
        try{
          // Parses with the default locale's date format. If parsing fails, predpln keeps the
          // current time it was created with.
          predpln = formatter.parse("31.12."+ (Calendar.getInstance().get(Calendar.YEAR)-1));
        }catch (ParseException e){
          logger.debug("Chyba pri parsovani Date ze Stringu", e);
        }
        vysledek.setDVystav(predpln);
      }else{
        vysledek.setDVystav(dnesni);
      }
    }
    vysledek.setDUskut(vysledek.getDVystav());
    if (vysledek.getDVystav()!=null){
       if (GlobalniData.getParamUJ().getSplatnost()!=null){
        // 86400000 ms is one day, so a splatnost of 14 puts the due date 14×24 hours after the
        // issue date.
        vysledek.setDSplat(new Date(vysledek.getDVystav().getTime()+86400000L*(GlobalniData.getParamUJ().getSplatnost().intValue())));
      }
    }
    vysledek.setObdobi(GlobalniData.getObdobi(vysledek.getDUskut()));
    // Falls back to the period for the current moment when no period matches the taxable-supply
    // date.
    if (vysledek.getObdobi()==null){
      vysledek.setObdobi(GlobalniData.getObdobi(new Date()));
    }
    vysledek.setCastka(new Double(0));
    vysledek.setCastkaCM(new Double(0));
    // Defaults to the first currency row and its rate valid on the taxable-supply date. This is
    // skipped when the currency table is empty.
    if (vysledek.isVCiziMene() && GlobalniData.getCMena().getRowCount()>0){
      vysledek.setKodCM(((TableRowCMena)GlobalniData.getCMena().getTableRow(0)).getKod());
      vysledek.setKurz(GlobalniData.getPlatnyKurz(vysledek.getKodCM(), vysledek.getDUskut()));
    }
    vysledek.setPredPP(new Double(0));
    vysledek.setPredPPCM(new Double(0));
    vysledek.setZapl(new Double(0));
    vysledek.setZaplCM(new Double(0));
    vysledek.setCastkaDPH(new Double(0));
    vysledek.setKS(null);
    vysledek.setFormaPlat(null);
    vysledek.setPCVazba("--");
    vysledek.setUzamceno("N");
    // Only general documents (IN, INC) start unpaid ("N"); paid and collected ones start as "A".
    if ("IN".equals(vysledek.getTyp()) || "INC".equals(vysledek.getTyp())){
      vysledek.setHrazeno("N");
    }else{
      vysledek.setHrazeno("A");
    }
    vysledek.setCasZn(new Date());
    if (nulovy){
      return new ObjectAkce(411, vysledek);
    }else{
      return new ObjectAkce(402, vysledek);
    }
  }

}
