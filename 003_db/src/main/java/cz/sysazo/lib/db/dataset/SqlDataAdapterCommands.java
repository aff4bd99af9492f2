/*
 * Declares the SQL text builders a dataset supplies, one per operation: select by parameter map,
 * insert, update, delete, and plain or detailed row reads.
 */
package cz.sysazo.lib.db.dataset;

import java.util.Map;

public interface
SqlDataAdapterCommands
{
 public String getSQLSelect(Map queryParamsMap);
 public String getSQLInsert(Object oInsertedRowId, Map insertValuesMap);
 public String getSQLUpdate(Object oUpdateRowId, Object oUpdatedRowId, Map updateValuesMap);
 public String getSQLDelete(Object oDeleteId);
 public String getSQLReadRow(Object oReadRowId);
 public String getSQLReadRowDetail(Object oReadRowId);
}
