/*
 * Reads an OUT parameter that is a collection of Oracle object types, mapping each element through
 * typeMap into valueClass, and passes the resulting Java array to the parent's two-argument
 * ulozValue.
 */
package cz.sysazo.lib.db.dml.procedura;

import java.sql.CallableStatement;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/**
 * pole structu - prvky pole se ctou pres typeMap do valueClass
 */

public class ParametrOUTReflectStructArray extends ParametrOUTReflect
{
    Class valueClass;
    String valueOracleType;
    
    Map typeMap = new HashMap();
    
    public ParametrOUTReflectStructArray( String newJava_field, String newOracleType, String newValueOracleType, Class newValueClass)
    {
        super( Types.ARRAY, newJava_field, newOracleType);
        
        this.valueClass = newValueClass;
        this.valueOracleType = newValueOracleType;
        
        // The single entry maps the element's SQL type name to valueClass, so getArray below
        // builds its elements as valueClass.
        typeMap.put( valueOracleType, valueClass);
    }
    
    public void registerOutParameter( CallableStatement collStat, int index) throws Exception
    {
        collStat.registerOutParameter( index, this.getSql_typ( ), this.getOracle_typ( ).toUpperCase( ));
    }

    public void ulozValue( Object parentObject, CallableStatement collStat, int index) throws Exception
    {
        java.sql.Array pole = collStat.getArray( index);
        // A SQL NULL collection gives null.
        Object vysledek = pole == null ? null : pole.getArray( typeMap);
        
        ulozValue( parentObject, vysledek);
        
    }
}
