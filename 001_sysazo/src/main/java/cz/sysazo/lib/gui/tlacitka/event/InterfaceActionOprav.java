package cz.sysazo.lib.gui.tlacitka.event;

import java.util.EventListener;

/**
 * Posluchač akce opravy záznamu.
 */
public interface InterfaceActionOprav extends EventListener {

  public void ActionOprav();

}
