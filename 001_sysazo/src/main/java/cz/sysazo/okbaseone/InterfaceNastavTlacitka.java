package cz.sysazo.okbaseone;

/**
 * Interface slouží k jejich implementaci v potomcích a
 * zabezpečí aktualizaci hodnoty True/False tlačítka OK.
 */
public interface InterfaceNastavTlacitka {
  /**
   * nastaví hodnotu vlastnosti 'enable' tlačítka "OK"
   * @param nastaveni true, pokud má být tlačítko povoleno
   */ 
  public void nastavOKButtonOK(boolean nastaveni);
}
