/*
 * Loads each distinct pair of account and account type from the acrozvrh table and turns the rows
 * into TableRowRPV_vysledek result rows with all amounts at zero. The constructor binds the row
 * class and maps the two selected columns. nacti sets the SQL and runs it through the shared
 * DatabazeOKbaseOne instance, which fills the rows that nactiRozvrh then reads and copies. On a
 * failed query nactiRozvrh returns a ChybaDB instead of a TableData, so callers must check the
 * returned type.
 */
package cz.sysazo.okbaseone.server.query;

import cz.sysazo.lib.db.dml.query.DatabaseQuery;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.TableRowRPV_vysledek;
import cz.sysazo.okbaseone.server.ChybaDB;
import cz.sysazo.okbaseone.server.DatabazeOKbaseOne;

import org.apache.log4j.Logger;

public class RozvahaOficialniQuery extends DatabaseQuery
{
  public RozvahaOficialniQuery()
  {
    // The row class is looked up by name only when the static cache is still null; later instances
    // reuse it. A missing class surfaces as NoClassDefFoundError.
    super(tableRowRPV_vysledekClass==null? tableRowRPV_vysledekClass=classForName("cz.sysazo.okbaseone.data.TableRowRPV_vysledek") : tableRowRPV_vysledekClass);
    
    addSloupec("us","us");
    // The name typUctu matches the alias that the SELECT gives to the typ column.
    addSloupec("typUctu","typUctu");
    
  }
  
  public void nacti() throws Exception
  {
    // Grouping on both columns gives one row per distinct pair, so an account stored with two
    // types appears twice.
    String prikaz = "SELECT us,typ AS typUctu FROM acrozvrh GROUP BY us,typ";
    
    setPrikaz(prikaz);
    DatabazeOKbaseOne.getInstance().executeQuery(this);
  }
  
  public Object nactiRozvrh()
  {
    TableData vysledek = new TableData();
    
    try
    {
      nacti();
    }
    catch (Exception e)
    {
      logger.error("Chyba pri nacitani rozvrhu",e);
      // The failure is logged and returned as a value rather than thrown.
      return new ChybaDB(e);
    }
    
    TableRowRPV_vysledek rozvrhRow; 
    
    for(int i=0;i<getRadky().size();i++)
    {
      rozvrhRow = (TableRowRPV_vysledek) getRadky().get(i);
      
      // The query selects no amounts, so every amount field is set to zero here rather than left
      // empty.
      rozvrhRow.setObratyD(new Double(0));
      rozvrhRow.setObratyM(new Double(0));
      rozvrhRow.setPsD(new Double(0));
      rozvrhRow.setPsM(new Double(0));
      
      vysledek.addTableRow(rozvrhRow);
    }
    
    
    return vysledek;
  }
  

  static Class tableRowRPV_vysledekClass;

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  
  
  private static Logger logger=Logger.getLogger("cz.sysazo.okbaseone.server.query.RozvahaOficialniQuery");
}
