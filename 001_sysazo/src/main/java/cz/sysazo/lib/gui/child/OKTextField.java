package cz.sysazo.lib.gui.child;

import cz.sysazo.lib.gui.KonfiguraceGUI;
import cz.sysazo.lib.gui.OKComponent;
import cz.sysazo.lib.gui.OKFce;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Textové pole: povinnost, jen pro čtení a přístupnost (obarvené podle
 * KonfiguraceGUI), příznak změny uživatelem, omezení délky a znaků.
 */
public class OKTextField extends JTextField implements OKComponent {

  /** způsob psaní: jen číslice */
  private static final int PSAT_CISLA = 3;

  /** true pokud uživatel obsah změnil */
  protected boolean bJeZmeneny = false;

  private boolean povinny = false;
  private boolean jenCteni = false;
  private boolean pristupny = true;
  private int pocetZnaku = 0;
  private int psat = 0;
  /** true během setText, změnu pak neoznačujeme jako uživatelskou */
  private boolean nastavujeText = false;

  public OKTextField() {
    super();
    setDocument(new OKDocument());
    getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        zmenaTextu();
      }
      public void removeUpdate(DocumentEvent e) {
        zmenaTextu();
      }
      public void changedUpdate(DocumentEvent e) {
      }
    });
  }

  /**
   * Nastaví text; takové nastavení není změnou uživatelem.
   * @param text text
   */
  public void setText(String text) {
    nastavujeText = true;
    try {
      super.setText(text);
    } finally {
      nastavujeText = false;
    }
  }

  private void zmenaTextu() {
    if (!nastavujeText) {
      setZmeneny(true);
      OKFce.posliZmeneny(this);
    }
  }

  public boolean isZmeneny() {
    return bJeZmeneny;
  }

  public void setZmeneny(boolean newZmeneny) {
    bJeZmeneny = newZmeneny;
  }

  public void setPovinny(boolean p) {
    povinny = p;
    obarvi();
  }

  public void setJenCteni(boolean cti) {
    jenCteni = cti;
    setEditable(!cti);
    obarvi();
  }

  public boolean isJenCteni() {
    return jenCteni;
  }

  public void setPristupny(boolean p) {
    pristupny = p;
    setEnabled(p);
    obarvi();
  }

  public boolean isPristupny() {
    return pristupny;
  }

  /**
   * Nastaví největší počet znaků (0 - bez omezení).
   * @param n počet znaků
   */
  public void setPocetZnaku(int n) {
    pocetZnaku = n;
  }

  /**
   * Nastaví, jaké znaky lze psát: 3 - jen číslice, jinak cokoliv.
   * @param mode způsob psaní
   */
  public void setPsat(int mode) {
    psat = mode;
  }

  private void obarvi() {
    KonfiguraceGUI.getInstance().obarvi(this, povinny, pristupny, jenCteni);
  }

  /**
   * Dokument, který hlídá délku a povolené znaky.
   */
  private class OKDocument extends PlainDocument {
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
      if (str == null) {
        return;
      }
      if (psat == PSAT_CISLA) {
        for (int i = 0; i < str.length(); i++) {
          if (!Character.isDigit(str.charAt(i))) {
            return;
          }
        }
      }
      if (pocetZnaku > 0 && getLength() + str.length() > pocetZnaku) {
        str = str.substring(0, Math.max(0, pocetZnaku - getLength()));
      }
      super.insertString(offs, str, a);
    }
  }

}
