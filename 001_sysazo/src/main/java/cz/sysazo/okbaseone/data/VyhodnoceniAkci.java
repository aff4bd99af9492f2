/*
 * Carries the inputs for an action evaluation: a start Date, an end Date, an optional kodCM and a
 * report type. typ starts as DETAILNI, and setTyp stores any int without checking it against
 * DETAILNI, SOUCTOVA or S_NAHRADNI_AKCI. kodCM stays null unless it is set.
 */
package cz.sysazo.okbaseone.data;

import java.util.Date;

/**
 * Model obsahující data pro spuštìní vyhodnocení akcí
 */ 
public class VyhodnoceniAkci {
   
   public static final int DETAILNI = 0;
   
   public static final int SOUCTOVA = 1;

   public static final int S_NAHRADNI_AKCI = 2;
   
   private Date pocatek = null;
   private Date konec = null;
   private String kodCM = null;
   private int typ = DETAILNI;
   
   public VyhodnoceniAkci(Date _pocatek, Date _konec){
      pocatek = _pocatek;
      konec = _konec;
   }
   
   public void setPocatek(Date p) {
      pocatek = p;
   }
   
   public Date getPocatek() {
      return pocatek;
   }
 
   public void setKonec(Date k) {
      konec = k;
   }
   
   public Date getKonec() {
      return konec;
   }

   public void setKodCM(String kCM) {
      kodCM = kCM;
   }
   
   public String getKodCM() {
      return kodCM;
   }
   
   public void setTyp(int t) {
      typ = t;
   }
   
   public int getTyp() {
      return typ;
   }
   
}
