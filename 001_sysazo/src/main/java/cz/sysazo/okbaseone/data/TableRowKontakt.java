package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Trida TableRowKontakt slouzi k ucelu zobrazeni konkretniho
 * kontaktu daneho partnera. Obsahuje datove polozky kontaktu.
 */
public class TableRowKontakt extends TableRow {
	
	// Datove polozky kontaktu
	private Long partnerId = null;
	private Integer kontaktId = null;
	private Integer poradi = null;
	private String osloveni = null;
	private String titulPred = null;
	private String jmeno = null;
	private String prijmeni = null;
	private String titulZa = null;
	private String pohlavi = null;
	private String jazyk = null;
	private String pozice = null;
	private String utvar = null;
	private String telefon = null;
	private String email = null;
	private String pozn = null;
	
	/**
	 * Konstruktor bez parametru,
	 * naplni vsechna pole na zacatku hodnotou null
	 */
	public TableRowKontakt() {}
	
	/**
	 * Konstruktor s parametry,
	 * naplni pole hodnotami, ktere jsou predany jako parametry
	 * @param _partnerId {@link Long}
	 * @param _kontaktId {@link Integer}
	 * @param _poradi {@link Integer}
	 * @param _prijmeni {@link String}
	 */
	public TableRowKontakt(
			Long _partnerId, 
			Integer _kontaktId, 
			Integer _poradi,
			String _prijmeni) {
		this.partnerId = _partnerId;
		this.kontaktId = _kontaktId;
		this.poradi = _poradi;
		this.prijmeni = _prijmeni;
	}
	
	/**
	 * Konstruktor s parametry pro vsechny polozky v radku
	 * @param _partnerId {@link Long}
	 * @param _kontaktId {@link Integer}
	 * @param _poradi {@link Integer}
	 * @param _osloveni {@link String}
	 * @param _titulPred {@link String}
	 * @param _jmeno {@link String}
	 * @param _prijmeni {@link String}
	 * @param _titulZa {@link String}
	 * @param _pohlavi {@link String}
	 * @param _jazyk {@link String}
	 * @param _pozice {@link String}
	 * @param _utvar {@link String}
	 * @param _telefon {@link String}
	 * @param _email {@link String}
	 * @param _pozn {@link String}
	 */
	public TableRowKontakt(
			Long _partnerId, 
			Integer _kontaktId, 
			Integer _poradi,
			String _osloveni,
			String _titulPred,
			String _jmeno,
			String _prijmeni,
			String _titulZa,
			String _pohlavi,
			String _jazyk,
			String _pozice,
			String _utvar,
			String _telefon,
			String _email,
			String _pozn) {
		this.partnerId = _partnerId;
		this.kontaktId = _kontaktId;
		this.poradi = _poradi;
		this.osloveni = _osloveni;
		this.titulPred = _titulPred;
		this.jmeno = _jmeno;
		this.prijmeni = _prijmeni;
		this.titulZa = _titulZa;
		this.pohlavi = _pohlavi;
		this.jazyk = _jazyk;
		this.pozice = _pozice;
		this.utvar = _utvar;
		this.telefon = _telefon;
		this.email = _email;
		this.pozn = _pozn;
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
	 * Navraci ID kontaktni osoby partnera
	 * @return {@link Integer}
	 */
	public Integer getKontaktId() {
		return kontaktId;
	}
	
	/**
	 * Nastavuje ID kontaktni osoby
	 * @param novyKontaktId {@link Integer}
	 */
	public void setKontaktId(Integer novyKontaktId) {
		this.kontaktId = novyKontaktId;
	}

	/**
	 * Navraci poradi kontaktni osoby
	 * @return {@link Integer}
	 */
	public Integer getPoradi() {
		return poradi;
	}
	
	/**
	 * Nastavuje poradi kontaktni osoby
	 * @param novyPoradi {@link Integer}
	 */
	public void setPoradi(Integer novyPoradi) {
		poradi = novyPoradi;
	}
	
	/**
	 * Navraci hodnotu osloveni, napr. Mr, Mrs
	 * @return {@link String}
	 */
	public String getOsloveni() {
		return osloveni;
	}
	
	/**
	 * Nastavuje osloveni
	 * @param novyOsloveni {@link String}
	 */
	public void setOsloveni(String novyOsloveni) {
		osloveni = novyOsloveni;		
	}
	
	/**
	 * Navraci titulPred, napr. Ing., Doc.
	 * @return {@link String}
	 */
	public String getTitulPred() {
		return titulPred;
	}
	
	/**
	 * Nastavuje titulPred
	 * @param novyTitulPred {@link String}
	 */
	public void setTitulPred(String novyTitulPred) {
		titulPred = novyTitulPred;
	}
	
	/**
	 * Navraci jmeno kontaktni osoby
	 * @return {@link String}
	 */
	public String getJmeno() {
		return jmeno;
	}
	
	/**
	 * Nastavuje jmeno
	 * @param novyJmeno {@link String}
	 */
	public void setJmeno(String novyJmeno) {
		jmeno = novyJmeno;
	}
	
	/**
	 * Navraci prijmeni kontaktni osoby
	 * @return {@link String}
	 */
	public String getPrijmeni() {
		return prijmeni;
	}
	
	/**
	 * Nastavuje prijmeni
	 * @param novyPrijmeni {@link String}
	 */
	public void setPrijmeni(String novyPrijmeni) {
		prijmeni = novyPrijmeni;
	}
	
	/**
	 * Navraci titulZa prijmenim, napr. Dis.
	 * @return {@link String}
	 */
	public String getTitulZa() {
		return titulZa;
	}
	
	/**
	 * Nastavuje titulZa 
	 * @param novyTitulZa {@link String}
	 */
	public void setTitulZa(String novyTitulZa) {
		titulZa = novyTitulZa;
	}
	
	/**
	 * Navraci pohlavi
	 * @return {@link String}
	 */
	public String getPohlavi() {
		return pohlavi;
	}
	
	/**
	 * Nastavuje pohlavi
	 * @param novyPohlavi {@link String}
	 */
	public void setPohlavi(String novyPohlavi) {
		pohlavi = novyPohlavi;
	}
	
	/**
	 * Navraci jazyk
	 * @return {@link String}
	 */
	public String getJazyk() {
		return jazyk;
	}
	
	/**
	 * Nastavuje jazyk
	 * @param novyJazyk {@link String}
	 */
	public void setJazyk(String novyJazyk) {
		jazyk = novyJazyk;
	}
	
	/**
	 * Navraci pozici
	 * @return {@link String}
	 */
	public String getPozice() {
		return pozice;
	}
	
	/**
	 * Nastavuje pozici
	 * @param novyPozice {@link String}
	 */
	public void setPozice(String novyPozice) {
		pozice = novyPozice;
	}
	
	/**
	 * Navraci utvar
	 * @return {@link String}
	 */
	public String getUtvar() {
		return utvar;
	}
	
	/**
	 * Nastavuje utvar
	 * @param novyUtvar {@link String}
	 */
	public void setUtvar(String novyUtvar) {
		utvar = novyUtvar;
	}
	
	/**
	 * Navraci telefonni cislo
	 * @return {@link String}
	 */
	public String getTelefon() {
		return telefon;
	}
	
	/**
	 * Nastavuje telefonni cislo
	 * @param novyTelefon {@link String}
	 */
	public void setTelefon(String novyTelefon) {
		telefon = novyTelefon;
	}
	
	/**
	 * Navraci email
	 * @return {@link String}
	 */
	public String getEmail() {
		return email;
	}
	
	/**
	 * Nastavuje email
	 * @param novyEmail {@link String}
	 */
	public void setEmail(String novyEmail) {
		email = novyEmail;
	}
	
	/**
	 * Navraci poznamku
	 * @return {@link String}
	 */
	public String getPozn() {
		return pozn;
	}	

	/**
	 * Nastavuje poznamku
	 * @param novyPozn {@link String}
	 */
	public void setPozn(String novyPozn) {
		pozn = novyPozn;
	}	
	
	/**
	 * Metoda vraci true v pripade, ze vsechny tyto hodnoty jsou rovny null.
	 * Polozky id, poradi, pohlavi a jazyk nejsou uvazovany.
	 * @return {@link boolean} - true pokud jsou vsechny hodnoty rovny null,
	 * v pripade kdy je minimalne jedno pole naplneno, tak metoda vraci hodnotu false
	 */
	public boolean isPrazdny() {
	if (	osloveni 	== null	&&
			titulPred 	== null	&&
			jmeno		== null 	&&
			prijmeni 	== null 	&&
			titulZa 	== null 	&&
			pozice		== null 	&&
			utvar		== null 	&&
			telefon		== null 	&&
			email		== null 	&&
			pozn		== null	) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Metoda vraci true v pripade, ze prijmeni i poradi jsou naplneny.
	 * Osloveni titulPred atd. jsou nepovinne, tj. nemusi byt vyplnene
	 * @return {@link boolean} - true pokud jsou naplnene prijmeni a poradi, jinak false
	 */
	public boolean isVyplneny() {
		if (prijmeni != null && poradi != null) {
			return true;
		} else {
			return false;
		}
	}
	
}
