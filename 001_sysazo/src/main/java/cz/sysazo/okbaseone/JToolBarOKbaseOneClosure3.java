package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class JToolBarOKbaseOneClosure3 extends AbstractAction {
  final JToolBarOKbaseOne toolBar;

  public void actionPerformed(ActionEvent e) {
    toolBar.focusNasledujici();
  }

  JToolBarOKbaseOneClosure3(JToolBarOKbaseOne toolBar) {
    this.toolBar = toolBar;
  }
}
