package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Trida pro plneni a cteni hodnot pocatecnich stavu
 *
 */
public class TableRowPS extends TableRow {
	
	// *** Obdobi ***
    private String obdobi = null;
    
    // *** Ucet MD ***
    private String us = null;
    
    // *** Ucet DAL ***
    private String ua = null;
        
    // *** Akce (organizacni) ***
    private String akce = null;
    
    // *** Pocatecni stav PS ***
    private Double ps = null;
    
    // *** Pocatecni stav v CM ***
    private Double pscm = null;
    
    
    /**
     * Konstruktor bez parametru
     */
    public TableRowPS() {}
    
    /**
     * Konstruktor s parametry
     * @param _obdobi {@link String}
     * @param _us {@link String}
     * @param _ua {@link String}
     * @param _akce {@link String}
     * @param _ps {@link Double}
     * @param _pscm {@link Double}
     */
    public TableRowPS(String _obdobi, 
    					String _us, 
    					String _ua, 
    					String _akce, 
    					Double _ps, 
    					Double _pscm) {
    	this.obdobi = _obdobi;
    	this.us = _us;
    	this.ua = _ua;
    	this.akce = _akce;
    	this.ps = _ps;
    	this.pscm = _pscm;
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
     * Nastavuje ucet MD
     * @param novyUS {@link String}
     */
    public void setUS(String novyUS) {
    	this.us = novyUS;
    }
    
    /**
     * Navraci ucet MD
     * @return {@link String}
     */
    public String getUS() {
    	return us;
    }    
    
    /**
     * Nastavuje ucet DAL
     * @param novyUA {@link String}
     */
    public void setUA(String novyUA) {
    	this.ua = novyUA;
    }
    
    /**
     * Navraci ucet DAL
     * @return {@link String}
     */
    public String getUA() {
    	return ua;
    }
    
    /**
     * Nastavuje akci
     * @param novyAkce {@link String}
     */
    public void setAkce(String novyAkce) {
    	this.akce = novyAkce;
    }
    
    /**
     * Navraci akci
     * @return {@link String}
     */
    public String getAkce() {
    	return akce;
    }    
    
    /**
     * Nastavuje pocatecni stav
     * @param novyPS {@link Double}
     */
    public void setPS(Double novyPS) {
    	this.ps = novyPS;
    }
    
    /**
     * Navraci pocatecni stav
     * @return {@link Double}
     */
    public Double getPS() {
    	return ps;
    }
    
    /**
     * Nastavuje pocatecni stav v CM
     * @param novyPSCM {@link Double}
     */
    public void setPSCM(Double novyPSCM) {
    	this.pscm = novyPSCM;
    }
    
    /**
     * Navraci pocatecni stav v CM
     * @return {@link Double}
     */
    public Double getPSCM() {
    	return pscm;
    }    
    
}
