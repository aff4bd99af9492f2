/*
 * Builds the main menu bar and keeps the Okna menu's radio list of open internal frames in step
 * with the main window. Commands either send numbered ObjectAkce actions to the
 * AplikaceGUIOKbaseOne instance or call methods on the main window frame. The list relies on
 * pridejOkno, odeberOkno and nastavAktivniOkno being called as frames open, close and activate,
 * and on zakazModalniOkna and povolModalniOkna bracketing a modal frame.
 */
package cz.sysazo.okbaseone;

import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.panely.MoznostiPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

/**
 * Hlavní menu aplikace: program (možnosti, konec), zobrazení nápovědy, stromu
 * a oblíbených, okna (uspořádání, minimalizace, zavření a seznam otevřených oken).
 */
public class JMenuBarOKbaseOne extends JMenuBar {

  private JMenu programMenu = new JMenu();
  private JMenuItem moznostiItem = new JMenuItem();
  private JMenuItem konecItem = new JMenuItem();
  private JMenu zobrazitMenu = new JMenu();
  private JCheckBoxMenuItem napovedaItem = new JCheckBoxMenuItem();
  private JCheckBoxMenuItem stromItem = new JCheckBoxMenuItem();
  private JCheckBoxMenuItem oblibeneItem = new JCheckBoxMenuItem();
  private JMenu oknaMenu = new JMenu();
  private JMenuItem usporadatItem = new JMenuItem();
  private JMenuItem minimalizovatItem = new JMenuItem();
  private JMenuItem zavritItem = new JMenuItem();

  // položky otevřených oken (OKInternalFrameOKbaseOne -> JRadioButtonMenuItem)
  private HashMap okna = new HashMap();
  /**
   * Groups the window radio items so selecting one deselects the rest; items join in pridejOkno
   * and leave in odeberOkno.
   */
  private ButtonGroup oknaGroup = new ButtonGroup();
  /**
   * Copied from Nastaveni at construction and afterwards changed only through povolViceOken;
   * arranging and minimizing need it true.
   */
  private boolean viceOken = Nastaveni.isViceOken;
  /**
   * Non-null while a modal frame is shown; povolMenu then disables every window command whatever
   * panel is passed.
   */
  private OKInternalFrameOKbaseOne modalniOkno = null;

  public JMenuBarOKbaseOne() {
    super();
    // jbInit must run first so the items exist before povolMenu sets their enabled state; passing
    // null starts close, arrange and minimize disabled.
    jbInit();
    povolMenu(null);
  }

  private void jbInit() {
    programMenu.setText("Program");
    programMenu.setMnemonic(KeyEvent.VK_P);
    moznostiItem.setText("Možnosti...");
    moznostiItem.setIcon(Ikony.I_NASTAVENI);
    moznostiItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        zobrazMoznosti();
      }
    });
    konecItem.setText("Konec");
    konecItem.setIcon(Ikony.I_KONEC);
    konecItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Sends action 1001 with no data to the application instance rather than closing anything
        // here.
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1001, null));
      }
    });
    programMenu.add(moznostiItem);
    programMenu.addSeparator();
    programMenu.add(konecItem);

    zobrazitMenu.setText("Zobrazit");
    zobrazitMenu.setMnemonic(KeyEvent.VK_Z);
    napovedaItem.setText("Nápověda");
    napovedaItem.setSelected(Nastaveni.isNapoveda);
    napovedaItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The flag is stored before the action is sent, so the handler sees the new state both in
        // Nastaveni and as the Boolean payload.
        Nastaveni.isNapoveda = napovedaItem.isSelected();
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1002, Boolean.valueOf(Nastaveni.isNapoveda)));
      }
    });
    stromItem.setText("Stromové menu");
    stromItem.setSelected(Nastaveni.isStrom);
    stromItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Nastaveni.isStrom = stromItem.isSelected();
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1003, Boolean.valueOf(Nastaveni.isStrom)));
      }
    });
    oblibeneItem.setText("Oblíbené");
    oblibeneItem.setSelected(Nastaveni.isOblibene);
    oblibeneItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Nastaveni.isOblibene = oblibeneItem.isSelected();
        AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1006, Boolean.valueOf(Nastaveni.isOblibene)));
      }
    });
    zobrazitMenu.add(napovedaItem);
    zobrazitMenu.add(stromItem);
    zobrazitMenu.add(oblibeneItem);

    oknaMenu.setText("Okna");
    oknaMenu.setMnemonic(KeyEvent.VK_O);
    usporadatItem.setText("Uspořádat okna");
    usporadatItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        getHlavniOkno().usporadatOkna();
      }
    });
    minimalizovatItem.setText("Minimalizovat okna");
    minimalizovatItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        getHlavniOkno().minimalizujVse();
      }
    });
    zavritItem.setText("Zavřít všechna okna");
    zavritItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        getHlavniOkno().zavriVse();
      }
    });
    oknaMenu.add(usporadatItem);
    oknaMenu.add(minimalizovatItem);
    oknaMenu.add(zavritItem);
    oknaMenu.addSeparator();

    this.add(programMenu);
    this.add(zobrazitMenu);
    this.add(oknaMenu);
  }

  /**
   * Requires the application frame to be an OKFrameHlavniOkno; any other frame makes the cast
   * throw ClassCastException.
   */
  final OKFrameHlavniOkno getHlavniOkno() {
    return (OKFrameHlavniOkno)AplikaceGUIOKbaseOne.getInstanceAplikace().getFrame();
  }

  /**
   * Otevře dialog možností programu (výsledek je akce 1008), nebo aktivuje již otevřený
   */
  final void zobrazMoznosti() {
    OKFrameHlavniOkno hlavniOkno = getHlavniOkno();
    // Looking the frame up by its MoznostiPanel content keeps the menu from opening a second
    // options window; an open one is just activated.
    OKInternalFrameOKbaseOne frame = hlavniOkno.getIFrameDleObsahu(MoznostiPanel.class);
    if (frame == null) {
      OKInternalFrameDFrm dialog = new OKInternalFrameDFrm(2, "Možnosti", Ikony.I_NASTAVENI);
      dialog.setPanel(new MoznostiPanel(dialog));
      hlavniOkno.showIFrame(dialog);
    } else {
      hlavniOkno.setAktivniOkno(frame);
    }
  }

  /**
   * Povolí položky podle zobrazeného panelu (obdoba JToolBarOKbaseOne.povolToolBar)
   * @param zobrazenyPanel zobrazený panel nebo null
   */
  public void povolMenu(Component zobrazenyPanel) {
    // For example, with a panel shown, no modal frame and viceOken false, close is enabled while
    // arrange and minimize stay disabled.
    boolean jeOkno = (zobrazenyPanel != null) && (modalniOkno == null);
    zavritItem.setEnabled(jeOkno);
    usporadatItem.setEnabled(jeOkno && viceOken);
    minimalizovatItem.setEnabled(jeOkno && viceOken);
  }

  /**
   * Přidá okno do seznamu oken
   * @param frame otevřené okno
   */
  public void pridejOkno(final OKInternalFrameOKbaseOne frame) {
    // Re-adding a known frame is ignored, so each frame has at most one item; the item keeps the
    // title and icon read here.
    if (okna.containsKey(frame)) return;
    JRadioButtonMenuItem item = new JRadioButtonMenuItem(frame.getTitle(), frame.getFrameIcon());
    item.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        getHlavniOkno().setAktivniOkno(frame);
      }
    });
    // A frame opened while a modal one is up gets a disabled item, matching zakazModalniOkna.
    item.setEnabled(modalniOkno == null);
    okna.put(frame, item);
    oknaGroup.add(item);
    oknaMenu.add(item);
  }

  /**
   * Odebere okno ze seznamu oken
   * @param frame zavřené okno
   */
  public void odeberOkno(OKInternalFrameOKbaseOne frame) {
    JRadioButtonMenuItem item = (JRadioButtonMenuItem)okna.remove(frame);
    if (item != null) {
      oknaGroup.remove(item);
      oknaMenu.remove(item);
    }
  }

  /**
   * Označí aktivní okno v seznamu oken
   * @param frame aktivní okno
   */
  public void nastavAktivniOkno(OKInternalFrameOKbaseOne frame) {
    JRadioButtonMenuItem item = (JRadioButtonMenuItem)okna.get(frame);
    // Selecting through the ButtonGroup clears the previous mark; setSelected fires no
    // ActionEvent, so this does not call setAktivniOkno back.
    if (item != null) item.setSelected(true);
  }

  /**
   * Po dobu zobrazení modálního okna nelze přepnout na jiná okna
   * @param frame modální okno
   */
  public void zakazModalniOkna(OKInternalFrameOKbaseOne frame) {
    modalniOkno = frame;
    Iterator iter = okna.keySet().iterator();
    while (iter.hasNext()) {
      // Only the modal frame's item stays enabled; if that frame was never added, every item is
      // disabled.
      Object okno = iter.next();
      ((JRadioButtonMenuItem)okna.get(okno)).setEnabled(okno == frame);
    }
    // With modalniOkno set, povolMenu computes jeOkno false and disables close, arrange and
    // minimize.
    povolMenu(null);
  }

  /**
   * Po zavření modálního okna povolí ostatní okna
   * @param frame zavírané modální okno
   */
  public void povolModalniOkna(OKInternalFrameOKbaseOne frame) {
    // Only the window items are re-enabled here; close, arrange and minimize stay disabled until
    // povolMenu is called again with a shown panel.
    modalniOkno = null;
    Iterator iter = okna.values().iterator();
    while (iter.hasNext()) {
      ((JRadioButtonMenuItem)iter.next()).setEnabled(true);
    }
  }

  /**
   * Uspořádání a minimalizace oken jsou možné jen při povolení více oken
   * @param povolit boolean
   */
  public void povolViceOken(boolean povolit) {
    viceOken = povolit;
    // zavritItem's enabled state stands for the last povolMenu result, so enabling multiple
    // windows with no window shown leaves arrange and minimize off.
    usporadatItem.setEnabled(povolit && zavritItem.isEnabled());
    minimalizovatItem.setEnabled(povolit && zavritItem.isEnabled());
  }
}
