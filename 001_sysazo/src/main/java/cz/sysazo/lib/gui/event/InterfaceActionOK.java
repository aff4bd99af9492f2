package cz.sysazo.lib.gui.event;

import java.util.EventListener;

/**
 * Posluchač akce potvrzení (tlačítko OK).
 */
public interface InterfaceActionOK extends EventListener {

  public void ActionOK();

}
