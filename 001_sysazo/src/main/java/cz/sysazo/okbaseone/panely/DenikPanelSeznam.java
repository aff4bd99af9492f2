/*
 * Builds and drives the editable table of journal rows for one document, tied to a header panel
 * held in hlava. Each getS… method creates one column whose anonymous or separate
 * OKTableColumnData reads a field of a TableRowDenik and, on edit, validates the input, writes the
 * row, calls editaceRadku and, for amounts, pushes fresh totals into the header. Totals are
 * rebuilt by summing every row, and the CZK amount of a foreign-currency row is its foreign amount
 * times the header's rate. The two listener callbacks keep the combo data for the pre-posting and
 * action columns current, and pre-posting codes are resolved against dataPredkontace on the MD or
 * DAL side chosen by data.isPrijaty().
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.table.OKColumnEditor;
import cz.sysazo.lib.gui.table.OKMultiLineHeaderRenderer;
import cz.sysazo.lib.gui.table.OKTableColumn;
import cz.sysazo.lib.gui.table.OKTableColumnData;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDenikView;
import cz.sysazo.okbaseone.lib.MenaRenderer;
import cz.sysazo.okbaseone.lib.OKColumnEditorOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.TableCellOKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.TableCellPopupSAUcty;
import cz.sysazo.okbaseone.panely.listenery.CPredkontaceListener;
import cz.sysazo.okbaseone.panely.listenery.CiselnikListener;

import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Implements both listener interfaces so that catalogue changes reach this panel's combo renderers
 * and editors.
 */
public class DenikPanelSeznam extends OKPanelSeznam implements CPredkontaceListener, CiselnikListener {

  private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.DenikPanelSeznam");
  /**
   * Document whose journal is shown. isPrijaty() picks which account side the pre-posting column
   * reads and writes, and isVCiziMene() decides whether changing Akce 1 asks for confirmation. The
   * three-argument constructor replaces this default instance.
   */
  public DokladDenik data = new DokladDenik();
  /**
   * Header panel that receives the recomputed totals and supplies the exchange rate and the
   * document text. It stays null unless the three-argument constructor is used, yet the text,
   * amount and total code all use it.
   */
  protected DokladPanel hlava = null;

  // Formulařové prvky
  protected TableCellOKComboOKbaseOne predkontaceRenderer = new TableCellOKComboOKbaseOne(-103,null,false,true,false);
  /**
   * Renderer and editor are separate combo instances built with the same arguments, so any change
   * to the offered items must be applied to both, as updateCPredkontace does.
   */
  protected TableCellOKComboOKbaseOne predkontaceEditor = new TableCellOKComboOKbaseOne(-103,null,false,true,false);
  /**
   * Pre-posting entries searched by getPredkontaceMD and getPredkontaceDAL. It starts empty, and
   * then every lookup returns null and the column shows the joined account codes instead.
   */
  protected TableData dataPredkontace = new TableData();

  /**
   * Combos for both action columns. Each is filled from catalogue 1 in the two-argument
   * constructor and refilled by updateCiselnik when that catalogue changes.
   */
  protected TableCellOKComboOKbaseOne akce1Renderer = new TableCellOKComboOKbaseOne(1,null,true,true,false);
  protected TableCellOKComboOKbaseOne akce1Editor = new TableCellOKComboOKbaseOne(1,null,true,true,false);
  protected TableCellOKComboOKbaseOne akce2Renderer = new TableCellOKComboOKbaseOne(1,null,true,true,false);
  protected TableCellOKComboOKbaseOne akce2Editor = new TableCellOKComboOKbaseOne(1,null,true,true,false);

  /**Construct the panel*/
  public DenikPanelSeznam() {
    jbInit();
  }

  /**Construct the panel*/
  public DenikPanelSeznam(OKInternalFrameOKbaseOne frame, TableData _data) {
    super(frame,_data);
    // Each of the four action combos gets the item list of catalogue 1. The no-argument
    // constructor skips this step and leaves them without data.
    akce1Editor.setData(GlobalniData.getCiselnik(1).getPolozky());
    akce1Renderer.setData(GlobalniData.getCiselnik(1).getPolozky());
    akce2Editor.setData(GlobalniData.getCiselnik(1).getPolozky());
    akce2Renderer.setData(GlobalniData.getCiselnik(1).getPolozky());
    jbInit();
  }

  /**Construct the panel*/
  public DenikPanelSeznam(OKInternalFrameOKbaseOne frame, DokladPanel _hlava, DokladDenik _data) {
    // Delegates to the two-argument constructor with the document's journal rows, then replaces
    // the default data and sets the header. jbInit therefore runs once in the delegated
    // constructor and again below.
    this(frame,_data.getDenik());
    data = _data;
    hlava = _hlava;
    jbInit();
  }

  /**
   * The body is empty. It runs in every constructor and twice in the three-argument chain, so
   * anything added here must tolerate repeated calls.
   */
  private void jbInit() {
  }

  /**
   * Sloupec pro název položky deníku
   */
  protected OKTableColumn getSText(int cislo) {
    // Non-empty text is stored on the row. When the header text field is still empty and getStav()
    // is not 4, the text is also copied there, so the first row text typed becomes the document
    // text. Empty or null input clears the row text, and editaceRadku runs in both cases.
    OKTableColumn sloupec = new OKTableColumn(cislo,"Text",200,new OKTableColumnData(){
      public Object getValueAt(TableRow tableRow){
        return ((TableRowDenik)tableRow).getText();
      }
      public void setValueAt(TableRow tableRow, Object value){
        if((value != null)&&(!"".equals(value.toString()))) {
          ((TableRowDenik)tableRow).setText(value.toString());
          // Pokud je textové pole dokladu prázdné, vezmi zadaný text řádku
          if(("".equals(hlava.getTextField().getText()))&&(getStav() != 4)) hlava.getTextField().setText(value.toString());
        } else {
          ((TableRowDenik)tableRow).setText(null);
        }
        editaceRadku(tableRow);
      }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Text položky deníku");
    // When getStav() is not 4, the editor is built with the argument 64. Otherwise the generic
    // library text field editor is used.
    if(getStav() != 4) sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditor(64));
    else sloupec.setCellEditor(OKColumnEditor.getOKColumnTextFieldEditor());
    return sloupec;
  }

  /**
   * Sloupec pro částku v cizí měně (pro cizoměnové doklady)
   */
  protected OKTableColumn getSCastkaCM(int cislo) {
    // A valid entry stores the foreign amount and marks the row edited. If the header rate parses
    // as a number, it also sets the CZK amount to amount times rate: 100 at a rate of 25.5 gives
    // 2550.0. With an unparsable rate the CZK amount keeps its old value. Input that fails
    // isDouble or isCisloXteckaY with limits 9 and 2 only shows an error and leaves the row
    // untouched.
    OKTableColumn sloupec = new OKTableColumn(cislo,"Částka v cizí měně",100,new OKTableColumnData(){
      public Object getValueAt(TableRow tableRow){
        return ((TableRowDenik)tableRow).getCastkaCM();
      }
      public void setValueAt(TableRow tableRow, Object value){
        if((value != null)&&(!"".equals(value.toString()))) {
          if(OKFceOKbaseOne.isDouble(value.toString()) && OKFceOKbaseOne.isCisloXteckaY(value.toString(),9,2)) {
            ((TableRowDenik)tableRow).setCastkaCM(new Double(value.toString()));
            editaceRadku(tableRow);
            if(OKFceOKbaseOne.isDouble(hlava.getKurzFieldValue())) {
              ((TableRowDenik)tableRow).setCastka(new Double(new Double(value.toString()).doubleValue()*new Double(hlava.getKurzFieldValue()).doubleValue()));
            }
            repaint();
            // prepoctiCastkuCM refreshes the foreign total and then the CZK total, so both header
            // sums follow the new row values.
            prepoctiCastkuCM();
          } else {
            OKFceOKbaseOne.getSpatneZadani(hlava, "Částka v CM musí být číslo nebo jste zadali moc velké číslo");
          }
        } else {
          ((TableRowDenik)tableRow).setCastkaCM(null);
          editaceRadku(tableRow);
          prepoctiCastkuCM();
        }
      }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Částka v cizí měně");
    sloupec.setCellRenderer(new MenaRenderer());
    sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
    return sloupec;
  }

  /**
   * Sloupec pro částku v CZK
   */
  protected OKTableColumn getSCastka(int cislo) {
    // Uses the same validation as the foreign-currency column, but writes only the CZK amount and
    // recomputes only the CZK total. The row's foreign amount is not touched.
    OKTableColumn sloupec = new OKTableColumn(cislo,"Částka",100,new OKTableColumnData(){
      public Object getValueAt(TableRow tableRow){
        return ((TableRowDenik)tableRow).getCastka();
      }
      public void setValueAt(TableRow tableRow, Object value){
        if((value != null)&&(!"".equals(value.toString()))) {
          if(OKFceOKbaseOne.isDouble(value.toString()) && OKFceOKbaseOne.isCisloXteckaY(value.toString(),9,2)) {
            ((TableRowDenik)tableRow).setCastka(new Double(value.toString()));
            editaceRadku(tableRow);
            prepoctiCastku();
          } else {
            OKFceOKbaseOne.getSpatneZadani(hlava, "Částka musí být číslo nebo jste zadali moc velké číslo");
          }
        } else {
          ((TableRowDenik)tableRow).setCastka(null);
          editaceRadku(tableRow);
          prepoctiCastku();
        }
      }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Částka v CZK");
    sloupec.setCellRenderer(new MenaRenderer());
    sloupec.setCellEditor(OKColumnEditorOKbaseOne.getOKColumnTextFieldEditorMena());
    return sloupec;
  }

  /**
   * Sloupec pro předkontaci účtování
   */
  protected OKTableColumn getSPredkontace(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo,"Předkontace",150,new OKTableColumnData(){
      public Object getValueAt(TableRow tableRow){
        String usm = ((TableRowDenik)tableRow).getUsm();
        String uam = ((TableRowDenik)tableRow).getUam();
        String usd = ((TableRowDenik)tableRow).getUsd();
        String uad = ((TableRowDenik)tableRow).getUad();
        // When isPrijaty() is true, the code is looked up from the MD accounts, otherwise from the
        // DAL accounts. With no matching entry, a throwaway entry is built whose code is synthetic
        // plus analytic (321 and 100 give 321100). If either part is null, its code is left unset.
        if(data.isPrijaty()) {
          TableRowCPredkontace pr = getPredkontaceMD(usm,uam);
          if(pr == null) {
            pr = new TableRowCPredkontace();
            if((usm != null)&&(uam != null)) {
              pr.setKod(usm+uam);
            }
          }
          return pr.getKod();
        } else {
          TableRowCPredkontace pr = getPredkontaceDAL(usd,uad);
          if(pr == null) {
            pr = new TableRowCPredkontace();
            if((usd != null)&&(uad != null)) {
              pr.setKod(usd+uad);
            }
          }
          return pr.getKod();
        }
      }
      public void setValueAt(TableRow tableRow, Object value){
        // A chosen entry copies its accounts for the active side, both action codes and its own
        // code; for that last step the row must also be a TableRowDenikView. Any other value,
        // including null or typed text, clears the same fields.
        if(value instanceof TableRowCPredkontace) {
          TableRowCPredkontace pred = (TableRowCPredkontace)value;
          if(data.isPrijaty()) {
            ((TableRowDenik)tableRow).setUsm(pred.getUsm());
            ((TableRowDenik)tableRow).setUam(pred.getUam());
          } else {
            ((TableRowDenik)tableRow).setUsd(pred.getUsd());
            ((TableRowDenik)tableRow).setUad(pred.getUad());
          }
          ((TableRowDenik)tableRow).setAkce(pred.getAkce());
          ((TableRowDenik)tableRow).setAkcePom(pred.getAkcePom());
          ((TableRowDenikView)tableRow).setPredkontace(pred.getKod());
        } else {
          if(data.isPrijaty()) {
            ((TableRowDenik)tableRow).setUsm(null);
            ((TableRowDenik)tableRow).setUam(null);
          } else {
            ((TableRowDenik)tableRow).setUsd(null);
            ((TableRowDenik)tableRow).setUad(null);
          }
          ((TableRowDenik)tableRow).setAkce(null);
          ((TableRowDenik)tableRow).setAkcePom(null);
          ((TableRowDenikView)tableRow).setPredkontace(null);
        }
        editaceRadku(tableRow);
      }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Předkontace rozúčtování položek");
    sloupec.setCellRenderer(predkontaceRenderer);
    sloupec.setCellEditor(predkontaceEditor);
    return sloupec;
  }

  /**
   * Sloupec pro účet MD
   */
  protected OKTableColumn getSUcetMD(int cislo,String nazev,String toolTip) {
    // Value handling lives in DenikPanelSeznamSloupecUcetMD, which is given this panel. The popup
    // editor is always set, but the matching renderer only when getStav() is not 3.
    OKTableColumn sloupec = new OKTableColumn(cislo,nazev,100,new DenikPanelSeznamSloupecUcetMD(this));
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText(toolTip);
    sloupec.setCellEditor(new TableCellPopupSAUcty(true));
    if(getStav() != 3) sloupec.setCellRenderer(new TableCellPopupSAUcty(true));
    return sloupec;
  }

  /**
   * Sloupec pro účet MD syntetický
   */
  protected OKTableColumn getSUcetMDS(int cislo) {
    // The synthetic and analytic MD columns set neither an editor nor a renderer in this method.
    OKTableColumn sloupec = new OKTableColumn(cislo,"MD\nsynt.",40,new DenikPanelSeznamSloupecUcetMDSynteticky(this));
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("MD syntetický účet");
    return sloupec;
  }

  /**
   * Sloupec pro účet MD analytický
   */
  protected OKTableColumn getSUcetMDA(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo,"MD\nanal.",40,new DenikPanelSeznamSloupecUcetMDAnalyticky(this));
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("MD analytický účet");
    return sloupec;
  }

  /**
   * Sloupec pro účet DAL
   */
  protected OKTableColumn getSUcetDAL(int cislo,String nazev,String toolTip) {
    // Mirror of getSUcetMD for the DAL side, with the popup editor and renderer built with false
    // instead of true.
    OKTableColumn sloupec = new OKTableColumn(cislo,nazev,100,new DenikPanelSeznamSloupecUcetDAL(this));
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText(toolTip);
    sloupec.setCellEditor(new TableCellPopupSAUcty(false));
    if(getStav() != 3) sloupec.setCellRenderer(new TableCellPopupSAUcty(false));
    return sloupec;
  }

  /**
   * Sloupec pro účet DAL syntetický
   */
  protected OKTableColumn getSUcetDALS(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo,"DAL\nsynt.",40,new DenikPanelSeznamSloupecUcetDALSynteticky(this));
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("DAL syntetický účet");
    return sloupec;
  }

  /**
   * Sloupec pro účet DAL analytický
   */
  protected OKTableColumn getSUcetDALA(int cislo) {
    // Unlike the other account columns, this one is defined inline and supplies only getValueAt.
    OKTableColumn sloupec = new OKTableColumn(cislo,"DAL\nanal.",40,new OKTableColumnData(){
      public Object getValueAt(TableRow tableRow){
        return ((TableRowDenik)tableRow).getUad();
      }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("DAL analytický účet");
    return sloupec;
  }

  /**
   * Sloupec první akce
   */
  protected OKTableColumn getSAkce1(int cislo) {
    OKTableColumn sloupec = new OKTableColumn(cislo,"Akce 1",80,new OKTableColumnData(){
      public Object getValueAt(TableRow tableRow){
        return ((TableRowDenik)tableRow).getAkce();
      }
      public void setValueAt(TableRow tableRow, Object value){
        // When getStav() is 2 and the document is in a foreign currency, the user must confirm
        // first; answering no leaves the row unchanged and skips editaceRadku. In every other case
        // the edit goes straight through.
        if(getStav() == 2) {
          // U cizoměnového dokladu se změna akce nejprve potvrdí dotazem
          if((!data.isVCiziMene())||((data.isVCiziMene())&&(OKFceOKbaseOne.isDotazANO_NE(getThis(),"Akce u kurzových rozdílů, které mohou být účtovány k tomuto dokladu, nebude změněna.\nPřejete si pokračovat?","Upozornění")))) {
            if((value != null)&&(!"".equals(value.toString()))) {
              // Only a TableRowCKodPol sets the action, using its user code. Any other non-empty
              // value keeps the previous action while the row is still marked edited.
              if(value instanceof TableRowCKodPol) ((TableRowDenik)tableRow).setAkce(((TableRowCKodPol)value).getUzivKod());
            } else {
              ((TableRowDenik)tableRow).setAkce(null);
            }
            editaceRadku(tableRow);
          }
        } else {
          if((value != null)&&(!"".equals(value.toString()))) {
            if(value instanceof TableRowCKodPol) ((TableRowDenik)tableRow).setAkce(((TableRowCKodPol)value).getUzivKod());
          } else {
            ((TableRowDenik)tableRow).setAkce(null);
          }
          editaceRadku(tableRow);
        }
      }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Kód akce, na kterou je účtováno");
    // As with the account columns, the combo renderer is installed only when getStav() is not 3,
    // while the editor is always set.
    if(getStav() != 3) sloupec.setCellRenderer(akce1Renderer);
    sloupec.setCellEditor(akce1Editor);
    return sloupec;
  }

  /**
   * Sloupec druhé akce
   */
  protected OKTableColumn getSAkce2(int cislo) {
    // Edits the auxiliary action by the same rules as Akce 1, but never asks for confirmation.
    OKTableColumn sloupec = new OKTableColumn(cislo,"Akce 2",80,new OKTableColumnData(){
      public Object getValueAt(TableRow tableRow){
        return ((TableRowDenik)tableRow).getAkcePom();
      }
      public void setValueAt(TableRow tableRow, Object value){
        if((value != null)&&(!"".equals(value.toString()))) {
          if(value instanceof TableRowCKodPol) ((TableRowDenik)tableRow).setAkcePom(((TableRowCKodPol)value).getUzivKod());
        } else {
          ((TableRowDenik)tableRow).setAkcePom(null);
        }
        editaceRadku(tableRow);
      }
    });
    ((OKMultiLineHeaderRenderer)sloupec.getHeaderRenderer()).setToolTipText("Pomocný kód akce, na kterou je účtováno");
    if(getStav() != 3) sloupec.setCellRenderer(akce2Renderer);
    sloupec.setCellEditor(akce2Editor);
    return sloupec;
  }



  /**
   *Přepočítá sumu částky dokladu
   */
  public void prepoctiCastku() {
    // Rows with no CZK amount count as zero, and an empty table sets the header total to 0.0. For
    // example, rows of 100.0, null and 50.5 give 150.5.
    double suma = 0.00;
    TableData td = oKTable.getTableData();
    Iterator iter = td.getIterator();
    while(iter.hasNext()) {
      TableRowDenik tr = (TableRowDenik)iter.next();
      if(tr.getCastka() != null) suma += tr.getCastka().doubleValue();
    }
    hlava.setCastka(new Double(suma));
  }

  /**
   *Přepočítá sumu částky v cizí měně a poté sumu částky dokladu
   */
  public void prepoctiCastkuCM() {
    // Sums the foreign amounts the same way, then always recomputes the CZK total as well.
    double suma = 0.00;
    TableData td = oKTable.getTableData();
    Iterator iter = td.getIterator();
    while(iter.hasNext()) {
      TableRowDenik tr = (TableRowDenik)iter.next();
      if(tr.getCastkaCM() != null) suma += tr.getCastkaCM().doubleValue();
    }
    hlava.setCastkaCM(new Double(suma));
    prepoctiCastku();
  }

  /**
   * Rebuilds the CZK amount of every row that has a foreign amount from the header rate, marks
   * each changed row as modified, repaints, and refreshes both totals. If the rate does not parse,
   * no row changes, but the totals are still recomputed.
   */
  public void prepoctiCastkyDeniku() {
    TableData td = oKTable.getTableData();
    Iterator iter = td.getIterator();
    while(iter.hasNext()) {
      TableRowDenik tr = (TableRowDenik)iter.next();
      if((tr.getCastkaCM() != null)&&(OKFceOKbaseOne.isDouble(hlava.getKurzFieldValue()))) {
        tr.setCastka(new Double(tr.getCastkaCM().doubleValue()*new Double(hlava.getKurzFieldValue()).doubleValue()));
        tr.setOpraveno();
      }
    }
    oKTable.repaintTable();
    prepoctiCastku();
    prepoctiCastkuCM();
  }

  /**
   * Je vyvolána, pokud dojde k přidání nebo změně číselníku předkontací
   * @param akce Konstanta rozlišující událost, zda se popedla aktualizace nebo změna
   * @param _data data jednoho radku
   */
  public void updateCPredkontace(int akce,TableRowCPredkontace _data) {
    // Only event code 153 is handled, by appending the entry to both combos. This method ignores
    // every other code.
    if(akce == 153) {
      predkontaceEditor.pridejPolozku(_data);
      predkontaceRenderer.pridejPolozku(_data);
    }
  }

  /**
   * Je vyvolána, pokud dojde ke změně číselníku (ne předkontací)
   * @param c Číselník, který byl aktualizován
   */
  public void updateCiselnik(CiselnikOKbaseOne c) {
    // Only the catalogue with program id 1, the one that feeds the action combos, is applied. Its
    // whole item list replaces the previous data in all four combos.
    if(c.getHlavicka().getPrgId().intValue() == 1) {
      akce1Editor.setData(c.getPolozky());
      akce2Editor.setData(c.getPolozky());
      akce1Renderer.setData(c.getPolozky());
      akce2Renderer.setData(c.getPolozky());
    }
  }

  /**
   * Vrátí předkontaci k zadanému syntetickému a analytickému účtu MD
   * @param synt MD účet
   * @param anal MD analytické účtování
   * @return TableRowCPredkontace
   */
  final TableRowCPredkontace getPredkontaceMD(String synt, String anal) {
    // Returns null when either code is null or nothing matches. Otherwise it returns the first
    // entry, in table order, whose MD synthetic and analytic accounts both equal the arguments,
    // found by a linear scan.
    if((synt == null)||(anal == null)) return null;
    if(dataPredkontace != null) {
      Iterator iter = dataPredkontace.getIterator();
      while(iter.hasNext()) {
        TableRowCPredkontace radek = (TableRowCPredkontace)iter.next();
        if((synt.equals(radek.getUsm()))&&(anal.equals(radek.getUam()))) return radek;
      }
    }
    return null;
  }

  /**
   * Vrátí předkontaci k zadanému syntetickému a analytickému účtu DAL
   * @param synt DAL účet
   * @param anal DAL analytické účtování
   * @return TableRowCPredkontace
   */
  final TableRowCPredkontace getPredkontaceDAL(String synt, String anal) {
    // Same first-match scan as getPredkontaceMD, but compared against the DAL accounts.
    if((synt == null)||(anal == null)) return null;
    if(dataPredkontace != null) {
      Iterator iter = dataPredkontace.getIterator();
      while(iter.hasNext()) {
        TableRowCPredkontace radek = (TableRowCPredkontace)iter.next();
        if((synt.equals(radek.getUsd()))&&(anal.equals(radek.getUad()))) return radek;
      }
    }
    return null;
  }

}
