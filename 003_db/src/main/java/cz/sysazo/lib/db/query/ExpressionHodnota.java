/*
 * Represents a single-value condition on one column: equality or one of two LIKE forms, chosen by
 * the podminka code. Constructors store the value, converting primitives through the inherited
 * getObject. getPodminkaDoWhere renders the value with SqlTransformer and wraps the column in
 * UPPER( ) when na_Velke is set.
 */
package cz.sysazo.lib.db.query;

import cz.sysazo.lib.db.SqlTransformer;

import java.util.Calendar;

public class  ExpressionHodnota extends AbstractPodminka
{
	
	Object hodnota;
	
	public ExpressionHodnota( String sloupec, int podminka,  int newHodnota )
	{
		super( sloupec, podminka );
		hodnota = getObject( newHodnota );
	} 

	public ExpressionHodnota( String sloupec, int podminka,  long newHodnota )
	{
		super( sloupec, podminka );
		hodnota = getObject( newHodnota );
	} 
	
	
	public ExpressionHodnota( String sloupec, int podminka,  Integer newHodnota )
	{
		super( sloupec, podminka );
			hodnota = newHodnota;
	}
	
	public ExpressionHodnota( String sloupec, int podminka,  Long newHodnota )
	{
		super( sloupec, podminka );
			hodnota = newHodnota;
	}
	
	public ExpressionHodnota( String sloupec, int podminka,  String newHodnota, boolean newNa_Velke )
	{
		super( sloupec, podminka );
		// A null or empty string leaves both hodnota and na_Velke unset, so the condition renders
		// as an empty string and is dropped from the WHERE clause.
		if( (newHodnota != null) && ( ! newHodnota.equals( "" )) )
		{
			hodnota = newHodnota;
			na_Velke = newNa_Velke;
		}
	}
		
	public ExpressionHodnota( String sloupec, int podminka,  Calendar newHodnota )
	{
		super( sloupec, podminka );
			hodnota = newHodnota;
	}
	
	public String getPodminkaDoWhere()
	{
		// A missing value means no filter, not a comparison with NULL.
		if( hodnota == null )
			return "";
		// Case folding is applied to the column for every condition type. For Equals the value is
		// upper-cased just below, while the LIKE helpers receive the flag themselves.
		String navrat = (na_Velke) ? new StringBuffer(  ).append( "UPPER( " ).append( sloupec ).append( " )" ).toString(): sloupec;
		switch( podminka )
		{
			case Equals:
			{
				Object hodnotaKon = hodnota;
				if( (hodnota instanceof String) && (na_Velke) )
					hodnotaKon = ((String)hodnota).toUpperCase();
				
				navrat = new StringBuffer(  ).append( navrat ).append( " = " ).append( SqlTransformer.sSql( hodnotaKon ) ).toString();
				break;
			}
			case LikeZleva:
			{
				// LIKE conditions require a String value, since hodnota is cast to String here and
				// for LikeObsahuje.
				navrat = new StringBuffer(  ).append( navrat ).append( " LIKE " ).append( SqlTransformer.sSqlLikeZLeva( (String)hodnota, na_Velke ) ).toString();
				break;
			}
			case LikeObsahuje:
			{
				navrat =  new StringBuffer(  ).append( navrat ).append( " LIKE " ).append( SqlTransformer.sSqlLikeObsahuje( (String)hodnota, na_Velke ) ).toString();
				break;
			}
			default:
			{
				// Codes such as Between or IN are rejected here because this class renders only
				// single-value comparisons.
				throw new IllegalArgumentException( new StringBuffer(  ).append( "nezn\u00e1m\u00e1 hodnota ve getPodminkaDoWhere( ) ( " ).append( podminka ).append ( "))" ).toString() );
			}
		}
		return navrat;
	}
}
