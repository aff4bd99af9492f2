package cz.sysazo.lib.db.dml.query;

import cz.sysazo.lib.db.ConnectionPool;
import cz.sysazo.lib.db.InterfaceResultSet;
import cz.sysazo.lib.db.dml.InterfaceExecuteQuery;
import cz.sysazo.lib.db.dml.ReadSafeResultSet;
import cz.sysazo.lib.db.dml.SelectDB;
import cz.sysazo.lib.db.dml.table.TableColumns;
import cz.sysazo.lib.db.dml.table.colum.ColumnDB;

import java.sql.Connection;

public class DatabaseQuery extends SelectDB implements InterfaceExecuteQuery {
       /** struktura pro mapování sloupců na properties*/
      protected TableColumns columns = new TableColumns();

      /**
       * obal resultSetu pro čtení hodnot sloupců
       */
      private ReadSafeResultSet readSafeResultSet = new ReadSafeResultSet();
      private String prikaz;

      /** třída řádku, která se má naplnit daty */
      protected Class classRow;

      public DatabaseQuery( Class newClassRow) {
          classRow = newClassRow;
      }
      /**
     * přidá jeden sloupec
     * @param newSloupec
     * @param newJavaField
    */
    public void addSloupec( String newSloupec, String newJavaField) {
        columns.addColumn( new ColumnDB( -1, newSloupec, newJavaField) );
    }


    public void setPrikaz(String newPrikaz) {
        prikaz = newPrikaz;
    }

    /**
     * pro vykonání select
     * @param conn
     * @throws Exception
     */
    public void execute(Connection conn) throws Exception {
        provedSelect( conn, prikaz);
    }

    public void execute(ConnectionPool poll) throws Exception {
        provedSelect( poll, prikaz);
    }
    /**
     * metoda je volána pro každý načtený řádek z DB
     * @param resultSet
     * @throws Exception
     */
    public void naplnRow( InterfaceResultSet resultSet) throws Exception {
        readSafeResultSet.setResultSet( resultSet);

        Object val =  classRow.newInstance();

        // naplní daty
        columns.naplnValue( readSafeResultSet, val);
        radekNaplnen( val);
        radky.add( val);

    }

    /**
     * Po naplnění každého řádku se zavolá následující metoda
     * @param val
     * @throws Exception
     */
    public void radekNaplnen(Object val) throws Exception {

    }
}
