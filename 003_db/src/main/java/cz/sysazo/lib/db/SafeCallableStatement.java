/*
 * Wraps a driver CallableStatement and forwards each out-parameter registration, getter and named
 * setter to it, extending SafePreparedStatement, whose inherited statement field every method
 * casts to CallableStatement. SafeConnection builds instances when it prepares calls and keeps
 * them in its list of open statements. None of these calls goes through SafeConnection's
 * provedSSqlEx, so they run without its time limit and without its reconnect attempt, and a driver
 * SQLException reaches the caller unchanged. The scaled getBigDecimal overload is the single
 * exception to plain forwarding: it logs and throws instead of reading the parameter.
 */
package cz.sysazo.lib.db;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** obal CallableStatement, ktery predava volani puvodnimu statementu */
class SafeCallableStatement extends SafePreparedStatement implements CallableStatement{
    /**
     * Logger for this class; in the methods below it is written to only by getBigDecimal(int,int),
     * which logs the exception it is about to throw.
     */
    private static Log logger=LogFactory.getLog(cz.sysazo.lib.db.SafeCallableStatement.class);
    
    /**
     * Protected, so only this package or subclasses can wrap a statement; the owning connection bc
     * and the driver statement cs go straight to the SafePreparedStatement constructor, and no
     * checks happen in this class.
     */
    protected SafeCallableStatement(SafeConnection bc,CallableStatement cs){
        super(bc,cs);
    }
    
    /**
     CallableStatement
     */
    public void registerOutParameter(int parameterIndex,int sqlType)throws SQLException{
        ((CallableStatement)statement).registerOutParameter(parameterIndex,sqlType);
    }
    /**
     * Index-based overloads follow JDBC numbering from 1, and the scale form is for DECIMAL and
     * NUMERIC out parameters, telling the driver how many digits after the point to keep. Per
     * JDBC, each out parameter must be registered before the statement runs, or the getters below
     * have no value to return.
     */
    public void registerOutParameter(int parameterIndex,int sqlType,int scale)throws SQLException{
        ((CallableStatement)statement).registerOutParameter(parameterIndex,sqlType,scale);
    }
    /**
     * The typeName form is what JDBC uses for user-defined and REF out parameters, where the SQL
     * type code alone does not name the type; the string is passed through untouched.
     */
    public void registerOutParameter(int paramIndex,int sqlType,String typeName)throws SQLException{
        ((CallableStatement)statement).registerOutParameter(paramIndex,sqlType,typeName);
    }
    /**
     * Answers for the wrapped statement's last out-parameter read; because every getter here
     * forwards directly, a read through this wrapper followed by wasNull checks that same read.
     */
    public boolean wasNull()throws SQLException{
        return ((CallableStatement)statement).wasNull();
    }
    /**
     * getString returns null for SQL NULL, so for this getter no wasNull call is needed to detect
     * it.
     */
    public String getString(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getString(parameterIndex);
    }
    /**
     * The primitive getters return false or zero for SQL NULL under JDBC, so callers must check
     * wasNull to tell NULL from a real false or 0.
     */
    public boolean getBoolean(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getBoolean(parameterIndex);
    }
    public byte getByte(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getByte(parameterIndex);
    }
    public short getShort(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getShort(parameterIndex);
    }
    public int getInt(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getInt(parameterIndex);
    }
    public long getLong(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getLong(parameterIndex);
    }
    public float getFloat(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getFloat(parameterIndex);
    }
    public double getDouble(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getDouble(parameterIndex);
    }
    /**
     * Deprecated in JDBC and blocked here: the message means that this method must not be used. It
     * throws an unchecked RuntimeException, logged at error level first, so a caller catching only
     * SQLException will not stop it, and the parameter is never read. The one-argument
     * getBigDecimal further down forwards normally.
     */
    public BigDecimal getBigDecimal(int parameterIndex,int scale)throws SQLException{
        RuntimeException ex = new RuntimeException("tato metoda se nesmi pouzivat");
        logger.error("vyjimka",ex);
        throw ex;
    }
    /**
     * Byte arrays, dates and times come back as the driver's own objects; the wrapper returns the
     * driver's reference without copying or converting it.
     */
    public byte[] getBytes(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getBytes(parameterIndex);
    }
    public java.sql.Date getDate(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getDate(parameterIndex);
    }
    public java.sql.Time getTime(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getTime(parameterIndex);
    }
    public java.sql.Timestamp getTimestamp(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getTimestamp(parameterIndex);
    }
    /**
     * getObject(int) returns whatever Java type the driver maps the registered SQL type to; a cast
     * the caller applies must match that mapping or fail with ClassCastException at the caller.
     */
    public Object getObject(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getObject(parameterIndex);
    }
    public BigDecimal getBigDecimal(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getBigDecimal(parameterIndex);
    }
    /**
     * The raw Map here, and the raw Class further down, keep these signatures compatible with the
     * generic CallableStatement methods, since both erase to the same parameter types; the map
     * tells the driver which Java class to build for each user-defined SQL type name.
     */
    public Object getObject(int i,java.util.Map map)throws SQLException{
        return ((CallableStatement)statement).getObject(i,map);
    }
    /**
     * Ref, Blob, Clob and Array results are handed out unwrapped, so calls made on them bypass
     * SafeConnection entirely.
     */
    public Ref getRef(int i)throws SQLException{
        return ((CallableStatement)statement).getRef(i);
    }
    public Blob getBlob(int i)throws SQLException{
        return ((CallableStatement)statement).getBlob(i);
    }
    public Clob getClob(int i)throws SQLException{
        return ((CallableStatement)statement).getClob(i);
    }
    public Array getArray(int i)throws SQLException{
        return ((CallableStatement)statement).getArray(i);
    }
    /**
     * Calendar overloads let the driver build the value using the calendar's time zone instead of
     * the JVM default; the calendar, null or not, is passed on to the driver unchanged.
     */
    public java.sql.Date getDate(int parameterIndex,Calendar cal)throws SQLException{
        return ((CallableStatement)statement).getDate(parameterIndex,cal);
    }
    public Time getTime(int parameterIndex,Calendar cal)throws SQLException{
        return ((CallableStatement)statement).getTime(parameterIndex,cal);
    }
    public Timestamp getTimestamp(int parameterIndex,Calendar cal)throws SQLException{
        return ((CallableStatement)statement).getTimestamp(parameterIndex,cal);
    }
    
    /**
     CallableStatement - metody JDBC 3/4
     */
    public void registerOutParameter(String parameterName,int sqlType)throws SQLException{
        ((CallableStatement)statement).registerOutParameter(parameterName,sqlType);
    }
    /**
     * Name-based overloads address parameters by their declared name in the procedure; whether
     * names and indexes may be mixed on one statement is left to the driver.
     */
    public void registerOutParameter(String parameterName,int sqlType,int scale)throws SQLException{
        ((CallableStatement)statement).registerOutParameter(parameterName,sqlType,scale);
    }
    public void registerOutParameter(String parameterName,int sqlType,String typeName)throws SQLException{
        ((CallableStatement)statement).registerOutParameter(parameterName,sqlType,typeName);
    }
    /**
     * getURL is meant for DATALINK out parameters; a driver without that type may throw
     * SQLFeatureNotSupportedException, which passes through unchanged.
     */
    public java.net.URL getURL(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getURL(parameterIndex);
    }
    /**
     * The named setters from here on supply IN values to the procedure; they live in this class
     * and not in SafePreparedStatement because only CallableStatement declares setters that take a
     * parameter name.
     */
    public void setURL(String parameterName,java.net.URL val)throws SQLException{
        ((CallableStatement)statement).setURL(parameterName,val);
    }
    /**
     * setNull needs a java.sql.Types code so the driver can send a typed NULL; the three-argument
     * form further down also carries a type name for user-defined or REF parameters.
     */
    public void setNull(String parameterName,int sqlType)throws SQLException{
        ((CallableStatement)statement).setNull(parameterName,sqlType);
    }
    public void setBoolean(String parameterName,boolean x)throws SQLException{
        ((CallableStatement)statement).setBoolean(parameterName,x);
    }
    public void setByte(String parameterName,byte x)throws SQLException{
        ((CallableStatement)statement).setByte(parameterName,x);
    }
    public void setShort(String parameterName,short x)throws SQLException{
        ((CallableStatement)statement).setShort(parameterName,x);
    }
    public void setInt(String parameterName,int x)throws SQLException{
        ((CallableStatement)statement).setInt(parameterName,x);
    }
    public void setLong(String parameterName,long x)throws SQLException{
        ((CallableStatement)statement).setLong(parameterName,x);
    }
    public void setFloat(String parameterName,float x)throws SQLException{
        ((CallableStatement)statement).setFloat(parameterName,x);
    }
    public void setDouble(String parameterName,double x)throws SQLException{
        ((CallableStatement)statement).setDouble(parameterName,x);
    }
    public void setBigDecimal(String parameterName,BigDecimal x)throws SQLException{
        ((CallableStatement)statement).setBigDecimal(parameterName,x);
    }
    public void setString(String parameterName,String x)throws SQLException{
        ((CallableStatement)statement).setString(parameterName,x);
    }
    public void setBytes(String parameterName,byte[] x)throws SQLException{
        ((CallableStatement)statement).setBytes(parameterName,x);
    }
    public void setDate(String parameterName,java.sql.Date x)throws SQLException{
        ((CallableStatement)statement).setDate(parameterName,x);
    }
    public void setTime(String parameterName,Time x)throws SQLException{
        ((CallableStatement)statement).setTime(parameterName,x);
    }
    public void setTimestamp(String parameterName,Timestamp x)throws SQLException{
        ((CallableStatement)statement).setTimestamp(parameterName,x);
    }
    /**
     * The int-length stream setters leave the driver to read up to length bytes or characters from
     * the stream as it needs them, so the stream must stay open until the statement runs; the
     * long-length and length-free variants near the end are the JDBC 4 forms of the same calls.
     */
    public void setAsciiStream(String parameterName,java.io.InputStream x,int length)throws SQLException{
        ((CallableStatement)statement).setAsciiStream(parameterName,x,length);
    }
    public void setBinaryStream(String parameterName,java.io.InputStream x,int length)throws SQLException{
        ((CallableStatement)statement).setBinaryStream(parameterName,x,length);
    }
    /**
     * setObject with a scale applies it to DECIMAL and NUMERIC targets, while the shorter forms
     * let the driver pick the scale, or the SQL type too, from the Java object.
     */
    public void setObject(String parameterName,Object x,int targetSqlType,int scale)throws SQLException{
        ((CallableStatement)statement).setObject(parameterName,x,targetSqlType,scale);
    }
    public void setObject(String parameterName,Object x,int targetSqlType)throws SQLException{
        ((CallableStatement)statement).setObject(parameterName,x,targetSqlType);
    }
    public void setObject(String parameterName,Object x)throws SQLException{
        ((CallableStatement)statement).setObject(parameterName,x);
    }
    public void setCharacterStream(String parameterName,java.io.Reader reader,int length)throws SQLException{
        ((CallableStatement)statement).setCharacterStream(parameterName,reader,length);
    }
    public void setDate(String parameterName,java.sql.Date x,Calendar cal)throws SQLException{
        ((CallableStatement)statement).setDate(parameterName,x,cal);
    }
    public void setTime(String parameterName,Time x,Calendar cal)throws SQLException{
        ((CallableStatement)statement).setTime(parameterName,x,cal);
    }
    public void setTimestamp(String parameterName,Timestamp x,Calendar cal)throws SQLException{
        ((CallableStatement)statement).setTimestamp(parameterName,x,cal);
    }
    public void setNull(String parameterName,int sqlType,String typeName)throws SQLException{
        ((CallableStatement)statement).setNull(parameterName,sqlType,typeName);
    }
    /**
     * Name-based getters read out parameters registered by name above; reading one that was never
     * registered is left to the driver to reject.
     */
    public String getString(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getString(parameterName);
    }
    public boolean getBoolean(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getBoolean(parameterName);
    }
    public byte getByte(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getByte(parameterName);
    }
    public short getShort(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getShort(parameterName);
    }
    public int getInt(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getInt(parameterName);
    }
    public long getLong(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getLong(parameterName);
    }
    public float getFloat(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getFloat(parameterName);
    }
    public double getDouble(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getDouble(parameterName);
    }
    public byte[] getBytes(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getBytes(parameterName);
    }
    public java.sql.Date getDate(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getDate(parameterName);
    }
    public Time getTime(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getTime(parameterName);
    }
    public Timestamp getTimestamp(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getTimestamp(parameterName);
    }
    public Object getObject(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getObject(parameterName);
    }
    public BigDecimal getBigDecimal(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getBigDecimal(parameterName);
    }
    public Object getObject(String parameterName,java.util.Map map)throws SQLException{
        return ((CallableStatement)statement).getObject(parameterName,map);
    }
    public Ref getRef(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getRef(parameterName);
    }
    public Blob getBlob(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getBlob(parameterName);
    }
    public Clob getClob(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getClob(parameterName);
    }
    public Array getArray(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getArray(parameterName);
    }
    public java.sql.Date getDate(String parameterName,Calendar cal)throws SQLException{
        return ((CallableStatement)statement).getDate(parameterName,cal);
    }
    public Time getTime(String parameterName,Calendar cal)throws SQLException{
        return ((CallableStatement)statement).getTime(parameterName,cal);
    }
    public Timestamp getTimestamp(String parameterName,Calendar cal)throws SQLException{
        return ((CallableStatement)statement).getTimestamp(parameterName,cal);
    }
    public java.net.URL getURL(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getURL(parameterName);
    }
    /**
     * From here on come the JDBC 4 and 4.1 methods (RowId, national character, SQLXML, stream and
     * typed getObject forms); a driver built for an older JDBC level can fail these with
     * AbstractMethodError rather than SQLException, and that error too passes straight through.
     */
    public java.sql.RowId getRowId(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getRowId(parameterIndex);
    }
    public java.sql.RowId getRowId(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getRowId(parameterName);
    }
    public void setRowId(String parameterName,java.sql.RowId x)throws SQLException{
        ((CallableStatement)statement).setRowId(parameterName,x);
    }
    /**
     * The NString and NCharacterStream variants send national character data, letting the driver
     * convert it to the database's national character set instead of the default one.
     */
    public void setNString(String parameterName,String value)throws SQLException{
        ((CallableStatement)statement).setNString(parameterName,value);
    }
    public void setNCharacterStream(String parameterName,java.io.Reader value,long length)throws SQLException{
        ((CallableStatement)statement).setNCharacterStream(parameterName,value,length);
    }
    public void setNClob(String parameterName,java.sql.NClob value)throws SQLException{
        ((CallableStatement)statement).setNClob(parameterName,value);
    }
    public void setClob(String parameterName,java.io.Reader reader,long length)throws SQLException{
        ((CallableStatement)statement).setClob(parameterName,reader,length);
    }
    public void setBlob(String parameterName,java.io.InputStream inputStream,long length)throws SQLException{
        ((CallableStatement)statement).setBlob(parameterName,inputStream,length);
    }
    public void setNClob(String parameterName,java.io.Reader reader,long length)throws SQLException{
        ((CallableStatement)statement).setNClob(parameterName,reader,length);
    }
    public java.sql.NClob getNClob(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getNClob(parameterIndex);
    }
    public java.sql.NClob getNClob(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getNClob(parameterName);
    }
    public void setSQLXML(String parameterName,java.sql.SQLXML xmlObject)throws SQLException{
        ((CallableStatement)statement).setSQLXML(parameterName,xmlObject);
    }
    /**
     * An SQLXML object read here is a driver resource that JDBC expects the caller to free; this
     * wrapper does not free it.
     */
    public java.sql.SQLXML getSQLXML(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getSQLXML(parameterIndex);
    }
    public java.sql.SQLXML getSQLXML(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getSQLXML(parameterName);
    }
    public String getNString(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getNString(parameterIndex);
    }
    public String getNString(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getNString(parameterName);
    }
    public java.io.Reader getNCharacterStream(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getNCharacterStream(parameterIndex);
    }
    public java.io.Reader getNCharacterStream(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getNCharacterStream(parameterName);
    }
    public java.io.Reader getCharacterStream(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getCharacterStream(parameterIndex);
    }
    public java.io.Reader getCharacterStream(String parameterName)throws SQLException{
        return ((CallableStatement)statement).getCharacterStream(parameterName);
    }
    public void setBlob(String parameterName,Blob x)throws SQLException{
        ((CallableStatement)statement).setBlob(parameterName,x);
    }
    public void setClob(String parameterName,Clob x)throws SQLException{
        ((CallableStatement)statement).setClob(parameterName,x);
    }
    /**
     * Long-length stream setters allow lengths beyond Integer.MAX_VALUE, which the int forms above
     * cannot express; the value is passed unchecked, so a negative length is for the driver to
     * reject.
     */
    public void setAsciiStream(String parameterName,java.io.InputStream x,long length)throws SQLException{
        ((CallableStatement)statement).setAsciiStream(parameterName,x,length);
    }
    public void setBinaryStream(String parameterName,java.io.InputStream x,long length)throws SQLException{
        ((CallableStatement)statement).setBinaryStream(parameterName,x,length);
    }
    public void setCharacterStream(String parameterName,java.io.Reader reader,long length)throws SQLException{
        ((CallableStatement)statement).setCharacterStream(parameterName,reader,length);
    }
    /**
     * Length-free stream setters make the driver read until end of stream, so the whole stream is
     * consumed when the statement runs.
     */
    public void setAsciiStream(String parameterName,java.io.InputStream x)throws SQLException{
        ((CallableStatement)statement).setAsciiStream(parameterName,x);
    }
    public void setBinaryStream(String parameterName,java.io.InputStream x)throws SQLException{
        ((CallableStatement)statement).setBinaryStream(parameterName,x);
    }
    public void setCharacterStream(String parameterName,java.io.Reader reader)throws SQLException{
        ((CallableStatement)statement).setCharacterStream(parameterName,reader);
    }
    public void setNCharacterStream(String parameterName,java.io.Reader value)throws SQLException{
        ((CallableStatement)statement).setNCharacterStream(parameterName,value);
    }
    public void setClob(String parameterName,java.io.Reader reader)throws SQLException{
        ((CallableStatement)statement).setClob(parameterName,reader);
    }
    public void setBlob(String parameterName,java.io.InputStream inputStream)throws SQLException{
        ((CallableStatement)statement).setBlob(parameterName,inputStream);
    }
    public void setNClob(String parameterName,java.io.Reader reader)throws SQLException{
        ((CallableStatement)statement).setNClob(parameterName,reader);
    }
    /**
     * The typed getObject forms ask the driver to convert the out value to the given class; with
     * the raw Class parameter the result is Object, so callers cast it themselves, and a class the
     * driver cannot convert to raises SQLException from the driver.
     */
    public Object getObject(int parameterIndex,Class type)throws SQLException{
        return ((CallableStatement)statement).getObject(parameterIndex,type);
    }
    /**
     * Same as the index form, keyed by parameter name; like every other forwarding method here, it
     * adds no logging or recovery of its own.
     */
    public Object getObject(String parameterName,Class type)throws SQLException{
        return ((CallableStatement)statement).getObject(parameterName,type);
    }
}
