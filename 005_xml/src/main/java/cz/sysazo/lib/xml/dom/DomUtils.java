package cz.sysazo.lib.xml.dom;

import cz.sysazo.lib.obecne.ObecneUtils;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.apache.xpath.XPathAPI;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Pomocné metody pro DOM document.
 */
public class DomUtils
{
   /**
    * JAXP property names and the schema language URI passed to the factory in
    * getValidatingDocumentBuilder.
    */
   private static final String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";
   protected static final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
   protected static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
   
   public static int readEnum ( Node nlNode, String sValueXPath, String [] arEnum ) throws TransformerException
   {
      // Matching ignores case and the first matching index wins. Returns -1 when no entry matches.
      String sValue                       = DomUtils.readString ( nlNode, sValueXPath );
      
      for ( int nValue = 0 ; nValue < arEnum.length ; nValue ++ )
         if ( arEnum [ nValue ].equalsIgnoreCase ( sValue ) )
            return nValue;
         
      return -1;
   } // readEnum ---


   public static boolean readBoolean ( Node nlNode, String sValueXPath ) throws TransformerException
   {
      String sValue                       = DomUtils.readString ( nlNode, sValueXPath );
      // Only "true", in any letter case, gives true. An empty or any other value gives false.
      return java.lang.Boolean.valueOf ( sValue ).booleanValue ( );
   } // readBoolean ---


   public static String readString ( Node nlNode, String sValueXPath ) throws TransformerException
   {
      return DomUtils.getXPathString ( nlNode, sValueXPath );
   } // readString ---

   public static int readInt ( Node nlNode, String sValueXPath ) throws TransformerException
   {
      String sValue                       = DomUtils.readString ( nlNode, sValueXPath );
      
      // An empty value throws NumberFormatException, as does any non-numeric text.
      return Integer.parseInt ( sValue );
   } // readInt ---

   public static int readInt ( Node nlNode, String sValueXPath, int nDefaultValue ) throws TransformerException
   {
      String sValue                       = DomUtils.readString ( nlNode, sValueXPath );
      // Only a null or empty value falls back to the default. Non-numeric text still throws.
      if ( sValue == null || sValue.length ( ) == 0 )
         return nDefaultValue;
      else
         return Integer.parseInt ( sValue );
   } // readInt ---

   public static long readLong ( Node nlNode, String sValueXPath ) throws TransformerException
   {
      String sValue                       = DomUtils.readString ( nlNode, sValueXPath );
      
      // An empty value throws NumberFormatException, as does any non-numeric text.
      return Long.parseLong ( sValue );
   } // readLong ---

   public static long readLong ( Node nlNode, String sValueXPath, long nDefaultValue ) throws TransformerException
   {
      String sValue                       = DomUtils.readString ( nlNode, sValueXPath );
      // Only a null or empty value falls back to the default. Non-numeric text still throws.
      if ( sValue == null || sValue.length ( ) == 0 )
         return nDefaultValue;
      else
         return Long.parseLong ( sValue );
   } // readLong ---

   
   
   /**
    * Načte XML soubor do dokumentu bez validace.
    */
   public static Document xmlFile2DOM ( String sXMLFile ) throws Exception
   {
      DocumentBuilderFactory factory      = null;
      DocumentBuilder builder             = null;
      Document document                   = null;
      
      factory                             = DocumentBuilderFactory.newInstance();
      factory.setValidating ( false );
      // externí entity se nenačítají
      factory.setFeature ( "http://xml.org/sax/features/external-general-entities", false );
      factory.setFeature ( "http://xml.org/sax/features/external-parameter-entities", false );
      builder                            = factory.newDocumentBuilder();
      
      document                           = builder.parse ( new File ( sXMLFile ) );
      
      return document;
   }

   /**
    * @param xmlString
    * @return Document
    * @throws Exception
    * Vytvoří document z řetězce obsahujícího xml
    */
   public static Document xmlString2DOM ( String xmlString )
     throws Exception
   {
     DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
     factory.setValidating ( false );
     // externí entity se nenačítají
     factory.setFeature ( "http://xml.org/sax/features/external-general-entities", false );
     factory.setFeature ( "http://xml.org/sax/features/external-parameter-entities", false );
     return factory.newDocumentBuilder().parse ( new InputSource ( new StringReader ( xmlString ) ) );
   }

   /**
    * @param url
    * @return
    * @throws Exception
    */
   public static Document xmlFile2DOM ( URL url ) throws Exception
   {
      // Delegates to the stream overload, which parses without validation.
      return xmlFile2DOM ( url.openStream ( ) );
   }
   
   /**
    * Načte XML ze streamu do dokumentu bez validace.
    */
   public static Document xmlFile2DOM ( InputStream stream ) throws Exception
   {
      DocumentBuilderFactory factory      = null;
      DocumentBuilder builder             = null;
      Document document                   = null;
      
      factory                             = DocumentBuilderFactory.newInstance();
      factory.setValidating ( false );
      // externí entity se nenačítají
      factory.setFeature ( "http://xml.org/sax/features/external-general-entities", false );
      factory.setFeature ( "http://xml.org/sax/features/external-parameter-entities", false );
      builder                            = factory.newDocumentBuilder();
      
      document                           = builder.parse ( stream );
      
      return document;
   }
   
   public static Document xmlFile2DOM ( InputStream stream, String schemaUri ) throws Exception
   {
      DocumentBuilder builder             = null;
      Document document                   = null;
      
      // schemaUri is passed as the schema source. Validation errors end the parse with
      // SAXParseException.
      builder                            = getValidatingDocumentBuilder ( schemaUri );
      
      document                           = builder.parse ( stream );
      
      return document;
   }

   /**
    * @return Document
    * @throws Exception
    * Vytvoří prázdný document
    */
   public static Document newDocument () throws Exception
   {
      DocumentBuilderFactory factory      = null;
      DocumentBuilder builder             = null;
     
      // Nothing is parsed with this builder, so the external-entity features are not set here.
      factory                             = DocumentBuilderFactory.newInstance ();
      factory.setValidating ( false );
      builder                             = factory.newDocumentBuilder ();
      
      return builder.newDocument ();
   }
   
   public static Document xmlFile2DOM ( String sXMLFile, String schemaUri ) throws Exception
   {
      DocumentBuilder builder             = null;
      Document document                   = null;
      
      // schemaUri is passed as the schema source. Validation errors end the parse with
      // SAXParseException.
      builder                            = getValidatingDocumentBuilder ( schemaUri );
      
      document                           = builder.parse ( new File ( sXMLFile ) );
      
      return document;
   }

	private static DocumentBuilder getValidatingDocumentBuilder ( String schemaUri )
			throws ParserConfigurationException, IllegalArgumentException,
			FactoryConfigurationError {
		DocumentBuilderFactory factory=null;
		DocumentBuilder builder;
      factory = DocumentBuilderFactory.newInstance();

      // Validating against an XML Schema needs a namespace-aware parser as well as validation
      // turned on.
      factory.setValidating( true );
      //set the namespace awareness on the parser factory;
      //this is necessary when validating XML Schema
      factory.setNamespaceAware( true );
      // externí entity se nenačítají
      factory.setFeature ( "http://xml.org/sax/features/external-general-entities", false );
      factory.setFeature ( "http://xml.org/sax/features/external-parameter-entities", false );
      
      // setAttribute throws IllegalArgumentException when the parser implementation does not
      // support the property.
      factory.setAttribute( JAXP_SCHEMA_SOURCE, schemaUri);
      
      //set the http://java.sun.com/xml/jaxp/properties/schemaLanguage property to the URI for XML Schema
      factory.setAttribute( JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
      
      builder = factory.newDocumentBuilder();
      
      // set the error handler
      builder.setErrorHandler (
         new DefaultHandler ()
         {
            public void error (SAXParseException e) throws SAXException
            {
               throw e;
            }
         }
      );
		return builder;
	}
   public static String getXPathString ( Node node, String sXPath ) throws TransformerException
   {
      XObject oValue                      = XPathAPI.eval ( node, sXPath );

      // This is the XPath string value of the result. An expression that selects nothing yields an
      // empty string, not null.
      return oValue.toString();
   }


   public static int getXPathInt ( Node node, String sXPath ) throws TransformerException
   {
      String sNumber                      = getXPathString ( node, sXPath );
      // An empty result gives -1, so a value of -1 read from the document cannot be told apart
      // from a missing one.
      if ( sNumber.length ( ) > 0 )
         return Integer.parseInt ( sNumber );
      else
         return -1;
   }


   public static Node getXPathNode ( Node node, String sXPath ) throws TransformerException
   {
      return XPathAPI.selectSingleNode ( node, sXPath );
   }


   public static NodeList getXPathNodeList ( Node node, String sXPath ) throws TransformerException
   {
      return XPathAPI.selectNodeList ( node, sXPath );
   }


   /**
    * @param sHeslo tajný text
    * @return šifrovaný text.
    * Provede "zašifrování" hesla delky 5-15 znaků.
    */
   public static String sOkVratHeslo ( String sHeslo ) throws Exception
   {
      String sResult;
      int nChar;
      int nZaklad;           // zaklad nase cislene soustavy

      // A null password fails here with NullPointerException, before the length check.
      sHeslo = sHeslo.toUpperCase ( );
      // The number base is the password length, measured after upper-casing, so the same letter
      // gives a different code in passwords of different length.
      nZaklad = sHeslo.length ( );
      if ( nZaklad < 5 || nZaklad > 15 )
       throw new Exception ( "Heslo musí být dlouhé pět až patnáct znaků." );

      sResult = "";

      for ( nChar = 0 ; nChar < sHeslo.length ( ) ; nChar ++ )
      {
          // Each character's code is prepended, so the codes appear in reverse character order,
          // with no separator between them.
          sResult = XsOkVratKod ( sHeslo.charAt ( nChar ), nZaklad ) + sResult;
      }

      return sResult;
   } // sOkVratHeslo ---

   /**
    * Writes nChar as a number in base nZaklad, using one letter per digit.
    */
   protected static String XsOkVratKod ( int nChar, int nZaklad ) throws Exception
   {
      int nN, nX;
      char cPom;
      String sHex;

      sHex = "";
      nN = nChar;
      // Digits come out least significant first and each letter is prepended, so the most
      // significant digit ends up leftmost. Example: 'A' is 65, and in base 5 the remainders are
      // 0, 3 and 2, which gives "VKD". A character value of zero gives an empty string.
      while ( nN >= 1 )
      {
        nX = nN % nZaklad;
        nN = nN / nZaklad;

         switch ( nX )
         {
            case 0 :
               sHex = "D" + sHex; 
               break;
            case 1 :
               sHex = "A" + sHex; 
               break;
            case 2 :
               sHex =  "V"  + sHex ; 
               break;
            case 3 :
               sHex = "K" + sHex; 
               break;
            case 4 :
               sHex =  "Y"  + sHex ; 
               break;
            case 5 :
               sHex = "N" + sHex; 
               break;
            case 6 :
               cPom =  'E'  ;
               sHex =  cPom  + sHex ; 
               break;
            case 7 :
               sHex = "R" + sHex; 
               break;
            case 8 :
               sHex =  "O"  + sHex ; 
               break;
            case 9 :
               sHex = "Z" + sHex; 
               break;
            case 10 :
               sHex =  "L"  + sHex ; 
               break;
            case 11 :
               sHex = "U" + sHex; 
               break;
            case 12 :
               sHex =  "S"  + sHex ; 
               break;
            case 13 :
               sHex = "T" + sHex; 
               break;
            case 14 :
               sHex =  "I"  + sHex ; 
               break;
            case 15 :
               sHex = "M" + sHex; 
               break;
         }
      } // while ( nN >= 1 )

      return sHex;
   } // XsOkVratKod ---
   
   /**
    * Vytvoří Node s požadovaným elementem a obsahem.
    * @param xml - nějaký dokument pro vytvoření uzlů
    * @param co - element nového uzlu
    * @param hodnota - textový obsah elementu, pakliže je prázdný nebo null, tak se žádný obsah nepřidá
    * @return - Node - vytvořený nový uzel s elementem a striktně textovým obsahem
    */
   static public Node vytvorNodeSHodnotou( Document xml, String co, String hodnota ) {
	   Node uzlicek = xml.createElement ( co );
	   if ( !ObecneUtils.isEmpty( hodnota ) ) {
		   uzlicek.appendChild(xml.createTextNode(hodnota));
	   }
	   return uzlicek;
   }
   
   /**
    * Vytvoří Node s požadovaným elementem a obsahem a připojí ho k rodiči.
    * @param kam - rodič elementu
    * @param co - element nového uzlu
    * @param hodnota - textový obsah elementu, pakliže je prázdný nebo null, tak se žádný obsah nepřidá
    */
   static public void vytvorNodeSHodnotouAPripoj( Node kam, String co, String hodnota ) {
	   // The new node is created in the parent's owner document, so it can be appended without
	   // importing.
	   kam.appendChild( vytvorNodeSHodnotou ( kam.getOwnerDocument ( ), co, hodnota ) );
   }
   
   /**
    * Nastaví atribut XML elementu.
    * @param uzel - element, kterému se atribut nastaví
    * @param jmeno - jméno atributu
    * @param hodnota - hodnota atributu
    */
   static public void setAtributXML( org.w3c.dom.Node uzel, String jmeno, String hodnota ) {
       ((org.w3c.dom.Element)uzel).setAttribute(jmeno, hodnota);
   }
   
   /**
    * Převádí z xml DOM Node do textové podoby pro Windows
    * s odsazeným pěkně k ruce
    * @param uzel - uzliček který se má převést
    * @return - String se XML
    */
   static public String XML2StringIndentWin ( Node uzel ) throws Exception
   {
      // The XML declaration names Windows-1250, but the result is a Java string. Anyone writing it
      // out as bytes must use that charset so the content matches the declaration.
      org.apache.xml.serialize.OutputFormat format = new org.apache.xml.serialize.OutputFormat ( uzel.getOwnerDocument ( ) );
      format.setEncoding ( "Windows-1250" );
      // CRLF line ends and two-space indentation give the Windows-style layout the method name
      // refers to.
      format.setLineSeparator ( "\r\n" );
      format.setIndenting ( true );
      format.setIndent ( 2 );
      java.io.StringWriter out = new java.io.StringWriter ( );
      org.apache.xml.serialize.XMLSerializer serializer
       = new org.apache.xml.serialize.XMLSerializer ( out, format );
      serializer.asDOMSerializer();

      // Only elements can be serialized. Any other node type fails here with ClassCastException.
      serializer.serialize ( (org.w3c.dom.Element ) uzel );
      return out.toString ();
   }
   /**
	 * Ze zadaného uzlu vrátí hodnotu zadaného atributu.
	 * 
	 * @param par_node
	 *            Uzel, ze kterého atribut získáme.
	 * @param par_jmeno
	 *            Jméno atributu, jehož hodnota nás zajímá.
	 * 
	 * @return Vrátí hodnotu zadaného atributu nebo null.
	 */
	public static String getHodnotuAtributu(final Node par_node,
			final String par_jmeno) {
    	if (!par_node.hasAttributes()) {
    		return null;
    	}
    	
    	NamedNodeMap attrs = par_node.getAttributes();
    	
    	for (int i = 0; i < attrs.getLength(); i++) {
    		Attr atribut = (Attr) attrs.item(i);
    		// Compares the full attribute name exactly and case-sensitively, so a prefixed
    		// attribute only matches when the prefix is included.
    		if (par_jmeno.equals(atribut.getName())) {
    			return atribut.getValue();
    		}
    	}
    	
    	return null;
	}

	/** Ze zadaneho uzlu vrati hodnotu (value) jeho ditete, je-li textovym uzlem.
	 * @param par_node Uzel, ze kterého hodnotu ditete ziskame.
	 * @return Vrátí hodnotu ditete nebo null.
	 */
	public static String getHodnotuDitete(Node par_node) {
		Node hodnota;
		
		hodnota = par_node.getFirstChild();
		
		// Only the first child is checked. Whitespace text before the first child element is
		// returned as it is, and a first child that is CDATA or an element gives null.
		if (hodnota != null && hodnota.getNodeType() == Node.TEXT_NODE) {
			return hodnota.getNodeValue();
		} else {
			return null;
		}
	}

	public void dummyFunctionJustToTestBuildDependecies(){
	}
	
} // class DomUtils ---
