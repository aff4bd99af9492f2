package cz.sysazo.lib.xml.dom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.obecne.crypt.CryptJavaHeslo;

import java.io.File;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Soubory nastaveni (nastaveni.xml, connect.xml) jdou pres DomUtils, XmlTransformer a XmlXpathUtil.
 */
public class NastaveniXmlTest
{
    @Test
    public void zapisANacteniSouboruVCp1250() throws Exception
    {
        Document doc = DomUtils.newDocument();
        Element koren = doc.createElement("nastaveni");
        doc.appendChild(koren);
        pridej(doc, koren, "ukladat", "true");
        pridej(doc, koren, "strom", "false");
        // The en dash and the Czech letters all exist in windows-1250, so this text must come back
        // unchanged after the file round trip.
        pridej(doc, koren, "text", "Účetní období – příliš žluťoučký kůň");
        pridej(doc, koren, "poradi", "12");

        File soubor = File.createTempFile("nastaveni", ".xml");
        // The file is removed when the JVM exits.
        soubor.deleteOnExit();
        XmlTransformer.DOM2xmlFile(koren, soubor.getPath(), "windows-1250");

        Node nacteny = DomUtils.xmlFile2DOM(soubor.getPath()).getDocumentElement();
        assertTrue(DomUtils.readBoolean(nacteny, "ukladat"));
        assertFalse(DomUtils.readBoolean(nacteny, "strom"));
        assertEquals("Účetní období – příliš žluťoučký kůň", DomUtils.readString(nacteny, "text"));
        assertEquals(12, DomUtils.readInt(nacteny, "poradi"));
    }

    @Test
    public void sifrovanaHodnotaKonfigurace() throws Exception
    {
        String sifra = CryptJavaHeslo.encrypt("cfg", "tajne heslo");
        // Only Password is marked crypted="true". User has no such attribute, and the test expects
        // its value to come back as it is.
        Document doc = DomUtils.xmlString2DOM("<Pool><User>sa</User><Password crypted=\"true\">" + sifra + "</Password></Pool>");
        Node pool = doc.getDocumentElement();
        // The key must match the one passed to encrypt above ("cfg").
        assertEquals("sa", XmlXpathUtil.getStringRozsifrovany(pool, "User", "cfg", new CryptJavaHeslo()));
        assertEquals("tajne heslo", XmlXpathUtil.getStringRozsifrovany(pool, "Password", "cfg", new CryptJavaHeslo()));
    }

    /**
     * Appends <jmeno>hodnota</jmeno> as the last child of rodic.
     */
    private static void pridej(Document doc, Element rodic, String jmeno, String hodnota)
    {
        Element e = doc.createElement(jmeno);
        e.appendChild(doc.createTextNode(hodnota));
        rodic.appendChild(e);
    }
}
