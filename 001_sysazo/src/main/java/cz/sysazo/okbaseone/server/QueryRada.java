/*
 * Lists acrada rows with their linked typdok values from acradavazba and maps them to
 * TableRowCRadaView. The list covers either every kod or a single one. Both load methods build the
 * command, store it with setPrikaz and pass this object to executeQuery.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;

public class QueryRada extends DatabaseQuery
{
    
    static Class tableRowCRadaViewClass;
    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /** Zdvoji apostrofy, aby hodnota nemohla ukoncit retezcovy literal v SQL. */
    private static String escapujText(String hodnota)
    {
        // Doubles each apostrophe so the kod stays inside its quotes. A null value passes through
        // as null.
        return hodnota == null ? null : hodnota.replaceAll("'", "''");
    }

    public QueryRada()
    {
        super((tableRowCRadaViewClass==null) ? (tableRowCRadaViewClass = classForName("cz.sysazo.okbaseone.data.TableRowCRadaView")) : tableRowCRadaViewClass);
        
        addSloupec("kod","kod");
        addSloupec("nazev","nazev");
        addSloupec("poznamka","poznamka");
        addSloupec("typdok","typdok");
    }
    
    public void nacti() throws Exception
    {

        // The left join gives one row per acradavazba link. A kod linked to two typdok values
        // appears twice, and a kod with no link appears once with typdok null.
        String prikaz = "SELECT acrada.kod,nazev,poznamka,typdok FROM " +
                "{ OJ acrada LEFT OUTER JOIN acradavazba ON acrada.kod = acradavazba.kod} ORDER BY kod";
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }

    public void nacti(String kod) throws Exception
    {
        StringBuffer pBuf = new StringBuffer("SELECT acrada.kod,nazev,poznamka,typdok FROM ");
        pBuf.append("{ OJ acrada LEFT OUTER JOIN acradavazba ON acrada.kod = acradavazba.kod} WHERE acrada.kod = '");
        // The kod is quoted and escaped. The result keeps the one-row-per-link shape of nacti().
        pBuf.append(escapujText(kod));
        pBuf.append("' ORDER BY kod");
        String prikaz = pBuf.toString();
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }
}
