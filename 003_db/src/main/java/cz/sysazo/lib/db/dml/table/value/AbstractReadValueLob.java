/*
 * Base for large-object read values: the value should be read from the database only while it has
 * not been changed locally.
 */
package cz.sysazo.lib.db.dml.table.value;

import cz.sysazo.lib.db.dml.policy.AbstractPolicyReadValue;

abstract class AbstractReadValueLob extends AbstractPolicyReadValue
{
  public AbstractReadValueLob(Object newParentObject, String newFieldName)
  {
    super(newParentObject, newFieldName);
  }
  public boolean isNacistValueZDB()
  {
    return ! isZmeneno();
  }
}
