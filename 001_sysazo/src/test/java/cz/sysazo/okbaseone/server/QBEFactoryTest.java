/*
 * Checks the SQL fragments QBEFactory.vytvorVysledek builds from typed criteria and the full query
 * hledejPartner builds from a Partner filled as a search form.
 */
package cz.sysazo.okbaseone.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowKontakt;

import org.junit.Test;

/**
 * Podmínky hledání (QBE): zápis kritérií uživatele do SQL a hledání partnera přes kmen a adresy.
 */
public class QBEFactoryTest {

	@Test
	public void kriteriaTextuACisla() {
		// Quoted input is text: with no operator it becomes LIKE with % appended, '?' and '*' map
		// to '_' and '%', and an inner quote is doubled.
		assertEquals(" LIKE 'Zel%'", QBEFactory.vytvorVysledek("'Zel'"));
		assertEquals(" LIKE 'Z_l%'", QBEFactory.vytvorVysledek("'Z?l*'"));
		assertEquals(" = 'DOD'", QBEFactory.vytvorVysledek("'=DOD'"));
		assertEquals(" IS NULL", QBEFactory.vytvorVysledek("'='"));
		assertEquals(" IS NOT NULL", QBEFactory.vytvorVysledek("'<>'"));
		assertEquals(" NOT LIKE 'Ze%'", QBEFactory.vytvorVysledek("'<>Ze*'"));
		assertEquals(" IN ( 'A', 'N')", QBEFactory.vytvorVysledek("'A|N'"));
		assertEquals(" BETWEEN  'A' AND 'M'", QBEFactory.vytvorVysledek("'A:M'"));
		assertEquals(" LIKE 'O''Neil%'", QBEFactory.vytvorVysledek("'O'Neil'"));
		// Unquoted input is numeric: a non-number inside a list is dropped, but in a range such as
		// "x:3" the whole criterion yields null.
		assertEquals(" IN ( 1, 3)", QBEFactory.vytvorVysledek("1|x|3"));
		assertNull(QBEFactory.vytvorVysledek("x:3"));
	}

	@Test
	public void hledaniPartneraPodleNazvuAMestaAdresy() {
		Partner p = new Partner();
		p.getKmenoveUdaje().setNazev("Zel");
		TableRowAdresa adresa = new TableRowAdresa();
		adresa.setR2Mesto("Brno");
		p.getAdresy().addTableRow(adresa);
		// The empty contact and bank-account rows add no clause to the query.
		p.getKontakty().addTableRow(new TableRowKontakt());
		p.getBUcty().addTableRow(new TableRowBUcet());
		assertEquals("SELECT * FROM Y_PARTNER WHERE Y_PARTNER.nazev LIKE 'Zel%'"
				+ " AND EXISTS ( SELECT * FROM Y_ADRESA WHERE r2mesto LIKE 'Brno%'"
				+ " AND y_partner.partnerid = y_adresa.partnerid) ORDER BY nazev", QBEFactory.hledejPartner(p));
		// název "A:" (rozsah bez konce) podmínku nedá: hledání jen podle města začne WHERE, ne AND
		p.getKmenoveUdaje().setNazev("A:");
		assertEquals("SELECT * FROM Y_PARTNER  WHERE EXISTS ( SELECT * FROM Y_ADRESA WHERE r2mesto LIKE 'Brno%'"
				+ " AND y_partner.partnerid = y_adresa.partnerid) ORDER BY nazev", QBEFactory.hledejPartner(p));
	}
}
