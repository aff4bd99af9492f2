/*
 * Listener contract with a single no-argument void callback, ActionZmenUcet.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionZmenUcet extends EventListener {
    public void ActionZmenUcet();
}
