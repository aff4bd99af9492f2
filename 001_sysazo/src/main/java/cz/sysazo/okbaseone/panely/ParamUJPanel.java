/*
 * Edits the single row of accounting-unit parameters and system settings. The data constructor
 * builds three fixed code-list combos, lays out three titled groups and fills every control from
 * the given row. getVysledek validates the controls in screen order and stops at the first
 * failure: it focuses the failing control and returns its message as a String. When every check
 * passes it builds a fresh TableRowParamUJ from the controls and returns it wrapped in ObjectAkce.
 * kontrolaUctu checks each of the seven synthetic/analytic account pairs, while getKod and
 * prazdnyNaNull convert combo selections and empty texts for storage.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKCheckBox;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * <p>Class: ParamUJPanel</p>
 * Parametry účetní jednotky a konfigurace systému (jediný řádek Y_PARAMUJ).
 */
public class ParamUJPanel extends OKPanelOKbaseOne implements InterfaceAkce
{
    /**
     * Row being edited. setData copies it into the controls, and getVysledek reuses its id and
     * compares against its stored account pairs to decide whether an account was changed.
     */
    private TableRowParamUJ data = new TableRowParamUJ();
    private OKPanel hlavniPanel = new OKPanel();
    private OKPanel ujPanel = new OKPanel();
    private OKPanel nastaveniPanel = new OKPanel();
    private OKPanel uctyPanel = new OKPanel();
    /**
     * Empty filler placed in the bottom-right cell with all the extra weight, so the three groups
     * stay packed in the top-left corner when the view grows.
     */
    private JLabel vyplnujiciLabel = new JLabel();
    /**
     * údaje účetní jednotky
     */
    private OKTextField nazevField = new OKTextField();
    private OKTextField icField = new OKTextField();
    private OKTextField adresaField = new OKTextField();
    /**
     * The data constructor replaces this combo with one listing the two unit types; the
     * no-argument constructor keeps this empty one.
     */
    private OKComboOKbaseOne typCombo = new OKComboOKbaseOne();
    private OKTextField menaField = new OKTextField();
    /**
     * nastavení systému
     */
    private OKComboOKbaseOne prDVysDCombo = new OKComboOKbaseOne();
    private OKComboOKbaseOne kurzCombo = new OKComboOKbaseOne();
    private OKTextField splatnostField = new OKTextField();
    private OKTextField upozNaZalField = new OKTextField();
    private OKTextField adrZalField = new OKTextField();
    private OKCheckBox sledujDPHCheck = new OKCheckBox();
    private OKCheckBox osoIdDanCheck = new OKCheckBox();
    private OKCheckBox pouzitPreknCheck = new OKCheckBox();
    private OKCheckBox kontrSmlCheck = new OKCheckBox();
    private OKCheckBox zkrRozCheck = new OKCheckBox();
    /**
     * účty synt. a anal.
     */
    private OKTextFieldPopupSAUcty ucetDClPrField = new OKTextFieldPopupSAUcty();
    private OKTextFieldPopupSAUcty ucetKRNRField = new OKTextFieldPopupSAUcty();
    private OKTextFieldPopupSAUcty ucetKRVRField = new OKTextFieldPopupSAUcty();
    private OKTextFieldPopupSAUcty ucetKRNZField = new OKTextFieldPopupSAUcty();
    private OKTextFieldPopupSAUcty ucetKRVZField = new OKTextFieldPopupSAUcty();
    private OKTextFieldPopupSAUcty ucetPSField = new OKTextFieldPopupSAUcty();
    private OKTextFieldPopupSAUcty ucetDPSField = new OKTextFieldPopupSAUcty();

    /**
     * Builds only the layout, with empty combos and the default empty row; setData is not called,
     * so every control stays blank.
     */
    public ParamUJPanel()
    {
        super();
        jbInit();
    }

    /**
     * The combos must be created before jbInit, because jbInit adds whatever objects the fields
     * hold at that moment; setData must follow jbInit, once the controls are in place.
     */
    public ParamUJPanel(OKInternalFrameOKbaseOne _frame, TableRowParamUJ _data)
    {
        super(_frame);
        data = _data;
        // Each row pairs one of the inherited code constants with its displayed text; getKod later
        // reads that code back from the selected row.
        TableData typy = new TableData();
        typy.addTableRow(new TableRowCKodPol(-1, SDRUZENI, 1, "Sdružení"));
        typy.addTableRow(new TableRowCKodPol(-1, PRISPEVKOVA_ORGANIZACE, 2, "Příspěvková organizace"));
        typCombo = new OKComboOKbaseOne(-1, typy, false, false, false);
        TableData predplneni = new TableData();
        predplneni.addTableRow(new TableRowCKodPol(-1, PREDPLN_DATUM_NIC, 1, "Nepředplňovat"));
        predplneni.addTableRow(new TableRowCKodPol(-1, PREDPLN_DATUM_31_3, 2, "Do 31.3. konec minulého roku, pak dnešní"));
        predplneni.addTableRow(new TableRowCKodPol(-1, PREDPLN_DATUM_DNESNI, 3, "Dnešní datum"));
        prDVysDCombo = new OKComboOKbaseOne(-1, predplneni, false, false, false);
        TableData kurzy = new TableData();
        kurzy.addTableRow(new TableRowCKodPol(-1, KURZ_ROCNI, 1, "Roční"));
        kurzy.addTableRow(new TableRowCKodPol(-1, KURZ_MESICNI, 2, "Měsíční"));
        kurzy.addTableRow(new TableRowCKodPol(-1, KURZ_DENNI, 3, "Denní"));
        kurzCombo = new OKComboOKbaseOne(-1, kurzy, false, false, false);
        jbInit();
        setData();
    }

    /**
     * Fills the three groups row by row through pridej, then places them: the unit group across
     * both columns on top, with settings and accounts side by side below.
     */
    private void jbInit()
    {
        hlavniPanel.setLayout(new GridBagLayout());
        ujPanel.setLayout(new GridBagLayout());
        ujPanel.setBorder(BorderFactory.createTitledBorder(" Účetní jednotka "));
        nastaveniPanel.setLayout(new GridBagLayout());
        nastaveniPanel.setBorder(BorderFactory.createTitledBorder(" Nastavení "));
        uctyPanel.setLayout(new GridBagLayout());
        uctyPanel.setBorder(BorderFactory.createTitledBorder(" Účty synt. a anal. "));

        nazevField.setToolTipText("Název účetní jednotky");
        nazevField.setPreferredSize(new Dimension(250, 20));
        icField.setToolTipText("Identifikační číslo účetní jednotky");
        adresaField.setToolTipText("Adresa účetní jednotky");
        typCombo.setToolTipText("Typ účetní jednotky");
        menaField.setToolTipText("Kód základní (domácí) měny");
        menaField.setPocetZnaku(3);
        menaField.setPreferredSize(new Dimension(40, 20));
        pridej(ujPanel, 0, "Název:", nazevField);
        pridej(ujPanel, 1, "IČ:", icField);
        pridej(ujPanel, 2, "Adresa:", adresaField);
        pridej(ujPanel, 3, "Typ účetní jednotky:", typCombo);
        pridej(ujPanel, 4, "Základní měna:", menaField);

        prDVysDCombo.setToolTipText("Datum vystavení, které se předplní u nového dokladu");
        kurzCombo.setToolTipText("Jak dlouho platí kurz cizí měny");
        splatnostField.setToolTipText("Počet dní splatnosti předplněný u nového dokladu");
        splatnostField.setPsat(3);
        splatnostField.setPreferredSize(new Dimension(40, 20));
        upozNaZalField.setToolTipText("Počet dní do splatnosti zálohových listů pro upomínky");
        upozNaZalField.setPsat(3);
        upozNaZalField.setPreferredSize(new Dimension(40, 20));
        adrZalField.setToolTipText("Adresa pro upomínky zálohových listů");
        sledujDPHCheck.setText("Sledovat DPH");
        osoIdDanCheck.setText("Identifikovaná osoba k DPH");
        pouzitPreknCheck.setText("Používat předkontace");
        kontrSmlCheck.setText("Kontrolovat smluvní účty");
        zkrRozCheck.setText("Zkrácený rozpis faktury při tisku");
        pridej(nastaveniPanel, 0, "Předplnit datum vystavení:", prDVysDCombo);
        pridej(nastaveniPanel, 1, "Platnost kurzu:", kurzCombo);
        pridej(nastaveniPanel, 2, "Splatnost (dny):", splatnostField);
        pridej(nastaveniPanel, 3, "Upomínky záloh (dny):", upozNaZalField);
        pridej(nastaveniPanel, 4, "Adresa pro upomínky záloh:", adrZalField);
        // An empty label keeps each checkbox in the field column, aligned under the edit fields
        // above it.
        pridej(nastaveniPanel, 5, "", sledujDPHCheck);
        pridej(nastaveniPanel, 6, "", osoIdDanCheck);
        pridej(nastaveniPanel, 7, "", pouzitPreknCheck);
        pridej(nastaveniPanel, 8, "", kontrSmlCheck);
        pridej(nastaveniPanel, 9, "", zkrRozCheck);

        pridej(uctyPanel, 0, "Členské příspěvky:", ucetDClPrField);
        pridej(uctyPanel, 1, "Kurzové ztráty realizované:", ucetKRNRField);
        pridej(uctyPanel, 2, "Kurzové zisky realizované:", ucetKRVRField);
        pridej(uctyPanel, 3, "Kurzové ztráty k rozvahovému dni:", ucetKRNZField);
        pridej(uctyPanel, 4, "Kurzové zisky k rozvahovému dni:", ucetKRVZField);
        pridej(uctyPanel, 5, "Počáteční stavy:", ucetPSField);
        pridej(uctyPanel, 6, "Dorovnání počátečních stavů:", ucetDPSField);

        //hlavní panel
        hlavniPanel.add(ujPanel, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                , GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        // The unit group above spans two columns; in the second row, settings take column 0 and
        // accounts take column 1.
        hlavniPanel.add(nastaveniPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        hlavniPanel.add(uctyPanel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 0, 5, 5), 0, 0));
        // The filler in cell (2,2) has weights of 1.0 in both directions and so takes all spare
        // width and height.
        hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(2, 2, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The main panel goes into this panel's viewport rather than being added to the panel
        // directly.
        this.getViewport().add(hlavniPanel, null);
    }

    /**
     * přidá do panelu řádek s popiskem a polem
     */
    private void pridej(OKPanel panel, int radek, String popis, java.awt.Component pole)
    {
        // The label sits in column 0 with no weight, and the field in column 1 with weightx 1.0
        // and horizontal fill, so the fields of one group stretch to a common width while the
        // labels keep their size.
        panel.add(new JLabel(popis), new GridBagConstraints(0, radek, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        panel.add(pole, new GridBagConstraints(1, radek, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
    }

    /**
     * vykreslí parametry účetní jednotky
     */
    private void setData()
    {
        // Copies the row into the controls in layout order; each combo receives the stored code
        // through setSelectedItem.
        nazevField.setText(data.getNazevUJ());
        icField.setText(data.getIcUJ());
        adresaField.setText(data.getAdresaUJ());
        typCombo.setSelectedItem(data.getTypUJ());
        menaField.setText(data.getMenaUJ());
        prDVysDCombo.setSelectedItem(data.getPrDVysD());
        kurzCombo.setSelectedItem(data.getPouzKurzu());
        // A null day count is passed as null text instead of calling toString on it, which would
        // throw.
        splatnostField.setText(data.getSplatnost() == null ? null : data.getSplatnost().toString());
        upozNaZalField.setText(data.getUpozNaZal() == null ? null : data.getUpozNaZal().toString());
        adrZalField.setText(data.getAdrZal());
        sledujDPHCheck.setAnoNe(data.getSledujDPH());
        osoIdDanCheck.setAnoNe(data.getOsoIdDan());
        pouzitPreknCheck.setAnoNe(data.getPouzitPrekn());
        kontrSmlCheck.setAnoNe(data.getKontrSml());
        zkrRozCheck.setAnoNe(data.getPouzitZkrRoz());
        // Each account field receives its two parts separately; these stored values are the same
        // ones kontrolaUctu later compares against.
        ucetDClPrField.setSynteticky(data.getUsDClPr());
        ucetDClPrField.setAnalyticky(data.getUaDClPr());
        ucetKRNRField.setSynteticky(data.getUsKRNR());
        ucetKRNRField.setAnalyticky(data.getUaKRNR());
        ucetKRVRField.setSynteticky(data.getUsKRVR());
        ucetKRVRField.setAnalyticky(data.getUaKRVR());
        ucetKRNZField.setSynteticky(data.getUsKRNZ());
        ucetKRNZField.setAnalyticky(data.getUaKRNZ());
        ucetKRVZField.setSynteticky(data.getUsKRVZ());
        ucetKRVZField.setAnalyticky(data.getUaKRVZ());
        ucetPSField.setSynteticky(data.getUsPS());
        ucetPSField.setAnalyticky(data.getUaPS());
        ucetDPSField.setSynteticky(data.getUsDPS());
        ucetDPSField.setAnalyticky(data.getUaDPS());
    }

    /**
     * The panel holds no tables, so there is no table editing to stop.
     */
    public void stopEditaceTabulek()
    {
    }

    /**
     * Returns either a String message for the first failed check or an ObjectAkce with the new
     * row, so callers tell success from failure by the type of the result.
     */
    public Object getVysledek()
    {
        //validace vstupů
        if ("".equals(nazevField.getText()))
        {
            nazevField.requestFocusInWindow();
            return "Prosím zadejte název účetní jednotky";
        }
        if (nazevField.getText().length() > 64)
        {
            nazevField.requestFocusInWindow();
            return "Název účetní jednotky je moc dlouhý";
        }
        if (icField.getText().length() > 16)
        {
            icField.requestFocusInWindow();
            return "IČ je moc dlouhé";
        }
        if (adresaField.getText().length() > 254)
        {
            adresaField.requestFocusInWindow();
            return "Adresa je moc dlouhá";
        }
        if (getKod(typCombo) == null)
        {
            typCombo.requestFocusInWindow();
            return "Prosím zadejte typ účetní jednotky";
        }
        if ("".equals(menaField.getText()))
        {
            menaField.requestFocusInWindow();
            return "Prosím zadejte základní měnu";
        }
        if (getKod(prDVysDCombo) == null)
        {
            prDVysDCombo.requestFocusInWindow();
            return "Prosím zadejte předplnění data vystavení";
        }
        if (getKod(kurzCombo) == null)
        {
            kurzCombo.requestFocusInWindow();
            return "Prosím zadejte platnost kurzu";
        }
        if ("".equals(splatnostField.getText()))
        {
            splatnostField.requestFocusInWindow();
            return "Prosím zadejte splatnost";
        }
        // The format is checked before the conversion, so new Integer below only sees text that
        // isInteger accepts. For example, "30" passes both checks, while "1000" is rejected by the
        // limit of 999.
        if (!OKFceOKbaseOne.isInteger(splatnostField.getText()))
        {
            splatnostField.requestFocusInWindow();
            return "Špatný formát splatnosti";
        }
        if ((new Integer(splatnostField.getText())).intValue() > 999)
        {
            splatnostField.requestFocusInWindow();
            return "Splatnost je moc velká";
        }
        // The reminder day count is optional: empty text skips both checks and is stored as null.
        if (!"".equals(upozNaZalField.getText()))
        {
            if (!OKFceOKbaseOne.isInteger(upozNaZalField.getText()))
            {
                upozNaZalField.requestFocusInWindow();
                return "Špatný formát počtu dní pro upomínky záloh";
            }
            if ((new Integer(upozNaZalField.getText())).intValue() > 999)
            {
                upozNaZalField.requestFocusInWindow();
                return "Počet dní pro upomínky záloh je moc velký";
            }
        }
        if (adrZalField.getText().length() > 254)
        {
            adrZalField.requestFocusInWindow();
            return "Adresa pro upomínky záloh je moc dlouhá";
        }
        //účty
        String chyba = kontrolaUctu(ucetDClPrField, data.getUsDClPr(), data.getUaDClPr(), "členských příspěvků");
        if (chyba == null) chyba = kontrolaUctu(ucetKRNRField, data.getUsKRNR(), data.getUaKRNR(), "realizovaných kurzových ztrát");
        if (chyba == null) chyba = kontrolaUctu(ucetKRVRField, data.getUsKRVR(), data.getUaKRVR(), "realizovaných kurzových zisků");
        if (chyba == null) chyba = kontrolaUctu(ucetKRNZField, data.getUsKRNZ(), data.getUaKRNZ(), "kurzových ztrát k rozvahovému dni");
        if (chyba == null) chyba = kontrolaUctu(ucetKRVZField, data.getUsKRVZ(), data.getUaKRVZ(), "kurzových zisků k rozvahovému dni");
        if (chyba == null) chyba = kontrolaUctu(ucetPSField, data.getUsPS(), data.getUaPS(), "počátečních stavů");
        if (chyba == null) chyba = kontrolaUctu(ucetDPSField, data.getUsDPS(), data.getUaDPS(), "dorovnání počátečních stavů");
        if (chyba != null)
        {
            return chyba;
        }
        //získání dat
        TableRowParamUJ vysledek = new TableRowParamUJ();
        vysledek.setParamUJId(data.getParamUJId());
        vysledek.setNazevUJ(nazevField.getText());
        // Optional texts are stored as null when empty. Name and currency were already required to
        // be non-empty, so they are copied as they are.
        vysledek.setIcUJ(prazdnyNaNull(icField.getText()));
        vysledek.setAdresaUJ(prazdnyNaNull(adresaField.getText()));
        vysledek.setTypUJ(getKod(typCombo));
        vysledek.setMenaUJ(menaField.getText());
        vysledek.setPrDVysD(getKod(prDVysDCombo));
        vysledek.setPouzKurzu(getKod(kurzCombo));
        // Empty splatnost text cannot reach this conversion, because validation has already
        // returned for it.
        vysledek.setSplatnost(new Integer(splatnostField.getText()));
        vysledek.setUpozNaZal("".equals(upozNaZalField.getText()) ? null : new Integer(upozNaZalField.getText()));
        vysledek.setAdrZal(prazdnyNaNull(adrZalField.getText()));
        vysledek.setSledujDPH(sledujDPHCheck.getAnoNe());
        vysledek.setOsoIdDan(osoIdDanCheck.getAnoNe());
        vysledek.setPouzitPrekn(pouzitPreknCheck.getAnoNe());
        vysledek.setKontrSml(kontrSmlCheck.getAnoNe());
        vysledek.setZkrRoz(zkrRozCheck.getAnoNe());
        vysledek.setUsDClPr(ucetDClPrField.getSynteticky());
        vysledek.setUaDClPr(ucetDClPrField.getAnalyticky());
        vysledek.setUsKRNR(ucetKRNRField.getSynteticky());
        vysledek.setUaKRNR(ucetKRNRField.getAnalyticky());
        vysledek.setUsKRVR(ucetKRVRField.getSynteticky());
        vysledek.setUaKRVR(ucetKRVRField.getAnalyticky());
        vysledek.setUsKRNZ(ucetKRNZField.getSynteticky());
        vysledek.setUaKRNZ(ucetKRNZField.getAnalyticky());
        vysledek.setUsKRVZ(ucetKRVZField.getSynteticky());
        vysledek.setUaKRVZ(ucetKRVZField.getAnalyticky());
        vysledek.setUsPS(ucetPSField.getSynteticky());
        vysledek.setUaPS(ucetPSField.getAnalyticky());
        vysledek.setUsDPS(ucetDPSField.getSynteticky());
        vysledek.setUaDPS(ucetDPSField.getAnalyticky());
        // The new row is wrapped with action code 131 for the caller.
        return new ObjectAkce(131, vysledek);
    }

    /**
     * Účet musí být zadán celý (synt. i anal.) nebo vůbec; změněný účet musí být v účetním rozvrhu.
     * @return text chyby nebo null
     */
    private String kontrolaUctu(OKTextFieldPopupSAUcty pole, String puvodniUs, String puvodniUa, String nazev)
    {
        String us = pole.getSynteticky();
        String ua = pole.getAnalyticky();
        // An account with both parts empty counts as not set and passes.
        if (us == null && ua == null)
        {
            return null;
        }
        // When only one part is filled, the empty part gets focus and the message names the
        // account.
        if (us == null)
        {
            pole.getSyntetickyField().requestFocusInWindow();
            return "Prosím zadejte syntetický účet " + nazev;
        }
        if (ua == null)
        {
            pole.getAnalytickyField().requestFocusInWindow();
            return "Prosím zadejte analytický účet " + nazev;
        }
        // The chart of accounts is consulted only when the pair differs from the stored one, so a
        // pair loaded by setData and left untouched passes even if GlobalniData would reject it.
        // For example, a stored 221/100 left as it is skips the lookup, while 221/200 is looked
        // up. A null stored part never equals the entered text, so it always triggers the lookup.
        if (!(us.equals(puvodniUs) && ua.equals(puvodniUa)) && !GlobalniData.jePlatnyUcetSA(us, ua))
        {
            pole.getSyntetickyField().requestFocusInWindow();
            return "Účet " + nazev + " není v účetním rozvrhu";
        }
        return null;
    }

    private String getKod(OKComboOKbaseOne combo)
    {
        // Returns the user code of the selected row. It returns null when nothing is selected or
        // the selection is not a TableRowCKodPol, and getVysledek treats that as missing input.
        if (combo.getSelectedItemOKbaseOne() instanceof TableRowCKodPol)
        {
            return ((TableRowCKodPol) combo.getSelectedItemOKbaseOne()).getUzivKod();
        }
        return null;
    }

    private String prazdnyNaNull(String text)
    {
        // A null argument is returned as null, since "".equals(null) is false.
        return "".equals(text) ? null : text;
    }

    /**
     * Marks exactly the controls that getVysledek rejects when empty or unselected; optional
     * fields are left as they are.
     */
    public void setPovinnost(boolean p)
    {
        nazevField.setPovinny(p);
        typCombo.setPovinny(p);
        menaField.setPovinny(p);
        prDVysDCombo.setPovinny(p);
        kurzCombo.setPovinny(p);
        splatnostField.setPovinny(p);
    }
}
