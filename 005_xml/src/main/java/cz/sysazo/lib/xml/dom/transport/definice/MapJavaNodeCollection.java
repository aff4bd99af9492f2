/*
 * Collection mapping built on the object-array mapping. Writing copies the collection into an
 * Object array in iteration order so the inherited loop can write it. Reading does not create a
 * new container; it fills the collection already held in the parent's field. One object is added
 * per child element in document order, so items are appended rather than placed by index.
 */
package cz.sysazo.lib.xml.dom.transport.definice;

import cz.sysazo.lib.obecne.ClassHelper;
import cz.sysazo.lib.xml.dom.transport.definice.io.MapXMLReader;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Node;

/**
 * Definuje mapování pro collection.
 */
public class MapJavaNodeCollection extends MapJavaNodeClassArray {

	private static Log logger = LogFactory.getLog(MapJavaNodeCollection.class);


	public MapJavaNodeCollection(String newJavaField,String newNodeNazev) {
		super(newJavaField,newNodeNazev);
	}

	public MapJavaNodeCollection(String newJavaField, String newNodeNazev,
			boolean newPoduroven) {
		super(newJavaField, newNodeNazev, newPoduroven);
	}
	
	@Override
	public Object getObjectArray(Object objHodnota) throws Exception {
		
		// převeď collection do array
		Object object = Array.newInstance(java.lang.Object.class,((Collection) objHodnota).size());
		Iterator iter =((Collection) objHodnota).iterator();
		int i=0;
		while(iter.hasNext()){
			Object value = iter.next();
			Array.set(object,i,value);
			i++;
		}
		return object;
	}
	
	@Override
	public Object vytvorObjectArray(Node parentNode, Class classParent, Object objectParent) throws Exception{
		Object kolekce = ClassHelper.getHodnotaField(objectParent, classParent, getJavaField());
		// A null field is logged and thrown as NullPointerException, so the parent object must
		// create its collection before reading.
		if(kolekce == null){
			// objekt nesmí byt null
			NullPointerException ne = new NullPointerException("objekt typu kolekce nesmí být null");
			logger.error(ne);
			throw ne;
		}
		return kolekce;
	}
	
	@Override
	public void saveItemArray(MapXML mapXML, Node childNode, Object parenObject,int i) throws Exception {

		MapXMLReader mapXMLReader = new MapXMLReader(mapXML);
		
		MapXMLDefinice mapXMLDefinice = mapXML.getXMLDefinice(childNode.getNodeName());
		
		Object hodnota = mapXMLReader.readObject(childNode,mapXMLDefinice);

		((Collection) parenObject).add(hodnota);

	}

}
