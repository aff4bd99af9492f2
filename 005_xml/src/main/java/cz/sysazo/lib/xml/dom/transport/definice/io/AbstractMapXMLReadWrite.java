/*
 * Base for the reader and writer, holding the MapXML registry they look definitions up in.
 */
package cz.sysazo.lib.xml.dom.transport.definice.io;

import cz.sysazo.lib.xml.dom.transport.definice.MapXML;

public class AbstractMapXMLReadWrite
{
    protected MapXML mapXML;

    public AbstractMapXMLReadWrite(MapXML newMapXML)
    {
        super();
        this.mapXML = newMapXML;
    }
}
