package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Trida pro plneni a cteni parametru UJ
 *
 */
public class TableRowParamUJ extends TableRow {
	
    // *** Identifikator parametru UJ ***
    private Integer paramUJId = null;
    
    // *** Nazev aktualni UJ ***
    private String nazevUJ  = null;
    
    // *** ICO aktualni UJ ***
    private String icUJ = null;
    
    // *** Adresa aktualni UJ ***
    private String adresaUJ = null;
    
    // *** Typ UJ ***
    private String typUJ = null;
    
    // *** Zakladni mena ***
    private String menaUJ = null;
    
    // *** Provadet vysporadani DPH ? ***
    private String prDVysD = null;
    
    // *** Pouzit kurzu?? ***
    private String pouzKurzu = null;
    
    // *** Defaultni pocet dni splatnosti ****
    private Integer splatnost = null;
    
    // *** Sledovat hodnoty DPH? ***
    private String sledujDPH = null;
    
    // *** Osobni identifikacni cislo danoveho poplatnika ***
    private String osoIdDan = null;
    
    // *** Ucet pro odchylky dane ***
    private String usDClPr = null;
    private String uaDClPr = null;
    
    // *** KRNR ***
    private String usKRNR = null;
    private String uaKRNR = null;
    
    // *** KRVR ***
    private String usKRVR = null;
    private String uaKRVR = null;
    
    // *** KRNZ ***
    private String usKRNZ = null;
    private String uaKRNZ = null;
    
    // *** KRVZ ***
    private String usKRVZ = null;
    private String uaKRVZ = null;
    
    // *** PS ***
    private String usPS = null;
    private String uaPS = null;
    
    // *** DPS ***
    private String usDPS = null;
    private String uaDPS = null;
    
    // *** Pouzit prekanceny vysledek?? ***
    private String pouzitPrekn = null;
    
    // *** Kontrolovat sml. ucty, diferenci, PP naopak ***
    private String kontrSml = null;
    
    // *** pouzit zkraceny rozpis faktury na vystupu **
    private String pouzitZkrRoz = null;
    
    // *** pocet dnu do splatnosti dlouhodobych zalohovych listu a upominky na zalohove listy ***
    private Integer upozNaZal = null;
    
    // *** Adresa pri upomenkach zalohovych listu ***
    private String adrZal = null;
    
    /**
     * Konstruktor bez parametru
     */
	public TableRowParamUJ() {}
	
    /**
     * Konstruktor s parametry
     * @param _paramUJId {@link Integer}
     * @param _typUJ {@link String}
     * @param _menaUJ {@link String}
     * @param _prDVysD {@link String}
     * @param _pouzKurzu {@link String}
     * @param _splatnost int
     * @param _sledujDPH {@link String}
     * @param _osoIdDan {@link String}
     */
    public TableRowParamUJ(Integer _paramUJId, String _typUJ, 
    					String _menaUJ, String _prDVysD, 
    					String _pouzKurzu, int _splatnost, 
    					String _sledujDPH, String _osoIdDan) {
    	this.paramUJId = _paramUJId;
    	this.typUJ = _typUJ;
    	this.menaUJ = _menaUJ;
    	this.prDVysD = _prDVysD;
    	this.pouzKurzu = _pouzKurzu;
    	this.splatnost = new Integer(_splatnost);
    	this.sledujDPH = _sledujDPH;
    	this.osoIdDan = _osoIdDan;
    }
    
    /**
     * Konstruktor s parametry
     * @param _paramUJId {@link Integer}
     * @param _nazevUJ {@link String}
     * @param _icUJ {@link String}
     * @param _adresaUJ {@link String}
     * @param _typUJ {@link String}
     * @param _menaUJ {@link String}
     * @param _prDVysD {@link String}
     * @param _pouzKurzu {@link String}
     * @param _splatnost int
     * @param _sledujDPH {@link String}
     * @param _osoIdDan {@link String}
     * @param _usDClPr {@link String}
     * @param _uaDClPr {@link String}
     */
    public TableRowParamUJ(Integer _paramUJId, String _nazevUJ, String _icUJ, 
			String _adresaUJ, String _typUJ,
			String _menaUJ, String _prDVysD, 
			String _pouzKurzu, int _splatnost, 
			String _sledujDPH, String _osoIdDan,
			String _usDClPr, String _uaDClPr) {
		this.paramUJId = _paramUJId;
		this.nazevUJ = _nazevUJ;
		this.icUJ = _icUJ;
		this.adresaUJ = _adresaUJ;
		this.typUJ = _typUJ;
		this.menaUJ = _menaUJ;
		this.prDVysD = _prDVysD;
		this.pouzKurzu = _pouzKurzu;
		this.splatnost = new Integer(_splatnost);
		this.sledujDPH = _sledujDPH;
		this.osoIdDan = _osoIdDan;
		this.usDClPr = _usDClPr;
		this.uaDClPr = _uaDClPr;
	}    
    
    /**
     * Navraci paramUJId (ID aktualni UJ)
     * @return {@link Integer}
     */
    public Integer getParamUJId() {
    	return paramUJId;
    }
    
    /**
     * Nastavuje paramUJId
     * @param novyParamUJId {@link Integer}
     */
    public void setParamUJId(Integer novyParamUJId) {
    	this.paramUJId = novyParamUJId;
    }
    
    /**
     * Navraci nazev UJ, jako string
     * @return {@link String}
     */
    public String getNazevUJ() {
    	return nazevUJ;
    }
    
    /**
     * Nastavuje nazev UJ
     * @param novyNazevUJ {@link String}
     */
    public void setNazevUJ(String novyNazevUJ) {
    	this.nazevUJ = novyNazevUJ;
    }
    
    /**
     * Navraci IC aktualni UJ
     * @return {@link String}
     */
    public String getIcUJ() {
    	return icUJ;
    }
    
    /**
     * Nastavuje IC aktualni UJ
     * @param novyIcUJ {@link String}
     */
    public void setIcUJ(String novyIcUJ) {
    	this.icUJ = novyIcUJ;
    }
    
    /**
     * Navraci adresu aktualni UJ
     * @return {@link String}
     */
    public String getAdresaUJ() {
    	return adresaUJ;
    }
    
    /**
     * Nastavuje adresu aktualni UJ
     * @param novyAdresaUJ {@link String}
     */
    public void setAdresaUJ(String novyAdresaUJ) {
    	this.adresaUJ = novyAdresaUJ;
    }
    
    /**
     * Navraci typ aktualni UJ
     * @return {@link String}
     */
    public String getTypUJ() {
    	return typUJ;
    }
    
    /**
     * Nastaveni typu UJ
     * @param novyTypUJ {@link String}
     */
    public void setTypUJ(String novyTypUJ) {
    	this.typUJ = novyTypUJ;
    }
    
    /**
     * Navraci menaUJ
     * @return {@link String}
     */
    public String getMenaUJ() {
    	return menaUJ;
    }
    
    /**
     * Nastavuje menu UJ
     * @param novyMenaUJ {@link String}
     */
    public void setMenaUJ(String novyMenaUJ) {
    	this.menaUJ = novyMenaUJ;
    }
    
    /**
     * Navraci, zda se ma provadet vysporadani DPH
     * @return {@link String}
     */
    public String getPrDVysD() {
    	return prDVysD;
    }
    
    /**
     * Nastavuje, zda se ma provadet vysporadani DPH
     * @param novyPrDVysD {@link String}
     */
    public void setPrDVysD(String novyPrDVysD) {
    	this.prDVysD = novyPrDVysD;
    }
    
    /**
     * Navraci, zda se pouziva kurz nebo ne
     * @return {@link String}
     */
    public String getPouzKurzu() {
    	return pouzKurzu;
    }
    
    /**
     * Nastavuje, zda se ma pouzivat kurz nebo ne
     * @param novyPouzKurzu {@link String}
     */
    public void setPouzKurzu(String novyPouzKurzu) {
    	this.pouzKurzu = novyPouzKurzu;
    }
    
    /**
     * Navraci defaultni pocet dni splatnosti
     * @return {@link Integer}
     */
    public Integer getSplatnost() {
    	return splatnost;
    }
    
    /**
     * Nastavuje defaultni pocet dni splatnosti
     * @param novySplatnost {@link Integer}
     */
    public void setSplatnost(Integer novySplatnost) {
    	this.splatnost = novySplatnost;
    }
    
    /**
     * Navraci, zda se sleduji hodnoty DPH
     * @return {@link String}
     */
    public String getSledujDPH() {
    	return sledujDPH;
    }
    
    /**
     * Nastavuje zda se sleduji hodnoty DPH
     * @param novySledujDPH {@link String}
     */
    public void setSledujDPH(String novySledujDPH) {
    	this.sledujDPH = novySledujDPH;
    }
    
    /**
     * Navraci OsoIdDan
     * @return {@link String}
     */
    public String getOsoIdDan() {
    	return osoIdDan;
    }
    
    /**
     * Nastavuje osoIdDan
     * @param novyOsoIdDan {@link String}
     */
    public void setOsoIdDan(String novyOsoIdDan) {
    	this.osoIdDan = novyOsoIdDan;
    }
    
    /**
     * Navraci ucet MD pro odchylky dane
     * @return {@link String}
     */
    public String getUsDClPr() {
    	return usDClPr;
    }
    
    /**
     * Nastavuje ucet MD pro odchylky dane
     * @param novyUsDClPr {@link String}
     */
    public void setUsDClPr(String novyUsDClPr) {
    	this.usDClPr = novyUsDClPr;
    }
    
    /**
     * Navraci UA pro odchylky dane
     * @return {@link String}
     */
    public String getUaDClPr() {
    	return uaDClPr;
    }
    
    /**
     * Nastavuje UA pro odchylky dane
     * @param novyUaDClPr {@link String}
     */
    public void setUaDClPr(String novyUaDClPr) {
    	this.uaDClPr = novyUaDClPr;
    }
    
    /**
     * Getr pro ucet MD - KRNR
     * @return {@link String}
     */
    public String getUsKRNR() {
    	return usKRNR;
    }
    
    /**
     * Nastavuje ucet MD - KRNR
     * @param _ucet {@link String}
     */
    public void setUsKRNR(String _ucet) {
    	this.usKRNR = _ucet;
    }
    
    /**
     * Getr pro ucet UA - KRNR
     * @return {@link String}
     */
    public String getUaKRNR() {
    	return uaKRNR;
    }
    
    /**
     * Nastavuje ucet UA - KRNR
     * @param _ucet {@link String}
     */
    public void setUaKRNR(String _ucet) {
    	this.uaKRNR = _ucet;
    }
    
    /**
     * Getr pro ucet MD - KRVR
     * @return {@link String}
     */
    public String getUsKRVR() {
    	return usKRVR;
    }
    
    /**
     * Nastavuje ucet MD - KRVR
     * @param _ucet {@link String}
     */
    public void setUsKRVR(String _ucet) {
    	this.usKRVR = _ucet;
    }
    
    /**
     * Getr pro ucet UA - KRVR
     * @return {@link String}
     */
    public String getUaKRVR() {
    	return uaKRVR;
    }
    
    /**
     * Nastavuje ucet UA - KRVR
     * @param _ucet {@link String}
     */
    public void setUaKRVR(String _ucet) {
    	this.uaKRVR = _ucet;
    }
    
    /**
     * Getr pro ucet MD - KRNZ
     * @return {@link String}
     */
    public String getUsKRNZ() {
    	return usKRNZ;
    }
    
    /**
     * Nastavuje ucet MD - KRNZ
     * @param _ucet {@link String}
     */
    public void setUsKRNZ(String _ucet) {
    	this.usKRNZ = _ucet;
    }
    
    /**
     * Getr pro ucet UA - KRNZ
     * @return {@link String}
     */
    public String getUaKRNZ() {
    	return uaKRNZ;
    }
    
    /**
     * Nastavuje ucet UA - KRNZ
     * @param _ucet {@link String}
     */
    public void setUaKRNZ(String _ucet) {
    	this.uaKRNZ = _ucet;
    }    
    
    /**
     * Getr pro ucet MD - KRVZ
     * @return {@link String}
     */
    public String getUsKRVZ() {
    	return usKRVZ;
    }
    
    /**
     * Nastavuje ucet MD - KRVZ
     * @param _ucet {@link String}
     */
    public void setUsKRVZ(String _ucet) {
    	this.usKRVZ = _ucet;
    }
    
    /**
     * Getr pro ucet UA - KRVZ
     * @return {@link String}
     */
    public String getUaKRVZ() {
    	return uaKRVZ;
    }
    
    /**
     * Nastavuje ucet UA - KRVZ
     * @param _ucet {@link String}
     */
    public void setUaKRVZ(String _ucet) {
    	this.uaKRVZ = _ucet;
    }  
    
    /**
     * Getr pro ucet MD - PS 
     * @return {@link String}
     */
    public String getUsPS() {
    	return usPS;
    }
    
    /**
     * Nastavuje ucet MD - PS 
     * @param _ucet {@link String}
     */
    public void setUsPS(String _ucet) {
    	this.usPS = _ucet;
    }
    
    /**
     * Getr pro ucet UA - PS 
     * @return {@link String}
     */
    public String getUaPS() {
    	return uaPS;
    }
    
    /**
     * Nastavuje ucet UA - PS
     * @param _ucet {@link String}
     */
    public void setUaPS(String _ucet) {
    	this.uaPS = _ucet;
    }  
    
    /**
     * Getr pro ucet MD - DPS 
     * @return {@link String}
     */
    public String getUsDPS() {
    	return usDPS;
    }
    
    /**
     * Nastavuje ucet MD - DPS 
     * @param _ucet {@link String}
     */
    public void setUsDPS(String _ucet) {
    	this.usDPS = _ucet;
    }
    
    /**
     * Getr pro ucet UA - DPS 
     * @return {@link String}
     */
    public String getUaDPS() {
    	return uaDPS;
    }
    
    /**
     * Nastavuje ucet UA - DPS
     * @param _ucet {@link String}
     */
    public void setUaDPS(String _ucet) {
    	this.uaDPS = _ucet;
    }    
    
    /**
     * Getr pro financni flag - pouzit prekanceny vysledek hospodareni
     * @return {@link String}
     */
    public String getPouzitPrekn() {
    	return pouzitPrekn;
    }
    
    /**
     * Setr pro financni flag  - pouzit prekanceny vysledek hospodareni
     * @param _pouzitPrekn {@link String}
     */
    public void setPouzitPrekn(String _pouzitPrekn) {
    	this.pouzitPrekn = _pouzitPrekn;
    }
    
    /**
     * Getr - kontrolovat sml. ucty, odchylky a PP naopak?
     * @return {@link String}
     */
    public String getKontrSml() {
    	return kontrSml;
    }
    
    /**
     * Setr - kontrolovat sml. ucty, odchylky a PP naopak?
     * @param _kontrSml {@link String}
     */
    public void setKontrSml(String _kontrSml) {
    	this.kontrSml = _kontrSml;
    }
    
    /**
     * Zkraceny rozpis faktury na vystupu
     * @return {@link String}
     */
    public String getPouzitZkrRoz() {
    	return pouzitZkrRoz;
    }
    
    /**
     * Nastavuje zkraceny rozpis faktury na vystupu 
     * @param _pouzitZkrRoz {@link String}
     */
    public void setZkrRoz(String _pouzitZkrRoz) {
    	this.pouzitZkrRoz = _pouzitZkrRoz;
    }
    
    /**
     * Vraci upozNaZal, jako pocet dnu do splatnosti zalohoveho listu a upominky na zalohove listy
     * @return {@link Integer}
     */
    public Integer getUpozNaZal() {
    	return upozNaZal;
    }
    
    /**
     * Nastavuje upozNaZal
     * @param _unz {@link Integer}
     */
    public void setUpozNaZal(Integer _unz) {
    	this.upozNaZal = _unz;
    }
    
    /**
     * Vraci adresu pro upomenky na zalohy adrZal
     * @return {@link String}
     */
    public String getAdrZal() {
    	return adrZal;
    }
    
    /**
     * Nastavuje adresu pro upomenky na zalohy adrZal
     * @param _az {@link String}
     */
    public void setAdrZal(String _az) {
    	this.adrZal = _az;
    }
    
}
