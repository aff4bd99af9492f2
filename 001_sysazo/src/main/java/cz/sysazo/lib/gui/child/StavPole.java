package cz.sysazo.lib.gui.child;

import cz.sysazo.lib.gui.KonfiguraceGUI;
import cz.sysazo.lib.gui.OKFce;

import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Společný stav OK polí: povinnost, jen pro čtení a přístupnost (obarvené podle
 * KonfiguraceGUI); textovým polím hlídá i změnu textu uživatelem.
 */
public class StavPole implements DocumentListener {

  private JComponent pole;
  private boolean povinny = false;
  private boolean jenCteni = false;
  private boolean pristupny = true;
  /** true pokud uživatel text změnil */
  boolean zmeneny = false;
  /** true během setText, změnu pak neoznačujeme jako uživatelskou */
  boolean nastavujeText = false;

  public StavPole(JComponent pole) {
    this.pole = pole;
  }

  public void insertUpdate(DocumentEvent e) {
    zmenaTextu();
  }

  public void removeUpdate(DocumentEvent e) {
    zmenaTextu();
  }

  public void changedUpdate(DocumentEvent e) {
  }

  private void zmenaTextu() {
    if (!nastavujeText) {
      oznacZmenu();
      OKFce.posliZmeneny(pole);
    }
  }

  /** Označí pole jako změněné uživatelem. */
  void oznacZmenu() {
    zmeneny = true;
  }

  public void setPovinny(boolean p) {
    povinny = p;
    obarvi();
  }

  /** Textové pole při jen pro čtení přestane být editovatelné. */
  public void setJenCteni(boolean cti) {
    jenCteni = cti;
    if (pole instanceof JTextComponent) {
      ((JTextComponent) pole).setEditable(!cti);
    }
    obarvi();
  }

  public boolean isJenCteni() {
    return jenCteni;
  }

  public void setPristupny(boolean p) {
    pristupny = p;
    pole.setEnabled(p);
    obarvi();
  }

  public boolean isPristupny() {
    return pristupny;
  }

  private void obarvi() {
    KonfiguraceGUI.getInstance().obarvi(pole, povinny, pristupny, jenCteni);
  }

}
