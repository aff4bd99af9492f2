/*
 * Tests document-list columns and how list updates are applied, without a database. The Seznam
 * subclass adds seven columns from the DokladPanelSeznam factories at indices 0 to 6 and reads
 * cell values straight from the table model. doklad() builds a row for period "2024" whose
 * foreign-currency amounts are the amounts divided by 25. The tests cover the column values, the
 * three update codes and when delete is enabled.
 */
package cz.sysazo.okbaseone.panely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowDokladView;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * Seznam dokladů: hodnoty sloupců dokladu a promítnutí nového, opraveného a zrušeného dokladu.
 */
public class DokladPanelSeznamTest {

	/**
	 * Each factory gets the column index it is added at, so hodnota(row, n) reads the column built
	 * by the n-th call.
	 */
	static class Seznam extends DokladPanelSeznam {
		Seznam() {
			pridejSloupec(getSTyp(0));
			pridejSloupec(getSCisloUplne(1));
			pridejSloupec(getSCislo(2));
			pridejSloupec(getSKUhrade(3));
			pridejSloupec(getSKUhradeCM(4));
			pridejSloupec(getSPartner(5));
			pridejSloupec(getSUzamceni(6));
		}

		/**
		 * Reads the model value, not the rendered text, so numbers and labels are compared as
		 * objects.
		 */
		Object hodnota(int radek, int sloupec) {
			return oKTable.getOKTableModel().getValueAt(radek, sloupec);
		}
	}

	private static TableRowDoklad doklad(long id, String typ, int cislo, double castka, double zapl) {
		TableRowDoklad d = new TableRowDoklad();
		d.setDokladId(new Long(id));
		d.setTyp(typ);
		d.setRada(typ);
		d.setCislo(new Integer(cislo));
		d.setObdobi("2024");
		d.setCastka(new Double(castka));
		d.setZapl(new Double(zapl));
		// For 1000 and 400 this gives 40 and 16, so the foreign-currency amount due is 24.
		d.setCastkaCM(new Double(castka / 25));
		d.setZaplCM(new Double(zapl / 25));
		d.setPartnerId(new Long(5));
		d.setUzamceno("N");
		return d;
	}

	@Test
	public void hodnotySloupcuDokladu() {
		Seznam seznam = new Seznam();
		TableData data = new TableData();
		TableRowDoklad vydany = doklad(1, "FV", 7, 1000, 400);
		data.addTableRow(vydany);
		TableRowDokladView prijaty = new TableRowDokladView(doklad(2, "FP", 12, 1000, 400));
		prijaty.setNazev("Alfa s.r.o.");
		data.addTableRow(prijaty);
		seznam.setData(data);

		assertSame(vydany.getIkona(), ((JLabel)seznam.hodnota(0, 0)).getIcon());
		// Series, five-digit number, slash and period: FV + 00007 + /2024.
		assertEquals("FV00007/2024", seznam.hodnota(0, 1));
		assertEquals("00007", seznam.hodnota(0, 2));
		// u vydaného dokladu je částka k úhradě záporná
		assertEquals(new Double(-600), seznam.hodnota(0, 3));
		// 40 - 16 = 24 in foreign currency, negative for the issued document.
		assertEquals(new Double(-24), seznam.hodnota(0, 4));
		// The received FP document shows the same 600 with a positive sign.
		assertEquals(new Double(600), seznam.hodnota(1, 3));
		assertEquals(new Double(24), seznam.hodnota(1, 4));
		// partner: název u TableRowDokladView, jinak identifikace
		assertEquals(new Long(5), seznam.hodnota(0, 5));
		assertEquals("Alfa s.r.o.", seznam.hodnota(1, 5));
		assertEquals("N", seznam.hodnota(0, 6));
	}

	@Test
	public void zmenyDokladuVSeznamu() {
		Seznam seznam = new Seznam();
		TableData data = new TableData();
		data.addTableRow(new TableRowDokladView(doklad(1, "FV", 1, 100, 0)));
		data.addTableRow(new TableRowDokladView(doklad(2, "FV", 2, 200, 0)));
		seznam.setData(data);
		seznam.oKTable.setSelectedRow(0);

		TableRowDoklad novy = doklad(3, "FV", 3, 300, 0);
		novy.setPartnerId(null);
		// Code 900 appends the document at index 2, wrapped as a TableRowDokladView.
		seznam.updateDokladDenikView(900, novy);
		assertEquals(3, seznam.getTableData().getRowCount());
		assertTrue(seznam.getTableData().getTableRow(2) instanceof TableRowDokladView);
		assertEquals(new Long(3), ((TableRowDoklad)seznam.getTableData().getTableRow(2)).getDokladId());

		TableRowDoklad opraveny = doklad(2, "FV", 2, 250, 0);
		opraveny.setPartnerId(null);
		// Code 901 replaces the row with id 2 in place, marks it as edited and selects it (index
		// 1).
		seznam.updateDokladDenikView(901, opraveny);
		TableRowDoklad radek = (TableRowDoklad)seznam.getTableData().getTableRow(1);
		assertEquals(new Double(250), radek.getCastka());
		assertTrue(radek.isOpraveno());
		assertEquals(1, seznam.getVybranyRadekIndex());

		// oprava dokladu, který v seznamu není, seznam nemění
		TableRowDoklad cizi = doklad(9, "FV", 9, 900, 0);
		cizi.setPartnerId(null);
		seznam.updateDokladDenikView(901, cizi);
		// Id 9 is not in the list, so the row count stays 3.
		assertEquals(3, seznam.getTableData().getRowCount());

		// zrušený doklad zmizí ze seznamu
		TableRowDoklad zruseny = doklad(1, "FV", 1, 100, 0);
		zruseny.setPartnerId(null);
		// Code 902 removes the row with id 1, leaving two rows.
		seznam.updateDokladDenikView(902, zruseny);
		assertEquals(2, seznam.getTableData().getRowCount());
		for (int i = 0; i < seznam.getTableData().getRowCount(); i++) {
			assertFalse(((TableRowDoklad)seznam.getTableData().getTableRow(i)).getDokladId().longValue() == 1);
		}
	}

	@Test
	public void zruseniJenSVybranymDokladem() {
		Seznam seznam = new Seznam();
		TableData data = new TableData();
		data.addTableRow(doklad(1, "FV", 1, 100, 0));
		seznam.setData(data);
		// With no row selected, both delete actions are disabled; selecting row 0 enables them.
		assertFalse(seznam.povolZrus());
		assertFalse(seznam.povolZrusVynulovanim());
		seznam.oKTable.setSelectedRow(0);
		assertTrue(seznam.povolZrus());
		assertTrue(seznam.povolZrusVynulovanim());
	}
}
