package cz.sysazo.lib.gui.window;

import cz.sysazo.lib.gui.OKFce;

import javax.swing.JFrame;

/**
 * Základní okno aplikace.
 */
public class OKFrame extends JFrame {

  public OKFrame() {
    super();
  }

  /**
   * Umístí okno doprostřed obrazovky.
   */
  public void centerWindow() {
    OKFce.setCenterLocation(this);
  }

}
