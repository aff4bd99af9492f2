/*
 * Builds a WHERE condition by appending a fixed operator suffix to a column name, with factory
 * methods for the NULL tests.
 */
package cz.sysazo.lib.db.query;

public class  Expression extends AbstractPodminka
{
	String vyraz = "";
	
	
	public Expression( String newSloupec, String newVyraz )
	{
		super(  );
		sloupec = newSloupec;
		vyraz = newVyraz;
	}
	
	public static Expression IS_NOT_NULL( String newSloupec )
	{
		// The suffix carries its own leading space, so IS_NULL("A") yields "A IS NULL".
		return new Expression( newSloupec, " IS NOT NULL" );
	}
	
	public static Expression IS_NULL( String newSloupec )
	{
		return new Expression( newSloupec, " IS NULL" );
	}
	
	public String getPodminkaDoWhere()
	{	
		return new StringBuffer(  ).append( sloupec ).append( vyraz ).toString();
	}
}
