/*
 * Listener contract with a single no-argument void callback, ActionSloucitDenik.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionSloucitDenik extends EventListener {
    public void ActionSloucitDenik();
}
