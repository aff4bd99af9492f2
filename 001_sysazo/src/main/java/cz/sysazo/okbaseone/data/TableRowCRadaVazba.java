/*
 * Pairs a kod with a typDok in one row and reports whether neither, one or both of them are set.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * Vazba rady na typ dokladu
 */
public class TableRowCRadaVazba  extends TableRow {
    private String kod = null;
    private String typDok = null;
    
    public TableRowCRadaVazba() {
    }
    
    public TableRowCRadaVazba(String _kod, String _typDok) {
        kod = _kod;
        typDok = _typDok;
    }
    
    public String getKod() {
        return kod;
    }
    public void setKod(String novyKod) {
        this.kod = novyKod;
    }
    
    public String getTypDok() {
        return typDok;
    }
    public void setTypDok(String novyTypDok) {
        this.typDok = novyTypDok;
    }
    
    @Override
    public boolean isPrazdny() {
        // Empty only when both are null, and filled only when both are non-null. A row with
        // exactly one of them set, such as kod set and typDok null, is neither empty nor filled.
        if((kod != null)||(typDok != null)) return false;
        return true;
    }
    
    @Override
    public boolean isVyplneny() {
        if((kod == null) || (typDok == null)) return false;
        return true;
    }
}
