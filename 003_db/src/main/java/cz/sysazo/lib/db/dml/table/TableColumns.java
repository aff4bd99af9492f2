/*
 * Ordered list of ColumnDB objects that describe a table's columns. It is used to build the column
 * list for a select and to fill an object from a result row. Each operation walks the list from
 * the start, so column order decides both the order of names in the select text and the order in
 * which values are read.
 */
package cz.sysazo.lib.db.dml.table;

import cz.sysazo.lib.db.dml.ReadSafeResultSet;
import cz.sysazo.lib.db.dml.table.colum.ColumnDB;
import cz.sysazo.lib.obecne.ObecneUtils;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TableColumns extends ArrayList {
    private static Log logger = LogFactory.getLog(TableColumns.class);

    public void addColumn(ColumnDB newColumnDB) {
        add( newColumnDB);
    }

    public ColumnDB getColumn( int newIndex) {
        return (ColumnDB) get( newIndex);
    }

    /**
     * vrátí sloupec podle názvu java fieldu
     * nenalezen vyhodí IllegalArgumentException
     * @param newJava_Field
     */
    public ColumnDB getColum( String newJava_Field ) {
        // A linear search returns the first column whose Java field name equals the argument; no
        // match throws instead of returning null.
        for (int i = 0; i < size(); i ++) {
            if ( getColumn(i).getJava_field().equals(newJava_Field))
                    return getColumn( i);
        }

        throw new IllegalArgumentException("nenalezen sloupec k java_field "+newJava_Field);
    }

    /**
     * existuje nějaký primární klíč
     * @return
     */
    public boolean isPK() {
        // Returns true as soon as one column is a primary key column; an empty list gives false,
        // and isLob below works the same way for lob columns.
        for (int i = 0; i < size(); i++) {
            if (getColumn(i).isPk())
                return true;
        }
        return false;
    }

      /**
     * existuje nějaký lob sloupec
     * @return
     */
    public boolean isLob() {
        for (int i = 0; i < size(); i++) {
            if (getColumn(i).isLob())
                return true;
        }
        return false;
    }


    /**
     * výběrové informace z tabulky
     * @return FOB_KOD, FOB_...
     */
    public String getSloupceDoSelectu(String alias) {
        StringBuffer buffer = new StringBuffer();
        // Each column supplies its own name with the alias, joined with ", " as separator; an
        // empty list yields an empty string.
        for (int i = 0; i < size(); i ++ ) {
            ObecneUtils.appendStringBuffer( buffer, getNazevAlias(i,alias), ", ");
        }
        return buffer.toString();
    }

    /**
     * vrátí název s aliasem
     * @param index
     * @param alias
     * @return
     */
    private String getNazevAlias(int index, String alias) {
        return this.getColumn(index).getSloupecDoSelectu(alias);
    }

    /**
     * vyplní všechny sloupce daty objektu
     * @param query
     * @param parentValue
     * @throws Exception
     */
    public void naplnValue( ReadSafeResultSet query, Object parentValue) throws Exception {
        ColumnDB sloupecDB = null;
        // Each column reads its value from the current row of query into parentValue, in list
        // order; an exception from one column stops the remaining ones.
        for (int i = 0; i < size(); i ++ ) {
            sloupecDB = getColumn(i);
            sloupecDB.nactiZDB(query, parentValue);
        }
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();

        // Writes one line per column, using each column's toString.
        for (int i = 0; i < size(); i++) {
            ObecneUtils.appendLineStringBuffer(buffer, getColumn(i).toString());
        }
        return buffer.toString();
    }

}
