package cz.sysazo.okbaseone.data;

/**
 * Jedno pole objektu.
 */
public class ObjektPole {
  /** Pole s objekty. */
  private Object[] pole;

  public ObjektPole() {
  }

  public ObjektPole(Object[] _pole) {
    pole = _pole;
  }

  /**
   * Nastaví pole.
   * @param _pole Pole.
   */
  public void setPole(Object[] _pole) {
    pole = _pole;
  }

  /**
   * Vrátí pole.
   * @return Pole.
   */
  public Object[] getPole() {
    return pole;
  }

  /**
   * Vrátí jednu položku pole se zadaným indexem.
   * @param index Index položky pole.
   * @return Vrátí položku pole.
   */
  public Object getPolozka(int index){
    return pole[index];
  }

  /**
   * Vrátí součet odpovídajících počátečních stavů podle zadaného pole indexů.
   * @param poleInt Pole indexů.
   * @return Vrátí součet odpovídájících počátečních stavů.
   */
  public double getSoucetPocatecni(int[] poleInt){
    double soucet = 0;

    for (int i=0;i<poleInt.length;i++){
      soucet += ((TableRowRozvahaOficialni) pole[poleInt[i]]).getPocatecniStav();
    }
    return soucet;
  }

  /**
   * Vrátí součet odpovídajících konečných stavů podle zadaného pole indexů.
   * @param poleInt Pole indexů.
   * @return Vrátí součet odpovídájících konečných stavů.
   */
  public double getSoucetKonecny(int[] poleInt){
    double soucet = 0;

    for (int i=0;i<poleInt.length;i++){
      soucet += ((TableRowRozvahaOficialni) pole[poleInt[i]]).getKonecnyStav();
    }
    return soucet;
  }
}
