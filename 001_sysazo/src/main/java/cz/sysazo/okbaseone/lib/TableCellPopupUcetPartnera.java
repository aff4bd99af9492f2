package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowBUcet;

/**
 * Buňka tabulky s bankovním účtem partnera řádku (TableRowID), výběr z účtů tohoto partnera.
 * Hodnota buňky je TableRowBUcet nebo null.
 */
public class TableCellPopupUcetPartnera extends TableCellPopupAdresaPartnera {

  protected TableData getPolozky(Partner partner) {
    return partner.getBUcty();
  }

  protected String getText(Object value) {
    return value instanceof TableRowBUcet ? ((TableRowBUcet)value).toTextField() : null;
  }
}
