/*
 * Edits one user record in a scrolling form: the constructor that takes data copies the record
 * into the widgets through setData, and getVysledek later reads them back. getVysledek checks the
 * inputs one at a time and returns a message string at the first failure, with focus moved to the
 * failing field. When every check passes it returns a new TableRowUzivatel wrapped in an
 * ObjectAkce, and the action code depends on getStav(). updateUzivatele reacts only to notices
 * about the same login name, reloading the form or sending action 1004 with this frame.
 * setPovinnost and setJenCteni set required and read-only flags, and state 2 changes what they do.
 */
package cz.sysazo.okbaseone.panely;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKCheckBox;
import cz.sysazo.lib.gui.child.OKPasswordField;
import cz.sysazo.lib.gui.child.OKTextArea;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.obecne.crypt.CryptJavaHeslo;
import cz.sysazo.okbaseone.AplikaceGUIOKbaseOne;
import cz.sysazo.okbaseone.KonstantyTextove;
import cz.sysazo.okbaseone.OKInternalFrameOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.panely.listenery.UzivateleListener;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import org.apache.log4j.Logger;

public class UzivatelePanel extends OKPanelOKbaseOne implements InterfaceAkce, KonstantyTextove, UzivateleListener {
    private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.panely.UzivatelePanel");
    /**
     * Holds the record being edited; the second constructor replaces it, and setData, setJenCteni,
     * getVysledek and updateUzivatele read it.
     */
    private TableRowUzivatel uzivatel = new TableRowUzivatel();
    private OKPanel hlavniPanel = new OKPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JLabel nazevLabel = new JLabel();
    private JLabel hesloLabel = new JLabel();
    private JLabel potvzeniHeslaLabel = new JLabel();
    private JLabel jmenoLabel = new JLabel();
    private JLabel pravaLabel = new JLabel();
    private OKTextField nazevField = new OKTextField();
    private OKTextField jmenoField = new OKTextField();
    private OKCheckBox ucetniCheckBox = new OKCheckBox();
    private OKCheckBox spravceCheckBox = new OKCheckBox();
    private OKPasswordField hesloField = new OKPasswordField();
    private OKPasswordField potvrzeniHeslaField = new OKPasswordField();
    private OKTextArea poznArea = new OKTextArea();
    private JLabel vyplnujiciLabel = new JLabel();

    /**
     * Builds only the layout and leaves uzivatel as an empty record; setData is not called and no
     * frame reaches the superclass.
     */
    public UzivatelePanel() {
        jbInit();
    }

    public UzivatelePanel(OKInternalFrameOKbaseOne _frame, TableRowUzivatel _data) {
        super(_frame);
        uzivatel = _data;
        // jbInit must run before setData, because setData writes into the widgets that jbInit
        // configures.
        jbInit();
        setData();
    }

    /**
     * Labels sit in column 0, rows 0 to 4, and inputs in column 1, rows 0 to 5. The note area
     * spans both columns at row 6. All weights are 0 except the filler label's.
     */
    private void jbInit() {
        this.setSize(new Dimension(317, 237));

        hlavniPanel.setLayout(gridBagLayout1);

        nazevLabel.setText("P\u0159ihla\u0161ovac\u00ed jm\u00e9no:");

        hesloLabel.setText("Heslo:");

        potvzeniHeslaLabel.setText("Potvrzen\u00ed hesla:");

        jmenoLabel.setText("Jm\u00e9no:");

        pravaLabel.setText("Pr\u00e1va:");

        nazevField.setToolTipText("P\u0159ihla\u0161ovac\u00ed jm\u00e9no nebo zkratka u\u017eivatele");
        // When the login field loses focus, its text may be copied into the full-name field.
        nazevField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                nazevField_focusLost(e);
            }
        });

        jmenoField.setPreferredSize(new Dimension(200, 20));
        jmenoField.setToolTipText("Cel\u00e9 jm\u00e9no u\u017eivatele");

        ucetniCheckBox.setText("\u00fa\u010detn\u00ed");
        ucetniCheckBox.setToolTipText("Pr\u00e1va \u00fa\u010detn\u00edho");

        spravceCheckBox.setText("spr\u00e1vce");
        spravceCheckBox.setToolTipText("Pr\u00e1va spr\u00e1vce");

        hesloField.setToolTipText("P\u0159ihla\u0161ovac\u00ed heslo u\u017eivatele. M\u016f\u017ee b\u00fdt i pr\u00e1zdn\u00e9");
        hesloField.setMinimumSize(new Dimension(6, 20));
        hesloField.setPreferredSize(new Dimension(6, 20));

        potvrzeniHeslaField.setToolTipText("Heslo znovu (pro potvrzen\u00ed)");
        potvrzeniHeslaField.setPreferredSize(new Dimension(6, 20));
        potvrzeniHeslaField.setMinimumSize(new Dimension(6, 20));

        poznArea.setPreferredSize(new Dimension(50, 70));
        poznArea.setBorder(BorderFactory.createTitledBorder(" Pozn\u00e1mka "));

        hlavniPanel.add(nazevLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        hlavniPanel.add(hesloLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        hlavniPanel.add(potvzeniHeslaLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        hlavniPanel.add(jmenoLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        hlavniPanel.add(pravaLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        hlavniPanel.add(nazevField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        hlavniPanel.add(jmenoField, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        hlavniPanel.add(ucetniCheckBox, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        hlavniPanel.add(spravceCheckBox, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        hlavniPanel.add(hesloField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        hlavniPanel.add(potvrzeniHeslaField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        hlavniPanel.add(poznArea, new GridBagConstraints(0, 6, 2, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        // The filler at column 2, row 7 has weights 1.0 and fill BOTH, so it takes all spare space
        // and keeps the form packed at the top left.
        hlavniPanel.add(vyplnujiciLabel, new GridBagConstraints(2, 7, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER , GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // The form goes into the viewport, so this panel scrolls it when the frame is smaller than
        // 317 by 237.
        this.getViewport().add(hlavniPanel, null);
    }

    /**
     * Both password fields receive the same stored value, so the match check in getVysledek passes
     * unless the user edits one of them.
     */
    private void setData() {
        nazevField.setText(uzivatel.getNazev());
        hesloField.setText(uzivatel.getHeslo());
        potvrzeniHeslaField.setText(uzivatel.getHeslo());
        jmenoField.setText(uzivatel.getJmeno());
        ucetniCheckBox.setSelected(uzivatel.isUcetni());
        spravceCheckBox.setSelected(uzivatel.isSpravce());
        poznArea.setText(uzivatel.getPozn());
    }

    /**
     * In state 2 the login field's required flag is left as it was; the full-name field always
     * follows p.
     */
    public void setPovinnost(boolean p) {
        if (this.getStav() != 2)
            nazevField.setPovinny(p);
        jmenoField.setPovinny(p);
    }

    /**
     * The argument cti is ignored. Only state 2 changes anything: the login becomes read-only, and
     * for the login "Správce" both rights boxes are locked too.
     */
    public void setJenCteni(boolean cti) {
        if (this.getStav() == 2) {
            nazevField.setJenCteni(true);
            //u uživatele Správce nelze měnit práva
            if (uzivatel != null && "Spr\u00e1vce".equals(uzivatel.getNazev())) {
                spravceCheckBox.setJenCteni(true);
                ucetniCheckBox.setJenCteni(true);
            }
        }
    }

    /**
     * Does nothing, since this form holds no tables to stop editing.
     */
    public void stopEditaceTabulek() {
    }

    /**
     * Returns a String on a validation error, otherwise an ObjectAkce. Checks run in a fixed
     * order: login, password match, encryption, full name, note. For example, login "abc" with
     * passwords "x" and "y" returns the mismatch message before the full name is looked at.
     */
    public Object getVysledek() {
        //kontrola dat
        if ("".equals(nazevField.getText())) {
            nazevField.requestFocusInWindow();
            return "Pros\u00edm zadejte p\u0159ihla\u0161ovac\u00ed jm\u00e9no";
        }
        // A login of 16 characters passes; 17 is rejected.
        if (nazevField.getText().length() > 16) {
            nazevField.requestFocusInWindow();
            return "P\u0159ihla\u0161ovac\u00ed jm\u00e9no je moc dlouh\u00e9 (max. 16 znak\u016f)";
        }
        // Compares the typed texts, before any encryption.
        if (!hesloField.getText().equals(potvrzeniHeslaField.getText())) {
            hesloField.requestFocusInWindow();
            return "Hesla se neshoduj\u00ed";
        }

        //vysledek z formu
        TableRowUzivatel vysledek = new TableRowUzivatel();

        //přihlašovací jméno se bere z formuláře jen u nového uživatele,
        //jinak zůstává původní
        if (this.getStav() == 1)
            vysledek.setNazev(nazevField.getText());
        else
            vysledek.setNazev(uzivatel.getNazev());

        //zakódování hesla
        if (!hesloField.isZmeneny() && this.getStav() != 1)
            vysledek.setHeslo(uzivatel.getHeslo());
        else
            try {
                // Runs when the password was changed or the state is 1, and the typed text is
                // passed as both arguments. In any other state an untouched password keeps the
                // record's stored value unchanged.
                vysledek.setHeslo(CryptJavaHeslo.encrypt(hesloField.getText(), hesloField.getText()));
                
                // The limit applies to the encrypted result, not the typed text: output longer
                // than 64 characters is rejected.
                if (vysledek.getHeslo().length() > 64) {
                    hesloField.requestFocusInWindow();
                    return "Heslo je moc dlouh\u00e9 (max. 30 znak\u016f)";
                }
            } catch (Exception e) {
                // Any exception from encryption is logged and turned into a message, so no record
                // is returned.
                logger.error("Chyba p\u0159i k\u00f3dov\u00e1n\u00ed hesla.", e);
                return "Do\u0161lo k chyb\u011b p\u0159i k\u00f3dov\u00e1n\u00ed hesla. U\u017eivatele nelze ulo\u017eit";
            }

        // The full-name checks run only after the password has passed, so a bad password hides an
        // empty name.
        if ("".equals(jmenoField.getText())) {
            jmenoField.requestFocusInWindow();
            return "Pros\u00edm zadejte jm\u00e9no u\u017eivatele";
        }
        if (jmenoField.getText().length() > 64) {
            jmenoField.requestFocusInWindow();
            return "Jm\u00e9no je moc dlouh\u00e9 (max. 64 znak\u016f)";
        }
        // A note of 254 characters passes; 255 is rejected.
        if (poznArea.getText().length() > 254) {
            poznArea.requestFocusInWindow();
            return "Pozn\u00e1mka je moc dlouh\u00e1 (max. 254 znak\u016f)";
        }

        vysledek.setJmeno(jmenoField.getText());

        //práva
        vysledek.setPrava(new Integer(0));
        // Rights come from the two boxes: both give 7, only "účetní" gives 1, only "správce" gives
        // 4, and neither leaves 0.
        if (ucetniCheckBox.isSelected() && spravceCheckBox.isSelected())
            vysledek.setPrava(new Integer(7));
        else if (ucetniCheckBox.isSelected() && !spravceCheckBox.isSelected())
            vysledek.setPrava(new Integer(1));
        else if (!ucetniCheckBox.isSelected() && spravceCheckBox.isSelected())
            vysledek.setPrava(new Integer(4));

        // An empty note is not set, so the new record keeps its own default for it.
        if (!"".equals(poznArea.getText()))
            vysledek.setPozn(poznArea.getText());

        // State 1 returns code 172 and state 2 returns 175. Any other state returns code -1 with
        // no record attached.
        if (getStav() == 1)
            return new ObjectAkce(172, vysledek);
        else if (getStav() == 2)
            return new ObjectAkce(175, vysledek);

        return new ObjectAkce(-1);
    }

    /**
     * A name the user has already typed is never overwritten; only an empty name is filled from
     * the login.
     */
    final void nazevField_focusLost(FocusEvent e) {
        //když není zadáno jméno, nastaví se stejné jako přihlašovací
        if ("".equals(jmenoField.getText()))
            jmenoField.setText(nazevField.getText());
    }

    /**
     * Notices with a null record, a null login or a different login are ignored. The match is on
     * the login name alone.
     */
    public void updateUzivatele(int akce, TableRowUzivatel uzivatel) {
        if (uzivatel == null || uzivatel.getNazev() == null)
            return;
        if (!uzivatel.getNazev().equals(this.uzivatel.getNazev()))
            return;

        switch (akce) {
            // Code 175 takes the incoming record and refreshes every field from it, discarding any
            // edits not yet saved.
            case 175:
                this.uzivatel = uzivatel;
                setData();
                break;
            // Code 176 sends action 1004 with this panel's frame. Codes other than 175 and 176 are
            // ignored.
            case 176:
                AplikaceGUIOKbaseOne.getInstanceAplikace().akce(
                        new ObjectAkce(1004, frame));
                break;
        }
    }

}
