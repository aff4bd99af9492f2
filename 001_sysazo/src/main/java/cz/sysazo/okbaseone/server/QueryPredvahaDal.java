/*
 * Sums a_denik.castka for each usd, together with the name and type of the matching acrozvrh
 * entry, and maps the results to TableRowPredvahaDal. nacti builds a fixed command, stores it and
 * passes this object to executeQuery.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;
import cz.sysazo.okbaseone.data.TableRowObdobi;

public class QueryPredvahaDal extends DatabaseQuery
{
    
    static Class tableRowPredvahaDalClass;
    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public QueryPredvahaDal()
    {
        // The row class is loaded on first construction and cached in the static field.
        super((tableRowPredvahaDalClass==null) ? (tableRowPredvahaDalClass = classForName("cz.sysazo.okbaseone.data.TableRowPredvahaDal")) : tableRowPredvahaDalClass);
        
        addSloupec("usd","usd");
        addSloupec("typUctu","typUctu");
        addSloupec("nazev","nazev");
        addSloupec("obratyDal","obratyDal");
    }
    
    public void nacti(TableRowObdobi filtrObdobi) throws Exception
    {

        // The nested join keeps every a_denik row, and nazev and typ come from the acrozvrh2 alias
        // matched on usd/uad. Grouping is by usd, nazev and typ, so two uad under one usd with
        // different names give two rows. Rows of 100 and 250 under one name sum to 350.
        String prikaz = "SELECT usd,acrozvrh2.nazev,acrozvrh2.typ as typuctu,sum(a_denik.castka) as obratyDal FROM " +
                "{OJ acrozvrh AS acrozvrh1 RIGHT OUTER JOIN a_denik LEFT OUTER JOIN acrozvrh AS acrozvrh2 ON a_denik.usd = acrozvrh2.us AND a_denik.uad = acrozvrh2.ua ON acrozvrh1.us = a_denik.usd AND acrozvrh1.ua = a_denik.uad " +
                "} GROUP BY usd,acrozvrh2.nazev,acrozvrh2.typ ORDER BY usd";
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }

}
