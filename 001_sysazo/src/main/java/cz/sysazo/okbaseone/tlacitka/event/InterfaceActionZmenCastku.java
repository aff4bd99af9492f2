/*
 * Listener contract with a single no-argument void callback, ActionZmenCastku.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionZmenCastku extends EventListener {
    public void ActionZmenCastku();
}
