/*
 * Represents a range condition on one column, stored as two optional bounds and rendered into SQL
 * by getPodminkaDoWhere. Primitive constructors check the order of the bounds and convert them
 * through the inherited getObject. Wrapper, String and Calendar constructors store the bounds as
 * given. Rendering formats each bound with SqlTransformer.sSql and falls back to a one-sided
 * comparison when one bound is null.
 */
package cz.sysazo.lib.db.query;

import cz.sysazo.lib.db.SqlTransformer;

import java.util.Calendar;

public class  ExpressionBetween extends AbstractPodminka
{
	Object hodnotaOd;
	Object hodnotaDo;
	
	public ExpressionBetween( String sloupec , int podminka, int newHodnotaOd, int newHodnotaDo )
	{
		super( sloupec,  podminka );
		// The order check runs only when both bounds are positive, so (5, 3) throws but (0, 3) and
		// (-5, -9) pass.
		if( (newHodnotaOd > 0) && (newHodnotaDo > 0) && (newHodnotaOd > newHodnotaDo) )
			throw new IllegalArgumentException( new StringBuffer(  ).append( "newHodnotaOd( " ).append( newHodnotaOd ).append ( " ) je v\u011bt\u0161\u00ed ne\u017e newHodnotaDo( ").append( newHodnotaDo ).append( " )" ).toString() );
		
		// Whatever getObject returns is stored; a null result leaves that side out of the rendered
		// condition.
		hodnotaOd = getObject( newHodnotaOd );
		hodnotaDo = getObject( newHodnotaDo );
	}

	public ExpressionBetween( String sloupec , int podminka, long newHodnotaOd, long newHodnotaDo )
	{
		super( sloupec,  podminka );
		// The long variant tests against zero instead of positivity, so negative bounds are
		// order-checked too: (-2L, -5L) throws.
		if( (newHodnotaOd != 0L) && (newHodnotaDo != 0L) && (newHodnotaOd > newHodnotaDo) )
			throw new IllegalArgumentException( new StringBuffer(  ).append( "newHodnotaOd( " ).append( newHodnotaOd ).append ( " ) je v\u011bt\u0161\u00ed ne\u017e newHodnotaDo( ").append( newHodnotaDo ).append( " )" ).toString() );
		
		hodnotaOd = getObject( newHodnotaOd );
		hodnotaDo = getObject( newHodnotaDo );
	}
	
	public ExpressionBetween( String sloupec , int podminka, Integer newHodnotaOd, Integer newHodnotaDo )
	{
		super( sloupec,  podminka );
		hodnotaOd = newHodnotaOd;
		hodnotaDo = newHodnotaDo;
	}
	
	public ExpressionBetween( String sloupec , int podminka, Long newHodnotaOd, Long newHodnotaDo )
	{
		super( sloupec,  podminka );
		hodnotaOd = newHodnotaOd;
		hodnotaDo = newHodnotaDo;
	}
	
	public ExpressionBetween( String sloupec , int podminka, String newHodnotaOd, String newHodnotaDo )
	{
		super( sloupec,  podminka );
		hodnotaOd = newHodnotaOd;
		hodnotaDo = newHodnotaDo;
	}

	public ExpressionBetween( String sloupec , int podminka, Calendar newHodnotaOd, Calendar newHodnotaDo )
	{
		super( sloupec,  podminka );
		hodnotaOd = newHodnotaOd;
		hodnotaDo = newHodnotaDo;
	}
	
	/**
	 * Fixes the condition type to Between, so an instance built here always passes the type check
	 * in getPodminkaDoWhere.
	 */
	public ExpressionBetween( String sloupec , Object newHodnotaOd, Object newHodnotaDo )
	{
		super( sloupec,  Between );
		hodnotaOd = newHodnotaOd;
		hodnotaDo = newHodnotaDo;
	}
	
	
	public String getPodminkaDoWhere()
	{
		// The typed constructors accept any podminka code, so a code other than Between is
		// rejected only here, at render time.
		if( podminka != Between )
			throw new IllegalArgumentException( "nepovolen\u00fd typ podminky ve funkci ExpresionOdDo.getPodminkaDoWhere( )" );
		
		// Both bounds give "col BETWEEN a AND b", only the lower gives "col >= a", only the upper
		// gives "col <= b", and neither gives an empty string, which QueryPodminka.getWhere skips.
		if( (hodnotaOd != null) && (hodnotaDo != null) )
			return new StringBuffer(  ).append( sloupec ).append( " BETWEEN " ).append( SqlTransformer.sSql( hodnotaOd ) ).append( " AND " ).append( SqlTransformer.sSql( hodnotaDo ) ).toString();
		else
		if( (hodnotaOd != null) )
			return new StringBuffer(  ).append( sloupec ).append( " >= " ).append( SqlTransformer.sSql( hodnotaOd ) ).toString();
		else
		if( (hodnotaDo != null) )
			return new StringBuffer(  ).append( sloupec ).append( " <= " ).append( SqlTransformer.sSql( hodnotaDo ) ).toString();
		else
			return "";
	}

}
