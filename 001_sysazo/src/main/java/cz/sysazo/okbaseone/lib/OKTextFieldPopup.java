package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.OKFce;
import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.gui.tlacitka.OKTlacitkoVyber;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.Konstanty;
import cz.sysazo.okbaseone.data.ObjectAkce;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p>Componenta komponovana z OKTextField a tlacitka, ktere vyvola nejaky dialog
 * na vyhledani dat a nasledne vrati nalezena data zpet. Jednotlive pouzite
 * komponenty je mozno vepsat primo do jednoho obrazovkoveho formu 
 * (popup dialog).</p>
 * <p>Uzivatelem definovana data se do tlacitka vlozi pomoci objektu 
 * objectAkce</p>.
 */
public class OKTextFieldPopup extends OKPanel implements Konstanty {
  protected OKTextField oKTextField=new OKTextField();
  protected OKTlacitkoVyber popupTlacitko=new OKTlacitkoVyber();
  private GridBagLayout gridBagLayout1=new GridBagLayout();
  private int akce=-1;
  private ArrayList zmenaListeners=new ArrayList();
  private boolean editovatelny=false;  
  private Object odkaz=null;
  
  public OKTextFieldPopup() {
    jbInit();
  }
  
  // GUI
    
  private void jbInit()  {
    setLayout(gridBagLayout1);
    setSize(new Dimension(157, 36));
    oKTextField.setPreferredSize(new Dimension(65, 20));
    popupTlacitko.setPreferredSize(new Dimension(20, 20));    
    popupTlacitko.setMaximumSize(new Dimension(20, 20));
    popupTlacitko.setMinimumSize(new Dimension(20, 20));
    popupTlacitko.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        popupTlacitko_actionPerformed(e);
      }
    });
    add(oKTextField,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 0, 0));
    add(popupTlacitko,new GridBagConstraints(10, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 0, 0));
  }     
  
  /**
   * Nastavi text v OKTextField
   * @param text String
   */
  public void setText(String text) {
    oKTextField.setText(text);
  }
  
  /**
   * Vrati text obsazeny v OKTextField
   * @return String
   */
  public String getText() {
    return oKTextField.getText();
  }
  
  /**
   * Nastavi text popisku objektu
   * @param text String
   */
  public void setToolTipText(String text) {
    oKTextField.setToolTipText(text);
  }
  
  /**
   * Nastavi, zda jsou vyzadovana pravidla a vyupevitelny OKTextField
   * @param p boolean true - povinne udaje / false - nepovinne udaje
   */
  public void setPovinnost(boolean p) {
    oKTextField.setPovinny(p);
  }  
  
  // INTERFACE
  
  /**
   * Nastavi ID akce, ktera se vyvola po stisknuti na tlacitko
   * (-1 - zadna akce)
   * @param a int
   */
  public void setAkce(int a) {
    akce=a;
  }
  
  /**
   * Zpracuje udalost Stisk tlacitka
   * @param e ActionEvent
   */
  private void popupTlacitko_actionPerformed(ActionEvent e) {    
    if (akce!=-1)
      AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(akce,this));
  }
  
  public void nastavVyber(Object vysledek) {    
    odkaz=vysledek;
    OKFce.posliZmeneny(this); 
    for (Iterator iter=zmenaListeners.iterator();iter.hasNext();)
      ((InterfaceZmenaPopupListener)iter.next()).zmenaTextuPopup(this,vysledek);
  }  
  
  public void addZmenaPopupListener(InterfaceZmenaPopupListener l) {
    zmenaListeners.add(l);
  }      
  
  public void setJenCteni(boolean cti) {    
    super.setJenCteni(!editovatelny || cti);    
    popupTlacitko.setPristupny(!cti);
  }  

  public void setEditovatelny(boolean _editovatelny) {
    editovatelny=_editovatelny;
  }

  public boolean isEditovatelny() {
    return editovatelny;
  }

  public void setOdkaz(Object _odkaz) {
    odkaz=_odkaz;
  }

  public Object getOdkaz() {
    return odkaz;
  }

 
}
