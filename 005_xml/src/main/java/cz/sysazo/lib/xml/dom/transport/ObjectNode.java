/*
 * Wraps a DOM node and a Java value, holding one and lazily building the other through the two
 * abstract conversion methods. Setting either side clears the other, so the next getter rebuilds
 * it from what was set, and conversion failures are logged and rethrown as RuntimeException. For
 * extern serialization the node is written under a "transport" element obtained from the writer,
 * and read back from inside the parent's "transport" child.
 */
package cz.sysazo.lib.xml.dom.transport;

import cz.sysazo.lib.xml.dom.XmlUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Node;

/**
 * Obal nad DOM uzlem umožňující převést DOM na objekt
 */
public abstract class ObjectNode implements InterfaceExternSerializace
{
  /**
   * The same element name is used by writeToParentNode and readFromParentNode, so both sides must
   * agree on it.
   */
  protected static String transport_nazev = "transport";

  private static Log logger = LogFactory.getLog( ObjectNode.class );

  protected Node node;

  protected Object value;

  public ObjectNode()
  {
  }

  public ObjectNode( Node newNode )
  {
    node = newNode;
  }

  public ObjectNode( Object newValue )
  {
    value = newValue;
  }

  protected abstract Object createValueFromNode( Node sourceNode ) throws Exception;

  protected abstract Node createNodeFromValue( Object sourceValue ) throws Exception;

  public void setValue( Object newValue )
  {
    value = newValue;
    // Clearing node makes the next getNode rebuild it from the new value instead of returning a
    // stale tree.
    node = null;
  }

  public Object getValue()
  {
    if( value == null )
    {
      try
      {
        value = createValueFromNode( node );
      } catch( Exception e )
      {
        logger.error( e );
        throw new RuntimeException( e.toString() );
      }
    }
    return value;
  }

  public void setNode( Node newNode )
  {
    // A deep clone detaches the stored node from the caller's tree, so later edits there do not
    // change this object.
    node = newNode.cloneNode(true);
    value = null;
  }

  public Node getNode()
  {
    if( node == null )
    {
      try
      {
        node = createNodeFromValue( value );
      } catch( Exception e )
      {
        logger.error( e );
        throw new RuntimeException( e.toString() );
      }
    }
    return node;
  }

  /** nahraje objekt do xml z DOM */
  public void writeToParentNode( ExternWriteXML writeXML ) throws Exception
  {
     Node n = writeXML.vytvorAPripojNode(transport_nazev);
     // importNode copies the node into the target element's document, which is required before
     // appendChild when the node belongs to another document.
     Node iNode = n.getOwnerDocument().importNode( getNode(), true );
     n.appendChild( iNode );
  }

  /** načte objekt z xml do DOM */
  public void readFromParentNode( ExternReadXML readXML )  throws Exception
  {
    Node n = readXML.getParentNode();
    n = XmlUtil.getDite( XmlUtil.getDite( n, transport_nazev), 1 );
    setNode( n );
  }
}
