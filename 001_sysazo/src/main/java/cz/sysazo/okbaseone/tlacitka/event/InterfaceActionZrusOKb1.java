/*
 * Extends the library's InterfaceActionZrus with one extra boolean query, povolZrus.
 */
package cz.sysazo.okbaseone.tlacitka.event;

import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionZrus;

public interface InterfaceActionZrusOKb1 extends InterfaceActionZrus {
    public boolean povolZrus();
}
