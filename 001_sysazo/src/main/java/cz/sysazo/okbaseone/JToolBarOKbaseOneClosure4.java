package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class JToolBarOKbaseOneClosure4 extends AbstractAction {
  final JToolBarOKbaseOne toolBar;

  public void actionPerformed(ActionEvent e) {
    toolBar.focusNasledujici();
  }

  JToolBarOKbaseOneClosure4(JToolBarOKbaseOne toolBar) {
    this.toolBar = toolBar;
  }
}
