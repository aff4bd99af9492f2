package cz.sysazo.lib.gui;

import cz.sysazo.lib.gui.event.OKTopWindowAdapter;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Základní panel: nastavuje jen pro čtení a přístupnost svým OK komponentám
 * a rozesílá posluchačům oznámení o změně obsahu.
 */
public class OKPanel extends JPanel implements OKComponent {

  private boolean jenCteni = false;
  private boolean pristupny = true;
  private Vector topWindowListeners = new Vector();

  public OKPanel() {
    super();
  }

  /**
   * Nastaví jen pro čtení všem OK komponentám uvnitř panelu.
   * @param cti true - jen pro čtení
   */
  public void setJenCteni(boolean cti) {
    jenCteni = cti;
    nastavJenCteni(this, cti);
  }

  public boolean isJenCteni() {
    return jenCteni;
  }

  /**
   * Nastaví přístupnost všem OK komponentám uvnitř panelu.
   * @param p true - přístupné
   */
  public void setPristupny(boolean p) {
    pristupny = p;
    nastavPristupny(this, p);
  }

  public boolean isPristupny() {
    return pristupny;
  }

  /**
   * Přidá posluchače změn obsahu panelu (viz OKFce.posliZmeneny).
   * @param l posluchač
   */
  public void addOKTopWindowListener(OKTopWindowAdapter l) {
    topWindowListeners.add(l);
  }

  /**
   * Oznámí posluchačům, že se obsah panelu změnil.
   */
  public void fireSetZmeneny() {
    for (int i = 0; i < topWindowListeners.size(); i++) {
      ((OKTopWindowAdapter) topWindowListeners.get(i)).setZmeneny();
    }
  }

  /**
   * Oznámí posluchačům, že obsah panelu je nezměněný (např. po uložení).
   */
  public void fireSetNezmeneny() {
    for (int i = 0; i < topWindowListeners.size(); i++) {
      ((OKTopWindowAdapter) topWindowListeners.get(i)).setNezmeneny();
    }
  }

  private void nastavJenCteni(Container c, boolean cti) {
    for (int i = 0; i < c.getComponentCount(); i++) {
      Component k = c.getComponent(i);
      if (k instanceof OKComponent) {
        ((OKComponent) k).setJenCteni(cti);
      } else if (k instanceof Container && !(k instanceof JTable)) {
        nastavJenCteni((Container) k, cti);
      }
    }
  }

  private void nastavPristupny(Container c, boolean p) {
    for (int i = 0; i < c.getComponentCount(); i++) {
      Component k = c.getComponent(i);
      if (k instanceof OKComponent) {
        ((OKComponent) k).setPristupny(p);
      } else if (k instanceof Container && !(k instanceof JTable)) {
        nastavPristupny((Container) k, p);
      }
    }
  }

}
