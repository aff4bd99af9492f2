package cz.sysazo.lib.gui.table;

import cz.sysazo.lib.gui.child.OKTextFieldComboMaleAnoNe;

class TextFieldAnoNe extends OKColumnRenderer {

  /**
   * jako parent pro zobrazení pracuje OKTextFieldComboMaleAnoNe 
   */
  public OKTextFieldComboMaleAnoNe okTextFieldAnoNe = new OKTextFieldComboMaleAnoNe();
  
 /** 
  * Konstruktor.
  */
  public TextFieldAnoNe() {
  }

  /** 
   * Naplní komponentu hodnotou z record setu.
   * @param  value  Hodnota.
   */
  public void setValue(Object value) {
    // Null shows empty without updating the helper field.
    if (value == null) {
      setText("");
    } else if (value instanceof String) {
      okTextFieldAnoNe.setPismeno((String) value);
      setText(okTextFieldAnoNe.getText());
    } else {
      // Only String values are accepted, so Boolean or Character columns fail here at render time.
      throw new IllegalArgumentException("podporovaný typ je pouze String");
    }
  }

}
