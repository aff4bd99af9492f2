/*
 * Listener pairing the void ActionPotvrdPS callback with boolean query povolPotvrdPS.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionPotvrdPS  extends EventListener {
    public void ActionPotvrdPS();

    public boolean  povolPotvrdPS();
}
