/*
 * Listener contract with a single no-argument void callback, ActionOdemknuti.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionOdemknuti extends EventListener {
    public void ActionOdemknuti();
}
