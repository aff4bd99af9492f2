/*
 * Tests the three direct-entry dialogs for one journal row: changing the actions, changing the
 * accounts and splitting the row. pripravData puts an action list, a chart of accounts and one
 * period into GlobalniData and builds the source row. Each test reaches the panel's private
 * controls through reflection, sets values and calls getVysledek. The expected result is either a
 * Czech error string or an ObjectAkce that holds an action code and the resulting data. Several
 * tests also check that the source row is left unchanged, so the panels must return new rows.
 */
package cz.sysazo.okbaseone.panely.primyVstup;

import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.RozdelitDenik;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;

import java.lang.reflect.Field;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Dialogy přímého vstupu do deníku: změna akcí, změna účtů a rozdělení položky. */
public class PVPanelyTest {

  /**
   * Rebuilt by pripravData before each test, so a change in one test, such as locking the row,
   * does not carry into the next.
   */
  private TableRowPrimyVstup radek;

  @Before
  public void pripravData() {
    TableData akce = new TableData();
    // Action list 1 holds two codes, A1 and A2; the row starts on A1, so A2 is the only other
    // valid choice in the combos.
    akce.addTableRow(new TableRowCKodPol(1, "A1", 1, "Akce 1"));
    akce.addTableRow(new TableRowCKodPol(1, "A2", 2, "Akce 2"));
    CiselnikOKbaseOne ciselnik = new CiselnikOKbaseOne();
    ciselnik.setPolozky(akce);
    GlobalniData.setCiselnik(1, ciselnik);
    TableData rozvrh = new TableData();
    // Chart entries 211/001, 518/001 and 518/002; an MD analytic account of 999 under 518 has no
    // matching entry and must be rejected.
    rozvrh.addTableRow(new TableRowCRozvrh("211", "001", "Pokladna", "A", "N", "P"));
    rozvrh.addTableRow(new TableRowCRozvrh("518", "001", "Služby", "N", "N", "P"));
    rozvrh.addTableRow(new TableRowCRozvrh("518", "002", "Služby 2", "N", "N", "P"));
    GlobalniData.setCRozvrh(rozvrh);
    TableData obdobi = new TableData();
    // 86400000 ms is one day, so the period runs from epoch day 0 for 400 days.
    obdobi.addTableRow(new TableRowObdobi("2024", new Date(0), new Date(86400000L * 400), "O"));
    GlobalniData.setObdobi(obdobi);

    radek = new TableRowPrimyVstup();
    radek.setDokladId(new Long(7));
    radek.setPoradi(new Integer(1));
    radek.setCastka(new Double(1000));
    radek.setCastkaCM(new Double(0));
    radek.setText("Nákup");
    radek.setUsm("518");
    radek.setUam("001");
    radek.setUsd("211");
    radek.setUad("001");
    radek.setAkce("A1");
    radek.setAkcePom("A1");
    radek.setObdobi("2024");
    radek.setRada("P");
    radek.setCislo(new Integer(12));
    // "N" leaves the row editable; uzamcenyZaznamNelzeUpravit switches it to "A".
    radek.setUzamceno("N");
  }

  /**
   * getDeclaredField does not search superclasses, so the named field must be declared on the
   * panel's own class.
   */
  private static Object pole(Object panel, String jmeno) throws Exception {
    Field f = panel.getClass().getDeclaredField(jmeno);
    f.setAccessible(true);
    return f.get(panel);
  }

  private static OKInternalFrameDFrm frame(int stav) {
    return new OKInternalFrameDFrm(stav, "test", null);
  }

  @Test
  public void zmenaAkceVraci276SNovymiAkcemi() throws Exception {
    // The frame is created with state 8 and the source row. The test then switches akce1Combo from
    // A1 to A2.
    PVZmenitAkcePanel panel = new PVZmenitAkcePanel(frame(8), radek);
    ((OKComboOKbaseOne) pole(panel, "akce1Combo")).setSelectedItem("A2");
    Object v = panel.getVysledek();
    assertTrue(v instanceof ObjectAkce);
    assertEquals(276, ((ObjectAkce) v).getAkce());
    TableRowPrimyVstup vysledek = (TableRowPrimyVstup) ((ObjectAkce) v).getObject();
    // The result is a copy: only akce takes the new value, akcePom keeps A1, the document id is
    // carried over, and the source row still reads A1.
    assertNotSame(radek, vysledek);
    assertEquals("A2", vysledek.getAkce());
    assertEquals("A1", vysledek.getAkcePom());
    assertEquals(new Long(7), vysledek.getDokladId());
    assertEquals("A1", radek.getAkce());
  }

  @Test
  public void zmenaUctuVraci277AOdmitneUcetMimoRozvrh() throws Exception {
    PVZmenitUcetSAPanel panel = new PVZmenitUcetSAPanel(frame(2), radek);
    OKTextFieldPopupSAUcty md = (OKTextFieldPopupSAUcty) pole(panel, "ucetMDField");
    // The MD analytic account is tried three ways in order: 999 is not in the chart, an empty
    // value asks for input, and 002 is accepted because 518/002 exists.
    md.setAnalyticky("999");
    assertEquals("Účet MD není v účetním rozvrhu", panel.getVysledek());
    md.setAnalyticky("");
    assertEquals("Prosím zadejte analytický účet MD", panel.getVysledek());
    md.setAnalyticky("002");
    Object v = panel.getVysledek();
    assertEquals(277, ((ObjectAkce) v).getAkce());
    TableRowPrimyVstup vysledek = (TableRowPrimyVstup) ((ObjectAkce) v).getObject();
    // Only the MD analytic account changes; the synthetic account 518 and the whole Dal side
    // 211/001 come through as they were.
    assertEquals("518", vysledek.getUsm());
    assertEquals("002", vysledek.getUam());
    assertEquals("211", vysledek.getUsd());
    assertEquals("001", vysledek.getUad());
  }

  @Test
  public void uzamcenyZaznamNelzeUpravit() {
    // A locked row makes both panels return a message containing "uzamčen" without any input, so
    // the lock check comes before the field checks.
    radek.setUzamceno("A");
    assertTrue(((String) new PVZmenitUcetSAPanel(frame(2), radek).getVysledek()).indexOf("uzamčen") >= 0);
    assertTrue(((String) new PVRozdelitDenikPanel(frame(2), radek).getVysledek()).indexOf("uzamčen") >= 0);
  }

  @Test
  public void rozdeleniVraci278SeStarouANovouPolozkou() throws Exception {
    PVRozdelitDenikPanel panel = new PVRozdelitDenikPanel(frame(2), radek);
    OKTextField castka = (OKTextField) pole(panel, "castkaNovaField");
    // Validation order for the new amount: empty, then unparseable ("abc"), then out of range.
    // Both 1000, the whole row amount, and -10 get the "Částka nové položky" message.
    assertEquals("Prosím zadejte částku nové položky", panel.getVysledek());
    castka.setText("abc");
    assertTrue(((String) panel.getVysledek()).startsWith("Špatný formát částky"));
    castka.setText("1000");
    assertTrue(((String) panel.getVysledek()).startsWith("Částka nové položky"));
    castka.setText("-10");
    assertTrue(((String) panel.getVysledek()).startsWith("Částka nové položky"));
    // "250,50" uses a decimal comma and must parse to 250.5. The new item is also given MD
    // analytic account 002 and A2 in akce2Combo.
    castka.setText("250,50");
    ((OKTextFieldPopupSAUcty) pole(panel, "ucetMDField")).setAnalyticky("002");
    ((OKComboOKbaseOne) pole(panel, "akce2Combo")).setSelectedItem("A2");
    Object v = panel.getVysledek();
    assertEquals(278, ((ObjectAkce) v).getAkce());
    RozdelitDenik rd = (RozdelitDenik) ((ObjectAkce) v).getObject();
    // The old item keeps 1000 - 250.5 = 749.5, its account 001 and order 1.
    assertEquals(749.5, rd.getStaraPolozka().getCastka().doubleValue(), 0.001);
    assertEquals("001", rd.getStaraPolozka().getUam());
    assertEquals(new Integer(1), rd.getStaraPolozka().getPoradi());
    // The new item gets 250.5, account 002, the document id 7 and A2 as akcePom, so akce2Combo
    // feeds akcePom. The last assertion checks that the source row still holds 1000.
    assertEquals(250.5, rd.getNovaPolozka().getCastka().doubleValue(), 0.001);
    assertEquals("002", rd.getNovaPolozka().getUam());
    assertEquals("A2", rd.getNovaPolozka().getAkcePom());
    assertEquals(new Long(7), rd.getNovaPolozka().getDokladId());
    assertEquals(1000, radek.getCastka().doubleValue(), 0.001);
  }
}
