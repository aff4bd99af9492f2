/*
 * Holds the date and action text of one calendar row; the constructor sets both, setters replace
 * them, and the date is kept as a plain string without parsing.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

public class TableRowKalendar extends TableRow {

    private String datum;
    private String akce;

    public TableRowKalendar(String _datum, String _akce) {
        datum = _datum;
        akce = _akce;
    }

    public String getDatum() {
        return datum;
    }

    public void setDatum(String novyDatum) {
        datum = novyDatum;
    }

    public String getAkce() {
        return akce;
    }

    public void setAkce(String novyAkce) {
        akce = novyAkce;
    }

}
