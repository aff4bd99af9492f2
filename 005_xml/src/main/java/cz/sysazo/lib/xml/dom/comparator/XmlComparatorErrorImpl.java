/*
 * Turns each reported DOM mismatch into a Czech message, logs it at debug level and stores it as
 * the current message. Every callback builds its text with MessageFormat and names nodes by the
 * slash-separated path from getNodePath. It then hands the text to setError, which overwrites the
 * stored value. So getErrorMsg returns only the most recent difference, or null if nothing was
 * reported.
 */
package cz.sysazo.lib.xml.dom.comparator;

import java.text.MessageFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Node;

public class XmlComparatorErrorImpl implements XmlComparatorError {

  // Mistni logger objekt
  private static Log logger = LogFactory.getLog(XmlComparatorErrorImpl.class);

  /**
   * Holds the message last passed to setError, and stays null until a callback runs.
   */
  protected String sErrorMsg = null;

  public String getErrorMsg() {
    return sErrorMsg;
  }

  public void nullInput(Node node1, Node node2) {
    logger.debug("nullInput");
    // Uses fixed text with no path, since getNodePath would call getNodeName on the null node.
    setError("Nelze provést srovnání, protože jeden uzel je null");
  }

  public void differentNodeTypes(Node node1, Node node2) {
    logger.debug("differentNodeTypes");
    setError(MessageFormat.format(
            "Uzel \"{0}\" je jiného typu než porovnávaný uzel",
            new Object[]{getNodePath(node1)}));
  }

  public void differentNodeNames(Node node1, Node node2) {
    logger.debug("differentNodeNames");
    setError(MessageFormat.format(
            "Uzel \"{0}\" má jiné jméno než odpovídající porovnávaný uzel \"{1}\"",
            new Object[]{getNodePath(node1), getNodePath(node2)}));
  }

  public void differentNodeValues(
          Node node1,
          Node node2,
          String sNodeValue1,
          String sNodeValue2) {
    logger.debug("differentNodeValues");
    setError(MessageFormat.format(
            "Uzel \"{0}\" má jinou hodnotu než odpovídající hodnota porovnávaný uzel \"{1}\" (\"{2}\" x \"{3}\")",
            new Object[]{
              getNodePath(node1),
              getNodePath(node2),
              sNodeValue1,
              sNodeValue2}));
  }

  public void differentNodeAttributesCount(
          Node node1,
          Node node2,
          boolean bNode1HasMoreAttributes) {
    logger.debug("differentNodeAttributesCount");
    // The flag only picks the word for more or fewer attributes; both messages name node1's path,
    // and node2 is not used.
    if (bNode1HasMoreAttributes) {
      setError(MessageFormat.format(
              "Uzel \"{0}\" má více atributů než porovnávaný uzel",
              new Object[]{getNodePath(node1)}));
    } else {
      setError(MessageFormat.format(
              "Uzel \"{0}\" má méně atributů než porovnávaný uzel",
              new Object[]{getNodePath(node1)}));
    }
  }

  public void missingAttribute(Node node1, Node node2, String sNodeName) {
    logger.debug("missingAttribute");
    setError(MessageFormat.format(
            "Porovnávaný uzel \"{0}\" nemá attribut \"{1}\"",
            new Object[]{getNodePath(node1), sNodeName}));
  }

  public void differentAttributeNames(
          Node node1,
          Node node2,
          int nAttribute,
          String sAttrName1,
          String sAttrName2) {
    logger.debug("differentAttributeNames");
    // The pattern {1, number, integer} prints the index as a whole number followed by a dot, so 3
    // reads as the ordinal "3.". The index is shown exactly as the caller passed it.
    setError(MessageFormat.format(
            "Porovnávaný uzel \"{0}\" má jiné jméno pro {1, number, integer}. attribut (\"{2}\" x \"{3}\")",
            new Object[]{
              getNodePath(node1),
              new Integer(nAttribute),
              sAttrName1,
              sAttrName2}));
  }

  public void differentAttributeValues(
          Node node1,
          Node node2,
          String sAttrName,
          String sAttrValue1,
          String sAttrValue2) {
    logger.debug("differentAttributeValues");
    setError(MessageFormat.format(
            "Porovnávaný uzel \"{0}\" má jinou hodnotu pro attribut \"{1}\" (\"{2}\" x \"{3}\")",
            new Object[]{
              getNodePath(node1),
              sAttrName,
              sAttrValue1,
              sAttrValue2}));
  }

  public void differentNodeChildrenCount(
          Node node1,
          Node node2,
          boolean bNode1HasMoreChidlren) {
    logger.debug("differentNodeChildrenCount");
    // This works like the attribute count message: only node1's path is named, and the flag
    // chooses more or fewer children.
    if (bNode1HasMoreChidlren) {
      setError(MessageFormat.format(
              "Uzel \"{0}\" má více potomků než porovnávaný uzel",
              new Object[]{getNodePath(node1)}));
    } else {
      setError(MessageFormat.format(
              "Uzel \"{0}\" má méně potomků než porovnávaný uzel",
              new Object[]{getNodePath(node1)}));
    }
  }

  public void differentChildNodeTypes(Node node1, Node node2, Node child) {
    logger.debug("differentChildNodeTypes");
    // Unlike differentNodeTypes, the reported path is that of child, not node1.
    setError(MessageFormat.format(
            "Uzel \"{0}\" je jiného typu než odpovídající porovnávaný uzel",
            new Object[]{getNodePath(child)}));
  }

  protected void setError(String sErrorMsg) {
    // Logs the text before storing it, replacing whatever message was held before.
    logger.debug(sErrorMsg);
    this.sErrorMsg = sErrorMsg;
  }

  /**
   * Vraci plnou cestu uzlu typu "/node1/node2/node3" 
   * @param node Uzel
   * @return Cesta k uzlu
   */
  protected String getNodePath(Node node) {
    StringBuffer result = new StringBuffer();
    do {
      // Adds a separator only between names, so the path never ends in a slash.
      if (result.length() > 0) {
        result.insert(0, "/");
      }
      // Prepends each name while walking upward, so names end up ordered from the top ancestor
      // down to the given node.
      result.insert(0, node.getNodeName());
      node = node.getParentNode();
    } while (node != null && node.getParentNode() != null);
    result.insert(0, "/");
    return result.toString();
  }

}
