package cz.sysazo.lib.gui.table.column;

import cz.sysazo.lib.gui.table.OKTableColumn;

/**
 * Kontext buňky předávaný CellProperty: sloupec a číslo řádku.
 */
public class ContextCellProperty {

  private OKTableColumn parent;

  private int row;

  public ContextCellProperty(OKTableColumn column, int row) {
    this.parent = column;
    this.row = row;
  }

  /**
   * Sloupec, ve kterém buňka leží.
   * @return OKTableColumn
   */
  public OKTableColumn getParent() {
    return parent;
  }

  /**
   * Číslo řádku buňky.
   * @return int
   */
  public int getRow() {
    return row;
  }
}
