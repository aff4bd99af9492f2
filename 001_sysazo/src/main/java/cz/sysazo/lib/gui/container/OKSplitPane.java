package cz.sysazo.lib.gui.container;

import javax.swing.JSplitPane;

/**
 * Rozdělený kontejner hlavního okna (strom vlevo, plocha vpravo).
 */
public class OKSplitPane extends JSplitPane {

  public OKSplitPane() {
    super();
  }

}
