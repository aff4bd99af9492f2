/*
 * Declares a sink for mismatches found between two DOM nodes. Each method reports one kind of
 * difference and receives both nodes plus the differing details. getErrorMsg returns the text the
 * implementation keeps for them.
 */
package cz.sysazo.lib.xml.dom.comparator;

import org.w3c.dom.Node;

interface XmlComparatorError {
  
  public String getErrorMsg();

  public void nullInput(Node node1, Node node2);

  public void differentNodeTypes(Node node1, Node node2);

  public void differentNodeNames(Node node1, Node node2);

  public void differentNodeValues(Node node1, Node node2, String sNodeValue1, String sNodeValue2);

  /**
   * The flag says which node has more children, so the count comparison is made before this call.
   */
  public void differentNodeChildrenCount(Node node1, Node node2, boolean bNode1HasMoreChildren);

  public void differentChildNodeTypes(Node node1, Node node2, Node child);

  public void differentNodeAttributesCount(Node node1, Node node2, boolean bNode1HasMoreAttributes);

  public void missingAttribute(Node node1, Node node2, String sNodeName);

  public void differentAttributeNames(Node node1, Node node2, int nAttribute, String sAttrName1, String sAttrName2);

  public void differentAttributeValues(Node node1, Node node2, String sAttrName, String sAttrValue1, String sAttrValue2);

}
