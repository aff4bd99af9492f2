package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Holds one row for the MD side only: an account given by usm and uam, its name, and the amount
 * obratyMD. The amount starts at 0 while usm, uam and nazev start null. Values are set only
 * through the no-argument constructor and the setters.
 */
public class TableRowRozvahaMD extends TableRow {
          
// USM VARCHAR(9) DEFAULT NULL;-- OZN UCTU MD
   private String usm = null;
// UAM VARCHAR(3) DEFAULT NULL;-- claniceni
   private String uam = null;
   private String nazev = null;

// OBRATY_M DEC(12,2) ,  -- I
   private Double obratyMD = new Double(0);

   public TableRowRozvahaMD() {
   }

   public void setUsm(String u) {
      usm = u;
   }
   public String getUsm() {
      return usm;
   }
   public void setUam(String u) {
      uam = u;
   }
   public String getUam() {
      return uam;
   }
   public void setNazev(String n) {
      nazev = n;
   }
   public String getNazev() {
      return nazev;
   }
   public void setObratyMD(Double o) {
      obratyMD = o;
   }
   public Double getObratyMD() {
      return obratyMD;
   }
}
