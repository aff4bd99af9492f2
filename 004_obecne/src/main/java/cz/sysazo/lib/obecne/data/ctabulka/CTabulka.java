package cz.sysazo.lib.obecne.data.ctabulka;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

public class CTabulka implements Serializable
{
	protected int nTypPozadavku;
	protected String sParameterPozadavku;	
	protected ArrayList sloupce = new ArrayList();
	protected int nPocetSloupcu = 0;
	protected int nPocetRadku = 0;
	protected int nPocetZaznamu = 0;
	protected int nMinPozicia = 0;
	protected int nMaxPozicia = 0;	
	
	public static final int DOTAZ_OBECNY				= 1;
	public static final int DOTAZ_OSOBA_RodneCislo   	= 2;
	public static final int DOTAZ_OSOBA_DatumNarozeni 	= 3;
	public static final int DOTAZ_OSOBA_Prijmeni 		= 4;
		
	public static final int DOTAZ_POCET_ODPOVEDI_VSE 	= -1;
	public static final int DOTAZ_POCET_ODPOVEDI_NEZNAM	= -2;
		
	public int getPocetSloupcu(){
		return nPocetSloupcu;
	}


	public int getPocetZaznamu()	{

		return nPocetZaznamu;
	}
	
	public int getPocetRadku() {
		
		return nPocetRadku;
	}
	
	public int getPoziceMin() {
		
		return nMinPozicia;
	}
	
	public int getPoziceMax()	{

		return nMaxPozicia;
	}
			
	public void setTypPozadavku(int nParTypPozadavku, String sParParameterPozadavku)
	{
		nTypPozadavku = nParTypPozadavku;
		this.sParameterPozadavku = sParParameterPozadavku;
	}
	
	public void setPoziceMin(int nParMinPozice)
	{
		nMinPozicia = nParMinPozice;
	}
	
	public void setPoziceMax(int nParMaxPozice)
	{
		nMaxPozicia = nParMaxPozice;
	}
	
	public void setPocetZaznamu(int nParPocetZaznamu)
	{
		nPocetZaznamu = nParPocetZaznamu;
	}										
	
	
	public String getNazevSloupce(int newCisloSloupce) {
		
		return ((CSloupec)sloupce.get(newCisloSloupce)).sNazevSloupce;
	}		
	
	public int getTypSloupce(int newCisloSloupce) {
		
		return ((CSloupec)sloupce.get(newCisloSloupce)).nTypSloupce;
	}
	
	public int getTypSloupce(String sParNazevSloupce) {
		
		return ((CSloupec)sloupce.get(getCisloSloupce(sParNazevSloupce))).nTypSloupce;
	}
	
	public int getTypPozadavku()
	{
		return nTypPozadavku;
	}
	
	public String getParameter()
	{
		return sParameterPozadavku;
	}
	
	
	/**	
	 * Metoda pridava na koniec vektoru CSloupec utvorenie noveho stlpca a inkrementuje premennu nPocetSloupcu.
	 * Nazov stlpca sa uklada velkymi pismenami.
	 */										
	public void sloupecZaloz(int nParTyp, String sParNazevSloupce, int nParPocetPolozek)	{
		
		sloupce.add(new CSloupec(sParNazevSloupce.toUpperCase(), nParTyp, nParPocetPolozek));
		nPocetSloupcu += 1;
	}

	
	/**	
	 * Metoda pridava na koniec nove utvoreneho sloupca riadky podla aktualneho poctu riadkov
	 * v prislusnej tabulke!
	 */										
	public void sloupecPridej(int nParTyp, String sParNazevSloupce)
									throws CTabulkaException 
	{		
		sloupecZaloz(nParTyp, sParNazevSloupce, nPocetRadku);		
		int tmpStlpec = nPocetSloupcu - 1;
				
		switch (((CSloupec)sloupce.get(tmpStlpec)).nTypSloupce){
			
			case oracle.jdbc.OracleTypes.INTEGER:
				
				for(int i = 0; i < nPocetRadku; i++)
					((CSloupec)sloupce.get(tmpStlpec)).stlpec.add(i, new java.math.
																BigDecimal(0));
				break;

			case oracle.jdbc.OracleTypes.VARCHAR:
								
				for(int i = 0; i < nPocetRadku; i++)
					((CSloupec)sloupce.get(tmpStlpec)).stlpec.add(i, 
																new String(""));
				break;			
				
			case oracle.jdbc.OracleTypes.TIMESTAMP:

				for(int i = 0; i < nPocetRadku; i++)
					((CSloupec)sloupce.get(tmpStlpec)).stlpec.add(i, null);					
				break;
				
			case oracle.jdbc.OracleTypes.OTHER:
				
				for(int i = 0; i < nPocetRadku; i++)
					((CSloupec)sloupce.get(tmpStlpec)).stlpec.add(i, null);					
				break;
				
			default:

				throw new CTabulkaException("Objevil se neznámy typ(sloupecPridej)");
		}										
	}	

	
	/**	
	 * Metoda vracia objekt zo zadanej pozicie. Pokial by je object null vrati null
	 */										
	public Object getObject(int nParSloupec, int nParRadek)	{

		return ((CSloupec)sloupce.get(nParSloupec)).stlpec.get(nParRadek);
	}
	
	/**	
	 * Metoda vracia objekt zo zadanej pozicie. Pokial by je object null vrati null
	 */										
	public Object getObject(String sParSloupec, int nParRadek) {

		return getObject(getCisloSloupce(sParSloupec), nParRadek);
	}				
	
	/**	
	 * Metoda ocakava, ze v hodnote bude java.math.BigDecimal s ktorou realizuje intValue()
	 * Pokial je objekt null vrati 0.
	 */										
	public int getNumber(int nParSloupec, int nParRadek)
	{
		java.math.BigDecimal bigDec = (java.math.BigDecimal)((CSloupec)sloupce.
												get(nParSloupec)).stlpec.get(nParRadek);
		
		if(bigDec == null)
			return(0);
		else
			return bigDec.intValue();
	}	
	
	
	/**	
	 * Metoda ocakava, ze v hodnote bude java.math.BigDecimal s ktorou realizuje intValue()
	 * Pokial je objekt null vrati 0. Implicitne zavola getNumber (int ,int)
	 */										
	public int getNumber(String sParSloupec, int nParRadek)	{

		return getNumber(getCisloSloupce(sParSloupec), nParRadek);
	}		
	
	
	/**	
	 * Metoda vrati hodnotu na zadanej pozicii ako String podla typu stlpca.
	 * Pokial je objekt null vrati prazdny String.
	 */										
	public String getString(int nParSloupec, int nParRadek)
	{
		String sReturn = "";
		
		switch (getTypSloupce(nParSloupec)) {

			case oracle.jdbc.OracleTypes.INTEGER:
			
				sReturn = String.valueOf(getNumber(nParSloupec, nParRadek));
				break;

			case oracle.jdbc.OracleTypes.VARCHAR:
			
				sReturn = (String)((CSloupec)sloupce.get(nParSloupec)).stlpec.get(nParRadek);
				if (sReturn == null) sReturn = "";
				break;

			case oracle.jdbc.OracleTypes.TIMESTAMP:
			
				if(getTimestamp(nParSloupec, nParRadek) == null){ 
					sReturn = "";
				} else{
					sReturn = getTimestamp(nParSloupec, nParRadek).toString();
				}
				break;
				
			case oracle.jdbc.OracleTypes.OTHER:
				
				if(getObject(nParSloupec, nParRadek) == null){
					sReturn = "";
				} else {
					sReturn = ((CSloupec)sloupce.get(nParSloupec)).stlpec.get(nParRadek).
																		toString();
				};
				break;

			default: sReturn = "(get_String) neznamy typ";			
		};										
		return sReturn;
	}	
		

	/**	
	 * Metoda vrati hodnotu ako String. Implicitne zavola
	 * getString(int nParSloupec, int nParRadek).
	 */										
	public String getString(String sParSloupec, int nParRadek)	{

		return getString(getCisloSloupce(sParSloupec), nParRadek);
	}
	
	
	/**	
	 * Metoda vrati objekt java,util.Date na zadanej pozicii
	 */										
	public Date getDate(int nParSloupec, int nParRadek)	{	
		
		Timestamp tmpTimestamp = getTimestamp(nParSloupec, nParRadek);
	
		if(tmpTimestamp == null) return null;
		else return new Date(tmpTimestamp.getTime());
		
	}
	
	/**	
	 * Metoda vrati objekt java,util.Date na zadanej pozicii
	 */										
	public Date getDate(String sParSloupec, int nParRadek)	{
		
		return getDate(getCisloSloupce(sParSloupec), nParRadek);		
	}


	/**	
	 * Metoda vrati objekt java.sql.Date na zadanej pozicii
	 */										
	public java.sql.Date getDateSQL(int nParSloupec, int nParRadek)	{	
		
		Timestamp tmpTimestamp = getTimestamp(nParSloupec, nParRadek);
	
		if(tmpTimestamp == null) return null;
		else return new java.sql.Date(tmpTimestamp.getTime());
		
	}
	
	/**	
	 * Metoda vrati objekt j.s.Date na zadanej pozicii
	 */										
	public java.sql.Date getDateSQL(String sParSloupec, int nParRadek)	{
		
		return getDateSQL(getCisloSloupce(sParSloupec), nParRadek);		
	}

	public Timestamp getTimestamp(int nParSloupec, int nParRadek)
	{
		return (Timestamp)((CSloupec)sloupce.get(nParSloupec)).stlpec.get(nParRadek);
	}	
	
	public Timestamp getTimestamp(String sParSloupec, int nParRadek)
	{
		return getTimestamp(getCisloSloupce(sParSloupec), nParRadek);
	}	
	
	/**	
	 * Metoda vrati -1 poku nie je stlpec v SQL najdeny.
	 */									
	public int getCisloSloupce(String sParJmeno)
	{
		for(int i=0; i < nPocetSloupcu; i++)
			if (sParJmeno.toUpperCase().equals(((CSloupec)sloupce.get(i)).sNazevSloupce))
				return i;

		System.out.println("sloupec dle jmena " + "(" + sParJmeno + ")" + " nenalezen");
		
		return -1;
	}
	
	
	/**	
	 * Metoda na vrateni zadaneho stlpca. Uplne postaci mat zadane int. 
	 * Co to na vystup za typ dana nehlada.
	 */										
	public String[] getSloupec(int nSloupec)
	{
		String[] sReturn = new String[nPocetRadku];
		
		for(int i = 0; i < nPocetRadku; i++)
			sReturn[i] = getString(nSloupec, i);
				
		return sReturn;
	}	
	
	/**	
	 * Metoda na vrateni zadaneho stlpca.
	 * Aby sme to nemuseme robit so zadavanim cisla
	 */										
	public String[] getSloupec(String sSloupec)	{

		return getSloupec(getCisloSloupce(sSloupec));
	}
	
	/**	
	 * Metoda na vrateni zadaneho stlpca ako RozsirenyStlpec cize ma prazdny prvy prvok.
	 * Pritom nezalezi na type nakolko metoda vyuziva getString()
	 */										
	public String[] getSloupecRozsireny(int nSloupec) {//je potreba tam pridat prvy prvok presne ""

		String[] sReturn = new String[nPocetRadku + 1];
		sReturn[0] = "";
		
		for(int i = 0; i < nPocetRadku; i++)
			sReturn[i + 1] = getString(nSloupec, i);
				
		return sReturn;
	}	
	
	/**	
	 * Metoda na vrateni zadaneho stlpca ako RozsirenyStlpec cize ma prazdny prvy prvok.
	 */										
	public String[] getSloupecRozsireny(String sSloupec)	{

		return getSloupecRozsireny(getCisloSloupce(sSloupec));
	}	
	
	
	/**
	 * 
	 * Metoda vrati pozium ako hodnotu INT prveho vyskytu zadaneho String v danom sloupci. Pokial nic nenajde tak vrati -1
	 */
	public int getPrvniVyskyt(int nSloupec, String sPolozka){

		for (int i = 0; i < nPocetRadku; i++)
			if(getString(nSloupec, i).equals(sPolozka))
				return i;

		return -1;  
	}
	
	public int getPrvniVyskyt(String sSloupec, String sPolozka){

		return getPrvniVyskyt(getCisloSloupce(sSloupec), sPolozka);
	}


	
	/**	
	 * Metoda vymaze riadok zo zadanej pozicie
	 */										
	public void radekDelete(int radek) throws CTabulkaException
	{
		if ((radek >= 0) && (radek <= (nPocetRadku - 1)))
		{
			for(int i = 0; i < nPocetSloupcu; i++ )
				((CSloupec)sloupce.get(i)).stlpec.remove(radek);

		} else 
			throw new CTabulkaException("Řádek mimo rozsah (radekDelete)");
		nPocetRadku -= 1;
	}
	
	/**	
	 * Metoda vkoba riadok do zadanej pozicie
	 */
	public void radekInsert(int radek) throws CTabulkaException
	{
		if ((radek >= 0) && (radek <= (nPocetRadku)))
		{
			for(int i = 0; i < nPocetSloupcu; i++ )
			{	
				switch (((CSloupec)sloupce.get(i)).nTypSloupce) {

					case oracle.jdbc.OracleTypes.INTEGER:
										
						((CSloupec)sloupce.get(i)).stlpec.add(radek, new java.math.BigDecimal(0));									
						break;

					case oracle.jdbc.OracleTypes.VARCHAR:
										
						((CSloupec)sloupce.get(i)).stlpec.add(radek, 
																	new String(""));
						break;			
						
					case oracle.jdbc.OracleTypes.TIMESTAMP:
	
						((CSloupec)sloupce.get(i)).stlpec.add(radek, null);					
						break;
						
					case oracle.jdbc.OracleTypes.OTHER:
	
						((CSloupec)sloupce.get(i)).stlpec.add(radek, null);					
						break;
						
					default:
	
						throw new CTabulkaException("Objevil se neznámy typ(radekInsert)");
				}								
			}			
		} else 
			throw new CTabulkaException("Řádek mimo rozsah (radekInsert)");
		nPocetRadku += 1;
	}
	
	
	/**	
	 * Metoda prepise riadok podla zadanych udajov v inej tabulke
	 */									
	public void radekZmenDleTabulky(int radek, CTabulka zdrojTabulka, int zdrojRadek)
			throws CTabulkaException
	{
		if(zdrojTabulka.getPocetSloupcu() != nPocetSloupcu) throw new 
		
			CTabulkaException("Tabulky mají odlišný počet sloupců. (CTabulka.radekZmenDleTabulky)");
		
		for(int i = 0; i < nPocetSloupcu; i++)
		{
			if(zdrojTabulka.getTypSloupce(i) != getTypSloupce(i)) 	throw new 
			CTabulkaException("Tabulky mají odlišný typ sloupce: " + i + " (CTabulka.radekZmenDleTabulky)");
		
			((CSloupec)sloupce.get(i)).stlpec.set(radek, zdrojTabulka.getObject(i, zdrojRadek));
		}
	}
	
	
	/**	
	 * Metoda prida na koniec tabulky prazdny riadok a vrati jeho index.
	 */									
	public int radekPridej() throws CTabulkaException
	{
		if(nPocetSloupcu < 1) 			throw new 
								
			CTabulkaException("Tabulka neobsahuje žádny sloupec není možné přidat řádek");
		
		radekInsert(nPocetRadku);			
		return (nPocetRadku - 1);
	}
	
	
	/**	
	 * Metoda prida na koniec tabulky kompletny riadok, vsetko probehne automaticky v struktuire ArrayListu
	 */									
	
	public void radekPridej(Vector riadok) throws CTabulkaException
	{
		if(nPocetSloupcu != riadok.size()) throw new 
			CTabulkaException("Počet položek vectora neodpovída počtu sloupců tabulky(radekPridej)");
		
		for(int i = 0; i < nPocetSloupcu; i++) {
					
			((CSloupec)sloupce.get(i)).stlpec.add(riadok.get(i));
		};
		nPocetRadku += 1;
	} 
	
	
	/**	
	 * (1) Metoda zmeni hodnotu pre zadanu polohu na int
	 */									
	public void zmenHodnotu(int nParHodnota, int nParSloupec, int nParRadek ) {
		
		((CSloupec)sloupce.get(nParSloupec)).stlpec.set(nParRadek, new BigDecimal(nParHodnota));		
	}

	
	/**	
	 * (2) Metoda zmeni hodnotu pre zadanu polohu na int
	 */									
	public void zmenHodnotu(int nParHodnota, String sParSloupec, int nParRadek ) {
		
		((CSloupec)sloupce.get(getCisloSloupce(sParSloupec))).stlpec.set(nParRadek, new BigDecimal(nParHodnota));		
	}

	
	/**	
	 * (1) Metoda na zmenu hodnoty for zadanu polohu na String
	 */									
	public void zmenHodnotu(String sParHodnota, int nParSloupec, int nParRadek ) {
		
		((CSloupec)sloupce.get(nParSloupec)).stlpec.set(nParRadek, sParHodnota);		
	}	
	
	
	/**	
	 * (2) Metoda na zmenu hodnoty for zadanu polohu na String
	 */									
	public void zmenHodnotu(String sParHodnota, String sParSloupec, int nParRadek ) {
				
		((CSloupec)sloupce.get(getCisloSloupce(sParSloupec))).stlpec.set(nParRadek, sParHodnota);		
	}

	
	/**	
	 * (1) Metoda na zmenu hodnoty DateTime na Timestamp zas pre zadanu polohu nasledkom
	 */									
	public void zmenHodnotu(Date dtParHodnota, String sParSloupec, int nParRadek ) {
		
		zmenHodnotu(dtParHodnota, getCisloSloupce(sParSloupec), nParRadek);		
	}
	
	
	/**	
	 * (2) Metoda na zmenu hodnoty DateTime na Timestamp zas pre zadanu polohu 
	 */									
	public void zmenHodnotu(Date dtParHodnota, int nParSloupec, int nParRadek ) {
		
		if(dtParHodnota != null)
		{
			Timestamp timestamp = new Timestamp(dtParHodnota.getTime());
			((CSloupec)sloupce.get(nParSloupec)).stlpec.set(nParRadek, timestamp);		
		} 
		else 
			((CSloupec)sloupce.get(nParSloupec)).stlpec.set(nParRadek, null);
	}	
	
		
	/**	
	 * (3) Metoda na zmenu hodnoty na Timestamp pre zadanu polohu
	 */									
	public void zmenHodnotu(Timestamp parHodnota, String sParSloupec, int nParRadek ) {
		
		zmenHodnotu(parHodnota, getCisloSloupce(sParSloupec), nParRadek);		
	}	
	
	
	/**	
	 * (4) Metoda na zmenu hodnoty na Timestamp pre zadanu polohu
	 */
	public void zmenHodnotu(Timestamp parHodnota, int nParSloupec, int nParRadek)
	{
		((CSloupec)sloupce.get(nParSloupec)).stlpec.set(nParRadek, parHodnota);
	}	
	
		
	/**	
	 * (5) Metoda na zmenu hodnoty na Object pre zadanu polohu
	 */
	public void zmenHodnotu(Object oParHodnota, String sParSloupec, int nParRadek)
	{
		zmenHodnotu(oParHodnota, getCisloSloupce(sParSloupec), nParRadek);
	}
	
	
	/**	
	 * (6) Metoda na zmenu hodnoty na Object pre zadanu polohu
	 */
	public void zmenHodnotu(Object oParHodnota, int nParSloupec, int nParRadek)
	{
		((CSloupec)sloupce.get(nParSloupec)).stlpec.set(nParRadek, oParHodnota);
	}		
}
