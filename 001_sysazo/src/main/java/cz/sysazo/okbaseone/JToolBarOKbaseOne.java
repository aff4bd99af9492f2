/*
 * Builds the main window's tool bar: a fixed row of action buttons split by two blank spacer
 * labels, with each button given the main window as its handler. povolToolBar recomputes the state
 * of each button it covers from the panel now shown. It shows, hides, enables or disables a button
 * according to which action interfaces that panel implements, the panel's own povol checks,
 * whether a list row is selected, and whether the user from GlobalniData reports isUcetni. Arrow
 * keys are bound to action objects built with this tool bar, and the two package-level focus
 * methods move focus between enabled buttons, wrapping at either end. focusIndex is their shared
 * cursor: getFocusTlacitko sets it to the first enabled button, and each move updates it.
 */
package cz.sysazo.okbaseone;

import cz.sysazo.lib.gui.tlacitka.OKTlacitkoToolBar;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionNovy;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.panely.OKPanelSeznam;
import cz.sysazo.okbaseone.tlacitka.KonecnaZaverkaTl;
import cz.sysazo.okbaseone.tlacitka.NovyTl;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoDetail;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoHledej;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoKopie;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoNapoveda;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoOdemknuti;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoOdemknutiVsech;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoPotvrdPS;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoPridejPolozkuBV;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoRozdelitDenik;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoSloucitDenik;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoTisk;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoUzamceni;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoUzamceniVsech;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoZmenAkce;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoZmenCastku;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoZmenUcet;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoZneplatni;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoZrusPS;
import cz.sysazo.okbaseone.tlacitka.OKTlacitkoZrusVynulovanim;
import cz.sysazo.okbaseone.tlacitka.ObnovPlatnostTl;
import cz.sysazo.okbaseone.tlacitka.OpravTl;
import cz.sysazo.okbaseone.tlacitka.OtevriObdobiTl;
import cz.sysazo.okbaseone.tlacitka.PredbeznaZaverkaTl;
import cz.sysazo.okbaseone.tlacitka.ZpetTl;
import cz.sysazo.okbaseone.tlacitka.ZrusTl;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionDetail;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionHledej;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKonecnaZaverka;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionKopie;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionObnovPlatnost;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOdemknuti;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionOdemknutiVsech;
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
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusOKb1;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusPS;
import cz.sysazo.okbaseone.tlacitka.event.InterfaceActionZrusVynulovanim;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

public class JToolBarOKbaseOne extends JToolBar {

	private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.JToolBarOKbaseOne");

	/**
	 * Main window given to every button as its handler; it must be assigned before jbInit runs.
	 */
	private OKFrameHlavniOkno hlavniOkno;

	/**
	 * The order of the add calls in jbInit, not the order of these declarations, fixes each
	 * button's component index, and the focus methods walk by that index.
	 */
	private NovyTl novyTl = new NovyTl();
	private OpravTl opravTl = new OpravTl();
	private OKTlacitkoDetail tlacitkoDetail = new  OKTlacitkoDetail();
	private ZrusTl zrusTl = new ZrusTl();
	private OKTlacitkoKopie tlacitkoKopie  = new  OKTlacitkoKopie();
	private OKTlacitkoHledej tlacitkoHledej  = new  OKTlacitkoHledej();
	private OKTlacitkoTisk tlacitkoTisk = new OKTlacitkoTisk();
	private OKTlacitkoZneplatni tlacitkoZneplatni  = new  OKTlacitkoZneplatni();
	private OKTlacitkoNapoveda tlacitkoNapoveda = new OKTlacitkoNapoveda();
	private OKTlacitkoZmenAkce zmenAkceTl = new OKTlacitkoZmenAkce();
	private OKTlacitkoZmenUcet zmenUcetTl = new OKTlacitkoZmenUcet();
	private OKTlacitkoZmenCastku zmenCastkuTl = new OKTlacitkoZmenCastku();
	private OKTlacitkoRozdelitDenik rozdelitDenikTl = new OKTlacitkoRozdelitDenik();
	private OKTlacitkoSloucitDenik sloucitDenikTl = new OKTlacitkoSloucitDenik();
	private OKTlacitkoUzamceni uzamceniTl = new OKTlacitkoUzamceni();
	private OKTlacitkoUzamceniVsech uzamceniVsechTl = new OKTlacitkoUzamceniVsech();
	private OKTlacitkoOdemknuti odemknutiTl = new OKTlacitkoOdemknuti();
	private OKTlacitkoOdemknutiVsech odemknutiVsechTl = new OKTlacitkoOdemknutiVsech();
	private OKTlacitkoPridejPolozkuBV pridejPolozkuBVTl = new OKTlacitkoPridejPolozkuBV();
	private OKTlacitkoZrusVynulovanim zrusVynulovanimTl = new OKTlacitkoZrusVynulovanim();
	private OKTlacitkoPotvrdPS potvrdPSTl = new OKTlacitkoPotvrdPS();
	private OKTlacitkoZrusPS zrusPSTl = new OKTlacitkoZrusPS();
    private PredbeznaZaverkaTl  predbeznaZaverkaTl = new PredbeznaZaverkaTl();
    private KonecnaZaverkaTl  konecnaZaverkaTl = new KonecnaZaverkaTl();
    private OtevriObdobiTl otevriObdobiTl = new OtevriObdobiTl();
    private ZpetTl zpetTl = new ZpetTl();
    private ObnovPlatnostTl obnovPlatnostTl= new ObnovPlatnostTl();

	/**
	 * Index in this container of the button last chosen by getFocusTlacitko or a focus move. The
	 * start value 1 is the position of tlacitkoDetail in jbInit's order, and -1 makes both focus
	 * methods return without moving.
	 */
	private int focusIndex = 1;
	/**
	 * Blank spacers, placed at indexes 7 and 26 by jbInit.
	 */
	private JLabel oddeleniLabel = new JLabel();
	private JLabel oddeleni2Label = new JLabel();

	public JToolBarOKbaseOne(OKFrameHlavniOkno _hlavniOkno) {
		super();
		// Assigned before jbInit because jbInit registers hlavniOkno on every button; done the
		// other way round, each button would receive null.
		hlavniOkno = _hlavniOkno; 
		jbInit();

		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the arrow keys act while focus is on any
		// component inside the tool bar. The strings only link the input map to the action map.
		this.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("LEFT"),"vlevo");
		getActionMap().put("vlevo", new FocusPredchazejiciAction(this));
		this.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("UP"),"nahoru");
		getActionMap().put("nahoru", new JToolBarOKbaseOneFocusNahoruAkce(this));
		this.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("RIGHT"),"vpravo");
		this.getActionMap().put("vpravo", new JToolBarOKbaseOneFocusVpravoAkce(this));
		this.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("DOWN"),"dolu");
		getActionMap().put("dolu", new JToolBarOKbaseOneFocusDoluAkce(this));
		
		// A null panel fails every instanceof test, so each conditional button starts hidden and
		// each button povolToolBar covers starts disabled. zpetTl is one of them, and
		// tlacitkoNapoveda is the only button left untouched. GlobalniData must already hold a
		// user at this point.
		povolToolBar(null);
	}

	private void jbInit() {

		this.setSize(new Dimension(1196, 151));
		// Setting the minimum, maximum and preferred sizes to the same 32x32 keeps each spacer's
		// gap from stretching or shrinking in the tool bar's layout.
		Dimension velikostOddeleni = new Dimension(32, 32);
		oddeleniLabel.setMinimumSize(velikostOddeleni);
		oddeleniLabel.setMaximumSize(velikostOddeleni);
		oddeleniLabel.setPreferredSize(velikostOddeleni);
		oddeleni2Label.setMinimumSize(velikostOddeleni);
		oddeleni2Label.setMaximumSize(velikostOddeleni);
		oddeleni2Label.setPreferredSize(velikostOddeleni);
		// This order sets the component indexes, from 0 for tlacitkoHledej to 28 for
		// tlacitkoNapoveda. Inserting or moving a component shifts every later index, including
		// the meaning of focusIndex's start value.
		this.add(tlacitkoHledej, null);
		this.add(tlacitkoDetail, null);
		this.add(novyTl, null);
		this.add(tlacitkoKopie, null);
		this.add(opravTl, null);
		this.add(zrusTl, null);
		this.add(tlacitkoTisk, null);
		this.add(oddeleniLabel, null);
		this.add(zrusVynulovanimTl, null);
		this.add(tlacitkoZneplatni, null);
		this.add(obnovPlatnostTl, null);
		this.add(zmenAkceTl, null);
		this.add(zmenUcetTl, null);
		this.add(zmenCastkuTl, null);
		this.add(rozdelitDenikTl, null);
		this.add(sloucitDenikTl, null);
		this.add(uzamceniTl, null);
		this.add(uzamceniVsechTl, null);
		this.add(odemknutiTl, null);
		this.add(odemknutiVsechTl, null);
		this.add(pridejPolozkuBVTl, null);
		this.add(potvrdPSTl, null);
		this.add(zrusPSTl, null);
		this.add(predbeznaZaverkaTl, null);
		this.add(konecnaZaverkaTl, null);
		this.add(otevriObdobiTl, null);
		this.add(oddeleni2Label, null);
		this.add(zpetTl, null);
		this.add(tlacitkoNapoveda, null);

		// Every button is registered with the same hlavniOkno. A new button therefore needs an add
		// call above, a registration here and, if it should react to the shown panel, a rule in
		// povolToolBar.
		novyTl.addActionNovy(hlavniOkno);
		zrusVynulovanimTl.addActionZrusVynulovanim(hlavniOkno);
		opravTl.addAkce(hlavniOkno);
		tlacitkoDetail.addActionDetail(hlavniOkno);
		tlacitkoKopie.addActionKopie(hlavniOkno);
		zrusTl.addAkce(hlavniOkno);
		zpetTl.addAkce(hlavniOkno);
		tlacitkoHledej.addActionHledej(hlavniOkno);
		tlacitkoTisk.addActionTisk(hlavniOkno);
		tlacitkoZneplatni.addActionZneplatni(hlavniOkno);
		tlacitkoNapoveda.addActionHelp(hlavniOkno);
		zmenAkceTl.addActionZmenAkce(hlavniOkno);
		zmenUcetTl.addActionZmenUcet(hlavniOkno);
		zmenCastkuTl.addActionZmenCastku(hlavniOkno);
		rozdelitDenikTl.addActionRozdelitDenik(hlavniOkno);
		sloucitDenikTl.addActionSloucitDenik(hlavniOkno);
		uzamceniTl.addActionUzamceni(hlavniOkno);
		uzamceniVsechTl.addActionUzamceniVsech(hlavniOkno);
		odemknutiTl.addActionOdemknuti(hlavniOkno);
		odemknutiVsechTl.addActionOdemknutiVsech(hlavniOkno);
		pridejPolozkuBVTl.addActionPridatPolozkuBV(hlavniOkno);
		potvrdPSTl.addActionPotvrdPS(hlavniOkno);
		zrusPSTl.addActionZrusPS(hlavniOkno);
		predbeznaZaverkaTl.addAkce(hlavniOkno);
		konecnaZaverkaTl.addAkce(hlavniOkno);
		otevriObdobiTl.addAkce(hlavniOkno);
		obnovPlatnostTl.addAkce(hlavniOkno);
	}

	/**
	 * Recomputes every rule from the argument alone, with no state kept between calls. Pass the
	 * shown panel, or null when there is none; null fails every instanceof test below.
	 */
	public void povolToolBar(Component zobrazenyPanel){
		// The user must be non-null, because the oprav rule calls isUcetni on it without a null
		// test.
		TableRowUzivatel uzivatel = GlobalniData.getUzivatel();
		// zpetTl needs only some shown panel, with no role or interface test.
		zpetTl.setEnabled(zobrazenyPanel != null);
		// oprav covers panels that are not lists, and opravSeznam covers list panels but also
		// needs a selected row. For example, a list panel whose povolOprav is true but with no row
		// selected fails both rules, so opravTl stays disabled.
		boolean oprav = uzivatel.isUcetni() && zobrazenyPanel instanceof InterfaceActionOpravOKb1 && ((InterfaceActionOpravOKb1)zobrazenyPanel).povolOprav() && !(zobrazenyPanel instanceof OKPanelSeznam); 
		boolean opravSeznam = uzivatel.isUcetni() && zobrazenyPanel instanceof InterfaceActionOpravOKb1 && ((InterfaceActionOpravOKb1)zobrazenyPanel).povolOprav() && zobrazenyPanel instanceof OKPanelSeznam &&  ((OKPanelSeznam) zobrazenyPanel).isVybranRadek(); 
		// novyTl needs the role and the interface, but no row selection.
		novyTl.setEnabled(GlobalniData.getUzivatel().isUcetni() && zobrazenyPanel instanceof InterfaceActionNovy);
		opravTl.setEnabled(oprav || opravSeznam);
		// Copy needs the role, a list panel and a selected row. Detail, on the next line, needs a
		// list panel and a selected row but makes no role test.
		tlacitkoKopie.setEnabled(GlobalniData.getUzivatel().isUcetni() && zobrazenyPanel instanceof InterfaceActionKopie && zobrazenyPanel instanceof OKPanelSeznam && ((OKPanelSeznam) zobrazenyPanel).isVybranRadek()) ;
		tlacitkoDetail.setEnabled(zobrazenyPanel instanceof InterfaceActionDetail & zobrazenyPanel instanceof OKPanelSeznam && ((OKPanelSeznam) zobrazenyPanel).isVybranRadek()) ;
		// && binds tighter than ||, so this reads as: role, interface and povolZrus must all hold,
		// plus either a list with a selected row or an OKPanelOKbaseOne whose getStav() is 2. For
		// example, a non-list OKPanelOKbaseOne with getStav() 1 leaves zrusTl disabled even when
		// povolZrus is true.
		zrusTl.setEnabled(GlobalniData.getUzivatel().isUcetni() && zobrazenyPanel instanceof InterfaceActionZrusOKb1 && ((InterfaceActionZrusOKb1)zobrazenyPanel).povolZrus() && (zobrazenyPanel instanceof OKPanelSeznam && ((OKPanelSeznam) zobrazenyPanel).isVybranRadek() || (zobrazenyPanel instanceof OKPanelOKbaseOne && ((OKPanelOKbaseOne) zobrazenyPanel).getStav() == 2))) ;
		// Search and print depend only on the panel's interface, with no role or selection test.
		tlacitkoHledej.setEnabled(zobrazenyPanel instanceof InterfaceActionHledej);
		tlacitkoTisk.setEnabled(zobrazenyPanel instanceof InterfaceActionTiskni);
		// From here each button has a pair of rules. Visibility depends on the interface (and on
		// the role for the next three buttons). Enabling adds a further test, so a button can be
		// shown but disabled.
		zrusVynulovanimTl.setVisible(GlobalniData.getUzivatel().isUcetni() && zobrazenyPanel instanceof InterfaceActionZrusVynulovanim);
		zrusVynulovanimTl.setEnabled(GlobalniData.getUzivatel().isUcetni() && zobrazenyPanel instanceof InterfaceActionZrusVynulovanim && ((InterfaceActionZrusVynulovanim)zobrazenyPanel).povolZrusVynulovanim());
		tlacitkoZneplatni.setVisible(GlobalniData.getUzivatel().isUcetni() && zobrazenyPanel instanceof InterfaceActionZneplatni);
		tlacitkoZneplatni.setEnabled(GlobalniData.getUzivatel().isUcetni() && zobrazenyPanel instanceof InterfaceActionZneplatni && ((InterfaceActionZneplatni)zobrazenyPanel).povolZneplatni());
		obnovPlatnostTl.setVisible(GlobalniData.getUzivatel().isUcetni() && zobrazenyPanel instanceof InterfaceActionObnovPlatnost);
		obnovPlatnostTl.setEnabled(GlobalniData.getUzivatel().isUcetni() && zobrazenyPanel instanceof InterfaceActionObnovPlatnost && ((InterfaceActionObnovPlatnost)zobrazenyPanel).povolObnovPlatnost());
		// The buttons from here through pridejPolozkuBVTl make no role test, and each is enabled
		// only on a list panel with a selected row. A non-list panel implementing one of these
		// interfaces shows the button but leaves it disabled.
		zmenAkceTl.setVisible(zobrazenyPanel instanceof InterfaceActionZmenAkce);
		zmenAkceTl.setEnabled(zobrazenyPanel instanceof InterfaceActionZmenAkce && zobrazenyPanel instanceof OKPanelSeznam && ((OKPanelSeznam) zobrazenyPanel).isVybranRadek());
		zmenUcetTl.setVisible(zobrazenyPanel instanceof InterfaceActionZmenUcet);
		zmenUcetTl.setEnabled(zobrazenyPanel instanceof InterfaceActionZmenUcet && zobrazenyPanel instanceof OKPanelSeznam && ((OKPanelSeznam) zobrazenyPanel).isVybranRadek());
		zmenCastkuTl.setVisible(zobrazenyPanel instanceof InterfaceActionZmenCastku);
		zmenCastkuTl.setEnabled(zobrazenyPanel instanceof InterfaceActionZmenCastku && zobrazenyPanel instanceof OKPanelSeznam && ((OKPanelSeznam) zobrazenyPanel).isVybranRadek());
		rozdelitDenikTl.setVisible(zobrazenyPanel instanceof InterfaceActionRozdelitDenik);
		rozdelitDenikTl.setEnabled(zobrazenyPanel instanceof InterfaceActionRozdelitDenik && zobrazenyPanel instanceof OKPanelSeznam && ((OKPanelSeznam) zobrazenyPanel).isVybranRadek());
		sloucitDenikTl.setVisible(zobrazenyPanel instanceof InterfaceActionSloucitDenik);
		sloucitDenikTl.setEnabled(zobrazenyPanel instanceof InterfaceActionSloucitDenik && zobrazenyPanel instanceof OKPanelSeznam && ((OKPanelSeznam) zobrazenyPanel).isVybranRadek());
		uzamceniTl.setVisible(zobrazenyPanel instanceof InterfaceActionUzamceni);
		uzamceniTl.setEnabled(zobrazenyPanel instanceof InterfaceActionUzamceni && zobrazenyPanel instanceof OKPanelSeznam && ((OKPanelSeznam) zobrazenyPanel).isVybranRadek());
		uzamceniVsechTl.setVisible(zobrazenyPanel instanceof InterfaceActionUzamceniVsech);
		uzamceniVsechTl.setEnabled(zobrazenyPanel instanceof InterfaceActionUzamceniVsech && zobrazenyPanel instanceof OKPanelSeznam && ((OKPanelSeznam) zobrazenyPanel).isVybranRadek());
		odemknutiTl.setVisible(zobrazenyPanel instanceof InterfaceActionOdemknuti);
		odemknutiTl.setEnabled(zobrazenyPanel instanceof InterfaceActionOdemknuti && zobrazenyPanel instanceof OKPanelSeznam && ((OKPanelSeznam) zobrazenyPanel).isVybranRadek());
		odemknutiVsechTl.setVisible(zobrazenyPanel instanceof InterfaceActionOdemknutiVsech);
		odemknutiVsechTl.setEnabled(zobrazenyPanel instanceof InterfaceActionOdemknutiVsech && zobrazenyPanel instanceof OKPanelSeznam && ((OKPanelSeznam) zobrazenyPanel).isVybranRadek());
		pridejPolozkuBVTl.setVisible(zobrazenyPanel instanceof InterfaceActionPridejPolozkuBV);
		pridejPolozkuBVTl.setEnabled(zobrazenyPanel instanceof InterfaceActionPridejPolozkuBV && zobrazenyPanel instanceof OKPanelSeznam && ((OKPanelSeznam) zobrazenyPanel).isVybranRadek());
		// These buttons ask the panel itself through its povol method and make no role or
		// row-selection test.
		potvrdPSTl.setVisible(zobrazenyPanel instanceof InterfaceActionPotvrdPS);
		potvrdPSTl.setEnabled(zobrazenyPanel instanceof InterfaceActionPotvrdPS && ((InterfaceActionPotvrdPS)zobrazenyPanel).povolPotvrdPS());
		zrusPSTl.setVisible(zobrazenyPanel instanceof InterfaceActionZrusPS);
		zrusPSTl.setEnabled(zobrazenyPanel instanceof InterfaceActionZrusPS && ((InterfaceActionZrusPS)zobrazenyPanel).povolZrusPS());
	    predbeznaZaverkaTl.setVisible(zobrazenyPanel instanceof InterfaceActionPredbeznaZaverka);
	    predbeznaZaverkaTl.setEnabled(zobrazenyPanel instanceof InterfaceActionPredbeznaZaverka && ((InterfaceActionPredbeznaZaverka)zobrazenyPanel).povolPredbeznaZaverka());
	    konecnaZaverkaTl.setVisible(zobrazenyPanel instanceof InterfaceActionKonecnaZaverka);
	    konecnaZaverkaTl.setEnabled(zobrazenyPanel instanceof InterfaceActionKonecnaZaverka && ((InterfaceActionKonecnaZaverka)zobrazenyPanel).povolKonecnaZaverka());
	    otevriObdobiTl.setVisible(zobrazenyPanel instanceof InterfaceActionOtevreniZavObdobi);
	    otevriObdobiTl.setEnabled(zobrazenyPanel instanceof InterfaceActionOtevreniZavObdobi && ((InterfaceActionOtevreniZavObdobi)zobrazenyPanel).povolOtevreniObdobi());
	}

	
	/**
	 * Scans from index 0 for the first component that is an enabled OKTlacitkoToolBar and moves
	 * focusIndex to it; it does not request focus itself. When none qualifies it returns null and
	 * leaves focusIndex unchanged.
	 */
	public Component getFocusTlacitko(){
		for (int i = 0; i < this.getComponentCount(); i++) {
		    if (this.getComponent(i) instanceof OKTlacitkoToolBar && ((OKTlacitkoToolBar)this.getComponent(i)).isEnabled()) {
		        focusIndex = i;
				return (OKTlacitkoToolBar)this.getComponent(i);
		    }
		}
		return null;
	}
	/**
	 * Moves focus to the nearest enabled OKTlacitkoToolBar to the left of focusIndex, wrapping to
	 * the right end when nothing qualifies on the left.
	 */
	final void focusPredchazejici(){
		// -1 marks no current position, and without this check the index arithmetic below would
		// have no valid start.
		if (focusIndex == -1) return;
		//prohledej od aktualni doleva
		for (int i = focusIndex; (i - 1 >= 0); i--) {
		    // Tests indexes focusIndex-1 down to 0. For example, from focusIndex 8 it tests 7, a
		    // spacer that is skipped unless it is an OKTlacitkoToolBar, and then 6, tlacitkoTisk.
		    if (this.getComponent(i - 1) instanceof OKTlacitkoToolBar && ((OKTlacitkoToolBar)this.getComponent(i - 1)).isEnabled()) {
		    	((OKTlacitkoToolBar)this.getComponent(i - 1)).requestFocusInWindow();
		        // Storing the new index makes the next key press continue from this button.
		        focusIndex = (i-1);
		        return;
		    }
		}
		//prohledej od posledniho doleva k aktualni
		for (int i = this.getComponentCount(); (i - 1 > focusIndex); i--) { 
		    // The wrap pass goes from the last index down to focusIndex+1, so the current button
		    // is never retested. With focusIndex 0 and 29 components, the first loop does not run
		    // and this one tests 28 down to 1. If nothing else is enabled, neither focus nor
		    // focusIndex changes.
		    if (this.getComponent(i - 1) instanceof OKTlacitkoToolBar && ((OKTlacitkoToolBar)this.getComponent(i - 1)).isEnabled()) {
		    	((OKTlacitkoToolBar)this.getComponent(i - 1)).requestFocusInWindow();
		        focusIndex = (i-1);
		        return;
		    }
		}
		
	}

	/**
	 * The mirror of focusPredchazejici: it moves to the nearest enabled OKTlacitkoToolBar to the
	 * right, wrapping to the left end.
	 */
	final void focusNasledujici(){
		if (focusIndex == -1) return;
		//prohledej od aktualni doprava
		for (int i = focusIndex; (i + 1 < this.getComponentCount()); i++) { 
			// Tests indexes focusIndex+1 up to the last one. For example, from focusIndex 5
			// (zrusTl) it tests tlacitkoTisk at index 6 first.
			if (this.getComponent(i + 1) instanceof OKTlacitkoToolBar && ((OKTlacitkoToolBar)this.getComponent(i + 1)).isEnabled()) {
				((OKTlacitkoToolBar)this.getComponent(i + 1)).requestFocusInWindow();
		        focusIndex = (i+1);
		        return;
		    }
		}
		//prohledej od prvniho doprava k aktualni
		for (int i = -1; (i + 1 < focusIndex); i++) { 
			// The wrap pass goes from index 0 up to focusIndex-1. With focusIndex 28 and 29
			// components, the first loop does not run and this one tests 0 through 27. The current
			// index itself is never tested.
			if (this.getComponent(i + 1) instanceof OKTlacitkoToolBar && ((OKTlacitkoToolBar)this.getComponent(i + 1)).isEnabled()) {
				((OKTlacitkoToolBar)this.getComponent(i + 1)).requestFocusInWindow();
		        focusIndex = (i+1);
		        return;
		    }
		}
	}
}
