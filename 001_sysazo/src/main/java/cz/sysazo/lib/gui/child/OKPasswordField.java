/*
 * Password field delegating read-only, enabled and colour state to a StavPole, which also listens
 * to its document to flag user edits.
 */
package cz.sysazo.lib.gui.child;

import cz.sysazo.lib.gui.OKComponent;

import javax.swing.JPasswordField;

/**
 * Pole pro heslo: jen pro čtení, přístupnost a příznak změny uživatelem.
 */
public class OKPasswordField extends JPasswordField implements OKComponent {

  private StavPole stav = new StavPole(this);

  public OKPasswordField() {
    super();
    getDocument().addDocumentListener(stav);
  }

  /**
   * Flag set around super.setText so its document events don't count as user edits; finally clears
   * it even if setText throws.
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
    return stav.zmeneny;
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

}
