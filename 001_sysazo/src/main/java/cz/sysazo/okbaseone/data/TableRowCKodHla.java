/*
 * Holds one C_KOD_HLA row made of prgId, nazev, znaku, typ, tabulka, sloupec and pozn, all
 * nullable; the four-argument constructor boxes its int values and leaves tabulka, sloupec and
 * pozn null.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * TableRowCKodHla je reprezentace jedné položky v tabulce C_KOD_HLA
 */

public class TableRowCKodHla extends TableRow
{
	private java.lang.Integer prgId = null;
	
	private java.lang.String nazev = null;
	
	private java.lang.Integer znaku = null;
	
	private java.lang.String typ = null;
	
	private java.lang.String tabulka = null;
	
	private java.lang.String sloupec = null;
	
	private java.lang.String pozn = null;
	
	public TableRowCKodHla()
	{}
	
	/**
	 * Primitive int parameters cannot be null, so rows built here always have prgId and znaku set.
	 */
	public TableRowCKodHla(int _prgId, String _nazev, int _znaku, String _typ)
	{
		prgId = new Integer(_prgId);
		nazev = _nazev;
		znaku = new Integer(_znaku);
		typ = _typ;
	}
	
	public Integer getPrgId()
	{return prgId;}
	
	public void setPrgId(Integer novyPrgId)
	{prgId = novyPrgId;}
	
	public String getNazev()
	{return nazev;}
	
	public void setNazev(String novyNazev)
	{nazev = novyNazev;}
	
	public Integer getZnaku()
	{return znaku;}
	
	public void setZnaku(Integer novyZnaku)
	{znaku = novyZnaku;}
	
	public String getTyp()
	{return typ;}
	
	public void setTyp(String novyTyp)
	{typ = novyTyp;}
	
	public String getTabulka()
	{return tabulka;}
	
	public void setTabulka(String novyTabulka)
	{tabulka = novyTabulka;}
	
	public String getSloupec()
	{return sloupec;}
	
	public void setSloupec(String novySloupec)
	{sloupec = novySloupec;}
	
	public String getPozn()
	{return pozn;}
	
	public void setPozn(String novyPozn)
	{pozn = novyPozn;}
}
