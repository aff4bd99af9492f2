package cz.sysazo.lib.db.dml.table.helper;

import cz.sysazo.lib.db.InterfaceResultSet;
import cz.sysazo.lib.db.SqlTransformer;
import cz.sysazo.lib.db.dml.table.TableDB;
import cz.sysazo.lib.db.dml.table.TableDBWhere;
import cz.sysazo.lib.db.dml.table.reference.AbstractTableReference;
import cz.sysazo.lib.db.dml.table.reference.Vazba;
import cz.sysazo.lib.obecne.ClassHelper;
import cz.sysazo.lib.obecne.ObecneUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers that build WHERE and join text from reference mappings and convert database
 * values to field types.
 */
public class QueryHelper
{
    /** Interni promenna slouz jen pro zkraceni zapisu - foe je interni promenna na tridu Calendar */
	static Class classCalendar;

	/** Interni promenna slouz jen pro zkraceni zapisu - foe je interni promenna na tridu Float */
	static Class classFloat;

	/** Interni promenna slouz jen pro zkraceni zapisu - foe je interni promenna na tridu Double */
	static Class classDouble;

	/** Interni promenna slouz jen pro zkraceni zapisu - foe je interni promenna na tridu Integer */
	static Class classInteger;

	/** Interni promenna slouz jen pro zkraceni zapisu - foe je interni promenna na tridu Long */
	static Class classLong;

	/** Interni promenna slouz jen pro zkraceni zapisu - foe je interni promenna na tridu QueryHelper */
	static Class classQueryHelper;

	/**
	 * Interni pomocna metoda pro zvleknuti pozadovane tridy. 
	 */
	static Class loadClass( final String className)
	{
		try {
			// Used to fill the cached Class fields on first use; a missing class surfaces as the
			// unchecked NoClassDefFoundError.
			return( Class.forName( className ));
		} 
		catch( final ClassNotFoundException e ) {
			throw( new NoClassDefFoundError( e.getMessage()));
		}
	}
    
	/** Statika pro logovani - slouzi pro logovani z celeho tride {@link QueryHelper}. */
	private static Log logger = LogFactory.getLog(	classQueryHelper == null ?
			classQueryHelper = loadClass( "cz.sysazo.lib.db.dml.table.helper.QueryHelper" ) :
				classQueryHelper );

	/**
	 * Only static methods; no instances are created.
	 */
	private QueryHelper()
	{
		
	}

    /**
     * Metoda na vytvoreni WHERE mezi dvemi tabulkami pro danu referenci. 
     * @param parentObject - objektova hodnota ZAROVEN hodnota predstavujici danou tabulku (TableDBZ)
     * @param tableObjectZ - Tabulka ZAROVEN hodnota predstavujici jeden sloupecek, ktery se u dane refeence jmenuje stejne 
     * @param tableReference - reference definovana u daneho zdrojoveho objektu
     * @param tableObjectDo - cilova tabulka vazby daneho objektu
     * @return vytvoreny objekt @link cz.sysazo.lib.db.dml.table.TableDBWhere}
     */
    public static TableDBWhere vytvorWhereProReferenci(
    		final Object parentObject, 
    		final TableDB tableObjectZ,
    		final AbstractTableReference tableReference,
    		final TableDB tableObjectDo ) throws Exception
    {
        final StringBuffer buffer = new StringBuffer();
        final  Vazba[] vazby = tableReference.getVazby().getVazby();
        //Budu prochazet jednotlive polozky vazby a vytvaret Where
        Object hodnota = null;
        for( int i = 0  ; i < vazby.length ; i++ ) {
            //Ziskam si hodnotu v objektu 
            hodnota = ClassHelper.getHodnotaField( parentObject ,tableObjectZ.getClazz(), vazby[i].getPoleZ());
            //Kdyz je hodnota NULL tak to znamena chybu pro vytvoreni reference
            if( hodnota == null ) {
                // A missing key value would leave an incomplete condition, so the whole reference
                // is refused; the error is logged before it is thrown.
                final IllegalArgumentException ie = new IllegalArgumentException( "hodnota kli\u010de pro na\u010dten\u00ed dle reference nem\u016f\u017ee b\u00fdt pr\u00e1zdn\u00e1" );
                logger.error( ie );
                throw ie;
            }            
            //Vytvorim jedno porovnani sloupecku
            final String podminka =
                new StringBuffer()
                .append( tableObjectDo.getColumns().getColum( vazby[i].getPoleDo()).getNazev())
                .append(  " = " )
                .append(  SqlTransformer.sSql( hodnota ))
                .toString();
            ObecneUtils.appendStringBuffer( buffer, podminka, " AND ");
        }
        // With no vazby the loop never runs and the where text stays empty.
        return( new TableDBWhere( buffer.toString()));
    }
    
    /**
     * Pomocna metoda pro vytvoreni join podminky pro danou referenci
     * @param tableObjectZ - tabulka reprezentjice zdrojovou tabulku
     * @param aliasZ - alias zdrojove tabulky
     * @param tableReference - Reference, ze ktere se bere podminka pro join tabulek
     * @param tableObjectDo - tabulka reprezentjici cilovou tabulky
     * @param aliasDo - alias cilove tabulky
     * @param newAutherJoin - kdyz je true tak se pridava znak outer join (+)
     * @return - vytvoreny radek s join podminkou
     * @throws Exception
     */
    public static String vytvorWhereProJoin(
		final TableDB tableObjectZ,
		final String aliasZ,
		final AbstractTableReference tableReference,
		final TableDB tableObjectDo,
		final String aliasDo,
		final boolean newAutherJoin ) throws Exception
	{
		final StringBuffer buffer = new StringBuffer();
		final Vazba[] vazby = tableReference.getVazby().getVazby();
		for( int i = 0 ; i < vazby.length ; i ++) {
			//Vytvorim jeden radek join podminky
			final String podminka = 
				new StringBuffer()
				.append( sloupecSAliasem( tableObjectZ.getColumns().getColum( vazby[i].getPoleZ()).getNazev(), aliasZ))
				.append( "= ")
				.append( sloupecSAliasem( tableObjectDo.getColumns().getColum( vazby[i].getPoleDo()).getNazev(), aliasDo))
				.append( newAutherJoin ? "(+)" : "" )
				.toString();
			ObecneUtils.appendStringBuffer( buffer, podminka , " AND ");
		}
		return( buffer.toString());
	}

	/**
	 * Pomocna metoda pro vytvoreni nazvu sloupecku s aliasem tabulky pro join podminku
	 */
	private static String sloupecSAliasem( final String nazev, final String alias )
	{
		// An empty alias gives the bare column name, e.g. "ID" instead of "A.ID".
		return( ObecneUtils.isEmpty( alias ) ? nazev : alias + "." + nazev );
	}
    
    /**
     * Metoda pro natazeni spravne hodnoty do objektu
     * @param newResultSet - obalovany objekt schopny ziskat hodnoty z databaze pro zadany sloupecek
     * @param newSloupecDB - nazev sloupecku, ktery korenspoduje s atributem daneho objetu
     * @param newParentObject - parentni objekt
     * @param newField - atribut, do ktereho se bude hodnota ulzova
     */
    public static void ulozValueZResultSetu( 
        final InterfaceResultSet newResultSet, 
        final String newSloupecDB, 
        final Object newParentObject,
        Field newField ) throws Exception
    {
        //Bude se pracovat s Fiedem v parentnim objektu - jeho typ a velikost musi pasovat
        final Class fieldType = newField.getType();
        // JDBC wasNull refers to the column read just before, so it must follow getObject; on SQL
        // NULL the field keeps whatever value it already had.
        Object value = newResultSet.getObject( newSloupecDB );
        if( !newResultSet.wasNull()) {
            // Needed so private fields of the parent object can be written.
            newField.setAccessible(true);
            newField.set( newParentObject, konverzeValueZDB( value, fieldType ));
        }
    }

    /**
     * Metoda pro konverzi Value ze databaze zpet do vstupni Value
     */
    public static Object konverzeValueZDB( final Object value, final Class type)
    {
        Object vyslendnik = value;
        //Bude se konvertovat - jeste velikost cisla
        if( vyslendnik instanceof Number ) {
            final Number num = (Number)vyslendnik;
            //Long a long
            if( type.equals( long.class ) || type.equals( classLong == null ? 
                    classLong = 
                        loadClass("java.lang.Long")
                		: classLong)) 
            {
                // Numbers are narrowed to the field's type, e.g. a BigDecimal 12.7 read into an
                // int field becomes 12; values outside the target range are not rejected.
                vyslendnik = new Long( num.longValue());
            }
            //Integer a int
            else if( type.equals( int.class ) || type.equals( classInteger == null ? 
                classInteger = 
                    loadClass( "java.lang.Integer" ) 
                        : classInteger ))
            {
                vyslendnik = new Integer( num.intValue());
            }
            //Double a double
			else if( type.equals( double.class ) || type.equals( classDouble == null ? 
                    classDouble = 
                        loadClass( "java.lang.Double" ) 
                        	: classDouble ))
            {
                vyslendnik = new Double( num.doubleValue());
            }
            //Float a float
			else if( type.equals( float.class ) || type.equals( classFloat == null ?
                    classFloat =
                        loadClass( "java.lang.Float" ) : classFloat ))
            {
                // A number whose field type matches none of these branches is returned unchanged.
                vyslendnik = new Float( num.floatValue());
            }
        }
        //Bude se konvertovat na nejaky komplexni datovy typ
		if( type.equals( classCalendar == null ? 
                classCalendar = 
                    loadClass( "java.util.Calendar" ) : classCalendar ))
        {
            final Calendar zmenenDatum = Calendar.getInstance();
            // Any value bound for a Calendar field must be a Timestamp; this runs even after the
            // number branch, and another type fails the cast.
            zmenenDatum.setTime(( Timestamp )vyslendnik );
            vyslendnik = zmenenDatum;
        }
		//Vratim vysledek konverze
		return vyslendnik;
    }

    /**
     * Metoda pro upraveni prijmuteho pole 
     * @param pole - nactene pole, ktere by melo byt ulozene do atributu
     * @param type - typ atributu, do ktereho se bude ta hodnota ukladat 
	 * @throws Exception 
     */
    public static Object konverzeValueArray( final Object pole, final Class type ) throws Exception
    {
        // pole must be an array and type an array class; otherwise a component type is null and
        // the comparison fails.
        final Class poleItemClass = pole.getClass().getComponentType();
        if( !poleItemClass.equals( type.getComponentType() ))
        {
            final int dim = Array.getLength(pole);
            //Vytvori pole typu Object a pote prevedu kazdou polozku
            final Object vysledek = ClassHelper.newArray( type.getComponentType(), dim );
            for( int i = 0 ; i < dim ; i++) { 
                // Each element is converted to the new array's component type, so numbers and
                // Timestamps follow the same rules as single values.
                Array.set( vysledek, i, konverzeValueZDB(
                    Array.get( pole, i ),
                    vysledek.getClass().getComponentType()));
            }
            //Kdyz je to primitivni datovy typ, tak se to jetste musi konvertovat
            if( type.getComponentType().isPrimitive() ) {
                return( ClassHelper.konverzeVelkyMaly( vysledek )); 
            }
            else {
                return( vysledek ); 
            }
        }
        // With equal component types the same array instance is returned.
        return( pole );
    }
}
