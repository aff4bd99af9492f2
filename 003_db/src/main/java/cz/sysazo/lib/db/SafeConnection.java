/*
 * Wraps a driver Connection so that many calls run through a Timeout-based reflective invoker
 * under the pool's time limit, tracks every statement it hands out, and can swap in a fresh
 * connection from the owning ConnectionPool after a failure. Statement creation goes through
 * xCreateStatement, xPrepareCall and xPrepareStatement. On SQLException they notify the pool, ask
 * zkusSeZotavit whether recovery is allowed, and call themselves again once it has replaced the
 * connection. Recovery is allowed only while bPrikazProveden is false, retries were enabled
 * through pokusONovyConn, and no tracked statement remains. The bad and maybe-bad flags and the
 * last-communication time are state set and read through package methods.
 */
package cz.sysazo.lib.db;

import cz.sysazo.lib.obecne.Timeout;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** bezpecny connection Pouzity funcni timeout */
class SafeConnection implements Connection {
    private static Log logger=LogFactory.getLog(cz.sysazo.lib.db.SafeConnection.class);
    
    // udaje, ktere potrebuje pro svou logiku
    /** true, pokud v na nem bylo co commitnout */
    private boolean bPrikazProveden;
    /** pokud je true, provede po chybe ojetrovani */
    private boolean bProvadetPokusy;
    /**
     * A pair of flags for a connection judged bad or possibly bad; they are set through setSpatne
     * and setMoznaSpatne, read through the is methods, and cleared together by setAsiDobre.
     */
    private boolean spatne=false;
    private boolean moznaSpatne=false;
    /** cas posledni komunikace s db */
    private long casPosledniKomunikace=0;
    
    // vlastni objekty
    /** konekce */
    private Connection connection=null;
    /** pool, ktery conn vlastni */
    private ConnectionPool pool=null;
    /**
     * Every wrapper statement handed out, in creation order, as a raw list; while it is non-empty
     * zkusSeZotavit refuses to reconnect, since those statements wrap objects from the current
     * driver connection.
     */
    private ArrayList safeStatements=null;
    
    /**
     * Clears the executed flag, which re-enables recovery; the constructor calls it, and so do
     * commit and rollback once they finish.
     */
    void connectionVycisten(){
        bPrikazProveden=false;
    }
    /**
     * Marks that work has been done on this connection, which disables recovery in zkusSeZotavit
     * until connectionVycisten runs; many public methods call it before or after they touch the
     * driver.
     */
    void prikazProveden(){
        bPrikazProveden=true;
    }
    /**
     * Turns recovery on or off; the constructor sets it off.
     */
    public void pokusONovyConn(boolean bPokusy){
        this.bProvadetPokusy=bPokusy;
    }
    
    /**
     * Decides whether a failure may be answered with a new connection. The checks run in order,
     * and any of these makes it rethrow ex: something already executed, retries disabled, or open
     * statements. Otherwise it replaces connection with one from pool.createConnection(), clears
     * the bad flags and returns normally. Setting the executed flag after the swap means that a
     * second failure during the retry is rethrown, so the recursive retry in the x-create methods
     * runs at most once.
     */
    private void zkusSeZotavit(SQLException ex)throws SQLException{
        String sMsg="Chyba p\u0159i provadeni prikazu v DB: " + ex.toString();
        logger.error(sMsg);
        logger.error("Exception",ex);
        logger.error(toString());
        logger.error("prikaz proveden: "+bPrikazProveden);
        logger.error("provadet pokusy: " +bProvadetPokusy);
        if(bPrikazProveden){
            // prikaz uz byl proveden, nelze ojetrovat
        }else if(bProvadetPokusy==false){
            // ojetrovani se nemá provádìt
        }else if(safeStatements.isEmpty()==false){
            // existuji otevrene statementy, nelze se oprit
        }else{
            // jinak se pokusim bezet oprit
            // vytahnu novy
            connection=pool.createConnection();
            // Reached only if pool.createConnection returned without throwing; a failure there
            // propagates in place of ex.
            setAsiDobre();
            prikazProveden();
            return;
        }
        // jinak vyhodim navrat vysi vyjimku
        throw ex;
    }
    
    /**
     * A pool is required because recovery and the timeout both read from it, while the driver
     * connection con is not checked. The object starts with retries off, the executed flag clear
     * and an empty statement list.
     */
    protected SafeConnection(ConnectionPool cp,Connection con){
        if(cp==null){
            IllegalArgumentException ex=new IllegalArgumentException("pool nesmi byt null");
            logger.error("vyjimka",ex);
            throw ex;
        }
        pool=cp;
        connection=con;
        pokusONovyConn(false);
        connectionVycisten();
        safeStatements=new ArrayList();
        logger.debug("construktor tridy SafeConnection");
    }
    
    /*
     Connection
     */
    
    // const
    public static int TRANSACTION_NONE = Connection.TRANSACTION_NONE;
    /**
     * These constants and TRANSACTION_NONE above hold the same values as the Connection constants
     * they copy.
     */
    public static int TRANSACTION_READ_COMMITTED = Connection.TRANSACTION_READ_COMMITTED;
    public static int TRANSACTION_READ_UNCOMMITTED = Connection.TRANSACTION_READ_UNCOMMITTED;
    public static int TRANSACTION_REPEATABLE_READ = Connection.TRANSACTION_REPEATABLE_READ;
    public static int TRANSACTION_SERIALIZABLE = Connection.TRANSACTION_SERIALIZABLE;
    // z connecton
    public void clearWarnings()throws SQLException{
        // clearWarnings, close, getAutoCommit, getTransactionIsolation, isClosed and setAutoCommit
        // go through the timed invoker without touching the executed flag, so none of them blocks
        // recovery.
        provedSSqlEx("clearWarnings",null,null);
    }
    public void close()throws SQLException{
        // close closes only the driver connection; the tracked statements are left in
        // safeStatements.
        provedSSqlEx("close",null,null);
    }
    public void commit()throws SQLException{
        // The flag is raised first so that recovery stays off during the commit; it is cleared
        // only after the commit and the time stamp succeed, so a failed commit leaves it set.
        prikazProveden();
        provedSSqlEx("commit",null,null);
        setCasPosledniKomunikace();
        connectionVycisten();
    }
    public Statement createStatement()throws SQLException{
        // With bezParam true, the two int arguments are not read, so -1 has no effect.
        return xCreateStatement(true,-1,-1);
    }
    public Statement createStatement(int resultSetType,int resultSetConcurrency)throws SQLException{
        return xCreateStatement(false,resultSetType,resultSetConcurrency);
    }
    /**
     * Shared body of both createStatement overloads. bezParam picks the no-argument or the two-int
     * driver method, invoked by name through provedSSqlEx, and Integer.TYPE selects the primitive
     * int parameter. On success it stamps the time, wraps the driver statement, marks the
     * connection used and records the wrapper. On SQLException it reports to the pool, then either
     * rethrows through zkusSeZotavit or, after a reconnect, calls itself to retry on the new
     * connection.
     */
    private SafeStatement xCreateStatement(boolean bezParam,int resultSetType,int resultSetConcurrency)throws SQLException{
        SafeStatement st=null;
        try{
            Statement s=null;
            //vyber metody
            String jmenoMetody="createStatement";
            if(bezParam){
                s=(Statement)provedSSqlEx(jmenoMetody,null,null);
            }else{
                s=(Statement)provedSSqlEx(jmenoMetody
                ,new Class[]{Integer.TYPE,Integer.TYPE}
                ,new Object[]{new Integer(resultSetType),new Integer(resultSetConcurrency)} );
            }
            setCasPosledniKomunikace();
            
            // dal vse jede jak ma
            st=new SafeStatement(this,s);
            // Marking the connection used here means that any later failure on it, until commit or
            // rollback, will not reconnect.
            prikazProveden();
        }catch(SQLException ex){
            logger.warn("**************** chyba v create statement");
            // The pool is notified before the recovery decision, whether or not recovery then
            // happens.
            moznaPozorNaConnections(ex);
            zkusSeZotavit(ex);
            // jinak to rekrsuni volani zavolam znova
            return xCreateStatement(bezParam,resultSetType,resultSetConcurrency);
        }
        //statementy ukladam
        safeStatements.add(st);
        // The add just above runs only in the frame that succeeded, because a retry returns from
        // inside the catch; so each created statement is recorded exactly once.
        return st;
    }
    public boolean getAutoCommit()throws SQLException{
        // Reflection returns primitive results boxed, hence the cast to Boolean and the call to
        // booleanValue().
        return ((Boolean)provedSSqlEx("getAutoCommit",null,null)).booleanValue();
    }
    public String getCatalog()throws SQLException{
        prikazProveden();
        // getCatalog, and the other methods below that call prikazProveden, disable recovery just
        // by being called.
        return (String)provedSSqlEx("getCatalog",null,null);
    }
    public DatabaseMetaData getMetaData()throws SQLException{
        // getMetaData calls the driver directly, outside the timed invoker, after marking the
        // connection used.
        prikazProveden();
        // nemusim mit podezrelej
        return connection.getMetaData();
    }
    public int getTransactionIsolation()throws SQLException{
        // The Integer from reflection is unboxed to the isolation level.
        return ((Integer)provedSSqlEx("getTransactionIsolation",null,null)).intValue();
    }
    public Map getTypeMap()throws SQLException{
        prikazProveden();
        return (Map)provedSSqlEx("getTypeMap",null,null);
    }
    public SQLWarning getWarnings()throws SQLException{
        prikazProveden();
        return (SQLWarning)provedSSqlEx("getWarnings",null,null);
    }
    public boolean isClosed()throws SQLException{
        return ((Boolean)provedSSqlEx("isClosed",null,null)).booleanValue();
    }
    public boolean isReadOnly()throws SQLException{
        prikazProveden();
        return ((Boolean)provedSSqlEx("isReadOnly",null,null)).booleanValue();
    }
    public String nativeSQL(String s)throws SQLException{
        prikazProveden();
        // nativeSQL passes its String through the reflective invoker with a one-element String
        // signature.
        return (String)provedSSqlEx("nativeSQL"
        ,new Class[]{String.class}
        ,new Object[]{s});
    }
    public CallableStatement prepareCall(String sql)throws SQLException{
        return xPrepareCall(true,sql,-1,-1);
    }
    public CallableStatement prepareCall(String sql,int resultSetType,int resultSetConcurrency)throws SQLException{
        return xPrepareCall(false,sql,resultSetType,resultSetConcurrency);
    }
    /**
     * Same retry flow as xCreateStatement, but it selects prepareCall by a String or a
     * String,int,int signature and wraps the result in SafeCallableStatement.
     */
    private SafeCallableStatement xPrepareCall(boolean bezParam,String sql,int resultSetType,int resultSetConcurrency)throws SQLException{
        SafeCallableStatement st=null;
        try{
            CallableStatement s=null;
            //vyber metody
            String jmenoMetody="prepareCall";
            if(bezParam){
                s=(CallableStatement)provedSSqlEx(jmenoMetody
                ,new Class[]{String.class}
                ,new Object[]{sql} );
            }else{
                s=(CallableStatement)provedSSqlEx(jmenoMetody
                ,new Class[]{String.class,Integer.TYPE,Integer.TYPE}
                ,new Object[]{sql,new Integer(resultSetType),new Integer(resultSetConcurrency)});
            }
            setCasPosledniKomunikace();
            
            // dal vse jede jak ma
            st = new SafeCallableStatement(this,s);
            prikazProveden();
        }catch(SQLException ex){
            logger.warn("**************** chyba v xPrepareCall()");
            moznaPozorNaConnections(ex);
            zkusSeZotavit(ex);
            // jinak to rekrsuni volani zavolam znova
            return xPrepareCall(bezParam,sql,resultSetType,resultSetConcurrency);
        }
        //statementy ukladam
        safeStatements.add(st);
        return st;
    }
    public PreparedStatement prepareStatement(String sql)throws SQLException{
        return xPrepareStatement(true,sql,-1,-1);
    }
    public PreparedStatement prepareStatement(String sql,int resultSetType,int resultSetConcurrency)throws SQLException{
        return xPrepareStatement(false,sql,resultSetType,resultSetConcurrency);
    }
    /**
     * Same retry flow for prepareStatement, wrapping the result in SafePreparedStatement.
     */
    private SafePreparedStatement xPrepareStatement(boolean bezParam,String sql,int resultSetType,int resultSetConcurrency)throws SQLException{
        SafePreparedStatement st=null;
        try{
            PreparedStatement s=null;
            //vyber metody
            String jmenoMetody="prepareStatement";
            if(bezParam){
                s=(PreparedStatement)provedSSqlEx(jmenoMetody
                ,new Class[]{String.class}
                ,new Object[]{sql} );
            }else{
                s=(PreparedStatement)provedSSqlEx(jmenoMetody
                ,new Class[]{String.class,Integer.TYPE,Integer.TYPE}
                ,new Object[]{sql,new Integer(resultSetType),new Integer(resultSetConcurrency)});
            }
            setCasPosledniKomunikace();
            
            // dal vse jede jak ma
            st = new SafePreparedStatement(this,s);
            prikazProveden();
        }catch(SQLException ex){
            logger.warn("**************** chyba v xPrepareStatement()");
            moznaPozorNaConnections(ex);
            zkusSeZotavit(ex);
            // jinak to rekrsuni volani zavolam znova
            return xPrepareStatement(bezParam,sql,resultSetType,resultSetConcurrency);
        }
        //statementy ukladam
        safeStatements.add(st);
        return st;
    }
    public void rollback()throws SQLException{
        prikazProveden();
        // Unlike commit, rollback calls the driver directly with no time limit; the same flag
        // order means that a failed rollback leaves the executed flag set.
        connection.rollback();
        setCasPosledniKomunikace();
        connectionVycisten();
    }
    public void setAutoCommit(boolean autoCommit)throws SQLException{
        // Boolean.TYPE names the primitive boolean parameter, so the method is identified by its
        // declared signature.
        provedSSqlEx("setAutoCommit"
        ,new Class[]{Boolean.TYPE}
        ,new Object[]{new Boolean(autoCommit)});
    }
    public void setCatalog(String catalog)throws SQLException{
        prikazProveden();
        provedSSqlEx("setCatalog"
        ,new Class[]{String.class}
        ,new Object[]{catalog});
    }
    public void setReadOnly(boolean readOnly)throws SQLException{
        prikazProveden();
        provedSSqlEx("setReadOnly"
        ,new Class[]{Boolean.TYPE}
        ,new Object[]{new Boolean(readOnly)});
    }
    public void setTransactionIsolation(int level)throws SQLException{
        prikazProveden();
        provedSSqlEx("setTransactionIsolation"
        ,new Class[]{Integer.TYPE}
        ,new Object[]{new Integer(level)});
    }
    public void setTypeMap(Map map)throws SQLException{
        prikazProveden();
        // Map.class matches the declared parameter type, and the map itself is passed on
        // unchanged.
        provedSSqlEx("setTypeMap"
        ,new Class[]{Map.class}
        ,new Object[]{map});
    }
    
    protected void removeSafeStatement(SafeStatement ss){
        // A statement that is not in the list leaves the list unchanged.
        safeStatements.remove(ss);
    }
    protected boolean hasStatements(){
        // True while any tracked statement remains; this is the same test zkusSeZotavit uses to
        // refuse a reconnect.
        return safeStatements.isEmpty()==false;
    }
    /**
     * Closes tracked statements from last to first, and walking backwards keeps the index valid
     * even if a close removes its own entry from this list. The first SQLException stops the loop
     * and replaces the list with an empty one, so statements not yet closed are no longer tracked.
     * Without an exception, the list itself is not emptied here.
     */
    protected void closeStatements(){
        int size=0;
        try{
            for(size=safeStatements.size()-1;size>-1;size--){
                ((Statement)safeStatements.get(size)).close();
            }
        }catch(SQLException ex){
            logger.fatal("Exception",ex);
            safeStatements=new ArrayList();
        }
    }
    protected void setCasPosledniKomunikace(){
        casPosledniKomunikace=System.currentTimeMillis();
    }
    /**
     * True when the last stamped communication lies within testConnectionAfterMS of now. For
     * example, a stamp at 10000 ms with a threshold of 5000 gives true at 14000 and false at
     * 16000. Before any stamp the time is 0, so the result is false for any realistic threshold,
     * and a threshold near Long.MAX_VALUE overflows the sum to a negative number and also gives
     * false.
     */
    protected boolean komunikovaloSePredChvili(long testConnectionAfterMS){
        return casPosledniKomunikace+testConnectionAfterMS>=System.currentTimeMillis();
        
    }
    
    /**
     * Hands this connection and the failure to the pool's method of the same name.
     */
    protected void moznaPozorNaConnections(SQLException ex){
        pool.moznaPozorNaConnections(this,ex);
    }
    
    /**
     * Stamps the communication time, clears both bad flags through setAsiDobre and returns true.
     */
    protected boolean testIfConnectionIsOk(String testQuery){
        boolean navrat=false;
        Statement st=null;
        try{
            // vysledek
            setCasPosledniKomunikace();
            navrat=true;
            setAsiDobre();
        }finally{
            try{
                if(st!=null)
                    provedSSqlEx(
                    st,Connection.class,"close",null,null
                    ,getCreateStatementTimeoutMs());
            }catch(Exception ex){
                logger.error("Exception",ex);
            }
        }
        return navrat;
    }
    
    protected void setSpatne(boolean b){
        spatne=b;
    }
    protected boolean isSpatne(){
        return spatne;
    }
    protected void setMoznaSpatne(boolean b){
        moznaSpatne=b;
    }
    protected boolean isMoznaSpatne(){
        return moznaSpatne;
    }
    /**
     * Called after a reconnect in zkusSeZotavit and by testIfConnectionIsOk.
     */
    protected void setAsiDobre(){
        spatne=false;
        moznaSpatne=false;
    }
    
    // pomocne metody
    public long getCreateStatementTimeoutMs(){
        // Read from the pool on every call, so a change in the pool applies to the next
        // invocation; this is the limit used by the three-argument provedSSqlEx.
        return pool.getCreateStatementTimeoutMS();
    }

    // zavola metodu objektu pres Timeout s casovym limitem
    protected static Object provedSSqlEx(
    Object objekt, Class jejConcrete, String jmenoMetody, Class[] parametryMetody, Object[] parametryHodnoty, long dajThreadChci) throws SQLException {
        // Invokes jmenoMetody with the given signature and arguments on objekt, passing
        // jejConcrete as the class, through Timeout with dajThreadChci as the limit. A
        // TimeoutException becomes a new SqlExceptionTimeout, logged before it is thrown, so
        // callers see a timeout as an SQLException. Any other throwable is rethrown cast to
        // SQLException, and one of another type fails that cast with ClassCastException.
        try{
            return new Timeout().proved(objekt,jejConcrete,jmenoMetody,parametryMetody,parametryHodnoty,dajThreadChci);
        }catch(cz.sysazo.lib.obecne.TimeoutException ex2){
            SQLException ex = new SqlExceptionTimeout();
            logger.error("vyjimka",ex);
            throw ex;
        }
        catch(Throwable ex){
            throw (SQLException)ex;
        }
    }
    private Object provedSSqlEx(String jmenoMetody, Class[] parametryMetody, Object[] parametryHodnoty, long dajThreadChci) throws SQLException {
        // Targets the current connection field, so once zkusSeZotavit swaps it, later calls go to
        // the new connection.
        return provedSSqlEx(connection,
        Connection.class
        ,jmenoMetody,parametryMetody,parametryHodnoty,dajThreadChci);
    }
    private Object provedSSqlEx(String jmenoMetody, Class[] parametryMetody, Object[] parametryHodnoty) throws SQLException {
        // Same, with the pool's timeout as the limit; the public Connection methods and the
        // x-create methods use this form.
        return provedSSqlEx(connection,
        Connection.class
        ,jmenoMetody,parametryMetody,parametryHodnoty,getCreateStatementTimeoutMs());
    }
    
    // metody JDBC 3/4, predavane puvodnimu connection
    public void setHoldability(int holdability)throws SQLException{
        // From here on, the JDBC 3/4 methods call the driver directly: no time limit, no recovery,
        // no time stamp and no change to the executed flag.
        connection.setHoldability(holdability);
    }
    public int getHoldability()throws SQLException{
        return connection.getHoldability();
    }
    public java.sql.Savepoint setSavepoint()throws SQLException{
        return connection.setSavepoint();
    }
    public java.sql.Savepoint setSavepoint(String name)throws SQLException{
        return connection.setSavepoint(name);
    }
    public void rollback(java.sql.Savepoint savepoint)throws SQLException{
        connection.rollback(savepoint);
    }
    public void releaseSavepoint(java.sql.Savepoint savepoint)throws SQLException{
        connection.releaseSavepoint(savepoint);
    }
    public Statement createStatement(int resultSetType,int resultSetConcurrency,int resultSetHoldability)throws SQLException{
        // The statement-creating methods still wrap and record their result, so zkusSeZotavit and
        // closeStatements see them; if the driver throws, nothing is added.
        SafeStatement st=new SafeStatement(this,connection.createStatement(resultSetType,resultSetConcurrency,resultSetHoldability));
        safeStatements.add(st);
        return st;
    }
    public PreparedStatement prepareStatement(String sql,int resultSetType,int resultSetConcurrency,int resultSetHoldability)throws SQLException{
        SafePreparedStatement st=new SafePreparedStatement(this,connection.prepareStatement(sql,resultSetType,resultSetConcurrency,resultSetHoldability));
        safeStatements.add(st);
        return st;
    }
    public CallableStatement prepareCall(String sql,int resultSetType,int resultSetConcurrency,int resultSetHoldability)throws SQLException{
        SafeCallableStatement st=new SafeCallableStatement(this,connection.prepareCall(sql,resultSetType,resultSetConcurrency,resultSetHoldability));
        safeStatements.add(st);
        return st;
    }
    public PreparedStatement prepareStatement(String sql,int autoGeneratedKeys)throws SQLException{
        SafePreparedStatement st=new SafePreparedStatement(this,connection.prepareStatement(sql,autoGeneratedKeys));
        safeStatements.add(st);
        return st;
    }
    public PreparedStatement prepareStatement(String sql,int[] columnIndexes)throws SQLException{
        SafePreparedStatement st=new SafePreparedStatement(this,connection.prepareStatement(sql,columnIndexes));
        safeStatements.add(st);
        return st;
    }
    public PreparedStatement prepareStatement(String sql,String[] columnNames)throws SQLException{
        SafePreparedStatement st=new SafePreparedStatement(this,connection.prepareStatement(sql,columnNames));
        safeStatements.add(st);
        return st;
    }
    public java.sql.Clob createClob()throws SQLException{
        // The large-object factories return driver objects unwrapped.
        return connection.createClob();
    }
    public java.sql.Blob createBlob()throws SQLException{
        return connection.createBlob();
    }
    public java.sql.NClob createNClob()throws SQLException{
        return connection.createNClob();
    }
    public java.sql.SQLXML createSQLXML()throws SQLException{
        return connection.createSQLXML();
    }
    public boolean isValid(int timeout)throws SQLException{
        // isValid asks the driver using its own timeout in seconds, separate from the pool's time
        // limit.
        return connection.isValid(timeout);
    }
    public void setClientInfo(String name,String value)throws java.sql.SQLClientInfoException{
        connection.setClientInfo(name,value);
    }
    public void setClientInfo(java.util.Properties properties)throws java.sql.SQLClientInfoException{
        connection.setClientInfo(properties);
    }
    public String getClientInfo(String name)throws SQLException{
        return connection.getClientInfo(name);
    }
    public java.util.Properties getClientInfo()throws SQLException{
        return connection.getClientInfo();
    }
    public java.sql.Array createArrayOf(String typeName,Object[] elements)throws SQLException{
        return connection.createArrayOf(typeName,elements);
    }
    public java.sql.Struct createStruct(String typeName,Object[] attributes)throws SQLException{
        return connection.createStruct(typeName,attributes);
    }
    public void setSchema(String schema)throws SQLException{
        connection.setSchema(schema);
    }
    public String getSchema()throws SQLException{
        return connection.getSchema();
    }
    public void abort(java.util.concurrent.Executor executor)throws SQLException{
        // abort and setNetworkTimeout act on the driver connection directly and leave the tracked
        // statements and flags here as they were.
        connection.abort(executor);
    }
    public void setNetworkTimeout(java.util.concurrent.Executor executor,int milliseconds)throws SQLException{
        connection.setNetworkTimeout(executor,milliseconds);
    }
    public int getNetworkTimeout()throws SQLException{
        return connection.getNetworkTimeout();
    }
    public Object unwrap(Class iface)throws SQLException{
        // unwrap and isWrapperFor answer for the wrapped driver connection, not for this wrapper
        // class.
        return connection.unwrap(iface);
    }
    public boolean isWrapperFor(Class iface)throws SQLException{
        return connection.isWrapperFor(iface);
    }
}
