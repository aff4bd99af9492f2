package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;

/**
 Tato třída obsahuje informace o konkrétním účtu,
 jeho položky a počáteční stavy
 */

public class PohybNaUctu extends TableRow
{
	private TableRowCRozvrh ucet = new TableRowCRozvrh();

	private TableData polozky = new TableData();

	private Double psMD = new Double(0.0d);

	private Double psD = new Double(0.0d);

	/**
	 Zjišťuje, zda účet nemá, nebo má položky
	 */
	public boolean maPolozky()
	{return polozky.getRowCount() != 0;}

	public TableData getPolozky()
	{return polozky;}
	
	public void addPolozka(TableRowPrimyVstup pol)
	{polozky.addTableRow(pol);}	

	public void setUcet(TableRowCRozvrh u)
	{ucet = u;}

	public TableRowCRozvrh getUcet()
	{return ucet;}

	public void setPsMD(Double castka)
	{psMD = castka;}

	public Double getPsMD()
	{return psMD;}

	public void setPsD(Double castka)
	{psD = castka;}

	public Double getPsD()
	{return psD;}
}
