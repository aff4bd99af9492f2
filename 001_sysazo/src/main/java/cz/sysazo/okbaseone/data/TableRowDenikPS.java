/*
 * Extends TableRowDenik with four strings, strana, us, ua and kodCM. The copy constructor leaves
 * them null, and the inherited clone, toTableRowDenik, isPrazdny and isVyplneny ignore them.
 */
package cz.sysazo.okbaseone.data;

/**
 * Data deniku nabizene na PS
 */
public class TableRowDenikPS extends TableRowDenik {
    private String strana = null;
    private String us = null;
    private String ua = null;
	private String kodCM = null;
    
	public TableRowDenikPS() {
        super();
    }

	public TableRowDenikPS(TableRowDenik d) {
        // Copies the eleven base fields from d through the full constructor. Unlike
        // TableRowDenikView, it does not carry over d's isNovy mark.
        super(d.getDokladId(), d.getPoradi(), d.getCastka(), d.getCastkaCM(), d.getText(), d.getUsm(), d.getUam(), d.getUsd(), d.getUad(), d.getAkce(), d.getAkcePom());
    }
    
    public void setStrana(String s) {
        strana = s;
    }
    
    public String getStrana() {
        return strana;
    }
    
	public void setUs(String u) {
    	us = u;
    }
    
    public String getUs() {
        return us;
    }
    
    public void setUa(String u) {
        ua = u;
    }
    
    public String getUa() {
        return ua;
    }
    
    public void setKodCM(String cm) {
    	kodCM = cm;
    }
    
    public String getKodCM() {
    	return kodCM;
    }
}
