/*
 * Represents one entry of the C_KOD_POL code list and implements CiselnikModel. It keeps the
 * current uzivKod beside puvodniUzivKod, which no constructor sets. toString and getTextProList
 * turn a missing code into empty text, and isPrazdny and isVyplneny test different field sets.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.data.ciselnik.CiselnikModel;
import cz.sysazo.lib.obecne.data.TableRow;

/**
 * TableRowCKodPol je reprezentace jedné položky číselníku v tabulce C_KOD_POL
 */

public class TableRowCKodPol extends TableRow implements CiselnikModel
{
	private java.lang.Integer prgId = null;
	
	private java.lang.String uzivKod = null;
	
	private java.lang.Integer poradi = null;
	
	private java.lang.String text = null;
	
	private java.lang.String pozn = null;
	
	private java.lang.String puvodniUzivKod = null;
	
	public TableRowCKodPol()
	{}
	
	public TableRowCKodPol(int _prgId, String _uzivKod, int _poradi, String _text)
	{
		prgId = new Integer(_prgId);
		uzivKod = _uzivKod;
		poradi = new Integer(_poradi);
		text = _text;
	}
	
	public Integer getPrgId()
	{return prgId;}
	
	public void setPrgId(Integer novyPrgId)
	{prgId = novyPrgId;}
	
	public String getUzivKod()
	{return uzivKod;}
	
	public void setUzivKod(String novyUzivKod)
	{uzivKod = novyUzivKod;}
	
	public String getPuvodniUzivKod()
	{return puvodniUzivKod;}
	
	public void setPuvodniUzivKod(String novyPuvodniUzivKod)
	{puvodniUzivKod = novyPuvodniUzivKod;}
	
	public Integer getPoradi()
	{return poradi;}
	
	public void setPoradi(Integer novyPoradi)
	{poradi = novyPoradi;}
	
	public String getText()
	{return text;}
	
	public void setText(String novyText)
	{text = novyText;}
	
	public String getPozn()
	{return pozn;}
	
	public void setPozn(String novyPozn)
	{pozn = novyPozn;}
	
	public String toString()
	{
		// Without a code the result is empty; for a null prgId or prgId 20, 5, 6, 1 or 7 only the
		// code is shown, and testing null first keeps intValue off a null prgId; otherwise " - "
		// and the text follow unless the text is empty or null, so code A with text B gives "A -
		// B".
		if (uzivKod == null)
		{return "";}
		else if (prgId == null || (prgId.intValue() == 20 || prgId.intValue() == 5 || prgId.intValue() == 6 || prgId.intValue() == 1 || prgId.intValue() == 7))
		{return uzivKod;}
		else
		{return uzivKod + (("".equals(text) || text == null)? "":(" - " + text));}
	}

	public boolean isPrazdny()
	{
		return uzivKod == null && text == null && pozn == null;
	}

	/**
	 * Needs code, order and text; pozn is optional.
	 */
	public boolean isVyplneny()
	{
		return  uzivKod != null && poradi != null && text != null;
	}
	
	/**
	 * vrátí kód položky pro uložení do proměnné proList sloupce,
	 * prázdný řetězec, pokud kód není vyplněn
	 */
	public String getTextProList()
	{
		if (uzivKod == null)
		{return "";}
		else
		{return uzivKod;}
	}

}
