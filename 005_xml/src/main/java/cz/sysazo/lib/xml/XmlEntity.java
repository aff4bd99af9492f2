package cz.sysazo.lib.xml;

import cz.sysazo.lib.obecne.debug.Assert;

public class XmlEntity	
{
	protected static XmlEntityDef [] XmlEntites	=
			new XmlEntityDef []
			{
				new XmlEntityDef ( "&lt;", '<' ) ,
				new XmlEntityDef ( "&gt;", '>' ) ,
				new XmlEntityDef ( "&quot;", '"' ) ,
				new XmlEntityDef ( "&amp;", '&' ) ,
				new XmlEntityDef ( "&#39;", '\'' )
			} ;
	
	/** Prekonvertuje entitu na string na jej jednoznakovu reprezentaci.
		@param sEntity Etitita textove.
		@return Znak, ktory entita reprezentuje.
	*/
	public final static char convertEntity ( String sEntity )
	{
		for ( int nEntity = 0 ; nEntity < XmlEntites.length; nEntity ++ )
			if ( XmlEntites [ nEntity ].getEntity ( ).equals ( sEntity ) )
				return XmlEntites [ nEntity ].getText ( ) ;
	  
		Assert.Assert ( false, "Nepodporovaná entita '" + sEntity + "'" ) ;
		return 0 ;
	} // convertEntity ---

	/** Provede vyhledani existujici entity na zadane pozici v textu.
		@param sInput Vstupni text.
		@param nStartPos Pozice, na ktere ma entita zacinat.
		@return Index entity [0..MaxEntity] nebo -1, pokud nenalezeno.
	*/
	public final static int getEntity ( String sInput, int nStartPos )
	{
		for ( int nEntity = 0 ; nEntity < XmlEntites.length; nEntity ++ )
		{
			int nPos	= sInput.indexOf ( XmlEntites [ nEntity ].getEntity ( ), nStartPos ) ;
			if ( nPos == nStartPos )
				return nEntity ;
		}
	  
		return -1 ;
	} // getEntity ---

	/** Prekonvertuje vstupni text na vystupni. Vsechny specialni entity prevede na jejich jednoznakovy ekvivalent.
		@param sInput Vstupni text.
		@return Vystupni text.
	*/
	public final static String Entity2String ( String sInput ) 
	{
		StringBuffer filtered	= new StringBuffer() ;
		
		int nChar				= 0 ;
		while ( nChar < sInput.length() )
		{
			boolean bProcessed	= false ;
		  
			char c	= sInput.charAt ( nChar ) ;
			if ( c == '&' )
			{
				int nEntityIndex	= getEntity ( sInput, nChar ) ;
				if ( nEntityIndex != -1 )
				{
					filtered.append ( XmlEntites [ nEntityIndex ].getText ( ) ) ;
					nChar				+= XmlEntites [ nEntityIndex ].getEntity ( ).length ( ) ;
					bProcessed			= true ;
				}
			}
		  
			if ( !bProcessed )
			{
				filtered.append ( c ) ;
				nChar	++ ;
			}
		} // while
		
		return filtered.toString ( ) ;
	} // Entity2String ---
  
	/** Prekonvertuje vstupni text na vystupni. Vsechny nektere znaky prevede na jejich entitni ekvivalent.
		@param sInput Vstupni text.
		@return Vystupni text.
	*/
	public final static String String2Entity ( String sInput ) 
	{
		StringBuffer filtered	= new StringBuffer() ;
		
		for ( int nChar = 0 ; nChar < sInput.length ( ) ; nChar ++ )
		{   
			char c				= sInput.charAt ( nChar ) ;
			
			boolean bFound		= false ;
			for ( int nEntity = 0 ; nEntity < XmlEntites.length; nEntity ++ )
			{
				if ( XmlEntites [ nEntity ].getText ( ) == c )
				{
					bFound		= true ;
					filtered.append ( XmlEntites [ nEntity ].getEntity ( ) ) ;
					break ;
				}
			} // for entity
					
			if ( bFound == false )
				filtered.append ( c ) ;
		} // for
		
		return filtered.toString ( ) ;
	} // String2Entity ---
} // class XmlEntity ---
