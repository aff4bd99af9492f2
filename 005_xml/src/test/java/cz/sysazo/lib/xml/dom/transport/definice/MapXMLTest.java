/*
 * Round-trip test for MapXML: a definition maps the element "udalost" to Udalost and its datum
 * field through MapJavaNodeDate with no mask, and the date read from the written node must equal
 * the original.
 */
package cz.sysazo.lib.xml.dom.transport.definice;

import static org.junit.Assert.assertEquals;

import cz.sysazo.lib.xml.dom.XmlTransformer;

import java.util.Date;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Objekt zapsany podle definice mapovani (MapXML) se nacte zpet se stejnymi hodnotami.
 */
public class MapXMLTest
{
    public static class Udalost
    {
        Date datum;
    }

    @Test
    public void datumBezMaskyVychozimFormatem() throws Exception
    {
        MapXMLDefinice definice = new MapXMLDefinice("udalost", Udalost.class);
        definice.addItem(new MapJavaNodeDate("datum", "datum"));
        MapXML mapXML = new MapXML();
        mapXML.addXMLDefinice(definice);
        Udalost u = new Udalost();
        // The deprecated constructor takes the year minus 1900 and a zero-based month, and leaves
        // milliseconds at zero.
        u.datum = new Date(126, 11, 18, 10, 30, 15);
        Document dokument = XmlTransformer.createDocumentBuilder().newDocument();
        Node uzel = mapXML.writeObject(dokument.appendChild(dokument.createElement("data")), u);
        assertEquals(u.datum, ((Udalost) mapXML.readObject(uzel)).datum);
    }
}
