package cz.sysazo.lib.gui.ciselnik;

import cz.sysazo.lib.gui.KonfiguraceGUI;
import cz.sysazo.lib.gui.OKComponent;
import cz.sysazo.lib.gui.OKFce;

import javax.swing.JComboBox;

/**
 * Výběrový seznam (combo): povinnost, jen pro čtení, přístupnost
 * a oznámení změny výběru.
 */
public class OKComboBox extends JComboBox implements OKComponent {

  private boolean zmeneny = false;
  private boolean povinny = false;
  private boolean jenCteni = false;
  private boolean pristupny = true;

  public OKComboBox() {
    super();
  }

  /**
   * Označí combo jako změněné; změnu oznámí nadřazeným panelům.
   * @param newZmeneny true - změněno
   */
  public void setZmeneny(boolean newZmeneny) {
    zmeneny = newZmeneny;
    if (zmeneny) {
      OKFce.posliZmeneny(this);
    }
  }

  public void setPovinny(boolean p) {
    povinny = p;
    obarvi();
  }

  public void setJenCteni(boolean cti) {
    jenCteni = cti;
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
