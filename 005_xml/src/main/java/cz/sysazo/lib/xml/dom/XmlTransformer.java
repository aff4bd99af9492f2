package cz.sysazo.lib.xml.dom;

import cz.sysazo.lib.obecne.debug.Assert;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** Obecne utility pro zpracovani XML pomoci rozhrani DOM (omezuji se na Xerces).
*/
public class XmlTransformer {
	static Class cachedTransformerFactoryImpl;
	static Class cachedDocumentBuilderFactoryImpl;
	// Pouzivam jen pro logger
	static Class cachedXmlTransformer;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	private static Log logger = LogFactory.getLog (cachedXmlTransformer == null ? cachedXmlTransformer = classForName("cz.sysazo.lib.xml.dom.XmlTransformer") : cachedXmlTransformer);
	public static final Class DEFAULT_DOCUMENT_BUILDER_FACTORY = cachedDocumentBuilderFactoryImpl == null ? cachedDocumentBuilderFactoryImpl = classForName("org.apache.xerces.jaxp.DocumentBuilderFactoryImpl") : cachedDocumentBuilderFactoryImpl;
	public static final Class DEFAULT_TRANSFORMER_FACTORY = cachedTransformerFactoryImpl == null ? cachedTransformerFactoryImpl = classForName("org.apache.xalan.processor.TransformerFactoryImpl") : cachedTransformerFactoryImpl;

	// *************************************************************************************************************
	// ******************************************************************* Z XML souboru do DOM
	// *************************************************************************************************************
	
	/** Nacte XML soubor do stromu Document a vrati.
		@param sXmlFile Cesta k souboru
		@exception InstantiationException Chyba pri vytvareni instance tovarny
		@exception IllegalAccessException Nepovoleny pristup pri vytvareni tovarny
		@exception SAXException Chyba pri parsovani XML
		@exception IOException Chyba IO
		@exception ParserConfigurationException Spatna konfigurace xerces parseru
	*/
	public static Document xmlFile2DOM(String sXmlFile)
		throws InstantiationException, IllegalAccessException, SAXException, IOException, ParserConfigurationException {
		return xmlFile2DOM (sXmlFile, null);
	}
	public static Document xmlFile2DOM(String sXmlFile, DocumentBuilder documentBuilder)
		throws InstantiationException, IllegalAccessException, SAXException, IOException, ParserConfigurationException {
		FileInputStream xmlFile = new FileInputStream(sXmlFile);
		return xmlSource2DOM (new InputSource(xmlFile), documentBuilder);
	}
	
	
	/** Nacte text XML do stromu Document a vrati.
		@param sXml XML ulozene v Stringu
		@exception InstantiationException Chyba pri vytvareni instance tovarny
		@exception IllegalAccessException Nepovoleny pristup pri vytvareni tovarny
		@exception SAXException Chyba pri parsovani XML
		@exception IOException Chyba IO
		@exception ParserConfigurationException Spatna konfigurace xerces parseru
	*/
	public static final Document xmlString2DOM(String sXml)
		throws InstantiationException, IllegalAccessException, SAXException, IOException, ParserConfigurationException {
		return xmlString2DOM (sXml, null);
	}
	public static final Document xmlString2DOM(String sXml, DocumentBuilder documentBuilder)
		throws InstantiationException, IllegalAccessException, SAXException, IOException, ParserConfigurationException {
		StringReader sr = new StringReader(sXml);
		return xmlSource2DOM (new InputSource(sr), documentBuilder);
	}
	
	
	/** Nacte obsah byte array do stromu Document a vrati
		@param data XML ulozene v byte array
		@exception InstantiationException Chyba pri vytvareni instance tovarny
		@exception IllegalAccessException Nepovoleny pristup pri vytvareni tovarny
		@exception SAXException Chyba pri parsovani XML
		@exception IOException Chyba IO
		@exception ParserConfigurationException Spatna konfigurace xerces parseru
	*/
	public static final Document xmlByteArray2DOM(byte[] data)
		throws InstantiationException, IllegalAccessException, SAXException, IOException, ParserConfigurationException {
		return xmlByteArray2DOM (data, null);
	}
	public static final Document xmlByteArray2DOM(byte[] data, DocumentBuilder documentBuilder)
		throws InstantiationException, IllegalAccessException, SAXException, IOException, ParserConfigurationException {
		ByteArrayInputStream bais = new ByteArrayInputStream (data);
		return xmlSource2DOM (new InputSource(bais), documentBuilder);
	}
	
	
	/** Nacte obsah ze zdroje do stromu Document a vrati.
		@param source Zdroj XML
		@exception InstantiationException Chyba pri vytvareni instance tovarny
		@exception IllegalAccessException Nepovoleny pristup pri vytvareni tovarny
		@exception SAXException Chyba pri parsovani XML
		@exception IOException Chyba IO
		@exception ParserConfigurationException Spatna konfigurace xerces parseru
	*/
	public static final Document xmlSource2DOM(InputSource source)
		throws InstantiationException, IllegalAccessException, SAXException, IOException, ParserConfigurationException {
		return xmlSource2DOM (source, null);
	}
	public static final Document xmlSource2DOM(InputSource source, DocumentBuilder documentBuilder)
		throws InstantiationException, IllegalAccessException, SAXException, IOException, ParserConfigurationException {
		if (documentBuilder == null) documentBuilder = createDocumentBuilder();
		return documentBuilder.parse(source);
	}
	
	
	// *************************************************************************************************************
	// ******************************************************************* Z DOM do XML souboru
	// *************************************************************************************************************
	
	/** Transformuje Node po celem podstrome do XML souboru
		@param node Pocatecni node
		@param sXmlFile Cesta pro vytvoreni XML souboru
		@param sEncoding Kodovani souboru
		@exception InstantiationException Chyba pri vytvareni instance tovarny
		@exception IllegalAccessException Nepovoleny pristup pri vytvareni tovarny
		@exception IOException Chyba IO
		@exception UnsupportedEncodingException Spatne kodovani souboru
		@exception TransformerException Chyba pri tvorbe vystupu
		@exception TransformerConfigurationException Spatna konfigurace transformeru
	*/
	public static final void DOM2xmlFile(Node node, String sXmlFile, String sEncoding)
		throws InstantiationException, IllegalAccessException, IOException, UnsupportedEncodingException, TransformerException, TransformerConfigurationException {
		DOM2xmlFile(node, sXmlFile, createTransformer(sEncoding));
	}
	public static final void DOM2xmlFile(Node node, String sXmlFile, Transformer transformer)
		throws IOException, UnsupportedEncodingException, TransformerException, TransformerConfigurationException {
		FileOutputStream fos = new FileOutputStream(sXmlFile);
		OutputStreamWriter osw = new OutputStreamWriter(fos, getEncoding(transformer));
		StreamResult result = new StreamResult(osw);
		DOM2stream(node, result, transformer);
		fos.close();
	}
	
	
	/** Transformuje Node po celem podstrome do Stringu
		@param node Pocatecni node
		@param sEncoding Kodovani
		@exception InstantiationException Chyba pri vytvareni instance tovarny
		@exception IllegalAccessException Nepovoleny pristup pri vytvareni tovarny
		@exception TransformerException Chyba pri tvorbe vystupu
		@exception TransformerConfigurationException Spatna konfigurace transformeru
	*/
	public static final String DOM2xmlString(Node node, String sEncoding)
		throws InstantiationException, IllegalAccessException, TransformerException, TransformerConfigurationException {
		return DOM2xmlString(node, createTransformer(sEncoding));
	}
	public static final String DOM2xmlString(Node node, Transformer transformer)
		throws TransformerException, TransformerConfigurationException {
		StringWriter out = new StringWriter();
		StreamResult result = new StreamResult(out);
		DOM2stream(node, result, transformer);
		return out.toString();
	}
	
	
	/** Transformuje Node po celem podstrome do byte array
		@param node Pocatecni node
		@param sEncoding Kodovani
		@exception InstantiationException Chyba pri vytvareni instance tovarny
		@exception IllegalAccessException Nepovoleny pristup pri vytvareni tovarny
		@exception UnsupportedEncodingException Spatne kodovani
		@exception TransformerException Chyba pri tvorbe vystupu
		@exception TransformerConfigurationException Spatna konfigurace transformeru
	*/
	public static byte[] DOM2xmlByteArray(Node node, String sEncoding)
		throws InstantiationException, IllegalAccessException, UnsupportedEncodingException, TransformerException, TransformerConfigurationException {
		return DOM2xmlByteArray (node, createTransformer(sEncoding));
	}
	public static byte[] DOM2xmlByteArray(Node node, Transformer transformer)
		throws UnsupportedEncodingException, TransformerException, TransformerConfigurationException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		StreamResult result = new StreamResult(baos);
		DOM2stream (node, result, transformer);
		return baos.toByteArray();
	}
	
	
	public static final void DOM2stream(Node node, String sEncoding, StreamResult result)
		throws InstantiationException, IllegalAccessException, TransformerException, TransformerConfigurationException {
		DOM2stream(node, result, createTransformer(sEncoding));
	}
	
	public static final void DOM2stream(Node node, StreamResult result, Transformer transformer)
		throws TransformerException, TransformerConfigurationException {
		transformer.transform(new DOMSource(node), result);
	}
	
	// *************************************************************************************************************
	// ******************************************************************* Pomocne metody
	// *************************************************************************************************************

	/** Vytvori DocumentBuilder; je-li zadan errorHandler, zapne se validace.
		
		@param entityResolver EntityResolver, ktery pouzivam pro cteni DTD
		@param errorHandler ErrorHandler pro parsovani
		@exception InstantiationException Chyba pri instanciaci tridy DocumentBuilderFactory
		@exception IllegalAccessException Nepovoleny pristup pri instanciaci tridy DocumentBuilderFactory
		@exception ParserConfigurationException Spatna konfigurace
	*/
	public static final DocumentBuilder createDocumentBuilder () throws InstantiationException, IllegalAccessException, ParserConfigurationException {
		return createDocumentBuilder (null, null);
	}
	public static final DocumentBuilder createDocumentBuilder (EntityResolver entityResolver, ErrorHandler errorHandler)
		throws InstantiationException, IllegalAccessException, ParserConfigurationException
	{
		return createDocumentBuilder (DEFAULT_DOCUMENT_BUILDER_FACTORY, entityResolver, errorHandler);
	}
	public static final DocumentBuilder createDocumentBuilder (Class documentBuilderFactoryClass, EntityResolver entityResolver, ErrorHandler errorHandler)
		throws InstantiationException, IllegalAccessException, ParserConfigurationException
	{
		DocumentBuilderFactory factory = (DocumentBuilderFactory) documentBuilderFactoryClass.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		if(errorHandler == null) factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		if(errorHandler != null) factory.setValidating(true);
		DocumentBuilder documentBuilder = factory.newDocumentBuilder();
		if(errorHandler != null) documentBuilder.setErrorHandler(errorHandler);
		if(entityResolver != null) documentBuilder.setEntityResolver(entityResolver);
		return documentBuilder;
	}
	
	
	/** Vytvari XSLT transformer pro danou tridu
		@param transformerFactoryClass Trida TranformerFactory, jez poskytne transformer, napriklad
		DEFAULT_TRANSFORMER_FACTORY
		@param sDtdPublicId Identifikator verejneho DTD
		@exception InstantiationException Chyba pri instanciaci tridy TransformerFactory
		@exception IllegalAccessException Nepovoleny pristup pri instanciaci tridy TransformerFactory
		@exception TransformerConfigurationException Chyba pri vytvoreni transformeru
	*/
	public static final Transformer createTransformer(String sEncoding) throws InstantiationException, IllegalAccessException, TransformerConfigurationException {
		return createTransformer (null, null, sEncoding);
	}
	public static final Transformer createTransformer(String sDtdPublicId, String sDtdSystemId, String sEncoding) throws InstantiationException, IllegalAccessException, TransformerConfigurationException {
		return createTransformer (DEFAULT_TRANSFORMER_FACTORY, sDtdPublicId, sDtdSystemId, sEncoding);
	}
	public static final Transformer createTransformer(Class TransformerFactoryClass, String sDtdPublicId, String sDtdSystemId, String sEncoding)
		throws InstantiationException, IllegalAccessException, TransformerConfigurationException {
		TransformerFactory transformerFactory = (TransformerFactory)TransformerFactoryClass.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		
		transformer.setOutputProperty("method", "xml");
		if(sDtdSystemId != null) transformer.setOutputProperty("doctype-system", sDtdSystemId);
		if(sDtdPublicId != null) transformer.setOutputProperty("doctype-public", sDtdPublicId);
		transformer.setOutputProperty("encoding", sEncoding);
		transformer.setOutputProperty("indent", "yes");
		return transformer;
	}
	
	
	/** Vrati kodovani nastavene u zadaneho transformeru; neni-li property OutputKeys.ENCODING
		nastavena, selze Assert.
	*/
	protected static final String getEncoding (Transformer transformer) {
		String sEncoding = transformer.getOutputProperty("encoding");
		Assert.Assert (sEncoding != null, "Transformer musí mít nastavenu property \"OutputKeys.ENCODING\"");
		return sEncoding;
	}
	
}
