package cz.sysazo.lib.gui.event;

import java.util.EventListener;

/**
 * Posluchač akce zrušení (tlačítko Storno).
 */
public interface InterfaceActionCancel extends EventListener {

  public void ActionCancel();

}
