/*
 * Array of simple values. Each item is written and read by an inner MapJavaNodeSimple named after
 * the item name, while the array's own node name goes to the wrapper. On reading, each item's
 * target class is the component type of the array being filled. For example, every item of a
 * String array field is read as String.
 */
package cz.sysazo.lib.xml.dom.transport.definice;

import java.lang.reflect.Array;

import org.w3c.dom.Node;

/**
 * Definuje jeden item v poli.
 */
public class MapJavaNodeSimpleArray extends MapJavaNodeArray {

	protected MapJavaNodeSimple itemType;
	String itemName;

	public MapJavaNodeSimpleArray(String newJavaField, String newNodeNazev,String newItemName,boolean newPoduroven) {
		super(newJavaField, newNodeNazev, newPoduroven);
		itemType = new MapJavaNodeSimple("item",newItemName);
	}

	public MapJavaNodeSimpleArray(String newJavaField, String newNodeNazev,String newItemName) {
		this(newJavaField, newNodeNazev,newItemName,true);
	}


	@Override
	public void writeItemArray(MapXML mapXML, Node parentNode, Object objHodnota) throws Exception {
		itemType.ulozObject(parentNode, objHodnota);
	}
	
	@Override
	public void saveItemArray(MapXML mapXML, Node childNode, Object parenObject,int i) throws Exception {

		Object item = itemType.prectiObject(childNode,parenObject.getClass().getComponentType());
		Array.set(parenObject, i, item);
	}

}
