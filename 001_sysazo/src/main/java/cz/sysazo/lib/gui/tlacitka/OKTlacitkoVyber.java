package cz.sysazo.lib.gui.tlacitka;

import java.awt.Insets;

import javax.swing.Icon;

/**
 * Malé tlačítko "..." pro výběr hodnoty do pole; s ikonou je bez textu.
 */
public class OKTlacitkoVyber extends OKButton {

  public OKTlacitkoVyber() {
    setText("...");
    setMargin(new Insets(0, 0, 0, 0));
  }

  public void setIcon(Icon ikona) {
    super.setIcon(ikona);
    if (ikona != null) {
      setText(null);
    }
  }

}
