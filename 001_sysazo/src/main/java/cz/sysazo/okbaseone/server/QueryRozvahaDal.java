/*
 * Sums a_denik.castka for each usd/uad pair and maps the results to TableRowRozvahaDal, limited to
 * accounts of one acrozvrh type group. The four load methods share the same join and grouping and
 * differ only in the typ filter: A, K or O; P; N; or V. Only acrozvrh rows whose platny is P are
 * counted.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;

public class QueryRozvahaDal extends DatabaseQuery
{
    
    static Class tableRowRozvahaDalClass;
    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    public QueryRozvahaDal()
    {
        // The row class is loaded on first construction and cached in the static field.
        super((tableRowRozvahaDalClass==null) ? (tableRowRozvahaDalClass = classForName("cz.sysazo.okbaseone.data.TableRowRozvahaDal")) : tableRowRozvahaDalClass);
        addSloupec("usd","usd");
        addSloupec("uad","uad");
        addSloupec("nazev","nazev");
        addSloupec("obratyDal","obratyDal");
    }
    
    public void nactiAktiva() throws Exception
    {
        // The inner select joins each journal row to acrozvrh by usd/uad. The WHERE on typ and
        // platny then drops rows with no acrozvrh match, because their typ is null. Example: rows
        // of 100 and 250 on one usd/uad give obratyDal 350.
        String prikaz = "SELECT usd,uad,nazev,sum(castka) AS obratyDal from "+
        		"(select usd,uad,nazev,castka from {OJ a_denik LEFT OUTER JOIN acrozvrh ON us=usd AND ua=uad}"+
                " WHERE (typ='A' OR typ='K' OR typ='O') AND platny='P') GROUP BY usd,uad,nazev";
        
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }

    public void nactiPasiva() throws Exception
    {
        
        // Same as nactiAktiva, but it keeps only typ P.
        String prikaz = "SELECT usd,uad,nazev,sum(castka) AS obratyDal from "+
        		"(select usd,uad,nazev,castka from {OJ a_denik LEFT OUTER JOIN acrozvrh ON us=usd AND ua=uad}"+
                " WHERE typ='P' AND platny='P') GROUP BY usd,uad,nazev";
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }

    public void nactiNaklady() throws Exception
    {
        
        // Same as nactiAktiva, but it keeps only typ N.
        String prikaz = "SELECT usd,uad,nazev,sum(castka) AS obratyDal from "+
        		"(select usd,uad,nazev,castka from {OJ a_denik LEFT OUTER JOIN acrozvrh ON us=usd AND ua=uad}"+
                " WHERE typ='N' AND platny='P') GROUP BY usd,uad,nazev";
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }

    public void nactiVynosy() throws Exception
    {
        
        // Same as nactiAktiva, but it keeps only typ V.
        String prikaz = "SELECT usd,uad,nazev,sum(castka) AS obratyDal from "+
        		"(select usd,uad,nazev,castka from {OJ a_denik LEFT OUTER JOIN acrozvrh ON us=usd AND ua=uad}"+
                " WHERE typ='V' AND platny='P') GROUP BY usd,uad,nazev";
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }

}
