package cz.sysazo.okbaseone.data;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;

/**
 Tato třída obsahuje informace o konkrétní pokladně,
 její položky a počáteční stavy
 */

public class PohybNaPokladne extends TableRow
{
	private TableRowCPokladnaView pokladna = new TableRowCPokladnaView();

	private TableData polozky = new TableData();

	private Double pS = new Double(0.0d);
	private Double pSCM = new Double(0.0d);

	/**
	 Zjišťuje, zda pokladna nemá, nebo má položky
	 */
	public boolean maPolozky()
	{return polozky.getRowCount() != 0;}

	public TableData getPolozky()
	{return polozky;}
	
	public void addPolozka(TableRowPrimyVstup pol)
	{polozky.addTableRow(pol);}	

	public void setPokladna(TableRowCPokladnaView p)
	{pokladna = p;}

	public TableRowCPokladnaView getPokladna()
	{return pokladna;}

	public void setPS(Double _pS)
	{pS = _pS;}

	public Double getPS()
	{return pS;}

	public void setPSCM(Double _pSCM)
	{pSCM = _pSCM;}

	public Double getPSCM()
	{return pSCM;}
}
