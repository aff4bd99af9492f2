/*
 * An OUT parameter of type STRUCT. It registers the parameter together with its Oracle type name
 * and otherwise reflects the value into a field like its parent.
 */
package cz.sysazo.lib.db.dml.procedura;

import java.sql.CallableStatement;
import java.sql.Types;

/**
 * pokud je struct
 */
public class ParametrOUTReflectStruct extends ParametrOUTReflect
{
    
    public ParametrOUTReflectStruct( String newJava_field, String newOracleType)
    {
        super( Types.STRUCT, newJava_field, newOracleType);
    }
    
    /**
     * The type name is upper-cased before registration. It must not be null, or toUpperCase throws
     * NullPointerException.
     */
    public void registerOutParameter( CallableStatement collStat, int index) throws Exception
    {
        collStat.registerOutParameter( index, this.getSql_typ( ), this.getOracle_typ( ).toUpperCase( ));
    }

  
}
