/*
 * Rebuilds Java objects from an XML DOM tree in which each element's "data" attribute says how its
 * content is encoded and its "itemclass" attribute names the class. readObject dispatches on
 * "data" to readers for arrays, simple values, collections, raw nodes and class instances, and
 * these call readObject again for each child, so the tree is read recursively. Class instances get
 * their fields by reflection, walking up the superclass chain. Levels declared for extern
 * serialization are instead handed a shared ExternReadXMLImpl context that resolves named children
 * through the same readObject. That context and the list of nodes already read externally are
 * instance state that lives across calls.
 */
package cz.sysazo.lib.xml.dom.transport.io;

import cz.sysazo.lib.obecne.ClassHelper;
import cz.sysazo.lib.xml.dom.XmlUtil;
import cz.sysazo.lib.xml.dom.transport.DataTransferObjectValue;
import cz.sysazo.lib.xml.dom.transport.ExternReadXML;
import cz.sysazo.lib.xml.dom.transport.InterfaceExternSerializace;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Čtení java objektu z jeho představy v XML
 */ 
public class CteniJavaObjectPole extends ZapisCteniJavaObject {

	private static Log logger = LogFactory.getLog(CteniJavaObject.class);
	/**
	 * One context object shared by all extern reads; zavolejExtern swaps its fields in and
	 * restores them afterwards, so a nested extern read cannot leave the outer read pointing at
	 * the wrong parent node.
	 */
	ExternReadXMLImpl externReadXMLImpl = new ExternReadXMLImpl();
	Method metodaExternReadXML;
	/**
	 * DOM nodes whose extern read has completed, compared by identity; the list is never cleared,
	 * so each node gets readFromParentNode at most once per reader instance.
	 */
	private ArrayList nodeExtern = new ArrayList();

	public CteniJavaObjectPole() {
		super();
		// The method lookup happens once per instance; any failure is logged and rethrown as
		// RuntimeException, so construction itself fails.
		try {
			metodaExternReadXML = InterfaceExternSerializace.class
					.getMethod("readFromParentNode",
							new Class[] { ExternReadXML.class });
		} catch (Exception ex) {
			logger.error(ex);
			throw new RuntimeException(ex.toString());
		}
	}

	public Object readObject(Node objectNode) throws Exception {
		logger.debug(" --------- ZA\u010c\u00c1TEK readObject( ) ------ ");
		Object object = null;
		// pokud je data objectNode null, není tvořen object
		// je pouze return null
		String atributData = getAttributeDataNode(objectNode);

		logger.debug("    atributData=" + atributData);

		// A "null" marker returns null before itemclass is read, so null-marked nodes need no
		// class attribute.
		if (atributData.equals("null")) {
			object = null;
		} else {
			Class objectClass = getClassItem(objectNode);

			logger.debug("    nodeName=" + objectNode.getNodeName());
			logger.debug(" objectClass=" + objectClass.getName());
			logger.debug(" atributData=" + atributData);

			// Every other data value is mapped to a reader with its class resolved; an
			// unrecognised value throws RuntimeException naming the node and class.
			if (atributData.equals("array")) {
				object = readArray(objectNode, objectClass);
			} else if (atributData.equals("simple")) {
				object = readSimple(objectNode, objectClass);
			} else if (atributData.equals("collection")) {
				object = readCollection(objectNode, objectClass);
			} else if (atributData.equals("node")) {
				object = readNode(objectNode, objectClass);
			} else if (atributData.equals("class")) {
				object = readClass(objectNode, objectClass);
			} else if (atributData.equals("extern")) {
				// "extern" takes the same path as "class"; whether fields are read by reflection
				// or by readFromParentNode is decided per class level in readClassFormNode, not by
				// this attribute.
				object = readClass(objectNode, objectClass);
			} else {
				throw new RuntimeException("chyba serializace objektu: "
						+ objectNode.getNodeName() + ", "
						+ objectClass.toString());
			}
		}

		logger.debug(" --------- KONEC readObject( ) ------ ");
		return object;
	}

	/**
	 * Reads the array in two passes: it first counts the "item" children to size the array, then
	 * reads and stores them in document order.
	 */
	private Object readArray(Node objectNode, Class objectClass)
			throws Exception {

		logger.debug(" --------- ZA\u010c\u00c1TEK transferArray( ) ------ ");

		// potomci node jsou prvky pole
		// na začátku se zjistí dimenze pole

		int dim = getDimArray(objectNode);

		logger.debug("   dim:" + dim);

		Object values = ClassHelper.newArray(objectClass, dim);

		NodeList list = objectNode.getChildNodes();
		Node item = null;
		Object object = null;
		int i;
		// dim is reused as the write index, separate from i, because non-item children such as
		// whitespace text are skipped; children text,item,text,item give length 2 with items
		// stored at 0 and 1 while i reaches 3.
		dim = 0;
		for (i = 0; i < list.getLength(); i++) {
			item = list.item(i);

			if (isNodeItem(item)) {

				logger.debug("   item:" + item.getNodeName());
				logger.debug("   i:" + i);

				object = readObject(item);
				Array.set(values, dim, object);
				dim++;
			}
		}

		// When itemclass names a primitive, the filled array is passed through
		// ClassHelper.konverzeVelkyMaly and that result is returned in its place.
		if (isClassItemPrimitive(objectNode)) {
			values = ClassHelper.konverzeVelkyMaly(values);
		}

		logger.debug(" --------- KONEC transferArray( ) ------ ");
		return values;
	}

	private Object readSimple(Node objectNode, Class objectClass)
			throws Exception {

		logger.debug(" --------- ZA\u010c\u00c1TEK readSimple( ) ------ ");
		String hodnota = XmlUtil.getHodnotuDiteteString(objectNode);
		// Missing text becomes an empty string, so hodnotaFromString never receives null.
		if (hodnota == null) {
			hodnota = "";
		}
		logger.debug("   hodnota=" + hodnota);

		Object value;
		value = DataTransferObjectValue.hodnotaFromString(hodnota, objectClass);

		logger.debug(" --------- KONEC readSimple( ) ------ ");
		return value;
	}

	private Object readNode(Node objectNode, Class objectClass)
			throws Exception {

		logger.debug(" --------- ZA\u010c\u00c1TEK readNode( ) ------ ");

		Node value;
		// bere se dítě objectNode s indexem 1
		// node se nekonvertuje na text, ale předá se v object

		value = XmlUtil.getDite(objectNode, 1);

		logger.debug(" --------- KONEC readNode( ) ------ ");

		return value;

	}

	private Object readCollection(Node objectNode, Class objectClass)
			throws Exception {
		logger.debug(" --------- ZA\u010c\u00c1TEK readCollection( ) ------ ");
		logger.debug("   objectNode:" + objectNode.getNodeName());
		// The collection class needs an accessible no-argument constructor, and it must implement
		// Collection or the cast at add fails; elements are added in document order, and a
		// null-marked item adds null.
		Object values = objectClass.newInstance();

		NodeList list = objectNode.getChildNodes();
		Node item = null;
		Object object = null;
		int i;

		for (i = 0; i < list.getLength(); i++) {
			item = list.item(i);

			if (isNodeItem(item)) {

				logger.debug("   item:" + item.getNodeName());
				logger.debug("   i:" + i);

				object = readObject(item);
				((Collection) values).add(object);
			}
		}

		logger.debug(" --------- KONEC transferCollection( ) ------ ");
		return values;
	}

	private Object readClass(Node objectNode, Class objectClass)
			throws Exception {
		logger.debug(" --------- ZA\u010c\u00c1TEK readClass( ) ------ ");
		logger.debug(" objectClass=" + objectClass.getName());
		logger.debug(" objectNode=" + objectNode.getNodeName());
		
		// The class needs an accessible no-argument constructor; its fields are filled only after
		// construction.
		Object objHodnota = objectClass.newInstance();
		readClassFormNode(objHodnota, objectClass, objectNode);
		logger.debug(" --------- KONEC readClass( ) ------ ");
		return objHodnota;
	}

	/**
	 * 
	 * @param newObjectParent
	 *            - object, do kterého se načítají jednotlivé Field
	 * @param itemNode
	 *            - node, z kterého se tahají jednotlivé Field
	 */
	private void readClassFormNode(Object newObjectParent, Class classObject,
			Node itemNode) throws Exception {

		logger.debug(" newObjectParent:" + newObjectParent.getClass().getName());
		logger.debug(" classObject:" + classObject.getName());
		logger.debug(" itemNode:" + itemNode.getNodeName());

		Node item = null;

		Field[] fields = null;
		int i;
		// The walk starts from the runtime class of the new object, not from the classObject
		// argument, and it stops before Object.
		Class classProfield = newObjectParent.getClass();

		while (!classProfield.equals(Object.class)) {

			logger.debug(" classProfield:" + classProfield.getName());

			if (DataTransferObjectValue
					.isDeclaredExternSerializace(classProfield)) {
				// An extern-declared level reads its own fields through the ExternReadXML context,
				// so none of its declared fields are read by reflection here.
				zavolejExtern(itemNode, newObjectParent, classProfield);
			} else {
				fields = classProfield.getDeclaredFields();

				for (i = 0; i < fields.length; i++) {

					if (DataTransferObjectValue.isTransferField(fields[i])) {

						logger.debug("   field:" + fields[i].getName());

						// musí být nalezen item s name field
						item = findChildNodeByName(itemNode, fields[i].getName());
						Object object = readObject(item);

						// The value is stored by field name, searching declarations from the
						// current level upwards.
						ulozHodnotuField(newObjectParent, classProfield,
								object, fields[i].getName());

					}
				}
			}

			classProfield = classProfield.getSuperclass();
		}
		logger.debug(" --------- KONEC CteniJavaObject.readClassFormNode( ) ------ ");
	}

	/**
	 * zavolá metodu readFromParentNode na objektu pokud existuje jako extern
	 * serializace
	 */
	private void zavolejExtern(Node itemNode, Object newObjectParent,
			Class newClassObject) {
		logger.debug(" --------- ZA\u010c\u00c1TEK zavolejExtern( ) ------ ");
		logger.debug(" itemNode=" + itemNode.getNodeName());
		logger.debug(" newObjectParent=" + newObjectParent.getClass().getName());
		logger.debug(" newClassObject=" + newClassObject.getName());

		// kontrola ZDA UŽ NEBYLO EXTERN VOLÁNO !!!
		if (!isNodeExtern(itemNode)) {
			// The previous context is saved so that the finally block can restore it even if
			// readFromParentNode throws; this is what keeps nested extern objects from clobbering
			// each other.
			Node staryParentNode = externReadXMLImpl.parentNode;
			Object staryObjectParent = externReadXMLImpl.objectParent;
			Class staryClassObject = externReadXMLImpl.classObject;
			try {
				externReadXMLImpl
						.setParent(itemNode, newObjectParent, newClassObject);
				((InterfaceExternSerializace) newObjectParent)
						.readFromParentNode(externReadXMLImpl);

				// The node is recorded only after a successful read; a failure is logged and
				// rethrown as RuntimeException carrying only the exception's text.
				nodeExtern.add(itemNode);
			} catch (Exception ex) {
				logger.error(ex);
				throw new RuntimeException(ex.toString());
			} finally {
				externReadXMLImpl.setParent(staryParentNode, staryObjectParent,
						staryClassObject);
			}
		} else {
			logger.debug(" nevol\u00e1no extern ");
		}
	}

	/**
	 * Linear identity search over every recorded node; its cost grows with each extern read, since
	 * the list never shrinks.
	 */
	private boolean isNodeExtern(Node itemNode) {
		boolean found = false;
		Node node;
		for (int i = 0; i < nodeExtern.size(); i++) {
			node = (Node) nodeExtern.get(i);
			if (node == itemNode) {
				found = true;
			}
		}
		return found;
	}

	class ExternReadXMLImpl implements ExternReadXML {

		Node parentNode;
		Object objectParent;
		Class classObject;

		public ExternReadXMLImpl() {
		}

		public void setParent(Node newParentNode, Object newObjectParent,
				Class newClassObject) {
			parentNode = newParentNode;
			objectParent = newObjectParent;
			classObject = newClassObject;
		}

		/**
		 * classFieldType is not consulted; the value's type comes from the child's own itemclass
		 * attribute, as in any readObject call.
		 */
		public Object readObject(String newName, Class classFieldType)
				throws Exception {
			logger.debug(" --------- ZA\u010c\u00c1TEK ExternReadXMLImpl.readObject( ) ------ ");
			logger.debug(" parentNode=" + parentNode.getNodeName());
			logger.debug(" newName=" + newName);

			// The lookup is relative to whichever parent node zavolejExtern last set, and it
			// throws if no child element has that name.
			Node itemNode = findChildNodeByName(parentNode, newName);
			return CteniJavaObjectPole.this.readObject(itemNode);
		}

		public Node getParentNode() {
			return parentNode;
		}

	}

	/**
	 * Vrací class itemu podle atributu itemclass v node
	 * 
	 * @param node
	 * @return Class
	 * @throws Exception
	 */
	private Class getClassItem(Node node) throws Exception {
		logger.debug("--- ZA\u010c\u00c1TEK getClassItem( ) --- ");
		logger.debug(" node.name:" + node.getNodeName());

		String stringClassItem = XmlUtil.getHodnotuAtributuString(node,
				"itemclass");
		logger.debug(" stringClassItem:" + stringClassItem);

		Class classItem = null;
		// získá Class item podle názvu jména
		if (ClassHelper.isClassNamePrimitive(stringClassItem)) {
			classItem = ClassHelper.getClassProPrimitive(stringClassItem);
		} else {
			classItem = DataTransferObjectValue.classFromString(stringClassItem);
		}

		logger.debug(" classItem:" + classItem);
		logger.debug("--- KONEC getClassItem( ) --- ");

		return classItem;
	}

	private boolean isClassItemPrimitive(Node node) {
		String stringClassItem = XmlUtil.getHodnotuAtributuString(node,
				"itemclass");
		return ClassHelper.isClassNamePrimitive(stringClassItem);
	}

	private String getAttributeDataNode(Node node) throws Exception {
		return XmlUtil.getHodnotuAtributuString(node,
				"data");
	}

	private Node findSimpleChildNodeByName(Node newParent, String newName) {
		return findChildNodeByNameAndDataType(newParent, newName,
				"simple");
	}

	private boolean isDataNull(Node itemNode) {
		return XmlUtil
				.getHodnotuAtributuString(itemNode,
						"data")
				.equals("null");
	}

	/**
	 * Accepts the named child if its data attribute equals the requested type or "null"; any other
	 * data value throws IllegalArgumentException.
	 */
	private Node findChildNodeByNameAndDataType(Node newParent, String newName,
			String newDataTyp) {
		logger
				.debug("CteniJavaObject.findChildNodeByNameAndDataType( ):"
						+ "newParent=" + newParent.getNodeName()
						+ ", newName=" + newName + ", newDataTyp="
						+ newDataTyp);

		Node itemNode = XmlUtil.getDite(newParent, newName);

		logger
				.debug("CteniJavaObject.findChildNodeByNameAndDataType( ):"
						+ "itemNode=" + itemNode.getNodeName());

		if (XmlUtil
				.getHodnotuAtributuString(itemNode,
						"data").equals(
						newDataTyp)) {
			return itemNode;
		} else if (XmlUtil.getHodnotuAtributuString(itemNode,
				"data").equals(
				"null")) {
			return itemNode;
		} else {
			throw new IllegalArgumentException("nenalezen node " + newName
					+ ", typ " + newDataTyp + " v parent node "
					+ newParent.getNodeName());
		}
	}

	/**
	 * Only element children are considered, and the first with a matching name is returned; if
	 * none matches, IllegalArgumentException names the child and its parent.
	 */
	private Node findChildNodeByName(Node newParent, String newName) {
		Node itemNode;

		NodeList list = newParent.getChildNodes();
		int i;
		for (i = 0; i < list.getLength(); i++) {
			itemNode = list.item(i);

			if (itemNode.getNodeType() == Node.ELEMENT_NODE) {
				if (itemNode.getNodeName().equals(newName)) {
					return itemNode;
				}
			}
		}
		throw new IllegalArgumentException("nenalezen node " + newName
				+ " v parent node " + newParent.getNodeName());
	}

	private void ulozSimpleFromNode(Node node, Object parent, Class classParent)
			throws Exception {

		logger.debug("ZA\u010c\u00c1TEK - ulozSimpleFromNode - za\u010d\u00e1tek");
		logger.debug("  node:" + node.getNodeName());

		String hodnota = XmlUtil.getHodnotuDiteteString(node);

		logger.debug("  Hodnota:" + hodnota);

		// A node without text leaves the field unchanged; otherwise the value is converted using
		// the node's itemclass and stored in the field named after the node.
		if (hodnota != null) {

			String classitem = XmlUtil.getHodnotuAtributuString(node,
					"itemclass");

			logger.debug("  classitem:" + classitem);

			Class classHodnota;
			classHodnota = DataTransferObjectValue.classFromString(classitem);

			ulozHodnotuField(parent, classParent, DataTransferObjectValue
					.hodnotaFromString(hodnota, classHodnota), node
					.getNodeName());
		}

		logger.debug("KONEC - readSimpleFromNode");

	}

	// pomocná metoda pro zjištění dimenze pole
	private int getDimArray(Node parent) {

		logger.debug(" --------- ZA\u010c\u00c1TEK Class:" + getClass()
				+ ".getDimArray");
		logger.debug("Node parent:" + parent.getNodeName());

		NodeList list = parent.getChildNodes();
		Node item = null;
		int i = 0;
		int dim = 0;
		for (i = 0; i < list.getLength(); i++) {
			item = list.item(i);
			logger.debug("Node chield:" + item.getNodeName());
			if (isNodeItem(item)) {
				logger.debug(" item:" + item.getNodeName());
				dim = dim + 1;
			}
		}
		logger.debug(" --------- KONEC Class:" + getClass() + ".getDimArray");
		return dim;
	}

	/**
	 * True only for element nodes named exactly "item", which excludes text, comment and
	 * other-named element children.
	 */
	private boolean isNodeItem(Node node) {
		return (node.getNodeType() == Node.ELEMENT_NODE)
				&& (node.getNodeName() != null)
				&& (node.getNodeName()
						.equals("item"));
	}

	private void ulozHodnotuField(Object parent, Class classParent,
			Object hodnota, String fieldName) throws Exception {
		logger.debug(" --------- ZA\u010c\u00c1TEK Class:" + getClass()
				+ ".ulozHodnotuField");
		logger.debug("parent:" + parent.getClass());
		logger.debug("classParent:" + classParent);
		logger.debug("fieldName:" + fieldName);

		logger.debug("class parent:" + parent.getClass());

		Field field;
		// Resolves which class in the hierarchy declares the name, because getDeclaredField only
		// sees fields declared directly on one class.
		Class classProField = getFieldClass(classParent, fieldName);

		logger.debug("classProField:" + classProField);

		field = classProField.getDeclaredField(fieldName);

		logger.debug("field:" + field.getName());

		// setAccessible lets private fields be written; set throws IllegalArgumentException if the
		// value does not fit the field's type.
		field.setAccessible(true);
		field.set(parent, hodnota);
		logger.debug(" --------- KONEC Class:" + getClass()
				+ ".ulozHodnotuSimple");
	}

	/**
	 * Returns the first class, from newClass upwards, that declares the name, so a subclass field
	 * hides a same-named superclass field; if no class below Object declares it,
	 * IllegalArgumentException is thrown.
	 */
	private Class getFieldClass(Class newClass, String newFieldName) {

		Class classProField = newClass;
		Field[] fields = null;
		int i;

		while (!classProField.equals(Object.class)) {

			fields = classProField.getDeclaredFields();

			for (i = 0; i < fields.length; i++) {
				if (fields[i].getName().equals(newFieldName)) {
					return classProField;
				}
			}
			classProField = classProField.getSuperclass();
		}

		throw new IllegalArgumentException("nenalezena class pro field "
				+ newFieldName);
	}

}
