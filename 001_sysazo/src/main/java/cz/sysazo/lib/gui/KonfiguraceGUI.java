package cz.sysazo.lib.gui;

import java.awt.Color;
import java.awt.Component;

/**
 * Konfigurace vzhledu GUI (jedináček): barvy stavů komponent
 * (nepřístupná, přístupná, jen pro čtení, povinná).
 */
public class KonfiguraceGUI {

  private static KonfiguraceGUI instance = new KonfiguraceGUI();

  private Color barvaNepristupny = Color.LIGHT_GRAY;
  private Color barvaPristupny = Color.WHITE;
  private Color barvaJenCteni = new Color(230, 230, 230);
  private Color barvaPovinny = Color.YELLOW;

  private KonfiguraceGUI() {
  }

  /**
   * Vrátí jedinou instanci konfigurace.
   * @return KonfiguraceGUI
   */
  public static KonfiguraceGUI getInstance() {
    return instance;
  }

  /**
   * Nastaví barvy stavů komponent.
   * @param nepristupny barva nepřístupné komponenty
   * @param pristupny barva přístupné komponenty
   * @param jenCteni barva komponenty jen pro čtení
   * @param povinny barva povinné komponenty
   */
  public void initBarvy(Color nepristupny, Color pristupny, Color jenCteni, Color povinny) {
    barvaNepristupny = nepristupny;
    barvaPristupny = pristupny;
    barvaJenCteni = jenCteni;
    barvaPovinny = povinny;
  }

  /**
   * Obarví pozadí komponenty podle jejího stavu. Přednost má nepřístupnost,
   * pak jen pro čtení, pak povinnost.
   * @param c komponenta
   * @param povinny true pokud je komponenta povinná
   * @param pristupny true pokud je komponenta přístupná
   * @param jenCteni true pokud je komponenta jen pro čtení
   */
  public void obarvi(Component c, boolean povinny, boolean pristupny, boolean jenCteni) {
    if (!pristupny) {
      c.setBackground(barvaNepristupny);
    } else if (jenCteni) {
      c.setBackground(barvaJenCteni);
    } else if (povinny) {
      c.setBackground(barvaPovinny);
    } else {
      c.setBackground(barvaPristupny);
    }
  }

}
