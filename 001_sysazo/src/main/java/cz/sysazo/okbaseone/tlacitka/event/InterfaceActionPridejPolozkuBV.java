/*
 * Listener contract with a single no-argument void callback, ActionPridejPolozkuBV.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionPridejPolozkuBV extends EventListener {
    public void ActionPridejPolozkuBV();
}
