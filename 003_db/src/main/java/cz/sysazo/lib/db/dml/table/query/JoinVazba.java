/*
 * Stores two strings, poleZ and poleDo, which are set in the constructor and read back through
 * getters.
 */
package cz.sysazo.lib.db.dml.table.query;

public class JoinVazba
{
	String poleZ;

	String poleDo;

	public JoinVazba( final String newPoleZ, final String newPoleDo )
	{
		this.poleZ = newPoleZ;
		this.poleDo = newPoleDo;
	}

	public String getPoleZ()
	{
		return( this.poleZ );
	}

	public String getPoleDo()
	{
		return( this.poleDo );
	}
}
