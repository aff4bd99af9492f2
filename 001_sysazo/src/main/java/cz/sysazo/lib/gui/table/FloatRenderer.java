package cz.sysazo.lib.gui.table;

class FloatRenderer extends OKColumnRenderer {

 /** 
  * Formát, na jehož základě je konstruován DecimalFormat.
  */  
  private String maska;

 /** 
  * Decimal fomat.
  */
  private java.text.DecimalFormat decimalFormat; 

 /**
  * Konstruktor. Nastaví formát čísla ### ### ##0.00
  * a zarovnání doprava.
  */      
  public FloatRenderer() {
    maska = "### ### ##0.00";
    decimalFormat = new java.text.DecimalFormat("### ### ##0.00");
    this.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
  }

  /** 
   * Naplní komponentu hodnotou z record setu.
   * @param  value  Hodnota.
   */
  public void setValue(Object value) {
    if (value != null) {
      setText(decimalFormat.format((Float) value));
    } else {
      setText("");
    }
  } 

}
