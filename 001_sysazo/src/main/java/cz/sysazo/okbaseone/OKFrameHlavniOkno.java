/*
 * Main application window: a split pane with the menu tree and favourites panel on the left, a
 * desktop of internal frames on the right, a toolbar at the top and a status bar at the bottom.
 * Most toolbar and menu actions are forwarded to the panel of the selected internal frame, but
 * only when that panel implements the matching interface. The povol methods report whether an
 * action is enabled, and are false when no such panel exists. Internal-frame events keep the
 * toolbar, the menu and the status-bar help in step with the active frame. Modality is emulated:
 * frames opened behind a modal frame store it and hand activation over to it until it is removed.
 */
package cz.sysazo.okbaseone;

import cz.sysazo.lib.gui.OKComponent;
import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.container.OKDesktopPane;
import cz.sysazo.lib.gui.container.OKSplitPane;
import cz.sysazo.lib.gui.event.InterfaceActionClose;
import cz.sysazo.lib.gui.event.InterfaceActionHelp;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionSetRow;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.lib.gui.window.OKFrame;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.panely.OKPanelSeznam;
import cz.sysazo.okbaseone.panely.OKTabbedPaneOKbaseOne;
import cz.sysazo.okbaseone.panely.UvodPanel;
import cz.sysazo.okbaseone.panely.listenery.ParamUJListener;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKonecnaZaverka;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionNovyNulovy;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionObnovPlatnost;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOdemknuti;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOdemknutiVsech;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravCiselnik;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOpravOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOtevreniZavObdobi;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionPotvrdPS;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionPredbeznaZaverka;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionPridejPolozkuBV;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionRozdelitDenik;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionSloucitDenik;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionUzamceni;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionUzamceniVsech;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZmenAkce;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZmenCastku;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZmenUcet;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZneplatni;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZpet;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusPS;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusVynulovanim;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

import javax.swing.BorderFactory;
import javax.swing.DefaultDesktopManager;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import org.apache.log4j.Logger;

/**
 * <p>Popis:Hlavni okno aplikace.</p>
 */

public class OKFrameHlavniOkno extends OKFrame
    implements InterfaceActionNovy, InterfaceActionOpravOKb1, InterfaceActionDetail, InterfaceActionClose, InterfaceActionHelp, InterfaceActionZrusOKb1,
    InterfaceActionSetRow, InterfaceActionHledej, InterfaceActionTiskni, InternalFrameListener, InterfaceActionKopie, InterfaceActionZneplatni,
    ParamUJListener, InterfaceActionZmenAkce, InterfaceActionZmenUcet, InterfaceActionZmenCastku, InterfaceActionRozdelitDenik, InterfaceActionSloucitDenik, InterfaceActionOdemknuti,
    InterfaceActionOdemknutiVsech, InterfaceActionUzamceni, InterfaceActionUzamceniVsech, InterfaceActionPridejPolozkuBV, InterfaceActionNovyNulovy,
    InterfaceActionZrusVynulovanim, InterfaceActionPotvrdPS, InterfaceActionZrusPS, InterfaceActionPredbeznaZaverka, InterfaceActionKonecnaZaverka, InterfaceActionOtevreniZavObdobi,
    Konstanty, KonstantyTextove, InterfaceActionZpet, InterfaceActionObnovPlatnost {

  private static Logger logger = Logger.getLogger(OKFrameHlavniOkno.class);

  private BorderLayout borderLayout1 = new BorderLayout();
  private JMenuBarOKbaseOne jMenuBarOKbaseOne = new JMenuBarOKbaseOne();
  /**
   * Holds every internal frame plus the start panel; package-visible, unlike the other components.
   */
  OKDesktopPane desktop = new OKDesktopPane();
  private BorderLayout borderLayout2 = new BorderLayout();
  private StromNabidka jScrollPaneStrom = new StromNabidka();
  private OKStatusBarOKBaseOne oKStatusBar = new OKStatusBarOKBaseOne();
  private JToolBarOKbaseOne jToolBarOKbaseOne = new JToolBarOKbaseOne(this);
  private OKSplitPane splitPane = new OKSplitPane();
  private OKPanel splitPaneStrom = new OKPanel();
  final UvodPanel uvodPanel = new UvodPanel();
  private OblibenePanel oblibenePanel = new OblibenePanel();
  private final boolean maximalizovat = true;
  private GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * jeStrom and jeOblibene track which left-side parts are shown; showStrom and showOblibene use
   * both to decide whether the left panel stays in the split pane.
   */
  private boolean jeStrom = Nastaveni.isStrom;
  private boolean jeOblibene = Nastaveni.isOblibene;
  /**
   * The logical position in the F5 focus cycle of prepniFocus, starting at the menu tree; it is
   * only updated by prepniFocus, not by focus changes made with the mouse.
   */
  private Component focusKomponenta = jScrollPaneStrom.getStrom();

  //Construct the frame
  public OKFrameHlavniOkno() {
    // Builds all components first, then validates and repaints so the preset 1024x768 size is laid
    // out.
    jbInit();
    //Validate frames that have preset sizes
      validate();
      repaint();
    }

  //Component initialization
  private void jbInit() {
      this.getContentPane().setLayout(borderLayout1);
      this.setSize(new Dimension(1024, 768));
      this.addWindowListener(new OKFrameHlavniOknoZavreniOkna(this));
      jMenuBarOKbaseOne.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      this.setJMenuBar(jMenuBarOKbaseOne);
      desktop.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
      // Copies the background from a fresh OKPanel so the desktop matches the colour of the
      // panels.
      desktop.setBackground(new OKPanel().getBackground());
      // usporadatOkna positions frames through this manager with setBoundsForFrame.
      desktop.setDesktopManager(new DefaultDesktopManager());
      splitPaneStrom.setLayout(gridBagLayout1);
      // The tree sits in grid row 0 and takes all spare space (weights 1.0, fill BOTH); the
      // favourites panel in row 1 keeps its natural size.
      splitPaneStrom.add(jScrollPaneStrom, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
          , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      splitPaneStrom.add(oblibenePanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
          , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      splitPane.add(splitPaneStrom, "left");
      splitPane.add(desktop, "right");
      splitPane.setBorder(null);

      this.getContentPane().add(splitPane, BorderLayout.CENTER);
      // The start panel goes on the lowest possible layer, so every internal frame is painted
      // above it.
      desktop.add(uvodPanel, new Integer(Integer.MIN_VALUE));
      desktop.addComponentListener(new OKFrameHlavniOknoZmenaVelikostiDesktopu(this));

      Object[] nap = {
          "Zvolte činnost z menu vlevo."};
      oKStatusBar.setNapoveda(nap);
      this.getContentPane().add(oKStatusBar, BorderLayout.SOUTH);
      this.getContentPane().add(jToolBarOKbaseOne, BorderLayout.NORTH);

      // WHEN_IN_FOCUSED_WINDOW makes F1 work whichever component inside the window holds the
      // focus.
      desktop.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"), "napoveda");
      desktop.getActionMap().put("napoveda", new OKFrameHlavniOknoNapovedaAkce(this));

      // F5 uses the same focus condition, so the focus switch works from anywhere in the window.
      desktop.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F5"), "prepinani");
      desktop.getActionMap().put("prepinani", new OKFrameHlavniOknoPrepnutiFocusuAkce(this));

      // With this policy Tab and Shift+Tab do not move focus at the window level; F5 is the key
      // that moves between tree, panel and toolbar.
      FocusTraversalPolicy newPolicy = new MyFocusTraversalPolicy(this);
      this.setFocusTraversalPolicy(newPolicy);

      // Applies the stored settings, which also decides whether the left panel is removed from the
      // split pane at startup.
      showStrom(Nastaveni.isStrom);
      showOblibene(Nastaveni.isOblibene);
      showNapoveda(Nastaveni.isNapoveda);
      // Sets toolbar and menu from the current panel, which is null when no internal frame is
      // selected yet.
      jToolBarOKbaseOne.povolToolBar(getZobrazenyPanel());
      jMenuBarOKbaseOne.povolMenu(getZobrazenyPanel());
      jScrollPaneStrom.getStrom().requestFocusInWindow();

    }
    /**
     * Focus vzdy zustava na stromu nabidky.
     */
    private static class MyFocusTraversalPolicy extends FocusTraversalPolicy {
      /**
       * The window whose menu tree serves as the default, first and last component.
       */
      private final OKFrameHlavniOkno okno;
      private Component focusKomponenta;

      MyFocusTraversalPolicy(OKFrameHlavniOkno okno) {
        this.okno = okno;
        this.focusKomponenta = this.okno.jScrollPaneStrom.getStrom();
      }
      /**
       * Returning the same component means traversal never leaves it.
       */
      public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
            // Focus stays on the same component
            return aComponent;
        }

        public Component getComponentBefore(Container focusCycleRoot,
            Component aComponent) {
            // Focus stays on the same component
            return aComponent;
        }

        /**
         * Default, first and last component are all the menu tree, so focus entering the cycle
         * always lands there.
         */
        public Component getDefaultComponent(Container focusCycleRoot) {
            // Return a default component
            return okno.jScrollPaneStrom.getStrom();
        }

        public Component getLastComponent(Container focusCycleRoot) {
            // Return last component
            return okno.jScrollPaneStrom.getStrom();
        }

        public Component getFirstComponent(Container focusCycleRoot) {
            // Return first component
            return okno.jScrollPaneStrom.getStrom();
        }
    }

    public void ActionClose() {
      // Hands closing over to the application singleton as an action object with code 1001 and no
      // data.
      AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1001, null));
  }

  public void showIFrameModalne(OKInternalFrameOKbaseOne frame) {
    //nastavim vsem stavajicim okna, ze je modalni

    JInternalFrame[] frames = desktop.getAllFrames();
    // Runs before the new frame is added, so the frame never points at itself. Frames already
    // blocked by another modal frame keep that one, so nested modal frames release in order.
    for (int i = 0; i < frames.length; i++) {
      if (((OKInternalFrameOKbaseOne) frames[i]).getModalniFrame() == null) {
        ((OKInternalFrameOKbaseOne) frames[i]).setModalniFrame(frame);
      }
    }
    // The flag makes setAktivniOkno centre the frame instead of maximising it.
    frame.setModalni(true);
    showIFrame(frame);
    this.jMenuBarOKbaseOne.zakazModalniOkna(frame);
  }

  public void showIFrame(OKInternalFrameOKbaseOne frame) {
    // Clears any old error text in the status bar before the new frame appears.
    setChyba("");
    OKPanelOKbaseOne zobrPanel = frame.getZobrazenyPanel();

    if (zobrPanel instanceof OKPanelSeznam) {
      // Pre-selects the first row of a non-empty list so row-dependent actions have a current row.
      if (((OKPanelSeznam) zobrPanel).getTableData().getRowCount() > 0) {
        ( (OKPanelSeznam) zobrPanel).oKTable.setSelectedFirstRow();
      }
    }
    // Looked up before the new frame is added, so the search cannot find the new frame itself.
    OKInternalFrameOKbaseOne frm = getIFrameDleObsahu(frame.getZobrazenyPanel().getClass()); // existujici okno dle obsahu
    frame.addInternalFrameListener(this);
    jMenuBarOKbaseOne.pridejOkno(frame);
    desktop.add(frame);
    // New frames are always requested maximised; setAktivniOkno redirects to a modal frame if
    // needed.
    setAktivniOkno(frame, true);

    OKPanelOKbaseOne panel = frame.getZobrazenyPanel();
    // The row-selection listener calls ActionSetRow, which refreshes the toolbar and menu.
    if (panel instanceof OKPanelSeznam) {
      ( (OKPanelSeznam) panel).addVyberRadkuListener(this);
    }
    // In single-window mode a new list frame replaces the other list frames, but a frame still
    // blocked by a modal frame is left alone.
    if (frame instanceof OKInternalFrameLFrm && !Nastaveni.isViceOken) {
      for (int i = 0; i < desktop.getComponentCount(); i++) {
        if (desktop.getComponent(i) instanceof OKInternalFrameLFrm &&
            !desktop.getComponent(i).equals(frame)
            && ((OKInternalFrameOKbaseOne) desktop.getComponent(i)).getModalniFrame() == null) {
          OKInternalFrameLFrm existujici = (OKInternalFrameLFrm) desktop.getComponent(i);
          //nutno zrusit listenera
          AplikaceGUIOKbaseOne.getInstanceAplikace().zrusListenera(existujici);
          desktop.remove(existujici);
          jMenuBarOKbaseOne.odeberOkno(existujici);
          existujici.dispose();
          // Re-enables toolbar icons and menu items from the new frame, since disposing the old
          // one can leave them cleared.
          jToolBarOKbaseOne.povolToolBar(frame.getZobrazenyPanel()); //nastavim ikonky ze noveho okna

          jMenuBarOKbaseOne.povolMenu(frame.getZobrazenyPanel()); //nastavim menu ze noveho okna
        }

      }
      validate();
      repaint();
    }
    // Closes the older frame with the same panel class found before the new one was added.
    if (frame instanceof OKInternalFrameLFrm && frm != null) {
      //pokud existuje okno s danym obsahem, zavru ho
      this.removeIFrame(frm);
    }

  }

  public void ActionNovy() {
    // With no selected frame the panel is null, instanceof fails and the action does nothing; the
    // other forwarding actions behave the same way.
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionNovy) {
      ((InterfaceActionNovy) objektHlavnihoPanelu).ActionNovy();
    }
  }

  public void ActionOprav() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    // The OKb1 interface is checked first, so a panel implementing both edit interfaces gets only
    // that call.
    if (objektHlavnihoPanelu instanceof InterfaceActionOpravOKb1) {
      ( (InterfaceActionOpravOKb1) objektHlavnihoPanelu).ActionOprav();
    } else if (objektHlavnihoPanelu instanceof InterfaceActionOpravCiselnik) {
      ( (InterfaceActionOpravCiselnik) objektHlavnihoPanelu).ActionOprav();
    }

  }

  public void ActionDetail() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionDetail) {
      ((InterfaceActionDetail) objektHlavnihoPanelu).ActionDetail();
    }
  }

  public void ActionZneplatni() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionZneplatni) {
      ((InterfaceActionZneplatni) objektHlavnihoPanelu).ActionZneplatni();
    }
  }

  public void ActionHledej() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionHledej) {
      ((InterfaceActionHledej) objektHlavnihoPanelu).ActionHledej();
    }
  }

  public void ActionKopie() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionKopie) {
      ((InterfaceActionKopie) objektHlavnihoPanelu).ActionKopie();
    }
  }

  public void ActionZrus() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionZrusOKb1) {
      ((InterfaceActionZrusOKb1) objektHlavnihoPanelu).ActionZrus();
    }
  }

  public void ActionTisk() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionTiskni) {
      ( (InterfaceActionTiskni) objektHlavnihoPanelu).ActionTisk();
    }
  }

  //povoleni tlacitek v panelu
  public void ActionSetRow(boolean newNastaven) {
    // The flag is not used. For a tabbed pane the selected tab decides, so the toolbar reflects
    // the visible tab, not the tab container.
    Component panel = getZobrazenyPanel();
    if (panel instanceof OKTabbedPaneOKbaseOne) {
      panel = ((OKTabbedPaneOKbaseOne) panel).getVybranaZalozka();
    }
    jToolBarOKbaseOne.povolToolBar(panel);
    jMenuBarOKbaseOne.povolMenu(panel);
  }

  public void ActionHelp() {
    // Help only reports in the status bar error area that the function is not available.
    setChyba(Verze.E_NENI_DOSTUPNE());
  }

  public void setNapoveda(Object[] ob) {
    // Validation after each update lets the status bar resize to the new text.
    oKStatusBar.setNapoveda(ob);
    this.validate();
    this.repaint();
  }

  public void setChyba(String text) {
    oKStatusBar.setChyba(text);
    this.validate();
    this.repaint();
  }

  public void volbaUzel() {
    // Message shown when the user picks a group node of the tree rather than a leaf.
    this.setChyba("Vyberte jednu z voleb v této skupině stromového menu.");
  }

  public OKPanelOKbaseOne getZobrazenyPanel() {
    // Assumes every desktop frame is an OKInternalFrameOKbaseOne; a null result signals that no
    // frame is selected.
    OKInternalFrameOKbaseOne frame = (OKInternalFrameOKbaseOne) desktop.getSelectedFrame();
    if (frame != null)
    {
      return frame.getZobrazenyPanel();
    }
    else
    {
      return null;
    }
  }

  public OKInternalFrameOKbaseOne getZobrazenyIFrame() {
    return (OKInternalFrameOKbaseOne) desktop.getSelectedFrame();
  }

  public void showNapoveda(boolean visible) {
    oKStatusBar.showNapoveda(visible);
  }

  public void showStrom(boolean visible) {
    // Example: both parts hidden, then showStrom(true) gives jeStrom true and jeOblibene false, so
    // the left panel is added back. If favourites are visible the left panel is already in place
    // and is not re-added.
    jeStrom = visible;
    if (!visible)
      splitPaneStrom.remove(jScrollPaneStrom);
    else
      splitPaneStrom.add(jScrollPaneStrom, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
      , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // The left panel leaves the split pane only when both the tree and the favourites are hidden.
    if (!jeStrom && !jeOblibene)
      splitPane.remove(splitPaneStrom);
    if (jeStrom && !jeOblibene)
      splitPane.add(splitPaneStrom, "left");
    this.validate();
    this.repaint();
  }

  public void showOblibene(boolean visible) {
    // Mirror of showStrom for the favourites panel, using grid row 1 and its natural size.
    jeOblibene = visible;
    if (!visible)
      splitPaneStrom.remove(oblibenePanel);
    else
    splitPaneStrom.add(oblibenePanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    if (!jeStrom && !jeOblibene)
      splitPane.remove(splitPaneStrom);
    // Re-adds the left panel only when favourites become its sole content, that is, when it may
    // have been removed.
    if (!jeStrom && jeOblibene)
      splitPane.add(splitPaneStrom, "left");
    this.validate();
    this.repaint();
  }



  public void setPristupny(boolean newPristupny) {
  }

  public void setJenCteni(boolean newJenCteni) {
  }

  public void internalFrameOpened(InternalFrameEvent e) {
  }

  /**
   * Volana pri zavreni (zrusi se vsechny ikonky)
   * @param e InternalFrameEvent
   */
  public void internalFrameClosing(InternalFrameEvent e) {
    // Closing disables all icons and menu items until another frame is activated.
    jToolBarOKbaseOne.povolToolBar(null);
    jMenuBarOKbaseOne.povolMenu(null);
    jMenuBarOKbaseOne.odeberOkno((OKInternalFrameOKbaseOne) e.getInternalFrame());
  }

  public void internalFrameClosed(InternalFrameEvent e) {
    // Repeats the closing steps, so the menu's window list is updated from both events.
    jToolBarOKbaseOne.povolToolBar(null);
    jMenuBarOKbaseOne.povolMenu(null);
    jMenuBarOKbaseOne.odeberOkno((OKInternalFrameOKbaseOne) e.getInternalFrame());
  }

  public void removeIFrame(OKInternalFrameOKbaseOne _frame) {
    _frame.removeInternalFrameListener(this); // nutno odebrat, jinak se sem vraci
    // Closing a modal frame lets the menu enable the windows it had blocked.
    if (_frame.isModalni()) {
      //povolit zavrene modalni okno
      jMenuBarOKbaseOne.povolModalniOkna(_frame);
    }
    OKInternalFrameOKbaseOne modalni;
    JInternalFrame[] frames = desktop.getAllFrames();
    OKInternalFrameOKbaseOne nextFrame = null;

    // Works on a snapshot array. Each frame blocked by the closed frame is released, and the first
    // other frame in the array becomes the one to activate. Example: frames A, B and M with A and
    // B blocked by M; removing M clears both, and A is activated.
    for (int i = 0; i < frames.length; i++) {
      //pokud byl jako by modalni, zrusim tohle omezeni
      modalni = ((OKInternalFrameOKbaseOne) frames[i]).getModalniFrame();
      if (_frame.equals(modalni)) {
        ((OKInternalFrameOKbaseOne) frames[i]).setModalniFrame(null);
      }
      if (nextFrame == null && !frames[i].equals(_frame)) {
        nextFrame = (OKInternalFrameOKbaseOne) frames[i];
      }
    }

    desktop.remove(_frame);
    jMenuBarOKbaseOne.odeberOkno(_frame);
    _frame.dispose();
    // With no frame left, the home help is shown and toolbar and menu are disabled.
    if (nextFrame != null)
      setAktivniOkno(nextFrame);
    else {
      setNapoveda(H_HLAVNI);
      jToolBarOKbaseOne.povolToolBar(null);
      jMenuBarOKbaseOne.povolMenu(null);
      this.validate();
      this.repaint();
    }
  }

  public void internalFrameIconified(InternalFrameEvent e) {
  }

  /**
   * obnova okna povede na nastaveni Ikonek, panelu atd.
   * @param e InternalFrameEvent
   */
  public void internalFrameDeiconified(InternalFrameEvent e) {

    // A restored frame becomes the source of icons, menu state and the highlighted window in the
    // menu.
    jToolBarOKbaseOne.povolToolBar( ( (OKInternalFrameOKbaseOne) e.getInternalFrame()).
                                   getZobrazenyPanel());
    jMenuBarOKbaseOne.povolMenu( ( (OKInternalFrameOKbaseOne) e.getInternalFrame()).
                                   getZobrazenyPanel());
    jMenuBarOKbaseOne.nastavAktivniOkno( (OKInternalFrameOKbaseOne) e.getInternalFrame());
  }

  public void internalFrameActivated(InternalFrameEvent e) {

    jToolBarOKbaseOne.povolToolBar( ( (OKInternalFrameOKbaseOne) e.getInternalFrame()).
                                   getZobrazenyPanel());
    jMenuBarOKbaseOne.povolMenu( ( (OKInternalFrameOKbaseOne) e.getInternalFrame()).
                                   getZobrazenyPanel());
    jMenuBarOKbaseOne.nastavAktivniOkno( (OKInternalFrameOKbaseOne) e.getInternalFrame());
    // If the activated frame is blocked, activation moves to its modal frame without maximising
    // it, so the blocked frame cannot be used.
    OKInternalFrameOKbaseOne modalni = ((OKInternalFrameOKbaseOne) e.getInternalFrame()).getModalniFrame();
    if (modalni != null)
      setAktivniOkno(modalni, false); // nastavim na modalni okno
  }

  public void internalFrameDeactivated(InternalFrameEvent e) {
    // Deactivation disables everything; the next activation re-enables from its own panel.
    jToolBarOKbaseOne.povolToolBar(null);
    jMenuBarOKbaseOne.povolMenu(null);
  }

  public void setAktivniOkno() {
    OKInternalFrameOKbaseOne nextFrame = null;
    // Takes the first internal frame among the desktop components; the start panel is skipped
    // because it is not a JInternalFrame.
    for (int i = 0; i < desktop.getComponentCount(); i++) {
      if (desktop.getComponent(i) instanceof JInternalFrame) {
        nextFrame = (OKInternalFrameOKbaseOne) desktop.getComponent(i);
        break;
      }
    }
    if (nextFrame != null)
      setAktivniOkno(nextFrame);
  }

  public void setAktivniOkno(OKInternalFrameOKbaseOne frame) {
    // Keeps the frame's current maximised state.
    setAktivniOkno(frame, frame.isMaximum());
  }

  public void setAktivniOkno(OKInternalFrameOKbaseOne frame, boolean maximalizovat) {
    if (frame != null) {

      // A blocked frame is swapped for its modal frame before anything is shown.
      if (frame.getModalniFrame() != null) {
        frame = frame.getModalniFrame(); // zmena okna na modalni
      }
      try {
        if (frame.isModalni()) {
          // A modal frame is centred only when first shown. Example: desktop 1000x700 and frame
          // 400x300 give x = 500 - 200 = 300 and y = 350 - 150 = 200.
          if (!frame.isVisible()) {
            Dimension dim = desktop.getSize();
            frame.setBounds(dim.width / 2 - frame.getWidth() / 2, dim.height / 2 - frame.getHeight() / 2,
                            frame.getWidth(), frame.getHeight());
          }
        }
        else {
          // A maximised frame is never un-maximised here; otherwise maximising follows the flag.
          if (!frame.isMaximum()) {
            frame.setMaximum(maximalizovat);
          }
        }
      }
      catch (Exception e) {
        // A vetoed size change is logged only at debug level, and activation goes on.
        logger.debug("Chyba pri maximalizaci IFrame", e);
      }

      if (!frame.isVisible()) {
        frame.setVisible(true);
      }
      desktop.setActiveFrame(frame);
      jMenuBarOKbaseOne.nastavAktivniOkno(frame);
      jToolBarOKbaseOne.povolToolBar(frame.getZobrazenyPanel());
      jMenuBarOKbaseOne.povolMenu(frame.getZobrazenyPanel());

      // stav okna: 1 novy, 2 oprava, 3 detail, 4 hledani
      if (frame instanceof OKInternalFrameLFrm)
        setNapoveda(H_LFRM);
      else if ( (frame.getStav() == 4))
        setNapoveda(H_DFRM_HLEDANI);
      else if ( (frame.getStav() == 1) || (frame.getStav() == 2))
        setNapoveda(H_DFRM_NOVY_OPRAV);
      else if ( (frame.getStav() == 3))
        setNapoveda(H_DFRM_DETAIL);
      else
        setNapoveda(H_DFRM);

    }
    else {
      // A null frame resets toolbar, menu and help to the home state.
      jToolBarOKbaseOne.povolToolBar(null);
      jMenuBarOKbaseOne.povolMenu(null);
      setNapoveda(H_HLAVNI);
    }
    validate();
    repaint();
  }

  public OKInternalFrameOKbaseOne getIFrameDleObsahu(Class tridaObsahu) {
    JInternalFrame[] frames = desktop.getAllFrames();

    for (int i = 0; i < frames.length; i++) {
      OKInternalFrameOKbaseOne frame = (OKInternalFrameOKbaseOne) frames[i];

      // Exact class comparison, so a panel of a subclass does not match; the first match in the
      // array wins.
      if (frame.getZobrazenyPanel().getClass() == tridaObsahu) {
        return frame;
      }
    }
    return null;
  }

  /**
   * Zostavit jen ten uvodni
   */
  public void zobrazUvod() {
    // Closing every frame leaves only the start panel, which sits on the lowest layer.
    zavriVse();
    setNapoveda(H_HLAVNI);

  }

  /**
   * Zavre vsechna okna
   */
  public void zavriVse() {
    JInternalFrame[] frames = desktop.getAllFrames();
    // Iterates a snapshot taken before any frame is closed. Detail frames are closed through their
    // own ActionCancel, all others through removeIFrame.
    for (int i = 0; i < frames.length; i++) {
      if (frames[i] instanceof OKInternalFrameDFrm) {
        ((OKInternalFrameDFrm) frames[i]).ActionCancel();
      }
      else
        removeIFrame((OKInternalFrameOKbaseOne) frames[i]);
    }
  }

  public void minimalizujVse() {
    JInternalFrame[] frames = desktop.getAllFrames();
    try {
    // One try block covers the loop, so a veto on one frame stops the iconifying of the frames
    // after it.
    for (int i = 0; i < frames.length; i++) {
      frames[i].setIcon(true);
    }
    }
    catch (Exception e) {
      logger.debug("Chyba pri minimalizaci IFrame", e);
    }
    setNapoveda(H_HLAVNI);
}

  public void prepniFocus() {
    OKPanelOKbaseOne panel = getZobrazenyPanel();
    boolean bPanel = false;
    // Cycle: tree, then panel (toolbar button if no frame is shown), then toolbar button, then
    // back to tree. Any unknown position restarts at the tree.
    if (focusKomponenta.equals(jScrollPaneStrom.getStrom())) {
      if (panel != null) {
        focusKomponenta = panel;
        bPanel=true;
      }
      else {
        focusKomponenta = jToolBarOKbaseOne.getFocusTlacitko();
      }
    }
    else if (focusKomponenta.equals(panel)) {
        focusKomponenta = jToolBarOKbaseOne.getFocusTlacitko();
    }
    else if (focusKomponenta.equals(jToolBarOKbaseOne.getFocusTlacitko())) {
      focusKomponenta = jScrollPaneStrom.getStrom();
    }
    else {
      focusKomponenta = jScrollPaneStrom.getStrom();
    }
    focusKomponenta.requestFocusInWindow();
    // After the panel container gets the focus, transferFocus passes it on from the panel
    // according to the traversal policy in effect.
    if (bPanel)
      focusKomponenta.transferFocus();
  }

  public void sledujFocus() {

    final KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();

    // Each call adds another listener to the global focus manager; it only writes debug log lines
    // for every focus change.
    focusManager.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        String prop = e.getPropertyName();
        if ("focusOwner".equals(prop) && e.getNewValue()!= null) {
          try {
            // The cast fails for components that are not OKComponent; the catch then logs just the
            // class.
            logger.debug(new StringBuffer("FOCUS: ").append(e.getNewValue().getClass()).append(" isJenCteni = ").append(((OKComponent) e.getNewValue()).isJenCteni()).append(" isPristupny = ").append(((OKComponent) e.getNewValue()).isPristupny()).toString());
          }
          catch (Exception ex) {
            logger.debug(new StringBuffer("FOCUS: ").append(e.getNewValue().getClass()).toString());
          }
        }
      }
    });
  }

  /**
   * Zobrazi jmeno uzivatele
   */
  public void setUzivatel() {
    // The start panel shows the user's name.
    uvodPanel.setUzivatel();
  }

  public void updateParamUJ(TableRowParamUJ paramUJ) {
    // Called as ParamUJListener; the start panel shows the new parameters.
    uvodPanel.setUJ(paramUJ);
  }

  public void ActionZmenAkce() {
    // The following actions forward to the panel in the same null-tolerant way as ActionNovy.
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionZmenAkce) {
      ( (InterfaceActionZmenAkce) objektHlavnihoPanelu).ActionZmenAkce();
    }
  }

  public void ActionZmenUcet() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionZmenUcet) {
      ( (InterfaceActionZmenUcet) objektHlavnihoPanelu).ActionZmenUcet();
    }
  }

  public void ActionZmenCastku() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionZmenCastku) {
      ( (InterfaceActionZmenCastku) objektHlavnihoPanelu).ActionZmenCastku();
    }
  }

  public void ActionRozdelDenik() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionRozdelitDenik) {
      ( (InterfaceActionRozdelitDenik) objektHlavnihoPanelu).ActionRozdelDenik();
    }
  }

  public void ActionSloucitDenik() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionSloucitDenik) {
      ( (InterfaceActionSloucitDenik) objektHlavnihoPanelu).ActionSloucitDenik();
    }
  }

  public void ActionUzamceni() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionUzamceni) {
      ( (InterfaceActionUzamceni) objektHlavnihoPanelu).ActionUzamceni();
    }
  }

  public void ActionUzamceniVsech() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionUzamceniVsech) {
      ( (InterfaceActionUzamceniVsech) objektHlavnihoPanelu).ActionUzamceniVsech();
    }
  }

  public void ActionOdemknuti() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionOdemknuti) {
      ( (InterfaceActionOdemknuti) objektHlavnihoPanelu).ActionOdemknuti();
    }
  }

  public void ActionOdemknutiVsech() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionOdemknutiVsech) {
      ( (InterfaceActionOdemknutiVsech) objektHlavnihoPanelu).ActionOdemknutiVsech();
    }
  }
  public void ActionPridejPolozkuBV() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionPridejPolozkuBV) {
      ( (InterfaceActionPridejPolozkuBV) objektHlavnihoPanelu).ActionPridejPolozkuBV();
    }
  }

  public void usporadatOkna() {
    // Cascades the frames in steps of 20 pixels at up to 640x480, and places the selected frame
    // last on top.
    JInternalFrame aktivni = desktop.getSelectedFrame();
    JInternalFrame[] frames = desktop.getAllFrames();
    //odkladam uspodadani aktivniho okna aby bylo nahore
    int posun =0;
    int sirkaDesk = desktop.getBounds().width;
    int vyskaDesk = desktop.getBounds().height;

    // Walks the array backwards. After the active frame is passed, posun becomes 1, so no gap is
    // left in the offsets. Example: frames F0, F1, F2 with F1 active gives F2 at 0 and F0 at
    // (3-0-1-1)*20 = 20, then F1 at 40.
    for (int i = frames.length - 1; i >= 0 ; i--) {
      // With no selected frame every iteration takes the else branch, so nothing is moved.
      if (aktivni != null && !aktivni.equals(frames[i])) {
        int zacatekX = (frames.length - i -1 - posun) * 20;
        int zacatekY = (frames.length - i -1 - posun) * 20;
        int konecX = 640;
        // Sizes are clipped to the desktop: with width 650 and offset 40, the width becomes 610.
        if (konecX + zacatekX > sirkaDesk)
          konecX = sirkaDesk - zacatekX;
        int konecY = 480;
        if (konecY + zacatekY > vyskaDesk)
          konecY = vyskaDesk - zacatekY;

        try {
          frames[i].setMaximum(false);
        }
        catch (PropertyVetoException e) {
          logger.debug("Chyba pri maximalizaci IFrame",e);
        }
        // Un-maximising first is needed, otherwise the new bounds would apply to a maximised
        // frame.
        desktop.getDesktopManager().setBoundsForFrame(frames[i], zacatekX , zacatekY, konecX, konecY);
        frames[i].moveToFront();
      } else {
        posun = 1;
      }
    }
    if (aktivni != null) {
      try {
        aktivni.setMaximum(false);
      }
      catch (PropertyVetoException e) {
        logger.debug("Chyba pri maximalizaci IFrame",e);
      }

      // The active frame gets the largest offset, (frames.length - 1) * 20, and is moved to the
      // front last.
      int zacatekX = (frames.length-1) * 20;
      int zacatekY = (frames.length-1) * 20;
      int konecX = 640;
      if (konecX + zacatekX > sirkaDesk)
        konecX = sirkaDesk - zacatekX;
      int konecY = 480;
      if (konecY + zacatekY > vyskaDesk)
        konecY = vyskaDesk - zacatekY;
      desktop.getDesktopManager().setBoundsForFrame(aktivni, zacatekX , zacatekY, konecX, konecY);
      aktivni.moveToFront();
    }
  }

  public void setPracuji(boolean pr) {
    // Shows or hides the busy indicator in the status bar.
    oKStatusBar.setPracuji(pr);
  }

  /**
   * Povoli/nepovoli viceokennost.
   * @param povolit boolean
   */

  public void povolitViceOken(boolean povolit) {
    // Disabling multiple windows turns off maximise, iconify and resize on each frame and
    // maximises all non-modal ones; modal frames keep their size.
    jMenuBarOKbaseOne.povolViceOken(povolit);
    JInternalFrame[] frames = desktop.getAllFrames();
    for (int i = 0; i < frames.length; i++) {
      frames[i].setMaximizable(povolit);
      frames[i].setIconifiable(povolit);
      frames[i].setResizable(povolit);
      if (!povolit && !((OKInternalFrameOKbaseOne)frames[i]).isModalni()) {
        try {
          frames[i].setMaximum(true);
        }
        catch (Exception ex) {
          // Unlike the other size changes, a failure here is logged at error level.
          logger.error("Chyba pri maximalizaci IFrame", ex);
        }
      }
    }
  }

  public void ActionNovyNulovy() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionNovyNulovy) {
      ( (InterfaceActionNovyNulovy) objektHlavnihoPanelu).ActionNovyNulovy();
    }
  }

  public void ActionZrusVynulovanim() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionZrusVynulovanim) {
      ( (InterfaceActionZrusVynulovanim) objektHlavnihoPanelu).ActionZrusVynulovanim();
    }
  }

  public void ActionZrusPS() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionZrusPS) {
      ( (InterfaceActionZrusPS) objektHlavnihoPanelu).ActionZrusPS();
    }
  }

  public void ActionPotvrdPS() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionPotvrdPS) {
      ( (InterfaceActionPotvrdPS) objektHlavnihoPanelu).ActionPotvrdPS();
    }
  }

  /**
   * Enable checks fall back to false when no frame is shown or its panel lacks the interface.
   */
  public boolean povolPotvrdPS() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionPotvrdPS) {
      return ( (InterfaceActionPotvrdPS) objektHlavnihoPanelu).povolPotvrdPS();
    } else {
      return false;
    }
  }

  public boolean povolZrusPS() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionZrusPS) {
      return ( (InterfaceActionZrusPS) objektHlavnihoPanelu).povolZrusPS();
    } else {
      return false;
    }
  }

  public void ActionPredbeznaZaverka() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionPredbeznaZaverka) {
      ( (InterfaceActionPredbeznaZaverka) objektHlavnihoPanelu).ActionPredbeznaZaverka();
    }
  }
  /**
   * Asks the panel whether the preliminary closing is currently allowed; false for any other panel
   * or no panel.
   */
  public boolean povolPredbeznaZaverka() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionPredbeznaZaverka) {
      return ( (InterfaceActionPredbeznaZaverka) objektHlavnihoPanelu).povolPredbeznaZaverka();
    } else {
      return false;
    }
  }

  public void ActionKonecnaZaverka() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionKonecnaZaverka) {
      ( (InterfaceActionKonecnaZaverka) objektHlavnihoPanelu).ActionKonecnaZaverka();
    }
  }

  /**
   * Same rule for the final closing: the panel decides, otherwise false.
   */
  public boolean povolKonecnaZaverka() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionKonecnaZaverka) {
      return ( (InterfaceActionKonecnaZaverka) objektHlavnihoPanelu).povolKonecnaZaverka();
    } else {
      return false;
    }
  }

  public void ActionOtevriObdobi() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionOtevreniZavObdobi) {
      ( (InterfaceActionOtevreniZavObdobi) objektHlavnihoPanelu).ActionOtevriObdobi();
    }
  }
  /**
   * Reopening a closed period is enabled only through a panel that implements the interface.
   */
  public boolean povolOtevreniObdobi() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionOtevreniZavObdobi) {
      return ( (InterfaceActionOtevreniZavObdobi) objektHlavnihoPanelu).povolOtevreniObdobi();
    } else {
      return false;
    }
  }

  /**
   * Only the OKb1 edit interface counts here, not the code-list variant accepted by ActionOprav.
   */
  public boolean povolOprav() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionOpravOKb1) {
      return ( (InterfaceActionOpravOKb1) objektHlavnihoPanelu).povolOprav();
    }
    else {
      return false;
    }
  }

  /**
   * Forwards the enable check for cancellation by zeroing to the panel.
   */
  public boolean povolZrusVynulovanim() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionZrusVynulovanim) {
      return ( (InterfaceActionZrusVynulovanim) objektHlavnihoPanelu).povolZrusVynulovanim();
    }
    else {
      return false;
    }
  }

  /**
   * Delete is enabled only by a panel with the OKb1 delete interface.
   */
  public boolean povolZrus() {
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionZrusOKb1) {
      return ( (InterfaceActionZrusOKb1) objektHlavnihoPanelu).povolZrus();
    }
    else {
      return false;
    }
  }

  /**
   * Povoleni pro zavreni okna...
   * @return boolean
   */
  public boolean povolZpet() {
    // Going back is enabled whenever any frame is selected, whatever its panel.
    return getZobrazenyIFrame() != null;
  }

  public void ActionZpet() {
    OKInternalFrameOKbaseOne frm = getZobrazenyIFrame();
        // Detail frames close through their own cancel action; other frames are removed directly.
        if (frm instanceof OKInternalFrameDFrm) {
          ((OKInternalFrameDFrm)frm).ActionCancel();
        } else {
          removeIFrame(frm);
        }

  }

  public boolean povolZneplatni() {
    // Returns false whatever the panel.
    return false;
  }

  public boolean povolObnovPlatnost() {
    // Also false regardless of the panel shown.
    return false;
  }

  /**
   * vrati úvodní panel
   * @return UvodPanel
   */
  public UvodPanel getUvodPanel() {
    return uvodPanel;
  }

  public void ActionObnovPlatnost() {
    // Forwards like the other actions even though povolObnovPlatnost above always reports false.
    Object objektHlavnihoPanelu = getZobrazenyPanel();
    if (objektHlavnihoPanelu instanceof InterfaceActionObnovPlatnost) {
      ( (InterfaceActionObnovPlatnost) objektHlavnihoPanelu).ActionObnovPlatnost();
    }
  }

}
