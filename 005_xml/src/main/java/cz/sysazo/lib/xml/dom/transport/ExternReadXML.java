package cz.sysazo.lib.xml.dom.transport;

import org.w3c.dom.Node;

/**
 *  rozhraní
 */
public interface ExternReadXML
{
        /**
         * vytvoří element v aktuální uzlu a přečte z něj objekt
         */
         public Object readObject( String newName, Class newClass) throws Exception;

        /**
         * vrací nadřazený uzel ve kterém probíhá čtení
         */
         public Node getParentNode();

}
