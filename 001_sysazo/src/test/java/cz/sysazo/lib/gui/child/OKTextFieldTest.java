/*
 * JUnit tests for OKTextField and OKCheckBox. They cover how loaded text and user-style edits
 * differ in setting the changed flag and notifying the window listener, how setPocetZnaku and
 * setPsat filter inserted text, how the background colour follows the field's state, and how the
 * checkbox maps its A and N values.
 */
package cz.sysazo.lib.gui.child;

import cz.sysazo.lib.gui.KonfiguraceGUI;
import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.event.OKTopWindowAdapter;

import java.awt.Color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OKTextFieldTest {

  /**
   * setText counts as loading data, so it neither flags the field nor notifies anyone.
   * replaceSelection goes through the document like typing, so it flags the field and fires
   * setZmeneny exactly once. setZmeneny(false) clears only the flag. The counter is a one-element
   * array so the anonymous listener can change it.
   */
  @Test
  public void setTextNeniZmenouUzivatele() {
    final int[] zmen = {0};
    OKPanel panel = new OKPanel();
    panel.addOKTopWindowListener(new OKTopWindowAdapter() {
      public void setZmeneny() {
        zmen[0]++;
      }
    });
    OKTextField pole = new OKTextField();
    panel.add(pole);

    pole.setText("nacteno z databaze");
    assertFalse(pole.isZmeneny());
    assertEquals(0, zmen[0]);

    pole.setCaretPosition(pole.getText().length());
    pole.replaceSelection("!");
    assertTrue(pole.isZmeneny());
    assertEquals(1, zmen[0]);

    pole.setZmeneny(false);
    assertFalse(pole.isZmeneny());
  }

  /**
   * setPocetZnaku(3) cuts the longer insert "abcde" to "abc". With setPsat(3), the inserts "12"
   * and "3" are kept while "x" is dropped, giving "123".
   */
  @Test
  public void pocetZnakuAJenCisla() {
    OKTextField pole = new OKTextField();
    pole.setPocetZnaku(3);
    pole.replaceSelection("abcde");
    assertEquals("abc", pole.getText());

    OKTextField cisla = new OKTextField();
    cisla.setPsat(3);
    pis(cisla, "12");
    pis(cisla, "x");
    pis(cisla, "3");
    assertEquals("123", cisla.getText());
  }

  /** psani na konec pole jako uzivatel */
  private static void pis(OKTextField pole, String text) {
    // Moving the caret to the document end first makes each insert append, as typing at the end
    // would.
    pole.setCaretPosition(pole.getDocument().getLength());
    pole.replaceSelection(text);
  }

  @Test
  public void barvaPodleStavu() {
    // Sets global colours on the shared singleton in the order LIGHT_GRAY, WHITE, grey 230,
    // YELLOW. The asserts map them to inaccessible, plain, read-only and required fields.
    // Read-only wins over required, and inaccessible wins over read-only.
    KonfiguraceGUI.getInstance().initBarvy(Color.LIGHT_GRAY, Color.WHITE, new Color(230, 230, 230), Color.YELLOW);
    OKTextField pole = new OKTextField();
    pole.setPovinny(true);
    assertEquals(Color.YELLOW, pole.getBackground());
    pole.setJenCteni(true);
    assertFalse(pole.isEditable());
    assertEquals(new Color(230, 230, 230), pole.getBackground());
    pole.setPristupny(false);
    assertEquals(Color.LIGHT_GRAY, pole.getBackground());
    pole.setPristupny(true);
    pole.setJenCteni(false);
    pole.setPovinny(false);
    assertEquals(Color.WHITE, pole.getBackground());
  }

  @Test
  public void zaskrtavatkoAnoNe() {
    OKCheckBox box = new OKCheckBox();
    box.setAnoNe("A");
    assertTrue(box.isSelected());
    assertEquals("A", box.getAnoNe());
    box.setAnoNe("N");
    assertEquals("N", box.getAnoNe());
    assertFalse(box.isZmeneny());
    box.doClick(0);
    assertTrue(box.isZmeneny());
    assertEquals("A", box.getAnoNe());
  }

}
