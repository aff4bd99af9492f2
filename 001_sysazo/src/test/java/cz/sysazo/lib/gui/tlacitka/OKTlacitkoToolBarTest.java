/*
 * JUnit tests showing that toolbar buttons call every registered listener on each click, with
 * duplicates counted, and that OKButtonOK calls ActionOK only while it is accessible.
 */
package cz.sysazo.lib.gui.tlacitka;

import cz.sysazo.lib.gui.event.InterfaceActionOK;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;

import java.awt.event.ActionEvent;
import java.util.EventListener;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OKTlacitkoToolBarTest {

  /** tlacitko jako NovyTl v aplikaci */
  static class Novy extends OKTlacitkoToolBar {
    /**
     * Each subclass decides which listener method a click calls; here it casts the listener to
     * InterfaceActionNovy.
     */
    public void action(EventListener l, ActionEvent e) {
      ((InterfaceActionNovy) l).ActionNovy();
    }
  }

  @Test
  public void stiskZavolaAkciKazdehoPosluchace() {
    final int[] volani = {0};
    InterfaceActionNovy posluchac = new InterfaceActionNovy() {
      public void ActionNovy() {
        volani[0]++;
      }
    };
    Novy tlacitko = new Novy();
    tlacitko.addAction(posluchac);
    tlacitko.addAction(posluchac);
    tlacitko.doClick(0);
    assertEquals(2, volani[0]);

    tlacitko.removeAction(posluchac);
    tlacitko.removeAction(posluchac);
    tlacitko.doClick(0);
    assertEquals(2, volani[0]);
  }

  @Test
  public void tlacitkoOKVolaActionOK() {
    final int[] volani = {0};
    OKButtonOK ok = new OKButtonOK();
    ok.addActionOKListener(new InterfaceActionOK() {
      public void ActionOK() {
        volani[0]++;
      }
    });
    ok.setPristupny(false);
    ok.doClick(0);
    assertEquals(0, volani[0]);
    ok.setPristupny(true);
    ok.doClick(0);
    assertEquals(1, volani[0]);
  }

}
