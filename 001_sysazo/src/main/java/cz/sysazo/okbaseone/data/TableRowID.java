/*
 * Combines a doklad row, a denik view row and a partner into one table row, and uses isVyplneny to
 * decide whether the row holds enough data.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

public class TableRowID extends TableRow {

    private TableRowDoklad doklad;
    private TableRowDenikView denik;
    private Partner partner;

    /**
     * Starts with empty objects rather than null, so isVyplneny can call into doklad and denik
     * right away.
     */
    public TableRowID() {
        doklad = new TableRowDoklad();
        denik = new TableRowDenikView();
        partner = new Partner();
    }

    public void setDoklad(TableRowDoklad _doklad) {
        doklad = _doklad;
    }

    public TableRowDoklad getDoklad() {
        return doklad;
    }

    public void setDenik(TableRowDenikView _denik) {
        denik = _denik;
    }

    public TableRowDenikView getDenik() {
        return denik;
    }

    public void setPartner(Partner _partner) {
        partner = _partner;
    }

    public Partner getPartner() {
        return partner;
    }
    
    public boolean isVyplneny() {
        // True only when denik reports itself filled and all seven listed doklad values are
        // non-null; partner is not checked.
        if ( denik.isVyplneny() &&
             doklad.getDUskut() != null &&
             doklad.getDSplat() != null &&
             doklad.getPredPP() != null &&
             doklad.getPredPPCM() != null &&
             doklad.getZapl() != null &&
             doklad.getZaplCM() != null &&
             doklad.getCastkaDPH() != null ) {
            return true;
        }
        return false;
    }
    
}
