package cz.sysazo.lib.xml.dom.transport;

import cz.sysazo.lib.xml.dom.XmlTransformer;

import java.io.StringWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Třída převádějící objekty do XML pomocí DOM
 */
public class XMLWriter {

	private static Log logger = LogFactory.getLog(XMLWriter.class);
	Document document;
	/*
	 * kořen stromu v xml
	 */
	Node root;

	boolean sPopisem = false;

	/**
	 * Pokud je nastaveno true tak ukládá generební třídy do tagů s popisem třídy
	 */
	public XMLWriter(boolean newsPopisem) throws Exception {
		this();
		sPopisem = newsPopisem;
	}

	/**
	 * Pro převod objektů do do XML
	 */
	public XMLWriter() throws Exception {
		document = XmlTransformer.createDocumentBuilder().newDocument();
		root = document.createElement("data");
		document.appendChild(root);
	}

	/**
	 * Přidá object do root nodu.
	 */
	public void writeObject(Object object, String name) throws Exception {
		new TransferValue(object, document, sPopisem, name);
	}

	/**
	 * Přidá object do root nodu.
	 */
	public void writeObject(Object object) throws Exception {
		writeObject(object, "object");
	}

	public Document getDocument() {
		return document;
	}

	/**
	 * Vrátí string pro windows.
	 */
	public String xmlString() {
		try {
			return XML2StringIndentWin(document.getDocumentElement());
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}
	}

	/**
	 * Převede xem do Stringu
	 */
	public static String XML2StringIndentWin(Node uzel) throws Exception {
		return XmlTransformer.DOM2xmlString(uzel,"Windows-1250");
	}
	
	/**
	 * Převede xem do Stringu
	 */
	public static String XML2StringIndentWin_(Node uzel) throws Exception {
		OutputFormat format = new OutputFormat(uzel.getOwnerDocument());
		format.setEncoding("Windows-1250");
		StringWriter out = new StringWriter();
		XMLSerializer serializer = new XMLSerializer(out, format);
		serializer.asDOMSerializer();
		serializer.serialize((Element) uzel);

		return out.toString();
	}

}
