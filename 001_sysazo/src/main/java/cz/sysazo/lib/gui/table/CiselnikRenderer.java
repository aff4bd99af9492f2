package cz.sysazo.lib.gui.table;

import cz.sysazo.lib.gui.ciselnik.OKCiselnikTextField;

class CiselnikRenderer extends OKColumnRenderer 
{
 
 public OKCiselnikTextField okciselnik = new OKCiselnikTextField();

  /**
   * Konstruktor s parametrem (code číselníku).
   * @param   newCiselnik  code číselníku.
   */  
 public CiselnikRenderer(String newCiselnik)
 {
  okciselnik.setCiselnik(newCiselnik);
 }
 
  /** 
   * Naplní komponentu hodnotou z record setu.
   * @param  value  Hodnota.
   */
  public void setValue(Object value)
  {
    if (value instanceof Integer) {
      okciselnik.setKod(((Integer) value).intValue());  
    } else  if (value instanceof Long) {
      // Long is narrowed with intValue(), so codes outside the int range wrap instead of failing.
      okciselnik.setKod(((Long) value).intValue());                  
    } else {
      // Other types are shown as plain text without a code lookup; null shows empty.
      setText(value == null ? "" : value.toString());
      return;
    }
    setText(okciselnik.getText());
  }

}
