package cz.sysazo.lib.gui.table;

import cz.sysazo.lib.gui.child.OKTextField;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Editor buňky tabulky nad libovolnou komponentou. Potomci převádějí hodnotu
 * do komponenty (setHodnota) a zpět (getHotnota).
 */
public class OKColumnEditor extends AbstractCellEditor implements TableCellEditor {

  /**
   * Komponenta editoru.
   */
  private Component editor = null;

  public OKColumnEditor() {
  }

  /**
   * @param editorComponent komponenta, ve které se hodnota edituje
   */
  public OKColumnEditor(Component editorComponent) {
    editor = editorComponent;
  }

  /**
   * Vrátí editovanou hodnotu z komponenty.
   * @param comp komponenta editoru
   * @return Object hodnota
   */
  public Object getHotnota(Component comp) {
    return null;
  }

  /**
   * Naplní komponentu editoru hodnotou buňky.
   * @param row číslo řádku
   * @param value hodnota buňky
   * @param comp komponenta editoru
   */
  public void setHodnota(int row, Object value, Component comp) {
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                               int row, int column) {
    setHodnota(row, value, editor);
    return editor;
  }

  public Object getCellEditorValue() {
    return getHotnota(editor);
  }

  /**
   * Vrátí editor pro sloupce s textovým polem.
   * @return OKColumnEditor
   */
  public static OKColumnEditor getOKColumnTextFieldEditor() {
    return new OKColumnEditor(new OKTextField()) {
      public Object getHotnota(Component comp) {
        return ((OKTextField) comp).getText();
      }

      public void setHodnota(int row, Object value, Component comp) {
        if (value != null) {
          ((OKTextField) comp).setText(value.toString());
        } else {
          ((OKTextField) comp).setText("");
        }
      }
    };
  }
}
