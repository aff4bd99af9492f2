/*
 * Adds two nullable account-type strings, typUctuM and typUctuD, to TableRowPrimyVstup; the second
 * constructor hands a TableRowDenik to the parent and leaves both types null.
 */
package cz.sysazo.okbaseone.data;

/**
 Třída TableRowAmerickyDenik rozšiřuje TableRowPrimyVstup o typy účtů md a dal
 */

public class TableRowAmerickyDenik extends TableRowPrimyVstup
{
	private String typUctuM = null;
	private String typUctuD = null;
	
	public TableRowAmerickyDenik()
	{}
	
	public TableRowAmerickyDenik(TableRowDenik d)
	{super(d);} 
	
	public void setTypUctuM(String u)
	{typUctuM = u;}
	
	public String getTypUctuM()
	{return typUctuM;}
	
	public void setTypUctuD(String u)
	{typUctuD = u;}
	
	public String getTypUctuD()
	{return typUctuD;}
}
