/*
 * Maps an array field to a list of child elements and leaves each item's conversion to subclasses.
 * When writing, it reads the field and turns it into an array through getObjectArray, which
 * returns the value unchanged here. It then places the items under a new wrapper node or straight
 * under the parent, calling writeItemArray once per element in order. When reading,
 * vytvorObjectArray makes the target array and saveItemArray fills index i from the i-th child
 * element returned by XmlUtil.getSeznamDeti.
 */
package cz.sysazo.lib.xml.dom.transport.definice;

import cz.sysazo.lib.obecne.ClassHelper;
import cz.sysazo.lib.xml.dom.XmlUtil;

import java.lang.reflect.Array;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Definuje jeden item v poli.
 */
public abstract class MapJavaNodeArray extends AbstractMapJavaNode {

	public MapJavaNodeArray(String newJavaField, String newNodeNazev) {
		super(newJavaField, newNodeNazev);
	}

	public MapJavaNodeArray(String newJavaField, String newNodeNazev,
			boolean newPoduroven) {
		super(newJavaField, newNodeNazev, newPoduroven);
	}
	@Override

	public void pridejObject(MapXML mapXML, Node parentNode, Object parent,
			Class classParent) throws Exception {

		Object objHodnota = ClassHelper.getHodnotaField(parent, classParent, getJavaField());
		
		Object objArray = objHodnota == null ? null : getObjectArray(objHodnota);
		
		// With vynechatPrazdne set, a null field or an empty array writes nothing, not even the
		// wrapper. Without it, a null field still gets an empty wrapper when poduroven is true.
		if(mapXML.isVynechatPrazdne() && objArray == null){
			return;
		}
		
		if(mapXML.isVynechatPrazdne() && Array.getLength(objArray) == 0){
			return;
		}
		
		Node nodeParentArray = null;
		
		if(isPoduroven()){
			// vytvař node jako kořen pro položky
			nodeParentArray = createRootSeznamNode(parentNode);
		} else {
			// zaraď jednotlivé položky přímo do kořen
			nodeParentArray = parentNode;
		}
		
		if (objArray != null) {
			for (int i = 0; i < Array.getLength(objArray); i++) {
				writeItemArray(mapXML, nodeParentArray, Array.get(objArray, i));
			}
		}

	}
	
	/**
	 * Vtáhne z kolekce pole pouředované položky.
	 */
	public Object getObjectArray(Object objHodnota) throws Exception {
		return objHodnota;
	}


	public abstract void writeItemArray(MapXML mapXML, Node parentNode,
			Object objHodnota) throws Exception;

	@Override
	public Object nactiObject(MapXML mapXML, Node parentNode, Object parent,
			Class classParent) throws Exception {

		
		Object objectArray = vytvorObjectArray(parentNode, classParent, parent);
		
		// xml node položek
		Element[] elementy = XmlUtil.getSeznamDeti(parentNode);

		// načti jednotlivé objekty do pole
		for (int i = 0; i < elementy.length; i++) {
			saveItemArray(mapXML, elementy[i], objectArray, i);
		}

		return objectArray;
	}
	
	public Object vytvorObjectArray(Node parentNode, Class classParent, Object objectParent) throws Exception{
		// The length comes from XmlUtil.getPocetDeti and the component type from the declared
		// field type, so the field must be declared as an array.
		int dimArrya = XmlUtil.getPocetDeti(parentNode);
		return Array.newInstance(ClassHelper.getField(classParent,getJavaField()).getType().getComponentType(), dimArrya);
	}

	public abstract void saveItemArray(MapXML mapXML, Node childNode,
			Object parenObject, int i) throws Exception;

}
