/*
 * Holds the outcome of reading an SQL query through an InterfaceResultSet. Each of the three read
 * methods stores the result set it is given, advances the cursor and calls readFromQuery on the
 * AbstractQueryToExecute with this object. That object can then use the getters to reach the
 * result set, the database and the CLOB/BLOB flag. read needs at least one row, readExist accepts
 * an empty result, and readAll collects every row. A single row goes to radek, all rows go to
 * radky, and each call overwrites what the previous call left.
 */
package cz.sysazo.lib.db.dml;

import cz.sysazo.lib.db.InterfaceResultSet;
import cz.sysazo.lib.db.dml.table.query.call.AbstractQueryToExecute;

import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Description: objekt pro cteni vysledku SQL requestu</p>
 *
 * @version 1.0
 */
public class ReadSafeResultSet
{
    private static Log logger = LogFactory.getLog( ReadSafeResultSet.class);

    /**
     * Replaced at the start of every read call, before readFromQuery runs, so the query object
     * sees the cursor that was just advanced.
     */
    InterfaceResultSet resultSet;
    AbstractQueryToExecute queryToExecute;                        
    Databaze databaze;   
    /**
     * Defaults to false; the two-argument constructor also passes false.
     */
    boolean nacitatClobBlob = false;
    
    /**
     * Set by read and readExist. It keeps its previous value (null on a new object) when readExist
     * finds no row.
     */
    Object radek;
    /**
     * Stays null until readAll runs; each readAll replaces it with a new list.
     */
    ArrayList radky;
    


    /**
     * Leaves the query and database unset. There is no setter for the query, and every read method
     * calls it once a row exists, so only same-package code can assign the field.
     */
    public ReadSafeResultSet( )
    {
    }

    public ReadSafeResultSet( AbstractQueryToExecute newQueryToExecute, Databaze newDatabaze)
    {
    	this( newQueryToExecute, newDatabaze, false);
    }

    public ReadSafeResultSet( AbstractQueryToExecute newQueryToExecute, Databaze newDatabaze, boolean newNacitatClobBlob)
    {
      queryToExecute = newQueryToExecute;
      databaze = newDatabaze;
      nacitatClobBlob = newNacitatClobBlob;
    }
    /**
     * Returns the name of the matching read method as a string; the same pattern holds for
     * getMetodaReadExist and getMetodaReadAll.
     */
    public String getMetodaRead( )
    {
        return "read";
    }

    /**
     * Reads only the first row and always returns true. If there is no row, it throws
     * IllegalArgumentException, which is logged here and again by the catch below before being
     * rethrown.
     */
    public boolean read( InterfaceResultSet newResultSet) throws Exception, SQLException
    {
      try
      {
          logger.info( "ReadSafeResultSet.read( )");

          resultSet = newResultSet;
          // Any rows after the first stay unread in the result set.
          if ( resultSet.next( ))
          {
              radek = queryToExecute.readFromQuery( this);
              return true;
          }
          else
          {
              IllegalArgumentException ie = new IllegalArgumentException( "nalezen konec resutSetu");
              logger.error( ie);
              throw ie;
          }
     }
     catch ( Exception e)
     {
          logger.error( e);
          throw e;
     }
    }

    public String getMetodaReadExist( )
    {
        return "readExist";
    }

    /**
     * Always returns true, whether or not a row exists. On an empty result, radek is not touched.
     */
    public boolean readExist( InterfaceResultSet newResultSet) throws Exception, SQLException
    {
      try
      {
          logger.info( "ReadSafeResultSet.readExist( )");

          resultSet = newResultSet;
          if ( resultSet.next( ))
          {
              logger.debug( " načteno");
              radek = queryToExecute.readFromQuery( this);
          }
          return true;
     }
     catch ( Exception e)
     {
          logger.error( e);
          throw e;
     }
    }

    public String getMetodaReadAll( )
    {
        return "readAll";
    }


    /**
     * Calls readFromQuery once per row, in cursor order. An empty result yields an empty list, and
     * the log line reports 0 records.
     */
    public boolean readAll( InterfaceResultSet newResultSet) throws Exception, SQLException
    {
      try
      {
          logger.info( "ReadSafeResultSet.readAll( ) - ZAČÁTEK");

          resultSet = newResultSet;

	  radky = new ArrayList( );
             while ( resultSet.next( ))
             {
                radky.add( queryToExecute.readFromQuery( this));
             }
             logger.info( "ReadSafeResultSet.readAll( ) - KONEC - načteno " + radky.size( ) + " záznamů");
          return true;
     }
     catch ( Exception e)
     {
          logger.error( e);
          throw e;
     }
    }

    public Object getRadek()
    {
      return this.radek;
    }

    public ArrayList getRadky()
    {
      return this.radky;
    }

    public Databaze getDatabaze()
    {
      return this.databaze;
    }

    public boolean isNacitatClobBlob()
    {
    	return nacitatClobBlob;
    }
    
    public InterfaceResultSet getResultSet()
    {
      return this.resultSet;
    }

    public void setResultSet( InterfaceResultSet newResultSet)
    {
      this.resultSet = newResultSet;
    }
    
    public AbstractQueryToExecute getQueryToExecute()
    {	
    	return this.queryToExecute;
    }
}
