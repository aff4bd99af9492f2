/*
 * Handles an OUT parameter whose value is written into a named field of the caller's object by
 * reflection. The raw JDBC value is first converted by QueryHelper.konverzeValueZDB to the field's
 * declared type, then set through ClassHelper.
 */
package cz.sysazo.lib.db.dml.procedura;

import cz.sysazo.lib.db.dml.table.helper.QueryHelper;
import cz.sysazo.lib.obecne.ClassHelper;

import java.lang.reflect.Field;
import java.sql.CallableStatement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * cte hodnotu OUT parametru a rovnou ji konvertuje podle typu java_field
 */
public class ParametrOUTReflect extends AbstractParametrOUT
{
	
    private static final Log logger = LogFactory.getLog( ParametrOUTReflect.class);

    /**
     * Name of the field on parentObject that receives the converted value.
     */
    String java_field;
    
    public ParametrOUTReflect( int newSqlTyp, String newJava_field)
    {
        super( newSqlTyp);
        
        this.java_field = newJava_field;
    }
    
    public ParametrOUTReflect( int newSqlTyp, String newJava_field, String newOracleType)
    {
        super( newSqlTyp, newOracleType);
        
        this.java_field = newJava_field;
    }
    
    
    
    /**
     * Reads the value at index as a plain Object and hands it to the two-argument overload, which
     * does the conversion.
     */
    public void ulozValue( Object parentObject, CallableStatement collStat, int index) throws Exception
    {
        ulozValue( parentObject, collStat.getObject( index));
    }
    /*
     * do parentObject uloz - hodnotu - obejkt - pomoci reflect
     */
    public void ulozValue( Object parentObject, Object value) throws Exception
    {
        // The field is looked up on the runtime class of parentObject, so its declared type
        // decides the conversion. Any failure in lookup, conversion or assignment is logged and
        // rethrown unchanged.
        try
        {
        	// ulozi do parentObject.java_field zkonvertovanou hodnotu value
            Field field = ClassHelper.getField( parentObject.getClass(), java_field);
            Object konverze = QueryHelper.konverzeValueZDB( value, field.getType());
            ClassHelper.setHodnotaField( parentObject, parentObject.getClass(), java_field, konverze);
        }
        catch ( Exception e)
        {
            logger.error( e);
            throw e;
        }
    }
    
    public String toString()
    {
        StringBuffer buffer = new StringBuffer( );
        buffer.append( super.toString( ) + ", ");
        // The field name follows the label directly, with no "=" between them.
        buffer.append( "java_field" + this.java_field);
        return buffer.toString( );
    }
    

}
