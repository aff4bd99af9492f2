/*
 * Listener type with one callback, ActionTisk, for the print action.
 */
package cz.sysazo.lib.gui.tlacitka.event;

import java.util.EventListener;

/**
 * Posluchač akce tisku.
 */
public interface InterfaceActionTiskni extends EventListener {

  public void ActionTisk();

}
