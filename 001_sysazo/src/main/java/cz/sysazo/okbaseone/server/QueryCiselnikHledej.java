/*
 * Runs a caller-supplied SELECT into rows of the class named in the constructor, mapping seven
 * registered columns by name.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;

public class QueryCiselnikHledej extends DatabaseQuery {

    static Class rowClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    public QueryCiselnikHledej() {
        // The row class is looked up only when rowClass is still null, then cached for every later
        // instance.
        super(rowClass == null ? rowClass = classForName("cz.sysazo.okbaseone.data.TableRowCKodHla") : rowClass);
        addSloupec("prgId", "prgId");
        addSloupec("nazev", "nazev");
        addSloupec("znaku", "znaku");
        addSloupec("typ", "typ");
        addSloupec("tabulka", "tabulka");
        addSloupec("sloupec", "sloupec");
        addSloupec("pozn", "pozn");
    }

    /**
     * The caller supplies the whole statement; its columns should carry the names registered in
     * the constructor.
     */
    public void nacti(String prikaz) throws Exception {
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }
    
}
