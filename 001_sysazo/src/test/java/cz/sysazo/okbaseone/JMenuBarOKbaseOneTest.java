/*
 * Checks the window list in the third menu of the main menu bar. A frame added twice gets one
 * entry, and the active frame's entry is selected. While a modal frame is open, the other frames'
 * entries and a fixed menu item are disabled, and they are enabled again afterwards. A frame
 * removed twice leaves only one entry fewer.
 */
package cz.sysazo.okbaseone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JMenu;

import org.junit.Test;

/**
 * Hlavní menu: seznam otevřených oken a zákaz přepnutí na jiná okna při modálním okně.
 */
public class JMenuBarOKbaseOneTest {

	@Test
	public void seznamOkenAModalniOkno() {
		JMenuBarOKbaseOne menu = new JMenuBarOKbaseOne();
		JMenu okna = menu.getMenu(2);
		// Window entries are appended after the fixed items, so entries are found at index pevne
		// onward.
		int pevne = okna.getItemCount();
		OKInternalFrameLFrm seznam = new OKInternalFrameLFrm("Faktura - Seznam", null);
		OKInternalFrameDFrm dialog = new OKInternalFrameDFrm(2, "Faktura - Oprava", null);

		menu.pridejOkno(seznam);
		menu.pridejOkno(dialog);
		menu.pridejOkno(seznam);
		// The repeated add of seznam creates no second entry.
		assertEquals(pevne + 2, okna.getItemCount());
		assertEquals("Faktura - Seznam", okna.getItem(pevne).getText());

		menu.nastavAktivniOkno(dialog);
		assertTrue(okna.getItem(pevne + 1).isSelected());

		menu.zakazModalniOkna(dialog);
		assertFalse(okna.getItem(pevne).isEnabled());
		assertTrue(okna.getItem(pevne + 1).isEnabled());
		menu.povolMenu(dialog.getContentPane());
		// povolMenu with the modal frame's content pane disables the fixed item at index 2, and
		// the same call enables it again once the modal state is lifted.
		assertFalse(okna.getItem(2).isEnabled());
		menu.povolModalniOkna(dialog);
		assertTrue(okna.getItem(pevne).isEnabled());
		menu.povolMenu(dialog.getContentPane());
		assertTrue(okna.getItem(2).isEnabled());

		menu.odeberOkno(dialog);
		menu.odeberOkno(dialog);
		// Removing the dialog a second time has no further effect.
		assertEquals(pevne + 1, okna.getItemCount());
	}
}
