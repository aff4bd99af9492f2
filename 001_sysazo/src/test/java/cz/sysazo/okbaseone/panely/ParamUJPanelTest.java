/*
 * Tests ParamUJPanel without a database: before each test it puts a one-account chart into
 * GlobalniData and builds a panel over a fixed parameter row, then the tests change private fields
 * by reflection and read getVysledek. A valid form gives an ObjectAkce with action 131 carrying
 * the edited row; a missing or invalid value gives a String message.
 */
package cz.sysazo.okbaseone.panely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

/**
 * Parametry účetní jednotky: OK vrací akci 131 se zadanými hodnotami, povinné a neplatné údaje odmítne.
 */
public class ParamUJPanelTest {

	/**
	 * Built anew before each test, so edits made by one test do not carry over.
	 */
	private ParamUJPanel panel;

	@Before
	public void setUp() {
		// The chart holds only 602/100, so that is the only account a changed account field can be
		// set to and still be accepted.
		TableData rozvrh = new TableData();
		rozvrh.addTableRow(new TableRowCRozvrh("602", "100", "Tržby", "V", "N", "P"));
		GlobalniData.setCRozvrh(rozvrh);
		TableRowParamUJ data = new TableRowParamUJ(new Integer(1), "Spolek", "12345678", "Praha", "S",
				"CZK", "1", "D", 14, "N", "N", "684", "000");
		// The opening-balance account is set outside the constructor; vraciAkci131 expects it back
		// unchanged as 701.
		data.setUsPS("701");
		data.setUaPS("000");
		data.setPouzitPrekn("A");
		// The frame is opened in state 2 and gets the panel only after the panel is constructed.
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(2, "Parametry a konfigurace systému", null);
		panel = new ParamUJPanel(frame, data);
		frame.setPanel(panel);
	}

	private Object pole(String nazev) throws Exception {
		// Looks the field up on ParamUJPanel itself, not on the runtime class of the panel.
		Field f = ParamUJPanel.class.getDeclaredField(nazev);
		f.setAccessible(true);
		return f.get(panel);
	}

	@Test
	public void vraciAkci131() throws Exception {
		((OKTextField) pole("nazevField")).setText("Nový spolek");
		((OKTextField) pole("splatnostField")).setText("30");
		Object vysledek = panel.getVysledek();
		assertTrue(vysledek.toString(), vysledek instanceof ObjectAkce);
		assertEquals(131, ((ObjectAkce) vysledek).getAkce());
		TableRowParamUJ p = (TableRowParamUJ) ((ObjectAkce) vysledek).getObject();
		assertEquals(new Integer(1), p.getParamUJId());
		assertEquals("Nový spolek", p.getNazevUJ());
		assertEquals("12345678", p.getIcUJ());
		assertEquals("S", p.getTypUJ());
		assertEquals("CZK", p.getMenaUJ());
		assertEquals("1", p.getPrDVysD());
		assertEquals("D", p.getPouzKurzu());
		assertEquals(new Integer(30), p.getSplatnost());
		assertEquals("A", p.getPouzitPrekn());
		assertEquals("N", p.getSledujDPH());
		// nezměněné účty se nekontrolují proti rozvrhu
		assertEquals("684", p.getUsDClPr());
		assertEquals("701", p.getUsPS());
		// usKRNR is never set in setUp, so it must still be null in the result.
		assertEquals(null, p.getUsKRNR());
	}

	@Test
	public void odmitnePrazdnyNazev() throws Exception {
		((OKTextField) pole("nazevField")).setText("");
		// An empty name must give a String message, not an ObjectAkce.
		assertTrue(panel.getVysledek() instanceof String);
	}

	@Test
	public void odmitneSpatnouSplatnost() throws Exception {
		((OKTextField) pole("splatnostField")).setText("");
		assertTrue(panel.getVysledek() instanceof String);
	}

	@Test
	public void zmenenyUcetMusiBytVRozvrhu() throws Exception {
		OKTextFieldPopupSAUcty ucet = (OKTextFieldPopupSAUcty) pole("ucetKRVRField");
		// 663 is not in the chart, so it is rejected both alone and with analytic 000; only
		// 602/100 is accepted.
		ucet.setSynteticky("663");
		assertTrue(panel.getVysledek() instanceof String);
		ucet.setAnalyticky("000");
		assertTrue(panel.getVysledek() instanceof String);
		ucet.setSynteticky("602");
		ucet.setAnalyticky("100");
		Object vysledek = panel.getVysledek();
		assertTrue(vysledek.toString(), vysledek instanceof ObjectAkce);
		assertEquals("602", ((TableRowParamUJ) ((ObjectAkce) vysledek).getObject()).getUsKRVR());
	}
}
