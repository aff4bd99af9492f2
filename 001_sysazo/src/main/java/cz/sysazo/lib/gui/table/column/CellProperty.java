package cz.sysazo.lib.gui.table.column;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

/**
 * Vlastnosti jednotlivé buňky sloupce (barvy, písmo, editovatelnost).
 * Hodnota null znamená, že se použije nastavení sloupce.
 */
public interface CellProperty {

  public Font getFont(ContextCellProperty context);

  public Font getFocusFont(ContextCellProperty context);

  public Font getSelectionFont(ContextCellProperty context);

  public Color getForeground(ContextCellProperty context);

  public Color getBackground(ContextCellProperty context);

  public Color getFocusForeground(ContextCellProperty context);

  public Color getFocusBackground(ContextCellProperty context);

  public Color getSelectionForeground(ContextCellProperty context);

  public Color getSelectionBackground(ContextCellProperty context);

  /**
   * Rámeček buňky s fokusem.
   */
  public Border getBorderSelection(ContextCellProperty context);

  /**
   * Zda je možné buňku editovat.
   */
  public boolean isCellEditable(ContextCellProperty context);
}
