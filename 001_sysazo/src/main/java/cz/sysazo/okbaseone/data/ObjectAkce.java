package cz.sysazo.okbaseone.data;

/**
 * Jeden objekt spolu s akcí, která se s ním má provést.
 */
public class ObjectAkce {
  /** Objekt. */
  private Object object;

  /** Akce, která se má s tímto objektem provést. */
  private int akce = -1;

  public ObjectAkce(int newAkce, Object newObject) {
    akce = newAkce;
    object = newObject;
  }
  
  public ObjectAkce(int newAkce) {
    akce = newAkce;
    object = null;
  }
  
  /**
   * Vrátí objekt.
   * @return Objekt.
   */
  public Object getObject() {
    return object;
  }

  /**
   * Vrátí true, pokud je akce NOVY.
   * @return True, pokud je akce NOVY.
   */
  public boolean isNovy() {
    return akce == 1;
  }
  /**
   * Vrátí true, pokud je akce OPRAV.
   * @return True, pokud je akce OPRAV.
   */
  public boolean isOprav() {
    return akce == 2;
  }

  /**
   * Vrátí true, pokud je akce HLEDEJ.
   * @return True, pokud je akce HLEDEJ.
   */
  public boolean isHledej() {
    return akce == 4;
  }

  /**
   * Vrátí nastavenou akci.
   * @return Nastavená akce.
   */
  public int getAkce() {
    return akce;
  }

  /**
   * Nastaví novou akci.
   * @param novaAkce Nastavovaná akce.
   */
  public void setAkce(int novaAkce) {
    akce = novaAkce;
  }
}
