/*
 * Keeps JoinVazba entries in insertion order in a raw list. getVazby copies them into a typed
 * array. toString passes each entry's text to ObecneUtils.appendLineStringBuffer.
 */
package cz.sysazo.lib.db.dml.table.query;

import cz.sysazo.lib.obecne.ObecneUtils;

import java.util.ArrayList;

public class JoinVazby
{
	private ArrayList seznam = new ArrayList();
	
	public void addVazba( final JoinVazba newVazba )
	{
		this.seznam.add( newVazba );
	}
				
	public JoinVazba[] getVazby()
	{
		// Sizing the array to the list lets toArray fill it directly, and an empty list gives a
		// zero-length array.
		return( ((JoinVazba[])this.seznam.toArray( new JoinVazba[this.seznam.size()] )));
	}

	public String toString()
	{
		final StringBuffer buffer = new StringBuffer();
		final JoinVazba[] vazby = this.getVazby();
		for( int i = 0 ; i < vazby.length; i++) {
			ObecneUtils.appendLineStringBuffer( buffer, vazby[i].toString());
		}
		return buffer.toString(); 
	}
}
