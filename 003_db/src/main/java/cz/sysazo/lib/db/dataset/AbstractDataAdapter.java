package cz.sysazo.lib.db.dataset;

import java.util.Map;

public interface 
AbstractDataAdapter
{
 /**
 * Provede SELECT na sadu řádků dle předané kolekce parametrů
 * @param ds
 * @param queryParamsMap
 * @throws Exception
 */
 public int           fill(DataSet ds, Map queryParamsMap)
 throws Exception;

 /**
 * Provede DELETE řádku dle parametru oDeleteId (DB/Java Bean)
 * @param oDeleteId
 * @throws Exception
 */
 public int           delete(Object oDeleteId)
 throws Exception;
 
 /**
 * Provede UPDATE řádku dle parametru oUpdateId (DB/Java Bean)
 * @param oUpdateId
 * @param updateValuesMap
 * @param bReturnDataRow
 * @return null, nebo nově vytvořený row v případě bReturnDataRow=true
 * @throws Exception
 */
 public DataRow 	  update(DataSet ds, Object oUpdateId, Map updateValuesMap, boolean bReturnDataRow)
 throws Exception;
 
 /**
 * Provede INSERT řádku
 * @param insertValuesMap
 * @param bReturnDataRow
 * @return null, nebo nově vytvořený row v případě bReturnDataRow=true
 * @throws Exception
 */
 public DataRow       insert(DataSet ds, Map insertValuesMap, boolean bReturnDataRow)
 throws Exception;

 public DataRow 	  readRow(DataSet ds, Object oRowId, boolean bDetailMode)
 throws Exception;

}
