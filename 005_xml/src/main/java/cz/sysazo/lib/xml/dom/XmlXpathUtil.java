/*
 * Reads typed values out of a DOM tree by evaluating XPath expressions with Xalan's XPathAPI,
 * relative to a given start node. Every accessor except getSeznamHodnotString goes through
 * getString, which takes the string form of the evaluation result; the typed readers then parse
 * that string. The String, Integer, Long, Date and Timestamp readers come in three variants: a
 * plain one that returns null on an empty value, one that substitutes a default, and a Neprazdny
 * one that throws NenalezenoVXmlException. Unparsable numbers and dates also become
 * NenalezenoVXmlException, while XPath errors propagate as TransformerException. The class holds
 * no state.
 */
package cz.sysazo.lib.xml.dom;

import cz.sysazo.lib.obecne.ObecneUtils;
import cz.sysazo.lib.obecne.crypt.CryptInterface;
import cz.sysazo.lib.obecne.debug.Assert;
import cz.sysazo.lib.xml.NenalezenoVXmlException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Repozitar utilitek pro Xpath.
*/
public class XmlXpathUtil {
	
	/**
	 * Base accessor for the readers below: evaluates the expression and returns the XObject's
	 * string form, or null only when eval itself returns null.
	 */
	public static String getString (Node vychoziBod, String cesta) throws TransformerException {
		XObject obj = XPathAPI.eval(vychoziBod, cesta);
		if (obj == null) return null;
		return obj.toString();
	}
	public static String getString (Node vychoziBod, String cesta, String defaultHodnota) throws TransformerException {
		String navrat = getString (vychoziBod, cesta);
		// The default replaces any value that ObecneUtils.isEmpty rejects, not just null.
		if (ObecneUtils.isEmpty(navrat)) navrat = defaultHodnota;
		return navrat;
	}
	public static String getStringNeprazdny (Node vychoziBod, String cesta) throws NenalezenoVXmlException, TransformerException {
		String navrat = getString (vychoziBod, cesta);
		if (ObecneUtils.isEmpty(navrat)) {
			throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta));
		}
		return navrat;
	}
	public static String getStringRozsifrovany (Node vychoziBod, String cesta, String heslo, CryptInterface cryptInterface) 
		throws InvalidKeySpecException, NoSuchProviderException, InvalidAlgorithmParameterException, IllegalBlockSizeException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, NoSuchPaddingException, TransformerException {
		// The encryption flag is read from a crypted attribute on the target itself, e.g. path
		// "db/heslo" checks "db/heslo/@crypted"; only a case-insensitive "true" there triggers
		// decryption.
		boolean zasifrovano = getBooleanNepresne (vychoziBod, cesta + "/@crypted");
		String s = getString (vychoziBod, cesta);
		if (zasifrovano) return cryptInterface.rozsifruj (heslo, s);
		else return s;
	}
		
	public static Integer getInteger (Node vychoziBod, String cesta) throws NenalezenoVXmlException, TransformerException {
		String s = getString (vychoziBod, cesta);
		// An empty value yields null instead of a parse error, so the default and Neprazdny
		// variants can tell "missing" apart from "malformed".
		if (ObecneUtils.isEmpty (s)) return null;
		try {
			return new Integer(s);
		} catch (java.lang.NumberFormatException ex) {
			// A non-numeric value such as "12a" is reported as not found rather than as a
			// NumberFormatException.
			throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta));
		}
	}
	public static Integer getInteger (Node vychoziBod, String cesta, Integer defaultHodnota) throws NenalezenoVXmlException, TransformerException {
		Integer navrat = getInteger (vychoziBod, cesta);
		// The default applies only to an empty value; a malformed number still throws from
		// getInteger.
		if (navrat == null) navrat = defaultHodnota;
		return navrat;
	}
	public static Integer getIntegerNeprazdny (Node vychoziBod, String cesta) throws NenalezenoVXmlException, TransformerException {
		Integer navrat = getInteger (vychoziBod, cesta);
		// Parse failures have already been thrown by getInteger, so null here means only that the
		// value was empty.
		if (navrat == null) {		
			throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta));
		}
		return navrat;
	}
		
	public static Long getLong (Node vychoziBod, String cesta) throws NenalezenoVXmlException, TransformerException {
		String s = getString (vychoziBod, cesta);
		if (ObecneUtils.isEmpty (s)) return null;
		try {
			return new Long(s);
		} catch (java.lang.NumberFormatException ex) {
			throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta));
		}
	}
	public static Long getLong (Node vychoziBod, String cesta, Long defaultHodnota) throws NenalezenoVXmlException, TransformerException {
		Long navrat = getLong (vychoziBod, cesta);
		if (navrat == null) navrat = defaultHodnota;
		return navrat;
	}
	public static Long getLongNeprazdny (Node vychoziBod, String cesta) throws NenalezenoVXmlException, TransformerException {
		Long navrat = getLong (vychoziBod, cesta);
		if (navrat == null) {
			throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta));
		}
		return navrat;
	}
		
	public static Date getDate (Node vychoziBod, String cesta, SimpleDateFormat format) throws NenalezenoVXmlException, TransformerException {
		String s = getString (vychoziBod, cesta);
		if (ObecneUtils.isEmpty (s)) return null;
		try {
			// The caller supplies the format, so the accepted date pattern and its leniency are
			// set entirely by that SimpleDateFormat.
			return format.parse (s);
		} catch (ParseException ex) {
			// This overload of getExMsg also receives the format, so the message can reflect the
			// expected pattern.
			throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta, format));
		}
	}
	public static Date getDate (Node vychoziBod, String cesta, SimpleDateFormat format, Date defaultHodnota) throws NenalezenoVXmlException, TransformerException {
		Date navrat = getDate (vychoziBod, cesta, format);
		// As with the numeric readers, only an empty value falls back to the default; an
		// unparsable date throws.
		if (navrat == null) return defaultHodnota;
		return navrat;
	}
	public static Date getDateNeprazdny (Node vychoziBod, String cesta, SimpleDateFormat format) throws NenalezenoVXmlException, TransformerException {
		Date navrat = getDate (vychoziBod, cesta, format);
		if (navrat == null) {
			throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta, format));
		}
		return navrat;
	}
	
	public static Timestamp getTimestamp (Node vychoziBod, String cesta, SimpleDateFormat format) throws NenalezenoVXmlException, TransformerException {
		Date d = getDate (vychoziBod, cesta, format);
		if (d == null) return null;
		// The Timestamp carries the same millisecond instant as the parsed Date.
		return new Timestamp (d.getTime());
	}
	public static Timestamp getTimestamp (Node vychoziBod, String cesta, SimpleDateFormat format, Timestamp defaultHodnota) throws NenalezenoVXmlException, TransformerException {
		Timestamp navrat = getTimestamp (vychoziBod, cesta, format);
		if (navrat == null) return defaultHodnota;
		return navrat;
	}
	public static Timestamp getTimestampNeprazdny (Node vychoziBod, String cesta, SimpleDateFormat format) throws NenalezenoVXmlException, TransformerException {
		// No null check is needed because getDateNeprazdny throws rather than returning null.
		return new Timestamp (getDateNeprazdny (vychoziBod, cesta, format).getTime());
	}
	
	
	/** Vraci hodnotu na zadane ceste v XML, prevede na typ boolean a vrati,
		neni-li v XML uvedena nebo neni uvedena jako "true" nebo "false", vyhodim vyjimku.
	*/
	public static boolean getBoolean (Node vychoziBod, String cesta)
		throws NenalezenoVXmlException, TransformerException
	{
		String s = getString (vychoziBod, cesta);
		// Only null is rejected here; an empty string also fails, but at the final else branch.
		if(s == null) throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta));
		// Comparison ignores case, so "TRUE" and "False" are accepted, while values like "1" or
		// "yes" throw.
		if(s.equalsIgnoreCase("true")) return true;
		else if(s.equalsIgnoreCase("false")) return false;
		else throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta));
	}
	
	/** Vraci hodnotu na zadane ceste v XML, prevede na typ boolean a vrati,
		neni-li v XML uvedena, vraci defaultHodnota,
		neni-li v XML uvedena jako "true" nebo "false", vyhodim vyjimku.
	*/
	public static boolean getBoolean(Node vychoziBod, String cesta, boolean defaultHodnota)
		throws NenalezenoVXmlException, TransformerException
	{
		String s = getString (vychoziBod, cesta);
		// Unlike the strict overload, an empty value returns the default, but a non-boolean value
		// still throws.
		if(ObecneUtils.isEmpty(s)) return defaultHodnota;
		if(s.equalsIgnoreCase("true")) return true;
		else if(s.equalsIgnoreCase("false")) return false;
		else throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta));
	}
	
	/** Vraci hodnotu na zadane ceste v XML, prevede na typ boolean a vrati,
	    za true povazuje jen "true" (ignoruji velikost pismen), cokoliv jineho je false
	*/
	public static boolean getBooleanNepresne (Node vychoziBod, String cesta) throws TransformerException {
		String s = XmlXpathUtil.getString (vychoziBod, cesta);
		// Boolean.valueOf accepts null and returns false, so a missing value reads as false
		// without an exception.
		return Boolean.valueOf(s).booleanValue();
	}
	
	
	public static int getInt (Node vychoziBod, String cesta) throws NenalezenoVXmlException, TransformerException {
		String s = getString (vychoziBod, cesta);
		try {
			// No emptiness check: Integer.parseInt throws NumberFormatException on null or empty
			// input, so a missing value is reported as NenalezenoVXmlException.
			return Integer.parseInt (s);
		} catch (java.lang.NumberFormatException ex) {
			throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta));
		}
	}
	public static int getInt (Node vychoziBod, String cesta, int defaultHodnota) throws NenalezenoVXmlException, TransformerException {
		String s = getString (vychoziBod, cesta);
		// Empty input returns the primitive default; only non-empty text reaches parsing.
		if (ObecneUtils.isEmpty (s)) return defaultHodnota;
		try {
			return Integer.parseInt (s);
		} catch (java.lang.NumberFormatException ex) {
			throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta));
		}
	}
	
	public static long getLongPrimitivni (Node vychoziBod, String cesta) throws NenalezenoVXmlException, TransformerException {
		String s = getString (vychoziBod, cesta);
		try {
			// As with getInt, a null or empty value makes Long.parseLong throw, which becomes
			// NenalezenoVXmlException.
			return Long.parseLong (s);
		} catch (java.lang.NumberFormatException ex) {
			throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta));
		}
	}
	public static long getLongPrimitivni (Node vychoziBod, String cesta, long defaultHodnota) throws NenalezenoVXmlException, TransformerException {
		String s = getString (vychoziBod, cesta);
		if (ObecneUtils.isEmpty (s)) return defaultHodnota;
		try {
			return Long.parseLong (s);
		} catch (java.lang.NumberFormatException ex) {
			throw new NenalezenoVXmlException (XmlUtil.getExMsg(vychoziBod, cesta));
		}
	}
	
	/** vraci poradove cislo enumerace v zadanem poli (hodnota, se kterou si budu pak
		porovnavat pomoci ==):
	*/
	public static int getEnum (Node vychoziBod, String cesta, String[] ss) throws TransformerException {
		String s = getString (vychoziBod, cesta);
		// Matching ignores case and the first match wins, e.g. ss {"A","B"} with value "b" returns
		// 1; a null value matches no entry.
		for(int i = 0 ; i < ss.length ; i++)
			if(ss[i].equalsIgnoreCase(s)) return i;
		// On no match the failure goes through Assert rather than an exception declared in the
		// signature; -1 is returned only if Assert lets execution continue.
		Assert.Assert(false, "Neplatná enum hodnota '" + s + "' pro " + cesta);
		return -1;
	}
	
	
	/** Vraci textove hodnoty z nodu vybranych pro dany xpath, v podobe listu Stringu;
	    pokud xpath nevrati zadne node, vraci prazdny list.
	*/
	public static ArrayList getSeznamHodnotString(Node vychoziBod, String cesta) throws TransformerException
	{
		ArrayList navrat = new ArrayList();
		// Unlike the scalar readers, this selects nodes instead of taking the expression's string
		// value.
		NodeList nodeList = XPathAPI.selectNodeList (vychoziBod, cesta);
		if (nodeList != null) {
			int pocet = nodeList.getLength();
			for (int i = 0 ; i < pocet ; i++) {
				Node nodeI = nodeList.item (i);
				if (nodeI != null) {
					// Only the first child's value is taken, so for <a>x<b/>y</a> just "x" is
					// collected; a node with no children is skipped, and an element first child
					// contributes null since elements have no node value.
					Node n = nodeI.getFirstChild();
					if(n != null) navrat.add(n.getNodeValue());
				}
			}
		}
		// The list is raw and holds Strings, possibly including nulls as described above.
		return navrat;
	}
}
