/*
 * Reads journal lines of a single period into TableRowAmerickyDenik rows, each joined with its
 * document header and with the type of both accounts it names. The constructor registers the
 * result columns on the DatabaseQuery base. nactiDleObdobi then writes the SQL, stores it with
 * setPrikaz and passes the query to the DatabazeOKbaseOne singleton to run.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;

public class QueryAmerickyDenik extends DatabaseQuery {

    /**
     * The first constructor call looks up the row class and caches it here; later instances reuse
     * it.
     */
    static Class rowClass;

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, which is unchecked, so it
     * can be called inside the super argument without the constructor declaring an exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    public QueryAmerickyDenik() {
        super(rowClass == null ? rowClass = classForName("cz.sysazo.okbaseone.data.TableRowAmerickyDenik") : rowClass);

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
        addSloupec("obdobi", "obdobi");
        addSloupec("typ", "typ");
        addSloupec("rada", "rada");
        addSloupec("cislo", "cislo");
        addSloupec("dVystav", "dVystav");
        addSloupec("uzamceno", "uzamceno");
        addSloupec("uzamceno", "uzamceno");
        addSloupec("typUctuM", "typUctuM");
        addSloupec("typUctuD", "typUctuD");
    }

    public void nactiDleObdobi(String obdobi) throws Exception {
        String prikaz = "";

        // The nested JDBC {OJ} escape keeps every a_denik line and attaches the acrozvrh row
        // matching usm/uam as typUctuM and the row matching usd/uad as typUctuD, each null when
        // none matches. It then joins the a_doklad header on dokladid.
        prikaz =
                prikaz + new StringBuffer("SELECT a_denik.dokladId, poradi, a_denik.castka, a_denik.castkaCM, a_denik.text, usm, uam, usd, uad, acrozvrh2.typ AS typUctuM, acrozvrh1.typ AS typUctuD, akce, akcePom, a_doklad.obdobi, a_doklad.typ, rada, cislo, dvystav, uzamceno FROM {OJ a_doklad LEFT OUTER JOIN acrozvrh AS acrozvrh1 RIGHT OUTER JOIN a_denik LEFT OUTER JOIN acrozvrh AS acrozvrh2 ON a_denik.usm = acrozvrh2.us AND a_denik.uam = acrozvrh2.ua ON acrozvrh1.us = a_denik.usd AND acrozvrh1.ua = a_denik.uad ON a_doklad.dokladid = a_denik.dokladid} WHERE obdobi = '")
                        .append(zdvojApostrofy(obdobi)).append("'").append(" ORDER BY dvystav,rada,cislo,obdobi").toString();

        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }

    /**
     * Zdvoji apostrofy, aby text sel bezpecne vlozit do SQL retezce.
     */
    private static String zdvojApostrofy(String text) {
        // For example O'Neil becomes O''Neil, so the literal closes only at the intended quote. A
        // null is returned as null, and StringBuffer.append then writes the text null.
        return text == null ? null : text.replace("'", "''");
    }
}
