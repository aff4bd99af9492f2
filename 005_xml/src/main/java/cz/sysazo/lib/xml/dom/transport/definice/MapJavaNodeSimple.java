/*
 * Maps a single value to one element holding its text. Writing reads the field and skips a null
 * value when vynechatPrazdne is set. Otherwise it appends an element with the node name and the
 * text from hodnotaToString. Reading takes the declared field type, passes it through
 * ClassHelper.getClassVelkyProMaly, and converts the node's child text with hodnotaFromString.
 * ulozObject and prectiObject need no parent object, so other mappings reuse them for single
 * items.
 */
package cz.sysazo.lib.xml.dom.transport.definice;

import cz.sysazo.lib.obecne.ClassHelper;
import cz.sysazo.lib.xml.dom.XmlUtil;

import org.w3c.dom.Node;

/**
 * Uloží jednoduchou hodnotu.
 */
public class MapJavaNodeSimple extends AbstractMapJavaNode {


	public MapJavaNodeSimple(String newJavaField, String newNodeNazev) {
		super(newJavaField, newNodeNazev);
	}

	@Override
	public void pridejObject(MapXML mapXML, Node parentNode, Object parent,
			Class classParent) throws Exception {

		Object objHodnota = ClassHelper.getHodnotaField(parent, classParent, getJavaField());
		
		if(mapXML.isVynechatPrazdne() && objHodnota == null){
			return;
		}
		
		ulozObject(parentNode, objHodnota);
		
	}
	
	public void ulozObject(Node parentNode, Object objHodnota) throws Exception{
		XmlUtil.vytvorElementSHodnotouAPripoj(parentNode, getNodeNazev(), hodnotaToString(objHodnota));
	}

	@Override
	public Object nactiObject(MapXML mapXML, Node node, Object parent,
			Class classParent) throws Exception {
		
		Class classHodnota = ClassHelper.getField(classParent, getJavaField()).getType();
		return prectiObject(node, classHodnota);
	}
	
	public Object prectiObject(Node node, Class classHodnota) throws Exception{
		return hodnotaFromString(nactiHodnotuString(node),ClassHelper.getClassVelkyProMaly(classHodnota));
	}
	
	/**
	 * Vráti hodnotu atributu nebo elementu jako string. defaultní chování je že ukládá do elementu.
	 */
	public String nactiHodnotuString(Node node) throws Exception{
		return XmlUtil.getHodnotuDiteteString(node);
	}
	
}
