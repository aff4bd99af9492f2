package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

import java.util.Date;

/**
 * Trida pro plneni a cteni hodnot ucetniho obdobi
 *
 */
public class TableRowObdobi extends TableRow {
	
	// *** Identifikace mesice ***
	private String obdobi = null;
	
	// *** Zacatek a konec mesice ***
	private Date pocatek = null;
	private Date konec = null;
	
	// *** Stav mesice ***
	private String stav = null;
	
	// *** Poznamka k mesici ***
	private String pozn = null;
	
	
	/**
	 * Konstruktor bez parametru
	 */
	public TableRowObdobi() {}
	
	/**
	 * Konstruktor s parametry
	 * @param _obdobi {@link String}
	 * @param _pocatek {@link Date}
	 * @param _konec {@link Date}
	 * @param _stav {@link String}
	 */
	public TableRowObdobi(String _obdobi, Date _pocatek, Date _konec, String _stav) {
		this.obdobi = _obdobi;
		this.pocatek = _pocatek;
		this.konec = _konec;
		this.stav = _stav;
	}
	
	/**
	 * Konstruktor s parametry
	 * @param _obdobi {@link String}
	 * @param _pocatek {@link Date}
	 * @param _konec {@link Date}
	 * @param _stav {@link String}
	 * @param _pozn {@link String} 
	 */
	public TableRowObdobi(String _obdobi, Date _pocatek, Date _konec, String _stav, String _pozn) {
		this.obdobi = _obdobi;
		this.pocatek = _pocatek;
		this.konec = _konec;
		this.stav = _stav;
		this.pozn = _pozn;
	}

	/**
	 * Nastavuje obdobi
	 * @param novyObdobi {@link String}
	 */
	public void setObdobi(String novyObdobi) {
		this.obdobi = novyObdobi;
	}
	
	/**
	 * Navraci obdobi
	 * @return {@link String}
	 */
	public String getObdobi() {
		return obdobi;
	}
	
	/**
	 * Navraci zacatek mesice
	 * @return {@link Date}
	 */
	public Date getPocatek() {
		return pocatek;
	}
	
	/**
	 * Nastavuje zacatek mesice
	 * @param novyPocatek {@link Date}
	 */
	public void setPocatek(Date novyPocatek) {
		this.pocatek = novyPocatek;
	}
	
	/**
	 * Navraci konec mesice
	 * @return {@link Date}
	 */
	public Date getKonec() {
		return konec;
	}
	
	/**
	 * Nastavuje konec mesice
	 * @param novyKonec {@link Date}
	 */
	public void setKonec(Date novyKonec) {
		this.konec = novyKonec;
	}	
	
	/**
	 * Navraci stav mesice
	 * @return {@link String}
	 */
	public String getStav() {
		return stav;
	}
	
	/**
	 * Nastavuje stav mesice
	 * @param novyStav {@link String}
	 */
	public void setStav(String novyStav) {
		this.stav = novyStav;
	}
	
	/**
	 * Navraci poznamku mesice
	 * @return {@link String}
	 */
	public String getPozn() {
		return pozn;
	}
	
	/**
	 * Nastavuje poznamku mesice
	 * @param novyPozn {@link String}
	 */
	public void setPozn(String novyPozn) {
		this.pozn = novyPozn;
	}
	
	/**
	 * Override toString
	 */
	public String toString() {
		return obdobi;
	}

}
