/*
 * Pairs two Class values fixed at construction with a JoinVazby collection that callers fill
 * through getJoinVazby.
 */
package cz.sysazo.lib.db.dml.table.query;

public class JoinQuery
{
	Class classZ;

	Class classDo;

	JoinVazby joinVazby = new JoinVazby();

	public JoinQuery( final Class newClassZ, final Class newClassDo )
	{
		this.classZ = newClassZ;
		this.classDo = newClassDo;	
	}

	public Class getClassDo()
	{
		return this.classDo;
	}

	public Class getClassZ() { return this.classZ; }

	public JoinVazby getJoinVazby()
	{
		return this.joinVazby;
	}
}
