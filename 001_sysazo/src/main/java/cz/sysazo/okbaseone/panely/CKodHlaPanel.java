/*
 * Edits a code list: its header fields and its item rows. The constructor builds the layout, fills
 * the fields from the CiselnikOKbaseOne, and marks the frame as changed when the state is 4.
 * getVysledek checks the header and items, writes the form values into the header, and returns
 * either an error string or an ObjectAkce chosen by the state and header type. In state 4 the
 * programme number, characters, table and column fields become editable and item checks are
 * skipped. updateCiselnik refreshes the item table when a code list with the same programme number
 * arrives.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCKodHla;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.panely.listenery.CiselnikListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

/**
 * Panel s daty číselníku a hlavičkou
 */
public class CKodHlaPanel extends OKPanelOKbaseOne implements InterfaceAkce, CiselnikListener{

  private static Logger logger = Logger.getLogger("CKodHlaPanel");
  private OKPanel oKPanel = new OKPanel();
  private OKPanel panelHlava1 = new OKPanel();
  private OKPanel panelHlava = new OKPanel();
  /**
   * Created in jbInit from the code list. setPovinnost, stopEditaceTabulek, updateCiselnik and
   * getVysledek all depend on it.
   */
  private CKodPolPanelSeznam panelPolozek;
  private BorderLayout borderLayout1 = new BorderLayout();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private JLabel jLabelNazev = new JLabel();
  private JLabel jLabelTyp = new JLabel();
  private JLabel jLabelZnaku = new JLabel();
  private JLabel jLabelTabulka = new JLabel();
  private JLabel jLabelSloupec = new JLabel();
  private OKTextField nazevOKTextField = new OKTextField();
  private OKTextField typOKTextField = new OKTextField();
  private OKTextField znakuOKTextField = new OKTextField();
  private OKTextField oKTextFieldTabulka = new OKTextField();
  private OKTextField oKTextFieldSloupec = new OKTextField();
  /**
   * Source of the header and items. getVysledek writes the form values into the object returned by
   * its getHlavicka.
   */
  private CiselnikOKbaseOne ciselnik=null;
  private JLabel prgIdLabel = new JLabel();
  private JLabel poznLabel = new JLabel();
  private OKTextField prgIdField = new OKTextField();
  private OKTextField poznField = new OKTextField();




  public CKodHlaPanel(OKInternalFrameDFrm _frame, CiselnikOKbaseOne _ciselnik) {
    super(_frame);
    ciselnik = _ciselnik;
    // The code list must be assigned before jbInit, because jbInit passes it to the item panel.
    // jbInit must run before setData, which fills the fields jbInit has laid out.
    jbInit();
    setData();
    if(getStav() == 4){
        _frame.nastavZmenu(true);
    }
  }
  /**
   * Tvorba vzhledu panelu
   */
  private void jbInit() {
    setSize(new Dimension(552, 480));
    jLabelNazev.setText("N\u00e1zev:");
    nazevOKTextField.setToolTipText("N\u00e1zev \u010d\u00edseln\u00edku");
    jLabelTyp.setText("Typ:");
    typOKTextField.setToolTipText("Typ \u010d\u00edseln\u00edku");
    jLabelZnaku.setText("Po\u010det znak\u016f k\u00f3du:");
    znakuOKTextField.setToolTipText("Po\u010det znak\u016f k\u00f3du");
    jLabelTabulka.setText("Tabulka:");
    jLabelSloupec.setText("Sloupec:");
    panelHlava1.setLayout(gridBagLayout2);
    panelHlava1.setBorder(new EtchedBorder());
    // Labels go in grid column 0 and fields in column 1, by row: name 0, note 1, programme number
    // 2, type 3, characters 4, table 5, column 6. Only the name (weightx 1.0) and the note
    // (HORIZONTAL fill) stretch across the width.
    panelHlava1.add(nazevOKTextField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava1.add(typOKTextField, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava1.add(znakuOKTextField, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava1.add(oKTextFieldTabulka, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava1.add(oKTextFieldSloupec, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava1.add(jLabelNazev, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava1.add(jLabelTyp, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava1.add(jLabelZnaku, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava1.add(jLabelTabulka, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava1.add(jLabelSloupec, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava1.add(prgIdLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava1.add(poznLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava1.add(prgIdField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava1.add(poznField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    panelHlava.setLayout(gridBagLayout1);
    // The bordered header sits inside panelHlava with 5-pixel insets and BOTH fill.
    panelHlava.add(panelHlava1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    oKPanel.setLayout(borderLayout1);

    oKPanel.add(panelHlava, BorderLayout.NORTH);

    // The item list goes in CENTER, below the header in NORTH, so it takes the remaining height.
    panelPolozek = new CKodPolPanelSeznam(frame, ciselnik);
    prgIdField.setPreferredSize(new Dimension(30, 20));
    poznLabel.setText("Pozn\u00e1mka:");
    prgIdLabel.setText("Programov\u00e9 \u010d\u00edslo:");
    nazevOKTextField.setPreferredSize(new Dimension(200, 20));
    oKTextFieldTabulka.setPreferredSize(new Dimension(30, 20));
    typOKTextField.setPreferredSize(new Dimension(30, 20));
    oKTextFieldSloupec.setPreferredSize(new Dimension(30, 20));
    znakuOKTextField.setPreferredSize(new Dimension(30, 20));


    oKPanel.add(panelPolozek, BorderLayout.CENTER);
    // All content is placed in the viewport inherited from OKPanelOKbaseOne.
    this.getViewport().add(oKPanel, null);
  }
  /**
   * Předání dat z třídy ciselnik do formuláře
   */
  private void setData(){
    TableRowCKodHla hla = ciselnik.getHlavicka();
    // The programme number and character count are Integers, checked for null before toString. The
    // text fields receive the header strings directly.
    if(hla.getPrgId()!=null)prgIdField.setText(hla.getPrgId().toString());
    nazevOKTextField.setText(hla.getNazev());
    if(hla.getZnaku()!=null)znakuOKTextField.setText(hla.getZnaku().toString());
    typOKTextField.setText(hla.getTyp());
    oKTextFieldTabulka.setText(hla.getTabulka());
    oKTextFieldSloupec.setText(hla.getSloupec());
    poznField.setText(hla.getPozn());
  }

  public void setJenCteni(boolean cti){
    super.setJenCteni(cti);
    panelHlava.setJenCteni(true);
    nazevOKTextField.setJenCteni(cti);
    poznField.setJenCteni(cti);
    // The programme number, column, table and character count fields follow the read-only flag
    // only in state 4. In other states this method leaves them untouched.
    if(getStav()==4){
      prgIdField.setJenCteni(cti);
      oKTextFieldSloupec.setJenCteni(cti);
      oKTextFieldTabulka.setJenCteni(cti);
      znakuOKTextField.setJenCteni(cti);
    }
  }

  /**
   * Vrací akci (ObjectAkce, případně s kódem -1)
   * nebo chybovou hlášku (String)
   */
  public Object getVysledek(){
    // This table data is changed in place: empty rows are removed below, and the result is then
    // attached to the returned code list.
    TableData polozky = panelPolozek.oKTable.getTableData();

    // Header and item checks run only outside state 4. The first failure focuses the offending
    // field and returns its message as a String.
    if(getStav()!=4){
      if("".equals(nazevOKTextField.getText())){
        nazevOKTextField.requestFocusInWindow();
        return "Pros\u00edm zadejte n\u00e1zev \u010d\u00edseln\u00edku";
      }
      // The name may have 1 to 64 characters and the note up to 254.
      if(nazevOKTextField.getText().length()>64){
        nazevOKTextField.requestFocusInWindow();
        return "N\u00e1zev \u010d\u00edseln\u00edku je moc dlouh\u00fd";
      }
      if(poznField.getText().length()>254){
        poznField.requestFocusInWindow();
        return "Pozn\u00e1mka je moc dlouh\u00e1";
      }
      // Empty rows are removed, and setTableData refreshes the view. The i-- makes the row that
      // moved into index i get checked. For example, with rows 2 and 3 empty, row 2 is removed,
      // the old row 3 becomes row 2, i drops to 1, and the loop increment brings it back to 2.
      for(int i=0; i<polozky.getRowCount(); i++){
        TableRowCKodPol radek = (TableRowCKodPol)polozky.getTableRow(i);
        if(radek.isPrazdny()){
          polozky.removeTableRow(i);
          panelPolozek.oKTable.setTableData(panelPolozek.oKTable.getTableData());
          i--;
        } else {
          // For an incomplete row, the row is selected and the editor opens at the first missing
          // value: column 0 for order, 1 for code, 2 for text. If all three are present but
          // isVyplneny is still false, a general message is returned.
          if(!radek.isVyplneny()){
            panelPolozek.oKTable.setSelectedRow(i);
            if(radek.getPoradi()==null){
              panelPolozek.editujBunku(i,0);
              return "Mus\u00edte vyplnit po\u0159ad\u00ed.";
            }
            if(radek.getUzivKod()==null){
              panelPolozek.editujBunku(i,1);
              return "Mus\u00edte vyplnit k\u00f3d polo\u017eky.";
            }
            if(radek.getText()==null){
              panelPolozek.editujBunku(i,2);
              return "Mus\u00edte vyplnit text polo\u017eky.";
            }
            return "Nejsou vypln\u011bny v\u0161echny povinn\u00e9 polo\u017eky.";
          }
          // The code length limit comes from the header's character count, which must be non-null
          // here because intValue is called on it.
          if(radek.getUzivKod().length()>ciselnik.getHlavicka().getZnaku().intValue()){
            panelPolozek.editujBunku(i,1);
            return "K\u00f3d je moc dlouh\u00fd";
          }
          // Only new rows are checked against the server for a duplicate code, using the header's
          // programme number, so existing rows can keep their codes.
          if(radek.isNovy() && AplikaceGUIOKbaseOne.getServer().existujeUzivKod(ciselnik.getHlavicka().getPrgId(), radek.getUzivKod())){
            panelPolozek.editujBunku(i,1);
            return "Tento k\u00f3d u\u017e existuje";
          }
          // The order is accepted within -999 to 999. For example, 1000 or -1000 is rejected.
          if(Math.abs(radek.getPoradi().intValue())>999){
            panelPolozek.editujBunku(i,0);
            return "Po\u0159ad\u00ed je moc velk\u00e9";
          }
          // Item text may have at most 64 characters. The note is optional, and when present it
          // has the same 64-character limit (column 3).
          if(radek.getText().length()>64){
            panelPolozek.editujBunku(i,2);
            return "Text je moc dlouh\u00fd";
          }
          if(radek.getPozn()!=null  && radek.getPozn().length()>64){
            panelPolozek.editujBunku(i,3);
            return "Pozn\u00e1mka je moc dlouh\u00e1";
          }
        }
      }
    }

    // Name and note are written to the header before the state-4 format checks. If one of those
    // checks then returns an error, the header already holds the new name and note.
    TableRowCKodHla hlava = ciselnik.getHlavicka();
    hlava.setNazev(nazevOKTextField.getText());
    // An empty note is stored as null.
    hlava.setPozn("".equals(poznField.getText())?null:poznField.getText());
    if(getStav()==4){
      // In state 4 the programme number and character count must each be empty or an integer, as
      // tested by OKFceOKbaseOne.isInteger.
      if(!"".equals(prgIdField.getText()) && !OKFceOKbaseOne.isInteger(prgIdField.getText())){
        prgIdField.requestFocusInWindow();
        return "\u0160patn\u00fd form\u00e1t programov\u00e9ho \u010d\u00edsla";
      }
      if(!"".equals(znakuOKTextField.getText()) && !OKFceOKbaseOne.isInteger(znakuOKTextField.getText())){
        znakuOKTextField.requestFocusInWindow();
        return "\u0160patn\u00fd form\u00e1t po\u010dtu znak\u016f";
      }

      // An empty field is stored as null. Otherwise the text is parsed, so "12" becomes Integer
      // 12. Table and column likewise store null when empty.
      hlava.setPrgId("".equals(prgIdField.getText())?null:new Integer(prgIdField.getText()));
      hlava.setZnaku("".equals(znakuOKTextField.getText())?null:new Integer(znakuOKTextField.getText()));
      hlava.setTabulka("".equals(oKTextFieldTabulka.getText())?null:oKTextFieldTabulka.getText());
      hlava.setSloupec("".equals(oKTextFieldSloupec.getText())?null:oKTextFieldSloupec.getText());
    }
    // The result carries the header and the item data, with the empty rows already removed.
    CiselnikOKbaseOne c = new CiselnikOKbaseOne(hlava);
    c.setPolozky(polozky);
    // State 2 gives code 33. State 4 gives 37 for type "U" and 38 for type "S". Any other case
    // returns code -1. The type is never written back from typOKTextField, so it comes from the
    // loaded header.
    if(getStav()==2){
      return new ObjectAkce(33, c);
    }
    if(getStav()==4 && "U".equals(hlava.getTyp())){
      return new ObjectAkce(37, c);
    }
    if(getStav()==4 && "S".equals(hlava.getTyp())){
      return new ObjectAkce(38, c);
    }
    return new ObjectAkce(-1);
  }

  /**
   * Marks the name as required and passes the same flag to the item panel.
   */
  public void setPovinnost(boolean povinnost){
    nazevOKTextField.setPovinny(povinnost);
    panelPolozek.setPovinnost(povinnost);
  }

  /**
   * Metoda z rozhraní CiselnikListener
   * Jde-li o tentýž číselník, převezme jeho položky do seznamu
   */
  public void updateCiselnik(CiselnikOKbaseOne c){
    // Both headers must have a non-null programme number, because each is unboxed with intValue.
    // Only a code list with the same number replaces the items shown.
    if(c.getHlavicka().getPrgId().intValue()==ciselnik.getHlavicka().getPrgId().intValue()){
      panelPolozek.setData(c.getPolozky());
    }

  }

  /**
   * Passed on to the item panel, which holds the only editable table here.
   */
  public void stopEditaceTabulek() {
    panelPolozek.stopEditaceTabulek();
  }
}
