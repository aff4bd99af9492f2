/*
 * Keeps a registry of MapXMLDefinice objects, indexed both by Java class and by XML root name, and
 * is the entry point for converting objects to DOM elements and back. Each write or read call
 * builds a fresh MapXMLWriter or MapXMLReader around this registry, and those look up definitions
 * here while they work. Every class involved, including each level returned for it by
 * ClassHelper.getClass, must be registered first, or lookups throw IllegalArgumentException.
 */
package cz.sysazo.lib.xml.dom.transport.definice;

import cz.sysazo.lib.obecne.ClassHelper;
import cz.sysazo.lib.xml.dom.transport.definice.io.MapXMLReader;
import cz.sysazo.lib.xml.dom.transport.definice.io.MapXMLWriter;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Node;

public class MapXML
{
    private static Log logger = LogFactory.getLog(MapXML.class);

    /**
     * The two maps are kept in step by addXMLDefinice: seznam maps a class to its definition,
     * nazevProClass maps a root name to that class.
     */
    HashMap seznam = new HashMap();
    /**
     * Reading resolves an element name to a class through this map, then to the definition through
     * seznam.
     */
    HashMap nazevProClass = new HashMap();
    private boolean vynechatPrazdne = false;
    
	public MapXML()
    {
        super();
    }

    public MapXML(boolean newVynechatPrazdne)
    {
        super();
        this.vynechatPrazdne = newVynechatPrazdne;
    }

    /**
     * Both duplicate checks run before either put, so a rejected definition leaves both maps
     * unchanged; a class and a root name can each be registered only once.
     */
    public void addXMLDefinice(MapXMLDefinice newMapXMLDefinice)
	{
        if (this.seznam.containsKey(newMapXMLDefinice.getClassObject()))
        {
            throw new IllegalArgumentException("value class " + newMapXMLDefinice.getClassObject().getName() + " je již definován");
        }
        if (this.nazevProClass.containsKey(newMapXMLDefinice.getRootName()))
        {
            throw new IllegalArgumentException("value nazev " + newMapXMLDefinice.getRootName() + " je již definován");
        }
        this.seznam.put(newMapXMLDefinice.getClassObject(), newMapXMLDefinice);
        this.nazevProClass.put(newMapXMLDefinice.getRootName(), newMapXMLDefinice.getClassObject());
	}

    /**
     * Walks the ClassHelper.getClass array from its last entry to its first, so the returned
     * definitions come in reverse of that array's order; any entry without a definition makes this
     * throw.
     */
    public MapXMLDefinice[] getXMLDefiniceSeznam(Class classValue) throws Exception
    {
        ArrayList seznam = new ArrayList();
        Class[] classes = ClassHelper.getClass(classValue);
        for (int i=classes.length-1; i >= 0; i--)
        {
            seznam.add(this.getXMLDefinice(classes[i]));
        }
        return (MapXMLDefinice[])seznam.toArray(new MapXMLDefinice[seznam.size()]);
    }

    public MapXMLDefinice getXMLDefinice(Class classValue)
	{
		if (!this.seznam.containsKey(classValue))
		{
            IllegalArgumentException ie = new IllegalArgumentException("value class " + classValue.getName() + " není definována");
            logger.error(ie);
            throw ie;
		}
		return (MapXMLDefinice)this.seznam.get(classValue);
	}

    /**
     * Resolves the name to a class, then delegates to the class lookup; both steps log the error
     * before throwing.
     */
    public MapXMLDefinice getXMLDefinice(String className)
    {
		if (!this.nazevProClass.containsKey(className))
		{
            IllegalArgumentException ie = new IllegalArgumentException("value název " + className + " není definována");
            logger.error(ie);
            throw ie;
		}
		return this.getXMLDefinice((Class)this.nazevProClass.get(className));
    }

    public void writeObjects(Node parentNode, Object[] objects) throws Exception
    {
        // Every element is written with the array's declared component type, not its own runtime
        // class: for a String[] each element uses the String definition. A null element still gets
        // an empty root element.
        Class classObject = objects.getClass().getComponentType();
        for (int i = 0; i < objects.length; i++)
        {
            this.writeObject(parentNode, objects[i], classObject);
        }
    }

    public Node writeObject(Node parentNode, Object object) throws Exception
    {
        // Uses the runtime class, so a null object throws NullPointerException here.
        return this.writeObject(parentNode, object, object.getClass());
    }

    public Node writeObject(Node parentNode, Object object, Class classObject) throws Exception
    {
        MapXMLWriter mapXMLWriter = new MapXMLWriter(this);
        mapXMLWriter.writeObject(parentNode, object, classObject);
        return mapXMLWriter.getNode();
    }

    /**
     * Same as the three-argument form, but the new child element is named objectNazev instead of
     * the definition's root name.
     */
    public Node writeObject(Node parentNode, Object object, Class classObject, String objectNazev) throws Exception
    {
        MapXMLWriter mapXMLWriter = new MapXMLWriter(this);
        mapXMLWriter.writeObject(parentNode, object, classObject, objectNazev, true);
        return mapXMLWriter.getNode();
    }

    public Object readObject(Node parentNode) throws Exception
    {
        MapXMLReader mapXMLReader = new MapXMLReader(this);
        return mapXMLReader.readObject(parentNode);
    }

    public boolean isVynechatPrazdne()
    {
        return vynechatPrazdne;
    }

    public void setVynechatPrazdne(boolean newVynechatPrazdne)
    {
        this.vynechatPrazdne = newVynechatPrazdne;
    }
}
