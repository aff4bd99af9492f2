/*
 * Callback that Databaze.executeQuery runs with a borrowed pooled connection.
 */
package cz.sysazo.lib.db.dml;

import java.sql.Connection;

public interface InterfaceExecuteQuery  {

	public void execute(Connection conn) throws Exception;

}
