package cz.sysazo.lib.gui.ciselnik;

import cz.sysazo.lib.gui.OKComponent;
import cz.sysazo.lib.gui.OKFce;
import cz.sysazo.lib.gui.child.StavPole;

import javax.swing.JComboBox;

/**
 * Výběrový seznam (combo): povinnost, jen pro čtení, přístupnost
 * a oznámení změny výběru.
 */
public class OKComboBox extends JComboBox implements OKComponent {

  private boolean zmeneny = false;
  private StavPole stav = new StavPole(this);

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
