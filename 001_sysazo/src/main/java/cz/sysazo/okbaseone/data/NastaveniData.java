package cz.sysazo.okbaseone.data;

/**
 * Obsahuje nastavení vlastností aplikace.
 */
public class NastaveniData {

  /**
   * Jestli se ukládá okno a poloha aplikace. Výchozí je true.
   */
  private boolean isUkladat;

  /**
   * Jestli se otevírají nová okna nebo se používá existující okno.
   * Výchozí je true.
   */
  private boolean isViceOken;

  public NastaveniData() {
    isUkladat = true;
    isViceOken = true;
  }

  /**
   * Nastaví, jestli se ukládá okno a poloha aplikace.
   * @param uk Konstanta.
   */
  public void setUkladat(boolean uk) {
    isUkladat = uk;
  }

  /**
   * Vrátí true, jestli se ukládá okno a poloha aplikace.
   * @return True, jestli se ukládá poloha a velikost okna.
   */
  public boolean isUkladat() {
    return isUkladat;
  }

  /**
   * Nastaví, jestli se otevírají okna seznamů v novém okně nebo v existujícím.
   * @param vo Konstanta.
   */
  public void setViceOken(boolean vo) {
    isViceOken = vo;
  }

  /**
   * Vrátí true, jestli se otevírají nová okna seznamů nebo se používá
   * existující okno.
   * @return True, jestli se otevírají nová okna seznamů.
   */
  public boolean isViceOken() {
    return isViceOken;
  }

}
