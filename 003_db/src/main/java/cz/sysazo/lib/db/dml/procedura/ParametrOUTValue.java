/*
 * An OUT parameter that passes the raw JDBC value, unconverted, to the InterfaceUlozOUTValue
 * callback given at construction.
 */
package cz.sysazo.lib.db.dml.procedura;

import java.sql.CallableStatement;

/**
 * Zadna konverze hodnoty - hodnota OUT parametru se preda
 * objektu InterfaceUlozOUTValue zadanemu v konstruktoru
 */

public class ParametrOUTValue extends AbstractParametrOUT
{
    
    /**
     * Receives every value stored by this parameter.
     */
    private InterfaceUlozOUTValue ulozValue;
    
    public ParametrOUTValue( int newSqlTyp, InterfaceUlozOUTValue newUlozValue)
    {
        super( newSqlTyp);
        this.ulozValue = newUlozValue;
    }
    
    public ParametrOUTValue( int newSqlTyp, InterfaceUlozOUTValue newUlozValue, String newOracleType)
    {
        super( newSqlTyp, newOracleType);
        this.ulozValue = newUlozValue;
    }
    
    /**
     * parentObject is ignored; the value at index goes straight to the callback.
     */
    public void ulozValue( Object parentObject, CallableStatement collStat, int index) throws Exception
    {
        Object outValue = collStat.getObject( index);
        this.ulozValue.ulozOut( outValue);
    }
    
    /**
     * Same as above for a value that has already been read; parentObject is again ignored.
     */
    public void ulozValue( Object parentObject, Object value) throws Exception
    {
        this.ulozValue.ulozOut( value);
    }
    
    

}
