/*
 * Describes one stored-procedure parameter. It holds a direction code (IN = 1 or OUT = 2), a
 * java.sql.Types code, and an optional Oracle type name. The is* methods compare these codes, for
 * example isArray tests for Types.ARRAY.
 */
package cz.sysazo.lib.db.dml.procedura;

import java.sql.Types;

public abstract class AbstractParametr
{
    /**
     * isIN and isOUT compare plsql_typ against these two codes.
     */
    public static int IN = 1;
    public static int OUT = 2;
    
    //pouze plsql_typ IN nebo OUT
    int plsql_typ;
    int sql_typ;
    String oracle_typ;

    /**
     * Leaves plsql_typ at 0, which matches neither code, so both isIN and isOUT return false.
     */
    public AbstractParametr( )
    {
    }
    
    public AbstractParametr( int newPlSqlTyp, int newSqlTyp)
    {
        this.plsql_typ = newPlSqlTyp;
        this.sql_typ = newSqlTyp;
    }
    
    public AbstractParametr( int newPlSqlTyp, int newSqlTyp, String newOracelTyp)
    {
        this( newPlSqlTyp, newSqlTyp);
        
        this.oracle_typ = newOracelTyp;
    }
    
    public int getPlsql_typ( )
    {
        return this.plsql_typ;
    }
    public String getOracle_typ( )
    {
        return this.oracle_typ;
    }
    public int getSql_typ( )
    {
        return this.sql_typ;
    }
    public boolean isSql_typ_struct( )
    {
        return this.sql_typ == Types.STRUCT;
    }
    public boolean isArray( )
    {
        return this.sql_typ == Types.ARRAY;
    }
    
    public boolean isIN( )
    {
        return this.plsql_typ == IN;
    }
    
    public boolean isOUT( )
    {
        return this.plsql_typ == OUT;
    }    
    
    /**
     * Produces text such as "plsql_typ=2, sql_typ=2002, oracle_typ=null" when no Oracle type was
     * given.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer( );
        buffer.append( "plsql_typ=" + this.plsql_typ + ", ");
        buffer.append( "sql_typ=" + this.sql_typ + ", ");
        buffer.append( "oracle_typ=" + this.oracle_typ);
        return buffer.toString( );
    }
    

}
