package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.table.OKColumnEditor;
import cz.sysazo.lib.gui.table.OKTable;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowAdresa;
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
 * Buňka tabulky s adresou partnera řádku (TableRowID), výběr z adres tohoto partnera.
 * Hodnota buňky je TableRowAdresa nebo null.
 */
public class TableCellPopupAdresaPartnera extends OKColumnEditor
     implements TableCellRenderer,TableCellEditor,InterfaceZmenaPopupListener {

  private OKTextFieldPopup oKTextFieldPopup=new OKTextFieldPopup();
  private Partner partner=null;

  public TableCellPopupAdresaPartnera() {
    oKTextFieldPopup.addZmenaPopupListener(this);
    oKTextFieldPopup.popupTlacitko.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        zobrazAdresy();
      }
    });
  }

  public Component getTableCellRendererComponent(
   JTable table, Object value, boolean isSelected,
   boolean hasFocus, int row, int column) {
    nastavAdresu(value);
    return oKTextFieldPopup;
  }

  public Component getTableCellEditorComponent (
     JTable table, Object value, boolean isSelected,
     int row, int column) {
    OKTable oKTable=(OKTable)SwingUtilities.getAncestorOfClass(OKTable.class,table);
    partner=((TableRowID)oKTable.getTableData().getTableRow(row)).getPartner();
    nastavAdresu(value);
    return oKTextFieldPopup;
  }

  public Object getCellEditorValue () {
    return oKTextFieldPopup.getOdkaz();
  }

  private void nastavAdresu(Object value) {
    oKTextFieldPopup.setOdkaz(value);
    if (value instanceof TableRowAdresa)
      oKTextFieldPopup.setText(((TableRowAdresa)value).toTextField());
    else
      oKTextFieldPopup.setText("");
  }

  /**
   * Nabídne adresy partnera editovaného řádku
   */
  private void zobrazAdresy() {
    if (partner==null)
      return;
    JPopupMenu menu=new JPopupMenu();
    for (Iterator iter=partner.getAdresy().getIterator();iter.hasNext();) {
      final TableRowAdresa adresa=(TableRowAdresa)iter.next();
      JMenuItem polozka=new JMenuItem(adresa.toTextField());
      polozka.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          nastavAdresu(adresa);
          oKTextFieldPopup.nastavVyber(adresa);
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
