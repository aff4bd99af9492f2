/*
 * Wraps an AbstractPolicyReadValue and forwards database, loaded-state and field-name queries to
 * it. Every accessor dereferences readValue, so a subclass must call setAbstractPolicyReadValue
 * before any of them is used.
 */
package cz.sysazo.lib.db.dml.table.value;

import cz.sysazo.lib.db.dml.Databaze;
import cz.sysazo.lib.db.dml.policy.AbstractPolicyReadValue;

public class AbstractValueHandler
{
  /**
   * Null until a subclass constructor or caller sets it through setAbstractPolicyReadValue.
   */
  AbstractPolicyReadValue readValue;
  protected void setAbstractPolicyReadValue(AbstractPolicyReadValue newReadValue)
  {
    readValue = newReadValue;
  }
  protected AbstractPolicyReadValue getReadValue()
  {
    return readValue;
  }
  public void setDatabaze(Databaze newDatabaze)
  {
    readValue.setDatabaze(newDatabaze);
  }
  public Databaze getDatabaze()
  {
    return readValue.getDatabaze();
  }
  public boolean isDatabaze()
  {
    // True once a Databaze is attached to the wrapped read value.
    return readValue.getDatabaze() != null;
  }
  public boolean isNacteno()
  {
    return readValue.isNacteno();
  }
  public String getFieldName()
  {
    return readValue.getFieldName();
  }

}
