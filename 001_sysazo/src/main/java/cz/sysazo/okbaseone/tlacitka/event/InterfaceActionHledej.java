/*
 * Listener contract with a single no-argument void callback, ActionHledej.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionHledej extends EventListener {
    public void ActionHledej();
}
