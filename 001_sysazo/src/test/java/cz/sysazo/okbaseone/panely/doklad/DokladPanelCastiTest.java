/*
 * Checks the parts of the document form without a database. Each test builds a header,
 * payment-terms, sum or partner sub-panel, swaps or removes components, and uses obsahuje to see
 * which components remain direct children. Two tests fill the partner part from a Partner built in
 * memory, and the last two build a whole DokladPanel for a document type to check which currency
 * fields it shows.
 */
package cz.sysazo.okbaseone.panely.doklad;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.panely.DokladPanel;

import java.awt.Component;
import java.awt.Container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Části formuláře dokladu: výměna komb, odebírání polí a doplnění údajů partnera. */
public class DokladPanelCastiTest {

  /**
   * Compares by identity and looks only at direct children, so a component inside a nested
   * container counts as missing.
   */
  private static boolean obsahuje(Container c, Component k) {
    for (int i = 0; i < c.getComponentCount(); i++) {
      if (c.getComponent(i) == k) return true;
    }
    return false;
  }

  @Test
  public void hlavickaVraciKombaUplnehoCislaIPoVymene() {
    DokladPanelHlavicka hlavicka = new DokladPanelHlavicka();
    OKComboOKbaseOne rada = new OKComboOKbaseOne();
    OKComboOKbaseOne obdobi = new OKComboOKbaseOne();
    // The header must return the same combos and number field that its full-number field holds.
    hlavicka.getUplneCisloField().setRadaCombo(rada);
    hlavicka.getUplneCisloField().setObdobiCombo(obdobi);
    assertSame(rada, hlavicka.getRadaCombo());
    assertSame(obdobi, hlavicka.getObdobiCombo());
    assertSame(hlavicka.getUplneCisloField().getCisloField(), hlavicka.getCisloField());

    // Replacing the type combo must put the new one in the header and take the old one out.
    OKComboOKbaseOne stary = hlavicka.getTypCombo();
    OKComboOKbaseOne typ = new OKComboOKbaseOne();
    hlavicka.setTypCombo(typ);
    assertSame(typ, hlavicka.getTypCombo());
    assertTrue(obsahuje(hlavicka, typ));
    assertFalse(obsahuje(hlavicka, stary));

    // Removing the issue and taxable-supply dates takes out their fields and the label, while the
    // due-date field stays.
    hlavicka.removeDatumVystaveni();
    hlavicka.removeDatumUskutecneni();
    assertFalse(obsahuje(hlavicka, hlavicka.getDatumVystaveniField()));
    assertFalse(obsahuje(hlavicka, hlavicka.getDatumUskutecneniField()));
    assertFalse(obsahuje(hlavicka, hlavicka.getDatumUskutecneniLabel()));
    assertTrue(obsahuje(hlavicka, hlavicka.getDatumSplatnostiField()));
  }

  @Test
  public void platebniPodminkyVymeniKomboBudeHrazeno() {
    DokladPanelPlatebniPodminky podminky = new DokladPanelPlatebniPodminky();
    // The paid-by combo starts with the item whose code is A.
    assertEquals("A", ((TableRowCKodPol)podminky.getBudeHrazenoCombo().getSelectedItemOKbaseOne()).getUzivKod());
    OKComboOKbaseOne nove = OKComboOKbaseOne.getComboAnoNe(true);
    OKComboOKbaseOne stare = podminky.getBudeHrazenoCombo();
    podminky.setBudeHrazenoCombo(nove);
    assertSame(nove, podminky.getBudeHrazenoCombo());
    assertTrue(obsahuje(podminky, nove));
    assertFalse(obsahuje(podminky, stare));
    // prazdna polozka KS a formy platby = bez hodnoty
    assertNull(((TableRowCKodPol)podminky.getKsCombo().getSelectedItemOKbaseOne()).getUzivKod());
    assertNull(((TableRowCKodPol)podminky.getFormaPlatbyCombo().getSelectedItemOKbaseOne()).getUzivKod());
  }

  @Test
  public void soucetOdebereAVratiPoleCM() {
    DokladPanelSoucet soucet = new DokladPanelSoucet();
    // Both amount fields are removed first; addCM must then add the currency-code combo and the
    // rate field.
    soucet.removeCastka();
    soucet.removeCastkaCM();
    assertFalse(obsahuje(soucet, soucet.getCastkaField()));
    assertFalse(obsahuje(soucet, soucet.getCastkaCMField()));
    soucet.addCM();
    assertTrue(obsahuje(soucet, soucet.getKodCMCombo()));
    assertTrue(obsahuje(soucet, soucet.getKurzField()));
  }

  /**
   * One address and one bank account, each with ids 1, so they are also the first ones the partner
   * returns.
   */
  private Partner getPartner() {
    TableRowPartner ku = new TableRowPartner();
    ku.setNazev("Spolek");
    ku.setIc("12345678");
    ku.setDic("CZ12345678");
    Partner p = new Partner(ku);
    TableData adresy = new TableData();
    adresy.addTableRow(new TableRowAdresa(new Long(1), new Integer(1), new Integer(1), "Ulice 1", "Praha", null, null, null));
    p.setAdresy(adresy);
    TableData ucty = new TableData();
    ucty.addTableRow(new TableRowBUcet(new Long(1), new Integer(1), new Integer(1), "123456/0100"));
    p.setBUcty(ucty);
    return p;
  }

  @Test
  public void partnerDoplniICDICAdresuAUcet() {
    DokladPanel doklad = new DokladPanel();
    // With type FP, choosing a partner fills the name, IC, DIC, first address and first bank
    // account, and the account field shows that account's toTextField text.
    doklad.getData().getDoklad().setTyp("FP");
    DokladPanelPartner panel = new DokladPanelPartner(doklad);
    Partner p = getPartner();
    panel.getPartnerField().nastavVyber(p);
    assertEquals("Spolek", panel.getPartnerField().getText());
    assertEquals("12345678", panel.getIcField().getText());
    assertEquals("CZ12345678", panel.getDicField().getText());
    assertSame(p.getPrvniAdresa(), panel.getAdresaArea().getOdkaz());
    assertSame(p.getPrvniBUcet(), panel.getUcetField().getOdkaz());
    assertEquals(p.getPrvniBUcet().toTextField(), panel.getUcetField().getText());
  }

  @Test
  public void uVydanehoDokladuSeUcetPartneraNedoplni() {
    DokladPanel doklad = new DokladPanel();
    // With type FV, choosing a partner still fills IC, but the account field stays empty with no
    // linked account.
    doklad.getData().getDoklad().setTyp("FV");
    DokladPanelPartner panel = new DokladPanelPartner(doklad);
    panel.getPartnerField().nastavVyber(getPartner());
    assertEquals("12345678", panel.getIcField().getText());
    assertNull(panel.getUcetField().getOdkaz());
    assertEquals("", panel.getUcetField().getText());
    // After these removals the IC field and the account label are gone, while the partner field
    // stays.
    panel.removeIC();
    panel.removeDIC();
    panel.removeAdresa();
    panel.removeUcet();
    assertFalse(obsahuje(panel, panel.getIcField()));
    assertFalse(obsahuje(panel, panel.getUcetLabel()));
    assertTrue(obsahuje(panel, panel.getPartnerField()));
  }

  private DokladPanel getDokladPanel(String typ) {
    DokladDenik data = new DokladDenik();
    data.getDoklad().setTyp(typ);
    // The panel is built with a null frame and the data determines its document type.
    return new DokladPanel(null, data);
  }

  @Test
  public void tuzemskyDokladNemaPoleCM() {
    // FP shows the amount field but none of the currency fields, and the header and partner panels
    // are direct children of the main panel.
    DokladPanel panel = getDokladPanel("FP");
    DokladPanelSoucet soucet = panel.getSoucetPanel();
    assertTrue(obsahuje(soucet, soucet.getCastkaField()));
    assertFalse(obsahuje(soucet, soucet.getCastkaCMField()));
    assertFalse(obsahuje(soucet, soucet.getKodCMCombo()));
    assertFalse(obsahuje(soucet, soucet.getKurzField()));
    assertTrue(obsahuje(panel.getHlavniPanel(), panel.getHlavickaPanel()));
    assertTrue(obsahuje(panel.getHlavniPanel(), panel.getPartnerPanel()));
  }

  @Test
  public void dokladVCiziMeneMaPoleCM() {
    // FPC shows the foreign-currency amount, the currency-code combo and the rate field, and
    // getKodKurzCM is not null.
    DokladPanel panel = getDokladPanel("FPC");
    DokladPanelSoucet soucet = panel.getSoucetPanel();
    assertTrue(obsahuje(soucet, soucet.getCastkaCMField()));
    assertTrue(obsahuje(soucet, soucet.getKodCMCombo()));
    assertTrue(obsahuje(soucet, soucet.getKurzField()));
    assertTrue(soucet.getKodKurzCM() != null);
  }
}
