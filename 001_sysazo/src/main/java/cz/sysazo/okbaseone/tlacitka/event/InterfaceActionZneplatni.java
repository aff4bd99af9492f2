/*
 * Listener pairing the void ActionZneplatni callback with boolean query povolZneplatni.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionZneplatni extends EventListener {
    public void ActionZneplatni();

    boolean povolZneplatni();
}
