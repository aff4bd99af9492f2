/*
 * Array mapping whose items are mapped objects. Each element is written through
 * MapXML.writeObject. On reading, each child element is turned back into an object with the
 * MapXMLDefinice registered under that child's own element name, then stored at index i.
 */
package cz.sysazo.lib.xml.dom.transport.definice;

import cz.sysazo.lib.xml.dom.transport.definice.io.MapXMLReader;

import java.lang.reflect.Array;

import org.w3c.dom.Node;

/**
 * Definuje jeden item v poli. Převede obbject v parentu pretí do nodu.
 */
public class MapJavaNodeClassArray extends MapJavaNodeArray {

	public MapJavaNodeClassArray(String newJavaField,String newNodeNazev) {
		super(newJavaField,newNodeNazev);
	}

	public MapJavaNodeClassArray(String newJavaField, String newNodeNazev,
			boolean newPoduroven) {
		super(newJavaField, newNodeNazev, newPoduroven);
	}
	
	@Override
	public void writeItemArray(MapXML mapXML, Node parentNode, Object objHodnota) throws Exception {
		mapXML.writeObject(parentNode,objHodnota);
	}
	
	@Override
	public void saveItemArray(MapXML mapXML, Node childNode, Object parenObject,
			int i) throws Exception {
	
		MapXMLReader mapXMLReader = new MapXMLReader(mapXML);
		
		// The definition is chosen by the child's tag name, so each item element's name decides
		// how it is read.
		MapXMLDefinice mapXMLDefinice = mapXML.getXMLDefinice(childNode.getNodeName());
		
		Object hodnota = mapXMLReader.readObject(childNode,mapXMLDefinice);

		Array.set(parenObject, i, hodnota);
	}

}
