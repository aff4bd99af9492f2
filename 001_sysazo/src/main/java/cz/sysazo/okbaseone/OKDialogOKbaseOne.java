package cz.sysazo.okbaseone;

import cz.sysazo.lib.gui.OKFce;
import cz.sysazo.lib.gui.OKPanel;
import cz.sysazo.lib.gui.event.InterfaceActionCancel;
import cz.sysazo.lib.gui.event.InterfaceActionOK;
import cz.sysazo.lib.gui.tlacitka.OKButtonCancel;
import cz.sysazo.lib.gui.tlacitka.OKButtonOK;
import cz.sysazo.lib.gui.window.OKDialog;
import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.panely.InterfaceAkce;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import oracle.jdeveloper.layout.VerticalFlowLayout;

import org.apache.log4j.Logger;

/**
 * GUI dialog pro okbaseonu - dedi od OKDialog a implementuje rozhrani tlacitek OK, Cancel
 */
public class OKDialogOKbaseOne extends OKDialog implements InterfaceActionOK, InterfaceActionCancel{
	private static Logger logger = Logger.getLogger("OKDialogOKbaseOne");
						
	private OKPanel oKPanelHlavni = new OKPanel();
	private BorderLayout borderLayout1 = new BorderLayout();
	private OKPanel oKPanelTlacitka = new OKPanel();
	private OKButtonOK oKButtonOK1 = new OKButtonOK();
	private OKButtonCancel oKButtonCancel1 = new OKButtonCancel();
	private VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();


/**
 * vytvori OKDialog
 * 
 * @param title titulek dialog
 * 
 */
public OKDialogOKbaseOne(String title) {
	super(AplikaceGUIOKbaseOne.getInstanceAplikace().getFrame(),title,true);
	jbInit();
}
/**
 * inicializuje GUI
 */
private void jbInit(){

	//nastaveni rozmeru dialogu
	this.setSize(new Dimension(640, 480));
	//nastaveni zavirani okna
	this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	//umisteni hlavniho panelu
	this.getContentPane().setLayout(new BorderLayout());
	//osetreni zavirani dialogu krizkem - vyvola se Cancel
	this.addWindowListener(new WindowAdapter(){
		public void windowClosing(WindowEvent e){
			ActionCancel();
		}
	});
	//vycentrovani dialogu na monitor
	OKFce.setCenterLocation(this);
	

	oKPanelHlavni.setLayout(borderLayout1);
	oKPanelHlavni.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));

	oKPanelTlacitka.setLayout(verticalFlowLayout1);
	//nastavi tlacitkum InterfaceActionOK a InterfaceActionCancel a v nastaveni panelu se podle toho definuji akce
	oKButtonOK1.addActionOKListener(this);
	oKButtonCancel1.addActionCancelListener(this);

	this.getContentPane().add(oKPanelHlavni, BorderLayout.CENTER);
	oKPanelTlacitka.add(oKButtonOK1, null);
	oKPanelTlacitka.add(oKButtonCancel1, null);
	this.getContentPane().add(oKPanelTlacitka, BorderLayout.EAST);
	
	//definice akce napovedy
	oKPanelHlavni.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"), "napoveda");

}
/**
 * zobrazi dialog s panelem argum
 * 
 * @param newOKPanel panel pro zobrazeni
 */
public void showPanel(OKPanel newOKPanel){

	//nejvetsi velikost dialogu nastaveni na 800x600
	Dimension d = new Dimension(Math.min(newOKPanel.getPreferredSize().width,800),Math.min(newOKPanel.getPreferredSize().height,600));
	this.setSize(d);
	oKPanelHlavni.removeAll();
	oKPanelHlavni.add(newOKPanel,BorderLayout.CENTER);
	this.validate();
	this.repaint();
}
public OKPanel getZobrazenyPanel(){
	if(oKPanelHlavni.getComponentCount() > 0){
		return (OKPanel)oKPanelHlavni.getComponent(0);
	}
	return null;
}
/**
 * akce OK pro InterfaceActionOK
 */
public void ActionOK(){
	if(getZobrazenyPanel() != null){
		try{
			//vola metodu stopEditaceTabulek rozhrani InterfaceAkce v panelu panel
			((InterfaceAkce)getZobrazenyPanel()).stopEditaceTabulek();

			//zjisti vysledek vypoctu v panelu
			Object vysledek = ((InterfaceAkce)getZobrazenyPanel()).getVysledek();
			if(vysledek instanceof ObjectAkce){
				//vyvola akci
				AplikaceGUIOKbaseOne.getInstanceAplikace().akce((ObjectAkce)vysledek);
				//zavre dialog
				this.dispose();
			//pokud vrati String, tak jde o varovny nebo chybovy text, ktery se vyvola jako dialog
			}else if(vysledek instanceof String){
				AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000,vysledek.toString()));
			}
		//vyhlazeni neimplementovane akce v demoverzi
		}catch(ClassCastException e){
			AplikaceGUIOKbaseOne.getInstanceAplikace().akce(new ObjectAkce(1000,"V demoverzi programu není tato funkce dostupná"));
			return;
		}
	}

}
/**
 * akce ActionCancel pro InterfaceActionCancel
 */
public void ActionCancel(){
	dispose();
}

}
