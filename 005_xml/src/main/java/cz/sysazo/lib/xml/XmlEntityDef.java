/*
 * Holds one entity string paired with the single character it stands for, both set only by the
 * constructor.
 */
package cz.sysazo.lib.xml;

public class XmlEntityDef
{
	private String sEntity ;
	private char cText ;
  
	public XmlEntityDef ( String sEntity, char cText )
	{
		this.sEntity		= sEntity ;
		this.cText		= cText ;
	} // XmlEntityDef ---

	public String getEntity ( )
	{
		return sEntity ;
	} // getEntity ---
	
	public char getText ( )
	{
		return cText ;
	} // getText ---
} // class XmlEntityDef ---
