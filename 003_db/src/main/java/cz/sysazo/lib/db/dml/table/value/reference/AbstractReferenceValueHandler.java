/*
 * Handler for reference values; it exposes the wrapped read-value policy's value as a plain
 * Object.
 */
package cz.sysazo.lib.db.dml.table.value.reference;

import cz.sysazo.lib.db.dml.table.value.AbstractValueHandler;

public class AbstractReferenceValueHandler extends AbstractValueHandler
{
  public Object getValue() throws Exception
  {
    return getReadValue().getValue();
  }
}
