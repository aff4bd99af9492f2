/*
 * Tests the bank-account edit panel without a database. setUp fills the static GlobalniData chart
 * of accounts, currency list and document series with in-memory tables, then builds a stored
 * account in a frame of state 2. Each test changes private panel fields reached by reflection and
 * then calls getVysledek. An accepted input comes back as an ObjectAkce carrying the edited row,
 * and a rejected one comes back as a String. Because GlobalniData is static and shared, setUp
 * replaces its tables before every test.
 */
package cz.sysazo.okbaseone.panely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.CRada;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaVazba;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

/**
 * Vlastní bankovní účet: OK při opravě vrací akci 255 s účtem a jeho měnou, povinné a neplatné údaje odmítne.
 */
public class BUcetUJPanelTest {

	/**
	 * Rebuilt by setUp for every test, so field changes one test makes through reflection never
	 * reach the next.
	 */
	private BUcetUJPanel panel;

	@Before
	public void setUp() {
		TableData rozvrh = new TableData();
		rozvrh.addTableRow(new TableRowCRozvrh("221", "001", "Běžný účet", "A", "N", "P"));
		// Only this row passes the extra "EUR" argument, and the first test expects EUR as the
		// account currency once the account is switched to 221/002.
		rozvrh.addTableRow(new TableRowCRozvrh("221", "002", "Devizový účet", "A", "N", "EUR", "P"));
		GlobalniData.setCRozvrh(rozvrh);
		TableData meny = new TableData();
		meny.addTableRow(new TableRowCMena("EUR", "Euro"));
		GlobalniData.setCMena(meny);
		CRada rady = new CRada();
		TableData r = new TableData();
		// Series BV, linked below to BN, is the series the account uses.
		r.addTableRow(new TableRowCRada("BV", "Banka", null));
		rady.setRady(r);
		TableData v = new TableData();
		v.addTableRow(new TableRowCRadaVazba("BV", "BN"));
		rady.setVazby(v);
		GlobalniData.setCRada(rady);

		TableRowBUcetUJView ucet = new TableRowBUcetUJView();
		// Id 3 and order 10 are asserted unchanged in the result, which shows the panel keeps
		// values the user did not edit.
		ucet.setBUcetUJId(new Integer(3));
		ucet.setPoradi(new Integer(10));
		ucet.setCislo("123456789");
		ucet.setKodBan("0100");
		ucet.setUs("221");
		ucet.setUa("001");
		ucet.setRada("BV");
		// Frame state 2 with an edit title, the state for which the test expects action 255.
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(2, "Vlastní bankovní účty - Oprava", null);
		panel = new BUcetUJPanel(frame, ucet);
		frame.setPanel(panel);
	}

	/**
	 * Looks the field up by name at run time, so renaming a field in BUcetUJPanel fails here with
	 * NoSuchFieldException rather than at compile time.
	 */
	private Object pole(String nazev) throws Exception {
		Field f = BUcetUJPanel.class.getDeclaredField(nazev);
		f.setAccessible(true);
		return f.get(panel);
	}

	@Test
	public void opravaVraciAkci255() throws Exception {
		((OKTextField) pole("nazBanField")).setText("Banka");
		// Passes chart row index 1 (221/002, the EUR row) as if picked from the popup; the next
		// line puts the matching analytic part into the field itself.
		panel.zmenaTextuPopup((OKTextFieldPopupSAUcty) pole("ucetSAField"), GlobalniData.getCRozvrh().getTableRow(1));
		((OKTextFieldPopupSAUcty) pole("ucetSAField")).setAnalyticky("002");
		Object vysledek = panel.getVysledek();
		// Passing vysledek.toString() as the message makes a failure print the validation text the
		// panel returned.
		assertTrue(vysledek.toString(), vysledek instanceof ObjectAkce);
		assertEquals(255, ((ObjectAkce) vysledek).getAkce());
		TableRowBUcetUJView u = (TableRowBUcetUJView) ((ObjectAkce) vysledek).getObject();
		assertEquals(new Integer(3), u.getBUcetUJId());
		assertEquals(new Integer(10), u.getPoradi());
		assertEquals("123456789", u.getCislo());
		assertEquals("0100", u.getKodBan());
		assertEquals("Banka", u.getNazBan());
		// The IBAN is never set in setUp or here, so it stays null.
		assertEquals(null, u.getIban());
		assertEquals("221", u.getUs());
		assertEquals("002", u.getUa());
		assertEquals("BV", u.getRada());
		// měna se převezme z účtu v rozvrhu a server ji k účtu zase zapíše
		assertEquals("EUR", u.getKodCM());
	}

	@Test
	public void odmitnePrazdneCislo() throws Exception {
		((OKTextField) pole("cisloField")).setText("");
		// Only the String type is checked, not the wording of the message.
		assertTrue(panel.getVysledek() instanceof String);
	}

	@Test
	public void odmitneSpatnePoradi() throws Exception {
		((OKTextField) pole("poradiField")).setText("");
		// An empty order field is rejected the same way.
		assertTrue(panel.getVysledek() instanceof String);
	}

	@Test
	public void odmitneUcetMimoRozvrh() throws Exception {
		((OKTextFieldPopupSAUcty) pole("ucetSAField")).setAnalyticky("999");
		// Analytic 999 has no row under 221 in the chart set up above.
		assertTrue(panel.getVysledek() instanceof String);
	}
}
