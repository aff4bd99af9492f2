/*
 * Loads journal lines joined with their document header into TableRowPrimyVstup rows: all lines,
 * the lines of one period, or the single line with a given dokladId and poradi. Each load method
 * writes the complete SQL, stores it with setPrikaz and runs the query through the
 * DatabazeOKbaseOne singleton. The statement from the latest call is therefore the one that
 * executes. The constructor registers the result columns, and the row class is resolved once and
 * cached in a static field.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;

public class QueryDenik extends DatabaseQuery {

    static Class rowClass;

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the super call in
     * the constructor needs no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    public QueryDenik() {
        super(rowClass == null ? rowClass = classForName("cz.sysazo.okbaseone.data.TableRowPrimyVstup") : rowClass);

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
        addSloupec("dUskut", "dUskut");
        addSloupec("uzamceno", "uzamceno");
    }

    public void nacti() throws Exception {
        // {OJ ...} is JDBC outer-join escape syntax. The left join keeps journal lines that have
        // no matching a_doklad row and leaves their header columns null.
        String prikaz =
                "SELECT a_denik.dokladId,poradi,a_denik.castka,a_denik.castkaCM,a_denik.text,usm,uam,usd,uad,akce,akcePom,a_doklad.obdobi,typ,rada,cislo,dvystav,duskut,uzamceno FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} ORDER BY dvystav,rada,cislo,obdobi";

        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }

    public void nactiDleObdobi(String obdobi) throws Exception {
        String prikaz = "";

        // The period is embedded as a quoted literal after its apostrophes are doubled. A null
        // period becomes the literal 'null'.
        prikaz =
                prikaz + new StringBuffer("SELECT a_denik.dokladId,poradi,a_denik.castka,a_denik.castkaCM,a_denik.text,usm,uam,usd,uad,akce,akcePom,a_doklad.obdobi,typ,rada,cislo,dvystav,duskut,uzamceno FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE obdobi = '")
                        .append(zdvojApostrofy(obdobi)).append("'").append(" ORDER BY dvystav,rada,cislo,obdobi").toString();

        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }

    public void nactiDleKlice(Long dokladId, Integer poradi) throws Exception {
        String prikaz = "";

        // dokladId is unboxed, so a null id throws NullPointerException before any SQL is built,
        // while a null poradi is appended as the text null. The key (7, 2) gives WHERE
        // a_denik.dokladId = 7 AND a_denik.poradi = 2.
        prikaz =
                prikaz + new StringBuffer("SELECT a_denik.dokladId,poradi,a_denik.castka,a_denik.castkaCM,a_denik.text,usm,uam,usd,uad,akce,akcePom,a_doklad.obdobi,typ,rada,cislo,dvystav,duskut,uzamceno FROM { OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE a_denik.dokladId = ")
                        .append(dokladId.longValue()).append(" AND a_denik.poradi = ").append(poradi).append(" ORDER BY dvystav,rada,cislo,obdobi").toString();

        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }

    /**
     * Zdvoji apostrofy, aby text sel bezpecne vlozit do SQL retezce.
     */
    private static String zdvojApostrofy(String text) {
        // Doubling turns a'b into a''b, so a quote inside the value cannot end the SQL literal
        // early.
        return text == null ? null : text.replace("'", "''");
    }
}
