/*
 * Checked exception that only passes its message text to Exception.
 */
package cz.sysazo.lib.xml;

public class NenalezenoVXmlException extends Exception 
{
  public NenalezenoVXmlException ( String text )
  {
    super ( text ) ;
  }
} // class NenalezenoVXmlException ---
