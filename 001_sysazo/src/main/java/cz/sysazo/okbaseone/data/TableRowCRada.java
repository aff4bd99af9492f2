/*
 * Holds a row of three nullable strings, kod, nazev and poznamka, where kod alone decides both
 * whether the row is filled and what toString shows.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Data pro aktualni radu
 */
public class TableRowCRada  extends TableRow {
    private String	kod = null;
    private String	nazev = null;
    private String	poznamka = null;

    public TableRowCRada() {
    }

    public TableRowCRada(String _kod) {
       kod = _kod;
    }
    
    public TableRowCRada(String _kod, String _nazev, String _poznamka) {
        kod = _kod;
        nazev = _nazev;
        poznamka = _poznamka;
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

    public String getPoznamka() {
        return poznamka;
    }
    public void setPoznamka(String novyPoznamka) {
        this.poznamka = novyPoznamka;
    }

    @Override
    public boolean isPrazdny() {
        // Empty means all three fields are null; any one of them set, even only poznamka, makes
        // the row non-empty.
        if((kod != null)||(nazev != null)||(poznamka != null)) return false;
        return true;
    }

    @Override
    public boolean isVyplneny() {
        // Filled needs only kod; nazev and poznamka may stay null.
        if(kod == null) return false;
        return true;
    }   

    @Override
    public String toString() {
    	 // Returns kod as it is, so a row without kod gives null rather than a string.
    	 return kod;
     }
}
