package cz.sysazo.lib.db.dml.table.helper;

import cz.sysazo.lib.db.dml.Databaze;
import cz.sysazo.lib.db.dml.policy.AbstractPolicyReadValue;
import cz.sysazo.lib.db.dml.table.TableDB;
import cz.sysazo.lib.db.dml.table.TableDBWhere;
import cz.sysazo.lib.db.dml.table.reference.AbstractTableReference;
import cz.sysazo.lib.db.dml.table.value.reference.AbstractReferenceValueHandler;
import cz.sysazo.lib.obecne.ClassHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReferenceHelper
{
	/** Kvuli zrychleni do submetod */
    static Class classAbstractValueHandler;

    /**
	 * Interni pomocna metoda pro zvleknuti pozadovane tridy. 
	 */
	static Class loadClass( final String className)
	{
		try {
			return( Class.forName( className ));
		} 
		catch( final ClassNotFoundException e ) {
			throw( new NoClassDefFoundError( e.getMessage() ));
		}
	}
	
    /** Kvuli zrychleni do submetod */
	static Class classReferenceHelper;
    
	/** Statika pro logovani - slouzi pro logovani z celeho tride {@link ReferenceHelper}. */
	private static Log logger = LogFactory.getLog(	classReferenceHelper == null ?
			classReferenceHelper = loadClass( "cz.sysazo.lib.db.dml.table.helper.ReferenceHelper") :
				classReferenceHelper);

	private ReferenceHelper()
	{
		
	}
	
	/**
	 * Metoda na nacteni z jedne vazby do druhe a 
	 * @param objectParent - parentni objekt, ze ktereho se budou brat hodnoty
	 * @param referenceValueHandler - handler s databazi a atributem, ktery urcuje referenci na pozadovanou vazbu v tabulce
	 * @return nacteny objekt cilove tabulky
	 */
	public static Object nactiJednaKuJedne( 
			final Object objectParent, 
			final AbstractReferenceValueHandler referenceValueHandler ) throws Exception 
	{
		final Databaze databaze = referenceValueHandler.getDatabaze();
		final String fieldName = referenceValueHandler.getFieldName(); 
        final TableDB tableDBZ = databaze.getTable( objectParent.getClass() );
		final AbstractTableReference aTableReference = tableDBZ.getReference( fieldName );
        final TableDB tableDBDo = databaze.getTable( aTableReference.getClassTableDo());
		final TableDBWhere where =
				QueryHelper.vytvorWhereProReferenci( objectParent, tableDBZ, aTableReference, tableDBDo );
		return( databaze.readObjectDlePK( aTableReference.getClassTableDo(), where ));
	}
    
	/**
	 * Metoda na nacteni z jedne vazby do druhe a 
	 * @param objectParent - parentni objekt, ze ktereho se budou brat hodnoty
	 * @param referenceValueHandler - handler s databazi a atributem, ktery urcuje referenci na pozadovanou vazbu v tabulce
	 * @return nactene objekty cilove tabulky
	 */
	public static Object nactiJednaKuVice( 
			final Object objectParent, 
			final AbstractReferenceValueHandler referenceValueHandler ) throws Exception 
	{
		final Databaze databaze = referenceValueHandler.getDatabaze();
		final String fieldName = referenceValueHandler.getFieldName(); 
        final TableDB tableDBZ = databaze.getTable( objectParent.getClass() );
		final AbstractTableReference aTableReference = tableDBZ.getReference( fieldName );
        final TableDB tableDBDo = databaze.getTable( aTableReference.getClassTableDo() );
		final TableDBWhere where =
				QueryHelper.vytvorWhereProReferenci( 
				    objectParent, 
				    tableDBZ, 
				    aTableReference, 
				    tableDBDo );
		return( databaze.readAllObject( aTableReference.getClassTableDo(), where ));
	}

	/**
	 * Metoda pro ulozeni hodnoty ze zdrojoveho objektu (objValue) do cilove hodnoty (objRef)
	 */
	public static void ulozValueRef( final Object objRef, final Object objValue ) throws Exception
	{
		//Pro objekt hodnota se musi z ziskat instance readValue a tam je implementovna slozka pro ukladani
		final Object readValue = 
			ClassHelper.getHodnotaField( 
			    objValue, 
				classAbstractValueHandler == null ? 
				    classAbstractValueHandler = 
				        loadClass( "cz.sysazo.lib.db.dml.table.value.AbstractValueHandler" ) 
				        : classAbstractValueHandler,
				"readValue" );
		((AbstractPolicyReadValue)readValue).ulozValueZQuery( objRef );
	}
}
