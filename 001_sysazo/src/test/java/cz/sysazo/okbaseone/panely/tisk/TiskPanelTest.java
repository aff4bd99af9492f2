/*
 * Tests the print-option panels. Each panel returns an ObjectAkce with a print action code and the
 * chosen period, or an error string. setUp registers last year's and this year's periods in
 * GlobalniData, plus one currency. Each test reads the panel's default result, changes private
 * controls through reflection, and reads the result again. Because the periods are built from the
 * current year, the current date always falls in letos, which the panels are expected to
 * preselect.
 */
package cz.sysazo.okbaseone.panely.tisk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.VyhodnoceniAkci;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;

import java.lang.reflect.Field;
import java.util.Calendar;

import javax.swing.JRadioButton;

import org.junit.Before;
import org.junit.Test;

/**
 * Panely tisku: vrací akci tisku s vybraným obdobím (kódem nebo řádkem GlobalniData), vyhodnocení akcí s daty, měnou a druhem.
 */
public class TiskPanelTest {

	/**
	 * Both periods span 1.1. to 31.12. of their year, built as d.m.yyyy strings through
	 * OKFceOKbaseOne.toDate.
	 */
	private TableRowObdobi minule;
	private TableRowObdobi letos;

	@Before
	public void setUp() {
		int rok = Calendar.getInstance().get(Calendar.YEAR);
		minule = new TableRowObdobi(String.valueOf(rok - 1), OKFceOKbaseOne.toDate("1.1." + (rok - 1)), OKFceOKbaseOne.toDate("31.12." + (rok - 1)), "O");
		letos = new TableRowObdobi(String.valueOf(rok), OKFceOKbaseOne.toDate("1.1." + rok), OKFceOKbaseOne.toDate("31.12." + rok), "O");
		TableData obdobi = new TableData();
		obdobi.addTableRow(minule);
		obdobi.addTableRow(letos);
		GlobalniData.setObdobi(obdobi);
		// EUR is the only currency, so kodCMCombo can select it.
		TableData meny = new TableData();
		meny.addTableRow(new TableRowCMena("EUR", "Euro"));
		GlobalniData.setCMena(meny);
	}

	private static OKInternalFrameDFrm frame() {
		return new OKInternalFrameDFrm(8, "Tisk", null);
	}

	/**
	 * The declaring class is passed in because obdobiCombo is declared on the ObdobiTiskPanel base
	 * class, and getDeclaredField does not search superclasses.
	 */
	private static Object pole(Object panel, Class trida, String nazev) throws Exception {
		Field f = trida.getDeclaredField(nazev);
		f.setAccessible(true);
		return f.get(panel);
	}

	/**
	 * The result itself is used as the assertion message, so a returned error string shows up in
	 * the failure.
	 */
	private static ObjectAkce akce(Object vysledek) {
		assertTrue(String.valueOf(vysledek), vysledek instanceof ObjectAkce);
		return (ObjectAkce) vysledek;
	}

	@Test
	public void obdobiPanelyVraciSvouAkci() throws Exception {
		ObdobiTiskPanel[] panely = new ObdobiTiskPanel[] {
			new UcetniDenikTiskPanel(frame()), new PohybNaUctechTiskPanel(frame()), new AmerickyDenikTiskPanel(frame()),
			new PokladniDenikTiskPanel(frame()), new HlavniKnihaTiskPanel(frame()), new PredvahaTiskPanel(frame()),
			new RozvahaTiskPanel(frame()), new VysledovkaTiskPanel(frame())};
		// kody[i] is the expected action code of panely[i], so the two arrays must stay in the
		// same order.
		int[] kody = new int[] {9010, 9008, 9016, 9014, 9018, 9020, 9024, 9029};
		for (int i = 0; i < panely.length; i++) {
			// předvybrané je období s dnešním dnem
			ObjectAkce a = akce(panely[i].getVysledek());
			assertEquals(kody[i], a.getAkce());
			// The first three panels return the period code string; the other five must return the
			// very TableRowObdobi instance held in GlobalniData, hence assertSame.
			if (i < 3) {
				assertEquals(letos.getObdobi(), a.getObject());
			} else {
				assertSame(letos, a.getObject());
			}
			((OKComboOKbaseOne) pole(panely[i], ObdobiTiskPanel.class, "obdobiCombo")).setSelectedItem(minule.getObdobi());
			a = akce(panely[i].getVysledek());
			// The cast to Object makes the conditional's two branches share one type, so equals
			// compares a String in one case and the period row in the other.
			assertEquals(i < 3 ? (Object) minule.getObdobi() : minule, a.getObject());
		}
	}

	@Test
	public void bezObdobiOdmitne() {
		// With no periods registered, nothing can be preselected and the panel must return an
		// error string.
		GlobalniData.setObdobi(new TableData());
		Object vysledek = new PredvahaTiskPanel(frame()).getVysledek();
		assertTrue(vysledek instanceof String);
	}

	@Test
	public void vyhodnoceniAkci() throws Exception {
		VyhodnoceniAkciTiskPanel panel = new VyhodnoceniAkciTiskPanel(frame());
		// Defaults: action 9022, this year's start and end, no currency (null) and type DETAILNI.
		ObjectAkce a = akce(panel.getVysledek());
		assertEquals(9022, a.getAkce());
		VyhodnoceniAkci v = (VyhodnoceniAkci) a.getObject();
		assertEquals(letos.getPocatek(), v.getPocatek());
		assertEquals(letos.getKonec(), v.getKonec());
		assertNull(v.getKodCM());
		assertEquals(VyhodnoceniAkci.DETAILNI, v.getTyp());

		// výběr období přepíše data, měsíc lze zadat ručně
		((OKComboOKbaseOne) pole(panel, VyhodnoceniAkciTiskPanel.class, "obdobiCombo")).setSelectedItem(minule.getObdobi());
		// Selecting a period overwrites the start date. The end date and currency are set
		// afterwards, so these later manual values must survive into the result.
		assertEquals(minule.getPocatek(), ((VyhodnoceniAkci) akce(panel.getVysledek()).getObject()).getPocatek());
		((OKTextFieldDatum) pole(panel, VyhodnoceniAkciTiskPanel.class, "konecField")).setText("31.1." + letos.getObdobi());
		((OKComboOKbaseOne) pole(panel, VyhodnoceniAkciTiskPanel.class, "kodCMCombo")).setSelectedItem("EUR");
		((JRadioButton) pole(panel, VyhodnoceniAkciTiskPanel.class, "souctovaButton")).setSelected(true);
		a = akce(panel.getVysledek());
		v = (VyhodnoceniAkci) a.getObject();
		// The sum-type button keeps action 9022 and only changes the type to SOUCTOVA.
		assertEquals(9022, a.getAkce());
		assertEquals(OKFceOKbaseOne.toDate("31.1." + letos.getObdobi()), v.getKonec());
		assertEquals("EUR", v.getKodCM());
		assertEquals(VyhodnoceniAkci.SOUCTOVA, v.getTyp());

		((JRadioButton) pole(panel, VyhodnoceniAkciTiskPanel.class, "nahradniButton")).setSelected(true);
		// The substitute-action button switches both the action code, to 9027, and the type.
		a = akce(panel.getVysledek());
		assertEquals(9027, a.getAkce());
		assertEquals(VyhodnoceniAkci.S_NAHRADNI_AKCI, ((VyhodnoceniAkci) a.getObject()).getTyp());

		((OKTextFieldDatum) pole(panel, VyhodnoceniAkciTiskPanel.class, "pocatekField")).setText("");
		// An empty start date and an unparseable one are both rejected with a string.
		assertTrue(panel.getVysledek() instanceof String);
		((OKTextFieldDatum) pole(panel, VyhodnoceniAkciTiskPanel.class, "pocatekField")).setText("xx");
		assertTrue(panel.getVysledek() instanceof String);
	}
}
