package cz.sysazo.lib.obecne.crypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Prihlaseni porovnava encrypt(heslo, heslo) s ulozenou hodnotou (sloupec na 64 znaku).
 */
public class CryptJavaHesloTest
{
    /**
     * Login compares encrypt(heslo, heslo) with the stored value, so the same input must always
     * give the same text, and a one-character change must give different text.
     */
    @Test
    public void stejneHesloDavaStejnyText() throws Exception
    {
        assertEquals(CryptJavaHeslo.encrypt("okbase", "okbase"), CryptJavaHeslo.encrypt("okbase", "okbase"));
        assertFalse(CryptJavaHeslo.encrypt("okbase", "okbase").equals(CryptJavaHeslo.encrypt("okbas", "okbas")));
    }

    @Test
    public void heslo30ZnakuSeVejdeDo64() throws Exception
    {
        String ascii = "123456789012345678901234567890";
        // Thirty non-ASCII letters must still fit the 64-character column.
        String cesky = "ěščřžýáíéůúťďňóĚŠČŘŽÝÁÍÉŮÚŤĎŇÓ";
        assertTrue(CryptJavaHeslo.encrypt(ascii, ascii).length() <= 64);
        assertTrue(CryptJavaHeslo.encrypt(cesky, cesky).length() <= 64);
        // An empty password still produces non-empty text.
        assertTrue(CryptJavaHeslo.encrypt("", "").length() > 0);
    }

    @Test
    public void rozsifrujVratiPuvodniText() throws Exception
    {
        String sifra = CryptJavaHeslo.encrypt("tajne", "jdbc:h2:./data/okbase;MODE=Oracle");
        assertEquals("jdbc:h2:./data/okbase;MODE=Oracle", new CryptJavaHeslo().rozsifruj("tajne", sifra));
        // Decryption must return non-ASCII text unchanged.
        assertEquals("žluťoučký kůň", new CryptJavaHeslo().rozsifruj("heslo", CryptJavaHeslo.encrypt("heslo", "žluťoučký kůň")));
    }
}
