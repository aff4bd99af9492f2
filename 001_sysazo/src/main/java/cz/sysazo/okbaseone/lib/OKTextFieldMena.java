/*
 * Currency field built on the decimal-number field. Double and Float values are formatted with
 * exactly two decimals. Negative amounts switch to a bold red font, and zero or positive amounts
 * switch back to the default font in black.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.child.OKTextField;

import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import org.apache.log4j.Logger;

public class OKTextFieldMena extends OKTextFieldDesetinneCislo {    
  private static Logger logger=Logger.getLogger("OKTextFieldMena");
  
  /**
   * This field hides the parent's formatter, so setMaska, which assigns the parent's field, does
   * not change the format these overloads use.
   */
  protected DecimalFormat formatter=new DecimalFormat("###,###,###,###,##0.00"); 

  /**
   * Both fonts come from fresh OKTextField instances, so the bold variant keeps the default font
   * name and size.
   */
  private Font kladnyFont=new OKTextField().getFont();
  private Font zapornyFont=new Font((new OKTextField()).getFont().getName(), Font.BOLD,(new OKTextField()).getFont().getSize());
  
  public OKTextFieldMena() {        
  } 
  
  public void setText(Double text) {
    if (text==null)      
      setText("");
    else {
      if (text<0)
        setZaporny();
      else
        setKladny();        
      setText(formatter.format(text));
    }  
  }
  
  public void setText(Float text) {
    if (text==null)      
      setText("");
    else {
      if (text<0)
        setZaporny();
      else
        setKladny();        
      setText(formatter.format(text));
    }  
  }  
  
  
  private void setKladny() {
      setFont (kladnyFont);
      setForeground(Color.BLACK);
  }

  private void setZaporny() {
      setFont (zapornyFont);
      setForeground (Color.RED);
  }  
}
