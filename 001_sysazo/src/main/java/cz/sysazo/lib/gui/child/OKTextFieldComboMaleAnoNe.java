package cz.sysazo.lib.gui.child;

/**
 * Malé pole ano/ne: písmeno "A" / "N" zobrazí jako "Ano" / "Ne".
 */
public class OKTextFieldComboMaleAnoNe extends OKTextField {

  public OKTextFieldComboMaleAnoNe() {
    super();
  }

  /**
   * Nastaví hodnotu písmenem.
   * @param pismeno "A" nebo "N"
   */
  public void setPismeno(String pismeno) {
    if ("A".equals(pismeno)) {
      setText("Ano");
    } else if ("N".equals(pismeno)) {
      setText("Ne");
    } else {
      setText("");
    }
  }

}
