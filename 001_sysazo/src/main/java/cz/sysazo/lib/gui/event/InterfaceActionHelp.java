/*
 * Listener interface with a single help callback, ActionHelp.
 */
package cz.sysazo.lib.gui.event;

import java.util.EventListener;

/**
 * Posluchač akce nápovědy.
 */
public interface InterfaceActionHelp extends EventListener {

  public void ActionHelp();

}
