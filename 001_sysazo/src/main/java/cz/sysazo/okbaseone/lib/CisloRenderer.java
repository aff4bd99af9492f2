package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.table.OKColumnRenderer;

import java.text.DecimalFormat;

import javax.swing.SwingConstants;

/**
 * Zobrazovací komponenta pro čísla v tabulce, zarovnaná doprava.
 * Bez zadaného počtu desetinných míst zobrazí číslo tak, jak je (celá čísla bez desetin).
 */
public class CisloRenderer extends OKColumnRenderer {
  protected DecimalFormat formatter;

  /**
   * Inicializuje renderer bez pevného počtu desetinných míst.
   */
  public CisloRenderer() {
    formatter=new DecimalFormat("###,###,###,###,##0.############");
    setHorizontalAlignment(SwingConstants.RIGHT);
  }

  /**
   * Inicializuje renderer pro zobrazení čísel na daný počet desetinných míst.
   * @param desetinnych int počet desetinných míst
   */
  public CisloRenderer(int desetinnych) {
    StringBuffer maska=new StringBuffer("###,###,###,###,##0");
    if (desetinnych>0) {
      maska.append('.');
      for (int i=0;i<desetinnych;i++)
        maska.append('0');
    }
    formatter=new DecimalFormat(maska.toString());
    setHorizontalAlignment(SwingConstants.RIGHT);
  }

  /**
   * Naplní komponentu zformátovanou hodnotou.
   * @param value Object hodnota
   */
  public void setValue(Object value) {
    if (value==null)
      setText("");
    else if (value instanceof Float)
      setText(formatter.format(new Double(value.toString())));
    else if (value instanceof Number)
      setText(formatter.format(value));
    else
      setText(value.toString());
  }
}
