package cz.sysazo.lib.gui.tlacitka.event;

import java.util.EventListener;

/**
 * Posluchač akce nového záznamu.
 */
public interface InterfaceActionNovy extends EventListener {

  public void ActionNovy();

}
