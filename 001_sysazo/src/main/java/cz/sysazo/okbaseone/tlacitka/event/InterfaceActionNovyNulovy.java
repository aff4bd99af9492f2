/*
 * Listener contract with a single no-argument void callback, ActionNovyNulovy.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionNovyNulovy extends EventListener {
    public void ActionNovyNulovy();
}
