package cz.sysazo.okbaseone.lib;

import java.awt.Component;
import java.util.EventListener;

/**
 * Posluchac vyberu v popup poli (OKTextFieldPopup.nastavVyber), data jsou vybrany objekt.
 */
public interface InterfaceZmenaPopupListener extends EventListener {
  public void zmenaTextuPopup(Component c, Object data);
}
