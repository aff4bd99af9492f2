package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableData;

/**
 * Obsahuje data pro agendu Číselné řady, ve které jsou kromě celých
 * číselných řad i jejich vazby.
 * @see cz.sysazo.okbaseone.data.TableRowCRada
 * @see cz.sysazo.okbaseone.data.TableRowCRadaVazba
 */
public class CRada {
  /** Číselné řady. */
  private TableData rady = new TableData();

  /** Vazby číselných řad. */
  private TableData vazby = new TableData();

  public CRada() {
  }

  /**
   * Nastaví číselné řady.
   * @param r Číselné řady.
   */
  public void setRady(TableData r) {
    rady = r;
  }
  /**
   * Nastaví vazby číselných řad.
   * @param v Vazby číselných řad.
   */
  public void setVazby(TableData v) {
    vazby = v;
  }
  /**
   * Vrátí číselné řady.
   * @return Číselné řady.
   */
  public TableData getRady() {
    return rady;
  }

  /**
   * Vrátí vazby číselných řad.
   * @return Vazby číselných řad.
   */
  public TableData getVazby() {
    return vazby;
  }
}
