/*
 * Loads every acpokladna row, joined to its acrozvrh entry by us and ua, and maps the results to
 * TableRowCPokladnaView with seven column mappings. nacti builds a fixed command, stores it and
 * passes this object to executeQuery.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;

public class QueryPokladna extends DatabaseQuery
{
    
    static Class tableRowCPokladnaViewClass;
    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public QueryPokladna()
    {
        // The row class is loaded once and cached in the static field, and later instances reuse
        // it.
        super((tableRowCPokladnaViewClass==null) ? (tableRowCPokladnaViewClass = classForName("cz.sysazo.okbaseone.data.TableRowCPokladnaView")) : tableRowCPokladnaViewClass);
        
        addSloupec("kod","kod");
        addSloupec("nazev","nazev");
        addSloupec("us","us");
        addSloupec("ua","ua");
        addSloupec("radaPrijem","radaPrijem");
        addSloupec("radaVydej","radaVydej");
        addSloupec("kodCM","kodCM");
    }
    
    public void nacti() throws Exception
    {

        // The left outer join keeps every acpokladna row even when its us/ua pair has no acrozvrh
        // entry; the acrozvrh columns are then null. Rows come back ordered by kod.
        String prikaz = "SELECT kod,acpokladna.nazev,acpokladna.us,acpokladna.ua,radaPrijem,radaVydej,kodCM FROM " +
                "{ OJ acpokladna LEFT OUTER JOIN acrozvrh ON acpokladna.us = acrozvrh.us AND acpokladna.ua = acrozvrh.ua} ORDER BY kod";
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }
}
