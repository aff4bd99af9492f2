package cz.sysazo.okbaseone.lib;

import cz.sysazo.okbaseone.Ikony;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;

public class OKTextFieldKurz extends OKTextFieldPopup {  
  protected OKTextFieldDesetinneCislo kurzField=new OKTextFieldDesetinneCislo();
  private ArrayList zmenaTextuListeners=new ArrayList();   
  
  public OKTextFieldKurz() {    
    kurzField.setMaska("###,###,##0.000");
    remove(oKTextField);
    add(kurzField,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 0, 0));
    popupTlacitko.setIcon(Ikony.I_STAHNI_KURZ);
    popupTlacitko.setToolTipText("Stáhnout kurz");
    setEditovatelny(true);
    setAkce(2000);
  } 
    
  public void setText(Float kurz) {
    kurzField.setText(kurz);
  }  
  
  public void setText(Double kurz) {
    kurzField.setText(kurz);
  }  
  
    public void setText(String text) {
    kurzField.setText(text);
  }
  
  public void setPovinny(boolean p) {
    kurzField.setPovinny(p);
  }

  /**
   * Prida do OKTextField prirazene objektu naslouchace pro akci, ktera 
   * signalizuje zmenu textu 
   */
  public void addZmenaListener(InterfaceZmenaListener l) {
    kurzField.addZmenaListener(l);
  }    
  
  /**
   * Vrati obsah pole (jako text)
   * @return String
   */
  public String getText() {    
    return kurzField.getText();
  }  

  /**
   * Nastavi fokus na pole
   * @return boolean true - uspech / false - neuspech
   */
  public boolean requestFocusInWindow() {
    return kurzField.requestFocusInWindow();
  }  
  
  /**
   * Vrati referenci na pole pro zadavani kurzu
   * @return OKTextFieldDesetinneCislo
   */
  public OKTextFieldDesetinneCislo getKurzField() {
    return kurzField;
  }
  
}
