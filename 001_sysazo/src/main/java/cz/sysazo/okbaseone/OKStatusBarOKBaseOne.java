package cz.sysazo.okbaseone;

import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.OKStatusBar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * 
 * Dalsi status bar, kde se vypisuje informace o stavu programu nebo provadene operace - porovnej OKStatusBar
 * napr. Importuji seznam <br>
 * jako panel obsahuje status bar pro chyby (chybove)
 * a informativni (napovedu), dale popisek indikujici probihajici praci
 * 
 * 
 */
public class OKStatusBarOKBaseOne extends OKPanel{

private NapovedaStatusBar napoveda = new NapovedaStatusBar();
private OKStatusBar chyby = new OKStatusBar();
private Color barva = null;	//do teto barvy se vraci status bar s chybami pri prazdne zprave
private GridBagLayout gridBagLayout1 = new GridBagLayout();
private JLabel pracujiLabel = new JLabel();

public OKStatusBarOKBaseOne(){
	try{
	  jbInit();
	} catch(Exception e){
	}
}
/**
 * inicializuje grafickY design
 * @throws Exception 
 */
private void jbInit() throws Exception{

	this.setLayout(gridBagLayout1);
	this.setSize(new Dimension(400, 44));

	barva = chyby.getBackground();

	pracujiLabel.setText(" Pracuji... ");
	pracujiLabel.setBorder(BorderFactory.createBevelBorder(1));
	pracujiLabel.setIcon(Ikony.I_PRACUJI);
	pracujiLabel.setHorizontalTextPosition(SwingConstants.LEFT);
	pracujiLabel.setHorizontalAlignment(SwingConstants.LEFT);
	pracujiLabel.setPreferredSize(new Dimension(70, 22));
	this.add(napoveda, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	this.add(pracujiLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	this.add(chyby, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	setPracuji(false);
}

/**
 * nastavi status bar s chybamy na text
 * @param text text zpravy nebo null
 */
public void setChyba(String text){
	
	if(text != null & !"".equals(text)){
		chyby.setBackground(new Color(0xD3,0xA5,0xA5));
	}else{
		chyby.setBackground(barva);
	}
	chyby.setStatus(text);
}
/**
 * nastavi status bar s napovedou na text (jednorozmerna matice) viz setStatus() ve tride NapovedaStatusBar
 * @param ob jednorozm. matice se zpravou napovedy
 */
public void setNapoveda(Object[] ob){
	napoveda.setStatus(ob);
}
/**
 * Vyviditelni sekci s informativnimi hlasenimi
 * @param visible true, zobrazi sekci
 */
public void showNapoveda(boolean visible){
	napoveda.setVisible(visible);
}
/**
 * Vyviditelni sekci s chybovymi hlasenimi
 * @param visible true, zobrazi sekci
 */
public void showChyby(boolean visible){
	chyby.setVisible(visible);
}
public synchronized void setPracuji(boolean pr){
	if(pr){
		pracujiLabel.setText(" Pracuji... ");
		pracujiLabel.setIcon(Ikony.I_PRACUJI);
	}else{
		pracujiLabel.setText("");
		pracujiLabel.setIcon(null);
	}
}
}
