/*
 * Base for the application's toolbar buttons: each starts borderless on the panel colour at a
 * fixed 40 by 40 pixels. It shows an ordinary button's border only while the mouse is over it or
 * it has focus, and only if it is enabled. Enter pressed while the button has focus fires its
 * action like a click. Subclass constructors run after this one and add only their icon, tooltip
 * and listener type.
 */
package cz.sysazo.okbaseone.tlacitka;

import cz.sysazo.lib.gui.tlacitka.OKButton;
import cz.sysazo.lib.gui.tlacitka.OKTlacitkoToolBar;
import cz.sysazo.okbaseone.Konstanty;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

import org.apache.log4j.Logger;

/**
 * Základ všech tlačítek
 */
public class OKTlacitkoToolBarOKb1 extends OKTlacitkoToolBar
{
  private static Logger logger=Logger.getLogger("cz.sysazo.okbaseone.tlacitka.OKTlacitkoToolBarOKb1");
  /**
   * The outline is taken from a freshly created OKButton, so the hover and focus border matches
   * ordinary buttons. It is created once per instance and reused.
   */
  private Border okraj = new OKButton().getBorder();
  
  
  /**
   * Konstruktor třídy.
   */
  public OKTlacitkoToolBarOKb1() 
  {
    jbInit();
    
    // The binding sits in the WHEN_FOCUSED map, so Enter acts only on the button that holds focus.
    // The key "akce" links it to the action map entry below.
    getInputMap(WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "akce");
    getActionMap().put("akce",new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Enter takes the same fireActionPerformed path that a button press uses, so registered
        // listeners are notified in the same way.
        fireActionPerformed(e);
      }
    });
  }
  
  
  /**
   * Vrací komponentu tohoto tlačítka.
   */
  public OKTlacitkoToolBarOKb1 getThis()
  {
    return this;
  }
  
  
  private void jbInit()
  {
    // With no border at rest, the outline becomes the only visual cue for hover and focus.
    setBorder(null);
    setBackground(Konstanty.BARVA_PANEL);
    
    nastavVelikost();
    
    // Focus and mouse handlers share the single border property, so whichever event comes last
    // decides whether the outline shows.
    addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent e)
      {
        this_focusGained(e);
      }

      public void focusLost(FocusEvent e)
      {
        this_focusLost(e);
      }
    });
    addMouseListener(new MouseAdapter()
    {
      public void mouseEntered(MouseEvent e)
      {
        this_mouseEntered(e);
      }
      public void mouseExited(MouseEvent e)
      {
        this_mouseExited(e);
      }
    });
  }
 
  
  /**
   * Při najetí myší se zobrazí okraj.
   */
  
  final void this_mouseEntered(MouseEvent e)
  {
    // A disabled button never gains the outline, but exit and focus loss still clear it.
    if (isEnabled())
      setBorder(okraj);
  }

  
  /**
   * Při opuštění se nezobrazí okraj.
   */
  
  final void this_mouseExited(MouseEvent e)
  {
    // The border is cleared even when the button still has focus. Moving the mouse off a focused
    // button therefore hides its focus outline until focus is gained again.
    setBorder(null);
  }


  /**
   * Při získání focusu se zobrazí okraj.
   */
  
  final void this_focusGained(FocusEvent e)
  {
    if (isEnabled())
      setBorder(okraj);
  }

 
  /**
   * Při opuštění se nezobrazí okraj.
   */
  
  final void this_focusLost(FocusEvent e)
  {
    // Focus loss clears the border even when the mouse is still over the button.
    setBorder(null);
  }
  
  
  private void nastavVelikost()
  {
    // All three size bounds get the same value, so layouts keep every toolbar button exactly 40 by
    // 40 pixels.
    Dimension velikost = new Dimension(40,40);
    
    setPreferredSize(velikost);
    setMaximumSize(velikost);
    setMinimumSize(velikost);
  }

  
  
}
