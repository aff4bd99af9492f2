/*
 * Swing action that ignores its event and calls focusNasledujici on the JToolBarOKbaseOne passed
 * to its constructor.
 */
package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class JToolBarOKbaseOneFocusDoluAkce extends AbstractAction {
  final JToolBarOKbaseOne toolBar;

  public void actionPerformed(ActionEvent e) {
    toolBar.focusNasledujici();
  }

  JToolBarOKbaseOneFocusDoluAkce(JToolBarOKbaseOne toolBar) {
    this.toolBar = toolBar;
  }
}
