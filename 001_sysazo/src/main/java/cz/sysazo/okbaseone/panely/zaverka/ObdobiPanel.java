/*
 * Edits the end date of one accounting period and, when GlobalniData returns a following period,
 * also shows that period's code and end date. The constructor resolves the following period,
 * builds the form and then fills it, in that order, and both layout and data loading branch on
 * whether a following period exists. getVysledek checks the new end against the period's start,
 * the following period's end and documents already booked on the server. It returns either a
 * String message for the user or an ObjectAkce with code 527 wrapping a Zaverka that holds copies
 * of both period rows.
 */
package cz.sysazo.okbaseone.panely.zaverka;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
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
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Oprava konce účetního období (vrací akci 527); počátek následujícího období
 * se posune na den po novém konci.
 */
public class ObdobiPanel extends OKPanelOKbaseOne implements InterfaceAkce
{
    /**
     * The period being edited; its code, start, state and note are carried into the result
     * unchanged, and only the end is replaced.
     */
    private TableRowObdobi vybraneObdobi = null;
    /**
     * Null when the edited period has no successor; each place that uses the successor checks for
     * null first.
     */
    private TableRowObdobi nasledujiciObdobi = null;
    private OKPanel hlavniPanel = new OKPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private OKPanel dataPanel = new OKPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JLabel obdobiLabel = new JLabel();
    private OKTextField obdobiField = new OKTextField();
    private JLabel pocatekLabel = new JLabel();
    private OKTextFieldDatum pocatekField = new OKTextFieldDatum();
    private JLabel konecLabel = new JLabel();
    private OKTextFieldDatum konecField = new OKTextFieldDatum();
    private JLabel nasledujiciLabel = new JLabel();
    private OKTextField nasledujiciField = new OKTextField();
    private JLabel nasledujiciKonecLabel = new JLabel();
    private OKTextFieldDatum nasledujiciKonecField = new OKTextFieldDatum();
    private JLabel vyplnujiciLabel = new JLabel();

    public ObdobiPanel(OKInternalFrameDFrm _frame, TableRowObdobi vo)
    {
        super(_frame);
        vybraneObdobi = vo;
        // Must be resolved before jbInit, which adds the successor rows only when this is
        // non-null.
        nasledujiciObdobi = GlobalniData.getObdobiNasledujici(vo);
        jbInit();
        setData();
    }

    private void jbInit()
    {
        hlavniPanel.setLayout(gridBagLayout1);
        dataPanel.setLayout(gridBagLayout2);
        dataPanel.setBorder(BorderFactory.createTitledBorder(""));
        obdobiLabel.setText("Účetní období:");
        pocatekLabel.setText("Počátek účetního období:");
        konecLabel.setText("Konec účetního období:");
        nasledujiciLabel.setText("Následující období:");
        nasledujiciKonecLabel.setText("Konec následujícího období:");
        obdobiField.setPreferredSize(new Dimension(65, 20));
        nasledujiciField.setPreferredSize(new Dimension(65, 20));
        konecField.setToolTipText("Nový konec účetního období; následující období začne následující den");
        dataPanel.add(obdobiLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(obdobiField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(pocatekLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(pocatekField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(konecLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(konecField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        if(nasledujiciObdobi != null)
        {
            dataPanel.add(nasledujiciLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
            dataPanel.add(nasledujiciField, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
            dataPanel.add(nasledujiciKonecLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
            dataPanel.add(nasledujiciKonecField, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        }
        hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 0, 0));
        // The empty label in the next grid cell takes all spare weight, so dataPanel keeps its
        // preferred size at the top-left instead of stretching.
        hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.getViewport().add(hlavniPanel, null);
    }

    private void setData()
    {
        obdobiField.setText(vybraneObdobi.getObdobi());
        pocatekField.setDatum(vybraneObdobi.getPocatek());
        konecField.setDatum(vybraneObdobi.getKonec());
        if(nasledujiciObdobi != null)
        {
            nasledujiciField.setText(nasledujiciObdobi.getObdobi());
            nasledujiciKonecField.setDatum(nasledujiciObdobi.getKonec());
        }
    }

    /**
     * Nothing to stop here, because the panel has no tables.
     */
    public void stopEditaceTabulek()
    {
    }

    /**
     * Returns a String error after moving focus to the end field, or the ObjectAkce to execute.
     * Checks run in order, so an empty field is reported before a bad format, and getDatum is
     * called only after isDate has accepted the text.
     */
    public Object getVysledek()
    {
        if("".equals(konecField.getText()))
        {
            konecField.requestFocusInWindow();
            return "Prosím zadejte konec období";
        }
        if(!OKFceOKbaseOne.isDate(konecField.getText()))
        {
            konecField.requestFocusInWindow();
            return "Špatný formát konce období (povolené formáty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
        }
        Date konec = konecField.getDatum();
        // An end equal to the start passes, which gives a one-day period.
        if(konec.getTime() < vybraneObdobi.getPocatek().getTime())
        {
            konecField.requestFocusInWindow();
            return "Konec období nesmí být před jeho počátkem";
        }
        // The end must stay strictly before the successor's end, so the successor keeps at least
        // one day.
        if(nasledujiciObdobi != null && konec.getTime() >= nasledujiciObdobi.getKonec().getTime())
        {
            konecField.requestFocusInWindow();
            return "Konec období musí být před koncem následujícího období";
        }
        // doklady mezi starým a novým koncem by se ocitly v jiném období
        Date stary = vybraneObdobi.getKonec();
        if(konec.getTime() != stary.getTime())
        {
            // Only the days that move between the two periods are checked, and the lower bound
            // starts one day after the earlier date. With an old end of 31.12. and a new end of
            // 15.12., od = 16.12. and doDne = 31.12. With a new end of 10.1. instead, od = 1.1.
            // and doDne = 10.1. In both cases the earlier end day stays in the edited period,
            // which is why the +1 day is added.
            Date od = new Date(Math.min(konec.getTime(), stary.getTime()) + 86400000l);
            Date doDne = new Date(Math.max(konec.getTime(), stary.getTime()));
            if(AplikaceGUIOKbaseOne.getServer().existujeDokladSDUskut(od, doDne))
            {
                konecField.requestFocusInWindow();
                SimpleDateFormat sdf = new SimpleDateFormat("d.M.yyyy");
                return "Konec období nelze změnit, protože mezi " + sdf.format(od) + " a " + sdf.format(doDne)
                        + " už jsou zaúčtované doklady";
            }
        }
        Zaverka vysledek = new Zaverka();
        // A new row is built, so this method never modifies vybraneObdobi; the only field that
        // differs from the original is the end.
        TableRowObdobi vo = new TableRowObdobi(vybraneObdobi.getObdobi(), vybraneObdobi.getPocatek(), konec,
                vybraneObdobi.getStav(), vybraneObdobi.getPozn());
        vo.setOpraveno();
        vysledek.setVybraneObdobi(vo);
        if(nasledujiciObdobi != null)
        {
            // počátek nastaví server na den po novém konci
            TableRowObdobi no = new TableRowObdobi(nasledujiciObdobi.getObdobi(), nasledujiciObdobi.getPocatek(),
                    nasledujiciObdobi.getKonec(), nasledujiciObdobi.getStav(), nasledujiciObdobi.getPozn());
            no.setOpraveno();
            vysledek.setNasledujiciObdobi(no);
        } else
        {
            vysledek.setNasledujiciObdobi(null);
        }
        return new ObjectAkce(527, vysledek);
    }

    /**
     * The code, start and successor fields are forced read-only whatever cti is. konecField is not
     * set here, so whether it can be edited depends on what super.setJenCteni does.
     */
    public void setJenCteni(boolean cti)
    {
        super.setJenCteni(cti);
        obdobiField.setJenCteni(true);
        pocatekField.setJenCteni(true);
        nasledujiciField.setJenCteni(true);
        nasledujiciKonecField.setJenCteni(true);
    }

    /**
     * The end date is the only input the user edits, so it alone gets the mandatory flag.
     */
    public void setPovinnost(boolean p)
    {
        konecField.setPovinny(p);
    }
}
