package cz.sysazo.okbaseone.lib;

import java.awt.Component;
import java.util.EventListener;

/**
 * Posluchac zmeny textu pole (napr. OKTextFieldDesetinneCislo pri setText a ztrate fokusu).
 */
public interface InterfaceZmenaListener extends EventListener {
  public void zmenaTextu(Component c);
}
