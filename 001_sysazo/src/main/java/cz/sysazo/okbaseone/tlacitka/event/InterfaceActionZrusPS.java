/*
 * Listener pairing the void ActionZrusPS callback with boolean query povolZrusPS.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionZrusPS  extends EventListener {
    public void ActionZrusPS();

    public boolean  povolZrusPS();
}
