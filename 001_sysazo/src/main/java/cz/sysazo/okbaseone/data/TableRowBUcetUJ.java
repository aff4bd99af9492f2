package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * TableRowBUcetUJ je jeden z účtů, na které lze platit přiřazený k dané územní jednotce v tabulce BUCETUJ
 */

public class TableRowBUcetUJ extends TableRow
{
	private java.lang.Integer bUcetUJId = null;
	
	private java.lang.Integer poradi = null;
	
	private java.lang.String predcisli = null;
	
	private java.lang.String cislo = null;
	
	private java.lang.String kodBan = null;
	
	private java.lang.String nazBan = null;
	
	private java.lang.String swift = null;
	
	private java.lang.String iban = null;
	
	private java.lang.String us = null;
	
	private java.lang.String ua = null;
	
	private java.lang.String pozn = null;
	
	private java.lang.String rada = null;
	
	/**
	Vytvoří prázdný účet
	*/
	public TableRowBUcetUJ()
	{}
	
	/**
	 * Účet bez doplňujících informací
	 * @param _bUcetUJId id účtu
	 * @param _poradi pořadí účtu v rámci daného uzemního sdružení
	 * @param _cislo číslo účtu
	 * @param _us účet uzemního sdružení, pro které je tento účet vytvořen
	 * @param _ua účet územní jednotky, pro kterou je tento účet vytvořen
	 * @param _rada rada, ke které účet patří
	*/
	public TableRowBUcetUJ(Integer _bUcetUJId, Integer _poradi, String _cislo, String _us, String _ua, String _rada)
	{
		bUcetUJId = _bUcetUJId;
		poradi = _poradi;
		cislo = _cislo;
		us = _us;
		ua = _ua;
		rada = _rada;
	}
	
	/**
	 * Kompletní účet včetně globálních parametrů
	 * @param _bUcetUJId id účtu
	 * @param _poradi pořadí účtu v rámci daného uzemního sdružení
	 * @param _predcisli předčíslí účtu
	 * @param _cislo číslo účtu
	 * @param _kodBan číslo banky, nebo kód typu účtu
	 * @param _nazBan název banky, kde je účet vedený
	 * @param _swift kód banky mezi bankami
	 * @param _iban mezinárodní číslo účtu
	 * @param _us účet uzemního sdružení, pro které je tento účet vytvořen
	 * @param _ua účet územní jednotky, pro kterou je tento účet vytvořen
	 * @param _pozn poznámka
	 * @param _rada rada, ke které účet patří
	*/
	public TableRowBUcetUJ(Integer _bUcetUJId, Integer _poradi, String _predcisli, String _cislo, String _kodBan, String _nazBan, String _swift, String _iban, String _us, String _ua, String _pozn, String _rada)
	{
		bUcetUJId = _bUcetUJId;
		poradi = _poradi;
		predcisli = _predcisli;
		cislo = _cislo;
		kodBan = _kodBan;
		nazBan = _nazBan;
		swift = _swift;
		iban = _iban;
		us = _us;
		ua = _ua;
		pozn = _pozn;
		rada = _rada;
	}
	
	public Integer getBUcetUJId()
	{return bUcetUJId;}
	
	public void setBUcetUJId(Integer novyBUcetUJId)
	{bUcetUJId = novyBUcetUJId;}
	
	public Integer getPoradi()
	{return poradi;}
	
	public void setPoradi(Integer novyPoradi)
	{poradi = novyPoradi;}
	
	public String getPredcisli()
	{return predcisli;}
	
	public void setPredcisli(String novyPredcisli)
	{predcisli = novyPredcisli;}
	
	public String getCislo()
	{return cislo;}
	
	public void setCislo(String novyCislo)
	{cislo = novyCislo;}
	
	public String getKodBan()
	{return kodBan;}
	
	public void setKodBan(String novyKodBan)
	{kodBan = novyKodBan;}
	
	public String getNazBan()
	{return nazBan;}
	
	public void setNazBan(String novyNazBan)
	{nazBan = novyNazBan;}
	
	public String getSwift()
	{return swift;}
	
	public void setSwift(String novySwift)
	{swift = novySwift;}
	
	public String getIban()
	{return iban;}
	
	public void setIban(String novyIban)
	{iban = novyIban;}
	
	public String getUs()
	{return us;}
	
	public void setUs(String novyUs)
	{us = novyUs;}
	
	public String getUa()
	{return ua;}
	
	public void setUa(String novyUa)
	{ua = novyUa;}
	
	public String getPozn()
	{return pozn;}
	
	public void setPozn(String novyPozn)
	{pozn = novyPozn;}
	
	public String getRada()
	{return rada;}
	
	public void setRada(String novyRada)
	{rada = novyRada;}

	public boolean isPrazdny()
	{
		return predcisli == null && cislo == null && kodBan == null &&
			nazBan == null && swift == null && iban == null &&
			us == null && ua == null && pozn == null;
	}

	public boolean isVyplneny()
	{
		return (poradi != null && cislo != null && us != null && ua != null && rada != null);
	}
	
	/**
	* Vrátí název banky, číslo účtu a kód banky ve tvaru
	* "nazev - cislo/kod" pro zobrazení uživateli
	* @return Vrátí TableRow převedené na formát pro čtení uživatelem
	*
	*/
	public String toString()
	{
		String vysledek = "";
		
		if (nazBan == null){}
		else
		{
			vysledek += nazBan + " - ";
		}
		
		vysledek += cislo;
		
		if (kodBan == null){}
		else
		{
			vysledek += "/" +  kodBan;
		}
		
		return vysledek;
	}
	
	/**
	 * přeformátuje TableRowBUcetUJ na formát vhodný pro vypsání do textového pole
	 * @return  upravený string v následujícím tvaru:
	 * 		predcisli-číslo/kod_banky
	 */
	public String toTextField()
	{
		String text = "";
		text += (predcisli != null)? predcisli + "-" : "";
		text += cislo;
		text += (kodBan != null)? ("/" + kodBan) : "";
		
		return text;
	}
}
