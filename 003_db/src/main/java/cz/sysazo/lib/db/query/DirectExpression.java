/*
 * Wraps a caller-supplied SQL fragment and returns it unchanged as its WHERE condition.
 */
package cz.sysazo.lib.db.query;

public class  DirectExpression extends AbstractPodminka
{
	String vyraz;
	public DirectExpression( String newVyraz )
	{
		vyraz = newVyraz;
	}
	
	public String getPodminkaDoWhere()
	{
		return vyraz;
	}
}
