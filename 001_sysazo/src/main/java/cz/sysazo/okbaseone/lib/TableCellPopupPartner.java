/*
 * Table cell that shows a Partner by its name, with one OKTextFieldPopupPartner as both renderer
 * and editor; the field's change event commits the edit, and getCellEditorValue returns whatever
 * the field holds as its link.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.table.OKColumnEditor;
import cz.sysazo.okbaseone.data.Partner;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Buňka tabulky s partnerem a jeho výběrem ze seznamu partnerů. Hodnota buňky je Partner.
 */
public class TableCellPopupPartner extends OKColumnEditor
     implements TableCellRenderer,TableCellEditor,InterfaceZmenaPopupListener {

  private OKTextFieldPopupPartner oKTextFieldPopup=new OKTextFieldPopupPartner();

  public TableCellPopupPartner() {
    oKTextFieldPopup.addZmenaPopupListener(this);
  }

  public Component getTableCellRendererComponent(
   JTable table, Object value, boolean isSelected,
   boolean hasFocus, int row, int column) {
    nastavPartnera(value);
    return oKTextFieldPopup;
  }

  public Component getTableCellEditorComponent (
     JTable table, Object value, boolean isSelected,
     int row, int column) {
    nastavPartnera(value);
    return oKTextFieldPopup;
  }

  public Object getCellEditorValue () {
    return oKTextFieldPopup.getOdkaz();
  }

  /**
   * Any value is stored as the link, but only a Partner gets a caption; null or another type shows
   * empty text.
   */
  private void nastavPartnera(Object value) {
    oKTextFieldPopup.setOdkaz(value);
    if (value instanceof Partner)
      oKTextFieldPopup.setText(((Partner)value).getKmenoveUdaje().getNazev());
    else
      oKTextFieldPopup.setText("");
  }

  // udalosti

  public void zmenaTextuPopup(Component c,Object data) {
    // invokeLater lets the field finish its change before stopCellEditing reads getOdkaz.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        stopCellEditing();
      }
    });
  }
}
