/*
 * Base for mappings of one Java field to one XML node name. Subclasses implement pridejObject to
 * write the field of a parent object under a DOM parent node, and nactiObject to read it back. It
 * holds the field name, the node name and the poduroven flag, which the array and class mappings
 * use to choose between a wrapper node and the parent itself. Helpers read the field by reflection
 * through ClassHelper, append a named element, and convert values to and from strings through
 * DataTransferObjectValue, giving null for null input.
 */
package cz.sysazo.lib.xml.dom.transport.definice;

import cz.sysazo.lib.obecne.ClassHelper;
import cz.sysazo.lib.xml.dom.transport.DataTransferObjectValue;

import org.w3c.dom.Node;

/**
 * Definuje mapování jednoho fieldu 1:1.
 */

public abstract class AbstractMapJavaNode  {

	boolean poduroven = true;
	String javaField;
	String nodeNazev;

	public AbstractMapJavaNode(String newJavaField, String newNodeNazev) {
		this(newJavaField, newNodeNazev, true);
	}

	public AbstractMapJavaNode(String newJavaField, String newNodeNazev,
			boolean newPoduroven) {
		javaField = newJavaField;
		nodeNazev = newNodeNazev;
		poduroven = newPoduroven;
	}

	public String getJavaField() {
		return javaField;
	}

	public String getNodeNazev() {
		return nodeNazev;
	}

	public boolean isPoduroven() {
		return poduroven;
	}

	public void setPoduroven(boolean newPoduroven) {
		this.poduroven = newPoduroven;
	};

	/**
	 * Uloží object.
	 */
	public abstract void pridejObject(MapXML mapXML, Node parentNode,
			Object parent, Class classParent) throws Exception;

	public abstract Object nactiObject(MapXML mapXML, Node node, Object parent,
			Class classParent) throws Exception;

	/**
	 * Doplní do root node doplňující informace.
	 */
	public void doplnDoRootNode(Node rootNode, Object object) {

	}

	/**
	 * Vrátí object s hodnotou definovanou v daném mapování.
	 */
	protected Object getObjectHodnota(Object parent, Class classParent)
			throws Exception {
		return ClassHelper.getHodnotaField(parent, classParent, getJavaField());
	}

	/**
	 * Vytvoří node.
	 */
	protected Node createRootSeznamNode(Node parentNode) {
		// The element is created by the parent's owner document, so parentNode must belong to a
		// document. It is appended as the last child and returned so items can be added under it.
		Node node = parentNode.getOwnerDocument().createElement(getNodeNazev());
		parentNode.appendChild(node);
		return node;
	}

	/**
	 * Převede hodnota na String.
	 */
	public String hodnotaToString(Object hodnota) {
		if (hodnota == null) {
			return null;
		}
		return DataTransferObjectValue.hodnotaToString(hodnota);
	}

	/**
	 * Převede String na hodnotu.
	 */
	public Object hodnotaFromString(String hodnota, Class clazz) {
		if (hodnota == null) {
			return null;
		}
		return DataTransferObjectValue.hodnotaFromString(hodnota, clazz);
	}

	
}
