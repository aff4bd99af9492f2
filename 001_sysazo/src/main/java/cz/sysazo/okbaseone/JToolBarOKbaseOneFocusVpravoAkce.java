/*
 * Swing action that ignores its event and calls focusNasledujici on its JToolBarOKbaseOne, the
 * same call the downward action makes.
 */
package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class JToolBarOKbaseOneFocusVpravoAkce extends AbstractAction {
  final JToolBarOKbaseOne toolBar;

  public void actionPerformed(ActionEvent e) {
    toolBar.focusNasledujici();
  }

  JToolBarOKbaseOneFocusVpravoAkce(JToolBarOKbaseOne toolBar) {
    this.toolBar = toolBar;
  }
}
