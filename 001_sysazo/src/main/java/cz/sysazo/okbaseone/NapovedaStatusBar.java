/*
 * Swing status bar in a lowered bevel border that shows one help message at a time, built as a
 * horizontal row of labels from an Object array such as the H_ arrays.
 */
package cz.sysazo.okbaseone;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class NapovedaStatusBar extends JPanel {
  private BoxLayout boxLayout = new BoxLayout(this, BoxLayout.X_AXIS);

  public NapovedaStatusBar() {
    jbInit();
  }

  private void jbInit() {
    this.setLayout(boxLayout);
    this.setSize(new Dimension(549, 22));
    this.setPreferredSize(new Dimension(22, 22));
    this.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
  }

  public void setStatus(Object[] newStatus) {
    // Clears the old labels first so each call replaces the message instead of appending to it.
    this.removeAll();
    for (int i = 0; i < newStatus.length; i++) {
      if (newStatus[i] instanceof String) {
        this.add(new JLabel((String)newStatus[i]));
      }
      else if (newStatus[i] instanceof Icon) {
        this.add(new JLabel("", (Icon)newStatus[i], JLabel.LEADING));
      }
    }
  }

}
