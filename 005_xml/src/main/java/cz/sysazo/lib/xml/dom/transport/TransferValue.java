/*
 * Writes a Java value as elements under a document's root element by recursive reflection,
 * starting at once in the constructor. transferObject picks a handler by declared type, with a
 * declared Object replaced by the runtime class, and each handler creates a child element and
 * recurses for array items, collection items or object fields. When spopisem is set, elements get
 * data and itemclass attributes through naplnSPopisem. Classes marked for extern serialization
 * write themselves through the inner writer, which calls back into transferObject. objectClass is
 * a static lazily loaded reference to java.lang.Object shared by transferObject and getClasses.
 */
package cz.sysazo.lib.xml.dom.transport;

import cz.sysazo.lib.xml.dom.XmlUtil;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Transformuje hodnotu na DOM (XML) uzel
 * <BR>
 * Při zápisu s popisem dostane každý element atribut data (simple, array, collection, node, class, xml, null)
 * a pro nenulové hodnoty atribut itemclass se jménem třídy hodnoty.
 */
public class TransferValue
{
    private static Log logger = LogFactory.getLog(TransferValue.class);
    /**
     * When true, naplnSPopisem and vytvorAPripojNode add the data and itemclass attributes; when
     * false only element names and text are written.
     */
    boolean spopisem = false;
    Node rootNode;
    Object objectTransfer;
    /**
     * Stays null for a null object; transferObject checks the value for null before using the
     * class, so a null top value becomes a single empty element.
     */
    Class clazzTransfer;
    String objectName = "object";

    public TransferValue(Object newObject, Document newDocument, boolean newSPopisem)
    {
        this(newObject, newDocument, newSPopisem, "object");
    }

    public TransferValue(Object newObject, Document newDocument, boolean newSPopisem, String newObjectName)
    {
        objectTransfer = newObject;
        if (objectTransfer != null)
        {
            clazzTransfer = newObject.getClass();
        }
        spopisem = newSPopisem;
        objectName = newObjectName;
        // The document must already have a root element, because the cast and setAttribute below
        // run on it directly.
        rootNode = newDocument.getDocumentElement();
        ((Element) rootNode).setAttribute("xml:space", "preserve");
        // The whole write happens during construction, so a TransferValue is finished as soon as
        // it exists.
        naplnVypis();
    }

    private void naplnVypis()
    {
        // At the top level the declared and runtime class are both the object's own class.
        transferObject(rootNode, objectName, clazzTransfer, clazzTransfer, objectTransfer);
    }

    static Class objectClass;

    /**
     * přenese jeden objekt do DOM uzlu
     */
    private void transferObject(Node parent, String newName, Class newClassFieldType_, Class newClassField, Object newHodnota)
    {
        logger.debug("TransferValue.transferObject( ): newName=" + newName);
        // Null is handled first because array and collection items pass a null class for null
        // items, and the type tests below would fail on it.
        if (newHodnota == null)
        {
            logger.debug("   TransferValue.transferObject( ) null");
            transferNull(parent, newName, newHodnota);

        } else
        {
            // pro deklarovaný typ Object se použije skutečná třída hodnoty
            Class newClassFieldType = newClassFieldType_.equals(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass) ? newClassField : newClassFieldType_;
            logger.debug("TransferValue.transferObject( ): newName=" + newName + ", newClassFieldType=" + newClassFieldType.toString());
            // The tests run in this order, so a type accepted by several predicates is written by
            // the first matching branch.
            if( DataTransferObjectValue.isVypisSimple(newClassFieldType))
            {
                transferSimple(parent, newName, newHodnota, newClassFieldType, newClassField);
            } else if (DataTransferObjectValue.isArrayClass(newClassFieldType) )
            {
                transferArray(parent, newName, newClassFieldType, newHodnota);
            } else if (DataTransferObjectValue.isColection(newClassFieldType))
            {
                transferCollection(parent, newName, newClassFieldType, newHodnota);
            } else if (DataTransferObjectValue.isNode(newClassFieldType))
            {
                transferNode(parent, newName, newHodnota, newClassFieldType, newClassField);
            } else if (DataTransferObjectValue.isDeclaredSerialize(newClassFieldType))
            {
                // Both serialization markers lead to transferSerialize, which decides per class in
                // the hierarchy between extern writing and field reflection.
                transferSerialize(parent, newName, newClassFieldType, newHodnota);
            } else if (DataTransferObjectValue.isDeclaredExternSerializace(newClassFieldType))
            {
                transferSerialize(parent, newName, newClassFieldType, newHodnota);
            } else
            {
                // A type no predicate accepts aborts the whole write, naming the element and type.
                throw new RuntimeException("chyba serializace objektu: " + newName + ", " + newClassFieldType.toString());
            }
        }
    }

    /**
     * For an array this returns the component type, e.g. a String[] value gives String.class, so
     * arrays are described by their element type; null gives null.
     */
    private Class getObjectClass(Object newHodnota)
    {
        if (newHodnota == null)
        {
            return null;
        } else
        {
            if (newHodnota.getClass().isArray())
            {
                return newHodnota.getClass().getComponentType();
            } else
            {
                return newHodnota.getClass();
            }
        }
    }

    /**
     *  přenese objekt serializací jeho položek do DOM
     */
    private void transferSerialize(Node newNodeParent, String newName, Class newClassFieldType, Object newHodnota)
    {
        logger.debug("TransferValue.transferSerialize( ): newName=" + newName + ", newClassFieldType=" + newClassFieldType.toString());
        // The element is created even for a null value; it then gets data="null", no itemclass,
        // and no fields.
        Node parent = vytvorNodeParent(newNodeParent, getDataTypeNull(newHodnota, "class"), newName, newClassFieldType, getObjectClass(newHodnota));
        if (newHodnota != null)
        {
            // getClasses returns the runtime class first and then its superclasses; the loop runs
            // backwards, so for C extends B extends A the order is A, B, C and superclass parts
            // come first.
            Class[] classes = getClasses(getObjectClass(newHodnota));
            Field[] fields = null;
            // Only the first extern class met, the topmost in the hierarchy, calls
            // writeToParentNode, once for the whole object; later extern classes are just logged,
            // while ordinary classes still have their fields written.
            boolean volanoExtern = false;
            for (int j = classes.length - 1; j >= 0; j--)
            {
                Class clazz = classes[j];
                if (DataTransferObjectValue.isDeclaredExternSerializace(clazz ))
                {
                    if( !volanoExtern )
                    {
                        logger.debug("TransferValue.transferSerialize( ): první volání extern=" + clazz.getName());
                        volanoExtern = true;
                        // The writer appends into the element created for this value.
                        ExternWriteXMLImpl externWriteXML = new ExternWriteXMLImpl(parent);

                        //nahraje objekt do xml z DOM
                        try
                        {
                            ((InterfaceExternSerializace)newHodnota).writeToParentNode( externWriteXML );
                        } catch (Exception e)
                        {
                            logger.error(e);
                            throw new RuntimeException(e.toString());
                        }
                    }
                    else
                    {
                        logger.debug("TransferValue.transferSerialize( ): další extern( nevoláno )=" + clazz.getName());
                    }
                } else
                {
                    // getDeclaredFields gives only this class's own fields; inherited ones are
                    // written when the loop reaches their class.
                    fields = clazz.getDeclaredFields();
                    for (int i = 0; i < fields.length; i++)
                    {
                        if (!Modifier.isStatic(fields[i].getModifiers()) &&
                            !Modifier.isTransient(fields[i].getModifiers()))
                        {
                            // Needed so private fields can be read through reflection.
                            fields[i].setAccessible(true);
                            try
                            {
                                Object object = fields[i].get(newHodnota);
                                // The field's declared type and the value's runtime class are both
                                // passed, so a field declared Object is dispatched by what it
                                // holds, and a field declared as an array type reaches
                                // transferArray.
                                transferObject(parent, fields[i].getName(), fields[i].getType(), getObjectClass(object), object);
                            } catch (IllegalAccessException iex)
                            {
                                logger.error(iex);
                                throw new RuntimeException(iex.toString());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
    * Extern interface wrap
    * třída která obaluje DOM strom a předává ExternWriteXML
    */
    class ExternWriteXMLImpl implements ExternWriteXML
    {
        Node parent;

        public ExternWriteXMLImpl( Node newParent )
        {
            parent = newParent;
        }

        /**
        * vytvoří element a zapíše do něj objekt
        */
        public void writeObject( String newName, Class definiceClass, Class itemClass, Object hodnota)
        {
            // Recursing into transferObject lets extern writers embed ordinary values with the
            // same rules and attributes.
            transferObject(parent, newName, definiceClass, itemClass, hodnota);
        }

        /**
         * vytvoří svoji vlastní část, uloží na ní informaci o objektu z kterého rozkladem vznikl
         */
        public Node vytvorAPripojNode( String newNodaName )
        {
           // Created in the parent's document, so it can be appended without importing.
           Element element = parent.getOwnerDocument().createElement(newNodaName);

           if( spopisem )
              XmlUtil.setAtribut(element, "data", "xml");

           // The element is attached before it is returned, so the caller fills a node already in
           // the tree.
           parent.appendChild(element);

           return element;

        }

    }

    /**
     * Collects the class and its superclasses up to, but excluding, java.lang.Object; a class
     * extending Object directly gives a one-element array.
     */
    private Class[] getClasses(Class clazz)
    {
        ArrayList cls = new ArrayList();
        Class pomClazz = clazz;
        cls.add(pomClazz);
        Class superCls;
        boolean pokracuj = true;
        while (pokracuj)
        {
            superCls = pomClazz.getSuperclass();
            // The argument must be an ordinary class, since getSuperclass returns null for Object,
            // interfaces and primitives and the comparison would then fail.
            if (!superCls.equals(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass))
            {
                cls.add(superCls);
            } else
            {
                pokracuj = false;
            }
            pomClazz = superCls;
        }
        return (Class[]) cls.toArray(new Class[cls.size()]);

    }

    /**
     * zápis jednoduché hodnoty
     */
    private void transferSimple(Node parentNode, String newName, Object newHodnota, Class newClassField, Class newClassFieldType)
    {
        // itemclass is taken from the last parameter, which transferObject supplies as the runtime
        // class of the value.
        logger.debug("TransferValue.transferSimple( ): newName=" + newName + ", newClassField=" + newClassField.toString());
        String hodnota = DataTransferObjectValue.hodnotaToString( newHodnota );
        Element element = XmlUtil.vytvorElementSHodn(parentNode.getOwnerDocument(), newName, hodnota);
        naplnSPopisem(element, getDataTypeNull(newHodnota, "simple"), newClassField, newClassFieldType);
        parentNode.appendChild(element);
    }

    /**
     * zápis null objektu
     */
    private void transferNull(Node parentNode, String newName, Object newHodnota)
    {
        logger.debug("TransferValue.transferNull( ): newName=" + newName);
        // Null becomes an empty element; with spopisem it carries data="null".
        Element element = XmlUtil.vytvorElementSHodnotou(parentNode.getOwnerDocument(), newName, "");
        naplnSPopisem(element, getDataTypeNull(newHodnota, "null"), null, null);
        parentNode.appendChild(element);
    }

    /**
     * A null value overrides the category, e.g. getDataTypeNull(null, "array") returns "null".
     */
    private String getDataTypeNull(Object newHodnota, String newDataType)
    {
        if (newHodnota == null)
        {
            return "null";
        }
        return newDataType;
    }

    /**
     * nastaví data do popisem elementu
     * data="class"
     * data="simple"
     * data="null"
     * itemclass="jméno třídy"
     */
    private void naplnSPopisem(Element element, String dataType, Class newClassField, Class newClassFieldType)
    {
        // Without spopisem nothing is added; for data="null" itemclass is skipped, so a null class
        // there is tolerated.
        if (spopisem)
        {
            XmlUtil.setAtribut(element, "data", dataType);
            if (!dataType.equals("null"))
            {
                XmlUtil.setAtribut(element, "itemclass", newClassFieldType.getName());
            }
        }
    }

    /**
     * Určí typ pole a pak zpracuje položky pole
     */
    private void transferArray(Node newNodeParent, String newName, Class newClassField, Object newHodnota)
    {
        logger.debug("TransferValue.transferArray( ): newName=" + newName + ", newClassField=" + newClassField.toString());
        // For an int[] value itemclass is "int", the component type from getObjectClass.
        Node parent = vytvorNodeParent(newNodeParent, getDataTypeNull(newHodnota, "array"), newName, newClassField.getComponentType(), getObjectClass(newHodnota));
        Object object = null;
        int i;
        if (newHodnota != null)
        {
            // Each element becomes an "item" child in index order; Array.get boxes primitives, and
            // a null element becomes an empty item.
            for (i = 0; i < Array.getLength(newHodnota); i++)
            {
                object = Array.get(newHodnota, i);
                Class classObject = (object==null?null:object.getClass());
                transferObject(parent, "item", classObject, classObject, object);
            }
        }
    }

    /**
     * Obalí aktuální uzel a vloží do něj kopii předaného uzlu
     */
    private void transferNode(Node newNodeParent, String newName, Object newHodnota, Class newClassField, Class newClassFieldType)
    {
        logger.debug("TransferValue.transferNode( ): newName=" + newName + ", newClassField=" + newClassField.toString());
        Node parent = vytvorNodeParent(newNodeParent, getDataTypeNull(newHodnota, "node"), newName, newClassField, getObjectClass(newHodnota));
        // importNode makes a deep copy in the target document, leaving the source node untouched.
        parent.appendChild(parent.getOwnerDocument().importNode((Node) newHodnota, true));
    }

    /**
     * Určí typ kolekce a pak zpracuje položky kolekce
     */
    private void transferCollection(Node newNodeParent, String newName, Class newClassField, Object newHodnota)
    {
        logger.debug("TransferValue.transferCollection( ): newName=" + newName + ", newClassField=" + newClassField.toString());
        Node parent = vytvorNodeParent(newNodeParent, getDataTypeNull(newHodnota, "collection"), newName, newClassField, getObjectClass(newHodnota));
        Object object = null;
        // Items are written in the collection's iteration order, each as an "item" child
        // dispatched by its own class.
        Iterator iter = ((Collection) newHodnota).iterator();
        while (iter.hasNext())
        {
            object = iter.next();
            Class classObject = (object==null)?null:object.getClass();
            transferObject(parent, "item", classObject, classObject, object);
        }
    }

    /**
     * základní element pro položku objektu, list, array
     */
    private Node vytvorNodeParent(Node newNodeParent, String dataItem, String newName, Class newClass, Class newClassHodnota)
    {
        logger.debug("TransferValue.vytvorNodeParent( ): dataItem=dataItem, newName=" + newName + ", newClass=" + newClass.toString());
        // The element is appended before its children are added, so nested writes build directly
        // inside the tree.
        Element element = newNodeParent.getOwnerDocument().createElement(newName);
        naplnSPopisem(element, dataItem, newClass, newClassHodnota);
        newNodeParent.appendChild(element);
        return element;
    }

     /**
      * Load class
      */
     private static Class loadClass(String className)
     {
       try
       {
         // A missing class is rethrown as NoClassDefFoundError carrying the original message.
         return Class.forName(className);
       }
       catch( java.lang.ClassNotFoundException e )
       {
         throw new   java.lang.NoClassDefFoundError(e.getMessage());
       }
     }

}
