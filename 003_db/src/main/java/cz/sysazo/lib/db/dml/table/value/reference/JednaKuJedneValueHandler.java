/*
 * Reference handler whose inner read-value policy loads the referenced object through
 * ReferenceHelper.nactiJednaKuJedne. The policy passes that helper the enclosing handler instead
 * of the database and field name it receives.
 */
package cz.sysazo.lib.db.dml.table.value.reference;

import cz.sysazo.lib.db.dml.Databaze;
import cz.sysazo.lib.db.dml.policy.AbstractPolicyReadValue;
import cz.sysazo.lib.db.dml.table.helper.ReferenceHelper;

public class JednaKuJedneValueHandler extends AbstractReferenceValueHandler
{
  public JednaKuJedneValueHandler(Object newParent, String newFieldName)
  {
    super();
    setAbstractPolicyReadValue(new ReadValueJednaKuJedne(newParent, newFieldName));
  }
  class ReadValueJednaKuJedne extends AbstractPolicyReadValue
  {
    public ReadValueJednaKuJedne(Object newParent, String newFieldName)
    {
      super(newParent, newFieldName);
    }

    public Object nactiValueZDB(Databaze databaze, Object parent, String fieldName) throws Exception
    {
      // The databaze and fieldName arguments go unused here. The helper gets the outer handler,
      // whose public getDatabaze and getFieldName expose both values.
      return ReferenceHelper.nactiJednaKuJedne(parent, JednaKuJedneValueHandler.this);
    }
  }
}
