/*
 * Loads the a_denik rows whose joined a_doklad has typ 'IN-X' into rows of a class resolved once
 * by name. The constructor registers the column mappings and nacti then sets the fixed SQL and
 * executes it through the DatabazeOKbaseOne singleton.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;

public class QueryDenikPS extends DatabaseQuery {

    static Class rowClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    public QueryDenikPS() {
        super(rowClass == null ? rowClass = classForName("cz.sysazo.okbaseone.data.TableRowDenikPS") : rowClass);
        addSloupec("dokladId", "dokladId");
        addSloupec("poradi", "poradi");
        addSloupec("castka", "castka");
        addSloupec("castkaCM", "castkaCM");
        addSloupec("text", "text");
        addSloupec("usm", "usm");
        addSloupec("uam", "uam");
        addSloupec("usd", "usd");
        addSloupec("uad", "uad");
        addSloupec("akce", "akce");
        addSloupec("akcePom", "akcePom");
        // The first name is lowercase here while the second keeps kodCM; the SELECT also lists the
        // column as kodcm.
        addSloupec("kodcm", "kodCM");
    }

    public void nacti() throws Exception {
        // dokladId, castka, castkaCM and text are qualified so they are read from a_denik; with no
        // ORDER BY, row order is left to the database.
        String prikaz =
                "SELECT a_denik.dokladId,poradi,a_denik.castka,a_denik.castkaCM,a_denik.text,usm,uam,usd,uad,akce,akcePom, kodcm FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE typ = 'IN-X'";

        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }
}
