/*
 * Loads the journal lines of one document, selected by rada, cislo and obdobi, into TableRowGrant
 * rows ordered by dsplat. The constructor registers the result columns and caches the row class in
 * a static field on first use. nacti builds the SQL, stores it with setPrikaz and runs it through
 * the DatabazeOKbaseOne singleton.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;

public class QueryDenikGrant extends DatabaseQuery {

    static Class rowClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    public QueryDenikGrant() {
        // The conditional caches the looked-up class in rowClass, so only the first construction
        // calls Class.forName.
        super(rowClass == null ? rowClass = classForName("cz.sysazo.okbaseone.data.TableRowGrant") : rowClass);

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
        addSloupec("dSplat", "dSplat");
        addSloupec("uzamceno", "uzamceno");
    }

    public void nacti(String rada, Integer cislo, String obdobi) throws Exception {
        String prikaz = "";

        // The text arguments are quoted after apostrophe doubling, and cislo is appended unquoted
        // through its toString. For rada AB, cislo 5 and obdobi X, the condition reads rada = 'AB'
        // AND cislo = 5 AND obdobi = 'X'.
        prikaz =
                prikaz + new StringBuffer("SELECT a_denik.dokladId,poradi,a_denik.castka,a_denik.castkaCM,a_denik.text,usm,uam,usd,uad,akce,akcePom,dsplat,uzamceno, rada, cislo, obdobi FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE rada = '")
                        .append(zdvojApostrofy(rada)).append("' AND cislo = ").append(cislo).append(" AND obdobi = '").append(zdvojApostrofy(obdobi)).append("'").append(" ORDER BY dsplat").toString();

        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }

    /**
     * Zdvoji apostrofy, aby text sel bezpecne vlozit do SQL retezce.
     */
    private static String zdvojApostrofy(String text) {
        return text == null ? null : text.replace("'", "''");
    }
}
