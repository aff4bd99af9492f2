/*
 * A Swing login window that collects a user name and password and hands them to the application
 * singleton's login method. Pressing the login button or Enter disables the button until the
 * application calls znovu after a failed attempt. znovu re-enables it and focuses the field to
 * correct. The Storno button, closing the window, and the third call to znovu all send the same
 * action, code 1001, to the application.
 */
package cz.sysazo.okbaseone;

import cz.sysazo.lib.gui.OKFce;
import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.child.OKPasswordField;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.gui.window.OKFrame;
import cz.sysazo.okbaseone.data.ObjectAkce;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public class OKDialogLogin extends OKFrame {
    private JLabel jLabelLogo = new JLabel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private OKTextField uzivatel = new OKTextField();
    private OKPasswordField heslo = new OKPasswordField();
    /**
     * Not private, unlike the other widgets; the Enter key binding triggers it through doClick.
     */
    JButton jButtonPrihlasit = new JButton();
    private JButton jButtonStorno = new JButton();
    private JLabel jLabelUzivatel = new JLabel();
    private JLabel jLabelHeslo = new JLabel();
    private OKPanel oKPanelTlacitka = new OKPanel();
    private JLabel jLabelNazev = new JLabel();
    /**
     * Static, so every instance of this dialog shares it. It is only incremented, in znovu, so
     * failed attempts keep counting across instances.
     */
    private static int pokusu;
    private OKPanel fieldyPanel = new OKPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Any exception from building the window is only printed, so construction still returns a
     * possibly incomplete window.
     */
    public OKDialogLogin() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The content pane grid stacks the logo (row 0), the version label (row 1), the fields panel
     * (row 2) and the button panel (row 3). Logo, version and buttons each span two columns.
     */
    private void jbInit() throws Exception {
        this.setIconImage(Ikony.I_OK_LOGO_2.getImage());
        getContentPane().setLayout(gridBagLayout1);
        this.setSize(new Dimension(340, 300));
        this.setTitle("OKbase One - Přihlášení");
        jLabelLogo.setIcon(Ikony.I_OK_BASE_ONE);
        uzivatel.setPreferredSize(new Dimension(120, 23));
        jButtonPrihlasit.setText("Přihlásit");
        // Closing the window sends the same action as Storno.
        this.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1001, null));
                }
            });
        jButtonPrihlasit.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jButtonPrihlasit_actionPerformed(e);
                }
            });
        jButtonStorno.setText("Storno");
        jButtonStorno.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jButtonStorno_actionPerformed(e);
                }
            });
        jLabelUzivatel.setText("Uživatel");
        jLabelHeslo.setText("Heslo");
        jLabelNazev.setText("verze " + GlobalniData.getVerze());
        jLabelNazev.setFont(new Font("Dialog", 1, 15));
        jLabelNazev.setForeground(new Color(0, 149, 78));
        fieldyPanel.setLayout(gridBagLayout2);
        // The user field is pre-filled and the password starts empty.
        uzivatel.setText("Správce");
        heslo.setText("");
        heslo.setPreferredSize(new Dimension(120, 23));
        oKPanelTlacitka.add(jButtonPrihlasit);
        oKPanelTlacitka.add(jButtonStorno);
        getContentPane().add(jLabelLogo, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
        fieldyPanel.add(uzivatel, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        fieldyPanel.add(heslo, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
        fieldyPanel.add(jLabelUzivatel, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        fieldyPanel.add(jLabelHeslo, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
        getContentPane().add(oKPanelTlacitka, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 0, 0, 0), 0, 0));
        getContentPane().add(jLabelNazev, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 20, 0), 0, 0));
        getContentPane().add(fieldyPanel, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    // WHEN_IN_FOCUSED_WINDOW makes Enter work while focus is in any field of the window, not only
    // on the button panel.
    oKPanelTlacitka.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("ENTER"),"odeslat");
    // Going through doClick keeps Enter and mouse clicks on one path. A disabled button fires no
    // action on doClick, so Enter does nothing while a login is pending.
    oKPanelTlacitka.getActionMap().put("odeslat",new AbstractAction() { public void actionPerformed(ActionEvent e) { jButtonPrihlasit.doClick(); } } );

    // Centring runs after setSize, so the 340x300 size is used for the position.
    OKFce.setCenterLocation(this);
  }

    /**
     * Only an empty user name is rejected; a name of spaces or an empty password passes through to
     * login.
     */
    private void jButtonPrihlasit_actionPerformed(ActionEvent e) {
        if ("".equals(uzivatel.getText())) {
            JOptionPane.showMessageDialog(this,"Musíte zadat uživatele.","Chyba",JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The button is disabled before login so repeated clicks or Enter presses cannot submit
        // again until znovu re-enables it.
        jButtonPrihlasit.setEnabled(false);
        AplikaceGUIOKbaseOne.getInstanceAplikace().login(uzivatel.getText(), heslo.getText());
    }

    private void jButtonStorno_actionPerformed(ActionEvent e) {
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1001, null));
    }

    // Metoda znovu po neúspěšném dotazu
    public void znovu(int kde) {
        // With pokusu starting at 0, the first and second failures only refocus a field. The third
        // raises pokusu to 3 (> 2) and sends action 1001. The button is still re-enabled
        // afterwards.
        pokusu++;
        if (pokusu > 2) AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1001, null));
        jButtonPrihlasit.setEnabled(true);
        // kde 0 selects the user name field; any other value selects the password field. selectAll
        // lets the next typing replace the old text.
        if (kde == 0) {
            uzivatel.requestFocusInWindow();
            uzivatel.selectAll();
        } else {
            heslo.requestFocusInWindow();
            heslo.selectAll();
        }
    }

}
