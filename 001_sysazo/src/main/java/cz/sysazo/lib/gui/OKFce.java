package cz.sysazo.lib.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.net.URL;

import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Pomocné statické funkce GUI.
 */
public class OKFce {

  private static Log log = LogFactory.getLog(OKFce.class);

  /**
   * Nahraje ikonu z class path (cesta relativně ke kořeni, např. "icony/null.gif").
   * @param cesta cesta k obrázku
   * @return ImageIcon nebo null, pokud obrázek neexistuje
   */
  public static ImageIcon loadImageIcon(String cesta) {
    URL url = OKFce.class.getClassLoader().getResource(cesta);
    if (url == null) {
      log.error("Obrazek nenalezen: " + cesta);
      return null;
    }
    return new ImageIcon(url);
  }

  /**
   * Oznámí změnu: projde předky komponenty a všem OKPanelům zavolá
   * setZmeneny() jejich posluchačů.
   * @param c komponenta, od které se začíná
   */
  public static void posliZmeneny(Component c) {
    while (c != null) {
      if (c instanceof OKPanel) {
        ((OKPanel) c).fireSetZmeneny();
      }
      c = c.getParent();
    }
  }

  /**
   * Umístí okno doprostřed obrazovky.
   * @param okno okno
   */
  public static void setCenterLocation(Window okno) {
    Dimension obrazovka = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension velikost = okno.getSize();
    okno.setLocation((obrazovka.width - velikost.width) / 2, (obrazovka.height - velikost.height) / 2);
  }

}
