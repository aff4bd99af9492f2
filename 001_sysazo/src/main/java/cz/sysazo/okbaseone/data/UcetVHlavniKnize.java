/*
 * Groups an account row with its ledger items and its two opening amounts. polozky starts as an
 * empty TableData, so maPolozky is false until addPolozka adds a TableRowHlavniKniha. getPolozky
 * returns that same TableData, so rows added through it are counted too. The opening amounts stay
 * null until they are set.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Table pro uloení doplnìných dat z UCTU a KnihyMD 
 */
public class UcetVHlavniKnize extends TableRow {
   private TableRowCRozvrh ucet = new TableRowCRozvrh();
   private TableData polozky = new TableData();
   private Double pocStavMD = null;
   private Double pocStavDAL = null;
   
   public UcetVHlavniKnize() {
   }
   
   public boolean maPolozky() {
      return (polozky.getRowCount() != 0);
   }
   
   public TableData getPolozky() {
      return polozky;
   }
   
   public void addPolozka(TableRowHlavniKniha pol) {
      polozky.addTableRow(pol);
   }
   
   public void setUcet(TableRowCRozvrh u) {
      ucet = u;
   }
   
   public TableRowCRozvrh getUcet() {
      return ucet;
   }

   public void setPocStavMD(Double castka) {
      pocStavMD = castka;
   }
   
   public Double getPocStavMD() {
      return pocStavMD;
   }

   public void setPocStavDAL(Double castka) {
      pocStavDAL = castka;
   }
   
   public Double getPocStavDAL() {
      return pocStavDAL;
   }
}
