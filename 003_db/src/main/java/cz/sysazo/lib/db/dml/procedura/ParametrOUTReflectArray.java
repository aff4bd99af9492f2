/*
 * Handles a collection OUT parameter of a callable statement: registerOutParameter must run before
 * execution, then ulozValue reads the returned java.sql.Array, converts its contents to the array
 * type of the named field and sets that field on the parent object.
 */
package cz.sysazo.lib.db.dml.procedura;

import cz.sysazo.lib.db.dml.table.helper.QueryHelper;
import cz.sysazo.lib.obecne.ClassHelper;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.Types;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * pokud je array
 */

public class ParametrOUTReflectArray extends ParametrOUTReflect
{
    private static Log logger = LogFactory.getLog( ParametrOUTReflectArray.class);
    
    public ParametrOUTReflectArray( String newJava_field, String newOracleType)
    {
        super( Types.ARRAY, newJava_field, newOracleType);
    }
    
    public void registerOutParameter( CallableStatement collStat, int index) throws Exception
    {
        // The collection type name is passed uppercased, whatever case it was given in.
        collStat.registerOutParameter( index, this.getSql_typ( ), this.getOracle_typ( ).toUpperCase( ));
    }
    
    public void ulozValue( Object parentObject, CallableStatement collStat, int index) throws Exception
    {
        java.sql.Array pole = collStat.getArray( index);
        // A SQL NULL collection gives a null value, which is passed on as null without conversion.
        ulozValue( parentObject, pole == null ? null : pole.getArray( ));
    }
    /*
     * naplni array - pole hodnot se konvertuje na typ pole java_field
     */
    public void ulozValue( Object parentObject, Object value) throws Exception
    {
        try
        {
            // getDeclaredField finds only fields declared on the parent's own class, not inherited
            // ones; a missing field throws and is logged below.
            Field field = parentObject.getClass( ).getDeclaredField( this.java_field);

            if ( !isArray( ) || !field.getType( ).isArray( ))
            {
                throw new IllegalArgumentException( "hodnota i typ java_field musi být Array");
            }

            Object konverze = value == null ? null : QueryHelper.konverzeValueArray( value, field.getType( ));
            ClassHelper.setHodnotaField( parentObject, parentObject.getClass( ), this.java_field, konverze);
         }
        catch ( Exception e)
        {
            logger.error( e);
            throw e;
        }
    }

}
