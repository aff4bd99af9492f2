package cz.sysazo.lib.gui;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

/**
 * Stavový řádek: jednořádkové hlášení na neprůhledném podkladu.
 */
public class OKStatusBar extends JLabel {

  public OKStatusBar() {
    setOpaque(true);
    setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    setPreferredSize(new Dimension(22, 22));
  }

  /**
   * Zobrazí hlášení.
   * @param text text hlášení nebo null
   */
  public void setStatus(String text) {
    setText(text);
  }

}
