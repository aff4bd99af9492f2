/*
 * Listener pairing the void ActionZpet callback with boolean query povolZpet.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionZpet extends EventListener {
    public void ActionZpet();

    boolean povolZpet();
}
