/*
 * Listener with a void ActionOprav callback and a boolean isUzivatelsky query.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionOpravCiselnik extends EventListener {
    public void ActionOprav();
    public boolean  isUzivatelsky();
}
