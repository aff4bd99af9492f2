package cz.sysazo.lib.db.dml.transakce;

/**
 * Wraps a raw SQL command as a queue entry that always counts as a change.
 */
public class PrimoSQL extends AdapterDBRow {

    String prikaz;

    public PrimoSQL(String prikaz) {
        this.prikaz = prikaz;
    }

    public String getPrikaz() throws Exception {
        return prikaz;
    }

    public boolean isZmenaDB() throws Exception {
        return true;
    }
}
