/*
 * Runs a caller-supplied SELECT whose results are mapped to the TableRowPartner row class, using
 * the fourteen column mappings that the constructor adds to each new instance.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;

public class QueryPartnerHledej extends DatabaseQuery
{
    
    static Class tableRowPartnerClass;
    static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public QueryPartnerHledej()
    {
        // The row class is loaded on the first construction and cached in the static field for
        // later ones. A missing class surfaces as NoClassDefFoundError.
        super((tableRowPartnerClass==null) ? (tableRowPartnerClass = classForName("cz.sysazo.okbaseone.data.TableRowPartner")) : tableRowPartnerClass);
        
        addSloupec("partnerId","partnerId");
        addSloupec("nazev","nazev");
        addSloupec("typ","typ");
        addSloupec("aktivita","aktivita");
        addSloupec("forma","forma");
        addSloupec("ic","ic");
        addSloupec("platceDph","platceDph");
        addSloupec("dic","dic");
        addSloupec("zeme","zeme");
        addSloupec("telefon","telefon");
        addSloupec("email","email");
        addSloupec("web","web");
        addSloupec("splPohl","splPohl");
        addSloupec("pozn","pozn");
    }
    
    public void nacti(String prikaz) throws Exception
    {
        // The caller supplies the whole command, and it is stored and executed exactly as passed.
        setPrikaz(prikaz);
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }
}
