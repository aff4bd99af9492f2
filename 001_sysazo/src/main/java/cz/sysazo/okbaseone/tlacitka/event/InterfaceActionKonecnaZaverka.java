/*
 * Listener pairing the void ActionKonecnaZaverka callback with a boolean query,
 * povolKonecnaZaverka.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionKonecnaZaverka extends EventListener {
    public void ActionKonecnaZaverka();

    public boolean  povolKonecnaZaverka();
}
