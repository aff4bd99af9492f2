package cz.sysazo.okbaseone.data;

public class TableRowBUcetUJView extends cz.sysazo.okbaseone.data.TableRowBUcetUJ implements Cloneable
{
	private java.lang.String kodCM = null;

	public TableRowBUcetUJView()
	{}

	public TableRowBUcetUJView(TableRowBUcetUJ b)
	{
		super(b.getBUcetUJId(), b.getPoradi(), b.getPredcisli(), b.getCislo(),
			b.getKodBan(), b.getNazBan(), b.getSwift(), b.getIban(),
			b.getUs(), b.getUa(), b.getPozn(), b.getRada());
	}

	public void setKodCM(String k)
	{kodCM = k;}

	public String getKodCM()
	{return kodCM;}

	public Object clone()
	{
		TableRowBUcetUJView klon = new TableRowBUcetUJView(this);
		klon.setKodCM( getKodCM() );
		return klon;
	}

	/**
	* Vrátí textovou podobu účtu doplněnou o kód měny v závorce
	* @return Vrátí TableRow převedené na formát pro čtení uživatelem
	*
	*/
	public String toString()
	{
		String vysledek = super.toString();

		if (kodCM != null)
		{vysledek += " (" + kodCM + ")";}

		return vysledek;
	}
}
