/*
 * Maps a field holding a nested object by handing it to a MapXMLWriter or MapXMLReader built
 * around the shared MapXML. Writing reads the field value and skips a null value when
 * vynechatPrazdne is set. Otherwise it resolves the class with ClassHelper.getClassField and
 * passes the node name and poduroven flag to the writer. Reading looks up the MapXMLDefinice
 * registered under the name from getNazevProNacteni and lets the reader build the object from the
 * given node.
 */
package cz.sysazo.lib.xml.dom.transport.definice;

import cz.sysazo.lib.obecne.ClassHelper;
import cz.sysazo.lib.xml.dom.transport.definice.io.MapXMLReader;
import cz.sysazo.lib.xml.dom.transport.definice.io.MapXMLWriter;

import org.w3c.dom.Node;

/**
 * Převeda object do defaultní class
 */

public class MapJavaNodeClass extends AbstractMapJavaNode {

	String classNazev;
	
	
	public MapJavaNodeClass(String newJavaField, String newNodeNazev,
			String newClassNazev, boolean newPoduroven) {
		super(newJavaField, newNodeNazev, newPoduroven);
		classNazev = newClassNazev;
	}
	
	public MapJavaNodeClass(String newJavaField, String newNodeNazev,
			String newClassNazev) {
		this(newJavaField, newNodeNazev,newClassNazev,true);
	}
	@Override
	public void pridejObject(MapXML mapXML, Node parentNode, Object parent,
			Class classParent) throws Exception {

		
		
		Object objHodnota = ClassHelper.getHodnotaField(parent, classParent, getJavaField());
		
		if(mapXML.isVynechatPrazdne() && objHodnota == null){
			return;
		}
		
		Class classHodnota = ClassHelper.getClassField(objHodnota, getJavaField(),classParent);

		MapXMLWriter mapXMLWriter = new MapXMLWriter(mapXML);
		
		mapXMLWriter.writeObject(parentNode, objHodnota, classHodnota, getNodeNazev(), isPoduroven());


	}

	public Node createRootNode(Node parentNode, String rootName){
		Node node = parentNode.getOwnerDocument().createElement(rootName);
		parentNode.appendChild(node);
		return node;
	}

	@Override
	public Object nactiObject(MapXML mapXML, Node parentNode, Object parent,
			Class classParent) throws Exception {
		
		MapXMLReader mapXMLReader = new MapXMLReader(mapXML);
		
		MapXMLDefinice mapXMLDefinice = mapXML.getXMLDefinice(getNazevProNacteni(parentNode));
		
		Object objektHodnota = mapXMLReader.readObject(parentNode,mapXMLDefinice);	

		return objektHodnota;
	}
	
	
	
	/**
	 * Vratní název elementu pro načtení.
	 */
	public String getNazevProNacteni(Node node){
		// The node is ignored here, so every element is read with the definition named by
		// classNazev; an override can pick the name per node.
		return classNazev;
	}

	public String getClassNazev() {
		return classNazev;
	}
	
}
