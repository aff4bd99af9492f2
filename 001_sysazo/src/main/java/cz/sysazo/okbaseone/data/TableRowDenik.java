/*
 * Holds a row of eleven nullable values: a Long dokladId, an Integer poradi, two Double amounts
 * castka and castkaCM, and the strings text, usm, uam, usd, uad, akce and akcePom. isPrazdny and
 * isVyplneny report the row's state to TableRow. clone and toTableRowDenik both rebuild a plain
 * TableRowDenik through the eleven-argument constructor, and TableRowDenikPS and TableRowDenikView
 * use the same constructor to copy rows.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

public class TableRowDenik extends TableRow implements Cloneable {
    private	Long	dokladId = null;	
    private Integer poradi = null;
    private Double	castka = null;
    private Double	castkaCM = null;
    private String 	text = null;
    private String	usm = null;
    private String	uam = null;
    private String	usd = null;
    private String	uad = null;
    private String 	akce = null;
    private String	akcePom = null;
        
    public TableRowDenik() {
    }
    
    /**
     * Leaves poradi, text and akce null.
     */
    public TableRowDenik(Long _dokladId, Double _castka, Double _castkaCM, String _usm, String _uam, String _usd, String _uad, String _akcePom) {
    	dokladId = _dokladId;
    	castka = _castka;
    	castkaCM = _castkaCM;
    	usm = _usm;
    	uam = _uam;
    	usd = _usd;
    	uad = _uad;
    	akcePom = _akcePom;
	}
    
    public TableRowDenik(Long _dokladId, Integer _poradi, Double _castka, Double _castkaCM, String _text, String _usm, String _uam, String _usd, String _uad, String _akce, String _akcePom) {
        dokladId = _dokladId;
        poradi = _poradi;
        castka = _castka;
        castkaCM = _castkaCM;
        text = _text;
        usm = _usm;
        uam = _uam;
        usd = _usd;
        uad = _uad;
        akce = _akce;
        akcePom = _akcePom;
    }
    
    public Long getDokladId() {
        return dokladId;
    }
    public void setDokladId(Long novyDokladId) {
        this.dokladId = novyDokladId;
    }

    public void setPoradi(Integer _poradi) {
    	this.poradi = _poradi;
    }
    public Integer getPoradi() {
        return poradi;
    }
    
	public Double getCastka() {
        return castka;
    }
    public void setCastka(Double novyCastka) {
        this.castka = novyCastka;
    }
    
    public Double getCastkaCM() {
        return castkaCM;
    }
    public void setCastkaCM(Double novyCastkaCM) {
        this.castkaCM = novyCastkaCM;
    }
    
    public String getText() {
        return text;
    }
    public void setText(String novyText) {
        this.text = novyText;
    }
        
	public String getUsm() {
        return usm;
    }
    public void setUsm(String novyUsm) {
        this.usm = novyUsm;
    }

    public String getUam() {
        return uam;
    }
    public void setUam(String novyUam) {
        this.uam = novyUam;
    }
    
    public String getUsd() {
        return usd;
    }
    public void setUsd(String novyUsd) {
        this.usd = novyUsd;
    }
    
    public String getUad() {
        return uad;
    }
    public void setUad(String novyUad) {
        this.uad = novyUad;
    }
    
    public String getAkce() {
        return akce;
    }
    public void setAkce(String novyAkce) {
        this.akce = novyAkce;
    }
	
	public String getAkcePom() {
        return akcePom;
    }
    public void setAkcePom(String novyAkcePom) {
        this.akcePom = novyAkcePom;
    }

    @Override
    public boolean isPrazdny() {
        // Treats a zero amount like a missing one. castka 0.0 with castkaCM and dokladId null
        // still counts as empty, while a non-zero amount in either field, or any dokladId, makes
        // the row non-empty; text and the string fields play no part.
        if((castka != null)&&(castka != 0)) return false;
        if((castkaCM != null)&&(castkaCM != 0)) return false;
        if(dokladId != null) return false;
        return true;
    }

	@Override
    public boolean isVyplneny() {
        // Needs both amounts plus usm, uam, usd and uad. A zero amount passes here, so a row can
        // be filled and empty at once: castka 0.0, castkaCM 0.0, no dokladId and all four strings
        // set.
        if(castka == null) return false;
        if(castkaCM == null) return false;
        if(usm == null) return false;
        if(uam == null) return false;
        if(usd == null) return false;
        if(uad == null) return false;
        return true;
    }

    public TableRowDenik toTableRowDenik() {
    	// Returns a plain TableRowDenik holding only the eleven base fields, even when called on a
    	// TableRowDenikPS or TableRowDenikView, so the subclass's extra fields are dropped.
    	return new TableRowDenik(getDokladId(),getPoradi(), getCastka(),getCastkaCM(),getText(),getUsm(),getUam(),getUsd(),getUad(),getAkce(),getAkcePom());
    }
    
    @Override
    public Object clone() {

    	// Reads the fields directly instead of through getters and also returns a plain
    	// TableRowDenik. Because neither subclass overrides clone, cloning one of them yields the
    	// base type.
    	return new TableRowDenik(dokladId,poradi,castka,castkaCM,text,usm,uam,usd,uad,akce,akcePom);
    }
}
