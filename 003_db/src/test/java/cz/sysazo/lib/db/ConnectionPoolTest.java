/*
 * Builds a connection pool from the classpath resource connect.xml, which points at an in-memory
 * H2 database in Oracle mode, and checks both the settings read from it and the wrappers it hands
 * out. nactiPool is public and static so other tests can reuse the same pool setup;
 * poolZConnectXml runs one date query through a safe connection and then returns it to the pool.
 */
package cz.sysazo.lib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/** pool nacteny z connect.xml (H2 v pameti) a obaly, ktere vraci */
public class ConnectionPoolTest {

    /** pool z testovaciho connect.xml tak, jak ho zaklada DBKontroler */
    public static ConnectionPool nactiPool() throws Exception {
        // The stream can be closed right after parsing, because the DOM document is fully built by
        // then.
        InputStream in = ConnectionPoolTest.class.getResourceAsStream("/connect.xml");
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        in.close();
        ConnectionPool pool = ConnectionPool.createFromXMLCfg(doc.getDocumentElement(),
            "/ConfigurationData/OKBASEONE/JDBCConnection", "");
        pool.setAlterSessionPrikazy(null);
        return pool;
    }

    @Test
    public void poolZConnectXml() throws Exception {
        ConnectionPool pool = nactiPool();
        assertEquals("test", pool.getName());
        assertEquals("org.h2.Driver", pool.getDriver());
        assertTrue(pool.getURL().startsWith("jdbc:h2:mem:dbtest;MODE=Oracle"));
        assertEquals("sa", pool.getUser());
        assertEquals(20000L, pool.getCreateStatementTimeoutMS());

        Connection conn = pool.getSafeConnection();
        try {
            assertTrue(conn instanceof SafeConnection);
            Statement st = conn.createStatement();
            // Uses the same TO_DATE mask that SqlTransformer writes, so this also checks that H2
            // in Oracle mode accepts it.
            ResultSet rs = st.executeQuery("SELECT TO_DATE('2024-01-31 10:20:30', 'YYYY-MM-DD HH24:MI:SS') AS D FROM dual");
            assertTrue(rs instanceof InterfaceResultSet);
            assertSame(st, rs.getStatement());
            assertTrue(rs.next());
            Calendar cal = ((InterfaceResultSet) rs).getCalendar("D");
            assertEquals(2024, cal.get(Calendar.YEAR));
            // Calendar months count from zero, so the 01 in the literal reads back as JANUARY,
            // which is 0.
            assertEquals(Calendar.JANUARY, cal.get(Calendar.MONTH));
            assertEquals(20, cal.get(Calendar.MINUTE));
            rs.close();
            st.close();
        } finally {
            // s neuzavrenym statementem by free vyhodil vyjimku
            pool.free(conn);
        }
    }
}
