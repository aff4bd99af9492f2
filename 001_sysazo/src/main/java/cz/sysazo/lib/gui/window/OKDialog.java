package cz.sysazo.lib.gui.window;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Základní dialog.
 */
public class OKDialog extends JDialog {

  /**
   * @param owner vlastník dialogu
   * @param title titulek
   * @param modal true - modální dialog
   */
  public OKDialog(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
  }

}
