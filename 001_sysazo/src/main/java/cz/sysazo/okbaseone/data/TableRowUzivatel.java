/*
 * Holds one user record with nazev, heslo, jmeno and pozn, plus an integer prava. isUcetni,
 * isVedouci and isSpravce each read one of the low three bits of prava as a separate flag. The
 * two-argument constructor sets only nazev and jmeno, and heslo is stored and returned exactly as
 * given.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/** Table pro uloení dat z databáze U_UZ
 *
 */
public class TableRowUzivatel extends TableRow {
   private String nazev = null;
   private String heslo = null;  
   private Integer prava = null;  
   private String jmeno = null;  
   private String pozn = null;  

   public TableRowUzivatel() {
   }
   
   public TableRowUzivatel(String _nazev, String _jmeno) {
      nazev = _nazev;
      jmeno = _jmeno;
   }

   public void setNazev(String novyNazev) {
      nazev = novyNazev;
   }
   
   public void setHeslo(String novyHeslo) {
      heslo = novyHeslo;
   }
   
   public void setPrava(Integer novyPrava) {
      prava = novyPrava;
   }
   
   public void setJmeno(String novyJmeno) {
      jmeno = novyJmeno;
   }
   
   public void setPozn(String p) {
      pozn = p;
   }
   
   public String getNazev() {
      return nazev;
   }
   
   public String getHeslo() {
      return heslo;
   }
   
   public Integer getPrava() {
      return prava;
   }
   
   public String getJmeno() {
      return jmeno;
   }
   
   public String getPozn() {
      return pozn;
   }
   
   public boolean isUcetni() {
      if (prava == null) return false;
      
      // Tests bit 0. For example, prava 5 gives 5 % 2 = 1, which is true. In Java a negative prava
      // gives a remainder of 0 or -1, so it is never true here.
      return (prava.intValue() % 2 == 1);
   }
   
   public boolean isVedouci() {
      if (prava == null) return false;
      
      // Tests bit 1. For 5, 5 % 4 = 1 and 1 / 2 = 0, which is false; for 6, 6 % 4 = 2 and 2 / 2 =
      // 1, which is true.
      return (prava.intValue() % 4 / 2 == 1);      
   }
   
   public boolean isSpravce() {
      if (prava == null) return false;
      
      // Tests bit 2. For 5, 5 % 8 = 5 and 5 / 4 = 1, which is true. Bits above 2 are ignored, so
      // 13 gives the same result as 5.
      return (prava.intValue() % 8 / 4 == 1);
   }
   
}
