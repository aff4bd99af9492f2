/*
 * Tests the year-end closing panel (ZaverkaPanel) and the period-end correction panel
 * (ObdobiPanel). pripravData registers only period 2024 in GlobalniData. It also swaps the static
 * AplikaceGUIOKbaseOne.server for a dynamic proxy that answers only existujeDokladSDUskut and
 * throws for any other method. A panel calling any other server method therefore fails the test,
 * and vratServer restores the saved server after each test. Tests check the validation messages in
 * order and the Zaverka result, including that the period objects passed in are not modified.
 */
package cz.sysazo.okbaseone.panely.zaverka;

import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.Zaverka;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.server.Server;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Závěrka období a oprava konce období. */
public class ZaverkaPanelyTest {

  private TableRowObdobi o2024;
  private TableRowObdobi o2025;
  /**
   * The proxy's reply to existujeDokladSDUskut; opravaKonceObdobi flips it to test both outcomes.
   */
  private boolean existujiDoklady = false;
  private Object puvodniServer;

  private static Date d(String text) {
    return OKFceOKbaseOne.toDate(text);
  }

  /**
   * The server field is static, so it is read and written with a null target.
   */
  private static Field serverField() throws Exception {
    Field f = AplikaceGUIOKbaseOne.class.getDeclaredField("server");
    f.setAccessible(true);
    return f;
  }

  @Before
  public void pripravData() throws Exception {
    o2024 = new TableRowObdobi("2024", d("1.1.2024"), d("31.12.2024"), "O");
    // o2025 carries the remark "druhé", so the final closing can be checked for keeping it. It is
    // not in GlobalniData unless a test adds it.
    o2025 = new TableRowObdobi("2025", d("1.1.2025"), d("31.12.2025"), "O", "druhé");
    TableData obdobi = new TableData();
    obdobi.addTableRow(o2024);
    GlobalniData.setObdobi(obdobi);
    puvodniServer = serverField().get(null);
    serverField().set(null, Proxy.newProxyInstance(Server.class.getClassLoader(), new Class[] {Server.class},
        new InvocationHandler() {
          public Object invoke(Object proxy, Method m, Object[] args) {
            // Boolean.valueOf reads the field on every call, so later changes to existujiDoklady
            // take effect without rebuilding the proxy.
            if ("existujeDokladSDUskut".equals(m.getName())) return Boolean.valueOf(existujiDoklady);
            throw new UnsupportedOperationException(m.getName());
          }
        }));
  }

  @After
  public void vratServer() throws Exception {
    serverField().set(null, puvodniServer);
  }

  private static OKTextField pole(Object panel, String jmeno) throws Exception {
    Field f = panel.getClass().getDeclaredField(jmeno);
    f.setAccessible(true);
    return (OKTextField) f.get(panel);
  }

  @Test
  public void predbeznaZaverkaZalozNoveObdobi() throws Exception {
    // Frame state 1, no following period and action 521. The panel must propose code 2025 and
    // answer with action 522.
    ZaverkaPanel panel = new ZaverkaPanel(new OKInternalFrameDFrm(1, "Předběžná závěrka", null), o2024, null, 521);
    assertEquals("2025", pole(panel, "obdobiField").getText());
    Object v = panel.getVysledek();
    assertEquals(522, ((ObjectAkce) v).getAkce());
    Zaverka z = (Zaverka) ((ObjectAkce) v).getObject();
    assertEquals("2024", z.getVybraneObdobi().getObdobi());
    TableRowObdobi no = z.getNasledujiciObdobi();
    // The proposed period is marked new, is open ("O") and spans the day after 31.12.2024 to one
    // year later; the closed period's state is still "O".
    assertTrue(no.isNovy());
    assertEquals("2025", no.getObdobi());
    assertEquals("O", no.getStav());
    assertEquals(d("1.1.2025"), no.getPocatek());
    assertEquals(d("31.12.2025"), no.getKonec());
    assertEquals("O", o2024.getStav());
  }

  @Test
  public void zaverkaOdmitneSpatnaData() throws Exception {
    ZaverkaPanel panel = new ZaverkaPanel(new OKInternalFrameDFrm(1, "Předběžná závěrka", null), o2024, null, 521);
    // Check order: empty code, a code over 4 characters ("20255" has 5), a code already in
    // GlobalniData, and an end before the start (31.12.2024 against the proposed 1.1.2025).
    pole(panel, "obdobiField").setText("");
    assertEquals("Prosím zadejte kód účetního období", panel.getVysledek());
    pole(panel, "obdobiField").setText("20255");
    assertEquals("Účetní období je moc dlouhé (max. 4 znaky)", panel.getVysledek());
    pole(panel, "obdobiField").setText("2024");
    assertEquals("Účetní období s tímto kódem už existuje", panel.getVysledek());
    pole(panel, "obdobiField").setText("2025");
    pole(panel, "konecField").setText("31.12.2024");
    assertEquals("Konec období nesmí být před jeho počátkem", panel.getVysledek());
    // Both "x" and the impossible date 31.4.2025 (April has 30 days) must give a format error, so
    // the date parser must not roll over invalid days.
    pole(panel, "konecField").setText("x");
    assertTrue(((String) panel.getVysledek()).startsWith("Špatný formát konce období"));
    pole(panel, "konecField").setText("31.4.2025");
    assertTrue(((String) panel.getVysledek()).startsWith("Špatný formát konce období"));
  }

  @Test
  public void noveObdobiPoKonciUnoraPrestupnehoRoku() throws Exception {
    // A period ending 28.2.2024, in a leap year, must lead to a proposed start of 29.02.2024 and
    // an end of 28.02.2025.
    TableRowObdobi o = new TableRowObdobi("2024", d("1.3.2023"), d("28.2.2024"), "O");
    ZaverkaPanel panel = new ZaverkaPanel(new OKInternalFrameDFrm(1, "Předběžná závěrka", null), o, null, 521);
    assertEquals("29.02.2024", pole(panel, "pocatekField").getText());
    assertEquals("28.02.2025", pole(panel, "konecField").getText());
  }

  @Test
  public void konecnaZaverkaUpraviExistujiciObdobi() throws Exception {
    // Frame state 2 with an existing following period and action 523. Only the end is changed, to
    // 30.6.2026.
    ZaverkaPanel panel = new ZaverkaPanel(new OKInternalFrameDFrm(2, "Konečná závěrka", null), o2024, o2025, 523);
    pole(panel, "konecField").setText("30.6.2026");
    Object v = panel.getVysledek();
    assertEquals(524, ((ObjectAkce) v).getAkce());
    TableRowObdobi no = ((Zaverka) ((ObjectAkce) v).getObject()).getNasledujiciObdobi();
    // The following period is not marked new and keeps its code and remark, but gets the new end.
    // o2025 itself still ends 31.12.2025, so the panel edits a copy.
    assertFalse(no.isNovy());
    assertEquals("2025", no.getObdobi());
    assertEquals("druhé", no.getPozn());
    assertEquals(d("30.6.2026"), no.getKonec());
    assertEquals(d("31.12.2025"), o2025.getKonec());
  }

  @Test
  public void opravaKonceObdobi() throws Exception {
    // Adding o2025 gives ObdobiPanel a following period, which sets the upper limit for the new
    // end.
    GlobalniData.getObdobi().addTableRow(o2025);
    ObdobiPanel panel = new ObdobiPanel(new OKInternalFrameDFrm(2, "Závěrka - Oprava konce období", null), o2024);
    // Check order: an end before the start, then an end not before the end of the following period
    // (31.12.2025).
    pole(panel, "konecField").setText("31.12.2023");
    assertEquals("Konec období nesmí být před jeho počátkem", panel.getVysledek());
    pole(panel, "konecField").setText("31.12.2025");
    assertEquals("Konec období musí být před koncem následujícího období", panel.getVysledek());
    pole(panel, "konecField").setText("30.11.2024");
    // 30.11.2024 passes the date checks, but while the server reports existing documents the
    // change is refused.
    existujiDoklady = true;
    assertTrue(((String) panel.getVysledek()).startsWith("Konec období nelze změnit"));
    existujiDoklady = false;
    Object v = panel.getVysledek();
    // Once the server reports no documents, action 527 returns a copy of the period ending
    // 30.11.2024 together with period 2025; o2024 keeps 31.12.2024.
    assertEquals(527, ((ObjectAkce) v).getAkce());
    Zaverka z = (Zaverka) ((ObjectAkce) v).getObject();
    assertEquals(d("30.11.2024"), z.getVybraneObdobi().getKonec());
    assertEquals("2025", z.getNasledujiciObdobi().getObdobi());
    assertEquals(d("31.12.2024"), o2024.getKonec());
  }

  @Test
  public void opravaKonceBezNasledujicihoObdobi() throws Exception {
    // Without a following period in GlobalniData, the end may move into the next year (31.1.2025),
    // and the following period in the result is null.
    ObdobiPanel panel = new ObdobiPanel(new OKInternalFrameDFrm(2, "Závěrka - Oprava konce období", null), o2024);
    pole(panel, "konecField").setText("31.1.2025");
    Object v = panel.getVysledek();
    assertEquals(527, ((ObjectAkce) v).getAkce());
    assertNull(((Zaverka) ((ObjectAkce) v).getObject()).getNasledujiciObdobi());
  }
}
