package cz.sysazo.lib.db.query;

/**
  * Spole&#269;n&yacute; p&#345;edek podm&iacute;nek:<br />
  * Expression<br>
  * DirectExpression<br>
  * ExpressionHodnota<br>
  * ExpressionBetween<br>
  * ExpressionHodnoty<br>
  */
public abstract class  AbstractPodminka
{
	
	private static final int INT_NULL = 0;
	private static final long LONG_NULL = 0L;
	
	/**
	  *
	  * Podm&iacute;nka <i>sloupec</i> = <i>hodnota</i>
	  */
	final protected static int Equals = 1;
	/**
	  *
	  * Podm&iacute;nka <i>sloupec</i> LIKE '<i>hodnota</i>%'
	  */
	final protected static int LikeZleva = 2;
	/**
	  *
	  * Podm&iacute;nka <i>sloupec</i> LIKE '%<i>hodnota</i>%'
	  */
	final protected static int LikeObsahuje = 3;
	/**
	  * Podm&iacute;nka <i>sloupec</i> BETWEEN 'a' AND 'b'
	  */
	final protected static int Between = 5;
	/**
	  *
	  * Podm&iacute;nka <i>sloupec</i> IN ( 'a', 'b', 'c' )<br/>
	  */
	final protected static int IN = 6;
	
	final protected static int VYRAZ = 7;
	
	protected String sloupec = "";
	protected int podminka = 0;
	boolean na_Velke = false;
	
	public AbstractPodminka( String newSloupec, int newPodminka )
	{
		sloupec = newSloupec;
		podminka = newPodminka;
	}

	public AbstractPodminka(  )
	{
	}
	
	abstract public String getPodminkaDoWhere();
	
	public Object getObject( int newHodnota )
	{
		if( newHodnota != INT_NULL )
			return new Integer( newHodnota );
		else
			return null;
	}
	
	public Object getObject( long newHodnota )
	{
		if( newHodnota != LONG_NULL )
			return new Long( newHodnota );
		else
			return null;
	}
	
}
