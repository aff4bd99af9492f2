/*
 * Implementations turn an SQL string into a filled CTabulka.
 */
package cz.sysazo.lib.obecne.data.ctabulka;

public interface InterfaceGetTabulka {
	
	public CTabulka getCTabulka(String sSQL);
	
}
