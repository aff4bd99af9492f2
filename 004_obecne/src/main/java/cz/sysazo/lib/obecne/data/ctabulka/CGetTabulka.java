package cz.sysazo.lib.obecne.data.ctabulka;

import javax.swing.JLabel;

public class CGetTabulka {	
	
	private static InterfaceGetTabulka interfaceGetTabulka = null;

	//status, kterej hlasi zmeny stavu
	private static JLabel status = new JLabel();
		
	/**
	 * Metoda ktora je volana pre naplnenie globalnej premennej interfaceGetTabulka
	 * Aby mohla trieda komunikovat s inymi triedami musi sa tato metoda zavolat aby modul vedel kam ma posielat
	 * dotazy na odpovede.
	 * 
	 * @param newInterfaceGetTabulka interface pre pripojenie k dalsim triedam
	 */
	public static void setInterfaceGetTabulka(InterfaceGetTabulka newInterfaceGetTabulka)
	{
		interfaceGetTabulka = newInterfaceGetTabulka;
	}
	
	/**
	 * Metoda pre nastavenie globalnej premennej status.
	 * 
	 * @param newStatus novy status
	 */
	public static void setStatus(JLabel newStatus)
	{
		status = newStatus;
	}

	/**
	 * Vrati tabulku pre zadany SQL dotaz, pri chybe vrati null.
	 */
	public static CTabulka getTabulka(String sSQL)
	{		
		try 
		{
			return interfaceGetTabulka.getCTabulka(sSQL);			
		} 
		catch (Exception e) 
		{					
			return null;	
		}
	}
	
}
