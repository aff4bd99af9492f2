/*
 * Holds one row of a direct-entry document. It extends the journal row TableRowDenik with the
 * period, type, series, number within the series, issue and transaction dates, lock flag and
 * kodCM. Every added field starts null and is read and written only through plain accessors. clone
 * builds the copy through the copy constructor and then transfers each of the eight added fields,
 * so any field added later must also be copied there.
 */
package cz.sysazo.okbaseone.data;

import java.util.Date;

public class TableRowPrimyVstup extends TableRowDenik implements Cloneable {
          
// OBDOBI VARCHAR(9),  -- niternal, všechny úèetnictví
    private String obdobi = null;

// TYP VARCHAR(3),     -- user
    private String typ = null;

// RADA VARCHAR(1),    -- rada, user
    private String rada = null;

// CISLO INTEGER,    -- èíslo v øadì
    private Integer cislo = null;

// D_VYSTAV DATE,    -- datum vystavení, user
    private Date dVystav = null;

// D_USKUT DATE,     -- datum uskuteènìní, user
    private Date dUskut = null;

// UZAMCENO CHAR(1) DEFAULT '0', 
    private String uzamceno = null;

// kont. sym. pro CM
    private String kodCM = null;

    public TableRowPrimyVstup() {
    }

    /**
     * Copies only the eleven TableRowDenik values that it reads through getters, and the fields
     * added by this class stay null. Passing null throws NullPointerException.
     */
    public TableRowPrimyVstup(TableRowDenik d) {
        super(d.getDokladId(), d.getPoradi(), d.getCastka(), d.getCastkaCM(), d.getText(), d.getUsm(), d.getUam(), d.getUsd(), d.getUad(), d.getAkce(), d.getAkcePom());
    }

    public void setObdobi(String o) {
        obdobi = o;
    }

    public String getObdobi() {
        return obdobi;
    }
    

    public void setTyp(String t) {
        typ = t;
    }

    public String getTyp() {
        return typ;
    }

    public void setRada(String r) {
        rada = r;
    }

    public String getRada() {
        return rada;
    }

    public void setCislo(Integer c) {
        cislo = c;
    }

    public Integer getCislo() {
        return cislo;
    }

    public void setDVystav(Date d) {
        dVystav = d;
    }

    public Date getDVystav() {
        return dVystav;
    }

    public void setUzamceno(String u) {
        uzamceno = u;
    }

    public String getUzamceno() {
        return uzamceno;
    }

    public Object clone() {
        // The result of super.clone() is read only through the copy constructor. The added fields
        // are then assigned by reference, so the original and the copy share the same Date
        // objects.
        TableRowPrimyVstup vysledek = new TableRowPrimyVstup((TableRowDenik) super.clone());
        vysledek.setObdobi(obdobi);
        vysledek.setTyp(typ);
        vysledek.setRada(rada);
        vysledek.setCislo(cislo);
        vysledek.setDVystav(dVystav);
        vysledek.setDUskut(dUskut);
        vysledek.setUzamceno(uzamceno);
        vysledek.setKodCM(kodCM);
        return vysledek;
    }

    public void setDUskut(Date d) {
        dUskut = d;
    }

    public Date getDUskut() {
        return dUskut;
    }

    public void setKodCM(String kod) {
        kodCM = kod;
    }

    public String getKodCM() {
        return kodCM;
    }

}
