/*
 * Holds a row of ten nullable strings, kod, typDok, funkce, text, usm, uam, usd, uad, akce and
 * akcePom, each with a getter and a setter. The kod-only constructor leaves the other nine null.
 * The full constructor fixes the argument order, which clone reuses to build a separate row.
 * toString shows only kod and text.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

public class TableRowCPredkontace extends TableRow  implements Cloneable {
	private	String	kod = null;
    private	String	typDok = null;
    private String	funkce = null;
    private String	text = null;
    private String	usm = null;
    private String	uam = null;
    private String	usd = null;
    private String	uad = null;
    private String	akce = null;
    private String	akcePom = null;
    
    public TableRowCPredkontace() {
    }

    public TableRowCPredkontace(String _kod) {
       kod = _kod;
    }
    
    /**
     * All ten parameters are Strings, so swapping two of them, such as usm and usd, still
     * compiles; clone depends on this exact order.
     */
    public TableRowCPredkontace(String _kod, String _typDok, String _funkce, String _text, String _usm, String _uam, String _usd, String _uad, String _akce, String _akcePom) {
        kod = _kod;
        typDok = _typDok;
        funkce = _funkce;
        text = _text;
        usm = _usm;
        uam = _uam;
        usd = _usd;
        uad = _uad;
        akce = _akce;
        akcePom = _akcePom;
    }

    public String getKod() {
        return kod;
    }
    public void setKod(String novyKod) {
        this.kod = novyKod;
    }

    public String getTypDok() {
        return typDok;
    }
    public void setTypDok(String novyTypDok) {
        this.typDok = novyTypDok;
    }
    
	public String getFunkce() {
        return funkce;
    }
    public void setFunkce(String novyFunkce) {
        this.funkce = novyFunkce;
    }
    
    public String getText() {
        return text;
    }
    public void setText(String novyText) {
        this.text = novyText;
    }

    public String getUsm() {
        return usm;
    }
    public void setUsm(String novyUsm) {
        this.usm = novyUsm;
    }

    public String getUam() {
        return uam;
    }
    public void setUam(String novyUam) {
        this.uam = novyUam;
    }
    
    public String getUsd() {
        return usd;
    }
    public void setUsd(String novyUsd) {
        this.usd = novyUsd;
    }
    
    public String getUad() {
        return uad;
    }
    public void setUad(String novyUad) {
        this.uad = novyUad;
    }
    
    public String getAkce() {
        return akce;
    }
    public void setAkce(String novyAkce) {
        this.akce = novyAkce;
    }
    
    public String getAkcePom() {
        return akcePom;
    }
    public void setAkcePom(String novyAkcePom) {
        this.akcePom = novyAkcePom;
    }
    
    @Override
    public String toString() {
    	 // Shows kod and, only when text is non-null, " - " plus text; the other eight fields
    	 // never appear.
    	 String vysledek = kod;
    	 if(text != null)
    		vysledek = vysledek + " - " + text;
    	 return vysledek;
     }
    
    @Override
    public Object clone() {
    	// Builds the copy through the full constructor, so each of the ten String references is
    	// shared with the original, which is harmless because Strings are immutable. The TableRow
    	// part of the copy comes from a fresh construction rather than from this row.
    	TableRowCPredkontace klon = new TableRowCPredkontace(kod,typDok,funkce,text,usm,uam,usd,uad,akce,akcePom);
    	return klon;
    }
}
