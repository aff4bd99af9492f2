/*
 * Radio button with no added behaviour; it does not implement OKComponent.
 */
package cz.sysazo.lib.gui.child;

import javax.swing.JRadioButton;

/**
 * Přepínač (radio button).
 */
public class OKRadioButton extends JRadioButton {

  public OKRadioButton() {
    super();
  }

}
