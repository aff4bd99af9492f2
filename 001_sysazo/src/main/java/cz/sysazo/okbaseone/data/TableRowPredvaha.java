package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Trida extenduje tridu TableRow
 *
 */
public class TableRowPredvaha extends TableRow {
	
	// US
	private String us = null;
	
	// Typ uctu
	private String typUctu = null;
	
	// Nazev
	private String nazev = null;
	
	// Obraty MD
	private Double obratyMD = new Double(0);
	
	// Obraty DAL
	private Double obratyDal = new Double(0);
	
	/**
	 * Konstruktor bez parametru
	 */
	public TableRowPredvaha() {}
	
	/**
	 * Konstruktor s parametry
	 * @param _us
	 * @param _typUctu
	 * @param _nazev
	 */
	public TableRowPredvaha(String _us, String _typUctu, String _nazev) {	
		this.us = _us;
		this.typUctu = _typUctu;
		this.nazev = _nazev;
	}	

	/**
	 * Setr pro ucet
	 * @param u
	 */
	public void setUs(String u) {
		this.us = u;
	}
	
	/**
	 * Getr pro ucet (c uctu)
	 * @return
	 */
	public String getUs() {
		return us;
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
	
	/**
	 * Setr pro obraty D
	 * @param o
	 */
	public void setObratyDal(Double o) {
		this.obratyDal = o;
	}
	
	/**
	 * Getr pro obraty D
	 */
	public Double getObratyDal() {
		return obratyDal;
	}

}
