package cz.sysazo.okbaseone.panely;

import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * Záložky formulářů (položky, úhrady, adresy ...).
 */
public class OKTabbedPaneOKbaseOne extends JTabbedPane {

  public OKTabbedPaneOKbaseOne() {
    super();
  }

  /**
   * @return obsah vybrané záložky
   */
  public Component getVybranaZalozka() {
    return getSelectedComponent();
  }
}
