/*
 * Tests the print-template panel and XMLReader's writes to sablony.xml. setUp copies
 * data/sablony.xml into target/testdata/sablony and points GlobalniData.DATA_ADRESAR there, so
 * XMLReader reads and writes the copy. A clone of the first "Účetní rozvrh" template of kind "S"
 * is loaded into a new SablonyPanel. The main test fills order and description, takes the row the
 * panel returns, then inserts, edits and deletes it through XMLReader and checks the file after
 * each step.
 */
package cz.sysazo.okbaseone.panely.sablony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.ReportTableRow;
import cz.sysazo.okbaseone.xml.XMLReader;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;

/**
 * Tiskové šablony: kopie řádku sablony.xml přes panel, oprava a zrušení v souboru.
 */
public class SablonyPanelTest {

	private SablonyPanel panel;

	@Before
	public void setUp() throws Exception {
		// REPLACE_EXISTING restores the copied file before each test, so rows written by an
		// earlier run do not change the counts.
		File adresar = new File("target/testdata/sablony");
		adresar.mkdirs();
		Files.copy(new File("data/sablony.xml").toPath(), new File(adresar, "sablony.xml").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		GlobalniData.DATA_ADRESAR = adresar.getPath();
		ReportTableRow rozvrh = (ReportTableRow) XMLReader.getSablony("Účetní rozvrh", "S").getTableRow(0);
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(1, "Číselník tiskových šablon - Nový", null);
		// The panel gets a clone, so its edits do not reach the row that XMLReader returned.
		panel = new SablonyPanel(frame, (ReportTableRow) rozvrh.clone());
		frame.setPanel(panel);
	}

	/**
	 * The result is cast to OKTextField, so only text-field members can be read this way.
	 */
	private OKTextField pole(String nazev) throws Exception {
		Field f = SablonyPanel.class.getDeclaredField(nazev);
		f.setAccessible(true);
		return (OKTextField) f.get(panel);
	}

	@Test
	public void kopieSeZapiseOpraviAZrusi() throws Exception {
		pole("poradiField").setText("2");
		pole("popisField").setText("Účetní rozvrh - úzký");
		// With order 2 and a new description the panel must return action 502 wrapping the edited
		// row, not an error string; the assertion message shows the string if one comes back.
		Object vysledek = panel.getVysledek();
		assertTrue(vysledek.toString(), vysledek instanceof ObjectAkce);
		assertEquals(502, ((ObjectAkce) vysledek).getAkce());
		ReportTableRow nova = (ReportTableRow) ((ObjectAkce) vysledek).getObject();
		assertTrue(XMLReader.setSablonaNovy(nova) instanceof ReportTableRow);
		TableData sablony = XMLReader.getSablony("Účetní rozvrh", "S");
		// Two rows means the copied file starts with one template for this report and kind. The
		// new one is second and keeps the cloned file name "UcetniRozvrh".
		assertEquals(2, sablony.getRowCount());
		assertEquals("UcetniRozvrh", ((ReportTableRow) sablony.getTableRow(1)).getSoubor());

		nova.setPopis("Rozvrh úzký");
		assertEquals(Boolean.TRUE, XMLReader.setSablonaOprav(nova));
		assertEquals("Rozvrh úzký", ((ReportTableRow) XMLReader.getSablony("Účetní rozvrh", "S").getTableRow(1)).getPopis());

		// Deletion by report name, order 2 and kind must remove exactly one row from the full
		// list, so the total drops from vsech to vsech - 1.
		int vsech = ((TableData) XMLReader.getSablonySeznam()).getRowCount();
		assertEquals(Boolean.TRUE, XMLReader.setSablonaZrus("Účetní rozvrh", new Integer(2), "S"));
		assertEquals(vsech - 1, ((TableData) XMLReader.getSablonySeznam()).getRowCount());
	}

	@Test
	public void odmitneSpatnePoradi() throws Exception {
		pole("poradiField").setText("abc");
		// A non-numeric order is rejected with a fixed message before any other check produces a
		// result.
		assertEquals("Špatný formát pořadí", panel.getVysledek());
	}
}
