/*
 * Tests PartnerPanel against a test database. The class setup adds one item to each of two user
 * code lists through the CKodHlaPanelTest helper and loads both lists into GlobalniData. A single
 * test then takes a partner through creation, editing, copying, query-by-example search, selection
 * into a document field and cancellation. The panel helper prepares the Partner for the state it
 * is opened in, radek fills table rows through the table model, and uloz sends the panel's result
 * to whichever server method the action code selects.
 */
package cz.sysazo.okbaseone.panely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowKontakt;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupPartner;
import cz.sysazo.okbaseone.server.DBKontroler;
import cz.sysazo.okbaseone.server.TestovaciDatabaze;

import java.lang.reflect.Field;

import javax.swing.table.AbstractTableModel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Partner: nový s adresou, kontaktem a účtem, oprava, kopie, hledání, výběr do dokladu a zrušení
 * přes PartnerPanel a server, jak je spojuje program.
 */
public class PartnerPanelTest {

	private static DBKontroler server;

	@BeforeClass
	public static void pripoj() throws Exception {
		server = TestovaciDatabaze.pripoj("partner");
		// uživatelské číselníky typ partnera a právní forma zadá uživatel v opravě číselníku
		CKodHlaPanelTest.server = server;
		CKodHlaPanelTest.pridejPolozku(2, "DOD", "Dodavatel");
		CKodHlaPanelTest.pridejPolozku(3, "SRO", "Společnost s ručením omezeným");
		// The lists are loaded only after the items have been added, so panels built later can
		// offer DOD and SRO.
		GlobalniData.setCiselnik(2, (CiselnikOKbaseOne) server.getCiselnikData(new Integer(2)));
		GlobalniData.setCiselnik(3, (CiselnikOKbaseOne) server.getCiselnikData(new Integer(3)));
	}

	/** Panel jako ho otevře zobrazPartner(stav, ...): nový dostane první typ a formu, kopie je bez IČ a položek. */
	private static PartnerPanel panel(int stav, Partner data) {
		// Defaults for a new partner: form SRO, type DOD, active and VAT payer A, and payment days
		// taken from the unit's parameters.
		if (stav == 1) {
			data.getKmenoveUdaje().setForma("SRO");
			data.getKmenoveUdaje().setTyp("DOD");
			data.getKmenoveUdaje().setAktivita("A");
			data.getKmenoveUdaje().setPlatceDph("A");
			data.getKmenoveUdaje().setSplPohl(GlobalniData.getParamUJ().getSplatnost());
		}
		// The passed Partner is changed in place: its id, IC and lists are cleared, and it is then
		// opened as state 1, so saving creates a new partner.
		if (stav == 6) {
			data.getKmenoveUdaje().setPartnerId(null);
			data.getKmenoveUdaje().setIc(null);
			data.setAdresy(null);
			data.setKontakty(null);
			data.setBUcty(null);
			stav = 1;
		}
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Partner", null);
		PartnerPanel panel = new PartnerPanel(frame, data);
		frame.setPanel(panel);
		return panel;
	}

	private static Object pole(PartnerPanel panel, String nazev) throws Exception {
		Field f = PartnerPanel.class.getDeclaredField(nazev);
		f.setAccessible(true);
		return f.get(panel);
	}

	/** Přidá řádek do seznamu (tlačítko Nový řádek) a vyplní buňky sloupců 1.. */
	private static void radek(PartnerPanel panel, String seznam, String[] hodnoty) throws Exception {
		// The field is looked up by name and cast to OKPanelSeznam.
		OKPanelSeznam s = (OKPanelSeznam) pole(panel, seznam);
		s.pridejRadek();
		AbstractTableModel m = s.oKTable.getOKTableModel();
		for (int i = 0; i < hodnoty.length; i++) {
			// Values go into columns 1 to n and column 0 is left alone; a null skips its column,
			// so {null, null, a, b} fills only columns 3 and 4.
			if (hodnoty[i] != null) m.setValueAt(hodnoty[i], m.getRowCount() - 1, i + 1);
		}
	}

	private static Object uloz(PartnerPanel panel) {
		ObjectAkce akce = (ObjectAkce) panel.getVysledek();
		Partner p = (Partner) akce.getObject();
		// Action 12 saves a new partner, which returns the Partner with its id; any other action
		// goes to setPartnerOprav, and the test expects Boolean.TRUE from it.
		return akce.getAkce() == 12 ? server.setPartnerNovy(p) : server.setPartnerOprav(p);
	}

	@Test
	public void partnerOdZalozeniPoZruseni() throws Exception {
		PartnerPanel novy = panel(1, new Partner());
		// A new panel with no name gives the prompt String, not an ObjectAkce.
		assertEquals("Prosím zadejte název partnera", novy.getVysledek());
		((OKTextField) pole(novy, "oKTextFieldNazev")).setText("Zelená louka s.r.o.");
		((OKTextField) pole(novy, "oKTextFieldIc")).setText("12345678");
		radek(novy, "panelAdresy", new String[] {"Lipová 12", "602 00 Brno"});
		radek(novy, "panelKontakty", new String[] {null, null, "Jana", "Nováková"});
		radek(novy, "panelBUcty", new String[] {null, "1234567890", "0100"});
		Long id = ((Partner) uloz(novy)).getKmenoveUdaje().getPartnerId();

		// oprava: druhá adresa dostane id MAX+1
		PartnerPanel oprava = panel(2, (Partner) server.getPartnerData(id));
		// The new address row is added after the one stored earlier, so the partner ends up with
		// two addresses.
		radek(oprava, "panelAdresy", new String[] {"Nádražní 5"});
		assertEquals(Boolean.TRUE, uloz(oprava));
		Partner ulozeny = (Partner) server.getPartnerData(id);
		assertEquals(2, ulozeny.getAdresy().getRowCount());
		assertEquals(new Integer(2), ((TableRowAdresa) ulozeny.getAdresy().getTableRow(1)).getAdresaId());
		assertEquals("Nováková", ((TableRowKontakt) ulozeny.getKontakty().getTableRow(0)).getPrijmeni());
		assertEquals(1, ulozeny.getBUcty().getRowCount());

		// kopie: nový partner z další hodnoty SEQ_Y_PARTNER, bez IČ a položek
		PartnerPanel kopie = panel(6, ulozeny);
		((OKTextField) pole(kopie, "oKTextFieldNazev")).setText("Modrá hora o.s.");
		Partner kopirovany = (Partner) uloz(kopie);
		// The copy must get a larger id than the original and must have no IC and no addresses.
		assertTrue(kopirovany.getKmenoveUdaje().getPartnerId().longValue() > id.longValue());
		assertNull(kopirovany.getKmenoveUdaje().getIc());
		assertEquals(0, ((Partner) server.getPartnerData(kopirovany.getKmenoveUdaje().getPartnerId())).getAdresy().getRowCount());

		// hledání podle města adresy najde jen prvního
		PartnerPanel hledani = panel(4, new Partner());
		((OKPanelSeznam) pole(hledani, "panelAdresy")).oKTable.getOKTableModel().setValueAt("602", 0, 2);
		ObjectAkce akce = (ObjectAkce) hledani.getVysledek();
		// A search returns action 17, and the test expects its object to be passed to
		// getPartnerSeznamQBE.
		assertEquals(17, akce.getAkce());
		TableData nalezeni = (TableData) server.getPartnerSeznamQBE((Partner) akce.getObject());
		assertEquals(1, nalezeni.getRowCount());

		// výběr partnera do dokladu (OKTextFieldPopupPartner) jako partnerVyberNacti
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(7, "Partner - Výběr", null);
		PartnerPanelSeznamVyber vyber = new PartnerPanelSeznamVyber(frame, (TableData) server.getPartnerSeznam());
		frame.setPanel(vyber);
		// The assertion below expects row 1 of the list to be the partner created first.
		vyber.oKTable.setSelectedRow(1);
		TableRowPartner vybrany = (TableRowPartner) ((ObjectAkce) vyber.getVysledek()).getObject();
		OKTextFieldPopupPartner pole = new OKTextFieldPopupPartner();
		// nastavVyber receives the full partner data read from the server, and the field must then
		// show the partner's name.
		pole.nastavVyber(server.getPartnerData(vybrany.getPartnerId()));
		assertEquals("Zelená louka s.r.o.", pole.getText());

		// zrušení smaže partnera i jeho adresy, kontakty a účty
		server.setPartnerZrus(id.longValue());
		assertEquals(1, ((TableData) server.getPartnerSeznam()).getRowCount());
		assertEquals(0, server.getMaxAdresaId(id.longValue()));
	}
}
