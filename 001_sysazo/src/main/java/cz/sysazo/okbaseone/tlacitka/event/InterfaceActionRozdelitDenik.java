/*
 * Listener contract with a single no-argument void callback, ActionRozdelDenik.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionRozdelitDenik extends EventListener {
    public void ActionRozdelDenik();
}
