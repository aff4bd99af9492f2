/*
 * Holds a starting balance and a closing balance as two Doubles. Both are null unless they are
 * given to the constructor or to a setter.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * @(#)TableRowRozvahaOficialni.java
 * Modely pro tabulku sestavy oficiální rozvahy.
 */
public class TableRowRozvahaOficialni extends TableRow {
    private Double pocatecniStav = null;  
    private Double konecnyStav = null;

	public TableRowRozvahaOficialni() {
	}
		
	public TableRowRozvahaOficialni(Double _pocatecniStav, Double _konecnyStav) {
		pocatecniStav = _pocatecniStav;
		konecnyStav = _konecnyStav;
	}

	public Double getPocatecniStav() {
		return pocatecniStav;
	}
	
    /**
     * Sets pocatecniStav, which is the value that getPocatecniStav returns; it is the only setter
     * for that field.
     */
    public void setKod(Double _pocatecniStav) {
        pocatecniStav = _pocatecniStav;
    }
	
	
    public Double getKonecnyStav() {
		return konecnyStav;
	}
    
    public void setKonecnyStav(Double _konecnyStav) {
    	konecnyStav = _konecnyStav;
    }

	
}
