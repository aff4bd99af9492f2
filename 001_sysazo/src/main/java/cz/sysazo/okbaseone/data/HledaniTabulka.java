package cz.sysazo.okbaseone.data;

/**
 * Obsahuje jmeno tabulky v databázi a seznam řádků, které se mají ve WHERE použít.
 * @see cz.sysazo.okbaseone.data.HledaniRadek
 * @see cz.sysazo.okbaseone.data.HledaniSeznam
 */
public class HledaniTabulka {
  /** Jméno tabulky */
  String tabulkaDB;

  /** Seznam řádků spojených tímtéž spojovacím slovem, AND nebo OR. */
  HledaniRadek[] seznam;

  /** Spojovací slovo "AND" nebo "OR". */
  String vazba;

  public HledaniTabulka(String _tabulkaDB, String _vazba) {
    seznam = new HledaniRadek[0];
    tabulkaDB = _tabulkaDB;
    vazba = _vazba;
  }

  /**
   * Přidá do tabulky další řádek, který chceme ve WHERE použít.
   * @param _radek Nový řádek.
   */
  public void addRadek(HledaniRadek _radek) {
    HledaniRadek[] pSeznam = new HledaniRadek[seznam.length + 1];
    System.arraycopy(seznam, 0, pSeznam, 0, seznam.length);
    pSeznam[pSeznam.length - 1] = _radek;
    seznam = pSeznam;
  }

  /**
   * Vrací řádek podle zadaného pořadí v seznamu.
   * @param poradi Pořadí řádku od nuly.
   * @return Řádek se zadaným pořadím.
   */
  public HledaniRadek getRadek(int poradi) {
    return seznam[poradi];
  }

  /**
   * Vrátí počet řádků v seznamu
   * @return Počet řádků v seznamu.
   */
  public int getDelka() {
    return seznam.length;
  }

  /**
   * Vrátí jméno tabulky, ze které se čte.
   * @return Jméno tabulky.
   */
  public String getTabulkaDB() {
    return tabulkaDB;
  }

  /**
   * Vrátí volbu spojovacího slova, buď AND nebo OR.
   * @return Spojovací slovo.
   */
  public String getVazba() {
    return vazba;
  }

}
