/*
 * Loads the rows of table y_bucetuj, with any matching acrozvrh rows, into a DatabaseQuery whose
 * row class is resolved by name once and cached. The constructor registers the column-to-field
 * mappings, and nacti must then be called to set the fixed SQL and run it through the
 * DatabazeOKbaseOne singleton.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;

public class QueryBUcetUJ extends DatabaseQuery {

    /**
     * Stays null until the first constructor call resolves it; later instances reuse the same
     * Class.
     */
    static Class rowClass;

    /**
     * Turns the checked ClassNotFoundException into an Error, so a missing row class makes
     * construction fail outright.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    public QueryBUcetUJ() {
        super(rowClass == null ? rowClass = classForName("cz.sysazo.okbaseone.data.TableRowBUcetUJView") : rowClass);
        addSloupec("bUcetUJId", "bUcetUJId");
        addSloupec("poradi", "poradi");
        addSloupec("predcisli", "predcisli");
        addSloupec("cislo", "cislo");
        addSloupec("kodBan", "kodBan");
        addSloupec("nazBan", "nazBan");
        addSloupec("swift", "swift");
        addSloupec("iban", "iban");
        addSloupec("us", "us");
        addSloupec("ua", "ua");
        addSloupec("pozn", "pozn");
        addSloupec("rada", "rada");
        addSloupec("kodCM", "kodCM");
    }

    public void nacti() throws Exception {
        // The { OJ ... } form is the JDBC outer-join escape, so y_bucetuj rows without a matching
        // us/ua pair in acrozvrh are still returned; us and ua are qualified because both tables
        // have them.
        String prikaz =
                "SELECT bUcetUJId,poradi,predcisli,cislo,kodBan,nazBan,swift,iban,y_bucetuj.us,y_bucetuj.ua,pozn,rada,kodCM FROM { OJ y_bucetuj LEFT OUTER JOIN acrozvrh ON y_bucetuj.us = acrozvrh.us AND y_bucetuj.ua = acrozvrh.ua} ORDER BY poradi";

        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }
}
