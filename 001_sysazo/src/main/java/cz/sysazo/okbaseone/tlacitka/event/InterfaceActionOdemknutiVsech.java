/*
 * Listener contract with a single no-argument void callback, ActionOdemknutiVsech.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionOdemknutiVsech extends EventListener {
    public void ActionOdemknutiVsech();
}
