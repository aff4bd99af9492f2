/*
 * Collects condition objects in insertion order and renders them on demand. Each typed add method
 * only picks the matching condition class and code, so checks that run at construction, such as
 * the bound order, run when the add method is called. getWhere asks each condition for its
 * fragment, drops empty ones and joins the rest. getWhereFull adds the WHERE keyword only when
 * something remains, and conditions added after rendering appear in the next call.
 */
package cz.sysazo.lib.db.query;

import java.util.ArrayList;
import java.util.Calendar;

/**
  * Kontejner podm&iacute;nek pro konstrukci WHERE &#269;&aacute;sti SQL k&oacute;du.<br/>
  * Jednotliv&eacute; podm&iacute;nky se spojuj&iacute; pomoc&iacute; AND.<br/>
  */
public class  QueryPodminka
{
	
	/**
	 * Holds AbstractPodminka instances, and getWhere casts every element back to that type.
	 */
	ArrayList podminky = new ArrayList(  );		
	
	public QueryPodminka(  )
	{
	}
	
	/**
	 * Accepts any condition subclass, including DirectExpression, whose text is inserted
	 * unchanged.
	 */
	public void addPodminka( AbstractPodminka expr )
	{
		podminky.add( expr );
	}
	
	/**
	 * A null or empty string value yields a condition that renders empty and is skipped, so no
	 * filter is applied for it.
	 */
	public void addEquals( String sloupec, String hodnota, boolean na_Velke  )
	{
		podminky.add( new ExpressionHodnota( sloupec, AbstractPodminka.Equals, hodnota, na_Velke ) );
	}

	public void addEquals( String sloupec, int hodnota )
	{
		podminky.add( new ExpressionHodnota( sloupec, AbstractPodminka.Equals, hodnota ) );
	}

	public void addEquals( String sloupec, long hodnota )
	{
		podminky.add( new ExpressionHodnota( sloupec, AbstractPodminka.Equals, hodnota ) );
	}

	public void addEquals( String sloupec, Integer hodnota )
	{
		podminky.add( new ExpressionHodnota( sloupec, AbstractPodminka.Equals, hodnota ) );
	}
	public void addEquals( String sloupec, Long hodnota )
	{
		podminky.add( new ExpressionHodnota( sloupec, AbstractPodminka.Equals, hodnota ) );
	}
	
	public void addEquals( String sloupec, Calendar hodnota )
	{
		podminky.add( new ExpressionHodnota( sloupec, AbstractPodminka.Equals, hodnota ) );
	}
	
	public void addBetween( String sloupec, String hodnotaOd, String hodnotaDo )
	{
		podminky.add( new ExpressionBetween( sloupec, AbstractPodminka.Between, hodnotaOd, hodnotaDo ) );
	}
	/**
	 * Primitive bounds go through the order check in ExpressionBetween, which may throw
	 * IllegalArgumentException from this call.
	 */
	public void addBetween( String sloupec, int hodnotaOd, int hodnotaDo )
	{
		podminky.add( new ExpressionBetween( sloupec, AbstractPodminka.Between, hodnotaOd, hodnotaDo ) );
	}

	public void addBetween( String sloupec, long hodnotaOd, long hodnotaDo )
	{
		podminky.add( new ExpressionBetween( sloupec, AbstractPodminka.Between, hodnotaOd, hodnotaDo ) );
	}
	
	public void addBetween( String sloupec, Integer hodnotaOd, Integer hodnotaDo )
	{
		podminky.add( new ExpressionBetween( sloupec, AbstractPodminka.Between, hodnotaOd, hodnotaDo ) );
	}

	public void addBetween( String sloupec, Long hodnotaOd, Long hodnotaDo )
	{
		podminky.add( new ExpressionBetween( sloupec, AbstractPodminka.Between, hodnotaOd, hodnotaDo ) );
	}
	
	public void addBetween( String sloupec, Calendar hodnotaOd, Calendar hodnotaDo )
	{
		podminky.add( new ExpressionBetween( sloupec, AbstractPodminka.Between, hodnotaOd, hodnotaDo ) );
	}
	
	/**
	 * A null or empty array adds a condition that renders empty, so no IN clause appears.
	 */
	public void addIN( String sloupec, String[] hodnoty, boolean na_Velke )
	{
		podminky.add( new ExpressionHodnoty( sloupec, AbstractPodminka.IN, hodnoty, na_Velke ) );
	}

	public void addIN( String sloupec, int[] hodnoty )
	{
		podminky.add( new ExpressionHodnoty( sloupec, AbstractPodminka.IN, hodnoty ) );
	}

	public void addIN( String sloupec, long[] hodnoty )
	{
		podminky.add( new ExpressionHodnoty( sloupec, AbstractPodminka.IN, hodnoty ) );
	}

	public void addIN( String sloupec, Integer[] hodnoty )
	{
		podminky.add( new ExpressionHodnoty( sloupec, AbstractPodminka.IN, hodnoty ) );
	}

	public void addIN( String sloupec, Long[] hodnoty )
	{
		podminky.add( new ExpressionHodnoty( sloupec, AbstractPodminka.IN, hodnoty ) );
	}
	
	public void addIN( String sloupec, Calendar[] hodnoty )
	{
		podminky.add( new ExpressionHodnoty( sloupec, AbstractPodminka.IN, hodnoty ) );
	}
	
	public void addLikeZleva( String sloupec, String hodnota, boolean na_Velka  )
	{
		podminky.add( new ExpressionHodnota( sloupec, AbstractPodminka.LikeZleva, hodnota , na_Velka ) );
	}
	
	public void addLikeObsahuje( String sloupec, String hodnota, boolean na_Velka  )
	{
		podminky.add( new ExpressionHodnota( sloupec, AbstractPodminka.LikeObsahuje, hodnota , na_Velka ) );
	}
		
	/**
	 * Has the same effect as addPodminka but is limited to Expression instances, such as those
	 * from the NULL-test factories.
	 */
	public void addVyraz( Expression vyraz )
	{
		podminky.add( vyraz );
	}
	
	public String getWhereFull()
	{
		String where = getWhere( );
		// Returns empty instead of a bare WHERE when no condition produced text. The leading
		// spaces let the result follow a table name directly.
		if( ! where.equals( "" ) )
		{
			return new StringBuffer(  ).append( "  WHERE " ).append( where ).toString();
		}
		else
			return "";
	}
	
	
	public String getWhere(  )
	{
		StringBuffer buffer = new StringBuffer(  );
		String pomWhere = "";
		
		AbstractPodminka expresion;
		int i = 0;
		for( ; i< podminky.size( ) ; i++ )
		{
			expresion = (AbstractPodminka)podminky.get( i );
			
			pomWhere = expresion.getPodminkaDoWhere( );
			// Empty or null fragments are skipped, so optional filters built from missing values
			// vanish without leaving a dangling AND.
			if( (pomWhere != null) && ( ! pomWhere.equals( "" ) ) )
			{
				// The separator goes only before the second and later non-empty fragments, so
				// conditions A, empty, B give "A\nAND B".
				if( buffer.length( ) > 0 )
					buffer.append( "\nAND ");
				buffer.append( pomWhere );
			}
		}
		return buffer.toString();
	}
}
