/*
 * Tests users and rights against a test database. One test creates a user through UzivatelePanel,
 * saves it, reads it back by login name and checks the stored password encoding, the right tied to
 * 171 and the error code returned for a duplicate name. The other test walks the user list and
 * checks that only the Správce row cannot be cancelled.
 */
package cz.sysazo.okbaseone.panely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.db.dml.transakce.ExceptionTransakce;
import cz.sysazo.lib.gui.child.OKCheckBox;
import cz.sysazo.lib.gui.child.OKPasswordField;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.crypt.CryptJavaHeslo;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameLFrm;
import cz.sysazo.okbaseone.PravaUzivatelu;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.server.ChybaDB;
import cz.sysazo.okbaseone.server.DBKontroler;
import cz.sysazo.okbaseone.server.ErrorCodes;
import cz.sysazo.okbaseone.server.TestovaciDatabaze;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Uživatelé a práva: nový uživatel přes panel a server se přihlásí svým heslem; duplicitní jméno,
 * práva správce a nezrušitelný Správce.
 */
public class UzivatelePanelTest {

	private static DBKontroler server;

	@BeforeClass
	public static void pripoj() throws Exception {
		server = TestovaciDatabaze.pripoj("uzivatele");
	}

	private static Object pole(UzivatelePanel panel, String nazev) throws Exception {
		Field f = UzivatelePanel.class.getDeclaredField(nazev);
		f.setAccessible(true);
		return f.get(panel);
	}

	@Test
	public void novyUcetniSePrihlasiSvymHeslemANemaPravaSpravce() throws Exception {
		TableRowUzivatel data = new TableRowUzivatel();
		// The new user starts with rights 0.
		data.setPrava(new Integer(0));
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(1, "Uzivatelé - Nový", null);
		UzivatelePanel panel = new UzivatelePanel(frame, data);
		frame.setPanel(panel);
		((OKTextField) pole(panel, "nazevField")).setText("Jana");
		((OKTextField) pole(panel, "jmenoField")).setText("Jana Nováková");
		((OKPasswordField) pole(panel, "hesloField")).setText("tajne1");
		((OKPasswordField) pole(panel, "potvrzeniHeslaField")).setText("tajne2");
		assertEquals("Hesla se neshodují", panel.getVysledek());
		((OKPasswordField) pole(panel, "potvrzeniHeslaField")).setText("tajne1");
		((OKCheckBox) pole(panel, "ucetniCheckBox")).setSelected(true);
		Object vysledek = panel.getVysledek();
		assertTrue(vysledek.toString(), vysledek instanceof ObjectAkce);
		assertEquals(172, ((ObjectAkce) vysledek).getAkce());
		assertTrue(server.setUzivatelNovy((TableRowUzivatel) ((ObjectAkce) vysledek).getObject()) instanceof TableRowUzivatel);

		// přihlášení porovná zakódované heslo (AplikaceGUIOKbaseOne.login)
		TableRowUzivatel jana = (TableRowUzivatel) server.overUzivatel("Jana");
		// The stored value must equal CryptJavaHeslo.encrypt called with the typed password as
		// both arguments.
		assertEquals(CryptJavaHeslo.encrypt("tajne1", "tajne1"), jana.getHeslo());
		assertTrue(jana.isUcetni());
		assertFalse(PravaUzivatelu.maPrava(jana, 171));
		assertTrue(PravaUzivatelu.maPrava((TableRowUzivatel) server.overUzivatel("Správce"), 171));

		// stejné jméno podruhé: kód chyby, na který program hlásí "Uživatel se stejným přihlašovacím jménem už existuje"
		Object chyba = server.setUzivatelNovy(jana);
		assertTrue(chyba instanceof ChybaDB);
		assertEquals(ErrorCodes.DUPLICATE_KEYS_IN_UNIQUE_PRIMARY_INDEX,
				((ExceptionTransakce) ((ChybaDB) chyba).getVyjimka()).getSqlException().getErrorCode());
	}

	@Test
	public void spravceNelzeZrusit() throws Exception {
		// The list comes from the server, so it holds whatever users exist when this test runs,
		// including any created by the other test.
		UzivatelePanelSeznam seznam = new UzivatelePanelSeznam(new OKInternalFrameLFrm("Uzivatelé - Seznam", null),
				(TableData) server.getUzivatelSeznam());
		TableData radky = seznam.getTableData();
		for (int i = 0; i < radky.getRowCount(); i++) {
			// For each row, cancelling must be offered exactly when the login name is not Správce.
			seznam.oKTable.setSelectedRow(i);
			boolean spravce = "Správce".equals(((TableRowUzivatel) radky.getTableRow(i)).getNazev());
			assertEquals(!spravce, seznam.povolZrus());
		}
	}
}
