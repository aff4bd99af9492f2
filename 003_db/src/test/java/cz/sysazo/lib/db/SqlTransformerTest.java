/*
 * Checks the exact text of SqlTransformer literals, then sends them through a separate in-memory
 * H2 database in Oracle mode to show that stored and queried values come back unchanged. The round
 * trip covers an apostrophe and Czech letters in a string, a number in exponent form, the Calendar
 * and Date date paths, NULL, LIKE and IN.
 */
package cz.sysazo.lib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** literaly ze SqlTransformer projdou H2 (MODE=Oracle) a vrati tytez hodnoty */
public class SqlTransformerTest {

    @Test
    public void literaly() {
        assertEquals("NULL", SqlTransformer.sSql(null));
        assertEquals("'O''Brien'", SqlTransformer.sSql("O'Brien"));
        assertEquals("12.5", SqlTransformer.sSql(new Double(12.5)));
        // GregorianCalendar months start at zero, so month 0 gives 2024-01-31 in the literal.
        assertEquals("TO_DATE('2024-01-31 13:14:15', 'YYYY-MM-DD HH24:MI:SS')",
            SqlTransformer.sSql(new GregorianCalendar(2024, 0, 31, 13, 14, 15)));
        assertEquals("'AB%'", SqlTransformer.sSqlLikeZLeva("ab", true));
        assertEquals("(1, 'x')", SqlTransformer.sSqlIN(new Object[] {new Integer(1), "x"}));
    }

    @Test
    public void tamAZpetPresH2() throws Exception {
        Connection conn = DriverManager.getConnection("jdbc:h2:mem:sqltransformer;MODE=Oracle", "sa", "");
        try {
            Statement st = conn.createStatement();
            st.execute("CREATE TABLE T_LIT (S VARCHAR2(30), N NUMBER(12,2), I NUMBER(10), D DATE)");
            Calendar cal = new GregorianCalendar(2024, 0, 31, 13, 14, 15);
            // 1.21E7 passes through as an exponent literal that NUMBER(12,2) stores as 12100000;
            // the calendar has zero milliseconds, so the seconds-only TO_DATE text loses nothing.
            st.executeUpdate("INSERT INTO T_LIT (S, N, I, D) VALUES (" + SqlTransformer.sSql("\u010c\u00e1p O'Brien")
                + ", " + SqlTransformer.sSql(new Double(1.21E7)) + ", " + SqlTransformer.sSql(new Integer(7))
                + ", " + SqlTransformer.sSql(cal) + ")");
            st.executeUpdate("INSERT INTO T_LIT (S, I, D) VALUES (" + SqlTransformer.sSql(null) + ", "
                + SqlTransformer.sSql(new Long(8)) + ", " + SqlTransformer.sSql(cal.getTime()) + ")");
            ResultSet rs = st.executeQuery("SELECT S, N, D FROM T_LIT WHERE UPPER(S) LIKE "
                + SqlTransformer.sSqlLikeObsahuje("p o'b", true) + " AND I IN " + SqlTransformer.sSqlIN(new Object[] {new Integer(7), new Integer(9)})
                + " AND D = " + SqlTransformer.sSql(cal));
            assertTrue(rs.next());
            assertEquals("\u010c\u00e1p O'Brien", rs.getString("S"));
            assertEquals(1.21E7, rs.getDouble("N"), 0.001);
            assertEquals(cal.getTime().getTime(), rs.getTimestamp("D").getTime());
            // Calendar and Date give the same TO_DATE text, so BETWEEN spans one instant and
            // matches only the second row, the one with S NULL.
            rs = st.executeQuery("SELECT COUNT(*) FROM T_LIT WHERE S IS NULL AND D BETWEEN "
                + SqlTransformer.sSql(cal) + " AND " + SqlTransformer.sSql(cal.getTime()));
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
        } finally {
            conn.close();
        }
    }
}
