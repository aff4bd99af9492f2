/*
 * Pairs a synteticky string with an analyticky string; the two-argument constructor takes
 * synteticky first.
 */
package cz.sysazo.okbaseone.data;

public class UcetSA {
   private String analyticky = null;
   private String synteticky = null;
   
   public UcetSA() {
   }
   
   public UcetSA(String s, String a) {
      synteticky = s;
      analyticky = a;
   }
   
   public String getSynteticky() {
      return synteticky;
   }
   
   public String getAnalyticky() {
      return analyticky;
   }
   
   public void setSynteticky(String s) {
      synteticky = s;
   }
   
   public void setAnalyticky(String a) {
      analyticky = a;
   }
   
   public String toString() {
      // Joins the two parts with one space, so "311" and "100" give "311 100"; a null part prints
      // as "null".
      return synteticky + " " + analyticky;
   }
}
