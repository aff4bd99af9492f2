package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.table.OKColumnEditor;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.TableRowCKodPol;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Buňka tabulky s kombem OKComboOKbaseOne (renderer i editor). Do buňky vstupuje kód položky,
 * editor vrací vybranou položku (u editovatelného komba zapsaný text).
 */
public class TableCellOKComboOKbaseOne extends OKColumnEditor
     implements TableCellRenderer,TableCellEditor {

  private OKComboOKbaseOne oKCombo;

  /**
   * Konstruktor se stejnými parametry jako OKComboOKbaseOne
   * @param prgId int identifikace programu pro zadání nové hodnoty, -1 pokud žádný
   * @param polozky TableData položky komba
   * @param prazdnaPolozka boolean přidat prázdnou položku
   * @param uzivatelsky boolean přidat položku pro zadání nové hodnoty
   * @param editovatelny boolean editovatelné kombo
   */
  public TableCellOKComboOKbaseOne(int prgId,TableData polozky,boolean prazdnaPolozka,
                                   boolean uzivatelsky,boolean editovatelny) {
    oKCombo=new OKComboOKbaseOne(prgId,polozky,prazdnaPolozka,uzivatelsky,editovatelny);
    oKCombo.putClientProperty("JComboBox.isTableCellEditor",Boolean.TRUE);
    oKCombo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stopCellEditing();
      }
    });
  }

  public static TableCellOKComboOKbaseOne getMuzZenaTableCell(boolean prazdnaPolozka) {
    TableData data=new TableData();
    data.addTableRow(new TableRowCKodPol(-1,"M",1,"muž"));
    data.addTableRow(new TableRowCKodPol(-1,"Ž",2,"žena"));
    return new TableCellOKComboOKbaseOne(-1,data,prazdnaPolozka,false,false);
  }

  /**
   * Nastaví nové položky komba
   * @param polozky TableData
   */
  public void setData(TableData polozky) {
    oKCombo.setData(polozky);
  }

  /**
   * Přidá položku do komba
   * @param polozka Object
   */
  public void pridejPolozku(Object polozka) {
    oKCombo.addItem(polozka);
  }

  public Object getSelectedItem() {
    return oKCombo.getSelectedItem();
  }

  public void setSelectedItem(String kod) {
    oKCombo.setSelectedItem(kod);
  }

  public Component getTableCellRendererComponent(
   JTable table, Object value, boolean isSelected,
   boolean hasFocus, int row, int column) {
    oKCombo.setSelectedItem((value==null) ? null : value.toString());
    return oKCombo;
  }

  public Component getTableCellEditorComponent (
     JTable table, Object value, boolean isSelected,
     int row, int column) {
    oKCombo.setSelectedItem((value==null) ? null : value.toString());
    return oKCombo;
  }

  public Object getCellEditorValue () {
    return oKCombo.getSelectedItemOKbaseOne();
  }

  /**
   * Nezměněné kombo hodnotu do řádku nezapisuje (editace se zruší)
   * @return boolean
   */
  public boolean stopCellEditing() {
    if (!oKCombo.isZmeneny()) {
      cancelCellEditing();
      return true;
    }
    return super.stopCellEditing();
  }
}
