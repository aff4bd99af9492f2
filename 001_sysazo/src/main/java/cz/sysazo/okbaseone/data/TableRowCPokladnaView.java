/*
 * Extends TableRowCPokladna with one extra string, kodCM, which clone and toString carry along.
 */
package cz.sysazo.okbaseone.data;

/**
 * Data pro zobrazeni 
 */
public class TableRowCPokladnaView extends TableRowCPokladna implements Cloneable{
	private String kodCM = null;
	
    public TableRowCPokladnaView() {
        super();
    }

    /**
     * Takes the six base fields from p but never kodCM, even when p is itself a view, so kodCM
     * must be set afterwards, as clone does.
     */
    public TableRowCPokladnaView(TableRowCPokladna p) {
        super(p.getKod(), p.getNazev(), p.getUs(),p.getUa(), p.getRadaPrijem(),p.getRadaVydej());
        this.setNazev(p.getNazev());
    }
    
    public void setKodCM(String k) {
    	kodCM = k;
    }
    
    public String getKodCM() {
    	return kodCM;
    }
    
    @Override
    public Object clone() {
    	TableRowCPokladnaView klon = new TableRowCPokladnaView(this);
    	klon.setKodCM(kodCM);
    	return klon;
    }
    
    @Override
    public String toString() {
    	String vysledek = super.toString();
    	// Appends kodCM in parentheses after the base text, so "P1 - N" with kodCM "X" gives "P1 -
    	// N (X)".
    	if(kodCM != null) vysledek = vysledek + " (" + kodCM + ")";
    	return vysledek;
    }
}
