package cz.sysazo.lib.db.dml;

import cz.sysazo.lib.db.ConnectionPool;
import cz.sysazo.lib.db.InterfaceResultSet;
import cz.sysazo.lib.db.OkSqlException;
import cz.sysazo.lib.db.SafeDBRequest;

import java.sql.Connection;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Description: predek pro tridy, ktere nacitaji radky selectem;
 * potomek plni radky v naplnRow.</p>
 *
 * provedSelectDlePK kontroluje, jestli podminka navratila opravdu jeden zaznam
 * 
 * @version 1.0
 */

public abstract class SelectDB
{
  private static Log logger = LogFactory.getLog( SelectDB.class);
  private int selectedRows = 0;

	protected ArrayList radky = new ArrayList();

	/**
	 * 
	 * kontrola ze vraci jeden radek
	 * 
	 * @param pool
	 * @param select
	 * @throws Exception
	 */
	public void provedSelectDlePK( ConnectionPool pool, String select) throws Exception
	{
    // Runs the query first; the checks below use the count from nactenJedenRadek, not the size of
    // radky.
    provedSelect(pool, select);
    
    // Exactly one row is required. Zero rows or several rows is an error, logged and thrown with
    // the select text.
    if ( selectedRows == 0)
    {
    	OkSqlException esql = new OkSqlException( "podmince dle PK nevyhovuje žádný záznam", select);
      logger.error( esql);
      throw esql;
    }
    
    if ( selectedRows > 1)
    {
    	OkSqlException esql = new OkSqlException( "podmince dle PK vyhovuje více záznamů (" + selectedRows + ")", select);
      logger.error( esql);
      throw esql;
    }
  }
  
  public void provedSelect( ConnectionPool pool, String select) throws Exception
  {
  	// Resets first so a reused instance keeps no rows or count from an earlier call.
  	initVysledek();
  	SafeDBRequest.queryDB( pool, select, new CtiResultSet( this), "ctiResultSet");
  }
  /**
   * @param conn
   * @param select
   * @throws Exception
   */
  public void provedSelect( Connection conn, String select) throws Exception
  {
  	initVysledek();
  	SafeDBRequest.queryDB( conn, select, new CtiResultSet( this), "ctiResultSet");
  }

	private void initVysledek()
	{
    // This makes a new list instead of clearing the old one, so a list taken earlier from getRadky
    // keeps its rows.
    radky = new ArrayList();		
    selectedRows = 0;
	}
  /**
   * implementovano v extends cast
   *
   * @param resultSet InterfaceResultSet
   */
  public abstract void naplnRow( InterfaceResultSet resultSet) throws Exception;

  public int getSelectedRows()
  {
    return this.selectedRows;
  }
  
  public void nactenJedenRadek()
  {
    selectedRows++;
  }
  public ArrayList getRadky()
  {
    return this.radky;
  }
  public Object getRadek()
  {
    // Throws IndexOutOfBoundsException when no rows were read.
    return radky.get(0);
  }

  public Object getRadek( int index)
  {
    return radky.get(index);
  }
}
