/*
 * Builds a document search form on top of DokladPanel. It adds an items tab and a payment-terms
 * tab, and it swaps the header's type, series and period combos for ones filled from GlobalniData.
 * The int transakce given to the constructor picks the window icon and title in setData, and also
 * the action code that getVysledek wraps around its result. getVysledek first checks the format of
 * each non-empty header and sum field. On the first failure it focuses that field and returns an
 * error message. Otherwise it copies every field into a TableRowDoklad, with empty fields as null,
 * and pairs it with the items table in a DokladDenik.
 */
package cz.sysazo.okbaseone.panely.doklad;

import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.Ikony;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.Verze;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowAdresa;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.panely.DokladPanel;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKTabbedPaneOKbaseOne;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 *
 * Panel pro vyhledávání dokladů
 */
public class DDQBEPanel extends DokladPanel implements InterfaceAkce
{
    /**
     * Replaced in the full constructor by a panel bound to the frame and data; this initializer
     * only serves the no-argument constructor.
     */
    private DDQBEPolozkyPanelSeznam polozkyPanel = new DDQBEPolozkyPanelSeznam();
    private OKTabbedPaneOKbaseOne tabbedPane = new OKTabbedPaneOKbaseOne();
    private DokladPanelPlatebniPodminky platebniPodminkyPanel = new DokladPanelPlatebniPodminky();


    /**
     * Document kind chosen by the caller. It stays -1 with the no-argument constructor, which
     * matches no case in setData and no branch in getVysledek, so getVysledek then returns
     * Verze.E_NENI_DOSTUPNE().
     */
    private int transakce = -1;

    /**
     * Builds only the tabs, with default sub-panels; setData is not called, so no icon or title is
     * set.
     */
    public DDQBEPanel()
    {
        jbInit();
    }

    public DDQBEPanel(OKInternalFrameDFrm _frame, DokladDenik _data, int _transakce)    {
        
        super(_frame, _data);
        transakce = _transakce;
       
        // getVysledek reads this combo's selection and keeps its user code only when a
        // TableRowCKodPol is selected.
        getHlavickaPanel().setTypCombo(new OKComboOKbaseOne(20,
            GlobalniData.getCiselnik(20).getPolozky(), true, false, false));
        platebniPodminkyPanel.setBudeHrazenoCombo(OKComboOKbaseOne.getComboAnoNe(true));

        // Vyměnit combo řady dokladů a období opravdovými comby
        OKComboOKbaseOne noveCombo = new OKComboOKbaseOne(
                -101,
                GlobalniData.getCRada().getRady(),
                true, true, false);
        // getVysledek later reads the header's series and period selections through getRadaCombo
        // and getObdobiCombo, keeping the code of a TableRowCRada and the period of a
        // TableRowObdobi.
        getHlavickaPanel().getUplneCisloField().setRadaCombo(noveCombo);

        noveCombo = new OKComboOKbaseOne(
                -104,
                GlobalniData.getObdobi(),
                true, true, false);
        getHlavickaPanel().getUplneCisloField().setObdobiCombo(noveCombo);

        // Must be created before jbInit, which puts this panel into the Položky tab; the panel
        // made by the field initializer is dropped here.
        polozkyPanel = new DDQBEPolozkyPanelSeznam(_frame, this, _data);

        // jbInit runs after the combos are swapped and the items panel is built, and setData then
        // sets the frame's icon and title for transakce.
        jbInit();
        setData();

        // Marks the frame as changed once the panel is fully built.
        _frame.nastavZmenu(true);
    }

    // Grafické komponenty - begin
    //===========================================================================
    private void jbInit() {
        // Pins the tab pane's preferred and minimum size at 100x100, while the GridBag weights of
        // 1 and BOTH fill below let it take extra space in row 5 across three columns.
        tabbedPane.setPreferredSize(new java.awt.Dimension(100, 100));
        tabbedPane.setMinimumSize(new java.awt.Dimension(100, 100));
        tabbedPane.setMaximumSize(new java.awt.Dimension(100, 100));
        tabbedPane.addTab("Položky", Ikony.I_POLOZKY, this.polozkyPanel);
        tabbedPane.addTab("Platební podmínky", Ikony.I_PLATEBNI_PODMINKY,
                platebniPodminkyPanel);
        getHlavniPanel().add(tabbedPane, new GridBagConstraints(0, 5, 3, 1, 1, 1,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 2), 0, 0));

        // Odstranění polí IČ a DIČ
        getPartnerPanel().removeIC();
        getPartnerPanel().removeDIC();

    }

    /**
     * Delegates to DokladPanel with no extra handling for the two tabs.
     */
    public void setJenCteni(boolean cti) {
        super.setJenCteni(cti);
    }

    //===========================================================================
    // Grafické komponenty - end



    // Zaplnění polí komponent daty
    //===========================================================================
    private void setData() {
        // Ikona a titulek okna podle transakce
        switch (transakce) {
            // Example: transakce 2 gives the invoice icon and the title Faktura - Hledání, and 5
            // and 7 give the same. Value 4 and any value outside 0 to 10 leave the icon and title
            // untouched.
            case 0:
                frame.setFrameIcon(Ikony.I_INTERNI_DOKLAD);
                frame.setTitle("Interní doklad - Hledání");
                break;
            case 1:
                frame.setFrameIcon(Ikony.I_DOKLADY);
                frame.setTitle("Doklad - Hledání");
                break;
            case 2:
                frame.setFrameIcon(Ikony.I_FAKTURA);
                frame.setTitle("Faktura - Hledání");
                break;
            case 3:
                frame.setFrameIcon(Ikony.I_PLATEBNI_PRIKAZ);
                frame.setTitle("Platební příkaz - Hledání");
                break;
            case 5:
                frame.setFrameIcon(Ikony.I_FAKTURA);
                frame.setTitle("Faktura - Hledání");
                break;
            case 6:
                frame.setFrameIcon(Ikony.I_POKLADNI_DOKLAD);
                frame.setTitle("Pokladní doklad - Hledání");
                break;
            case 7:
                frame.setFrameIcon(Ikony.I_FAKTURA);
                frame.setTitle("Faktura - Hledání");
                break;
            case 8:
                frame.setFrameIcon(Ikony.I_POKLADNI_DOKLAD);
                frame.setTitle("Pokladní doklad - Hledání");
                break;
            case 9:
                frame.setFrameIcon(Ikony.I_BANKOVNI_VYPIS);
                frame.setTitle("Bankovní výpis - Hledání");
                break;
            case 10:
                frame.setFrameIcon(Ikony.I_BLOKACE_AUDIT);
                frame.setTitle("Blokace / audit - Hledání");
                break;

        }



    }

    //===========================================================================
    // Pomocné metody - begin

    /**
     * Ukončí editaci tabulek
     */
    public void stopEditaceTabulek() {
        // Delegates to the items panel; the payment-terms panel is not asked.
        polozkyPanel.stopEditaceTabulek();
    }

    // Pomocné metody - end

    //===========================================================================

    // Vrátí hodnotu formuláře - begin
    //===========================================================================
    public Object getVysledek() {

        // Validace na čísloDokladu, datumSplatnosti atd.
        if (!"".equals(getHlavickaPanel().getCisloField().getText())) {
            // On a failed check the method returns a message String rather than an ObjectAkce.
            // Checks run in a fixed order, so only the first bad field is reported and focused.
            // Example: 12a returns this message, 12 passes, and an empty field skips the check.
            if  (!OKFceOKbaseOne.isInteger(getHlavickaPanel().getCisloField().getText())){
                getHlavickaPanel().getCisloField().requestFocusInWindow();
                return "Špatný formát čísla dokladu"; // vraci, že validace neprošla
            }
        }

        // Validace data vystavení
        if (!"".equals(getHlavickaPanel().getDatumVystaveniField().getText())) {
            // Like every field here, a date is only checked when non-empty; an empty date passes,
            // and getDatum supplies the stored value later.
            if  (!OKFceOKbaseOne.isDate(getHlavickaPanel().getDatumVystaveniField().getText())){
                getHlavickaPanel().getDatumVystaveniField().requestFocusInWindow();
                return "Špatný formát data vystavení"; // vraci, že validace neprošla
            }
        }

        // Validace data uskutečnění
        if (!"".equals(getHlavickaPanel().getDatumUskutecneniField().getText())) {
            if  (!OKFceOKbaseOne.isDate(getHlavickaPanel().getDatumUskutecneniField().getText())){
                getHlavickaPanel().getDatumUskutecneniField().requestFocusInWindow();
                return "Špatný formát data uskutečnění"; // vraci, že validace neprošla
            }
        }

        // Validace data splatnosti
        if (!"".equals(getHlavickaPanel().getDatumSplatnostiField().getText())) {
            if  (!OKFceOKbaseOne.isDate(getHlavickaPanel().getDatumSplatnostiField().getText())){
                getHlavickaPanel().getDatumSplatnostiField().requestFocusInWindow();
                return "Špatný formát data splatnosti"; // vraci, že validace neprošla
            }
        }

        // Validace částky v CM
        if (!"".equals(getSoucetPanel().getCastkaCMField().getText())) {
            // Example: 1500.50 passes, while text that isDouble rejects focuses this field and
            // returns the message before any later field is checked.
            if  (!OKFceOKbaseOne.isDouble(getSoucetPanel().getCastkaCMField().getText())){
                getSoucetPanel().getCastkaCMField().requestFocusInWindow();
                return "Špatný formát částky v CM"; // vraci, že validace neprošla
            }
        }

        // Validace kurzu
        if (!"".equals(getSoucetPanel().getKurzField().getText())) {
            if  (!OKFceOKbaseOne.isDouble(getSoucetPanel().getKurzField().getText())){
                getSoucetPanel().getKurzField().requestFocusInWindow();
                return "Špatný formát kurzu CM"; // vraci, že validace neprošla
            }
        }

        // Validace částky
        if (!"".equals(getSoucetPanel().getCastkaField().getText())) {
            if  (!OKFceOKbaseOne.isDouble(getSoucetPanel().getCastkaField().getText())){
                getSoucetPanel().getCastkaField().requestFocusInWindow();
                return "Špatný formát částky"; // vraci, že validace neprošla
            }
        }

        // Fields left blank become null, and type, series and period stay unset when their combo
        // holds no matching row type.
        TableRowDoklad doklad = new TableRowDoklad();

        if (getHlavickaPanel().getTypCombo().getSelectedItemOKbaseOne() instanceof TableRowCKodPol) {
            doklad.setTyp(((TableRowCKodPol) getHlavickaPanel().getTypCombo().getSelectedItemOKbaseOne()).getUzivKod());
        }

        Object oRada = getHlavickaPanel().getRadaCombo().getSelectedItemOKbaseOne();
        if (oRada instanceof TableRowCRada) {
            doklad.setRada(((TableRowCRada) oRada).getKod());
        }

        Object oObdobi = getHlavickaPanel().getObdobiCombo().getSelectedItemOKbaseOne();
        if (oObdobi instanceof TableRowObdobi) {
            doklad.setObdobi(((TableRowObdobi) oObdobi).getObdobi());
        }

        // Empty text maps to null; non-empty text has already passed isInteger above.
        doklad.setCislo("".equals(getHlavickaPanel().getCisloField().getText()) ?
                null : new Integer(getHlavickaPanel().getCisloField().getText()));
        doklad.setDVystav(getHlavickaPanel().getDatumVystaveniField().getDatum());
        doklad.setDUskut(getHlavickaPanel().getDatumUskutecneniField().getDatum());
        doklad.setDSplat(getHlavickaPanel().getDatumSplatnostiField().getDatum());
        // Same rule for both amounts and, below, the rate: empty gives null, otherwise the text
        // already checked by isDouble is parsed.
        doklad.setCastka("".equals(getSoucetPanel().getCastkaField().getText()) ?
                null : new Double(getSoucetPanel().getCastkaField().getText()));
        doklad.setCastkaCM("".equals(getSoucetPanel().getCastkaCMField().getText()) ?
                null : new Double(getSoucetPanel().getCastkaCMField().getText()));

        // Kod měny
        doklad.setKodCM(getSoucetPanel().getKodCMCombo().getSelectedItemOKbaseOne()
                instanceof TableRowCMena ? ((TableRowCMena)getSoucetPanel().getKodCMCombo().getSelectedItemOKbaseOne()).getKod() : null);

        doklad.setKurz("".equals(getSoucetPanel().getKurzField().getText()) ?
                null : new Double(getSoucetPanel().getKurzField().getText()));

        // Konstantní symbol
        doklad.setKS(((TableRowCKodPol) platebniPodminkyPanel.getKsCombo().getSelectedItemOKbaseOne()).getUzivKod());

        // Bude hrazeno
        doklad.setHrazeno(((TableRowCKodPol) platebniPodminkyPanel.getBudeHrazenoCombo().getSelectedItemOKbaseOne()).getUzivKod());

        // VS
        doklad.setVS("".equals(getOstatniPanel().getVsField().getText()) ? null : getOstatniPanel().getVsField().getText());

        // partner
        if (getPartnerPanel().getPartnerField().getOdkaz() != null) {
            // The partner id comes from the partner's kmenové údaje. Address and account are
            // looked at only when a partner is set, and each falls back to null when its field
            // holds no reference.
            doklad.setPartnerId(((Partner) getPartnerPanel().getPartnerField().
                    getOdkaz()).getKmenoveUdaje().getPartnerId());
            
            // adresa partnera
            if (getPartnerPanel().getAdresaArea().getOdkaz() != null) {
                
                // The address id and the account id are both taken from getPoradi of the selected
                // row.
                doklad.setAdresaId(((TableRowAdresa) getPartnerPanel().getAdresaArea().getOdkaz()).getPoradi());
                
            }
            else {
                doklad.setAdresaId(null);
                
            }
                        
            if (getPartnerPanel().getUcetField().getOdkaz() != null) {
                doklad.setBUcetId(((TableRowBUcet) getPartnerPanel().getUcetField().getOdkaz()).getPoradi());
                
            } else { 
                
                doklad.setBUcetId(null);
                
            }
            
        } else {
            
            // With no partner, all three ids are cleared, even if the address or account fields
            // still hold references.
            doklad.setPartnerId(null);
            doklad.setBUcetId(null);
            doklad.setAdresaId(null);
            
        }

        // Empty text is stored as null, like the other optional fields.
        if ("".equals(getOstatniPanel().getTextField().getText())) {
            doklad.setText(null);
        } else {
            doklad.setText(getOstatniPanel().getTextField().getText());
        }

        // The items table's data, as returned by getTableData, becomes the journal part of the
        // result.
        TableData polozky = polozkyPanel.oKTable.getTableData();

        // Forma plateb
        doklad.setFormaPlat(((TableRowCKodPol) platebniPodminkyPanel.getFormaPlatbyCombo().getSelectedItemOKbaseOne()).getUzivKod());

        DokladDenik vysledek = new DokladDenik();
        vysledek.setDoklad(doklad);
        vysledek.setDenik(polozky);

        // Maps transakce to an action code: 0 gives 408, 1 gives 907, 2 gives 92, 3 gives 422, 4
        // gives -1, 5 gives 442, 6 gives 462, 7 gives 482, 8 gives 232, 9 gives 312 and 10 gives
        // 297. Any other value returns Verze.E_NENI_DOSTUPNE() instead of an ObjectAkce.
        if(transakce == 1){
            return new ObjectAkce(907, vysledek);    
        }
        if(transakce == 2){
            return new ObjectAkce(92, vysledek);        
        }
        if(transakce == 0){
            return new ObjectAkce(408, vysledek);
        }
        if(transakce == 3){
            return new ObjectAkce(422, vysledek);
        }
        if(transakce == 4){
            return new ObjectAkce(-1, vysledek);
        }
        if(transakce == 5){
            return new ObjectAkce(442, vysledek);
        }
        if(transakce == 6){
            return new ObjectAkce(462, vysledek);
        }
        if(transakce == 7){
            return new ObjectAkce(482, vysledek);
        }
        if(transakce == 8){
            return new ObjectAkce(232, vysledek);
        }
        if(transakce == 9){
            return new ObjectAkce(312, vysledek);
        }
        if(transakce == 10){
            return new ObjectAkce(297, vysledek);
        }
        return Verze.E_NENI_DOSTUPNE();
    }

    // Vrátí hodnotu formuláře - end
    //===========================================================================

}
