package cz.sysazo.lib.gui.tlacitka;

import javax.swing.JButton;

/**
 * Základní tlačítko.
 */
public class OKButton extends JButton {

  public OKButton() {
    super();
  }

  /**
   * Zpřístupní nebo znepřístupní tlačítko.
   * @param p true - přístupné
   */
  public void setPristupny(boolean p) {
    setEnabled(p);
  }

}
