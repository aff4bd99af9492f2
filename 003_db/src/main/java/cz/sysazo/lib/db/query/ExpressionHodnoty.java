/*
 * Represents an IN condition on one column holding an array of values. Primitive arrays are copied
 * element by element into boxed arrays through getObject. Other arrays are kept by reference as
 * passed. getPodminkaDoWhere accepts only the IN code and formats the list with
 * SqlTransformer.sSqlIN.
 */
package cz.sysazo.lib.db.query;

import cz.sysazo.lib.db.SqlTransformer;

import java.util.Calendar;

public class  ExpressionHodnoty extends AbstractPodminka
{
	
	Object[] hodnoty;
	
	
	public ExpressionHodnoty( String sloupec, int podminka,  int[] newHodnota )
	{
		super( sloupec, podminka );
		// A null or empty array leaves hodnoty null, so the condition renders as an empty string
		// rather than an empty IN list.
		if( (newHodnota != null) && ( newHodnota.length > 0 ) )
		{
			hodnoty = new Integer[ newHodnota.length ];
			for( int i = 0; i < newHodnota.length; i++ )
			{
				hodnoty[i] = getObject( newHodnota[i] );
			}
		}
	} 

	public ExpressionHodnoty( String sloupec, int podminka,  long[] newHodnota )
	{
		super( sloupec, podminka );
		if( (newHodnota != null) && ( newHodnota.length > 0 ) )
		{
			hodnoty = new Long[ newHodnota.length ];
			for( int i = 0; i < newHodnota.length; i++ )
			{
				hodnoty[i] = getObject( newHodnota[i] );
			}
		}	
	} 	
	
	
	public ExpressionHodnoty( String sloupec, int podminka,  Integer[] newHodnota )
	{
		super( sloupec, podminka );
		hodnoty = newHodnota;
	}
	
	public ExpressionHodnoty( String sloupec, int podminka,  Long[] newHodnota )
	{
		super( sloupec, podminka );
		hodnoty = newHodnota;
	}
	
	public ExpressionHodnoty( String sloupec, int podminka,  String[] newHodnota, boolean newNa_velke )
	{
		super( sloupec, podminka );
		hodnoty = newHodnota;
		na_Velke = newNa_velke;
	}
		
	public ExpressionHodnoty( String sloupec, int podminka,  Calendar[] newHodnota )
	{
		super( sloupec, podminka );
		hodnoty = newHodnota;
	}
	
	public String getPodminkaDoWhere()
	{
		// As in ExpressionBetween, a wrong code passed to a constructor surfaces only when the
		// condition is rendered.
		if( podminka != IN )
			throw new IllegalArgumentException( "nepovolen\u00fd typ podm\u00ednky ve funkci getPodminkaDoWhere( )" );
		// For column ID with values {1, 2}, the result is "ID IN " followed by whatever sSqlIN
		// produces for the array.
		if( ( hodnoty != null ) && ( hodnoty.length > 0 ) )
			return new StringBuffer(  ).append( sloupec ).append( " IN ").append( SqlTransformer.sSqlIN( hodnoty ) ).toString();
		else
			return "";
	}
	
}
