package cz.sysazo.lib.obecne.data.ctabulka;

/**
 * Vynimka pri praci s CTabulka.
 */

public class CTabulkaException extends Exception
{
	public CTabulkaException(String chyba)
	{
		super(chyba);
	}  	
}
