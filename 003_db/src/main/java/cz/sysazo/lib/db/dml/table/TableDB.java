package cz.sysazo.lib.db.dml.table;

import cz.sysazo.lib.db.SqlTransformer;
import cz.sysazo.lib.db.dml.ReadSafeResultSet;
import cz.sysazo.lib.db.dml.table.colum.ColumnDB;
import cz.sysazo.lib.db.dml.table.colum.LobColumDB;
import cz.sysazo.lib.db.dml.table.reference.AbstractTableReference;
import cz.sysazo.lib.db.dml.table.reference.TableReference;
import cz.sysazo.lib.db.dml.table.value.AbstractValueLongHandler;
import cz.sysazo.lib.db.dml.transakce.LobColumAHodnota;
import cz.sysazo.lib.obecne.ClassHelper;
import cz.sysazo.lib.obecne.ObecneUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TableDB  {
    private static Log logger = LogFactory.getLog(TableDB.class);


    /** jméno tabulky*/
    private String tableName = "";
    /** třída, která se pro tabulku vytvoří*/
    private Class clazz;
    /** sloupce tabulky*/
    TableColumns columns = new TableColumns();
    TableReference references = new TableReference();

    private boolean definovanyPK = false;

    public TableDB( String newTableName, Class newClazz) {
        tableName  = newTableName;
        clazz = newClazz;
        definovanyPK = true;
    }

     public TableDB( String newTableName, Class newClazz, boolean newDefinovanyPK) {
        tableName  = newTableName;
        clazz = newClazz;
        definovanyPK = newDefinovanyPK;
    }

    public void addColumn(ColumnDB newColumnDB) {
        newColumnDB.setPk(false);
        columns.addColumn( newColumnDB);
    }

    public void addColumnPK(ColumnDB newColumnDB) {
        newColumnDB.setPk( true);
        columns.addColumn( newColumnDB);
    }

    public void addReference(AbstractTableReference newReference) {
        references.addReference( newReference);
    }

    public AbstractTableReference getReference(String newNazevReference) {
        return references.getReference( newNazevReference );
    }

    /**
     * tabulka kterou mapuje
     * @return
     */
    public String getTableName() {
        return tableName;
    }



    /**
     * Třída kterou mapuje
     * @return
     */
    public Class getClazz() {
        return clazz;
    }

    /**
     * existuje nějaký primární klíč
     * @return
     */
    public boolean isPK() {
        return columns.isPK();
    }

    public boolean isLob() {
        return columns.isLob();
    }

    public TableColumns getColumns() {
        return columns;
    }

    /**
     * načte z query data do nové instance mapované třídy
     * a poté načte všechny reference
     *
     * @param readSafeResultSet
     * @return naplněná instance mapované třídy
     * @throws Exception
     */
    public Object readFromQuery(ReadSafeResultSet readSafeResultSet) throws Exception {
        logger.debug("TableDB.readFromQuery( ) - ZAČÁTEK ");
        Class clazz = getClazz();
        // naplní data do java objektu
        Object value = null;
        value   = getClazz().newInstance();
        columns.naplnValue( readSafeResultSet, value);

        // čtení dat referencí
        logger.debug("      čtení/inicializace referenci");
        AbstractTableReference tableReference = null;
        Iterator iter = references.iterator();
        while (iter.hasNext()) {
           tableReference = (AbstractTableReference)iter.next();
           tableReference.nactiZDB( readSafeResultSet, value);
        }

        return value;
    }


    public ColumnDB getSloupecTBL(String newJavaField) {
        return columns.getColum( newJavaField);
    }

   /**
    * vypsání sloupců tabulky
    * @return FOB_TYP_CENY_KOD, FOB_...
    */
    public String getSloupce(String alias) {
        return columns.getSloupceDoSelectu(alias);
    }

    /**
     * navrátí jméno tabulky do from a přidá příslušný alias
     * @param alias
     * @return jméno tabulky s aliasem
     */
    public String getJmenoTabulky(String alias) {
        if ( ObecneUtils.isEmpty( alias) ) {
            return this.tableName;
        } else {
            return tableName + " "+alias;
        }

    }

    /**
     * Vrátí INSERT nad tabulkou
     * @param object
     * @return
     */
    public String getINSERT(Object object) throws Exception {
        try {
            StringBuffer sloupce = new StringBuffer();
            StringBuffer hodnoty = new StringBuffer();
            for (int i = 0; i < columns.size(); i++) {
                ColumnDB columDB = columns.getColumn(i);
                if (isUlozitHodnotu(object, columDB)) {
                    Object hodnota = getObjectData(object, columDB);
                    if (hodnota != null) {
                        ObecneUtils.appendStringBuffer(sloupce, columDB.getNazev(), ", ");
                        ObecneUtils.appendStringBuffer(hodnoty, columDB.getHodnotaSQL(hodnota), ", ");
                    }
                }
            }
            return "INSERT INTO " + getTableName() + " ( " + sloupce.toString() + ") VALUES ( " + hodnoty.toString() + " )";
        } catch (Exception e) {
            logger.error(e);
            throw e;
        }
    }
    /**
     * vrátí UPDATE záznamu podle primárního klíče
     * @param newObject
     * @return
     */
    public String getUPDATE(Object newObject) throws Exception {
        return getUPDATE(newObject, false);
    }

    /**
     * vrátí UPDATE, který uloží do databáze pouze hodnoty které jsou NEnull
     * @param newObject
     * @return
     * @throws Exception
     */
    public String getUPDATEVyplnenych(Object newObject) throws Exception {
        return getUPDATE(newObject, true);
    }

    public String getUPDATE(Object newObject, boolean newPouzeVyplnene) throws Exception {
        try {
            StringBuffer sloupce = new StringBuffer();
            for (int i = 0; i < columns.size(); i++) {
                ColumnDB columDB = columns.getColumn(i);
                if (isUlozitHodnotu(newObject, columDB)
                        && !columDB.isPk()) {
                    Object hodnota = getObjectData(newObject, columDB);
                    if ( newPouzeVyplnene && (hodnota == null) ) {

                        // nic se neprovede, hodnota zůstane beze změny
                    } else {
                        ObecneUtils.appendStringBuffer(sloupce, columDB.getNazev() + " = " + columDB.getHodnotaSQL(hodnota), ", ");
                    }
                }
            }
            return "UPDATE " + getTableName() + " SET " + sloupce.toString() + " WHERE " + getWHEREPk(newObject);
        } catch (Exception e) {
            logger.error(e);
            throw e;
        }
    }

    /**
     * nemusí se zapisovat všechny sloupce
     * zapisujeme každý sloupec, který není lob, a lob pouze pokud je změněn
     * @param newCurrentObject
     * @param columDB
     * @return
     */
    public boolean isUlozitHodnotu(Object newCurrentObject, ColumnDB columDB) throws Exception {
        if ( columDB.isLob())
           return isZmenenyClob(newCurrentObject, columDB);
        else
            return true;
    }

    public String getDELETE( Object object) throws Exception {
        return "DELETE " + getTableName() + " WHERE " + getWHEREPk( object);
    }

    public String getWHEREPk(Object object) throws Exception {
        try {
            StringBuffer sloupce = new StringBuffer();
            for (int i = 0; i < columns.size(); i++) {
                ColumnDB columDB = columns.getColumn(i);

                if (columDB.isPk()) {
                    Object hodnota = getObjectData(object, columDB);
                    if (hodnota == null) {
                        throw new Exception("pk " + columDB.getNazev() + " nemůže být prázdný");
                    }
                    else
                        ObecneUtils.appendStringBuffer(sloupce, columDB.getNazev() + " = " + SqlTransformer.sSql(hodnota), " AND ");
                }
            }
            return sloupce.toString();
        } catch (Exception e) {
            logger.error(e);
            throw e;
        }
    }


    /**
     * select změněných/aktualizovaných lobů
     * @param parentObjekt
     * @return
     * @throws Exception
     */
    public String getSelectZmenenyLob(Object parentObjekt) throws Exception {
        StringBuffer sloupce = new StringBuffer();

        for (int i=0; i < getColumns().size(); i++) {
            ColumnDB colum = getColumns().getColumn(i);
            if ( isAktualizovateLob( parentObjekt, colum)) {
                ObecneUtils.appendStringBuffer(sloupce, colum.getNazev(), ", ");
            }
         }
        return "SELECT "+sloupce.toString()+" FROM "+getTableName()+" WHERE "+getWHEREPk(parentObjekt);
    }

   /**
     * vrátí hodnotu fieldu objektu pro daný sloupec,
     * nulová primitivní hodnota sloupce s příznakem nula_null se vrací jako null
     * @param object
     * @param columDB
     * @return
     */
    public Object getObjectData(Object object, ColumnDB columDB) throws Exception {
        try {
            Field field = ClassHelper.getField(clazz, columDB.getJava_field());
            field.setAccessible( true);
            Object hodnota = field.get( object);

            // hodnota zde může být převedená na null
            if ( hodnota != null) {
                if (field.getType().isPrimitive()) {
                    if ( columDB.isNula_null()
                        && (ClassHelper.isPrimitiveNull(field.getType(), hodnota))) {
                        return null;
                    }
                }

            }

            return hodnota;
        } catch (IllegalAccessException ie) {
            logger.fatal( ie);
            throw ie;
        } catch (NoSuchFieldException fe) {
            logger.fatal( fe);
            throw fe;
        }
    }

    /**
     * metoda zjistí zda se změnil nějaký lob
     * @param parentObjekt
     * @return
     * @throws Exception
     */
    public boolean isZmenenyLob(Object parentObjekt) throws Exception {
         for (int i=0; i < getColumns().size(); i++) {
            ColumnDB colum = getColumns().getColumn(i);
            if ( isZmenenyClob(parentObjekt, colum) )
                return true;
         }
         return false;
    }

    public boolean isAktualizovatLob(Object parentObjekt) throws Exception {
        for (int i=0; i < getColumns().size(); i++) {
            ColumnDB columDB = getColumns().getColumn(i);
            if ( isAktualizovateLob(parentObjekt, columDB) )
                return true;
        }
        return false;
    }
    /**
     * zda tento sloupec je lob a je aktualizovaný a není mazaný
     * @param parentObjekt
     * @param columDB
     * @return
     * @throws Exception
     */
    public boolean isAktualizovateLob(Object parentObjekt, ColumnDB columDB) throws Exception {
        if ( columDB.isLob() ) {
            AbstractValueLongHandler javaLong =
                   getLong(parentObjekt, columDB);

           if ( (javaLong != null)
                && javaLong.isZmeneno()
                && !javaLong.isVymazano()) // že není mazaný
            return true;
        }
        return false;
    }

    /**
     * zda tento sloupec je lob a je změněný
     * @param parentObjekt
     * @param columDB
     * @return
     * @throws Exception
     */
    public boolean isZmenenyClob(Object parentObjekt, ColumnDB columDB) throws Exception {
        if ( columDB.isLob() ) {
            AbstractValueLongHandler javaLong =
                   getLong(parentObjekt, columDB);
           if ( (javaLong != null)
                && javaLong.isZmeneno())
            return true;
        }
        return false;
    }

    private AbstractValueLongHandler getLong(Object parentObject, ColumnDB columDB) throws Exception {
        return (AbstractValueLongHandler)getObjectData( parentObject, columDB);
    }


    /**
     * načtení informací o změněných lobech tabulky
     * @param parentObjekt - objekt, ze kterého se načítají informace o změněných lobech
     * @return
     * @throws Exception
     */
    public LobColumAHodnota[] getZmenenyLob(Object parentObjekt) throws Exception {
        ArrayList longy = new ArrayList();

        StringBuffer sloupce = new StringBuffer();
        for (int i=0; i < getColumns().size(); i++) {
            ColumnDB colum = getColumns().getColumn(i);
            if ( isAktualizovateLob( parentObjekt, colum)) {
                LobColumAHodnota lobColum =  new LobColumAHodnota(
                        (LobColumDB)colum,
                        getLong(parentObjekt, colum ));
                longy.add( lobColum );
            }
        }
        return (LobColumAHodnota[]) longy.toArray( new LobColumAHodnota[ longy.size() ] );
    }


    public String toString() {
    	StringBuffer buffer = new StringBuffer();
        buffer.append("Table:"+tableName);

        ObecneUtils.appendLineStringBuffer( buffer, " ----- colum -------");
        ObecneUtils.appendLineStringBuffer( buffer, columns.toString());

        return buffer.toString();
    }

	/** zda má tabulka definovaný primární klíč
	*/
	public boolean isDefinovanyPK() {
		return definovanyPK;
	}

	public void setDefinovanyPK(boolean newDefinovanyPK) {
		definovanyPK = newDefinovanyPK;
	}
}
