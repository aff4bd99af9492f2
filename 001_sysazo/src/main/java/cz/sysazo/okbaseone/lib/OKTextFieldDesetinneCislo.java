/*
 * Field for decimal numbers whose values are formatted with a grouping DecimalFormat and shown
 * with commas in place of decimal points. getText undoes this by dropping spaces, including
 * non-breaking ones, and turning commas back into points. Every setText(String) call and every
 * loss of focus notifies each registered InterfaceZmenaListener through zmenaTextu.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.child.OKTextField;

import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class OKTextFieldDesetinneCislo extends OKTextField {  
  private static Logger logger=Logger.getLogger("OKTextFieldDesetinneCislo");

  /**
   * The pattern groups thousands and allows up to twelve fraction digits without trailing zeros;
   * setMaska replaces it.
   */
  protected DecimalFormat formatter=new DecimalFormat("###,###,###,###,###.############");
  private ArrayList zmenaListeners=new ArrayList();
  
  public OKTextFieldDesetinneCislo() {
    setPreferredSize(new Dimension(65, 20));
    setHorizontalAlignment(SwingConstants.RIGHT);
    
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }    
  
  /**
   * Formatted numbers also pass through here, so listeners fire on programmatic changes as well as
   * on focus loss.
   */
  public void setText(String text) {
    super.setText(text.replace('.',','));
    for (Iterator iter=zmenaListeners.iterator();iter.hasNext();)
      ((InterfaceZmenaListener)iter.next()).zmenaTextu(this);
  }         
  /**
   * Vrati obsah pole (jako text)
   * @return String
   */
  public String getText() {    
    // Char 160 is the non-breaking space, so "1 234,5" written with either kind of space comes
    // back as "1234.5".
    String vysledek=super.getText().replace((char)160,' ');
    vysledek=vysledek.replaceAll(" ","");    
    return vysledek.replace(',','.');  
  }
  
  public void setText(Double text) {
    if (text==null)      
      setText("");
    else 
      setText(formatter.format(text));
  }
  
  /**
   * Going through the Float's decimal string makes 0.1f format as 0.1 rather than as its widened
   * binary value 0.10000000149011612.
   */
  public void setText(Float text) {
    if (text==null)      
      setText("");
    else 
      setText(formatter.format(new Double(text.toString())));
  }  
  
  /**
   * Prida do OKTextField prirazene objektu naslouchace pro akci, ktera 
   * signalizuje zmenu textu 
   */
  public void addZmenaListener(InterfaceZmenaListener l) {
    zmenaListeners.add(l);
  }
    
  
  private void jbInit() throws Exception {
    addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        this_focusLost(e);
      }
    });
  }

  /**
   * Text typed by hand does not go through setText, so leaving the field is the point where
   * listeners learn of manual edits.
   */
  final void this_focusLost(FocusEvent e) {
    for (Iterator iter=zmenaListeners.iterator();iter.hasNext();)
      ((InterfaceZmenaListener)iter.next()).zmenaTextu(this);
  }
  
  /**
   * The mask is a DecimalFormat pattern, so an invalid one throws IllegalArgumentException; it
   * affects only later setText(Double) and setText(Float) calls.
   */
  public void setMaska(String maska) {    
    formatter=new DecimalFormat(maska);    
  }
  
}
