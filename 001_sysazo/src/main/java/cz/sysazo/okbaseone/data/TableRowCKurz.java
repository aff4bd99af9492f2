/*
 * Holds one table row of four nullable values: a String kod, a Date dPlat, a Double mnozstvi and a
 * Float kurz. The row reports its state to the TableRow base by overriding isPrazdny and
 * isVyplneny. Every field starts null and is set through the four-argument constructor or the
 * setters, none of which checks its argument.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

import java.util.Date;

import org.apache.log4j.Logger;

public class TableRowCKurz extends TableRow {
	private static Logger logger = Logger.getLogger("TableRowCKurz");
	private	String	kod = null;
    private Date dPlat = null;
    private Double mnozstvi = null;
    private Float kurz = null;
    

    public TableRowCKurz() {
    }
	
	  public TableRowCKurz(String _kod, Date _dPlat, Double _mnozstvi, Float _kurz) {
	    	kod = _kod;
            dPlat = _dPlat;
            mnozstvi = _mnozstvi;
            kurz = _kurz;
			    }
	  
	  public String getKod() {
	        return kod;
	    }
	    public void setKod(String novyKod) {
	        this.kod = novyKod;
	    }            
	  
	  public Date getDPlat() {
	        return dPlat;
	    }
	    public void setDPlat(Date novyDPlat) {
	        this.dPlat = novyDPlat;
	    }       
    
  public Double getMnozstvi() {
	        return mnozstvi;
	    }
	    public void setMnozstvi(Double novyMnozstvi) {
	        this.mnozstvi = novyMnozstvi;
	    }            
  
  public Float getKurz() {
      return kurz;
  }
  public void setKurz(Float novyKurz) {
      this.kurz = novyKurz;
  }

   @Override
   public boolean isPrazdny() {
        // isPrazdny looks only at kurz, so a row with kod, dPlat and mnozstvi set but kurz null
        // still counts as empty.
        if(kurz == null) return true;
        return false;
        }

   @Override
    public boolean isVyplneny() {
        // isVyplneny needs dPlat, mnozstvi and kurz to be non-null; kod is never checked, so a row
        // with a null kod can still be filled.
        if(dPlat == null) return false;
        if(mnozstvi == null) return false;
        if(kurz == null) return false;
        return true;
    }
}
