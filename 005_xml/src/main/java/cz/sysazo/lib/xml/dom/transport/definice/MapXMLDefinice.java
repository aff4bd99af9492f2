/*
 * One mapping between a Java class and an XML element: the root element name, the class, and an
 * ordered list of item mappers that MapXMLReader and MapXMLWriter walk.
 */
package cz.sysazo.lib.xml.dom.transport.definice;

import org.w3c.dom.Node;

public class MapXMLDefinice
{
	String rootName;
	Class classObject;
    MapXMLItems items = new MapXMLItems();
	
	public MapXMLDefinice(String newRootName, Class newClassObject)
	{
		super();
		this.rootName = newRootName;
		this.classObject = newClassObject;
	}

	public Class getClassObject()
	{
		return classObject;
	}

	public String getRootName()
	{
		return rootName;
	}

	public void addItem(AbstractMapJavaNode newMapJavaNode)
    {
        this.items.addItem(newMapJavaNode);
    }

    public AbstractMapJavaNode[] getItems()
    {
        return this.items.getItems();
    }

    /**
     * Does nothing here; MapXMLWriter calls it with the element being filled and the object being
     * written.
     */
    public void doplnDoRootNode(Node node, Object value)
    {
    }
}
