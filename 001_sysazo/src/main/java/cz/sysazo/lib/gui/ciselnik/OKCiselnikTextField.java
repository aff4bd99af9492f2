package cz.sysazo.lib.gui.ciselnik;

import cz.sysazo.lib.gui.child.OKTextField;

/**
 * Pole s kódem položky číselníku. Knihovna nemá seznam číselníků,
 * pole proto zobrazuje kód položky.
 */
public class OKCiselnikTextField extends OKTextField {

  private String ciselnik;

  public OKCiselnikTextField() {
    super();
  }

  /**
   * @param newCiselnik identifikátor číselníku
   */
  public void setCiselnik(String newCiselnik) {
    ciselnik = newCiselnik;
  }

  /**
   * Nastaví kód položky a zobrazí ho.
   * @param newKod kód
   */
  public void setKod(int newKod) {
    setText(String.valueOf(newKod));
  }

}
