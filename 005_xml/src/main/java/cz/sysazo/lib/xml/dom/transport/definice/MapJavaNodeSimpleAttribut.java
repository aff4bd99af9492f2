package cz.sysazo.lib.xml.dom.transport.definice;

import cz.sysazo.lib.xml.dom.XmlUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Uloží jednoduchou hodnotu do atributu. Při load hledá jenduchou hodnotu v parentu podle nodewNazev z mapování
 */
public class MapJavaNodeSimpleAttribut extends MapJavaNodeSimple {
	
	public MapJavaNodeSimpleAttribut(String newJavaField, String newNodeNazev) {
		super(newJavaField, newNodeNazev);
	}
	
	@Override
	
	public boolean isPoduroven() {
		return false;
	}
	
	@Override
	public void ulozObject(Node parentNode, Object objHodnota)
			throws Exception {
		XmlUtil.setAtribut((Element) parentNode,getNodeNazev() , hodnotaToString(objHodnota));
	}
	
	@Override
	public String nactiHodnotuString(Node node) throws Exception {
		return XmlUtil.getHodnotuAtributuString(node, getNodeNazev());
	}

}
