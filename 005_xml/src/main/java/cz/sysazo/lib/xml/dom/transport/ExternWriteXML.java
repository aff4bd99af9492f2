package cz.sysazo.lib.xml.dom.transport;

import org.w3c.dom.Node;

public interface ExternWriteXML
{
        /**
         * vytvoří element a zapíše do něj objekt
         */
         public void writeObject( String newName, Class newClassFieldType, Class newClass, Object newHodnota);

         /**
          * vytvoří svoji vlastní část, uloží na ní informaci o objektu z kterého rozkladem vznikl
          */
         public Node vytvorAPripojNode( String newNodaName );

}
