package cz.sysazo.okbaseone.data;

/**
 * Obsahuje jeden řádek tabulky databáze, podle kterého se hledá. Lze zadat
 * dvěma způsoby. Buď sloupec a jeho hodnota nebo sloupec a seznam pro IN v
 * příkazu SELECT.
 * @see cz.sysazo.okbaseone.data.HledaniTabulka
 * @see cz.sysazo.okbaseone.data.HledaniSeznam
 */
public class HledaniRadek {
  /** Jméno sloupce */
  String sloupec;

  /** Hodnota */
  String hodnota;

  /** Hodnoty v klauzuli IN pole.*/
  String[] hodnotaPole;

  /** Se použije seznam hodnot (= pole). */
  boolean pole;

  /**
   * Konstruktor
   * @param _sloupec Název sloupce
   * @param _hodnota Hodnota
   */
  public HledaniRadek(String _sloupec, String _hodnota) {
    sloupec = _sloupec;
    hodnota = _hodnota;
    pole = false;
  }

  /**
   * Konstruktor
   * @param _sloupec Název sloupce
   * @param _hodnotaPole Pole hodnot
   */
  public HledaniRadek(String _sloupec, String[] _hodnotaPole) {
    sloupec = _sloupec;
    hodnotaPole = _hodnotaPole;
    pole = true;
  }

  /**
   * Vrací název sloupce.
   * @return Název sloupce
   */
  public String getSloupec() {
    return sloupec;
  }

  /**
   * Vrací hodnotu sloupce.
   * @return Hodnota sloupce
   */
  public String getHodnota() {
    return hodnota;
  }

  /**
   * Vrací pole hodnot, pro klauzuli IN.
   * @return Pole hodnot
   */
  public String[] getHodnotaPole() {
    return hodnotaPole;
  }

  /**
   * Vrací, zda tento Radek obsahuje pole.
   * @return Obsahuje-li pole.
   */
  public boolean getPole() {
    return pole;
  }

}
