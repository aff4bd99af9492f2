/*
 * Carries two TableRowObdobi values, the selected period and the following period, for the closing
 * action. Both start as newly constructed rows, so the getters return non-null values until a
 * setter is passed null.
 */
package cz.sysazo.okbaseone.data;

/**
* @(#)Zaverka.java
*
* Vlastnost obalující data pro akci úèetní závìrky.
*
*/
public class Zaverka {
   private TableRowObdobi vybraneObdobi = new TableRowObdobi();
   private TableRowObdobi nasledujiciObdobi = new TableRowObdobi();
   
   public Zaverka() {
   }

   public void setVybraneObdobi(TableRowObdobi vo) {
      vybraneObdobi = vo;
   }
   
   public TableRowObdobi getVybraneObdobi() {
      return vybraneObdobi;
   }

   public void setNasledujiciObdobi(TableRowObdobi no) {
      nasledujiciObdobi = no;
   }
   
   public TableRowObdobi getNasledujiciObdobi() {
      return nasledujiciObdobi;
   }
}
