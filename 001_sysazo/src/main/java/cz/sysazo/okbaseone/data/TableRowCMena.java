/*
 * Holds a row of four nullable strings, kod, nazev, zeme and pozn. The two-argument constructor
 * leaves zeme and pozn null, and toString builds the text form.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

public class TableRowCMena  extends TableRow {
    private	String	kod = null;
    private String	nazev = null;
    private String zeme = null;
    private String pozn = null;

    
    public TableRowCMena() {
    }
	
	public TableRowCMena(String _kod, String _nazev) {
		kod = _kod;
		nazev = _nazev;
	}

    public TableRowCMena(String _kod, String _nazev, String _zeme, String _pozn) {
        kod = _kod;
        nazev = _nazev;
        zeme = _zeme;
        pozn = _pozn;
    }
	   
	public String getKod() {
	return kod;
	}
	public void setKod(String novyKod) {
	this.kod = novyKod;
	}
	public String getNazev() {
	return nazev;
	}
	public void setNazev(String novyNazev) {
	this.nazev = novyNazev;
	}
    
    public String getZeme() {
    return zeme;
    }
    public void setZeme(String novyZeme) {
    this.zeme = novyZeme;
    }
    
	public String getPozn() {
    return pozn;
    }
    public void setPozn(String novyPozn) {
    this.pozn = novyPozn;
    }
    
    @Override
     public String toString() {
    	 // String concatenation turns a null kod or nazev into the text "null". zeme is appended
    	 // in parentheses only when it is set, so kod "A", nazev "B" and zeme "C" give "A - B
    	 // (C)"; pozn never appears.
    	 String vysledek = kod + " - " + nazev;
    	 if(zeme != null) 
    		 vysledek = vysledek + " (" + zeme + ")";
    	 return vysledek;
     }
}
