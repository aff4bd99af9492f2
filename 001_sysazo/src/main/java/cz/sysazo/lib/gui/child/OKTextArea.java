package cz.sysazo.lib.gui.child;

import cz.sysazo.lib.gui.KonfiguraceGUI;
import cz.sysazo.lib.gui.OKComponent;
import cz.sysazo.lib.gui.OKFce;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Víceřádkové textové pole: povinnost, jen pro čtení, přístupnost
 * a příznak změny uživatelem.
 */
public class OKTextArea extends JTextArea implements OKComponent {

  private boolean zmeneny = false;
  private boolean povinny = false;
  private boolean jenCteni = false;
  private boolean pristupny = true;
  /** true během setText, změnu pak neoznačujeme jako uživatelskou */
  private boolean nastavujeText = false;

  public OKTextArea() {
    super();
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
      zmeneny = true;
      OKFce.posliZmeneny(this);
    }
  }

  public boolean isZmeneny() {
    return zmeneny;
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

  private void obarvi() {
    KonfiguraceGUI.getInstance().obarvi(this, povinny, pristupny, jenCteni);
  }

}
