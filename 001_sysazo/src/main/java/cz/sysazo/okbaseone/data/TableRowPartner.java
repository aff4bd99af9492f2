package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Trida TableRowPartner slouzi k zobrazeni seznamu Partneru.
 * Obsahuje datove polozky partnera.
 */
public class TableRowPartner extends TableRow {
	
	// Datove polozky partnera
	private Long partnerId;
	private String nazev;
	private String typ;
	private String aktivita;
	private String forma = null;
	private String ic = null;
	private String platceDph;
	private String dic = null;
	private String zeme = null;
	private String telefon = null;
	private String email = null;
	private String web = null;
	private Integer splPohl = null;
	private String pozn = null;
	
	/**
	 * Konstruktor bez parametru
	 */
	public TableRowPartner() {}
	
	/**
	 * Konstruktor s parametry
	 */
	public TableRowPartner(String _nazev,
			String _typ,
			String _aktivita,
			String _forma,
			String _platceDph,
			String _zeme) {
		this.nazev = _nazev;
		this.typ = _typ;
		this.aktivita = _aktivita;
		this.forma = _forma;
		this.platceDph = _platceDph;
		this.zeme = _zeme;
	}
	
	/**
	 * Konstruktor s parametry pro vsechny polozky v radku
	 * @param _partnerId {@link Long}
	 * @param _nazev {@link String}
	 * @param _typ {@link String}
	 * @param _aktivita {@link String}
	 * @param _forma {@link String}
	 * @param _ic {@link String}
	 * @param _platceDph {@link String}
	 * @param _dic {@link String}
	 * @param _zeme {@link String}
	 * @param _telefon {@link String}
	 * @param _email {@link String}
	 * @param _web {@link String}
	 * @param _splPohl {@link Integer}
	 * @param _pozn {@link String}
	 */
	public TableRowPartner(Long _partnerId,
			String _nazev,
			String _typ,
			String _aktivita,
			String _forma,
			String _ic,
			String _platceDph,
			String _dic,
			String _zeme,
			String _telefon,
			String _email,
			String _web,
			Integer _splPohl,
			String _pozn) {
		this.partnerId 	= _partnerId;
		this.nazev 		= _nazev;
		this.typ 		= _typ;
		this.aktivita 	= _aktivita;
		this.forma 		= _forma;
		this.ic 		= _ic;
		this.platceDph 	= _platceDph;
		this.dic 		= _dic;
		this.zeme 		= _zeme;
		this.telefon 	= _telefon;
		this.email 		= _email;
		this.web 		= _web;
		this.splPohl 	= _splPohl;
		this.pozn 		= _pozn;		
	}

	/**
	 * Navraci ID partnera
	 * @return {@link Long}
	 */
	public Long getPartnerId() {
		return partnerId;
	}	
	
	/**
	 * Nastavuje ID partnera
	 * @param novyPartnerId {@link Long}
	 */
	public void setPartnerId(Long novyPartnerId) {
		this.partnerId = novyPartnerId;
	}	
	
	/**
	 * Navraci nazev partnera
	 * @return {@link String}
	 */
	public String getNazev() {
		return nazev;
	}
	
	/**
	 * Nastavuje nazev partnera
	 * @param novyNazev {@link String}
	 */
	public void setNazev(String novyNazev) {
		nazev = novyNazev;
	}
	
	/**
	 * Navraci typ partnera
	 * @return {@link String}
	 */
	public String getTyp() {
		return typ;
	}
	
	/**
	 * Nastavuje typ partnera
	 * @param novyTyp {@link String}
	 */
	public void setTyp(String novyTyp) {
		typ = novyTyp;
	}
	
	/**
	 * Navraci aktivitu partnera
	 * @return {@link String}
	 */
	public String getAktivita() {
		return aktivita;
	}
	
	/**
	 * Nastavuje aktivitu partnera
	 * @param novyAktivita {@link String}
	 */
	public void setAktivita(String novyAktivita) {
		aktivita = novyAktivita;
	}
	
	/**
	 * Navraci formu partnera
	 * @return {@link String}
	 */
	public String getForma() {
		return forma;
	}
	
	/**
	 * Nastavuje formu partnera
	 * @param novyForma {@link String}
	 */
	public void setForma(String novyForma) {
		forma = novyForma;
	}
	
	/**
	 * Navraci IC partnera
	 * @return {@link String}
	 */
	public String getIc() {
		return ic;
	}
	
	/**
	 * Nastavuje IC partnera
	 * @param novyIc {@link String}
	 */
	public void setIc(String novyIc) {
		ic = novyIc;
	}
	
	/**
	 * Navraci PlatceDph
	 * @return {@link String}
	 */
	public String getPlatceDph() {
		return platceDph;
	}
	
	/**
	 * Nastavuje PlatceDph
	 * @param novyPlatceDph {@link String}
	 */
	public void setPlatceDph(String novyPlatceDph) {
		platceDph = novyPlatceDph;
	}
	
	/**
	 * Navraci DIC 
	 * @return {@link String}
	 */
	public String getDic() {
		return dic;
	}
	
	/**
	 * Nastavuje DIC  
	 * @param novyDic String
	 */
	public void setDic(String novyDic) {
		dic = novyDic;
	}
	
	/**
	 * Nastavuje zemi
	 * @param novyZeme {@link String}
	 */
	public void setZeme(String novyZeme) {
		zeme = novyZeme;
	}
	
	/**
	 * Navraci zemi
	 * @return {@link String}
	 */
	public String getZeme() {
		return zeme;
	}
	
	/**
	 * Nastavuje telefonni cislo
	 * @param novyTelefon {@link String}
	 */
	public void setTelefon(String novyTelefon) {
		telefon = novyTelefon;
	}
	
	/**
	 * Navraci telefonni cislo
	 * @return {@link String}
	 */
	public String getTelefon() {
		return telefon;
	}

	/**
	 * Navraci emailovou adresu
	 * @return {@link String}
	 */
	public String getEmail() {
		return email;
	}
	
	/**
	 * Nastavuje emailovou adresu
	 * @param novyEmail {@link String}
	 */
	public void setEmail(String novyEmail) {
		email = novyEmail;		
	}	
	
	/**
	 * Navraci webovou adresu
	 * @return {@link String}
	 */
	public String getWeb() {
		return web;
	}	
	
	/**
	 * Nastavuje webovou adresu
	 * @param novyWeb {@link String}
	 */
	public void setWeb(String novyWeb) {
		web = novyWeb;
	}
	
	/**
	 * Navraci splPohl jako pocet dni splatnosti pohledavek
	 * @return {@link Integer}
	 */
	public Integer getSplPohl() {
		return splPohl;
	}
	
	/**
	 * Nastavuje splPohl
	 * @param novySplPohl {@link Integer}
	 */
	public void setSplPohl(Integer novySplPohl) {
		splPohl = novySplPohl;
	}
	
	/**
	 * Navraci poznamku
	 * @return {@link String}
	 */
	public String getPozn() {
		return pozn;
	}
	
	/**
	 * Nastavuje poznamku partnera
	 * @param novyPozn {@link String}
	 */
	public void setPozn(String novyPozn) {
		pozn = novyPozn;
	}
	
}
