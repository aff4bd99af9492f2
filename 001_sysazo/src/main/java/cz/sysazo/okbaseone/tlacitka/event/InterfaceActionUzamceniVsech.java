/*
 * Listener contract with a single no-argument void callback, ActionUzamceniVsech.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionUzamceniVsech extends EventListener {
    public void ActionUzamceniVsech();
}
