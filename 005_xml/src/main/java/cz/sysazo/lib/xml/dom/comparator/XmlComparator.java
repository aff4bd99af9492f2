/*
 * Compares two DOM subtrees for structural equality under adjustable leniency and reports the
 * first difference it finds to an error object. compare skips leading comments and handles nulls,
 * then comparePrim checks the node's type, name, comment value and attributes before it descends
 * through compareChildren. compareChildren calls compare again for each element or kept comment
 * child, so the walk is depth-first. getChildren merges adjacent text and CDATA children into
 * single strings, so text split across several nodes still matches. All string checks go through
 * compareString, where a null on either side counts as unequal, and every flag is read at call
 * time, so the setters affect later comparisons.
 */
package cz.sysazo.lib.xml.dom.comparator;

import cz.sysazo.lib.obecne.debug.Assert;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XmlComparator {

  // Mistni logger objekt
  private static Log logger = LogFactory.getLog(XmlComparator.class);

  protected boolean bIgnoreCaseForTagName;

  protected boolean bIgnoreCaseForValues;

  protected boolean bIgnoreComments;

  protected boolean bTrimValues;

  protected boolean bTrimTextNodes;

  protected boolean bIgnoreAttributesOrder;

  protected XmlComparatorError xmlComparatorError;

  public XmlComparator() {
    // Defaults: tag names are case-sensitive; values are trimmed and compared ignoring case;
    // comments are ignored; text nodes are trimmed; attributes are matched by name, not position.
    this(false, true, true, true, true, true, new XmlComparatorErrorImpl());
  }

  public XmlComparator(boolean bIgnoreCaseForTagName,
      boolean bIgnoreCaseForValues, boolean bIgnoreComments, boolean bTrimValues,
      boolean bTrimTextNodes, boolean bIgnoreAttributesOrder,
      XmlComparatorError xmlComparatorError) {
    this.bIgnoreCaseForTagName = bIgnoreCaseForTagName;
    this.bIgnoreCaseForValues = bIgnoreCaseForValues;
    this.bIgnoreComments = bIgnoreComments;
    this.bTrimValues = bTrimValues;
    this.bTrimTextNodes = bTrimTextNodes;
    this.bIgnoreAttributesOrder = bIgnoreAttributesOrder;
    this.xmlComparatorError = xmlComparatorError;
  }

  public boolean compare(Node node1, Node node2) {
    // The error object must be set before comparing; passing null to setXmlComparatorError makes
    // this assertion fail.
    Assert.Assert(xmlComparatorError != null);
    // A comment given as input is replaced by its next non-comment sibling, which could be a text
    // node or an element.
    if (bIgnoreComments) {
      node1 = skipComment(node1);
      node2 = skipComment(node2);
    }
    // Both sides null, for example two inputs made only of trailing comments, count as equal.
    if (node1 == null && node2 == null) {
      return true;
    }
    if (node1 == null || node2 == null) {
      xmlComparatorError.nullInput(node1, node2);
      return false;
    }
    return comparePrim(node1, node2);
  }

  public String getErrorMsg() {
    Assert.Assert(xmlComparatorError != null);
    return xmlComparatorError.getErrorMsg();
  }

  public void setIgnoreCaseForTagName(boolean bIgnoreCaseForTagName) {
    this.bIgnoreCaseForTagName = bIgnoreCaseForTagName;
  }

  public void setIgnoreCaseForValues(boolean bIgnoreCaseForValues) {
    this.bIgnoreCaseForValues = bIgnoreCaseForValues;
  }

  public void setIgnoreComments(boolean bIgnoreComments) {
    this.bIgnoreComments = bIgnoreComments;
  }

  public void setTrimValues(boolean bTrimValues) {
    this.bTrimValues = bTrimValues;
  }

  public void setTrimTextNodes(boolean bTrimTextNodes) {
    this.bTrimTextNodes = bTrimTextNodes;
  }

  public void setIgnoreAttributesOrder(boolean bIgnoreAttributesOrder) {
    this.bIgnoreAttributesOrder = bIgnoreAttributesOrder;
  }

  public void setXmlComparatorError(XmlComparatorError xmlComparatorError) {
    this.xmlComparatorError = xmlComparatorError;
  }

  /**
   * Returns null when the node and all of its following siblings are comments.
   */
  protected Node skipComment(Node node) {
    while (node != null && node.getNodeType() == Node.COMMENT_NODE) {
      node = node.getNextSibling();
    }
    return node;
  }

  protected boolean comparePrim(Node node1, Node node2) {
    // Children are compared only after the node itself matches, so the first mismatch ends the
    // walk.
    if (compareNodes(node1, node2)) {
      return compareChildren(node1, node2);
    }
    return false;
  }

  protected boolean compareNodes(Node node1, Node node2) {
    if (node1.getNodeType() != node2.getNodeType()) {
      xmlComparatorError.differentNodeTypes(node1, node2);
      return false;
    }
    // For non-element nodes getNodeName gives fixed names such as "#comment", so this mainly
    // distinguishes element tags.
    if (!compareTagName(node1.getNodeName(), node2.getNodeName())) {
      xmlComparatorError.differentNodeNames(node1, node2);
      return false;
    }
    // Only comments have their own value checked here; element values are null, and text is
    // compared as merged strings in compareChildren.
    if (node1.getNodeType() == Node.COMMENT_NODE
        && !compareValue(node1.getNodeValue(), node2.getNodeValue())) {
      xmlComparatorError.differentNodeValues(node1, node2,
          node1.getNodeValue(), node2.getNodeValue());
      return false;
    }
    return compareAttributes(node1, node2);
  }

  protected boolean compareAttributes(Node node1, Node node2) {
    NamedNodeMap attrs1 = node1.getAttributes();
    NamedNodeMap attrs2 = node2.getAttributes();
    // Non-element nodes return no attribute map, which is treated as zero attributes.
    int nAttrs1Count = attrs1 == null ? 0 : attrs1.getLength();
    int nAttrs2Count = attrs2 == null ? 0 : attrs2.getLength();
    if (nAttrs1Count != nAttrs2Count) {
      xmlComparatorError.differentNodeAttributesCount(node1, node2,
          nAttrs1Count > nAttrs2Count);
      return false;
    }
    for (int nAttribute = 0; nAttribute < nAttrs1Count; nAttribute++) {
      Node attr1 = attrs1.item(nAttribute);
      Node attr2;
      // Each attribute of node1 is looked up by name in node2 with getNamedItem, so names must
      // match exactly. Because the counts are equal and names in a map are unique, finding every
      // name gives a full match.
      if (bIgnoreAttributesOrder) {
        attr2 = attrs2.getNamedItem(attr1.getNodeName());
        if (attr2 == null) {
          xmlComparatorError.missingAttribute(node1, node2, attr1.getNodeName());
          return false;
        }
      } else {
        // Positional mode pairs attributes by their index in the map, in whatever order the DOM
        // implementation keeps them.
        attr2 = attrs2.item(nAttribute);
        if (!compareTagName(attr1.getNodeName(), attr2.getNodeName())) {
          xmlComparatorError.differentAttributeNames(node1, node2, nAttribute,
              attr1.getNodeName(), attr2.getNodeName());
          return false;
        }
      }
      // Values go through compareValue, so the trim and case flags apply; with the defaults, " A "
      // matches "a".
      if (!compareValue(attr1.getNodeValue(), attr2.getNodeValue())) {
        xmlComparatorError.differentAttributeValues(node1, node2,
            attr1.getNodeName(), attr1.getNodeValue(), attr2.getNodeValue());
        return false;
      }
    }
    return true;
  }

  protected boolean compareChildren(Node node1, Node node2) {

    logger.debug(node1);

    Object[] node1Children = getChildren(node1);
    Object[] node2Children = getChildren(node2);
    // getChildren returns null when there are no children, so two leaves skip this block and are
    // equal.
    if (node1Children != null || node2Children != null) {
      if (node1Children == null || node2Children == null
          || node1Children.length != node2Children.length) {
        // The flag is true when node1 has more children; a null list counts as zero.
        xmlComparatorError.differentNodeChildrenCount(node1, node2,
            (node1Children == null ? 0 : node1Children.length)
                > (node2Children == null ? 0 : node2Children.length));
        return false;
      }
      for (int nChild = 0; nChild < node1Children.length; nChild++) {
        Object child1 = node1Children[nChild];
        Object child2 = node2Children[nChild];
        // Merged text at a position where the other side has a node fails; the cast reports
        // whichever child is the Node.
        if (!(child1 instanceof Node && child2 instanceof Node)
            && !(child1 instanceof String && child2 instanceof String)) {
          xmlComparatorError.differentChildNodeTypes(node1, node2,
              (Node) (child1 instanceof Node ? child1 : child2));
          return false;
        }
        if (child1 instanceof Node) {
          // Recursing through compare, not comparePrim, also runs skipComment on each child.
          if (!compare((Node) child1, (Node) child2)) {
            return false;
          }
        } else {
          Assert.Assert(child1 instanceof String);
          // Merged text is not trimmed again here; each text node was trimmed in getChildren when
          // bTrimTextNodes is set.
          if (!compareString((String) child1, (String) child2, bIgnoreCaseForValues)) {
            xmlComparatorError.differentNodeValues(node1, node2, (String) child1,
                (String) child2);
            return false;
          }
        }
      }
    }
    return true;

  }

  /**
   * Builds a list of elements (and comments when they are kept) interleaved with strings from runs
   * of adjacent text and CDATA, or returns null when the list is empty. Example with trimming and
   * ignored comments: " a", <!--c-->, "b " give "ab", because the comment neither ends the run nor
   * is added. With comments kept, they give "a", the comment, "b". Other node types are dropped
   * without ending a run.
   */
  protected Object[] getChildren(Node node) {

    int nChildType;
    ArrayList children = new ArrayList();
    String sNodeValue;
    StringBuffer textBuffer = null;
    for (Node child = node.getFirstChild(); child != null; child = child
        .getNextSibling()) {
      nChildType = child.getNodeType();
      if (nChildType == Node.TEXT_NODE || nChildType == Node.CDATA_SECTION_NODE) {
        if (textBuffer == null) {
          textBuffer = new StringBuffer();
        }
        sNodeValue = child.getNodeValue();
        if (sNodeValue != null) {
          if (bTrimTextNodes) {
            sNodeValue = sNodeValue.trim();
          }
          textBuffer.append(sNodeValue);
        }
      }
      if (nChildType == Node.ELEMENT_NODE || (!bIgnoreComments && nChildType == Node.COMMENT_NODE)) {
        if (textBuffer != null) {
          // Runs that trim to empty, such as indentation between elements, are discarded, so
          // formatting does not count as a child.
          if (textBuffer.length() > 0) {
            children.add(textBuffer.toString());
          }
          textBuffer = null;
        }
        children.add(child);
      }
    }
    if (textBuffer != null) {
      if (textBuffer.length() > 0) {
        children.add(textBuffer.toString());
      }
      textBuffer = null;
    }

    // Vysledek
    if (children.size() == 0) {
      return null;
    } else {
      Object[] result = new Object[children.size()];
      result = children.toArray(result);
      return result;
    }

  }

  protected boolean compareTagName(String sValue1, String sValue2) {
    return compareString(sValue1, sValue2, bIgnoreCaseForTagName);
  }

  protected boolean compareValue(String sValue1, String sValue2) {
    // This trim applies to attribute and comment values; text content is handled by
    // bTrimTextNodes.
    if (bTrimValues) {
      sValue1 = sValue1 == null ? null : sValue1.trim();
      sValue2 = sValue2 == null ? null : sValue2.trim();
    }
    return compareString(sValue1, sValue2, bIgnoreCaseForValues);
  }

  protected boolean compareString(String sValue1, String sValue2,
      boolean bIgnoreCase) {
    boolean bRetValue = false;
    // Two nulls are unequal here, unlike two null nodes in compare.
    if (sValue1 == null || sValue2 == null) {
      bRetValue = false;
    } else {
      if (bIgnoreCase) {
        bRetValue = sValue1.compareToIgnoreCase(sValue2) == 0;
      } else {
        bRetValue = sValue1.compareTo(sValue2) == 0;
      }
    }
    return bRetValue;
  }


}
