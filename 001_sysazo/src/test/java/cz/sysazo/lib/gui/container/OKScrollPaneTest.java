/*
 * JUnit tests showing that OKScrollPane state reaches every field in its viewport, including
 * fields nested inside plain and OK panels, and that change events from those fields reach the
 * window listener.
 */
package cz.sysazo.lib.gui.container;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKCheckBox;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.gui.event.OKTopWindowAdapter;

import javax.swing.JPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OKScrollPaneTest {

  @Test
  public void jenCteniNastaviVsechnaPoleObsahu() {
    OKScrollPane formular = new OKScrollPane();
    JPanel obsah = new JPanel();
    OKTextField pole = new OKTextField();
    OKPanel vnoreny = new OKPanel();
    OKTextField vnorenePole = new OKTextField();
    OKCheckBox zaskrtavatko = new OKCheckBox();
    obsah.add(pole);
    vnoreny.add(vnorenePole);
    vnoreny.add(zaskrtavatko);
    obsah.add(vnoreny);
    formular.getViewport().add(obsah);

    formular.setJenCteni(true);
    formular.setPristupny(true);
    assertFalse(pole.isEditable());
    assertFalse(vnorenePole.isEditable());
    assertTrue(vnorenePole.isJenCteni());
    assertFalse(zaskrtavatko.isEnabled());

    formular.setJenCteni(false);
    assertTrue(pole.isEditable());
    assertTrue(vnorenePole.isEditable());
    assertTrue(zaskrtavatko.isEnabled());
  }

  @Test
  public void nepristupnyFormularVypnePole() {
    OKScrollPane formular = new OKScrollPane();
    OKPanel obsah = new OKPanel();
    OKTextField pole = new OKTextField();
    obsah.add(pole);
    formular.getViewport().add(obsah);

    formular.setPristupny(false);
    assertFalse(pole.isEnabled());
    formular.setPristupny(true);
    assertTrue(pole.isEnabled());
  }

  @Test
  public void fireSetNezmenenyDojdeKPosluchaciOkna() {
    final int[] stav = {0};
    OKPanel okno = new OKPanel();
    okno.addOKTopWindowListener(new OKTopWindowAdapter() {
      public void setZmeneny() {
        stav[0] = 1;
      }
      public void setNezmeneny() {
        stav[0] = 2;
      }
    });
    OKScrollPane formular = new OKScrollPane();
    okno.add(formular);
    OKTextField pole = new OKTextField();
    formular.getViewport().add(pole);

    pole.replaceSelection("x");
    assertEquals(1, stav[0]);
    formular.fireSetNezmeneny();
    assertEquals(2, stav[0]);
  }

}
