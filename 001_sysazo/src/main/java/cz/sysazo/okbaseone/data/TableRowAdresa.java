/*
 * Stores one address of a partner as the keys partnerId, adresaId and poradi, four nullable text
 * lines and a note. isPrazdny checks only the lines and the note, while isVyplneny checks only
 * poradi, so a row can be both empty and filled. toTextArea and toTextField render the four lines
 * for multi-line and single-line display, and neither includes pozn.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * TableRowAdresa je reprezentace jedné z adres přiřazených k danému partnerovi v tabulce ADRESA
 */

public class TableRowAdresa extends TableRow
{
	private java.lang.Long partnerId = null;
	
	private java.lang.Integer adresaId = null;
	
	private java.lang.Integer poradi = null;
	
	private java.lang.String r1Ulice = null;
	
	private java.lang.String r2Mesto = null;
	
	private java.lang.String r3Stat1 = null;
	
	private java.lang.String r4Stat2 = null;
	
	private java.lang.String pozn = null;
	
	public TableRowAdresa()
	{}
	
	/**
	 * Sets only the keys, so the new row is empty by isPrazdny yet filled by isVyplneny.
	 */
	public TableRowAdresa(Long _partnerId, Integer _adresaId, Integer _poradi)
	{
		partnerId = _partnerId;
		adresaId = _adresaId;
		poradi = _poradi;
	}
	
	public TableRowAdresa(Long _partnerId, Integer _adresaId, Integer _poradi, String _r1Ulice, String _r2Mesto, String _r3Stat1, String _r4Stat2, String _pozn)
	{
		partnerId = _partnerId;
		adresaId = _adresaId;
		poradi = _poradi;
		r1Ulice = _r1Ulice;
		r2Mesto = _r2Mesto;
		r3Stat1 = _r3Stat1;
		r4Stat2 = _r4Stat2;
		pozn = _pozn;
	}
	
	public Long getPartnerId()
	{return partnerId;}
	
	public void setPartnerId(Long novyPartnerId)
	{partnerId = novyPartnerId;}
	
	public Integer getAdresaId()
	{return adresaId;}
	
	public void setAdresaId(Integer novyAdresaId)
	{adresaId = novyAdresaId;}
	
	public Integer getPoradi()
	{return poradi;}
	
	public void setPoradi(Integer novyPoradi)
	{poradi = novyPoradi;}

	public String getR1Ulice()
	{return r1Ulice;}
	
	public void setR1Ulice(String novyR1Ulice)
	{r1Ulice = novyR1Ulice;}
	
	public String getR2Mesto()
	{return r2Mesto;}
	
	public void setR2Mesto(String novyR2Mesto)
	{r2Mesto = novyR2Mesto;}
	
	public String getR3Stat1()
	{return r3Stat1;}
	
	public void setR3Stat1(String novyR3Stat1)
	{r3Stat1 = novyR3Stat1;}
	
	public String getR4Stat2()
	{return r4Stat2;}
	
	public void setR4Stat2(String novyR4Stat2)
	{r4Stat2 = novyR4Stat2;}
	
	public String getPozn()
	{return pozn;}
	
	public void setPozn(String novyPozn)
	{pozn = novyPozn;}

	/**
	 * True only when all four lines and the note are null; the keys are not checked.
	 */
	public boolean isPrazdny()
	{
		return r1Ulice == null && r2Mesto == null && r3Stat1 == null &&
			r4Stat2 == null && pozn == null;
	}

	/**
	 Rozhoduje, zda je řádek vyplněný (má pořadí)
	 */
	public boolean isVyplneny()
	{
		return poradi != null;
	}
	
	/**
	 * Vypíše adresu pro JTextArea
	*/
	public String toTextArea()
	{
		String text = "";
		// Each of the first three lines adds a newline even when null, which keeps every line in
		// place; with only r2Mesto set to X the result is "\nX\n\n".
		text += (r1Ulice != null)? r1Ulice + "\n" : "\n";
		text += (r2Mesto != null)? r2Mesto + "\n" : "\n";
		text += (r3Stat1 != null)? r3Stat1 + "\n" : "\n";
		// The last line gets no trailing newline.
		text += (r4Stat2 != null)? r4Stat2 : "";
		
		return text;
	}
	
	/**
	 * Vypíše adresu pro JTextField
	*/
	public String toTextField()
	{
		String text = "";
		// prazdny records whether anything has been appended yet, so ", " goes only between
		// present parts; with r1Ulice A and r3Stat1 C the result is "A, C".
		boolean prazdny = true;
		
		if (r1Ulice != null)
		{
			text += r1Ulice;
			prazdny = false;
		}
		
		if (r2Mesto != null)
		{
			if (! prazdny){text += ", ";}
			text += r2Mesto;
			prazdny = false;
		}
		
		if (r3Stat1 != null)
		{
			if (! prazdny){text += ", ";}
			text += r3Stat1;
			prazdny = false;
		}
		
		if (r4Stat2 != null)
		{
			if (! prazdny){text += ", ";}
			text += r4Stat2;
			prazdny = false;
		}
		
		return text;
	}
}
