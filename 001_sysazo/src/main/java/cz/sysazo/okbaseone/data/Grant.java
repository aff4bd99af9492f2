package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableData;

/**
 * Obsahuje data pro agendu Granty. Grant je doklad, tj. v hlavičce jsou
 * uloženy údaje TableRowDoklad, dále obsahuje detail s položkami grantu a
 * partnera (plátce grantu) Partner. Součástí agendy Granty není deník.
 * @see cz.sysazo.okbaseone.data.TableRowDoklad
 * @see cz.sysazo.okbaseone.data.Partner
 */
public class Grant {
  /** Hlavička dokladu. */
  private TableRowDoklad master = new TableRowDoklad();

  /** Detail s položkami grantu. */
  private TableData detail = new TableData();

  /** Údaje o partnerovi, který je plátce grantu. */
  private Partner partner = new Partner();

  /** Zrušené detaily. */
  private TableData zruseneDetaily = new TableData();

  public Grant() {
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
   * @return Řádek doklad.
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
   * Vrátí detailová data grantu.
   * @return Detailová data.
   */
  public TableData getDetail() {
    return detail;
  }
  /**
   * Vrátí data partnera.
   * @return Data o partnerovi grantu.
   */
  public Partner getPartner() {
    return partner;
  }
  /**
   * Nastaví data partnera grantu.
   * @param p Data partnera.
   */
  public void setPartner(Partner p) {
    partner = p;
  }

  /**
   * Nastaví data zrušených položek.
   * @param z Data zrušených detailů grantu.
   */
  public void setZruseneDetaily(TableData z) {
    zruseneDetaily = z;
  }

  /**
   * Vrátí data zrušených položek.
   * @return Data zrušených detailů grantu.
   */
  public TableData getZruseneDetaily() {
    return zruseneDetaily;
  }

}
