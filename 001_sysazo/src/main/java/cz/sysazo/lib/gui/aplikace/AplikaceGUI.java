package cz.sysazo.lib.gui.aplikace;

import java.awt.Frame;

/**
 * Základ GUI aplikace. Vytvořená aplikace se sama zapíše jako instance,
 * přes kterou se ostatní třídy dostanou k hlavnímu oknu.
 */
public abstract class AplikaceGUI {

  private static AplikaceGUI instance = null;

  public AplikaceGUI() {
    instance = this;
  }

  /**
   * Vrátí běžící aplikaci.
   * @return AplikaceGUI
   */
  public static AplikaceGUI getInstance() {
    return instance;
  }

  /**
   * Vrátí hlavní okno aplikace.
   * @return Frame
   */
  public abstract Frame getFrame();

}
