/*
 * Swing action that ignores its event and calls focusPredchazejici on the JToolBarOKbaseOne passed
 * to its constructor.
 */
package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class JToolBarOKbaseOneFocusNahoruAkce extends AbstractAction {
  final JToolBarOKbaseOne toolBar;

  public void actionPerformed(ActionEvent e) {
    toolBar.focusPredchazejici();
  }

  JToolBarOKbaseOneFocusNahoruAkce(JToolBarOKbaseOne toolBar) {
    this.toolBar = toolBar;
  }
}
