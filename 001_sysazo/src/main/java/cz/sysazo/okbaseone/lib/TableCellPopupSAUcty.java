package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.table.OKColumnEditor;
import cz.sysazo.okbaseone.data.UcetSA;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Buňka tabulky s účtem (syntetický a analytický) a výběrem z rozvrhu nebo předkontace.
 * Hodnota buňky je UcetSA.
 */
public class TableCellPopupSAUcty extends OKColumnEditor
     implements TableCellRenderer,TableCellEditor,InterfaceZmenaPopupListener {

  private OKTextFieldPopupSAUcty oKTextFieldPopup;

  /**
   * @param maDati boolean true - účet MD / false - účet DAL (strana předkontace)
   */
  public TableCellPopupSAUcty(boolean maDati) {
    oKTextFieldPopup=new OKTextFieldPopupSAUcty(maDati);
    oKTextFieldPopup.addZmenaPopupListener(this);
  }

  /**
   * Nastaví ID akce výběru (61 - rozvrh, 63 - rozvrh PS)
   * @param akce int
   */
  public void setAkce(int akce) {
    oKTextFieldPopup.setAkce(akce);
  }

  /**
   * Vrátí naposledy vybraný řádek rozvrhu (nebo předkontace) při editaci
   * @return Object
   */
  public Object getOdkaz() {
    return oKTextFieldPopup.getOdkaz();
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
    oKTextFieldPopup.setOdkaz(null);
    nastavUcet(value);
    return oKTextFieldPopup;
  }

  public Object getCellEditorValue () {
    return new UcetSA(oKTextFieldPopup.getSynteticky(),oKTextFieldPopup.getAnalyticky());
  }

  private void nastavUcet(Object value) {
    if (value instanceof UcetSA) {
      oKTextFieldPopup.setSynteticky(((UcetSA)value).getSynteticky());
      oKTextFieldPopup.setAnalyticky(((UcetSA)value).getAnalyticky());
    } else {
      oKTextFieldPopup.setSynteticky("");
      oKTextFieldPopup.setAnalyticky("");
    }
  }

  // udalosti

  /**
   * Po výběru z popupu se editace ukončí a výběr se zapíše do řádku
   * (až po naplnění polí, výběr přichází mimo vlákno GUI).
   */
  public void zmenaTextuPopup(Component c,Object data) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        stopCellEditing();
      }
    });
  }
}
