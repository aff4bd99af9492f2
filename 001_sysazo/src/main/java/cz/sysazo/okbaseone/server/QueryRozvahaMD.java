/*
 * Sums a_denik.castka for each usm/uam pair and maps the results to TableRowRozvahaMD, limited to
 * accounts of one acrozvrh type group. The four load methods share the same join and grouping and
 * differ only in the typ filter: A, K or O; P; N; or V. Only acrozvrh rows whose platny is P are
 * counted.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;

public class QueryRozvahaMD extends DatabaseQuery
{
    
    static Class tableRowRozvahaMDClass;
    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    public QueryRozvahaMD()
    {
        // The row class is loaded on first construction and cached in the static field.
        super((tableRowRozvahaMDClass==null) ? (tableRowRozvahaMDClass = classForName("cz.sysazo.okbaseone.data.TableRowRozvahaMD")) : tableRowRozvahaMDClass);
        addSloupec("usm","usm");
        addSloupec("uam","uam");
        addSloupec("nazev","nazev");
        addSloupec("obratyMD","obratyMD");
    }
    
    public void nactiAktiva() throws Exception
    {
        // The inner select joins each journal row to acrozvrh by usm/uam. The WHERE on typ and
        // platny then drops rows with no acrozvrh match, because their typ is null. Example: rows
        // of 100 and 250 on one usm/uam give obratyMD 350.
        String prikaz = "SELECT usm,uam,nazev,sum(castka) AS obratyMD from "+
        		"(select usm,uam,nazev,castka from {OJ a_denik LEFT OUTER JOIN acrozvrh ON us=usm AND ua=uam}"+
                " WHERE (typ='A' OR typ='K' OR typ='O') AND platny='P') GROUP BY usm,uam,nazev"; 
        
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }

    public void nactiPasiva() throws Exception
    {
        // Same as nactiAktiva, but it keeps only typ P.
        String prikaz = "SELECT usm,uam,nazev,sum(castka) AS obratyMD from "+
        		"(select usm,uam,nazev,castka from {OJ a_denik LEFT OUTER JOIN acrozvrh ON us=usm AND ua=uam}"+
                " WHERE typ='P' AND platny='P') GROUP BY usm,uam,nazev";
        
        
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }

    public void nactiNaklady() throws Exception
    {
        // Same as nactiAktiva, but it keeps only typ N.
        String prikaz = "SELECT usm,uam,nazev,sum(castka) AS obratyMD from "+
        		"(select usm,uam,nazev,castka from {OJ a_denik LEFT OUTER JOIN acrozvrh ON us=usm AND ua=uam}"+
                " WHERE typ='N' AND platny='P') GROUP BY usm,uam,nazev";
                
        
        
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }

    public void nactiVynosy() throws Exception
    {
        // Same as nactiAktiva, but it keeps only typ V.
        String prikaz = "SELECT usm,uam,nazev,sum(castka) AS obratyMD from "+
            "(select usm,uam,nazev,castka from {OJ a_denik LEFT OUTER JOIN acrozvrh ON us=usm AND ua=uam}"+
            " WHERE typ='V' AND platny='P') GROUP BY usm,uam,nazev" ;
                
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }

}
