package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableData;

/**
 * Pro interní doklad. Doklad se skládá z hlavičky uložené v
 * TableRowDoklad a detailu uloženého v TableData.
 * @see cz.sysazo.okbaseone.data.TableRowDoklad
 */
public class InterniDoklad {

  /** Hlavička dokladu. */
  private TableRowDoklad master = new TableRowDoklad();

  /** Detail s položkami dokladu. */
  private TableData detail = new TableData();

  /** Zrušené detaily. */
  private TableData zruseneDetaily = new TableData();

  public InterniDoklad() {
  }
  
  /**
   * Nastaví hlavičku dokladu.
   * @param _master TableRowDoklad.
   */
  public void setMaster(TableRowDoklad _master) {
    master = _master;
  }
  /**
   * Vrátí řádek doklad.
   * @return Řádek dokladu.
   */
  public TableRowDoklad getMaster() {
    return master;
  }
  /**
   * Nastaví data detailu.
   * @param _detail TableData.
   */
  public void setDetail(TableData _detail) {
    detail = _detail;
  }
  /**
   * Vrátí detailová data dokladu.
   * @return Detailová data.
   */
  public TableData getDetail() {
    return detail;
  }

  /**
   * Nastaví data zrušených položek.
   * @param z Data zrušených detailů dokladu.
   */
  public void setZruseneDetaily(TableData z) {
    zruseneDetaily = z;
  }

  /**
   * Vrátí data zrušených položek.
   * @return Data zrušených detailů dokladu.
   */
  public TableData getZruseneDetaily() {
    return zruseneDetaily;
  }
}
