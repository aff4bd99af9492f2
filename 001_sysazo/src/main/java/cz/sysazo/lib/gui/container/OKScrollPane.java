package cz.sysazo.lib.gui.container;

import cz.sysazo.lib.gui.OKComponent;
import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.obecne.data.TableData;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Rolovací kontejner formulářů: nastavuje jen pro čtení a přístupnost
 * OK komponentám svého obsahu a oznamuje uložení (nezměněný stav).
 */
public class OKScrollPane extends JScrollPane implements OKComponent {

  private boolean jenCteni = false;
  private boolean pristupny = true;

  public OKScrollPane() {
    super();
  }

  /**
   * Nastaví jen pro čtení všem OK komponentám obsahu.
   * @param cti true - jen pro čtení
   */
  public void setJenCteni(boolean cti) {
    jenCteni = cti;
    nastavJenCteni(getViewport(), cti);
  }

  public boolean isJenCteni() {
    return jenCteni;
  }

  /**
   * Nastaví přístupnost všem OK komponentám obsahu.
   * @param p true - přístupné
   */
  public void setPristupny(boolean p) {
    pristupny = p;
    nastavPristupny(getViewport(), p);
  }

  public boolean isPristupny() {
    return pristupny;
  }

  /**
   * Oznámí nadřazeným OKPanelům (jejich posluchačům), že obsah je nezměněný.
   */
  public void fireSetNezmeneny() {
    for (Component c = getParent(); c != null; c = c.getParent()) {
      if (c instanceof OKPanel) {
        ((OKPanel) c).fireSetNezmeneny();
      }
    }
  }

  /**
   * Změnil se číselník; panely s číselníky metodu přepisují.
   * @param prgId identifikátor číselníku
   * @param ciselnik nové položky číselníku
   */
  public void updateCiselniku(long prgId, TableData ciselnik) {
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
