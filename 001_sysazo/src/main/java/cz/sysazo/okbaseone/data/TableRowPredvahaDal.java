package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Trida pro predvahu na D
 *
 */
public class TableRowPredvahaDal extends TableRow {
	
	// US DAL
	private String usd = null;
	
	// Typ uctu
	private String typUctu = null;
	
	// Nazev
	private String nazev = null;
	
	// Obraty DAL
	private Double obratyDal = new Double(0);
	
	/**
	 * Setr pro ucet
	 * @param u
	 */
	public void setUsd(String u) {
		this.usd = u;
	}
	
	/**
	 * Getr pro ucet (c uctu)
	 * @return
	 */
	public String getUsd() {
		return usd;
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
	 * Setr pro obraty DAL
	 * @param o
	 */
	public void setObratyDal(Double o) {
		this.obratyDal = o;
	}
	
	/**
	 * Getr pro obraty DAL
	 * @return
	 */
	public Double getObratyDal() {
		return obratyDal;
	}	
	
}
