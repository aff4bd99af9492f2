/*
 * Rebuilds a Java object graph from a DOM tree. readFromNode creates the root object from the
 * element's itemclass attribute, and transferClassFormNode fills it field by field while walking
 * up the class hierarchy. transferObject sends each field to an array, simple, collection,
 * nested-class or extern handler. Each handler finds the child element named after the field,
 * creates values from that element's itemclass attribute and stores them by reflection through
 * ulozHodnotuField. A data attribute of null marks a null value at any depth. Classes declared for
 * extern serialization read themselves through the shared ExternReadXMLImpl helper, and the
 * nodeExtern list skips nodes that have already been handled.
 */
package cz.sysazo.lib.xml.dom.transport.io;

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
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * cteni objektu z XML
*/
public class CteniJavaObject extends ZapisCteniJavaObject {
	private static Log logger =
		LogFactory.getLog(CteniJavaObject.class);
	/**
	 * One helper is reused for every extern read. zavolejExtern replaces its node, object and
	 * class before each call, so it holds only the state of the most recent extern call.
	 */
	ExternReadXMLImpl externReadXMLImpl = new ExternReadXMLImpl();
	/**
	 * Looked up once in the constructor. If the interface has no
	 * readFromParentNode(ExternReadXML), construction fails with a RuntimeException that carries
	 * only the exception text.
	 */
	Method metodaExternReadXML;
	// nody, pro ktere uz byla volana extern serializace
	private ArrayList nodeExtern = new ArrayList();
	public CteniJavaObject() {
		super();
		try {
			Class c = InterfaceExternSerializace.class;
			metodaExternReadXML = c.getMethod("readFromParentNode", new Class[] {ExternReadXML.class});
		} catch (Exception ex) {
			logger.error(ex);
			throw new RuntimeException(ex.toString());
		}
	}
	/**
	 * The root's itemclass must name a class with an accessible no-argument constructor. A root
	 * marked data="null" is still instantiated, but transferClassFormNode leaves it unfilled.
	 */
	public Object readFromNode(Element node) throws Exception {
		String itemClass;		//hodnota atributu item class
		Object object;
		Class classObject =null ;		//class instance
		
		node.getAttribute("data");
		node.getAttribute("class");
		itemClass = node.getAttribute("itemclass");
		classObject = DataTransferObjectValue.classFromString(itemClass);
		object = classObject.newInstance();
		transferClassFormNode(object, classObject, node);
		return object;
	}
	/**
	 * The order of the checks decides the route: arrays are tested first, then simple values, then
	 * collections. A type that matches none of the five kinds aborts with a RuntimeException
	 * naming the field and its type.
	 */
	private void transferObject(final Object newObjectParent,final String newField, final Class classFieldType, final Node newNodeParent) throws Exception {
		if (DataTransferObjectValue.isArrayClass(classFieldType)) {
			transferArray(newObjectParent,newField,classFieldType,newNodeParent);
		} 
		else {
			if (DataTransferObjectValue.isVypisSimple(classFieldType)) {
				transferSimple(newNodeParent, newObjectParent,newField);
			} 
			else {
				if (DataTransferObjectValue.isColection(classFieldType)) {
					transferCollection(newObjectParent,newField,classFieldType,newNodeParent);
				} 
				else {
					if (DataTransferObjectValue.isDeclaredSerialize(classFieldType)) {
						transferClass(newObjectParent,classFieldType, newField, newNodeParent);
					} else {
						if (DataTransferObjectValue.isDeclaredExternSerializace(classFieldType)) {
							transferClassExtern(newObjectParent,classFieldType, newField, newNodeParent);
						}
						else {
							throw new RuntimeException("chyba serializace objektu: " + newField + ", " + classFieldType.toString());
						}

					}
					
				}
			}
		}
		
	}
	/**
	 * nastavi pole 
	 */	
	private void transferArray(Object newObjectParent, String newField, Class newClassItem, Node parentNode)	throws Exception {
		logger.debug(" --------- ZAČÁTEK transferArray( ) ------ ");
		logger.debug("   newField:" + newField);
		// The field element is the first direct element child with the field's name, and its data
		// kind is not checked here. A missing child throws IllegalArgumentException.
		Node node = findChildNodeByName(parentNode, newField);
		logger.debug("   node data:" + node.getNodeName());
		int dimArray = getDimArray(node);
		logger.debug("   dim:" + dimArray);
		// The length is the number of item children counted by getDimArray. The component type
		// comes from the declared field type, not from itemclass. A null-marked node leaves values
		// null.
		Object values = isDataNull(node) ? null : Array.newInstance(newClassItem.getComponentType(), dimArray);
		NodeList list = node.getChildNodes();
		Object objHodnota;
		Node item = null;
		String hodnota = null;
		int dim=0;
		// dim counts only item elements, so whitespace text between them does not shift positions.
		// Children text, item, text, item give length 2, and the values go to indexes 0 and 1
		// while i is 1 and 3.
		for (int i = 0; i < list.getLength(); i++) {
			item = list.item(i);
			if (isNodeItem(item)) {
				logger.debug("   item:" + item.getNodeName());
				logger.debug("   i:" + i);
				objHodnota = readObjectItem(item);
				Array.set(values, dim,objHodnota);
				dim++;
			}
		}
		// The field is searched for starting at the parent's runtime class, so inherited fields
		// can be set as well.
		ulozHodnotuField(newObjectParent, newObjectParent.getClass(), values, newField);
		logger.debug(" --------- KONEC transferArray( ) ------ ");
	}
	private void transferCollection(Object newObjectParent, String newField, Class newClassItem, Node parentNode)	throws Exception {
		logger.debug(" --------- ZAČÁTEK transferCollection( ) ------ ");
		Object objHodnota;
		logger.debug("   newField:" + newField);
		Node node = findChildNodeByName(parentNode, newField);
		logger.debug("   node data:" + node.getNodeName());
		// The concrete collection class comes from the field element's itemclass and needs a
		// no-argument constructor. Items are added in document order.
		Object values = isDataNull(node) ? null : getClassItem(node).newInstance();
		NodeList list = node.getChildNodes();
		Node item = null;
		for (int i = 0; i < list.getLength(); i++) {
			item = list.item(i);
			if (isNodeItem(item)) {
				logger.debug("   item:" + item.getNodeName());
				logger.debug("   i:" + i);
				objHodnota = readObjectItem(item);
				((Collection) values).add(objHodnota);
			}
		}
		ulozHodnotuField(newObjectParent, newObjectParent.getClass(), values, newField);
		logger.debug(" --------- KONEC transferCollection( ) ------ ");
	}
	/**
	 * Converts one item element. The null marker gives null, simple classes are parsed from the
	 * element's text, and any other class is instantiated and filled recursively by
	 * transferClassFormNode.
	 */
	private Object readObjectItem(Node item) throws Exception {
		Object objHodnota;
		if (!isDataNull(item)) {
			Class classItem = getClassItem(item);
			boolean vypisSimple = DataTransferObjectValue.isVypisSimple(classItem);
			objHodnota = null;
			if (vypisSimple) {
				String hodnota = XmlUtil.getHodnotuDiteteString(item);
				objHodnota = DataTransferObjectValue.hodnotaFromString(hodnota, getClassItem(item));
			} else {
				objHodnota = classItem.newInstance();
				transferClassFormNode(objHodnota, classItem, item);
			}
		} else {
			objHodnota = null;
		}
		return objHodnota;
	}
	/**
	 * vrati objekt  
	 */
	private Object objectFromNode(
		final Node item,
		final String newField)
		throws Exception {

		Object objHodnota;
		String hodnota;
		// Unlike readObjectItem, a simple value with no text stays null. A non-simple value goes
		// through transferObject with item as the parent, so its content is looked up as a child
		// of item named newField and stored into that field of the new instance.
		if (!isDataNull(item)) {
			Class classItem = getClassItem(item);
			Class declareClass;
			boolean vypisSimple = DataTransferObjectValue.isVypisSimple(classItem);
			objHodnota = null;
			if (vypisSimple) {
				hodnota = XmlUtil.getHodnotuDiteteString(item);
				if (hodnota != null) {
					objHodnota = DataTransferObjectValue.hodnotaFromString(hodnota, getClassItem(item));
				}
			} else {
				declareClass = getClassItem(item);
				objHodnota = declareClass.newInstance();
				transferObject(objHodnota, newField, classItem, item);
			}
		} else {
			objHodnota = null;
		}
		return objHodnota;
	}
	private void transferClass(Object newObjectParent, Class classObject, String newField, Node parentNode)	throws Exception {
		logger.debug(" --------- ZAČÁTEK transferClass( ) ------ ");
		logger.debug(" newObjectParent=" + newObjectParent.getClass().getName());
		logger.debug(" classObject=" + classObject.getName());
		logger.debug(" newField=" + newField);
		logger.debug(" parentNode=" + parentNode.getNodeName());
		// Only a child whose data is class or null is accepted. The runtime class comes from
		// itemclass, so it may be a subclass of the declared field type.
		Node itemNode = findChildNodeByNameAndDataType(parentNode, newField, "class");
		logger.debug(" itemNode=" + itemNode.getNodeName());
			if (!isDataNull(itemNode)) {
				Class classItem = getClassItem(itemNode);
				logger.debug(" classItem=" + classItem.getName());
				Object objHodnota = classItem.newInstance();
				// The field is assigned before filling, and filling changes the same instance, so
				// the parent ends up holding the filled object. The classObject passed on is only
				// logged there; the hierarchy walk uses the instance's runtime class.
				ulozHodnotuField(newObjectParent, newObjectParent.getClass(), objHodnota, newField);
				transferClassFormNode(objHodnota, classObject, itemNode);
			}
		logger.debug(" --------- KONEC transferClass( ) ------ ");
	}
	private void transferClassExtern(Object newObjectParent, Class classObject, String newField, Node parentNode)	throws Exception {
		logger.debug(" --------- ZAČÁTEK transferClassExtern( ) ------ ");
		logger.debug(" newObjectParent=" + newObjectParent.getClass().getName());
		logger.debug(" classObject=" + classObject.getName());
		logger.debug(" newField=" + newField);
		logger.debug(" parentNode=" + parentNode.getNodeName());
		// Same lookup as transferClass, but the new instance reads its own content through
		// zavolejExtern instead of the field-by-field walk.
		Node itemNode = findChildNodeByNameAndDataType(parentNode, newField, "class");
			if (!isDataNull(itemNode)) {
				Class classItem = getClassItem(itemNode);
				logger.debug(" classItem=" + classItem.getName());
				Object objHodnota = classItem.newInstance();
				ulozHodnotuField(newObjectParent, newObjectParent.getClass(), objHodnota, newField);
				zavolejExtern(itemNode, objHodnota, classObject);
			}
		logger.debug(" --------- KONEC transferClassExtern( ) ------ ");
	}
	private void zavolejExtern(Node itemNode, Object newObjectParent, Class newClassObject) {
		logger.debug(" --------- ZAČÁTEK zavolejExtern( ) ------ ");
		logger.debug(" itemNode=" + itemNode.getNodeName());
		logger.debug(" newObjectParent=" + newObjectParent.getClass().getName());
		logger.debug(" newClassObject=" + newClassObject.getName());
		// transferClassFormNode reaches here once for every extern-declared class in a hierarchy.
		// For B extends A, both declared extern, only the first call on the node runs
		// readFromParentNode, and the second is skipped.
		if (!isNodeExtern(itemNode)) {
			try {
				externReadXMLImpl.setParent(itemNode, newObjectParent, newClassObject);
				((InterfaceExternSerializace) newObjectParent).readFromParentNode(externReadXMLImpl);
				// A node is recorded only after a successful read. The list is never cleared, so
				// it keeps growing across readFromNode calls on the same reader.
				nodeExtern.add(itemNode);
			} catch (Exception ex) {
				logger.error(ex);
				// Every exception is logged and rethrown as a RuntimeException that carries only
				// its text.
				throw new RuntimeException(ex.toString());
			}
		} else {
			logger.debug(" nevoláno extern ");
		}
	}
	/**
	 * true -  extern serializace uz byla volana
	 */
	private boolean isNodeExtern(Node itemNode) {
		// Compares by reference, so a different node with the same name and content counts as new.
		// The scan runs through the whole list even after a match.
		boolean _nasel = false;
		Node node;
		for (int i = 0; i < nodeExtern.size(); i++) {
			node = (Node) nodeExtern.get(i);
			if (node == itemNode) {
				_nasel = true;
			}
		}
		return _nasel;
	}
	/**
	 * pomocná class pro volání metod extern implementací interface ExternReadXML
	 */
	class ExternReadXMLImpl implements ExternReadXML {

		Node parentNode;
		Object objectParent;
		Class classObject;

		/**
		 * Must be called before readObject. The values stay until the next extern call replaces
		 * them.
		 */
		public void setParent(final Node newParentNode, final Object newObjectParent, final Class newClassObject) {
			parentNode = newParentNode;
			objectParent = newObjectParent;
			classObject = newClassObject;
		}
		public Object readObject(String newName, Class classFieldType) throws Exception {
			logger.debug(" --------- ZAČÁTEK ExternReadXMLImpl.readObject( ) ------ ");
			logger.debug(" parentNode=" + parentNode.getNodeName());
			logger.debug(" classObject=" + classObject.getName());
			logger.debug(" newName=" + newName);
			logger.debug(" classFieldType=" + classFieldType.getName());
			// Searches only the direct element children of the current parent node. classFieldType
			// is only logged; the value's class comes from the child's itemclass attribute.
			Node itemNode = findChildNodeByName(parentNode, newName);
			return objectFromNode(itemNode, newName);
		}
		public Node getParentNode(){
			return parentNode;
		}

	}

	private void transferClassFormNode(Object newObjectParent, Class classObject, Node itemNode) throws Exception {
		logger.debug(" --------- ZAČÁTEK CteniJavaObject.transferClassFormNode( ) ------ ");
		logger.debug(" newObjectParent:" + newObjectParent.getClass().getName());
		logger.debug(" classObject:" + classObject.getName());
		logger.debug(" itemNode:" + itemNode.getNodeName());
		Class classProfield;
		Field[] fields;
		
		// A null-marked node is not read at all, so the object keeps the field values its
		// constructor set.
		if (! isDataNull(itemNode)) {
			classProfield = newObjectParent.getClass();
			// Walks from the runtime class up to, but not including, Object. An extern-declared
			// level hands the whole node to zavolejExtern instead of reading its fields one by
			// one.
			while (!classProfield.equals(Object.class)) {
				logger.debug(" classProfield:" + classProfield.getName());
				if (DataTransferObjectValue.isDeclaredExternSerializace(classProfield) ) {
					zavolejExtern(itemNode, newObjectParent, classProfield);
				} else {
					fields = classProfield.getDeclaredFields();
				
					for (int i = 0; i < fields.length; i++) {
						// Field names from every level are looked up among the same node's
						// children, so they share one namespace. If a subclass and a superclass
						// declare the same name, ulozHodnotuField writes the subclass field both
						// times.
						if (DataTransferObjectValue.isTransferField(fields[i])) {
							logger.debug(" fields[i].getName():" + fields[i].getName());
							transferObject(newObjectParent, fields[i].getName(), fields[i].getType(), itemNode);
						}
					}
				}	
			classProfield = classProfield.getSuperclass();
			}
		}
		logger.debug(" --------- KONEC CteniJavaObject.transferClassFormNode( ) ------ ");
	}
	private void transferSimple(Node parentNode, Object newParent, String newField) throws Exception {
		// The child must be marked simple or null. Missing text leaves the field untouched, and
		// the parsed value's class comes from the node's itemclass, not from the field type.
		Node node = findSimpleChildNodeByName(parentNode, newField);
		if (!isDataNull(node)) {
			String hodnota = XmlUtil.getHodnotuDiteteString(node);
			if (hodnota != null) {
				Class classHodnota = getClassItem(node);
				ulozHodnotuField(newParent, newParent.getClass(),DataTransferObjectValue.hodnotaFromString(hodnota, classHodnota), node.getNodeName());	
			}
		}
	}
	
	/**
	 * The itemclass attribute holds the class name that DataTransferObjectValue.classFromString
	 * resolves.
	 */
	private Class getClassItem(Node node) throws Exception {
		logger.debug("--- ZAČÁTEK getClassItem( ) --- ");	
		logger.debug(" node.name:" + node.getNodeName());
		String stringClassItem = XmlUtil.getHodnotuAtributuString(node, "itemclass");	
		logger.debug(" stringClassItem:" + stringClassItem);
		Class classItem = DataTransferObjectValue.classFromString(stringClassItem);
		logger.debug(" classItem:" + classItem);
		logger.debug("--- KONEC getClassItem( ) --- ");
		return classItem;
	}
	private String getAttributeDataNode(Node node)  throws Exception {
		return XmlUtil.getHodnotuDiteteString(node, "data");	
	}
	private Node findSimpleChildNodeByName(Node newParent, String newName) {
		return findChildNodeByNameAndDataType(newParent, newName, "simple");
	}
	/**
	 * Only the literal value null in the data attribute means a null value. Other values, such as
	 * simple or class, describe the node's kind.
	 */
	private boolean isDataNull(Node itemNode) {
		return (XmlUtil.getHodnotuAtributuString(itemNode, "data")).equals("null");
	}

	/**
	 * A null-marked child passes whatever kind is requested, so callers test isDataNull before
	 * reading its content. Any other mismatch throws IllegalArgumentException naming the child,
	 * the kind and the parent.
	 */
	private Node findChildNodeByNameAndDataType(Node newParent, String newName, String newDataTyp ) {
		logger.debug("CteniJavaObject.findChildNodeByNameAndDataType( ):newParent=" + newParent.getNodeName() +
			", newName=" + newName + ", newDataTyp=" +newDataTyp);
		Node itemNode = XmlUtil.getDite(newParent, newName);
		logger.debug("CteniJavaObject.findChildNodeByNameAndDataType( ):itemNode=" + itemNode.getNodeName());
		if ( (XmlUtil.getHodnotuAtributuString(itemNode, "data")).equals(newDataTyp)) {
			return itemNode;
		} else {
			if ( (XmlUtil.getHodnotuAtributuString(itemNode, "data")).equals("null")) {
				return itemNode;
			} else {
				throw new IllegalArgumentException("nenalezen node " + newName + ", typ " + newDataTyp +
					" v parent node " + newParent.getNodeName());
			}
		}
	}
	/**
	 * Returns the first direct element child with exactly this name and skips text and comment
	 * nodes. It does not check the data kind.
	 */
	private Node findChildNodeByName(Node newParent, String newName) {
		Node itemNode;
		NodeList list = newParent.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			itemNode = list.item(i);
			if (itemNode.getNodeType() == Node.ELEMENT_NODE) {
				if (itemNode.getNodeName().equals(newName)) {
					return itemNode;
				}
			}
		}
		throw new IllegalArgumentException("nenalezen node " + newName + " v parent node " + newParent.getNodeName());
	}
	
	/**
	 * Unlike transferSimple, this does not test the null marker. It searches for the field from
	 * the given classParent instead of the parent's runtime class.
	 */
	private void ulozSimpleFromNode(Node node, Object parent, Class classParent) throws Exception {
		logger.debug("ZAČÁTEK - ulozSimpleFromNode - začátek");	
		logger.debug("  node:" + node.getNodeName() );	
		
		String hodnota = XmlUtil.getHodnotuDiteteString(node);	
		logger.debug("  Hodnota:" + hodnota );			
		if (hodnota != null) {	
			String classitem = XmlUtil.getHodnotuAtributuString(node, "itemclass");	
			logger.debug("  classitem:" + classitem );	
			Class classHodnota = DataTransferObjectValue.classFromString(classitem);
			ulozHodnotuField(parent, classParent, DataTransferObjectValue.hodnotaFromString(hodnota, classHodnota), node.getNodeName());	
		}
		logger.debug("KONEC - readSimpleFromNode");
	}
	/**
	 * Counts the same item elements that the array loop later fills, so the array length matches
	 * the number of values stored.
	 */
	private int getDimArray(Node parent) {
		logger.debug(" --------- ZAČÁTEK Class:" + getClass() + ".getDimArray");
		logger.debug("Node parent:" + parent.getNodeName());
		NodeList list = parent.getChildNodes();
		Node itemNode = null;
		int dim = 0;
		for (int i = 0; i < list.getLength(); i++) {
			itemNode = list.item(i);
			logger.debug("Node chield:" + itemNode.getNodeName());
			if (isNodeItem(itemNode)) {
				logger.debug(" item:" + itemNode.getNodeName());
				dim++;
			}
		}
		logger.debug(" --------- KONEC Class:" + getClass() + ".getDimArray");
		return dim;
	}
	/**
	 * Items are recognised only by the exact, case-sensitive element name item. Other elements
	 * among the children are ignored by arrays and collections.
	 */
	private boolean isNodeItem(Node node) {
		return (node.getNodeType() == Node.ELEMENT_NODE)
			&& node.getNodeName() != null
			&& node.getNodeName().equals("item");

	}
	/**
	* ulozi hodnotu do fieldu parent
	*/

	private void ulozHodnotuField(
		Object parent,
		Class classParent,
		Object hodnota,
		String fieldName)
		throws Exception {
		logger.debug(" --------- ZAČÁTEK Class:" + getClass() + ".ulozHodnotuField");
		logger.debug("parent:" + parent.getClass());
		logger.debug("classParent:" + classParent);
		logger.debug("fieldName:" + fieldName);
		logger.debug("class parent:" + parent.getClass());
		Field field;
		// The first class upward that declares fieldName wins. setAccessible allows private fields
		// to be written.
		Class classProField = getFieldClass(classParent, fieldName);
		logger.debug("classProField:" + classProField);
		field = classProField.getDeclaredField(fieldName);
		logger.debug("field:" + field.getName());
		field.setAccessible(true);
		// Reflection rejects a null or wrongly typed value for a primitive field with
		// IllegalArgumentException.
		field.set(parent, hodnota);
		logger.debug(" --------- KONEC Class:" + getClass() + ".ulozHodnotuSimple");
	}
	/**
	* vráti class ve které je uložen field name
	*/
	private Class getFieldClass(Class newClass, String newFieldName) {
		Class classProField = newClass;
		Field[] fields = null;
		
		// Searches the declared fields one class at a time and stops before Object. A name found
		// at no level throws IllegalArgumentException.
		while (!classProField.equals(Object.class)) {
			fields = classProField.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				if (fields[i].getName().equals(newFieldName)) {
					return classProField;
				}
			}
			classProField = classProField.getSuperclass();
		}
		throw new IllegalArgumentException("nenalezena class pro field " + newFieldName);
	}


}
