/*
 * Keeps a pool of JDBC connections, each wrapped in a SafeConnection, on top of the generic
 * ObjectPool, which calls back into createObject, closeObject and isValid. The constructors and
 * createFromXMLCfg store the driver, URL, credentials and test settings, then ask the base pool to
 * fill itself. Each new physical connection is opened through DriverManager, has autocommit
 * switched off, and runs the ALTER SESSION commands in their list order. Callers borrow
 * connections through getConnection or getSafeConnection and return them through free. When a
 * SafeConnection reports a SQL error, moznaPozorNaConnections can flag the other pooled
 * connections so that isValid re-tests them with the test query.
 */
package cz.sysazo.lib.db;

import cz.sysazo.lib.obecne.crypt.CryptInterface;
import cz.sysazo.lib.obecne.crypt.CryptJavaHeslo;
import cz.sysazo.lib.obecne.util.ObjectPool;
import cz.sysazo.lib.xml.dom.XmlXpathUtil;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xpath.XPathAPI;
import org.w3c.dom.Node;

public class ConnectionPool
	extends ObjectPool
	implements InterfaceConnectionPool
{
	static Class cachedConnectionPoolClass;

	/**
	 * Resolves a class by name for the logger field below, turning a missing class into
	 * NoClassDefFoundError so no checked exception leaks out of static initialisation.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * The class is looked up once and cached in cachedConnectionPoolClass, so later evaluations
	 * reuse the same Class object.
	 */
	private static Log logger = LogFactory.getLog((cachedConnectionPoolClass == null ? (cachedConnectionPoolClass = classForName("cz.sysazo.lib.db.ConnectionPool")) : cachedConnectionPoolClass));
	private String sName;
	private String sDriver;
	private String sUrl;
	private String sUserName;
	private String sPwd;
	/**
	 * Session commands run in order on every newly created connection; the constructors put two
	 * defaults first, and setAlterSessionPrikazy can replace the whole list.
	 */
	private ArrayList alterSessionAll;
	/**
	 * Idle period in milliseconds; once a connection has gone quiet for longer than this, isValid
	 * checks it with sTestQuery before handing it out.
	 */
	private long testConnectionAfterMS;
	private long createStatementTimeoutMS;
	private String sTestQuery;
	/**
	 * Holds error codes as strings, because createFromXMLCfg reads them as text, so
	 * moznaPozorNaConnections converts the numeric code before it looks one up.
	 */
	private ArrayList connectionErrorCodes;

	public ConnectionPool(String sDriver, String sUrl, String sUserName, String sPwd, int nInitialConnections, int nMaxConnections, int inactivityTimeoutMi, long testConnectionAfterMS, String sTestQuery, ArrayList connectionErrorCodes, long createStatementTimeoutMS) throws Exception {
		this(sDriver, sUrl, sUserName, sPwd, nInitialConnections, nMaxConnections, inactivityTimeoutMi, testConnectionAfterMS, sTestQuery, connectionErrorCodes, createStatementTimeoutMS, (String)null);
	}

	public ConnectionPool(String sDriver, String sUrl, String sUserName, String sPwd, int nInitialConnections, int nMaxConnections, int inactivityTimeoutMi, long testConnectionAfterMS, String sTestQuery, ArrayList connectionErrorCodes, long createStatementTimeoutMS, String[] alterSession) throws Exception {
		this(sDriver, sUrl, sUserName, sPwd, nInitialConnections, nMaxConnections, inactivityTimeoutMi, testConnectionAfterMS, sTestQuery, connectionErrorCodes, createStatementTimeoutMS, (String)null, alterSession);
	}

	/**
	 * Passes a fixed timeout of 60 to the base pool; the overloads that take timeOut pass their
	 * own value instead.
	 */
	public ConnectionPool(String sDriver, String sUrl, String sUserName, String sPwd, int nInitialConnections, int nMaxConnections, int inactivityTimeoutMi, long testConnectionAfterMS, String sTestQuery, ArrayList connectionErrorCodes, long createStatementTimeoutMS, String sName) throws Exception {
		super(nInitialConnections, nMaxConnections, 60, inactivityTimeoutMi);
		this.xConnectionPool(sDriver, sUrl, sUserName, sPwd, testConnectionAfterMS, sTestQuery, connectionErrorCodes, createStatementTimeoutMS, sName, (String[])null);
	}

	public ConnectionPool(String sDriver, String sUrl, String sUserName, String sPwd, int nInitialConnections, int nMaxConnections, int inactivityTimeoutMi, long testConnectionAfterMS, String sTestQuery, ArrayList connectionErrorCodes, long createStatementTimeoutMS, String sName, String[] alterSession) throws Exception {
		super(nInitialConnections, nMaxConnections, 60, inactivityTimeoutMi);
		this.xConnectionPool(sDriver, sUrl, sUserName, sPwd, testConnectionAfterMS, sTestQuery, connectionErrorCodes, createStatementTimeoutMS, sName, alterSession);
	}

	public ConnectionPool(String sDriver, String sUrl, String sUserName, String sPwd, int nInitialConnections, int nMaxConnections, int inactivityTimeoutMi, long testConnectionAfterMS, String sTestQuery, ArrayList connectionErrorCodes, long createStatementTimeoutMS, int timeOut) throws Exception {
		this(sDriver, sUrl, sUserName, sPwd, nInitialConnections, nMaxConnections, inactivityTimeoutMi, testConnectionAfterMS, sTestQuery, connectionErrorCodes, createStatementTimeoutMS, timeOut, (String)null);
	}

	public ConnectionPool(String sDriver, String sUrl, String sUserName, String sPwd, int nInitialConnections, int nMaxConnections, int inactivityTimeoutMi, long testConnectionAfterMS, String sTestQuery, ArrayList connectionErrorCodes, long createStatementTimeoutMS, int timeOut, String[] alterSession) throws Exception {
		this(sDriver, sUrl, sUserName, sPwd, nInitialConnections, nMaxConnections, inactivityTimeoutMi, testConnectionAfterMS, sTestQuery, connectionErrorCodes, createStatementTimeoutMS, timeOut, (String)null, alterSession);
	}

	public ConnectionPool(String sDriver, String sUrl, String sUserName, String sPwd, int nInitialConnections, int nMaxConnections, int inactivityTimeoutMi, long testConnectionAfterMS, String sTestQuery, ArrayList connectionErrorCodes, long createStatementTimeoutMS, int timeOut, String sName) throws Exception {
		super(nInitialConnections, nMaxConnections, timeOut, inactivityTimeoutMi);
		this.xConnectionPool(sDriver, sUrl, sUserName, sPwd, testConnectionAfterMS, sTestQuery, connectionErrorCodes, createStatementTimeoutMS, sName, (String[])null);
	}

	public ConnectionPool(String sDriver, String sUrl, String sUserName, String sPwd, int nInitialConnections, int nMaxConnections, int inactivityTimeoutMi, long testConnectionAfterMS, String sTestQuery, ArrayList connectionErrorCodes, long createStatementTimeoutMS, int timeOut, String sName, String[] alterSession) throws Exception {
		super(nInitialConnections, nMaxConnections, timeOut, inactivityTimeoutMi);
		this.xConnectionPool(sDriver, sUrl, sUserName, sPwd, testConnectionAfterMS, sTestQuery, connectionErrorCodes, createStatementTimeoutMS, sName, alterSession);
	}

	/**
	 * Shared body of all constructors; it must run after the super call has set the pool sizes.
	 */
	private void xConnectionPool(String sDriver, String sUrl, String sUserName, String sPwd, long testConnectionAfterMS, String sTestQuery, ArrayList connectionErrorCodes, long createStatementTimeoutMS, String sName, String[] alterSession) throws Exception {
		this.sDriver = sDriver;
		this.sUrl = sUrl;
		this.sUserName = sUserName;
		this.sPwd = sPwd;
		this.testConnectionAfterMS = testConnectionAfterMS;
		this.sTestQuery = sTestQuery;
		this.connectionErrorCodes = connectionErrorCodes;
		this.createStatementTimeoutMS = createStatementTimeoutMS;
		this.sName = sName;
		this.alterSessionAll = new ArrayList();
		this.alterSessionAll.add("ALTER SESSION SET NLS_NUMERIC_CHARACTERS = '.,'");
		this.alterSessionAll.add("ALTER SESSION SET NLS_SORT = xczech");
		if (alterSession != null) {
			for(int i = 0; i < alterSession.length; ++i) {
				this.alterSessionAll.add(alterSession[i]);
			}
		}

		// Runs last so that any connection created through createObject already sees the stored
		// URL, credentials and session commands.
		super.initMinPoctuObjeku();
	}

	/**
	 * Returns false for a connection marked bad or already closed. A connection flagged as
	 * possibly bad is always tested with the query. Any other connection is tested only when it
	 * has not communicated within testConnectionAfterMS. A healthy, recently used connection
	 * returns true without a database round trip, and any exception counts as invalid.
	 */
	public boolean isValid(Object conn) {
		try {
			boolean navrat = true;
			SafeConnection safeConnection = (SafeConnection)conn;
			if (!safeConnection.isSpatne() && !safeConnection.isClosed()) {
				if (safeConnection.isMoznaSpatne()) {
					navrat = safeConnection.testIfConnectionIsOk(this.sTestQuery);
				} else if (!safeConnection.komunikovaloSePredChvili(this.testConnectionAfterMS)) {
					navrat = safeConnection.testIfConnectionIsOk(this.sTestQuery);
				}
			} else {
				navrat = false;
			}

			return navrat;
		} catch (Exception ex) {
			logger.error("vyjimka", ex);
			return false;
		}
	}

	/**
	 * Treats the pool as initialised once it holds at least one connection, whether that
	 * connection is busy or available.
	 */
	public boolean isInicializovano() {
		if (this.totalConnections() == 0) {
			return false;
		} else {
			return true;
		}
	}

	public static ConnectionPool createFromXMLCfg(Node nlNode, String sValueXPath, String sCfgPwd) throws Exception {
		return createFromXMLCfg(nlNode, sValueXPath, sCfgPwd, (String[])null);
	}

	/**
	 * With a null sValueXPath the given node itself is the configuration root. DBUrl, User and
	 * Password are decrypted with sCfgPwd. Optional Pool values default to a timeout of 60, an
	 * inactivity timeout of 15 minutes and a statement timeout of 30 seconds.
	 */
	public static ConnectionPool createFromXMLCfg(Node nlNode, String sValueXPath, String sCfgPwd, String[] alterSession) throws Exception {
		ConnectionPool cp;
		Node nlRoot;
		if (sValueXPath == null) {
			nlRoot = nlNode;
		} else {
			nlRoot = XPathAPI.selectSingleNode(nlNode, sValueXPath);
		}

		String sName = XmlXpathUtil.getString(nlRoot, "@name");
		String sDriver = XmlXpathUtil.getString(nlRoot, "Driver");
		CryptInterface cryptInterface = new CryptJavaHeslo();
		String sDBUrl = XmlXpathUtil.getStringRozsifrovany(nlRoot, "DBUrl", sCfgPwd, cryptInterface);
		String sUserName = XmlXpathUtil.getStringRozsifrovany(nlRoot, "User", sCfgPwd, cryptInterface);
		String sPwd = XmlXpathUtil.getStringRozsifrovany(nlRoot, "Password", sCfgPwd, cryptInterface);
		String kusCesty = "Pool/";
		int nInitialConnections = XmlXpathUtil.getInt(nlRoot, kusCesty + "Initial");
		int nMaximumConnections = XmlXpathUtil.getInt(nlRoot, kusCesty + "Maximum");
		int nTimeOut = XmlXpathUtil.getInt(nlRoot, kusCesty + "TimeOut", 60);
		int inactivityTimeoutMi = XmlXpathUtil.getInt(nlRoot, kusCesty + "InactivityTimeoutMinutes", 15);
		long testConnectionAfterMS = XmlXpathUtil.getLongPrimitivni(nlRoot, kusCesty + "TestConnectionAfterMinutes");
		// The configuration gives minutes, but the pool works in milliseconds; for example, 5
		// minutes becomes 5 × 60000 = 300000 ms.
		testConnectionAfterMS *= 60000L;
		long createStatementTimeoutMS = XmlXpathUtil.getLongPrimitivni(nlRoot, kusCesty + "CreateStatementTimeoutSeconds", 30L);
		// Seconds are converted to milliseconds here, so the default of 30 becomes 30000 ms.
		createStatementTimeoutMS *= 1000L;
		String sTestQuery = XmlXpathUtil.getString(nlRoot, kusCesty + "TestQuery");
		ArrayList connectionErrorCodes = XmlXpathUtil.getSeznamHodnotString(nlRoot, kusCesty + "ConnectionErrorCodes/ConnectionErrorCode");
		// Both branches pass nTimeOut and sName; they differ only in whether extra session
		// commands follow the two defaults.
		if (alterSession == null) {
			cp = new ConnectionPool(sDriver, sDBUrl, sUserName, sPwd, nInitialConnections, nMaximumConnections, inactivityTimeoutMi, testConnectionAfterMS, sTestQuery, connectionErrorCodes, createStatementTimeoutMS, nTimeOut, sName);
		} else {
			cp = new ConnectionPool(sDriver, sDBUrl, sUserName, sPwd, nInitialConnections, nMaximumConnections, inactivityTimeoutMi, testConnectionAfterMS, sTestQuery, connectionErrorCodes, createStatementTimeoutMS, nTimeOut, sName, alterSession);
		}

		if (cp.isInicializovano()) {
			logger.debug("ConnectionPool created: " + cp.toString());
		} else {
			logger.debug("ConnectionPool created: " + cp.toString() + ", ale datab\u00e1ze nen\u00ed nainicializov\u00e1na");
		}

		return cp;
	}

	/**
	 * Replaces the default commands as well; a null array leaves the list empty. Only connections
	 * created afterwards are affected, because the commands run only in initSession.
	 */
	public void setAlterSessionPrikazy(String[] alterSessionPrikazy) {
		this.alterSessionAll = new ArrayList();
		if (alterSessionPrikazy != null) {
			for(int i = 0; i < alterSessionPrikazy.length; ++i) {
				this.alterSessionAll.add(alterSessionPrikazy[i]);
			}
		}

	}

	public String getInformace() {
		StringBuffer sb = new StringBuffer("ConnectionPool(");
		sb.append(this.sName);
		sb.append(", ");
		sb.append(this.sUrl);
		sb.append(",");
		sb.append(this.sUserName);
		sb.append(")");
		return sb.toString();
	}

	/**
	 * An SQLException from the base pool passes through unchanged. Any other exception is logged
	 * and rethrown as an SQLException that carries its text.
	 */
	public Connection getConnection() throws SQLException {
		Connection connection = null;

		try {
			connection = (Connection)super.checkOut();
			return connection;
		} catch (SQLException sql) {
			throw sql;
		} catch (Exception ex) {
			SQLException v = new SQLException("Chyba v metode getConnection: " + ex.toString());
			logger.error("vyjimka", ex);
			logger.error("vyjimka", v);
			throw v;
		}
	}

	/**
	 * Pool objects come from createObject, so the borrowed connection is a SafeConnection; it has
	 * pokusONovyConn enabled before it is returned.
	 */
	public final Connection getSafeConnection() throws SQLException {
		Connection connection = null;
		connection = this.getConnection();
		if (connection == null) {
			logger.warn("connection je null");
		}

		SafeConnection sc = (SafeConnection)connection;
		if (sc == null) {
			logger.warn("sc je null");
		}

		sc.pokusONovyConn(true);
		return connection;
	}

	/**
	 * Chooses between getSafeConnection and getConnection by the flag.
	 */
	public final Connection getSaveConnection(boolean bTryAgain) throws SQLException {
		return bTryAgain ? this.getSafeConnection() : this.getConnection();
	}

	/**
	 * Loads the driver class by name before asking DriverManager for a connection. On an
	 * SQLException a connection that was already opened is closed before the exception is
	 * rethrown, so a failed session setup leaves no open connection behind.
	 */
	protected Connection createConnection() throws SQLException {
		Connection connJava = null;

		try {
			Class.forName(this.getDriver());
			connJava = DriverManager.getConnection(this.getURL(), this.getUser(), this.sPwd);
			DatabaseMetaData meta = connJava.getMetaData();
			logger.warn("Byl vytvo\u0159en nov\u00fd connection:");
			logger.warn("  DB: " + meta.getDatabaseProductName() + " (" + meta.getDatabaseProductVersion() + ")");
			logger.warn("  JDBC Driver: " + meta.getDriverName() + " " + meta.getDriverVersion());
			logger.warn("  Pripojeno k: " + this.toString());
			this.initSession(connJava);
			return connJava;
		} catch (SQLException sqle) {
			if (connJava != null) {
				try {
					connJava.close();
				} catch (SQLException ex) {
					logger.warn("vyjimka", ex);
				}
			}
			throw sqle;
		} catch (ClassNotFoundException cnfe) {
			SQLException v = new SQLException("Can't find class for driver: " + this.sDriver);
			logger.error("vyjimka", v);
			throw v;
		}
	}

	/**
	 * Autocommit is switched off before the commands run. One Statement executes them all in list
	 * order. The statement is always closed, and an error while closing it is only logged, but an
	 * error from a command propagates to createConnection.
	 */
	private void initSession(Connection connection) throws SQLException {
		Statement stmt = null;
		connection.setAutoCommit(false);

		try {
			int pocet = this.alterSessionAll.size();
			stmt = connection.createStatement();

			for(int i = 0; i < pocet; ++i) {
				String prikaz = (String)this.alterSessionAll.get(i);
				logger.info(this.getClass().getName() + ".initSession: " + prikaz);
				stmt.executeUpdate(prikaz);
			}
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (Exception ex) {
				logger.fatal("Exception", ex);
			}

		}

	}

	/**
	 * Called by the base pool for each new object; the raw connection is wrapped together with a
	 * reference to this pool.
	 */
	public Object createObject() throws Exception {
		Connection connJava = this.createConnection();
		SafeConnection connection = new SafeConnection(this, connJava);
		return connection;
	}

	/**
	 * Skips connections that are already closed; a failure while closing is logged and never
	 * rethrown.
	 */
	public void closeObject(Object connection) throws Exception {
		if (!((Connection)connection).isClosed()) {
			try {
				((Connection)connection).close();
			} catch (SQLException e) {
				logger.warn("Ve tride " + this.getClass() + " doslo v metode closeObject k chybe: " + e.getErrorCode() + " " + e.toString());
			}
		}

	}

	/**
	 * If statements are still open, they are closed and the connection is cleaned and checked back
	 * into the pool before the exception is thrown. The caller sees an error, but the connection
	 * is still returned to the pool.
	 */
	public void free(Connection connection) throws SQLException {
		SafeConnection safeConnection = (SafeConnection)connection;
		if (safeConnection.hasStatements()) {
			SQLException v = new SQLException("pri vraceni connection do poolu byly nalezeny neuzavrene statementy");
			safeConnection.closeStatements();
			((SafeConnection)connection).connectionVycisten();
			super.checkIn(connection);
			logger.error("vyjimka", v);
			throw v;
		} else {
			safeConnection.connectionVycisten();
			super.checkIn(connection);
		}
	}

	public int totalConnections() {
		return super.getTotalObjects();
	}

	public void closeAllConnections() {
		super.dropAllObjects();
	}

	/**
	 * Removes the connection from the pool and returns how many connections are still available
	 * afterwards; non-SQL failures are wrapped as SQLException.
	 */
	public int closeConnection(Connection connection) throws SQLException {
		try {
			super.dropObject(connection);
		} catch (SQLException sql) {
			throw sql;
		} catch (Exception e) {
			SQLException v = new SQLException("neocekavana chyba v metode closeConnection: " + e.toString());
			logger.error("vyjimka", v);
			throw v;
		}

		return super.getAvailableObjects();
	}

	public String getDriver() {
		return this.sDriver;
	}

	public String getURL() {
		return this.sUrl;
	}

	public String getUser() {
		return this.sUserName;
	}

	public long getCreateStatementTimeoutMS() {
		return this.createStatementTimeoutMS;
	}

	public String getName() {
		return this.sName;
	}

	/**
	 * Same prefix as getInformace, followed by the live pool counters.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer("ConnectionPool(");
		sb.append(this.sName);
		sb.append(", ");
		sb.append(this.sUrl);
		sb.append(",");
		sb.append(this.sUserName);
		sb.append(")");
		sb.append(", available=" + super.getAvailableObjects());
		sb.append(", busy=" + super.getBusyObjects());
		sb.append(", max=" + super.getMaxObjects());
		sb.append(", timeout=" + super.getTimeOut());
		return sb.toString();
	}

	/**
	 * The reporting connection is always marked bad. If the error code, as a string, is in
	 * connectionErrorCodes, or the exception is a SqlExceptionTimeout, every other pooled
	 * connection not yet marked bad is flagged as possibly bad, so isValid runs the test query on
	 * it next time. For example, error code 1234 is looked up as "1234".
	 */
	protected void moznaPozorNaConnections(SafeConnection safeConnection, SQLException vyjimka) {
		String errorCode = (new Integer(vyjimka.getErrorCode())).toString();
		safeConnection.setSpatne(true);
		if (this.connectionErrorCodes.indexOf(errorCode) != -1 || vyjimka instanceof SqlExceptionTimeout) {
			ArrayList connections = this.getAllObjects();
			int pocet = connections.size();

			for(int i = 0; i < pocet; ++i) {
				SafeConnection connection = (SafeConnection)connections.get(i);
				if (!connection.isSpatne()) {
					connection.setMoznaSpatne(true);
				}
			}
		}

	}

	/**
	 * Closes every pooled connection when the pool object is garbage collected.
	 */
	protected void finalize() {
		this.closeAllConnections();
	}
}
