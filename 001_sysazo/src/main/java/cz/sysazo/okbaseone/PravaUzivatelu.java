/*
 * Decides whether a user may run an action, given its number. Numbers in pravaSpravce need
 * isSpravce, numbers in pravaUcetniho need isUcetni, and any other number is allowed.
 */
package cz.sysazo.okbaseone;

import cz.sysazo.okbaseone.data.TableRowUzivatel;

//---------------------------------------------------------------------------------------------------------
//
// Kontrola práv u uživatelů
//
//---------------------------------------------------------------------------------------------------------


public class PravaUzivatelu implements Konstanty
		{
	
	private static int pravaUcetniho[] = 
			{
		11, 12, 13, 14,
		18, 19, 20, 21
	};
	
	private static int pravaSpravce[] = 
			{
		171, 172, 173, 174, 175, 176
	};
	
	public static boolean maPrava(TableRowUzivatel uzivatel, int akce)
			{
		// The administrator list is checked first, so a number placed in both lists would be
		// decided by isSpravce alone.
		for (int i = 0; i < pravaSpravce.length; i++)
				{
			if (akce == pravaSpravce[i])
					{
				if (uzivatel.isSpravce() == true)
						{
					return true;
				}
				else
						{
					return false;
				}
			}
		}
		
		for (int i = 0; i < pravaUcetniho.length; i++)
				{
			if (akce == pravaUcetniho[i])
					{
				if (uzivatel.isUcetni() == true)
						{
					return true;
				}
				else
						{
					return false;
				}
			}
		}
		
		// A number in neither list, for example 100, passes for any user; the user object is not
		// read at all on this path.
		return true;
	}
	
}
