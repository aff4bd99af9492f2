package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableData;

/**
 * Jeden typ číselné řady spolu s vazbami.
 * @see cz.sysazo.okbaseone.data.TableRowCRada
 * @see cz.sysazo.okbaseone.data.TableRowCRadaVazba
 */
public class CRadaFiltr {
  /** Číselná řada. */
  private TableRowCRadaView rada = new TableRowCRadaView();

  /** Vazby této číselné řady. */
  private TableData vazby = new TableData();

  /** Zrušené vazby. */
  private TableData zruseneVazby = new TableData();

  public CRadaFiltr() {
  }

  /**
   * Nastaví číselnou řadu.
   * @param r Číselná řada.
   */
  public void setRada(TableRowCRadaView r) {
    rada = r;
  }

  /**
   * Nastaví vazby číselné řady.
   * @param v Vazby číselné řady.
   */
  public void setVazby(TableData v) {
    vazby = v;
  }

  /**
   * Nastaví zrušené vazby číselné řady.
   * @param zv Zrušené vazby číselné řady.
   */
  public void setZruseneVazby(TableData zv) {
    zruseneVazby = zv;
  }

  /**
   * Vrátí číselnou řadu.
   * @return Číselná řada.
   */
  public TableRowCRadaView getRada() {
    return rada;
  }

  /**
   * Vrátí vazby číselné řady.
   * @return Vazby číselné řady.
   */
  public TableData getVazby() {
    return vazby;
  }

  /**
   * Vrátí zrušené vazby číselné řady.
   * @return Zrušené vazby číselné řady.
   */
  public TableData getZruseneVazby() {
    return zruseneVazby;
  }

  /**
   * Testuje, zda číselná řada obsahuje vazbu s parametry kod a typDok.
   * @param kod Kód vazby.
   * @param typDok Typ dokladu vazby.
   * @return Vrací boolean.
   */
  public boolean obsahujeVazbu(String kod, String typDok) {
    if ( (kod == null) || (typDok == null)) return false;
    Object[] poleV = vazby.getArray();
    for (int i = 0; i < poleV.length; i++) {
      TableRowCRadaVazba radek = (TableRowCRadaVazba)poleV[i];
      if (kod.equals(radek.getKod()) && typDok.equals(radek.getTypDok())) return true;
    }
    return false;
  }
}
