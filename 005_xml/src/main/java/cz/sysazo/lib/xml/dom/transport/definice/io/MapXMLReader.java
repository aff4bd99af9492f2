/*
 * Reads a DOM element back into a Java object. The element's own name picks the definition; then a
 * new instance is created and every registered level's items read their values from the element or
 * its named child and set them into fields.
 */
package cz.sysazo.lib.xml.dom.transport.definice.io;

import cz.sysazo.lib.obecne.ClassHelper;
import cz.sysazo.lib.xml.dom.XmlUtil;
import cz.sysazo.lib.xml.dom.transport.definice.AbstractMapJavaNode;
import cz.sysazo.lib.xml.dom.transport.definice.MapXML;
import cz.sysazo.lib.xml.dom.transport.definice.MapXMLDefinice;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Node;

public class MapXMLReader extends AbstractMapXMLReadWrite
{
    private static Log logger = LogFactory.getLog(MapXMLReader.class);

    public MapXMLReader(MapXML newMapXML)
    {
        super(newMapXML);
    }

    public Object readObject(Node parentNode) throws Exception
    {
        String objectNazev = parentNode.getNodeName();
        MapXMLDefinice mapXMLDefinice = this.mapXML.getXMLDefinice(objectNazev);
        return this.readObject(parentNode, mapXMLDefinice);
    }

    public Object readObject(Node parentNode, MapXMLDefinice mapXMLDefinice) throws Exception
    {
        Object object = null;
        // An element with no attributes and no children yields null, so an empty element written
        // for a null object reads back as null.
        if (parentNode.hasAttributes() || parentNode.hasChildNodes())
        {
            Object hodnota;
            MapXMLDefinice[] mapXMLDefinices = this.mapXML.getXMLDefiniceSeznam(mapXMLDefinice.getClassObject());
            // Class.newInstance needs an accessible no-argument constructor; fields not covered by
            // any item keep the values it sets.
            object = mapXMLDefinice.getClassObject().newInstance();
            for (int j = 0; j < mapXMLDefinices.length; j++)
            {
                AbstractMapJavaNode[] items = mapXMLDefinices[j].getItems();
                for (int i = 0; i < items.length; i++)
                {
                    Node itemNode = null;
                    // items without their own sub-element are read from the parent node itself
                    if (!items[i].isPoduroven())
                    {
                        itemNode = parentNode;
                    }
                    else
                    {
                        itemNode = XmlUtil.getDite(parentNode, items[i].getNodeNazev());
                    }
                    // When the named child is missing, the field is left untouched rather than set
                    // to null.
                    if (itemNode != null)
                    {
                        hodnota = items[i].nactiObject(this.mapXML, itemNode, object, mapXMLDefinices[j].getClassObject());
                        // The value is set through the level's own class, so each level addresses
                        // the fields its items were defined against.
                        ClassHelper.setHodnotaField(object, mapXMLDefinices[j].getClassObject(), items[i].getJavaField(), hodnota);
                    }
                }
            }
        }
        return object;
    }
}
