package cz.sysazo.okbaseone;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.event.InterfaceActionCancel;
import cz.sysazo.lib.gui.event.InterfaceActionOK;
import cz.sysazo.lib.gui.event.OKTopWindowAdapter;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionSetRow;
import cz.sysazo.lib.gui.tlacitka.event.InterfaceActionTiskni;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.data.ObjectAkcePopup;
import cz.sysazo.okbaseone.lib.OKFceOKbaseOne;
import cz.sysazo.okbaseone.lib.OKTextFieldPopup;
import cz.sysazo.okbaseone.panely.InterfaceAkce;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;
import cz.sysazo.okbaseone.panely.OKPanelSeznam;
import cz.sysazo.okbaseone.panely.platebniPrikaz.PPPanelSeznam;
import cz.sysazo.okbaseone.tlacitka.OKButtonCancelOKb1;
import cz.sysazo.okbaseone.tlacitka.OKButtonOKb1;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import oracle.jdeveloper.layout.VerticalFlowLayout;

import org.apache.log4j.Logger;

/**
 * Gui Dialog frame pro dfo rozhrani
 */
public class OKInternalFrameDFrm extends OKInternalFrameOKbaseOne implements InterfaceActionOK, InterfaceActionCancel, InterfaceActionSetRow{

	private static Logger logger = Logger.getLogger("cz.sysazo.okbaseone.OKInternalFrameDFrm");
	
	
	private OKPanel oKPanelHlavni = new OKPanel();
	private BorderLayout borderLayout1 = new BorderLayout();
	private OKPanel oKPanelTlacitka = new OKPanel();
	private OKButtonOKb1 oKButtonOK1 = new OKButtonOKb1();
	private OKButtonCancelOKb1 oKButtonCancel1 = new OKButtonCancelOKb1();
	private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	
	private boolean zmeneny = false;
	private OKTextFieldPopup zdroj = null;
	

/**
 * Konstruktor
 * 
 * @param stav stav do kterého se nastaví okno (viz OKInternalFrameOKbaseOne)
 * @param title titulek okna
 * @param ikona ikona okna
 * 
 */
public OKInternalFrameDFrm(int stav, String title, Icon ikona) {
	super(stav,ikona);
	jbInit();
	setTitle(title);
}

private void jbInit (){

	this.setSize(new Dimension(640, 480));
	this.setMinimumSize(new Dimension(100,130));

	//nastaveni layoutu a pridani panelu
	this.getContentPane().setLayout(new BorderLayout());
	
	//listener okna pro volani ActionCancel() pri zavirani okna
	this.addInternalFrameListener(new InternalFrameAdapter(){
		public void internalFrameClosing(InternalFrameEvent e){
			ActionCancel();
		}
	});

	oKPanelHlavni.setLayout(borderLayout1);
	oKPanelHlavni.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));

	oKPanelTlacitka.setLayout(verticalFlowLayout1);
	
	//popisky tlacitek podle konkretniho stavu
	switch(getStav()){
		case 4:
			oKButtonOK1.setToolTipText("Odešle kritéria ke zpracování a provedení výběru dat z databáze");
			oKButtonCancel1.setToolTipText("Návrat na předchozí operaci");
			break;
		case 5:
			oKButtonOK1.setToolTipText("Tisk formuláře");
			oKButtonCancel1.setToolTipText("Návrat na předchozí operaci");
			break;
		default:
			oKButtonOK1.setToolTipText("Odešle data ke zpracování a uložení do databáze");
			oKButtonCancel1.setToolTipText("Ukončení formuláře bez uložení. Návrat na předchozí operaci");
	}

	oKButtonOK1.addActionOKListener(this);
	oKButtonCancel1.addActionCancelListener(this);

	contentOKPanel.add(oKPanelHlavni, BorderLayout.CENTER);
	oKPanelTlacitka.add(oKButtonOK1, null);
	oKPanelTlacitka.add(oKButtonCancel1, null);
	if(getStav() != 3) {contentOKPanel.add(oKPanelTlacitka, BorderLayout.EAST);}

	oKButtonOK1.setPristupny(false);
	oKPanelHlavni.addOKTopWindowListener(new OKTopWindowAdapter(){
		public void setZmeneny(){
			nastavZmenu(true);
		}
		public void setNezmeneny(){
			nastavZmenu(false);
		}
	});
}
/**
 * jestlize je okno ve stavu mohou byt provedeny zmeny, tak se to uloží do promne zmeneno a nastavi se zpfistupneni tlacitka OK
 * @param zmena jestli se v panelu provedly zmeny
 */
public void nastavZmenu(boolean zmena){

	if(! (panel instanceof PPPanelSeznam) ){
		this.zmeneny = zmena;
		oKButtonOK1.setPristupny(zmena);
	}
}
/**
 * akce tlacitka OK
 */
public void ActionOK(){		
	
	if(getStav() == 3){
		//pozadavek na zavreni okna (vysledkem akce je ukonceni frameu provedeno v metode AplikaceGui.akce())
		ObjectAkce ob = new ObjectAkce(1004,this);
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
		return;
	}
	
	if(getZobrazenyPanel() != null){
		try{
			//vola metodu stopEditaceTabulek rozhrani InterfaceAkce v panelu panel
			((InterfaceAkce)getZobrazenyPanel()).stopEditaceTabulek();

			//ziska vysledek akce
			Object vysledek = ((InterfaceAkce)getZobrazenyPanel()).getVysledek();
			if(vysledek instanceof String){
				//vypise vysledek formou dialogu
				ObjectAkce ob = new ObjectAkce(1000,vysledek);
				AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
				return;
			}else if(vysledek instanceof ObjectAkcePopup){
				ObjectAkcePopup vysledekPopup = (ObjectAkcePopup)vysledek;
				//do akce popup vlozi zdroj popupu, ktery ji zavolal
				vysledekPopup.setZdroj(zdroj);
				AplikaceGUIOKbaseOne.getInstanceAplikace().akce(vysledekPopup);
			//jestlize neco vrati
			}else if((vysledek instanceof ObjectAkce) && (zmeneny || (getStav() == 4) || (getStav() == 5)) ){
				//provede akci
				AplikaceGUIOKbaseOne.getInstanceAplikace().akce((ObjectAkce)vysledek);
			}

		//zachycuje vyjimku pri pretypovani panelu, tzn. ze panel neni podporen interfacem InterfaceAkce
		}catch(ClassCastException e){
			ObjectAkce ob = new ObjectAkce(1000,"V demoverzi programu není tato funkce dostupná");
			AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
			logger.debug("InterfaceAkce v panelu v OKInternalFrameDFrm",e);
			return;
		}
	}
	//zavreni okna (vysledkem akce je ukonceni frameu provedeno v metode AplikaceGui.akce())
	ObjectAkce ob = new ObjectAkce(1004,this);
	AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob);
}
/**
 * nastavi panel do okna a prizpusobi velikost okna velikosti panelu
 * @param obsah panel s obsahem
 */
public void setPanel(OKPanelOKbaseOne obsah){
	super.panel = obsah;
	oKPanelHlavni.add(obsah,BorderLayout.CENTER);
	if(getStav() == 3){
		this.setSize(new Dimension(obsah.getPreferredSize().width + 15, obsah.getPreferredSize().height + 30));
	}else{
		this.setSize(new Dimension(obsah.getPreferredSize().width + 60, obsah.getPreferredSize().height + 30));
	}
	if(getSize().width < getMinimumSize().width){
		this.setSize(new Dimension(getMinimumSize().width, getSize().height));
	}
	if(getSize().height < getMinimumSize().height){
		this.setSize(new Dimension(getSize().width, getMinimumSize().height));
	}
	obsah.setStav();
	if(obsah instanceof OKPanelSeznam){
		((OKPanelSeznam)obsah).addVyberRadkuListener(this);
	}
}
/**
 * akce rusicho tlacitka
 */
public void ActionCancel(){
	
	//jestlize je stav zmeneny, tak se pta jestli ukoncit bez ulozeni provedene zmeny
	if(((getStav() != 1) && (getStav() != 2)) || !(zmeneny)){
		
		//posle vysledek akce jako ze je frame prazdny
		ObjectAkce ob1 = new ObjectAkce(1000,"");
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob1);
		//pozadavek zavrit okno
		ObjectAkce ob2 = new ObjectAkce(1004,this);
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob2);
	
	}else if(OKFceOKbaseOne.isDotazANO_NE(this,"Ukončit formulář bez uložení? ","Potvrzení")){
			
		//posle vysledek akce jako ze je frame prazdny
		ObjectAkce ob1 = new ObjectAkce(1000,"");
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob1);
		//pozadavek zavrit okno
		ObjectAkce ob2 = new ObjectAkce(1004,this);
		AplikaceGUIOKbaseOne.getInstanceAplikace().akce(ob2);
		
	}
}
/**
 * akce tisku 
 */
public void ActionTisk(){
	Object objektHlavnihoPanelu = getZobrazenyPanel();
	if(objektHlavnihoPanelu instanceof InterfaceActionTiskni){
		((InterfaceActionTiskni)objektHlavnihoPanelu).ActionTisk();
	}
}
public boolean isSave(){
	return false;
}
public boolean isZmeneny(){
	return true;
}
/**
 * implemetnuje rozhrani InterfaceActionSetRow, ktere volaji komponenty (popupy) uvnitr panelu
 * @param jeVybran jestli je nejaka polozka oznacena (v radku seznamu vybran); tlacitko ok se zpristupni vzdy
 */
public void ActionSetRow(boolean jeVybran){	

	oKButtonOK1.setPristupny(true);
}
public void setZdroj(OKTextFieldPopup z){
	this.zdroj = z;	
}
public void removeTlacitka(){
	contentOKPanel.remove(oKPanelTlacitka);
}

}
