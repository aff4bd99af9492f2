/*
 * Runs the desktop client: main checks for a data-directory argument, appends standard error to a
 * log file and connects through DBKontroler, then start loads settings and global data, builds the
 * main window and shows the login dialog. Requests enter through the two akce methods, which check
 * user rights and start a new thread. Most zobraz methods fetch data from the shared static
 * server, send any result of an unexpected type to chyba, and open an internal frame whose panel
 * showIFrame registers as a listener. Save and delete methods call the server and, on success,
 * push the changed record to every listener of the matching kind.
 */
package cz.sysazo.okbaseone;

import cz.sysazo.lib.db.dml.transakce.ExceptionTransakce;
import cz.sysazo.lib.gui.KonfiguraceGUI;
import cz.sysazo.lib.gui.aplikace.AplikaceGUI;
import cz.sysazo.lib.gui.window.OKFrame;
import cz.sysazo.lib.obecne.crypt.CryptJavaHeslo;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.BankovniVypis;
import cz.sysazo.okbaseone.data.CRadaFiltr;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.Faktura;
import cz.sysazo.okbaseone.data.Grant;
import cz.sysazo.okbaseone.data.InterniDoklad;
import cz.sysazo.okbaseone.data.Mena;
import cz.sysazo.okbaseone.data.NastaveniData;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.ObjectAkcePopup;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.PocatecniStavy;
import cz.sysazo.okbaseone.data.PokladniDoklad;
import cz.sysazo.okbaseone.data.ReportTableRow;
import cz.sysazo.okbaseone.data.RozdelitDenik;
import cz.sysazo.okbaseone.data.TableRowBUcet;
import cz.sysazo.okbaseone.data.TableRowBUcetUJView;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowCMena;
import cz.sysazo.okbaseone.data.TableRowCPokladnaView;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRada;
import cz.sysazo.okbaseone.data.TableRowCRadaVazba;
import cz.sysazo.okbaseone.data.TableRowCRadaView;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDenikView;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowDokladView;
import cz.sysazo.okbaseone.data.TableRowGrant;
import cz.sysazo.okbaseone.data.TableRowID;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.data.TableRowPlatebniPrikaz;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.data.VyhodnoceniAkci;
import cz.sysazo.okbaseone.data.Zaverka;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldPopup;
import cz.sysazo.okbaseone.panely.BUcetUJPanel;
import cz.sysazo.okbaseone.panely.BUcetUJPanelSeznam;
import cz.sysazo.okbaseone.panely.BankovniVypisPanelSeznam;
import cz.sysazo.okbaseone.panely.BlokaceAuditPanelSeznam;
import cz.sysazo.okbaseone.panely.CKodHlaPanel;
import cz.sysazo.okbaseone.panely.CKodHlaPanelSeznamHlavni;
import cz.sysazo.okbaseone.panely.CKodHlaPanelSeznamQBE;
import cz.sysazo.okbaseone.panely.CMenaPanel;
import cz.sysazo.okbaseone.panely.CMenaPanelSeznam;
import cz.sysazo.okbaseone.panely.CPokladnaPanel;
import cz.sysazo.okbaseone.panely.CPokladnaPanelSeznam;
import cz.sysazo.okbaseone.panely.CPredkontacePanel;
import cz.sysazo.okbaseone.panely.CPredkontacePanelSeznamHlavni;
import cz.sysazo.okbaseone.panely.CPredkontacePanelSeznamVyber;
import cz.sysazo.okbaseone.panely.CRadaPanel;
import cz.sysazo.okbaseone.panely.CRadaPanelSeznam;
import cz.sysazo.okbaseone.panely.CRozvrhPanel;
import cz.sysazo.okbaseone.panely.CRozvrhPanelSeznamHlavni;
import cz.sysazo.okbaseone.panely.CRozvrhPanelSeznamVyber;
import cz.sysazo.okbaseone.panely.ClenskePrispevkyPanelSeznam;
import cz.sysazo.okbaseone.panely.DokladPrimyPanelSeznam;
import cz.sysazo.okbaseone.panely.FakturaDialogPanel;
import cz.sysazo.okbaseone.panely.FakturaPanel;
import cz.sysazo.okbaseone.panely.NoveObdobiPanel;
import cz.sysazo.okbaseone.panely.PSPanel;
import cz.sysazo.okbaseone.panely.ParamUJPanel;
import cz.sysazo.okbaseone.panely.PartnerPanel;
import cz.sysazo.okbaseone.panely.PartnerPanelSeznamHlavni;
import cz.sysazo.okbaseone.panely.PartnerPanelSeznamVyber;
import cz.sysazo.okbaseone.panely.PrimyVstupPanelSeznam;
import cz.sysazo.okbaseone.panely.UzivatelePanel;
import cz.sysazo.okbaseone.panely.UzivatelePanelSeznam;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVDialogPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVNovaPolozkaDialogPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVPridejPolozkuPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVUhradaDialogPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVUhradaPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVUhradaPridejPolozkuDialogPanel;
import cz.sysazo.okbaseone.panely.bankovniVypis.BVUhradaPridejPolozkuPanel;
import cz.sysazo.okbaseone.panely.clenskePrispevky.CPBankouPanel;
import cz.sysazo.okbaseone.panely.clenskePrispevky.CPDialogPanel;
import cz.sysazo.okbaseone.panely.clenskePrispevky.CPPokladnouPanel;
import cz.sysazo.okbaseone.panely.doklad.DDQBEPanel;
import cz.sysazo.okbaseone.panely.faktura.FakturaPanelSeznamHlavni;
import cz.sysazo.okbaseone.panely.faktura.FakturaPanelSeznamTiskDoklad;
import cz.sysazo.okbaseone.panely.faktura.FakturaPanelSeznamTiskSestava;
import cz.sysazo.okbaseone.panely.grant.GrantDialogPanel;
import cz.sysazo.okbaseone.panely.grant.GrantPanel;
import cz.sysazo.okbaseone.panely.grant.GrantPanelSeznam;
import cz.sysazo.okbaseone.panely.interniDoklad.IDDialogPanel;
import cz.sysazo.okbaseone.panely.interniDoklad.IDPanel;
import cz.sysazo.okbaseone.panely.interniDoklad.IDPanelSeznam;
import cz.sysazo.okbaseone.panely.listenery.BUcetUJListener;
import cz.sysazo.okbaseone.panely.listenery.CMenaListener;
import cz.sysazo.okbaseone.panely.listenery.CPokladnaListener;
import cz.sysazo.okbaseone.panely.listenery.CPredkontaceListener;
import cz.sysazo.okbaseone.panely.listenery.CRadaListener;
import cz.sysazo.okbaseone.panely.listenery.CRozvrhListener;
import cz.sysazo.okbaseone.panely.listenery.CiselnikListener;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.panely.listenery.ObdobiListener;
import cz.sysazo.okbaseone.panely.listenery.ParamUJListener;
import cz.sysazo.okbaseone.panely.listenery.PartnerListener;
import cz.sysazo.okbaseone.panely.listenery.PrimyVstupListener;
import cz.sysazo.okbaseone.panely.listenery.SablonyListener;
import cz.sysazo.okbaseone.panely.listenery.UzivateleListener;
import cz.sysazo.okbaseone.panely.platebniPrikaz.PPPanelSeznam;
import cz.sysazo.okbaseone.panely.platebniPrikaz.PPTiskDialogPanel;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDDialogPanel;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDPanel;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDPanelSeznamHlavni;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDPanelSeznamTiskDoklad;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDUhradaDialogPanel;
import cz.sysazo.okbaseone.panely.pokladniDoklad.PDUhradaPanel;
import cz.sysazo.okbaseone.panely.primyVstup.PVRozdelitDenikPanel;
import cz.sysazo.okbaseone.panely.primyVstup.PVZmenitAkcePanel;
import cz.sysazo.okbaseone.panely.primyVstup.PVZmenitUcetSAPanel;
import cz.sysazo.okbaseone.panely.sablony.SablonyPanel;
import cz.sysazo.okbaseone.panely.sablony.SablonyPanelSeznam;
import cz.sysazo.okbaseone.panely.tisk.AmerickyDenikTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.HlavniKnihaTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.PohybNaUctechTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.PokladniDenikTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.PredvahaTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.RozvahaTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.UcetniDenikTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.VyhodnoceniAkciTiskPanel;
import cz.sysazo.okbaseone.panely.tisk.VysledovkaTiskPanel;
import cz.sysazo.okbaseone.panely.zaverka.ObdobiPanel;
import cz.sysazo.okbaseone.panely.zaverka.ZaverkaPanel;
import cz.sysazo.okbaseone.panely.zaverka.ZaverkaPanelSeznam;
import cz.sysazo.okbaseone.reporty.OKPanelTisk;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.server.ChybaDB;
import cz.sysazo.okbaseone.server.DBKontroler;
import cz.sysazo.okbaseone.server.ErrorCodes;
import cz.sysazo.okbaseone.server.Server;
import cz.sysazo.okbaseone.xml.XMLReader;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.log4j.Logger;

/**
 * Hlavní třída aplikace GUI.
*/
public class AplikaceGUIOKbaseOne
	extends AplikaceGUI
	implements Konstanty, KonstantyTextove, Ikony {
	/**
	 * Class-wide log4j logger; main writes fatal start-up failures to it, and chyba sends every
	 * database exception that is not an SQLException to it at error level.
	 */
	static Logger logger = Logger.getLogger(AplikaceGUIOKbaseOne.class);
	/**
	 * The single application object, written by the constructor. getInstanceAplikace, main and
	 * start all reach the instance through this field, so none of them may be used before a
	 * constructor call has run.
	 */
	private static AplikaceGUIOKbaseOne aplikaceGUIOKbaseOne;
	//server který obsluhuje
	private static Server server;
	//hlavní okno aplikace
	OKFrameHlavniOkno hlavniOkno;
	/**
	 * Login dialog created together with this object. login disposes it after a correct password
	 * and otherwise asks it to retry through znovu, passing 0 after a database error or unknown
	 * user and 1 after a wrong password.
	 */
	private OKDialogLogin login = new OKDialogLogin();
	/**
	 * Held statically because instalujUI is static and runs at the very top of main, before any
	 * instance of this class exists.
	 */
	private static KonfiguraceGUI konfiguraceGUI = KonfiguraceGUI.getInstance();
	/**
	 * Created in main only when a data-directory argument is given. setProgres forwards to it and
	 * start closes it with zrus, so progress reports are only valid between those two points.
	 */
	private static SplashOkno splashOkno;

	//uloží data pro attachování listenerů a posílání událostí
	private ArrayList partnerListeners = new ArrayList();
	/**
	 * One raw list per listener interface. pridejListenera adds an object to every list whose
	 * interface it implements, so one panel can sit in several lists at once, and zrusListenera
	 * removes it from all fourteen. Lists keep insertion order, which is the order in which the
	 * posliUpdate methods notify, and nothing prevents the same object from being added twice.
	 */
	private ArrayList ciselnikListeners = new ArrayList();
	private ArrayList paramUJListeners = new ArrayList();
	private ArrayList uzivateleListeners = new ArrayList();
	private ArrayList obdobiListeners = new ArrayList();
	private ArrayList dokladDenikListeners = new ArrayList();
	private ArrayList bUcetUJListeners = new ArrayList();
	private ArrayList cRozvrhListeners = new ArrayList();
	private ArrayList cPredkontaceListeners = new ArrayList();
	private ArrayList cMenaListeners = new ArrayList();
	private ArrayList cPokladnaListeners = new ArrayList();
	private ArrayList cRadaListeners = new ArrayList();
	private ArrayList primyVstupListeners = new ArrayList();
	private ArrayList sablonyListeners = new ArrayList();


	/**Konstruktor.
	 */
	public AplikaceGUIOKbaseOne() {
		// Publishes this object through the static field. main constructs exactly one instance in
		// each of its branches before it calls konec or start, both of which are reached through
		// that field.
		aplikaceGUIOKbaseOne = this;
	}


	/**
	 * Entry point. The first argument is the data directory; without it the program shows an error
	 * dialog and exits with code 1, otherwise it sets up logging, the splash window and the
	 * database connection and hands over to start.
	 */
	public static void main(String[] args) {
		// Installs look and feel, colours and fonts first, because UIManager defaults only affect
		// components created afterwards, including the error dialog and the splash window below.
		instalujUI();

		// Without an argument the instance is created only so that konec(1) can be called through
		// the static field. Exit code 1 skips the connection-pool shutdown, which matters here
		// because server is still null.
		if (args.length == 0) {
			new AplikaceGUIOKbaseOne();
			logger.fatal("Špatný počet parametrů. Použití:\nAplikaceGUIOKbaseOne dataAdresar");
			OKFceOKbaseOne.getChyboveOkno(null,"Nutno spustit s parametrem dataAdresar.\nProgram bude ukončen.","Špatný počet parametrů");
			aplikaceGUIOKbaseOne.konec(1);
		} else {
			// Relative path, resolved against the working directory. If the log directory does not
			// exist, opening the stream throws, the catch below logs it, and standard error stays
			// as it was.
			File soubor = new File("log/fatal.log");
			FileOutputStream ost;
			try {
				// A missing file is created, an existing one is opened in append mode, so the
				// output of earlier runs is kept.
				if (!soubor.exists()) {
					ost = new FileOutputStream(soubor);
				} else {
					ost = new FileOutputStream(soubor,true);
				}
				PrintStream errorLog = new PrintStream(ost);
				// Three blank lines and a timestamp in the form dd.MM.yyyy HH:mm:ss mark where
				// each run's output starts in the appended log.
				errorLog.print("\n\n\n" + (new SimpleDateFormat("dd.MM.yyyy HH:mm:ss")).format(new Date()));
				// From here on everything written to System.err, including stack traces, goes to
				// the log file. The stream is never closed, because it serves as the error stream
				// for the rest of the process.
				System.setErr(errorLog);
			} catch (Exception exc) {
				// Redirection is optional: a failure is only logged and start-up continues with
				// the original error stream.
				logger.error("Chyba pri presmerovani chyboveho vystupu",exc);
			}

			// Stored before the splash window and the database connection are created, so every
			// later reader of GlobalniData.DATA_ADRESAR sees it. Any extra arguments are ignored.
			GlobalniData.DATA_ADRESAR = args[0];

			splashOkno = new SplashOkno(null);

			new AplikaceGUIOKbaseOne();
			// DBKontroler.create returns null when no connection can be made, which the next check
			// turns into a fatal error.
			server = DBKontroler.create();
			if (server == null) {
				logger.fatal("Nepodařilo se připojit k DB");
				OKFceOKbaseOne.getChyboveOkno(null,"Nepodařilo se připojit k databázi.\nProgram bude ukončen.","Nepodařilo se připojit k DB");
				// Exit code 1 again skips the pool shutdown and the settings save in konec, since
				// no server exists.
				aplikaceGUIOKbaseOne.konec(1);			//konec s chybou.
			} else {
				// Only reached with a live server, which start needs immediately for loading
				// global data.
				aplikaceGUIOKbaseOne.start();
			}
		}
	}

	/**
	 * Lets start-up code report progress to the splash window; it forwards straight to the static
	 * splashOkno and assumes main has already created it.
	 */
	public static void setProgres(int prg) {
		splashOkno.setProgres(prg);
	}

	/**
	 * Second start-up phase. It reads the XML settings, then the global data; if that load fails
	 * it shows an error and exits with code 2. Otherwise it registers GlobalniData and the intro
	 * info panel as listeners, builds the main window without showing it, closes the splash window
	 * and shows the login dialog. The main window becomes visible only after a successful login.
	 */
	private void start() {
		XMLReader.nactiNastaveni();
		// A false result ends the program with code 2, which still skips saving settings and
		// destroying the pool in konec.
		if (!server.nactiGlobalniData()) {
			OKFceOKbaseOne.getChyboveOkno(null,"Nepodařilo se načíst data z databáze.\nPravděpodobně byl program spuštěn vícekrát.\nProgram bude ukončen.","Nepodařilo se připojit k DB");
			aplikaceGUIOKbaseOne.konec(2);			//konec s chybou.
		} else {
			// Registered before any frame exists, so GlobalniData sits first in each list it joins
			// and is notified before every panel opened later.
			pridejListenera(GlobalniData.getInstance());

			hlavniOkno = new OKFrameHlavniOkno();
			// The account-info panel of the intro page is registered explicitly because it never
			// passes through showIFrame, which registers the other panels.
			pridejListenera(hlavniOkno.getUvodPanel().getUcetniInfoPanel());

			// The window icon comes from the Ikony constants that this class implements.
			hlavniOkno.setIconImage(I_OK_LOGO_2.getImage());

			// The splash window is closed only after the main window is built, so it covers the
			// whole loading phase.
			splashOkno.zrus();

			login.show();
		}
	}


	/**
	 * Sizes and shows a top-level frame. Screens larger than 1024x768 in both dimensions get a
	 * 1024x768 window; any other screen gets a screen-sized, maximized one. For example, a
	 * 1280x1024 screen gives a centred 1024x768 window, while a 1024x768 screen fails the strict
	 * comparison and gets a maximized window.
	 */
	public static void showMainFrame(final OKFrame newFrame) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		if (screen.width > 1024 && screen.height > 768) {
			newFrame.setSize(new Dimension(1024,768));
		} else {
			newFrame.setSize(screen);
			newFrame.setExtendedState(Frame.MAXIMIZED_BOTH);
		}
		newFrame.centerWindow();
		newFrame.show();
	}

	/**
	 * Returns the main window as the frame for dialogs; it is null until start has built it.
	 */
	public Frame getFrame() {
		return hlavniOkno;
	}

	/**
	 * Checks a login. The typed password is encrypted with itself as key and compared with the
	 * stored value of the user fetched by name. On a match the user is stored globally, the login
	 * dialog closes, the main window gets its title and intro page, registers as a listener and is
	 * shown. Otherwise the dialog is asked to retry.
	 */
	public void login(String nazev, String heslo) {
		TableRowUzivatel tRU = new TableRowUzivatel();
		String hesloKodovane = null;
		try {
			// The password is both the text and the key, so the equality check below only succeeds
			// against a stored value produced the same way.
			hesloKodovane = CryptJavaHeslo.encrypt(heslo,heslo);
		} catch (Exception e) {
			logger.error("Chyba při kódování hesla.",e);
			// konec ends the process with code 0, so nothing after this line runs when encryption
			// fails.
			konec();
		}
		// overUzivatel returns a ChybaDB on a database failure, null for an unknown name, or the
		// user's TableRowUzivatel.
		Object ob = server.overUzivatel(nazev);
		if (ob instanceof ChybaDB) {
			chyba((ChybaDB)ob);
			login.znovu(0);
		} else {
			tRU = (TableRowUzivatel)ob;
			if (tRU == null) {
				JOptionPane.showMessageDialog(login,"Uživatel neexistuje","Chyba",JOptionPane.ERROR_MESSAGE);
				login.znovu(0);
			} else {
				// Plain string equality of the stored and the freshly encrypted value; a stored
				// password is expected to be present.
				if (tRU.getHeslo().equals(hesloKodovane)) {
					// The user must be stored before the title line, which reads the name back
					// from GlobalniData, and before any akce call, whose rights check uses it.
					GlobalniData.setUzivatel(tRU);
					login.dispose();
					hlavniOkno.setTitle(" Ekonomický systém OKbase One " + GlobalniData.getVerze() + ", uživatel: " + GlobalniData.getUzivatel().getJmeno());
					hlavniOkno.setUzivatel();
					zobrazUvod();
					// The main window joins the listener lists only after a successful login; the
					// login dialog is disposed by then, so this runs once.
					pridejListenera(hlavniOkno);
					showMainFrame(hlavniOkno);
					hlavniOkno.setAktivniOkno();
				} else {
					JOptionPane.showMessageDialog(login, "Špatné heslo", "Chyba", JOptionPane.ERROR_MESSAGE);
					login.znovu(1);
				}
			}
		}
	}

	/**Ukončení aplikace.
	 */
	final void konec() {
		// Normal exit: code 0 closes the connection pool and saves the XML settings before the
		// process ends.
		konec(0);
	}

	/**
	 * Only code 0 destroys the pool and saves settings; codes 1 and 2 from the start-up failures
	 * exit at once, and for code 1 server is still null.
	 */
	private void konec(int chyba) {
		if (chyba == 0) {
			server.destroyConnectionPool();
			XMLReader.ulozNastaveni();
		}
		System.exit(chyba);
	}

	public static AplikaceGUIOKbaseOne getInstanceAplikace() {
		// Fails fast with a NullPointerException carrying a message if no constructor has run yet,
		// instead of returning null.
		if (aplikaceGUIOKbaseOne == null) throw new NullPointerException("Objekt aplikace nebyl inicializován");
		return aplikaceGUIOKbaseOne;
	}

	/**
	 * Opens a filtered codebook list for the given type. The frame is built before the server
	 * call, so when the server returns an error the frame is just dropped and never shown.
	 */
	final void zobrazCKodHlaSeznamQBE(String typ, CiselnikOKbaseOne params) {
		OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Číselník - Seznam (filtr)",I_CISELNIKY);
		Object ob = server.getCKodHlaSeznamQBE(typ,params);
		if (ob instanceof TableData) {
			// The server result is used only when it is TableData; every other value, including a
			// ChybaDB, goes to chyba.
			CKodHlaPanelSeznamQBE oKPanelSeznamCKodHla = new CKodHlaPanelSeznamQBE(frame,typ ,(TableData)ob);
			frame.setPanel(oKPanelSeznamCKodHla);
			showIFrame(frame);
		} else {
			chyba(ob);
		}
	}

	/**
	 * Opens the full codebook list for one type; the type code appears in the frame title.
	 */
	final void zobrazCKodHlaSeznam(String typ) {
		OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Číselník (" + typ + ")" + " - " + "Seznam",I_CISELNIKY);
		Object ob = server.getCKodHlaSeznam(typ);
		if (ob instanceof TableData) {
			CKodHlaPanelSeznamHlavni oKPanelSeznamCKodHla = new CKodHlaPanelSeznamHlavni(frame,typ ,(TableData)ob);
			frame.setPanel(oKPanelSeznamCKodHla);
			showIFrame(frame);
		} else {
			chyba(ob);
		}
	}

	/**
	 * Shows the frame and registers its panel. A panel that implements none of the listener
	 * interfaces joins no list; one that does receives broadcasts until zrusIFrame removes it.
	 */
	private void showIFrame(OKInternalFrameOKbaseOne frame) {
		hlavniOkno.showIFrame(frame);
		pridejListenera(frame.getZobrazenyPanel());
	}

	/**
	 * Same as showIFrame, but shows the frame through the main window's modal variant; all dialog
	 * and print frames in this class use it.
	 */
	private void showIFrameModalne(OKInternalFrameOKbaseOne frame) {
		hlavniOkno.showIFrameModalne(frame);
		pridejListenera(frame.getZobrazenyPanel());
	}

	/**
	 * Closes a frame. The panel is unregistered first so it gets no more broadcasts, the status
	 * error text is cleared, and any exception from removing the frame is logged at debug level
	 * and swallowed.
	 */
	final void zrusIFrame(OKInternalFrameOKbaseOne frame) {
		zrusListenera(frame.getZobrazenyPanel());
		hlavniOkno.setChyba("");
		try {
			hlavniOkno.removeIFrame(frame);
		} catch (Exception e) {
			logger.debug("Chyba pri ruseni IFrame",e);
		}
	}

	/**
	 * Opens an empty search form: no server call, only a new codebook with its header type set, in
	 * mode 4, whose title is then replaced with the search title.
	 */
	final void zobrazCKodHlaQBE(String typ) {
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(4, "Číselník - Detail",I_CISELNIKY);
		frame.setTitle("Číselník - Hledání");
		CiselnikOKbaseOne ciselnik = new CiselnikOKbaseOne();
		ciselnik.getHlavicka().setTyp(typ);
		CKodHlaPanel panel = new CKodHlaPanel(frame,ciselnik);
		frame.setPanel(panel);
		showIFrame(frame);
	}

	/**
	 * Loads one codebook by id and opens it in the requested mode; only mode 2 replaces the
	 * default detail title.
	 */
	final void zobrazCKodHla(int prgid, int stav) {
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Číselník - Detail", I_CISELNIKY);
		if (stav == 2) {
			frame.setTitle("Číselník - Oprava");
		}
		// The id is boxed for the server call; a non-CiselnikOKbaseOne result goes to chyba and no
		// frame is shown.
		Object ob = server.getCiselnikData(new Integer(prgid));
		if (ob instanceof CiselnikOKbaseOne) {
			CiselnikOKbaseOne ciselnik = (CiselnikOKbaseOne)ob;
			CKodHlaPanel panel = new CKodHlaPanel(frame,ciselnik);
			frame.setPanel(panel);

			showIFrame(frame);
		} else {
			chyba(ob);
		}
	}

	/**
	 * Opens a partner form. Modes 1 and 4 start from an empty Partner without a server call; every
	 * other mode loads the partner by the id of kmenoveUdaje, which must therefore be non-null.
	 * Mode 1 fills defaults, mode 6 turns the loaded partner into a new record, and the title
	 * follows the final mode.
	 */
	final void zobrazPartner(int stav, TableRowPartner kmenoveUdaje) {
		Partner data = new Partner();		//nove data
		if ((stav != 1)&&(stav != 4)) {
			// A failed load reports the error and returns before any frame is created.
			Object ob = server.getPartnerData(kmenoveUdaje.getPartnerId());
			if (! (ob instanceof Partner) ) {
				chyba(ob);
				return;
			}
			data = (Partner)ob;
		}
		// New-partner defaults: the form, type and country codes come from the first item of
		// codebooks 3, 2 and 4 when those are not empty, both flags are set to A, and the payment
		// term is taken from the ParamUJ settings.
		if (stav == 1) {
			data.setKmenoveUdaje(new TableRowPartner());
			if (GlobalniData.getCiselnik(3).getPolozky().getRowCount() > 0)
				data.getKmenoveUdaje().setForma(((TableRowCKodPol)GlobalniData.getCiselnik(3).getPolozky().getTableRow(0)).getUzivKod());
			if (GlobalniData.getCiselnik(2).getPolozky().getRowCount() > 0)
				data.getKmenoveUdaje().setTyp(((TableRowCKodPol)GlobalniData.getCiselnik(2).getPolozky().getTableRow(0)).getUzivKod());
			if (GlobalniData.getCiselnik(4).getPolozky().getRowCount() > 0)
				data.getKmenoveUdaje().setZeme(((TableRowCKodPol)GlobalniData.getCiselnik(4).getPolozky().getTableRow(0)).getUzivKod());
			data.getKmenoveUdaje().setAktivita("A");
			data.getKmenoveUdaje().setPlatceDph("A");
			data.getKmenoveUdaje().setSplPohl(GlobalniData.getParamUJ().getSplatnost());
		} else {
			// Mode 6 keeps the loaded data but clears the id, the IC and the address, contact and
			// bank-account tables, then continues as mode 1, so saving creates a separate partner.
			if (stav == 6) {
				data.getKmenoveUdaje().setPartnerId(null);
				data.getKmenoveUdaje().setIc(null);
				data.setAdresy(null);
				data.setKontakty(null);
				data.setBUcty(null);
				stav = 1;
			}
		}
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav,"Partner - Detail",I_PARTNER);
		PartnerPanel panelPartner = new PartnerPanel(frame,data);
		frame.setPanel(panelPartner);

		// Mode 6 never reaches this switch as such, because it was changed to 1 above; other modes
		// keep the detail title.
		switch (stav) {
			case 1:
				frame.setTitle("Partner - Nový");
				break;
			case 2:
				frame.setTitle("Partner - Oprava");
				break;
			case 4:
				frame.setTitle("Partner - Hledání");
				break;
		}
		showIFrame(frame);
	}

	/**
	 * Deletes a partner after a yes/no question. A Boolean true result broadcasts code 18 with the
	 * list row; any other result, including false, goes to chyba, which shows it in the generic
	 * database error dialog.
	 */
	final void partnerZrus(TableRowPartner partner) {
		if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno,"Opravdu vybraný záznam vymazat z databáze?","Partner - Zrušení")) {
			Object ob = server.setPartnerZrus(partner.getPartnerId());
			if ((ob instanceof Boolean)&&((Boolean)ob).booleanValue()) { 
				posliUpdatePartner(18,partner);
			} else {
			 	chyba(ob);
			}
		}
	}

	/**
	 * Unlike the codebook lists, this fetches first and builds the frame only on success.
	 */
	final void zobrazPartnerSeznam() {
		Object ob = server.getPartnerSeznam();
		if (ob instanceof TableData) {
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Partner - Seznam",I_PARTNER);
			PartnerPanelSeznamHlavni oKPanelSeznamPartner = new PartnerPanelSeznamHlavni(frame,(TableData)ob);
			frame.setPanel(oKPanelSeznamPartner);

			showIFrame(frame);
		} else {
			chyba(ob);
		}
	}

	/**
	 * Filtered partner list: the same panel class as the full list, only the data and the title
	 * differ.
	 */
	final void zobrazPartnerSeznamQBE(Partner params) {
		Object ob = server.getPartnerSeznamQBE(params);
		if (ob instanceof TableData) {
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Partner - Seznam (filtr)",I_PARTNER);
			PartnerPanelSeznamHlavni oKPanelSeznamPartner = new PartnerPanelSeznamHlavni(frame,(TableData)ob);
			frame.setPanel(oKPanelSeznamPartner);

			showIFrame(frame);
		} else {
			chyba(ob);
		}
	}

	/**Provede akci požadovanou z popup menu.
	 * @param objektAkcePopup
	 */
	public void akce(final ObjectAkcePopup objektAkcePopup) {
		// Rights are checked on the calling thread for the logged-in user and the action code. If
		// allowed, the selection work runs on a new thread that receives the object, the source
		// text field, the action code and this controller, and the method returns at once.
		int akce = objektAkcePopup.getAkce();

		if (!PravaUzivatelu.maPrava(GlobalniData.getUzivatel(),akce)) {
			OKFceOKbaseOne.getInfoOkno(hlavniOkno,"Nemáte práva na požadovanou operaci","Nepovolená operace");
		} else {
			final Object ob = objektAkcePopup.getObject();
			final OKTextFieldPopup zdroj = objektAkcePopup.getZdroj();
			Thread t = new Thread(new NacitaniVyberu(ob, zdroj, akce, this));

			t.start();
		}
	}

	/**Provede požadovanou akci.
	 * @param objektAkce
	 */
	public void akce(final ObjectAkce objektAkce) {
		// Same rights check as the popup variant; the action itself runs in
		// AplikaceGUIOKbaseOneProvedeniAkce on a new thread.
		int akce = objektAkce.getAkce();

		if (!PravaUzivatelu.maPrava(GlobalniData.getUzivatel(),akce)) {
			OKFceOKbaseOne.getInfoOkno(hlavniOkno,"Nemáte práva na požadovanou operaci","Nepovolená operace");
		} else {
			final Object ob = objektAkce.getObject();
			Thread t = new Thread(new AplikaceGUIOKbaseOneProvedeniAkce(akce, ob, this));

			t.start();
		}
	}

	/**Zobrazí popis vyjimky v chybovem okne podle typu a zobrazi text v chybovem okne.
	 * @param chyba
	 */
	final void chyba(Object chyba) {
		// Shows an error by its type. A ChybaDB gets message text from a wrapped
		// ExceptionTransakce's SQLException or from a direct SQLException, any other exception
		// type is logged, and a dialog plus status text follow. A String only sets the status
		// text, with no dialog. Anything else, such as Boolean false or null, is shown through
		// string concatenation in the generic dialog.
		if (chyba instanceof ChybaDB) {
			String text = "Neznámá chyba";
			ChybaDB chybaDB = (ChybaDB)chyba;
			if (chybaDB.getVyjimka() instanceof ExceptionTransakce) {
				ExceptionTransakce exTr = (ExceptionTransakce)chybaDB.getVyjimka();
				text = exTr.getSqlException().getMessage();
			}
			// A direct SQLException replaces the text taken above; every exception that is not an
			// SQLException reaches the error log, and the text found so far, possibly the default,
			// is shown.
			if (chybaDB.getVyjimka() instanceof SQLException) {
				text = chybaDB.getVyjimka().getMessage();
			} else {
				logger.error("Neznama",chybaDB.getVyjimka());
			}

			hlavniOkno.setChyba("Chyba v databázi");
			OKFceOKbaseOne.getChyboveOkno(hlavniOkno,"Došlo k neznámé chybě v DB:\n" + text,"Chyba v databázi");
		} else {
			// Strings are the quiet path: they appear only in the status line of the main window.
			if (chyba instanceof String) {
				hlavniOkno.setChyba((String)chyba);
			} else {
				hlavniOkno.setChyba("Chyba v databázi");
				OKFceOKbaseOne.getChyboveOkno(hlavniOkno,"Došlo k neznámé chybě v DB:\n" + chyba,"Chyba v databázi");
			}
		}
	}

	/**
	 * Delegates to the main window, which shows its intro page.
	 */
	final void zobrazUvod() {
		hlavniOkno.zobrazUvod();
	}

	/**Otevře okno tisku, nebo aktivuje již otevřené.
	 * @param ot
	 */
	final void tiskni(ObjektTisk ot) {
		// Opens the shared print frame in mode 8, or brings an existing one to the front. Only one
		// print frame can exist: while it is open, every report prepared by the tisk methods is
		// discarded and the old frame is only activated.
		OKInternalFrameOKbaseOne exis = hlavniOkno.getIFrameDleObsahu(OKPanelTisk.class);
		if (exis == null) {
			OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "Tisk",I_TISK);
			frame.setPanel(new OKPanelTisk(frame,ot));
			showIFrameModalne(frame);
		} else {
			hlavniOkno.setAktivniOkno(exis);
		}
	}

//**********************************************************************************************************

   final void partnerNovyUloz(Partner p)
   {
      // A Partner result means success; the broadcast uses code 12 and the kmenoveUdaje of the
      // object that was passed in, not of the returned one.
      Object vysledek = server.setPartnerNovy(p);
      if (vysledek instanceof Partner) {
         posliUpdatePartner(12, p.getKmenoveUdaje());
      }
      else
         chyba(vysledek);
   }

//**********************************************************************************************************

   final void partnerOpravaUloz(Partner p)
   {
      // Success requires Boolean true; the whole Partner is broadcast with code 14 through the
      // Partner overload.
      Object vysl = server.setPartnerOprav(p);
      if (vysl instanceof Boolean && ((Boolean)vysl).booleanValue())
         posliUpdatePartner(14, p);
      else
         chyba(vysl);
   }

//**********************************************************************************************************

   final void ciselnikUOpravaUloz(CiselnikOKbaseOne c)
   {
      // Codebook changes are broadcast without an action code; listeners receive the whole edited
      // codebook.
      Object ob = server.setCiselnikOprav(c);
      if (ob instanceof Boolean && ((Boolean)ob).booleanValue())
         posliUpdateCiselnik(c);
      else
         chyba(ob);
   }

//**********************************************************************************************************

   private void posliUpdateCRozvrh(int akce, TableRowCRozvrh data)
   {
      // Every posliUpdate method walks its list in insertion order and casts each element to the
      // interface. Listeners must not register or unregister during the call, since the ArrayList
      // iterator would then throw ConcurrentModificationException.
      Iterator iter = cRozvrhListeners.iterator();
      while (iter.hasNext()) {
         CRozvrhListener l = (CRozvrhListener)iter.next();
         l.updateCRozvrh(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdateCPredkontace(int akce, TableRowCPredkontace data)
   {
      // Notifies chart-of-presets listeners; the action code is passed through unchanged.
      Iterator iter = cPredkontaceListeners.iterator();
      while (iter.hasNext()) {
         CPredkontaceListener l = (CPredkontaceListener)iter.next();
         l.updateCPredkontace(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdatePartner(int akce, TableRowPartner data)
   {
      // Overload for list rows. Java picks it from the static argument type, so saving a new
      // partner notifies with a TableRowPartner and editing with a Partner, both on the same
      // partner list.
      Iterator iter = partnerListeners.iterator();
      while (iter.hasNext()) {
         PartnerListener l = (PartnerListener)iter.next();
         l.updatePartner(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdatePartner(int akce, Partner data)
   {
      // Overload for full Partner objects, called after an edit with code 14.
      Iterator iter = partnerListeners.iterator();
      while (iter.hasNext()) {
         PartnerListener l = (PartnerListener)iter.next();
         l.updatePartner(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdateCMena(int akce, Mena data)
   {
      // Currency listeners always receive a Mena; the delete path wraps its list row in a Mena
      // first.
      Iterator iter = cMenaListeners.iterator();
      while (iter.hasNext()) {
         CMenaListener l = (CMenaListener)iter.next();
         l.updateCMena(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdateCPokladna(int akce, TableRowCPokladnaView data)
   {
      // Cash-desk listeners receive the view row type used by the cash-desk panels.
      Iterator iter = cPokladnaListeners.iterator();
      while (iter.hasNext()) {
         CPokladnaListener l = (CPokladnaListener)iter.next();
         l.updateCPokladna(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdateCRada(int akce, TableRowCRadaView data)
   {
      // Series listeners receive the view row; new and edited series pass the row taken from the
      // server's CRadaFiltr result.
      Iterator iter = cRadaListeners.iterator();
      while (iter.hasNext()) {
         CRadaListener l = (CRadaListener)iter.next();
         l.updateCRada(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdatePrimyVstup(int akce, TableRowPrimyVstup data)
   {
      // Direct-entry listeners receive single journal rows, either built from a document in
      // posliUpdateDokladDenik or passed straight from the direct-entry edit paths.
      Iterator iter = primyVstupListeners.iterator();
      while (iter.hasNext()) {
         PrimyVstupListener l = (PrimyVstupListener)iter.next();
         l.updatePrimyVstup(akce, data);
      }
   }

//**********************************************************************************************************

   private void posliUpdateSablony(int akce, ReportTableRow data)
   {
      // Template listeners are called through updateSablona, not a method named after the list.
      Iterator iter = sablonyListeners.iterator();
      while (iter.hasNext()) {
         SablonyListener l = (SablonyListener)iter.next();
         l.updateSablona(akce, data);
      }
   }

//**********************************************************************************************************

   public void zrusListenera(Object l)
   {
      // Removes the object from all fourteen lists whatever its type. ArrayList.remove uses equals
      // and drops only the first match, and removing an object that is not in a list does nothing.
      partnerListeners.remove(l);
      ciselnikListeners.remove(l);
      paramUJListeners.remove(l);
      uzivateleListeners.remove(l);
      obdobiListeners.remove(l);
      dokladDenikListeners.remove(l);
      bUcetUJListeners.remove(l);
      cRozvrhListeners.remove(l);
      cPredkontaceListeners.remove(l);
      cMenaListeners.remove(l);
      cPokladnaListeners.remove(l);
      cRadaListeners.remove(l);
      primyVstupListeners.remove(l);
      sablonyListeners.remove(l);
   }

//**********************************************************************************************************

   public void pridejListenera(Object l)
   {
      // Independent if statements rather than else-if, so an object implementing several listener
      // interfaces joins every matching list. Objects implementing none are ignored, and repeated
      // registration adds duplicates.
      if (l instanceof PartnerListener)
         partnerListeners.add(l);
      if (l instanceof CiselnikListener)
         ciselnikListeners.add(l);
      if (l instanceof ParamUJListener)
         paramUJListeners.add(l);
      if (l instanceof UzivateleListener)
         uzivateleListeners.add(l);
      if (l instanceof ObdobiListener)
         obdobiListeners.add(l);
      if (l instanceof DokladDenikListener)
         dokladDenikListeners.add(l);
      if (l instanceof BUcetUJListener)
         bUcetUJListeners.add(l);
      if (l instanceof CRozvrhListener)
         cRozvrhListeners.add(l);
      if (l instanceof CPredkontaceListener)
         cPredkontaceListeners.add(l);
      if (l instanceof CMenaListener)
         cMenaListeners.add(l);
      if (l instanceof CPokladnaListener)
         cPokladnaListeners.add(l);
      if (l instanceof CRadaListener)
         cRadaListeners.add(l);
      if (l instanceof PrimyVstupListener)
         primyVstupListeners.add(l);
      if (l instanceof SablonyListener)
         sablonyListeners.add(l);
   }

//**********************************************************************************************************

   final void zobrazParamUJ()
   {
      // Parameters frame is single-instance: an open frame holding a ParamUJPanel is activated
      // instead of loading again. Otherwise the row is fetched, and on an error the new frame is
      // discarded unshown.
      OKInternalFrameOKbaseOne frame = hlavniOkno.getIFrameDleObsahu(ParamUJPanel.class);
      if (frame == null) {
         frame = new OKInternalFrameDFrm(2, "Parametry a konfigurace systému", I_NASTAVENI);
         Object ob = server.getTableRowParamUJ();
         if (ob instanceof TableRowParamUJ) {
            TableRowParamUJ data = (TableRowParamUJ)ob;
            ParamUJPanel panel = new ParamUJPanel(frame, data);
            frame.setPanel(panel);
            showIFrame(frame);
         }
         else
            chyba(ob);
      }
      else {
         hlavniOkno.setAktivniOkno(frame);
      }
   }

//**********************************************************************************************************

   final void zobrazCRadaSeznam()
   {
      // Lists the document series; the server call runs before the frame is built.
      Object ob = server.getCRadaSeznam();
      if (ob instanceof TableData) {
         OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Řady dokladů - Seznam", I_CISELNIKY);
         TableData data = (TableData)ob;
         CRadaPanelSeznam panel = new CRadaPanelSeznam(frame, data);
         frame.setPanel(panel);
         showIFrame(frame);
      }
      else
         chyba(ob);
   }

//**********************************************************************************************************

   final void zobrazCRada(int stav, TableRowCRada rada)
   {
      // Opens a series in a mode. Mode 1 uses an empty filter object; any other mode loads the
      // series with its links by the row's code, so rada must be non-null there.
      CRadaFiltr data = new CRadaFiltr();
      if (stav != 1) {
         Object ob = server.getCRadaData(rada.getKod());
         if (ob instanceof CRadaFiltr) {
            data = (CRadaFiltr)ob;
         }
         else {
            chyba(ob);
            return;
         }
      }
      // The default title is the new-record title; only mode 2 replaces it with the edit title.
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Řady dokladů - Nový", I_CISELNIKY);
      if (stav == 2)
         frame.setTitle("Řady dokladů - Oprava");
      CRadaPanel panel = new CRadaPanel(frame, data);
      frame.setPanel(panel);
      showIFrame(frame);
   }

//**********************************************************************************************************

   final void zobrazCRozvrhSeznam()
   {
      // Lists the whole chart of accounts from the server rather than from the cached global copy.
      Object ob = server.getCRozvrhSeznam();
      if (ob instanceof TableData) {
         OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Číselník účetního rozvrhu - Seznam", I_CISELNIKY);
         CRozvrhPanelSeznamHlavni panel = new CRozvrhPanelSeznamHlavni(frame, (TableData)ob);
         frame.setPanel(panel);
         showIFrame(frame);
      }
      else
         chyba(ob);
   }

//**********************************************************************************************************

   final void zobrazCRozvrh(int stav, TableRowCRozvrh tRCRozvrh)
   {
      // Mode 1 builds a new row with the type from the first item of codebook 23 when present and
      // the flags N and P. Mode 6 clones the given row, sets it back to P and continues as new.
      // Other modes hand the caller's own row object to the panel.
      if (stav == 1) {
         tRCRozvrh = new TableRowCRozvrh();
         if (GlobalniData.getCiselnik(23).getPolozky().getRowCount() > 0)
            tRCRozvrh.setTyp(((TableRowCKodPol)GlobalniData.getCiselnik(23).getPolozky().getTableRow(0)).getUzivKod());
         tRCRozvrh.setPodRozvah("N");
         tRCRozvrh.setPlatny("P");
      }
      else if (stav == 6) {
         // kopie existujiciho zaznamu, dale se zpracuje jako novy
         TableRowCRozvrh stary = tRCRozvrh;
         // The clone keeps the editor away from the list row, so edits to the copy do not show in
         // the list before saving.
         tRCRozvrh = (TableRowCRozvrh)stary.clone();
         tRCRozvrh.setPlatny("P");
         stav = 1;
      }
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Číselník účetního rozvrhu - Detail", I_CISELNIKY);
      CRozvrhPanel panel = new CRozvrhPanel(frame, tRCRozvrh);
      frame.setPanel(panel);
      switch (stav) {
         case 1: {
            frame.setTitle("Číselník účetního rozvrhu - Nový");
            break;
         }
         case 2: {
            frame.setTitle("Číselník účetního rozvrhu - Oprava");
            break;
         }
         case 4: {
            frame.setTitle("Číselník účetního rozvrhu - Hledání");
            break;
         }
      }
      showIFrame(frame);
   }

//**********************************************************************************************************

   final void cRozvrhOpravaUloz(TableRowCRozvrh cr)
   {
      // Success needs Boolean true; the edited row is broadcast with code 52, the same code used
      // for invalidation and for restoring validity below.
      Object ob = server.setCRozvrhOprav(cr);
      if (ob instanceof Boolean && ((Boolean)ob).booleanValue())
         posliUpdateCRozvrh(52, cr);
      else
         chyba(ob);
   }

//**********************************************************************************************************

   final void cRozvrhNovyUloz(TableRowCRozvrh cr)
   {
      // A TableRowCRozvrh result means success, but code 57 broadcasts the row that was submitted.
      Object novyRozvrh = server.setCRozvrhNovy(cr);
      if ((novyRozvrh instanceof TableRowCRozvrh))
         posliUpdateCRozvrh(57, cr);
      else
         chyba(novyRozvrh);
   }

//**********************************************************************************************************

   final void cRozvrhZrus(TableRowCRozvrh cr)
   {
      // Deletes an account after confirmation. An account referenced by a preset is refused before
      // any delete is tried; otherwise the server delete runs, and a foreign-key violation,
      // meaning other data still uses the account, gets its own message instead of the generic
      // error.
      if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybraný záznam vymazat z databáze?", "Číselník účetního rozvrhu - Zrušení")) {
         if (!(server.existujePredkontace(cr.getUs(), cr.getUa()))) {
            Object ob = server.setCRozvrhZrus(cr.getUs(), cr.getUa());
            if (ob instanceof Boolean && ((Boolean)ob).booleanValue()) {
               posliUpdateCRozvrh(59, cr);
            }
            else if (ob instanceof ChybaDB && ((ChybaDB)ob).getVyjimka() instanceof ExceptionTransakce && ((ExceptionTransakce)((ChybaDB)ob).getVyjimka()).getSqlException().getErrorCode() == ErrorCodes.FOREIGN_KEY_INTEGRITY_CONSTRAINT_VIOLATION) {
               OKFceOKbaseOne.getChyboveOkno(hlavniOkno, "Účet nelze smazat protože už byl použit.", "Účet nelze zrušit");
            }
            else {
               chyba(ob);
            }
         }
         else
            OKFceOKbaseOne.getChyboveOkno(hlavniOkno, "Účet nelze smazat protože už byl použit v předkontaci.", "Účet nelze zrušit");
      }
   }

//**********************************************************************************************************

   final void cRadaZrus(TableRowCRadaView cr)
   {
      // Deletes a document series after confirmation. The full series with its document-type links
      // is loaded, and each linked type must still have another series; the first type without one
      // stops the scan and blocks deletion. A series with no links can always be deleted. For
      // example, links to types X and Y, where Y has no other series, give the message that every
      // document type needs a series.
      if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybraný záznam vymazat z databáze?", "Řady dokladů - Zrušení")) {
         Object obj = server.getCRadaData(cr.getKod());
         if (obj instanceof CRadaFiltr) {
            CRadaFiltr rada = (CRadaFiltr)obj;
            boolean lzeSmazat = true;
            Iterator iter = rada.getVazby().getIterator();
            while (iter.hasNext()) {
               TableRowCRadaVazba vazba = (TableRowCRadaVazba)iter.next();
               if (!(server.existujeJinaRadaProTypDokladu(cr.getKod(), vazba.getTypDok()))) {
                  lzeSmazat = false;
                  break;
               }
            }
            if (lzeSmazat) {
               // After the series check, the database's foreign-key rule still blocks series
               // already used by documents; that case gets a specific message.
               Object ob = server.setCRadaZrus(cr.getKod());
               if (ob instanceof Boolean && ((Boolean)ob).booleanValue())
                  posliUpdateCRada(45, cr);
               else if (ob instanceof ChybaDB && ((ChybaDB)ob).getVyjimka() instanceof ExceptionTransakce && ((ExceptionTransakce)((ChybaDB)ob).getVyjimka()).getSqlException().getErrorCode() == ErrorCodes.FOREIGN_KEY_INTEGRITY_CONSTRAINT_VIOLATION) {
                  OKFceOKbaseOne.getChyboveOkno(hlavniOkno, "Řadu nelze smazat protože už byla použita.", "Řadu nelze zrušit");
               }
               else
                  chyba(ob);
            }
            else
               OKFceOKbaseOne.getChyboveOkno(hlavniOkno, "Řadu nelze smazat protože každý typ dokladu musí mít alespoň jednu řadu.", "Řadu nelze zrušit");
         }
         else
            chyba(obj);
      }
   }

//**********************************************************************************************************

   final void cRozvrhZneplatni(TableRowCRozvrh cr)
   {
      // Invalidates an account unless it is already N. The local row changes to N only after the
      // server confirms, and is then broadcast with the edit code 52.
      if (!("N".equals(cr.getPlatny()))) {
         Object ob = server.setCRozvrhZneplatni(cr.getUs(), cr.getUa());
         if (ob instanceof Boolean && ((Boolean)ob).booleanValue()) {
            cr.setPlatny("N");
            posliUpdateCRozvrh(52, cr);
         }
         else
            chyba(ob);
      }
   }

//**********************************************************************************************************

   final void cRozvrhObnovPlatnost(TableRowCRozvrh cr)
   {
      // Restores validity only for rows not already P, writing P into the row and saving the whole
      // row through the ordinary edit call.
      if (!("P".equals(cr.getPlatny()))) {
         cr.setPlatny("P");
         Object ob = server.setCRozvrhOprav(cr);
         if (ob instanceof Boolean)
            posliUpdateCRozvrh(52, cr);
         else
            chyba(ob);
      }
   }

//**********************************************************************************************************

   final void zobrazCMenaSeznam()
   {
      // Lists currencies; a non-TableData result goes to chyba.
      Object data = server.getCMenaSeznam();
      if (data instanceof TableData) {
         OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Číselník cizích měn - Seznam", I_CISELNIKY);
         CMenaPanelSeznam panel = new CMenaPanelSeznam(frame, (TableData)data);
         frame.setPanel(panel);
         showIFrame(frame);
      }
      else
         chyba(data);
   }

//**********************************************************************************************************

   final void zobrazCMena(int stav, TableRowCMena row)
   {
      // Mode 1 starts from an empty Mena; any other mode loads the currency by the row's code and
      // stops on error.
      Mena data = new Mena();
      if (stav != 1) {
         Object ob = server.getMenaData(row.getKod());
         if (ob instanceof Mena)
            data = (Mena)ob;
         else {
            chyba(ob);
            return;
         }
      }
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Číselník cizích měn - Detail", I_CISELNIKY);
      CMenaPanel panel = new CMenaPanel(frame, data);
      frame.setPanel(panel);
      switch (stav) {
         case 1: {
            frame.setTitle("Číselník cizích měn - Nový");
            break;
         }
         case 2: {
            frame.setTitle("Číselník cizích měn - Oprava");
            break;
         }
      }
      showIFrame(frame);
   }

//**********************************************************************************************************

   final void cMenaOpravaUloz(Mena cm)
   {
      // Code 72 is broadcast with the edited Mena after Boolean true.
      Object ob = server.setMenaOprav(cm);
      if (ob instanceof Boolean && ((Boolean)ob).booleanValue())
         posliUpdateCMena(72, cm);
      else
         chyba(ob);
   }

//**********************************************************************************************************

   final void cMenaNovyUloz(Mena cm)
   {
      // A Mena result means success; code 75 is broadcast with the submitted object.
      Object ob = server.setMenaNovy(cm);
      if (ob instanceof Mena)
         posliUpdateCMena(75, cm);
      else
         chyba(ob);
   }

//**********************************************************************************************************

   final void cMenaZrus(TableRowCMena cm)
   {
      // Deletes by code after confirmation; listeners expect a Mena, so the list row is wrapped
      // before code 76 is sent.
      if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybraný záznam vymazat z databáze?", "Číselník cizích měn - Zrušení")) {
         Object ob = server.setMenaZrus(cm.getKod());
         if (ob instanceof Boolean && ((Boolean)ob).booleanValue()) {
            Mena mena = new Mena(cm);
            posliUpdateCMena(76, mena);
         }
         else
            chyba(ob);
      }
   }

//**********************************************************************************************************

   final void zobrazFakturaSeznam()
   {
      // TypDokladu.getFaktura supplies the document types that make up the invoice list.
      Object data = server.getDokladSeznam(TypDokladu.getFaktura());
      if (data instanceof TableData) {
         OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Faktura - Seznam", I_FAKTURA);
         FakturaPanelSeznamHlavni panel = new FakturaPanelSeznamHlavni(frame, (TableData)data);
         frame.setPanel(panel);
         showIFrame(frame);
      }
      else
         chyba(data);
   }

//**********************************************************************************************************

   public static Server getServer()
   {
      // Static accessor for the shared server; it stays null until DBKontroler.create has
      // succeeded in main.
      return server;
   }

	//===============================FakturaPanel===============================

	final void  zobrazFaktura(int stav, Object ob) {
		// Opens an invoice. ob is a list row or a Long document id; outside mode 1 the full
		// document is loaded by id and wrapped in a Faktura. Mode 1 discards any loaded data and
		// starts from the given row with defaults; mode 6 copies the row header and the partner.
		// Both number the document as the highest number in its series and period plus one, and
		// journal rows are then converted for the panel.
		TableRowDoklad row = new TableRowDoklad();
		Faktura faktura=new Faktura();
		if (ob instanceof TableRowDoklad) {
			row = (TableRowDoklad) ob;
			if (stav != 1) {
				// The row is only a list entry, so the full document with its journal is reloaded
				// by id.
				Object obj = server.getDokladDenik(row.getDokladId());
				if (obj instanceof DokladDenik) {
					faktura= new Faktura((DokladDenik) obj);
				} else {
					chyba(obj);
					return;
				}
			}
		} else if (ob instanceof Long && stav != 1) {
			Object obj = server.getDokladDenik((Long) ob);
			if (obj instanceof DokladDenik) {
				faktura= new Faktura((DokladDenik) obj);
			} else {
				chyba(obj);
				return;
			}
		} 
		
		// Mode 1 with a Long ob keeps the fresh empty row created above, because only a
		// TableRowDoklad argument replaces it.
		if (stav==1) {
			faktura=new Faktura(); //vymaže načtená data
			faktura.setDoklad(row);
			faktura.setDefaults(); //nastaví výchozí hodnoty
			Object cislo=server.getMaxCisloDokladu(row.getRada(),row.getObdobi());
			if (cislo instanceof Integer) {
				// Numbering example: a maximum of 41 in that series and period gives invoice
				// number 42.
				Integer noveCislo = new Integer(((Integer)cislo).intValue()+1);
				faktura.getDoklad().setCislo(noveCislo);
			} else {
				chyba(cislo);
				return;
			}
			
		} else if (stav==6) {
			// A copy keeps only the copied header and the loaded partner; the journal rows of the
			// original are not set on the new invoice.
			Faktura stara=faktura;
			faktura=new Faktura();
			faktura.setDoklad(row.kopie());
			faktura.setPartner(stara.getPartner());
			Object cislo=server.getMaxCisloDokladu(row.getRada(),row.getObdobi());
			if (cislo instanceof Integer) {
				Integer noveCislo = new Integer(((Integer)cislo).intValue()+1);
				faktura.getDoklad().setCislo(noveCislo);
			} else {
				chyba(cislo);
				return;
			}
			// From here on the copy is handled exactly like a new invoice.
			stav=1;
			
		}
		
		//řádky deníku se přetypují na TableRowDenikView
		faktura.setDenik(
				OKFceOKbaseOne.pretypujTableData(faktura.getDenik(), TableRowDenikView.class));
		
		// stav is now the mode for the frame, with 6 already turned into 1.
		OKInternalFrameDFrm frame=new OKInternalFrameDFrm(stav,
				"Faktura",I_FAKTURA);
		FakturaPanel panel = new FakturaPanel(frame, faktura );
		frame.setPanel(panel);
		showIFrame(frame);
	}

	/**
	 * Saves an edited document. Boolean true broadcasts code 901 with the submitted object, which
	 * also sends each journal row to direct-entry listeners as code 2.
	 */
	final void dokladDenikOpravaUloz(DokladDenik dd) {
		Object ob=server.setDokladDenikOprav(dd);
		if (ob instanceof Boolean && ((Boolean) ob).booleanValue()) {
			posliUpdateDokladDenik(901,dd);
		} else {
			chyba(ob);
		}

	}

	/**
	 * Saves a new document. The broadcast, code 900, uses the DokladDenik the server returns, and
	 * its journal rows reach direct-entry listeners as code 1.
	 */
	final void dokladDenikNovyUloz(DokladDenik dd) {
		Object novyDD=server.setDokladDenikNovy(dd);
		
		if (novyDD instanceof DokladDenik) {
			posliUpdateDokladDenik(900,(DokladDenik)novyDD);
		}else { 	
			chyba(novyDD);
		}
	}

	/**
	 * Opens the new-invoice dialog modally in mode 8; nulovy is passed on to the dialog panel
	 * unchanged.
	 */
	final void zobrazFakturaDialog(boolean nulovy) {
		OKInternalFrameDFrm frame=new OKInternalFrameDFrm(8,"Faktura - Nový",I_FAKTURA);
		FakturaDialogPanel oKPanelFakturaDlg =new FakturaDialogPanel(frame,nulovy );
		frame.setPanel(oKPanelFakturaDlg);
		showIFrameModalne(frame);
	}
	
	//===============================PartnerPanelyPanely===============================

	final void  zobrazPartnerVyber(OKTextFieldPopup zdroj) {
		
		// Opens a partner selection frame in mode 7. The source field is stored on the frame so
		// that the choice can later be written back to it. A non-TableData result is ignored here:
		// no frame and no error dialog.
		Object ob=server.getPartnerSeznam();
		if (ob instanceof TableData) {
			OKInternalFrameDFrm frame= new OKInternalFrameDFrm(7,"Partner - Výběr",I_PARTNER);
			PartnerPanelSeznamVyber oKPanelSeznamPartner =
				new PartnerPanelSeznamVyber(frame,(TableData)ob);
			frame.setPanel(oKPanelSeznamPartner);
			frame.setZdroj(zdroj);
			showIFrame(frame);
			// The popup help topic is set after the frame is shown.
			hlavniOkno.setNapoveda(H_DFRM_POPUP);
		}
	}
	
	
	/**
	 * Reloads the chosen partner in full rather than passing on the list row, and hands the
	 * Partner to the source field. On error the field is left unchanged.
	 */
	final void partnerVyberNacti(TableRowPartner p,  OKTextFieldPopup zdroj) {
		//načte data vybraného partnera ze serveru
		Object data=server.getPartnerData(p.getPartnerId());
		if (data instanceof Partner){
			zdroj.nastavVyber(data); //vrací výběr přes OKTextFieldPopup	
		} else {
			chyba(data);
		}
	}
	
	
	//============================================CRozvrhPanelyPanely===============
	final void zobrazCRozvrhVyber(int odkud,OKTextFieldPopup zdroj) {
		// Account selection frame built from cached global data, with no server call. Source code
		// 63 selects the GlobalniData.getCRozvrhPS list, every other source the general chart.
		OKInternalFrameDFrm frame= new OKInternalFrameDFrm(7,
				"Číselník účetního rozvrhu - Výběr",I_CISELNIKY);
		
		TableData data;
		if (63==odkud) {	
			data=GlobalniData.getCRozvrhPS();
		} else {
			data=GlobalniData.getCRozvrh();
		}
		CRozvrhPanelSeznamVyber panel=new CRozvrhPanelSeznamVyber(frame,data);
		frame.setPanel(panel);
		frame.setZdroj(zdroj);
		showIFrame(frame);
		hlavniOkno.setNapoveda(H_DFRM_POPUP);
		
		
	}
	
	//===================================CPredkontacePanelyPanely============================
	final void zobrazCPredkontaceVyber(OKTextFieldPopup zdroj) {
		// Preset selection also reads the cached global presets rather than the server.
		OKInternalFrameDFrm frame= new OKInternalFrameDFrm(7,
				"Číselník předkontací - Výběr",I_CISELNIKY);
		CPredkontacePanelSeznamVyber panel=
			new CPredkontacePanelSeznamVyber(frame,
					GlobalniData.getCPredkontace());
		frame.setPanel(panel);
		frame.setZdroj(zdroj);
		showIFrame(frame);
		hlavniOkno.setNapoveda(H_DFRM_POPUP);
	}
	
	
	/**
	 * Unlike partners, the chosen account row is passed on as it is, without reloading.
	 */
	final void cRozvrhVyberNacti(TableRowCRozvrh c,OKTextFieldPopup zdroj) {
		zdroj.nastavVyber(c); //vrací výběr přes OKTextFieldPopup
	}
	
	//===================================UzivatelePanelySeznam================================
	final void zobrazUzivateleSeznam() {
		// Lists users; the frame is built first and dropped when the server reports an error.
		OKInternalFrameLFrm frame=new OKInternalFrameLFrm("Uzivatelé - Seznam",I_UZIVATELE);
		Object data=server.getUzivatelSeznam();
		if (data instanceof TableData) {
			UzivatelePanelSeznam panel = new UzivatelePanelSeznam(frame,(TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		} else {
			chyba(data);
		}
	}
	//===================================UzivatelePanely====================================
	final void zobrazUzivatele(int stav, TableRowUzivatel uziv) {
			// Mode 1 creates a user with rights 0. Mode 6 copies only the rights and the note into
			// a fresh row, so name and password must be entered again, then continues as mode 1.
			if (stav==1){
				uziv = new TableRowUzivatel();
				uziv.setPrava(new Integer(0)); //default
			} else if (stav==6) {
				TableRowUzivatel stary=uziv;
				uziv = new TableRowUzivatel();
				uziv.setPrava(stary.getPrava());
				uziv.setPozn(stary.getPozn());
				stav=1;
			}
			OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav,"Uzivatelé", I_UZIVATELE);
			UzivatelePanel panel = new UzivatelePanel(frame,uziv);
			frame.setPanel(panel);
			switch (stav) {
			case 1: frame.setTitle("Uzivatelé - Nový");break;
			case 2: frame.setTitle("Uzivatelé - Oprava");break;
			default:  break;
			}
			
			showIFrame(frame);
	}
	

	/**
	 * Saves a new user. The returned row is broadcast with code 172; a duplicate-key error from
	 * the unique index means the login name exists and gets its own dialog instead of chyba.
	 */
	final void uzivateleNovyUloz(TableRowUzivatel uziv) {
		Object vysledek=server.setUzivatelNovy( uziv);
		if (vysledek instanceof TableRowUzivatel) {
			posliUpdateUzivatele(172, (TableRowUzivatel)vysledek);
			// rozešle všem listenerům zobrazeným
		} else if (vysledek instanceof ChybaDB &&
				((ChybaDB)vysledek).getVyjimka() instanceof ExceptionTransakce &&
				((ExceptionTransakce)((ChybaDB)vysledek).getVyjimka()).getSqlException().
				getErrorCode()==ErrorCodes.DUPLICATE_KEYS_IN_UNIQUE_PRIMARY_INDEX ) {
			OKFceOKbaseOne.getChyboveOkno(this.hlavniOkno,
					"Uživatel se stejným přihlašovacím jménem už uxistuje.\n" +
					"Zadejte prosím jiné.","Uživatele nelze založit");
		} else {
			chyba(vysledek);
		}
	}

	/**
	 * Code 175 after Boolean true, with the submitted row.
	 */
	final void uzivateleOpravaUloz(TableRowUzivatel uziv) {
		Object ob=server.setUzivatelOprav(uziv);
		if (ob instanceof Boolean && ((Boolean) ob).booleanValue()) {
			posliUpdateUzivatele(175,uziv);
		} else {
			chyba(ob);
		}
	}

	final void uzivateleZrus(TableRowUzivatel uziv) {
		// The user named Správce is protected: the check on the exact name runs before the
		// confirmation question, so that user is never even offered for deletion.
		if ("Správce".equals(uziv.getNazev())) {
			OKFceOKbaseOne.getInfoOkno(this.hlavniOkno,
					"Uživatele Správce nelze zrušit","Informace");
		} else {
			if (OKFceOKbaseOne.isDotazANO_NE(this.hlavniOkno,
					"Opravdu vybraný záznam vymazat z databáze?","Uzivatelé - Zrušení")) {
				// Users are deleted by name, not by a numeric id.
				Object ob=server.setUzivatelZrus(uziv.getNazev());
				if (ob instanceof Boolean && ((Boolean) ob).booleanValue()) {
					posliUpdateUzivatele(176,uziv);
				} else {
					chyba(ob);
				}
				
			}
		}
	}

	/**
	 * Lists presets from the server; note that preset selection uses the cached global copy
	 * instead.
	 */
	final void zobrazCPredkontaceSeznam() {
		OKInternalFrameLFrm frame=new OKInternalFrameLFrm("Číselník předkontací - Seznam",I_CISELNIKY);
		Object data=server.getCPredkontaceSeznam();
		if (data instanceof TableData) {
			CPredkontacePanelSeznamHlavni panel = new CPredkontacePanelSeznamHlavni(frame,(TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		} else {
			chyba(data);
		}
		
	}
	//===================================CPredkontacePanely====================================
	final void zobrazCPredkontace(int stav, TableRowCPredkontace pred) {
		// Mode 1 builds an empty preset; mode 6 clones the given one and continues as new; other
		// modes edit the caller's row object directly.
		if (stav==1){
			pred = new TableRowCPredkontace();
		} else if (stav==6) {
			pred=(TableRowCPredkontace)pred.clone();
			stav=1;
		}
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav,"Číselník předkontací - Detail", I_CISELNIKY);
		CPredkontacePanel panel = new CPredkontacePanel(frame,pred);
		frame.setPanel(panel);
		switch (stav) {
		case 1: frame.setTitle("Číselník předkontací - Nový");break;
		case 2: frame.setTitle("Číselník předkontací - Oprava");break;
		default:  break;
		}
		
		showIFrame(frame);
	}

	/**
	 * A TableRowCPredkontace result means success; the submitted preset is broadcast with code
	 * 153.
	 */
	final void cPredkontaceNovyUloz(TableRowCPredkontace pred) {
		Object novaP=server.setCPredkontaceNovy(pred);
		if (novaP instanceof TableRowCPredkontace) {
			posliUpdateCPredkontace(153,pred);
			// rozešle všem listenerům zobrazeným
		} else { 	
			chyba(novaP);
		}
	}

	/**
	 * Boolean true leads to a code 156 broadcast.
	 */
	final void cPredkontaceOpravaUloz(TableRowCPredkontace pred) {
		Object ob=server.setCPredkontaceOprav(pred);
		if (ob instanceof Boolean && ((Boolean) ob).booleanValue()) {
			posliUpdateCPredkontace(156,pred);
		} else {
			chyba(ob);
		}
	}

	/**
	 * Deletes by preset code after confirmation; success is broadcast with code 157.
	 */
	final void cPredkontaceZrus(TableRowCPredkontace pred) {
		if (OKFceOKbaseOne.isDotazANO_NE(this.hlavniOkno,
				"Opravdu vybraný záznam vymazat z databáze?","Číselník předkontací - Zrušení")) {
			
			Object ob=server.setCPredkontaceZrus(pred.getKod());
			if (ob instanceof Boolean && ((Boolean) ob).booleanValue()) {
				posliUpdateCPredkontace(157,pred);
			} else {
				chyba(ob);
			}
			
		}
	}

	
	
	
	//===================================UpdatePaneluParamUJ====================================
	private void posliUpdateParamUJ(TableRowParamUJ paramUJ) {
		// Parameter listeners are notified without an action code; they always get the whole
		// parameter row.
		Iterator iter=paramUJListeners.iterator();
		while(iter.hasNext()) {
			ParamUJListener l=(ParamUJListener)iter.next();
			l.updateParamUJ(paramUJ);
		}
	}

	/**
	 * The server returns a TableRowParamUJ on success; the submitted row is the one broadcast.
	 */
	final void paramUJOpravaUloz(TableRowParamUJ paramUJ) {
		Object ob=server.setParamUJOprav(paramUJ);
		if (ob instanceof TableRowParamUJ) {
			posliUpdateParamUJ(paramUJ);
		} else {
			chyba(ob);
		}
	}
	/**
	 * User listeners receive the action code and the row; the codes are 172, 175 and 176 from the
	 * user methods above.
	 */
	private void posliUpdateUzivatele(int stav, TableRowUzivatel uz) {
		Iterator iter=uzivateleListeners.iterator();
		while(iter.hasNext()) {
			UzivateleListener l=(UzivateleListener)iter.next();
			l.updateUzivatele(stav,uz);
		}
	}
	
	
	//===================================CiselnikUbecnyPanelCiselnik====================================
	private void posliUpdateCiselnik(CiselnikOKbaseOne data) {
		// Broadcasts a whole codebook; used only after an edit is saved.
		Iterator iter=ciselnikListeners.iterator();
		while(iter.hasNext()) {
			CiselnikListener l=(CiselnikListener)iter.next();
			l.updateCiselnik(data);
		}
	}
	
	//===================================DokladDenikPanelDokladDenik=================================
	private void posliUpdateDokladDenik(int stav,DokladDenik dd) {
		
		// Two stages. First every document listener gets the whole document with its code. Then,
		// if there is a journal, each journal row becomes a direct-entry row filled with the
		// header's number, dates, currency, period, series, type and lock flag, and goes to
		// direct-entry listeners. Code 900 maps to 1, 901 to 2 and 902 to 275; any other code
		// skips the second stage.
		Iterator iter= dokladDenikListeners.iterator();
		while(iter.hasNext()) {
			DokladDenikListener l=(DokladDenikListener)iter.next();
			l.updateDokladDenik(stav,dd);
		}
		// A document without a journal only reaches the document listeners.
		if (dd.getDenik()!=null) {
			Iterator iter2 = dd.getDenik().getIterator();
			while (iter2.hasNext()) {
				TableRowDenik radek =(TableRowDenik)iter2.next();
				TableRowPrimyVstup up = new TableRowPrimyVstup(radek);
				up.setCislo(dd.getDoklad().getCislo());
				up.setDUskut(dd.getDoklad().getDUskut());
				up.setDVystav(dd.getDoklad().getDVystav());
				up.setKodCM(dd.getDoklad().getKodCM());
				up.setObdobi(dd.getDoklad().getObdobi());
				up.setRada(dd.getDoklad().getRada());
				up.setTyp(dd.getDoklad().getTyp());
				up.setUzamceno(dd.getDoklad().getUzamceno());
				//atributy dokladu se doplní do každého řádku přímého vstupu
				if (stav==900) {
					// Example: saving a new document with three journal rows sends one code 900
					// notice to document listeners and three code 1 notices to direct-entry
					// listeners.
					posliUpdatePrimyVstup(1,up);
				} else if (stav==901) {
					posliUpdatePrimyVstup(2,up);
				} else if (stav==902) {
					posliUpdatePrimyVstup(275,up);
				}
				
			}
		}
	}
	/**
	 * Header-only overload: document listeners alone are notified, so direct-entry views are not
	 * told about lock changes or deletions sent through it.
	 */
	private void posliUpdateDokladDenik(int stav,TableRowDoklad d){
		
		Iterator iter= dokladDenikListeners.iterator();
		while(iter.hasNext()) {
			DokladDenikListener l=(DokladDenikListener)iter.next();
			l.updateDokladDenik(stav,d);
		}
	}
	
	//===================================ObdobiPanelObdobi============================================
	private void posliUpdateObdobi(int stav,TableRowObdobi ob) {
		// Period listeners get codes 1, 2 and 193 from the period and closing methods.
		Iterator iter=obdobiListeners.iterator();
		while(iter.hasNext()) {
			ObdobiListener l=(ObdobiListener)iter.next();
			l.updateObdobi(stav,ob);
		}
	}
	
	/**
	 * A CRadaFiltr result means success; only its series row is broadcast, with code 44.
	 */
	final void cRadaNovyUloz(CRadaFiltr rada) {
		Object novaRada=server.setCRadaNovy(rada);
		if (novaRada instanceof CRadaFiltr) {
			posliUpdateCRada(44,((CRadaFiltr)novaRada).getRada());
			// rozešle všem listenerům zobrazeným
		} else { 	
			chyba(novaRada);
		}
	}
	/**
	 * Saves series edits. A foreign-key violation here means a removed document-type link was
	 * already used by documents; the user gets a dialog and the same text in the status line.
	 */
	final void cRadaOpravaUloz(CRadaFiltr rada) {
		Object update=server.setCRadaOprav(rada);
		if (update instanceof CRadaFiltr) {
			posliUpdateCRada(42,((CRadaFiltr)update).getRada());
		} else if (update instanceof ChybaDB &&
				((ChybaDB)update).getVyjimka() instanceof ExceptionTransakce &&
				((ExceptionTransakce)((ChybaDB)update).getVyjimka()).getSqlException().
				getErrorCode()==ErrorCodes.FOREIGN_KEY_INTEGRITY_CONSTRAINT_VIOLATION ) {
			OKFceOKbaseOne.getChyboveOkno(this.hlavniOkno,
					"Vazbu nelze zrušit protože už byla použita.","Vazbu nelze zrušit");
			
			hlavniOkno.setChyba("Vazbu nelze zrušit protože už byla použita");
		} else {
			chyba(update);
		}
	}
	
	
	//===================================ObdobiNovyPanelPSA=====================================
	final void zobrazObdobiNovy() {
		// Fewer than two periods is treated as a fresh system: an info dialog appears and the
		// opening-balance form opens instead, matching the two-row threshold zobrazPS uses. With
		// two or more, an empty new-period form opens in mode 1.
		Object seznamObdobi=server.getObdobiSeznam();
		if (seznamObdobi instanceof TableData) {
			if(((TableData)seznamObdobi).getRowCount()>=2) {
				OKInternalFrameDFrm frame=
					new OKInternalFrameDFrm(1,"Účetní období - Nový",I_CISELNIKY);
				NoveObdobiPanel panel = new NoveObdobiPanel(frame);
				frame.setPanel(panel);
				showIFrame(frame);
			} else {
				OKFceOKbaseOne.getInfoOkno(this.hlavniOkno,
						"V systému není žádné účetní období.\n" +
						"Zobrazí se formulář \"Zadání a potvrzení PS\",\n" +
						"kde nastavíte první účetní období a můžete zadat také počáteční stavy účtů.", "Informace");
				this.zobrazPS();
			}
		} else {
			chyba(seznamObdobi);
		}
	}
	
	/**
	 * Success is a returned TableRowObdobi; the submitted period is broadcast with code 1.
	 */
	final void obdobiNovyUloz(TableRowObdobi ob) {
		Object vysledek=server.setObdobiNovy(ob);
		if (vysledek instanceof TableRowObdobi) {
			posliUpdateObdobi(1,ob);
			// rozešle všem listenerům zobrazeným
		} else { 	
			chyba(vysledek);
		}
	}
	
	
	//===================================CPokladnaPanelVyber=====================================
	final void zobrazCPokladnaSeznam() {
		// Lists cash desks; the frame is dropped if the server reports an error.
		OKInternalFrameLFrm frame=new OKInternalFrameLFrm("Číselník pokladen - Seznam",I_CISELNIKY);
		Object data=server.getCPokladnaSeznam();
		if (data instanceof TableData) {
			CPokladnaPanelSeznam panel = new CPokladnaPanelSeznam(frame,(TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		} else {
			chyba(data);
		}
	}

	final void zobrazCPokladna(int stav, TableRowCPokladnaView radek)
	{
		// Mode 1: a new cash desk gets the first series from GlobalniData.getCRada('P', 0) as its
		// income series, and the expense series is set to the same value, null when no such series
		// exists. Mode 6 clones the row and continues as new.
		if (stav == 1)
		{
			radek = new TableRowCPokladnaView();
			if (GlobalniData.getCRada('P', 0).getRowCount() > 0)
			{
				radek.setRadaPrijem(((TableRowCRada) GlobalniData.getCRada('P', 0).getTableRow(0)).getKod());
			}
			radek.setRadaVydej(radek.getRadaPrijem());
		}
		else if (stav == 6)
		{
			TableRowCPokladnaView stary = radek;
			radek = (TableRowCPokladnaView) radek.clone();
			stav = 1;
		}
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "\u010c\u00edseln\u00edk pokladen - Detail", Ikony.I_CISELNIKY);
		CPokladnaPanel panel = new CPokladnaPanel(frame, radek);
		frame.setPanel(panel);
		switch (stav)
		{
			case 1 :
				frame.setTitle("\u010c\u00edseln\u00edk pokladen - Nov\u00fd");
				break;
			case 2 :
				frame.setTitle("\u010c\u00edseln\u00edk pokladen - Oprava");
				break;
		}
		showIFrame(frame);
	}

	final void cPokladnaNovyUloz(TableRowCPokladnaView radek)
	{
		// The returned view row, not the submitted one, is broadcast with code 213.
		Object novaP = server.setCPokladnaNovy(radek);
		if (novaP instanceof TableRowCPokladnaView)
		{
			posliUpdateCPokladna(213, (TableRowCPokladnaView) novaP);
		}
		else
		{
			chyba(novaP);
		}
	}

	final void cPokladnaOpravaUloz(TableRowCPokladnaView radek)
	{
		// The Boolean result is auto-unboxed; true broadcasts code 216.
		Object ob = server.setCPokladnaOprav(radek);
		if (ob instanceof Boolean && (Boolean) ob)
		{
			posliUpdateCPokladna(216, radek);
		}
		else
		{
			chyba(ob);
		}
	}

	final void cPokladnaZrus(TableRowCPokladnaView radek)
	{
		if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybran\u00fd z\u00e1znam vymazat z datab\u00e1ze?",
				"\u010c\u00edseln\u00edk pokladen - Zru\u0161en\u00ed"))
		{
			// Deletes by cash-desk code; success is broadcast with code 217.
			Object ob = server.setCPokladnaZrus(radek.getKod());
			if (ob instanceof Boolean && (Boolean) ob)
			{
				posliUpdateCPokladna(217, radek);
			}
			else
			{
				chyba(ob);
			}
		}
	}

	final void zobrazPokladniDokladSeznam()
	{
		// Lists cash documents, using the type set from TypDokladu.getPokladniDoklad.
		OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Pokladn\u00ed doklad - Seznam", I_POKLADNI_DOKLAD);
		Object data = server.getDokladSeznam(TypDokladu.getPokladniDoklad());
		if (data instanceof TableData)
		{
			PDPanelSeznamHlavni panel = new PDPanelSeznamHlavni(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazPokladniDokladSeznamQBE(DokladDenik params)
	{
		// Filtered variant: the search object is sent together with the cash-document types.
		Object data = server.getDokladSeznamQBE(TypDokladu.getPokladniDoklad(), params);
		if (data instanceof TableData)
		{
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Pokladn\u00ed doklad - Seznam (filtr)", I_POKLADNI_DOKLAD);
			PDPanelSeznamHlavni panel = new PDPanelSeznamHlavni(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazPokladniDokladDialog(boolean nulovy)
	{
		// Without any cash desk in the cached global data, a new cash document cannot be created;
		// the user is pointed to the settings instead.
		if (GlobalniData.getCPokladna().getRowCount() > 0)
		{
			OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "Pokladn\u00ed doklad - Nov\u00fd", I_POKLADNI_DOKLAD);
			frame.setPanel(new PDDialogPanel(frame, nulovy));
			showIFrameModalne(frame);
		}
		else
		{
			OKFceOKbaseOne.getChyboveOkno(hlavniOkno,
					"Nem\u00e1te zad\u00e1nu \u017e\u00e1dnou pokladnu. Zadejte ji v Nastaven\u00ed - Pokladny, ",
					"Chyb\u00ed pokladna");
		}
	}

	// stav - režim okna (1 nový, 6 duplikace, jinak zobrazení existujícího)
	// ob - PokladniDoklad nebo dokladId
	final void zobrazPokladniDoklad(int stav, Object ob)
	{
		// ob is a prepared PokladniDoklad or a Long document id. A prepared object is used as it
		// is in mode 1 but reloaded by its id in any other mode; a Long is always loaded.
		PokladniDoklad pd = new PokladniDoklad();
		if (ob instanceof PokladniDoklad)
		{
			pd = (PokladniDoklad) ob;
			if (stav != 1)
			{
				// načtu doklad znovu ze serveru
				Object obj = server.getDokladDenik(pd.getDoklad().getDokladId());
				if (obj instanceof DokladDenik)
				{
					pd = new PokladniDoklad((DokladDenik) obj);
				}
				else
				{
					chyba(obj);
					return;
				}
			}
		}
		else if (ob instanceof Long)
		{
			Object obj = server.getDokladDenik((Long) ob);
			if (obj instanceof DokladDenik)
			{
				pd = new PokladniDoklad((DokladDenik) obj);
			}
			else
			{
				chyba(obj);
				return;
			}
		}
		// Mode 1 numbering: the series comes from the cash desk, its income series for a received
		// document and its expense series otherwise, and the number is the maximum in that series
		// and period plus one, so a maximum of 17 gives 18. A failed lookup reports the error and
		// the form still opens without a new number.
		if (stav == 1)
		{
			// přidání nového dokladu
			pd.setDefaults();
			if (pd.isPrijaty())
			{
				pd.getDoklad().setRada(pd.getPokladna().getRadaPrijem());
			}
			else
			{
				pd.getDoklad().setRada(pd.getPokladna().getRadaVydej());
			}
			// zjistím nejvyšší číslo dokladu
			Object cislo = server.getMaxCisloDokladu(pd.getDoklad().getRada(), pd.getDoklad().getObdobi());
			if (cislo instanceof Integer)
			{
				Integer noveCislo = new Integer(((Integer) cislo).intValue() + 1);
				pd.getDoklad().setCislo(noveCislo);
			}
			else
			{
				chyba(cislo);
			}
		}
		else if (stav == 6)
		{
			// duplikace dokladu
			pd.setDefaults();
			// pokladna kopírovaného dokladu podle účtu pokladny v deníku (jako v PDPanel)
			TableRowDenik prvni = pd.getPrvniDenik();
			// For a copy the cash desk is found from the first journal row: its usm and uam
			// account for a received document, its usd and uad account otherwise. When no cash
			// desk matches, the one set by setDefaults stays.
			cz.sysazo.okbaseone.data.TableRowCPokladna pokl = pd.isPrijaty() ? GlobalniData.getCPokladna(prvni.getUsm(), prvni.getUam()) : GlobalniData.getCPokladna(prvni.getUsd(), prvni.getUad());
			if (pokl != null) pd.setPokladna(new TableRowCPokladnaView(pokl));
			// položky kopie se uloží jako nové řádky deníku nového dokladu
			for (int i = 0; i < pd.getDenik().getRowCount(); i++) pd.getDenik().getTableRow(i).setNovy();
			if (pd.isPrijaty())
			{
				pd.getDoklad().setRada(pd.getPokladna().getRadaPrijem());
			}
			else
			{
				pd.getDoklad().setRada(pd.getPokladna().getRadaVydej());
			}
			// zjistím nejvyšší číslo dokladu
			Object cislo = server.getMaxCisloDokladu(pd.getDoklad().getRada(), pd.getDoklad().getObdobi());
			if (cislo instanceof Integer)
			{
				Integer noveCislo = new Integer(((Integer) cislo).intValue() + 1);
				pd.getDoklad().setCislo(noveCislo);
				// The mode switches to 1 only when a number was obtained; on failure the frame
				// opens in mode 6.
				stav = 1;
			}
			else
			{
				chyba(cislo);
			}
		}
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Pokladn\u00ed doklad", Ikony.I_POKLADNI_DOKLAD);
		PDPanel panel = new PDPanel(frame, pd);
		frame.setPanel(panel);
		showIFrame(frame);
	}

	// vytvoření nového dokladu s daty z patřičného dokladu a z dokladů k úhradě
	final void zobrazPokladniDokladUhradaNovy(PokladniDoklad pd)
	{
		// nastav řadu dokladu
		if (pd.isPrijaty())
		{
			// Prepares a cash payment of selected documents: series from the cash desk, issue date
			// today and the period derived from that date, then the next number. The amount is the
			// sum of unpaid remainders, and every selected document is loaded in full and attached
			// before the payment form opens.
			pd.getDoklad().setRada(pd.getPokladna().getRadaPrijem());
		}
		else
		{
			pd.getDoklad().setRada(pd.getPokladna().getRadaVydej());
		}
		pd.getDoklad().setDVystav(new Date());
		pd.getDoklad().setObdobi(GlobalniData.getObdobi(pd.getDoklad().getDVystav()));

		Object ob = server.getMaxCisloDokladu(pd.getDoklad().getRada(), pd.getDoklad().getObdobi());
		if (ob instanceof Integer)
		{
			// The frame is built before the amounts are calculated; it is simply never shown if
			// loading a paid document fails.
			OKInternalFrameDFrm frame = new OKInternalFrameDFrm(1, pd.getTitulek(1), Ikony.I_POKLADNI_DOKLAD);

			Integer noveCislo = new Integer(((Integer) ob).intValue() + 1);
			pd.getDoklad().setCislo(noveCislo);

			// vypočti dohromady
			double suma = 0;
			double suma2 = 0; // cizí měna
			Iterator iter = pd.getUhrady().getIterator();
			while (iter.hasNext())
			{
				TableRowDoklad radek = (TableRowDoklad) iter.next();
				// Remainder example: documents of 1000 with 200 paid and 500 with nothing paid
				// give 800 + 500 = 1300; the foreign-currency sum is built the same way.
				suma += (radek.getCastka() - radek.getZapl());
				suma2 += (radek.getCastkaCM() - radek.getZaplCM());
			}
			pd.getDoklad().setCastka(new Double(suma));
			pd.getDoklad().setCastkaCM(new Double(suma2));
			// The new payment document itself starts as unpaid in both currencies.
			pd.getDoklad().setZapl(new Double(0));
			pd.getDoklad().setZaplCM(new Double(0));

			// doplním hrazené doklady
			Iterator iter1 = pd.getUhrady().getIterator();
			while (iter1.hasNext())
			{
				// One server call per selected document; the first failure reports the error and
				// aborts, so no partly filled form is shown.
				Object hd = server.getDokladDenik(((TableRowDoklad) iter1.next()).getDokladId());
				if (hd instanceof DokladDenik)
				{
					pd.addHrazenyDoklad((DokladDenik) hd);
				}
				else
				{
					chyba(hd);
					return;
				}
			}

			PDUhradaPanel panel = new PDUhradaPanel(frame, pd);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(ob);
		}
	}

	final void pokladniDokladOpravaUloz(DokladDenik pd)
	{
		// Same save path as other document edits: Boolean true broadcasts code 901 together with
		// the journal rows.
		Object ob = server.setDokladDenikOprav(pd);
		if (ob instanceof Boolean && (Boolean) ob)
		{
			posliUpdateDokladDenik(901, pd);
		}
		else
		{
			chyba(ob);
		}
	}

	final void pokladniDokladNovyUloz(DokladDenik pd)
	{
		// The server's returned document is broadcast with code 900.
		Object novyPD = server.setDokladDenikNovy(pd);
		if (novyPD instanceof DokladDenik)
		{
			posliUpdateDokladDenik(900, (DokladDenik) novyPD);
		}
		else
		{
			chyba(novyPD);
		}
	}

	final void zobrazPokladniDokladUhradaDialog(PokladniDoklad pd)
	{
		// Opens the selection of documents to be paid in mode 4; the title is the payment title
		// with a suffix.
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(4, pd.getTitulek(1) + " (" + "Doklady k \u00fahrad\u011b" + ")", Ikony.I_POKLADNI_DOKLAD);
		PDUhradaDialogPanel panel = new PDUhradaDialogPanel(frame, pd);
		frame.setPanel(panel);
		showIFrame(frame);
	}

	final void zobrazBUcetUJSeznam()
	{
		// Lists the organisation's own bank accounts.
		OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Vlastn\u00ed bankovn\u00ed \u00fa\u010dty - Seznam", I_BUCTY_UJ);
		Object data = server.getBUcetUJSeznam();
		if (data instanceof TableData)
		{
			BUcetUJPanelSeznam panel = new BUcetUJPanelSeznam(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazBUcetUJ(int stav, TableRowBUcetUJView bUcet)
	{
		// Mode 1 places the new account 10 after the highest order value, so a maximum of 30 gives
		// 40, and takes the first series from GlobalniData.getCRada('B', 0) when one exists. When
		// the order lookup fails, chyba runs and the frame still opens with whatever row was
		// passed in.
		if (stav == 1)
		{
			Object ob = server.getMaxPoradiBUcetUJ();
			if (ob instanceof Integer)
			{
				bUcet = new TableRowBUcetUJView();
				bUcet.setPoradi(new Integer(((Integer) ob).intValue() + 10));
				if (GlobalniData.getCRada('B', 0).getRowCount() > 0)
				{
					bUcet.setRada(((TableRowCRada) GlobalniData.getCRada('B', 0).getTableRow(0)).getKod());
				}
			}
			else
			{
				chyba(ob);
			}
		}
		else if (stav == 6)
		{
			// A copy clones the given account, clears its id so saving inserts a new record, and
			// gives it the next order value.
			Object ob = server.getMaxPoradiBUcetUJ();
			if (ob instanceof Integer)
			{
				TableRowBUcetUJView stary = bUcet;
				bUcet = (TableRowBUcetUJView) stary.clone();
				bUcet.setBUcetUJId(null);
				bUcet.setPoradi(new Integer(((Integer) ob).intValue() + 10));
				stav = 1;
			}
			else
			{
				chyba(ob);
			}
		}
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Vlastn\u00ed bankovn\u00ed \u00fa\u010dty", Ikony.I_BUCTY_UJ);
		BUcetUJPanel panel = new BUcetUJPanel(frame, bUcet);
		frame.setPanel(panel);
		switch (stav)
		{
			case 1 :
				frame.setTitle("Vlastn\u00ed bankovn\u00ed \u00fa\u010dty - Nov\u00fd");
				break;
			case 2 :
				frame.setTitle("Vlastn\u00ed bankovn\u00ed \u00fa\u010dty - Oprava");
				break;
		}
		showIFrame(frame);
	}

	final void bUcetUJNovyUloz(TableRowBUcetUJView bUcet)
	{
		// The server's returned view row is broadcast with code 252.
		Object vysledek = server.setBUcetUJNovy(bUcet);
		if (vysledek instanceof TableRowBUcetUJView)
		{
			posliUpdateBUcetUJ(252, (TableRowBUcetUJView) vysledek);
		}
		else
		{
			chyba(vysledek);
		}
	}

	final void bUcetUJOpravaUloz(TableRowBUcetUJView bUcet)
	{
		// Boolean true broadcasts the submitted row with code 255.
		Object ob = server.setBUcetUJOprav(bUcet);
		if (ob instanceof Boolean && (Boolean) ob)
		{
			posliUpdateBUcetUJ(255, bUcet);
		}
		else
		{
			chyba(ob);
		}
	}

	final void bUcetUJZrus(TableRowBUcetUJView bUcet)
	{
		if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybran\u00fd z\u00e1znam vymazat z datab\u00e1ze?",
				"Vlastn\u00ed bankovn\u00ed \u00fa\u010dty - Zru\u0161en\u00ed"))
		{
			// Bank accounts are deleted by id; success broadcasts code 256.
			Object ob = server.setBUcetUJZrus(bUcet.getBUcetUJId());
			if (ob instanceof Boolean && (Boolean) ob)
			{
				posliUpdateBUcetUJ(256, bUcet);
			}
			else
			{
				chyba(ob);
			}
		}
	}

	private void posliUpdateBUcetUJ(int akce, TableRowBUcetUJView data)
	{
		// Bank-account listeners get codes 252, 255 and 256 from the methods above.
		Iterator iter = bUcetUJListeners.iterator();
		while (iter.hasNext())
		{
			BUcetUJListener l = (BUcetUJListener) iter.next();
			l.updateBUcetUJ(akce, data);
		}
	}

	final void zobrazDokladySeznam()
	{
		// Lists general documents of the types from TypDokladu.getDoklady.
		Object data = server.getDokladSeznam(TypDokladu.getDoklady());
		if (data instanceof TableData)
		{
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Doklad - Seznam", I_DOKLADY);
			DokladPrimyPanelSeznam panel = new DokladPrimyPanelSeznam(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazDokladySeznamQBE(DokladDenik params)
	{
		// Filtered general-document list; same panel as the full list.
		Object data = server.getDokladSeznamQBE(TypDokladu.getDoklady(), params);
		if (data instanceof TableData)
		{
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Doklad - Seznam (filtr)", I_DOKLADY);
			DokladPrimyPanelSeznam panel = new DokladPrimyPanelSeznam(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazPrimyVstupSeznam()
	{
		// Lists all journal rows for direct entry.
		OKInternalFrameLFrm frame = new OKInternalFrameLFrm("P\u0159\u00edm\u00fd vstup do den\u00edku - Seznam", I_PRIMY_VSTUP);
		Object data = server.getDenikSeznam();
		if (data instanceof TableData)
		{
			PrimyVstupPanelSeznam panel = new PrimyVstupPanelSeznam(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazPrimyVstupZmenitAkce(TableRowPrimyVstup radek)
	{
		// Changing actions is refused for a locked document, checked first, and for a row whose
		// period has stav Z; the period is looked up by the row's period value.
		if ("A".equals(radek.getUzamceno()))
		{
			OKFceOKbaseOne.getChyboveOkno(hlavniOkno,
					"Z\u00e1znam nelze upravovat proto\u017ee p\u0159\u00edslu\u0161n\u00fd doklad je uzam\u010den.",
					"Chyba");
		}
		else if ("Z".equals(GlobalniData.getObdobi(radek.getObdobi()).getStav()))
		{
			OKFceOKbaseOne.getChyboveOkno(hlavniOkno,
					"Z\u00e1znam nelze upravovat proto\u017ee p\u0159\u00edslu\u0161n\u00fd doklad je v uzav\u0159en\u00e9m obdob\u00ed.",
					"Chyba");
		}
		else
		{
			OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "P\u0159\u00edm\u00fd vstup do den\u00edku - Zm\u011bna akc\u00ed", Ikony.I_PRIMY_VSTUP);
			PVZmenitAkcePanel panel = new PVZmenitAkcePanel(frame, radek);
			frame.setPanel(panel);
			showIFrame(frame);
		}
	}

	final void zobrazPrimyVstupZmenitUcetSA(TableRowPrimyVstup radek)
	{
		// Opens the account change for one journal row in mode 2; unlike the action change, this
		// method checks no lock or period state.
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(2, "P\u0159\u00edm\u00fd vstup do den\u00edku - Zm\u011bna \u00fa\u010dt\u016f", Ikony.I_PRIMY_VSTUP);
		PVZmenitUcetSAPanel panel = new PVZmenitUcetSAPanel(frame, radek);
		frame.setPanel(panel);
		showIFrame(frame);
	}

	final void zobrazPrimyVstupRozdelitDenik(TableRowPrimyVstup radek)
	{
		// Opens the journal split form for one row in mode 2; saving it goes through
		// primyVstupRozdelitDenikUloz.
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(2, "P\u0159\u00edm\u00fd vstup do den\u00edku - Rozd\u011blit den\u00edk", Ikony.I_PRIMY_VSTUP);
		PVRozdelitDenikPanel panel = new PVRozdelitDenikPanel(frame, radek);
		frame.setPanel(panel);
		showIFrame(frame);
	}

	final void primyVstupZrusitPolozku(TableRowPrimyVstup radek)
	{
		if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybran\u00fd z\u00e1znam vymazat z datab\u00e1ze?",
				"P\u0159\u00edm\u00fd vstup do den\u00edku - Zru\u0161en\u00ed"))
		{
			hlavniOkno.setChyba("Funkce nen\u00ed dostupn\u00e1");
		}
	}

	final void zobrazBlokaceAuditSeznam()
	{
		// Lists documents of the types from TypDokladu.getBlokace for locking and audit.
		Object data = server.getDokladSeznam(TypDokladu.getBlokace());
		if (data instanceof TableData)
		{
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Blokace / audit - Seznam", I_BLOKACE_AUDIT);
			BlokaceAuditPanelSeznam panel = new BlokaceAuditPanelSeznam(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void zobrazBlokaceAuditSeznamQBE(DokladDenik params)
	{
		Object data = server.getDokladSeznamQBE(TypDokladu.getBlokace(), params);
		if (data instanceof TableData)
		{
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Blokace / audit - Seznam (filtr)", I_BLOKACE_AUDIT);
			BlokaceAuditPanelSeznam panel = new BlokaceAuditPanelSeznam(frame, (TableData) data);
			frame.setPanel(panel);
			showIFrame(frame);
		}
		else
		{
			chyba(data);
		}
	}

	final void blokaceAuditUzamceni(TableRowDoklad dok)
	{
		// Locks one document. An already locked row returns at once; otherwise the row is marked A
		// only after the server confirms, and the header-only overload notifies document listeners
		// with code 901.
		if ("A".equals(dok.getUzamceno()))
		{
			return;
		}
		Object ob = server.setDokladUzamkni(dok.getDokladId());
		if (ob instanceof Boolean && (Boolean) ob)
		{
			dok.setUzamceno("A");
			posliUpdateDokladDenik(901, dok);
		}
		else
		{
			chyba(ob);
		}
	}

    final void blokaceAuditOdemknuti(TableRowDoklad dok) {
        // Mirror of locking: rows already marked N are skipped, and the flag changes only after
        // the server confirms.
        if ("N".equals(dok.getUzamceno())) {
            return;
        }

        Object ob = AplikaceGUIOKbaseOne.server.setDokladOdemkni(dok.getDokladId());

        if (ob instanceof Boolean && ((Boolean) ob).booleanValue() == true) {
            dok.setUzamceno("N");
            this.posliUpdateDokladDenik(901, dok);
        }
        else {
            this.chyba(ob);
        }
    }

    /**
     * Locks every row of the table in order, skipping rows already locked. The first failure shows
     * the error and stops: earlier rows stay locked and were broadcast, later ones are untouched.
     * With five rows and a failure on the third, the first two end up locked.
     */
    final void blokaceAuditUzamceniVsech(TableData data) {
        for (Iterator iter = data.getIterator(); iter.hasNext();) {
            TableRowDoklad dok = (TableRowDoklad) iter.next();

            if ("A".equals(dok.getUzamceno()))
                continue;

            Object ob = AplikaceGUIOKbaseOne.server.setDokladUzamkni(dok.getDokladId());

            if (ob instanceof Boolean && ((Boolean) ob).booleanValue() == true) {
                dok.setUzamceno("A");
                this.posliUpdateDokladDenik(901, dok);
            }
            else {
                this.chyba(ob);
                return;
            }
        }
    }

    /**
     * Unlocks all rows with the same rules: already unlocked rows are skipped and the first
     * failure stops the loop.
     */
    final void blokaceAuditOdemknutiVsech(TableData data) {
        for (Iterator iter = data.getIterator(); iter.hasNext();) {
            TableRowDoklad dok = (TableRowDoklad) iter.next();

            if ("N".equals(dok.getUzamceno()))
                continue;

            Object ob = AplikaceGUIOKbaseOne.server.setDokladOdemkni(dok.getDokladId());

            if (ob instanceof Boolean && ((Boolean) ob).booleanValue() == true) {
                dok.setUzamceno("N");
                this.posliUpdateDokladDenik(901, dok);
            }
            else {
                this.chyba(ob);
                return;
            }
        }
    }

    /**
     * Saves changed actions on one journal row and tells direct-entry listeners with code 2, the
     * same code an edited document's rows get.
     */
    final void primyVstupZmenitAkceUloz(TableRowPrimyVstup dok) {
        Object ob = AplikaceGUIOKbaseOne.server.setDenikOprav(dok);

        if (ob instanceof Boolean && ((Boolean) ob).booleanValue() == true) {
            this.posliUpdatePrimyVstup(2, dok);
        }
        else {
            this.chyba(ob);
        }
    }

    /**
     * Account changes use the same server call and the same code 2 broadcast as action changes.
     */
    final void primyVstupZmenitUcetSAUloz(TableRowPrimyVstup dok) {
    	Object ob = AplikaceGUIOKbaseOne.server.setDenikOprav(dok);

        if (ob instanceof Boolean && ((Boolean) ob).booleanValue() == true) {
            this.posliUpdatePrimyVstup(2, dok);
        }
        else {
            this.chyba(ob);
        }
    }

    final void zobrazBankovniVypisSeznam() {
        // Lists bank statements, using the type set from TypDokladu.getBankovniVypis.
        Object data = AplikaceGUIOKbaseOne.server.getDokladSeznam(TypDokladu.getBankovniVypis());

        if (data instanceof TableData) {
            OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Bankovní výpis - Seznam", Ikony.I_BANKOVNI_VYPIS);

            BankovniVypisPanelSeznam panel = new BankovniVypisPanelSeznam(frame, (TableData) data);
            frame.setPanel(panel);

            this.showIFrame(frame);
        }
        else {
            this.chyba(data);
        }
    }

    final void zobrazBankovniVypisSeznamQBE(DokladDenik params) {
        // Filtered statement list through the same panel.
        Object data = AplikaceGUIOKbaseOne.server.getDokladSeznamQBE(TypDokladu.getBankovniVypis(), params);

        if (data instanceof TableData) {
            OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Bankovní výpis - Seznam (filtr)", Ikony.I_BANKOVNI_VYPIS);

            BankovniVypisPanelSeznam panel = new BankovniVypisPanelSeznam(frame, (TableData) data);
            frame.setPanel(panel);

            this.showIFrame(frame);
        }
        else {
            this.chyba(data);
        }
    }

    final void zobrazBankovniVypisDialog(boolean nulovy) {
        // A statement needs at least one of the organisation's bank accounts in the cached global
        // data; otherwise the user is pointed to the settings.
        if (GlobalniData.getBUctyUJ().getRowCount() > 0) {
            OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,
                                                                "Bankovní výpis - Nový",
                                                                Ikony.I_BANKOVNI_VYPIS);

            BVDialogPanel panel = new BVDialogPanel(frame, nulovy);
            frame.setPanel(panel);

            this.showIFrameModalne(frame);
        }
        else {
            OKFceOKbaseOne.getChyboveOkno(this.hlavniOkno,
                                          "Nemáte zadán žádný bankovní účet. Zadejte jej v Nastavení - Bankovní účty, ",
                                          "Chybí účet");
        }
    }

    final void zobrazBankovniVypisPridejPolozkuDialog(BankovniVypis bv) {
        // Builds a fresh statement for the add-item dialog: a plain header converted from the
        // current one and the same bank account, with the variable symbol and the text cleared.
        BankovniVypis bvNovy = new BankovniVypis();
        bvNovy.setDoklad(bv.getDoklad().toTableRowDoklad());
        bvNovy.setBUcetUJ(bv.getBUcet());
        bvNovy.getDoklad().setVS(null);
        bvNovy.getDoklad().setText(null);

        OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,
                                                            "Bankovní výpis - Nový",
                                                            Ikony.I_BANKOVNI_VYPIS);

        BVNovaPolozkaDialogPanel panel = new BVNovaPolozkaDialogPanel(frame, bvNovy);
        frame.setPanel(panel);

        this.showIFrameModalne(frame);
    }

    final void zobrazBankovniVypisPridejPolozku(BankovniVypis bv) {
        // The statement date and series are saved before setDefaults and written back after it, so
        // the new item stays on the statement's date and series.
        Date dVypisu = bv.getDoklad().getDVystav();
        String rada = bv.getDoklad().getRada();
        bv.setDefaults();
        bv.getDoklad().setRada(rada);
        bv.getDoklad().setDVystav(dVypisu);
        bv.getDoklad().setVS(null);
        // A new plain item always starts with the text Platba and no variable symbol.
        bv.getDoklad().setText("Platba");

        OKInternalFrameDFrm frame = new OKInternalFrameDFrm(1,
                                                            "Bankovní výpis",
                                                            Ikony.I_BANKOVNI_VYPIS);

        BVPridejPolozkuPanel panel = new BVPridejPolozkuPanel(frame, bv);
        frame.setPanel(panel);

        this.showIFrame(frame);
    }

    final void zobrazBankovniVypisUhradaPridejPolozku(BankovniVypis bv) {
        // Adding a payment item to an existing statement: date and series are kept across
        // setDefaults, and the text is set to Úhrada.
        Date dVypisu = bv.getDoklad().getDVystav();
        String rada = bv.getDoklad().getRada();
        bv.setDefaults();
        bv.getDoklad().setRada(rada);
        bv.getDoklad().setDVystav(dVypisu);

        bv.getDoklad().setText("Úhrada");

        // převezmu částky úhrad
        double suma = 0;
        double sumaCM = 0;

        for (Iterator iter = bv.getUhrady().getIterator(); iter.hasNext();) {
            TableRowDoklad radek = (TableRowDoklad) iter.next();
            // Here the full amounts of the selected documents are added up, without subtracting
            // what was already paid.
            suma += radek.getCastka();
            sumaCM += radek.getCastkaCM();
        }

        bv.getDoklad().setCastka(new Double(suma));
        bv.getDoklad().setCastkaCM(new Double(sumaCM));

        // načtu doklady k úhradě
        for (Iterator iter = bv.getUhrady().getIterator(); iter.hasNext();) {
            // Each selected document is loaded in full; the first failure reports the error and no
            // form is shown.
            Object hd = AplikaceGUIOKbaseOne.server.getDokladDenik(((TableRowDoklad) iter.next()).getDokladId());

            if (!(hd instanceof DokladDenik)) {
                this.chyba(hd);
                return;
            }

            bv.addHrazenyDoklad((DokladDenik) hd);
        }

        // The transaction date is taken from the first paid document.
        bv.getDoklad().setDUskut(bv.getPrvniHrazenyDoklad().getDoklad().getDUskut());

        // The variable symbol is copied only when exactly one document is paid, since several
        // documents have no single symbol.
        if (!bv.maViceHrazenychDokladu()) {
            bv.getDoklad().setVS(bv.getPrvniHrazenyDoklad().getDoklad().getVS());
        }

        OKInternalFrameDFrm frame = new OKInternalFrameDFrm(1,
                                                            "Bankovní výpis",
                                                            Ikony.I_BANKOVNI_VYPIS);

        BVUhradaPridejPolozkuPanel panel = new BVUhradaPridejPolozkuPanel(frame, bv);
        frame.setPanel(panel);

        this.showIFrame(frame);
    }

    final void zobrazBankovniVypis(int stav, Object ob) {
        // ob is a prepared BankovniVypis or a Long id. A prepared object is used as it is in mode
        // 1 and reloaded by id otherwise; a Long is always loaded.
        BankovniVypis bv = new BankovniVypis();

        if (ob instanceof BankovniVypis) {
            bv = (BankovniVypis) ob;

            if (stav != 1) {
                Object obj = AplikaceGUIOKbaseOne.server.getDokladDenik(bv.getDoklad().getDokladId());

                if (!(obj instanceof DokladDenik)) {
                    this.chyba(obj);
                    return;
                }

                bv = new BankovniVypis((DokladDenik) obj);
            }
        }
        else if (ob instanceof Long) {
            Object obj = AplikaceGUIOKbaseOne.server.getDokladDenik(((Long) ob).longValue());

            if (!(obj instanceof DokladDenik)) {
                this.chyba(obj);
                return;
            }

            bv = new BankovniVypis((DokladDenik) obj);
        }

        // New statement: after the defaults the series comes from the bank account and the text is
        // set to Platba. The number comes from getMaxCisloDokladu; any non-Integer result is
        // replaced by 1 and no error is shown.
        if (stav == 1) {
            bv.setDefaults();
            bv.getDoklad().setRada(bv.getBUcet().getRada());
            bv.getDoklad().setText("Platba");

            Object obj = AplikaceGUIOKbaseOne.server.getMaxCisloDokladu(bv.getDoklad().getRada(), bv.getDoklad().getObdobi());

            Integer noveCislo = null;

            if (obj instanceof Integer) {
                noveCislo = new Integer(((Integer) obj).intValue());
                bv.getDoklad().setCislo(noveCislo);
            }
            else {
                bv.getDoklad().setCislo(new Integer(1));
            }
        }
        else if (stav == 6) {
            // bankovní účet kopírovaného dokladu podle účtu v deníku (jako u opravy)
            bv.setBUcetUJ(bv.isPrijaty() ? GlobalniData.getBUcetUJ(bv.getPrvniDenik().getUsm(), bv.getPrvniDenik().getUam()) : GlobalniData.getBUcetUJ(bv.getPrvniDenik().getUsd(), bv.getPrvniDenik().getUad()));
            // The copy's bank account is chosen before setDefaults, so the series set below comes
            // from that account.
            bv.setDefaults();
            bv.getDoklad().setRada(bv.getBUcet().getRada());
            bv.getDoklad().setText("Platba");

            Object obj = AplikaceGUIOKbaseOne.server.getMaxCisloDokladu(bv.getDoklad().getRada(), bv.getDoklad().getObdobi());

            Integer noveCislo = null;

            if (obj instanceof Integer) {
                noveCislo = new Integer(((Integer) obj).intValue());
                bv.getDoklad().setCislo(noveCislo);
            }
            else {
                bv.getDoklad().setCislo(new Integer(1));
            }

            // After the new number the copy continues as a new statement.
            stav = 1;
        }
        else if (stav != 1) {
            if (bv.isPrijaty()) {
                bv.setBUcetUJ(GlobalniData.getBUcetUJ(bv.getPrvniDenik().getUsm(), bv.getPrvniDenik().getUam()));
            }
            else {
                bv.setBUcetUJ(GlobalniData.getBUcetUJ(bv.getPrvniDenik().getUsd(), bv.getPrvniDenik().getUad()));
            }
        }

        OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav,
                                                            "Bankovní výpis",
                                                            Ikony.I_BANKOVNI_VYPIS);

        BVPanel panel = new BVPanel(frame, bv);
        frame.setPanel(panel);

        this.showIFrame(frame);
    }

    final void zobrazBankovniVypisUhradaNovy(BankovniVypis bv) {
        // Prepares a statement paying selected documents: series from the bank account, the next
        // number, issue date today with its period, the text Úhrada, the sum of full amounts and
        // the loaded paid documents.
        bv.setDefaults();
        bv.getDoklad().setRada(bv.getBUcet().getRada());

        Object ob = AplikaceGUIOKbaseOne.server.getMaxCisloDokladu(bv.getDoklad().getRada(), bv.getDoklad().getObdobi());

        Integer noveCislo = null;

        if (ob instanceof Integer) {
            OKInternalFrameDFrm frame = new OKInternalFrameDFrm(1,
                                                                bv.getTitulek(1),
                                                                Ikony.I_BANKOVNI_VYPIS);

            bv.getDoklad().setRada(bv.getBUcet().getRada());
            // The issue date and period are set only after the number lookup, which used the
            // period left by setDefaults.
            bv.getDoklad().setDVystav(new Date());
            bv.getDoklad().setObdobi(GlobalniData.getObdobi(bv.getDoklad().getDVystav()));
            bv.getDoklad().setText("Úhrada");

            noveCislo = new Integer(((Integer) ob).intValue());
            bv.getDoklad().setCislo(noveCislo);

            double suma = 0;
            double sumaCM = 0;

            // Full amounts are summed here as well; paid parts are not subtracted.
            for (Iterator iter = bv.getUhrady().getIterator(); iter.hasNext();) {
                TableRowDoklad radek = (TableRowDoklad) iter.next();
                suma += radek.getCastka();
                sumaCM += radek.getCastkaCM();
            }

            bv.getDoklad().setCastka(new Double(suma));
            bv.getDoklad().setCastkaCM(new Double(sumaCM));

            // načtu doklady k úhradě
            for (Iterator iter = bv.getUhrady().getIterator(); iter.hasNext();) {
                Object hd = AplikaceGUIOKbaseOne.server.getDokladDenik(((TableRowDoklad) iter.next()).getDokladId());

                if (!(hd instanceof DokladDenik)) {
                    this.chyba(hd);
                    return;
                }

                bv.addHrazenyDoklad((DokladDenik) hd);
            }

            // As with adding a payment item, the transaction date comes from the first paid
            // document and a single paid document also supplies the variable symbol.
            bv.getDoklad().setDUskut(bv.getPrvniHrazenyDoklad().getDoklad().getDUskut());

            if (!bv.maViceHrazenychDokladu()) {
                bv.getDoklad().setVS(bv.getPrvniHrazenyDoklad().getDoklad().getVS());
            }

            BVUhradaPanel panel = new BVUhradaPanel(frame, bv);
            frame.setPanel(panel);

            this.showIFrame(frame);
        }
        else {
            this.chyba(ob);
        }
    }

    final void bankovniVypisOpravaUloz(DokladDenik bv) {
        // Same save contract as other document edits; code 901 also reaches direct-entry
        // listeners.
        Object ob = AplikaceGUIOKbaseOne.server.setDokladDenikOprav(bv);

        if (ob instanceof Boolean && ((Boolean) ob).booleanValue() == true) {
            this.posliUpdateDokladDenik(901,
                                        bv);
        }
        else {
            this.chyba(ob);
        }
    }

    final void bankovniVypisNovyUloz(DokladDenik bv) {
        // Broadcasts the statement returned by the server with code 900.
        Object novyBV = AplikaceGUIOKbaseOne.server.setDokladDenikNovy(bv);

        if (novyBV instanceof DokladDenik) {
            this.posliUpdateDokladDenik(900,
                                        (DokladDenik) novyBV);
        }
        else {
            this.chyba(novyBV);
        }
    }

    final void zobrazBankovniVypisUhradaDialog(BankovniVypis bv) {
        // Opens the selection of documents to pay for a new statement, in mode 4.
        OKInternalFrameDFrm frame = new OKInternalFrameDFrm(4,
                                                            bv.getTitulek(1) + " (" +
                                                            "Doklady k úhradě" + ")",
                                                            Ikony.I_BANKOVNI_VYPIS);

        BVUhradaDialogPanel panel = new BVUhradaDialogPanel(frame, bv);
        frame.setPanel(panel);

        this.showIFrame(frame);
    }

    final void zobrazBankovniVypisUhradaPridejPolozkuDialog(BankovniVypis bv) {
        // Same selection in mode 4, for adding a payment item to an existing statement.
        OKInternalFrameDFrm frame = new OKInternalFrameDFrm(4,
                                                            bv.getTitulek(1) + " (" +
                                                            "Doklady k úhradě" + ")",
                                                            Ikony.I_BANKOVNI_VYPIS);

        BVUhradaPridejPolozkuDialogPanel panel = new BVUhradaPridejPolozkuDialogPanel(frame, bv);
        frame.setPanel(panel);

        this.showIFrame(frame);
    }

    final void tiskUcetniDenik() {
        // Each report has its own single-instance setup frame, opened modally in mode 8; an
        // existing one is only activated.
        OKInternalFrameOKbaseOne exis = this.hlavniOkno.getIFrameDleObsahu(UcetniDenikTiskPanel.class);

        if (exis == null) {
            OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,
                                                                "Tisk - Účetní deník",
                                                                Ikony.I_TISK);
            frame.setPanel(new UcetniDenikTiskPanel(frame));
            this.showIFrameModalne(frame);
        }
        else {
            this.hlavniOkno.setAktivniOkno(exis);
        }
    }

    final void tiskPohybyNaUctu() {
        // Single-instance setup frame for account movements.
        OKInternalFrameOKbaseOne exis = this.hlavniOkno.getIFrameDleObsahu(PohybNaUctechTiskPanel.class);

        if (exis == null) {
            OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,
                                                                "Tisk - Pohyby na účtu",
                                                                Ikony.I_TISK);
            frame.setPanel(new PohybNaUctechTiskPanel(frame));
            this.showIFrameModalne(frame);
        }
        else {
            this.hlavniOkno.setAktivniOkno(exis);
        }
    }

    final void tiskPohybyNaUctuNacti(String obdobi) {
        // The period arrives as a string; the report gets the server data, the period object
        // resolved from it by GlobalniData.getObdobi, and the organisation parameters, under the
        // keys data, obdobi and ParamUJ.
        Object data = this.getServer().getPohybyNaUctu(obdobi);

        if (data instanceof TableData) {
            ObjektTisk ot = new ObjektTisk(ObjektTisk.POHYBY_NA_UCTU, ObjektTisk.SESTAVA);
            ot.addData("data", data);
            ot.addData("obdobi", GlobalniData.getObdobi(obdobi));
            ot.addData("ParamUJ", GlobalniData.getParamUJ());
            this.tiskni(ot);
        }
        else {
            this.chyba(data);
        }
    }

    final void tiskUcetniDenikNacti(String obdobi) {
        // Here the server result is added without a type check, so an error object would reach the
        // report as its data and chyba is not called; the period stays the plain string.
        ObjektTisk ot = new ObjektTisk(ObjektTisk.UCETNI_DENIK, ObjektTisk.SESTAVA);
        ot.addData("UcetniDenik",this.getServer().getDenikSeznam(obdobi));
        ot.addData("obdobi", obdobi);
        ot.addData("ParamUJ", GlobalniData.getParamUJ());
        this.tiskni(ot);
    }

    final void tiskRozvaha() {
        // Single-instance setup frame for the balance sheet.
        OKInternalFrameOKbaseOne exis = this.hlavniOkno.getIFrameDleObsahu(RozvahaTiskPanel.class);

        if (exis == null) {
            OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,
                                                                "Tisk - Rozvaha",
                                                                Ikony.I_TISK);
            frame.setPanel(new RozvahaTiskPanel(frame));
            this.showIFrameModalne(frame);
        }
        else {
            this.hlavniOkno.setAktivniOkno(exis);
        }
    }

    final void tiskRozvahaNacti(TableRowObdobi obdobi) {
        ObjektTisk ot = new ObjektTisk(ObjektTisk.ROZVAHA, ObjektTisk.SESTAVA);
        // The report gets the period's own value, not the period object.
        ot.addData("obdobi", obdobi.getObdobi());
        ot.addData("ParamUJ", GlobalniData.getParamUJ());
        // The server result is passed on unchecked under the key data.
        Object dataSmichane = this.getServer().getRozvahaOficialni(obdobi);

        ot.addData("data", dataSmichane);
        this.tiskni(ot);
    }

    final void tiskVysledovka() {
        // Single-instance setup frame for the income statement.
        OKInternalFrameOKbaseOne exis = this.hlavniOkno.getIFrameDleObsahu(VysledovkaTiskPanel.class);

        if (exis == null) {
            OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,
                                                                "Tisk - Výsledovka",
                                                                Ikony.I_TISK);

            frame.setPanel(new VysledovkaTiskPanel(frame));
            this.showIFrameModalne(frame);
        }
        else {
            this.hlavniOkno.setAktivniOkno(exis);
        }
    }

    final void tiskVysledovkaNacti(TableRowObdobi obdobi) {
        ObjektTisk ot = new ObjektTisk(ObjektTisk.VYSLEDOVKA, ObjektTisk.SESTAVA);
        ot.addData("obdobi", obdobi.getObdobi());
        ot.addData("ParamUJ", GlobalniData.getParamUJ());
        // Costs and revenues come from two separate server calls, each stored under its own key
        // and passed on unchecked.
        ot.addData("naklady", this.getServer().getVysledovkaNakladySeznam(obdobi));
        ot.addData("vynosy", this.getServer().getVysledovkaVynosySeznam(obdobi));
        this.tiskni(ot);
    }

	/**
	 * Single-instance setup frame for the trial balance.
	 */
	final void tiskPredvaha() {
		OKInternalFrameOKbaseOne
			exis = hlavniOkno.getIFrameDleObsahu(PredvahaTiskPanel.class);
		if (exis == null) {
			OKInternalFrameDFrm
				frame = new OKInternalFrameDFrm(
					8, "Tisk - Předvaha", Ikony.I_TISK);

			frame.setPanel(new PredvahaTiskPanel(frame));
			showIFrameModalne(frame);
		} else {
			hlavniOkno.setAktivniOkno(exis);
		}
	}

	final void tiskPredvahaNacti(TableRowObdobi obdobi) {
		ObjektTisk
			ot = new ObjektTisk(ObjektTisk.PREDVAHA, ObjektTisk.SESTAVA);
		ot.addData("obdobi", obdobi.getObdobi());
		ot.addData("ParamUJ", GlobalniData.getParamUJ());
		// The trial-balance rows are fetched and passed on without a type check.
		ot.addData("data", getServer().getPredvahaSeznam(obdobi));
		tiskni(ot);
	}

	final void zobrazCPSeznam() {
		OKInternalFrameLFrm
			frame = new OKInternalFrameLFrm(
				"Členské příspěvky - Seznam", Ikony.I_CLENSKE_PRISPEVKY);
		// The member-contribution list is limited to one account, taken from the two ParamUJ
		// fields getUsDClPr and getUaDClPr.
		Object
			data = server.getDokladSeznam(
				TypDokladu.getClenskePrispevky(),
				GlobalniData.getParamUJ().getUsDClPr(),
				GlobalniData.getParamUJ().getUaDClPr());

		if (data instanceof TableData) {
			ClenskePrispevkyPanelSeznam panel =
				new ClenskePrispevkyPanelSeznam(frame, (TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		} else {
			chyba(data);
		}
	}

	final void zobrazCPNovyDialog() {
		// A contribution needs a CZK cash desk or a CZK bank account; either one is enough, and
		// only when both are missing is an error shown.
		if (GlobalniData.getCPokladnaCZK().getRowCount() <= 0
			&& GlobalniData.getBUctyUJCZK().getRowCount() <= 0) {
			OKFceOKbaseOne.getChyboveOkno(
				hlavniOkno, "Nemáte zadánu žádnou pokladnu ani bankovní účet v CZK.\n" +
				"Zadejte je v Nastavení - Pokladny, nebo, Nastavení - Bankovní účty",
				"Chybí pokladna nebo bankovní účet");
		} else {
			OKInternalFrameDFrm
				frame = new OKInternalFrameDFrm(
					8, "Členské příspěvky - Nový", Ikony.I_CLENSKE_PRISPEVKY);

			frame.setPanel(new CPDialogPanel(frame));
			showIFrameModalne(frame);
		}
	}

	final void zobrazCPNovyPokladnou(PokladniDoklad pd) {
		// The series and period set by setDefaults decide the number, which is the maximum plus
		// one.
		pd.setDefaults();

		Object ob =
			server.getMaxCisloDokladu(
				pd.getDoklad().getRada(), pd.getDoklad().getObdobi());
		if (ob instanceof Integer) {
			Integer noveCislo =
				new Integer(((Integer)ob).intValue() + 1);
			pd.getDoklad().setCislo(noveCislo);

			OKInternalFrameDFrm
				frame = new OKInternalFrameDFrm(
					1, "Členské příspěvky", Ikony.I_CLENSKE_PRISPEVKY);
			CPPokladnouPanel
				panel = new CPPokladnouPanel(frame, pd);

			frame.setPanel(panel);
			showIFrame(frame);
		} else {
			chyba(ob);
		}
	}

	final void zobrazCPNovyBankou(BankovniVypis bv) {
		// Bank contributions follow the same steps as cash ones.
		bv.setDefaults();

		Object ob =
			server.getMaxCisloDokladu(
				bv.getDoklad().getRada(), bv.getDoklad().getObdobi());
		if (ob instanceof Integer) {
			// The number written here is the Integer the server returns, used as is.
			bv.getDoklad().setCislo((Integer)ob);

			OKInternalFrameDFrm
				frame = new OKInternalFrameDFrm(
					1, "Členské příspěvky", Ikony.I_CLENSKE_PRISPEVKY);
			CPBankouPanel
				panel = new CPBankouPanel(frame, bv);

			frame.setPanel(panel);
			showIFrame(frame);
		} else {
			chyba(ob);
		}
	}

	/**
	 * Deletes a document after confirmation. Locked documents and documents whose transaction date
	 * falls in a closed period are refused. Otherwise deletion is allowed when the number is the
	 * highest in its series and period, or when the server reports more than one document with
	 * that series, number and period. For example, with a maximum of 12, number 12 can go, while
	 * number 9 needs the duplicate check.
	 */
	final void dokladDenikZrusPosledni(TableRowDoklad d) {
		if (OKFceOKbaseOne.isDotazANO_NE(
			hlavniOkno, "Opravdu vybraný záznam vymazat z databáze?",
			"Doklad - Zrušení")) {

			// kontroly
			if ("A".equals(d.getUzamceno())) {
				OKFceOKbaseOne.getChyboveOkno(
					hlavniOkno, "Doklad nelze zrušit protože je uzamčen",
					"Zrušení");
			} else if (GlobalniData.isUzamceneObdobi(d.getDUskut())) {
				OKFceOKbaseOne.getChyboveOkno(
					hlavniOkno,
					"Doklad nelze zrušit protože je v uzavřeném období",
					"Zrušení");
			} else {

				// kontrola, jestli je zadavane cislo posledni v rade
				Object
					max = server.getMaxCisloDokladu(
						d.getRada(), d.getObdobi());
				if (max instanceof Integer) {

					// Numbers are compared as int values, so two Integer objects holding the same
					// number match.
					if (((Integer)max).intValue() == d.getCislo().intValue()) {
						// cislo je posledni v rade
						dokladDenikZrusBezKontroly(d);
					} else {
						// neni posledni v rade, musim overit jestli nekde
						// v denniku neexistuje vice dokladu se stejnym cislem
						if (server.existujeViceDokladu(
							d.getRada(), d.getCislo(), d.getObdobi())) {
							// jeste je nekde evidovano, co vypada jako doklad
							dokladDenikZrusBezKontroly(d);
						} else {
							// doklad nelze zrusit
							OKFceOKbaseOne.getChyboveOkno(
								hlavniOkno,
								"Doklad nelze zrušit protože není poslední v řadě",
								"Zrušení");
						}
					}
				} else {
					// A failed maximum lookup is reported and nothing is deleted.
					chyba(max);
				}
			}
		}
	}

	/**
	 * Deletes without the numbering checks. A document paired through PCDAL or PCMD needs a second
	 * confirmation, because deletion also removes the pairing. Success sends code 902 through the
	 * header-only overload, so direct-entry listeners are not told.
	 */
	private void dokladDenikZrusBezKontroly(TableRowDoklad d) {
		if ((d.getPCDAL() == null && d.getPCMD() == null)
			|| OKFceOKbaseOne.isDotazANO_NE(
				hlavniOkno, "Doklad je párován s jinými doklady.\nZrušením tohoto dokladu se zruší i jeho párování.\nPřejete si pokračovat?",
				"Zrušení")) {
			// ok pokracuj, dojde i ke zruseni parovani
			Object
				ob = server.setDokladDenikZrus(d.getDokladId());
			if (ob instanceof Boolean && ((Boolean)ob).booleanValue()) {
				// vse je ok
				posliUpdateDokladDenik(902, d);
			} else {
				chyba(ob);
			}
		}
	}

	/**
	 * Only shows the message that a locked document cannot be edited; callers decide when to call
	 * it.
	 */
	final void dokladUzamcen() {
		OKFceOKbaseOne.getChyboveOkno(
			hlavniOkno, "Doklad nelze opravovat protože je uzamčen",
			"Oprava");
	}

	final void zobrazGrantSeznam() {
		// Lists grants using the type set from TypDokladu.getGrant.
		OKInternalFrameLFrm
			frame = new OKInternalFrameLFrm(
				"Granty, dotace, dary - Seznam", Ikony.I_GRANT);
		Object
			data = server.getDokladSeznam(TypDokladu.getGrant());

		if (data instanceof TableData) {
			// je ok
			GrantPanelSeznam
				panel = new GrantPanelSeznam(frame, (TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		} else {
			chyba(data);
		}
	}

	final void zobrazGrantNovyDialog() {
		// Opens the new-grant dialog modally in mode 8.
		OKInternalFrameDFrm
			frame = new OKInternalFrameDFrm(
				8, "Granty, dotace, dary - Nový", Ikony.I_GRANT);

		frame.setPanel(new GrantDialogPanel(frame));
		showIFrameModalne(frame);
	}

	/**
	 * Outside mode 1 a grant is loaded by series, number and period, not by id. Mode 1 numbers the
	 * given row as maximum plus one and makes it the master. Mode 6 drops the loaded grant and
	 * builds a new one around the renumbered given row, so details are not copied and the caller's
	 * row object carries the new number.
	 */
	final void zobrazGrant(int stav, TableRowDoklad radek) {
		Grant grant = new Grant();

		if (stav != 1) {
			// existujici grant, nactu ho ze serveru
			Object
				ob = server.getGrantData(
					radek.getRada(), radek.getCislo(), radek.getObdobi());

			if (ob instanceof Grant) {
				grant = (Grant)ob;
			} else {
				chyba(ob);
				return;
			}
		}

		// master radek
		if (stav == 1) {
			Object
				ob = server.getMaxCisloDokladu(
					radek.getRada(), radek.getObdobi());
			if (ob instanceof Integer) {
				// ok
				Integer
					noveCislo = new Integer(((Integer)ob).intValue() + 1);
				radek.setCislo(noveCislo);
				grant.setMaster(radek);
			} else {
				chyba(ob);
				return;
			}
		} else if (stav == 6) {
			// kopie: novy grant s novym cislem, dale jako novy zaznam
			Object
				ob = server.getMaxCisloDokladu(
					radek.getRada(), radek.getObdobi());
			if (ob instanceof Integer) {
				// ok
				grant = new Grant();
				Integer
					noveCislo = new Integer(((Integer)ob).intValue() + 1);
				radek.setCislo(noveCislo);
				grant.setMaster(radek);
				stav = 1;
			} else {
				chyba(ob);
				return;
			}
		}

		OKInternalFrameDFrm
			frame = new OKInternalFrameDFrm(
				stav, "Granty, dotace, dary", Ikony.I_GRANT);
		GrantPanel
			panel = new GrantPanel(frame, grant);

		frame.setPanel(panel);
		showIFrame(frame);
	}

	/**
	 * A returned Grant means success; it is broadcast with code 2, while posliUpdateGrant sends
	 * document codes of its own.
	 */
	final void grantOpravaUloz(Grant grant) {
		Object
			opravenyGrant = server.setGrantOprav(grant);

		if (opravenyGrant instanceof Grant) {
			posliUpdateGrant(2, (Grant)opravenyGrant);
		} else {
			chyba(opravenyGrant);
		}
	}

	/**
	 * A new grant that the server returns is broadcast with code 1.
	 */
	final void grantNovyUloz(Grant grant) {
		Object
			novyG = server.setGrantNovy(grant);

		if (novyG instanceof Grant) {
			posliUpdateGrant(1, (Grant)novyG);
		} else {
			chyba(novyG);
		}
	}

	/**
	 * Turns a grant into per-row document notices using one shared DokladDenik whose header is the
	 * grant master. Removed detail rows are sent as 902 with their own id; remaining rows get
	 * their id, amounts and due date written into the header and are sent as 900 when new or 901
	 * otherwise. The same objects are overwritten on each pass, so listeners must copy values
	 * during the call.
	 */
	private void posliUpdateGrant(int stav, Grant g) {
		DokladDenik
			dd = new DokladDenik();
		dd.setDoklad(g.getMaster());

		Iterator
			iter = g.getZruseneDetaily().getIterator();
		while (iter.hasNext()) {
			TableRowDenik
				radek = (TableRowDenik)iter.next();
			dd.getDoklad().setDokladId(radek.getDokladId());
			// A fresh one-row journal per notice makes posliUpdateDokladDenik pass exactly this
			// row on to direct-entry listeners.
			dd.setDenik(new TableData());
			dd.getDenik().addTableRow(radek);
			posliUpdateDokladDenik(902, dd);
		}

		Iterator
			iter1 = g.getDetail().getIterator();
		while (iter1.hasNext()) {
			TableRowGrant
				radek = (TableRowGrant)iter1.next();
			dd.getDoklad().setDokladId(radek.getDokladId());
			dd.getDoklad().setCastka(radek.getCastka());
			dd.getDoklad().setCastkaCM(radek.getCastkaCM());
			dd.getDoklad().setDSplat(radek.getDSplat());
			dd.setDenik(new TableData());
			dd.getDenik().addTableRow(radek);
			// Example: a grant with one new row and one saved row sends one 900 and one 901, and
			// direct-entry listeners get codes 1 and 2.
			if (radek.isNovy()) {
				posliUpdateDokladDenik(900, dd);
			} else {
				posliUpdateDokladDenik(901, dd);
			}
		}
	}

	/**
	 * Opens the opening-balance form. With two or more periods, the balance journal is loaded, row
	 * 0 of the period list becomes obdobiPO and row 1 obdobiNO, and the mode is 2, or 3 when
	 * obdobiPO has stav Z. With fewer periods it opens in mode 1 with two empty periods. An open
	 * form is only activated, and the frame built here is dropped.
	 */
	final void zobrazPS() {
		// overim jestli neni zamceno prvni, nebo pomocne obdobi
		Object
			seznamObdobi = server.getObdobiSeznam();
		if (seznamObdobi instanceof TableData) {
			TableRowObdobi
				obdobiPO, obdobiNO;
			OKInternalFrameDFrm
				frame;

			if (((TableData)seznamObdobi).getRowCount() >= 2) {
				// je dostatek obdob
				// ze serveru nactu data denniku pro pomocne obdobi
				Object
					data = server.getPS();
				if (data instanceof TableData) {
					// ok
					obdobiPO = (TableRowObdobi)((TableData)seznamObdobi).getTableRow(0);
					obdobiNO = (TableRowObdobi)((TableData)seznamObdobi).getTableRow(1);

					frame = new OKInternalFrameDFrm(
						2,
						"Počáteční stavy účtů", Ikony.I_PS);
					// The frame is replaced rather than edited, because the mode is fixed when the
					// frame is constructed.
					if ("Z".equals(obdobiPO.getStav())) {
						frame = new OKInternalFrameDFrm(
							3,
							"Počáteční stavy účtů", Ikony.I_PS);
					}
					PSPanel
						panel = new PSPanel(
							frame, (TableData)data, obdobiNO, obdobiPO);

					frame.setPanel(panel);
				} else {
					chyba(data);
					return;
				}
			} else {
				// novy uzivatel, zatim neni zadne obdobi
				frame = new OKInternalFrameDFrm(
					1, "Počáteční stavy účtů", Ikony.I_PS);

				// obdobi bez jmena
				obdobiPO = new TableRowObdobi();
				obdobiNO = new TableRowObdobi();

				// nove obdobi dostane stav "O" a poznamku
				obdobiNO.setStav("O");
				obdobiNO.setPozn("Najetí systému. První účetní období.");

				PSPanel
					panel = new PSPanel(
						frame, new TableData(),	obdobiNO, obdobiPO);

				frame.setPanel(panel);
			}

			OKInternalFrameOKbaseOne
				existujici = hlavniOkno.getIFrameDleObsahu(PSPanel.class);

			// The single-instance check comes after the server load, so an open form still costs
			// one load.
			if (existujici == null) {
				showIFrame(frame);
			} else {
				hlavniOkno.setAktivniOkno(existujici);
			}
		} else {
			// chyba
			chyba(seznamObdobi);
		}
	}

	/**
	 * Saves edited opening balances. The result lists removed, edited and new items: removed ones
	 * are sent as 902 on a header holding only the id, while edited and new ones are each reloaded
	 * from the server and sent as 901 or 900. A reload that fails is skipped without a message.
	 */
	final void pSOpravaUloz(PocatecniStavy data) {
		Object
			vysledek = server.setPSOprava(data);

		if (vysledek instanceof PocatecniStavy) {
			// je ok

			// detaily k akcim
			Iterator
				iter = ((PocatecniStavy)vysledek).getZrusenePolozky().getIterator();
			while (iter.hasNext()) {
				TableRowDenik
					radek = (TableRowDenik)iter.next();
				DokladDenik
					jedenPS = new DokladDenik();
				jedenPS.getDoklad().setDokladId(radek.getDokladId());
				if (jedenPS instanceof DokladDenik) {
					posliUpdateDokladDenik(902, jedenPS);
				}
			}

			Iterator
				iter1 = ((PocatecniStavy)vysledek).getOpravenePolozky().getIterator();
			while (iter1.hasNext()) {
				TableRowDenik
					radek = (TableRowDenik)iter1.next();
				// One server call per item, so large balances mean many round trips before
				// listeners are up to date.
				Object
					jedenPS = server.getDokladDenik(radek.getDokladId());
				if (jedenPS instanceof DokladDenik) {
					posliUpdateDokladDenik(901, (DokladDenik)jedenPS);
				}
			}

			Iterator
				iter2 = ((PocatecniStavy)vysledek).getNovePolozky().getIterator();
			while (iter2.hasNext()) {
				TableRowDenik
					radek = (TableRowDenik)iter2.next();
				Object
					jedenPS = server.getDokladDenik(radek.getDokladId());
				if (jedenPS instanceof DokladDenik) {
					posliUpdateDokladDenik(900, (DokladDenik)jedenPS);
				}
			}
		} else {
			chyba(vysledek);
		}
	}

	/**
	 * Saves the first opening balances: each new item is reloaded and sent as 900, then the
	 * auxiliary period and the first period are both broadcast with code 1, in that order.
	 */
	final void pSNovyUloz(PocatecniStavy data) {
		Object
			vysledek = server.setPSNovy(data);

		if (vysledek instanceof PocatecniStavy) {
			// je ok

			// detaily k akcim
			Iterator
				iter = ((PocatecniStavy)vysledek).getNovePolozky().getIterator();
			while (iter.hasNext()) {
				TableRowDenik
					radek = (TableRowDenik)iter.next();
				Object
					jedenPS = server.getDokladDenik(radek.getDokladId());
				if (jedenPS instanceof DokladDenik) {
					posliUpdateDokladDenik(900, (DokladDenik)jedenPS);
				}
			}

			// update seznamu obdobi
			posliUpdateObdobi(1, ((PocatecniStavy)vysledek).getPomocneObdobi());
			posliUpdateObdobi(1, ((PocatecniStavy)vysledek).getPrvniObdobi());
		} else {
			chyba(vysledek);
		}
	}

	/**
	 * Splits a journal row: the new row is inserted first, and only when that succeeds is the old
	 * row updated. If the update fails, chyba reports it and neither change is broadcast, although
	 * the insert has already been saved. On success the old row goes out as code 2 before the new
	 * one as code 1.
	 */
	final void primyVstupRozdelitDenikUloz(RozdelitDenik ob) {
		Object
			novaP = server.setDenikNovy(ob.getNovaPolozka());
		if (novaP instanceof TableRowPrimyVstup) {
			// zapis ok, pokracuj

			Object
				staraP = server.setDenikOprav(ob.getStaraPolozka());
			if (staraP instanceof Boolean && ((Boolean)staraP).booleanValue()) {
				// vse proslo podle planu
				// posilam klientum hlaseni o zavedeni nove polozky a zmene puvodni
				posliUpdatePrimyVstup(2, ob.getStaraPolozka());
				posliUpdatePrimyVstup(1, ob.getNovaPolozka());
			} else {
				chyba(staraP);
			}
		} else {
			chyba(novaP);
		}
	}

	private TableRowPrimyVstup najdiPVDleId(TableData data, Long id) {
		// prehleda TableData a hleda radek se zadanym id dokladu
		Iterator iter = data.getIterator();
		while (iter.hasNext()) {
			TableRowPrimyVstup
				radek = (TableRowPrimyVstup)iter.next();
			if (id.longValue() == radek.getDokladId().longValue()) {
				return radek;
			}
		}
		return null;
	}

	final void nastaveniUloz(NastaveniData data) {
		// Updates the two static settings flags and applies the multi-window choice to the main
		// window at once; no server call is made.
		Nastaveni.isUkladat = data.isUkladat();
		Nastaveni.isViceOken = data.isViceOken();
		hlavniOkno.povolitViceOken(data.isViceOken());
	}

	final void zobrazDokladDenikQBE(int transakce) {
		// Opens an empty document search form in mode 4; transakce is handed to the panel to tell
		// it which list the search serves.
		OKInternalFrameDFrm
			frame = new OKInternalFrameDFrm(
				4, "Doklad - Hledání", Ikony.I_DOKLADY);
		DokladDenik
			data = new DokladDenik();
		DDQBEPanel
			panel = new DDQBEPanel(frame, data, transakce);

		frame.setPanel(panel);
		showIFrame(frame);
	}

	final void zobrazFakturaSeznamQBE(DokladDenik params) {
		// Filtered invoice list through the same panel as the full one.
		Object
			data = server.getDokladSeznamQBE(TypDokladu.getFaktura(), params);

		if (data instanceof TableData) {
			// je ok
			OKInternalFrameLFrm
				frame = new OKInternalFrameLFrm(
					"Faktura - Seznam (filtr)", Ikony.I_FAKTURA);
			FakturaPanelSeznamHlavni
				panel = new FakturaPanelSeznamHlavni(frame, (TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		} else {
			chyba(data);
		}
	}

	/**
	 * Creates a zero invoice without opening a form: defaults, any missing issue, transaction or
	 * due date set to today, the next number in the row's series and period, then an immediate
	 * save through dokladDenikNovyUloz.
	 */
	final void fakturaNovyNulovy(TableRowDoklad row) {
		Faktura faktura = new Faktura();
		faktura.setDoklad(row);
		faktura.setDefaults();
		// One Date object serves all three fields, so they hold the same instant.
		Date dnes = new Date();
		if (faktura.getDoklad().getDVystav() == null) {
			faktura.getDoklad().setDVystav(dnes);
		}
		if (faktura.getDoklad().getDUskut() == null) {
			faktura.getDoklad().setDUskut(dnes);
		}
		if (faktura.getDoklad().getDSplat() == null) {
			faktura.getDoklad().setDSplat(dnes);
		}

		Object
			cislo = server.getMaxCisloDokladu(
				row.getRada(), row.getObdobi());
		if (cislo instanceof Integer) {
			// je ok
			Integer
				noveCislo =
					new Integer(
						((Integer)cislo).intValue() + 1);
			faktura.getDoklad().setCislo(noveCislo);

			dokladDenikNovyUloz(faktura);
		} else {
			chyba(cislo);
		}
	}

	/**
	 * Zero cash document: same steps as the zero invoice, with series and period taken from the
	 * defaults.
	 */
	final void pokladniDokladNovyNulovy(PokladniDoklad pd){
		pd.setDefaults();
		Date dnes = new Date();
		if(pd.getDoklad().getDVystav()==null) pd.getDoklad().setDVystav(dnes);
		if(pd.getDoklad().getDUskut()==null) pd.getDoklad().setDUskut(dnes);
		if(pd.getDoklad().getDSplat()==null) pd.getDoklad().setDSplat(dnes);
		Object cislo = server.getMaxCisloDokladu(pd.getDoklad().getRada(),pd.getDoklad().getObdobi());
		if(cislo instanceof Integer){
			Integer noveCislo = new Integer(((Integer)cislo).intValue() + 1);
			pd.getDoklad().setCislo(noveCislo);
			dokladDenikNovyUloz(pd);
		}else chyba(cislo);
	}

	/**
	 * Zero bank statement: same steps again, saved through the common new-document path.
	 */
	final void bankovniVypisNovyNulovy(BankovniVypis bv){
		bv.setDefaults();
		Date dnes = new Date();
		if(bv.getDoklad().getDVystav()==null) bv.getDoklad().setDVystav(dnes);
		if(bv.getDoklad().getDUskut()==null) bv.getDoklad().setDUskut(dnes);
		if(bv.getDoklad().getDSplat()==null) bv.getDoklad().setDSplat(dnes);
		Object cislo = server.getMaxCisloDokladu(bv.getDoklad().getRada(),bv.getDoklad().getObdobi());
		if(cislo instanceof Integer){
			Integer noveCislo = new Integer(((Integer)cislo).intValue() + 1);
			bv.getDoklad().setCislo(noveCislo);
			dokladDenikNovyUloz(bv);
		}else chyba(cislo);
	}

	/**
	 * Zeroes a document instead of deleting it. After confirmation, locked documents and closed
	 * periods are refused. Unpaired documents need no further question; paired ones need a second
	 * confirmation and then count as case 2 when PCVazba is not "--" and case 1 when it is. The
	 * loaded document gets zero amounts, case 2 also zeroes its paid amounts, and every journal
	 * row is zeroed and marked edited before the save.
	 */
	final void dokladDenikZrusVynulovanim(TableRowDoklad d){
		int pripad = 0;
		if(OKFceOKbaseOne.isDotazANO_NE(hlavniOkno,"Opravdu vybraný záznam vynulovat?","Doklad - Zrušení")){
			if("A".equals(d.getUzamceno())){
				OKFceOKbaseOne.getChyboveOkno(hlavniOkno,"Doklad nelze vynulovat protože je uzamčen","Zrušení");
				return;
			}
			if(GlobalniData.isUzamceneObdobi(d.getDUskut())){
				OKFceOKbaseOne.getChyboveOkno(hlavniOkno,"Doklad nelze vynulovat protože je v uzavřeném období","Zrušení");
				return;
			}

			// Example: a document paired through PCMD with PCVazba "--" fails the first test and
			// lands in the else branch, case 1; an unpaired document stays case 0.
			if(d.getPCDAL()==null && d.getPCMD()==null || !"--".equals(d.getPCVazba())){
				if((d.getPCDAL()!=null || d.getPCMD()!=null) && !"--".equals(d.getPCVazba())){
					if(!OKFceOKbaseOne.isDotazANO_NE(hlavniOkno,"Doklad je párován s jinými doklady. Zrušení tohoto dokladu vynulováním párování nezmění,\nmožná však bude nutné ručně prověřit zejména částky párovaných dokladů a provést změny.\nPřejete si pokračovat?","Zrušení")) return;
					pripad = 2;
				}
			}else{
				if(!OKFceOKbaseOne.isDotazANO_NE(hlavniOkno,"Doklad je párován s jinými doklady. Zrušení tohoto dokladu vynulováním párování nezmění,\nmožná však bude nutné ručně prověřit zejména částky párovaných dokladů a provést změny.\nPřejete si pokračovat?","Zrušení")) return;
				pripad = 1;
			}

			Object ob = server.getDokladDenik(d.getDokladId());
			if(ob instanceof DokladDenik){
				DokladDenik dd = (DokladDenik)ob;

				dd.getDoklad().setCastka(new Double(0));
				dd.getDoklad().setCastkaCM(new Double(0));
				if(pripad==2){
					dd.getDoklad().setZapl(new Double(0));
					dd.getDoklad().setZaplCM(new Double(0));
				}
				Iterator iter = dd.getDenik().getIterator();
				while(iter.hasNext()){
					TableRowDenik radek = (TableRowDenik)iter.next();
					radek.setCastka(new Double(0));
					radek.setCastkaCM(new Double(0));
					// Marking each row edited makes the save update these rows instead of skipping
					// them.
					radek.setOpraveno();
				}
				// The header is reduced to a plain TableRowDoklad before saving; the save then
				// broadcasts code 901.
				dd.setDoklad(dd.getDoklad().toTableRowDoklad());
				dokladDenikOpravaUloz(dd);
			}else chyba(ob);
		}
	}

	// ID - Interní doklady
	final void zobrazIDSeznam(){
		// Lists internal documents; the frame is dropped on error.
		OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Interní doklad - Seznam", Ikony.I_INTERNI_DOKLAD);
		Object data = server.getDokladSeznam(TypDokladu.getInterniDoklad());
		if(data instanceof TableData){
			IDPanelSeznam panel = new IDPanelSeznam(frame,(TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		}else chyba(data);
	}

	final void zobrazIDNovyDialog(boolean nulovy){
		// Opens the new internal-document dialog modally in mode 8.
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,"Interní doklad - Nový", Ikony.I_INTERNI_DOKLAD);
		frame.setPanel(new IDDialogPanel(frame,nulovy));
		showIFrameModalne(frame);
	}

	/**
	 * Outside mode 1 the document is loaded by series, number and period. Mode 1 numbers the given
	 * row as maximum plus one and makes it the master. Mode 6 numbers a clone of the given row, so
	 * the caller's row keeps its number, and starts an empty document around it.
	 */
	final void zobrazID(int stav, TableRowDoklad radek){
		InterniDoklad iD = new InterniDoklad();
		if(stav != 1){
			Object ob = server.getInterniDokladData(radek.getRada(),radek.getCislo(),radek.getObdobi());
			if(ob instanceof InterniDoklad) iD = (InterniDoklad)ob;
			else{chyba(ob); return;}
		}
		if(stav == 1){
			Object ob = server.getMaxCisloDokladu(radek.getRada(),radek.getObdobi());
			if(ob instanceof Integer){
				Integer noveCislo = new Integer(((Integer)ob).intValue() + 1);
				radek.setCislo(noveCislo);
				iD.setMaster(radek);
			}else{chyba(ob); return;}
		}else if(stav == 6){
			Object ob = server.getMaxCisloDokladu(radek.getRada(),radek.getObdobi());
			TableRowDoklad novyMaster = (TableRowDoklad) radek.clone();
			if(ob instanceof Integer){
				iD = new InterniDoklad();
				Integer noveCislo = new Integer(((Integer)ob).intValue() + 1);
				novyMaster.setCislo(noveCislo);
				iD.setMaster(novyMaster);
				stav = 1;
			}else{chyba(ob); return;}
		}
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav,"Interní doklad", Ikony.I_INTERNI_DOKLAD);
		IDPanel panel = new IDPanel(frame,iD);
		frame.setPanel(panel);
		showIFrame(frame);
	}

	final void iDOpravaUloz(InterniDoklad iD){
		// The returned document is broadcast with code 901 for every detail row.
		Object opraveny = server.setInterniDokladOprav(iD);
		if(opraveny instanceof InterniDoklad) posliUpdateID(901,(InterniDoklad)opraveny);
		else chyba(opraveny);
	}

	final void iDNovyUloz(InterniDoklad iD){
		// A returned new document is broadcast with code 900 for its rows.
		Object novyID = server.setInterniDokladNovy(iD);
		if(novyID instanceof InterniDoklad) posliUpdateID(900,(InterniDoklad)novyID);
		else chyba(novyID);
	}

	/**
	 * Each detail row carries its own header and journal row, and each gets a fresh DokladDenik.
	 * Removed rows are sent as 902; remaining rows as 900 when their journal row is new and 901
	 * otherwise.
	 */
	private void posliUpdateID(int stav, InterniDoklad iD){
		Iterator iter = iD.getZruseneDetaily().getIterator();
		while(iter.hasNext()){
			DokladDenik dd = new DokladDenik();
			TableRowID radek = (TableRowID)iter.next();
			dd.setDoklad(radek.getDoklad());
			dd.setDenik(new TableData());
			dd.getDenik().addTableRow(radek.getDenik());
			posliUpdateDokladDenik(902,dd);
		}
		Iterator iter1 = iD.getDetail().getIterator();
		while(iter1.hasNext()){
			DokladDenik dd = new DokladDenik();
			TableRowID radek = (TableRowID)iter1.next();
			dd.setDoklad(radek.getDoklad());
			dd.setDenik(new TableData());
			dd.getDenik().addTableRow(radek.getDenik());
			if(radek.getDenik().isNovy()) posliUpdateDokladDenik(900,dd);
			else posliUpdateDokladDenik(901,dd);
		}
	}

	final void iDNovyNulovy(TableRowDoklad row){
	}

	final void zobrazIDSeznamQBE(DokladDenik params){
		// Filtered internal-document list through the same panel.
		Object data = server.getDokladSeznamQBE(TypDokladu.getInterniDoklad(),params);
		if(data instanceof TableData){
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Interní doklad - Seznam (filtr)",Ikony.I_INTERNI_DOKLAD);
			IDPanelSeznam panel = new IDPanelSeznam(frame,(TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		}else chyba(data);
	}

	////////////////// Platební příkaz
	final void zobrazPPSeznam(){
		// The payment-order list is single-instance. Each document row is wrapped as a
		// payment-order row whose amount to pay is its amount minus what earlier orders already
		// cover, in both currencies; 5000 with 2000 covered gives 3000. The help topic is set
		// whether the frame is new or reused.
		OKInternalFrameOKbaseOne exFrame = hlavniOkno.getIFrameDleObsahu(PPPanelSeznam.class);
		if(exFrame==null){
			OKInternalFrameDFrm frame = new OKInternalFrameDFrm(2, "Platební příkaz - Seznam", Ikony.I_PLATEBNI_PRIKAZ);
			Object data = server.getDokladSeznam(TypDokladu.getPlatebniPrikaz());
			if(data instanceof TableData){
				TableData preTyp = new TableData();
				Iterator iter = ((TableData)data).getIterator();
				while(iter.hasNext()){
					TableRowPlatebniPrikaz radek = new TableRowPlatebniPrikaz((TableRowDokladView)iter.next());
					radek.setUhradit(new Double(radek.getCastka().doubleValue() - radek.getPredPP().doubleValue()));
					radek.setUhraditCM(new Double(radek.getCastkaCM().doubleValue() - radek.getPredPPCM().doubleValue()));
					preTyp.addTableRow(radek);
				}
				PPPanelSeznam panel = new PPPanelSeznam(frame,preTyp);
				frame.setPanel(panel);
				showIFrame(frame);
				hlavniOkno.setNapoveda(H_PLATEBNI_PRIKAZ);
			}else chyba(data);
		}else{
			hlavniOkno.setAktivniOkno(exFrame);
			hlavniOkno.setNapoveda(H_PLATEBNI_PRIKAZ);
		}
	}

	final void zobrazPPSeznamQBE(DokladDenik params){
		// The filtered list replaces the open one: the old frame is found first, the new one is
		// shown, and only then is the old one closed, which also unregisters its panel.
		OKInternalFrameOKbaseOne exFrame = hlavniOkno.getIFrameDleObsahu(PPPanelSeznam.class);
		Object data = server.getDokladSeznamQBE(TypDokladu.getPlatebniPrikaz(),params);
			if(data instanceof TableData){
				TableData preTyp = new TableData();
				Iterator iter = ((TableData)data).getIterator();
				while(iter.hasNext()){
					TableRowPlatebniPrikaz radek = new TableRowPlatebniPrikaz((TableRowDokladView)iter.next());
					radek.setUhradit(new Double(radek.getCastka().doubleValue() - radek.getPredPP().doubleValue()));
					radek.setUhraditCM(new Double(radek.getCastkaCM().doubleValue() - radek.getPredPPCM().doubleValue()));
					preTyp.addTableRow(radek);
				}
				OKInternalFrameDFrm frame = new OKInternalFrameDFrm(2,"Platební příkaz - Seznam (filtr)", Ikony.I_PLATEBNI_PRIKAZ);
				PPPanelSeznam panel = new PPPanelSeznam(frame,preTyp);
				frame.setPanel(panel);
				showIFrame(frame);
				if(exFrame!=null) zrusIFrame(exFrame);
				hlavniOkno.setNapoveda(H_PLATEBNI_PRIKAZ);
			}else chyba(data);
	}

	// ostatni tisk
	final void tiskAkce(){
		// Prints the items of the codebook with id 1; a load failure goes to chyba and nothing is
		// printed.
		Object ob = server.getCiselnikData(new Integer(1));
		if(ob instanceof CiselnikOKbaseOne){
			CiselnikOKbaseOne ciselnik = (CiselnikOKbaseOne)ob;
			ObjektTisk ot = new ObjektTisk(ObjektTisk.AKCE,ObjektTisk.SESTAVA);
			ot.addData("SeznamAkci",ciselnik.getPolozky());
			tiskni(ot);
		}else chyba(ob);
	}

	final void tiskPredkontace(){
		// Prints presets fetched fresh from the server.
		Object ob = server.getCPredkontaceSeznam();
		if(ob instanceof TableData){
			ObjektTisk ot = new ObjektTisk(ObjektTisk.PREDKONTACE,ObjektTisk.SESTAVA);
			ot.addData("SeznamPredkontaci",ob);
			tiskni(ot);
		}else chyba(ob);
	}

	final void tiskUcetniRozvrh(){
		// Prints the chart of accounts fetched fresh from the server.
		Object ob = server.getCRozvrhSeznam();
		if(ob instanceof TableData){
			ObjektTisk ot = new ObjektTisk(ObjektTisk.UCETNI_ROZVRH,ObjektTisk.SESTAVA);
			ot.addData("SeznamUcetniRozvrh",ob);
			tiskni(ot);
		}else chyba(ob);
	}

	final void platebniPrikazTisk(TableData data){
		// Prepares payment orders for printing. For each row that has both a partner id and a
		// bank-account id, the partner is loaded and the prefix, number and bank code of that
		// account are written into the row; other rows stay as they are. The first failed load
		// stops everything. The rows are changed in place before the modal print dialog opens.
		OKInternalFrameOKbaseOne exis = hlavniOkno.getIFrameDleObsahu(PPTiskDialogPanel.class);
		if(exis==null){
			Iterator iter = data.getIterator();
			while(iter.hasNext()){
				TableRowPlatebniPrikaz radek = (TableRowPlatebniPrikaz)iter.next();
				if(radek.getPartnerId()!=null && radek.getBUcetId()!=null){
					Object ob = getServer().getPartnerData(radek.getPartnerId());
					if(ob instanceof Partner){
						TableRowBUcet bUcet = ((Partner)ob).getBUcetDleBUcetId(radek.getBUcetId());
						radek.setPredcisli(bUcet.getPredcisli());
						radek.setCisloBU(bUcet.getCislo());
						radek.setKodBan(bUcet.getKodBan());
					}else{chyba(ob); return;}
				}
			}
			OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8,"Platební příkaz - Tisk", Ikony.I_PLATEBNI_PRIKAZ);
			frame.setPanel(new PPTiskDialogPanel(frame,data));
			showIFrameModalne(frame);
		}else hlavniOkno.setAktivniOkno(exis);
	}

	// Faktura
	final void tiskFakturaDoklad(Long dokladId){
		// Prints one invoice: the full document is loaded by id and its header, journal and
		// partner go to the report.
		Object ob = server.getDokladDenik(dokladId);
		if(ob instanceof DokladDenik){
			DokladDenik dd = (DokladDenik)ob;
			ObjektTisk ot = new ObjektTisk(ObjektTisk.FAKTURA,ObjektTisk.DOKLAD);
			ot.addData("doklad",dd.getDoklad());
			ot.addData("denik",dd.getDenik());
			ot.addData("partner",dd.getPartner());
			tiskni(ot);
		}else chyba(ob);
	}

	final void zobrazFakturaSeznamTiskDoklad(){
		// Invoice list meant for choosing a document to print.
		Object data = server.getDokladSeznam(TypDokladu.getFaktura());
		if(data instanceof TableData){
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Faktura - Seznam pro tisk dokladu",Ikony.I_TISK);
			FakturaPanelSeznamTiskDoklad panel = new FakturaPanelSeznamTiskDoklad(frame,(TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		}else chyba(data);
	}

	final void zobrazFakturaSeznamTiskDokladQBE(DokladDenik params){
		// Filtered variant of the invoice print list.
		Object data = server.getDokladSeznamQBE(TypDokladu.getFaktura(),params);
		if(data instanceof TableData){
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Faktura - Seznam pro tisk dokladu (filtr)",Ikony.I_TISK);
			FakturaPanelSeznamTiskDoklad panel = new FakturaPanelSeznamTiskDoklad(frame,(TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		}else chyba(data);
	}

	// Pokladní doklad
	final void tiskPDDoklad(Long dokladId){
		// Prints one cash document the same way as an invoice, under the cash-document report
		// kind.
		Object ob = server.getDokladDenik(dokladId);
		if(ob instanceof DokladDenik){
			DokladDenik dd = (DokladDenik)ob;
			ObjektTisk ot = new ObjektTisk(ObjektTisk.POKLADNI_DOKLAD,ObjektTisk.DOKLAD);
			ot.addData("doklad",dd.getDoklad());
			ot.addData("denik",dd.getDenik());
			ot.addData("partner",dd.getPartner());
			tiskni(ot);
		}else chyba(ob);
	}

	final void zobrazPDSeznamTiskDoklad(){
		// Cash-document list meant for choosing a document to print.
		Object data = server.getDokladSeznam(TypDokladu.getPokladniDoklad());
		if(data instanceof TableData){
			OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Pokladní doklad - Seznam pro tisk dokladu",Ikony.I_TISK);
			PDPanelSeznamTiskDoklad panel = new PDPanelSeznamTiskDoklad(frame,(TableData)data);
			frame.setPanel(panel);
			showIFrame(frame);
		}else chyba(data);
	}

  final void zobrazPDSeznamTiskDokladQBE(DokladDenik params) {
    // Filtered variant of the cash-document print list.
    Object data = server.getDokladSeznamQBE(TypDokladu.getPokladniDoklad(), params);
    if (data instanceof TableData) {
      OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Pokladn\u00ed doklad - Seznam pro tisk dokladu (filtr)", I_TISK);
      PDPanelSeznamTiskDoklad panel = new PDPanelSeznamTiskDoklad(frame, (TableData)data);
      frame.setPanel(panel);
      showIFrame(frame);
    } else {
      chyba(data);
    }
  }

  final void tiskPokladniDenik() {
    // Single-instance setup frame for the cash journal.
    OKInternalFrameOKbaseOne exis = hlavniOkno.getIFrameDleObsahu(PokladniDenikTiskPanel.class);
    if (exis == null) {
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "Tisk - Pokladn\u00ed den\u00edk", I_TISK);
      frame.setPanel(new PokladniDenikTiskPanel(frame));
      showIFrameModalne(frame);
    } else {
      hlavniOkno.setAktivniOkno(exis);
    }
  }

  final void tiskPokladniDenikNacti(TableRowObdobi obdobi) {
    // Unlike most reports, the whole period object is passed to the server and stored for the
    // report.
    Object data = getServer().getPokladniDenik(obdobi);
    if (data instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.POKLADNI_DENIK, ObjektTisk.SESTAVA);
      ot.addData("data", data);
      ot.addData("obdobi", obdobi);
      ot.addData("ParamUJ", GlobalniData.getParamUJ());
      tiskni(ot);
    } else {
      chyba(data);
    }
  }

  final void zobrazFakturaSeznamTiskSestava() {
    // Invoice list meant for printing a summary report.
    Object data = server.getDokladSeznam(TypDokladu.getFaktura());
    if (data instanceof TableData) {
      OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Faktura - Seznam pro tisk sestavy", I_TISK);
      FakturaPanelSeznamTiskSestava panel = new FakturaPanelSeznamTiskSestava(frame, (TableData)data);
      frame.setPanel(panel);
      showIFrame(frame);
    } else {
      chyba(data);
    }
  }

  final void zobrazFakturaSeznamTiskSestavaQBE(DokladDenik params) {
    // Filtered variant of the summary-report invoice list.
    Object data = server.getDokladSeznamQBE(TypDokladu.getFaktura(), params);
    if (data instanceof TableData) {
      OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Faktura - Seznam pro tisk sestavy (filtr)", I_TISK);
      FakturaPanelSeznamTiskSestava panel = new FakturaPanelSeznamTiskSestava(frame, (TableData)data);
      frame.setPanel(panel);
      showIFrame(frame);
    } else {
      chyba(data);
    }
  }

  final void tiskAmerickyDenik() {
    // Single-instance setup frame for the columnar journal.
    OKInternalFrameOKbaseOne exis = hlavniOkno.getIFrameDleObsahu(AmerickyDenikTiskPanel.class);
    if (exis == null) {
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "Tisk - Americk\u00fd den\u00edk", I_TISK);
      frame.setPanel(new AmerickyDenikTiskPanel(frame));
      showIFrameModalne(frame);
    } else {
      hlavniOkno.setAktivniOkno(exis);
    }
  }

  final void tiskAmerickyDenikNacti(String obdobi) {
    // The period arrives as a string and goes to the report unchanged, next to the server data and
    // the parameters.
    Object data = getServer().getAmerickyDenikSeznam(obdobi);
    if (data instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.AMERICKY_DENIK, ObjektTisk.SESTAVA);
      ot.addData("AmerickyDenik", data);
      ot.addData("obdobi", obdobi);
      ot.addData("ParamUJ", GlobalniData.getParamUJ());
      tiskni(ot);
    } else {
      chyba(data);
    }
  }

  final void tiskHlavniKniha() {
    // Single-instance setup frame for the general ledger.
    OKInternalFrameOKbaseOne exis = hlavniOkno.getIFrameDleObsahu(HlavniKnihaTiskPanel.class);
    if (exis == null) {
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "Tisk - Hlavn\u00ed kniha", I_TISK);
      frame.setPanel(new HlavniKnihaTiskPanel(frame));
      showIFrameModalne(frame);
    } else {
      hlavniOkno.setAktivniOkno(exis);
    }
  }

  final void tiskHlavniKnihaNacti(TableRowObdobi obdobi) {
    // Only a TableData result is printed; anything else goes to chyba.
    Object ob = getServer().getHlavniKniha(obdobi);
    if (ob instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.HLAVNI_KNIHA, ObjektTisk.SESTAVA);
      ot.addData("data", ob);
      ot.addData("obdobi", obdobi);
      ot.addData("ParamUJ", GlobalniData.getParamUJ());
      tiskni(ot);
    } else {
      chyba(ob);
    }
  }

  final void tiskVyhodnoceniAkci() {
    // Single-instance setup frame for the action evaluation.
    OKInternalFrameOKbaseOne exis = hlavniOkno.getIFrameDleObsahu(VyhodnoceniAkciTiskPanel.class);
    if (exis == null) {
      OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "Tisk - Vyhodnocen\u00ed akc\u00ed", I_TISK);
      frame.setPanel(new VyhodnoceniAkciTiskPanel(frame));
      showIFrameModalne(frame);
    } else {
      hlavniOkno.setAktivniOkno(exis);
    }
  }

  final void tiskVyhodnoceniAkciNacti(VyhodnoceniAkci vyhod) {
    // The evaluation object supplies the server query and the start, end and currency values
    // stored for the report.
    Object ob = getServer().getVyhodnoceniAkci(vyhod);
    if (ob instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.VYHODNOCENI_AKCI, ObjektTisk.SESTAVA);
      ot.addData("data", ob);
      ot.addData("pocatek", vyhod.getPocatek());
      ot.addData("konec", vyhod.getKonec());
      ot.addData("mena", vyhod.getKodCM());
      tiskni(ot);
    } else {
      chyba(ob);
    }
  }

  final void tiskVyhodnoceniAkciNahradniNacti(VyhodnoceniAkci vyhod) {
    // Same data as the regular evaluation, printed under the alternative report kind.
    Object ob = getServer().getVyhodnoceniAkci(vyhod);
    if (ob instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.VYHODNOCENI_AKCI_NAHRADNI, ObjektTisk.SESTAVA);
      ot.addData("data", ob);
      ot.addData("pocatek", vyhod.getPocatek());
      ot.addData("konec", vyhod.getKonec());
      ot.addData("mena", vyhod.getKodCM());
      tiskni(ot);
    } else {
      chyba(ob);
    }
  }

  final void tiskPohledavky() {
    // Receivables are the documents of the types from TypDokladu.getFakturaV, fetched with the
    // array overload.
    String[] typy = TypDokladu.getFakturaV();
    Object ob = getServer().getDokladSeznam(typy);
    if (ob instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.POHLEDAVKY, ObjektTisk.SESTAVA);
      ot.addData("data", ob);
      tiskni(ot);
    } else {
      chyba(ob);
    }
  }

  final void tiskZavazky() {
    // Payables use the types from TypDokladu.getFakturaP.
    String[] typy = TypDokladu.getFakturaP();
    Object ob = getServer().getDokladSeznam(typy);
    if (ob instanceof TableData) {
      ObjektTisk ot = new ObjektTisk(ObjektTisk.ZAVAZKY, ObjektTisk.SESTAVA);
      ot.addData("data", ob);
      tiskni(ot);
    } else {
      chyba(ob);
    }
  }

  final void zobrazSablonySeznam() {
    // Templates come from XMLReader rather than the server, but errors still go through chyba.
    Object data = XMLReader.getSablonySeznam();
    if (data instanceof TableData) {
      OKInternalFrameLFrm frame = new OKInternalFrameLFrm("\u010c\u00edseln\u00edk tiskov\u00fdch \u0161ablon - Seznam", I_TISK);
      SablonyPanelSeznam panel = new SablonyPanelSeznam(frame, (TableData)data);
      frame.setPanel(panel);
      showIFrame(frame);
    } else {
      chyba(data);
    }
  }

  final void zobrazSablony(int stav, ReportTableRow data) {
    // Mode 1 creates an empty template row; mode 6 clones the given one and continues as new.
    if (stav == 1) {
      data = new ReportTableRow();
    } else if (stav == 6) {
      data = (ReportTableRow)data.clone();
      stav = 1;
    }
    OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "\u010c\u00edseln\u00edk tiskov\u00fdch \u0161ablon - Detail", I_TISK);
    SablonyPanel panel = new SablonyPanel(frame, data);
    frame.setPanel(panel);
    switch (stav) {
      case 1:
        frame.setTitle("\u010c\u00edseln\u00edk tiskov\u00fdch \u0161ablon - Nov\u00fd");
        break;
      case 2:
        frame.setTitle("\u010c\u00edseln\u00edk tiskov\u00fdch \u0161ablon - Oprava");
        break;
    }
    showIFrame(frame);
  }

  final void sablonyNovyUloz(ReportTableRow data) {
    // The template is stored by XMLReader; a ReportTableRow result means success and code 502 is
    // broadcast.
    Object novaS = XMLReader.setSablonaNovy(data);
    if (novaS instanceof ReportTableRow) {
      posliUpdateSablony(502, data);
    }
    else { //Chyba
      chyba(novaS);
    }
  }

  final void sablonyOpravaUloz(ReportTableRow data) {
    // A Boolean result counts as success for code 505; anything else goes to chyba.
    Object ob = XMLReader.setSablonaOprav(data);
    if (ob instanceof Boolean) {
      posliUpdateSablony(505, data);
    } else { //Chyba
      chyba(ob);
    }
  }

  final void sablonyZrus(ReportTableRow data) {
    if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu vybran\u00fd z\u00e1znam vymazat z datab\u00e1ze?", "\u010c\u00edseln\u00edk tiskov\u00fdch \u0161ablon - Zru\u0161en\u00ed")) {
      // A template is identified by report id, order and type together; success broadcasts code
      // 506.
      Object ob = XMLReader.setSablonaZrus(data.getReportId(), data.getPoradi(), data.getTyp());
      if (ob instanceof Boolean) {
        posliUpdateSablony(506, data);
      } else { //Chyba
        chyba(ob);
      }
    }
  }

  final void zobrazZaverkaSeznam() {
    // The closing list shows all periods from the server.
    OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Z\u00e1v\u011brka - seznam obdob\u00ed", I_ZAVERKA);
    Object data = server.getObdobiSeznam();
    if (data instanceof TableData) {
      ZaverkaPanelSeznam panel = new ZaverkaPanelSeznam(frame, (TableData)data);
      frame.setPanel(panel);
      showIFrame(frame);
    } else {
      chyba(data);
    }
  }

  final void zobrazZaverka(int akce, TableRowObdobi vo) {
    // The mode depends on whether a next period exists: 1 when none does, 2 otherwise. Action 523
    // gets the final-closing title; every other action keeps the preliminary one.
    TableRowObdobi no = GlobalniData.getObdobiNasledujici(vo);
    int stav = no == null ? 1 : 2;
    OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "P\u0159edb\u011b\u017en\u00e1 z\u00e1v\u011brka", I_ZAVERKA);
    ZaverkaPanel panel = new ZaverkaPanel(frame, vo, no, akce);
    frame.setPanel(panel);
    if (akce == 523)
      frame.setTitle("Kone\u010dn\u00e1 z\u00e1v\u011brka");
    showIFrame(frame);
  }

  final void zobrazObdobi(TableRowObdobi vo) {
    // Opens the correction of one period's end in mode 2.
    OKInternalFrameDFrm frame = new OKInternalFrameDFrm(2, "Z\u00e1v\u011brka - Oprava konce obdob\u00ed", I_ZAVERKA);
    ObdobiPanel panel = new ObdobiPanel(frame, vo);
    frame.setPanel(panel);
    showIFrame(frame);
  }

  final void zaverkaPredbezna(Zaverka data) {
    // After a preliminary closing the chosen period is broadcast as changed, and the next period
    // as new (code 1) when the result marks it new, otherwise as changed (code 2).
    Object vysledek = server.setZaverkaPredbezna(data);
    if (vysledek instanceof Zaverka) {
      posliUpdateObdobi(2, ((Zaverka)vysledek).getVybraneObdobi());
      if (((Zaverka)vysledek).getNasledujiciObdobi().isNovy()) {
        posliUpdateObdobi(1, ((Zaverka)vysledek).getNasledujiciObdobi());
      } else {
        posliUpdateObdobi(2, ((Zaverka)vysledek).getNasledujiciObdobi());
      }
    }
    else { //Chyba
      chyba(vysledek);
    }
  }

  final void zaverkaKonecna(Zaverka data) {
    // The final closing notifies exactly as the preliminary one does.
    Object vysledek = server.setZaverkaKonecna(data);
    if (vysledek instanceof Zaverka) {
      posliUpdateObdobi(2, ((Zaverka)vysledek).getVybraneObdobi());
      if (((Zaverka)vysledek).getNasledujiciObdobi().isNovy()) {
        posliUpdateObdobi(1, ((Zaverka)vysledek).getNasledujiciObdobi());
      } else {
        posliUpdateObdobi(2, ((Zaverka)vysledek).getNasledujiciObdobi());
      }
    }
    else { //Chyba
      chyba(vysledek);
    }
  }

  final void obdobiOpravaKonceUloz(Zaverka data) {
    // The chosen period is always broadcast; the next one only when the request contained one,
    // although the broadcast value comes from the result.
    Object vysledek = server.setObdobiOpravKonec(data);
    if (vysledek instanceof Zaverka) {
      posliUpdateObdobi(2, ((Zaverka)vysledek).getVybraneObdobi());
      if (data.getNasledujiciObdobi() != null) {
        posliUpdateObdobi(2, ((Zaverka)vysledek).getNasledujiciObdobi());
      }
    }
    else { //Chyba
      chyba(vysledek);
    }
  }

  final void obdobiZrus(TableRowObdobi data) {
    // A foreign-key violation means documents were already posted into the period; it gets its own
    // message instead of chyba.
    if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Opravdu zru\u0161it \u00fa\u010detn\u00ed obdob\u00ed?", "Zru\u0161en\u00ed")) {
      Object vysledek = server.setObdobiZrus(data);
      if (vysledek instanceof TableRowObdobi) {
        posliUpdateObdobi(193, data);
      }else if ((vysledek instanceof ChybaDB) && ((ChybaDB)vysledek).getVyjimka() instanceof ExceptionTransakce && ((ExceptionTransakce)((ChybaDB)vysledek).getVyjimka()).getSqlException().getErrorCode() == ErrorCodes.FOREIGN_KEY_INTEGRITY_CONSTRAINT_VIOLATION) {
        OKFceOKbaseOne.getChyboveOkno(hlavniOkno, "Obdob\u00ed nelze zru\u0161it, proto\u017ee u\u017e do n\u011bj bylo \u00fa\u010dtov\u00e1no.", "\u0158adu nelze zru\u0161it");
      } else { //Chyba
        chyba(vysledek);
      }
    }
  }

  final void zaverkaOtevriObdobi(TableRowObdobi data) {
    // After a warning that reopening can affect documents already printed, the period is set to
    // stav P locally, then saved, and broadcast with code 2 when the server returns a period.
    if (OKFceOKbaseOne.isDotazANO_NE(hlavniOkno, "Otev\u0159en\u00ed obdob\u00ed a n\u00e1sledn\u00e9 \u00fa\u010dtov\u00e1n\u00ed do tohoto obdob\u00ed\n" +
                                                   "m\u016f\u017ee ovlivnit ji\u017e vyti\u0161t\u011bn\u00e9 doklady.\n" +
                                                   "Chcete to skute\u010dn\u011b prov\u00e9st?", "Potvrzen\u00ed")) {
      data.setStav("P");
      Object vysledek = server.setObdobiOprav(data);
      if (vysledek instanceof TableRowObdobi) {
        posliUpdateObdobi(2, data);
      } else { //Chyba
        chyba(vysledek);
      }
    }
  }

  /**
   * Sets the platform's system look and feel, logging and otherwise ignoring a failure, passes the
   * field colours to the shared GUI configuration, and writes panel-coloured backgrounds and
   * 11-point plain fonts into the UIManager defaults.
   */
  private static void instalujUI() {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception e) {
      logger.error("Chyba LookAndFeel", e);
    }
    konfiguraceGUI.initBarvy(BARVA_NEPRISTUPNY,
                             BARVA_PRISTUPNY,
                             BARVA_JEN_CTENI,
                             BARVA_POVINNY);

    UIManager.put("Viewport.background", BARVA_PANEL);
    UIManager.put("TableHeader.background", BARVA_PANEL);
    UIManager.put("CheckBox.background", BARVA_PANEL);
    UIManager.put("RadioButton.background", BARVA_PANEL);
    UIManager.put("Panel.background", BARVA_PANEL);
    UIManager.put("ScrollPane.background", BARVA_PANEL);
    UIManager.put("ToolBar.background", BARVA_PANEL);
    UIManager.put("MenuBar.background", BARVA_PANEL);
    UIManager.put("OptionPane.background", BARVA_PANEL);
    UIManager.put("MenuItem.background", BARVA_PANEL);
    UIManager.put("Menu.background", BARVA_PANEL);
    UIManager.put("CheckBoxMenuItem.background", BARVA_PANEL);

    // A null font family makes java.awt.Font fall back to its default logical font; only the style
    // and size are fixed here.
    UIManager.put("TextField.font", new Font(null, Font.PLAIN, 11));
    UIManager.put("ComboBox.font", new Font(null, Font.PLAIN, 11));
    UIManager.put("Table.font", new Font(null, Font.PLAIN, 11));
    UIManager.put("Label.font", new Font(null, Font.PLAIN, 11));
  }

}
