/*
 * Holds one result row for a single account, given by us and ua, with its name, type and akce. It
 * also holds four amounts: obratyM, obratyD, psM and psD. Each amount starts at 0 so it can be
 * read before it is set, while the text fields start null.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

public class TableRowRPV_vysledek extends TableRow {
          
// US varchar(9), 
   private String us = null;
// UA varchar(3), 
   private String ua = null;
// Nazev varchar(150), 
   private String nazevUctu = null;
// TypUctu varchar(5) DEFAULT '--'
   private String typUctu = null;
// AKCE VARCHAR(3) DEFAULT NULL,
   private String akce = null;

// OBRATY_M DEC(12,2) ,  -- I
   private Double obratyM = new Double(0);
// OBRATY_D
   private Double obratyD = new Double(0);
// PS_M
   private Double psM = new Double(0);
// PS_D
   private Double psD = new Double(0);

   public TableRowRPV_vysledek() {
   }

   public void setUs(String u) {
      us = u;
   }
   public String getUs() {
      return us;
   }
   public void setUa(String u) {
      ua = u;
   }
   public String getUa() {
      return ua;
   }
   public void setNazevUctu(String n) {
      nazevUctu = n;
   }
   public String getNazevUctu() {
      return nazevUctu;
   }
   public void setTypUctu(String u) {
      typUctu = u;
   }
   public String getTypUctu() {
      return typUctu;
   }
   public void setAkce(String a) {
      akce = a;
   }
   public String getAkce() {
      return akce;
   }
   
   public void setObratyM(Double o) {
      obratyM = o;
   }
   public Double getObratyM() {
      return obratyM;
   }
   public void setObratyD(Double o) {
      obratyD = o;
   }
   public Double getObratyD() {
      return obratyD;
   }
   public void setPsM(Double p) {
      psM = p;
   }   
   public Double getPsM() {
      return psM;
   }
   public void setPsD(Double p) {
      psD = p;
   }   
   public Double getPsD() {
      return psD;
   }
}
