/*
 * Detail form for an accounting unit's own bank account. The full constructor loads the currency
 * and number-series combos, lays out eleven labelled rows and fills them from the given
 * TableRowBUcetUJView. getVysledek validates the input and returns either an error text or a new
 * view wrapped in ObjectAkce, with a code chosen by the form state. Picking a chart-of-accounts
 * row in the account popup preselects its currency. The CMena and CRada listener methods add newly
 * created currencies and series to the open combos.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.lib.InterfaceZmenaPopupListener;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldPopupSAUcty;
import cz.sysazo.okbaseone.panely.listenery.CMenaListener;
import cz.sysazo.okbaseone.panely.listenery.CRadaListener;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * <p>Class: BUcetUJPanel</p>
 * pro zobrazení detailního panelu vlastního bankovního účtu účetní jednotky
 */
public class BUcetUJPanel extends OKPanelOKbaseOne implements InterfaceAkce, InterfaceZmenaPopupListener,
        CMenaListener, CRadaListener
{
    /**
     * Starts as an empty view, so the no-argument constructor still has an id source in
     * getVysledek.
     */
    private TableRowBUcetUJView data = new TableRowBUcetUJView();
    /**
     * panel pro zobrazení dat účtu
     */
    private OKPanel dataPanel = new OKPanel();
    /**
     * hlavní panel - viditelný
     */
    private OKPanel hlavniPanel = new OKPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private OKTextField poradiField = new OKTextField();
    private OKTextField predcisliField = new OKTextField();
    private OKTextField cisloField = new OKTextField();
    private OKTextField kodBanField = new OKTextField();
    private OKTextField nazBanField = new OKTextField();
    private OKTextField swiftField = new OKTextField();
    private OKTextField ibanField = new OKTextField();
    /**
     * Holds the synthetic and analytical account pair; its popup changes reach zmenaTextuPopup.
     */
    private OKTextFieldPopupSAUcty ucetSAField = new OKTextFieldPopupSAUcty();
    /**
     * řada bankovních výpisů
     */
    private OKComboOKbaseOne radaCombo = new OKComboOKbaseOne();
    /**
     * cizí měna účtu
     */
    private OKComboOKbaseOne menaCombo = new OKComboOKbaseOne();
    private OKTextField poznField = new OKTextField();
    /**
     * výplň pro zarovnání obsahu panelu
     */
    private JLabel vyplnujiciLabel = new JLabel();

    /**
     * Builds the layout only: the combos stay empty and no data is loaded.
     */
    public BUcetUJPanel()
    {
        super();
        jbInit();
    }

    public BUcetUJPanel(OKInternalFrameDFrm _frame, TableRowBUcetUJView _data)
    {
        super(_frame);
        data = _data;
        // The combos are replaced before jbInit, so the loaded instances are the ones that get
        // tooltips and are added to the panel; replacing them afterwards would leave the empty
        // ones on screen.
        menaCombo = new OKComboOKbaseOne(-100, GlobalniData.getCMena(), true, true, false);
        // Series are requested with the same letter that updateCRada looks for in the document
        // types of new series.
        radaCombo = new OKComboOKbaseOne(-101, GlobalniData.getCRada('B', 0), false, true, false);
        jbInit();
        // The fields are filled last, once the combos hold their lists for setSelectedItem to
        // choose from.
        setData();
    }

    private void jbInit()
    {
        dataPanel.setLayout(gridBagLayout1);
        dataPanel.setBorder(BorderFactory.createTitledBorder(""));
        hlavniPanel.setLayout(gridBagLayout2);
        poradiField.setToolTipText("Určuje pořadí v nápovědě");
        poradiField.setPsat(3);
        poradiField.setPreferredSize(new Dimension(65, 20));
        predcisliField.setToolTipText("Předčíslí čísla účtu");
        cisloField.setToolTipText("Číslo účtu");
        cisloField.setPreferredSize(new Dimension(150, 20));
        kodBanField.setToolTipText("Kód banky");
        nazBanField.setToolTipText("Název banky");
        nazBanField.setPreferredSize(new Dimension(200, 20));
        swiftField.setToolTipText("SWIFT kód banky");
        ibanField.setToolTipText("Mezinárodní číslo účtu");
        ucetSAField.setToolTipTextS("Syntetický účet pro bankovní účet");
        ucetSAField.setToolTipTextA("Analytický účet pro bankovní účet");
        radaCombo.setToolTipText("Řada pro číslování dokladů účtovaných na tento bankovní účet");
        menaCombo.setToolTipText("Kód cizí měny pro tento bankovní účet");
        menaCombo.setPreferredSize(new Dimension(150, 20));
        poznField.setToolTipText("Poznámka");
        // Rows 0 to 10; NONE keeps short fields at their preferred width, while HORIZONTAL
        // stretches a field to the column width.
        pridej(0, "Pořadí:", poradiField, GridBagConstraints.NONE);
        pridej(1, "Předčíslí:", predcisliField, GridBagConstraints.HORIZONTAL);
        pridej(2, "Číslo účtu:", cisloField, GridBagConstraints.HORIZONTAL);
        pridej(3, "Kód banky:", kodBanField, GridBagConstraints.HORIZONTAL);
        pridej(4, "Název banky:", nazBanField, GridBagConstraints.HORIZONTAL);
        pridej(5, "SWIFT:", swiftField, GridBagConstraints.HORIZONTAL);
        pridej(6, "IBAN:", ibanField, GridBagConstraints.HORIZONTAL);
        pridej(7, "Účet synt. a anal.:", ucetSAField, GridBagConstraints.NONE);
        pridej(8, "Cizí měna:", menaCombo, GridBagConstraints.HORIZONTAL);
        pridej(9, "Řada dokladů:", radaCombo, GridBagConstraints.NONE);
        pridej(10, "Poznámka:", poznField, GridBagConstraints.HORIZONTAL);
        //hlavní panel
        hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // The filler at (1,1) carries all the weight, so extra space goes to it and the data panel
        // stays in the top-left corner.
        hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.getViewport().add(hlavniPanel, null);
        ucetSAField.addZmenaPopupListener(this);
    }

    private void pridej(int radek, String popis, Component pole, int vyplneni)
    {
        // Places the label in column 0 and the field in column 1 of the given row, both with a
        // 2-pixel top gap.
        dataPanel.add(new JLabel(popis), new GridBagConstraints(0, radek, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(pole, new GridBagConstraints(1, radek, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, vyplneni, new Insets(2, 2, 0, 2), 0, 0));
    }

    /**
     * vykreslí data bankovního účtu
     */
    private void setData()
    {
        // A null order passes null to setText instead of calling toString on it.
        poradiField.setText(data.getPoradi() == null ? null : data.getPoradi().toString());
        predcisliField.setText(data.getPredcisli());
        cisloField.setText(data.getCislo());
        kodBanField.setText(data.getKodBan());
        nazBanField.setText(data.getNazBan());
        swiftField.setText(data.getSwift());
        ibanField.setText(data.getIban());
        ucetSAField.setSynteticky(data.getUs());
        ucetSAField.setAnalyticky(data.getUa());
        menaCombo.setSelectedItem(data.getKodCM());
        // The series is selected only when set, so a new account keeps the combo's initial
        // selection; the currency above is set even when it is null.
        if (data.getRada() != null)
        {
            radaCombo.setSelectedItem(data.getRada());
        }
        poznField.setText(data.getPozn());
    }

    /**
     * Nothing to do, because the panel has no tables whose edits need committing.
     */
    public void stopEditaceTabulek()
    {
    }

    /**
     * Checks run top to bottom and the first failure wins: its field gets focus and the message is
     * returned as a String, and an ObjectAkce is built only when every check passes. For example,
     * an order of 123456 passes the integer test but exceeds 99999, so the result is the too-big
     * message.
     */
    public Object getVysledek()
    {
        //validace vstupů
        if ("".equals(poradiField.getText()))
        {
            poradiField.requestFocusInWindow();
            return "Prosím zadejte pořadí";
        }
        // The Integer parse below relies on this check having passed.
        if (!OKFceOKbaseOne.isInteger(poradiField.getText()))
        {
            poradiField.requestFocusInWindow();
            return "Špatný formát pořadí";
        }
        if ((new Integer(poradiField.getText())).intValue() > 99999)
        {
            poradiField.requestFocusInWindow();
            return "Pořadí je moc velké";
        }
        // Optional text fields are checked only for length, so an empty one passes.
        if (predcisliField.getText().length() > 32)
        {
            predcisliField.requestFocusInWindow();
            return "Předčíslí čísla účtu je moc dlouhé";
        }
        if ("".equals(cisloField.getText()))
        {
            cisloField.requestFocusInWindow();
            return "Prosím zadejte číslo účtu";
        }
        if (cisloField.getText().length() > 32)
        {
            cisloField.requestFocusInWindow();
            return "Číslo účtu je moc dlouhé";
        }
        if (kodBanField.getText().length() > 16)
        {
            kodBanField.requestFocusInWindow();
            return "Kód banky je moc dlouhý";
        }
        if (nazBanField.getText().length() > 64)
        {
            nazBanField.requestFocusInWindow();
            return "Název banky je moc dlouhý";
        }
        if (swiftField.getText().length() > 16)
        {
            swiftField.requestFocusInWindow();
            return "SWIFT kód banky je moc dlouhý";
        }
        if (ibanField.getText().length() > 32)
        {
            ibanField.requestFocusInWindow();
            return "Mezinárodní číslo účtu je moc dlouhé";
        }
        //data pro vazbu účtů
        if (null == ucetSAField.getSynteticky())
        {
            ucetSAField.getSyntetickyField().requestFocusInWindow();
            return "Prosím zadejte syntetický účet bankovního účtu";
        }
        if (null == ucetSAField.getAnalyticky())
        {
            ucetSAField.getAnalytickyField().requestFocusInWindow();
            return "Prosím zadejte analytický účet bankovního účtu";
        }
        //měna účtu se zapisuje do účetního rozvrhu, účet v něm proto musí být
        if (!GlobalniData.jePlatnyUcetSA(ucetSAField.getSynteticky(), ucetSAField.getAnalyticky()))
        {
            ucetSAField.getSyntetickyField().requestFocusInWindow();
            return "Tento účet není v účetním rozvrhu";
        }
        // The duplicate check runs only when adding (state 1); the && skips the server call for
        // edits.
        if (getStav() == 1 && AplikaceGUIOKbaseOne.getServer().existujeBUcetUJ(ucetSAField.getSynteticky(), ucetSAField.getAnalyticky()))
        {
            ucetSAField.getSyntetickyField().requestFocusInWindow();
            return "Bankovní účet s daným účtem už existuje";
        }
        // Requires an actual series row, so an empty or other entry fails here; the cast when the
        // result is built relies on this check.
        if (!(radaCombo.getSelectedItemOKbaseOne() instanceof TableRowCRada))
        {
            radaCombo.requestFocusInWindow();
            return "Prosím zadejte řadu dokladů";
        }
        if (poznField.getText().length() > 254)
        {
            poznField.requestFocusInWindow();
            return "Poznámka je moc dlouhá";
        }
        //získání dat
        TableRowBUcetUJView vysledek = new TableRowBUcetUJView();
        // Carries over the loaded record's id, so an edit targets the same account.
        vysledek.setBUcetUJId(data.getBUcetUJId());
        vysledek.setPoradi(new Integer(poradiField.getText()));
        // Optional fields go out as null when empty, while the required account number is kept as
        // typed.
        vysledek.setPredcisli(prazdnyNaNull(predcisliField.getText()));
        vysledek.setCislo(cisloField.getText());
        vysledek.setKodBan(prazdnyNaNull(kodBanField.getText()));
        vysledek.setNazBan(prazdnyNaNull(nazBanField.getText()));
        vysledek.setSwift(prazdnyNaNull(swiftField.getText()));
        vysledek.setIban(prazdnyNaNull(ibanField.getText()));
        vysledek.setUs(ucetSAField.getSynteticky());
        vysledek.setUa(ucetSAField.getAnalyticky());
        vysledek.setRada(((TableRowCRada) radaCombo.getSelectedItemOKbaseOne()).getKod());
        //cizí měna účtu, server ji zapíše i k účtu v rozvrhu
        vysledek.setKodCM((menaCombo.getSelectedItemOKbaseOne() instanceof TableRowCMena ? ((TableRowCMena) menaCombo.getSelectedItemOKbaseOne()).getKod() : null));
        vysledek.setPozn(prazdnyNaNull(poznField.getText()));
        //přidání účtu
        if (getStav() == 1)
        {
            return new ObjectAkce(252, vysledek);
        //oprava účtu
        } else if (getStav() == 2)
        {
            return new ObjectAkce(255, vysledek);
        }
        // Any other form state yields an ObjectAkce with -1 and no data.
        return new ObjectAkce(-1);
    }

    /**
     * Only the exact empty string becomes null; text of spaces only is returned unchanged.
     */
    private String prazdnyNaNull(String text)
    {
        return "".equals(text) ? null : text;
    }

    /**
     * Marks as mandatory exactly the fields that getVysledek rejects when empty.
     */
    public void setPovinnost(boolean p)
    {
        poradiField.setPovinny(p);
        cisloField.setPovinny(p);
        ucetSAField.setPovinnost(p);
        radaCombo.setPovinny(p);
    }

    public void zmenaTextuPopup(Component zdroj, Object zmena)
    {
        // Only changes from the account popup count, and only a chart-of-accounts row carries a
        // currency to preselect; any other value leaves the combo as it is.
        if (ucetSAField.equals(zdroj))
        {
            if (zmena instanceof TableRowCRozvrh)
            {
                menaCombo.setSelectedItem(((TableRowCRozvrh) zmena).getKodCM());
            }
        }
    }

    public void updateCMena(int akce, Mena _data)
    {
        // Only action 75 adds the currency; any other code is ignored.
        if (akce == 75)
        {
            menaCombo.addItem(_data.getMena());
        }
    }

    public void updateCRada(int akce, TableRowCRadaView _data)
    {
        if (akce == 44)
        {
            // Without document types there is nothing to match, so nothing is added.
            if (_data.getTypDok() == null)
            {
                return;
            }
            //aktualizuj řady bankovních výpisů
            StringTokenizer st = new StringTokenizer(_data.getTypDok(), ", ");
            // Types are split on commas and spaces, and a single token starting with B is enough.
            // For example, "F, B" yields the tokens F and B, so the series is added. Tokens are
            // never empty, so charAt(0) always has a character.
            boolean updatuj = false;
            while (st.hasMoreTokens())
            {
                String token = st.nextToken();
                if ('B' == token.charAt(0))
                {
                    updatuj = true;
                }
            }
            if (updatuj)
            {
                radaCombo.addItem(_data);
            }
        }
    }
}
