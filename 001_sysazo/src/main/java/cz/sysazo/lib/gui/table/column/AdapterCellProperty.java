/*
 * Implements every CellProperty method as a neutral default, so a subclass can override only the
 * styling or editability rule it needs. Each style getter returns null, which the CellProperty
 * contract treats as falling back to the column's own settings.
 */
package cz.sysazo.lib.gui.table.column;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

/**
 * Prázdná implementace CellProperty: nic nemění a buňku nechá editovat.
 * Potomci přepisují jen to, co potřebují.
 */
public class AdapterCellProperty implements CellProperty {

  public Font getFont(ContextCellProperty context) {
    return null;
  }

  public Font getFocusFont(ContextCellProperty context) {
    return null;
  }

  public Font getSelectionFont(ContextCellProperty context) {
    return null;
  }

  public Color getForeground(ContextCellProperty context) {
    return null;
  }

  public Color getBackground(ContextCellProperty context) {
    return null;
  }

  public Color getFocusForeground(ContextCellProperty context) {
    return null;
  }

  public Color getFocusBackground(ContextCellProperty context) {
    return null;
  }

  public Color getSelectionForeground(ContextCellProperty context) {
    return null;
  }

  public Color getSelectionBackground(ContextCellProperty context) {
    return null;
  }

  public Border getBorderSelection(ContextCellProperty context) {
    return null;
  }

  /**
   * Returning true means OKTableColumn.isCellEditable decides each row by the column's read-only
   * state alone.
   */
  public boolean isCellEditable(ContextCellProperty context) {
    return true;
  }
}
