package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Holds one balance row for an account given by us and ua, with its name and two amounts, obratyMD
 * and obratyDal. Both amounts start at 0. The three-argument constructor sets only the account and
 * the name and leaves both amounts at 0.
 */
public class TableRowRozvaha extends TableRow {
   private String us = null;
   private String ua = null;  
   private String nazev = null;  

   /**
    * Either amount becomes null if its setter is passed null.
    */
   private Double obratyMD = new Double(0);
   private Double obratyDal = new Double(0);

   public TableRowRozvaha() {
   }
   
   public TableRowRozvaha(String _us, String _ua, String _nazev) {
   	us = _us;
   	ua = _ua;
   	nazev = _nazev;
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
   public void setObratyDal(Double o) {
      obratyDal = o;
   }   
   public Double getObratyDal() {
      return obratyDal;
   }
}
