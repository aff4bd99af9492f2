/*
 * Checks the text that the number renderers produce. The default locale is forced to US before
 * each test and restored after it, so grouping uses a comma and decimals a dot. Without a fixed
 * number of decimals, a value shows as many decimals as it has: 0.5 becomes "0.5". With 2
 * decimals, 1234.5 becomes "1,234.50"; null becomes the empty string.
 */
package cz.sysazo.okbaseone.lib;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import javax.swing.SwingConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** formát čísel v tabulce: bez pevných desetin (CisloRenderer()) a na dané desetiny (MenaRenderer) */
public class CisloRendererTest {
    private Locale puvodni;

    @Before
    public void nastavLocale() {
        puvodni = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void vratLocale() {
        Locale.setDefault(puvodni);
    }

    /**
     * The renderer is used outside a table: setValue formats the value and getText returns the
     * result.
     */
    private static String text(CisloRenderer r, Object hodnota) {
        r.setValue(hodnota);
        return r.getText();
    }

    @Test
    public void bezPevnychDesetin() {
        CisloRenderer r = new CisloRenderer();
        assertEquals(SwingConstants.RIGHT, r.getHorizontalAlignment());
        assertEquals("3", text(r, new Integer(3)));
        assertEquals("1,234,567", text(r, new Integer(1234567)));
        assertEquals("25.345", text(r, new Float(25.345f)));
        assertEquals("0.5", text(r, new Double(0.5)));
        assertEquals("", text(r, null));
    }

    @Test
    public void naDesetiny() {
        assertEquals("1,234.50", text(new CisloRenderer(2), new Double(1234.5)));
        assertEquals("-5.00", text(new MenaRenderer(), new Double(-5)));
        // With zero decimals, 7.2 is rounded to "7".
        assertEquals("7", text(new CisloRenderer(0), new Double(7.2)));
    }
}
