package cz.sysazo.lib.gui.table;

import cz.sysazo.lib.gui.KonfiguraceGUI;
import cz.sysazo.lib.gui.table.column.CellProperty;
import cz.sysazo.lib.gui.table.column.ContextCellProperty;

import javax.swing.table.DefaultTableCellRenderer;

/**
 *  Renderer pro nastavení CelProperty
 */
public class OKColumnRenderer extends DefaultTableCellRenderer {

  /**
   * Vrátí renderer pro sloupce s datovým typem textového pole.
   * @return TableCellRenderer
   */
  public static DefaultTableCellRenderer getTextFieldRenderer() {
    return new OKColumnRenderer() {
      public void setValueAt(Object value) {
        setText((String) value);
      }
    };
  }

  /**
   * Vrátí renderer pro sloupce s datovým typem desetinné číslo.
   * @return TableCellRenderer
   */
  public static DefaultTableCellRenderer getDecimalRenderer() {
    return new DoubleRenderer();
  }

  /**
   * Vrátí renderer pro sloupce s datovým typem datum.
   * @return TableCellRenderer
   */
  public static DefaultTableCellRenderer getDatumRenderer() {
    return new DatumCellRenderer();
  }

  /**
   * Vrátí renderer pro sloupce s datovým typem datum.
   * @param newMaska String maska formátu datumu (d.M.yyyy).
   * @return TableCellRenderer
   * @see #getDatumRenderer()
   */
  public static DefaultTableCellRenderer getDatumRenderer(String newMaska) {
    return new DatumCellRenderer(newMaska);
  }

  /**
   * Vrátí renderer pro sloupce s hodnotou ano/ne.
   * @return TableCellRenderer
   */
  public static DefaultTableCellRenderer getAnoNeRenderer() {
    return new TextFieldAnoNe();
  }

  /**
   * Vrátí renderer pro sloupce s číselníkem
   * @param newCiselnik Identifikátor číselníku
   * @return TableCellRenderer
   */
  public static javax.swing.table.TableCellRenderer getCiselnikRenderer(String newCiselnik) {
    return new CiselnikRenderer(newCiselnik);
  }
  
  /**
   * Vrátí renderer pro číslo řádku
   * @return TableCellRenderer
   */
  public static javax.swing.table.TableCellRenderer getRowHeaderRenderer() {
    return new RowHeaderRenderer();
  }
  
  /**
   * Naplní komponentu hodnotou z record setu.
   * @param pTable Tabulka.
   * @param value  Hodnota.
   * @param isSelected True pokud je buňka vybraná.
   * @param hasFocus True pokud má buňka fokus.
   * @param row Číslo řádku.
   * @param column Číslo sloupce.
   */
  public java.awt.Component getTableCellRendererComponent(javax.swing.JTable pTable,
                                            Object value,
                                            boolean isSelected,
                                            boolean hasFocus,
                                            int row,
                                            int column) {
    super.getTableCellRendererComponent(pTable, value, isSelected, hasFocus, row, column);
    javax.swing.table.TableColumn tabcolumn = pTable.getColumnModel().getColumn(column);
    if (tabcolumn  instanceof OKTableColumn) {
      if (!isSelected && !hasFocus) {
        ((OKTableColumn) tabcolumn).isColumnPovinny();
        boolean jenCteni = ((OKTableColumn) tabcolumn).isColumnJenCteni();
        KonfiguraceGUI.getInstance().obarvi(this, ((OKTableColumn) tabcolumn).isColumnPovinny(), true, jenCteni);
      }
      promitniCellProperty((OKTableColumn) tabcolumn, isSelected, hasFocus, row);
    }
    return this;
  }
  
  /**
   * Promítne nastavení CellProperty do komponenty.
   * @param column OKTableColumn
   * @param isSelected True pokud je buňka vybraná.
   * @param hasFocus True pokud má buňka fokus.
   * @param row Číslo řádku.
   */
  private void promitniCellProperty(OKTableColumn column, boolean isSelected, boolean hasFocus, int row) {
    if (column.isCellProperty()) {
      CellProperty property = column.getCellProperty();
      ContextCellProperty context = new ContextCellProperty(column, row);
      if (hasFocus) {
        promitniProperty(property.getFocusFont(context), property.getBorderSelection(context), 
                               property.getFocusForeground(context), property.getFocusBackground(context));
      } else if (isSelected) {
        promitniProperty(property.getSelectionFont(context), noFocusBorder, 
                               property.getSelectionForeground(context), property.getSelectionBackground(context));
      } else {
        promitniProperty(property.getFont(context), noFocusBorder, 
                               property.getForeground(context), property.getBackground(context));
      }
    }
  }
  
  /**
   * Promítne nastavení CellProperty do komponenty.
   * @param newFont Font komponenty.
   * @param newBorder Rámeček komponenty.
   * @param newForeground Barva popisku komponenty.
   * @param newBackground Barva pozadí komponenty.
   */  
  private void promitniProperty(java.awt.Font newFont, javax.swing.border.Border newBorder, 
                                                java.awt.Color newForeground, java.awt.Color newBackground) {
    if (newFont != null) setFont(newFont);
    if (newBorder != null) setBorder(newBorder);
    if (newForeground != null) setForeground(newForeground);
    if (newBackground != null) setBackground(newBackground);
  }

}
