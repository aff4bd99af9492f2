/*
 * Maps integer codes to ORDER BY fragments registered in advance, then renders the fragment for a
 * chosen code, where code 0 means no ordering.
 */
package cz.sysazo.lib.db.query;

import java.util.HashMap;

public class  OrderBy
{
	HashMap mapa;
	
	public OrderBy( )
	{
		mapa = new HashMap( );
	}
	
	public void addOrderBy( int kod, String hodnota )
	{
		Integer iKod = new Integer( kod );
		// Duplicate codes are rejected, so an earlier fragment is never silently replaced.
		if( mapa.containsKey( iKod ) )
		{
			throw new IllegalArgumentException( new StringBuffer(  ).append(  "duplicita kodu (" ).append( kod ).append( ") pro t\u0159\u00edd\u011bn\u00ed" ).toString() );
		}
		mapa.put( new Integer( kod ), hodnota );	
	}
	
	public String getOrderBy( int newTridit_dle )
	{
		if( newTridit_dle == 0 )
			return "";
		else
			return new StringBuffer(  ).append( " ORDER BY " ).append( (String)mapa.get( new Integer( newTridit_dle )  ) ).toString();
	}
	
}
