/*
 * Looks up whether rows with given values exist in y_partner, acpokladna, yckodpol, acrada,
 * acradavazba, y_bucetuj, a_doklad, acpredkontace, acrozvrh and a_denik. Each lookup method builds
 * one SELECT: text values go through escapujText and inside quotes, numbers are appended bare, and
 * dates are formatted. It then stores the command with setPrikaz and passes this object to
 * executeQuery on the DatabazeOKbaseOne instance. The methods return nothing, so any outcome stays
 * with executeQuery and this object. The constructor adds column mappings only when it is given
 * the TableRowCRozvrh class.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dotazy na existenci zaznamu v databazi
 * 
 */
public class QueryExistuje extends DatabaseQuery 
{

    /**
     * Cache of the TableRowCRozvrh class. It stays null until the first constructor call fills it,
     * and later calls reuse it.
     */
    static Class tableRowCRozvrhClass;
    /**
     * Loads a class by name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError, keeping only the message, so it can be called inside a constructor
     * expression without a try block.
     */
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
        // Example: it's becomes it''s. A null value comes back as null, and StringBuffer.append
        // then writes the four letters null between the quotes, so the lookup searches for that
        // text.
        return hodnota == null ? null : hodnota.replaceAll("'", "''");
    }

    public QueryExistuje(Class tableRowClass)
    {
        super(tableRowClass);
        
        // Compares against the cached class, loading it on first use. Only a TableRowCRozvrh query
        // gets the seven mappings below, which match, apart from letter case, the columns
        // existujeCRozvrh selects. Any other row class gets no mappings here.
        if(tableRowClass.equals((tableRowCRozvrhClass==null) ? (tableRowCRozvrhClass = classForName("cz.sysazo.okbaseone.data.TableRowCRozvrh")) : tableRowCRozvrhClass))
        {
            addSloupec("us", "us");
            addSloupec("ua", "ua");
            addSloupec("nazev", "nazev");
            addSloupec("typ", "typ");
            addSloupec("podRozvah", "podRozvah");
            addSloupec("kodCM", "kodCM");
            addSloupec("platny", "platny");
        }

    }
	public void existujeIc(String ic) throws Exception
	{
		StringBuffer prikazBuf = new StringBuffer("SELECT nazev FROM y_partner WHERE ic = '");
		prikazBuf.append(escapujText(ic));
		prikazBuf.append("'");
		// The command must be stored on this object before the object is handed to executeQuery,
		// which is the order every method here follows.
		setPrikaz(prikazBuf.toString());
		DatabazeOKbaseOne.getInstance().executeQuery(this);
	}
	public void existujePokladna(String kod) throws Exception
    {
		StringBuffer prikazBuf = new StringBuffer("SELECT kod FROM acpokladna WHERE kod = '");
        prikazBuf.append(escapujText(kod));
		prikazBuf.append("'");
		setPrikaz(prikazBuf.toString());
		DatabazeOKbaseOne.getInstance().executeQuery(this);
    }
	public void existujePokladna(String synt, String anal) throws Exception
    {
		// Matches on the us/ua pair, with both values quoted and escaped.
		StringBuffer prikazBuf = new StringBuffer("SELECT kod FROM acpokladna WHERE us = '");
        prikazBuf.append(escapujText(synt));
        prikazBuf.append("' AND ua ='");
        prikazBuf.append(escapujText(anal));
		prikazBuf.append("'");
		setPrikaz(prikazBuf.toString());
		DatabazeOKbaseOne.getInstance().executeQuery(this);
    }
    public void existujeUzivKod(Integer prgId, String uzivKod) throws Exception
    {
        StringBuffer prikazBuf = new StringBuffer("SELECT uzivkod FROM yckodpol WHERE prgId = ");
        // prgId is appended without quotes. A null Integer is appended as the word null, and SQL's
        // = null never holds, so no row would match.
        prikazBuf.append(prgId);
        prikazBuf.append(" AND uzivkod ='");
        prikazBuf.append(escapujText(uzivKod));
        prikazBuf.append("'");
        setPrikaz(prikazBuf.toString());
        DatabazeOKbaseOne.getInstance().executeQuery(this);
    }
    public void existujeRada(String kod) throws Exception
	{
		StringBuffer prikazBuf = new StringBuffer("SELECT kod FROM acrada WHERE kod = '");
        prikazBuf.append(escapujText(kod));
		prikazBuf.append("'");
		setPrikaz(prikazBuf.toString());
		DatabazeOKbaseOne.getInstance().executeQuery(this);		
	}
    public void existujeJinaRadaProTypDokladu(String kodRady, String typDok) throws Exception
    {
        // Looks for rows with the same typDok under a different kod. With kodRady FA and typDok X,
        // a row (FA, X) is skipped and a row (FB, X) is returned.
        StringBuffer prikazBuf = new StringBuffer("SELECT kod FROM acradavazba WHERE kod <> '");
        prikazBuf.append(escapujText(kodRady));
        prikazBuf.append("' AND typDok ='");
        prikazBuf.append(escapujText(typDok));
        prikazBuf.append("'");
        setPrikaz(prikazBuf.toString());
        DatabazeOKbaseOne.getInstance().executeQuery(this);      
    }
	public void existujeBUcetUJ(String synt, String anal) throws Exception
    {
		// Same us/ua pair lookup as existujePredkontace's sibling on acpokladna, but it returns
		// bucetujid from y_bucetuj.
		StringBuffer prikazBuf = new StringBuffer("SELECT bucetujid FROM y_bucetuj WHERE us = '");
		prikazBuf.append(escapujText(synt));
		prikazBuf.append("' AND ua ='");
		prikazBuf.append(escapujText(anal));
		prikazBuf.append("'");
		setPrikaz(prikazBuf.toString());
		DatabazeOKbaseOne.getInstance().executeQuery(this);
    }
	public void existujeDokladSDuskut(Date zacDat, Date konDat) throws Exception
    {
    	StringBuffer prikazBuf = new StringBuffer("SELECT dokladId FROM a_doklad WHERE dUskut >= '");
    	// Both bounds are inclusive and written as year-month-day text, so any time of day in the
    	// Date values is dropped. A formatter created per call is never shared between threads,
    	// which SimpleDateFormat needs.
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    	prikazBuf.append(sdf.format(zacDat));
    	prikazBuf.append("' AND dUskut <= '");
    	prikazBuf.append(sdf.format(konDat));
    	prikazBuf.append("'");
    	setPrikaz(prikazBuf.toString());
    	DatabazeOKbaseOne.getInstance().executeQuery(this);
    }
	public void existujeViceDokladu(String rada, Integer cislo, String obdobi) throws Exception
    {
		StringBuffer prikazBuf = new StringBuffer("SELECT dokladId FROM a_doklad WHERE rada = '");
        prikazBuf.append(escapujText(rada));
        prikazBuf.append("' AND cislo = ");
        // cislo goes in unquoted; rada and obdobi are quoted and escaped.
        prikazBuf.append(cislo);
        prikazBuf.append(" AND obdobi = '");
        prikazBuf.append(escapujText(obdobi));
		prikazBuf.append("'");
		setPrikaz(prikazBuf.toString());
		DatabazeOKbaseOne.getInstance().executeQuery(this);
    }
	public void existujePredkontace(String kod) throws Exception
	{
		StringBuffer prikazBuf = new StringBuffer("SELECT kod FROM acpredkontace WHERE kod = '");
        prikazBuf.append(escapujText(kod));
		prikazBuf.append("'");
		setPrikaz(prikazBuf.toString());
		DatabazeOKbaseOne.getInstance().executeQuery(this);		
	}
	public void existujePredkontace(String us, String ua) throws Exception
	{
		// A row matches when the pair appears in usm/uam or in usd/uad. The parentheses keep each
		// AND inside its own alternative.
		StringBuffer prikazBuf = new StringBuffer("SELECT kod FROM acpredkontace WHERE (usm = '");
        prikazBuf.append(escapujText(us));
        prikazBuf.append("' AND uam = '");
        prikazBuf.append(escapujText(ua));
        prikazBuf.append("')");
        prikazBuf.append(" OR (usd = '");
        prikazBuf.append(escapujText(us));
        prikazBuf.append("' AND uad = '");
        prikazBuf.append(escapujText(ua));
		prikazBuf.append("')");
		setPrikaz(prikazBuf.toString());
		DatabazeOKbaseOne.getInstance().executeQuery(this);		
	}
	public void existujeCRozvrh(String us, String ua) throws Exception
    {
        // Selects the seven columns that the constructor maps when it is given TableRowCRozvrh.
        StringBuffer prikazBuf = new StringBuffer("SELECT us, ua, nazev, typ, podrozvah, kodcm, platny FROM acrozvrh WHERE us = '");
        prikazBuf.append(escapujText(us));
        prikazBuf.append("' AND ua = '");
        prikazBuf.append(escapujText(ua));
        prikazBuf.append("'");
        setPrikaz(prikazBuf.toString());
        DatabazeOKbaseOne.getInstance().executeQuery(this);     
    }
	public void existujeDenik(String us, String ua) throws Exception
	{
        // { OJ ... } is the JDBC escape syntax for an outer join. The left join keeps journal rows
        // that have no matching a_doklad row, and the WHERE clause matches the pair on either
        // usm/uam or usd/uad.
        StringBuffer prikazBuf = new StringBuffer("SELECT a_denik.dokladId, usm, uam, usd, uad, kodCM FROM "+
        "{ OJ a_denik LEFT OUTER JOIN a_doklad ON a_denik.dokladid = a_doklad.dokladid} WHERE (usm = '");
        prikazBuf.append(escapujText(us));
        prikazBuf.append("' AND uam = '");
        prikazBuf.append(escapujText(ua));
        prikazBuf.append("') OR (usd = '");
        prikazBuf.append(escapujText(us));
        prikazBuf.append("' AND uad = '");
        prikazBuf.append(escapujText(ua));
    	prikazBuf.append("')");
        String prikaz = prikazBuf.toString();
	    setPrikaz(prikaz);
	    DatabazeOKbaseOne.getInstance().executeQuery(this);		
	}
}
