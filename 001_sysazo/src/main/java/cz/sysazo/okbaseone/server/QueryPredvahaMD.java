/*
 * Sums a_denik.castka for each usm, together with the name and type of the matching acrozvrh
 * entry, and maps the results to TableRowPredvahaMD. nacti builds a fixed command, stores it and
 * passes this object to executeQuery.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;
import cz.sysazo.okbaseone.data.TableRowObdobi;

public class QueryPredvahaMD extends DatabaseQuery
{
    
    static Class tableRowPredvahaMDClass;
    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public QueryPredvahaMD()
    {
        // The row class is loaded on first construction and cached in the static field.
        super((tableRowPredvahaMDClass==null) ? (tableRowPredvahaMDClass = classForName("cz.sysazo.okbaseone.data.TableRowPredvahaMD")) : tableRowPredvahaMDClass);
        
        addSloupec("usm","usm");
        addSloupec("typUctu","typUctu");
        addSloupec("nazev","nazev");
        addSloupec("obratyMD","obratyMD");
    }
    
    public void nacti(TableRowObdobi filtrObdobi) throws Exception
    {

        // The nested join keeps every a_denik row, and nazev and typ come from acrozvrh2 matched
        // on usm/uam. Grouping by usm, nazev and typ splits a usm whose uam entries carry
        // different names into separate rows. Amounts of 100 and 250 under one name give obratyMD
        // 350.
        String prikaz = "SELECT usm,acrozvrh2.nazev,acrozvrh2.typ as typuctu,sum(a_denik.castka) as obratyMD FROM " +
                "{OJ acrozvrh AS acrozvrh1 RIGHT OUTER JOIN a_denik LEFT OUTER JOIN acrozvrh AS acrozvrh2 ON a_denik.usm = acrozvrh2.us AND a_denik.uam = acrozvrh2.ua ON acrozvrh1.us = a_denik.usm AND acrozvrh1.ua = a_denik.uam " +
                "} GROUP BY usm,acrozvrh2.nazev,acrozvrh2.typ ORDER BY usm";
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }

}
