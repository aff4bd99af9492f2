package cz.sysazo.lib.gui.child;

import cz.sysazo.lib.gui.OKComponent;
import cz.sysazo.lib.gui.OKFce;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Zaškrtávací pole: hodnota "A"/"N", jen pro čtení, přístupnost
 * a příznak změny uživatelem.
 */
public class OKCheckBox extends JCheckBox implements OKComponent {

  private boolean zmeneny = false;
  private boolean jenCteni = false;
  private boolean pristupny = true;

  public OKCheckBox() {
    super();
    // akci vyvola jen uzivatel (klik, mezernik), setSelected ne
    addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        zmeneny = true;
        OKFce.posliZmeneny(OKCheckBox.this);
      }
    });
  }

  public boolean isZmeneny() {
    return zmeneny;
  }

  /**
   * Nastaví zaškrtnutí podle hodnoty "A" (ano), jinak nezaškrtnuto.
   * @param anoNe "A" nebo "N"
   */
  public void setAnoNe(String anoNe) {
    setSelected("A".equals(anoNe));
  }

  /**
   * @return "A" pokud je zaškrtnuto, jinak "N"
   */
  public String getAnoNe() {
    return isSelected() ? "A" : "N";
  }

  public void setJenCteni(boolean cti) {
    jenCteni = cti;
    setEnabled(pristupny && !jenCteni);
  }

  public boolean isJenCteni() {
    return jenCteni;
  }

  public void setPristupny(boolean p) {
    pristupny = p;
    setEnabled(pristupny && !jenCteni);
  }

  public boolean isPristupny() {
    return pristupny;
  }

}
