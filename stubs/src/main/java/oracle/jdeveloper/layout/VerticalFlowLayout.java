/**
 * Stand-in for oracle.jdeveloper.layout.VerticalFlowLayout from JDeveloper's
 * runtime (jdev-rt.jar), which no registry serves. Only the no-arg constructor
 * is used: it stacks the visible components from the top, one under another,
 * with gaps of 5 pixels, each stretched to the width of the container.
 */
package oracle.jdeveloper.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

public class VerticalFlowLayout extends FlowLayout {

  public VerticalFlowLayout() {
    super(FlowLayout.LEFT, 5, 5);
  }

  public Dimension preferredLayoutSize(Container target) {
    return velikost(target, true);
  }

  public Dimension minimumLayoutSize(Container target) {
    return velikost(target, false);
  }

  private Dimension velikost(Container target, boolean preferovana) {
    synchronized (target.getTreeLock()) {
      int sirka = 0;
      int vyska = 0;
      int pocet = 0;
      for (int i = 0; i < target.getComponentCount(); i++) {
        Component c = target.getComponent(i);
        if (c.isVisible()) {
          Dimension d = preferovana ? c.getPreferredSize() : c.getMinimumSize();
          sirka = Math.max(sirka, d.width);
          vyska += d.height;
          pocet++;
        }
      }
      if (pocet > 0) {
        vyska += (pocet - 1) * getVgap();
      }
      Insets insets = target.getInsets();
      return new Dimension(sirka + insets.left + insets.right + 2 * getHgap(),
                           vyska + insets.top + insets.bottom + 2 * getVgap());
    }
  }

  public void layoutContainer(Container target) {
    synchronized (target.getTreeLock()) {
      Insets insets = target.getInsets();
      int x = insets.left + getHgap();
      int y = insets.top + getVgap();
      int sirka = target.getWidth() - insets.left - insets.right - 2 * getHgap();
      for (int i = 0; i < target.getComponentCount(); i++) {
        Component c = target.getComponent(i);
        if (c.isVisible()) {
          int vyska = c.getPreferredSize().height;
          c.setBounds(x, y, sirka, vyska);
          y += vyska + getVgap();
        }
      }
    }
  }

}
