package cz.sysazo.okbaseone;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.window.OKInternalFrame;
import cz.sysazo.okbaseone.panely.OKPanelOKbaseOne;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.WindowConstants;

import org.apache.log4j.Logger;

/**
 * Obecny Frame pro okbaseonu, do kteryho se dava panel a vysledky akci na nem se uvadi na akce pro celou aplikaci
 *
 */
public class OKInternalFrameOKbaseOne extends OKInternalFrame{
	private static Logger logger = Logger.getLogger("OKInternalFrameOKbaseOne");
						
	protected int stav = 3;
	
	protected OKPanelOKbaseOne panel = null;
	protected OKPanel contentOKPanel = new OKPanel();
	//modalni frame
	private OKInternalFrameOKbaseOne modalniFrame = null;
	//jestli je frame modalni (zda se z nej vyvola dalsi modalni frame)
	private boolean isModalni = false;
/**
 * vytvori okno
 * 
 * @param stav stav okna
 * @param ikona ikona okna nebo null
 * 
 */
public OKInternalFrameOKbaseOne(int stav,Icon ikona){
	super();
	this.stav = stav;
	if(ikona != null) setFrameIcon(ikona);
	setClosable(true);
	
	//nastaveni okna podle toho jestli je pouzito jedno okno nebo vice oken, zda je okno zmensitelne
	setMaximizable(Nastaveni.isViceOken);
	setResizable(Nastaveni.isViceOken);
	setIconifiable(Nastaveni.isViceOken);
	
	setContentPane(contentOKPanel);
	contentOKPanel.setLayout(new BorderLayout());

	//nastaveni zavirani okna
	setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
}
/**
 * nastavi panel na otevrene okno 
 * @param obsah panel s obsahem
 */
public void setPanel(OKPanelOKbaseOne obsah){
	panel = obsah;
	contentOKPanel.add(obsah,BorderLayout.CENTER);
	obsah.setStav();
}
public int getStav(){
	return stav;
}
public OKPanelOKbaseOne getZobrazenyPanel(){
	return panel;
}
/**
 * nastavi modalni dialog z jakeho byl okno vyvolane
 * @param modal 
 */
public void setModalniFrame(OKInternalFrameOKbaseOne modal){
	modalniFrame = modal;
}

public OKInternalFrameOKbaseOne getModalniFrame(){
	return modalniFrame;
}

public void setModalni(boolean modal){
	isModalni = modal;
}

public boolean isModalni(){
	return isModalni;
}
/**
 * nastavi stav
 * @param novyStav stav
 */
public void setStav(int novyStav){
	this.stav = novyStav;
}

}
