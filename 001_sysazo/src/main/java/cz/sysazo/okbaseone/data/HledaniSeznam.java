package cz.sysazo.okbaseone.data;

/**
 * Obsahuje seznam tabulek databáze, ve kterých se hledá. Jde o jednu výchozí tabulku
 * a ty, na které se provazuje.
 * @see cz.sysazo.okbaseone.data.HledaniRadek
 * @see cz.sysazo.okbaseone.data.HledaniTabulka
 */
public class HledaniSeznam {
  /** Referenční tabulka. */
  HledaniTabulka kmenoveUdaje;
  
  /** Další tabulky, ze kterých se berou další sloupce. */
  HledaniTabulka[] dalsiUdaje;

  /** Jméno sloupce, podle kterého se má třídit */
  String orderBy;

  public HledaniSeznam(HledaniTabulka _kmenoveUdaje, String _orderBy) {
    dalsiUdaje = new HledaniTabulka[0];
    kmenoveUdaje = _kmenoveUdaje;
    orderBy = _orderBy;
  }

  /**
   * Přidá do seznamu tabulek další tabulku, ze které se v databázi provazuje.
   * @param _dalsiUdaj Další údaji.
   */
  public void addTabulka(HledaniTabulka _dalsiUdaj) {
    HledaniTabulka[] pSeznam = new HledaniTabulka[dalsiUdaje.length + 1];
    System.arraycopy(dalsiUdaje, 0, pSeznam, 0, dalsiUdaje.length);
    pSeznam[pSeznam.length - 1] = _dalsiUdaj;
    dalsiUdaje = pSeznam;
  }

  /**
   * Vrací počet dalších tabulek v seznamu.
   * @return Vrací počet tabulek v seznamu.
   */
  public int getDelka() {
    return dalsiUdaje.length;
  }

  /**
   * Vrací tabulku se zadaným pořadím v seznamu.
   * @param poradi Pořadí tabulky v seznamu, od nuly.
   * @return Tabulka se zadaným pořadím.
   */
  public HledaniTabulka getTabulka(int poradi) {
    return dalsiUdaje[poradi];
  }

  /**
   * Vrací referenční tabulku.
   * @return Referenční tabulka.
   */
  public HledaniTabulka getKmenoveUdaje() {
    return kmenoveUdaje;
  }
  /**
   * Vrací sloupec podle kterého se řadí.
   * @return Název sloupce.
   */
  public String getOrderBy() {
    return orderBy;
  }

}
