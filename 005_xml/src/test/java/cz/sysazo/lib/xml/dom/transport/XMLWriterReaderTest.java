/*
 * Round-trip tests: an object implementing InterfaceSerializace is written by XMLWriter, its
 * xmlString() is parsed back by XMLReader, and each restored field is compared with the original.
 */
package cz.sysazo.lib.xml.dom.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Objekt zapsany do XML (XMLWriter) se nacte zpet (XMLReader) se stejnymi hodnotami.
 */
public class XMLWriterReaderTest
{
    public static class Polozka implements InterfaceSerializace
    {
        String text;
        int pocet;
        Double castka;
        BigDecimal presne;
        Date datum;
        boolean ano;
        long[] cisla;
        ArrayList seznam;
        String prazdny;
        /**
         * This field is transient and has an initializer, so the test expects "x" back, as on a
         * fresh instance, rather than a written value.
         */
        transient String nepise = "x";
    }

    public static class Seznamy implements InterfaceSerializace
    {
        List seznam;
        ArrayList zadny;
        String[] zadnePole;
    }

    @Test
    public void zapisANacteni() throws Exception
    {
        Polozka p = new Polozka();
        // Czech diacritics plus <, > and & check that encoding and escaping survive the round
        // trip.
        p.text = "Žluťoučký <kůň> & spol.";
        p.pocet = 42;
        p.castka = Double.valueOf(1234.5);
        // BigDecimal.equals also compares scale, so 0.10 must come back with scale 2, not as 0.1.
        p.presne = new BigDecimal("0.10");
        // The 123 ms part means equality holds only if milliseconds are kept.
        p.datum = new Date(1136073600123L);
        p.ano = true;
        p.cisla = new long[] { 1L, -2L };
        p.seznam = new ArrayList();
        p.seznam.add("a");
        // ArrayList.equals compares elements, so "a" and 7 must come back as a String and an
        // Integer.
        p.seznam.add(Integer.valueOf(7));

        XMLWriter writer = new XMLWriter(true);
        writer.writeObject(p);
        Polozka n = (Polozka) new XMLReader(writer.xmlString()).readObject();

        assertEquals(p.text, n.text);
        assertEquals(42, n.pocet);
        assertEquals(p.castka, n.castka);
        assertEquals(p.presne, n.presne);
        assertEquals(p.datum, n.datum);
        assertEquals(true, n.ano);
        assertEquals(2, n.cisla.length);
        assertEquals(-2L, n.cisla[1]);
        assertEquals(p.seznam, n.seznam);
        assertNull(n.prazdny);
        assertEquals("x", n.nepise);
    }

    @Test
    public void cteniPolozekKolekceSRozhranimANull() throws Exception
    {
        Seznamy s = new Seznamy();
        s.seznam = new ArrayList();
        s.seznam.add("a");
        XMLWriter writer = new XMLWriter(true);
        writer.writeObject(s);
        // The seznam field is typed as the List interface, and zadny and zadnePole are never set,
        // so both must stay null after reading.
        Seznamy n = (Seznamy) new XMLReader(writer.xmlString()).readObject_();
        assertEquals(s.seznam, n.seznam);
        assertNull(n.zadny);
        assertNull(n.zadnePole);
    }
}
