package cz.sysazo.okbaseone;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class JToolBarOKbaseOneClosure2 extends AbstractAction {
  final JToolBarOKbaseOne toolBar;

  public void actionPerformed(ActionEvent e) {
    toolBar.focusPredchazejici();
  }

  JToolBarOKbaseOneClosure2(JToolBarOKbaseOne toolBar) {
    this.toolBar = toolBar;
  }
}
