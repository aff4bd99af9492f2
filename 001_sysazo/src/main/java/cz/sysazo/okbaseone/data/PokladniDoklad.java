package cz.sysazo.okbaseone.data;

/** Třída obsahující informace o pokladním dokladu */

public class PokladniDoklad extends HradiciDoklad
{
	//informace o pokladně
	
	private TableRowCPokladnaView pokladna = new TableRowCPokladnaView();
	
	public PokladniDoklad()
	{}

	public PokladniDoklad(DokladDenik dd)
	{
		super(dd);
	}
	
	public void setPokladna(TableRowCPokladnaView _pokladna)
	{pokladna = _pokladna;}
	
	public TableRowCPokladnaView getPokladna()
	{return pokladna;}
}
