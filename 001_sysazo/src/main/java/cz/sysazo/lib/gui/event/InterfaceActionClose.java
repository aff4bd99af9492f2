package cz.sysazo.lib.gui.event;

import java.util.EventListener;

/**
 * Posluchač akce zavření (konec).
 */
public interface InterfaceActionClose extends EventListener {

  public void ActionClose();

}
