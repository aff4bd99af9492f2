/*
 * Account lookup that replaces the inherited single text field with two narrow fields for the
 * synthetic and analytic parts and adds a "P" button. A chosen TableRowCRozvrh fills both parts
 * directly. A chosen TableRowCPredkontace fills them from one of its two account pairs, selected
 * by maDati. The button sends action 158 with this component to the application, and read-only
 * mode also disables it. Empty parts read back as null.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.gui.tlacitka.OKButton;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OKTextFieldPopupSAUcty extends OKTextFieldPopup {
  private OKTextField synteticky=new OKTextField();
  private OKTextField analyticky=new OKTextField();
  private OKButton predkontaceButton=new OKButton();
  /**
   * Fixed at construction: true takes getUsm/getUam from a chosen predkontace row, false takes
   * getUsd/getUad; the no-argument constructor uses true.
   */
  private boolean maDati=true;
  
  public OKTextFieldPopupSAUcty() {
    this(true);
  }
  
  public OKTextFieldPopupSAUcty(boolean _maDati) {
    setAkce(61);
    maDati=_maDati;
    jbInit();    
  }
  
  private void jbInit() {
    setSize(new Dimension(157, 36));
    synteticky.setPreferredSize(new Dimension(30, 20));
    analyticky.setPreferredSize(new Dimension(30, 20));
    predkontaceButton.setPreferredSize(new Dimension(20, 20));    
    predkontaceButton.setMinimumSize(new Dimension(20, 20));
    predkontaceButton.setMaximumSize(new Dimension(20, 20));
    predkontaceButton.setText("P");
    predkontaceButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        predkontaceButton_actionPerformed(e);
      }
    });
    // The inherited oKTextField is removed so the two account fields take its place in the same
    // GridBag layout, with the button to the right of both.
    remove(oKTextField);
    // Both fields have weightx 1.0 so they share extra width equally; the analytic field gets a
    // one-pixel right inset before the button.
    add(synteticky,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));        
    add(analyticky,new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 0, 0));
    add(predkontaceButton,new GridBagConstraints(11, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    setEditovatelny(true);
  }
  
  /**
   * Nastavi text v OKTextField
   * @param text String
   */
  public void setSynteticky(String text) {
    synteticky.setText(text);
  }
  
  /**
   * Nastavi text v OKTextField
   * @param text String
   */
  public void setAnalyticky(String text) {
    analyticky.setText(text);
  }  

  /**
   * Vrati text obsazeny v OKTextField
   * @return String
   */
  public String getAnalyticky() {
    // An empty field is reported as null rather than "", so callers test for null to detect a
    // missing part.
    String vysledek=analyticky.getText();
    if ("".equals(vysledek))
      return null;
    else
      return vysledek;
  }
  
  /**
   * Vrati text obsazeny v OKTextField
   * @return String
   */
  public String getSynteticky() {
    String vysledek=synteticky.getText();
    if ("".equals(vysledek))
      return null;
    else
      return vysledek;
  }
  
  /**
   * Nastavi text popisku objektu
   * @param text String
   */
  public void setToolTipTextA(String text) {
    analyticky.setToolTipText(text);
  }
  
  /**
   * Nastavi text popisku objektu
   * @param text String
   */
  public void setToolTipTextS(String text) {
    synteticky.setToolTipText(text);
  }

  /**
   * Nastavi, zda jsou vyzadovana pravidla a vyupevitelny OKTextField
   * @param p boolean true - povinne udaje / false - nepovinne udaje
   */
  public void setPovinnost(boolean p) {
    synteticky.setPovinny(p);
    analyticky.setPovinny(p);
  }  
  
  public OKTextField getAnalytickyField() {
    return analyticky;
  }
  
  public OKTextField getSyntetickyField() {
    return synteticky;
  }  
  
  /**
   * If a superclass constructor calls this override, the field initialisers have not run yet and
   * both fields are still null, hence the checks; the container itself keeps its own colours.
   */
  public void setForeground(Color c) {
    if (synteticky!=null)
      synteticky.setForeground(c);
    if (analyticky!=null)  
      analyticky.setForeground(c);
  }
  
  public void setBackground(Color c) {
    if (synteticky!=null)
      synteticky.setBackground(c);
    if (analyticky!=null)
        analyticky.setBackground(c);
  }

  /**
   * The base handling runs first; result types other than the two row classes leave both fields
   * unchanged.
   */
  public void nastavVyber(Object vysledek) {
    super.nastavVyber(vysledek);    
    if (vysledek instanceof TableRowCRozvrh) {
      setSynteticky(((TableRowCRozvrh)vysledek).getUs());
      setAnalyticky(((TableRowCRozvrh)vysledek).getUa());
    } else if (vysledek instanceof TableRowCPredkontace) {
      if (maDati) {
        setSynteticky(((TableRowCPredkontace)vysledek).getUsm());
        setAnalyticky(((TableRowCPredkontace)vysledek).getUam());
      } else {
        setSynteticky(((TableRowCPredkontace)vysledek).getUsd());
        setAnalyticky(((TableRowCPredkontace)vysledek).getUad());
      }
    }        
  }
  
  public void setJenCteni(boolean cti) {  
    super.setJenCteni(cti);    
    // Read-only mode also disables the predkontace button, so action 158 cannot be triggered.
    predkontaceButton.setPristupny(!cti);
  }  
  
  private void predkontaceButton_actionPerformed(ActionEvent e) {    
    // The application instance receives action 158 with this component, so whatever handles it can
    // call back into this field.
    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(158,this));
  }
  
}
