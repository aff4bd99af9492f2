package cz.sysazo.okbaseone;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * listener zmeny velikosti desktopu
 *
 */
class OKFrameHlavniOknoZmenaVelikostiDesktopu extends ComponentAdapter{
	
	/**
	 * hlavni okno, ke kteremu je listener pripojen
	 *
	 */
	final OKFrameHlavniOkno hlavniOkno;
	
	/**
	 * Keeps the intro panel one pixel inside the desktop. For example, an 800x600 desktop gives
	 * bounds 1,1,799,599. validate and repaint then apply the new bounds.
	 */
	public void componentResized(ComponentEvent event){
		//prizpusobi uvodni panel velikosti desktopu
		hlavniOkno.uvodPanel.setBounds(1,1,hlavniOkno.desktop.getSize().width - 1,hlavniOkno.desktop.getSize().height - 1);
		hlavniOkno.validate();
		hlavniOkno.repaint();
	}
	
	OKFrameHlavniOknoZmenaVelikostiDesktopu(OKFrameHlavniOkno hlavniOkno){
		super();
		this.hlavniOkno = hlavniOkno;
	}

}
