/*
 * Maps a Java date field to a node's text through a SimpleDateFormat built once from the mask.
 * hodnotaToString formats a Date, and hodnotaFromString parses text and returns a Date, Calendar
 * or Timestamp, chosen by the requested class.
 */
package cz.sysazo.lib.xml.dom.transport.definice;

import cz.sysazo.lib.obecne.ObecneUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Definuje hodnotu typu.
 */

public class MapJavaNodeDate extends MapJavaNodeSimple {

	/**
	 * Maska pro převod datumu na string
	 */
	private String maska;

	/**
	 * formát datumu
	 */

	SimpleDateFormat format;

	public MapJavaNodeDate(String newJavaField, String newNodeNazev) {
		// The default mask leaves month and day unpadded and pads hours, minutes and seconds to
		// two digits, the same as createDateTime.
		this(newJavaField, newNodeNazev, "yyyy-M-d HH:mm:ss");
	}

	/**
	 * Uloží datum.
	 */
	public MapJavaNodeDate(String newJavaField, String newNodeNazev,
			String newMaska) {
		super(newJavaField, newNodeNazev);
		this.maska = newMaska;
		this.format = new SimpleDateFormat(maska);
	}

	/**
	 * Uloží datum na rozhraní rrrr-m-d..
	 */
	public static MapJavaNodeDate createDate(String newJavaField, String newNodeNazev) {
		MapJavaNodeDate mj = new MapJavaNodeDate(newJavaField, newNodeNazev, "yyyy-M-d");
		return mj;
	}

	/**
	 * Uloží datum od defaultním rozhraní rrrr-m-d h:min:s.
	 */
	public static MapJavaNodeDate createDateTime(String newJavaField, String newNodeNazev) {
		MapJavaNodeDate mj = new MapJavaNodeDate(newJavaField, newNodeNazev, "yyyy-M-d HH:mm:ss");
		return mj;
	}

	public String hodnotaToString(Object hodnota) {
		if (hodnota != null) {
			// The value must be a java.util.Date or a subclass such as Timestamp; any other type
			// fails the cast.
			return format.format((Date) hodnota);
		} else {
			return null;
		}
	}

	/**
	 * Převede String na hodnotu.
	 */
	public Object hodnotaFromString (String hodnota, Class clazz) {
		
		// Empty input yields null before any parsing is tried.
		if (ObecneUtils.isEmpty(hodnota)) {
			return null;
		}
		
		// Parse errors and the unsupported-class exception below are both caught here and rethrown
		// as one RuntimeException.
		try {
			Date date = format.parse(hodnota);

			if (clazz.equals(Date.class)) {
				return date;
			} else if (clazz.equals(Calendar.class)) {
				Calendar kal = Calendar.getInstance();
				kal.setTime(date);
				return kal;
			} else if (clazz.equals(java.sql.Timestamp.class)) {
				return new Timestamp(date.getTime());
			} else {
				throw new IllegalArgumentException("nepodporovaný formát datumu");
			}
		} catch (Exception e) {
			throw new RuntimeException("chyba při konverzi datumu");
		}


	}
}
