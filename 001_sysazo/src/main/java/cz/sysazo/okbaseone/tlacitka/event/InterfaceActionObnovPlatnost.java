/*
 * Listener pairing the void ActionObnovPlatnost callback with boolean povolObnovPlatnost.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionObnovPlatnost extends EventListener {
    public void ActionObnovPlatnost();

    public boolean  povolObnovPlatnost();
}
