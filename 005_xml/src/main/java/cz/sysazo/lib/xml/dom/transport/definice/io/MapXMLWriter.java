/*
 * Writes a Java object into a DOM tree by its registered definition. It creates or reuses the
 * target element, then asks every item of each definition level to add the object's data there,
 * remembering the element for getNode.
 */
package cz.sysazo.lib.xml.dom.transport.definice.io;

import cz.sysazo.lib.xml.dom.transport.definice.AbstractMapJavaNode;
import cz.sysazo.lib.xml.dom.transport.definice.MapXML;
import cz.sysazo.lib.xml.dom.transport.definice.MapXMLDefinice;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Node;

public class MapXMLWriter extends AbstractMapXMLReadWrite
{
    private static Log logger = LogFactory.getLog(MapXMLWriter.class);

    private Node node;

    public MapXMLWriter(MapXML newMapXML)
    {
        super(newMapXML);
    }

    public void writeObject(Node parentNode, Object object, Class classObject) throws Exception
    {
        // Uses the class's registered root name and always creates a new child element.
        this.writeObject(parentNode, object, classObject, this.mapXML.getXMLDefinice(classObject).getRootName(), true);
    }

    public void writeObject(Node parentNode, Object object, Class classObject, String rootName, boolean poduroven) throws Exception
    {
        MapXMLDefinice mapXMLDefinice = this.mapXML.getXMLDefinice(classObject);

        // With poduroven true a new child element named rootName is appended; with false, content
        // goes straight into parentNode.
        this.node = (poduroven) ? this.createRootNode(parentNode, rootName) : parentNode;

        // A null object still gets its element created, but with no content, which the reader
        // turns back into null.
        if (object != null)
        {
            MapXMLDefinice[] mapXMLDefinices = this.mapXML.getXMLDefiniceSeznam(classObject);
            for (int j = 0; j < mapXMLDefinices.length; j++)
            {
                // This calls the top-level definition's hook, not the current level's, so it runs
                // once per level on the same element.
                mapXMLDefinice.doplnDoRootNode(this.node, object);
                AbstractMapJavaNode[] items = mapXMLDefinices[j].getItems();
                for (int i = 0; i < items.length; i++)
                {
                    items[i].pridejObject(this.mapXML, this.node, object, mapXMLDefinices[j].getClassObject());
                }
            }
        }
    }

    /**
     * The new element comes from parentNode's owner document, so parentNode must belong to a
     * Document; a Document node itself has no owner document.
     */
    public Node createRootNode(Node parentNode, String rootName)
    {
        Node node = parentNode.getOwnerDocument().createElement(rootName);
        parentNode.appendChild(node);
        return node;
    }

    public Node getNode()
    {
        return node;
    }
}
