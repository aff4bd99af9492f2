package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.table.OKColumnRenderer;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Zobrazovací komponenta pro datum v tabulce ve formátu dd.MM.yyyy (jako OKTextFieldDatum).
 */
public class DatumRenderer extends OKColumnRenderer {
  private SimpleDateFormat formatter=new SimpleDateFormat("dd.MM.yyyy");

  public DatumRenderer() {
    setHorizontalAlignment(SwingConstants.RIGHT);
  }

  /**
   * Vrátí renderer pro sloupce s datem.
   * @return DefaultTableCellRenderer
   */
  public static DefaultTableCellRenderer getDatumRenderer() {
    return new DatumRenderer();
  }

  public void setValue(Object value) {
    if (value instanceof Date)
      setText(formatter.format((Date)value));
    else if (value==null)
      setText("");
    else
      setText(value.toString());
  }
}
