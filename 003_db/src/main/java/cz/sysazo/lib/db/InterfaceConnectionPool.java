/*
 * Declares a connection pool contract: borrow a JDBC connection, hand it back with free, or close
 * every connection the pool holds.
 */
package cz.sysazo.lib.db;

import java.sql.Connection;
import java.sql.SQLException;

public interface InterfaceConnectionPool {
	Connection getSafeConnection() throws SQLException;

	void free(Connection connection) throws SQLException;

	void closeAllConnections();
}
