/*
 * Extends the library's InterfaceActionOprav with one extra boolean query, povolOprav.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionOprav;

public interface InterfaceActionOpravOKb1 extends InterfaceActionOprav {
    public boolean povolOprav();
}
