package cz.sysazo.lib.gui.table;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Přístup k hodnotě jednoho sloupce v řádku tabulky (TableRow).
 * Sloupec, který nepřepíše setValueAt, hodnotu nezapisuje.
 */
public abstract class OKTableColumnData {

  /**
   * Vrátí hodnotu sloupce z řádku.
   * @param tableRow řádek tabulky
   * @return Object hodnota k zobrazení
   */
  public abstract Object getValueAt(TableRow tableRow);

  /**
   * Zapíše hodnotu z editoru do řádku.
   * @param tableRow řádek tabulky
   * @param value hodnota z editoru
   */
  public void setValueAt(TableRow tableRow, Object value) {
  }
}
