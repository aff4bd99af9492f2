package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.table.OKColumnEditor;
import cz.sysazo.lib.gui.table.OKTable;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowID;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Buňka tabulky s bankovním účtem partnera řádku (TableRowID), výběr z účtů tohoto partnera.
 * Hodnota buňky je TableRowBUcet nebo null.
 */
public class TableCellPopupUcetPartnera extends OKColumnEditor
     implements TableCellRenderer,TableCellEditor,InterfaceZmenaPopupListener {

  private OKTextFieldPopup oKTextFieldPopup=new OKTextFieldPopup();
  private Partner partner=null;

  public TableCellPopupUcetPartnera() {
    oKTextFieldPopup.addZmenaPopupListener(this);
    oKTextFieldPopup.popupTlacitko.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        zobrazUcty();
      }
    });
  }

  public Component getTableCellRendererComponent(
   JTable table, Object value, boolean isSelected,
   boolean hasFocus, int row, int column) {
    nastavUcet(value);
    return oKTextFieldPopup;
  }

  public Component getTableCellEditorComponent (
     JTable table, Object value, boolean isSelected,
     int row, int column) {
    OKTable oKTable=(OKTable)SwingUtilities.getAncestorOfClass(OKTable.class,table);
    partner=((TableRowID)oKTable.getTableData().getTableRow(row)).getPartner();
    nastavUcet(value);
    return oKTextFieldPopup;
  }

  public Object getCellEditorValue () {
    return oKTextFieldPopup.getOdkaz();
  }

  private void nastavUcet(Object value) {
    oKTextFieldPopup.setOdkaz(value);
    if (value instanceof TableRowBUcet)
      oKTextFieldPopup.setText(((TableRowBUcet)value).toTextField());
    else
      oKTextFieldPopup.setText("");
  }

  /**
   * Nabídne účty partnera editovaného řádku
   */
  private void zobrazUcty() {
    if (partner==null)
      return;
    JPopupMenu menu=new JPopupMenu();
    for (Iterator iter=partner.getBUcty().getIterator();iter.hasNext();) {
      final TableRowBUcet ucet=(TableRowBUcet)iter.next();
      JMenuItem polozka=new JMenuItem(ucet.toTextField());
      polozka.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          nastavUcet(ucet);
          oKTextFieldPopup.nastavVyber(ucet);
        }
      });
      menu.add(polozka);
    }
    menu.show(oKTextFieldPopup.popupTlacitko,0,oKTextFieldPopup.popupTlacitko.getHeight());
  }

  // udalosti

  public void zmenaTextuPopup(Component c,Object data) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        stopCellEditing();
      }
    });
  }
}
