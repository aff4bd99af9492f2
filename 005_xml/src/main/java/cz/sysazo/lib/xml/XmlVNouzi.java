/*
 * Static helpers join strings into XML text: a version 1.0 declaration, a name="value" attribute,
 * opening and closing tags, and an element that wraps its content between the two tags.
 */
package cz.sysazo.lib.xml;

/**
 * Vari XML z elementu v pameti.
 */
public class XmlVNouzi
{
	public static String getXMLDeklaraciV1 ( String kodovaStranka )
	{
		return new StringBuffer ( "<?xml version=\"1.0\" encoding=\"" )
			.append ( kodovaStranka )
			.append ( "\"?>" 			 ).
			toString ();
	}
	
	public static String getAtribut ( String jmenoAtributu, String hodnotaAtributu )
	{
		// String.valueOf keeps a null name from failing the StringBuffer constructor, so a null
		// name is written as the text null.
		return new StringBuffer ( String.valueOf ( jmenoAtributu ) )
			.append ( "=\"" )
			.append ( hodnotaAtributu )
			.append ( "\"" ).
		toString ();
	}
	
	public static String getPocatecniTag ( String jmenoElementu )
	{
		return new StringBuffer ( "<" )
			.append ( jmenoElementu ).append ( ">" )
		.toString ();
	}
	
	public static String getKoncovyTag ( String jmenoElementu )
	{
		return new StringBuffer ( "</" )
			.append ( jmenoElementu ).append ( ">" )
		.toString ();
	}
	
	public static String getElement ( String jmenoElementu, String obsahElementu )
	{
		// Null content becomes empty, so getElement("a", null) gives <a></a> instead of null
		// between the tags.
		if ( obsahElementu == null )
		{
			obsahElementu = "";
		}
		return new StringBuffer ( getPocatecniTag ( jmenoElementu ) )
			.append ( obsahElementu )
			.append ( getKoncovyTag ( jmenoElementu ) )
		.toString ();
	}
	
}
