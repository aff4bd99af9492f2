/*
 * Detail form for one cash register (pokladna), holding its code, name, synthetic and analytic
 * account, optional foreign currency, and the document series for receipts and for issues. The
 * data constructor builds the combo boxes from the global lists, lays them out in jbInit, then
 * fills them from the given row in setData. getVysledek checks the inputs in a fixed order. The
 * first failure returns a message string and moves focus to the field at fault. When every check
 * passes it returns an ObjectAkce carrying a new TableRowCPokladnaView, with an action code chosen
 * by getStav. The listener methods keep the form current: choosing an account sets its currency,
 * and currencies or series created elsewhere are added to the combos.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.lib.InterfaceZmenaPopupListener;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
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
 * <p>Class: CPokladnaPanel</p>
 * pro zobrazení detailního panelu s daty pokladny
 */
public class CPokladnaPanel extends OKPanelOKbaseOne implements InterfaceAkce, InterfaceZmenaPopupListener,
        CMenaListener, CRadaListener
{
    /**
     * Starts as an empty row, so the no-argument constructor has something to hold. The data
     * constructor replaces it, and getVysledek reads its code back in edit state.
     */
    private TableRowCPokladnaView data = new TableRowCPokladnaView();
    /**
     * panel pro zobrazení dat pokladny
     */
    private OKPanel dataPanel = new OKPanel();
    /**
     * hlavní panel - viditelný
     */
    private OKPanel hlavniPanel = new OKPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JLabel kodLabel = new JLabel();
    private JLabel nazevLabel = new JLabel();
    private JLabel ucetSALabel = new JLabel();
    private JLabel radaVydejLabel = new JLabel();
    private JLabel menaLabel = new JLabel();
    private JLabel radaPrijemLabel = new JLabel();
    /**
     * kód pokladny
     */
    private OKTextField kodField = new OKTextField();
    /**
     * název pokladny
     */
    private OKTextField nazevField = new OKTextField();
    /**
     * řada přijmových dokladů
     */
    private OKComboOKbaseOne radaPrijemCombo = new OKComboOKbaseOne();
    /**
     * řada výdajových dokladů
     */
    private OKComboOKbaseOne radaVydejCombo = new OKComboOKbaseOne();
    /**
     * cizí měna pokladny
     */
    private OKComboOKbaseOne menaCombo = new OKComboOKbaseOne();
    /**
     * Combined popup field for the synthetic and analytic account; the form listens to its changes
     * through zmenaTextuPopup.
     */
    private OKTextFieldPopupSAUcty ucetSAField = new OKTextFieldPopupSAUcty();
    /**
     * výplň pro zarovnání obsahu panelu
     */
    private JLabel vyplnujiciLabel = new JLabel();

    /**
     * Leaves the default empty combos in place and does not call setData, so the form opens blank.
     */
    public CPokladnaPanel()
    {
        super();
        jbInit();
    }

  public CPokladnaPanel(OKInternalFrameOKbaseOne _frame, TableRowCPokladnaView _data)
    {
        super(_frame);
        data = _data;
        // The combos are replaced before jbInit, because jbInit adds whatever objects the fields
        // hold at that moment; reversing the order would lay out the empty default combos.
        menaCombo = new OKComboOKbaseOne(-100, GlobalniData.getCMena(), true, true, false);
        radaPrijemCombo = new OKComboOKbaseOne(-101, GlobalniData.getCRada('P', 0), false, true, false);
        // Both series combos are filled from the same GlobalniData.getCRada('P', 0) list.
        radaVydejCombo = new OKComboOKbaseOne(-101, GlobalniData.getCRada('P', 0), false, true, false);
        jbInit();
        // Runs after jbInit so the values go into the components that are already placed.
        setData();
    }

    private void jbInit()
    {
        dataPanel.setLayout(gridBagLayout1);
        dataPanel.setBorder(BorderFactory.createTitledBorder(""));
        hlavniPanel.setLayout(gridBagLayout2);
        kodLabel.setText("Kód:");
        nazevLabel.setText("Název pokladny:");
        ucetSALabel.setText("Účet synt. a anal.:");
        radaVydejLabel.setText("Řada dokladů pro výdej:");
        menaLabel.setText("Cizí měna:");
        radaPrijemLabel.setText("Řada dokladů pro příjem:");
        kodField.setToolTipText("Identifikátor pokladny. Musí být unikátní");
        kodField.setPreferredSize(new Dimension(65, 20));
        nazevField.setToolTipText("Název pokladny");
        radaPrijemCombo.setToolTipText("Řada pro číslování příjmových pokladních dokladů (PP..) účtovaných na tuto pokladnu");
        radaVydejCombo.setToolTipText("Řada pro číslování výdajových pokladních dokladů (PV..) účtovaných na tuto pokladnu");
        menaCombo.setToolTipText("Kód cizí měny pro tuto pokladnu");
        menaCombo.setPreferredSize(new Dimension(150, 20));
        ucetSAField.setText("oKTextFieldPopupSAUcty1");
        ucetSAField.setToolTipTextS("Syntetický účet pro pokladnu");
        ucetSAField.setToolTipTextA("Analytický účet pro pokladnu");
        // Labels sit in grid column 0 and inputs in column 1. Rows follow gridy, not the order of
        // the add calls: code 0, name 1, currency 2, account 3, receipt series 4, issue series 5.
        dataPanel.add(kodLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(nazevLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(ucetSALabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(radaVydejLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(menaLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(radaPrijemLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(kodField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(nazevField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(radaPrijemCombo, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(radaVydejCombo, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(menaCombo, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(ucetSAField, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        //hlavní panel
        hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // This label takes all the spare weight in both directions, which keeps dataPanel at its
        // preferred size in the top-left corner.
        hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The form is shown through this component's viewport.
        this.getViewport().add(hlavniPanel, null);
        // Without this registration, picking an account would not update the currency combo.
        ucetSAField.addZmenaPopupListener(this);
    }

    /**
     * vykresli data pro pokladnu pokud existují
     */
    private void setData()
    {
        kodField.setText(data.getKod());
        nazevField.setText(data.getNazev());
        //účet pokladny
        ucetSAField.setSynteticky(data.getUs());
        ucetSAField.setAnalyticky(data.getUa());
        //měna pokladny
        menaCombo.setSelectedItem(data.getKodCM());
        //řady
        radaPrijemCombo.setSelectedItem(data.getRadaPrijem());
        radaVydejCombo.setSelectedItem(data.getRadaVydej());
    }

    public void stopEditaceTabulek()
    {
    }

    public Object getVysledek()
    {
        //validace vstupů
        if("".equals(kodField.getText()))
        {
            // Each failed check focuses its own field and returns a String; callers tell errors
            // apart from success by the type of the result.
            kodField.requestFocusInWindow();
            return "Prosím zadejte kód";
        }
        // The code may have at most 8 characters, so "POKL0001" passes and "POKL00012" is
        // rejected.
        if(kodField.getText().length() > 8)
        {
            kodField.requestFocusInWindow();
            return "Kód je moc dlouhý";
        }
        if(getStav() == 1 && AplikaceGUIOKbaseOne.getServer().existujePokladna(kodField.getText()))
        {
            kodField.requestFocusInWindow();
            return "Pokladna s daným kódem už existuje";
        }
        // An empty name is allowed; it may have at most 64 characters.
        if(nazevField.getText() != null && nazevField.getText().length() > 64)
        {
            nazevField.requestFocusInWindow();
            return "Název pokladny je moc dlouhý";
        }
        //data pro vazbu účtů
        if(null == ucetSAField.getSynteticky())
        {
            ucetSAField.getSyntetickyField().requestFocusInWindow();
            return "Prosím zadejte syntetický účet pokladny";
        }
        if(null == ucetSAField.getAnalyticky())
        {
            ucetSAField.getAnalytickyField().requestFocusInWindow();
            return "Prosím zadejte analytický účet pokladny";
        }
        // Both account parts must be present and together must exist in the chart of accounts.
        // Only after that, in state 1, does the server check that no other register already uses
        // the pair.
        if(!GlobalniData.jePlatnyUcetSA(ucetSAField.getSynteticky(), ucetSAField.getAnalyticky()))
        {
            ucetSAField.getSyntetickyField().requestFocusInWindow();
            return "Tento účet není v účetním rozvrhu";
        }
        if(getStav() == 1 && AplikaceGUIOKbaseOne.getServer().existujePokladna(ucetSAField.getSynteticky(), ucetSAField.getAnalyticky()))
        {
            ucetSAField.getSyntetickyField().requestFocusInWindow();
            return "Pokladna s daným účtem už existuje";
        }
        // A series counts as chosen only when the selected item is a TableRowCRada; any other
        // selection fails the check.
        if(!(radaPrijemCombo.getSelectedItemOKbaseOne() instanceof TableRowCRada))
        {
            radaPrijemCombo.requestFocusInWindow();
            return "Prosím zadejte řadu dokladů pro příjem";
        }
        if(!(radaVydejCombo.getSelectedItemOKbaseOne() instanceof TableRowCRada))
        {
            radaVydejCombo.requestFocusInWindow();
            return "Prosím zadejte řadu dokladů pro výdej";
        }
        //získání dat stavů
        TableRowCPokladnaView vysledek = new TableRowCPokladnaView();
        // In edit state the code comes from the loaded row, so a change in the text field cannot
        // rename the register.
        if(getStav() == 2)
        {
            vysledek.setKod(data.getKod());
        } else
        {
            vysledek.setKod(kodField.getText());
        }
        // An empty name text is stored as null, not as an empty string.
        vysledek.setNazev(("".equals(nazevField.getText()) ? null : nazevField.getText()));
        //vazba účtů
        vysledek.setUs(ucetSAField.getSynteticky());
        vysledek.setUa(ucetSAField.getAnalyticky());
        //řady dokladů
        vysledek.setRadaPrijem(((TableRowCRada) radaPrijemCombo.getSelectedItemOKbaseOne()).getKod());
        vysledek.setRadaVydej(((TableRowCRada) radaVydejCombo.getSelectedItemOKbaseOne()).getKod());
        // The currency is optional: it becomes null unless the selection is a TableRowCMena.
        vysledek.setKodCM((menaCombo.getSelectedItemOKbaseOne() instanceof TableRowCMena ? ((TableRowCMena) menaCombo.getSelectedItemOKbaseOne()).getKod() : null));
        //přidání pokladny
        if(getStav() == 1)
        {
            // State 1 yields action 213 and state 2 yields 216; in any other state the data is
            // dropped and an ObjectAkce with -1 is returned.
            return new ObjectAkce(213, vysledek);
        //oprava pokladny
        } else if(getStav() == 2)
        {
            return new ObjectAkce(216, vysledek);
        }
        return new ObjectAkce(-1);
    }

    public void setJenCteni(boolean cti)
    {
        super.setJenCteni(cti);
        // Outside state 1 the code field stays read-only even when cti is false, which matches
        // getVysledek ignoring edits to the code there.
        if(getStav() != 1)
        {
            kodField.setJenCteni(true);
        }
    }

    public void setPovinnost(boolean p)
    {
        // The code is marked required only in state 1, and then regardless of p. The currency
        // combo is never marked required, since getVysledek accepts no currency.
        if(getStav() == 1)
        {
            kodField.setPovinny(true);
        }
        ucetSAField.setPovinnost(p);
        radaPrijemCombo.setPovinny(p);
        radaVydejCombo.setPovinny(p);
    }

    public void zmenaTextuPopup(Component zdroj, Object zmena)
    {
        // Only account choices from the popup are handled. When the chosen item is a
        // chart-of-accounts row, its currency code becomes the selected currency.
        if(ucetSAField.equals(zdroj))
        {
            if(zmena instanceof TableRowCRozvrh)
            {
                menaCombo.setSelectedItem(((TableRowCRozvrh) zmena).getKodCM());
            }
        }
    }

    public void updateCMena(int akce, Mena _data)
    {
        // Only action 75 is handled, and it appends the currency to the combo without checking for
        // duplicates.
        if(akce == 75)
        {
            menaCombo.addItem(_data.getMena());
        }
    }

    public void updateCRada(int akce, TableRowCRadaView _data)
    {
        if(akce == 44)
        {
            // A series with no document types is skipped.
            if(_data.getTypDok() == null)
            {
                return;
            }
            //aktualizuj řady dokladů rozvalovacích nabídek
            StringTokenizer st = new StringTokenizer(_data.getTypDok(), ", ");
            boolean updatuj = false;
            while(st.hasMoreTokens())
            {
                String token = st.nextToken();
                // StringTokenizer returns no empty tokens, so charAt(0) always has a character to
                // read.
                if('P' == token.charAt(0))
                {
                    updatuj = true;
                }
            }
            if(updatuj)
            {
                radaPrijemCombo.addItem(_data);
                radaVydejCombo.addItem(_data);
            }
        }
    }
}
