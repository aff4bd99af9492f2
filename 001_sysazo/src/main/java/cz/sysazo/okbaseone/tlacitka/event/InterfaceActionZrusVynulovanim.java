/*
 * Listener pairing the void ActionZrusVynulovanim callback with its boolean query,
 * povolZrusVynulovanim.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionZrusVynulovanim extends EventListener {
    public void ActionZrusVynulovanim();

    public boolean  povolZrusVynulovanim();
}
