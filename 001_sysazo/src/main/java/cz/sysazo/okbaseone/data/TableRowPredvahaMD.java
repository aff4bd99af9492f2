package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Trida pro predvahu na MD
 *
 */
public class TableRowPredvahaMD extends TableRow {

	// US MD
	private String usm = null;
	
	// Typ uctu
	private String typUctu = null;
	
	// Nazev
	private String nazev = null;
	
	// Obraty MD
	private Double obratyMD = new Double(0);
	
	/**
	 * Setr pro ucet
	 * @param u
	 */
	public void setUsm(String u) {
		this.usm = u;
	}
	
	/**
	 * Getr pro ucet (c uctu)
	 * @return
	 */
	public String getUsm() {
		return usm;
	}
	
	/**
	 * Setr pro typUctu
	 * @param t
	 */
	public void setTypUctu(String t) {
		this.typUctu = t;
	}
	
	/**
	 * Getr pro typUctu
	 * @return
	 */
	public String getTypUctu() {
		return typUctu;
	}
	
	/**
	 * Setr pro nazev uctu
	 * @param n
	 */
	public void setNazev(String n) {
		this.nazev = n;
	}
	
	/**
	 * Getr pro nazev uctu
	 * @return
	 */
	public String getNazev() {
		return nazev;
	}

	/**
	 * Setr pro obraty MD
	 * @param o
	 */
	public void setObratyMD(Double o) {
		this.obratyMD = o;
	}
	
	/**
	 * Getr pro obraty MD
	 * @return
	 */
	public Double getObratyMD() {
		return obratyMD;
	}	
	
}
