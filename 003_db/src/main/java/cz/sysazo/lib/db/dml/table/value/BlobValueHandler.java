/*
 * Handler for binary large-object fields. The constructor binds an inner read-value policy to a
 * parent object and field name. getData returns that policy's value as a byte array. When the
 * policy loads from the database, it goes through Databaze.nactiBlob.
 */
package cz.sysazo.lib.db.dml.table.value;

import cz.sysazo.lib.db.dml.Databaze;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BlobValueHandler extends AbstractValueLongHandler
{
  private static Log logger = LogFactory.getLog(ClobValueHandler.class);
  public BlobValueHandler(Object newParent, String newFieldName)
  {
    super();
    setAbstractPolicyReadValue(new ReadValueBlob(newParent, newFieldName));
  }

  /**
   * Throws ClassCastException if the stored value is not a byte array.
   */
  public byte[] getData() throws Exception
  {
    return (byte[]) getReadValue().getValue();
  }


  /**
   * Inner class, so each policy instance belongs to the handler that created it.
   */
  class ReadValueBlob extends AbstractReadValueLob
  {
    public ReadValueBlob(Object newParent, String newFieldName)
    {
      super(newParent, newFieldName);
    }


  @Override
  public Object nactiValueZDB(Databaze databaze,Object parent, String fieldName) throws Exception
  {
    return databaze.nactiBlob(parent,fieldName);
  }
}
}
