/*
 * Form for closing a selected accounting period and editing or creating the period that follows
 * it. The constructor stores the closed period, the optional following period and the requested
 * action. It then builds the layout and prefills the fields: the closed period is shown, the next
 * period starts the day after it ends, and its end and code come either from the existing next
 * period or from a one-year default. getVysledek validates the inputs and packs copies of both
 * periods into a Zaverka, which it returns inside an ObjectAkce whose code depends on the action.
 */
package cz.sysazo.okbaseone.panely.zaverka;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.Zaverka;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Předběžná (521 -> 522) nebo konečná (523 -> 524) závěrka vybraného období
 * spolu s úpravou nebo založením následujícího období.
 */
public class ZaverkaPanel extends OKPanelOKbaseOne implements InterfaceAkce
{
    /**
     * Period being closed. Its code and dates are only displayed and copied into the result. Its
     * end date must be non-null, because setData derives the next period's start from it.
     */
    private TableRowObdobi vybraneObdobi = null;
    /**
     * Existing following period, or null when the form must create a new one. This choice decides
     * the code uniqueness check, the row flags in the result and whether the code field is
     * editable and required.
     */
    private TableRowObdobi nasledujiciObdobi = null;
    /**
     * Requested action, replaced by the constructor. Only 523 is tested, giving result code 524;
     * any other value gives 522.
     */
    private int akce = 521;
    private OKPanel hlavniPanel = new OKPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private OKPanel vybranePanel = new OKPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private OKPanel nasledujiciPanel = new OKPanel();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private JLabel vObdobiLabel = new JLabel();
    private OKTextField vObdobiField = new OKTextField();
    private JLabel vPocatekLabel = new JLabel();
    private OKTextFieldDatum vPocatekField = new OKTextFieldDatum();
    private JLabel vKonecLabel = new JLabel();
    private OKTextFieldDatum vKonecField = new OKTextFieldDatum();
    private JLabel obdobiLabel = new JLabel();
    private OKTextField obdobiField = new OKTextField();
    private JLabel pocatekLabel = new JLabel();
    private OKTextFieldDatum pocatekField = new OKTextFieldDatum();
    private JLabel konecLabel = new JLabel();
    private OKTextFieldDatum konecField = new OKTextFieldDatum();
    private JLabel poznLabel = new JLabel();
    private OKTextField poznField = new OKTextField();
    /**
     * Empty filler label at grid cell (1,2) with weights 1.0 and fill BOTH. It soaks up all extra
     * space so the two bordered panels stay packed at the top left.
     */
    private JLabel vyplnujiciLabel = new JLabel();

    /**
     * Lays out the form, then prefills it. setData also marks the frame as changed.
     */
    public ZaverkaPanel(OKInternalFrameDFrm _frame, TableRowObdobi vo, TableRowObdobi no, int _akce)
    {
        super(_frame);
        vybraneObdobi = vo;
        nasledujiciObdobi = no;
        akce = _akce;
        jbInit();
        setData();
    }

    private void jbInit()
    {
        hlavniPanel.setLayout(gridBagLayout1);
        vybranePanel.setLayout(gridBagLayout2);
        vybranePanel.setBorder(BorderFactory.createTitledBorder(" Uzavírané období "));
        nasledujiciPanel.setLayout(gridBagLayout3);
        nasledujiciPanel.setBorder(BorderFactory.createTitledBorder(" Následující období "));
        vObdobiLabel.setText("Účetní období:");
        vPocatekLabel.setText("Počátek účetního období:");
        vKonecLabel.setText("Konec účetního období:");
        obdobiLabel.setText("Účetní období:");
        pocatekLabel.setText("Počátek účetního období:");
        konecLabel.setText("Konec účetního období:");
        poznLabel.setText("Poznámka:");
        // Only the code and note fields get a fixed preferred size; the date fields keep their
        // own.
        vObdobiField.setPreferredSize(new Dimension(65, 20));
        obdobiField.setPreferredSize(new Dimension(65, 20));
        obdobiField.setToolTipText("Kód účetního období pro číselné řady, obvykle kalendářní rok");
        poznField.setPreferredSize(new Dimension(200, 20));
        // Each period panel is a two-column grid, labels in column 0 and fields in column 1, one
        // value per row. Only the last row gets a bottom inset of 2.
        vybranePanel.add(vObdobiLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vybranePanel.add(vObdobiField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vybranePanel.add(vPocatekLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vybranePanel.add(vPocatekField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        vybranePanel.add(vKonecLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        vybranePanel.add(vKonecField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        nasledujiciPanel.add(obdobiLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        nasledujiciPanel.add(obdobiField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        nasledujiciPanel.add(pocatekLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        nasledujiciPanel.add(pocatekField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        nasledujiciPanel.add(konecLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        nasledujiciPanel.add(konecField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        nasledujiciPanel.add(poznLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        nasledujiciPanel.add(poznField, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        // Both period panels sit stacked in column 0 and stretch horizontally to a common width.
        hlavniPanel.add(vybranePanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(3, 3, 0, 3), 0, 0));
        hlavniPanel.add(nasledujiciPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 3), 0, 0));
        hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The whole form goes into this panel's viewport rather than being added directly.
        this.getViewport().add(hlavniPanel, null);
    }

    private void setData()
    {
        vObdobiField.setText(vybraneObdobi.getObdobi());
        vPocatekField.setDatum(vybraneObdobi.getPocatek());
        vKonecField.setDatum(vybraneObdobi.getKonec());
        // následující období začíná den po konci uzavíraného období
        Date poc = new Date(vybraneObdobi.getKonec().getTime() + 86400000l);
        pocatekField.setDatum(poc);
        // With an existing next period, its code, end and note are shown, but its stored start is
        // not used: the start field always holds the recalculated day after the closed period.
        if(nasledujiciObdobi != null)
        {
            obdobiField.setText(nasledujiciObdobi.getObdobi());
            konecField.setDatum(nasledujiciObdobi.getKonec());
            poznField.setText(nasledujiciObdobi.getPozn());
        } else
        {
            // nové období trvá jeden rok, jako v NoveObdobiPanel
            Calendar cal = Calendar.getInstance();
            cal.setTime(poc);
            // Example: if poc falls on the first day of year Y, rok is Y+1. Setting that year and
            // stepping back one day gives the last day of year Y, so the default next period
            // covers exactly one year.
            int rok = cal.get(Calendar.YEAR) + 1;
            cal.set(Calendar.YEAR, rok); // 29.2. v nepřestupném roce přejde na 1.3.
            cal.add(Calendar.DAY_OF_MONTH, -1);
            konecField.setDatum(cal.getTime());
            // The default code is rok - 1, which is the year of poc itself, e.g. Y in the example
            // above.
            obdobiField.setText(new StringBuffer().append(rok - 1).toString());
        }
        // samotná závěrka je změnou, OK je přístupné i bez úprav
        ((OKInternalFrameDFrm) frame).nastavZmenu(true);
    }

    /**
     * The form holds no tables, so there is no cell editing to stop.
     */
    public void stopEditaceTabulek()
    {
    }

    /**
     * Checks run in a fixed order and stop at the first failure. A failing check moves focus to
     * the offending field and returns the message string. Only when every check passes is an
     * ObjectAkce built, so callers receive either a String or an ObjectAkce.
     */
    public Object getVysledek()
    {
        if("".equals(obdobiField.getText()))
        {
            obdobiField.requestFocusInWindow();
            return "Prosím zadejte kód účetního období";
        }
        // Codes longer than 4 characters are refused, e.g. five characters fail while four pass.
        if(obdobiField.getText().length() > 4)
        {
            obdobiField.requestFocusInWindow();
            return "Účetní období je moc dlouhé (max. 4 znaky)";
        }
        // Uniqueness against GlobalniData is checked only when creating; an existing next period
        // keeps its own code.
        if(nasledujiciObdobi == null && GlobalniData.getObdobi(obdobiField.getText()) != null)
        {
            obdobiField.requestFocusInWindow();
            return "Účetní období s tímto kódem už existuje";
        }
        if("".equals(konecField.getText()))
        {
            konecField.requestFocusInWindow();
            return "Prosím zadejte konec období";
        }
        // Format is validated here before konecField.getDatum is used in the comparison below.
        if(!OKFceOKbaseOne.isDate(konecField.getText()))
        {
            konecField.requestFocusInWindow();
            return "Špatný formát konce období (povolené formáty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
        }
        // Compares milliseconds, so an end equal to the start, a one-day period, is accepted.
        if(konecField.getDatum().getTime() < pocatekField.getDatum().getTime())
        {
            konecField.requestFocusInWindow();
            return "Konec období nesmí být před jeho počátkem";
        }
        if(poznField.getText().length() > 254)
        {
            poznField.requestFocusInWindow();
            return "Poznámka je moc dlouhá (max. 254 znaků)";
        }
        Zaverka vysledek = new Zaverka();
        // kopie, stav uzavíraného období nastaví server
        TableRowObdobi vo = new TableRowObdobi(vybraneObdobi.getObdobi(), vybraneObdobi.getPocatek(),
                vybraneObdobi.getKonec(), vybraneObdobi.getStav(), vybraneObdobi.getPozn());
        // The copy is flagged as modified so it travels as an update, not as a new row.
        vo.setOpraveno();
        vysledek.setVybraneObdobi(vo);
        TableRowObdobi no = new TableRowObdobi();
        // A new period takes its code from the field, starts in state "O" and is flagged new.
        if(nasledujiciObdobi == null)
        {
            no.setObdobi(obdobiField.getText());
            no.setStav("O");
            no.setNovy();
        } else
        {
            no.setObdobi(nasledujiciObdobi.getObdobi());
            no.setStav(nasledujiciObdobi.getStav());
            no.setOpraveno();
        }
        // Dates and note come from the fields in both cases; an empty note is stored as null.
        no.setPocatek(pocatekField.getDatum());
        no.setKonec(konecField.getDatum());
        no.setPozn("".equals(poznField.getText()) ? null : poznField.getText());
        vysledek.setNasledujiciObdobi(no);
        // Action 523 maps to result 524, and every other action maps to 522.
        if(akce == 523)
        {
            return new ObjectAkce(524, vysledek);
        }
        return new ObjectAkce(522, vysledek);
    }

    /**
     * Whatever cti is, this call leaves the closed period's fields and the next start read-only,
     * since the start is always derived. The code is locked only when an existing next period is
     * edited.
     */
    public void setJenCteni(boolean cti)
    {
        super.setJenCteni(cti);
        vObdobiField.setJenCteni(true);
        vPocatekField.setJenCteni(true);
        vKonecField.setJenCteni(true);
        pocatekField.setJenCteni(true);
        if(nasledujiciObdobi != null)
        {
            obdobiField.setJenCteni(true);
        }
    }

    /**
     * The code is required only when creating a new period; the end date always follows p.
     */
    public void setPovinnost(boolean p)
    {
        if(nasledujiciObdobi == null)
        {
            obdobiField.setPovinny(p);
        }
        konecField.setPovinny(p);
    }
}
