/*
 * Static GUI helpers: error, info and yes/no dialogs, checks of typed numbers and dates, a
 * recursive search for edited fields, loading an icon from the data folder, and converting a
 * table's rows to another row class by reflection. Every dialog helper first tries to clear the
 * main frame's working flag with setPracuji(false) before opening the modal dialog. isDate relies
 * on toDate, and isCisloXteckaY relies on isInteger. testEditace calls itself for nested
 * containers.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.OKFce;
import cz.sysazo.lib.gui.child.OKTextArea;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.gui.table.OKTable;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.lib.obecne.data.TableRow;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.OKFrameHlavniOkno;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class OKFceOKbaseOne extends OKFce {

	/** Instance systemu pro logovani do souboru log4J log
	 */
	private static Logger logger = Logger.getLogger(OKFceOKbaseOne.class);

	public static void getSpatneZadani(Component parent, String text) {

		// An exception here, for example when the frame is not an OKFrameHlavniOkno or no
		// application instance exists, is ignored, so the dialog still appears.
		try {
			((OKFrameHlavniOkno) AplikaceGUIOKbaseOne.getInstanceAplikace().getFrame()).setPracuji(false);
		}
		catch (Exception e) {
		}
		JOptionPane.showMessageDialog(parent,text,"Chybné zadání",JOptionPane.ERROR_MESSAGE);
	}

	public static void getChyboveOkno(Component parent,String text,String titulek) {
		try {
			((OKFrameHlavniOkno) AplikaceGUIOKbaseOne.getInstanceAplikace().getFrame()).setPracuji(false);
		}
		catch (Exception e) {
		}
		JOptionPane.showMessageDialog(parent,text,titulek,JOptionPane.ERROR_MESSAGE);
	}

	public static void getInfoOkno(Component parent,String text,String titulek) {
		try {
			((OKFrameHlavniOkno) AplikaceGUIOKbaseOne.getInstanceAplikace().getFrame()).setPracuji(false);
		}
		catch (Exception e) {
		}
		JOptionPane.showMessageDialog(parent,text,titulek,JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Accepts whatever Integer.valueOf parses: an optional sign followed by decimal digits within
	 * int range. Null, "" and "2147483648" return false.
	 */
	public static boolean isInteger(String text) {
		try {
			Integer.valueOf(text).intValue();
			return true;
		}
		catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Accepts whatever Double.valueOf parses, including forms such as "1e3" or "2.5d".
	 */
	public static boolean isDouble(String text) {
		try {
			Double.valueOf(text).doubleValue();
			return true;
		}
		catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Checks for at most x integer digits and at most y decimal digits. With x=3 and y=2, "123.45"
	 * passes, while "1234.5" and "1.234" fail.
	 */
	public static boolean isCisloXteckaY(String text,int x,int y) {
		StringTokenizer st;
		st = new StringTokenizer(text,".");

		// StringTokenizer skips empty pieces, so "12." is checked as "12" alone, and "1..2" is
		// treated like "1.2".
		int pocet = st.countTokens();
		if ((pocet > 2) || (pocet < 1)) {
			return false;
		}
		String pred = st.nextToken();
		// The length includes any sign, because isInteger accepts "-12".
		if ((!isInteger(pred)) || (pred.length() > x)) {
			return false;
		}
		if (pocet > 1) {
			String za = st.nextToken();
			if ((!isInteger(za)) || (za.length() > y)) {
				return false;
			}
		}

		return true;
	}

	public static boolean isFloat(String text) {
		try {
			Float.valueOf(text).floatValue();
			return true;
		}
		catch (NumberFormatException e) {
			return false;
		}
	}


	/**
	 * zkonvertuje string na datum
	 * @param text
	 * @return Date datum nebo null
	 */
	public static Date toDate(String text) {
	    // Uses the default locale's medium date style. Non-lenient parsing rejects day values too
	    // large for the month, such as 31.04.
	    DateFormat formatter = DateFormat.getDateInstance();
	    formatter.setLenient(false);
		String den = "";
		String mesic = "";
		String rok = "";

		StringTokenizer st2 = new StringTokenizer(text, ".");
		StringTokenizer st3 = new StringTokenizer(text, "/");

		if (st2.countTokens() == 3) {
			den = st2.nextToken();
			mesic = st2.nextToken();
			rok = st2.nextToken();
			if (rok.length() == 2) {
				// The int 20 is concatenated with the string: "5.3.24" gives year "2024", and
				// "5.3.7" gives "2007" through the branch below.
				rok = 20 + rok;
			}
			if (rok.length() == 1) {
				rok = 200 + rok;
			}
		}
		else if (st3.countTokens() == 3) {
			den = st3.nextToken();
			mesic = st3.nextToken();
			rok = st3.nextToken();
			// The slash form expands only two-digit years.
			if (rok.length() == 2) {
				rok = 20 + rok;
			}
		} else if (text.length() == 6) {
			den = text.substring(0,2);
			mesic = text.substring(2,4);
			rok = 20 + text.substring(4,6);
		}
		else if (text.length() == 8) {
			// An eight-character text containing a dot is rejected instead of being split by
			// position.
			if (st2.countTokens() != 1) {
				return null;
			}
			// 12042014
			den = text.substring(0,2);
			mesic = text.substring(2,4);
			rok = text.substring(4,8);

		}
		else {
			return null;
		}
		// These range checks reject, for example, day 32 or month 13 before parsing. Only the
		// parse catches day/month combinations that don't exist.
		if (!isInteger(den)) {
			return null;
		}
		int denI = new Integer(den).intValue();
		if (!((denI <= 31) && (denI >= 1))) {
			return null;
		}

		if (!isInteger(mesic)) {
			return null;
		}
		int mesicI = new Integer(mesic).intValue();
		if (!((mesicI <= 12) && (mesicI >= 1))) {
			return null;
		}

		if (!isInteger(rok)) {
			return null;
		}
		int rokI = new Integer(rok).intValue();
		if (!((rokI <= 9999) && (rokI >= 1))) {
			return null;
		}

		// The parts are rebuilt as d.m.y text. Whether this text parses depends on the default
		// locale's date pattern.
		String novyText = den + "." + mesic + "." + rok;
		Date dPlat;
		try {
			dPlat = formatter.parse(novyText);
			return dPlat;
		}
		catch (ParseException pe) {
		}
		return null;
	}

	public static boolean isDate(String text) {
	    if (toDate(text) != null) {
			return true;
		} else {
		    return false;
		}
	}

	/**
	 * Searches depth first and returns true at the first editor reporting a change. It returns
	 * false only after every component has been checked.
	 */
	public static boolean testEditace(java.awt.Container parContainer) {

		for (int i = 0; i < parContainer.getComponentCount(); i++) {
			if (parContainer.getComponent(i) instanceof OKTextField) {
				if (((OKTextField) parContainer.getComponent(i)).isZmeneny()) {
					return true;
				}
			}
			else if (parContainer.getComponent(i) instanceof OKComboOKbaseOne) {
				if (((OKComboOKbaseOne) parContainer.getComponent(i)).isZmeneny()) {
					return true;
				}
			}
			else if (parContainer.getComponent(i) instanceof OKTable) {
				if (((OKTable) parContainer.getComponent(i)).isZmeneny()) {
					return true;
				}
			}
			else if (parContainer.getComponent(i) instanceof OKTextArea) {
				if (((OKTextArea) parContainer.getComponent(i)).isZmeneny()) {
					return true;
				}
			}
			else if (parContainer.getComponent(i) instanceof java.awt.Container) {
				if (OKFceOKbaseOne.testEditace((java.awt.Container) parContainer.getComponent(i))) {
					return true;
				}
			}
		}

		return false;
	}

	
	
	public static boolean isDotazANO_NE(String newTextDotaz, String newTitulek) {
		return OKFceOKbaseOne.isDotazANO_NE(AplikaceGUIOKbaseOne.getInstanceAplikace().getFrame(),newTextDotaz,newTitulek);
	}

	public static boolean isDotazANO_NE(java.awt.Component parent,String newTextDotaz,String newTitulek)
  {
	  try {
        ((OKFrameHlavniOkno) AplikaceGUIOKbaseOne.getInstanceAplikace().getFrame()).setPracuji(false);

	  }
	  catch (Exception e) {
	  }

	  // The default button is "Ne". Closing the dialog returns -1, which also gives false.
	  Object[] options = {"Ano","Ne"};
	  int n = JOptionPane.showOptionDialog(parent,
	  										 newTextDotaz,
	  										 newTitulek,
	  										 JOptionPane.YES_NO_OPTION,
	  										 JOptionPane.QUESTION_MESSAGE,
	  										 null,
	  										 options,
	  										 options[1]);
	  if (n == 0) {
	    return true;
	  }
	  else {
	    return false;
	  }
  }

  /** Nahrani obrazku pres cestu v parametru relativne ke slozce data/
   */
  public static ImageIcon loadImageIconString(String soubor) {
	  try {
	  	// The path is relative to the working directory.
	  	File file = new File("data/" + soubor);
	  	URL url = file.toURL();

	  	// A missing file returns null rather than an empty icon. Any other failure is logged and
	  	// also returns null.
	  	if (file.exists()) {
	  		ImageIcon imageIcon = new ImageIcon(url);
	  		return imageIcon;
	  	}

	  } catch (Exception ie) { logger.error("Chyba pri nacitani souboru",ie); }
	  return null;
  }

  public static TableData pretypujTableData(TableData zdroj,Class tridaRadku) {  	
	  TableData vysledek=new TableData();
	  
	  try {	  	
		  for (Iterator iter = zdroj.getIterator();iter.hasNext(); ) { 			 
			  TableRow radek=(TableRow)iter.next();			 			 			 
			  // getConstructor needs a public constructor whose parameter type is exactly the
			  // row's runtime class. A constructor declared with a supertype parameter is not
			  // found.
			  Class tridyArgumentu[] = {radek.getClass()};			 
			  Object argumenty[] = {radek};			 			 
			  java.lang.reflect.Constructor constructor=tridaRadku.getConstructor(tridyArgumentu);			 			 			  
			  TableRow vyslednyRadek=(TableRow)constructor.newInstance(argumenty);			 			 						 
			  vysledek.addTableRow(vyslednyRadek);
		  }
      } catch (Exception ex) {
    	// Any failure ends the loop. The rows converted so far are still returned, and the failure
    	// is logged only at debug level.
    	logger.debug("Chyba pri pretypovani TableData",ex);
      }
      return vysledek; 
  }
} // Konec OKFceOKbaseOne
