/*
 * Holds one row of the REPORT table as six nullable fields that stay null under the no-argument
 * constructor and are set together by the six-argument one.
 */
package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableRow;

/**
 * ReportTableRow je reprezentace jednoho z vyplněných tiskových sestav v tabulce REPORT
 */
 
public class ReportTableRow extends TableRow implements Cloneable
{
	private String reportId = null;
	
	private String typ = null;
	
	private Integer poradi = null;
	
	private String soubor = null;
	
	private String popis = null;
	
	private String pozn = null;
	
	public ReportTableRow()
	{}
	
	/**
	 * clone builds its copy through this constructor, so a field added to the class must be passed
	 * here too or copies will lose it.
	 */
	public ReportTableRow(String _reportId, String _typ, Integer _poradi, String _soubor, String _popis, String _pozn)
	{
		reportId = _reportId;
		typ = _typ;
		poradi = _poradi;
		soubor = _soubor;
		popis = _popis;
		pozn = _pozn;
	}
	
	public String getReportId()
	{return reportId;}
	
	public void setReportId(String _id)
	{reportId = _id;}
	
	public String getTyp()
	{return typ;}
	
	public void setTyp(String _typ)
	{typ = _typ;}
	
	public Integer getPoradi()
	{return poradi;}
	
	public void setPoradi(Integer _poradi)
	{poradi = _poradi;}
	
	public String getSoubor()
	{return soubor;}
	
	public void setSoubor(String _soubor)
	{soubor = _soubor;}
	
	/**
	 * Returns popis rather than the id, so a list showing these rows displays the description, and
	 * a row without popis yields null.
	 */
	public String toString()
	{return popis;}
	
	public String getPopis()
	{return popis;}
	
	public void setPopis(String _popis)
	{popis = _popis;}
	
	public String getPozn()
	{return pozn;}
	
	public void setPozn(String _pozn)
	{pozn = _pozn;}
	
	/**
	 * Vytvoří kopii tohoto řádku
	 */
	public Object clone()
	{return new ReportTableRow(reportId, typ, poradi, soubor, popis, pozn);}
}
