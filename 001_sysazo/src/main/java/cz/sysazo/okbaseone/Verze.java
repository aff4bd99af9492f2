/*
 * Holds fixed application values: the version string from getVerze, a debug flag set to false, and
 * a demo-version message.
 */
package cz.sysazo.okbaseone;

//---------------------------------------------------------------------------------------------------------
//
// Verze aplikace
//
//---------------------------------------------------------------------------------------------------------

public class Verze
		{
	// základní verze aplikace
	public final static String getVerze()
			{ return "1.40"; }

  /**
   * isDebug is a compile-time constant, so branches that test it are decided when the code is
   * compiled.
   */
  public final static boolean isDebug = false;
  /**
   * Returns the text shown when a function is not available in the demo version.
   */
  public static String E_NENI_DOSTUPNE()
      {	return "V demoverzi programu není tato funkce dostupná"; }
}
