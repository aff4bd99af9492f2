/*
 * Parses an XML string once into a document, then returns the root element's children one by one
 * as objects. Each read advances the shared pointerNode before asking XmlUtil.getDiteNeprazdne for
 * the child at that position, so the first call uses position 1 and calls to either method
 * continue from the same counter. readObject decodes with CteniJavaObjectPole and readObject_ with
 * CteniJavaObject, which needs the node to be an Element.
 */
package cz.sysazo.lib.xml.dom.transport;

import cz.sysazo.lib.xml.dom.XmlTransformer;
import cz.sysazo.lib.xml.dom.XmlUtil;
import cz.sysazo.lib.xml.dom.transport.io.CteniJavaObject;
import cz.sysazo.lib.xml.dom.transport.io.CteniJavaObjectPole;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *  Pomocná třída pro čtení posloupnosti objektů z xml dokumentu
 */
 public class XMLReader
 {
         Node root;
         private static Log  logger = LogFactory.getLog( XMLReader.class );
          int pointerNode=0;
          Document document;

          /**
          *  zpracuje string do DOM
          */
          public XMLReader( String xmlString )
          {
             try
             {
                // A parse failure is logged and rethrown as RuntimeException carrying only the
                // exception's text.
                document = XmlTransformer.xmlString2DOM( xmlString );
                root = document.getDocumentElement();
             }catch( Exception e  )
             {
                logger.error( e );
                throw new RuntimeException(e.toString());
             }
          }

          public Object readObject() throws Exception
          {

                CteniJavaObjectPole transferValue = new CteniJavaObjectPole();

                // Incrementing before the lookup makes positions start at 1 and never repeats a
                // child.
                pointerNode++;
                Node node = XmlUtil.getDiteNeprazdne( root, pointerNode );
                logger.debug( "XMLReader.readObject( ), pointerNode=" + pointerNode + ", node" + node.getNodeName());

                Object object = transferValue.readObject( node );

                return object;

          }

          public Object readObject_() throws Exception
          {

                CteniJavaObject transferValue = new CteniJavaObject();

                pointerNode++;
                Node node = XmlUtil.getDiteNeprazdne( root, pointerNode );
                logger.info( "XMLReader.readObject( ), pointerNode=" + pointerNode + ", node" + node.getNodeName());

                // The node is cast to Element, so a non-element at that position fails with
                // ClassCastException.
                Object object = transferValue.readFromNode( (Element) node  );

                return object;

          }

 }
