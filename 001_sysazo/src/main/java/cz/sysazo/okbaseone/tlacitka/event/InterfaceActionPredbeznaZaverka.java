/*
 * Listener pairing the void ActionPredbeznaZaverka callback with boolean query
 * povolPredbeznaZaverka.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import java.util.EventListener;

public interface InterfaceActionPredbeznaZaverka extends EventListener {
    public void ActionPredbeznaZaverka();

    public boolean  povolPredbeznaZaverka();

}
