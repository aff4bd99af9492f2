/*
 * Listener contract with a single no-argument void callback, ActionKopie.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionKopie extends EventListener {
    public void ActionKopie();
}
