/*
 * Handler for character large-object fields. It stores and returns the value as a String through
 * the wrapped read-value policy. Its inner policy loads the text from the database via
 * Databaze.nactiClob.
 */
package cz.sysazo.lib.db.dml.table.value;

import cz.sysazo.lib.db.dml.Databaze;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClobValueHandler extends AbstractValueLongHandler
{
  private static Log logger = LogFactory.getLog(ClobValueHandler.class);
  String data = null;

  /**
   * Sets no read-value policy. One must be supplied through setAbstractPolicyReadValue before
   * setData, getData or any inherited accessor is used.
   */
  public ClobValueHandler()
  {
    super();
  }

  public ClobValueHandler(Object newParent, String newFieldName)
  {
    super();
    setAbstractPolicyReadValue(new ReadValueClob(newParent,newFieldName));
  }
  public void setData(String newData)
  {
    readValue.setValue(newData);
  }
  public String getData() throws Exception
  {
    // Throws ClassCastException if the stored value is not a String.
    return (String) readValue.getValue();
  }
  class ReadValueClob extends AbstractReadValueLob
  {
    public ReadValueClob(Object newParent, String newFieldName)
    {
      super(newParent, newFieldName);
    }

  /**
   * Reads the text for the given parent object and field from the database.
   */
  public Object nactiValueZDB(Databaze databaze,Object parent, String fieldName) throws Exception
  {
    return databaze.nactiClob(parent,fieldName);
  }
}
}
