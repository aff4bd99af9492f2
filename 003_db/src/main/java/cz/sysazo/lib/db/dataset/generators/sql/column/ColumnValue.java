/*
 * Adds a value to a column name and formats that value as SQL text according to a conversion type.
 */
package cz.sysazo.lib.db.dataset.generators.sql.column;

import cz.sysazo.lib.obecne.debug.Assert;

public class ColumnValue extends Column {

    public static final int STRING = 0;
    public static final int TEXT = 1;

    protected Object oValue;
    protected int nConversionType;


    public ColumnValue( String sColumn, Object oValue, int nConversionType ) {
        super(sColumn);
        this.oValue = oValue;
        this.nConversionType = nConversionType;
    }


    /**
     * STRING writes toString() unchanged. TEXT wraps the value in single quotes, so it's becomes
     * 'it''s'. Any other type reaches the failed assertion, and null is returned after it.
     */
    public String getValue() {
        switch( nConversionType ) {
            case STRING:
                return oValue.toString();

            case TEXT:
                return new StringBuffer("'").append(quoteText(oValue.toString())).append("'").toString();
        }
        Assert.Assert(false);
        return null;
    }


    /**
     * Doubles each single quote, which is the SQL escape inside a quoted literal.
     */
    private static String quoteText( String sText ) {
        StringBuffer quoted = new StringBuffer(sText.length());
        for( int nChar = 0; nChar < sText.length(); nChar++ ) {
            char c = sText.charAt(nChar);
            if( c == '\'' ) {
                quoted.append('\'');
            }
            quoted.append(c);
        }
        return quoted.toString();
    }

}
