/*
 * Drives the main application window end to end against a test database and one shared window that
 * is built in the class setup and shown for all tests. Tests reach private fields by reflection,
 * fire menu-tree items, toolbar buttons and menu items, then poll the desktop's internal frames,
 * the status-bar error label or open option-pane dialogs, because the results can appear later.
 * Before each test the administrator user is restored and all internal frames are closed, so frame
 * counts start from zero. Tests that change static Nastaveni flags set them back before they
 * return.
 */
package cz.sysazo.okbaseone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.TableRowCPokladna;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.panely.MoznostiPanel;
import cz.sysazo.okbaseone.panely.UvodUcetniInfoPanel;
import cz.sysazo.okbaseone.server.TestovaciDatabaze;
import cz.sysazo.okbaseone.xml.XMLReader;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Hlavní okno: strom nabídky, nástrojová lišta podle práv, hlavní menu, oblíbené,
 * uložení nastavení při konci a práva podle kódu akce.
 */
public class OKFrameHlavniOknoTest {

	/**
	 * Static because JUnit makes a new test instance for every method, while the application, the
	 * window and the administrator row are created once in start().
	 */
	private static AplikaceGUIOKbaseOne aplikace;
	private static OKFrameHlavniOkno okno;
	private static TableRowUzivatel spravce;

	@BeforeClass
	public static void start() throws Exception {
		// The administrator row is fetched once here and reused by uvod() to undo tests that
		// switch to a user without rights.
		spravce = (TableRowUzivatel) TestovaciDatabaze.pripoj("hlavniOkno").overUzivatel("Správce");
		String[] soubory = {"nastaveni.xml", "kalendar.xml", "tipy.xml"};
		for (int i = 0; i < soubory.length; i++) {
			// REPLACE_EXISTING lets a rerun overwrite files left in the data directory by an
			// earlier run; without it Files.copy throws when the target already exists.
			Files.copy(new File("data", soubory[i]).toPath(), new File(GlobalniData.DATA_ADRESAR, soubory[i]).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		GlobalniData.setUzivatel(spravce);
		aplikace = new AplikaceGUIOKbaseOne();
		okno = new OKFrameHlavniOkno();
		// Attaching the window to the application object makes aplikace.zobraz... calls in the
		// tests open their frames on this window's desktop.
		aplikace.hlavniOkno = okno;
		okno.setVisible(true);
	}

	@AfterClass
	public static void konec() {
		okno.dispose();
	}

	@Before
	public void uvod() {
		// Tests set a user with rights 0, so the administrator is put back first; zavriVse clears
		// frames left by the previous test so assertions on getAllFrames().length are not skewed.
		GlobalniData.setUzivatel(spravce);
		okno.zavriVse();
	}

	private static Object pole(Object o, String nazev) throws Exception {
		// getDeclaredField searches only the object's own runtime class, so a field declared in a
		// superclass throws NoSuchFieldException here.
		Field f = o.getClass().getDeclaredField(nazev);
		f.setAccessible(true);
		return f.get(o);
	}

	private static PolozkaStromNabidka polozka(StromNabidka strom, String text) {
		// Walks the whole tree breadth-first, root included, and returns the first node whose user
		// object's toString equals the text, or null. Every node's user object must be a
		// PolozkaStromNabidka, otherwise the cast throws.
		Enumeration e = ((DefaultMutableTreeNode) strom.getStrom().getModel().getRoot()).breadthFirstEnumeration();
		while (e.hasMoreElements()) {
			PolozkaStromNabidka p = (PolozkaStromNabidka) ((DefaultMutableTreeNode) e.nextElement()).getUserObject();
			if (text.equals(p.toString())) return p;
		}
		return null;
	}

	private static JInternalFrame cekejNaOkno(String titulek) throws Exception {
		// Polls up to 100 times at 100 ms, about 10 seconds, and returns null on timeout so the
		// caller's assertNotNull fails instead of hanging.
		for (int i = 0; i < 100; i++) {
			JInternalFrame[] f = okno.desktop.getAllFrames();
			for (int j = 0; j < f.length; j++) {
				if (titulek.equals(f[j].getTitle())) return f[j];
			}
			Thread.sleep(100);
		}
		return null;
	}

	/** Najde zobrazenou zprávu (JOptionPane) s daným textem a zavře ji. */
	private static boolean cekejNaZpravu(String text) throws Exception {
		for (int i = 0; i < 100; i++) {
			Window[] w = Window.getWindows();
			for (int j = 0; j < w.length; j++) {
				// Only showing dialogs are checked, and each one must have at least one component
				// in its content pane, because component 0 is read without a check.
				if (w[j].isShowing() && w[j] instanceof JDialog) {
					Component c = ((JDialog) w[j]).getContentPane().getComponent(0);
					if (c instanceof JOptionPane && text.equals(((JOptionPane) c).getMessage())) {
						// Hiding the dialog closes the message, so the caller that showed it can
						// continue and the next test does not find a stale dialog.
						w[j].setVisible(false);
						return true;
					}
				}
			}
			Thread.sleep(100);
		}
		return false;
	}

	private static String chyba() throws Exception {
		// Reads the text of the label held in the status bar's private field chyby, where the
		// window puts its error and hint messages.
		return ((JLabel) pole(pole(okno, "oKStatusBar"), "chyby")).getText();
	}

	@Test
	public void stromOteviraObrazovkuSkupinaRadiDemoHlasiKorenZavira() throws Exception {
		StromNabidka strom = (StromNabidka) pole(okno, "jScrollPaneStrom");
		polozka(strom, "Uživatelé a práva").fireAkce();
		assertNotNull(cekejNaOkno("Uzivatelé - Seznam"));
		polozka(strom, "Tisky").fireAkce();
		// A group node opens no screen and only writes a hint into the status bar, so the test
		// waits up to 5 seconds for that exact text.
		for (int i = 0; i < 50 && !"Vyberte jednu z voleb v této skupině stromového menu.".equals(chyba()); i++) Thread.sleep(100);
		assertEquals("Vyberte jednu z voleb v této skupině stromového menu.", chyba());
		polozka(strom, "Párování").fireAkce();
		assertTrue(cekejNaZpravu("Tato funkce není v demoverzi programu dostupná"));
		((PolozkaStromNabidka) ((DefaultMutableTreeNode) strom.getStrom().getModel().getRoot()).getUserObject()).fireAkce();
		// Firing the root item is expected to close every internal frame. The loop waits up to 5
		// seconds for the desktop to become empty.
		for (int i = 0; i < 50 && okno.desktop.getAllFrames().length > 0; i++) Thread.sleep(100);
		assertEquals(0, okno.desktop.getAllFrames().length);
	}

	@Test
	public void listaPodlePravJednaNaAktivniObrazovceF5ANapoveda() throws Exception {
		JToolBarOKbaseOne lista = (JToolBarOKbaseOne) pole(okno, "jToolBarOKbaseOne");
		// Opening the user list gives the window a displayed panel, which povolToolBar needs to
		// decide which buttons to enable.
		aplikace.zobrazUzivateleSeznam();
		Component panel = okno.getZobrazenyPanel();
		TableRowUzivatel bezPrav = new TableRowUzivatel();
		bezPrav.setPrava(new Integer(0));
		GlobalniData.setUzivatel(bezPrav);
		// With rights 0, indices 2 to 5 of the toolbar (Nový, Kopie, Oprav, Zruš in the listed
		// order) must be disabled; the administrator must get Nový enabled again.
		lista.povolToolBar(panel);
		// pořadí: Hledej, Podrobně, Nový, Kopie, Oprav, Zruš, Tisk
		for (int i = 2; i <= 5; i++) assertFalse(String.valueOf(i), lista.getComponent(i).isEnabled());
		GlobalniData.setUzivatel(spravce);
		lista.povolToolBar(panel);
		assertTrue(lista.getComponent(2).isEnabled());
		((AbstractButton) lista.getComponent(2)).doClick();
		assertNotNull(cekejNaOkno("Uzivatelé - Nový"));

		// F5: strom -> obrazovka -> lišta -> strom
		Field focus = OKFrameHlavniOkno.class.getDeclaredField("focusKomponenta");
		// The private focus field is set to the tree directly, so the F5 cycle starts from a known
		// component.
		focus.setAccessible(true);
		Component strom = ((StromNabidka) pole(okno, "jScrollPaneStrom")).getStrom();
		focus.set(okno, strom);
		// Each call moves focus one step, tree to displayed panel to the toolbar's focus button
		// and back to the tree, so three calls end where they began.
		okno.prepniFocus();
		assertSame(okno.getZobrazenyPanel(), focus.get(okno));
		okno.prepniFocus();
		assertSame(lista.getFocusTlacitko(), focus.get(okno));
		okno.prepniFocus();
		assertSame(strom, focus.get(okno));

		okno.ActionHelp();
		assertEquals(Verze.E_NENI_DOSTUPNE(), chyba());
	}

	@Test
	public void menuZobrazeniOknaAMoznostiViceOken() throws Exception {
		// Menus and items are reached by index, so reordering the menu bar or its items breaks
		// these steps.
		JMenuBar menu = okno.getJMenuBar();
		Component strom = (Component) pole(okno, "jScrollPaneStrom");
		// This item toggles the menu tree: the first click removes it from its parent and clears
		// Nastaveni.isStrom, the second click puts it back.
		menu.getMenu(1).getItem(1).doClick();
		for (int i = 0; i < 50 && strom.getParent() != null; i++) Thread.sleep(100);
		assertNull(strom.getParent());
		assertFalse(Nastaveni.isStrom);
		menu.getMenu(1).getItem(1).doClick();
		for (int i = 0; i < 50 && strom.getParent() == null; i++) Thread.sleep(100);
		assertNotNull(strom.getParent());

		aplikace.zobrazUzivateleSeznam();
		aplikace.zobrazPartnerSeznam();
		// With two frames open, item 1 of the window menu iconifies both and item 2 closes both.
		menu.getMenu(2).getItem(1).doClick();
		assertTrue(okno.desktop.getAllFrames()[0].isIcon() && okno.desktop.getAllFrames()[1].isIcon());
		menu.getMenu(2).getItem(2).doClick();
		assertEquals(0, okno.desktop.getAllFrames().length);

		menu.getMenu(0).getItem(0).doClick();
		OKInternalFrameDFrm moznosti = (OKInternalFrameDFrm) okno.getIFrameDleObsahu(MoznostiPanel.class);
		((AbstractButton) pole(moznosti.getZobrazenyPanel(), "viceOkenCheck")).doClick();
		// ActionOK applies the options. The loop waits for isViceOken to turn false; after that,
		// opening a second list replaces the first, so one frame remains.
		moznosti.ActionOK();
		for (int i = 0; i < 50 && Nastaveni.isViceOken; i++) Thread.sleep(100);
		assertFalse(Nastaveni.isViceOken);
		aplikace.zobrazUzivateleSeznam();
		aplikace.zobrazPartnerSeznam();
		assertEquals(1, okno.desktop.getAllFrames().length);
		assertFalse(menu.getMenu(2).getItem(0).isEnabled());
		// Both the static flag and the window's state are restored, because later tests open
		// several frames at once.
		Nastaveni.isViceOken = true;
		okno.povolitViceOken(true);
	}

	@Test
	public void oblibeneOteviraFakturuAHlidaBankovniUcet() throws Exception {
		Object oblibene = pole(okno, "oblibenePanel");
		((AbstractButton) pole(oblibene, "prvniButton")).doClick();
		assertNotNull(cekejNaOkno("Faktura přijatá - Nový"));
		((AbstractButton) pole(oblibene, "druhyButton")).doClick();
		// getMessage is compared with equals, so the text must match exactly, including the
		// trailing comma and space.
		assertTrue(cekejNaZpravu("Nemáte zadán žádný bankovní účet. Zadejte jej v Nastavení - Bankovní účty, "));
	}

	@Test
	public void konecUlozNastaveniDalsiStartJeUkaze() throws Exception {
		// Values are saved, changed to their opposites and loaded again; the new window is built
		// afterwards, so it must show the loaded values, not the changed ones.
		Nastaveni.isStrom = false;
		Nastaveni.isOblibene = true;
		Nastaveni.isNapoveda = false;
		XMLReader.ulozNastaveni(); // jako konec()
		Nastaveni.isStrom = true;
		Nastaveni.isOblibene = false;
		Nastaveni.isNapoveda = true;
		XMLReader.nactiNastaveni(); // jako start()
		OKFrameHlavniOkno dalsi = new OKFrameHlavniOkno();
		assertNull(((Component) pole(dalsi, "jScrollPaneStrom")).getParent());
		assertNotNull(((Component) pole(dalsi, "oblibenePanel")).getParent());
		assertFalse(((Component) pole(pole(dalsi, "oKStatusBar"), "napoveda")).isVisible());
		dalsi.dispose();

		// bez ukládání se zapíše jen vypnutí ukládání, ostatní zůstává
		Nastaveni.isUkladat = false;
		// With isUkladat false, only that flag is written, so this isStrom true is not stored and
		// loading returns the false saved earlier.
		Nastaveni.isStrom = true;
		XMLReader.ulozNastaveni();
		XMLReader.nactiNastaveni();
		assertFalse(Nastaveni.isUkladat);
		assertFalse(Nastaveni.isStrom);
		// Puts back the flag values that the first part set before saving.
		Nastaveni.isUkladat = true;
		Nastaveni.isStrom = true;
		Nastaveni.isOblibene = false;
		Nastaveni.isNapoveda = true;
	}

	@Test
	public void pravaPodleKoduAkce() {
		// Three users with rights values 0, 1 and 4. Each code in partner is allowed for value 1
		// and refused for value 4, codes 171 to 176 the other way round, and each code in volne is
		// allowed even for rights 0.
		TableRowUzivatel nikdo = new TableRowUzivatel();
		nikdo.setPrava(new Integer(0));
		TableRowUzivatel ucetni = new TableRowUzivatel();
		ucetni.setPrava(new Integer(1));
		TableRowUzivatel jenSpravce = new TableRowUzivatel();
		jenSpravce.setPrava(new Integer(4));
		int[] partner = {11, 12, 13, 14, 18, 19, 20, 21};
		for (int i = 0; i < partner.length; i++) {
			assertTrue(PravaUzivatelu.maPrava(ucetni, partner[i]));
			assertFalse(PravaUzivatelu.maPrava(jenSpravce, partner[i]));
		}
		for (int k = 171; k <= 176; k++) {
			assertTrue(PravaUzivatelu.maPrava(jenSpravce, k));
			assertFalse(PravaUzivatelu.maPrava(ucetni, k));
		}
		int[] volne = {10, 15, 16, 17, 22, 170, 177, 905, 1001};
		for (int i = 0; i < volne.length; i++) assertTrue(PravaUzivatelu.maPrava(nikdo, volne[i]));
	}

	/** Úvodní panel: pokladna přidaná, když je panel zobrazený, se v něm rozvrhne a ukáže. */
	@Test
	public void uvodniPanelUkazeNovouPokladnu() throws Exception {
		TableData pokladny = new TableData();
		pokladny.addTableRow(new TableRowCPokladna("P1", "Hlavní pokladna", "211", "000", "PP", "PV"));
		GlobalniData.setCPokladna(pokladny);
		final UvodUcetniInfoPanel panel = okno.getUvodPanel().getUcetniInfoPanel();
		// The panel is updated on the event dispatch thread. The second, empty invokeAndWait runs
		// only after events queued before it, such as a deferred layout, so the label's size is
		// final when it is read.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				panel.updateCPokladna(1, null);
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		JLabel nazev = null;
		// Only the direct children of pokladnyPanel are searched. If the label is missing, nazev
		// stays null and the test ends with a NullPointerException.
		Component[] radky = ((Container) pole(panel, "pokladnyPanel")).getComponents();
		for (int i = 0; i < radky.length; i++) {
			if (radky[i] instanceof JLabel && "Hlavní pokladna".equals(((JLabel) radky[i]).getText())) nazev = (JLabel) radky[i];
		}
		// A positive width shows that the new row was laid out, not only added.
		assertTrue(nazev.getWidth() > 0);
	}
}
