package cz.sysazo.lib.gui.window;

import javax.swing.JInternalFrame;

/**
 * Základní vnitřní okno (na ploše hlavního okna).
 */
public class OKInternalFrame extends JInternalFrame {

  public OKInternalFrame() {
    super();
  }

}
