package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Holds one row for the D side only: an account given by usd and uad, its name, and the amount
 * obratyDal. The amount starts at 0 while the text fields start null. TableRowRozvahaMD has the
 * same shape for the MD side.
 */
public class TableRowRozvahaDal extends TableRow {
          
// USD VARCHAR(9) DEFAULT NULL;-- OZN UCTU D
   private String usd = null;
// UAD VARCHAR(3) DEFAULT NULL;-- claniceni
   private String uad = null;
   private String nazev = null;

// OBRATY_D DEC(12,2) ,  -- I
   private Double obratyDal = new Double(0);

   public TableRowRozvahaDal() {
   }

   public void setUsd(String u) {
      usd = u;
   }
   public String getUsd() {
      return usd;
   }
   public void setUad(String u) {
      uad = u;
   }
   public String getUad() {
      return uad;
   }
   public void setNazev(String n) {
      nazev = n;
   }
   public String getNazev() {
      return nazev;
   }
   public void setObratyDal(Double o) {
      obratyDal = o;
   }   
   public Double getObratyDal() {
      return obratyDal;
   }
}
