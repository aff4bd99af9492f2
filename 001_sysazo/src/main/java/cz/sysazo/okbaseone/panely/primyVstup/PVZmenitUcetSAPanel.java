/*
 * Shows one direct-input journal entry so the user can change its MD and DAL accounts, each
 * entered as a synthetic and an analytic part in an OKTextFieldPopupSAUcty. The constructor stores
 * the row, lays out the controls and fills them from usm, uam, usd and uad. getVysledek runs a
 * fixed chain of checks and returns the first failing message as a String. Only when every check
 * passes does it return ObjectAkce 277, holding a clone of the row that carries the four new
 * account parts.
 */
package cz.sysazo.okbaseone.panely.primyVstup;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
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
 * Přímý vstup do deníku - změna účtů MD a DAL jedné položky deníku (vrací akci 277).
 */
public class PVZmenitUcetSAPanel extends OKPanelOKbaseOne implements InterfaceAkce
{
    /**
     * Row as loaded; it is never written here, since getVysledek puts the changes into a clone.
     */
    private TableRowPrimyVstup data = new TableRowPrimyVstup();
    private OKPanel hlavniPanel = new OKPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private OKPanel dataPanel = new OKPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JLabel dokladLabel = new JLabel();
    private OKTextField dokladField = new OKTextField();
    private JLabel textLabel = new JLabel();
    private OKTextField textField = new OKTextField();
    private JLabel castkaLabel = new JLabel();
    private OKTextFieldMena castkaField = new OKTextFieldMena();
    private JLabel ucetMDLabel = new JLabel();
    /**
     * The two account fields differ only in the constructor flag, true for MD and false for DAL;
     * setPovinnost and getVysledek treat both sides the same way.
     */
    private OKTextFieldPopupSAUcty ucetMDField = new OKTextFieldPopupSAUcty(true);
    private JLabel ucetDALLabel = new JLabel();
    private OKTextFieldPopupSAUcty ucetDALField = new OKTextFieldPopupSAUcty(false);
    private JLabel vyplnujiciLabel = new JLabel();

    public PVZmenitUcetSAPanel(OKInternalFrameDFrm _frame, TableRowPrimyVstup _radek)
    {
        super(_frame);
        data = _radek;
        jbInit();
        setData();
    }

    private void jbInit()
    {
        hlavniPanel.setLayout(gridBagLayout1);
        dataPanel.setLayout(gridBagLayout2);
        dataPanel.setBorder(BorderFactory.createTitledBorder(" Položka deníku "));
        dokladLabel.setText("Číslo dokladu:");
        textLabel.setText("Text:");
        castkaLabel.setText("Částka:");
        ucetMDLabel.setText("Účet MD:");
        ucetDALLabel.setText("Účet DAL:");
        dokladField.setPreferredSize(new Dimension(120, 20));
        textField.setPreferredSize(new Dimension(250, 20));
        ucetMDField.setToolTipTextS("Syntetický účet na straně MD");
        ucetMDField.setToolTipTextA("Analytický účet na straně MD");
        ucetDALField.setToolTipTextS("Syntetický účet na straně DAL");
        ucetDALField.setToolTipTextA("Analytický účet na straně DAL");
        dataPanel.add(dokladLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(dokladField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(textLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(textField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(castkaLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(castkaField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(ucetMDLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(ucetMDField, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(ucetDALLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(ucetDALField, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.getViewport().add(hlavniPanel, null);
    }

    private void setData()
    {
        // Same document label as in the action panel: rada, then cislo padded to five digits, a
        // slash and obdobi; rada P, cislo 7 and obdobi 3 give P00007/3.
        dokladField.setText(new StringBuffer(String.valueOf(data.getRada())).append(
                new DecimalFormat("00000").format(data.getCislo())).append("/").append(data.getObdobi()).toString());
        textField.setText(data.getText());
        castkaField.setText(data.getCastka());
        // The MD side takes usm and uam, the DAL side usd and uad; getVysledek writes the values
        // back in the same pairing.
        ucetMDField.setSynteticky(data.getUsm());
        ucetMDField.setAnalyticky(data.getUam());
        ucetDALField.setSynteticky(data.getUsd());
        ucetDALField.setAnalyticky(data.getUad());
    }

    public void stopEditaceTabulek()
    {
    }

    /**
     * Record-level checks come first: uzamceno equal to A, then stav Z of the row's period. A
     * locked or closed entry is therefore refused before any field is examined. Next, for MD and
     * then for DAL, come the synthetic part, the analytic part and jePlatnyUcetSA on the pair, and
     * the currency check comes last. A missing part gets focus itself; when the pair as a whole
     * fails, focus goes to its synthetic part.
     */
    public Object getVysledek()
    {
        if("A".equals(data.getUzamceno()))
        {
            return "Záznam nelze upravovat protože příslušný doklad je uzamčen.";
        }
        // The period is looked up by the row's own obdobi rather than by anything on the panel, so
        // this outcome depends only on the loaded data.
        if("Z".equals(GlobalniData.getObdobi(data.getObdobi()).getStav()))
        {
            return "Záznam nelze upravovat protože příslušný doklad je v uzavřeném období.";
        }
        if(null == ucetMDField.getSynteticky())
        {
            ucetMDField.getSyntetickyField().requestFocusInWindow();
            return "Prosím zadejte syntetický účet MD";
        }
        if(null == ucetMDField.getAnalyticky())
        {
            ucetMDField.getAnalytickyField().requestFocusInWindow();
            return "Prosím zadejte analytický účet MD";
        }
        // Both parts are known to be non-null by this point, so jePlatnyUcetSA never receives a
        // missing part here.
        if(!GlobalniData.jePlatnyUcetSA(ucetMDField.getSynteticky(), ucetMDField.getAnalyticky()))
        {
            ucetMDField.getSyntetickyField().requestFocusInWindow();
            return "Účet MD není v účetním rozvrhu";
        }
        if(null == ucetDALField.getSynteticky())
        {
            ucetDALField.getSyntetickyField().requestFocusInWindow();
            return "Prosím zadejte syntetický účet DAL";
        }
        if(null == ucetDALField.getAnalyticky())
        {
            ucetDALField.getAnalytickyField().requestFocusInWindow();
            return "Prosím zadejte analytický účet DAL";
        }
        if(!GlobalniData.jePlatnyUcetSA(ucetDALField.getSynteticky(), ucetDALField.getAnalyticky()))
        {
            ucetDALField.getSyntetickyField().requestFocusInWindow();
            return "Účet DAL není v účetním rozvrhu";
        }
        // Applies only to rows with a kodCM. lzeUctovatCM receives the currency code and all four
        // account parts, and any result other than 10000 rejects the entry. Focus then goes to the
        // MD synthetic part whichever side caused it.
        if(data.getKodCM() != null && GlobalniData.lzeUctovatCM(data.getKodCM(), ucetMDField.getSynteticky(), ucetMDField.getAnalyticky(),
                ucetDALField.getSynteticky(), ucetDALField.getAnalyticky()) != 10000)
        {
            ucetMDField.getSyntetickyField().requestFocusInWindow();
            return "Účet musí být v příslušné cizí měně";
        }
        // Only the four account parts change on the clone; text, amount, actions and every other
        // value stay as cloned from data.
        TableRowPrimyVstup vysledek = (TableRowPrimyVstup) data.clone();
        vysledek.setUsm(ucetMDField.getSynteticky());
        vysledek.setUam(ucetMDField.getAnalyticky());
        vysledek.setUsd(ucetDALField.getSynteticky());
        vysledek.setUad(ucetDALField.getAnalyticky());
        return new ObjectAkce(277, vysledek);
    }

    /**
     * Document, text and amount get setJenCteni(true) regardless of cti; the account fields are
     * left to whatever the superclass does with cti.
     */
    public void setJenCteni(boolean cti)
    {
        super.setJenCteni(cti);
        dokladField.setJenCteni(true);
        textField.setJenCteni(true);
        castkaField.setJenCteni(true);
    }

    /**
     * Switches both account fields between mandatory and optional together; the display fields are
     * not touched.
     */
    public void setPovinnost(boolean p)
    {
        ucetMDField.setPovinnost(p);
        ucetDALField.setPovinnost(p);
    }
}
