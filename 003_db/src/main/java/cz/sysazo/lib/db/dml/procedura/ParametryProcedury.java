/*
 * An ordered list of procedure parameters. getParametry returns them as an array in the order they
 * were added, and toString joins their descriptions through ObecneUtils.appendLineStringBuffer.
 */
package cz.sysazo.lib.db.dml.procedura;

import cz.sysazo.lib.obecne.ObecneUtils;

import java.util.ArrayList;

/**
 * Třída slouží jako kontejner parametrů pro volané procedury
 */

public class ParametryProcedury
{
    /**
     * Keeps insertion order and accepts duplicates or null, since add does no checks.
     */
    ArrayList seznam = new ArrayList( );
    
    public void addParametr( AbstractParametr newParametr)
    {
        seznam.add( newParametr);
    }

    /**
     * Builds a new array on each call, sized to the current list, in the order the parameters were
     * added.
     */
    public AbstractParametr[] getParametry( )
    {
        return (AbstractParametr[])seznam.toArray( new AbstractParametr[ seznam.size( )]);
    }  
    
    /**
     * With no parameters, the loop does not run and the result is an empty string.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer( );
        AbstractParametr[] parametry = getParametry( );
        for ( int i = 0; i < parametry.length; i++)
        {
        	ObecneUtils.appendLineStringBuffer( buffer,  parametry[ i].toString( ));
        }
        return buffer.toString( );
    }
}
