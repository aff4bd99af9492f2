/*
 * Holds one row of the action evaluation: an akce code with its text, revenues and costs, and an
 * optional second akce with its text. The amounts can be changed in place through the add and
 * subtract methods. maPohyb reports whether the row has any nonzero amount.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Model pro tabulky výsledovky ve hodnocení akcí
 */ 
public class TableRowVyhodnoceniAkci extends TableRow {
   
   private String akce = null;
   private String text = null;
   private Double vynosy = null;
   private Double naklady = null;
   private String akce2 = null;
   private String text2 = null;
   
   /**
    * Leaves akce2 and text2 null; the six-argument constructor sets them as well.
    */
   public TableRowVyhodnoceniAkci(String _akce, String _text, Double _vynosy, Double _naklady){
      akce = _akce;
      text = _text;
      vynosy = _vynosy;
      naklady = _naklady;
   }
   
   public TableRowVyhodnoceniAkci(String _akce, String _text, Double _vynosy, Double _naklady, String _akce2, String _text2){
      akce = _akce;
      text = _text;
      vynosy = _vynosy;
      naklady = _naklady;
      akce2 = _akce2;
      text2 = _text2;
   }
   
   public void setAkce(String a) {
      akce = a;
   }
   
   public String getAkce() {
      return akce;
   }
   
   public void setText(String t) {
      text = t;
   }
   
   public String getText() {
      return text;
   }

   public void setVynosy(Double v) {
      vynosy = v;
   }
   
   public Double getVynosy() {
      return vynosy;
   }
   
   public void setNaklady(Double n) {
      naklady = n;
   }

   public Double getNaklady() {
      return naklady;
   }
   
   public void prictiNaklady(Double castka) {
      // Replaces naklady with a new Double that holds the sum, so costs of 100 plus 25 give 125.
      // Both naklady and castka must be non-null, or a NullPointerException is thrown.
      naklady = new Double(naklady.doubleValue() + castka.doubleValue());
   }
   
   public void prictiVynosy(Double castka) {
      vynosy = new Double(vynosy.doubleValue() + castka.doubleValue());
   }
   
   public boolean maPohyb() {
      
      // Returns false if either amount is null. Otherwise it returns true when at least one amount
      // is nonzero, so vynosy 0 and naklady 150 give true, while both at 0 give false.
      return (vynosy != null && naklady != null && (vynosy.doubleValue() != 0 || naklady.doubleValue() != 0));
   }

   public void odectiNaklady(Double castka) {
      // Follows the same null rules as the add methods. Subtracting 150 from 100 leaves -50, which
      // still counts as movement in maPohyb.
      naklady = new Double(naklady.doubleValue() - castka.doubleValue());
   }
   
   public void odectiVynosy(Double castka) {
      vynosy = new Double(vynosy.doubleValue() - castka.doubleValue());
   }

   public void setAkce2(String a) {
      akce2 = a;
   }

   public String getAkce2() {
      return akce2;
   }

   public void setText2(String t) {
      text2 = t;
   }

   public String getText2() {
      return text2;
   }
   
}
