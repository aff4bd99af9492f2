/*
 * Shows the titled Součet box with the document amount in row 0. For foreign-currency documents it
 * adds the currency code, foreign amount and exchange rate in rows 1 to 3. The document-panel
 * constructor fills the currency combo, attaches a KodKurzCM listener to it and to the header's
 * performance-date field, and removes the currency rows when the document isn't in a foreign
 * currency. KodKurzCM looks up the valid rate whenever the currency or that date changes, writes
 * it to the rate field and asks the registered invoice or cash-document form to recalculate.
 */
package cz.sysazo.okbaseone.panely.doklad;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.lib.OKComboOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;
import cz.sysazo.okbaseone.lib.OKTextFieldKurz;
import cz.sysazo.okbaseone.lib.OKTextFieldMena;
import cz.sysazo.okbaseone.panely.DokladPanel;
import cz.sysazo.okbaseone.panely.FakturaPanel;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Součet dokladu: částka, u dokladu v cizí měně také kód CM, částka CM a kurz.
 */
public class DokladPanelSoucet extends OKPanel
{
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JLabel castkaLabel = new JLabel();
    private OKTextFieldMena castkaField = new OKTextFieldMena();
    private JLabel kodCMLabel = new JLabel();
    private OKComboOKbaseOne kodCMCombo = new OKComboOKbaseOne();
    private JLabel castkaCMLabel = new JLabel();
    private OKTextFieldMena castkaCMField = new OKTextFieldMena();
    private JLabel kurzLabel = new JLabel();
    private OKTextFieldKurz kurzField = new OKTextFieldKurz();
    /**
     * Created only by the constructor that receives a document panel, so it stays null after the
     * no-argument constructor.
     */
    private KodKurzCM kodKurzCM = null;

    public DokladPanelSoucet()
    {
        jbInit();
    }

    public DokladPanelSoucet(DokladPanel panel)
    {
        // Replaces the empty initializer combo before jbInit, so the combo placed in the layout
        // and given the listener is the one holding GlobalniData.getCMena.
        kodCMCombo = new OKComboOKbaseOne(-100, GlobalniData.getCMena(), false, true, false);
        jbInit();
        kodKurzCM = new KodKurzCM();
        kodKurzCM.setDatumU(panel.getHlavickaPanel().getDatumUskutecneniField());
        kodCMCombo.addItemListener(kodKurzCM);
        //tuzemsky doklad - bez CM
        if ( !panel.getData().isVCiziMene() )
        {
            // jbInit has already added every row, so a domestic document ends up showing only row
            // 0, the amount.
            removeCastkaCM();
            removeCM();
        }
    }

    private void jbInit()
    {
        this.setLayout(gridBagLayout1);
        this.setBorder(BorderFactory.createTitledBorder(" Součet "));
        castkaLabel.setText("Částka:");
        castkaField.setToolTipText("Částka dokladu");
        kodCMLabel.setText("Kód CM:");
        kodCMCombo.setToolTipText("Kód cizí měny");
        castkaCMLabel.setText("Částka CM:");
        castkaCMField.setToolTipText("Částka dokladu v cizí měně");
        kurzLabel.setText("Kurz:");
        kurzField.setToolTipText("Kurz CM");

        this.add(castkaLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(castkaField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        this.add(castkaCMLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(castkaCMField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        addCM();
    }

    //zobrazi kod CM a kurz
    public void addCM()
    {
        // Public so a form can show the code and rate rows again after they were removed;
        // revalidate makes the change visible at once.
        this.add(kodCMLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        this.add(kodCMCombo, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 0, 2), 0, 0));
        this.add(kurzLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        this.add(kurzField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
        revalidate();
    }

    private void removeCM()
    {
        remove(kodCMLabel);
        remove(kodCMCombo);
        remove(kurzLabel);
        remove(kurzField);
    }

    public void removeCastka()
    {
        remove(castkaLabel);
        remove(castkaField);
    }

    public void removeCastkaCM()
    {
        remove(castkaCMLabel);
        remove(castkaCMField);
    }

    public OKTextFieldMena getCastkaField()
    {
        return castkaField;
    }

    public OKTextFieldMena getCastkaCMField()
    {
        return castkaCMField;
    }

    public OKComboOKbaseOne getKodCMCombo()
    {
        return kodCMCombo;
    }

    public OKTextFieldKurz getKurzField()
    {
        return kurzField;
    }

    public KodKurzCM getKodKurzCM()
    {
        return kodKurzCM;
    }

    /**
     * Doplní kurz platný k datu dokladu (datum uskutečnění, u pokladních dokladů datum platby)
     * při změně kódu CM nebo tohoto data a nechá formulář přepočítat částky.
     */
    public class KodKurzCM implements ItemListener, FocusListener
    {
        private OKTextFieldDatum datumU = null;
        private String puvodniDatum = null;
        private FakturaPanel faPanel = null;
        private PDPanel pdPanel = null;

        public void setDatumU(OKTextFieldDatum _datumU)
        {
            // Moves the focus listener from the previous date field to the new one, so only one
            // date field triggers lookups. A null argument fails at addFocusListener.
            if ( datumU != null ) datumU.removeFocusListener(this);
            datumU = _datumU;
            datumU.addFocusListener(this);
        }

        public void setFAPanel(FakturaPanel _faPanel)
        {
            faPanel = _faPanel;
        }

        public void setPDPanel(PDPanel _pdPanel)
        {
            pdPanel = _pdPanel;
        }

        public void itemStateChanged(ItemEvent e)
        {
            // A combo selection change fires DESELECTED for the old item and SELECTED for the new
            // one; acting only on SELECTED gives one lookup per change.
            if ( e.getStateChange() == ItemEvent.SELECTED ) nastavKurz();
        }

        public void focusGained(FocusEvent e)
        {
            // Remembers the date text on entry so focusLost can tell whether the user actually
            // changed it.
            puvodniDatum = datumU.getText();
        }

        public void focusLost(FocusEvent e)
        {
            // For example, tabbing through the date without editing leaves the text equal and
            // skips the lookup.
            if ( !datumU.getText().equals(puvodniDatum) ) nastavKurz();
        }

        private void nastavKurz()
        {
            // Nothing happens unless a currency row is selected and the date field yields a date.
            if ( kodCMCombo.getSelectedItemOKbaseOne() instanceof TableRowCMena && datumU.getDatum() != null )
            {
                Double kurz = GlobalniData.getPlatnyKurz(((TableRowCMena)kodCMCombo.getSelectedItemOKbaseOne()).getKod(), datumU.getDatum());
                // When no rate is found, the rate field keeps its previous value and no form is
                // asked to recalculate.
                if ( kurz != null )
                {
                    kurzField.setText(kurz);
                    // Either form reference may be null. Each one set through setFAPanel or
                    // setPDPanel is told the rate field changed, so it can recompute amounts.
                    if ( faPanel != null ) faPanel.zmenaTextu(kurzField);
                    if ( pdPanel != null ) pdPanel.zmenaTextu(kurzField);
                }
            }
        }
    }
}
