package cz.sysazo.lib.gui.table;

   /**
   * Tento renderer se stará o zformátování sloupce s datem,
   * formát je určen konstruktorem.
   */ 
class DatumCellRenderer extends OKColumnRenderer {

 /** 
  * Formát, na jehož základě je konstruován SimpleDateFormat.
  */  
  private String maska;

 /** 
  * Date fomat (používá se v metodě setValue).
  */
  private java.text.SimpleDateFormat formatDatum;

 /**
  * Konstruktor. Můžeme použít tento, ten pak nastaví výchozí formát data d.M.yyyy.
  * Pokud potřebujeme jiný formát data, musíme použít konstruktor s parametrem. 
  */ 
  public DatumCellRenderer() {
    setMaska("d.M.yyyy");
  }

 /**
  * Konstruktor s parametrem.
  * @param newMaska  Formát, na jehož základě je vytvořen formátovač data.
  */ 
  public DatumCellRenderer(String newMaska) {
    setMaska(newMaska);
  }
  
 /**
  * Nastaví formát, na jehož základě je konstruován SimpleDateFormat.
  * Další informace k paramteru newMaska naleznete v dokumentaci k třídě
  * SimpleDateFormat.
  * @param newMaska  Formát, na jehož základě je vytvořen formátovač data.
  */ 
  public void setMaska(String newMaska) {
    maska = newMaska;
    formatDatum = new java.text.SimpleDateFormat(newMaska);
  }
  
  
  /**
   * Naplní komponentu hodnotou z record setu.
   * @param   value  Hodnota.
   */
  public void setValue(Object value) {
    if (value == null) {
      setText("");
    } else if (value instanceof java.util.Date) {
      setText(formatDatum.format((java.util.Date) value));
    } else {    
      setText(formatDatum.format(((java.util.Calendar) value).getTime()));
    }
  }


}
