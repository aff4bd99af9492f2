package cz.sysazo.lib.xml.dom;

import cz.sysazo.lib.obecne.ObecneUtils;
import cz.sysazo.lib.xml.NenalezenoVXmlException;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Funkce, ktere se snazi vytahnout nejake hodnoty v DOM
 * reprezentaci XML.
 *
 */
public class XmlUtil {
	private static final Log logger = LogFactory.getLog(XmlUtil.class);
	
	
	/* *****************************************************
	 * DETI
	 */
	
	/**
	 * Najde dite rodice, ktere ma svuj nazev
	 * @param rodic uzel ve kterem se hleda
	 * @param jmenoDitete jmeno hledaneho uzlu
	 * @return dite (ne atribut) nebo null pokud zadne takove dite neexistuje.
	 */
	public static Element getDite(final Node rodic, final String jmenoDitete) {
		if (rodic.hasChildNodes()) {
			final NodeList deti = rodic.getChildNodes();
			final int pocet = deti.getLength();
			for (int i = 0; i < pocet; i++) {
				final Node dite = deti.item(i);
				if ((jmenoDitete.equals(dite.getLocalName())
					|| jmenoDitete.equals(dite.getNodeName()))
				  && dite.getNodeType() == Node.ELEMENT_NODE) {
					return (Element)dite;
				}
			}
		}
		return null;
	}
	
	/**
	 * Najde dite (element) rodice, podle jeho poradi.
	 * @param rodic uzel ve kterem se hleda
	 * @param kolikatyElement 1 == prvni, 2 == druhy atd.
	 * @return dite nebo null pokud takove neexistuje.
	 */
	public static Element getDite(final Node rodic, int kolikatyElement) {
		if (rodic.hasChildNodes()) {
			final NodeList deti = rodic.getChildNodes();
			final int pocet = deti.getLength();
			for (int i = 0; i < pocet; i++) {
				final Node dite = deti.item(i);
				if (dite.getNodeType() == Node.ELEMENT_NODE
				  && --kolikatyElement == 0) {
					return (Element)dite;
				}
			}
		}
		return null;
	}
	/**
	 * Jako getDite, jen pokud dite neexistuje, vyhodi NenalezenoVXmlException.
	 * @see #getDite(Node,String)
	 */
	public static Element getDiteNeprazdne(final Node rodic, final String jmenoDitete)
	throws NenalezenoVXmlException {
		final Element navrat = XmlUtil.getDite(rodic, jmenoDitete);
		if (navrat == null) {
			throw new NenalezenoVXmlException(getExMsg(rodic, jmenoDitete));
		}
		return navrat;
	}
	/**
	 * @see #getDiteNeprazdne(Node,String)
	 */
	public static Element getDiteNeprazdne(final Node rodic, final int kolikatyElement)
	throws NenalezenoVXmlException {
		final Element navrat = XmlUtil.getDite(rodic, kolikatyElement);
		if (navrat == null)
			throw new NenalezenoVXmlException(getExMsg(rodic, new Integer(kolikatyElement).toString()));
		return navrat;
	}
	
	
	/**
	 * @return vsechny deti, pokud zadne, tak pole nulove delky.
	 */
	public static Element[] getSeznamDeti(final Node rodic) {
		final ArrayList seznam = new ArrayList();
		if (rodic.hasChildNodes()) {
			final NodeList deti = rodic.getChildNodes();
			final int pocet = deti.getLength();
			for (int i = 0; i < pocet; i++) {
				final Node dite = deti.item(i);
				if (dite.getNodeType() == Node.ELEMENT_NODE)
					seznam.add(dite);
			}
		}
		return (Element[])seznam.toArray(new Element[seznam.size()]);
	}
	
	/**
	 * @return pocet elementu (ne atributu) pod tagem rodic.
	 */
	public static int getPocetDeti(final Node rodic) {
		int pocetElementu = 0;
		if (rodic.hasChildNodes()) {
			final NodeList deti = rodic.getChildNodes();
			final int pocet = deti.getLength();
			Node dite = null;
			for (int i = 0; i < pocet; i++) {
				dite = deti.item(i);
				if (dite.getNodeType() == Node.ELEMENT_NODE)
					pocetElementu++;
			}
		}
		return pocetElementu;
	}
	
	/* *****************************************************
	 * ROVNOU HODNOTY
	 */
	
	
	/**
	 * Vytahne hodnotu prvniho uzlu typu text (#text), pokud neexistuje,
	 * tak null.
	 * @param rodic ve kterem se hledá
	 * @return hodnotu nebo null pokud hodnota neexistuje
	 */
	public static String getHodnotuDiteteString(final Node rodic) {
		final Node prvniDite = rodic.getFirstChild();
		// prvni potomek rodice neexistuje,
		// nebo neni textem, co by bylo mozno vratit
		if (prvniDite == null || prvniDite.getNodeType() != Node.TEXT_NODE)
			return null;
		return prvniDite.getNodeValue();
	}
	
	/**
	 * Vytahne hodnotu prvniho uzlu typu text (#text), pokud je prazdna,
	 * tak vrati default.
	 */
	public static String getHodnotuDiteteString(final Node rodic,
	final String defaultHodnota) {
		String navrat = XmlUtil.getHodnotuDiteteString(rodic);
		if (ObecneUtils.isEmpty(navrat))
			navrat = defaultHodnota;
		return navrat;
	}
	
	/**
	 * @see #getHodnotuDiteteString(Node)
	 */
	public static String getHodnotuDiteteStringNeprazdny(final Node rodic)
	throws NenalezenoVXmlException {
		final String navrat = getHodnotuDiteteString(rodic);
		if (ObecneUtils.isEmpty(navrat))
			throw new NenalezenoVXmlException(getExMsg(rodic));
		return navrat;
	}
	
	
	/**
	 * Udela to co XmlUtil.getHodnotuDiteteString(rodic).
	 * Pak z toho udela Integer.
	 * Pokud hodnota chybi, vrati null.
	 * Pokud to neni cislo, vyhodi NenalezenoVXmlException.
	 */
	public static Integer getHodnotuDiteteInteger(final Node rodic)
	throws NenalezenoVXmlException {
		final String s = getHodnotuDiteteString(rodic);
		if (ObecneUtils.isEmpty(s))
			return null;
		try {
			return new Integer(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(rodic));
		}
	}
	
	/**
	 * @see #getHodnotuDiteteInteger(Node)
	 */
	public static Integer getHodnotuDiteteInteger(final Node rodic,
	final Integer defaultHodnota)
	throws NenalezenoVXmlException {
		Integer navrat = XmlUtil.getHodnotuDiteteInteger(rodic);
		if (navrat == null)
			navrat = defaultHodnota;
		return navrat;
	}
	
	/**
	 * @see #getHodnotuDiteteInteger(Node)
	 */
	public static Integer getHodnotuDiteteIntegerNeprazdny(final Node rodic)
	throws NenalezenoVXmlException {
		final Integer navrat = getHodnotuDiteteInteger(rodic);
		if (navrat == null)
			throw new NenalezenoVXmlException(getExMsg(rodic));
		return navrat;
	}
	
	/**
	 * Udela to co XmlUtil.getHodnotuDiteteString(rodic).
	 * Pak z toho udela Long.
	 */
	public static Long getHodnotuDiteteLong(final Node rodic)
	throws NenalezenoVXmlException {
		final String s = getHodnotuDiteteString(rodic);
		if (ObecneUtils.isEmpty(s))
			return null;
		try {
			return new Long(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(rodic));
		}
	}
	
	/**
	 * @see #getHodnotuDiteteLong(Node)
	 */
	public static Long getHodnotuDiteteLong(final Node rodic,
	final Long defaultHodnota)
	throws NenalezenoVXmlException {
		Long navrat = XmlUtil.getHodnotuDiteteLong(rodic);
		if (navrat == null)
			navrat = defaultHodnota;
		return navrat;
	}
	
	/**
	 * @see #getHodnotuDiteteLong(Node)
	 */
	public static Long getHodnotuDiteteLongNeprazdny(final Node rodic)
	throws NenalezenoVXmlException {
		final Long navrat = XmlUtil.getHodnotuDiteteLong(rodic);
		if (navrat == null)
			throw new NenalezenoVXmlException(getExMsg(rodic));
		return navrat;
	}
	
	
	
	/**
	 * Udela to co XmlUtil.getHodnotuDiteteString(rodic).
	 * Pak z toho udela Date podle formatu.
	 */
	public static Date getHodnotuDiteteDate(final Node rodic, final SimpleDateFormat format)
	throws NenalezenoVXmlException {
		final String s = getHodnotuDiteteString(rodic);
		if (ObecneUtils.isEmpty(s))
			return null;
		try {
			return format.parse(s);
		} catch (ParseException ex) {
			throw new NenalezenoVXmlException(getExMsg(rodic, format));
		}
	}
	
	/**
	 * @see #getHodnotuDiteteDate(Node,SimpleDateFormat)
	 */
	public static Date getHodnotuDiteteDate(final Node rodic, final SimpleDateFormat format,
	final Date defaultHodnota)
	throws NenalezenoVXmlException {
		final Date d = XmlUtil.getHodnotuDiteteDate(rodic, format);
		if (d == null)
			return defaultHodnota;
		return d;
	}
	
	public static Date getHodnotuDiteteDateNeprazdny(final Node rodic, final SimpleDateFormat format)
	throws NenalezenoVXmlException {
		final Date d = XmlUtil.getHodnotuDiteteDate(rodic, format);
		if (d == null)
			throw new NenalezenoVXmlException(getExMsg(rodic, format));
		return d;
	}
	
	
	/**
	 * Udela to co XmlUtil.getHodnotuDiteteString(rodic).
	 * Pak z toho udela Timestamp podle formatu, coz je stejny format jako Date!
	 */
	public static Timestamp getHodnotuDiteteTimestamp(final Node rodic, final SimpleDateFormat format)
	throws NenalezenoVXmlException {
		final Date d = getHodnotuDiteteDate(rodic, format);
		if (d == null)
			return null;
		return new Timestamp(d.getTime());
	}
	
	/**
	 * @see #getHodnotuDiteteTimestamp(Node,SimpleDateFormat)
	 */
	public static Timestamp getHodnotuDiteteTimestamp(final Node rodic, final SimpleDateFormat format,
	final Timestamp defaultHodnota)
	throws NenalezenoVXmlException {
		final Timestamp t = getHodnotuDiteteTimestamp(rodic, format);
		if (t == null)
			return defaultHodnota;
		return t;
	}
	
	public static Timestamp getHodnotuDiteteTimestampNeprazdny(final Node rodic, final SimpleDateFormat format)
	throws NenalezenoVXmlException {
		return new Timestamp(getHodnotuDiteteDateNeprazdny(rodic, format).getTime());
	}
	
	
	/**
	 * @param rodic třeba <bo3.po4>true</bo3.po4>
	 * @return true, false
	 * nebo NenalezenoVXmlException pokud to true ani false neni
	 *  
	 */
	public static boolean getHodnotuDiteteBoolean(final Node rodic)
	throws NenalezenoVXmlException {
		String s = getHodnotuDiteteString(rodic);
		if (s == null)
			throw new NenalezenoVXmlException(getExMsg(rodic));
		if (s.equalsIgnoreCase("true"))
			return true;
		if (s.equalsIgnoreCase("false"))
			return false;
		throw new NenalezenoVXmlException(getExMsg(rodic));
	}
	
	/**
	 * @param rodic
	 * @param defaultHodnota vrati se, pokud hodnota chybi nebo je prazdna.
	 * @see #getHodnotuBoolean(Node)
	 */
	public static boolean getHodnotuDiteteBoolean(final Node rodic, final boolean defaultHodnota)
	throws NenalezenoVXmlException {
		String s = getHodnotuDiteteString(rodic);
		if (ObecneUtils.isEmpty(s))
			return defaultHodnota;
		if (s.equalsIgnoreCase("true"))
			return true;
		if (s.equalsIgnoreCase("false"))
			return false;
		throw new NenalezenoVXmlException(getExMsg(rodic));
	}
	
	/**
	 * Udela to int.
	 */
	public static int getHodnotuDiteteInt(final Node rodic)
	throws NenalezenoVXmlException {
		final String s = getHodnotuDiteteString(rodic);
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(rodic));
		}
	}
	
	/**
	 * @param defaultHodnota vrati se, pokud hodnota chybi nebo je prazdna.
	 * @see #getHodnotuDiteteInt(Node)
	 */
	public static int getHodnotuDiteteInt(final Node rodic, final int defaultHodnota)
	throws NenalezenoVXmlException {
		final String s = getHodnotuDiteteString(rodic);
		if (ObecneUtils.isEmpty(s))
			return defaultHodnota; 
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(rodic));
		}
	
	}
	
	/**
	 * @see #getHodnotuDiteteLong(Node)
	 */
	public static long getHodnotuDiteteLongPrimitivni(final Node rodic)
	throws NenalezenoVXmlException {
		final String s = getHodnotuDiteteString(rodic);
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(rodic));
		}
	}
	
	
	/**
	 * @see #getHodnotuDiteteLong(Node,Long)
	 */
	public static long getHodnotuDiteteLongPrimitivni(final Node rodic, final int defaultHodnota)
	throws NenalezenoVXmlException {
		final String s = getHodnotuDiteteString(rodic);
		if (ObecneUtils.isEmpty(s))
			return defaultHodnota; 
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(rodic));
		}
	}
	
	
	
	
	/**
	 * Hledá to podle prarodic hodnotu rodice s názvem jmenoRodice,
	 * přes kterou pak spočte funkcí getHodnotuDiteteString(Node) hodnotu vnuče.
	 * @see #getHodnotuDiteteString(Node)
	 */
	public static String getHodnotuVnouceteString(final Node prarodic, final String jmenoRodice) {
		final Node rodic = XmlUtil.getDite(prarodic, jmenoRodice);
		if (rodic == null)
			return null;
		return getHodnotuDiteteString(rodic);
	}
	
	public static String getHodnotuVnouceteString(final Node prarodic,
	final String jmenoRodice,
	final String defaultHodnota) {
		String navrat = XmlUtil.getHodnotuVnouceteString(prarodic, jmenoRodice);
		if (ObecneUtils.isEmpty(navrat))
			navrat = defaultHodnota;
		return navrat;
	}
	
	public static String getHodnotuVnouceteStringNeprazdny(final Node prarodic, final String jmenoRodice)
	throws NenalezenoVXmlException {
		final String navrat = getHodnotuVnouceteString(prarodic, jmenoRodice);
		if (ObecneUtils.isEmpty(navrat))
			throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice));
		return navrat;
	}
	
	/**
	 * @see #getHodnotuDiteteInteger
	 */
	public static Integer getHodnotuVnouceteInteger(final Node prarodic, final String jmenoRodice)
	throws NenalezenoVXmlException {
		String s = getHodnotuVnouceteString(prarodic, jmenoRodice);
		if (ObecneUtils.isEmpty(s))
			return null;
		try {
			return new Integer(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice));
		}
	}
	
	public static Integer getHodnotuVnouceteInteger(final Node prarodic, final String jmenoRodice,
	final Integer defaultHodnota)
	throws NenalezenoVXmlException {
		Integer navrat = XmlUtil.getHodnotuVnouceteInteger(prarodic, jmenoRodice);
		if (navrat == null)
			navrat = defaultHodnota;
		return navrat;
	}
	
	public static Integer getHodnotuVnouceteIntegerNeprazdny(final Node prarodic, final String jmenoRodice)
	throws NenalezenoVXmlException {
		final Integer navrat = getHodnotuVnouceteInteger(prarodic, jmenoRodice);
		if (navrat == null)
			throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice));
		return navrat;
	}
	
	
	/**
	 * @see #getHodnotuVnouceteInteger
	 * @see Long
	 */
	public static Long getHodnotuVnouceteLong(final Node prarodic, final String jmenoRodice)
	throws NenalezenoVXmlException {
		String s = getHodnotuVnouceteString(prarodic, jmenoRodice);
		if (ObecneUtils.isEmpty(s))
			return null;
		try {
			return new Long(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice));
		}
	}
	
	public static Long getHodnotuVnouceteLong(final Node prarodic, final String jmenoRodice,
	final Long defaultHodnota)
	throws NenalezenoVXmlException {
		Long navrat = XmlUtil.getHodnotuVnouceteLong(prarodic, jmenoRodice);
		if (navrat == null)
			navrat = defaultHodnota;
		return navrat;
	}
	
	public static Long getHodnotuVnouceteLongNeprazdny(final Node prarodic, final String jmenoRodice)
	throws NenalezenoVXmlException {
		final Long navrat = XmlUtil.getHodnotuVnouceteLong(prarodic, jmenoRodice);
		if (navrat == null)
			throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice));
		return navrat;
	}
	
	
	/**
	 * Pro Date. Nezajímavé.
	 * @see #getHodnotuVnouceteInteger
	 */
	public static Date getHodnotuVnouceteDate(final Node prarodic, final String jmenoRodice,
	final SimpleDateFormat format)
	throws NenalezenoVXmlException {
		String s = getHodnotuVnouceteString(prarodic, jmenoRodice);
		if (ObecneUtils.isEmpty(s))
			return null;
		try {
			return format.parse(s);
		} catch (ParseException ex) {
			throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice, format));
		}
	}
	
	/**
	 * Pro Date.
	 * @see #getHodnotuVnouceteInteger(Node,String,Integer)
	 */
	public static Date getHodnotuVnouceteDate(final Node prarodic, final String jmenoRodice,
	final SimpleDateFormat format, final Date defaultHodnota)
	throws NenalezenoVXmlException {
		Date navrat = XmlUtil.getHodnotuVnouceteDate(prarodic, jmenoRodice, format);
		if (navrat == null)
			return defaultHodnota;
		return navrat;
	}
	
	/**
	 * Zkusí spočítat hodnotu vnuče a pokud není, tak vyhodí NenalezenoVXmlException.
	 * Pokud je, tak vrátí.
	 */
	public static Date getHodnotuVnouceteDateNeprazdny(final Node prarodic, final String jmenoRodice,
	final SimpleDateFormat format)
	throws NenalezenoVXmlException {
		Date navrat = XmlUtil.getHodnotuVnouceteDate(prarodic, jmenoRodice, format);
		if (navrat == null)
			throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice, format));
		return navrat;
	}
	
	/**
	 * @see #getHodnotuVnouceteDate
	 * @see Timestamp
	 */
	public static Timestamp getHodnotuVnouceteTimestamp(final Node prarodic, final String jmenoRodice,
	final SimpleDateFormat format)
	throws NenalezenoVXmlException {
		Date d = getHodnotuVnouceteDate(prarodic, jmenoRodice, format);
		if (d == null)
			return null;
		return new Timestamp(d.getTime());
	}
	
	/**
	 * @see #getHodnotuVnouceteTimestamp
	 */
	public static Timestamp getHodnotuVnouceteTimestamp(final Node prarodic, final String jmenoRodice,
	final SimpleDateFormat format,
	final Timestamp defaultHodnota)
	throws NenalezenoVXmlException {
		Timestamp navrat = getHodnotuVnouceteTimestamp(prarodic, jmenoRodice, format);
		if (navrat == null)
			return defaultHodnota;
		return navrat;
	}
	
	/**
	 * Pokud najde vnuce, ale s prazdnou hodnotou,
	 * tak také throws NenalezenoVXmlException.
	 * Tj. pojem neprazdny je naprosto totozny
	 * s tim, ze null by tu nikdy nemelo byt.
	 * 
	 * @see #getHodnotuVnouceteTimestamp
	 */
	public static Timestamp getHodnotuVnouceteTimestampNeprazdny(final Node prarodic, final String jmenoRodice,
	final SimpleDateFormat format)
	throws NenalezenoVXmlException {
		return new Timestamp(getHodnotuVnouceteDateNeprazdny(prarodic, jmenoRodice, format).getTime());
	}
	
	/**
	 * @see #getHodnotuVnouceteString(Node,String)
	 * @see #getHodnotuDiteteString
	 * @see #getHodnotuDiteteInteger
	 */
	public static boolean getHodnotuVnouceteBoolean(final Node prarodic, final String jmenoRodice)
	throws NenalezenoVXmlException {
		String s = getHodnotuVnouceteString(prarodic, jmenoRodice);
		if (s == null)
			throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice));
		if (s.equalsIgnoreCase("true"))
			return true;
		if (s.equalsIgnoreCase("false"))
			return false;
		throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice));
	}
	
	/**
	 * Udela to co XmlUtil.getHodnotuVnouceteString.
	 * Pak z toho udela boolean.
	 * Kdyz hodnota chybi nebo je prazdna, tak vrati default,
	 * kdyz to true ani false neni, vyhodi NenalezenoVXmlException.
	 */
	public static boolean getHodnotuVnouceteBoolean(final Node prarodic,
	final String jmenoRodice, final boolean defaultHodnota)
	throws NenalezenoVXmlException {
		final String s =  getHodnotuVnouceteString(prarodic, jmenoRodice);;
		if (ObecneUtils.isEmpty(s))
			return defaultHodnota;
		if (s.equalsIgnoreCase("true"))
			return true;
		if (s.equalsIgnoreCase("false"))
			return false;
		throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice));
	}
	
	/**
	 * @see #getHodnotuDiteteInt(Node)
	 */
	public static int getHodnotuVnouceteInt(final Node prarodic, final String jmenoRodice)
	throws NenalezenoVXmlException {
		final String s = getHodnotuVnouceteString(prarodic, jmenoRodice);
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice));
		}
	}
	
	/**
	 * @param defaultHodnota vrati se, pokud hodnota vnucete chybi nebo je prazdna
	 * @see #getHodnotuDiteteInt(Node,int)
	 */
	public static int getHodnotuVnouceteInt(final Node prarodic,
	final String jmenoRodice, final int defaultHodnota)
	throws NenalezenoVXmlException {
		final String s = getHodnotuVnouceteString(prarodic, jmenoRodice);
		if (ObecneUtils.isEmpty(s))
			return defaultHodnota;
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice));
		}
	}
	
	/**
	 * @see #getHodnotuDiteteLongPrimitivni(Node)
	 */
	public static long getHodnotuVnouceteLongPrimitivni(final Node prarodic,
	final String jmenoRodice)
	throws NenalezenoVXmlException {
		final String s = getHodnotuVnouceteString(prarodic, jmenoRodice);
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice));
		}
	}
	
	/**
	 * @see #getHodnotuDiteteLongPrimitivni(Node,int)
	 */
	public static long getHodnotuVnouceteLongPrimitivni(final Node prarodic,
	final String jmenoRodice, final long defaultHodnota)
	throws NenalezenoVXmlException {
		final String s = getHodnotuVnouceteString(prarodic, jmenoRodice);
		if (ObecneUtils.isEmpty(s))
			return defaultHodnota;
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(prarodic, jmenoRodice));
		}
	}
	
	
	
	/* ****************************************************
	 * ATRIBUTY
	 */
	
	
	public static String getHodnotuAtributuString(final Node uzel, final String jmenoAtributu) {
		if (uzel.hasAttributes()) {
			final NamedNodeMap atributy = uzel.getAttributes();
			final int pocet = atributy.getLength();
			for (int i = 0; i < pocet; i++) {
				final Attr atribut = (Attr)atributy.item(i);
				if (jmenoAtributu.equals(atribut.getName()))
					return atribut.getValue();
			}
		}
		return null;
	}
	
	/**
	 * Vrátí hodnotu atributu uzlu s hledaným názvem,
	 * pokud není nalezen nebo je prázdný, tak default.
	 */
	public static String getHodnotuAtributuString(final Node uzel, final String jmenoAtributu,
	final String defaultHodnota) {
		String navrat = getHodnotuAtributuString(uzel, jmenoAtributu);
		if (ObecneUtils.isEmpty(navrat))
			navrat = defaultHodnota;
		return navrat;
	}
	
	public static String getHodnotuAtributuStringNeprazdny(final Node uzel, final String jmenoAtributu)
	throws NenalezenoVXmlException {
		String navrat = getHodnotuAtributuString(uzel, jmenoAtributu);
		if (ObecneUtils.isEmpty(navrat))
			throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu));
		return navrat;
	}
	
	/**
	 * Pokud není, tak null
	 * @see #getHodnotuDiteteInteger(Node)
	 */
	public static Integer getHodnotuAtributuInteger(final Node uzel, final String jmenoAtributu)
	throws NenalezenoVXmlException {
		String s = getHodnotuAtributuString(uzel, jmenoAtributu);
		if (ObecneUtils.isEmpty(s))
			return null;
		try {
			return new Integer(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu));
		}
	}
	
	/**
	 * Pokud není, tak dá default.
	 * @see #getHodnotuDiteteInteger(Node)
	 */
	public static Integer getHodnotuAtributuInteger(final Node uzel, final String jmenoAtributu,
	final Integer defaultHodnota)
	throws NenalezenoVXmlException {
		Integer navrat = XmlUtil.getHodnotuAtributuInteger(uzel, jmenoAtributu);
		if (navrat == null)
			navrat = defaultHodnota;
		return navrat;
	}
	
	public static Integer getHodnotuAtributuIntegerNeprazdny(final Node uzel, final String jmenoAtributu)
	throws NenalezenoVXmlException {
		Integer navrat = getHodnotuAtributuInteger(uzel, jmenoAtributu);
		if (navrat == null)
			throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu));
		return navrat;
	}
	
	
	/**
	 * @see #getHodnotuDiteteInteger
	 * @see Long
	 */
	public static Long getHodnotuAtributuLong(final Node uzel, final String jmenoAtributu)
	throws NenalezenoVXmlException {
		String s = getHodnotuAtributuString(uzel, jmenoAtributu);
		if (ObecneUtils.isEmpty(s))
			return null;
		try {
			return new Long(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu));
		}
	}
	
	public static Long getHodnotuAtributuLong(final Node uzel, final String jmenoAtributu,
	final Long defaultHodnota)
	throws NenalezenoVXmlException {
		Long navrat = getHodnotuAtributuLong(uzel, jmenoAtributu);
		if (navrat == null)
			navrat = defaultHodnota;
		return navrat;
	}
	
	/*
	 * @see #getHodnotuAtributuDateNeprazdny
	 */
	public static Long getHodnotuAtributuLongNeprazdny(final Node uzel, final String jmenoAtributu)
	throws NenalezenoVXmlException {
		final Long navrat = getHodnotuAtributuLong(uzel, jmenoAtributu);
		if (navrat == null)
			throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu));
		return navrat;
	}
	
	
	/**
	 * Pro Date. Nezajímavé.
	 * @see #getHodnotuAtributuInteger
	 */
	public static Date getHodnotuAtributuDate(final Node uzel, final String jmenoAtributu,
	final SimpleDateFormat format)
	throws NenalezenoVXmlException {
		String s = getHodnotuAtributuString(uzel, jmenoAtributu);
		if (ObecneUtils.isEmpty(s))
			return null;
		try {
			return format.parse(s);
		} catch (ParseException ex) {
			throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu, format));
		}
	}
	
	/**
	 * Pro Date.
	 * @param defaultHodnota pokud null, tak se nic nedeje, pokud je 'divnej' attribut date, tak to vyhodi vyjimku
	 * @see #getHodnotuAtributuInteger(Node,String,Integer)
	 */
	public static Date getHodnotuAtributuDate(final Node uzel, final String jmenoAtributu,
	final SimpleDateFormat format, final Date defaultHodnota)
	throws NenalezenoVXmlException {
		Date navrat = getHodnotuAtributuDate(uzel, jmenoAtributu, format);
		if (navrat == null)
			return defaultHodnota;
		return navrat;
	}
	
	/**
	 * Jako getHodnotuAtributuDate, jen to nikdy nevrati null.
	 * (Pokud divna hodnota attributu, tak pada s exceptionem jako metoda necha.)
	 * @see #getHodnotuAtributuDate
	 */
	public static Date getHodnotuAtributuDateNeprazdny(final Node uzel, final String jmenoAtributu,
	final SimpleDateFormat format)
	throws NenalezenoVXmlException {
		Date navrat = getHodnotuAtributuDate(uzel, jmenoAtributu, format);
		if (navrat == null)
			throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu, format));
		return navrat;
	}
	
	/**
	 * @see #getHodnotuAtributuDate
	 * @see Timestamp
	 */
	public static Timestamp getHodnotuAtributuTimestamp(final Node uzel, final String jmenoAtributu,
	final SimpleDateFormat format)
	throws NenalezenoVXmlException {
		Date d = getHodnotuAtributuDate(uzel, jmenoAtributu, format);
		if (d == null)
			return null;
		return new Timestamp(d.getTime());
	}
	
	/**
	 * @see #getHodnotuAtributuTimestamp
	 */
	public static Timestamp getHodnotuAtributuTimestamp(final Node uzel, final String jmenoAtributu,
	final SimpleDateFormat format,
	final Timestamp defaultHodnota)
	throws NenalezenoVXmlException {
		final Timestamp navrat = getHodnotuAtributuTimestamp(uzel, jmenoAtributu, format);
		if (navrat == null)
			return defaultHodnota;
		return navrat;
	}
	
	/**
	 * Jako getHodnotuAtributuTimestamp, jen to nikdy nevrati null.
	 * (Pokud divna hodnota attributu, tak pada s exceptionem jako metoda necha.)
	 * @see #getHodnotuAtributuTimestamp
	 */
	public static Timestamp getHodnotuAtributuTimestampNeprazdny(final Node uzel, final String jmenoAtributu,
	final SimpleDateFormat format)
	throws NenalezenoVXmlException {
		return new Timestamp(getHodnotuAtributuDateNeprazdny(uzel, jmenoAtributu, format).getTime());
	}
	
	
	
	
	/**
	 * @see #getHodnotuAtributuString(Node,String)
	 * @see #getHodnotuDiteteString
	 * @see #getHodnotuDiteteInteger
	 */
	public static boolean getHodnotuAtributuBoolean(final Node uzel, final String jmenoAtributu)
	throws NenalezenoVXmlException {
		String s = getHodnotuAtributuString(uzel, jmenoAtributu);
		if (s == null)
			throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu));
		if (s.equalsIgnoreCase("true"))
			return true;
		if (s.equalsIgnoreCase("false"))
			return false;
		throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu));
	}
	
	/**
	 * Udela to co XmlUtil.getHodnotuAtributuString.
	 * Pak z toho udela boolean.
	 * Kdyz hodnota chybi nebo je prazdna, tak vrati default,
	 * kdyz to true ani false neni, vyhodi NenalezenoVXmlException.
	 */
	public static boolean getHodnotuAtributuBoolean(final Node uzel,
	final String jmenoAtributu, final boolean defaultHodnota)
	throws NenalezenoVXmlException {
		final String s =  getHodnotuAtributuString(uzel, jmenoAtributu);;
		if (ObecneUtils.isEmpty(s))
			return defaultHodnota;
		if (s.equalsIgnoreCase("true"))
			return true;
		if (s.equalsIgnoreCase("false"))
			return false;
		throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu));
	}
	
	
	/**
	 * Cokoli jineho nez "true" (bez ohledu na velikost pismen),
	 * i chybejici atribut, je false.
	 */
	public static boolean getHodnotuAtributuBooleanNepresne(final Node uzel, final String jmenoAtributu) {
		final String s = getHodnotuAtributuString(uzel, jmenoAtributu);
		return Boolean.valueOf(s).booleanValue();
	}
	

	
	/**
	 * @see #getHodnotuDiteteInt(Node)
	 */
	public static int getHodnotuAtributuInt(final Node uzel, final String jmenoAtributu)
	throws NenalezenoVXmlException {
		final String s = getHodnotuAtributuString(uzel, jmenoAtributu);
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu));
		}
	}
	
	/**
	 * @param defaultHodnota vrati se, pokud atribut chybi nebo je prazdny
	 * @see #getHodnotuDiteteInt(Node,int)
	 */
	public static int getHodnotuAtributuInt(final Node uzel,
	final String jmenoAtributu, final int defaultHodnota)
	throws NenalezenoVXmlException {
		final String s = getHodnotuAtributuString(uzel, jmenoAtributu);
		if (ObecneUtils.isEmpty(s))
			return defaultHodnota;
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu));
		}
	}
	
	/**
	 * @see #getHodnotuDiteteLongPrimitivni(Node)
	 */
	public static long getHodnotuAtributuLongPrimitivni(final Node uzel,
	final String jmenoAtributu)
	throws NenalezenoVXmlException {
		final String s = getHodnotuAtributuString(uzel, jmenoAtributu);
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu));
		}
	}
	
	/**
	 * @see #getHodnotuDiteteLongPrimitivni(Node,int)
	 */
	public static long getHodnotuAtributuLongPrimitivni(final Node uzel,
	final String jmenoAtributu, final long defaultHodnota)
	throws NenalezenoVXmlException {
		final String s = getHodnotuAtributuString(uzel, jmenoAtributu);
		if (ObecneUtils.isEmpty(s))
			return defaultHodnota;
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException ex) {
			throw new NenalezenoVXmlException(getExMsg(uzel, jmenoAtributu));
		}
	}
	
	
	/* ****************************************************
	 * TVORBA
	 */
	
	/**
	 * Vytvori element jmenoElementu s uzlem TEXT, ktery ma hodnotu hodnota.
	 */
	public static Element vytvorElementSHodn(final Document xml, final String jmenoElementu,
	final String hodnota) {
		final Element navrat = xml.createElement(jmenoElementu);
		navrat.appendChild(xml.createTextNode(hodnota));
		return navrat;
	}
	
	/**
	 * Vytvori element jmenoElementu s uzlem TEXT, ktery ma hodnotu hodnota a pripoji ho
	 */
	public static void vytvorElementSHodnAPripoj(final Node kamPripojit, final String jmenoElementu,
	final String hodnota) {
		final Element e = vytvorElementSHodn(kamPripojit.getOwnerDocument(),
		  jmenoElementu, hodnota);
		kamPripojit.appendChild(e); 
	}
	
	/**
	 * Vytvori element jmenoElementu s uzlem TEXT, ktery ma hodnotu hodnota, pokud hodnota není prázdná.
	 */
	public static Element vytvorElementSHodnotou(final Document xml, final String jmenoElementu,
	final String hodnota) {
		final Element navrat = xml.createElement(jmenoElementu);
		if (!ObecneUtils.isEmpty(hodnota))
			navrat.appendChild(xml.createTextNode(hodnota));
		return navrat;
	}
	
	/**
	 * Vytvori element jmenoElementu s uzlem TEXT, ktery ma hodnotu hodnota a pripoji ho.
	 * Pokud je hodnota prazdna, tak uzel TEXT nevytvari.
	 */
	public static void vytvorElementSHodnotouAPripoj(Node kamPripojit, String jmenoElementu,
	String hodnota) {
		Element e = XmlUtil.vytvorElementSHodnotou(kamPripojit.getOwnerDocument(),
		  jmenoElementu, hodnota);
		kamPripojit.appendChild(e); 
	}

	
	
	/**
	 * Nastavi atributu elementu zadanou hodnotu.
	 */
	public static void setAtribut(final Element element, final String jmenoAtributu, 
	final String hodnotaAtributu) {
		element.setAttribute(jmenoAtributu, hodnotaAtributu);
	}
	
	/* *************************************************************************
	 * SPOLECNE PRO VYHAZOVANI CHYB
	 */
	
	
	
	private static String getExMsg(final Node uzel) {
		final ArrayList info = new ArrayList();
		return getExMsg0(info, uzel);
	}
	
	protected static String getExMsg(final Node uzel, final String s) {
		final ArrayList info = new ArrayList();
		info.add(new StringBuffer(" ").append(s).toString());
		return getExMsg0(info, uzel);
	}
	
	private static  String getExMsg(final Node uzel, final SimpleDateFormat format) {
		final ArrayList info = new ArrayList();
		info.add(new StringBuffer(" ").append(format.toPattern()).toString());
		return getExMsg0(info, uzel);
	}
	
	protected static String getExMsg(final Node uzel, final String s,
	final SimpleDateFormat format) {
		final ArrayList info = new ArrayList();
		info.add(new StringBuffer(" ").append(format.toPattern()).toString());
		info.add(new StringBuffer(" ").append(s).toString());
		return getExMsg0(info, uzel);
	}
	
	/**
	 * Slozi zpravu z cesty od korene k uzlu a doplnujicich informaci.
	 * Nikdy nevyhazuje vyjimku.
	 */
	private static String getExMsg0(final ArrayList info, final Node uzel) {
		String navrat = "";
		try {
			Node n = uzel;
			while (n != null) {
				info.add(n);
				n = n.getParentNode();
			}
			for (int i = info.size()-1; i >= 0; i--) {
				navrat = new StringBuffer(navrat).append(
				info.get(i).toString()).toString();
			}
		} catch (Throwable ex) {
			logger.error("Ve funkci, ktera nesmi vyhazovat vyjimku nastala vyjimka.", ex);
		}
		return navrat;
	}
	
	public static String getHodnotuString(final Node node) {
		if (node==null || node.getNodeType() != Node.TEXT_NODE)
			return null;
		return node.getNodeValue();
	}

	/**
	 * @param node textovy uzel s hodnotou true nebo false, nic jineho tam byt nesmi.
	 */
	public static boolean getHodnotuBoolean(Node node) throws NenalezenoVXmlException {
		String s = getHodnotuString(node);
		if (s == null)
			throw new NenalezenoVXmlException(getExMsg(node));
		if (s.equalsIgnoreCase("true"))
			return true;
		if (s.equalsIgnoreCase("false"))
			return false;
		throw new NenalezenoVXmlException(getExMsg(node));
	}
	

	/**
	 * @param node textovy uzel s hodnotou true nebo false, nic jineho tam byt nesmi.
	 * @param defaultHodnota vrati se, pokud hodnota chybi nebo je prazdna.
	 */
	public static boolean getHodnotuBoolean(final Node node, final boolean defaultHodnota)
	throws NenalezenoVXmlException {
		final String s = getHodnotuString(node);
		if (ObecneUtils.isEmpty(s))
			return defaultHodnota;
		if (s.equalsIgnoreCase("true"))
			return true;
		if (s.equalsIgnoreCase("false"))
			return false;
		throw new NenalezenoVXmlException(getExMsg(node));
	}
	
}
