/*
 * Builds SELECT statements over a_doklad left-joined with y_partner, and in two cases also with
 * a_denik, to fill TableRowDokladView rows. Every load method assembles the full SQL text, stores
 * it with setPrikaz and immediately runs the query through the DatabazeOKbaseOne singleton. Each
 * call therefore replaces the previous statement and its result. The constructor registers the 34
 * result columns, and zdvojApostrofy quotes the text parameters that are embedded as literals.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;

public class QueryDoklad extends DatabaseQuery {

    /**
     * Row class resolved by name on the first construction and reused by later instances.
     */
    static Class rowClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    /**
     * Zdvoji apostrofy, aby text sel bezpecne vlozit do SQL retezce.
     */
    private static String zdvojApostrofy(String text) {
        // A value such as O'Neil becomes O''Neil. A null is returned as null and is later appended
        // as the text null.
        return text == null ? null : text.replace("'", "''");
    }

    public QueryDoklad() {
        super(rowClass == null ? rowClass = classForName("cz.sysazo.okbaseone.data.TableRowDokladView") : rowClass);
        addSloupec("dokladId", "dokladId");
        addSloupec("obdobi", "obdobi");
        addSloupec("typ", "typ");
        addSloupec("rada", "rada");
        addSloupec("cislo", "cislo");
        addSloupec("dVystav", "dVystav");
        addSloupec("dUskut", "dUskut");
        addSloupec("dSplat", "dSplat");
        addSloupec("castka", "castka");
        addSloupec("castkaCM", "castkaCM");
        addSloupec("kodCM", "kodCM");
        addSloupec("kurz", "kurz");
        addSloupec("partnerId", "partnerId");
        addSloupec("adresaId", "adresaId");
        addSloupec("bUcetId", "bUcetId");
        addSloupec("dPP", "dPP");
        addSloupec("predPP", "predPP");
        addSloupec("predPPCM", "predPPCM");
        addSloupec("zapl", "zapl");
        addSloupec("zaplCM", "zaplCM");
        addSloupec("kodDPH", "kodDPH");
        addSloupec("castkaDPH", "castkaDPH");
        addSloupec("vs", "vs");
        addSloupec("ks", "ks");
        addSloupec("formaPlat", "formaPlat");
        addSloupec("pcmd", "pcmd");
        addSloupec("pcdal", "pcdal");
        addSloupec("pcVazba", "pcVazba");
        addSloupec("text", "text");
        addSloupec("uzamceno", "uzamceno");
        addSloupec("hrazeno", "hrazeno");
        addSloupec("casZn", "casZn");
        addSloupec("vazba", "vazba");
        addSloupec("nazev", "nazev");
    }

    /**
     * Selects documents whose typ equals any element of pocRetezce, ordered by duskut, rada, cislo
     * and obdobi.
     */
    public void nacti(String[] pocRetezce) throws Exception {
        String prikaz = "";
        String where = "";

        if (pocRetezce != null) {
            for (int i = 0; i < pocRetezce.length; i++) {
                // Only terms after the first get an OR prefix. Every term ends in a space, so the
                // next OR or the closing ORDER BY joins cleanly. For {A, B} the clause is
                // a_doklad.typ = 'A' OR a_doklad.typ = 'B' followed by a space.
                if (i != 0) {
                    where = new StringBuffer(String.valueOf(where)).append("OR ").toString();
                }
                where = new StringBuffer(String.valueOf(where)).append("a_doklad.typ = '").append(pocRetezce[i]).append("' ").toString();
            }
        }

        prikaz =
                prikaz + new StringBuffer("SELECT dokladId,obdobi,a_doklad.typ,rada,cislo,dVystav,dUskut,dSplat,castka,castkaCM,kodCM,kurz,a_doklad.partnerId,adresaId,bUcetId,dPP,predPP,predPPCM,zapl,zaplCM,kodDPH,castkaDPH,vs,ks,formaPlat,pcmd,pcdal,pcVazba,text,uzamceno,hrazeno,casZn,vazba,nazev FROM { OJ a_doklad LEFT OUTER JOIN y_partner ON a_doklad.partnerid = y_partner.partnerid} WHERE  ").append(where).append("ORDER BY duskut,rada,cislo,obdobi").toString();

        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }

    /**
     * Selects the other documents linked through PCxx, meaning rows whose pcmd or pcdal equals it,
     * and excludes dokladId itself. Both Longs are unboxed, so a null argument throws
     * NullPointerException.
     */
    public void nacti(Long PCxx, Long dokladId) throws Exception {
        String prikaz = "";

        prikaz =
                prikaz + new StringBuffer("SELECT dokladId,obdobi,a_doklad.typ,rada,cislo,dVystav,dUskut,dSplat,castka,castkaCM,kodCM,kurz,a_doklad.partnerId,adresaId,bUcetId,dPP,predPP,predPPCM,zapl,zaplCM,kodDPH,castkaDPH,vs,ks,formaPlat,pcmd,pcdal,pcVazba,text,uzamceno,hrazeno,casZn,vazba,nazev FROM { OJ a_doklad LEFT OUTER JOIN y_partner ON a_doklad.partnerid = y_partner.partnerid} WHERE (pcmd = ").append(PCxx.longValue()).append(" OR pcdal =  ").append(PCxx.longValue()).append(") AND dokladId <>").append(dokladId.longValue()).append(" ORDER BY duskut,rada,cislo,obdobi").toString();

        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }

    /**
     * Selects documents of the given types that have a journal line with the given usd and uad.
     */
    public void nacti(String[] pocRetezce, String usd, String uad) throws Exception {
        String prikaz = "";
        // The opening parenthesis, closed after the loop, groups the type alternatives. Because
        // AND binds tighter than OR, the usd/uad conditions would otherwise attach only to the
        // last type.
        String where = " ( ";

        if (pocRetezce != null) {
            for (int i = 0; i < pocRetezce.length; i++) {
                if (i != 0) {
                    where = new StringBuffer(String.valueOf(where)).append("OR ").toString();
                }
                where = new StringBuffer(String.valueOf(where)).append("a_doklad.typ = '").append(pocRetezce[i]).append("' ").toString();
            }
        }
        where = new StringBuffer(String.valueOf(where)).append(" ) AND usd = '").append(zdvojApostrofy(usd)).append("' AND uad = '").append(zdvojApostrofy(uad)).append("' ").toString();


        // a_denik is joined so that usd and uad can be filtered. With no DISTINCT, a document
        // appears once for each of its matching journal lines.
        prikaz =
                prikaz + new StringBuffer("SELECT a_doklad.dokladId,obdobi,a_doklad.typ,rada,cislo,dVystav,dUskut,dSplat,a_doklad.castka,a_doklad.castkaCM,kodCM,kurz,a_doklad.partnerId,adresaId,bUcetId,dPP,predPP,predPPCM,zapl,zaplCM,kodDPH,castkaDPH,vs,ks,formaPlat,pcmd,pcdal,pcVazba,a_doklad.text,uzamceno,hrazeno,casZn,vazba,nazev FROM { OJ a_denik RIGHT OUTER JOIN a_doklad LEFT OUTER JOIN y_partner ON a_doklad.partnerid = y_partner.partnerid ON a_denik.dokladid = a_doklad.dokladid} WHERE  ").append(where).append("ORDER BY duskut,rada,cislo,obdobi").toString();

        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }

    /**
     * Finds one document by rada, cislo and obdobi. cislo is unboxed with intValue, so null throws
     * NullPointerException.
     */
    public void nacti(String rada, Integer cislo, String obdobi) throws Exception {
        String prikaz = "";

        prikaz =
                prikaz + new StringBuffer("SELECT dokladId,obdobi,a_doklad.typ,rada,cislo,dVystav,dUskut,dSplat,castka,castkaCM,kodCM,kurz,a_doklad.partnerId,adresaId,bUcetId,dPP,predPP,predPPCM,zapl,zaplCM,kodDPH,castkaDPH,vs,ks,formaPlat,pcmd,pcdal,pcVazba,text,uzamceno,hrazeno,casZn,vazba,nazev FROM { OJ a_doklad LEFT OUTER JOIN y_partner ON a_doklad.partnerid = y_partner.partnerid} WHERE rada = '").append(zdvojApostrofy(rada)).append("' AND cislo = ").append(cislo.intValue()).append(" AND obdobi = '").append(zdvojApostrofy(obdobi)).append("'").append(" ORDER BY duskut,rada,cislo,obdobi").toString();

        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }

    /**
     * Lists documents of the given types that still have an amount left to pay and whose uzamceno
     * is N.
     */
    public void nactiKUhrade(String[] pocRetezce) throws Exception {
        String prikaz = "";
        // The parenthesis groups the OR chain of types, so the unpaid and uzamceno conditions
        // apply to every type. A document with castka 1000 and zapl 400 leaves 600 and is
        // selected. If either the castka or castkaCM difference is above zero, the document is
        // selected. A NULL amount makes its comparison unknown, so that side does not select the
        // row.
        String where = " ( ";

        if (pocRetezce != null) {
            for (int i = 0; i < pocRetezce.length; i++) {
                if (i != 0) {
                    where = new StringBuffer(String.valueOf(where)).append("OR ").toString();
                }
                where = new StringBuffer(String.valueOf(where)).append("a_doklad.typ = '").append(pocRetezce[i]).append("' ").toString();
            }
        }
        where = new StringBuffer(String.valueOf(where)).append(" ) AND (((a_doklad.castka - a_doklad.zapl) > 0) OR ((a_doklad.castkaCM - a_doklad.zaplCM) > 0)) AND a_doklad.uzamceno = 'N'").toString();


        prikaz =
                prikaz + new StringBuffer("SELECT dokladId,obdobi,a_doklad.typ,rada,cislo,dVystav,dUskut,dSplat,castka,castkaCM,kodCM,kurz,a_doklad.partnerId,adresaId,bUcetId,dPP,predPP,predPPCM,zapl,zaplCM,kodDPH,castkaDPH,vs,ks,formaPlat,pcmd,pcdal,pcVazba,text,uzamceno,hrazeno,casZn,vazba,nazev FROM { OJ a_doklad LEFT OUTER JOIN y_partner ON a_doklad.partnerid = y_partner.partnerid} WHERE  ").append(where).append("ORDER BY duskut,rada,cislo,obdobi").toString();

        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }

    /**
     * Runs a search whose condition is supplied whole by the caller. A where shorter than 28
     * characters makes substring throw StringIndexOutOfBoundsException, and a null where throws
     * NullPointerException.
     */
    public void nactiHledani(String where) throws Exception {
        String prikaz = "";

        // the passed-in clause starts with a fixed 28-character prefix that is dropped here
        where = where.substring(28);

        // DISTINCT collapses the repeats that the a_denik join produces when several journal lines
        // of one document match. No ORDER BY is appended, so the row order is left to the
        // database.
        prikaz =
                prikaz + new StringBuffer("SELECT DISTINCT a_doklad.dokladId,obdobi,a_doklad.typ,rada,cislo,dVystav,dUskut,dSplat,a_doklad.castka,a_doklad.castkaCM,kodCM,kurz,a_doklad.partnerId,adresaId,bUcetId,dPP,predPP,predPPCM,zapl,zaplCM,kodDPH,castkaDPH,vs,ks,formaPlat,pcmd,pcdal,pcVazba,a_doklad.text,uzamceno,hrazeno,casZn,vazba,nazev FROM { OJ a_denik RIGHT OUTER JOIN a_doklad LEFT OUTER JOIN y_partner ON a_doklad.partnerid = y_partner.partnerid ON a_denik.dokladid = a_doklad.dokladid} WHERE  ").append(where).toString();

        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }
}
