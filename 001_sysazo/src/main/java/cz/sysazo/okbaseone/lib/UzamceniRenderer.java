package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.table.OKColumnRenderer;
import cz.sysazo.okbaseone.Ikony;

import javax.swing.SwingConstants;

/**
 * Zobrazovací komponenta pro uzamčení dokladu: hodnota "N" ukáže odemčený zámek,
 * jiná hodnota zamčený, prázdná hodnota nic.
 */
public class UzamceniRenderer extends OKColumnRenderer {

  public UzamceniRenderer() {
    setHorizontalAlignment(SwingConstants.CENTER);
  }

  public void setValue(Object value) {
    setText("");
    if (value==null)
      setIcon(null);
    else if ("N".equalsIgnoreCase(value.toString()))
      setIcon(Ikony.I_ODEMCENI);
    else
      setIcon(Ikony.I_UZAMCENI);
  }
}
