/*
 * Multi-line text area whose mandatory, read-only and enabled states a StavPole keeps and colours,
 * while listening to its document to mark user edits.
 */
package cz.sysazo.lib.gui.child;

import cz.sysazo.lib.gui.OKComponent;

import javax.swing.JTextArea;

/**
 * Víceřádkové textové pole: povinnost, jen pro čtení, přístupnost
 * a příznak změny uživatelem.
 */
public class OKTextArea extends JTextArea implements OKComponent {

  private StavPole stav = new StavPole(this);

  public OKTextArea() {
    super();
    getDocument().addDocumentListener(stav);
  }

  /**
   * nastavujeText wraps programmatic text so StavPole ignores its document events; finally
   * restores the flag if setText throws.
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

}
