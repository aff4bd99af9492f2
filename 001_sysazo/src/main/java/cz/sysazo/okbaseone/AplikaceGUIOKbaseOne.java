package cz.sysazo.okbaseone;

import cz.sysazo.lib.db.dml.transakce.ExceptionTransakce;
import cz.sysazo.lib.gui.KonfiguraceGUI;
import cz.sysazo.lib.gui.aplikace.AplikaceGUI;
import cz.sysazo.lib.gui.window.OKFrame;
import cz.sysazo.lib.obecne.crypt.CryptJavaHeslo;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.ObjectAkcePopup;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowCKodPol;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldPopup;
import cz.sysazo.okbaseone.panely.CKodHlaPanel;
import cz.sysazo.okbaseone.panely.CKodHlaPanelSeznamHlavni;
import cz.sysazo.okbaseone.panely.CKodHlaPanelSeznamQBE;
import cz.sysazo.okbaseone.panely.PartnerPanel;
import cz.sysazo.okbaseone.panely.PartnerPanelSeznamHlavni;
import cz.sysazo.okbaseone.reporty.OKPanelTisk;
import cz.sysazo.okbaseone.reporty.ObjektTisk;
import cz.sysazo.okbaseone.server.ChybaDB;
import cz.sysazo.okbaseone.server.DBKontroler;
import cz.sysazo.okbaseone.server.Server;
import cz.sysazo.okbaseone.xml.XMLReader;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class AplikaceGUIOKbaseOne
	extends AplikaceGUI
	implements Konstanty, KonstantyTextove, Ikony {
	static Class class$cz$sysazo$okbaseone$panely$tisk$VyhodnoceniAkciTiskPanel;
	static Class class$cz$sysazo$okbaseone$panely$tisk$HlavniKnihaTiskPanel;
	static Class class$cz$sysazo$okbaseone$panely$tisk$AmerickyDenikTiskPanel;
	static Class class$cz$sysazo$okbaseone$panely$tisk$PokladniDenikTiskPanel;
	static Class class$cz$sysazo$okbaseone$panely$platebniPrikaz$PPTiskDialogPanel;
	static Class class$cz$sysazo$okbaseone$panely$platebniPrikaz$PPPanelSeznam;
	static Class class$cz$sysazo$okbaseone$panely$PSPanel;
	static Class class$cz$sysazo$okbaseone$panely$tisk$PredvahaTiskPanel;
	static Class class$cz$sysazo$okbaseone$panely$tisk$VysledovkaTiskPanel;
	static Class class$cz$sysazo$okbaseone$panely$tisk$RozvahaTiskPanel;
	static Class class$cz$sysazo$okbaseone$panely$tisk$PohybNaUctechTiskPanel;
	static Class class$cz$sysazo$okbaseone$panely$tisk$UcetniDenikTiskPanel;
	static Class class$cz$sysazo$okbaseone$data$TableRowDenikView;
	static Class class$cz$sysazo$okbaseone$panely$ParamUJPanel;
	static Class class$cz$sysazo$okbaseone$reporty$OKPanelTisk;
	static Class class$cz$sysazo$okbaseone$AplikaceGUIOKbaseOne;
	static Logger logger = Logger.getLogger((class$cz$sysazo$okbaseone$AplikaceGUIOKbaseOne == null ? (class$cz$sysazo$okbaseone$AplikaceGUIOKbaseOne = class$("cz.sysazo.okbaseone.AplikaceGUIOKbaseOne")) : class$cz$sysazo$okbaseone$AplikaceGUIOKbaseOne));
	private static AplikaceGUIOKbaseOne aplikaceGUIOKbaseOne;
	private static Server server;
	OKFrameHlavniOkno hlavniOkno;
	private OKDialogLogin login = new OKDialogLogin();
	private static KonfiguraceGUI konfiguraceGUI = KonfiguraceGUI.getInstance();
	private static SplashOkno splashOkno;

	private ArrayList partnerListeners = new ArrayList();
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
		aplikaceGUIOKbaseOne = this;
	}


	public static void main(String[] args) {
		instalujUI();

		if (args.length == 0) {
			new AplikaceGUIOKbaseOne();
			logger.fatal("Špatný počet parametrů. Použití:\nAplikaceGUIOKbaseOne dataAdresar");
			OKFceOKbaseOne.getChyboveOkno(null,"Nutno spustit s parametrem dataAdresar.\nProgram bude ukončen.","Špatný počet parametrů");
			aplikaceGUIOKbaseOne.konec(1);
		} else {
			File soubor = new File("log/fatal.log");
			FileOutputStream ost;
			try {
				if (!soubor.exists()) {
					ost = new FileOutputStream(soubor);
				} else {
					ost = new FileOutputStream(soubor,true);
				}
				PrintStream errorLog = new PrintStream(ost);
				errorLog.print("\n\n\n" + (new SimpleDateFormat("dd.MM.yyyy HH:mm:ss")).format(new Date()));
				System.setErr(errorLog);
			} catch (Exception exc) {
				logger.error("Chyba pri presmerovani chyboveho vystupu",exc);
			}

			GlobalniData.DATA_ADRESAR = args[0];

			splashOkno = new SplashOkno(null);

			new AplikaceGUIOKbaseOne();
			server = DBKontroler.create();
			if (server == null) {
				logger.fatal("Nepodařilo se připojit k DB");
				OKFceOKbaseOne.getChyboveOkno(null,"Nepodařilo se připojit k databázi.\nProgram bude ukončen.","Nepodařilo se připojit k DB");
				aplikaceGUIOKbaseOne.konec(1);			//konec s chybou.
			} else {
				aplikaceGUIOKbaseOne.start();
			}
		}
	}

	public static void setProgres(int prg) {
		splashOkno.setProgres(prg);
	}

	private void start() {
		XMLReader.nactiNastaveni();
		if (!server.nactiGlobalniData()) {
			OKFceOKbaseOne.getChyboveOkno(null,"Nepodařilo se načíst data z databáze.\nPravděpodobně byl program spuštěn vícekrát.\nProgram bude ukončen.","Nepodařilo se připojit k DB");
			aplikaceGUIOKbaseOne.konec(2);			//konec s chybou.
		} else {
			pridejListenera(GlobalniData.getInstance());

			hlavniOkno = new OKFrameHlavniOkno();
			pridejListenera(hlavniOkno.getUvodPanel().getUcetniInfoPanel());

			hlavniOkno.setIconImage(I_OK_LOGO_2.getImage());

			splashOkno.zrus();

			login.show();
		}
	}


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

	public Frame getFrame() {
		return hlavniOkno;
	}

	public void login(String nazev, String heslo) {
		TableRowUzivatel tRU = new TableRowUzivatel();
		String hesloKodovane = null;
		try {
			hesloKodovane = CryptJavaHeslo.encrypt(heslo,heslo);
		} catch (Exception e) {
			logger.error("Chyba při kódování hesla.",e);
			konec();
		}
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
				if (tRU.getHeslo().equals(hesloKodovane)) {
					GlobalniData.setUzivatel(tRU);
					login.dispose();
					hlavniOkno.setTitle(" Ekonomický systém OKbase One " + GlobalniData.getVerze() + ", uživatel: " + GlobalniData.getUzivatel().getJmeno());
					hlavniOkno.setUzivatel();
					zobrazUvod();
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
		konec(0);
	}

	private void konec(int chyba) {
		if (chyba == 0) {
			server.destroyConnectionPool();
			XMLReader.ulozNastaveni();
		}
		System.exit(chyba);
	}

	public static AplikaceGUIOKbaseOne getInstanceAplikace() {
		if (aplikaceGUIOKbaseOne == null) throw new NullPointerException("Objekt aplikace nebyl inicializován");
		return aplikaceGUIOKbaseOne;
	}

	final void zobrazCKodHlaSeznamQBE(String typ, CiselnikOKbaseOne params) {
		OKInternalFrameLFrm frame = new OKInternalFrameLFrm("Číselník - Seznam (filtr)",I_CISELNIKY);
		Object ob = server.getCKodHlaSeznamQBE(typ,params);
		if (ob instanceof TableData) {
			CKodHlaPanelSeznamQBE oKPanelSeznamCKodHla = new CKodHlaPanelSeznamQBE(frame,typ ,(TableData)ob);
			frame.setPanel(oKPanelSeznamCKodHla);
			showIFrame(frame);
		} else {
			chyba(ob);
		}
	}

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

	private void showIFrame(OKInternalFrameOKbaseOne frame) {
		hlavniOkno.showIFrame(frame);
		pridejListenera(frame.getZobrazenyPanel());
	}

	private void showIFrameModalne(OKInternalFrameOKbaseOne frame) {
		hlavniOkno.showIFrameModalne(frame);
		pridejListenera(frame.getZobrazenyPanel());
	}

	final void zrusIFrame(OKInternalFrameOKbaseOne frame) {
		zrusListenera(frame.getZobrazenyPanel());
		hlavniOkno.setChyba("");
		try {
			hlavniOkno.removeIFrame(frame);
		} catch (Exception e) {
			logger.debug("Chyba pri ruseni IFrame",e);
		}
	}

	final void zobrazCKodHlaQBE(String typ) {
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(4, "Číselník - Detail",I_CISELNIKY);
		frame.setTitle("Číselník - Hledání");
		CiselnikOKbaseOne ciselnik = new CiselnikOKbaseOne();
		ciselnik.getHlavicka().setTyp(typ);
		CKodHlaPanel panel = new CKodHlaPanel(frame,ciselnik);
		frame.setPanel(panel);
		showIFrame(frame);
	}

	final void zobrazCKodHla(int prgid, int stav) {
		OKInternalFrameDFrm frame = new OKInternalFrameDFrm(stav, "Číselník - Detail", I_CISELNIKY);
		if (stav == 2) {
			frame.setTitle("Číselník - Oprava");
		}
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

	final void zobrazPartner(int stav, TableRowPartner kmenoveUdaje) {
		Partner data = new Partner();		//nove data
		if ((stav != 1)&&(stav != 4)) {
			Object ob = server.getPartnerData(kmenoveUdaje.getPartnerId());
			if (! (ob instanceof Partner) ) {
				chyba(ob);
				return;
			}
			data = (Partner)ob;
		}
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
		int akce = objektAkcePopup.getAkce();

		if (!PravaUzivatelu.maPrava(GlobalniData.getUzivatel(),akce)) {
			OKFceOKbaseOne.getInfoOkno(hlavniOkno,"Nemáte práva na požadovanou operaci","Nepovolená operace");
		} else {
			final Object ob = objektAkcePopup.getObject();
			final OKTextFieldPopup zdroj = objektAkcePopup.getZdroj();
			Thread t = new Thread(new AplikaceGUIOKbaseOneClosure(ob, zdroj, akce, this));

			t.start();
		}
	}

	/**Provede požadovanou akci.
	 * @param objektAkce
	 */
	public void akce(final ObjectAkce objektAkce) {
		int akce = objektAkce.getAkce();

		if (!PravaUzivatelu.maPrava(GlobalniData.getUzivatel(),akce)) {
			OKFceOKbaseOne.getInfoOkno(hlavniOkno,"Nemáte práva na požadovanou operaci","Nepovolená operace");
		} else {
			final Object ob = objektAkce.getObject();
			Thread t = new Thread(new AplikaceGUIOKbaseOneClosure2(akce, ob, this));

			t.start();
		}
	}

	/**Zobrazí popis vyjimky v chybovem okne podle typu a zobrazi text v chybovem okne.
	 * @param chyba
	 */
	final void chyba(Object chyba) {
		if (chyba instanceof ChybaDB) {
			String text = "Neznámá chyba";
			ChybaDB chybaDB = (ChybaDB)chyba;
			if ((Object)chybaDB.getVyjimka() instanceof ExceptionTransakce) {
				ExceptionTransakce exTr = (ExceptionTransakce)(Object)chybaDB.getVyjimka();
				text = exTr.getSqlException().getMessage();
			}
			if (chybaDB.getVyjimka() instanceof SQLException) {
				text = chybaDB.getVyjimka().getMessage();
			} else {
				logger.error("Neznama",chybaDB.getVyjimka());
			}

			hlavniOkno.setChyba("Chyba v databázi");
			OKFceOKbaseOne.getChyboveOkno(hlavniOkno,"Došlo k neznámé chybě v DB:\n" + text,"Chyba v databázi");
		} else {
			if (chyba instanceof String) {
				hlavniOkno.setChyba((String)chyba);
			} else {
				hlavniOkno.setChyba("Chyba v databázi");
				OKFceOKbaseOne.getChyboveOkno(hlavniOkno,"Došlo k neznámé chybě v DB:\n" + chyba,"Chyba v databázi");
			}
		}
	}

	final void zobrazUvod() {
		hlavniOkno.zobrazUvod();
	}

	/**Otevře okno tisku, nebo aktivuje již otevřené.
	 * @param ot
	 */
	final void tiskni(ObjektTisk ot) {
		OKInternalFrameOKbaseOne exis = hlavniOkno.getIFrameDleObsahu(class$cz$sysazo$okbaseone$reporty$OKPanelTisk == null ? (class$cz$sysazo$okbaseone$reporty$OKPanelTisk = class$("cz.sysazo.okbaseone.reporty.OKPanelTisk")) : class$cz$sysazo$okbaseone$reporty$OKPanelTisk);
		if (exis == null) {
			OKInternalFrameDFrm frame = new OKInternalFrameDFrm(8, "Tisk",I_TISK);
			frame.setPanel(new OKPanelTisk(frame,ot));
			showIFrameModalne(frame);
		} else {
			hlavniOkno.setAktivniOkno(exis);
		}
	}

	/**Pomocná metoda
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
