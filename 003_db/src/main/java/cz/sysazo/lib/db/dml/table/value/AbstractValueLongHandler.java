/*
 * Adds change tracking and explicit nulling for large-object values on top of the forwarding
 * handler. setNull records the deletion in vymazano and also clears the wrapped value. Nothing in
 * this code resets vymazano, so isVymazano stays true even if a value is set again later.
 */
package cz.sysazo.lib.db.dml.table.value;

import cz.sysazo.lib.db.dml.policy.AbstractPolicyReadValue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractValueLongHandler extends AbstractValueHandler
{
  private static Log logger = LogFactory.getLog(AbstractValueLongHandler.class);
  protected boolean vymazano = false;

  public AbstractValueLongHandler()
  {
    super();
  }

  /**
   * For subclasses that already hold their read-value policy.
   */
  public AbstractValueLongHandler(AbstractPolicyReadValue newReadValue)
  {
    super();
    setAbstractPolicyReadValue(newReadValue);
  }
  public boolean isZmeneno()
  {
    return readValue.isZmeneno();
  }
  public void setNull()
  {
    vymazano = true;
    vynulujData();
  }

  /**
   * Clears only the wrapped value; unlike setNull, it leaves vymazano unchanged.
   */
  public void vynulujData()
  {
    readValue.setValue(null);
  }


  public boolean isVymazano()
  {
    return vymazano;
  }



}
