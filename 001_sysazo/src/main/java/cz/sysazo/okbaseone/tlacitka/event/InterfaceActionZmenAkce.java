/*
 * Listener contract with a single no-argument void callback, ActionZmenAkce.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionZmenAkce extends EventListener {
    public void ActionZmenAkce();
}
