/*
 * Form panel for entering a new accounting period, with fields for a period code, a start date, an
 * end date and a note. The frame-taking constructor lays out the fields and then prefills them
 * from the last stored period held in GlobalniData. getVysledek checks the fields in a fixed
 * order. On the first failure it focuses that field and returns an error message string. When
 * every check passes it returns an ObjectAkce that wraps a new TableRowObdobi, so callers must
 * tell the two result types apart.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.okbaseone.GlobalniData;
import cz.sysazo.okbaseone.OKInternalFrameDFrm;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldDatum;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class NoveObdobiPanel extends OKPanelOKbaseOne implements InterfaceAkce
{
    private OKPanel hlavniPanel = new OKPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private OKPanel dataPanel = new OKPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JLabel obdobiLabel = new JLabel();
    private JLabel pocatekLabel = new JLabel();
    private OKTextField obdobiField = new OKTextField();
    private OKTextFieldDatum pocatekField = new OKTextFieldDatum();
    private JLabel vyplnujiciLabel = new JLabel();
    private OKTextFieldDatum konecField = new OKTextFieldDatum();
    private JLabel konecLabel = new JLabel();
    private JLabel poznLabel = new JLabel();
    private OKTextField poznField = new OKTextField();

    /**
     * Builds the layout only; unlike the other constructor it does not prefill any field.
     */
    public NoveObdobiPanel()
    {
        super();
        jbInit();
    }

    /**
     * Fields are laid out by jbInit before setData writes dates and the code into them.
     */
    public NoveObdobiPanel(OKInternalFrameOKbaseOne _frame)
    {
        super(_frame);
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
        obdobiField.setPreferredSize(new Dimension(65, 20));
        obdobiField.setToolTipText("Kód účetního období pro číselné řady, obvykle kalendářní rok");
        konecLabel.setText("Konec účetního období:");
        poznLabel.setText("Poznámka:");
        poznField.setPreferredSize(new Dimension(200, 20));
        dataPanel.add(obdobiLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(pocatekLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(obdobiField, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(pocatekField, new GridBagConstraints(1, 1, 1, 1, 0.0D, 0.0D
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(konecField, new GridBagConstraints(1, 2, 1, 1, 0.0D, 0.0D
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(konecLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(poznLabel, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        dataPanel.add(poznField, new GridBagConstraints(1, 3, 1, 1, 0.0D, 0.0D
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 0, 2), 0, 0));
        hlavniPanel.add(dataPanel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 0, 0));
        // The empty label sits diagonally below and right of dataPanel and has weights of 1.0, so
        // it takes up all extra space and keeps the form at its preferred size in the top-left
        // corner.
        hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(1, 1, 1, 1, 1.0D, 1.0D
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The assembled panel goes into the viewport that the base class provides.
        this.getViewport().add(hlavniPanel, null);
    }

    /**
     * Left empty because this panel contains no tables whose editing would need stopping.
     */
    public void stopEditaceTabulek()
    {
    }

    /**
     * Checks run in order: code, start date, end date, then note. Only the first failing check
     * reports, so at most one field gets focus.
     */
    public Object getVysledek()
    {
        if("".equals(obdobiField.getText()))
        {
            obdobiField.requestFocusInWindow();
            return "Prosím zadejte kód účetního období";
        }
        // A four-character code such as 2024 passes, while 20245 is rejected.
        if(obdobiField.getText().length() > 4)
        {
            obdobiField.requestFocusInWindow();
            return "Účetní období je moc dlouhé (max. 4 znaky)";
        }
        if("".equals(pocatekField.getText()))
        {
            pocatekField.requestFocusInWindow();
            return "Prosím zadejte počátek období";
        }
        // An empty start date was already caught above, so this check only judges the format.
        if(!OKFceOKbaseOne.isDate(pocatekField.getText()))
        {
            pocatekField.requestFocusInWindow();
            return "Špatný formát počátku období (povolené formáty: DDMMRR, DDMMRRRR, ?D.?M.???R)";
        }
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
        // The note is optional, but 255 or more characters are rejected.
        if(poznField.getText().length() > 254)
        {
            poznField.requestFocusInWindow();
            return "Poznámka je moc dlouhá (max. 254 znaků)";
        }
        TableRowObdobi vysledek = new TableRowObdobi();
        vysledek.setObdobi(obdobiField.getText());
        vysledek.setPocatek(pocatekField.getDatum());
        vysledek.setKonec(konecField.getDatum());
        // Every period created here gets state "O", whatever the other field values are.
        vysledek.setStav("O");
        // An empty note is stored as null rather than as an empty string.
        vysledek.setPozn("".equals(poznField.getText()) ? null : poznField.getText());
        // The row goes out wrapped with action code 191 for the caller to dispatch.
        return new ObjectAkce(191, vysledek);
    }

    /**
     * Only the code and the two dates are switched; the note field keeps its own required setting.
     */
    public void setPovinnost(boolean p)
    {
        obdobiField.setPovinny(p);
        pocatekField.setPovinny(p);
        konecField.setPovinny(p);
    }

    private void setData()
    {
        // When no previous period exists, all fields stay blank for manual entry.
        TableRowObdobi posl = GlobalniData.getObdobiPosledni();
        if(posl != null)
        {
            // the new period starts the day after the last one ends and lasts one year
            Date poc = new Date(posl.getKonec().getTime() + 86400000l);
            pocatekField.setDatum(poc);
            Calendar cal = Calendar.getInstance();
            cal.setTime(poc);
            // The year is moved forward by one and then one day is subtracted. For example, a
            // start of 1.1.2024 becomes 1.1.2025 and then 31.12.2024.
            int rok = cal.get(Calendar.YEAR) + 1;
            cal.set(Calendar.YEAR, rok); // 29.2. v nepřestupném roce přejde na 1.3.
            cal.add(Calendar.DAY_OF_MONTH, -1);
            Date kon = cal.getTime();
            konecField.setDatum(kon);
            // rok - 1 is the start year, so the example above prefills the code "2024".
            obdobiField.setText(new StringBuffer().append(rok - 1).toString());
            // Only a frame of type OKInternalFrameDFrm receives nastavZmenu(true) after
            // prefilling; any other frame is left untouched.
            if(frame instanceof OKInternalFrameDFrm)
            {
                ((OKInternalFrameDFrm)frame).nastavZmenu(true);
            }
        }
    }
}
