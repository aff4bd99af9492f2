/*
 * Extends TableRowDenik with a predkontace string and copies a source row's base fields together
 * with its isNovy mark.
 */
package cz.sysazo.okbaseone.data;

/**
 * Data pro zobrazeni 
 */
public class TableRowDenikView extends TableRowDenik {
    private String predkontace = null;
    
	public TableRowDenikView() {
        super();
    }

    public TableRowDenikView(TableRowDenik denik) {
        // predkontace is not copied from the source, even when the source is itself a view, so it
        // must be set afterwards with setPredkontace.
        super(denik.getDokladId(), denik.getPoradi(), denik.getCastka(), denik.getCastkaCM(), denik.getText(), denik.getUsm(), denik.getUam(), denik.getUsd(), denik.getUad(), denik.getAkce(), denik.getAkcePom());
        if (denik.isNovy()) setNovy(); // nový řádek (např. v kopii dokladu) zůstane novým
    }
    
    public void setPredkontace(String p) {
    	predkontace = p;
    }
    
    public String getPredkontace() {
    	return predkontace;
    }
}
