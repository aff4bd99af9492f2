/*
 * Keeps one bank account of a partner: the keys partnerId, bUcetId and poradi, the account number
 * parts, bank name, swift, iban and a note. isPrazdny looks only at the non-key data, and
 * isVyplneny needs cislo and poradi, so the two checks are independent. toTextField joins prefix,
 * number and bank code into one compact string.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * TableRowBUcet je jeden z bankovních účtů daného partnera přiřazeného k partnerovi v tabulce BUCET
 */

public class TableRowBUcet extends TableRow
{
	private java.lang.Long partnerId = null;
	
	private java.lang.Integer bUcetId = null;
	
	private java.lang.Integer poradi = null;
	
	private java.lang.String predcisli = null;
	
	private java.lang.String cislo = null;
	
	private java.lang.String kodBan = null;
	
	private java.lang.String nazBan = null;
	
	private java.lang.String swift = null;
	
	private java.lang.String iban = null;
	
	private java.lang.String pozn = null;
	
	public TableRowBUcet()
	{}
	
	/**
	 * Sets the keys and cislo, which is already enough for isVyplneny to return true.
	 */
	public TableRowBUcet(Long _partnerId, Integer _bUcetId, Integer _poradi, String _cislo)
	{
		partnerId = _partnerId;
		bUcetId = _bUcetId;
		poradi = _poradi;
		cislo = _cislo;
	}
	
	public TableRowBUcet(Long _partnerId, Integer _bUcetId, Integer _poradi, String _predcisli, String _cislo, String _kodBan, String _nazBan, String _swift, String _iban, String _pozn)
	{
		partnerId = _partnerId;
		bUcetId = _bUcetId;
		poradi = _poradi;
		predcisli = _predcisli;
		cislo = _cislo;
		kodBan = _kodBan;
		nazBan = _nazBan;
		swift = _swift;
		iban = _iban;
		pozn = _pozn;
	}
	
	public Long getPartnerId()
	{return partnerId;}
	
	public void setPartnerId(Long novyPartnerId)
	{partnerId = novyPartnerId;}
	
	public Integer getBUcetId()
	{return bUcetId;}
	
	public void setBUcetId(Integer novyBUcetId)
	{bUcetId = novyBUcetId;}
	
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
	
	public String getPozn()
	{return pozn;}
	
	public void setPozn(String novyPozn)
	{pozn = novyPozn;}

	/**
	 * True only when all seven non-key fields are null; the keys are ignored.
	 */
	public boolean isPrazdny()
	{
		return predcisli == null && cislo == null && kodBan == null &&
			nazBan == null && swift == null && iban == null && pozn == null;
	}

	/**
	 Rozhoduje, zda má řádek vyplněné číslo a pořadí
	 */
	public boolean isVyplneny()
	{
		// predcisli and kodBan are not needed for this check.
		return (cislo != null && poradi != null);
	}
	
	/**
	 * přeformátuje TableRowBUcet na formát vhodný pro vypsání do textového pole
	 * @return  upravený string v následujícím tvaru:
	 * 		predcisli-číslo/kod_banky
	 */
	public String toTextField()
	{
		String text = "";
		// Prefix and bank code are optional: predcisli P, cislo C and kodBan K give "P-C/K", and
		// with neither of them only C is returned.
		text += (predcisli != null)? predcisli + "-" : "";
		text += cislo;
		text += (kodBan != null)? ("/" + kodBan) : "";
		
		return text;
	}
}
