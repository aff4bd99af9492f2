/*
 * Holds a row of six nullable strings, kod, nazev, us, ua, radaPrijem and radaVydej, set through
 * the full constructor or the setters. It overrides neither isPrazdny nor isVyplneny, so both
 * answers come from TableRow. Its only behaviour of its own is the text form from toString, which
 * TableRowCPokladnaView extends.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

public class TableRowCPokladna extends TableRow {
	private	String	kod = null;
    private	String	nazev = null;
    private	String	us = null;
    private	String	ua = null;
    private	String	radaPrijem = null;
    private	String	radaVydej = null;
	
    
    public TableRowCPokladna() {
    }
	
	public TableRowCPokladna(String _kod, String _nazev, String _us, String _ua, String _radaPrijem, String _radaVydej) {
		kod = _kod;
		nazev = _nazev;
		us = _us;
		ua = _ua;
		radaPrijem = _radaPrijem;
		radaVydej = _radaVydej;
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
    
    public String getUs() {
        return us;
    }
    public void setUs(String novyUs) {
        this.us = novyUs;
    }
    
    public String getUa() {
        return ua;
    }
    public void setUa(String novyUa) {
        this.ua = novyUa;
    }
    
    public String getRadaPrijem() {
        return radaPrijem;
    }
    public void setRadaPrijem(String novyRadaPrijem) {
        this.radaPrijem = novyRadaPrijem;
    }
    
    public String getRadaVydej() {
        return radaVydej;
    }
    public void setRadaVydej(String novyRadaVydej) {
        this.radaVydej = novyRadaVydej;
    }
    
    @Override
    public String toString() {
   	 // Starts from kod and appends " - " plus nazev only when nazev is non-null, so kod "P1" with
   	 // no nazev gives "P1"; a null kod becomes the text "null".
   	 String vysledek = kod;
   	 if(nazev != null)
   		 vysledek = vysledek + " - " + nazev;
   	 return vysledek;
    }
}
