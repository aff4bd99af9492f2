package cz.sysazo.lib.gui.event;

import java.util.EventListener;

/**
 * Posluchač změn obsahu okna (panelu); metody nic nedělají, potomci přepíší potřebné.
 */
public class OKTopWindowAdapter implements EventListener {

  public OKTopWindowAdapter() {
  }

  /**
   * Obsah byl změněn (viz OKFce.posliZmeneny).
   */
  public void setZmeneny() {
  }

  /**
   * Obsah je nezměněný (viz OKScrollPane.fireSetNezmeneny).
   */
  public void setNezmeneny() {
  }

}
