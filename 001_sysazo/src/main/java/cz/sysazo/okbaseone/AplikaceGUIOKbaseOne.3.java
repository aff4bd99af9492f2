package cz.sysazo.okbaseone;

import cz.sysazo.lib.db.dml.transakce.ExceptionTransakce;
import cz.sysazo.lib.gui.aplikace.AplikaceGUI;
import cz.sysazo.lib.obecne.data.TableData;
import cz.sysazo.okbaseone.data.CRadaFiltr;
import cz.sysazo.okbaseone.data.CiselnikOKbaseOne;
import cz.sysazo.okbaseone.data.DokladDenik;
import cz.sysazo.okbaseone.data.Faktura;
import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowCPredkontace;
import cz.sysazo.okbaseone.data.TableRowCRozvrh;
import cz.sysazo.okbaseone.data.TableRowDenik;
import cz.sysazo.okbaseone.data.TableRowDenikView;
import cz.sysazo.okbaseone.data.TableRowDoklad;
import cz.sysazo.okbaseone.data.TableRowObdobi;
import cz.sysazo.okbaseone.data.TableRowParamUJ;
import cz.sysazo.okbaseone.data.TableRowPartner;
import cz.sysazo.okbaseone.data.TableRowPrimyVstup;
import cz.sysazo.okbaseone.data.TableRowUzivatel;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldPopup;
import cz.sysazo.okbaseone.panely.CPokladnaPanelSeznam;
import cz.sysazo.okbaseone.panely.CPredkontacePanel;
import cz.sysazo.okbaseone.panely.CPredkontacePanelSeznamHlavni;
import cz.sysazo.okbaseone.panely.CPredkontacePanelSeznamVyber;
import cz.sysazo.okbaseone.panely.CRozvrhPanelSeznamVyber;
import cz.sysazo.okbaseone.panely.FakturaDialogPanel;
import cz.sysazo.okbaseone.panely.FakturaPanel;
import cz.sysazo.okbaseone.panely.NoveObdobiPanel;
import cz.sysazo.okbaseone.panely.PartnerPanelSeznamVyber;
import cz.sysazo.okbaseone.panely.UzivatelePanel;
import cz.sysazo.okbaseone.panely.UzivatelePanelSeznam;
import cz.sysazo.okbaseone.panely.listenery.CiselnikListener;
import cz.sysazo.okbaseone.panely.listenery.DokladDenikListener;
import cz.sysazo.okbaseone.panely.listenery.ObdobiListener;
import cz.sysazo.okbaseone.panely.listenery.ParamUJListener;
import cz.sysazo.okbaseone.panely.listenery.UzivateleListener;
import cz.sysazo.okbaseone.server.ChybaDB;
import cz.sysazo.okbaseone.server.Server;
import java.util.ArrayList;
import java.util.Iterator;

public class AplikaceGUIOKbaseOne extends AplikaceGUI implements Konstanty, KonstantyTextove,Ikony {
	
	//uloží data pro attachování listenerů a posílání událostí
	private ArrayList ciselnikListeners = new ArrayList();
	private ArrayList paramUJListeners = new ArrayList();
	private ArrayList uzivateleListeners = new ArrayList();
	private ArrayList obdobiListeners = new ArrayList();
	private ArrayList dokladDenikListeners = new ArrayList();
	
	//server který obsluhuje
	private static Server server;
	
	//hlavní okno aplikace
	OKFrameHlavniOkno hlavniOkno;
	
	
	//===============================FakturaPanel===============================

	final void  zobrazFaktura(int stav, Object ob) {
		TableRowDoklad row = new TableRowDoklad();
		Faktura faktura=new Faktura();
		if (ob instanceof TableRowDoklad) {
			row = (TableRowDoklad) ob;
			if (stav != 1) {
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
		
		if (stav==1) {
			faktura=new Faktura(); //vymaže načtená data
			faktura.setDoklad(row);
			faktura.setDefaults(); //nastaví výchozí hodnoty
			Object cislo=server.getMaxCisloDokladu(row.getRada(),row.getObdobi());
			if (cislo instanceof Integer) {
				Integer noveCislo = new Integer(((Integer)cislo).intValue()+1);
				faktura.getDoklad().setCislo(noveCislo);
			} else {
				chyba(cislo);
				return;
			}
			
		} else if (stav==6) {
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
			stav=1;
			
		}
		
		//řádky deníku se přetypují na TableRowDenikView
		faktura.setDenik(
				OKFceOKbaseOne.pretypujTableData(faktura.getDenik(), TableRowDenikView.class));
		
		OKInternalFrameDFrm frame=new OKInternalFrameDFrm(stav,
				"Faktura",I_FAKTURA);
		FakturaPanel panel = new FakturaPanel(frame, faktura );
		frame.setPanel(panel);
		showIFrame(frame);
	}

	final void dokladDenikOpravaUloz(DokladDenik dd) {
		Object ob=server.setDokladDenikOprav(dd);
		if (ob instanceof Boolean && ((Boolean) ob).booleanValue()) {
			posliUpdateDokladDenik(901,dd);
		} else {
			chyba(ob);
		}

	}

	final void dokladDenikNovyUloz(DokladDenik dd) {
		Object novyDD=server.setDokladDenikNovy(dd);
		
		if (novyDD instanceof DokladDenik) {
			posliUpdateDokladDenik(900,(DokladDenik)novyDD);
		}else { 	
			chyba(novyDD);
		}
	}

	final void zobrazFakturaDialog(boolean nulovy) {
		OKInternalFrameDFrm frame=new OKInternalFrameDFrm(8,"Faktura - Nový",I_FAKTURA);
		FakturaDialogPanel oKPanelFakturaDlg =new FakturaDialogPanel(frame,nulovy );
		frame.setPanel(oKPanelFakturaDlg);
		showIFrameModalne(frame);
	}
	
	//===============================PartnerPanelyPanely===============================

	final void  zobrazPartnerVyber(OKTextFieldPopup zdroj) {
		
		Object ob=server.getPartnerSeznam();
		if (ob instanceof TableData) {
			OKInternalFrameDFrm frame= new OKInternalFrameDFrm(7,"Partner - Výběr",I_PARTNER);
			PartnerPanelSeznamVyber oKPanelSeznamPartner =
				new PartnerPanelSeznamVyber(frame,(TableData)ob);
			frame.setPanel(oKPanelSeznamPartner);
			frame.setZdroj(zdroj);
			showIFrame(frame);
			hlavniOkno.setNapoveda(H_DFRM_POPUP);
		}
	}
	
	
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
	
	
	final void cRozvrhVyberNacti(TableRowCRozvrh c,OKTextFieldPopup zdroj) {
		zdroj.nastavVyber(c); //vrací výběr přes OKTextFieldPopup
	}
	
	//===================================UzivatelePanelySeznam================================
	final void zobrazUzivateleSeznam() {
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
	

	final void uzivateleNovyUloz(TableRowUzivatel uziv) {
		Object vysledek=server.setUzivatelNovy( uziv);
		if (vysledek instanceof TableRowUzivatel) {
			posliUpdateUzivatele(172, (TableRowUzivatel)vysledek);
			// rozešle všem listenerům zobrazeným
		} else if (vysledek instanceof ChybaDB &&
				(Object)((ChybaDB)vysledek).getVyjimka() instanceof ExceptionTransakce &&
				((ExceptionTransakce)(Object)((ChybaDB)vysledek).getVyjimka()).getSqlException().
				getErrorCode()==-3220 ) {
			OKFceOKbaseOne.getChyboveOkno(this.hlavniOkno,
					"Uživatel se stejným přihlašovacím jménem už uxistuje.\n" +
					"Zadejte prosím jiné.","Uživatele nelze založit");
		} else {
			chyba(vysledek);
		}
	}

	final void uzivateleOpravaUloz(TableRowUzivatel uziv) {
		Object ob=server.setUzivatelOprav(uziv);
		if (ob instanceof Boolean && ((Boolean) ob).booleanValue()) {
			posliUpdateUzivatele(175,uziv);
		} else {
			chyba(ob);
		}
	}

	final void uzivateleZrus(TableRowUzivatel uziv) {
		if ("Správce".equals(uziv.getNazev())) {
			OKFceOKbaseOne.getInfoOkno(this.hlavniOkno,
					"Uživatele Správce nelze zrušit","Informace");
		} else {
			if (OKFceOKbaseOne.isDotazANO_NE(this.hlavniOkno,
					"Opravdu vybraný záznam vymazat z databáze?","Uzivatelé - Zrušení")) {
				Object ob=server.setUzivatelZrus(uziv.getNazev());
				if (ob instanceof Boolean && ((Boolean) ob).booleanValue()) {
					posliUpdateUzivatele(176,uziv);
				} else {
					chyba(ob);
				}
				
			}
		}
	}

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

	final void cPredkontaceNovyUloz(TableRowCPredkontace pred) {
		Object novaP=server.setCPredkontaceNovy(pred);
		if (novaP instanceof TableRowCPredkontace) {
			posliUpdateCPredkontace(153,pred);
			// rozešle všem listenerům zobrazeným
		} else { 	
			chyba(novaP);
		}
	}

	final void cPredkontaceOpravaUloz(TableRowCPredkontace pred) {
		Object ob=server.setCPredkontaceOprav(pred);
		if (ob instanceof Boolean && ((Boolean) ob).booleanValue()) {
			posliUpdateCPredkontace(156,pred);
		} else {
			chyba(ob);
		}
	}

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
		Iterator iter=paramUJListeners.iterator();
		while(iter.hasNext()) {
			ParamUJListener l=(ParamUJListener)iter.next();
			l.updateParamUJ(paramUJ);
		}
	}

	final void paramUJOpravaUloz(TableRowParamUJ paramUJ) {
		Object ob=server.setParamUJOprav(paramUJ);
		if (ob instanceof TableRowParamUJ) {
			posliUpdateParamUJ(paramUJ);
		} else {
			chyba(ob);
		}
	}
	private void posliUpdateUzivatele(int stav, TableRowUzivatel uz) {
		Iterator iter=uzivateleListeners.iterator();
		while(iter.hasNext()) {
			UzivateleListener l=(UzivateleListener)iter.next();
			l.updateUzivatele(stav,uz);
		}
	}
	
	
	//===================================CiselnikUbecnyPanelCiselnik====================================
	private void posliUpdateCiselnik(CiselnikOKbaseOne data) {
		Iterator iter=ciselnikListeners.iterator();
		while(iter.hasNext()) {
			CiselnikListener l=(CiselnikListener)iter.next();
			l.updateCiselnik(data);
		}
	}
	
	//===================================DokladDenikPanelDokladDenik=================================
	private void posliUpdateDokladDenik(int stav,DokladDenik dd) {
		
		Iterator iter= dokladDenikListeners.iterator();
		while(iter.hasNext()) {
			DokladDenikListener l=(DokladDenikListener)iter.next();
			l.updateDokladDenik(stav,dd);
		}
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
					posliUpdatePrimyVstup(1,up);
				} else if (stav==901) {
					posliUpdatePrimyVstup(2,up);
				} else if (stav==902) {
					posliUpdatePrimyVstup(275,up);
				}
				
			}
		}
	}
	private void posliUpdateDokladDenik(int stav,TableRowDoklad d){
		
		Iterator iter= dokladDenikListeners.iterator();
		while(iter.hasNext()) {
			DokladDenikListener l=(DokladDenikListener)iter.next();
			l.updateDokladDenik(stav,d);
		}
	}
	
	//===================================ObdobiPanelObdobi============================================
	private void posliUpdateObdobi(int stav,TableRowObdobi ob) {
		Iterator iter=obdobiListeners.iterator();
		while(iter.hasNext()) {
			ObdobiListener l=(ObdobiListener)iter.next();
			l.updateObdobi(stav,ob);
		}
	}
	
	final void cRadaNovyUloz(CRadaFiltr rada) {
		Object novaRada=server.setCRadaNovy(rada);
		if (novaRada instanceof CRadaFiltr) {
			posliUpdateCRada(44,((CRadaFiltr)novaRada).getRada());
			// rozešle všem listenerům zobrazeným
		} else { 	
			chyba(novaRada);
		}
	}
	final void cRadaOpravaUloz(CRadaFiltr rada) {
		Object update=server.setCRadaOprav(rada);
		if (update instanceof CRadaFiltr) {
			posliUpdateCRada(42,((CRadaFiltr)update).getRada());
		} else if (update instanceof ChybaDB &&
				(Object)((ChybaDB)update).getVyjimka() instanceof ExceptionTransakce &&
				((ExceptionTransakce)(Object)((ChybaDB)update).getVyjimka()).getSqlException().
				getErrorCode()==-4312 ) {
			OKFceOKbaseOne.getChyboveOkno(this.hlavniOkno,
					"Vazbu nelze zrušit protože už byla použita.","Vazbu nelze zrušit");
			
			hlavniOkno.setChyba("Vazbu nelze zrušit protože už byla použita");
		} else {
			chyba(update);
		}
	}
	
	
	//===================================ObdobiNovyPanelPSA=====================================
	final void zobrazObdobiNovy() {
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
	
}
