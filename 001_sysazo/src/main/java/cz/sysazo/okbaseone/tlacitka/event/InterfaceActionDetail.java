/*
 * Listener contract with a single no-argument void callback, ActionDetail.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionDetail extends EventListener {
    public void ActionDetail();
}
