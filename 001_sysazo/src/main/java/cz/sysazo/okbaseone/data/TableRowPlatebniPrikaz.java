package cz.sysazo.okbaseone.data;

/**
 * Trida extenduje tridu TableRowDokladView, doplnena o plnou uhradu, uhradu v CM a bankovni spojeni
 *
 */
public class TableRowPlatebniPrikaz extends TableRowDokladView {

	// *** Uhrada ***
	private Double uhradit = null;
    
	// *** Uhrada v CM ***
    private Double uhraditCM = null;
	
	// ** Predcisli uctu **
	private String predcisli = null;
	
	// *** Cislo bankovniho uctu ***
	private String cisloBU = null;
	
	// *** Kod banky ***
	private String kodBan = null;
	
	/**
	 * Konstruktor bez parametru
	 */
	public TableRowPlatebniPrikaz() {}
	
	/**
	 * Konstruktor s predanym objektem tridy TableRowDokladView
	 * @param d {@link TableRowDokladView} 
	 */
	public TableRowPlatebniPrikaz(TableRowDokladView d) {
		super(d);
		this.setVybrany(d.getVybrany());
		this.setNazev(d.getNazev());
	}
	
	/**
	 * Nastavuje castku uhrady
	 * @param u {@link Double}
	 */
    public void setUhradit(Double u) {
    	uhradit = u;
    }
    
    /**
     * Navraci castku uhrady
     * @return {@link Double}
     */
    public Double getUhradit() {
    	return uhradit;
    }

    /**
     * Nastavuje castku uhrady v CM
     * @param u {@link Double} 
     */
    public void setUhraditCM(Double u) {
    	uhraditCM = u;
    }
    
    /**
     * Navraci castku uhrady v CM
     * @return {@link Double}
     */
    public Double getUhraditCM() {
    	return uhraditCM;
    }
    
    /**
     * Nastavuje predcisli bankovniho uctu
     * @param p {@link String}
     */
    public void setPredcisli(String p) {
    	predcisli = p;
    }
    
    /**
     * Navraci predcisli bankovniho uctu
     * @return {@link String}
     */
    public String getPredcisli() {
    	return predcisli;
    }
    
    /**
     * Nastavuje cislo bankovniho uctu
     * @param c {@link String}
     */
    public void setCisloBU(String c) {
    	cisloBU = c;
    }
    
    /**
     * Navraci cislo bankovniho uctu
     * @return {@link String}
     */
    public String getCisloBU() {
    	return cisloBU;
    }
    
    /**
     * Nastavuje kod banky bankovniho uctu
     * @param k {@link String}
     */
    public void setKodBan(String k) {
    	kodBan = k;
    }
    
    /**
     * Navraci kod banky
     * @return {@link String}
     */
    public String getKodBan() {
    	return kodBan;
    }
	
}
