package cz.sysazo.lib.gui.tlacitka.event;

import java.util.EventListener;

/**
 * Posluchač akce zrušení záznamu.
 */
public interface InterfaceActionZrus extends EventListener {

  public void ActionZrus();

}
