/*
 * Listener contract with a single no-argument void callback, ActionUzamceni.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionUzamceni extends EventListener {
    public void ActionUzamceni();
}
