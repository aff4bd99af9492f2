/*
 * Table cell for choosing one item of the partner that belongs to the edited row. A single
 * OKTextFieldPopup serves as both renderer and editor. The editor call reads the partner from the
 * row, and the popup button then lists that partner's items from getPolozky, captioned by getText.
 * A pick writes the chosen item into the field, a change reported by the field ends editing, and
 * getCellEditorValue returns the item the field holds. Subclasses override getPolozky and getText
 * to list other items.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.table.OKColumnEditor;
import cz.sysazo.lib.obecne.data.TableData;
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
    // Requires the table to sit inside an OKTable and the row to be a TableRowID; otherwise the
    // null ancestor or the cast throws.
    OKTable oKTable=(OKTable)SwingUtilities.getAncestorOfClass(OKTable.class,table);
    // Partner is set only here and never by the renderer, so the popup lists the partner of the
    // row that was last edited.
    partner=((TableRowID)oKTable.getTableData().getTableRow(row)).getPartner();
    nastavAdresu(value);
    return oKTextFieldPopup;
  }

  public Object getCellEditorValue () {
    return oKTextFieldPopup.getOdkaz();
  }

  private void nastavAdresu(Object value) {
    oKTextFieldPopup.setOdkaz(value);
    String text=getText(value);
    // Values that getText can't caption, null or another type, show as an empty field while still
    // stored as the link.
    oKTextFieldPopup.setText(text==null ? "" : text);
  }

  /** Položky partnera, ze kterých se vybírá. */
  protected TableData getPolozky(Partner partner) {
    return partner.getAdresy();
  }

  /** Text položky v buňce, null pro jinou hodnotu. */
  protected String getText(Object value) {
    return value instanceof TableRowAdresa ? ((TableRowAdresa)value).toTextField() : null;
  }

  /**
   * Nabídne adresy partnera editovaného řádku
   */
  private void zobrazAdresy() {
    // With no partner, no edit has started yet, so the button does nothing.
    if (partner==null)
      return;
    JPopupMenu menu=new JPopupMenu();
    for (Iterator iter=getPolozky(partner).getIterator();iter.hasNext();) {
      final Object adresa=iter.next();
      JMenuItem polozka=new JMenuItem(getText(adresa));
      polozka.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          nastavAdresu(adresa);
          oKTextFieldPopup.nastavVyber(adresa);
        }
      });
      menu.add(polozka);
    }
    // y equals the button height, so the menu opens just below the button.
    menu.show(oKTextFieldPopup.popupTlacitko,0,oKTextFieldPopup.popupTlacitko.getHeight());
  }

  // udalosti

  public void zmenaTextuPopup(Component c,Object data) {
    // stopCellEditing is deferred with invokeLater, so it runs after the field has finished
    // handling the change and getCellEditorValue reads the new item.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        stopCellEditing();
      }
    });
  }
}
