package cz.sysazo.lib.gui.container;

import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Plocha hlavního okna pro vnitřní okna.
 */
public class OKDesktopPane extends JDesktopPane {

  private static Log log = LogFactory.getLog(OKDesktopPane.class);

  public OKDesktopPane() {
    super();
  }

  /**
   * Přenese okno do popředí a vybere ho jako aktivní.
   * @param frame vnitřní okno
   */
  public void setActiveFrame(JInternalFrame frame) {
    frame.moveToFront();
    try {
      frame.setSelected(true);
    } catch (PropertyVetoException e) {
      log.debug("Okno nelze aktivovat", e);
    }
  }

}
