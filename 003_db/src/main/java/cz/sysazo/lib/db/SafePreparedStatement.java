/*
 * Forwards every PreparedStatement call to the statement held in the inherited statement field,
 * casting it to PreparedStatement on each call. Parameter setters, execution and metadata calls
 * pass their arguments and return values through unchanged, and any SQLException from the driver
 * propagates. executeQuery is the only method here that does not return the driver's object
 * directly: it passes the ResultSet through the inherited obal first. The class is package-private
 * and its constructor protected, so instances are created from within cz.sysazo.lib.db.
 */
package cz.sysazo.lib.db;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/** obal PreparedStatementu, ktery predava volani puvodnimu statementu */
class SafePreparedStatement extends SafeStatement implements PreparedStatement{
    
    /**
     * The connection wrapper and the driver statement are handed to SafeStatement. Every method
     * below casts the inherited statement field to PreparedStatement, so the object passed here
     * must be the statement they all operate on.
     */
    protected SafePreparedStatement(SafeConnection bc,PreparedStatement ps){
        super(bc,ps);
    }
    
    /**
     PreparedStatement
     */
    public ResultSet executeQuery()throws SQLException{
        // The result set goes through obal, so callers receive whatever obal produces rather than
        // the driver's own ResultSet.
        return obal(((PreparedStatement)statement).executeQuery());
    }
    /**
     * The update count comes straight from the driver: the number of rows affected, or 0 for
     * statements that return nothing (JDBC).
     */
    public int executeUpdate()throws SQLException{
        return ((PreparedStatement)statement).executeUpdate();
    }
    /**
     * Parameter indexes are 1-based as in JDBC, and sqlType is a java.sql.Types constant. A bound
     * value stays in place until clearParameters runs or the same index is set again.
     */
    public void setNull(int parameterIndex,int sqlType)throws SQLException{
        ((PreparedStatement)statement).setNull(parameterIndex,sqlType);
    }
    public void setBoolean(int parameterIndex,boolean x)throws SQLException{
        ((PreparedStatement)statement).setBoolean(parameterIndex,x);
    }
    public void setByte(int parameterIndex,byte x)throws SQLException{
        ((PreparedStatement)statement).setByte(parameterIndex,x);
    }
    public void setShort(int parameterIndex,short x)throws SQLException{
        ((PreparedStatement)statement).setShort(parameterIndex,x);
    }
    public void setInt(int parameterIndex,int x)throws SQLException{
        ((PreparedStatement)statement).setInt(parameterIndex,x);
    }
    public void setLong(int parameterIndex,long x)throws SQLException{
        ((PreparedStatement)statement).setLong(parameterIndex,x);
    }
    public void setFloat(int parameterIndex,float x)throws SQLException{
        ((PreparedStatement)statement).setFloat(parameterIndex,x);
    }
    public void setDouble(int parameterIndex,double x)throws SQLException{
        ((PreparedStatement)statement).setDouble(parameterIndex,x);
    }
    /**
     * A null argument is passed to the driver as-is; under JDBC a null object here is sent as SQL
     * NULL.
     */
    public void setBigDecimal(int parameterIndex,BigDecimal x)throws SQLException{
        ((PreparedStatement)statement).setBigDecimal(parameterIndex,x);
    }
    public void setString(int parameterIndex,String x)throws SQLException{
        ((PreparedStatement)statement).setString(parameterIndex,x);
    }
    public void setBytes(int parameterIndex,byte[] x)throws SQLException{
        ((PreparedStatement)statement).setBytes(parameterIndex,x);
    }
    /**
     * This takes java.sql.Date, as imported, not java.util.Date. Without a Calendar the driver
     * uses the JVM default time zone.
     */
    public void setDate(int parameterIndex,Date x)throws SQLException{
        ((PreparedStatement)statement).setDate(parameterIndex,x);
    }
    public void setTime(int parameterIndex,Time x)throws SQLException{
        ((PreparedStatement)statement).setTime(parameterIndex,x);
    }
    public void setTimestamp(int parameterIndex,Timestamp x)throws SQLException{
        ((PreparedStatement)statement).setTimestamp(parameterIndex,x);
    }
    /**
     * The int-length stream overloads come from the original JDBC interface. The long-length and
     * no-length variants further down are the JDBC 4.0 forms, and each is forwarded separately
     * because each is a distinct interface method.
     */
    public void setAsciiStream(int parameterIndex,InputStream x,int length)throws SQLException{
        ((PreparedStatement)statement).setAsciiStream(parameterIndex,x,length);
    }
    public void setUnicodeStream(int parameterIndex,InputStream x,int length)throws SQLException{
        ((PreparedStatement)statement).setUnicodeStream(parameterIndex,x,length);
    }
    public void setBinaryStream(int parameterIndex,InputStream x,int length)throws SQLException{
        ((PreparedStatement)statement).setBinaryStream(parameterIndex,x,length);
    }
    /**
     * Clears the values bound on the wrapped statement. Values otherwise stay bound across
     * executions, so a statement reused without clearing keeps its old parameters.
     */
    public void clearParameters()throws SQLException{
        ((PreparedStatement)statement).clearParameters();
    }
    /**
     * targetSqlType is a java.sql.Types constant that tells the driver how to convert x.
     */
    public void setObject(int parameterIndex,Object x,int targetSqlType)throws SQLException{
        ((PreparedStatement)statement).setObject(parameterIndex,x,targetSqlType);
    }
    public void setObject(int parameterIndex,Object x)throws SQLException{
        ((PreparedStatement)statement).setObject(parameterIndex,x);
    }
    /**
     * Returns true when the first result is a ResultSet. Unlike executeQuery, nothing passes
     * through obal here.
     */
    public boolean execute()throws SQLException{
        return ((PreparedStatement)statement).execute();
    }
    /**
     * The current parameter set is added to the batch of the wrapped statement, so the batch must
     * later be executed on that same statement.
     */
    public void addBatch()throws SQLException{
        ((PreparedStatement)statement).addBatch();
    }
    public void setCharacterStream(int parameterIndex,Reader reader,int length)throws SQLException{
        ((PreparedStatement)statement).setCharacterStream(parameterIndex,reader,length);
    }
    public void setRef(int parameterIndex,Ref x)throws SQLException{
        ((PreparedStatement)statement).setRef(parameterIndex,x);
    }
    public void setBlob(int parameterIndex,Blob x)throws SQLException{
        ((PreparedStatement)statement).setBlob(parameterIndex,x);
    }
    public void setClob(int parameterIndex,Clob x)throws SQLException{
        ((PreparedStatement)statement).setClob(parameterIndex,x);
    }
    public void setArray(int parameterIndex,Array x)throws SQLException{
        ((PreparedStatement)statement).setArray(parameterIndex,x);
    }
    /**
     * Result-set metadata comes directly from the driver without wrapping, and under JDBC it may
     * be null when the driver cannot describe the result before execution.
     */
    public ResultSetMetaData getMetaData()throws SQLException{
        return ((PreparedStatement)statement).getMetaData();
    }
    /**
     * The Calendar supplies the time zone the driver uses to build the value, in place of the JVM
     * default.
     */
    public void setDate(int parameterIndex,Date x,Calendar cal)throws SQLException{
        ((PreparedStatement)statement).setDate(parameterIndex,x,cal);
    }
    public void setTime(int parameterIndex,Time x,Calendar cal)throws SQLException{
        ((PreparedStatement)statement).setTime(parameterIndex,x,cal);
    }
    public void setTimestamp(int parameterIndex,Timestamp x,Calendar cal)throws SQLException{
        ((PreparedStatement)statement).setTimestamp(parameterIndex,x,cal);
    }
    /**
     * typeName is needed for user-defined and REF parameters; for other types drivers may ignore
     * it (JDBC).
     */
    public void setNull(int parameterIndex,int sqlType,String typeName)throws SQLException{
        ((PreparedStatement)statement).setNull(parameterIndex,sqlType,typeName);
    }
    public void setURL(int parameterIndex,URL x)throws SQLException{
        ((PreparedStatement)statement).setURL(parameterIndex,x);
    }
    /**
     * Parameter metadata is returned from the driver without wrapping.
     */
    public ParameterMetaData getParameterMetaData()throws SQLException{
        return ((PreparedStatement)statement).getParameterMetaData();
    }
    public void setRowId(int parameterIndex,RowId x)throws SQLException{
        ((PreparedStatement)statement).setRowId(parameterIndex,x);
    }
    /**
     * The N-prefixed setters bind values in the national character set.
     */
    public void setNString(int parameterIndex,String value)throws SQLException{
        ((PreparedStatement)statement).setNString(parameterIndex,value);
    }
    public void setNCharacterStream(int parameterIndex,Reader value,long length)throws SQLException{
        ((PreparedStatement)statement).setNCharacterStream(parameterIndex,value,length);
    }
    public void setNClob(int parameterIndex,NClob value)throws SQLException{
        ((PreparedStatement)statement).setNClob(parameterIndex,value);
    }
    public void setClob(int parameterIndex,Reader reader,long length)throws SQLException{
        ((PreparedStatement)statement).setClob(parameterIndex,reader,length);
    }
    public void setBlob(int parameterIndex,InputStream inputStream,long length)throws SQLException{
        ((PreparedStatement)statement).setBlob(parameterIndex,inputStream,length);
    }
    public void setNClob(int parameterIndex,Reader reader,long length)throws SQLException{
        ((PreparedStatement)statement).setNClob(parameterIndex,reader,length);
    }
    public void setSQLXML(int parameterIndex,SQLXML xmlObject)throws SQLException{
        ((PreparedStatement)statement).setSQLXML(parameterIndex,xmlObject);
    }
    /**
     * scaleOrLength is the number of digits after the decimal point for DECIMAL and NUMERIC
     * targets, or the data length for stream and reader values (JDBC).
     */
    public void setObject(int parameterIndex,Object x,int targetSqlType,int scaleOrLength)throws SQLException{
        ((PreparedStatement)statement).setObject(parameterIndex,x,targetSqlType,scaleOrLength);
    }
    public void setAsciiStream(int parameterIndex,InputStream x,long length)throws SQLException{
        ((PreparedStatement)statement).setAsciiStream(parameterIndex,x,length);
    }
    public void setBinaryStream(int parameterIndex,InputStream x,long length)throws SQLException{
        ((PreparedStatement)statement).setBinaryStream(parameterIndex,x,length);
    }
    public void setCharacterStream(int parameterIndex,Reader reader,long length)throws SQLException{
        ((PreparedStatement)statement).setCharacterStream(parameterIndex,reader,length);
    }
    /**
     * The forms without a length leave it to the driver to read the stream to its end.
     */
    public void setAsciiStream(int parameterIndex,InputStream x)throws SQLException{
        ((PreparedStatement)statement).setAsciiStream(parameterIndex,x);
    }
    public void setBinaryStream(int parameterIndex,InputStream x)throws SQLException{
        ((PreparedStatement)statement).setBinaryStream(parameterIndex,x);
    }
    public void setCharacterStream(int parameterIndex,Reader reader)throws SQLException{
        ((PreparedStatement)statement).setCharacterStream(parameterIndex,reader);
    }
    public void setNCharacterStream(int parameterIndex,Reader value)throws SQLException{
        ((PreparedStatement)statement).setNCharacterStream(parameterIndex,value);
    }
    public void setClob(int parameterIndex,Reader reader)throws SQLException{
        ((PreparedStatement)statement).setClob(parameterIndex,reader);
    }
    public void setBlob(int parameterIndex,InputStream inputStream)throws SQLException{
        ((PreparedStatement)statement).setBlob(parameterIndex,inputStream);
    }
    public void setNClob(int parameterIndex,Reader reader)throws SQLException{
        ((PreparedStatement)statement).setNClob(parameterIndex,reader);
    }
}
