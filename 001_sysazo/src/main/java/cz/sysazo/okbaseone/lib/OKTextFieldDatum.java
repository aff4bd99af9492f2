/*
 * Date field that shows a date as day.month.year text, right-aligned, and reads it back through
 * OKFceOKbaseOne.toDate. When focus is lost, the text "1" becomes today's date, and any text
 * accepted by OKFceOKbaseOne.isDate is rewritten in the standard format. When focus is gained, all
 * text is selected so a new entry replaces the old one.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.child.OKTextField;

import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class OKTextFieldDatum extends OKTextField {
  private static Logger logger=Logger.getLogger("cz.sysazo.okbaseone.lib.OKTextFieldDatum");
  
  public OKTextFieldDatum() {
    jbInit();
  }
  
  public void setDatum(Date d) {
    if (d==null)
      setText("");
    else {               
      // The pattern pads day and month to two digits and prints a four-digit year, so day 5 of
      // month 3 shows as "05.03." followed by the year.
      SimpleDateFormat formatter=new SimpleDateFormat("dd.MM.yyyy");    
      setText(formatter.format(d));
    }  
  }  
  
  public Date getDatum() {
    return OKFceOKbaseOne.toDate(getText());
  }  
  
  private void jbInit() {
    setPreferredSize(new Dimension(65, 20));
    setHorizontalAlignment(SwingConstants.RIGHT);
    addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        this_focusLost(e);
      }
      public void focusGained(FocusEvent e) {
        this_focusGained(e);
      }
    });
  }

  final void this_focusLost(FocusEvent e) {
    // The "1" shortcut is tested before isDate, and text that passes neither test is left as
    // typed.
    if ("1".equals(getText()))
      setDatum(new Date());
    else if (OKFceOKbaseOne.isDate(getText()))
      setDatum(OKFceOKbaseOne.toDate(getText()));
  }

  final void this_focusGained(FocusEvent e) {
    selectAll();
  }
}
