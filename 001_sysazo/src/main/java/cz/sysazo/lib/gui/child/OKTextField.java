package cz.sysazo.lib.gui.child;

import cz.sysazo.lib.gui.OKComponent;

import javax.swing.JTextField;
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

  private int pocetZnaku = 0;
  private int psat = 0;
  /** změnu textu uživatelem označí přes setZmeneny */
  private StavPole stav = new StavPole(this) {
    void oznacZmenu() {
      setZmeneny(true);
    }
  };

  public OKTextField() {
    super();
    setDocument(new OKDocument());
    getDocument().addDocumentListener(stav);
  }

  /**
   * Nastaví text; takové nastavení není změnou uživatelem.
   * @param text text
   */
  public void setText(String text) {
    stav.nastavujeText = true;
    try {
      super.setText(text);
    } finally {
      stav.nastavujeText = false;
    }
  }

  public boolean isZmeneny() {
    return bJeZmeneny;
  }

  public void setZmeneny(boolean newZmeneny) {
    bJeZmeneny = newZmeneny;
  }

  public void setPovinny(boolean p) {
    stav.setPovinny(p);
  }

  public void setJenCteni(boolean cti) {
    stav.setJenCteni(cti);
  }

  public boolean isJenCteni() {
    return stav.isJenCteni();
  }

  public void setPristupny(boolean p) {
    stav.setPristupny(p);
  }

  public boolean isPristupny() {
    return stav.isPristupny();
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
