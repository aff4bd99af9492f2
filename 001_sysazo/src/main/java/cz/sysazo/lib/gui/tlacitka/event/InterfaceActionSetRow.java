package cz.sysazo.lib.gui.tlacitka.event;

import java.util.EventListener;

/**
 * Posluchač akce výběru řádku (jeVybran - zda je nějaký řádek vybrán).
 */
public interface InterfaceActionSetRow extends EventListener {

  public void ActionSetRow(boolean jeVybran);

}
