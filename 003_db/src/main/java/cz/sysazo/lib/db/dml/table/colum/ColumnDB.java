package cz.sysazo.lib.db.dml.table.colum;

import cz.sysazo.lib.db.SqlTransformer;
import cz.sysazo.lib.db.dml.ReadSafeResultSet;
import cz.sysazo.lib.db.dml.table.helper.QueryHelper;

import java.sql.Types;

public class ColumnDB extends AbstractColumDB {

    public ColumnDB(int newColumn_type, String newNazev, String newJava_field) {
        this(newColumn_type, newNazev, newJava_field, false);
    }

    public ColumnDB(int newColumn_type, String newNazev,
            String newJava_field, boolean newNula_Null) {
        super(newColumn_type, newNazev, newJava_field, newNula_Null);
    }
    /**
     * vrat objekt zaznamu columny String
     * @param newNazev
     * @param newJava_field
     * @return
     */
    public static ColumnDB ColumnDBString(String newNazev, String newJava_field) {
        return new ColumnDB(Types.VARCHAR, newNazev, newJava_field);
    }

    /**
     * vrat objekt zaznamu columny Number
     * @param newNazev
     * @param newJava_field
     * @return
     */
    public static ColumnDB ColumnDBNumber(String newNazev, String newJava_field) {
        return new ColumnDB(Types.NUMERIC, newNazev, newJava_field);
    }

    /**
     * vrat objekt zaznamu columny Number
     * @param newNazev
     * @param newJava_field
     * @param newNula_Null
     * @return
     */
    public static ColumnDB ColumnDBNumber(String newNazev, String newJava_field,
            boolean newNula_Null) {
        return new ColumnDB(Types.NUMERIC, newNazev, newJava_field, newNula_Null);
    }

    /**
     * vrat objekt zaznamu columny Number
     * @param newNazev
     * @param newJava_field
     * @return
     */
    public static ColumnDB ColumnDBNumberMalyNulaNull(String newNazev, String newJava_field) {
        return new ColumnDB(Types.NUMERIC, newNazev, newJava_field, true);
    }


    /**
     * vrat objekt zaznamu columny Timestamp
     * @param newNazev
     * @param newJava_field
     * @return
     */
    public static ColumnDB ColumnDBTimestamp(String newNazev, String newJava_field) {
        return new ColumnDB(Types.TIMESTAMP, newNazev, newJava_field);
    }


    /**
     * vrat objekt zaznamu columny CLOB
     * @param newNazev
     * @param newJava_field
     * @return
     */
    public static ColumnDB ColumnDBClob (String newNazev,
        String newJava_field) {
        return new ClobColumnDB(Types.CLOB, newNazev, newJava_field);
    }


    /**
     * vrat objekt zaznamu columny BLOB
     * @param newNazev
     * @param newJava_field
     * @return
     */
    public static ColumnDB ColumnDBBlob (String newNazev,
        String newJava_field) {
        return new BlobColumDB(Types.BLOB, newNazev, newJava_field);
    }

    /**
     * @return je to clob ?
     */
    public boolean isClob() {
        return false;
    }

    /**
     * @return je to blob ?
     */
    public boolean isBlob() {
        return false;
    }

    /**
     * @return je lob = clob | blob
     */
    public boolean isLob() {
        return isClob() || isBlob();
    }

    /**
     * transformovat hodnotu na SQL hodnotu
     * @param hodnota
     * @return
     */
    public String getHodnotaSQL(Object hodnota) {

        return SqlTransformer.sSql(hodnota);
    }


    /**
     * uloz hodnotu z databaze do objektu
     * @param query
     * @param parentObject
     * @throws Exception
     */
    public void nactiZDB(ReadSafeResultSet query, Object parentObject) throws Exception {

        QueryHelper.ulozValueZResultSetu(query.getResultSet(), getNazev(), parentObject, getField(parentObject));
    }


}
