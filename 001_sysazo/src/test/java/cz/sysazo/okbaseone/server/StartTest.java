/*
 * Opens the "start" in-memory database through TestovaciDatabaze, then checks that startup loaded
 * global data and that overUzivatel returns the known user with the password value
 * CryptJavaHeslo.encrypt produces.
 */
package cz.sysazo.okbaseone.server;

import cz.sysazo.lib.obecne.crypt.CryptJavaHeslo;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.data.TableRowUzivatel;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Start programu nad dodavanym skriptem a pravidlo prihlaseni. */
public class StartTest {
	private static DBKontroler server;

	@BeforeClass
	public static void pripoj() throws Exception {
		server = TestovaciDatabaze.pripoj("start");
	}

	@Test
	public void startNactePocatecniData() {
		assertNotNull(GlobalniData.getParamUJ());
		assertTrue(GlobalniData.getCiselnik(21).getPolozky().getRowCount() > 0);
	}

	@Test
	public void prihlaseniSpravceSpravnymASpatnymHeslem() throws Exception {
		TableRowUzivatel spravce = (TableRowUzivatel) server.overUzivatel("Správce");
		assertEquals(CryptJavaHeslo.encrypt("okbase", "okbase"), spravce.getHeslo());
		assertFalse(CryptJavaHeslo.encrypt("spatne", "spatne").equals(spravce.getHeslo()));
		// An unknown name yields null rather than an exception.
		assertNull(server.overUzivatel("Neznámý"));
	}
}
