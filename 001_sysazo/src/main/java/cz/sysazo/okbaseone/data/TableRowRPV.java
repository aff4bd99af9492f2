/*
 * Holds one row that pairs an MD-side account (usm, uam) with a D-side account (usd, uad) under
 * one amount and akce. For each side it also keeps the account name, type and platny value, and it
 * holds the period and the transaction date. Unlike the other rows here it does not extend
 * TableRow, and its only constructor takes no arguments, so every value is filled through setters.
 * Every field starts null except castka, which starts at 0.
 */
package cz.sysazo.okbaseone.data;

import java.util.Date;

public class TableRowRPV {
          
// USM VARCHAR(9) DEFAULT NULL;-- OZN UCTU MD, user
   private String usm = null;
// UAM VARCHAR(3) DEFAULT NULL;-- claniceni
   private String uam = null;
// USD VARCHAR(9) DEFAULT NULL;-- OZN UCTU D, user
   private String usd = null;
// UAD VARCHAR(3) DEFAULT NULL;-- POD HKdenik
   private String uad = null;
// AKCE VARCHAR(3) DEFAULT NULL;-- claniceni
   private String akce = null;
// CASTKA DEC(12,2) ,  -- I, user
   private Double castka = new Double(0);
   /**
    * Each of these six fields is stored and returned on its own. Nothing here derives them from
    * usm, uam, usd or uad, so they stay null until their setters are called.
    */
   private String nazevUctuM = null;
   private String nazevUctuD = null;
   private String typUctuM = null;
   private String typUctuD = null;
   private String platnyM = null;
   private String platnyD = null;
   
// obdobi
   private String obdobi = null;
   
// D_USKUT DATE,     -- datum uskuteèní, user
    private Date dUskut = null;

   public TableRowRPV() {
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
   public void setAkce(String a) {
      akce = a;
   }
   public String getAkce() {
      return akce;
   }
   public void setCastka(Double c) {
      castka = c;
   }
   public Double getCastka() {
      return castka;
   }
   public void setNazevUctuM(String n) {
      nazevUctuM = n;
   }
   public String getNazevUctuM() {
      return nazevUctuM;
   }
   public void setNazevUctuD(String n) {
      nazevUctuD = n;
   }
   public String getNazevUctuD() {
      return nazevUctuD;
   }
   public void setTypUctuM(String u) {
      typUctuM = u;
   }
   public String getTypUctuM() {
      return typUctuM;
   }
   public void setTypUctuD(String u) {
      typUctuD = u;
   }
   public String getTypUctuD() {
      return typUctuD;
   }
   public void setPlatnyM(String p) {
      platnyM = p;
   }
   public String getPlatnyM() {
      return platnyM;
   }
   public void setPlatnyD(String p) {
      platnyD = p;
   }
   public String getPlatnyD() {
      return platnyD;
   }
   public void setObdobi(String o) {
      obdobi = o;
   }   
   public String getObdobi() {
      return obdobi;
   }

    public void setDUskut(Date d) {
        dUskut = d;
    }
    public Date getDUskut() {
        return dUskut;
    }

}
