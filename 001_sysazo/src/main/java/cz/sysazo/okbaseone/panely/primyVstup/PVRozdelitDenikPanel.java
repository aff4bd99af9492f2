/*
 * Lets the user split one journal row into two. The top box shows the original row's document
 * number and amount; the bottom box takes the amount to split off plus the text, MD and DAL
 * accounts and two actions for the new row. The constructor fills both boxes through setData, with
 * the new-row fields defaulting to the original's values and the new amount left empty.
 * getVysledek checks the input step by step. It returns either an error message String after
 * focusing the offending field, or an ObjectAkce carrying a RozdelitDenik with the reduced
 * original and the new row, both cloned from the source.
 */
package cz.sysazo.okbaseone.panely.primyVstup;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.RozdelitDenik;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldMena;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Přímý vstup do deníku - rozdělení položky deníku na dvě: část částky se oddělí
 * do nové položky se zadanými účty a akcemi (vrací akci 278).
 */
public class PVRozdelitDenikPanel extends OKPanelOKbaseOne implements InterfaceAkce
{
    /**
     * Row being split. The initializer's empty row is replaced in the constructor, and the row is
     * only read and cloned, never changed.
     */
    private TableRowPrimyVstup data = new TableRowPrimyVstup();
    private OKPanel hlavniPanel = new OKPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private OKPanel puvodniPanel = new OKPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private OKPanel novaPanel = new OKPanel();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private JLabel dokladLabel = new JLabel();
    private OKTextField dokladField = new OKTextField();
    private JLabel castkaLabel = new JLabel();
    private OKTextFieldMena castkaField = new OKTextFieldMena();
    private JLabel castkaNovaLabel = new JLabel();
    private OKTextFieldMena castkaNovaField = new OKTextFieldMena();
    private JLabel textLabel = new JLabel();
    private OKTextField textField = new OKTextField();
    private JLabel ucetMDLabel = new JLabel();
    private OKTextFieldPopupSAUcty ucetMDField = new OKTextFieldPopupSAUcty(true);
    private JLabel ucetDALLabel = new JLabel();
    private OKTextFieldPopupSAUcty ucetDALField = new OKTextFieldPopupSAUcty(false);
    private JLabel akce1Label = new JLabel();
    private OKComboOKbaseOne akce1Combo = new OKComboOKbaseOne();
    private JLabel akce2Label = new JLabel();
    private OKComboOKbaseOne akce2Combo = new OKComboOKbaseOne();
    private JLabel vyplnujiciLabel = new JLabel();

    public PVRozdelitDenikPanel(OKInternalFrameDFrm _frame, TableRowPrimyVstup _radek)
    {
        super(_frame);
        data = _radek;
        // The action combos from the field initializers are replaced before jbInit, so the layout
        // holds the ones filled from code list 1.
        akce1Combo = new OKComboOKbaseOne(1, GlobalniData.getCiselnik(1).getPolozky(), true, true, false);
        akce2Combo = new OKComboOKbaseOne(1, GlobalniData.getCiselnik(1).getPolozky(), true, true, false);
        jbInit();
        setData();
    }

    private void jbInit()
    {
        hlavniPanel.setLayout(gridBagLayout1);
        puvodniPanel.setLayout(gridBagLayout2);
        puvodniPanel.setBorder(BorderFactory.createTitledBorder(" Původní položka "));
        novaPanel.setLayout(gridBagLayout3);
        novaPanel.setBorder(BorderFactory.createTitledBorder(" Nová položka "));
        dokladLabel.setText("Číslo dokladu:");
        castkaLabel.setText("Částka:");
        castkaNovaLabel.setText("Částka:");
        textLabel.setText("Text:");
        ucetMDLabel.setText("Účet MD:");
        ucetDALLabel.setText("Účet DAL:");
        akce1Label.setText("Akce 1:");
        akce2Label.setText("Akce 2:");
        dokladField.setPreferredSize(new Dimension(120, 20));
        castkaNovaField.setToolTipText("Částka oddělená z původní položky do nové položky");
        textField.setPreferredSize(new Dimension(250, 20));
        ucetMDField.setToolTipTextS("Syntetický účet na straně MD");
        ucetMDField.setToolTipTextA("Analytický účet na straně MD");
        ucetDALField.setToolTipTextS("Syntetický účet na straně DAL");
        ucetDALField.setToolTipTextA("Analytický účet na straně DAL");
        akce1Combo.setPreferredSize(new Dimension(250, 20));
        akce2Combo.setPreferredSize(new Dimension(250, 20));
        puvodniPanel.add(dokladLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        puvodniPanel.add(dokladField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        puvodniPanel.add(castkaLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        puvodniPanel.add(castkaField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        novaPanel.add(castkaNovaLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        novaPanel.add(castkaNovaField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        novaPanel.add(textLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        novaPanel.add(textField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        novaPanel.add(ucetMDLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        novaPanel.add(ucetMDField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        novaPanel.add(ucetDALLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        novaPanel.add(ucetDALField, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        novaPanel.add(akce1Label, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        novaPanel.add(akce1Combo, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        novaPanel.add(akce2Label, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        novaPanel.add(akce2Combo, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        hlavniPanel.add(puvodniPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        hlavniPanel.add(novaPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The two boxes stack in one column and the filler at (1, 2) takes spare space. The whole
        // panel is added to the viewport so it scrolls when the window is small.
        this.getViewport().add(hlavniPanel, null);
    }

    private void setData()
    {
        // The document number is the series, the number padded to five digits, a slash and the
        // period: series B, number 42 and period 12 give B00042/12.
        dokladField.setText(new StringBuffer(String.valueOf(data.getRada())).append(
                new DecimalFormat("00000").format(data.getCislo())).append("/").append(data.getObdobi()).toString());
        castkaField.setText(data.getCastka());
        textField.setText(data.getText());
        // Accounts, text and actions start as the original's, so the user only edits what differs;
        // castkaNovaField stays empty and must be filled in.
        ucetMDField.setSynteticky(data.getUsm());
        ucetMDField.setAnalyticky(data.getUam());
        ucetDALField.setSynteticky(data.getUsd());
        ucetDALField.setAnalyticky(data.getUad());
        akce1Combo.setSelectedItem(data.getAkce());
        akce2Combo.setSelectedItem(data.getAkcePom());
    }

    /**
     * Nothing to stop, since the panel has no tables.
     */
    public void stopEditaceTabulek()
    {
    }

    public Object getVysledek()
    {
        // The lock and closed-period checks come first, so no field is validated for a row that
        // can't be changed anyway.
        if("A".equals(data.getUzamceno()))
        {
            return "Záznam nelze upravovat protože příslušný doklad je uzamčen.";
        }
        if("Z".equals(GlobalniData.getObdobi(data.getObdobi()).getStav()))
        {
            return "Záznam nelze upravovat protože příslušný doklad je v uzavřeném období.";
        }
        if("".equals(castkaNovaField.getText()))
        {
            castkaNovaField.requestFocusInWindow();
            return "Prosím zadejte částku nové položky";
        }
        // Both helper checks must pass before parseDouble below is reached.
        if(!OKFceOKbaseOne.isDouble(castkaNovaField.getText()) || !OKFceOKbaseOne.isCisloXteckaY(castkaNovaField.getText(), 9, 2))
        {
            castkaNovaField.requestFocusInWindow();
            return "Špatný formát částky (povolený rozsah (-999 999 999,99 - +999 999 999,99)";
        }
        double castka = data.getCastka().doubleValue();
        double castkaNova = Double.parseDouble(castkaNovaField.getText());
        // The new part must be nonzero, have the original's sign and be strictly smaller in size.
        // With an original of 1000, 300 passes while -300, 0 and 1000 fail; with -500, -200
        // passes. An original of 0 can never be split, since any nonzero part is at least as
        // large.
        if(castkaNova == 0 || (castkaNova > 0) != (castka > 0) || Math.abs(castkaNova) >= Math.abs(castka))
        {
            castkaNovaField.requestFocusInWindow();
            return "Částka nové položky musí mít stejné znaménko a být menší než částka původní položky";
        }
        if(textField.getText().length() > 64)
        {
            textField.requestFocusInWindow();
            return "Text je moc dlouhý (max. 64 znaků)";
        }
        // Each account needs both its synthetic and analytic part and must exist in the chart of
        // accounts; on failure focus goes to the synthetic part.
        if(null == ucetMDField.getSynteticky() || null == ucetMDField.getAnalyticky())
        {
            ucetMDField.getSyntetickyField().requestFocusInWindow();
            return "Prosím zadejte účet MD";
        }
        if(!GlobalniData.jePlatnyUcetSA(ucetMDField.getSynteticky(), ucetMDField.getAnalyticky()))
        {
            ucetMDField.getSyntetickyField().requestFocusInWindow();
            return "Účet MD není v účetním rozvrhu";
        }
        if(null == ucetDALField.getSynteticky() || null == ucetDALField.getAnalyticky())
        {
            ucetDALField.getSyntetickyField().requestFocusInWindow();
            return "Prosím zadejte účet DAL";
        }
        if(!GlobalniData.jePlatnyUcetSA(ucetDALField.getSynteticky(), ucetDALField.getAnalyticky()))
        {
            ucetDALField.getSyntetickyField().requestFocusInWindow();
            return "Účet DAL není v účetním rozvrhu";
        }
        // This check applies only to rows with a currency code: the accounts must suit that
        // currency, and any lzeUctovatCM result other than 10000 rejects them.
        if(data.getKodCM() != null && GlobalniData.lzeUctovatCM(data.getKodCM(), ucetMDField.getSynteticky(), ucetMDField.getAnalyticky(),
                ucetDALField.getSynteticky(), ucetDALField.getAnalyticky()) != 10000)
        {
            ucetMDField.getSyntetickyField().requestFocusInWindow();
            return "Účet musí být v příslušné cizí měně";
        }
        // Requiring a TableRowCKodPol rejects an empty selection or anything that isn't a
        // code-list row.
        if(!(akce1Combo.getSelectedItemOKbaseOne() instanceof TableRowCKodPol))
        {
            akce1Combo.requestFocusInWindow();
            return "Prosím vyberte akci 1";
        }
        if(!(akce2Combo.getSelectedItemOKbaseOne() instanceof TableRowCKodPol))
        {
            akce2Combo.requestFocusInWindow();
            return "Prosím vyberte akci 2";
        }
        // nová položka: oddělená část částky se zadaným textem, účty a akcemi
        TableRowPrimyVstup nova = (TableRowPrimyVstup) data.clone();
        // nova is a clone of data, so data stays untouched until the caller acts on the result,
        // and the new row keeps every value not set here.
        nova.setCastka(new Double(castkaNova));
        // An empty text is stored as null rather than as an empty string.
        nova.setText("".equals(textField.getText()) ? null : textField.getText());
        nova.setUsm(ucetMDField.getSynteticky());
        nova.setUam(ucetMDField.getAnalyticky());
        nova.setUsd(ucetDALField.getSynteticky());
        nova.setUad(ucetDALField.getAnalyticky());
        // Actions are stored as the selected rows' user codes.
        nova.setAkce(((TableRowCKodPol) akce1Combo.getSelectedItemOKbaseOne()).getUzivKod());
        nova.setAkcePom(((TableRowCKodPol) akce2Combo.getSelectedItemOKbaseOne()).getUzivKod());
        // původní položka: zbytek částky
        TableRowPrimyVstup stara = (TableRowPrimyVstup) data.clone();
        // The remainder is rounded to cents so float noise doesn't carry over; for example, 1000
        // minus 300.1 is stored as 699.9.
        stara.setCastka(new Double(zaokrouhli(castka - castkaNova)));
        // částka v CM se dělí ve stejném poměru
        if(data.getCastkaCM() != null && data.getCastkaCM().doubleValue() != 0)
        {
            // The foreign amount splits in the same ratio: 40 CM on an amount of 1000 with 300
            // split off gives 12 for the new row. The original gets 40 - 12 = 28, taken as a
            // difference so the two parts add up to the original. castka can't be 0 here because
            // the sign check already rejected it. A zero or missing foreign amount stays as
            // cloned.
            double castkaCMNova = zaokrouhli(data.getCastkaCM().doubleValue() * castkaNova / castka);
            nova.setCastkaCM(new Double(castkaCMNova));
            stara.setCastkaCM(new Double(zaokrouhli(data.getCastkaCM().doubleValue() - castkaCMNova)));
        }
        RozdelitDenik vysledek = new RozdelitDenik();
        vysledek.setStaraPolozka(stara);
        vysledek.setNovaPolozka(nova);
        // The caller tells success from failure by type: a String is an error message, while an
        // ObjectAkce with code 278 carries both rows.
        return new ObjectAkce(278, vysledek);
    }

    private static double zaokrouhli(double castka)
    {
        // Rounds half up to two decimals via Math.round; for example, 12.006 becomes 12.01.
        return Math.round(castka * 100) / 100.0;
    }

    public void setJenCteni(boolean cti)
    {
        super.setJenCteni(cti);
        // The number and original amount stay read-only whatever cti is, since they only describe
        // the source row.
        dokladField.setJenCteni(true);
        castkaField.setJenCteni(true);
    }

    public void setPovinnost(boolean p)
    {
        // Marks only the new amount and both accounts as required; the text and action fields get
        // no mark here.
        castkaNovaField.setPovinny(p);
        ucetMDField.setPovinnost(p);
        ucetDALField.setPovinnost(p);
    }
}
