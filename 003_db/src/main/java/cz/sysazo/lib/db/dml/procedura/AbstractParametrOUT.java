/*
 * Base for OUT parameters. It fixes the direction to OUT and registers the parameter on a
 * CallableStatement by its SQL type. Subclasses decide how the value at a given index ends up with
 * the caller.
 */
package cz.sysazo.lib.db.dml.procedura;

import java.sql.CallableStatement;

/**
 * predek OUT parametru procedury
 */
public abstract class AbstractParametrOUT extends AbstractParametr
{
    //plsql_typ je vzdy OUT
    public AbstractParametrOUT( int newSqlTyp)
    {
        super( AbstractParametr.OUT, newSqlTyp);
    }
    
    public AbstractParametrOUT( int newSqlTyp, String newOracelTyp)
    {
        super( AbstractParametr.OUT, newSqlTyp, newOracelTyp);
    }
    
    /**
     * Subclasses take the value at index from the statement and pass it on, either into
     * parentObject or to a callback.
     */
    public abstract void ulozValue( Object parentObject, CallableStatement collStat, int index) throws Exception;
    
    /**
     * Registers with the SQL type only. ParametrOUTReflectStruct overrides this to add the type
     * name.
     */
    public void registerOutParameter( CallableStatement collStat, int index) throws Exception
    {
        collStat.registerOutParameter( index, this.getSql_typ( ));
    }
}
