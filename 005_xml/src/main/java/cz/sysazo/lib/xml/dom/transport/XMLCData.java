/*
 * Holds a String payload as a Serializable value marked with InterfaceSerializace, set through the
 * constructor or setter and read through getData.
 */
package cz.sysazo.lib.xml.dom.transport;

import java.io.Serializable;

/**
 *  Slouží pro obalení CDATA, je obdobou třídy String
 */
public class XMLCData implements Serializable, InterfaceSerializace
{
   private String sCodePage="Cp1250";
   private String data;

   public XMLCData()
   {
   }

   public XMLCData( String newData )
   {
       data = newData;
   }

   public String getData()
   {
      return data;
   }

   public void setData( String newData )
   {
      data = newData;
   }

}
