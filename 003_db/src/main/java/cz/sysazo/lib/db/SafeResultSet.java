/*
 * Wraps a JDBC ResultSet and forwards every ResultSet method to it unchanged, adding three
 * readers: getCalendar, getBlobBajty and getClobString return a whole timestamp, BLOB or CLOB
 * column as a Calendar, byte array or String, and null for SQL NULL. Beyond the wrapped set and
 * the SafeStatement that created it, the wrapper keeps no state. getStatement returns that
 * SafeStatement, so code going back from a result set stays within the wrapper classes. Cursor
 * position, warnings, pending updates and closed state all live in the wrapped set, so the usual
 * JDBC order applies: next before reading, a getter before wasNull, close when done.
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
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/** obal ResultSetu vraceny SafeStatementem; predava volani puvodnimu ResultSetu
 a pridava cteni kalendare, blobu a clobu (InterfaceResultSet) */
class SafeResultSet implements InterfaceResultSet{
    /** obalovany result set */
    protected ResultSet resultSet;
    /** statement, ktery result set vratil */
    protected SafeStatement statement;
    
    /**
     * Neither argument is checked; with a null rs every forwarding method throws
     * NullPointerException.
     */
    protected SafeResultSet(SafeStatement st,ResultSet rs){
        statement=st;
        resultSet=rs;
    }
    
    /**
     InterfaceResultSet
     */
    public Calendar getCalendar(String columnName)throws SQLException{
        // Reads through the wrapped set's getTimestamp, so wasNull afterwards reports on this
        // column just as after a direct getter.
        Timestamp t=resultSet.getTimestamp(columnName);
        if(t==null){
            return null;
        }
        // A new Calendar on each call, in the default time zone and locale, set to the timestamp's
        // instant; setTime keeps only milliseconds, so finer nanoseconds of the Timestamp are
        // dropped.
        Calendar cal=Calendar.getInstance();
        cal.setTime(t);
        return cal;
    }
    public byte[] getBlobBajty(String columnName)throws SQLException{
        // SQL NULL comes back as null rather than as an empty array.
        Blob blob=resultSet.getBlob(columnName);
        if(blob==null){
            return null;
        }
        // Blob positions start at 1, so getBytes(1, length) copies the whole value into one array
        // held in memory.
        return blob.getBytes(1,(int)blob.length());
    }
    public String getClobString(String columnName)throws SQLException{
        // A NULL CLOB gives null, not an empty string.
        Clob clob=resultSet.getClob(columnName);
        if(clob==null){
            return null;
        }
        // getSubString is also one-based and returns the whole text at once; getCharacterStream
        // further down forwards a reader instead.
        return clob.getSubString(1,(int)clob.length());
    }
    
    /**
     ResultSet
     */
    public boolean next()throws SQLException{
        // Moves the wrapped cursor; every getter reads from the row it lands on, and it returns
        // false once past the last row.
        return resultSet.next();
    }
    public void close()throws SQLException{
        // Closes only the wrapped ResultSet; the SafeStatement kept in statement stays open.
        resultSet.close();
    }
    public boolean wasNull()throws SQLException{
        // Answers for the last column read on the wrapped set, including reads made inside
        // getCalendar, getBlobBajty and getClobString.
        return resultSet.wasNull();
    }
    /**
     * Getters from here forward by one-based column index, and the label versions below by column
     * label; primitive getters give 0 or false for SQL NULL, so only wasNull tells the two apart.
     */
    public String getString(int columnIndex)throws SQLException{
        return resultSet.getString(columnIndex);
    }
    public boolean getBoolean(int columnIndex)throws SQLException{
        return resultSet.getBoolean(columnIndex);
    }
    public byte getByte(int columnIndex)throws SQLException{
        return resultSet.getByte(columnIndex);
    }
    public short getShort(int columnIndex)throws SQLException{
        return resultSet.getShort(columnIndex);
    }
    public int getInt(int columnIndex)throws SQLException{
        return resultSet.getInt(columnIndex);
    }
    public long getLong(int columnIndex)throws SQLException{
        return resultSet.getLong(columnIndex);
    }
    public float getFloat(int columnIndex)throws SQLException{
        return resultSet.getFloat(columnIndex);
    }
    public double getDouble(int columnIndex)throws SQLException{
        return resultSet.getDouble(columnIndex);
    }
    /**
     * Deprecated in java.sql.ResultSet; the scale is passed through as given, and the scale-less
     * form is forwarded further down.
     */
    public BigDecimal getBigDecimal(int columnIndex,int scale)throws SQLException{
        return resultSet.getBigDecimal(columnIndex,scale);
    }
    public byte[] getBytes(int columnIndex)throws SQLException{
        return resultSet.getBytes(columnIndex);
    }
    /**
     * Date here is java.sql.Date, as imported, not java.util.Date.
     */
    public Date getDate(int columnIndex)throws SQLException{
        return resultSet.getDate(columnIndex);
    }
    public Time getTime(int columnIndex)throws SQLException{
        return resultSet.getTime(columnIndex);
    }
    public Timestamp getTimestamp(int columnIndex)throws SQLException{
        return resultSet.getTimestamp(columnIndex);
    }
    public InputStream getAsciiStream(int columnIndex)throws SQLException{
        return resultSet.getAsciiStream(columnIndex);
    }
    /**
     * getUnicodeStream is deprecated in java.sql.ResultSet and is forwarded as is.
     */
    public InputStream getUnicodeStream(int columnIndex)throws SQLException{
        return resultSet.getUnicodeStream(columnIndex);
    }
    /**
     * Streams belong to the wrapped set, and under JDBC the next getter call or cursor move closes
     * them, so they must be read first.
     */
    public InputStream getBinaryStream(int columnIndex)throws SQLException{
        return resultSet.getBinaryStream(columnIndex);
    }
    /**
     * Labels are the SQL AS alias or else the column name; JDBC matches them case-insensitively,
     * and with duplicate labels the first matching column is used.
     */
    public String getString(String columnLabel)throws SQLException{
        return resultSet.getString(columnLabel);
    }
    public boolean getBoolean(String columnLabel)throws SQLException{
        return resultSet.getBoolean(columnLabel);
    }
    public byte getByte(String columnLabel)throws SQLException{
        return resultSet.getByte(columnLabel);
    }
    public short getShort(String columnLabel)throws SQLException{
        return resultSet.getShort(columnLabel);
    }
    public int getInt(String columnLabel)throws SQLException{
        return resultSet.getInt(columnLabel);
    }
    public long getLong(String columnLabel)throws SQLException{
        return resultSet.getLong(columnLabel);
    }
    public float getFloat(String columnLabel)throws SQLException{
        return resultSet.getFloat(columnLabel);
    }
    public double getDouble(String columnLabel)throws SQLException{
        return resultSet.getDouble(columnLabel);
    }
    public BigDecimal getBigDecimal(String columnLabel,int scale)throws SQLException{
        return resultSet.getBigDecimal(columnLabel,scale);
    }
    public byte[] getBytes(String columnLabel)throws SQLException{
        return resultSet.getBytes(columnLabel);
    }
    public Date getDate(String columnLabel)throws SQLException{
        return resultSet.getDate(columnLabel);
    }
    public Time getTime(String columnLabel)throws SQLException{
        return resultSet.getTime(columnLabel);
    }
    public Timestamp getTimestamp(String columnLabel)throws SQLException{
        return resultSet.getTimestamp(columnLabel);
    }
    public InputStream getAsciiStream(String columnLabel)throws SQLException{
        return resultSet.getAsciiStream(columnLabel);
    }
    public InputStream getUnicodeStream(String columnLabel)throws SQLException{
        return resultSet.getUnicodeStream(columnLabel);
    }
    public InputStream getBinaryStream(String columnLabel)throws SQLException{
        return resultSet.getBinaryStream(columnLabel);
    }
    /**
     * Warnings come only from the wrapped set; warnings held by the SafeStatement are not merged
     * in.
     */
    public SQLWarning getWarnings()throws SQLException{
        return resultSet.getWarnings();
    }
    public void clearWarnings()throws SQLException{
        resultSet.clearWarnings();
    }
    public String getCursorName()throws SQLException{
        return resultSet.getCursorName();
    }
    public ResultSetMetaData getMetaData()throws SQLException{
        return resultSet.getMetaData();
    }
    public Object getObject(int columnIndex)throws SQLException{
        return resultSet.getObject(columnIndex);
    }
    public Object getObject(String columnLabel)throws SQLException{
        return resultSet.getObject(columnLabel);
    }
    /**
     * Gives the one-based index for a label, so index and label getters can be mixed on one row.
     */
    public int findColumn(String columnLabel)throws SQLException{
        return resultSet.findColumn(columnLabel);
    }
    public Reader getCharacterStream(int columnIndex)throws SQLException{
        return resultSet.getCharacterStream(columnIndex);
    }
    public Reader getCharacterStream(String columnLabel)throws SQLException{
        return resultSet.getCharacterStream(columnLabel);
    }
    /**
     * Without a scale argument the value keeps the precision the driver returns.
     */
    public BigDecimal getBigDecimal(int columnIndex)throws SQLException{
        return resultSet.getBigDecimal(columnIndex);
    }
    public BigDecimal getBigDecimal(String columnLabel)throws SQLException{
        return resultSet.getBigDecimal(columnLabel);
    }
    /**
     * JDBC makes isBeforeFirst optional for TYPE_FORWARD_ONLY sets, so on such a wrapped set the
     * driver may throw SQLFeatureNotSupportedException.
     */
    public boolean isBeforeFirst()throws SQLException{
        return resultSet.isBeforeFirst();
    }
    public boolean isAfterLast()throws SQLException{
        return resultSet.isAfterLast();
    }
    public boolean isFirst()throws SQLException{
        return resultSet.isFirst();
    }
    public boolean isLast()throws SQLException{
        return resultSet.isLast();
    }
    /**
     * beforeFirst through previous move the cursor freely and need a scrollable wrapped set; a
     * TYPE_FORWARD_ONLY set throws SQLException.
     */
    public void beforeFirst()throws SQLException{
        resultSet.beforeFirst();
    }
    public void afterLast()throws SQLException{
        resultSet.afterLast();
    }
    public boolean first()throws SQLException{
        return resultSet.first();
    }
    public boolean last()throws SQLException{
        return resultSet.last();
    }
    /**
     * Row numbers start at 1; 0 means there is no current row, before the first or after the last.
     */
    public int getRow()throws SQLException{
        return resultSet.getRow();
    }
    /**
     * absolute(1) is the first row, absolute(-1) the last and absolute(0) before the first;
     * relative(0) leaves the cursor where it is.
     */
    public boolean absolute(int row)throws SQLException{
        return resultSet.absolute(row);
    }
    public boolean relative(int rows)throws SQLException{
        return resultSet.relative(rows);
    }
    public boolean previous()throws SQLException{
        return resultSet.previous();
    }
    public void setFetchDirection(int direction)throws SQLException{
        resultSet.setFetchDirection(direction);
    }
    public int getFetchDirection()throws SQLException{
        return resultSet.getFetchDirection();
    }
    /**
     * Fetch direction and size are hints to the driver and change no result.
     */
    public void setFetchSize(int rows)throws SQLException{
        resultSet.setFetchSize(rows);
    }
    public int getFetchSize()throws SQLException{
        return resultSet.getFetchSize();
    }
    /**
     * Type and concurrency describe how the wrapped set was created; the update methods below need
     * getConcurrency to be CONCUR_UPDATABLE.
     */
    public int getType()throws SQLException{
        return resultSet.getType();
    }
    public int getConcurrency()throws SQLException{
        return resultSet.getConcurrency();
    }
    /**
     * Whether these ever return true depends on the driver detecting such changes.
     */
    public boolean rowUpdated()throws SQLException{
        return resultSet.rowUpdated();
    }
    public boolean rowInserted()throws SQLException{
        return resultSet.rowInserted();
    }
    public boolean rowDeleted()throws SQLException{
        return resultSet.rowDeleted();
    }
    /**
     * Update methods change the current row only in the wrapped set's buffer; nothing reaches the
     * database until updateRow, or insertRow while on the insert row.
     */
    public void updateNull(int columnIndex)throws SQLException{
        resultSet.updateNull(columnIndex);
    }
    public void updateBoolean(int columnIndex,boolean x)throws SQLException{
        resultSet.updateBoolean(columnIndex,x);
    }
    public void updateByte(int columnIndex,byte x)throws SQLException{
        resultSet.updateByte(columnIndex,x);
    }
    public void updateShort(int columnIndex,short x)throws SQLException{
        resultSet.updateShort(columnIndex,x);
    }
    public void updateInt(int columnIndex,int x)throws SQLException{
        resultSet.updateInt(columnIndex,x);
    }
    public void updateLong(int columnIndex,long x)throws SQLException{
        resultSet.updateLong(columnIndex,x);
    }
    public void updateFloat(int columnIndex,float x)throws SQLException{
        resultSet.updateFloat(columnIndex,x);
    }
    public void updateDouble(int columnIndex,double x)throws SQLException{
        resultSet.updateDouble(columnIndex,x);
    }
    public void updateBigDecimal(int columnIndex,BigDecimal x)throws SQLException{
        resultSet.updateBigDecimal(columnIndex,x);
    }
    public void updateString(int columnIndex,String x)throws SQLException{
        resultSet.updateString(columnIndex,x);
    }
    public void updateBytes(int columnIndex,byte[] x)throws SQLException{
        resultSet.updateBytes(columnIndex,x);
    }
    public void updateDate(int columnIndex,Date x)throws SQLException{
        resultSet.updateDate(columnIndex,x);
    }
    public void updateTime(int columnIndex,Time x)throws SQLException{
        resultSet.updateTime(columnIndex,x);
    }
    public void updateTimestamp(int columnIndex,Timestamp x)throws SQLException{
        resultSet.updateTimestamp(columnIndex,x);
    }
    public void updateAsciiStream(int columnIndex,InputStream x,int length)throws SQLException{
        resultSet.updateAsciiStream(columnIndex,x,length);
    }
    public void updateBinaryStream(int columnIndex,InputStream x,int length)throws SQLException{
        resultSet.updateBinaryStream(columnIndex,x,length);
    }
    public void updateCharacterStream(int columnIndex,Reader x,int length)throws SQLException{
        resultSet.updateCharacterStream(columnIndex,x,length);
    }
    /**
     * For DECIMAL and NUMERIC targets scaleOrLength is the digits after the point; for stream and
     * reader values it is their length.
     */
    public void updateObject(int columnIndex,Object x,int scaleOrLength)throws SQLException{
        resultSet.updateObject(columnIndex,x,scaleOrLength);
    }
    public void updateObject(int columnIndex,Object x)throws SQLException{
        resultSet.updateObject(columnIndex,x);
    }
    /**
     * The same updates by column label, under the same label rules as the label getters.
     */
    public void updateNull(String columnLabel)throws SQLException{
        resultSet.updateNull(columnLabel);
    }
    public void updateBoolean(String columnLabel,boolean x)throws SQLException{
        resultSet.updateBoolean(columnLabel,x);
    }
    public void updateByte(String columnLabel,byte x)throws SQLException{
        resultSet.updateByte(columnLabel,x);
    }
    public void updateShort(String columnLabel,short x)throws SQLException{
        resultSet.updateShort(columnLabel,x);
    }
    public void updateInt(String columnLabel,int x)throws SQLException{
        resultSet.updateInt(columnLabel,x);
    }
    public void updateLong(String columnLabel,long x)throws SQLException{
        resultSet.updateLong(columnLabel,x);
    }
    public void updateFloat(String columnLabel,float x)throws SQLException{
        resultSet.updateFloat(columnLabel,x);
    }
    public void updateDouble(String columnLabel,double x)throws SQLException{
        resultSet.updateDouble(columnLabel,x);
    }
    public void updateBigDecimal(String columnLabel,BigDecimal x)throws SQLException{
        resultSet.updateBigDecimal(columnLabel,x);
    }
    public void updateString(String columnLabel,String x)throws SQLException{
        resultSet.updateString(columnLabel,x);
    }
    public void updateBytes(String columnLabel,byte[] x)throws SQLException{
        resultSet.updateBytes(columnLabel,x);
    }
    public void updateDate(String columnLabel,Date x)throws SQLException{
        resultSet.updateDate(columnLabel,x);
    }
    public void updateTime(String columnLabel,Time x)throws SQLException{
        resultSet.updateTime(columnLabel,x);
    }
    public void updateTimestamp(String columnLabel,Timestamp x)throws SQLException{
        resultSet.updateTimestamp(columnLabel,x);
    }
    public void updateAsciiStream(String columnLabel,InputStream x,int length)throws SQLException{
        resultSet.updateAsciiStream(columnLabel,x,length);
    }
    public void updateBinaryStream(String columnLabel,InputStream x,int length)throws SQLException{
        resultSet.updateBinaryStream(columnLabel,x,length);
    }
    public void updateCharacterStream(String columnLabel,Reader reader,int length)throws SQLException{
        resultSet.updateCharacterStream(columnLabel,reader,length);
    }
    public void updateObject(String columnLabel,Object x,int scaleOrLength)throws SQLException{
        resultSet.updateObject(columnLabel,x,scaleOrLength);
    }
    public void updateObject(String columnLabel,Object x)throws SQLException{
        resultSet.updateObject(columnLabel,x);
    }
    /**
     * Insert order: moveToInsertRow, update methods for the columns, insertRow, then
     * moveToCurrentRow to go back to the row the cursor was on before.
     */
    public void insertRow()throws SQLException{
        resultSet.insertRow();
    }
    public void updateRow()throws SQLException{
        resultSet.updateRow();
    }
    /**
     * deleteRow removes the current row from the database at once, with no updateRow needed.
     */
    public void deleteRow()throws SQLException{
        resultSet.deleteRow();
    }
    /**
     * refreshRow rereads the row from the database and loses updates not yet sent;
     * cancelRowUpdates drops them without rereading.
     */
    public void refreshRow()throws SQLException{
        resultSet.refreshRow();
    }
    public void cancelRowUpdates()throws SQLException{
        resultSet.cancelRowUpdates();
    }
    public void moveToInsertRow()throws SQLException{
        resultSet.moveToInsertRow();
    }
    public void moveToCurrentRow()throws SQLException{
        resultSet.moveToCurrentRow();
    }
    /**
     * Returns the stored SafeStatement, not the wrapped set's own statement; it is whatever the
     * constructor received, null included.
     */
    public Statement getStatement()throws SQLException{
        return statement;
    }
    /**
     * Map and Class are raw types here; the map from SQL type names to Java classes is forwarded
     * unchecked.
     */
    public Object getObject(int columnIndex,Map map)throws SQLException{
        return resultSet.getObject(columnIndex,map);
    }
    public Ref getRef(int columnIndex)throws SQLException{
        return resultSet.getRef(columnIndex);
    }
    /**
     * Unlike getBlobBajty and getClobString, these return the LOB objects themselves, whose
     * content is read later through them.
     */
    public Blob getBlob(int columnIndex)throws SQLException{
        return resultSet.getBlob(columnIndex);
    }
    public Clob getClob(int columnIndex)throws SQLException{
        return resultSet.getClob(columnIndex);
    }
    public Array getArray(int columnIndex)throws SQLException{
        return resultSet.getArray(columnIndex);
    }
    public Object getObject(String columnLabel,Map map)throws SQLException{
        return resultSet.getObject(columnLabel,map);
    }
    public Ref getRef(String columnLabel)throws SQLException{
        return resultSet.getRef(columnLabel);
    }
    public Blob getBlob(String columnLabel)throws SQLException{
        return resultSet.getBlob(columnLabel);
    }
    public Clob getClob(String columnLabel)throws SQLException{
        return resultSet.getClob(columnLabel);
    }
    public Array getArray(String columnLabel)throws SQLException{
        return resultSet.getArray(columnLabel);
    }
    /**
     * The Calendar supplies the time zone the driver uses to build the value when the database
     * stores none.
     */
    public Date getDate(int columnIndex,Calendar cal)throws SQLException{
        return resultSet.getDate(columnIndex,cal);
    }
    public Date getDate(String columnLabel,Calendar cal)throws SQLException{
        return resultSet.getDate(columnLabel,cal);
    }
    public Time getTime(int columnIndex,Calendar cal)throws SQLException{
        return resultSet.getTime(columnIndex,cal);
    }
    public Time getTime(String columnLabel,Calendar cal)throws SQLException{
        return resultSet.getTime(columnLabel,cal);
    }
    public Timestamp getTimestamp(int columnIndex,Calendar cal)throws SQLException{
        return resultSet.getTimestamp(columnIndex,cal);
    }
    public Timestamp getTimestamp(String columnLabel,Calendar cal)throws SQLException{
        return resultSet.getTimestamp(columnLabel,cal);
    }
    public URL getURL(int columnIndex)throws SQLException{
        return resultSet.getURL(columnIndex);
    }
    public URL getURL(String columnLabel)throws SQLException{
        return resultSet.getURL(columnLabel);
    }
    public void updateRef(int columnIndex,Ref x)throws SQLException{
        resultSet.updateRef(columnIndex,x);
    }
    public void updateRef(String columnLabel,Ref x)throws SQLException{
        resultSet.updateRef(columnLabel,x);
    }
    public void updateBlob(int columnIndex,Blob x)throws SQLException{
        resultSet.updateBlob(columnIndex,x);
    }
    public void updateBlob(String columnLabel,Blob x)throws SQLException{
        resultSet.updateBlob(columnLabel,x);
    }
    public void updateClob(int columnIndex,Clob x)throws SQLException{
        resultSet.updateClob(columnIndex,x);
    }
    public void updateClob(String columnLabel,Clob x)throws SQLException{
        resultSet.updateClob(columnLabel,x);
    }
    public void updateArray(int columnIndex,Array x)throws SQLException{
        resultSet.updateArray(columnIndex,x);
    }
    public void updateArray(String columnLabel,Array x)throws SQLException{
        resultSet.updateArray(columnLabel,x);
    }
    /**
     * RowId, NClob, SQLXML and national-character methods are forwarded like the older ones, so
     * support depends on the driver.
     */
    public RowId getRowId(int columnIndex)throws SQLException{
        return resultSet.getRowId(columnIndex);
    }
    public RowId getRowId(String columnLabel)throws SQLException{
        return resultSet.getRowId(columnLabel);
    }
    public void updateRowId(int columnIndex,RowId x)throws SQLException{
        resultSet.updateRowId(columnIndex,x);
    }
    public void updateRowId(String columnLabel,RowId x)throws SQLException{
        resultSet.updateRowId(columnLabel,x);
    }
    public int getHoldability()throws SQLException{
        return resultSet.getHoldability();
    }
    /**
     * Reports the wrapped set, so it turns true after close above.
     */
    public boolean isClosed()throws SQLException{
        return resultSet.isClosed();
    }
    public void updateNString(int columnIndex,String nString)throws SQLException{
        resultSet.updateNString(columnIndex,nString);
    }
    public void updateNString(String columnLabel,String nString)throws SQLException{
        resultSet.updateNString(columnLabel,nString);
    }
    public void updateNClob(int columnIndex,NClob nClob)throws SQLException{
        resultSet.updateNClob(columnIndex,nClob);
    }
    public void updateNClob(String columnLabel,NClob nClob)throws SQLException{
        resultSet.updateNClob(columnLabel,nClob);
    }
    public NClob getNClob(int columnIndex)throws SQLException{
        return resultSet.getNClob(columnIndex);
    }
    public NClob getNClob(String columnLabel)throws SQLException{
        return resultSet.getNClob(columnLabel);
    }
    public SQLXML getSQLXML(int columnIndex)throws SQLException{
        return resultSet.getSQLXML(columnIndex);
    }
    public SQLXML getSQLXML(String columnLabel)throws SQLException{
        return resultSet.getSQLXML(columnLabel);
    }
    public void updateSQLXML(int columnIndex,SQLXML xmlObject)throws SQLException{
        resultSet.updateSQLXML(columnIndex,xmlObject);
    }
    public void updateSQLXML(String columnLabel,SQLXML xmlObject)throws SQLException{
        resultSet.updateSQLXML(columnLabel,xmlObject);
    }
    public String getNString(int columnIndex)throws SQLException{
        return resultSet.getNString(columnIndex);
    }
    public String getNString(String columnLabel)throws SQLException{
        return resultSet.getNString(columnLabel);
    }
    public Reader getNCharacterStream(int columnIndex)throws SQLException{
        return resultSet.getNCharacterStream(columnIndex);
    }
    public Reader getNCharacterStream(String columnLabel)throws SQLException{
        return resultSet.getNCharacterStream(columnLabel);
    }
    /**
     * Long-length forms take the length as long; the length-less forms further down read the
     * stream until it ends.
     */
    public void updateNCharacterStream(int columnIndex,Reader x,long length)throws SQLException{
        resultSet.updateNCharacterStream(columnIndex,x,length);
    }
    public void updateNCharacterStream(String columnLabel,Reader reader,long length)throws SQLException{
        resultSet.updateNCharacterStream(columnLabel,reader,length);
    }
    public void updateAsciiStream(int columnIndex,InputStream x,long length)throws SQLException{
        resultSet.updateAsciiStream(columnIndex,x,length);
    }
    public void updateBinaryStream(int columnIndex,InputStream x,long length)throws SQLException{
        resultSet.updateBinaryStream(columnIndex,x,length);
    }
    public void updateCharacterStream(int columnIndex,Reader x,long length)throws SQLException{
        resultSet.updateCharacterStream(columnIndex,x,length);
    }
    public void updateAsciiStream(String columnLabel,InputStream x,long length)throws SQLException{
        resultSet.updateAsciiStream(columnLabel,x,length);
    }
    public void updateBinaryStream(String columnLabel,InputStream x,long length)throws SQLException{
        resultSet.updateBinaryStream(columnLabel,x,length);
    }
    public void updateCharacterStream(String columnLabel,Reader reader,long length)throws SQLException{
        resultSet.updateCharacterStream(columnLabel,reader,length);
    }
    public void updateBlob(int columnIndex,InputStream inputStream,long length)throws SQLException{
        resultSet.updateBlob(columnIndex,inputStream,length);
    }
    public void updateBlob(String columnLabel,InputStream inputStream,long length)throws SQLException{
        resultSet.updateBlob(columnLabel,inputStream,length);
    }
    public void updateClob(int columnIndex,Reader reader,long length)throws SQLException{
        resultSet.updateClob(columnIndex,reader,length);
    }
    public void updateClob(String columnLabel,Reader reader,long length)throws SQLException{
        resultSet.updateClob(columnLabel,reader,length);
    }
    public void updateNClob(int columnIndex,Reader reader,long length)throws SQLException{
        resultSet.updateNClob(columnIndex,reader,length);
    }
    public void updateNClob(String columnLabel,Reader reader,long length)throws SQLException{
        resultSet.updateNClob(columnLabel,reader,length);
    }
    public void updateNCharacterStream(int columnIndex,Reader x)throws SQLException{
        resultSet.updateNCharacterStream(columnIndex,x);
    }
    public void updateNCharacterStream(String columnLabel,Reader reader)throws SQLException{
        resultSet.updateNCharacterStream(columnLabel,reader);
    }
    public void updateAsciiStream(int columnIndex,InputStream x)throws SQLException{
        resultSet.updateAsciiStream(columnIndex,x);
    }
    public void updateBinaryStream(int columnIndex,InputStream x)throws SQLException{
        resultSet.updateBinaryStream(columnIndex,x);
    }
    public void updateCharacterStream(int columnIndex,Reader x)throws SQLException{
        resultSet.updateCharacterStream(columnIndex,x);
    }
    public void updateAsciiStream(String columnLabel,InputStream x)throws SQLException{
        resultSet.updateAsciiStream(columnLabel,x);
    }
    public void updateBinaryStream(String columnLabel,InputStream x)throws SQLException{
        resultSet.updateBinaryStream(columnLabel,x);
    }
    public void updateCharacterStream(String columnLabel,Reader reader)throws SQLException{
        resultSet.updateCharacterStream(columnLabel,reader);
    }
    public void updateBlob(int columnIndex,InputStream inputStream)throws SQLException{
        resultSet.updateBlob(columnIndex,inputStream);
    }
    public void updateBlob(String columnLabel,InputStream inputStream)throws SQLException{
        resultSet.updateBlob(columnLabel,inputStream);
    }
    public void updateClob(int columnIndex,Reader reader)throws SQLException{
        resultSet.updateClob(columnIndex,reader);
    }
    public void updateClob(String columnLabel,Reader reader)throws SQLException{
        resultSet.updateClob(columnLabel,reader);
    }
    public void updateNClob(int columnIndex,Reader reader)throws SQLException{
        resultSet.updateNClob(columnIndex,reader);
    }
    public void updateNClob(String columnLabel,Reader reader)throws SQLException{
        resultSet.updateNClob(columnLabel,reader);
    }
    /**
     * Asks the driver to convert the column to the given class; with a raw Class the caller still
     * casts the result.
     */
    public Object getObject(int columnIndex,Class type)throws SQLException{
        return resultSet.getObject(columnIndex,type);
    }
    public Object getObject(String columnLabel,Class type)throws SQLException{
        return resultSet.getObject(columnLabel,type);
    }
    /**
     * Both ask the wrapped set, so they answer about the driver's object, never about this
     * wrapper.
     */
    public Object unwrap(Class iface)throws SQLException{
        return resultSet.unwrap(iface);
    }
    public boolean isWrapperFor(Class iface)throws SQLException{
        return resultSet.isWrapperFor(iface);
    }
}
