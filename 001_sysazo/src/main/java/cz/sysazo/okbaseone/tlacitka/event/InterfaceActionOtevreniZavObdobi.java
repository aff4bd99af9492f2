/*
 * Listener pairing the void ActionOtevriObdobi callback with boolean query povolOtevreniObdobi.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionOtevreniZavObdobi  extends EventListener {
    public void ActionOtevriObdobi();
    public boolean  povolOtevreniObdobi();
}
