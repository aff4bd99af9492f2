/*
 * Extends TableRowCRada with a typdok string. Neither the copy constructor nor the inherited
 * isPrazdny, isVyplneny and toString take typdok into account.
 */
package cz.sysazo.okbaseone.data;

/**
 * Data pro zobrazeni 
 */
public class TableRowCRadaView extends TableRowCRada {
    private String   typdok = null;
    
    public TableRowCRadaView() {
        super();
    }

    public TableRowCRadaView(TableRowCRada r) {
        super(r.getKod(), r.getNazev(), r.getPoznamka());
    }
    
    public void setTypDok(String tD) {
        typdok = tD;
    }
    
    public String getTypDok() {
        return typdok;
    }
}
