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
    private static Log logger=LogFactory.getLog(cz.sysazo.lib.db.SafeCallableStatement.class);
    
    protected SafeCallableStatement(SafeConnection bc,CallableStatement cs){
        super(bc,cs);
    }
    
    /**
     CallableStatement
     */
    public void registerOutParameter(int parameterIndex,int sqlType)throws SQLException{
        ((CallableStatement)statement).registerOutParameter(parameterIndex,sqlType);
    }
    public void registerOutParameter(int parameterIndex,int sqlType,int scale)throws SQLException{
        ((CallableStatement)statement).registerOutParameter(parameterIndex,sqlType,scale);
    }
    public void registerOutParameter(int paramIndex,int sqlType,String typeName)throws SQLException{
        ((CallableStatement)statement).registerOutParameter(paramIndex,sqlType,typeName);
    }
    public boolean wasNull()throws SQLException{
        return ((CallableStatement)statement).wasNull();
    }
    public String getString(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getString(parameterIndex);
    }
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
    public BigDecimal getBigDecimal(int parameterIndex,int scale)throws SQLException{
        RuntimeException ex = new RuntimeException("tato metoda se nesmi pouzivat");
        logger.error("vyjimka",ex);
        throw ex;
    }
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
    public Object getObject(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getObject(parameterIndex);
    }
    public BigDecimal getBigDecimal(int parameterIndex)throws SQLException{
        return ((CallableStatement)statement).getBigDecimal(parameterIndex);
    }
    public Object getObject(int i,java.util.Map map)throws SQLException{
        return ((CallableStatement)statement).getObject(i,map);
    }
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
    public java.sql.Date getDate(int parameterIndex,Calendar cal)throws SQLException{
        return ((CallableStatement)statement).getDate(parameterIndex,cal);
    }
    public Time getTime(int parameterIndex,Calendar cal)throws SQLException{
        return ((CallableStatement)statement).getTime(parameterIndex,cal);
    }
    public Timestamp getTimestamp(int parameterIndex,Calendar cal)throws SQLException{
        return ((CallableStatement)statement).getTimestamp(parameterIndex,cal);
    }
}
